/*
 * Declares the static JNI entry points behind TrafficTransferAnalyst; each one takes native
 * handles as long values, and the private constructor keeps the class from being instantiated.
 */
package com.torrerio.analyst.networkanalyst;

class TrafficTransferAnalystNative {

	private TrafficTransferAnalystNative() {
	}
	
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
	public static native boolean jni_LoadModel(long handle, 
			                                   long lineHandle, 
			                                   long stopHandle, 
			                                   long modelHandle, 
			                                   String[] weightFields, 
			                                   String lineNameField, 
			                                   String stopNameField);
	
	public static native long jni_FindTransferPath(long handle, long parameterHandle);
	
	/**
	 * These two lookups take the model dataset's handle, not an analyst handle.
	 */
	public static native int[] jni_FindStops(long modelHandle, int lineID);
	
	public static native int[] jni_FindLines(long modelHandle, int stopID);
	
}
