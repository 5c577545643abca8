/*
 * Wraps a native tracking-layer handle. It exposes the feature count, visibility and symbol
 * scaling, plus an indexed list of geometries that each carry a text tag. Instances come only from
 * createInstance, whose private constructor stores the handle and then resets the native layer.
 * Every public method first rejects a handle of 0 with IllegalStateException, then validates its
 * arguments, then forwards to the matching TrackingLayerNative call. After clearHandle sets the
 * handle to 0, every public call fails.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

/**
 * <p>
 * 跟踪图层类。 
 * </p>
 * <p>
 * 跟踪图层是显示在其他图层之上的一种临时图层，可以在其上绘制几何对象。
 * 跟踪图层的属性包括图层上的要素数目、是否可见、符号大小是否随着地图的缩放而缩放，以及跟踪图层的符号缩放比例。
 * </p>
 */
public class TrackingLayer extends InternalHandle {
	/**
	 * <p>
	 * TrackingLayer 类的构造函数。
	 * </p>
	 * @param handle 传入的指针。
	 */
	private TrackingLayer(long handle) {
		super();
		// The handle must be stored before reset(), which reads it through getHandle() and passes
		// it to jni_Reset.
		setHandle(handle);
		reset();
	}

	/**
	 * <p>
	 * 获取跟踪图层中要素的数目。 
	 * </p>
	 * @return 跟踪图层中要素的数目。
	 */
	public int getCount() {
		// The index checks below also call this, so each of them makes one extra native call.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return TrackingLayerNative.jni_GetCount(getHandle());
	}
	
