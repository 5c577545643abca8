package com.torrerio.data;

class MeshesNative {
    private MeshesNative() {
    }

    /**
     * handlesOut needs at least two slots: it receives the mesh handle and then the material
     * handle.
     */
    public static native void jni_Get(long handle, int index, long[] handlesOut);//根据指定的索引获取集合中的元素（Mesh 对象）

    public static native void jni_Set(long handle, int index, long meshHandle, long materialHandle);//为指定索引位置的元素赋值

    public static native int jni_GetCount(long handle);//获取集合中 Mesh 对象的总数

    /**
     * Returns the new element's index, or -1 on failure.
     */
    public static native int jni_Add(long handle, long meshHandle, long materialHandle);//向集合中添加一个 Mesh 对象

    /**
     * Returns -1 on failure; any other value is taken as success.
     */
    public static native int jni_Insert(long handle, int index, long meshHandle, long materialHandle);//插入集合元素

    public static native void jni_Clear(long handle);//清空集合

    public static native boolean jni_Remove(long handle, int index);//根据指定的索引移除集合中的 Mesh 对象
}
