/*
 * Wraps a native slope and aspect analysis object that colours the terrain of a 3D scene by slope
 * ranges and can report slope and aspect values at points. Construction checks a shared license
 * and creates the native object, whose handle every other method requires; after dispose, every
 * accessor throws IllegalStateException. Most setters push a value to native code and then cache
 * it in a field, and the matching getters return that cached field rather than asking native code.
 * build and clear act on the scene passed to the constructor.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 坡度坡向类。坡度坡向分析是得到坡度坡向分析的结果，并根据不同的坡度范围显示不同的颜色。坡度坡向分析作为空间查询和分析中的重要一环，
 * 在进行空间查询和分析时，会遇到一些分析的区域位置是有方向性的如：向阳或背风，这时通过坡度坡向分析工具可以得到所需的向阳区域。坡度坡向分析的目的是为了分析研究区域表面的坡度坡向，另将不同坡度范围采用不同的颜色显示。
 * 其中坡度、坡向图用于确定组成表面的每个像元的坡度、坡向。坡度范围显示颜色可以自定义。
 * 该类支持坡度渲染，坡向渲染。
 * </p>
 */
public class SlopeMap extends InternalHandleDisposable {
    /**
     * Shared by all instances; assigned once in the static initializer and re-checked on every
     * construction.
     */
    private static License m_license;
    /**
     * Kept only so that build and clear can pass its native handle; never replaced after
     * construction.
     */
    private Scene m_scene;

    /**
     * Asks the shared license for a status code; any code other than 0 becomes an
     * IllegalStateException carrying the license's error text, so no native object is created.
     */
    private static void verifyLicense() {
        int code = -1;
        // Serialises verify calls because the same License instance is shared by every SlopeMap,
        // possibly across threads.
        synchronized (m_license) {
            code = m_license.verify();
        }

        if (code != 0) {
            String message = License.getErrorMessage(code);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Java-side copy of the last region given to setCoverageRegion; stays null until that setter
     * succeeds, so the getter can return null.
     */
    private Geometry m_coverageRegion = null;
    private double m_opacity = 1.0;
    /**
     * These initial values are what the getters report until a setter runs, since the getters
     * never query native code.
     */
    private SlopeDisplayMode m_displayMode = SlopeDisplayMode.FACE_AND_ARROW;
    private double m_minVisibleSlope = 0.0;
    private double m_maxVisibleSlope = 90.0;
    private boolean m_borderVisible = false;
    private java.awt.Color m_borderColor = java.awt.Color.YELLOW;

    static {
        // Runs once when the class loads, before any constructor, so m_license exists by the time
        // verifyLicense synchronises on it.
        ArrayList<com.torrerio.ProductType> products = InternalToolkitSpatialAnalyst3D
                .managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
        m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
    }

    /**
     * 构造函数
     */
    public SlopeMap(Scene scene) {
        // Checked before the native object is allocated, so a failed license leaves no handle to
        // clean up.
        verifyLicense();
        this.m_scene = scene;
        // Creates the native object that backs this instance; every later call passes its handle.
        long handle = SlopMapNative.jni_New("");
        // Registers the new handle with the base class; the handle is what the disposed checks
        // below compare against 0.
        setHandle(handle, true);
    }

    /**
     * 清除资源
     */

    public void dispose() {
        // Guards against deleting twice when dispose is called again on an already disposed
        // instance.
        if (getHandle() != 0)
            SlopMapNative.jni_Delete(getHandle());

        // Zeroing the handle is what makes every other method throw from then on.
        setHandle(0);
    }

    /**
     * 返回坡向坡度场分析的范围
     *
     * @return 返回坡向坡度场分析的范围
     */
    public Geometry getCoverageRegion() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCoverageRegion()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Returns the cached copy, or null if no region was ever set; it is not read back from
        // native code.
        return this.m_coverageRegion;
    }

    /**
     * 设置坡向坡度场分析的范围
     *
     * @param coverageRegion 坡向坡度场分析的范围
     */
    public void setCoverageRegion(Geometry coverageRegion) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setCoverageRegion()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Null and already-disposed geometries are rejected with IllegalArgumentException before
        // anything reaches native code.
        if (coverageRegion == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        // A handle of 0 means the caller's geometry has been disposed, so it cannot be cloned or
        // passed on.
        long geometryHandle = InternalHandle.getHandle(coverageRegion);
        if (geometryHandle == 0) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        // Native code receives a clone rather than the caller's geometry, so later changes to the
        // argument do not reach the analysis.
        Geometry cloneObject = coverageRegion.clone();

        // The clone is marked non-disposable before its handle is handed over, so the Java side
        // does not dispose the object native code now refers to.
        InternalHandleDisposable.setIsDisposable(cloneObject, false);
        long cloneHandle = InternalHandle.getHandle(cloneObject);
        SlopMapNative.jni_SetCoverageRegion(getHandle(), cloneHandle);
        // A second, separate clone is cached for the getter, so the cached copy is not the object
        // held by native code.
        this.m_coverageRegion = coverageRegion.clone();
    }

    /**
     * 返回渲染的不透明度，取值范围[0-1]。
     *
     * @return 返回渲染的不透明度，取值范围[0-1]。
     */

    public double getOpacity() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOpacity()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_opacity;
    }

