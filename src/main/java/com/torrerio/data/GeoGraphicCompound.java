/*
 * Wraps a native compound geometry made of child geometries, and keeps the Java list parts aligned
 * index-for-index with the native children, so that child i has one Java wrapper at parts index i.
 * The add, insert and set methods clone the caller's geometry and pass the clone's handle to
 * native code. Only when the native call succeeds do they update parts and mark the clone
 * non-disposable. The remove, clear and dispose paths zero the handles of the affected child
 * wrappers so those wrappers stop pointing at native children. Every public method first checks
 * for a nonzero handle. Constructors that start from an existing native object rebuild parts
 * through initParts.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 *         散列几何对象类。
 *         </P>
 *         <P>
 *         散列几何类型是一个复合对象类，由多个子对象组成，子对象可以是点、线、面等几何对象。
 *         </P>
 *         <P>
 *         使用GeoGraphicCompound类，用户可以获得子对象的个数、获取子对象、删除一个子对象、添加或插入一个新的子对象、以给定的内容修改子对象、获得散列几何对象的类型、判断散列几何对象是否为空、清空散列几何对象等等。
 *         </P>
 */
public class GeoGraphicCompound extends Geometry {

    /**
     * 一个内部的List保存所有的子对象，这些子对象有下列特点：
     * 1.这些子对象都是用户通过接口得到的，注意是“指针”
     * 2.这些子对象的IsDisposable一般都为false
     * 3.当清除句柄后，这些子对象的IsDisposable属性变为true，处于可释放状态
     */
    private ArrayList<Geometry> parts;


    /**
     * 初始化GeoGraphicCompound类的新实例。
     */
    public GeoGraphicCompound() {
        setHandle(GeoGraphicCompoundNative.jni_New(), true);
        // Parts starts empty here, while the handle and copy constructors fill it from native
        // children with initParts.
        parts = new ArrayList<Geometry>();
    }

    /**
     * <p>
     * 使用指定的散列几何类型初始化GeoGraphicCompound类的新实例。该构造函数实现了GeoGraphicCompound的默认初始化，即不含有任何子对象。
     */
    public GeoGraphicCompound(GraphicCompoundType type) {
        setHandle(GeoGraphicCompoundNative.jni_New1(type.value()), true);
        parts = new ArrayList<Geometry>();
    }

    /**
     * Package-private entry used by creatInstance: it wraps a native object that already exists,
     * passing false to setHandle where the public constructors pass true, then creates one wrapper
     * per native child.
     */
    GeoGraphicCompound(long handle) {
        setHandle(handle, false);
        parts = new ArrayList<Geometry>();
        initParts(this);
    }

