/*
 * Extends Layer with settings for a cached layer, each backed by LayerCacheNative. Every method
 * first checks that the layer handle is nonzero, throwing IllegalStateException with a localized
 * message otherwise, then validates its argument and makes one native call. The string setters
 * reject null and empty input and the effect time rejects negatives. The two list getters copy
 * native string arrays into a new ArrayList on each call.
 */
package com.torrerio.mapping;

import java.util.ArrayList;
import java.util.List;

public class LayerCache extends Layer {

	/**
	 * Passes the handle, the owning Layers collection and the Map straight to Layer; being
	 * protected, the constructor is only reachable from the package and from subclasses.
	 */
	protected LayerCache(long handle, Layers parentCollection, Map parent){
		super(handle, parentCollection, parent);
    }

    /**
     * @function 获取数据连接信息。
     * @return 返回图层关联的数据集的连接信息。
     */
	public String getConnectionInfo(){
		if (this.getHandle() ==0) {
			String message = InternalResource.loadString("getConnectionInfo()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerCacheNative.jni_GetConnectionInfo(this.getHandle());
	}

    /**
     * @function 设置数据连接信息。
     * @param info 数据连接信息。
     */
	public void setConnectionInfo(String info){
		if (this.getHandle() ==0) {
			String message = InternalResource.loadString("setConnectionInfo(String info)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// An empty string is treated like null and rejected with the same Global_ArgumentNull
		// message, so for example "" throws before it reaches native code.
		if (info == null  || info.isEmpty()) {
			String message = InternalResource.loadString("info", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		LayerCacheNative.jni_SetConnectionInfo(this.getHandle(), info);
	}

    /**
     * @function 获取缓存版本集合。
     * @return 返回版本号列表
     */
    public List<String> getVersions(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVersions()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		// A new list is built on every call, so changes the caller makes to it do not reach the
		// layer.
		List<String> result = new ArrayList<String>();
		String[] versions = LayerCacheNative.jni_GetVersions(this.getHandle());
		for (String item : versions) {
			result.add(item);
		}
		return result;
    }

    /**
     * @function 获取缓存版本描述集合。
     * @return 返回版本描述信息
     */
    public List<String> getDescriptions(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVersions()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		List<String> result = new ArrayList<String>();
		// Fetched by a separate native call from the one in getVersions and copied into a fresh
		// list in the same way.
		String[] descriptions = LayerCacheNative.jni_GetDescriptions(this.getHandle());
		for (String item : descriptions) {
			result.add(item);
		}
		return result;
    }

    /**
     * @function 获取当前版本。
     * @return 返回当前版本
     */
    public String getCurrentVersion(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentVersion()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		return LayerCacheNative.jni_GetCurrentVersion(this.getHandle());
    }

    /**
     * @function 设置当前版本。
     * @param version 版本名
     */
    public void setCurrentVersion(String version){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCurrentVersion()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		// Null and empty version names are both rejected before the native call; other names are
		// passed through without being checked against getVersions.
		if (version == null || version.isEmpty()) {
			String message = InternalResource.loadString("version", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
        }
		LayerCacheNative.jni_SetCurrentVersion(this.getHandle(), version);
    }

    /**
     * @function 设置缓存特效。
     * @param enable 是否启用特效
     */
    public void setEffectsEnable(boolean enable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setEffectsEnable()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		LayerCacheNative.jni_SetEffectsEnable(this.getHandle(), enable);
    }

    /**
     * @function 判断缓存特效是否启用。
     * @return 返回缓存特效是否启用
     */
    public boolean isEffectsEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isEffectsEnable()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		return LayerCacheNative.jni_GetEffectsEnable(this.getHandle());
    }

    /**
     * @function 设置缓存特效起效时间。
     * @param time 起效时间，不能小于 0。
     */
    public void setEffectsTime(int time){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setEffectsTime()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		// Zero is allowed and only negatives throw: for example 0 and 250 are forwarded, while -1
		// fails with the OutOfBounds message.
		if (time < 0) {
			String message = InternalResource.loadString("time", "GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
        }
		LayerCacheNative.jni_SetEffectsTime(this.getHandle(), time);
    }

    /**
     * @function 返回缓存特效起效时间。
     * @return 缓存特效起效时间。
     */
    public int getEffectsTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getEffectsTime()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
        }
		return LayerCacheNative.jni_GetEffectsTime(this.getHandle());
    }

}
