/*
 * Holds chart rendering options in a native object reached through a long handle, with each
 * property read or written by one static ChartSettingNative call. Every public accessor first
 * checks that the handle is nonzero; if it is zero, the accessor throws IllegalStateException with
 * a message loaded from the mapping_resources bundle under the accessor's name. Enum properties
 * cross the boundary as ints, map properties as parallel name and flag arrays, and the selection
 * style as a handle that is wrapped and cached on first read. clearHandle sets the handle to zero,
 * after which every accessor fails that same check.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.Unit;

import java.util.LinkedHashMap;

/**
* <p>海图显示参数类用来设置海图渲染时的一些参数信息。在调用图层集合 LayerChartSets 对海图进行渲染时，会用到海图渲染参数。</p>
* 
*/
public class ChartSetting extends com.torrerio.data.InternalHandle {
	/**
	 * Cached wrapper for the native selection style. It stays null until getSelectionStyle gets a
	 * nonzero handle from native code, and only that method assigns it.
	 */
	private GeoStyle selectionStyle = null;

	/**
	 * 构造函数
	 * @param handle
	 */
	ChartSetting(long handle) {
		super();
		// The instance only stores a handle made elsewhere. Passing zero leaves the object in the
		// same state as after clearHandle, so every accessor throws at once.
		this.setHandle(handle);

	}

	/**
	 * Zeroes the stored handle so later accessor calls fail their disposal check instead of
	 * reaching native code with the old value. It makes no ChartSettingNative call itself.
	 */
	protected void clearHandle() {

		this.setHandle(0);
	}

	/**
	 * <p> 设置对象的显示方式。 </p>
	 * 
	 * @param value DisplayModeChart 对象的显示方式。
	 */
	public void setDisplayModeChart(DisplayModeChart value) {

		// Same guard as in every accessor below. A zero handle means the object was cleared or
		// never set, so the call stops here with IllegalStateException and native code is never
		// reached with a zero handle.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayModeChart()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The enum crosses as the int from value(). A null argument fails with
		// NullPointerException at that call, before the native setter runs.
		ChartSettingNative.jni_SetDisplayModeChart(this.getHandle(),
				value.value());
	}

