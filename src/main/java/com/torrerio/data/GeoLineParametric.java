/*
 * Wraps a native parametric line behind a long handle, driven through the same GeoLineEPSNative
 * entry points as GeoLineEPS. Public constructors allocate or clone a native line with the flag
 * true, and the package constructor wraps a given handle with the flag false. Each public method
 * rejects a zero handle first, and dispose() zeroes it after deleting the native line. The two
 * conversions return new GeoLine or GeoLine3D wrappers that the caller can dispose, or null.
 */
package com.torrerio.data;

/**
 * <p>参数化线对象。</p>
 */

public class GeoLineParametric extends GeometryParametric {

	/**
	 * <p>构造一个参数化线对象。</p>
	 */

	public GeoLineParametric() {
		super();
		// Allocation goes through GeoLineEPSNative.jni_New, the same call GeoLineEPS uses.
		setHandle(GeoLineEPSNative.jni_New(), true);
	}

	/**
	 * <p>复制构造函数。</p>
	 *
	 * @param geoLine {@link com.torrerio.data.GeoLineParametric}。
	 * @throws IllegalArgumentException 传入参数为 null。
	 * @throws IllegalArgumentException 传入参数句柄无效。
	 */

	public GeoLineParametric(com.torrerio.data.GeoLineParametric geoLine) {
		if (geoLine == null) {
			String template = InternalResource.loadString("geoLine", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(template);
		}
		if (geoLine.getHandle() == 0) {
			String template = InternalResource.loadString("geoLine", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(template);
		}

		// The copy always gets the flag true, whatever flag the source was created with.
		setHandle(GeoLineEPSNative.jni_Clone(geoLine.getHandle()), true);

		// Referencing the source after jni_Clone keeps it reachable until the native copy has been
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(geoLine);
	}

	GeoLineParametric(long handle) {
		// 创建的对象不可释放
		super();
		setHandle(handle, false);
	}



	public com.torrerio.data.GeoLineParametric clone() {
		// Checked here so a disposed object reports IllegalStateException rather than the copy
		// constructor's IllegalArgumentException.
		if (getHandle() == 0) {
			String template = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(template);
		}

		return new com.torrerio.data.GeoLineParametric(this);
	}

	/**
	 * <p>释放 {@link com.torrerio.data.GeoLineParametric} 所占用的本地资源。</p>
	 * <p>只有可释放的对象【getIsDisposable()=true】才能调用该方法，否则抛出异常 UnsupportedOperationException。</p>
	 *
	 * @throws UnsupportedOperationException 对象为不可释放对象。
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String template = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(template);
		}
		// A zero handle means the native line was already deleted, so a second dispose() does
		// nothing.
		if (getHandle() != 0) {
			GeoLineEPSNative.jni_Delete(getHandle());
			setHandle(0);

			clearHandle();
		}
	}

	/**
	 * <p> 返回几何对象的长度。</p>
	 *
	 * @return 几何对象的长度。
	 */
	public double getLength() {
		if (getHandle() == 0) {
			String template = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(template);
		}

		return GeoLineEPSNative.jni_GetLength(getHandle());
	}

	/**
	 * <p>将几何对象转换为一个二维 GeoLine 对象。</p>
	 *
	 * @return 几何对象，转换失败时为 null。
	 */

	public GeoLine convertToLine() {
		if (getHandle() == 0) {
			String template = InternalResource.loadString("convertToLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(template);
		}

		// The native conversion returns a new handle, or zero when the line cannot be converted.
		long handle = GeoLineEPSNative.jni_ConvertToLine(getHandle());
		if (handle != 0) {
			com.torrerio.data.GeoLine geo = new com.torrerio.data.GeoLine(handle);
			// Marking the wrapper disposable lets the caller release the converted line with
			// dispose().
			geo.setIsDisposable(true);
			return geo;
		} else {
			return null;
		}
	}

	/**
	 * <p>将几何对象转换为一个三维 GeoLine3D 对象。</p>
	 *
	 * @return 几何对象，转换失败时为 null。
	 */

	public GeoLine3D convertToLine3D() {
		if (getHandle() == 0) {
			String template = InternalResource.loadString("convertToLine3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(template);
		}

		// Same pattern as convertToLine: zero becomes null, and any other handle becomes a
		// disposable GeoLine3D.
		long handle = GeoLineEPSNative.jni_ConvertToLine3D(getHandle());
		if (handle != 0) {
			com.torrerio.data.GeoLine3D geo = new com.torrerio.data.GeoLine3D(handle);
			geo.setIsDisposable(true);
			return geo;
		} else {
			return null;
		}
	}
}
