/*
 * Wraps a native EPS line behind a long handle. Public constructors allocate or clone a native
 * line, and the package constructor wraps an existing handle with the flag false. Each public
 * method rejects a zero handle before calling GeoLineEPSNative, and dispose() zeroes the handle.
 */
package com.torrerio.data;

/**
 * <p>EPS 线对象。</p>
 */

public class GeoLineEPS extends GeometryEPS {
	/**
	 * <p>构造 EPS 线对象。</p>
	 */

	public GeoLineEPS() {
		super();
		setHandle(GeoLineEPSNative.jni_New(), true);
	}

	/**
	 * <p>复制构造函数。</p>
	 *
	 * @param geoLine {@link com.torrerio.data.GeoLineEPS}。
	 * @throws IllegalArgumentException 传入参数为null。
	 * @throws IllegalArgumentException 传入参数句柄无效。
	 */

	public GeoLineEPS(com.torrerio.data.GeoLineEPS geoLine) {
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

	GeoLineEPS(long handle) {
		// 创建的对象不可释放
		super();
		setHandle(handle, false);
	}



	public com.torrerio.data.GeoLineEPS clone() {
		// Checked here so a disposed object reports IllegalStateException rather than the copy
		// constructor's IllegalArgumentException.
		if (getHandle() == 0) {
			String template = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(template);
		}

		return new com.torrerio.data.GeoLineEPS(this);
	}

	/**
	 * <p>释放 {@link com.torrerio.data.GeoLineEPS} 所占用的本地资源。</p>
	 * <p>只有可释放的对象【getIsDisposable()=true】才能调用该方法，否则抛出 UnsupportedOperationException 异常。</p>
	 *
	 * @exception UnsupportedOperationException 对象是不可释放对象。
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
			// Zeroing right after the native delete makes later getLength() or clone() throw
			// instead of passing a freed handle.
			setHandle(0);

			clearHandle();
		}
	}

	/**
	 * <p>返回几何对象的长度。</p>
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


}
