/*
 * Runs line-of-sight checks through native calls and wraps what they return in Java result
 * objects. The license is resolved once when the class loads, and each analysis call verifies it
 * under a lock before doing any work. The public isVisible reads the shared scene set by setScene
 * and passes the view and target points as xyz arrays. It then builds a VisibleResult3D from the
 * filled output arrays: a green visible segment and, when the view is blocked, a red invisible
 * segment plus barrier entries parsed from delimited strings. The private overload instead checks
 * the inputs and the dataset handles from a VisibilityAnalystParameter and returns a VisibleResult
 * holding an obstruction point.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;

/**
 * 通视分析类。
 */
public class VisibilityAnalyst3D {
    /**
     * Private, so the class is used only through its static members.
     */
    private VisibilityAnalyst3D() {
    }

    static {
        // Runs once at class load, so m_license is set before any verifyLicense call locks on it.
        ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
        m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
    }

    /**
     * Shared by every call and also used as the lock object, so concurrent verify calls run one at
     * a time.
     */
    private static License m_license;
    /**
     * One scene shared by all callers and threads; isVisible reads it at call time, so setScene
     * must be called first.
     */
    private static Scene m_scene;

    /**
     * 设置场景
     *
     * @param value 待设置的场景
     */
    public static void setScene(Scene value) {
        m_scene = value;
    }

    /**
     * 获取当前的场景
     *
     * @return 返回当前分析的场景
     */
    public static Scene getScene() {
        return m_scene;
    }

    /**
     * Any code other than 0 from verify becomes an IllegalStateException carrying the license
     * library's message; both isVisible methods call this first, so no native work runs without a
     * passing check.
     */
    private static void verifyLicense() {
        int code = -1;
        synchronized (m_license) {
            code = m_license.verify();
        }
        if (code != 0) {
            String message = License.getErrorMessage(code);
            throw new IllegalStateException(message);
        }
    }


