package com.torrerio.data;

import java.util.Arrays;

/**
 * The implementation of the cloud storage connection manager calls that goes to the native
 * engine.
 */
class CloudStorageConnectionInfoManagerImpl implements ICloudStorageConnectionInfoManagerNative {

	@Override
	public boolean deleteByHandle(long handle) {
		// A zero handle has no native object, so false is returned instead of passing it to the
		// native delete.
		if (handle == 0) {
			return false;
		}
		CloudStorageConnectionInfoNative.jni_Delete(handle);
		return true;
	}

	@Override
	public boolean deleteByName(String name) {
		// The names are read from the native manager on each call, so the check sees what it holds
		// now.
		String[] names = CloudStorageConnectionInfoManagerNative.jni_GetNames();
		// Only a name the manager holds is removed; false tells the caller it was not there.
		if (name == null || names == null || !Arrays.asList(names).contains(name)) {
			return false;
		}
		CloudStorageConnectionInfoManagerNative.jni_Remove(name);
		return true;
	}

	@Override
	public boolean canConnect(long handle) {
		return CloudStorageConnectionInfoManagerNative.jni_CanConnect(handle);
	}

	@Override
	public boolean canConnect(String name) {
		return CloudStorageConnectionInfoManagerNative.jni_CanConnect(name);
	}
}
