/*
 * Wraps a native rectangular box with a length, width and height. Each dimension is read and
 * written through BoxNative on every call. Getters and setters throw IllegalStateException once
 * the handle is 0, and dispose frees the native box only for wrappers marked disposable. Copies
 * and clones come from BoxNative.jni_Clone. The handle-only constructor serves
 * CSGEntity.createInstance.
 */
package com.torrerio.data;

/**
 * @ClassName Box
 * @Description 长方体。长方体是立方体模型，模型的主要参数有：长方体的长、宽、高。
 */
public class Box extends CSGEntity {
    //
    // 构造方法
    //

    /**
     * @Description Box的默认构造函数。
     */
    public Box() {
        setHandle(BoxNative.jni_New(), true);
    }

    /**
     * @param handle
     * @Description 使用指定的句柄初始化Box的新实例。
     */
    Box(long handle) {
        // Package-private entry for CSGEntity.createInstance, which marks the wrapper disposable
        // afterwards. The handle is not checked for 0 here.
        setHandle(handle, false);
    }

    /**
     * @param boxEntity
     * @Description 使用指定的Box实例初始化Box的新实例。
     */
    public Box(Box boxEntity) {
        // A null source and a disposed source (handle 0) both raise IllegalArgumentException with
        // the same argument message.
        if (boxEntity == null) {
            String info = InternalResource.loadString("boxEntity", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        long handle = InternalHandleDisposable.getHandle(boxEntity);
        if (handle == 0) {
            String info = InternalResource.loadString("boxEntity", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // This wrapper keeps the handle returned by jni_Clone, not the source's own handle.
        long cloneHandle = BoxNative.jni_Clone(handle);
        setHandle(cloneHandle, true);
    }

    /**
     * @param dLength
     * @param dWidth
     * @param dHeight
     * @Description 使用指定长、宽、高创建长方体。
     */
    public Box(double dLength, double dWidth, double dHeight) {
        // Dimensions must be strictly positive, checked in the order length, width, height. For
        // example, new Box(2, 0, 1) fails on the width check, and the message is loaded for
        // "width".
        if (dLength <= 0) {
            String info = InternalResource.loadString("length", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        if (dWidth <= 0) {
            String info = InternalResource.loadString("width", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        if (dHeight <= 0) {
            String info = InternalResource.loadString("height", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The native box is created only after every check passes, so a rejected dimension never
        // allocates native memory.
        long handle = BoxNative.jni_New1(dLength, dWidth, dHeight);
        setHandle(handle, true);
    }

    //
    // 属性
    //

    /**
     * @return double
     * @Description 获取长方体的长。
     */
    public double getLength() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BoxNative.jni_GetLength(getHandle());
    }

    /**
     * @param value
     * @Description 设置长方体的长。
     */
    public void setLength(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        // The value is forwarded to the native side without the positivity check that the
        // constructor applies.
        BoxNative.jni_SetLength(getHandle(), value);
    }

    /**
     * @return double
     * @Description 获取长方体的宽。
     */
    public double getWidth() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BoxNative.jni_GetWidth(getHandle());
    }

    /**
     * @param value
     * @Description 设置长方体的宽。
     */
    public void setWidth(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setWidth()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        BoxNative.jni_SetWidth(getHandle(), value);
    }

    /**
     * @return double
     * @Description 获取长方体的高。
     */
    public double getHeight() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BoxNative.jni_GetHeight(getHandle());
    }

    /**
     * @param value
     * @Description 设置长方体的高。
     */
    public void setHeight(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        BoxNative.jni_SetHeight(getHandle(), value);
    }

    //
    // 方法
    //

    @Override
    public Box clone() {
        // Checks this box's own handle before delegating to the copy constructor, which gives the
        // clone a separate handle from jni_Clone.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        return new Box(this);
    }

    @Override
    public void dispose() {
        // Boxes marked non-disposable throw UnsupportedOperationException instead of being freed.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(info);
        }

        // If the handle is already 0, nothing happens, so repeated dispose calls are harmless.
        // Otherwise the native box is deleted and later getters throw IllegalStateException.
        if (getHandle() != 0) {
            BoxNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }
}
