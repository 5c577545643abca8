/*
 * JNI entry points for CityGMLContainerSeal. jni_New returns a new container handle, and every
 * other call takes that handle first. Lists of feature seals and child containers cross as arrays
 * of wrapper handles. Attributes cross as parallel arrays of keys and variant handles that must
 * keep the same length and order.
 */
package com.torrerio.data;

/**
 * jni_GetAttributes expects both arrays already sized by jni_GetAttributeCount and fills them in
 * place.
 */
public class CityGMLContainerSealNative {

    // 容器封装构造
    native public static long jni_New();

    // 容器编号
    native public static void jni_SetID(long handle, String id);

    // 容器编号
    native public static String jni_GetID(long handle);

    // 容器类型
    native public static void jni_SetTypeName(long handle, String typeName);

    // 容器类型
    native public static String jni_GetTypeName(long handle);

    // 空间参考代码
    native public static void jni_SetEpsgCode(long handle, int epsgCode);

    // 空间参考投影信息
    native public static void jni_SetProjectionInfo(long handle, String projection);

    // 容器是否可见
    native public static void jni_SetVisible(long handle, boolean visible);

    // 容器是否可见
    native public static boolean jni_IsVisible(long handle);

    // 容器中地物对象封装信息列表
    native public static void jni_SetFeatureSeals(long handle, long[] featuresHandles);

    // 容器中地物对象封装信息列表
    native public static long[] jni_GetFeatureSeals(long handle);

    // 容器中子容器封装信息列表
    native public static void jni_SetChildContainerSeals(long handle, long[] childContainersHandle);  

    // 容器中子容器封装信息列表
    native public static long[] jni_GetChildContainerSeals(long handle);  

    // 容器中通用属性信息集合
    native public static void jni_SetAttributes(long handle, String[] attributeKeys, long[] attributeHandles);
    
    // 容器中Attribute的数量
    native public static int jni_GetAttributeCount(long handle);
    
    // 容器中通用属性信息集合
    native public static void jni_GetAttributes(long handle, String[] attributeKeys, long[] attributeHandles);

    // 容器的边界范围
    native public static double[] jni_GetBounds(long handle);  
    
}
