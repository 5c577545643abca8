/*
 * Wraps a native service area result and builds the service regions and per-region route counts
 * lazily, caching each on first request. Region geometries are created from native handles and
 * marked not disposable. dispose clears the handles of any cached regions before the base result
 * is released.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoRegion;

/**
 * <p>
 * 服务区分析结果类
 * </p>
 * 
 */
public class ServiceAreaResult extends TransportationAnalystResult {

	private GeoRegion[] serviceRegions = null;
	private int[] serviceRouteCounts = null;

	ServiceAreaResult(long handle) {
		super(handle);
	}

	@Override
	public void dispose() {
		// Null slots can occur where the native side gave a zero handle, so each entry is checked
		// before its handle is cleared.
		if (this.serviceRegions != null) {
			for (int i = 0; i < this.serviceRegions.length; i++) {
				if (this.serviceRegions[i] != null) {
					InternalGeometry.clearHandle(this.serviceRegions[i]);
				}
			}
		}
		super.dispose();
	}

	/**
	 * <p>
	 * 服务区域数组
	 * </p>
	 * 
	 * @return GeoRegion[] 服务区域数组
	 */
	public GeoRegion[] getServiceRegions() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getServiceRegions()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		int count = 0;
		long[] regionHandles = null;

		// Cached after the first call; if the native count is zero the field stays null, so null
		// is returned and the count is queried again on the next call.
		if (this.serviceRegions == null) {
			count = ServiceAreaResultNative.jni_GetServiceRegionCount(this.getHandle());

			if (count > 0) {
				regionHandles = new long[count];
				ServiceAreaResultNative.jni_GetServiceRegionHandles(this.getHandle(), regionHandles);

				this.serviceRegions = new GeoRegion[count];

				for (int i = 0; i < count; i++) {
					// A zero handle leaves a null entry at that index in the returned array.
					if (regionHandles[i] != 0) {
						this.serviceRegions[i] = (GeoRegion) InternalGeometry.createInstance(regionHandles[i]);
						InternalHandleDisposable.setIsDisposable(this.serviceRegions[i], false);
					}
				}
			}
		}

		return this.serviceRegions;
	}

	/**
	 * <p>
	 * 服务路线数目数组
	 * </p>
	 * 
	 * @return int[] 服务路线数目数组
	 */
	public int[] getServiceRouteCounts() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getServiceRouteCounts()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.IllegalStateException(message);
		}

		// Fetched once; the same array object is returned each time, so changes a caller makes to
		// it are seen by later calls.
		if (this.serviceRouteCounts == null) {
			this.serviceRouteCounts = ServiceAreaResultNative.jni_GetServiceRouteCounts(this.getHandle());
		}

		return this.serviceRouteCounts;
	}
}
