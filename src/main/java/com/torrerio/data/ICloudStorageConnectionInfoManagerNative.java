/*
 * Declares deletion and connectivity checks for cloud storage connection info, addressed either by
 * native handle or by name.
 */
package com.torrerio.data;

/**
 * 提供接口来管理 {@link CloudStorageConnectionInfo}
 */
interface ICloudStorageConnectionInfoManagerNative {

    public boolean deleteByHandle(long handle);

    public boolean deleteByName(String name);

    public boolean canConnect(long handle);

    public boolean canConnect(String name);
}