    /**
     * <p>
     * 复制某个GeoGraphicCompound对象作为新对象的内容
     */
    public GeoGraphicCompound(GeoGraphicCompound geoGraphicCompound) {
        if (geoGraphicCompound == null) {
            String message = InternalResource.loadString("geoGraphicCompound", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long handle = InternalHandle.getHandle(geoGraphicCompound);
        if (handle == 0) {
            String message = InternalResource.loadString("geoGraphicCompound", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The source's handle is replaced by a native clone, so this object and the source never
        // share native memory or child wrappers.
        handle = GeoGraphicCompoundNative.jni_Clone(handle);
        parts = new ArrayList<Geometry>();
        setHandle(handle, true);
        // The wrappers are built from the clone's children, giving this copy its own list rather
        // than sharing the source's parts.
        GeoGraphicCompound.initParts(this);
        // Keeps the source reachable until after its handle has been used by the native clone
        // call.
        InternalHandleDisposable.makeSureNativeObjectLive(geoGraphicCompound);
    }

    /**
     * <p>
     * 返回当前几何对象的散列几何类型。
     */
    public GraphicCompoundType getCompoundType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCompoundType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        int nResult = GeoGraphicCompoundNative.jni_GetCompoundType(getHandle());
        return new GraphicCompoundType(nResult, nResult);
    }

    /**
     * <p>
     * 在散列对象的末尾追加一个新的子对象。添加的是传入几何对象的副本，该副本成为散列对象的子对象，不可单独释放。
     * 返回新子对象的索引，添加失败时返回-1。
     */
    public int addPart(Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The compound stores a clone, so the caller's geometry stays separate and can still be
        // used or disposed on its own.
        Geometry copy = geometry.clone();
        boolean bResult = GeoGraphicCompoundNative.jni_addPart(this.getHandle(), copy.getHandle());
        int returnIndex = -1;
        if (bResult) {
            parts.add(copy);
            // The stored copy is marked non-disposable because it now lives inside this compound.
            InternalHandleDisposable.setIsDisposable(copy, false);
            // The new child's index is the last slot; for example, with three existing parts the
            // result is 3.
            returnIndex = parts.size() - 1;
        }
        // Keeps the copy reachable through the native call; if the add fails, the copy is left
        // disposable and is not stored.
        InternalHandleDisposable.makeSureNativeObjectLive(copy);
        return returnIndex;

    }

    /**
     * <p>
     * 获取散列几何对象包含的数据子对象的个数。返回子对象的个数，该个数大于或等于0。
     */
    public int getPartCount() {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("GetPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Reads the count from native code rather than from parts.size(). The index checks
        // elsewhere use parts.size(), so they rely on the two staying equal.
        return GeoGraphicCompoundNative.jni_getPartCount(this.getHandle());
    }


    /**
     * 删除散列几何对象中指定位置的子对象。
     * index 指定要删除的子对象的索引值。
     * <p>
     * 如果删除成功，返回true，否则返回false。
     */
    public boolean removePart(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("RemovePart(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Valid indexes run from 0 to size minus 1; with two parts, index 2 throws.
        if (index < 0 || index >= parts.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        boolean bResult = GeoGraphicCompoundNative.jni_removePart(getHandle(), index);
        if (bResult) {
            // Runs only after the native removal succeeds. The wrapper's handle is cleared and the
            // wrapper is marked disposable before it leaves the list, so a caller still holding it
            // no longer reaches the removed native child.
            parts.get(index).clearHandle();
            InternalHandleDisposable.setIsDisposable(parts.get(index), true);
            parts.remove(index);
        }
        return bResult;
    }

    /**
     * 返回散列几何对象中指定位置的子对象
     */
    public Geometry getPart(final int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GetPart(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= parts.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        // Returns the wrapper stored in parts itself, so repeated calls with the same index give
        // the same object.
        return parts.get(index);
    }

    /**
     * 将指定的数据子对象插入到散列几何对象的指定位置。其中，参数index为数据子对象插入的位置。
     */
    public boolean insertPart(int index, Geometry geometry) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("InsertPart(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Unlike removePart and setPart, index may equal the size, which appends; with two parts,
        // index 2 inserts at the end and index 3 throws.
        if (index < 0 || index > parts.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        Geometry copy = geometry.clone();
        boolean bResult = GeoGraphicCompoundNative.jni_insertPart(getHandle(), index, copy.getHandle());
        if (bResult) {
            // The list insert uses the same index as the native insert, so later children shift by
            // one in both places.
            parts.add(index, copy);
            InternalHandleDisposable.setIsDisposable(copy, false);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(copy);
        return bResult;
    }

    /**
     * 将指定位置的数据子对象重新设置为给定的值。其中，参数index为数据子对象设置的位置（注意：索引号从0开始）。
     */
    public boolean setPart(int index, Geometry geometry) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("SetPart(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (index < 0 || index >= parts.size()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        Geometry copy = geometry.clone();
        boolean bResult = GeoGraphicCompoundNative.jni_setPart(getHandle(), index, copy.getHandle());
        if (bResult) {
            // The old wrapper is detached, and the copy then takes its slot at the same index,
            // keeping parts aligned with native order.
            parts.get(index).clearHandle();
            parts.remove(index);
            parts.add(index, copy);
            copy.setIsDisposable(false);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(copy);
        return bResult;
    }


    /**
     * <p>
     * 调整散列几何对象中各子对象的顺序，并使内部保存的子对象列表与调整后的顺序一致。
     */
    public void adjust(boolean isMinGeometryMovedUp) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("Adjust(boolean isMinGeometryMovedUp)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The native reorder runs first; the child handles are then re-read in their new order so
        // that parts can be rearranged to match.
        GeoGraphicCompoundNative.jni_adjust(getHandle(), isMinGeometryMovedUp);
        int partCount = getPartCount();
        long[] subGeometryHandles = new long[partCount];
        GeoGraphicCompoundNative.jni_AllSubGeometrys(getHandle(), subGeometryHandles);
        // A snapshot of parts is needed because parts is cleared below and refilled from the
        // snapshot.
        ArrayList<Geometry> tmpParts = new ArrayList<Geometry>();
        for (int i = 0; i < parts.size(); i++) {
            tmpParts.add(parts.get(i));
        }
        parts.clear();
        // Matches wrapper to native order by handle, keeping the same Java objects callers already
        // hold. Example: native order [h3,h1,h2] with parts [p1,p2,p3] yields [p3,p1,p2]. Removing
        // a match from tmpParts shrinks it, so j runs only to its current size; a handle absent from
        // tmpParts leaves that slot out of parts.
        int j = 0;
        for (int i = 0; i < partCount; i++) {
            for (j = 0; j < tmpParts.size(); j++) {
                if (tmpParts.get(j).getHandle() == subGeometryHandles[i]) {
                    parts.add(tmpParts.get(j));
                    tmpParts.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * 拆分当前散列几何对象，返回拆分得到的几何对象。
     * isTopOnly  是否只获取最顶层的对象。
     */
    public Geometry[] divide(boolean isTopOnly) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("Divide(boolean isTopOnly)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Each returned handle gets a new wrapper from createInstance. These wrappers are not
        // added to parts, so they stand apart from this compound's children.
        long[] lGeometry = GeoGraphicCompoundNative.jni_divide(getHandle(), isTopOnly);
        int nCount = lGeometry.length;
        Geometry[] geos = new Geometry[nCount];

        for (int i = 0; i < nCount; i++) {
            geos[i] = Geometry.createInstance(lGeometry[i]);
        }

        return geos;
    }


    /**
     * 克隆一个和当前几何对象完全一致的对象。
     */
    @Override
    public GeoGraphicCompound clone() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Delegates to the copy constructor, which clones the native object and builds fresh child
        // wrappers.
        return new GeoGraphicCompound(this);
    }

    /**
     * 释放该对象内部占用的所有资源，释放之后该对象无法再使用，否则会抛出异常。
     */
    @Override
    public void dispose() {
        // An object marked non-disposable throws here instead of freeing anything.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        // A zero handle means the object was already freed, so a second call does nothing.
        if (getHandle() != 0) {
            GeoGraphicCompoundNative.jni_Delete(getHandle());
            setHandle(0);
            // The clearHandle override also zeroes every child wrapper's handle and empties parts.
            clearHandle();
        }
    }

    /**
     * 判断当前几何对象是否为空。
     */
    @Override
    public boolean isEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("isEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Empty means having no children, with the count taken from native code.
        return this.getPartCount() == 0;
    }

    /**
     * 清空散列几何对象。
     */
    @Override
    public void setEmpty() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        GeoGraphicCompoundNative.jni_Clear(getHandle());
        // After the native clear, each wrapper is zeroed and made disposable, so callers holding
        // old children cannot reach the cleared native data.
        for (int i = 0; i < parts.size(); i++) {
            parts.get(i).setIsDisposable(true);
            parts.get(i).setHandle(0);
            parts.get(i).clearHandle();
        }

        parts.clear();
    }

    /**
     * 获取对象的唯一标识。
     */
    public String getUuID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getUuID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoGraphicCompoundNative.jni_GetUuID(getHandle());
    }

    /**
     * 生成新的guid并赋值给UUID。
     */
    public void generateUuid() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("generateUuid()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoGraphicCompoundNative.jni_GenerateUuID(getHandle());
    }

    /**
     * 清除指向本地对象的句柄，同时清除所有子对象的句柄
     */
    @Override
    protected void clearHandle() {
        // Each child's clearHandle is also called, so a child that is itself a compound detaches
        // its own children recursively.
        super.clearHandle();
        for (int i = 0; i < parts.size(); i++) {
            parts.get(i).setIsDisposable(true);
            parts.get(i).setHandle(0);
            parts.get(i).clearHandle();
        }
        parts.clear();
    }


    /**
     * 根据本地对象为GeoGraphicCompound类中的所有数据子对象创建实例。
     * 该方法仅供内部使用。
     */
    static void initParts(GeoGraphicCompound geoGraphicCompound) {
        // The array is sized by the native child count, and the native call fills it with the
        // child handles in native order.
        long[] lGeometry = new long[geoGraphicCompound.getPartCount()];
        GeoGraphicCompoundNative.jni_AllSubGeometrys(geoGraphicCompound.getHandle(), lGeometry);
        for (int i = 0; i < lGeometry.length; i++) {
            Geometry geo = Geometry.createInstance(lGeometry[i]);
            // Children are marked non-disposable because their native data belongs to this
            // compound.
            geo.setIsDisposable(false);
            geoGraphicCompound.parts.add(geo);
        }
        // Keeps the compound reachable while its handle is in use by the native calls above.
        InternalHandleDisposable.makeSureNativeObjectLive(geoGraphicCompound);
    }

    /**
     * 刷新面和线类型子对象内部保存的子对象数据。（GeoRegion, GeoLine）
     */
    void refreshParts() {
        // Only GeoRegion and GeoLine children have their internal part data rebuilt; children of
        // any other type are left as they are.
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i) instanceof GeoRegion) {
                ((GeoRegion) parts.get(i)).rebuildParts();
            }
            if (parts.get(i) instanceof GeoLine) {
                ((GeoLine) parts.get(i)).rebuildParts();
            }
        }
    }

    /**
     * 返回一个GeoGraphicCompound对象
     * 此构造函数由引擎内部使用
     */
    protected static GeoGraphicCompound creatInstance(long handle) {
        // A zero handle is rejected here because the handle constructor would call initParts, and
        // getPartCount would then throw IllegalStateException instead of this argument error.
        if (0 == handle) {
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }
        return new GeoGraphicCompound(handle);
    }

}
