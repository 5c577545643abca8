/*
 * Wraps a native label theme, reached through a long handle, that splits values into consecutive
 * ranges and gives each range a caption and text style, together with theme-wide label settings
 * such as background, leader lines, offsets, repetition and overlap handling. The native side
 * stores N breakpoints, which bound N-1 items; getCount derives the item count from them, and
 * m_labelItems holds one ThemeLabelItem wrapper per item, kept the same length by every method
 * here that adds, splits, merges, clears or reloads items. Style getters lazily cache wrapper
 * objects over native style handles, and fromXML and clearHandle drop those caches. Most instance
 * methods first check the handle and throw IllegalStateException once it is zero, so no other call
 * can follow dispose.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;
import com.torrerio.data.TextStyle;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * <p>
 * 标签专题图，通过规则地文字或者符号标签来表现地理对象的主题图。
 * 根据数值或者表达式的范围生成标签的规则，并在标签的显示上提供了丰富的风格设置。
 * </p>
 * 
 * <p>
 * 标签专题图在使用时，通过 <code>ThemeLabel.makeDefault()</code> 得到的是默认的标签专题图，
 * 然后可以通过 <code>ThemeLabel.fromXML()</code> 等方法反序列化提供的标签模板。
 * </p>
 * 
 */
public class ThemeLabel extends Theme {
	/**
	 * One wrapper per native item, in native order, so position i here stands for item i on the
	 * native side; it is set to null only in clearHandle.
	 */
	private ArrayList m_labelItems = null;
	/**
	 * Lazily built in getBackStyle from the native back-style handle and released in fromXML and
	 * clearHandle; it stays null while the native side returns a zero handle.
	 */
	private GeoStyle m_backStyle = null;
	/**
	 * The same lazy cache as m_backStyle, used for the leader line style.
	 */
	private GeoStyle m_leaderLineStyle = null;

	/**
	 * Lazy cache of the uniform text style wrapper, built in getUniformStyle and released together
	 * with the two GeoStyle caches.
	 */
	private TextStyle m_uniformStyle = null;

	public ThemeLabel() {
		// A new native theme is created and owned by this instance; reset must come after
		// setHandle because reset checks the handle and throws while it is zero.
		setHandle(ThemeLabelNative.jni_New(), true);
		this.reset();
		// A fresh theme starts with an empty wrapper list, so item methods such as getItem have
		// nothing to return until items are added.
		this.m_labelItems = new ArrayList();
	}

	public ThemeLabel(ThemeLabel themeLabel) {
		// A null or already disposed source is rejected before any native call, so a failed copy
		// leaves no handle to release.
		if (themeLabel == null) {
			String info = InternalResource.loadString("themeLabel", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		long labelHandle = themeLabel.getHandle();
		if (labelHandle == 0) {
			String info = InternalResource.loadString("themeLabel",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The cloned handle is registered as disposable, so dispose on the copy deletes only the
		// clone and leaves the source's native object alone.
		long handle = ThemeLabelNative.jni_Clone(labelHandle);
		this.setHandle(handle, true);
		this.m_labelItems = new ArrayList();
		// Only the size of the source list is read; each new wrapper is built from this instance
		// rather than from the source's wrappers, so the copy's list length equals the source's
		// item count.
		int count = themeLabel.getLabelItemsList().size();
		for (int index = 0; index < count; index++) {
			ThemeLabelItem labelItem = new ThemeLabelItem(this);
			this.m_labelItems.add(labelItem);
		}

	}

	ThemeLabel(long handle, boolean isDisposable) {
		// Wraps an existing native handle, such as the one makeDefault receives, then builds
		// wrappers from the breakpoint count rather than from any list.
		setHandle(handle, isDisposable);

		int nThemeCount = ThemeLabelNative.jni_GetValueCount(this.getHandle());
		this.m_labelItems = new ArrayList();
		// N breakpoints bound N-1 ranges; for example breakpoints 0, 10, 20 and 30 give 3 items.
		// With 0 breakpoints itemCount is -1 and the loop adds nothing.
		int itemCount = nThemeCount - 1;
		for (int i = 0; i < itemCount; i++) {
			ThemeLabelItem item = new ThemeLabelItem(this);
			this.m_labelItems.add(item);
		}

	}

	/**
	 * 返回索引对应的标签项。
	 * 
	 * @param index
	 *            int 参数，对应索引
	 * @return ThemeLabelItem 返回对应的标签项
	 */
	public ThemeLabelItem getItem(int index) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The bound comes from the native count, not from the list size, so this relies on
		// m_labelItems staying the same length as the native item count.
		int labelItemsCount = this.getCount();
		// An out-of-range index raises IllegalArgumentException here, while split and merge raise
		// IndexOutOfBoundsException for the same kind of fault.
		if (index < 0 || index >= labelItemsCount) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// Returns the stored wrapper itself, so repeated calls with the same index give the same
		// object until the list is rebuilt.
		return (ThemeLabelItem) this.m_labelItems.get(index);

	}

	/**
	 * 返回标签项的个数。
	 * 
	 * @return int 返回标签项的个数。
	 */
	public int getCount() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		int nValuesCount = ThemeLabelNative.jni_GetValueCount(this.getHandle());
		// Converts breakpoints to items: 0 or 1 breakpoint cannot bound a range, so both give 0;
		// otherwise items equal breakpoints minus 1, so 5 breakpoints give 4 items.
		if (nValuesCount == 0 || nValuesCount == 1) {
			nValuesCount = 0;

		} else {
			nValuesCount = nValuesCount - 1;
		}

		return nValuesCount;

	}

	/**
	 * 返回标签背景的风格设置。
	 * 
	 * @return GeoStyle 返回标签背景的风格设置。
	 */
	public GeoStyle getBackStyle() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getBackStyle()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Only the first call asks the native side; later calls return the same wrapper object
		// until fromXML or clearHandle drops it. If the native handle is zero, the field stays
		// null, null is returned, and the next call asks again.
		if (m_backStyle == null) {
			long backstyle = ThemeLabelNative.jni_GetBackStyle(this.getHandle());
			if (0 != backstyle) {
				m_backStyle = InternalGeoStyle.createInstance(backstyle);
			}
		}
		return m_backStyle;
	}

	/**
	 * 设置标签背景的风格。
	 * 
	 * @param style
	 *            GeoStyle 参数，标签背景的风格。
	 */
	public void setBackStyle(GeoStyle style) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setBackStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (style == null) {
			String info = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The style is checked for null and for a zero handle before it is cloned, so clone is
		// never reached with a disposed argument.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			String info = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The native theme receives the handle of style.clone(), not the handle of the caller's
		// object.
		long lHandle = com.torrerio.data.InternalHandleDisposable.getHandle(((GeoStyle) style.clone()));
		ThemeLabelNative.jni_SetBackStyle(this.getHandle(), lHandle);
	}

	/**
	 * 返回标签的背景的形状。
	 * 
	 * @return LabelBackShape 返回标签的背景的形状。
	 */
	public LabelBackShape getBackShape() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getBackShape()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		int BackShape = ThemeLabelNative.jni_GetBackShape(this.getHandle());
		// The native integer is turned into the enum through InternalEnum.parseUGCValue;
		// setBackShape performs the reverse mapping with getUGCValue.
		return (LabelBackShape) InternalEnum.parseUGCValue(LabelBackShape.class, BackShape);
	}

