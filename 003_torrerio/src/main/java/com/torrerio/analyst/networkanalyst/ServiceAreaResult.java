/*
 * Service-area analysis result that adds region polygons and per-area route counts to
 * TransportationAnalystResult. Each is loaded from native code on first request and then cached.
 * Regions are wrapped as non-disposable geometries whose handles come from the result, and dispose
 * detaches them before the parent releases the result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoRegion;

/**
 * <p>
 * 该类用于描述服务区分析结果。
 * </p>
 * 
 */
public class ServiceAreaResult extends TransportationAnalystResult {
	
	private GeoRegion[] m_serviceRegions = null;//服务区面要素数组。
	
	private int[] m_serviceRouteCounts = null;//服务区之间的服务路由个数数组。
	
	/** 构造ServiceAreaResult实例 */
	ServiceAreaResult (long serviceAreaResultHandle) {
		super(serviceAreaResultHandle);
	}

	@Override
	public void dispose() {
		// Detaching the cached regions first stops them from keeping handles into the result after
		// super.dispose releases it.
		if (this.m_serviceRegions != null) {
			for (int i = 0; i < this.m_serviceRegions.length; i++) {
				if (this.m_serviceRegions[i] != null) {
					InternalGeometry.clearHandle(this.m_serviceRegions[i]);
				}
			}
		}
		super.dispose();
	}
	
	/**
	 * 获取服务区面要素。
	 * @return 服务区面要素数组。
	 */
	public GeoRegion[] getServiceRegions() {
		if (getHandle() ==0) {
			String message = InternalResource.loadString("getServiceRegions()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		if (this.m_serviceRegions == null) {
			int count = ServiceAreaResultNative.jni_GetServiceRegionCount(getHandle());
			// With a count of 0 the cache stays null, so null is returned and the count is queried
			// again on the next call. A zero handle leaves a null slot in the array.
			if (count > 0) {
				long[] handles = new long[count];
				ServiceAreaResultNative.jni_GetServiceRegionHandles(this.getHandle(), handles);
				this.m_serviceRegions = new GeoRegion[count];
				for(int i=0; i<count; i++) {
					if (handles[i] != 0) {						
						this.m_serviceRegions[i] = (GeoRegion) InternalGeometry.createInstance(handles[i]);
						InternalHandleDisposable.setIsDisposable(this.m_serviceRegions[i], false);
					}
				}
			}
		}
		
		return this.m_serviceRegions;
	}
	
	/**
	 * 获取服务区之间的服务路由个数数组。
	 * @return 服务区之间的服务路由个数数组。
	 */
	public int[] getServiceRouteCounts() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getServiceRouteCounts()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		if (this.m_serviceRouteCounts == null) {
			this.m_serviceRouteCounts = ServiceAreaResultNative.jni_GetServiceRouteCounts(this.getHandle());
		}
		return this.m_serviceRouteCounts;
	}
}
