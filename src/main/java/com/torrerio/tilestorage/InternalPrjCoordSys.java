package com.torrerio.tilestorage;

/**
 * Lets the tile storage package call PrjCoordSys's protected factory.
 */
class InternalPrjCoordSys extends com.torrerio.data.PrjCoordSys {

	/**
	 * No instance is ever made; the class exists only to reach the static factory.
	 */
	private InternalPrjCoordSys() {
	}

	/**
	 * isDisposable tells whether the new object owns the native handle.
	 */
	public static final com.torrerio.data.PrjCoordSys createInstance(long handle, boolean isDisposable) {
		return com.torrerio.data.PrjCoordSys.createInstance(handle, isDisposable);
	}
}