	/**
	 * 设置标签的背景的形状。
	 * 
	 * @param value
	 *            LabelBackShape object 参数，对应标签的背景的形状参数
	 */
	public void setBackShape(LabelBackShape value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setBackShape(LabelBackShape value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Null is rejected before the enum reaches InternalEnum.getUGCValue, so the native call
		// always receives a mapped value.
		if (null == value) {

			String info = InternalResource.loadString("value", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		int nValue = InternalEnum.getUGCValue(value);
		ThemeLabelNative.jni_SetBackShape(this.getHandle(), nValue);
	}

	/**
	 * 返回最大标签长度。
	 * 
	 * @return int 返回最大标签长度。
	 */
	public int getMaxLabelLength() {

		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getMaxLabelLength()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetMaxLabelLength(this.getHandle());

	}

	/**
	 * 设置最大标签长度。
	 * 
	 * @param value
	 *            int 参数，最大标签长度。
	 */
	public void setMaxLabelLength(int value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setMaxLabelLength(int value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Zero and negative lengths are rejected before the native call; 1 is the smallest length
		// accepted.
		if (value <= 0) {
			String info = InternalResource.loadString("value",
					"ThemeLabel_TheArgumentOfMaxLabelLengthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		ThemeLabelNative.jni_SetMaxLabelLength(this.getHandle(), value);

	}

	/**
	 * 返回超长标签的显示模式。
	 * 
	 * @return OverLengthLabelMode 超长标签显示模式
	 */
	public OverLengthLabelMode getOverLengthMode() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getOverLengthMode()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		int overLength = ThemeLabelNative.jni_GetOverLengthMode(this.getHandle());
		// Uses the same integer-to-enum mapping as getBackShape.
		return (OverLengthLabelMode) InternalEnum.parseUGCValue(OverLengthLabelMode.class, overLength);

	}

	/**
	 * 设置超长标签的显示模式。
	 * 
	 * @param value
	 *            OverLengthLabelMode object 参数，对应超长标签的显示模式
	 */
	public void setOverLengthMode(OverLengthLabelMode value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setOverLenghMode(OverLengthLabelMode value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// As in setBackShape, null is refused before the enum is converted to its native integer.
		if (null == value) {
			String info = InternalResource.loadString("value", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		int nValue = InternalEnum.getUGCValue(value);
		ThemeLabelNative.jni_SetOverLengthMode(this.getHandle(), nValue);

	}

	/**
	 * 返回一个值，该值指示标签是否沿着线对象走向动态变化。
	 * 
	 * @return boolean 返回一个值，该值指示标签是否沿着线对象走向动态变化。
	 */
	public boolean isFlowEnabled() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getIsFlowEnabled()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeLabelNative.jni_GetIsFlowEnabled(this.getHandle());
	}

	/**
	 * 设置一个值，指示标签是否沿着线对象走向动态变化。
	 * 
	 * @param value
	 *            boolean 参数，指示标签是否沿着线对象走向动态变化。
	 */
	public void setFlowEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setIsFlowEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsFlowEnabled(this.getHandle(), value);

	}

	/**
	 * 返回一个值，该值指示是否对长度或者面积过短的地理对象进行标签绘制，即使绘制当前折线或者面对象的标签会导致标签之间的压盖。
	 * 
	 * @return boolean 返回一个值，该值指示是否对长度或者面积过短的地理对象进行标签绘制。
	 */
	public boolean isSmallGeometryLabeled() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("isSmallGeometryLabeled()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetIsSmallGeometryLabeled(this.getHandle());

	}

	/**
	 * 设置一个值，该值指示是否对长度或者面积过短的地理对象进行标签绘制，即使绘制当前折线或者面对象的标签会导致标签之间的压盖。
	 * 
	 * @param value
	 *            boolean 参数，指示是否对长度或者面积过短的地理对象进行标签绘制。
	 */
	public void setSmallGeometryLabeled(boolean value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setSmallGeometryLabeled(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetSmallGeometryLabeled(this.getHandle(), value);

	}

	/**
	 * 返回一个值，该值指示沿着线对象标签的注记方向。
	 * 
	 * @return AlongLineDirection 返回一个值，该值指示沿着线对象标签的注记方向。
	 */
	public AlongLineDirection getAlongLineDirection() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getAlongLineDirection()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		int alongLineDir = ThemeLabelNative.jni_GetAlongLineDirection(this.getHandle());
		return (AlongLineDirection) InternalEnum.parseUGCValue(AlongLineDirection.class, alongLineDir);
	}

	/**
	 * 设置一个值，该值指示沿着线对象标签的注记方向。
	 * 
	 * @param value
	 *            AlongLineDirection object 参数，沿着线对象标签的注记方向
	 */
	public void setAlongLineDirection(AlongLineDirection value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setAlongLineDirection(AlongLineDirection value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Null is refused before conversion, like the other enum setters in this class.
		if (null == value) {
			String info = InternalResource.loadString("value", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		int nValue = InternalEnum.getUGCValue(value);
		ThemeLabelNative.jni_SetAlongLineDirection(this.getHandle(), nValue);
	}

	/**
	 * 返回一个布尔值，该值指示是否沿着线对象的走向注记线对象标签。
	 * 
	 * @return boolean 沿着线对象的走向注记线对象标签。
	 */
	public boolean isAlongLine() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("isAlongLine()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetIsAlongLine(this.getHandle());

	}

	/**
	 * 设置一个值，该值指示是否沿着线对象的走向注记线对象标签。
	 * 
	 * @param value
	 *            boolean 参数，表示是否沿着线对象的走向注记线对象标签。
	 */
	public void setAlongLine(boolean value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setIsAlongLine(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsAlongLine(this.getHandle(), value);

	}

	/**
	 * 返回一个布尔值，值指示是否在视角改变时保持标签的方向。
	 * 
	 * @return boolean 返回一个布尔值，值指示是否在视角改变时保持标签的方向。
	 */
	public boolean isAngleFixed() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getIsAngleFixed()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetIsAngleFixed(this.getHandle());

	}

	/**
	 * 
	 * 设置一个值，该值指示是否在视角改变时保持标签的方向。
	 * 
	 * @param value
	 *            boolean 参数，是否在视角改变时保持标签的方向。
	 */
	public void setAngleFixed(boolean value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setIsAngleFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsAngleFixed(this.getHandle(), value);

	}

	/**
	 * 
	 * 返回一个值，该值指示是否要求避免标签的压盖。
	 * 
	 * @return boolean 返回一个值，该值指示是否要求避免标签的压盖。
	 */
	public boolean isOverlapAvoided() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getIsOverlapAvoided()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetIsOverlapAvoid(this.getHandle());

	}

	/**
	 * 设置一个值，该值指示是否要求避免标签的压盖。
	 * 
	 * @param value
	 *            boolean 参数，是否要求避免标签的压盖。
	 */
	public void setOverlapAvoided(boolean value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setIsOverlapAvoided(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsOverlapAvoid(this.getHandle(), value);

	}

	/**
	 * 返回一个值，该值指示是否对标签进行重复注记。
	 * 
	 * @return boolean 返回一个值，该值指示是否对标签进行重复注记
	 */
	public boolean isLabelRepeated() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getIsLabelRepeated()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetIsLabelRepeated(this.getHandle());

	}

	/**
	 * 设置一个值，该值指示是否对标签进行重复注记。
	 * 
	 * @param value
	 *            boolean 参数，是否对标签进行重复注记
	 */
	public void setLabelRepeated(boolean value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setIsLabelRepeated(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsLabelRepeated(this.getHandle(), value);

	}

	/**
	 * 返回标签重复注记的间隔，以当前地图单位为单位。
	 * 
	 * @return double 标签重复注记的间隔
	 */
	public double getLabelRepeatInterval() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getLabelRepeatInterval()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetLabelRepeatInterval(this.getHandle());

	}

	/**
	 * 设置标签重复注记的间隔，当前地图单位为单位。
	 * 
	 * @param value
	 *            double 参数，标签重复注记的间隔，
	 */
	public void setLabelRepeatInterval(double value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setLabelRepeatInterval(double value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Zero and negatives are rejected, so an interval of 0.0 cannot be set; any positive
		// double passes, however small.
		if (value <= 0) {
			String info = InternalResource.loadString("value",
					"ThemeLabel_TheArgumentOfLabelRepeatIntervalShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		ThemeLabelNative.jni_SetLabelRepeatInterval(this.getHandle(), value);

	}

	/**
	 * 返回标签在 X 轴方向的偏移量表达式或偏移量值。
	 * 
	 * @return String 标签在 X 轴方向的偏移量表达式或偏移量值。
	 */
	public String getOffsetX() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetOffsetX(this.getHandle());

	}

	/**
	 * 设置标签在 X 轴方向的偏移量表达式或偏移量值
	 * 
	 * @param value
	 *            String 参数，标签在 X 轴方向的偏移量表达式或偏移量值。
	 */
	public void setOffsetX(String value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setOffsetX(String value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// A null offset is stored as an empty string, so the native call always receives a
		// non-null String.
		if (value == null) {
			value = "";
		}
		ThemeLabelNative.jni_SetOffsetX(this.getHandle(), value);

	}

	/**
	 * 返回标签在 Y 轴方向的偏移量表达式或偏移量值。
	 * 
	 * @return String 标签在 Y 轴方向的偏移量表达式或偏移量值。
	 */
	public String getOffsetY() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return ThemeLabelNative.jni_GetOffsetY(this.getHandle());

	}

	/**
	 * 设置标签在 Y 轴方向的偏移量表达式或偏移量值
	 * 
	 * @param value
	 *            String 参数，标签点在 Y 轴方向的偏移量表达式或偏移量值。
	 */
	public void setOffsetY(String value) {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("setOffsetY(String value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Same null handling as setOffsetX.
		if (value == null) {
			value = "";
		}
		ThemeLabelNative.jni_SetOffsetY(this.getHandle(), value);

	}

	/**
	 * 返回标签引导线风格。
	 * 
	 * @return GeoStyle 标签引导线风格。
	 */
	public GeoStyle getLeaderLineStyle() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getLeaderLineStyle()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Same lazy caching as getBackStyle, for the leader line style.
		if (m_leaderLineStyle == null) {
			long linestyle = ThemeLabelNative.jni_GetLeaderLineStyle(this.getHandle());
			if (0 != linestyle) {
				m_leaderLineStyle = InternalGeoStyle.createInstance(linestyle);
			}
		}
		return m_leaderLineStyle;
	}

	/**
	 * 设置标签引导线风格。
	 * 
	 * @param style
	 *            GeoStyle 参数，标签引导线风格。
	 */
	public void setLeaderLineStyle(GeoStyle style) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setLeaderLineStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (style == null) {
			String info = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// Checked in the same order as setBackStyle: null first, then a zero handle, then the
		// clone's handle goes to the native theme.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(style) == 0) {
			String info = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		long lHandle = com.torrerio.data.InternalHandleDisposable.getHandle(((GeoStyle) style.clone()));
		ThemeLabelNative.jni_SetLeaderLineStyle(this.getHandle(), lHandle);
	}

	/**
	 * 返回一个值。该值指示是否显示当前标签专题图的引导线。
	 * 
	 * @return boolean 返回一个值。该值指示是否显示当前标签专题图的引导线。
	 */
	public boolean isLeaderLineDisplayed() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getIsLeaderLineDisplayed()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeLabelNative.jni_GetIsLeaderLineDisplayed(this.getHandle());

	}

	/**
	 * 设置一个值。该值指示是否显示当前标签专题图的引导线。
	 * 
	 * @param value
	 *            boolean 参数，是否显示当前标签专题图的引导线
	 */
	public void setLeaderLineDisplayed(boolean value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setIsLeaderLineDisplayed(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_SetIsLeaderLineDisplayed(this.getHandle(), value);

	}

	/**
	 * 返回标签专题范围表达式。
	 * 
	 * @return String 标签专题范围表达式。
	 */
	public String getRangeExpression() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getRangeExpression()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeLabelNative.jni_GetRangeExpression(this.getHandle());
	}

	/**
	 * 设置标签专题范围表达式。
	 * 
	 * @param value
	 *            String 参数，标签专题范围表达式。
	 */
	public void setRangeExpression(String value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setRangeExpression(String value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// A null expression is sent as an empty string rather than rejected.
		if (value == null) {
			value = "";
		}
		ThemeLabelNative.jni_SetRangeExpression(this.getHandle(), value);
	}

	/**
	 * 返回标签文字的表达式。
	 * 
	 * @return String 标签文字的表达式。
	 */
	public String getLabelExpression() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getLabelExpression()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return ThemeLabelNative.jni_GetLabelExpression(this.getHandle());
	}

	/**
	 * 设置标签文字的表达式。
	 * 
	 * @param value
	 *            String 参数，标签文字的表达式。
	 */
	public void setLabelExpression(String value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setLabelExpression(String value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Same null-to-empty handling as setRangeExpression.
		if (value == null) {
			value = "";
		}
		ThemeLabelNative.jni_SetLabelExpression(this.getHandle(), value);
	}

	/**
	 * 返回文本风格。
	 * 
	 * @return TextStyle 返回文本风格。
	 */
	public TextStyle getUniformStyle() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getUniformStyle()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Same lazy caching as getBackStyle, building a TextStyle wrapper through
		// InternalTextStyle.
		if (m_uniformStyle == null) {
			long linestyle = ThemeLabelNative.jni_GetUniformStyle(this.getHandle());
			if (0 != linestyle) {
				m_uniformStyle = InternalTextStyle.createInstance(linestyle);
			}
		}
		return m_uniformStyle;
	}

	/**
	 * 设置文本风格。
	 * 
	 * @param style
	 *            TextStyle 参数，文本风格。
	 */
	public void setUniformStyle(TextStyle style) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setUniformStyle(TextStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (style == null) {
			String info = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// Checks the handle through InternalHandle rather than InternalHandleDisposable; otherwise
		// follows the same null, disposed, clone order as the GeoStyle setters.
		if (InternalHandle.getHandle(style) == 0) {
			String info = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		long lHandle = InternalHandle.getHandle(((TextStyle) style.clone()));
		ThemeLabelNative.jni_SetUniformStyle(this.getHandle(), lHandle);

	}

	/**
	 * 在标签专题图的最前面增加一个渐变标签项。
	 * 
	 * @param item
	 *            ThemeLabelItem 参数，渐变的标签项。
	 * @return 如果增加成功，返回 true ，否则返回 false 。
	 */
	public boolean addToHead(ThemeLabelItem item) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("addToHead(ThemeLabelItem item)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// The new item must cover a non-empty range; an item from 5 to 5 is rejected as well as a
		// reversed one.
		if (item.getStart() >= item.getEnd()) {
			String info = InternalResource.loadString("item",
					"ThemeLabel_TheEndShouldBeBiggerTheStart", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		int count = this.getCount();
		// When items exist, the new head must end exactly at the first breakpoint, tested with
		// Toolkit.isZero on the difference rather than with ==. With breakpoints 0, 10 and 20, an
		// item from -5 to 0 is accepted and -5 to 1 is rejected; with no items any valid range is
		// accepted.
		if (count > 0) {
			double startValue = ThemeLabelNative.jni_GetValueAt(this.getHandle(), 0);
			if (!Toolkit.isZero(item.getEnd() - startValue)) {
				String info = InternalResource.loadString("item.getEnd()",
						"ThemeLabel_InvalidEndOfItem", "mapping_resources");
				throw new IllegalArgumentException(info);
			}
		}
		// The native call is given the caption, visibility, style handle and bounds of a copy made
		// with the ThemeLabelItem copy constructor, not of the caller's item.
		ThemeLabelItem itemCopy = new ThemeLabelItem(item);

		long styleHandle = InternalHandle.getHandle(itemCopy.getStyle());
		boolean isSuccess = ThemeLabelNative.jni_AddToHead(this.getHandle(), itemCopy.getCaption(),
				itemCopy.isVisible(), styleHandle, itemCopy.getStart(), itemCopy.getEnd());

		// On success a wrapper is inserted at position 0 to match the native order, then
		// refreshLabelItemStyle gives each wrapper the style handle now at its index, because
		// every earlier item has moved up by one.
		if (isSuccess) {
			ThemeLabelItem themeItem = new ThemeLabelItem(this);
			m_labelItems.add(0, themeItem);

			refreshLabelItemStyle();
		}

		return isSuccess;
	}

	/**
	 * 在标签专题图的最后增加一个渐变标签项。
	 * 
	 * @param item
	 *            ThemeLabelItem 参数，渐变的标签项。
	 * @return 如果增加成功，返回 true ，否则返回 false 。
	 */
	public boolean addToTail(ThemeLabelItem item) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("addToTail(ThemeLabelItem item)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		// Same non-empty range rule as addToHead.
		if (item.getStart() >= item.getEnd()) {
			String info = InternalResource.loadString("item",
					"ThemeLabel_TheEndShouldBeBiggerTheStart", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		int count = this.getCount();
		// The tail must start exactly at the last breakpoint, which sits at value index count
		// because N items have N+1 breakpoints. With breakpoints 0, 10 and 20, count is 2, the
		// value at index 2 is 20, and an item from 20 to 30 is accepted.
		if (count > 0) {

			double endValue = ThemeLabelNative.jni_GetValueAt(this.getHandle(), count);
			if (!Toolkit.isZero(item.getStart() - endValue)) {
				String info = InternalResource.loadString("item.getStart()",
						"ThemeLabel_InavlidStartOfItem", "mapping_resources");
				throw new IllegalArgumentException(info);
			}
		}
		ThemeLabelItem itemCopy = new ThemeLabelItem(item);
		long styleHandle = InternalHandle.getHandle(itemCopy.getStyle());
		boolean isSuccess = ThemeLabelNative.jni_AddToTail(this.getHandle(), itemCopy.getCaption(), itemCopy.isVisible(),
				styleHandle, itemCopy.getStart(), itemCopy.getEnd());

		// On success a wrapper is appended to match the native append, and styles are refreshed
		// for all items.
		if (isSuccess) {
			ThemeLabelItem themeItem = new ThemeLabelItem(this);
			m_labelItems.add(themeItem);
			refreshLabelItemStyle();
		}

		return isSuccess;
	}

	/**
	 * 将某一个渐变标签项拆分成两项。
	 * 
	 * @param index
	 *            int 参数，渐变标签项的索引。
	 * @param splitValue
	 *            double 参数，拆分值的大小。
	 * @param style1
	 *            TextStyle object 参数，第一项的风格。
	 * @param caption1
	 *            String 参数，第一项的名称。
	 * @param style2
	 *            TextStyle object 参数，第二项的风格。
	 * @param caption2
	 *            String 参数，第二项的名称。
	 * @return 拆分成功，返回 true ，否则返回 false 。
	 */
	public boolean split(int index, double splitValue, TextStyle style1, String caption1, TextStyle style2,
			String caption2) {
		if (this.getHandle() == 0) {
			String info = InternalResource
					.loadString(
							"split(int index, double splitValue, TextStyle style1, String caption1, TextStyle style2, String caption2)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		int count = this.getCount();
		// Only existing items can be split; with 3 items, indexes 0 to 2 are valid.
		if (index < 0 || index >= count) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}

		if (style1 == null) {
			String info = InternalResource.loadString("style1", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style1) == 0) {
			String info = InternalResource.loadString("style1", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (style2 == null) {
			String info = InternalResource.loadString("style2", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style2) == 0) {
			String info = InternalResource.loadString("style2", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// Item index spans breakpoints index and index+1, and splitValue must lie strictly between
		// them. With breakpoints 0, 10 and 20 and index 1, 15 is accepted while 10 and 20 are
		// rejected.
		double startValue = ThemeLabelNative.jni_GetValueAt(this.getHandle(), index);
		double endValue = ThemeLabelNative.jni_GetValueAt(this.getHandle(), index + 1);
		if (splitValue <= startValue || splitValue >= endValue) {
			String info = InternalResource.loadString("splitValue", "ThemeLabel_InvalidSplitValue",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The native split receives handles of clones of style1 and style2, not of the caller's
		// objects.
		long style1Handle = com.torrerio.data.InternalHandle.getHandle(((TextStyle) style1.clone()));
		long style2Handle = com.torrerio.data.InternalHandle.getHandle(((TextStyle) style2.clone()));

		// Each caption needs at least one non-whitespace character; null, "" and "  " are
		// rejected.
		if (caption1 == null || caption1.trim().length() == 0) {
			String info = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (caption2 == null || caption2.trim().length() == 0) {
			String info = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		boolean isSuccess = ThemeLabelNative.jni_Split(this.getHandle(), index, splitValue, style1Handle, caption1,
				style2Handle, caption2);

		// The native split turns item index into two items, so one new wrapper is inserted right
		// after index; every later wrapper moves up by one, and styles are refreshed for all
		// items.
		if (isSuccess) {
			ThemeLabelItem oldItem = (ThemeLabelItem) m_labelItems.get(index);
			ThemeLabelItem themeItem = new ThemeLabelItem(this);
			m_labelItems.add(index + 1, themeItem);

			refreshLabelItemStyle();
		}
		return isSuccess;

	}

	/**
	 * 将几个渐变标签项合并成一项。
	 * 
	 * @param index
	 *            int 参数，要合并的第一项的索引。
	 * @param count
	 *            int 参数，要合并的项数。
	 * @param style
	 *            TextStyle 参数，合并后新项的风格。
	 * @return 合并成功，返回 true ，否则返回 false 。
	 */
	public boolean merge(int index, int count, TextStyle style, String caption) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("merge(int index, int count, TextStyle style, String caption)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		int curcount = this.getCount();
		// The start of the run must be an existing item.
		if (index < 0 || index >= curcount) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}

		// index + count < index holds only for a negative count or int overflow, and index + count
		// > curcount stops the run from passing the last item. With 4 items and index 1, a count
		// of 3 reaches item 3 and passes, while 4 fails.
		if (index + count < index || index + count > curcount) {
			String info = InternalResource.loadString("count", "ThemeLabel_TheCountIsInvalid",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (caption == null || caption.trim().length() == 0) {
			String info = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		if (style == null) {
			String info = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style) == 0) {
			String info = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// A count of 0 passes the checks above and returns true with no native call and no change
		// to the list.
		if (count == 0) {

			return true;
		}

		long styleHandle = com.torrerio.data.InternalHandle.getHandle(((TextStyle) style.clone()));
		boolean isSuccess = ThemeLabelNative.jni_Merge(this.getHandle(), index, count, styleHandle, caption);

		// The native merge leaves one item at index covering the whole run; its wrapper receives
		// the new end from breakpoint index+1, the caption and a clone of style. With 4 items,
		// index 1 and count 2, items 1 and 2 become one, one wrapper is removed, and 3 items
		// remain.
		if (isSuccess) {
			ThemeLabelItem item = (ThemeLabelItem) m_labelItems.get(index);
			double theEndValue = ThemeLabelNative.jni_GetValueAt(this.getHandle(), index + 1);

			item.setEnd(theEndValue);

			item.setCaption(caption);
			item.setStyle((TextStyle) style.clone());

			// Removing at index+1 each time works because the list shifts left after every
			// removal, so count-1 passes drop exactly the merged-away wrappers.
			int itemCount = count - 1;
			for (int i = 0; i < itemCount; i++) {
				ThemeLabelItem itemToDelete = (ThemeLabelItem) m_labelItems.get(index + 1);
				itemToDelete.clearHandle();
				m_labelItems.remove(index + 1);
			}

			refreshLabelItemStyle();
		}
		return isSuccess;

	}

	/**
	 * 清除所有渐变标签项。
	 * 
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// The native items are cleared first, then each wrapper is detached and the list emptied;
		// the list object itself is kept for later adds.
		ThemeLabelNative.jni_Clear(this.getHandle());
		if (m_labelItems != null) {
			clearLabelItemsList();
		}

	}

	/**
	 * 根据数据集的表达式信息，范围模式信息和范围参数信息返回一个默认的标签专题图。
	 * <p>
	 * 默认的渐变风格为黄-红渐变。
	 * </p>
	 * 
	 * @param dataset
	 *            DatasetVector 参数，当前数据集，即要进行渐变风格设置的地理前景图层数据集。
	 * @param rangeExpression
	 *            String 参数，标签专题图的范围表达式，即对该数据集中哪个字段进行标签注记，不能为空。
	 * @param rangeMode
	 *            RangeMode 参数，标签专题图的范围模式，为空或者参数设置不正确会导致异常。
	 * @param rangeParameter
	 *            double 参数，标签专题图中用来等分的份数或者自定义标签专题图用来等分的单位数。对于等距标签专题图，均匀标签专题图，平方根标签专题图和对数标签专
	 *            题图，这个值为等分的份数；对于自定义标签专题图，这个值为等分的范围，必须为正数。
	 * @return ThemeLabel 返回默认创建的标签专题图。
	 */
	public static ThemeLabel makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode,
			double rangeParameter) {
		// Passes null for both the gradient type and the join items; the full overload replaces
		// them with YELLOWRED and an empty JoinItems.
		return ThemeLabel.makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, null, null);
	}

	/**
	 * 根据数据集的表达式信息，范围模式信息和范围参数信息以及指定的渐变色类型返回一个标签专题图。
	 * 
	 * @param dataset
	 *            DatasetVector 参数，当前数据集，即要进行标签风格设置的地理前景图层数据集。
	 * @param rangeExpression
	 *            String 参数，标签专题图的范围表达式，即对该数据集中哪个字段进行标签注记，不能为空。
	 * @param rangeMode
	 *            RangeMode 参数，标签专题图的范围模式，为空或者参数设置不正确会导致异常。
	 * @param rangeParameter
	 *            double 参数，标签专题图中用来等分的份数或者自定义标签专题图用来等分的单位数。对于等距标签专题图，均匀标签专题图，平方根标签专题图和对数标签专
	 *            题图，这个值为等分的份数；对于自定义标签专题图，这个值为等分的范围，必须为正数。
	 * @param gradientType
	 *            ColorGradientType 参数，指定当前标签专题图中的标签风格的颜色梯度。
	 * @return ThemeLabel 返回一个标签专题图。
	 */
	public static ThemeLabel makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode,
			double rangeParameter, ColorGradientType gradientType) {
		// Passes null join items, which the full overload replaces with an empty JoinItems.
		return ThemeLabel.makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, gradientType, null);
	}

	/**
	 * 根据数据集的表达式信息，范围模式信息，范围参数信息以及指定的渐变色类型和条件表达式集合得到一个标签专题图。
	 * 
	 * @param dataset
	 *            DatasetVector 参数，当前数据集，即要进行标签风格设置的地理前景图层数据集。
	 * @param rangeExpression
	 *            String 参数，标签专题图的范围表达式，即对该数据集中哪个字段进行标签注记，不能为空。
	 * @param rangeMode
	 *            RangeMode 参数，标签专题图的范围模式，为空或者参数设置不正确会导致异常。
	 * @param rangeParameter
	 *            double 参数，标签专题图中用来等分的份数或者自定义标签专题图用来等分的单位数。对于等距标签专题图，均匀标签专题图，平方根标签专题图和对数标签专
	 *            题图，这个值为等分的份数；对于自定义标签专题图，这个值为等分的范围，必须为正数。
	 * @param gradientType
	 *            ColorGradientType 参数，指定当前标签专题图中的标签风格的颜色梯度。
	 * @param joinitems
	 *            JoinItems 参数，连接表的表达式集合
	 * @return ThemeLabel 返回一个标签专题图。
	 */
	public static ThemeLabel makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode,
			double rangeParameter, ColorGradientType gradientType, JoinItems joinitems) {
		// Checks run in this order: dataset handle, range expression, join items, range mode,
		// range parameter; the first failing check decides which message the caller sees.
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String info = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (rangeExpression == null || rangeExpression.trim().length() == 0) {
			String info = InternalResource.loadString("rangeExpression", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// A null joinitems becomes a new empty JoinItems so there is always a handle to check and
		// pass on.
		if (joinitems == null) {
			joinitems = new JoinItems();
		}

		long joinItemsResHandle = InternalHandle.getHandle(joinitems);
		if (joinItemsResHandle == 0) {
			String info = InternalResource.loadString("joinItems", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (rangeMode == null) {
			String info = InternalResource.loadString("rangeMode", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// For these four modes rangeParameter counts ranges and must be at least 1, so 0.5 is
		// rejected and 1.0 is accepted. Other modes apart from CUSTOMINTERVAL are not checked
		// here.
		if (((rangeMode.equals(RangeMode.EQUALINTERVAL)) || (rangeMode.equals(RangeMode.SQUAREROOT))
				|| (rangeMode.equals(RangeMode.LOGARITHM)) || (rangeMode.equals(RangeMode.QUANTILE)))
				&& rangeParameter < 1) {
			String info = InternalResource.loadString("rangeParameter",
					"ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// For CUSTOMINTERVAL only negative values are rejected; 0 passes this check.
		if (rangeMode.equals(RangeMode.CUSTOMINTERVAL)) {
			if (rangeParameter < 0) {
				String info = InternalResource.loadString("rangeParameter",
						"ThemeLabel_TheArgumentOfRangeParameterShouldBePositive",
						"mapping_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// Matches the default used by the two shorter overloads.
		if (gradientType == null) {
			gradientType = ColorGradientType.YELLOWRED;
		}

		// The range mode and gradient type are passed as native integers via
		// InternalEnum.getUGCValue.
		long handle = ThemeLabelNative.jni_MakeDefault(datasetHandle, rangeExpression, joinItemsResHandle,
				InternalEnum.getUGCValue(rangeMode), rangeParameter, InternalEnum.getUGCValue(gradientType));
		// A zero handle means no theme was made, and null is returned rather than an exception, so
		// callers must check the result.
		if (handle == 0) {
			return null;
		} else {
			// The package-private constructor takes ownership of the handle and builds wrappers
			// from the breakpoint count.
			return new ThemeLabel(handle, true);
		}
	}

	/**
	 * 返回指定值落在标签的某一项中的下标。
	 * 
	 * @param value
	 *            double 参数，指定值。
	 * @return int 返回指定值落在标签的某一项中的下标。
	 */
	public int indexOf(double value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("indexOf(double value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Stays -1 when no range contains the value.
		int result = -1;

		// Reads every breakpoint into an array, then scans half-open ranges from breakpoint i up
		// to but excluding breakpoint i+1. With breakpoints 0, 10 and 20, indexOf(0) is 0,
		// indexOf(10) is 1, and indexOf(20) is -1 because the upper end is excluded; values below
		// 0 also give -1.
		int valueCount = ThemeLabelNative.jni_GetValueCount(this.getHandle());
		double[] dReturnValues = new double[valueCount];
		for (int i = 0; i < valueCount; i++) {
			dReturnValues[i] = ThemeLabelNative.jni_GetValueAt(this.getHandle(), i);
		}

		for (int i = 0; i < valueCount - 1; i++) {
			if ((dReturnValues[i] <= value) && (value < dReturnValues[i + 1])) {
				result = i;
				// The first matching range wins.
				break;
			}
		}

		return result;
	}

	/**
	 * 反转地理对象绘制的风格
	 */
	public void reverseStyle() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("reverseStyle()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		ThemeLabelNative.jni_ReverseStyle(this.getHandle());
	}

	/**
	 * 释放该对象所占用的资源。
	 */
	public void dispose() {
		// An instance that does not own its handle throws instead of deleting it.
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(info);
		}
		// For an owned handle the native object is deleted once; a second call sees a zero handle
		// and does nothing.
		if (this.getHandle() != 0) {
			ThemeLabelNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}

	/**
	 * 获取对象的描述信息
	 */
	public String toString() {
		if (0 == this.getHandle()) {
			String info = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// Builds a one-line summary by calling the public getters, so it throws once disposed and
		// can fill the style caches as a side effect; a null style is appended as "null".
		StringBuffer result = new StringBuffer();
		result.append("{AlongLineDirection =");
		result.append(this.getAlongLineDirection().name());
		result.append(",IsSmallGeometryLabeled = ");
		result.append(this.isSmallGeometryLabeled());
		result.append("BackShape = ");
		result.append(this.getBackShape().name());
		result.append(",BackStyle = ");
		result.append(this.getBackStyle());
		result.append(",Count = ");
		result.append(this.getCount());
		result.append(",IsAlongLine = ");
		result.append(this.isAlongLine());
		result.append(",IsAngleFixed = ");
		result.append(this.isAngleFixed());
		result.append(",IsFlowEnabled = ");
		result.append(this.isFlowEnabled());
		result.append(",IsLabelRepeated = ");
		result.append(this.isLabelRepeated());
		result.append(",IsLeaderLineDisplayed = ");
		result.append(this.isLeaderLineDisplayed());
		result.append(",isOverlapAvoided = ");
		result.append(this.isOverlapAvoided());
		result.append(",LabelExpression = ");
		result.append(this.getLabelExpression());
		result.append(",LabelRepeatInterval = ");
		result.append(this.getLabelRepeatInterval());
		result.append(",LeaderLineStyle = ");
		result.append(this.getLeaderLineStyle());
		result.append(",MaxLabelLength = ");
		result.append(this.getMaxLabelLength());
		result.append(",OffsetX = ");
		result.append(this.getOffsetX());
		result.append(",OffsetY = ");
		result.append(this.getOffsetY());
		result.append(",OverLengthMode = ");
		result.append(this.getOverLengthMode().name());
		result.append(",RangeExpression = ");
		result.append(this.getRangeExpression());
		result.append("}\n");
		return result.toString();
	}

	/**
	 * 从 XML 字符串恢复标签专题图。
	 * 
	 * @param xmlString
	 *            String 参数，描述标签专题图的 XML 字符串。
	 * @return boolean
	 */
	public boolean fromXML(String xmlString) {
		// Only after a successful load are the cached style wrappers detached and set to null, so
		// the next getter builds wrappers over the newly loaded native styles; the item list is
		// then rebuilt to the new item count. On failure nothing here changes.
		boolean isSuccess = super.fromXML(xmlString);
		if (isSuccess) {
			if (m_backStyle != null) {
				InternalGeoStyle.clearHandle(m_backStyle);
				m_backStyle = null;
			}
			if (m_leaderLineStyle != null) {
				InternalGeoStyle.clearHandle(m_leaderLineStyle);
				m_leaderLineStyle = null;
			}
			if (m_uniformStyle != null) {
				InternalTextStyle.clearHandle(m_uniformStyle);
				m_uniformStyle = null;
			}
			refreshLabelItemsList();
		}
		return isSuccess;
	}

	/**
	 * Detaches every wrapper that points into the native object, first the items and then the
	 * three style caches, before setting the handle to 0. This does not delete the native object;
	 * dispose does that before calling here.
	 */
	protected void clearHandle() {
		if (m_labelItems != null) {
			clearLabelItemsList();
			// With the list set to null, clear and fromXML skip clearLabelItemsList on it
			// afterwards.
			m_labelItems = null;
		}
		if (m_backStyle != null) {
			InternalGeoStyle.clearHandle(m_backStyle);
			m_backStyle = null;
		}
		if (m_leaderLineStyle != null) {
			InternalGeoStyle.clearHandle(m_leaderLineStyle);
			m_leaderLineStyle = null;
		}
		if (m_uniformStyle != null) {
			InternalTextStyle.clearHandle(m_uniformStyle);
			m_uniformStyle = null;
		}

		this.setHandle(0L);
	}

	/**
	 * Package-private access to the live list, not a copy; the copy constructor reads its size.
	 */
	ArrayList getLabelItemsList() {
		return m_labelItems;
	}

	private void clearLabelItemsList() {
		// Each wrapper's clearHandle runs before the list drops it, so wrappers still held by
		// callers are detached too.
		int count = m_labelItems.size();
		for (int index = 0; index < count; index++) {
			ThemeLabelItem item = (ThemeLabelItem) m_labelItems.get(index);
			item.clearHandle();
		}
		m_labelItems.clear();
	}

	/**
	 * Discards all wrappers and creates new ones, one per item from getCount, bound to this
	 * instance.
	 */
	private void refreshLabelItemsList() {
		if (m_labelItems != null) {
			clearLabelItemsList();
		}
		int count = this.getCount();
		for (int i = 0; i < count; i++) {
			ThemeLabelItem item = new ThemeLabelItem(this);
			m_labelItems.add(item);

		}
	}

	private void refreshLabelItemStyle() {
		// Fetches all item style handles in one native call into an array of getCount entries,
		// then hands handle i to wrapper i through refreshStyle; getItem checks each index against
		// the same count.
		int count = this.getCount();
		long[] styleHandles = new long[count];
		ThemeLabelNative.jni_GetStylesHandle(this.getHandle(), styleHandles);
		for (int index = 0; index < count; index++) {
			ThemeLabelItem item = getItem(index);
			item.refreshStyle(styleHandles[index]);

		}
	}

	private void reset() {

		// Called only from the no-argument constructor, which has already set the handle.
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("reset()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// Puts the native theme back to its starting settings.
		ThemeLabelNative.jni_Reset(this.getHandle());
	}
}
