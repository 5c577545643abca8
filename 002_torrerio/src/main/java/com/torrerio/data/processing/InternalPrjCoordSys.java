/*
 * Makes PrjCoordSys's static instance helpers reachable from this package by forwarding them
 * unchanged; the private constructor leaves only the static methods usable.
 */
package com.torrerio.data.processing;

import com.torrerio.data.PrjCoordSys;

class InternalPrjCoordSys extends PrjCoordSys{
	private InternalPrjCoordSys(){
		
	}
	
	public  static final PrjCoordSys createInstance(long handle,boolean owner){
		return PrjCoordSys.createInstance(handle, owner);
	}
	
	/**
	 * After clearing, the same object is also passed to
	 * InternalHandleDisposable.makeSureNativeObjectLive.
	 */
	public static final void clearHandle(PrjCoordSys prj){
		PrjCoordSys.clearHandle(prj);
		InternalHandleDisposable.makeSureNativeObjectLive(prj);
	}
}
