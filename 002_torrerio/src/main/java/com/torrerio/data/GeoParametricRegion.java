/*
 * Wraps a native parametric region object and keeps a Java list of wrapper objects that mirrors
 * its child geometries in order. Constructors either create a new native object, wrap an existing
 * handle, or clone another region's native object; the last two rebuild the list through
 * refreshFromUGC1. Each mutating method checks the handle and arguments, calls the native side
 * first, and changes the list only when that call succeeds. Children held in the list are marked
 * non-disposable, and clearHandle resets them to disposable with a zero handle when the region is
 * emptied or disposed.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>Title: 参数化面类</p>
 */
public class GeoParametricRegion extends Geometry {

    ////////////////////属性///////////////////////////

    private ArrayList<Geometry> m_geoPartsList;	// 组成它的几何对象集合

    ////////////////////方法///////////////////////////

    /**
     * 构造一个新的参数化面对象。
     */
    public GeoParametricRegion() {
        // Creates an empty native region and stores its handle with flag true; the handle-wrapping
        // constructor passes false instead.
        long handle = GeoParametricRegionNative.jni_New();
        this.setHandle(handle, true);

        m_geoPartsList = new ArrayList<Geometry>();
    }

    // 传入底层对象的引用创建 GeoParametricRegion 对象
    /**
     *  传入底层对象的引用创建
     * @param handle long
     */
    GeoParametricRegion(long handle) {
        // With handle 0 nothing is set up: no handle and a null list. The subclass relies on this
        // through super(0), so no native object of this class is created for it and no overridable
        // method runs before its own fields exist.
        if (0 != handle) {
            this.setHandle(handle, false);

            m_geoPartsList = new ArrayList<Geometry>();

            // The list must exist before this call, because refreshFromUGC1 appends to it rather
            // than creating it.
            refreshFromUGC1(this);
        }
    }

    /**
     * 
     *根据指定的对象创建 GeoParametricRegion 对象。
     * @param geoParametricRegion GeoParametricRegion
     */
    public GeoParametricRegion(GeoParametricRegion geoParametricRegion) {
        if (geoParametricRegion == null) {
            String message = InternalResource.loadString("GeoParametricRegion", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        long geoCompoundHandle = InternalHandle.getHandle(geoParametricRegion);
        if (geoCompoundHandle == 0) {
            String message = InternalResource.loadString("GeoParametricRegion",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The copy gets its own native object, and refreshFromUGC1 below builds the list from the
        // copy's children, so no part wrapper is shared with the source.
        long handle = GeoParametricRegionNative.jni_Clone(geoCompoundHandle);

        m_geoPartsList = new ArrayList<Geometry>();

        setHandle(handle, true);

        refreshFromUGC1(this);

        InternalHandleDisposable.makeSureNativeObjectLive(geoParametricRegion);
    }

    /**
     * 获取该参数化面对象的周长。
     */
    public double getPerimeter() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoParametricRegionNative.jni_getPerimeter(getHandle());
    }

    /**
     * 获取该参数化面对象的面积。
     */
    public double getArea() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoParametricRegionNative.jni_getArea(getHandle());
    }

    /**
     * 在该参数化面对象的尾部增加一个新的子对象。
     * @param geometry Geometry
     */
    public int add(Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("AddPart(Geometry geometry)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The argument is cloned, so the caller's geometry stays separate and can still be used or
        // disposed; only the clone is stored.
        Geometry cloneOne = geometry.clone();
        boolean success = GeoParametricRegionNative.jni_add(this.getHandle(), cloneOne.getHandle());
        // Stays -1 if the native add fails, and then the clone is not stored. On success it is the
        // new last index: with two parts already held, the returned value is 2.
        int result = -1;
        if (success) {
            this.m_geoPartsList.add(cloneOne);
            // Marked non-disposable while the region holds it; clearHandle sets it back to
            // disposable.
            InternalHandleDisposable.setIsDisposable(cloneOne, false);
            result = this.m_geoPartsList.size() - 1;
        }
        InternalHandleDisposable.makeSureNativeObjectLive(cloneOne);
        return result;
    }

    /**
     * 返回该参数化面对象中子对象的个数。
     */
    public int getCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The count comes from the native object, while get and set check indexes against the Java
        // list.
        return GeoParametricRegionNative.jni_getCount(getHandle());
    }

    /**
     * 返回静态子对象中指定索引的对象。
     * @param index int
     */
    public Geometry get(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (index >= 0 && index < m_geoPartsList.size()) {
            return m_geoPartsList.get(index);
        }
        String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                "data_resources");
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * 设置参数化面对象中指定索引的子对象。
     * @param index int
     * @param geometry Geometry
     */
    public boolean set(int index, Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Set(int index, Geometry geometry)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Valid indexes are 0 to size - 1, checked only after the disposed and null checks above.
        if (index < 0 || index >= m_geoPartsList.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Cloned for the same reason as in add; if the native call fails, nothing in the list
        // changes.
        Geometry clone = geometry.clone();
        boolean result = false;
        result = GeoParametricRegionNative.jni_set(this.getHandle(), index, clone.getHandle());
        if (result) {
            // The old wrapper's handle is cleared before it leaves the list. With three parts,
            // set(1, g) leaves the size at 3, with g's clone at index 1.
            Geometry temp = this.m_geoPartsList.get(index);
            temp.clearHandle();
            m_geoPartsList.remove(index);
            this.m_geoPartsList.add(index, clone);
            clone.setIsDisposable(false);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(clone);
        return result;
    }

    /**
     * 复制出一个与该参数化面对象的属性相同的副本。
     */
    @Override
    public GeoParametricRegion clone() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return new GeoParametricRegion(this);
    }

    /**
     * 释放参数化面要素对象中的资源。
     */
    @Override
    public void dispose() {
        // Children of a region are marked non-disposable, so calling dispose on one throws here
        // instead of deleting a native object that its parent still holds.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (this.getHandle() != 0) {
            GeoParametricRegionNative.jni_Delete(getHandle());
            // The handle is zeroed before clearHandle, so every later call on this object throws
            // IllegalStateException, and the part wrappers are released by the override below.
            this.setHandle(0);
            this.clearHandle();
        }
    }

    /**
     * 判断该参数化面对象中是否包含子对象。
     */
    @Override
    public boolean isEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Depends on the native count, so it is true only when the native object has no children.
        return this.getCount() == 0;
    }

    /**
     * 将该参数化面对象设定为空对象。执行操作后，参数化面对象的内存将被销毁。
     */
    @Override
    public void setEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The native children are cleared and the wrappers detached. The handle itself is kept, so
        // the region stays usable, and get throws IndexOutOfBoundsException until parts are added
        // again.
        GeoParametricRegionNative.jni_Clear(getHandle());
        clearHandle();
    }

