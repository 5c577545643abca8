/*
 * Two static natives, each returning a long handle to a newly built geometry.
 * BufferAnalystGeometry treats 0 as no result and wraps any other value through
 * InternalGeometry.createInstance, and the private constructor keeps the class static-only.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 缓冲区分析，可以从点对象，线对象生成。
 * ## 函数
 * - jni_CreateLineBuffer        对线对象进行缓冲区分析
 * - jni_CreateGeometryBuffer    对点、线、面对象进行缓冲区分析
 */

class BufferAnalystGeometryNative {

    private BufferAnalystGeometryNative() {
        //不提供对本类的无参构造函数
    }

    public static native long jni_CreateLineBuffer(long geometryHandle, double bufferDistance,
                                                   double minBufferWidth, int semicircleLineSegment,
                                                   int sideType, int endType);

    public static native long jni_CreateGeometryBuffer(long geometryHandle, double bufferDistance,
                                                       int semicircleLineSegment);
}
