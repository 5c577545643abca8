package com.torrerio.data.conversion;

import com.torrerio.data.FieldInfos;

class InternalFieldInfos extends FieldInfos {
    /**
     * 获取字段信息集合的句柄。
     * @param fieldInfos 字段信息集合类
     */
    public static long getHandle(FieldInfos fieldInfos) {
        // Reads the handle and then keeps fieldInfos alive, so it is not collected while the
        // handle is being read.
        long fieldinfoshandle = FieldInfos.getHandle(fieldInfos);
        InternalHandleDisposable.makeSureNativeObjectLive(fieldInfos);
        return fieldinfoshandle;
    }

    /**
     * Wraps native fields that belong to another native object.
     */
    public static FieldInfos createInstance(long handle) {
        return FieldInfos.createInstance(handle);
    }
}