    /**
     * 场景中某一点是否通视
     *
     * @param viewPoint   通视分析观察点
     * @param targetPoint 通视分析目标点
     * @return 通视分析结果对象
     */
    public static VisibleResult3D isVisible(Point3D viewPoint, Point3D targetPoint) {
        verifyLicense();
        // A scene whose native handle is 0 is rejected in the same way as a null scene.
        if (m_scene == null || InternalHandle.getHandle(m_scene) == 0) {
            String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst3d_resources");
            throw new NullPointerException(message);
        }
        // Stays null when the native call returns false, so callers get null instead of an
        // exception.
        VisibleResult3D result = null;
        long scene = InternalHandle.getHandle(m_scene);
        double[] pntViewPoint = new double[3];
        pntViewPoint[0] = viewPoint.getX();
        pntViewPoint[1] = viewPoint.getY();
        pntViewPoint[2] = viewPoint.getZ();
        double[] pntTargetPoint = new double[3];
        pntTargetPoint[0] = targetPoint.getX();
        pntTargetPoint[1] = targetPoint.getY();
        pntTargetPoint[2] = targetPoint.getZ();
        boolean[] retVisible = new boolean[1];
        // Six values per segment: x, y, z of the start point in [0..2], then x, y, z of the end
        // point in [3..5].
        double[] retLineVisible = new double[6];
        double[] retLineInvisible = new double[6];
        // These one-element arrays act as out parameters that the native call fills with delimited
        // text, or leaves null.
        String[] retBarrierID = new String[1];
        String[] retLayerName = new String[1];
        String[] retIntersectionPoint = new String[1];
        if (VisibilityAnalyst3DNative.jni_IsVisibleScene(scene, pntViewPoint, pntTargetPoint, retVisible, retLineVisible, retLineInvisible, retBarrierID, retLayerName, retIntersectionPoint)) {
            Point3D[] pnt3D = new Point3D[2];
            pnt3D[0] = new Point3D(retLineVisible[0], retLineVisible[1], retLineVisible[2]);
            pnt3D[1] = new Point3D(retLineVisible[3], retLineVisible[4], retLineVisible[5]);
            Point3Ds pnt3DsVisible = new Point3Ds(pnt3D);
            GeoLine3D geoLine3DVisible = new GeoLine3D(pnt3DsVisible);
            GeoStyle3D style3D = new GeoStyle3D();
            style3D.setAltitudeMode(AltitudeMode.ABSOLUTE);
            style3D.setLineColor(Color.GREEN);
            geoLine3DVisible.setStyle3D(style3D);
            GeoLine3D geoLine3DInvisible = null;
            ArrayList<BarrierPoint3D> barrierPoint3Ds = null;
            // The invisible line and barrier list are built only when the view is blocked; for a
            // visible result both stay null.
            if (!retVisible[0]) {
                // Reuses the two Point3D objects from the visible segment for the invisible
                // segment's endpoints.
                pnt3D[0].setX(retLineInvisible[0]);
                pnt3D[0].setY(retLineInvisible[1]);
                pnt3D[0].setZ(retLineInvisible[2]);
                pnt3D[1].setX(retLineInvisible[3]);
                pnt3D[1].setY(retLineInvisible[4]);
                pnt3D[1].setZ(retLineInvisible[5]);
                Point3Ds pnt3DsInvisible = new Point3Ds(pnt3D);
                geoLine3DInvisible = new GeoLine3D(pnt3DsInvisible);
                style3D.setLineColor(Color.RED);
                geoLine3DInvisible.setStyle3D(style3D);
                // 阻挡物信息以 ";" 分隔返回，交点坐标以 "," 分隔
                String[] strBarrierPoint3Ds = null;
                if (retBarrierID[0] != null) {
                    strBarrierPoint3Ds = retBarrierID[0].split(";");
                }
                String[] strLayerNames = null;
                if (retLayerName[0] != null) {
                    strLayerNames = retLayerName[0].split(";");
                }
                String[] strIntersectionPoints = null;
                if (retIntersectionPoint[0] != null) {
                    strIntersectionPoints = retIntersectionPoint[0].split(";");
                }
                barrierPoint3Ds = new ArrayList<BarrierPoint3D>();
                // The loop builds one barrier entry for each ";" separated ID, or a single entry
                // when no ID string is returned.
                for (int i = 0; i < (strBarrierPoint3Ds != null ? strBarrierPoint3Ds.length : retBarrierID.length); i++) {
                    // Keeps -9999 when no ID string came back; for example "12;40" yields two
                    // entries with IDs 12 and 40, while a null ID string yields one entry with
                    // -9999.
                    int iBarrierID = -9999;
                    if (strBarrierPoint3Ds != null && strBarrierPoint3Ds[i] != null) {
                        // Integer.valueOf throws NumberFormatException if an ID piece is not
                        // integer text.
                        iBarrierID = Integer.valueOf(strBarrierPoint3Ds[i]);
                    }
                    String strLayerName = null;
                    if (strLayerNames != null) {
                        // Layer names and intersection points are paired with IDs by position, so
                        // piece i of each string belongs to barrier i.
                        strLayerName = strLayerNames[i];
                    }
                    Point3D IntersectionPoint = null;
                    if (strIntersectionPoints != null && strIntersectionPoints[i] != null) {
                        IntersectionPoint = new Point3D();
                        // Each point is "x,y,z" text; for example "1.5,2,30" becomes (1.5, 2.0,
                        // 30.0).
                        String[] strIntersectionPoint = strIntersectionPoints[i].split(",");
                        IntersectionPoint.setX(Double.valueOf(strIntersectionPoint[0]));
                        IntersectionPoint.setY(Double.valueOf(strIntersectionPoint[1]));
                        IntersectionPoint.setZ(Double.valueOf(strIntersectionPoint[2]));
                    }
                    BarrierPoint3D bPoint3D = new BarrierPoint3D(iBarrierID, strLayerName, IntersectionPoint);
                    barrierPoint3Ds.add(bPoint3D);
                }
            }
            // The result keeps the caller's own viewPoint and targetPoint objects.
            result = new VisibleResult3D(viewPoint, targetPoint, retVisible[0], geoLine3DVisible, geoLine3DInvisible, barrierPoint3Ds);

        }
        
        return result;
    }

