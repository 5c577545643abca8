/*
 * Wraps a native compact attribute database behind a handle that the constructor creates. open
 * takes a database path and a password and returns an int status, and getData and getByteArrays
 * each look up a batch of keys. Each call checks first that the handle is non-zero. dispose
 * refuses undisposable instances, then deletes the native object and clears the handle.
 */
package com.torrerio.data;

public class AttributeCompact extends InternalHandleDisposable {
    /**
     * Status values for open, compared as plain ints; UGE_SUCCESS is 0.
     */
    public static final int UGE_SUCCESS = 0;
    public static final int UGE_OPEN_FALSE = 1;
    public static final int UGE_CREATE_FALSE = 2;
    public static final int UGE_ERROR_FORMAT = 3;
    public static final int UGE_OUTOF_RANGE = 4;
    public static final int UGE_NO_FOUND = 5;
    public static final int UGE_UNOPEN = 6;
    public static final int UGE_INVALID_ARGUMENT = 7;
    public static final int UGE_UNSUPPORTED = 8;
    public static final int UGE_ERROR_READ = 9;
    public static final int UGE_ERROR_WRITE = 10;
    public AttributeCompact() {
        setHandle(AttributeCompactNative.jni_New(),true);
    }

    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // A second dispose finds handle 0 and does nothing, because clearHandle has already run.
        if (getHandle() != 0) {
            AttributeCompactNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
    *  打开压缩数据库
     * @param dbPath 压缩数据库路径
     * @param pwd 密码
     * @return UGE_ 状态码
     */
    public int open(String dbPath,String pwd) {
        // Neither dbPath nor pwd is checked; null values go straight to the native call.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return AttributeCompactNative.jni_open(getHandle(), dbPath, pwd);
    }

    /**
     * 关闭压缩数据库
     * @return false 失败  true 成功
     */
    public boolean close(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Close()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return AttributeCompactNative.jni_close(getHandle());
    }

    /**
     * 获取压缩数据库中数据
     * @param attributeKey 数据库中数据的 Key 值
     * @return 压缩库中的数据
     */
    public String[] getData(String[] attributeKey){
        // Keys go out as one array and results come back as one array, so a batch costs a single
        // native call; a null key array is passed through unchecked.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Close()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return AttributeCompactNative.jni_getData(getHandle(), attributeKey);
    }

    /**
     *  获取数据库中 byte[]
     * @param attributeKey Key 值
     * @return 压缩库中的数据
     */
    public byte[][] getByteArrays(String[] attributeKey){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Close()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return AttributeCompactNative.jni_getByteArrays(getHandle(), attributeKey);
    }
}
