/*
 * A wrapper over a native handle that holds the display filter of a thematic layer: a mode, a set
 * of IDs and a field name. Each getter and setter first checks that the handle is not 0 and then
 * forwards to a LayerNative call. The mode is stored natively as a boolean and converted to and
 * from FieldValuesDisplayMode. setValues sorts the ID array before storing it. clearHandle
 * detaches the wrapper, and after that every public method throws IllegalStateException.
 */
package com.torrerio.mapping;

import java.util.Arrays;

/**
 * 离散值显示过滤器类，用于确定专题图层中显示和不显示对象的某些字段值。<br>
 * FieldValuesDisplayFilter 类在 Java 中主要作用如下：<br/>
 * <ul>
 * <li>1.为点、线或面等创建图层并显示专题图。<br/>
 * <li>2.事先设定将要显示或不显示的图层对象ID值。<br/>
 * <li>3.通过 FieldValuesDisplayFilter(离散值显示过滤器类)来灵活操作地图上隐藏或
 * 显示的图层对象。<br/>
 * <li>示例代码如下：</li>
 * </ul>
 * <pre><code>
 *  ThemeUniqueRangeItem themeItem = null;
 *FieldValuesDisplayFilter fieldValuesDisplayFilter=null;
 *
 *themeItem=themeRange.getItem(0);
 *themeItem.setAlternateText("1");
 *themeItem.setCaption("0-2");
 *themeItem.setHighestValue("2");
 *themeItem.setLowestValue("0");
 *themeItem.setStyle(new GeoStyle());
 *fieldValuesDisplayFilter=themeItem.getDisableFieldIDs();
 *fieldValuesDisplayFilter.setFieldName("2");
 *themeItem.setDisableFieldIDs(fieldValuesDisplayFilter);
 *
 *themeItem=themeRange.getItem(1);
 *themeItem.setAlternateText("1.5");
 *themeItem.setLowestValue("2");
 *themeItem.setHighestValue("4");
 *
 *themeItem=themeRange.getItem(2);
 *themeItem.setAlternateText("three");
 *themeItem.setLowestValue("4");
 *themeItem.setHighestValue("6");
 *
 *themeItem=themeRange.getItem(3);
 *themeItem.setAlternateText("four");
 *themeItem.setLowestValue("6");
 *themeItem.setHighestValue("8");
 *
 *themeItem=themeRange.getItem(4);
 *themeItem.setAlternateText("five");
 *themeItem.setLowestValue("8");
 *themeItem.setHighestValue("10");
 *
 *themeItem=new ThemeUniqueRangeItem();
 *themeItem.setAlternateText("six");
 *themeItem.setCaption("10~12");
 *themeItem.setHighestValue("12");
 *themeItem.setLowestValue("10");
 *themeItem.setStyle(new GeoStyle());
 *
 *themeRange.add(themeItem);
 *
 *themeRangeLayer =map1.getLayers().add(themeRange, true);
 *themeRangeLayer.setEditable(true);
 *themeRangeLayer.setDisableFieldIDValues(fieldValuesDisplayFilter);
 *map1.setEditLayer(themeRangeLayer);
 *
 *map1.setAction(Action.SELECT);
 *map1.getTrackingLayer().setVisible(true);
 *</code></pre>
**/
public class FieldValuesDisplayFilter{
	
	/**
	 * Native filter handle; 0 means the filter is detached.
	 */
	private long handle;
		
	FieldValuesDisplayFilter(long handle){
		this.handle = handle;
	}
	
	/**
	 * Package-private; after this call every public method fails its handle check.
	 */
	void clearHandle(){		
		handle = 0;		
	}
	
	/**
     * 获取离散值显示过滤器类显示模式
     * @see FieldValuesDisplayMode
     * @return 离散值显示过滤器显示模式。
     */
	public FieldValuesDisplayMode getDisplayMode(){
		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A native true maps to DISABLE and false maps to DISPLAY.
		boolean disabled =LayerNative.jni_GetDisableIDsArrayDefinded(handle);
		return disabled ? FieldValuesDisplayMode.DISABLE : FieldValuesDisplayMode.DISPLAY;
	}
	
	/**
     * 设置离散值显示过滤器类显示模式
     * @see FieldValuesDisplayMode
     * @param displayMode 离散值显示过滤器显示模式
     */
	public void setDisplayMode(FieldValuesDisplayMode displayMode) {
		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only DISABLE gives true; DISPLAY, and likewise null, gives false.
		Boolean disabled = displayMode == FieldValuesDisplayMode.DISABLE;
		LayerNative.jni_SetDisableIDsArrayDefinded(handle, disabled);
	}
	
	/**
     * 获取离散值显示过滤器类离散值数组的特定值
     * <br>
     * @return 离散值显示过滤器离散值
     */
	public long [] getValues(){
		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the ID array as the native side reports it.
		return LayerNative.jni_GetDisableIDsArray(handle);
	}

	/**
     * 设置离散值显示过滤器类离散值数组的特定值
     * <br>
     * @param disableIDs 离散值显示过滤器离散值
     */
	public void setValues(long [] disableIDs) {


		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null array is rejected with NullPointerException, unlike setFieldName, which throws
		// IllegalArgumentException.
		if(disableIDs == null) {
			String message = InternalResource.loadString(
					"disableIDs", "Global_ArgumentNull",
					"mapping_resources");
			throw new NullPointerException(message);
		}
		// Sorts the caller's own array in place, so {7, 2, 5} becomes {2, 5, 7} for the caller too
		// before it is passed on.
		Arrays.sort(disableIDs);
		LayerNative.jni_SetDisableIDsArray(handle, disableIDs );
	}
	
	/**
     * 获取离散值显示过滤器类离散值数组的特定字段名
     * <br>
     * @return 获取离散值显示过滤器类离散值
     */
	public String getFieldName(){
		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerNative.jni_GetDisableFieldName(handle);
	}

	/**
     * 设置离散值显示过滤器类离散值数组的特定字段名
     *
     * @param fieldName 离散值显示过滤器离散值
     */
	public boolean setFieldName(String fieldName){
		if (handle == 0) {
			String message = InternalResource
					.loadString(
							"getExternalInfo()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Rejects null before the native call; an empty name is passed through.
		if (fieldName == null){
			String message = InternalResource.loadString(
					"filedName is null","Global_ArgumentNull","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns whether the native side accepted the field name.
		return LayerNative.jni_SetDisableFieldName(handle, fieldName);
	}
}
