/*
 * Holds the static native entry points behind LayerChart; each takes the chart layer's native
 * handle first, and the private constructor blocks instantiation.
 */
package com.torrerio.mapping;

/**	 
 * 表达式专题图图层Native方法。
 */
class LayerChartNative
{
	private LayerChartNative(){}

	/**
	 * Fills both caller-allocated arrays in place; LayerChart sizes them with
	 * jni_GetSubLayersCount, so index i pairs a sub-layer with its dataset.
	 */
	public static native void jni_GetSubLayersAndDatasets(long layerChart, long[] subLayers, long[] datasets);

	public static native int jni_GetSubLayersCount(long layerChart);
	
	public static native long[] jni_GetSelectionInfosBySelectionHandle(long selection);

	public static native void jni_ClearSelections(long layerChart);

	public static native boolean jni_HitTestExtend(long layerChart,double x, double y, double tolerance);

	public static native void jni_HighlightObject(long layerChart, long layerIndex, int selectionIndex,boolean isClear);

	public static native boolean jni_DeleteSubLayer(long layerChart, long dataset);

    /**
     * 设置图层属性修改标志
     */
    public static native void jni_SetEditAttributeCompleted(long layerChart, boolean value);

    /**
     * 获取文本裁剪区域
     */
    public static native long jni_GetTextClipRegion(long layerChart);

    /**
     * 设置文本裁剪面区域
     */
    public static native void jni_SetTextClipRegion(long layerChart, long regionHandle);
    
    public static native long jni_GetDatasetGroup(long layerChart);

}