    /**
     * Works on model and surface datasets instead of the scene, and reports the first obstruction
     * point in a VisibleResult.
     */
    private static VisibleResult isVisible(Point3D viewPoint, Point3D targetPoint, VisibilityAnalystParameter parameter) {
        verifyLicense();
        // Treats X and Y as longitude and latitude with inclusive bounds; for example, an X of
        // 180.0 passes and 180.1 throws.
        if (viewPoint.getX() > 180 || viewPoint.getX() < -180 || viewPoint.getY() > 90 || viewPoint.getY() < -90) {
            String message = InternalResource.loadString("startPoint", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (targetPoint.getX() > 180 || targetPoint.getX() < -180 || targetPoint.getY() > 90 || targetPoint.getY() < -90) {
            String message = InternalResource.loadString("targetPoint", "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        if (viewPoint == targetPoint) {
            String message = InternalResource.loadString("startPoint & endPoint", "StartPoint_CannotEqualTo_EndPoint", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        // Becomes true once any model or surface dataset resolves to a non-zero handle.
        boolean hasValidDataset = false;
        long[] arrModelDatasetHandles = null;
        if (parameter.getModelDatasets() != null) {
            int modelCount = parameter.getModelDatasets().length;
            if (modelCount != 0) {
                // Positions match the parameter's array; null entries and zero handles leave 0 in
                // their slot.
                arrModelDatasetHandles = new long[modelCount];
                long modelDatasetHandle;
                for (int n = 0; n < modelCount; n++) {
                    if (parameter.getModelDatasets()[n] != null) {
                        modelDatasetHandle = InternalHandle.getHandle(parameter.getModelDatasets()[n]);
                        if (modelDatasetHandle != 0) {
                            arrModelDatasetHandles[n] = modelDatasetHandle;
                            hasValidDataset = true;
                        }
                    }
                }
            }
        }

        long[] arrSurfaceDatasetHandles = null;
        if (parameter.getSurfaceDatasets() != null) {
            int surfaceCount = parameter.getSurfaceDatasets().length;
            if (surfaceCount != 0) {
                arrSurfaceDatasetHandles = new long[surfaceCount];
                long surfaceDatasetHandle;
                for (int n = 0; n < surfaceCount; n++) {
                    if (parameter.getSurfaceDatasets()[n] != null) {
                        surfaceDatasetHandle = InternalHandle.getHandle(parameter.getSurfaceDatasets()[n]);
                        if (surfaceDatasetHandle != 0) {
                            arrSurfaceDatasetHandles[n] = surfaceDatasetHandle;
                            hasValidDataset = true;
                        }
                    }
                }
            }
        }

        // Thrown when neither array yields a usable handle, for example when both are null or
        // every handle is 0.
        if (!hasValidDataset) {
            String message = InternalResource.loadString("modelDatasets & surfaceGrids", "NoValidDataset", "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        double[] viewPointXYZ = new double[3];
        viewPointXYZ[0] = viewPoint.getX();
        viewPointXYZ[1] = viewPoint.getY();
        viewPointXYZ[2] = viewPoint.getZ();
        double[] targetPointXYZ = new double[3];
        targetPointXYZ[0] = targetPoint.getX();
        targetPointXYZ[1] = targetPoint.getY();
        targetPointXYZ[2] = targetPoint.getZ();
        double[] obstructionPointXYZ = new double[3];
        int nModelDatasetIndex = -9999;
        int nObstructionModelID = -9999;
        // Two-element out array: the native call writes [0] and [1], which are copied below into
        // the dataset index and the obstruction model ID, replacing the -9999 starting values.
        int[] indexs = new int[2];

        boolean isVisible = VisibilityAnalyst3DNative.jni_IsVisible(viewPointXYZ, targetPointXYZ,
                arrModelDatasetHandles, arrSurfaceDatasetHandles, obstructionPointXYZ, indexs);
        nModelDatasetIndex = indexs[0];
        nObstructionModelID = indexs[1];
        VisibleResult result = null;

        // A visible result carries no obstruction point; otherwise the point comes from the
        // coordinates the native call wrote into obstructionPointXYZ.
        if (isVisible) {
            result = new VisibleResult(0, 0);
        } else {
            Point3D obstructionPoint = new Point3D(obstructionPointXYZ[0], obstructionPointXYZ[1], obstructionPointXYZ[2]);
            result = new VisibleResult(0, 0, obstructionPoint, nModelDatasetIndex, nObstructionModelID);
        }

        return result;
    }
}
