/*
 * Wraps a native compound parametric region, keeping its children in its own Java list while the
 * inherited list stays null. Every constructor first calls super(0), which gives the base class no
 * native object, and then sets up the handle and list here. Area, perimeter, count, add, insert,
 * remove, set and clear go to the compound's own native calls. The list changes only after the
 * native call succeeds, so it keeps the same order as the native children. Children are cloned on
 * the way in, held as non-disposable, and released through clearHandle on setEmpty or dispose.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * Title: 参数化复杂面类
 * </p>
 */
public class GeoParametricRegionCompound extends GeoParametricRegion {
    ////////////////////属性///////////////////////////

    // 该GeoParametricRegionCompound 包含对象几何对象集合
    private ArrayList<Geometry> m_ChildGeometryList;		

    ////////////////////方法///////////////////////////

    /**
     *  构造一个新的参数化复杂面对象。
     */
    public GeoParametricRegionCompound() {
        // super(0) skips every step of the base constructor, so the only native object belongs to
        // this class and is created on the next line.
        super(0);
        long handle = GeoParametricRegionCompoundNative.jni_New();
        this.setHandle(handle, true);

        m_ChildGeometryList = new ArrayList<Geometry>();
    }

    /**
     *  传入底层对象的引用创建参数化复杂面对象。
     * @param handle long
     */
    GeoParametricRegionCompound(long handle) {
        // No zero check is made here; creatInstance rejects a zero handle before calling this
        // constructor.
        super(0);
        this.setHandle(handle, false);

        m_ChildGeometryList = new ArrayList<Geometry>();

        // Overload resolution picks this class's static refreshFromUGC1, since the argument's type
        // is GeoParametricRegionCompound, so the compound's list is the one that gets filled.
        refreshFromUGC1(this);
    }

