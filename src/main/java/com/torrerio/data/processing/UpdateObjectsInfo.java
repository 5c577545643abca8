/*
 * Wraps a native object that lists which objects of a vector dataset are to be updated, either by
 * integer IDs or by string IDs. The constructor creates the native handle. Every accessor first
 * checks that the handle is nonzero and throws IllegalStateException once dispose has released it.
 * ID lists are copied element by element between Java lists and native arrays.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.UpdateObjectsInfoNative;

import java.util.ArrayList;

/**
 * 需要更新的对象ID表。
 */
public class UpdateObjectsInfo extends InternalHandleDisposable {
    // 指定更新对象的数据集
    private DatasetVector dataset = null;

    /**
     * 构造函数
     */
    public UpdateObjectsInfo() {
        // 创建Handle
        setHandle(UpdateObjectsInfoNative.jni_New(), true);
    }

    /**
     * 释放对象。
     */
    @Override
    public void dispose() {
        // Objects flagged as not disposable refuse to be released instead of silently doing
        // nothing.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new java.lang.UnsupportedOperationException(message);
        }

        // 释放
        if (getHandle() != 0) {
            // The nonzero check keeps a second dispose from deleting the native object twice, and
            // clearing the handle makes every later accessor throw.
            UpdateObjectsInfoNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 获取指定更新对象的数据集
     */
    public DatasetVector getDataset() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }
        // Returns the Java-side reference saved by setDataset rather than reading it back from
        // native code, so it stays null until a non-null dataset is set.
        return dataset;
    }

    /**
     * 设置指定更新对象的数据集
     */
    public void setDataset(DatasetVector dataset) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }

        // A null dataset is ignored rather than clearing the association, so the previous dataset
        // stays in effect.
        if (dataset == null) {
            return;
        }

        this.dataset = dataset;
        long datasetHandle = InternalHandle.getHandle(dataset);
        UpdateObjectsInfoNative.jni_SetDataset(getHandle(), datasetHandle);
    }

    /**
     * 获取对象ID列表
     */
    public ArrayList<Integer> getObjectIDs() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getObjectIDs()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }

        int[] idArray = UpdateObjectsInfoNative.jni_GetObjectIDs(getHandle());
        // Callers get null, not an empty list, when the native side holds no IDs.
        if (idArray == null || idArray.length == 0) {
            return null;
        }

        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        for (int i = 0; i < idArray.length; i++) {
            arrayList.add(idArray[i]);
        }

        return arrayList;
    }

    /**
     * 获取字符串ID列表
     */
    public ArrayList<String> getObjectStringIDs() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getObjectStringIDs()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }

        String[] idStringArray = UpdateObjectsInfoNative.jni_GetObjectStringIDs(getHandle());
        if (idStringArray == null || idStringArray.length == 0) {
            return null;
        }

        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < idStringArray.length; i++) {
            arrayList.add(idStringArray[i]);
        }

        return arrayList;
    }

    /**
     * 设置对象ID列表
     */
    public void setObjectIDs(ArrayList<Integer> objectIDs) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setObjectIDs()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }

        // Null or empty input returns without touching the native object, so this method cannot
        // clear an earlier ID list.
        if(objectIDs == null || objectIDs.size() == 0){
            return;
        }


        int[] idArray = new int[objectIDs.size()];
        for(int i = 0; i < objectIDs.size(); i++){
            // Each Integer is unboxed here, so a null element throws NullPointerException before
            // anything reaches native code.
            idArray[i] = objectIDs.get(i);
        }

        UpdateObjectsInfoNative.jni_SetObjectIDs(getHandle(), idArray);
    }

    /**
     * 设置字符串ID列表
     */
    public void setObjectStringIDs(ArrayList<String> objectIDs) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setObjectStringIDs()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new java.lang.IllegalStateException(message);
        }

        if(objectIDs == null || objectIDs.size() == 0){
            return;
        }


        String[] idArray = new String[objectIDs.size()];
        for(int i = 0; i < objectIDs.size(); i++){
            idArray[i] = objectIDs.get(i);
        }

        // The String[] argument selects a different overload of jni_SetObjectIDs from the int[]
        // one, and getObjectStringIDs reads these values back.
        UpdateObjectsInfoNative.jni_SetObjectIDs(getHandle(), idArray);
    }
}
