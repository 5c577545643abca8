/*
 * Wraps a native compound curve and keeps a Java list of wrappers for its sub-curves. Most methods
 * check that the handle is non-zero and then forward to GeoCompoundCurveNative. addCurve stores a
 * clone of its input only after the native add succeeds. loadCurves, which the handle and copy
 * constructors run, rebuilds the list from the native sub-geometry handles. clearHandle, reached
 * from dispose and setEmpty, zeros every curve wrapper and empties the list, while convertToLine
 * returns a separate GeoLine marked disposable.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * <b>描述</b>
 * <p>
 * COM组合曲线（CompoundCurve）
 * <p>
 * 组合曲线则由两段或两段以上的弧段组成，后一段弧段的起点是前一段弧段的终点。简单组合曲线的首尾点重合。
 * 
 */
public class GeoCompoundCurve extends Geometry {
	
	/**
	 * Sub-curve wrappers in native order; this stays null when the handle constructor is given 0.
	 */
	private ArrayList<Geometry> curves;

	/**
	 * 无参构造函数
	 * 
	 */
	public GeoCompoundCurve() {
		setHandle(GeoCompoundCurveNative.jni_New(), true);
		curves = new ArrayList<Geometry>();
	}

	GeoCompoundCurve(long handle) {
		// A zero handle leaves the handle unset and curves null, which is why clearHandle checks
		// curves for null.
		if (0 != handle) {
			setHandle(handle, false);
			curves = new ArrayList<Geometry>();
			GeoCompoundCurve.loadCurves(this);
		}
	}

	/**
	 * 拷贝构造函数
	 * 
	 * @param geoParametricLine
	 */
	public GeoCompoundCurve(GeoCompoundCurve geoParametricLine) {

		if (geoParametricLine == null) {
			String message = InternalResource.loadString("GeoParametricLine", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the source is disposed, so it cannot be cloned.
		long handle = InternalHandle.getHandle(geoParametricLine);
		if (handle == 0) {
			String message = InternalResource.loadString("GeoParametricLine", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long result = GeoCompoundCurveNative.jni_Clone(handle);

		// The list is created before loadCurves appends to it; the copy gets wrappers for the
		// cloned curves, not the source's wrappers.
		curves = new ArrayList<Geometry>();
		setHandle(result, true);

		GeoCompoundCurve.loadCurves(this);
		InternalHandleDisposable.makeSureNativeObjectLive(geoParametricLine);
	}

	/**
	 * 返回 COM 组合曲线的长度。
	 * 
	 * @return 组合曲线的长度。
	 */
	public double getLength() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The length is computed natively on every call; nothing is cached.
		return GeoCompoundCurveNative.jni_GetLength(getHandle());
	}

	/**
	 * 向 COM组合曲线中添加曲线对象的副本。如果指定的对象为空，则抛出异常。
	 * 
	 * @param geometry
	 *            组合曲线中的子对象。
	 * @return 添加成功返回 true，否则返回 false。
	 */
	public boolean addCurve(Geometry geometry) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The parameter is reassigned to a clone, so the caller's geometry is never stored in
		// curves.
		geometry = geometry.clone();
		boolean result = GeoCompoundCurveNative.jni_AddCurve(getHandle(), geometry.getHandle());

		int nReturn = -1;
		if (result) {
			curves.add(geometry);
			InternalHandleDisposable.setIsDisposable(geometry, false);
			nReturn = curves.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);

		// nReturn is -1 only when the native add failed, so the result is true exactly when the
		// clone was stored.
		return nReturn != -1;
	}

	/**
	 * 获取 组合曲线中曲线对象的个数。
	 * 
	 * @return int 组合曲线中曲线对象的个数。
	 */
	public int getCurveCount() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The count comes from the native object, while getCurve bounds its index by
		// curves.size().
		return GeoCompoundCurveNative.jni_GetCurveCount(getHandle());
	}

	/**
	 * 获取组合曲线中指定位置的曲线对象。从0开始计数。
	 * 
	 * @param index
	 *            要获得指定位置的曲线对象的位置标志。取0～（组合曲线中的曲线对象的个数-1）之间的值。
	 * @return curve
	 */
	public Geometry getCurve(int index) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Valid indexes are 0 to size-1; with two curves, 0 and 1 work and 2 throws.
		if (index < 0 || index >= curves.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return curves.get(index);
	}

	@Override
	public GeoCompoundCurve clone() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Delegates to the copy constructor, so the clone has its own native curve and its own
		// wrappers.
		return new GeoCompoundCurve(this);
	}

	@Override
	public void dispose() {

		// Wrappers marked not disposable, such as those built from a handle, throw instead of
		// deleting.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			// The native object is deleted first, and clearHandle then zeros and drops every curve
			// wrapper.
			GeoCompoundCurveNative.jni_Delete(getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	public boolean isEmpty() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Emptiness is judged by the native curve count.
		return (getCurveCount() == 0);
	}

	@Override
	public void setEmpty() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// After the native clear, the same clearHandle cleanup used by dispose zeros and removes
		// the curve wrappers.
		GeoCompoundCurveNative.jni_Clear(getHandle());
		clearHandle();
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();

		// The null check covers an object built from a zero handle, where curves was never
		// created.
		if (curves != null) {
			for (Geometry g : curves) {
				g.setIsDisposable(true);
				g.setHandle(0);
				g.clearHandle();
			}
			curves.clear();
		}
	}

	private static void loadCurves(GeoCompoundCurve compoundCurve) {

		// The array is sized from the native count; a handle for which createInstance returns null
		// is skipped, so the list can be shorter than the count.
		long[] handles = new long[compoundCurve.getCurveCount()];
		GeoCompoundCurveNative.jni_AllGeometrys(compoundCurve.getHandle(), handles);

		Geometry subGeometry = null;
		for (long handle : handles) {
			subGeometry = Geometry.createInstance(handle);
			if (null != subGeometry) {
				subGeometry.setIsDisposable(false);
				compoundCurve.curves.add(subGeometry);
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(compoundCurve);
	}

	@SuppressWarnings("unused")
	static protected GeoCompoundCurve creatInstance(long handle) {
		// Rejects a zero handle, so the resulting wrapper always has its curve list loaded.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoCompoundCurve(handle);
	}

	/**
	 * <p>
	 * <b>描述</b>
	 * 
	 * 将该几何对象转化为 GeoLine 对象
	 * 
	 * </p>
	 * <p>
	 * <b>返回说明</b>
	 * 
	 * <pre>
	 * 返回 GeoLine，转换失败时返回 null
	 * 
	 * </pre>
	 * 
	 * </p>
	 */
	public GeoLine convertToLine() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("convertToLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A zero result is returned as null; otherwise the new GeoLine is marked disposable, so
		// the caller can dispose it.
		long result = GeoCompoundCurveNative.jni_ConvertToLine(getHandle());
		if (result != 0) {
			GeoLine geoLine = new GeoLine(result);
			geoLine.setIsDisposable(true);
			return geoLine;
		} else {
			return null;
		}
	}
}
