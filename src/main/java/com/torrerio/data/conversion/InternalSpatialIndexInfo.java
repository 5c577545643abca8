package com.torrerio.data.conversion;

import com.torrerio.data.SpatialIndexInfo;

/**
 * Subclass used to reach the protected factory of SpatialIndexInfo from this package.
 */
class InternalSpatialIndexInfo extends SpatialIndexInfo {

	/**
	 * Private, so the class is never created; super(0) only satisfies the parent constructor.
	 */
	private InternalSpatialIndexInfo() {
		super(0);
	}

	public static SpatialIndexInfo createInstance(long handle) {
		return SpatialIndexInfo.createInstance(handle);
	}
}
