/*
 * Wraps a native parametric surface mesh behind a long handle and exposes its U and V ranges, step
 * sizes, math expression, W flag, center point and named constant table. Each accessor first
 * rejects a zero handle, then forwards to a static method of GeoParametricSurfaceMeshNative. Java
 * values are converted to and from the primitive arrays the native side uses: Point2D and Point3D
 * become two- or three-element double arrays. The constant table comes back as one flattened
 * string array and goes out as parallel key and value arrays. A zero handle marks a disposed
 * object, so dispose must be the last call.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *      参数化的曲面网格，继承于内部句柄基类，可释放。
 */
public class GeoParametricSurfaceMesh extends InternalHandleDisposable {

    /**
     * <p>初始化 GeoParametricSurfaceMesh 类的新实例。不带参数的方法。</p>
     */
    public GeoParametricSurfaceMesh() {
        super();
        // Creates an empty native mesh and passes true as the disposable flag, so dispose later
        // frees it instead of throwing.
        setHandle(GeoParametricSurfaceMeshNative.jni_New1(), true);
    }

    /**
     * <p>初始化 GeoParametricSurfaceMesh 类的新实例。参数化的曲面网格GeoParametricSurfaceMesh对象。</p>
     *
     * @param surfaceMesh 指定的参数化的曲面网格对象。
     */
    public GeoParametricSurfaceMesh(GeoParametricSurfaceMesh surfaceMesh) {
        super();
        // A null source is rejected with IllegalArgumentException rather than
        // NullPointerException, and a source whose handle is already zero is rejected the same
        // way.
        if (surfaceMesh == null) {
            String info = InternalResource.loadString("GeoParametricSurfaceMesh", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(info);
        }
        if (surfaceMesh.getHandle() == 0) {
            String info = InternalResource.loadString("GeoParametricSurfaceMesh", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The copy takes two steps: first a new empty native mesh is created and stored as this
        // object's handle, then jni_Clone is called with the source handle first and this object's
        // new handle second.
        setHandle(GeoParametricSurfaceMeshNative.jni_New1(), true);
        GeoParametricSurfaceMeshNative.jni_Clone(surfaceMesh.getHandle(), this.getHandle());
        // This runs after the native clone call, so it comes after the last use of the source's
        // handle.
        InternalHandleDisposable.makeSureNativeObjectLive(surfaceMesh);
    }

    /**
     * <p>释放非托管资源。</p>
     */
    @Override
    public void dispose() {
        // Objects marked not disposable throw here. When the handle is already zero nothing
        // happens, so a second dispose call is a no-op.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("GeoParametricSurfaceMesh", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(info);
        }
        if (this.getHandle() != 0) {
            // The native mesh is deleted while the handle is still set, because jni_Delete needs
            // that value before clearHandle resets it.
            GeoParametricSurfaceMeshNative.jni_Delete(this.getHandle());
            clearHandle();
        }
    }

    /**
     * <p>返回参数化映射的URange参数的范围。</p>
     */
    public Point2D getURange() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getURange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Stays null unless the native side returns exactly two values. For example {0.0, 6.28}
        // becomes Point2D(0.0, 6.28), with element 0 as x and element 1 as y.
        Point2D uRange = null;
        double[] values = GeoParametricSurfaceMeshNative.jni_GetURange(this.getHandle());
        if (values != null && values.length == 2) {
            uRange = new Point2D(values[0], values[1]);
        }
        return uRange;
    }

    /**
     * <p>设置参数化映射的URange范围。</p>
     */
    public void setURange(Point2D uRange) {
        // A null range is ignored before the disposal check, so passing null to a disposed mesh
        // returns silently instead of throwing.
        if (uRange == null) {
            return;
        }
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setURange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // x goes to element 0 and y to element 1, the same layout getURange reads, so a set
        // followed by a get gives back the same pair.
        double[] values = new double[2];
        values[0] = uRange.getX();
        values[1] = uRange.getY();
        GeoParametricSurfaceMeshNative.jni_SetURange(this.getHandle(), values);
    }

    /**
     * <p>返回参数化映射的VRange范围。</p>
     */
    public Point2D getVRange() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getVRange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Same rules as getURange: null is returned when the native array is missing or its length
        // is not 2.
        Point2D vRange = null;
        double[] values = GeoParametricSurfaceMeshNative.jni_GetVRange(this.getHandle());
        if (values != null && values.length == 2) {
            vRange = new Point2D(values[0], values[1]);
        }
        return vRange;
    }

