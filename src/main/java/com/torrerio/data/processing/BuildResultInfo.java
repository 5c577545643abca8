/*
 * Wraps a native build-result object and exposes its tile count and timing figures as Java ints.
 * The handle is either created here and owned, or passed in with an ownership flag; dispose frees
 * it once, and every getter throws IllegalStateException when the handle is 0. Timing values from
 * native code are divided by 1000 before being returned.
 */
package com.torrerio.data.processing;

public class BuildResultInfo extends InternalHandleDisposable {

    public BuildResultInfo() {
        long handle = BuildResultInfoNative.jni_New();
        setHandle(handle, true);
    }

    /**
     * Wraps an existing native handle; isOwn is handed to setHandle as the ownership flag, as the
     * public constructor does with true for a handle it created itself.
     */
    BuildResultInfo(long handle, boolean isOwn) {
        setHandle(handle,isOwn);
    }

    /**
     * Throws if the object is not disposable; otherwise deletes the native object and clears the
     * handle, so a second call finds 0 and does nothing.
     */
    public void dispose(){
        if (!getIsDisposable()) {
            String message= InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        if (getHandle() != 0){
            BuildResultInfoNative.jni_Delete(getHandle());
            this.clearHandle();
        }
    }

    public int getTileCount(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getPictureCount()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // The tile count is read from the native picture count.
        return BuildResultInfoNative.jni_GetPictureCount(getHandle());
    }

    public int getBuildTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getBuildTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // Integer division by 1000 truncates: a native value of 2500 returns 2 and anything below
        // 1000 returns 0; the other time getters scale the same way.
        return BuildResultInfoNative.jni_GetBuildTime(getHandle())/1000;
    }

    public int getQueryTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getQueryTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        return BuildResultInfoNative.jni_GetQueryTime(getHandle())/1000;
    }

    public int getDrawTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getDrawTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        return BuildResultInfoNative.jni_GetDrawTime(getHandle())/1000;
    }

    public int getIOTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getIOTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        return BuildResultInfoNative.jni_GetIoTime(getHandle())/1000;
    }

    public int getIOFileTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getIOFileTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        return BuildResultInfoNative.jni_GetIoFileTime(getHandle())/1000;
    }

    public int getIOSaveTime(){
        if (getHandle() == 0){
            String message=InternalResource.loadString("getIOSaveTime()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        return BuildResultInfoNative.jni_GetIoSaveTime(getHandle())/1000;
    }




}