    @Override
    protected void clearHandle() {
        super.clearHandle();
        // 子类通过 GeoParametricRegion(0) 构造时该集合未创建
        if (this.m_geoPartsList == null) {
            return;
        }
        // Each wrapper is made disposable, given handle 0 and told to clear its own handle, so
        // wrappers of nested parts are reset as well.
        for (int i = 0; i < this.m_geoPartsList.size(); i++) {
            this.m_geoPartsList.get(i).setIsDisposable(true);
            this.m_geoPartsList.get(i).setHandle(0);
            this.m_geoPartsList.get(i).clearHandle();
        }
        this.m_geoPartsList.clear();

    }

    /**
     * Sizes an array by the native child count and has the native side fill it with child handles.
     * Each handle is then wrapped through Geometry.createInstance, marked non-disposable and
     * appended. The list is not cleared first, so callers use it only on a freshly created list.
     */
    static void refreshFromUGC1(GeoParametricRegion geoCompound) {

        int partCount = geoCompound.getCount();
        long[] geometrys = new long[partCount];
        GeoParametricRegionNative.jni_AllGeometrys(geoCompound.getHandle(), geometrys);

        for (int i = 0; i < geometrys.length; i++) {
            Geometry geometry = Geometry.createInstance(geometrys[i]);
            geometry.setIsDisposable(false);
            geoCompound.m_geoPartsList.add(geometry);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
    }

    // 参数化面中包含对象几何对象集合的更新函数
    void refrashPartsList() {
        // Passes the refresh down to region and line children only; children of any other type are
        // skipped.
        for (int i = 0; i < this.m_geoPartsList.size(); i++) {
            if (this.m_geoPartsList.get(i) instanceof GeoRegion) {
                GeoRegion geoRegion = (GeoRegion) this.m_geoPartsList.get(i);
                geoRegion.refrashPartsList();
            }
            if (this.m_geoPartsList.get(i) instanceof GeoLine) {
                GeoLine geoLine = (GeoLine) this.m_geoPartsList.get(i);
                geoLine.refrashPartsList();
            }
        }
    }

    protected static GeoParametricRegion creatInstance(long handle) {
        // A zero handle is rejected here because the package constructor would accept it silently
        // and leave an object with no handle and no list.
        if (handle == 0) {
            String message = InternalResource.loadString("handle",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        return new GeoParametricRegion(handle);
    }
}