    /**
     * 设置渲染的不透明度，取值范围[0-1]。
     *
     * @param opacity 渲染的不透明度。
     */
    public void setOpacity(double opacity) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOpacity()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // The value is passed through without checking the documented [0-1] range, and the cache
        // stores whatever was given.
        SlopMapNative.jni_SetOpacity(getHandle(), opacity);
        this.m_opacity = opacity;
    }

    /**
     * 返回显示类型。
     *
     * @return 显示类型。
     */
    public SlopeDisplayMode getDisplayStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_displayMode;
    }

    /**
     * 设置显示类型。
     *
     * @param mode 显示类型。
     */
    public void setDisplayStyle(SlopeDisplayMode mode) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // The enum is converted to the integer code native code expects; only the enum itself is
        // cached.
        int nValue = InternalEnum.getUGCValue(mode);
        SlopMapNative.jni_SetDisplayStyle(getHandle(), nValue);
        this.m_displayMode = mode;
    }

    /**
     * 获取最小可见坡度。
     *
     * @return 最小可见坡度。
     */

    public double getMinVisibleSlope() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMinVisibleSlope()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_minVisibleSlope;
    }

    /**
     * 设置最小可见坡度。
     *
     * @param slope 最小可见坡度。
     */
    public void setMinVisibleSlope(double slope) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMinVisibleSlope()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Min and max are set independently; nothing here checks that min is not above max.
        SlopMapNative.jni_SetMinVisibleSlope(getHandle(), slope);
        this.m_minVisibleSlope = slope;
    }

    /**
     * 获取最大可见坡度。
     *
     * @return 最大可见坡度。
     */
    public double getMaxVisibleSlope() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_maxVisibleSlope;
    }

    /**
     * 设置最大可见坡度。
     *
     * @param slope 最大可见坡度。
     */

    public void setMaxVisibleSlope(double slope) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMaxVisibleSlope()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SlopMapNative.jni_SetMaxVisibleSlope(getHandle(), slope);
        this.m_maxVisibleSlope = slope;
    }

    /**
     * 获取当前渲染是否显示边界。
     *
     * @return 当前是否显示边界。
     */

    public boolean isBorderVisible() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isBorderVisible()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_borderVisible;
    }

    /**
     * 设置当前渲染是否边界。
     *
     * @param borderVisible 当前渲染是否边界。
     */
    public void setBorderVisible(boolean borderVisible) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBorderVisible()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        SlopMapNative.jni_SetBorderVisible(getHandle(), borderVisible);
        this.m_borderVisible = borderVisible;
    }

    /**
     * 返回不同坡度颜色变化的边界颜色。
     *
     * @return 不同坡度颜色变化的边界颜色。
     */
    public java.awt.Color getBorderColor() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBorderColor()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        return this.m_borderColor;
    }

    /**
     * 设置不同坡度颜色变化的边界颜色。
     *
     * @param borderColor 不同坡度颜色变化的边界颜色。
     */
    public void setBorderColor(java.awt.Color borderColor) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBorderColor()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // getRGB packs alpha, red, green and blue into one int, which is the form native code
        // receives.
        SlopMapNative.jni_SetBorderColor(getHandle(), borderColor.getRGB());
        this.m_borderColor = borderColor;
    }

    /**
     * 设置坡度渲染的颜色表。
     *
     * @param colorTable 坡度渲染颜色表。
     */
    public void setColorDictTable(HashMap<Double, java.awt.Color> colorTable) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setColorDictTable()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // The map is flattened into two arrays of equal length; index i of the key array belongs
        // with index i of the colour array.
        int length = colorTable.size();
        double[] keyArray = new double[length];
        int[] colorArray = new int[length];
        Set<Map.Entry<Double, java.awt.Color>> entrySet = colorTable.entrySet();
        Iterator<Map.Entry<Double, java.awt.Color>> iterator = entrySet.iterator();
        Map.Entry<Double, Color> tempEntry = null;
        // Order follows HashMap iteration, which is arbitrary, but keys and colours stay paired;
        // e.g. {10.0 -> Color.RED} yields keys [10.0] and colours [-65536]. An empty map sends two
        // empty arrays.
        for (int i = 0; i < length; i++) {
            tempEntry = iterator.next();
            keyArray[i] = tempEntry.getKey();
            colorArray[i] = tempEntry.getValue().getRGB();
        }
        // The table is not cached on the Java side; getColorDictTable reads it back from native
        // code.
        SlopMapNative.jni_SetColorDictTable(getHandle(), keyArray, colorArray);
    }

    /**
     * 获取坡度渲染的颜色表。
     *
     * @return 坡度渲染的颜色表。
     */
    public HashMap<Double, java.awt.Color> getColorDictTable() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getColorDictTable()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        HashMap<Double, java.awt.Color> colorTable = new HashMap<Double, java.awt.Color>();
        // Keys and colours come from two separate native calls; the loop runs over the key array
        // and reads the colour at the same index.
        double[] keys = SlopMapNative.jni_GetColorTable_Keys(getHandle());
        int[] nColors = SlopMapNative.jni_GetColotTable_Colors(getHandle());
        for (int i = 0; i < keys.length; i++) {
            // The true flag keeps the alpha bits from the packed int, so a colour round-trips with
            // its transparency.
            colorTable.put(keys[i], new java.awt.Color(nColors[i], true));
        }
        return colorTable;
    }

    /**
     * 根据Scene对象的地形（包括三维地形 ，特征贴地，以及场景内图层能够贴地的节点等）进行，并进行渲染
     *
     * @return 分析结果。
     */
    public boolean build() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Runs the analysis on the stored scene with the current settings; the boolean result
        // comes straight from native code.
        return SlopMapNative.jni_Build(getHandle(), InternalHandle.getHandle(m_scene));
    }

    /**
     * 清除从Scene对象的地形（包括三维地形 ，特征贴地，以及场景内图层能够贴地的节点等）进行分析 所得到的结果。
     */
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Removes results built for the stored scene; the settings cached in this object are left
        // as they were.
        SlopMapNative.jni_Clear(getHandle(), InternalHandle.getHandle(m_scene));
    }

    /**
     * 设置是否在面上显示坡度渲染值
     *
     * @param visible 是否在面上显示坡度渲染值。
     */

    public void setTextVisible(boolean visible) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTextVisible()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Write-only: there is no getter, and the flag is not cached on the Java side.
        SlopMapNative.jni_IsShowText(getHandle(), visible);
    }

    /**
     * 获取此点的坡度渲染值
     *
     * @param point 要计算坡度渲染值的点。
     * @return 此点的坡度渲染值。
     */

    public double getSlopeValue(Point3D point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSlopeValue()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Only the point's x, y and z are passed; the value returned is whatever native code
        // computes for them.
        return SlopMapNative.jni_GetSlopeValue(getHandle(), point.getX(), point.getY(), point.getZ());
    }

    /**
     * 获取此点的坡向渲染值
     *
     * @param point 要计算坡向渲染值的点。
     * @return 此点的坡向渲染值。
     */

    public double getSlopeDirectionValue(Point3D point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSlopeDirectionValue()", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SlopMapNative.jni_GetSlopeDirectionValue(getHandle(), point.getX(), point.getY(), point.getZ());
    }

    /**
     * 是否绘制方向箭头，如果此值为false，则不绘制方向箭头
     *
     * @return 是否绘制方向箭头，如果此值为false，则不绘制方向箭头。
     */
    public boolean isArrowMove() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Unlike most getters, this reads the current state from native code rather than from a
        // cached field.
        return SlopMapNative.jni_IsArrowMove(getHandle());
    }

    /**
     * 是否绘制方向箭头，如果此值为false，则不绘制方向箭头。
     *
     * @param value 是否绘制方向箭头
     */

    public void setArrowMove(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        SlopMapNative.jni_SetArrowMove(getHandle(), value);
    }

    /**
     * 获得渲染区域大小
     *
     * @return 渲染区域大小
     */

    public Rectangle2D getCoverageArea() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // Native code fills the four slots, which are then passed in order to the Rectangle2D
        // constructor.
        double[] values = new double[4];
        SlopMapNative.jni_GetCoverageArea(getHandle(), values);
        return new Rectangle2D(values[0], values[1], values[2], values[3]);
    }

    /**
     * 设置渲染区域大小
     *
     * @param value 渲染区域大小
     */

    public void setCoverageArea(Rectangle2D value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("SlopeMap", "Handle_ObjectHasBeenDisposed",
                    "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }

        // A null or empty rectangle is silently ignored: no exception is thrown and the native
        // coverage area keeps its previous value.
        if (value == null || value.isEmpty()) {
            return;
        }

        // The rectangle is passed as its left, bottom, right and top edges.
        SlopMapNative.jni_SetCoverageArea(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
    }
}