	/**
	 * <p> 获取对象的显示方式。 </p>
	 * 
	 * @return DisplayModeChart 对象的显示方式。
	 * 
	 */
	public DisplayModeChart getDisplayModeChart() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDisplayModeChart()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns the raw int code of the current mode.
		int value = ChartSettingNative.jni_GetDisplayModeChart(this.getHandle());
		// parseUGCValue maps the int back to the matching DisplayModeChart constant, and the cast
		// narrows its general result to that type.
		return (DisplayModeChart) InternalEnum.parseUGCValue(
				DisplayModeChart.class, value);
	}

	/**
	 * <p> 设置对象的颜色显示模式。 </p>
	 * 
	 * @param value ColourModeChart
	 */
	public void setColourModeChart(ColourModeChart value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setColourModeChart()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same int conversion as setDisplayModeChart, so a null argument also fails with
		// NullPointerException before native code runs.
		ChartSettingNative.jni_SetColourModeChart(this.getHandle(),
				value.value());
	}

	/**
	 * <p> 获取对象的颜色显示模式。 </p>
	 * 
	 * @return ColourModeChart 对象的颜色显示模式。
	 * 
	 */
	public ColourModeChart getColourModeChart() {

		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getColourModeChart()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		int value = ChartSettingNative
				.jni_GetColourModeChart(this.getHandle());
		// Converted back from the native int the same way as getDisplayModeChart.
		return (ColourModeChart) InternalEnum.parseUGCValue(
				ColourModeChart.class, value);
	}

	/**
	 * <p> 设置海图的显示类别。 </p>
	 * 
	 * @param value String 海图的显示类别。
	 * 
	 */
	public void setDisplayTypeName(String value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayTypeName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The string is passed to native code as given; no null or empty check is made on this
		// side.
		ChartSettingNative
				.jni_SetDisplayTypeName(this.getHandle(), value);
	}

	/**
	 * <p> 获取海图的显示类别。 </p>
	 * 
	 * @return 海图的显示类别。
	 * 
	 */
	public String getDisplayTypeName() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDisplayTypeName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Returns whatever string native code hands back for the current handle.
		return ChartSettingNative
				.jni_GetDisplayTypeName(this.getHandle());
	}

	/**
	 * <p> 设置显示文本的字体。 </p>
	 * 
	 * @param value String 要显示文本的字体。
	 * 
	 */
	public void setFontName(String value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFontName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Like setDisplayTypeName, the font name goes through unchecked.
		ChartSettingNative
				.jni_SetFontName(this.getHandle(), value);
	}

	/**
	 * <p> 获取要显示文本的字体。 </p>
	 * 
	 * @return 要显示文本的字体。
	 * 
	 */
	public String getFontName() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFontName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_GetFontName(this.getHandle());
	}

	/**
	 * <p> 设置要显示文本的字体大小。 </p>
	 * 
	 * @param value double 要显示文本的字体大小。
	 */
	public void setFontSize(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFontSize()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// No range check is made here: any double, including zero or a negative size, reaches
		// native code unchanged.
		ChartSettingNative.jni_SetFontSize(this.getHandle(), value);
	}

	/**
	 * <p> 获取要显示文本的字体大小。 </p>
	 * 
	 * @return 要显示文本的字体大小。
	 * 
	 */
	public double getFontSize() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFontSize()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_GetFontSize(this.getHandle());
	}

	/**
	 * <p> 设置海图符号贴图是否为简化模式。 </p>
	 * 
	 * @param value boolean 海图符号贴图是否为简化模式。
	 * 
	 */
	public void setSimplifiedMarker(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSimplifiedMarker()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Boolean flags in this class pass straight through to native code with no conversion;
		// only the disposal check runs first.
		ChartSettingNative.jni_SetSimplifiedMarker(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取海图符号贴图是否为简化模式。 </p>
	 * 
	 * @return boolean 海图符号贴图是否为简化模式。
	 * 
	 */
	public boolean isSimplifiedMarker() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isSimplifiedMarker()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Reads back the flag stored by setSimplifiedMarker on the same native object.
		return ChartSettingNative
				.jni_IsSimplifiedMarker(this.getHandle());
	}

	/**
	 * <p> 设置面状符号边缘是否参与符号化。 </p>
	 * 
	 * @param value boolean 面状符号边缘是否参与符号化。
	 * 
	 */
	public void setSymbolizedAreaBoundary(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSymbolizedAreaBoundary()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The flag is stored on the native object; nothing is kept in a Java field.
		ChartSettingNative.jni_SetSymbolizedAreaBoundary(
				this.getHandle(), value);
	}

	/**
	 * <p> 获取面状符号边缘是否参与符号化。 </p>
	 * 
	 * @return boolean 面状符号边缘是否参与符号化。
	 * 
	 */
	public boolean isSymbolizedAreaBoundary() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isSymbolizedAreaBoundary()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsSymbolizedAreaBoundary(this.getHandle());
	}

	/**
	 * <p> 是否显示海图文本信息。 </p>
	 * 
	 * @param value boolean 是否显示海图文本信息。
	 * 
	 */
	public void setDisplayTextMessage(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayTextMessage()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Stored natively like the other display flags.
		ChartSettingNative.jni_SetDisplayTextMessage(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取是否显示海图文本信息。 </p>
	 * 
	 * @return boolean 是否显示海图文本信息。
	 * 
	 */
	public boolean isDisplayTextMessage() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isDisplayTextMessage()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsDisplayTextMessage(this.getHandle());
	}

	/**
	 * <p> 水深点是否参与渲染。 </p>
	 * 
	 * @param value boolean 水深点是否参与渲染。
	 * 
	 */
	public void setDisplaySounding(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplaySounding()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		ChartSettingNative.jni_SetDisplaySounding(this.getHandle(),
				value);
	}

	/**
	 * Reads back the flag stored by setDisplaySounding; it has the same disposal check as the
	 * other getters.
	 */
	public boolean isDisplaySounding() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isDisplaySounding()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsDisplaySounding(this.getHandle());
	}

	/**
	 * <p> 是否使能地图的最小可见比例尺。 </p>
	 * 
	 * @param value 是否使能地图的最小可见比例尺。
	 * 
	 */
	public void setMinVisibleScaleEnabled(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMinVisibleScaleEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Only the enabled flag is set here; this class has no accessor for the scale value
		// itself.
		ChartSettingNative.jni_SetMinVisibleScaleEnabled(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取是否使能地图的最小可见比例尺。 </p>
	 * 
	 * @return boolean 是否使能地图的最小可见比例尺。
	 */
	public boolean isMinVisibleScaleEnabled() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isMinVisibleScaleEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsMinVisibleScaleEnabled(this.getHandle());
	}

	/**
	 * <p> 设置是否本地化显示文本信息。 </p>
	 * 
	 * @param value boolean 是否本地化显示文本信息。
	 */
	public void setLocalizationDisplayText(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLocalizationDisplayText()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Native setter for the localized-text flag; no other property is touched.
		ChartSettingNative.jni_SetLocalizationDisplayText(
				this.getHandle(), value);
	}

	/**
	 * <p> 获取是否本地化显示文本信息。 </p>
	 * 
	 * @return boolean 是否本地化显示文本信息。
	 */
	public boolean isLocalizationDisplayText() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isLocalizationDisplayText()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsLocalizationDisplayText(this.getHandle());
	}

	/**
	 * <p>判断对象渲染时是否加载全局元信息对象。true表示要加载，false表示只加载渲染需要的对象。 <p/>
	 */
	public boolean isDisplayMetaObject() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"IsDisplayMetaObject()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The message key here uses the capitalised method name, but the guard behaves the same as
		// the others.
		return ChartSettingNative.jni_IsDisplayMetaObject(this.getHandle());
	}

	/**
	 * <p> 设置渲染时是否加载全局元信息对象。true表示要加载，false表示只加载渲染需要的对象。 <p/>
	 */
	public void setDisplayMetaObject(boolean displayMetaObject) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetDisplayMetaObject()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The argument goes to native code as is; there is no cached copy to keep in step.
		ChartSettingNative.jni_SetDisplayMetaObject(this.getHandle(),
				displayMetaObject);
	}

	/**
	 * <p> 判断对象渲染时是否显示Cell名称，true表示要显示，false表示不显示。 <p/>
	 */
	public boolean isDisplayCellName() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"IsDisplayCellName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the cell-name flag from the native object each time; no value is cached in Java.
		return ChartSettingNative.jni_IsDisplayCellName(this.getHandle());
	}

	/**
	 * <p> 设置渲染时是否显示Cell名称。true表示要显示，false表示不显示。 <p/>
	 */
	public void setDisplayCellName(boolean displayCellName) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetDisplayCellName()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Stored natively; isDisplayCellName reads it back from there.
		ChartSettingNative.jni_SetDisplayCellName(this.getHandle(),
				displayCellName);
	}

	/**
	 * <p> 设置是否显示安全等深线标注。 </p>
	 * 
	 * @param value boolean 是否显示安全等深线标注。
	 * 
	 */
	public void setDisplaySafetyContourLabel(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplaySafetyContourLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Only the label flag is set; the contour depth itself comes from setSafetyContour.
		ChartSettingNative.jni_SetDisplaySafetyContourLabel(
				this.getHandle(), value);
	}

	/**
	 * <p> 获取是否显示安全等深线标注。 </p>
	 * 
	 * @return boolean 是否显示安全等深线标注。
	 * 
	 */
	public boolean isDisplaySafetyContourLabel() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isDisplaySafetyContourLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_IsDisplaySafetyContourLabel(this.getHandle());
	}

	/**
	 * <p> 设置安全等深线深度值。 </p>
	 * 
	 * @param value double 安全等深线深度值。
	 * 
	 */
	public void setSafetyContour(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSafetyContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// No order between shallow, safety and deep contour values is enforced on this side. Each
		// setter sends its own value on its own, so a shallow value larger than the deep one is
		// passed through unchanged.
		ChartSettingNative.jni_SetSafetyContour(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取安全等深线深度值。 </p>
	 * 
	 * @return 安全等深线深度值。
	 * 
	 */
	public double getSafetyContour() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSafetyContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Returns the native value as a plain double, with no unit conversion here.
		return ChartSettingNative
				.jni_GetSafetyContour(this.getHandle());
	}

	/**
	 * <p> 设置浅水等深线深度值。 </p>
	 * 
	 * @param value double 浅水等深线深度值。
	 * 
	 */
	public void setShallowContour(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setShallowContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Independent of setSafetyContour and setDeepContour; none of the three reads the others
		// before storing.
		ChartSettingNative.jni_SetShallowContour(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取浅水等深线深度值。 </p>
	 * 
	 * @return 浅水等深线深度值。
	 * 
	 */
	public double getShallowContour() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getShallowContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_GetShallowContour(this.getHandle());
	}

	/**
	 * <p> 设置深水等深线深度值。 </p>
	 * 
	 * @param value double 深水等深线深度值。
	 * 
	 */
	public void setDeepContour(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDeepContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Any double is accepted here, like the other contour setters.
		ChartSettingNative.jni_SetDeepContour(this.getHandle(), value);
	}

	/**
	 * <p> 获取深水等深线深度值。 </p>
	 * 
	 * @return 深水等深线深度值。
	 * 
	 */
	public double getDeepContour() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDeepContour()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ChartSettingNative
				.jni_GetDeepContour(this.getHandle());
	}

	/**
	 * <p> 设置安全水深值，等深线数据集表示的深度值小于此值时，将以深色显示。 </p>
	 * 
	 * @param value double 安全水深值。
	 * 
	 */
	public void setSafetyDepth(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetSafetyDepth()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// This is a native value separate from the safety contour set by setSafetyContour; neither
		// setter reads or changes the other in this code.
		ChartSettingNative.jni_SetSafetyDepth(this.getHandle(), value);
	}

	/**
	 * <p> 获取安全水深值，等深线数据集表示的深度值小于此值时，将以深色显示。 </p>
	 * 
	 * @return 安全水深值
	 * 
	 */
	public double getSafetyDepth() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"GetSafetyDepth()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Read straight from native code each call.
		return ChartSettingNative.jni_GetSafetyDepth(this.getHandle());
	}

	/**
	 * <p> 设置是否显示普通等深线标注。 </p>
	 * 
	 * @param value boolean 是否显示普通等深线标注。
	 * 
	 */
	public void setDisplayOtherContourLabel(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetDisplayOtherContourLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only the ordinary contour label flag; the safety contour label has its own pair of
		// accessors.
		ChartSettingNative.jni_SetDisplayOtherContourLabel(
				this.getHandle(), value);
	}

	/**
	 * <p> 获取是否显示普通等深线标注。 </p>
	 * 
	 * @return boolean 是否显示普通等深线标注。
	 * 
	 */
	public boolean isDisplayOtherContourLabel() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"IsDisplayOtherContourLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ChartSettingNative
				.jni_IsDisplayOtherContourLabel(this.getHandle());
	}

	/**
	 * <p> 设置是否显示两种灰度，至于两种什么颜色，还要看具体海图的定义。 </p>
	 * 
	 * @param value boolean 是否显示两种灰度。
	 * 
	 */
	public void setDisplayTwoShades(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetDisplayTwoShades()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The boolean goes straight to native code.
		ChartSettingNative.jni_SetDisplayTwoShades(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取是否显示两种灰度，至于两种什么颜色，还要看具体海图的定义。 </p>
	 * 
	 * @return boolean 是否显示两种灰度。
	 */
	public boolean isDisplayTwoShades() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"IsDisplayTwoShades()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ChartSettingNative
				.jni_IsDisplayTwoShades(this.getHandle());
	}

	/**
	 * <p> 设置海图渲染时的水深点单位 </p>
	 * 
	 * @param value Unit 海图的水深单位
	 */
	public void setDepthUnit(Unit value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDepthUnit(Unit value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalArgumentException before getUGCValue sees it. The disposal
		// check above uses IllegalStateException, so the exception type tells which precondition
		// failed.
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// getUGCValue gives the int code that native code stores for this unit; getDepthUnit
		// reverses it with parseUGCValue.
		int value2 = InternalEnum.getUGCValue(value);
		ChartSettingNative.jni_SetDepthUnit(this.getHandle(), value2);
	}

	/**
	 * <p> 获取海图渲染时的水深点单位 </p>
	 * 
	 * @return Unit
	 */
	public Unit getDepthUnit() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDepthUnit()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int value = ChartSettingNative
				.jni_GetDepthUnit(this.getHandle());
		// The native int is turned back into a Unit constant, mirroring the conversion in
		// setDepthUnit.
		return (Unit) InternalEnum.parseUGCValue(Unit.class, value);
	}

	/**
	 * <p> 设置是否启用文本裁剪区域的设置 </p>
	 * 
	 * @param value boolean
	 */
	public void setTextClipRegionEnabled(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setTextClipRegionEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Toggles the text clip region on the native side; no region is passed here.
		ChartSettingNative.jni_SetTextClipRegionEnabled(this.getHandle(),
				value);
	}

	/**
	 * <p> 获取是否启用文本裁剪区域的设置 </p>
	 * 
	 * @return boolean
	 */
	public boolean isTextClipRegionEnabled() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isTextClipRegionEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ChartSettingNative.jni_IsTextClipRegionEnabled(this
				.getHandle());
	}

	/**
	 * <p> 设置显示数据中的哪些要素 </p>
	 * 
	 * @param value Map<String, Boolean>
	 */
	public void setDisplayableFeature(java.util.Map<String, Boolean> value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayFeature(HashMap<String, Boolean> value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null map is rejected here. An empty map passes and sends two zero-length arrays.
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The keys are copied into two parallel arrays so that names[i] and flags[i] always describe
		// the same feature. The arrays follow the map's own iteration order.
		Object[] objs = value.keySet().toArray();
		// The keys are taken once as an array, so count fits both parallel arrays even though the
		// map is read again for each key below.
		int count = objs.length;
		boolean[] flags = new boolean[count];
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			// Each key is cast to String. A map filled through raw types with a key of another
			// type fails here with ClassCastException.
			String name = (String)objs[i];
			names[i] = name;
			// value.get unboxes the Boolean into the primitive array, so a key mapped to null
			// throws NullPointerException before anything reaches native code. For example, a map
			// holding A to true and B to false gives names [A, B] and flags [true, false] in
			// iteration order.
			flags[i] = value.get(name);
		}
		// Both arrays go in one call, paired by index.
		ChartSettingNative.jni_SetDisplayableFeature(this.getHandle(), names,
				flags);
	}

	/**
	 * <p> 获取显示数据中的哪些要素
	 * </p>
	 * 
	 * @return Map<String, Boolean>
	 */
	public java.util.Map<String, Boolean> getDisplayableFeature() {

		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getDisplayFeature()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The count is fetched first so the arrays can be sized for the fill call below. The two
		// native calls are separate, so the count must still hold when the fill runs.
		int count = ChartSettingNative
				.jni_GetDisplayableFeatureCount(this.getHandle());

		// LinkedHashMap keeps the order in which native code filled the arrays. If two entries
		// share a name, put keeps the later flag at the first entry's position.
		java.util.Map map = new LinkedHashMap();

		String[] names = new String[count];
		boolean[] flags = new boolean[count];
		// Native code writes into the arrays allocated here rather than returning new ones, which
		// is why they are sized from the count above.
		ChartSettingNative.jni_GetDisplayableFeature(this.getHandle(), names,
				flags);
		// With a count of zero the loop does nothing and an empty map is returned.
		for (int i = 0; i < count; i++) {
			map.put(names[i], flags[i]);
		}
		return map;
	}

	/**
	 * <p> 设置哪些要素可被选中 </p>
	 * 
	 * @param value Map<String, Boolean>
	 */
	public void setSelectableFeature(java.util.Map<String, Boolean> value) {

		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setSelectableFeature(HashMap<String, Boolean> value)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same flattening as setDisplayableFeature: one snapshot of the keys, a String cast per
		// key, and unboxing that throws on a null flag.
		Object[] objs = value.keySet().toArray();
		int count = objs.length;
		boolean[] flags = new boolean[count];
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			String name = (String)objs[i];
			names[i] = name;
			flags[i] = value.get(name);
		}
		ChartSettingNative.jni_SetSelectableFeature(this.getHandle(), names,
				flags);
	}

	/**
	 * <p> 获取哪些要素可被选中
	 * </p>
	 * 
	 * @return Map<String, Boolean>
	 */
	public java.util.Map<String, Boolean> getSelectableFeature() {

		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getSelectableFeature()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Same count-then-fill sequence as getDisplayableFeature, run against the
		// selectable-feature list instead.
		int count = ChartSettingNative
				.jni_GetSelectableFeatureCount(this.getHandle());

		java.util.Map map = new LinkedHashMap();

		String[] names = new String[count];
		boolean[] flags = new boolean[count];
		ChartSettingNative.jni_GetSelectableFeature(this.getHandle(), names,
				flags);
		for (int i = 0; i < count; i++) {
			map.put(names[i], flags[i]);
		}
		return map;
	}

	/**
	 * <p> 获取选中时的风格 </p>
	 * 
	 * @return GeoStyle
	 * @see GeoStyle
	 */
	public GeoStyle getSelectionStyle() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSelectionStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The native style is wrapped only on the first successful call. Later calls return the
		// same wrapper object without asking native code again.
		if (selectionStyle == null) {
			long ret = ChartSettingNative
					.jni_GetSelectionStyle(this.getHandle());
			// A zero handle means native code gave no style. The field stays null, null is
			// returned, and the next call asks again.
			if (ret != 0) {
				selectionStyle = InternalGeoStyle.createInstance(ret);
			}
		}
		return selectionStyle;
	}

	/**
	 * <p> 设置选中时的风格 </p>
	 * 
	 * @param value GeoStyle
	 * @see GeoStyle
	 */
	public void setSelectionStyle(GeoStyle value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSelectionStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Two argument checks run in order: null first, then a style whose own handle is zero.
		// Both throw IllegalArgumentException, while a cleared ChartSetting throws
		// IllegalStateException above.
		if (value == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the style's handle is sent to native code; this method does not assign the
		// selectionStyle field.
		long handle = com.torrerio.data.InternalHandle.getHandle(value);
		if (handle == 0) {
			String message = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		ChartSettingNative.jni_SetSelectionStyle(this.getHandle(), handle);
		// Placed after the native call, so value stays referenced from Java until its handle has
		// been handed over.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * <p> 获取是否可以显示一些比例尺很小的不精细的对象 </p>
	 * 
	 * @return  是否可以显示一些比例尺很小的不精细的对象
	 * 
	 */
	public boolean isDisplayLowAccurateMarker() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isDisplayLowAccurateMarker()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the low-accuracy marker flag from native code each time.
		return ChartSettingNative.jni_IsDisplayLowAccurateMarker(this
				.getHandle());
	}

	/**
	 * <p> 设置是否可以显示一些比例尺很小的不精细的对象 </p>
	 * 
	 * @param value boolean 是否可以显示一些比例尺很小的不精细的对象
	 * 
	 */
	public void setDisplayLowAccurateMarker(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setDisplayLowAccurateMarker(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Stored on the native object; isDisplayLowAccurateMarker reads it back from there.
		ChartSettingNative.jni_SetDisplayLowAccurateMarker(this
				.getHandle(), value);
	}

	/**
	 * <p> 获取是否可以显示的缩放倍数。</p>
	 * 
	 * @return  是否可以显示的缩放倍数
	 * 
	 */
	public double getDisplayScaleFactor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDisplayScaleFactor()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Returns the stored factor with no check or conversion.
		return ChartSettingNative.jni_GetDisplayScaleFactor(this
				.getHandle());
	}
	/**
	 * <p> 设置是否可以显示的缩放倍数，不能为负数。 </p>
	 * 
	 * @param value double 是否可以显示的缩放倍数
	 * 
	 */
	public void setDisplayScaleFactor(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayScaleFactor(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only negative values are refused, through IllegalStateException. For example, -0.5
		// throws here and 0 passes. NaN also passes, since NaN < 0 is false.
		if(value < 0){
			String message = InternalResource.loadString("value",
					"Global_ArgumentShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reached only with a value that is zero, positive or NaN.
		ChartSettingNative.jni_SetDisplayScaleFactor(this.getHandle(), value);
	}

	/**
	 * <p> 获取是否显示海图边框信息。 </p>
	 * 
	 * @return boolean 是否显示海图边框信息。
	 * 
	 */
	public boolean isDisplayBorder() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isDisplayBorder()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Reads the border flag straight from native code.
		return ChartSettingNative
				.jni_IsDisplayBorder(this.getHandle());
	}
	
	/**
	 * <p> 设置是否显示海图边框信息。 </p>
	 * 
	 * @param value boolean 是否显示海图边框信息。
	 * 
	 */
	public void setDisplayBorder(boolean value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDisplayBorder(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Stored natively like the other flags, with only the disposal check run first.
		ChartSettingNative.jni_SetDisplayBorder(this.getHandle(),
				value);
	}
}
