/*
 * Wraps a native terrain cache description. An owned instance starts empty, is filled by load from
 * a file, and is then queried for its type, connection string and nested sub-caches. The query
 * methods call isValid first and throw IllegalStateException when it reports false. The wrappers
 * returned by getSubCacheInfos do not own their handles, so calling dispose on them throws.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

public class TerrainCacheInfo extends InternalHandleDisposable {
    public TerrainCacheInfo(){
        setHandle(TerrainCacheInfoNative.jni_New(), true);
    }

    /**
     * Passes false as the owning flag, so dispose throws on these instances instead of freeing the
     * handle.
     */
    private TerrainCacheInfo(long handle){
        setHandle(handle, false);
    }

    /**
     * Unlike the other queries, this goes straight to native code without checking the handle
     * first.
     */
    public boolean isValid(){
        return TerrainCacheInfoNative.jni_IsValid(getHandle());
    }

    public boolean load(String filename){
        if (filename == null) {
            String message = InternalResource.loadString("filename", "Global_ArgumentNull", "processing_resources");
            throw new UnsupportedOperationException(message);
        }

        return TerrainCacheInfoNative.jni_Load(getHandle(), filename);
    }

    public TerrainCacheType getType(){
        if(!isValid()){
            String message = InternalResource.loadString("info", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        int value = TerrainCacheInfoNative.jni_GetType(getHandle());
        // The native code is matched to a TerrainCacheType by its UGC value; for example, 1 gives
        // TIN.
        return (TerrainCacheType) InternalEnum.parseUGCValue(TerrainCacheType.class, value);
    }

    public ArrayList<TerrainCacheInfo> getSubCacheInfos(){
        if(!isValid()){
            String message = InternalResource.loadString("info", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        ArrayList<TerrainCacheInfo> cacheInfos = new ArrayList<TerrainCacheInfo>();
        // Builds one non-owning wrapper per returned handle, in the order native code gives them;
        // an empty array yields an empty list.
        long[] handles =  TerrainCacheInfoNative.jni_GetLayersMesh(getHandle());
        for(int i = 0; i < handles.length; i++){
            cacheInfos.add(new TerrainCacheInfo(handles[i]));
        }

        return cacheInfos;
    }

    public String getConnectionInfo(){
        if(!isValid()){
            String message = InternalResource.loadString("info", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TerrainCacheInfoNative.jni_GetConnectionInfo(getHandle());
    }

    @Override
    public void dispose() {
        if(!getIsDisposable()){
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Once the handle is 0, dispose skips the native delete.
        if(getHandle() != 0){
            TerrainCacheInfoNative.jni_Delete(getHandle());
            clearHandle();
        }
    }
}
