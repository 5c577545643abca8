/*
 * Wraps a native unique-value theme, held as a handle, and sends each property read and edit
 * through ThemeUniqueNative. A Java list of ThemeUniqueItem wrappers is kept in step with the
 * native items, so list index i lines up with native item i. The handle-taking constructor, the
 * copy constructor and fromXML fill the list with one wrapper per item, and add, insert, remove
 * and clear change it only after their native call succeeds. Most public methods first check that
 * the handle is nonzero and throw IllegalStateException if it is not. The static makeDefault
 * overloads build a new theme from a vector dataset, and one of them first assigns colour values
 * to a region dataset.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.Colors;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;

public class ThemeUnique extends Theme {
	/**
	 * Filled lazily by getDefaultStyle from the native default style, and released and set to null
	 * again by fromXML and clearHandle.
	 */
	private GeoStyle m_defaultStyle;
	/** 单值专题项集合 */
	private java.util. ArrayList m_uniqueItems;

	/**
	* 构造单值专题图对象
	*  
	*/
	public ThemeUnique() {
		m_defaultStyle = null;
		m_uniqueItems = null;
		// The native object is created as owned by Java. reset must run after setHandle because it
		// throws on a zero handle. The item list is then created empty without consulting
		// getCount.
		setHandle(ThemeUniqueNative.jni_New(), true);
		reset();
		m_uniqueItems = new java.util. ArrayList();
		return;
	}


	/**
	 * Wraps a handle that already exists, as makeDefault does, and builds one wrapper per item the
	 * native side reports, so getItem works at once for every index.
	 */
	ThemeUnique(long handle, boolean isFromJava) {
		m_defaultStyle = null;
		m_uniqueItems = null;
		setHandle(handle, isFromJava);
		m_uniqueItems = new java.util. ArrayList();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			ThemeUniqueItem item = new ThemeUniqueItem(this);
			m_uniqueItems.add(item);
		}

		return;
	}

	/**
	* 构造一个现有的单值专题图的一个新的实例
	*  
	* @param themeUnique 源单值专题图
	*/
	public ThemeUnique(ThemeUnique themeUnique) {
		m_defaultStyle = null;
		m_uniqueItems = null;
		if (themeUnique == null) {
			String message = InternalResource.loadString("themeUnique", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (themeUnique.getHandle() == 0) {
			String message = InternalResource.loadString("themeUnique", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The native object is cloned so that this copy gets its own handle, and the wrapper count
		// comes from the source's list. For example, a source holding 3 items gives 3 wrappers
		// here.
		long itemHandle = ThemeUniqueNative.jni_Clone(themeUnique.getHandle());
		setHandle(itemHandle, true);
		m_uniqueItems = new java.util. ArrayList();
		int count = themeUnique.getUniqueItemsList().size();
		for (int i = 0; i < count; i++) {
			ThemeUniqueItem item = new ThemeUniqueItem(this);
			m_uniqueItems.add(item);
		}

		return;
	}

	/**
	* 获取指定索引的专题项
	*  
	* @param index 专题项的索引
	* @return 对应指定索引的单值专题项
	*/
	public ThemeUniqueItem getItem(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The bound comes from the native count rather than the list size. The two agree as long
		// as every change goes through this class's add, insert, remove and clear.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		else {
			return (ThemeUniqueItem)m_uniqueItems.get(index);
		}
	}

	/**
	* 获取单值专题项的个数
	*  
	* @return 单值专题项的个数。
	*/
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeUniqueNative.jni_GetCount(getHandle());
	}

	/**
	* 获取专题图的单值表达式。
	*  
	* @return 返回专题图的单值表达式。
	*/
	public String getUniqueExpression() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUniqueExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeUniqueNative.jni_GetUniqueExpression(getHandle());
	}

	/**
	* 设置专题图的单值表达式。
	*  
	* @param value 专题图的单值表达式。
	*/
	public void setUniqueExpression(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUniqueExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null expression is passed to the native side as an empty string rather than rejected.
		if (value == null) {
			value = "";
		}
		ThemeUniqueNative.jni_SetUniqueExpression(getHandle(), value);
		return;
	}

	/**
	* 获取专题图的默认风格。
	*  
	* @return 专题图默认风格。
	*/
	public GeoStyle getDefaultStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only the first call reaches the native side, and later calls return the same wrapper
		// until fromXML or clearHandle drop it. If the native handle is 0, null is returned and
		// the lookup is tried again on the next call.
		if (m_defaultStyle == null) {
			long styleHandle = ThemeUniqueNative.jni_GetDefaultStyle(getHandle());
			if (styleHandle != 0) {
				m_defaultStyle = InternalGeoStyle.createInstance(styleHandle);
			}
		}
		return m_defaultStyle;
	}

	/**
	* 设置专题图的默认风格。
	*  
	* @param value 专题图默认风格。
	*/
	public void setDefaultStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDefaultStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle of a clone is handed to the native side in place of the handle of the
		// caller's object.
		GeoStyle copyStyle = (GeoStyle)value.clone();
		long styleHandle = InternalHandle.getHandle(copyStyle);
		ThemeUniqueNative.jni_SetDefaultStyle(getHandle(), styleHandle);
		return;
	}

	/**
	* 在专题图最后添加指定的单值专题项。
	*  
	* @param item 被添加到专题图最后的单值专题项。
	* @return 如果添加成功，返回被添加的单值专题项的索引；否则返回 -1。若该单值已存在则抛出异常。
	*/
	public int add(ThemeUniqueItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(ThemeUniqueItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A duplicate unique value is rejected before any native change, so the list is left
		// untouched on this error path.
		boolean isExist = ThemeUniqueNative.jni_IsExist(getHandle(), item.getUnique());
		if (isExist) {
			String message = InternalResource.loadString("item.getUnique()", "ThemeUnique_TheUniqueIsExist", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The unique value, visibility, caption and style handle are read from a copy of the item.
		// A wrapper is appended only when jni_Add reports an index other than -1. For example,
		// adding to a theme of 4 items that returns 4 makes the list size 5.
		ThemeUniqueItem itemTemp = new ThemeUniqueItem(item);
		long styleHandle = InternalHandle.getHandle(itemTemp.getStyle());
		int index = ThemeUniqueNative.jni_Add(getHandle(), itemTemp.getUnique(), itemTemp.isVisible(), itemTemp.getCaption(), styleHandle);
		if (index != -1) {
			ThemeUniqueItem item2 = new ThemeUniqueItem(this);
			m_uniqueItems.add(item2);
		}
		return index;
	}

	/**
	* 在专题图指定位置处插入一个单值专题项。
	*  
	* @param index 要插入的位置索引。该索引为从零开始。
	* @param item 要插入的单值专题项。
	* @return 如果插入成功，返回true,否则返回false。
	*/
	public boolean insert(int index, ThemeUniqueItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, ThemeUniqueItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// index may equal count, and that case means append. The count is read once here and
		// reused below to check the append result.
		int count = getCount();
		if (index < 0 || index > count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		boolean isExist = ThemeUniqueNative.jni_IsExist(getHandle(), item.getUnique());
		if (isExist) {
			String message = InternalResource.loadString("item.getUnique()", "ThemeUnique_TheUniqueIsExist", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		ThemeUniqueItem item2 = new ThemeUniqueItem(item);
		long styleHandle = InternalHandle.getHandle(item2.getStyle());
		// The append case uses jni_Add and counts as success only when the returned index equals
		// the old count. For example, with count 2, inserting at 2 and getting 2 back returns true
		// and grows the list to 3. Otherwise jni_Insert is used, and the wrapper is inserted at
		// the same index so that later wrappers shift along with the native items.
		if (index == count) {
			int newIndex = ThemeUniqueNative.jni_Add(getHandle(), item2.getUnique(), item2.isVisible(), item2.getCaption(), styleHandle);
			if (newIndex == count) {
				result = true;
				ThemeUniqueItem item3 = new ThemeUniqueItem(this);
				m_uniqueItems.add(item3);
			}
		}
		else {
			result = ThemeUniqueNative.jni_Insert(getHandle(), index, item2.getUnique(), item2.isVisible(), item2.getCaption(), styleHandle);
			if (result) {
				ThemeUniqueItem item2_2 = new ThemeUniqueItem(this);
				m_uniqueItems.add(index, item2_2);
			}
		}
		return result;
	}

	/**
	* 移除专题图指定索引的单值专题项。
	*  
	* @param index 要删除的单值专题项的索引。该索引为从零开始。
	* @return 如果删除成功则返回true,否则返回false。
	*/
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// After the native removal, the wrapper at that index has its handle cleared before
		// leaving the list. A wrapper a caller obtained earlier from getItem is thereby detached
		// along with its native item.
		boolean result = ThemeUniqueNative.jni_Remove(getHandle(), index);
		if (result) {
			((ThemeUniqueItem)m_uniqueItems.get(index)).clearHandle();
			m_uniqueItems.remove(index);
		}
		return result;
	}

	/**
	* 将所有单值专题项从当前专题图中移除。
	*  
	*/
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native items are cleared first, then every wrapper is detached and the list is
		// emptied, so the count and the list both end at zero.
		ThemeUniqueNative.jni_Clear(getHandle());
		if (m_uniqueItems != null) {
			int count = m_uniqueItems.size();
			for (int i = 0; i < count; i++) {
				ThemeUniqueItem item = (ThemeUniqueItem)m_uniqueItems.get(i);
				item.clearHandle();
			}

			m_uniqueItems.clear();
		}
		return;
	}

	/**
	* 创建一个指定数据集的单值专题图
	*  
	* @param dataset 建立单值专题图的数据集
	* @param uniqueExpression 单值表达式
	* @return themeUnique 单值专题图，如果创建失败则返回null。
	*/
	public static ThemeUnique makeDefault(DatasetVector dataset, String uniqueExpression) {
		// Passes null for the gradient type and the join items, which the four-argument overload
		// replaces with YELLOWRED and a new JoinItems.
		return makeDefault(dataset, uniqueExpression, null, null);
	}

	/**
	* 创建一个指定数据集的单值专题图
	*  
	* @param dataset 建立单值专题图的数据集
	* @param uniqueExpression 单值表达式
	* @param gradientType 渐变颜色类型
	* @return themeUnique 单值专题图，如果创建失败则返回null。
	*/
	public static ThemeUnique makeDefault(DatasetVector dataset, String uniqueExpression, ColorGradientType gradientType) {
		return makeDefault(dataset, uniqueExpression, gradientType, null);
	}

	/**
	* 创建一个指定数据集的单值专题图
	*  
	* @param dataset 建立单值专题图的数据集
	* @param uniqueExpression 单值表达式
	* @param gradientType 渐变颜色类型
	* @param joinItems 连接信息集合
	* @return themeUnique 单值专题图，如果创建失败则返回null。
	*/
	public static ThemeUnique makeDefault(DatasetVector dataset, String uniqueExpression, ColorGradientType gradientType, JoinItems joinItems) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A blank expression is rejected as well as null. For example, "  " trims to length 0.
		if (uniqueExpression == null || uniqueExpression.trim().length() == 0) {
			String message = InternalResource.loadString("uniqueExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A null joinItems is replaced by a fresh JoinItems, whose handle is still checked against
		// zero below.
		if (joinItems == null) {
			joinItems = new JoinItems();
		}
		long joinItemsHandle = InternalHandle.getHandle(joinItems);
		if (joinItemsHandle == 0) {
			String message = InternalResource.loadString("joinItems", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (gradientType == null) {
			gradientType = ColorGradientType.YELLOWRED;
		}
		// The gradient enum is converted to its native value by InternalEnum.getUGCValue. A zero
		// handle yields null. Otherwise the handle-taking constructor wraps the result and builds
		// item wrappers from the native count.
		long themeUniqueHandle = ThemeUniqueNative.jni_MakeDefault(datasetHandle, uniqueExpression, joinItemsHandle, InternalEnum.getUGCValue(gradientType));
		ThemeUnique themeUnique = null;
		if (themeUniqueHandle != 0) {
			themeUnique = new ThemeUnique(themeUniqueHandle, true);
		}
		return themeUnique;
	}

	/**
	* 创建一个指定面数据集的四色单值专题图
	*  
	* @param dataset 建立单值专题图的面数据集
	* @param colorFieldName 数据集的单值字段名称
	* @param colors 颜色集合，为空时使用随机颜色
	* @return 单值专题图，如果创建失败则返回null。
	*/
	public static ThemeUnique makeDefault(DatasetVector dataset, String colorFieldName, Colors colors) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only region datasets are accepted for this colour assignment.
		if (!dataset.getType().equals(DatasetType.REGION)) {
			String message = InternalResource.loadString("dataset", "ThemeUnique_TheDatasetTypeIsUnsupported", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// An existing field must be a non-system integer field: BYTE, INT16, INT32 or INT64. A
		// missing field must have an available name, and it is then added to the dataset as INT32
		// with the name as its caption, so this method can change the dataset's schema.
		FieldInfo fieldInfo = dataset.getFieldInfos().get(colorFieldName);
		if (fieldInfo != null) {
			if (fieldInfo.isSystemField()) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_SystemFieldIsReadOnly", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			FieldType fieldType = fieldInfo.getType();
			boolean isIntegerField = fieldType.equals(FieldType.BYTE) || fieldType.equals(FieldType.INT16) || fieldType.equals(FieldType.INT32) || fieldType.equals(FieldType.INT64);
			if (!isIntegerField) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_OnlySupportIntegerField", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		else {
			if (!dataset.isAvailableFieldName(colorFieldName)) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			fieldInfo = new FieldInfo();
			fieldInfo.setType(FieldType.INT32);
			fieldInfo.setName(colorFieldName);
			fieldInfo.setCaption(colorFieldName);
			dataset.getFieldInfos().add(fieldInfo);
		}
		// A colour collection whose handle is zero is treated as absent, so random colours are
		// used instead.
		if (colors != null && com.torrerio.data.InternalHandle.getHandle(colors) == 0) {
			colors = null;
		}
		ThemeUnique themeUnique = null;
		// The native call fills the field with colour values for the regions. On success, the
		// theme is built on that field through the two-argument makeDefault, so the default
		// gradient applies before the fill colours below replace it. On failure, null is returned.
		boolean result = ThemeUniqueNative.jni_MakeFourColor(datasetHandle, colorFieldName);
		if (result) {
			themeUnique = makeDefault(dataset, colorFieldName);
		}
		if (themeUnique != null) {
			int fieldValueCount = themeUnique.getCount();
			if (colors == null) {
				colors = Colors.makeRandom(fieldValueCount);
			}
			// Short colour lists are padded. For example, with 4 items and 3 colours, a new Colors
			// is copied from the given one and 1 random colour is appended to the copy, so indexes
			// 0 to 3 in the loop below are valid.
			if (colors.getCount() < fieldValueCount) {
				colors = new Colors(colors);
				Colors tempColors = Colors.makeRandom(fieldValueCount - colors.getCount());
				colors.addRange(tempColors.toArray());
			}
			// Item i receives colour i as its fill foreground colour, going through getItem so
			// that bounds are checked against the native count.
			for (int i = 0; i < fieldValueCount; i++) {
				themeUnique.getItem(i).getStyle().setFillForeColor(colors.get(i));
			}

		}
		return themeUnique;
	}

	/**
	* 得到指定string值所在的索引。
	*  
	* @param unique unique表达式
	* @return 返回该string值对应的索引。
	*/
	public int indexOf(String unique) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String unique)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null or blank input returns -1 without a native call.
		int index = -1;
		if (unique == null || unique.trim().length() == 0) {
		}
		else {
			index = ThemeUniqueNative.jni_IndexOf(getHandle(), unique);
		}
		return index;
	}

	/**
	* 反转整个单值专题图所有项的风格。
	*  
	*/
	public void reverseStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("reverseStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeUniqueNative.jni_ReverseStyle(getHandle());
		return;
	}

	/**
	* 返回当前对象的字符串表达
	*  
	* @return 当前对象的字符串表达
	*/
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Produces text such as "{Count = 3,UniqueExpression = NAME,DefaultStyle = ...}" followed
		// by a newline.
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{Count = ");
		strBuffer.append(getCount());
		strBuffer.append(",UniqueExpression = ");
		strBuffer.append(getUniqueExpression());
		strBuffer.append(",DefaultStyle = ");
		strBuffer.append(getDefaultStyle().toString());
		strBuffer.append("}\n");
		return strBuffer.toString();
	}

	/**
	* 销毁当前对象
	*  
	*/
	public void dispose() {
		// An object marked non-disposable throws. A second dispose after the handle is zero does
		// nothing.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ThemeUniqueNative.jni_Delete(getHandle());
			// clearHandle also detaches every item wrapper and the cached style before it zeroes
			// the handle.
			clearHandle();
		}
		return;
	}

	/**
	* 根据指定的ThemeUnique的 XML 设置 ThemeUnique 对象的属性
	*  
	* @param themeUniqueXML ThemeUnique的XML字符串
	* @return 读取成功true,失败false
	*/
	public boolean fromXML(String themeUniqueXML) {
		// The base class applies the XML. Only on success are the cached style and the old
		// wrappers dropped and the list rebuilt from the new native count, because the XML may
		// change how many items exist. On failure the list is left as it was.
		boolean result = super.fromXML(themeUniqueXML);
		if (result) {
			if (m_defaultStyle != null) {
				InternalGeoStyle.clearHandle(m_defaultStyle);
				m_defaultStyle = null;
			}
			if (m_uniqueItems != null) {
				this.clearUniqueItemsList();
			}
			int count = getCount();
			for (int i = 0; i < count; i++) {
				ThemeUniqueItem item = new ThemeUniqueItem(this);
				m_uniqueItems.add(item);
			}

		}
		return result;
	}

	/**
	* 释放本对象所持有的资源
	*  
	*/
	protected void clearHandle() {
		// The item wrappers are detached before the list is dropped and the handle is zeroed, so
		// no wrapper keeps pointing into a released theme.
		if (m_uniqueItems != null) {
			clearUniqueItemsList();
			m_uniqueItems = null;
		}

		if (m_defaultStyle != null) {
			InternalGeoStyle.clearHandle(m_defaultStyle);
			m_defaultStyle = null;
		}
		setHandle(0);
		return;
	}

	/**
	* 单值专题项的集合
	*  
	*/
	java.util. ArrayList getUniqueItemsList() {
		// Returns the live list rather than a copy. The copy constructor reads its size to decide
		// how many wrappers to create.
		return m_uniqueItems;
	}

	/**
	 * Requires m_uniqueItems to be non-null. clearHandle checks this before calling, and fromXML
	 * checks it as well.
	 */
	private void clearUniqueItemsList() {
		int count = m_uniqueItems.size();
		for (int i = 0; i < count; i++) {
			ThemeUniqueItem item = (ThemeUniqueItem)m_uniqueItems.get(i);
			item.clearHandle();
		}

		m_uniqueItems.clear();
		return;
	}

	/**
	 * Applied only from the public no-argument constructor, to a theme that was just created
	 * natively.
	 */
	private void reset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("reset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeUniqueNative.jni_Reset(getHandle());
		return;
	}
}