    /**
     * 根据指定的对象创建 GeoParametricRegionCompound 对象。
     * @param geoCompRegion GeoParametricRegionCompound
     */
    public GeoParametricRegionCompound(GeoParametricRegionCompound geoCompRegion) {
        // super(0) has to be the first statement, so it runs before the null check below; with
        // handle 0 it does nothing that could fail on a null argument.
        super(0);
        if (geoCompRegion == null) {
            String message = InternalResource.loadString("GeoParametricRegionCompound", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        long geoCompoundHandle = InternalHandle.getHandle(geoCompRegion);
        if (geoCompoundHandle == 0) {
            String message = InternalResource.loadString("GeoParametricRegionCompound",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Clones the source's native compound. The list is created before refreshFromUGC1, which
        // appends the clone's children to it.
        long handle = GeoParametricRegionCompoundNative.jni_Clone(geoCompoundHandle);

        m_ChildGeometryList = new ArrayList<Geometry>();

        setHandle(handle, true);

        refreshFromUGC1(this);

        InternalHandleDisposable.makeSureNativeObjectLive(geoCompRegion);
    }

    /**
     * 获取该参数化复杂面对象的周长。
     */
    @Override
    public double getPerimeter() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoParametricRegionCompoundNative.jni_getPerimeter(this.getHandle());
    }

    /**
     * 获取该参数化复杂面对象的面积。
     */
    @Override
    public double getArea() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoParametricRegionCompoundNative.jni_getArea(this.getHandle());
    }

    /**
     * 在该参数化复杂面对象的尾部增加一个新的子对象。
     * @param geometry Geometry
     */
    @Override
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

        // The clone is stored rather than the caller's geometry, so later changes or disposal of
        // the argument do not affect this compound.
        Geometry cloneOne = geometry.clone();
        boolean success = GeoParametricRegionCompoundNative.jni_add(this.getHandle(), cloneOne.getHandle());
        int result = -1;
        if (success) {
            this.m_ChildGeometryList.add(cloneOne);
            InternalHandleDisposable.setIsDisposable(cloneOne, false);

            // The new part is always last, so with three children the returned index is 3. On a
            // failed native add the result stays -1 and the clone is dropped.
            result = this.m_ChildGeometryList.size() - 1;
        }

        InternalHandleDisposable.makeSureNativeObjectLive(cloneOne);
        return result;
    }

    /**
     * 返回该参数化复杂面对象中子对象的个数。
     */
    @Override
    public int getCount() {
        // Counts native children. isEmpty relies on it, while the index checks below use the Java
        // list.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("GetSubCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoParametricRegionCompoundNative.jni_getCount(getHandle());
    }

    /**
     * 移除静态子对象中指定索引的对象。
     * @param index int
     */
    public boolean remove(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("RemoveSub(int index)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Remove accepts indexes 0 to size - 1; the native side is asked first.
        if (index < 0 || index >= this.m_ChildGeometryList.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean result = false;

        result = GeoParametricRegionCompoundNative.jni_remove(this.getHandle(), index);
        if (result) {
            // The removed wrapper loses its handle and becomes disposable again before it leaves
            // the list. Later children shift down: removing index 0 from three makes the old index
            // 1 the new index 0.
            this.m_ChildGeometryList.get(index).clearHandle();
            InternalHandleDisposable.setIsDisposable(this.m_ChildGeometryList.get(index), true);
            this.m_ChildGeometryList.remove(index);
        }
        return result;
    }

    /**
     * 返回静态子对象中指定索引的对象。
     * @param index int
     */
    @Override
    public Geometry get(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("GetPart(int index)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Returns the stored wrapper itself, not a copy, so changes made through it act on the
        // compound's own child.
        if (index >= 0 && index < m_ChildGeometryList.size()) {
            return this.m_ChildGeometryList.get(index);
        }
        String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                "data_resources");
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * 在参数化复合面对象中指定子对象索引的前面插入一个新的子对象。
     * @param index int
     * @param geometry Geometry
     */
    public boolean insert(int index, Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("InsertSub(int index, Geometry geometry)",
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

        // Unlike set and remove, index may equal the size, which appends. With two children,
        // insert(2, g) adds at the end, and insert(0, g) puts g's clone first and shifts the
        // others up by one.
        if (index < 0 || index > m_ChildGeometryList.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        Geometry clone = geometry.clone();
        boolean result = false;
        result = GeoParametricRegionCompoundNative.jni_insert(this.getHandle(), index, clone.getHandle());
        if (result) {
            // The list is changed only after the native insert reports success, so both sides keep
            // the same order.
            this.m_ChildGeometryList.add(index, clone);

            InternalHandleDisposable.setIsDisposable(clone, false);

        }
        InternalHandleDisposable.makeSureNativeObjectLive(clone);

        return result;
    }

    /**
     * 设置参数化复杂面对象中指定索引的子对象。
     * @param index int
     * @param geometry Geometry
     */
    @Override
    public boolean set(int index, Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("SetSub(int index, Geometry geometry)",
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
        // Only existing positions can be replaced, so the size never changes here.
        if (index < 0 || index >= m_ChildGeometryList.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        Geometry clone = geometry.clone();
        boolean result = false;
        result = GeoParametricRegionCompoundNative.jni_set(this.getHandle(), index, clone.getHandle());
        if (result) {
            // The replaced wrapper's handle is cleared before it is removed, and the clone goes
            // into the same slot, marked non-disposable.
            Geometry temp = this.m_ChildGeometryList.get(index);
            temp.clearHandle();
            m_ChildGeometryList.remove(index);
            this.m_ChildGeometryList.add(index, clone);
            clone.setIsDisposable(false);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(clone);
        return result;
    }

    /**
     * 获取该参数化复杂面对象的一个与其属性相同的副本，并将其类型转换为 GeoParametricRegionCompound 。
     */
    @Override
    public GeoParametricRegionCompound clone() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Goes through the copy constructor, which clones the native compound and builds a new set
        // of child wrappers.
        return new GeoParametricRegionCompound(this);
    }

    /**
     * 释放参数化复杂面要素对象中的资源。
     */
    @Override
    public void dispose() {
        // Throws for a compound that is held as a non-disposable child by another geometry.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (this.getHandle() != 0) {
            GeoParametricRegionCompoundNative.jni_Delete(getHandle());
            // The handle is zeroed first, so later calls throw IllegalStateException; clearHandle
            // then resets the child wrappers.
            this.setHandle(0);
            this.clearHandle();
        }
    }

    /**
     * 判断该参数化复杂面对象中是否包含子对象。
     */
    @Override
    public boolean isEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return this.getCount() == 0;
    }

    /**
     * 将该参数化复杂面对象设定为空对象。执行操作后，参数化复杂面对象的内存将被销毁
     */
    @Override
    public void setEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Empties the native compound and releases the wrappers, but keeps the handle, so add and
        // insert still work afterwards.
        GeoParametricRegionCompoundNative.jni_Clear(getHandle());
        clearHandle();
    }

    @Override
    protected void clearHandle() {
        // The base version returns early at its null check, because this class never creates the
        // inherited list, so only the loop below releases children.
        super.clearHandle();
        // Each child is made disposable, given handle 0 and told to clear its own handle, and the
        // list is emptied at the end.
        for (int i = 0; i < this.m_ChildGeometryList.size(); i++) {
            this.m_ChildGeometryList.get(i).setIsDisposable(true);
            this.m_ChildGeometryList.get(i).setHandle(0);
            this.m_ChildGeometryList.get(i).clearHandle();
        }
        this.m_ChildGeometryList.clear();

    }

    /**
     * Fills the compound's list from the native child handles, sized by getCount. It appends
     * without clearing, so it is called only right after the list is created.
     */
    static void refreshFromUGC1(GeoParametricRegionCompound geoCompound) {

        int partCount = geoCompound.getCount();
        long[] geometrys = new long[partCount];
        GeoParametricRegionCompoundNative.jni_AllGeometrys(geoCompound.getHandle(), geometrys);

        for (int i = 0; i < geometrys.length; i++) {
            Geometry geometry = Geometry.createInstance(geometrys[i]);
            geometry.setIsDisposable(false);
            geoCompound.m_ChildGeometryList.add(geometry);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
    }

    // 参数化复杂面中包含对象几何对象集合的更新函数
    @Override
    void refrashPartsList() {
        // Only region and line children are refreshed; other child types are left as they are.
        for (int i = 0; i < this.m_ChildGeometryList.size(); i++) {
            if (this.m_ChildGeometryList.get(i) instanceof GeoRegion) {
                GeoRegion geoRegion = (GeoRegion) this.m_ChildGeometryList.get(i);
                geoRegion.refrashPartsList();
            }
            if (this.m_ChildGeometryList.get(i) instanceof GeoLine) {
                GeoLine geoLine = (GeoLine) this.m_ChildGeometryList.get(i);
                geoLine.refrashPartsList();
            }
        }
    }

    protected static GeoParametricRegionCompound creatInstance(long handle) {
        // Rejects a zero handle, which the package constructor would store without checking before
        // it filled the list from native children.
        if (handle == 0) {
            String message = InternalResource.loadString("handle",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        return new GeoParametricRegionCompound(handle);
    }
}