    /**
     * <p>设置参数化映射的VRange范围。</p>
     */
    public void setVRange(Point2D vRange) {
        // As in setURange, null is ignored before the handle is checked.
        if (vRange == null) {
            return;
        }
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setVRange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        double[] values = new double[2];
        values[0] = vRange.getX();
        values[1] = vRange.getY();
        GeoParametricSurfaceMeshNative.jni_SetVRange(this.getHandle(), values);
    }

    /**
     * <p>返回参数化映射的UStep值。</p>
     */
    public double getUStep() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getUStep", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParametricSurfaceMeshNative.jni_GetUStep(getHandle());
    }

    /**
     * <p>设置参数化映射的UStep值。</p>
     */
    public void setUStep(double uStep) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setUStep", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The step is forwarded without any range check here, so zero or negative values reach the
        // native side as given.
        GeoParametricSurfaceMeshNative.jni_SetUStep(getHandle(), uStep);
    }

    /**
     * <p>返回参数化映射的VStep值。</p>
     */
    public double getVStep() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getVStep", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParametricSurfaceMeshNative.jni_GetVStep(getHandle());
    }

    /**
     * <p>设置参数化映射的VStep值。</p>
     */
    public void setVStep(double vStep) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setVStep", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        GeoParametricSurfaceMeshNative.jni_SetVStep(getHandle(), vStep);
    }

    /**
     * <p>返回参数化映射的数学公式。</p>
     */
    public String getMathExpression() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMathExpression", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParametricSurfaceMeshNative.jni_GetMathExpression(getHandle());
    }

    /**
     * <p>设置参数化映射的数学公式。</p>
     */
    public void setMathExpression(String mathExpression) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setMathExpression", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The expression string is passed on unchecked, including null.
        GeoParametricSurfaceMeshNative.jni_SetMathExpression(getHandle(), mathExpression);
    }

    /**
     * <p>返回参数化映射是否具有W变量信息。</p>
     */
    public boolean hasW() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("hasW", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParametricSurfaceMeshNative.jni_GetHasW(getHandle());
    }

    /**
     * <p>设置参数化映射是否具有W变量信息。</p>
     */
    public void setHasW(boolean hasW) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setHasW", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        GeoParametricSurfaceMeshNative.jni_SetHasW(getHandle(), hasW);
    }

    /**
     * <p>返回参数化映射中心位置。</p>
     *
     * @return Point3D,参数化映射的中心位置。
     */
    public Point3D getCenter() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getCenter", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // There is no matching setter. The result is null unless the native side returns exactly
        // three coordinates, which map in order to x, y and z.
        Point3D center = null;
        double[] values = GeoParametricSurfaceMeshNative.jni_GetCenter(this.getHandle());
        if (values != null && values.length == 3) {
            center = new Point3D(values[0], values[1], values[2]);
        }
        return center;
    }

    /**
     * <p>获取常量表对象。</p>
     */
    public HashMap<String, Double> getConstantTable() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getConstantTable", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The native side returns name/value pairs flattened into one array
        String[] pairs = GeoParametricSurfaceMeshNative.jni_GetConstantTable(this.getHandle());
        HashMap<String, Double> constantTable = new HashMap<>();
        // A null or empty native result gives an empty map, so callers never receive null.
        if (null == pairs || pairs.length == 0) {
            return constantTable;
        }
        // Integer division means an odd trailing name with no value is skipped. For example
        // ["a","1.5","b","2"] yields a=1.5 and b=2.0. A repeated name keeps its last value, and a
        // value text that Double.valueOf cannot parse throws NumberFormatException.
        for (int i = 0; i < pairs.length / 2; i++) {
            constantTable.put(pairs[2 * i], Double.valueOf(pairs[2 * i + 1]));
        }
        return constantTable;
    }

    /**
     * <p>设置常量表对象。</p>
     */
    public void setConstantTable(HashMap<String, Double> tableValue) {
        // A null table is ignored silently, and this check happens before the disposal check.
        if (tableValue == null) {
            return;
        }
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setConstantTable", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Both lists are filled in the same loop, so index i of the keys always matches index i of
        // the values, whatever order the map iterates in.
        List<String> keys = new ArrayList<>();
        List<Double> values = new ArrayList<>();

        for (String key : tableValue.keySet()) {
            keys.add(key);
            values.add(tableValue.get(key));
        }
        String[] keyArray = keys.toArray(new String[keys.size()]);
        // Each value is unboxed here, so a null value in the map raises NullPointerException
        // before anything reaches the native side. An empty map sends two empty arrays.
        double[] valueArray = values.stream().mapToDouble(Double::valueOf).toArray();
        GeoParametricSurfaceMeshNative.jni_SetConstantTable(getHandle(), keyArray, valueArray);
    }
}
