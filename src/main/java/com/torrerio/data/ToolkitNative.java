/*
 * Groups static native entry points that the package calls directly. They cover boolean and double
 * values reached through a handle, error text, license, watermark and trademark settings, and
 * dataset name and creation helpers.
 */
package com.torrerio.data;

class ToolkitNative
{
	/**
	 * Private and empty; only the static natives are used.
	 */
	private ToolkitNative( )
	{

	}

	/**
	 * The boolean and double pairs read and write a value through the given handle, and no
	 * Java-side state is kept.
	 */
	public static native void jni_SetBooleanHandle( long handle, boolean value );

	public static native boolean jni_GetBooleanHandle( long handle );

	public static native double jni_GetDoubleHandle( long handle );

	public static native void jni_SetDoubleHandle(long handle, double value);

	/**
	 * jni_GetLastError returns error text and jni_ClearErrors resets it; both work entirely behind
	 * the native boundary.
	 */
	public static native String jni_GetLastError( );

	public static native void jni_ClearErrors( );

	public static native boolean jni_IsOldDatasetGroup( long datasourceHandle );

	public static native boolean jni_IsEscape( int action, boolean value );

	public static native void jni_SetMappingRuntimeLicenseMode( boolean isTrial );

	public static native void jni_SetSpaceRuntimeLicenseMode(boolean isTrial);

	public static native void jni_UpdateStatus( );

	public static native void jni_SetWatermarkMode( int mode );

	public static native void jni_SetUserTrademark( String trademark );

	public static native void jni_SetIsUseCloudLicense( boolean value );

	public static native void jni_SetCloudLicenseText( String text );

	/**
	 * -1 when the name is valid, else the UGC value of its InternalInvalidState.
	 */
	public static native int jni_IsValidDatasetName( String name );

	/**
	 * Creates the dataset of a standard margin in a datasource; 0 when it fails.
	 */
	public static native long jni_creatStandardMargin( long datasourceHandle, String datasetName, long standardMarginHandle );
}
