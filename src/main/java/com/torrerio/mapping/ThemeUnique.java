/*
 * Wraps a native unique-value theme that is reached through a handle, and forwards each operation
 * to ThemeUniqueNative after checking that the handle is nonzero. A Java list of ThemeUniqueItem
 * wrappers is kept the same length and order as the native items. The constructors fill that list
 * from the native count, and add, insert, remove, clear and fromXML adjust it only after the
 * native call succeeds. The default style wrapper is cached on first read and dropped when the
 * native content is replaced or released. The static makeDefault factories build themes from a
 * vector dataset, and the four-colour variant also prepares an integer colour field and assigns a
 * fill colour to each item.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.Colors;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;

import java.util.ArrayList;

/**
 * <p>单值专题图。</p>
 * <p>通过设定字段、样式或通过单值表达式和系统提供的特定信息获取的符合某个表达式的特定属性值，对矢量数据集进行风格设置。
 * 根据字段或单值表达式确定的每一个值，都有一个风格与之对应。</p>
 */

public class ThemeUnique extends Theme {
	/**
	 * Cached wrapper for the native default style, created on the first getDefaultStyle call.
	 * fromXML and clearHandle reset it to null so a wrapper from an earlier native state is not
	 * handed out.
	 */
	private GeoStyle defaultStyle = null;
	/**
	 * Wrapper i stands for native item i, so every change to the native item set must be mirrored
	 * here in the same position. The field becomes null after clearHandle, which is why clear and
	 * fromXML test it before use.
	 */
	private ArrayList items = null;

	/**
	 * <p>创建一个空的ThemeUnique对象。</p>
	 */
	public ThemeUnique() {
		// The new native object is owned by this instance. reset must come after setHandle because
		// it throws on a zero handle.
		super.setHandle(ThemeUniqueNative.jni_New(), true);
		reset();
		items = new ArrayList();
	}

