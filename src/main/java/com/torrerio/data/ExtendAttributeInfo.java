/*
 * Wraps a native extended-attribute record held by a long handle and reads its name, type, default
 * value and description as strings through ExtendAttributeInfoNative. Each public method first
 * requires getIsDisposable() to be true and otherwise throws UnsupportedOperationException.
 * dispose frees the native record and zeroes the handle, after which the getters return an empty
 * string instead of calling native code.
 */
package com.torrerio.data;

/**
 * 扩展属性的结构信息，包括扩展字段的名称，类型，默认值和说明。扩展属性中的扩展字段不可编辑，通过该类，可获取某数据集的扩展字段的相关信息。
 */
public class ExtendAttributeInfo extends InternalHandleDisposable {

    ExtendAttributeInfo(long handle) {
        setHandle(handle, true);
    }

    @Override
    public void dispose() {
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        // A zero handle means the record was already freed, so a second dispose does nothing.
        if (super.getHandle() != 0) {
            ExtendAttributeInfoNative.jni_Delete(getHandle());
            // Zeroing the handle keeps later getters and dispose calls from passing a freed handle
            // to native code.
            setHandle(0L);
        }
    }

    /**
     * 获取扩展属性字段名
     *
     * @return 扩展属性字段名
     */
    public String getName() {
        // This empty default is returned unchanged when the handle is 0, so a disposed object
        // yields "" rather than an error.
        String value = "";
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("getName()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {
            value = ExtendAttributeInfoNative.jni_GetName(super.getHandle());
        }
        return value;
    }

    /**
     * 获取扩展属性字段类型
     *
     * @return 扩展属性字段类型
     */
    public String getType() {
        String value = "";
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("getType()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {
            value = ExtendAttributeInfoNative.jni_GetType(super.getHandle());
        }
        return value;
    }

    /**
     * 获取扩展属性字段的默认值
     *
     * @return 扩展属性字段的默认值
     */
    public String getDefaultsValue() {
        String value = "";
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("getDefaultsValue()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {
            value = ExtendAttributeInfoNative.jni_GetDefaultsValue(super.getHandle());
        }
        return value;
    }

    /**
     * 获取扩展属性字段说明
     *
     * @return 扩展属性字段说明
     */
    public String getDescription() {
        String value = "";
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("getDescription()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        // Same order as the other getters: the disposability check comes first, then a native read
        // only for a nonzero handle.
        if (super.getHandle() != 0) {
            value = ExtendAttributeInfoNative.jni_GetDescription(super.getHandle());
        }
        return value;
    }
}
