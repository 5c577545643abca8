/*
 * Builds a polygon buffer around a single point, line or region by checking the arguments in Java
 * and then handing the geometry's native handle to BufferAnalystGeometryNative. Both overloads
 * follow the same order: null check, type check, disposed-handle check, parameter checks, then an
 * early return for an empty geometry. Because of that order, bad arguments throw even when the
 * geometry is empty. A native handle of 0 becomes a null result, while a nonzero handle is wrapped
 * as a GeoRegion through InternalGeometry. The static block verifies a license once, when the
 * class is first initialized, before either method can run.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

/**
 * 对一个点或者线或者面进行缓冲区分析
 */
public class BufferAnalystGeometry {
    static {
        // If a license comes back, it is disconnected and disposed straight away, so no license
        // object outlives this block.
        License license = InternalToolkit.verifyLicense(InternalToolkit.managerProducts(ProductType.OBJECTS_CORE_RUNTIME, ProductType.OBJECTS_CORE_DEVELOP));
        if (null != license) {
            license.disconnect();
            license.dispose();
            license = null;
        }
    }

    private BufferAnalystGeometry() {
        //不提供对本类的无参构造函数
    }

    /**
     * 对一个 Geometry 进行缓冲区分析
     *
     * @param geometry               进行缓冲区分析的 Geometry
     * @param bufferDistance         缓冲区半径。点、线对象须大于0，面对象不能为0
     * @param semicircleLineSegment  弧段数。指示缓冲区实现时，在每个端点处形成的半圆弧逼近为多少条线段，不能小于4
     * @return    返回 Geometry 缓冲区的 GeoRegion
     */
    public static GeoRegion createBuffer(Geometry geometry, double bufferDistance, int semicircleLineSegment) {
        // Geometry 参数的有效性检查
        if (geometry == null){
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        GeometryType geoType = geometry.getType();
        if (geoType != GeometryType.GEOLINE && geoType != GeometryType.GEOPOINT && geoType != GeometryType.GEOREGION){
            String message = InternalResource.loadString("geometry", "BufferAnalystGeometry_BufferGeometryTypeInvalid", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // A handle of 0 is read as a disposed geometry and reported as IllegalStateException
        // instead of being passed to native code.
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle==0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalStateException(message);
        }

        // bufferDistance 参数有效性检查
        if (geoType != GeometryType.GEOREGION && bufferDistance  <= 0){
            // Points and lines need a strictly positive distance, so -5 or 0 fails here. Regions
            // skip this check, which lets them take a negative distance.
            String message = InternalResource.loadString("", "BufferAnalystGeometry_BufferDistanceShouldBePositive", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        // Regions may take either sign, but a distance that Toolkit.isZero reports as zero is
        // rejected.
        if (geoType == GeometryType.GEOREGION && Toolkit.isZero(bufferDistance)) {
            String message = InternalResource.loadString("", "BufferAnalystGeometry_BufferDistanceShouldNotBeZero", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        //半圆弧的线段数量
        if (semicircleLineSegment < 4)
        {
            String message = InternalResource.loadString("semicircleLineSegment", "BufferAnalystGeometry_SemicircleLineSegmentShouldEqualsOrGreaterThanFour", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (geometry.isEmpty()){
            return new GeoRegion();
        }

        GeoRegion resultRegion = null;
        long tempHandle = BufferAnalystGeometryNative.jni_CreateGeometryBuffer(geometryHandle, bufferDistance, semicircleLineSegment);
        // The cast assumes the native call built a region. A 0 handle leaves the result null, so
        // callers must check for null.
        if (tempHandle != 0) {
            resultRegion = (GeoRegion) InternalGeometry.createInstance(tempHandle);
        }
        return  resultRegion;
    }


    /**
     * 对线 Geometry 根据指定缓冲区侧类型进行缓冲区分析
     *
     * @param geometry           进行缓冲区分析的 Geometry
     * @param bufferDistance     缓冲区半径
     * @param semicircleLineSegment         指示缓冲区实现时，弧段数，也就是用来控制每个端点的半圆形缓冲边界，不能小于4
     * @param side               缓冲区侧类型，为 null 时按 FULL 处理
     * @return    返回 Geometry 缓冲区的 GeoRegion
     */
    public static GeoRegion createBuffer(Geometry geometry, double bufferDistance, int semicircleLineSegment, BufferSideType side) {
        // Geometry 参数的有效性检查
        if (geometry == null){
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst_resources");
            throw new NullPointerException(message);
        }
        GeometryType geoType = geometry.getType();
        // Unlike the first overload, this one accepts only lines and never checks bufferDistance,
        // so zero or negative values reach native code unchanged.
        if (geoType != GeometryType.GEOLINE){
            String message = InternalResource.loadString("geometry", "BufferAnalystGeometry_BufferGeometryTypeShouldBeLine", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle==0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
            throw new IllegalStateException(message);
        }

        //半圆弧的线段数量
        if (semicircleLineSegment < 4){
            String message = InternalResource.loadString("semicircleLineSegment", "BufferAnalystGeometry_SemicircleLineSegmentShouldEqualsOrGreaterThanFour", "spatialanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        if (geometry.isEmpty()){
            return new GeoRegion();
        }

        GeoRegion resultRegion = null;

        //缓冲区侧
        BufferSideType nativeSide = BufferSideType.FULL;
        if (side != null){
            nativeSide = side;
        }
        int endType = BufferEndType.ROUND.value();
        // The third argument, minBufferWidth, is always 0, and endType is fixed at ROUND, so this
        // overload cannot request flat ends.
        long tempHandle = BufferAnalystGeometryNative.jni_CreateLineBuffer(geometryHandle, bufferDistance, 0,
                semicircleLineSegment, nativeSide.value(), endType);
        if (tempHandle != 0) {
            resultRegion = (GeoRegion) InternalGeometry.createInstance(tempHandle);
        }
        return  resultRegion;
    }
}
