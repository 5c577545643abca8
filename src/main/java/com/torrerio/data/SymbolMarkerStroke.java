/*
 * Holds a native stroke for marker symbols and exposes its type, material, fixed fill and line
 * colour flags, and U and V tiling through SymbolMarkerStrokeNative. Each accessor first checks
 * that the handle is live and throws IllegalStateException otherwise. The material is the only
 * state kept on the Java side: it is fetched once, cached in a field, and replaced whenever
 * setMaterial runs.
 */
package com.torrerio.data;

public class SymbolMarkerStroke extends InternalHandleDisposable {
	/**
	 * This cache is filled by the first getMaterial and by each setMaterial, and stays null until
	 * one of them runs.
	 */
	private Material material = null; // 显示的材质属性
	
	public SymbolMarkerStroke(Geometry data) {
		// A null geometry throws NullPointerException and a disposed one throws
		// IllegalArgumentException, both before any native stroke is created.
		if (data == null) {
			/* java.lang.NullPointerException */
			String message = InternalResource.loadString("data", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		} else if (InternalHandleDisposable.getHandle(data) == 0) {
			/* java.lang.IllegalArgumentException */
			String message = InternalResource.loadString("data",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The new native stroke is owned by this instance, so dispose will delete it.
		setHandle(SymbolMarkerStrokeNative.jni_New(), true);
		data.makeSureNativeObjectLive();
	}

	/**
	 * Wraps a handle owned elsewhere, so dispose on this instance throws
	 * UnsupportedOperationException.
	 */
	SymbolMarkerStroke(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 获取基本样式，只读
	 * 
	 * @return StrokeType
	 */
	public StrokeType getType() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getType()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int internalStrokeType = SymbolMarkerStrokeNative.jni_GetType(getHandle());
		// Converts the native int to a StrokeType through Enum.parseUGCValue.
		return (StrokeType) Enum.parseUGCValue(StrokeType.class, internalStrokeType);
	}

	/**
	 * 获取材质，首次获取时从本地对象复制并缓存
	 */
	public Material getMaterial() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("GetMaterial()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first call reaches native code, and later calls return the cached object, so a
		// later change to the native material made by other means is not seen here.
		if (material == null) {
			long objHandle = SymbolMarkerStrokeNative.jni_GetMaterial(getHandle());
			Material internalObj = com.torrerio.data.InternalMaterial.createInstance(objHandle);
			material = new Material(internalObj, true);
			// The temporary wrapper from createInstance is disposed once the cached Material has
			// been built from it.
			internalObj.dispose();
		}
		return material;
	}

	public void setMaterial(Material value) {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setMaterial()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null value throws NullPointerException at this check.
		if (value.getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("Material",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerStrokeNative.jni_SetMaterial(getHandle(), value.getHandle());
		// The cache is replaced by a new Material built from value, so getMaterial then returns
		// that object rather than value itself.
		material = new Material(value, true);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			/* java.lang.UnsupportedOperationException */
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			// Deletes the native stroke, then clears this wrapper's handle.
			SymbolMarkerStrokeNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 仅对颜色渐变样式起作用
	 */
	public boolean isFillColorFixed() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getFillColorFixed()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolMarkerStrokeNative.jni_IsFillColorFixed(getHandle());
	}

	/**
	 * 仅对颜色渐变样式起作用
	 * 
	 * @param value
	 */
	public void setFillColorFixed(boolean value) {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getFillColorFixed()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerStrokeNative.jni_SetFillColorFixed(getHandle(), value);
	}

	/**
	 * 仅对颜色渐变样式起作用
	 */
	public boolean isLineColorFixed() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getFillColorFixed()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolMarkerStrokeNative.jni_IsLineColorFixed(getHandle());
	}

	/**
	 * 设置线颜色是否固定
	 * 
	 * @param value
	 */
	public void setLineColorFixed(boolean value) {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getFillColorFixed()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerStrokeNative.jni_SetLineColorFixed(getHandle(), value);
	}

	public double getTilingU() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getTilingU()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Neither tiling getter nor setter checks a range on the Java side, and values pass
		// straight through.
		return SymbolMarkerStrokeNative.jni_GetTilingU(getHandle());
	}

	public void setTilingU(double value) {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setTilingU()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerStrokeNative.jni_SetTilingU(getHandle(), value);
	}

	public double getTilingV() {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getTilingV()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolMarkerStrokeNative.jni_GetTilingV(getHandle());
	}

	public void setTilingV(double value) {
		if (getHandle() == 0L) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setTilingV()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerStrokeNative.jni_SetTilingV(getHandle(), value);
	}
}
