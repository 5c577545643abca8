package com.torrerio.data;

/**
 * Native helper that is never instantiated.
 */
class ToolkitNative
{
	private ToolkitNative( )
	{

	}

	/**
	 * Writes a boolean into the native object identified by the handle.
	 */
	public static native void jni_SetBooleanHandle( long handle, boolean value );
}
