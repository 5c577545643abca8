/*
 * Offers static 3D spatial queries over native geometry handles: the relative position of two
 * geometries, and an int array (the FIDs per its doc) of records in a recordset that stand in a
 * given relation to a geometry. The static initializer loads the native wrapper library and
 * verifies a license before either method can run. Each method checks its arguments, extracts
 * native handles and asks jni_IsSupport whether a geometry is handled. It then passes the handles
 * to SpatialQuery3DNative and converts the result.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasetType;
import com.torrerio.data.Environment;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;
import com.torrerio.License;
import com.torrerio.data.Recordset;

/**
 * @typename SpatialQuery3D
 */
public abstract class SpatialQuery3D
{
    private static License license;

    static
    {
        // The wrapper library is loaded first so that the license check and the native methods
        // below it can be called.
        Environment.LoadWrapJ();
        license = InternalToolkitThreeDDesigner
                .verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
    }

    /**
     * 求相对位置的方法
     *
     * @param geometry1
     * @param geometry2
     * @return
     */
    public static PositionMode getRelativePosition(Geometry3D geometry1, Geometry3D geometry2)
    {
        if (null == geometry1)
        {
            String message = InternalResource.loadString("geometry1", "Global_ArgumentNull",
                    "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        // A null geometry2 is reported as a NullPointerException, unlike the
        // IllegalArgumentException for a null geometry1.
        if (geometry2 == null)
        {
            String message = InternalResource.loadString("geometry2", "Global_ArgumentNull",
                    "ThreeDDesigner_resources");
            throw new NullPointerException(message);
        }
        // A zero handle means the geometry's native object has been disposed, so each handle is
        // rejected before any native call uses it.
        long Handle1 = InternalHandle.getHandle(geometry1);
        if (0 == Handle1)
        {
            String message = InternalResource.loadString("geometry1", "Global_ArgumentObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        long Handle2 = InternalHandle.getHandle(geometry2);
        if (Handle2 == 0)
        {
            String message = InternalResource.loadString("geometry2", "Global_ArgumentObjectHasBeenDisposed",
                    "ThreeDDesigner_resources");
            throw new IllegalArgumentException(message);
        }
        new PositionMode(0, 0);
        // If geometry1 is a 3D point, only geometry2 is passed to jni_IsSupport. If only geometry2
        // is a point, only geometry1 is checked. Otherwise both must pass.
        if (geometry1.getType() == GeometryType.GEOPOINT3D)
        {
            if (!SpatialQuery3DNative.jni_IsSupport(Handle2))
            {
                String message = InternalResource.loadString("geometry2", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
        }
        else if (geometry2.getType() == GeometryType.GEOPOINT3D)
        {
            if (!SpatialQuery3DNative.jni_IsSupport(Handle1))
            {
                String message = InternalResource.loadString("geometry1", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
        }
        else
        {
            if (!SpatialQuery3DNative.jni_IsSupport(Handle1))
            {
                String message = InternalResource.loadString("geometry1", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
            if (!SpatialQuery3DNative.jni_IsSupport(Handle2))
            {
                String message = InternalResource.loadString("geometry2", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
        }
        // The native integer is decoded by PositionMode.parseUGCValue, which throws for a code
        // outside 0–5 and 7.
        int result = SpatialQuery3DNative.jni_GetRelativePosition(Handle1, Handle2);
        return PositionMode.parseUGCValue(result);
    }

    /**
     * 几何对象空间查询
     *
     * @param geometry
     * @param recordset
     * @param mode
     * @return 返回查询结果FID数组
     */
    public static int[] spatialQuery(Geometry3D geometry, Recordset recordset, PositionMode mode)
    {
        // If either geometry or recordset is null, control falls through to the exception after
        // this block, whose message names "geometry" in both cases.
        if (null != geometry && null != recordset)
        {
            long geometryHandle = InternalHandle.getHandle(geometry);
            boolean isSupport = SpatialQuery3DNative.jni_IsSupport(geometryHandle);
            // A 3D point geometry passes even when jni_IsSupport returns false; any other type
            // must be supported.
            if (geometry.getType() != GeometryType.GEOPOINT3D && !isSupport)
            {
                String message = InternalResource.loadString("geometry", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
            // A point geometry queried against a POINT3D dataset is rejected, so a point can only
            // be queried against a dataset of another type.
            if (geometry.getType() == GeometryType.GEOPOINT3D && recordset.getDataset().getType() == DatasetType.POINT3D)
            {
                String message = InternalResource.loadString("modelRecordset", "Global_ArgumentTypeInvalid",
                        "ThreeDDesigner_resources");
                throw new IllegalArgumentException(message);
            }
            // The mode is passed as its integer code, so a null mode throws a NullPointerException
            // here.
            return SpatialQuery3DNative.jni_SpatialQuery(geometryHandle, InternalHandle.getHandle(recordset), mode.value());
        }
        String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
                "ThreeDDesigner_resources");
        throw new IllegalArgumentException(message);
    }

}