	/**
	 * <p>通过已有的ThemeUnique克隆一个新的ThemeUnique。</p>
	 *
	 * @param themeUnique 要克隆的单值专题图
	 */
	public ThemeUnique(ThemeUnique themeUnique) {
		if (themeUnique == null) {
			String message = InternalResource.loadString("themeUnique", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (themeUnique.getHandle() == 0) {
			String message = InternalResource.loadString("themeUnique", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

        // The native object is cloned, but the source's wrappers are not reused. One fresh wrapper
        // bound to this theme is made per entry in the source's list, so both lists have the same
        // length.
        super.setHandle(ThemeUniqueNative.jni_Clone(themeUnique.getHandle()), true);
		this.items = new ArrayList();
		int itemCount = themeUnique.getUniqueItemsList().size();
		for (int i = 0; i < itemCount; i++) {
			ThemeUniqueItem item = new ThemeUniqueItem(this);
			this.items.add(item);
		}
		// Keeps the source theme reachable up to this point, so its native object is not released
		// while jni_Clone is still reading it.
		InternalHandleDisposable.makeSureNativeObjectLive(themeUnique);
	}

	/**
	 * Adopts an existing handle, for example one returned by jni_MakeDefault. The wrapper list is
	 * sized from the native count so that getItem works at once.
	 */
	ThemeUnique(long handle, boolean isDisposable) {
        super.setHandle(handle, isDisposable);
		this.items = new ArrayList();
		int count = this.getCount();
		for (int i = 0; i < count; i++) {
			ThemeUniqueItem item = new ThemeUniqueItem(this);
			this.items.add(item);
		}
	}

	/**
	 * <p>返回专题图的单值项中指定的<code>index</code>位置的单值项。</p>
	 *
	 * @param index 单值专题图的单值项索引值
	 * @return 返回ThemeUniqueItem对象，即单值项
	 */
	public ThemeUniqueItem getItem(int index) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The bound comes from the native count, not the list size. With 3 items, indexes 0 to 2
		// pass and 3 throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the stored wrapper, so repeated calls with the same index give the same object
		// until remove, clear or fromXML changes the list.
		return (ThemeUniqueItem) this.items.get(index);
	}

	/**
	 * <p>获取专题图的单值项的个数。</p>
	 *
	 * @return 返回int类型，专题图的单值项的个数
	 */
	public int getCount() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Read from native on every call; nothing is cached on the Java side.
		return ThemeUniqueNative.jni_GetCount(super.getHandle());
	}

	/**
	 * <p>获取对专题图进行风格设置时使用的单值表达式。</p>
	 * <p>单值表达式是指用特定字段或从系统提供的拾取器中得到的的某些特定属性来判断不同记录信息应该符合某一特定项，从而进行风格设置。
	 * 通过系统提供的拾取器得到某一个对象的特定信息，来判断符合的项。表达式中"name"代表当前记录的实体名，含有空格或括号时，
	 * 需用方括号括住该特定属性参数名称。例如：[name],[SMX],[SMY]。</p>
	 *
	 * @return 返回String类型，表示专题图风格设置的表达式
	 */
	public String getUniqueExpression() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("getUniqueExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeUniqueNative.jni_GetUniqueExpression(super.getHandle());

	}

	/**
	 *  <p>设置对专题图进行风格设置时使用的单值表达式。</p>
	 *
	 * @param value String类型，表示专题图风格设置的表达式
	 */
	public void setUniqueExpression(String value) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("setUniqueExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is stored as an empty string instead of being rejected, unlike the marker size and
		// angle setters.
		if (value == null) {
			value = "";
		}
		m_lock.lock();
		ThemeUniqueNative.jni_SetUniqueExpression(super.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * <p>获取默认风格。</p>
	 * <p>未在单值项中指定风格的对象，使用的是默认风格。</p>
	 *
	 * @return 返回GeoStyle类型，即默认风格
	 */
	public GeoStyle getDefaultStyle() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Created lazily. If native returns a zero style handle, null is returned and the lookup
		// is tried again on the next call.
		if (this.defaultStyle == null) {
			long styleHandle = ThemeUniqueNative.jni_GetDefaultStyle(super.getHandle());
			if (styleHandle != 0) {
				this.defaultStyle = InternalGeoStyle.createInstance(styleHandle);
			}
		}

		return this.defaultStyle;
	}

	/**
	 * <p>设置默认风格。</p>
	 * <p>未在单值项中指定风格的对象，使用的是默认风格。</p>
	 *
	 * @param style 表示专题图的默认风格
	 */
	public void setDefaultStyle(GeoStyle style) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("setDefaultStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Native receives the handle of a clone, not of the caller's style, so the argument object
		// is never the one passed across.
		GeoStyle newStyle = style.clone();
		long styleHandle = InternalHandle.getHandle(newStyle);
		m_lock.lock();
		ThemeUniqueNative.jni_SetDefaultStyle(super.getHandle(), styleHandle);
		// Holds the clone reachable until jni_SetDefaultStyle has returned, so its handle stays
		// valid during the call.
		InternalHandleDisposable.makeSureNativeObjectLive(newStyle);
		m_lock.unlock();
	}

	/**
	 * <p>获取自定义的缩放表达式。</p>
	 *
	 * @return 返回String类型，表示缩放的表达式
	 */
	public String getCustomMarkerSizeExpression() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("String getCustomMarkerSizeExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeUniqueNative.jni_GetCustomMarkerSizeExpression(super.getHandle());
	}

	/**
	 * <p>设置自定义的缩放表达式。</p>
	 * <p>例如：0.001*[POPULATION*POPULATION]。</p>
	 *
	 * @param value 缩放的表达式
	 */
	public void setCustomMarkerSizeExpression(String value) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("setCustomMarkerSizeExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Null is rejected here, whereas the unique expression and offset setters turn null into
		// an empty string.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeUniqueNative.jni_SetCustomMarkerSizeExpression(super.getHandle(), value);
	}

	/**
	 * <p>获取自定义的角度表达式。</p>
	 * <p>=[RotateAngle], =[RotateField]</p>
	 *
	 * @return String类型, 表示自定义角度表达式
	 */
	public String getCustomMarkerAngleExpression() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("String getCustomMarkerAngleExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeUniqueNative.jni_GetCustomMarkerAngleExpression(super.getHandle());
	}

	/**
	 * <p>设置自定义的角度表达式。</p>
	 * <p>=[RotateAngle], =[RotateField]</p>
	 *
	 * @param value 表示自定义角度表达式
	 */
	public void setCustomMarkerAngleExpression(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCustomMarkerAngleExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeUniqueNative.jni_SetCustomMarkerAngleExpression(super.getHandle(), value);
	}

	/**
	 * <p>向专题图中的单值项集合尾部添加单值项。</p>
	 * <p>如果用户需要添加单值专题图单值项到指定位置，应该使用<code>insert</code>。</p>
	 *
	 * @param item ThemeUniqueItem对象，指定添加到专题图中的单值项
	 * @return 返回int类型，新增单值项的索引，失败返回-1
	 */
	public int add(ThemeUniqueItem item) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("add(ThemeUniqueItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A copy of the argument supplies the unique value, visibility, caption and style handle.
		// The argument itself is not stored in the list.
		ThemeUniqueItem newItem = new ThemeUniqueItem(item);
		long styleHandle = InternalHandle.getHandle(newItem.getStyle());

		int index = -1;
		try{
			m_lock.lock();
			index = ThemeUniqueNative.jni_Add(super.getHandle(), newItem.getUnique(), newItem.isVisible(), newItem.getCaption(), styleHandle);
			// A wrapper is appended only when native reports success, which it signals with an
			// index other than -1. This keeps the list length equal to the native count.
			if (index != -1) {
				ThemeUniqueItem tempItem = new ThemeUniqueItem(this);
				this.items.add(tempItem);
			}
		} finally {
			m_lock.unlock();
		}

		// 保证新建单值项在本地调用结束前不被回收
		newItem.hashCode();

		return index;
	}

	/**
	 * <p>将一个专题图单值项插入到专题图的单值项集合中的指定的索引位置。</p>
	 * <p><code>index</code>表示专题图中单值项集合中待插入项的位置。</p>
	 *
	 * @param index 单值项集合中指定的位置索引
	 * @param item 表示需要插入的单值项
	 * @return 返回boolean型，成功返回True，失败返回False
	 */
	public boolean insert(int index, ThemeUniqueItem item) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("insert(int index, ThemeUniqueItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Unlike getItem and remove, index == count is allowed and means append. With 4 items,
		// indexes 0 to 4 pass.
		int count = getCount();
		if (index < 0 || index > count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeUniqueItem newItem = new ThemeUniqueItem(item);
		boolean value = false;
		m_lock.lock();
		try {
			long styleHandle = InternalHandle.getHandle(newItem.getStyle());
			// The append case goes through jni_Add and counts as success only when the returned
			// index equals the old count. With 4 items it must return 4.
			if (index == count) {
				int resultIndex = ThemeUniqueNative.jni_Add(super.getHandle(), newItem.getUnique(), newItem.isVisible(), newItem.getCaption(), styleHandle);
				if (resultIndex == count) {
					value = true;
					ThemeUniqueItem tempItem = new ThemeUniqueItem(this);
					this.items.add(tempItem);
				}
			} else {
				// The wrapper is inserted at the same index, shifting later wrappers right so they
				// stay aligned with the native items.
				value = ThemeUniqueNative.jni_Insert(super.getHandle(), index, newItem.getUnique(), newItem.isVisible(), newItem.getCaption(), styleHandle);
				if (value) {
					ThemeUniqueItem tempItem = new ThemeUniqueItem(this);
					this.items.add(index, tempItem);
				}
			}
		} finally {
			m_lock.unlock();
		}


		return value;
	}

	/**
	 * <p>移除专题图单值项集合中，指定索引位置的单值项。</p>
	 * <p><code>index</code>为单值项集合中待移除项的位置。</p>
	 *
	 * @param index 单值项集合中指定的位置索引
	 * @return 返回boolean型，成功返回True，失败返回False
	 */
	public boolean remove(int index) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		try {
			m_lock.lock();
			result = ThemeUniqueNative.jni_Remove(super.getHandle(), index);
			if (result) {
				// clearHandle is called on the wrapper before it leaves the list. Removing it then
				// shifts later wrappers left, so wrapper i again matches native item i.
				ThemeUniqueItem item = (ThemeUniqueItem) this.items.get(index);
				item.clearHandle();
				this.items.remove(index);
			}
		} finally {
			m_lock.unlock();
		}


		return result;
	}

	/**
	 * <p>移除所有的单值项，使专题图单值项的个数变为0。</p>
	 *
	 */
	public void clear() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}


		m_lock.lock();
		// The native items are cleared first, then each wrapper gets clearHandle, then the list is
		// emptied. The null test covers a theme whose list was dropped by clearHandle.
		ThemeUniqueNative.jni_Clear(super.getHandle());
		if(this.items != null)
		{
			int size = items.size();
			for(int i = 0; i < size ; i++)
			{
				ThemeUniqueItem item = (ThemeUniqueItem) this.items.get(i);
				item.clearHandle();
			}
			this.items.clear();
		}
		m_lock.unlock();
	}

	/**
	 * <p>通过指定的数据集和单值表达式构造一个单值专题图。</p>
	 *
	 * @param dataset 进行风格设置处理的数据集
	 * @param uniqueExpression 单值表达式
	 * @return 返回ThemeUnique类型，专题图实例
	 *
	 */
	public static ThemeUnique makeDefault(DatasetVector dataset, String uniqueExpression) {
		// Passes null for the gradient and the joins. The four-argument overload replaces them
		// with YELLOWRED and a new JoinItems.
		return makeDefault(dataset, uniqueExpression, null, null);
	}

	/**
	 * <p>通过指定的数据集和单值表达式构造一个单值专题图。</p>
	 *
	 * @param dataset 进行风格设置处理的数据集
	 * @param uniqueExpression 单值表达式
	 * @param gradientType 渐变色类型
	 * @return 返回ThemeUnique类型，专题图实例
	 *
	 */
	public static ThemeUnique makeDefault(DatasetVector dataset, String uniqueExpression, ColorGradientType gradientType) {
		return makeDefault(dataset, uniqueExpression, gradientType, null);
	}

	/**
	 * <p>通过指定数据集、联接项、渐变色类型和单值表达式构建一个单值专题图。</p>
	 *
	 * @param dataset 要创建的专题图所依赖的数据集
	 * @param uniqueExpression 单值化表达式。单值化表达式可以是单值化字段的字段名，也可以是包含有字段名的逻辑表达式。
	 * @param gradientType 渐变色
	 * @param joinItems 联接项
	 * @return 返回创建好的专题图，或者为null。
	 *
	 */
	public static ThemeUnique makeDefault(
			DatasetVector dataset,
			String uniqueExpression,
			ColorGradientType gradientType,
			JoinItems joinItems) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Whitespace-only input such as "  " is rejected after trim, just like an empty string.
		if (uniqueExpression == null || uniqueExpression.trim().length() == 0) {
			String message = InternalResource.loadString("uniqueExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (joinItems == null) {
			// A null argument becomes a new JoinItems, so native receives a join handle even when
			// the caller has none.
			joinItems = new JoinItems();
		}
		long joinHandle = InternalHandle.getHandle(joinItems);
		if (joinHandle == 0) {
			String message = InternalResource.loadString("joinItems", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (gradientType == null) {
			gradientType = ColorGradientType.YELLOWRED;
		}
		// The gradient enum is converted to its native value through InternalEnum.getUGCValue
		// before the call.
		long themeUniqueHandle = ThemeUniqueNative.jni_MakeDefault(datasetHandle, uniqueExpression, joinHandle, InternalEnum.getUGCValue(gradientType));
		ThemeUnique themeUnique = null;
		// A zero handle from native yields null rather than an exception, so callers must check
		// the result.
		if (themeUniqueHandle != 0) {
			themeUnique = new ThemeUnique(themeUniqueHandle, true);
		}
		return themeUnique;
	}

	/**
	 * <p>四色专题图。</p>
	 *
	 * @param dataset 要创建的专题图的数据集
	 * @param colorField 颜色编号字段
	 * @param usedColorsArray 颜色数组
	 * @return 返回ThemeUnique类型，专题图实例
	 *
	 */
	public static ThemeUnique makeDefault(DatasetVector dataset, String colorField, Colors usedColorsArray) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Only REGION datasets are accepted by this four-colour overload.
		if (!dataset.getType().equals(DatasetType.REGION)) {
			String message = InternalResource.loadString("dataset", "ThemeUnique_TheDatasetTypeIsUnsupported", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		FieldInfos fieldInfos = dataset.getFieldInfos();
		// An existing field must be a non-system field of type BYTE, INT16 or INT32, and any other
		// type is rejected. A missing field is created instead.
		FieldInfo colorFieldInfo = fieldInfos.get(colorField);
		if (colorFieldInfo != null) {
			boolean isSystem = colorFieldInfo.isSystemField();
			if (isSystem) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_SystemFieldIsReadOnly", "mapping_resources");
				throw new IllegalArgumentException(message);
			}

			FieldType colorFieldType = colorFieldInfo.getType();
			boolean isInteger = colorFieldType.equals(FieldType.BYTE) || colorFieldType.equals(FieldType.INT16) || colorFieldType.equals(FieldType.INT32);
			if (!isInteger) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_OnlySupportIntegerField", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		} else {
			// The missing name must pass isAvailableFieldName before an INT32 field is added that
			// uses the name as its caption.
			if (!dataset.isAvailableFieldName(colorField)) {
				String message = InternalResource.loadString("colorField", "ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName", "mapping_resources");
				throw new IllegalArgumentException(message);
			}

			colorFieldInfo = new FieldInfo();
			colorFieldInfo.setType(FieldType.INT32);
			colorFieldInfo.setName(colorField);
			colorFieldInfo.setCaption(colorField);
			fieldInfos.add(dataset.getFieldInfos() == fieldInfos ? colorFieldInfo : colorFieldInfo);
		}

		// A Colors object whose handle is zero is treated as if no colours had been given.
		if (usedColorsArray != null && com.torrerio.data.InternalHandle.getHandle(usedColorsArray) == 0) {
			usedColorsArray = null;
		}

		ThemeUnique themeUnique = null;
		// The native four-colour pass on the field must succeed first. The theme is then built
		// with the two-argument makeDefault on that same field, so it starts from the YELLOWRED
		// gradient before fill colours are overwritten below.
		if (ThemeUniqueNative.jni_MakeFourColor(datasetHandle, colorField)) {
            themeUnique = makeDefault(dataset,colorField);
		}

		if (themeUnique != null) {
			int itemCount = themeUnique.getCount();

			Colors realUsedColorsArray = usedColorsArray;
			if (realUsedColorsArray == null) {
				// With no usable colours, one random colour is generated per item.
				realUsedColorsArray = Colors.makeRandom(itemCount);
			}
			// Too few colours are padded with random ones. For example, 3 given and 5 items means
			// 2 random colours are appended. The padding goes onto a new Colors built from the
			// given one, not onto the argument object.
			if (realUsedColorsArray.getCount() < itemCount) {
				realUsedColorsArray = new Colors(realUsedColorsArray);
				realUsedColorsArray.addRange(Colors.makeRandom(itemCount - realUsedColorsArray.getCount()).toArray());
			}

			for (int i = 0; i < itemCount; i++) {
				// Item i gets colour i. Colours beyond itemCount are ignored.
				themeUnique.getItem(i).getStyle().setFillForeColor(realUsedColorsArray.get(i));
			}
		}

		return themeUnique;
	}

	/**
	 * <p>获取指定的单值表达式第一次出现的索引值。</p>
	 * <p>如果单值表达式不包含在集合中，则返回-1。</p>
	 *
	 * @param unique 进行风格设置处理的单值表达式
	 * @return 返回int型，-1表示不包含在集合中
	 *
	 */
	public int indexOf(String unique) {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String unique)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int returnValue = -1;
		// Null or whitespace-only input returns -1 without calling native.
		if (unique != null && unique.trim().length() != 0) {
			returnValue = ThemeUniqueNative.jni_IndexOf(super.getHandle(), unique);
		}
		return returnValue;
	}

	/**
	 * <p>将单值专题图中所有的单值项的风格反转。</p>
	 *
	 */
	public void reverseStyle() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("reverseStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		m_lock.lock();
		ThemeUniqueNative.jni_ReverseStyle(super.getHandle());
		m_lock.unlock();
	}

	/**
	 * <p>当前实例的字符串表示形式。</p>
	 *
	 * @return 返回字符串，表示当前实例
	 */
	public String toString() {
		if (super.getHandle() == 0) {
			String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		StringBuffer buffer = new StringBuffer();
		// Produces text such as "{Count = 2,UniqueExpression = NAME,DefaultStyle = ...}" followed
		// by a newline.
		buffer.append("{Count = ");
		buffer.append(getCount());
		buffer.append(",UniqueExpression = ");
		buffer.append(getUniqueExpression());
		buffer.append(",DefaultStyle = ");
		buffer.append(getDefaultStyle().toString());
		buffer.append("}\n");
		return buffer.toString();
	}

	/**
    * 释放对象所占用的内存空间。
    */
	public void dispose() {
		// A theme created without ownership throws here. A second dispose on an owned theme does
		// nothing because its handle is already zero.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (super.getHandle() != 0) {
			ThemeUniqueNative.jni_Delete(super.getHandle());
			// This is the overriding clearHandle, which also releases the item wrappers and the
			// cached default style before zeroing the handle.
			clearHandle();
		}
	}
	
	/**
	 * <p>从 XML 字符串反序列化此制图对象。</p>
	 *
	 * @param xml xml 类型
	 * @return 成功返回true，否则返回false
	 */
	public boolean fromXML(String xml) {
		boolean result = false;
		try {
			m_lock.lock();
			// Only on success has the native content been replaced. The cached style and the
			// wrappers are then dropped and the list is rebuilt from the new native count. On
			// failure everything is left as it was.
			result = super.fromXML(xml);
			if(result)
			{
				if(defaultStyle != null)
				{
					InternalGeoStyle.clearHandle(this.defaultStyle);
					this.defaultStyle = null;
				}
				if(items != null)
				{
					clearItems();
				}

				int count = getCount();
				for(int i = 0; i < count; i++)
				{
					ThemeUniqueItem item = new ThemeUniqueItem(this);
					this.items.add(item);
				}
			}
		} finally {
			m_lock.unlock();
		}
		return result;
	}

	/**
	 * Stores the flag natively under m_lock. The getter below reads it back from native on every
	 * call.
	 */
	public void setDefaultStyleVisible(boolean visible)
	{
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("setDefaultStyleVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		ThemeUniqueNative.jni_SetIsDefaultStyleVisible(super.getHandle(), visible);
		m_lock.unlock();
	}

	public boolean isDefaultStyleVisible()
	{
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("isDefaultStyleVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeUniqueNative.jni_GetIsDefaultStyleVisible(super.getHandle());
	}

	/**
	 * Releases the item wrappers and the cached default style, then sets the handle to zero.
	 * Afterwards items is null, and each public method's zero-handle check throws.
	 */
	protected void clearHandle() {
		if(this.items != null)
		{
			clearItems();
			this.items = null;
		}
		if(this.defaultStyle != null)
		{
			InternalGeoStyle.clearHandle(this.defaultStyle);
			this.defaultStyle = null;
		}

        super.setHandle(0);
	}

	/**
	 * Returns the live list itself, not a copy. The copy constructor uses it to size its own list.
	 */
	ArrayList getUniqueItemsList(){
		return this.items;
	}

	// 清除所有单值项的句柄并清空列表
	private void clearItems()
	{
		// Each wrapper gets clearHandle before the list is emptied. The caller must make sure
		// items is not null.
		int size = items.size();
		for(int i = 0; i < size ; i++)
		{
			ThemeUniqueItem item = (ThemeUniqueItem) this.items.get(i);
			item.clearHandle();
		}
		this.items.clear();
	}

	/**
	 * Called only by the no-argument constructor, right after the native object is created.
	 */
	private void reset()
	{
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("reset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeUniqueNative.jni_Reset(super.getHandle());
	}

	/**
	 * 获取符号在 X轴上的偏心率的表达式。不局限于固定长度，可以为表达式。
	 *
	 * @return String 符号在X轴上的偏心率，一个数值型的表达式。
	 * 
	 */
	public String getOffsetX(){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Returned as an expression string rather than a number, read from native on every call.
		return ThemeUniqueNative.jni_GetOffsetX(super.getHandle());
	}

	/**
	 * 设置符号在 X轴上的偏心率的表达式。不局限于固定长度，可以为表达式。
	 * 
	 * @param xOffset String 符号在X轴上的偏心率，一个数值型的表达式；为null时按""处理。
	 * 
	 */
	public void setOffsetX(String xOffset){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("setOffsetX(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if(xOffset == null)
		{
			// Null is stored as an empty string instead of being rejected.
			xOffset = "";
		}
		ThemeUniqueNative.jni_SetOffsetX(super.getHandle(), xOffset);
	}

	/**
	 * 获取符号在 Y轴上的偏心率的表达式。不局限于固定长度，可以为表达式。
	 * 
	 * @return String 符号在Y轴上的偏心率，一个数值型的表达式。
	 * 
	 */
	public String getOffsetY(){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeUniqueNative.jni_GetOffsetY(super.getHandle());
	}

	/**
	 * 设置符号在 Y轴上的偏心率的表达式。不局限于固定长度，可以为表达式。
	 * 
	 * @param yOffset String 符号在Y轴上的偏心率，一个数值型的表达式；为null时按""处理。
	 * 
	 */
	public void setOffsetY(String yOffset){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("setOffsetY(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if(yOffset == null)
		{
			// Null is stored as an empty string, the same as in setOffsetX.
			yOffset = "";
		}
		ThemeUniqueNative.jni_SetOffsetY(super.getHandle(), yOffset);
	}

	/**
	 * 获取偏心率是否会发生变化。false：偏心率会发生变化，比如符号大小变化时偏移量也变化。
	 * true：偏心率是固定值。
	 *
	 * @return boolean
	 */
	public boolean isOffsetFixed(){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("isOffsetFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Read from native on every call; nothing is cached on the Java side.
		return ThemeUniqueNative.jni_GetOffsetFixed(super.getHandle());
	}

	/**
	 * 设置偏心率是否会发生变化。false：偏心率会发生变化，比如符号大小变化时偏移量也变化。
	 * true：偏心率是固定值。
	 * 
	 * @param fixedOffset boolean 偏心率是否会发生变化
	 * 
	 */
	public void setOffsetFixed(boolean fixedOffset){
		if(super.getHandle() == 0){
			String message = InternalResource.loadString("setOffsetFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Unlike setUniqueExpression and setDefaultStyleVisible, this setter and the offset
		// setters call native without taking m_lock.
		ThemeUniqueNative.jni_SetOffsetFixed(super.getHandle(),fixedOffset);
	}
}