	/**
	 * <p>
	 * 返回跟踪图层的可见性。 
	 * </p>
	 * <p>
	 * 如果为 true，则该跟踪图层可见；否则不可见。
	 * </p>
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return TrackingLayerNative.jni_GetIsVisible(getHandle());
	}
	
	/**
	 * <p>
	 * 设置跟踪图层的可见性。 
	 * </p>
	 * @param value 跟踪图层是否可见。
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		TrackingLayerNative.jni_SetIsVisible(getHandle(), value);
	}


	/**
	 * <p>
	 * 返回跟踪图层的符号是否随着地图的缩放而自动缩放。 
	 * </p>
	 * <p>
	 * 如果为true，则该跟踪图层的符号随着地图的缩放而随着自动缩放；否则不缩放。
	 * </p>
	 */
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsSymbolScalable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return TrackingLayerNative.jni_GetIsSymbolScalable(getHandle());
	}
	
	/**
	 * <p>
	 * 设置跟踪图层的符号是否随着地图的缩放而自动缩放。
	 * </p>
	 * @param value 符号是否随地图缩放。
	 */
	public void setSymbolScalable(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsSymbolScalable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		TrackingLayerNative.jni_SetIsSymbolScalable(getHandle(), value);
	}


	/**
	 * <p>
	 * 返回跟踪图层的符号缩放比例。 
	 * </p>
	 */
	public double getSymbolScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return TrackingLayerNative.jni_GetSymbolScale(getHandle());
	}
	
	/**
	 * <p>
	 * 设置跟踪图层的符号缩放比例。
	 * </p>
	 * @param value 符号缩放比例，不能为负数。
	 */
	public void setSymbolScale(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted and only negative scales are refused: -0.5 throws, while 0.0 is passed
		// through.
		if (value < 0)
		{
			String message = InternalResource.loadString("value", "TrackingLayer_SymbolScaleShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		TrackingLayerNative.jni_SetSymbolScale(getHandle(), value);
	}


	/**
	 * <p>
	 * 在跟踪图层中增加要素。 
	 * </p>
	 * @param geometry 要在跟踪图层中增加的几何对象。
	 * @param tag 用于显示在跟踪图层的文本标签。
	 * @return 在跟踪图层中记录要素的序号。
	 */
	public int add(Geometry geometry, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Geometry geometry, String tag)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// A null geometry and a geometry whose handle is already 0 are both rejected before
		// anything reaches native code.
		if(geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		long hGeometry = InternalHandle.getHandle(geometry);
		if (hGeometry == 0) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		// A null tag is stored as an empty string, the same rule setTag applies.
		if (tag == null) {
			tag = "";
		}
		
		// The native index of the new feature is returned unchanged.
		return TrackingLayerNative.jni_Add(getHandle(), hGeometry, tag);
	}
	
	
	/**
	 * <p>
	 * 删除指定序号的要素。 
	 * </p>
	 * @param index 要素的序号。
	 * @return 如果删除成功则为 true，否则为 false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to count-1. With 3 features, 2 is accepted, while 3 and -1
		// throw IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return TrackingLayerNative.jni_Delete(getHandle(), index);
	}
	
	
	/**
	 * <p>
	 * 返回跟踪图层中指定的要素。 
	 * </p>
	 * @param index 要返回的要素的序号。
	 * @return 序号指定的要素。
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		Geometry geometry = null;
		// A native result of 0 yields null. Otherwise each call builds a new wrapper and marks it
		// disposable, unlike the styles ThemeUniqueItem keeps.
		long hGeometry = TrackingLayerNative.jni_Get(getHandle(), index);
		if (hGeometry != 0) {
			geometry = InternalGeometry.createInstance(hGeometry);
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return geometry;
	}
	
	
	/**
	 * <p>
	 * 设置跟踪图层中指定序号的要素。 
	 * </p>
	 * @param index 要设置的位置。
	 * @param geometry 要设置的要素。
	 * @return 当设置参数正确时，返回值为true，否则为false。
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("set(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		if(geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		long hGeometry = InternalHandle.getHandle(geometry);
		if (hGeometry == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		// The geometry's handle is passed, and the native boolean result is returned unchanged.
		return TrackingLayerNative.jni_Set(getHandle(), index, hGeometry);
	}


	/**
	 * <p>
	 * 返回跟踪图层中指定序号的要素对应的标签。
	 * </p>
	 * @param index 跟踪图层中要素的序号。
	 * @return 跟踪图层中指定要素对应的标签。
	 */
	public String getTag(int index) {				
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTag(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return TrackingLayerNative.jni_GetTag(getHandle(), index);
	}


	/**
	 * <p>
	 * 设置跟踪图层中指定序号的要素对应的标签。
	 * </p>
	 * @param index 跟踪图层中要素对应的序号。
	 * @param tag 跟踪图层中要素对应的标签。
	 * @return 如果设置成功，则为 true，否则为 false。
	 */
	public boolean setTag(int index, String tag) {		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTag(int index, String tag)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (tag == null) {
			tag = "";
		}
		return TrackingLayerNative.jni_SetTag(getHandle(), index, tag);
	}


	/**
	 * <p>
	 * 清空跟踪图层中的所有要素。
	 * </p>
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		TrackingLayerNative.jni_Clear(getHandle());
	}


	/**
	 * <p>
	 * 测试给定的点是否在跟踪图层中的要素上，如果在，则返回要素的序号。
	 * </p>
	 * @param point 测试的点。
	 * @param tolerance 容限，不能为负数。
	 * @return 被命中的要素的序号。
	 */
	public int hitTest(Point2D point, double tolerance) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hitTest(Point2D point, double tolerance)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A tolerance of 0 is allowed. The point's coordinates are read with getX and getY and
		// passed as separate doubles.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "TrackingLayer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		return TrackingLayerNative.jni_HitTest(getHandle(), point.getX(), point.getY(),  tolerance);
	}

	/**
	 * The only way to obtain an instance, because the constructor is private; each call builds a
	 * new wrapper and resets the native layer.
	 */
	protected static TrackingLayer createInstance(long handle) {
		TrackingLayer trackingLayer = new TrackingLayer(handle);
		return trackingLayer;
	}

	@Override
	protected void clearHandle() {
		// Only the stored handle is set to 0, after which every public method throws
		// IllegalStateException.
		setHandle(0);
	}
	
	/**
	 * Private, and called only from the constructor.
	 */
	private void reset() {
		TrackingLayerNative.jni_Reset(getHandle());
	}
}
