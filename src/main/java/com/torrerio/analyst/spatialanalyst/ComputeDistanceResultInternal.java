/*
 * Owns a native nearest-distance result through a handle. Each getter reads its value from native
 * code on every call rather than caching it. dispose deletes the native object and zeroes the
 * handle.
 */
package com.torrerio.analyst.spatialanalyst;

class ComputeDistanceResultInternal extends InternalHandleDisposable{
	
	protected ComputeDistanceResultInternal(){
		// Allocates a fresh native object that this instance then owns.
		setHandle(ComputeDistanceResultInternalNative.jni_New(),true);
	}
	
	/**
	 * Adopts an existing handle; dispose will delete it, so the caller must not delete it too.
	 */
	protected ComputeDistanceResultInternal(long handle){
		setHandle(handle, true);
	}
	
	@Override
	public void dispose(){
		// The zero check makes a second dispose a no-op instead of a second delete.
		if(super.getHandle() != 0){
			ComputeDistanceResultInternalNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	protected int getSourceGeometryID(){
		return ComputeDistanceResultInternalNative.jni_getSourceID(getHandle());
	}
	public double getDistance(){
		return ComputeDistanceResultInternalNative.jni_getDistance(getHandle());
	}
	public int[] getReferenceGeometryIDs(){
		return ComputeDistanceResultInternalNative.jni_getReferenceID(getHandle());
	}

}
