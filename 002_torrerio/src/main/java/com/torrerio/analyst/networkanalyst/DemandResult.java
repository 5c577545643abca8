/*
 * Wraps one native demand-result handle and reads its demand ID, supply center ID, allocated
 * resource value and point-or-edge kind through DemandResultNative. Each getter first checks for a
 * zero handle and throws IllegalStateException, so a result whose handle its owner has cleared
 * fails at once instead of passing 0 to native code.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 需求点结果类。
 * </p>
 */
public class DemandResult extends InternalHandleDisposable {

	/**
	 * @exclude
	 */
	DemandResult(long handle) {
		// The false flag means this wrapper does not own the handle; AllocationAnalystResult
		// creates these objects and deletes the native data itself.
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 返回需求编号。
	 * </p>
	 * 
	 * @return 需求编号。
	 */
	public int getID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getID()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return DemandResultNative.jni_GetID(getHandle());
	}

	/**
	 * <p>
	 * 返回配送中心作为供应资源点编号。
	 * </p>
	 * 
	 * @return 配送中心作为供应资源点编号。
	 */
	public int getSupplyCenterID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getSupplyCenterID()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return DemandResultNative.jni_GetSupplyCenterID(getHandle());
	}

	/**
	 * <p>
	 * 返回实际分配的资源值。
	 * </p>
	 * 
	 * @return 分配的资源值。
	 */
	public double getActualResourceValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getActualResourceValue()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return DemandResultNative.jni_GetActualResourceValue(getHandle());
	}

	/**
	 * <p>
	 * 返回需求类型，true 表示弧段，false 表示点。
	 * </p>
	 * 
	 * @return 需求类型，true 表示弧段，false 表示点。
	 */
	public boolean isEdge() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isEdge()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return DemandResultNative.jni_IsEdge(getHandle());
	}

	/**
	 * @exclude
	 */
	@Override
	protected void clearHandle() {
		// This only sets the Java-side handle to zero; no native delete is made here.
		setHandle(0);
	}

	/**
	 * @exclude
	 */
	@Override
	public void dispose() {
		// Objects built through the package constructor are created with the disposable flag
		// false, so a call on them ends at this throw.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"networkanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0) {
			
		}
	}
}
