/*
 * Read-only view of one supply center's result from a resource supply analysis, held through a
 * native handle. Each getter first rejects a zero handle with IllegalStateException and then asks
 * the native side, so no value is cached and every call goes through to native code. The values
 * cover the center's type, ID, maximum weight, resource value, actual resource value, total
 * weights, average weight and demand count. dispose throws UnsupportedOperationException when the
 * object is flagged not disposable; otherwise it deletes the native object and zeroes the handle.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 资源供给分析结果类
 * </p>
 * 
 */
public class SupplyResult extends InternalHandleDisposable {

	/*
	 * 构造函数。
	 */
	SupplyResult(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心类型
	 * </p>
	 * 
	 * @return SupplyCenterType 资源供给分析的资源供给中心类型
	 */
	public SupplyCenterType getType() {
		// A zero handle means the result has been disposed; this same guard opens every getter
		// below.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		SupplyCenterType type = null;
		// The native side reports the type as an integer code.
		int supplyCenterType = SupplyResultNative.jni_getType(this.getHandle());

		// Maps the integer code to the matching SupplyCenterType constant through InternalEnum.
		type = (SupplyCenterType) InternalEnum.parseUGCValue(SupplyCenterType.class, supplyCenterType);

		return type;
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心 ID
	 * </p>
	 * 
	 * @return int 资源供给分析的资源供给中心 ID
	 */
	public int getID() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		return SupplyResultNative.jni_getID(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心最大资源供给值
	 * </p>
	 * 
	 * @return double 资源供给分析的资源供给中心最大资源供给值
	 */
	public double getMaxWeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetMaxWeight()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		return SupplyResultNative.jni_getMaxWeight(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心固有的供给资源值
	 * </p>
	 * 
	 * @return double 资源供给中心固有的供给资源值
	 */
	public double getResourceValue() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetResourceValue()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		return SupplyResultNative.jni_getResourceValue(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的服务量
	 * </p>
	 * 
	 * @return double
	 */
	public double getTotalWeights() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetTotalWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		// Read from native code on each call, like the other values.
		return SupplyResultNative.jni_getTotalWeights(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源需求点个数
	 * </p>
	 * 
	 * @return int 资源需求点个数
	 */
	public int getDemandCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetDemandCount()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		return SupplyResultNative.jni_getDemandCount(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心的实际资源供给值
	 * </p>
	 * 
	 * @return double 资源供给分析的资源供给中心的实际资源供给值
	 */
	public double getActualResourceValue() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetActualResourceValue()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		// Read from the native result, not the resourceValue set on the input SupplyCenter.
		return SupplyResultNative.jni_getActualResourceValue(this.getHandle());
	}

	/**
	 * <p>
	 * 获取资源供给分析的资源供给中心的距离权重值<br>
	 * 越大表示单位距离的停靠点获取资源越多
	 * </p>
	 * 
	 * @return double 资源供给分析的资源供给中心的距离权重值
	 */
	public double getAverageWeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetAverageWeight()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		return SupplyResultNative.jni_getAverageWeight(this.getHandle());
	}

	@Override
	public void dispose() {
		// Checked before the handle, so a result flagged not disposable throws even if its handle
		// is already zero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new UnsupportedOperationException(message);
		}

		// The handle is zeroed after the native delete, so later getters throw
		// IllegalStateException and a second dispose skips the delete.
		if (this.getHandle() != 0) {
			SupplyResultNative.jni_Delete(this.getHandle());

			this.setHandle(0);
			this.clearHandle();
		}
	}
}
