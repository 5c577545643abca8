/*
 * Represents a fill symbol held in native memory, made of fill sub-objects (SymbolFillBase) and
 * drawable onto AWT targets. fillBases holds one Java wrapper per native child, in native order.
 * It is loaded at construction and updated by add, insert and remove, so getItem returns the same
 * wrapper each time. Drawing renders natively into a temporary InternalBufferImage sized to the
 * shape's bounds, then copies that image onto the caller's Graphics. The BufferedImage overloads
 * delegate to the Graphics ones, and solid fills get shortcut accessors for their single colour.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class SymbolFill extends Symbol {
    /**
     * Index-aligned with the native children. Each wrapper here has its handle cleared when this
     * fill's handle is cleared or when that child is removed.
     */
    private ArrayList<SymbolFillBase> fillBases;

    /**
     * Starts with no symbol library, so drawing passes a zero library handle until one is set.
     */
    public SymbolFill() {
        setHandle(SymbolFillNative.jni_New(), true);
        setLibrary((SymbolLibrary) null);
        this.fillBases = new ArrayList<SymbolFillBase>();
    }

    public SymbolFill(SymbolFill fill) {
        if (fill.getHandle() == 0L) {
            String message = InternalResource.loadString("SymbolFill", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Clones the source natively, and the source is referenced again afterwards so it stays
        // reachable until the clone has been made.
        long handle = SymbolFillNative.jni_Clone(fill.getHandle());
        setHandle(handle, true);
        InternalHandleDisposable.makeSureNativeObjectLive(fill);
        // Builds new wrappers for the clone's own children, so the copy shares no SymbolFillBase
        // objects with the source.
        loadFillBases(handle);
    }

    /**
     * Wraps an existing native fill, such as one from createSolidSymbolFill, passing false as the
     * second setHandle argument where the public constructors pass true.
     */
    SymbolFill(long handle) {
        setHandle(handle, false);
        loadFillBases(handle);
    }

    /**
     * Builds the cache for the given handle. When a list already exists, the handles of its old
     * wrappers are cleared before it is refilled.
     */
    private void loadFillBases(long handle) {
        if (this.fillBases != null) {
            clearFillBaseList();
        } else {
            this.fillBases = new ArrayList<SymbolFillBase>();
        }

        // Reads the child count and each child handle straight from the given handle. With a count
        // of zero or less, the list stays empty.
        int count = SymbolFillNative.jni_GetCount(handle);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                long fillHandle = SymbolFillNative.jni_Get(handle, i);
                SymbolFillBase fillBase = new SymbolFillBase(fillHandle);
                this.fillBases.add(fillBase);
            }
        }
    }

    @Override
    public boolean draw(Graphics graphics, Geometry geometry) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (InternalHandle.getHandle(geometry) == 0L) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = false;
        GeometryType type = geometry.getType();
        // Only area geometries (region, pie, round rectangle, circle, ellipse, rectangle) are
        // drawn. Any other type skips to returning false.
        if (type.equals(GeometryType.GEOREGION) || type.equals(GeometryType.GEOPIE) || type.equals(GeometryType.GEOROUNDRECTANGLE) || type.equals(GeometryType.GEOCIRCLE)
                || type.equals(GeometryType.GEOELLIPSE) || type.equals(GeometryType.GEORECTANGLE)) {
            Rectangle2D rect = geometry.getBounds();
            InternalBufferImage image;
            try {
                // The buffer is one pixel larger than the truncated bounds, so bounds of 10.6 by
                // 4.2 give an 11 by 5 image. If the constructor rejects the size, the method
                // returns false without drawing.
                image = new InternalBufferImage((int) rect.getWidth() + 1, (int) rect.getHeight() + 1);
            } catch (IllegalArgumentException e) {
                return false;
            }

            // 移到缓冲图像的原点处绘制，再把图像画回原来的位置
            geometry.offset(-rect.getLeft(), -rect.getBottom());
            SymbolLibrary library = getLibrary();
            long libHandle = 0L;
            if (library != null) {
                libHandle = library.getHandle();
            }

            result = SymbolFillNative.jni_Draw(getHandle(), image.getHandle(), geometry.getHandle(), libHandle);
            // Shifting the geometry back restores the caller's coordinates before compositing, so
            // a normal return leaves the geometry where it was.
            geometry.offset(rect.getLeft(), rect.getBottom());
            if (result) {
                // Paints the buffer at the truncated bounds corner, matching the shift applied
                // before drawing. Nothing is painted when native drawing fails.
                graphics.drawImage(image.getMemoryImage(), (int) rect.getLeft(), (int) rect.getBottom(), null);
            }

            // The library and buffer are referenced after the native call so they stay reachable
            // for its whole duration.
            if (library != null) {
                library.makeSureNativeObjectLive();
            }
            image.makeSureNativeObjectLive();
        }

        geometry.makeSureNativeObjectLive();
        return result;
    }

    @Override
    public boolean draw(BufferedImage image, Geometry geometry) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("draw(BufferedImage image, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (InternalHandle.getHandle(geometry) == 0L) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Delegates to the Graphics overload using the image's graphics context. The checks above
        // let error messages name this overload.
        boolean bool = draw(image.getGraphics(), geometry);
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
        return bool;
    }

    @Override
    public boolean draw(Graphics g, Point2Ds points, GeoStyle style) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString(" draw(Graphics graphics, Point2Ds points, GeoStyle style)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (points == null) {
            String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The points become a region only to get bounds and a shifted outline. Only the region's
        // first part is sent to native code.
        GeoRegion region = new GeoRegion(points);
        Rectangle2D rect = region.getBounds();
        boolean result = false;
        InternalBufferImage image;
        try {
            // Sized as in the geometry overload, at the truncated bounds plus one pixel, and a
            // rejected size returns false.
            image = new InternalBufferImage((int) rect.getWidth() + 1, (int) rect.getHeight() + 1);
        } catch (IllegalArgumentException e) {
            return false;
        }

        // Moves the region so its bounds corner sits at the buffer origin. The region is local to
        // this method, so it is not shifted back.
        region.offset(-rect.getLeft(), -rect.getBottom());
        Point2Ds points1 = region.getPart(0);
        int pointCount = points1.getCount();
        // Flattens the shifted points into parallel x and y arrays, so index i of each array is
        // the same vertex.
        double[] xarray = new double[pointCount];
        double[] yarray = new double[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xarray[i] = points1.getItem(i).getX();
            yarray[i] = points1.getItem(i).getY();
        }

        SymbolLibrary lib = getLibrary();
        long libHandle = 0L;
        if (lib != null) {
            libHandle = lib.getHandle();
        }

        // A null style is passed to native code as handle 0.
        if (style == null) {
            result = SymbolFillNative.jni_Draw2(getHandle(), image.getHandle(), xarray, yarray, 0L, libHandle);
        } else {
            result = SymbolFillNative.jni_Draw2(getHandle(), image.getHandle(), xarray, yarray, style.getHandle(), libHandle);
        }

        if (result) {
            g.drawImage(image.getMemoryImage(), (int) rect.getLeft(), (int) rect.getBottom(), null);
        }

        if (lib != null) {
            lib.makeSureNativeObjectLive();
        }
        image.makeSureNativeObjectLive();
        if (style != null) {
            style.makeSureNativeObjectLive();
        }
        return result;
    }

    @Override
    public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("draw(BufferedImage image, Point2Ds points, GeoStyle style)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (points == null) {
            String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Delegates to the Graphics overload using the image's graphics context, then references
        // style so it stays reachable through the call.
        boolean result = draw(image.getGraphics(), points, style);
        InternalHandleDisposable.makeSureNativeObjectLive(style);
        return result;
    }

    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }

        if (getHandle() != 0L) {
            // Frees the native fill. clearHandle then also clears the handles of every cached
            // child wrapper.
            SymbolFillNative.jni_Delete(getHandle());
            setHandle(0L);
            clearHandle();
        }
    }

    @Override
    public SymbolType getType() {
        return SymbolType.FILL;
    }

    /**
     * @brief 将指定的Fill保存为平铺图片
     * @param filePathName 保存路径
     * @param library 填充样式库
     * @param index 整数索引
     * @param foreColor 图片前景色
     * @param backColor 图片背景色
     */
    public boolean saveTilingImage(String filePathName, SymbolFillLibrary library, int index, Color foreColor, Color backColor) {
        // A null or released library raises the same IllegalStateException as a released fill.
        // Both colours must be non-null and are passed as packed ARGB ints from getRGB.
        if (getHandle() == 0 || library == null || library.getHandle() == 0) {
            String info = InternalResource.loadString("saveTilingImage()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return SymbolFillNative.jni_SaveTilingImage(getHandle(), filePathName, library.getHandle(), index, foreColor.getRGB(), backColor.getRGB());
    }

    /**
     * @brief 获取填充子对象个数。
     *
     * @return 返回填充子对象个数。
     */
    public int getCount() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return SymbolFillNative.jni_GetCount(getHandle());
    }

    /**
     * @brief 添加填充子对象。
     *
     * @param fillBase 指定的填充子对象。
     * @return 返回添加的填充子对象的索引，如果添加失败则返回 -1。
     */
    public int add(SymbolFillBase fillBase) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("add(SymbolFillBase fillBase)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (fillBase == null || fillBase.getHandle() == 0L) {
            String message = InternalResource.loadString("fillBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // On success the native side returns a handle for the new child, which gets its own
        // wrapper appended to the cache. A zero handle means failure, so the method returns -1 and
        // leaves the cache unchanged.
        long handle = SymbolFillNative.jni_Add(getHandle(), fillBase.getHandle());
        if (handle != 0L) {
            SymbolFillBase fill = new SymbolFillBase(handle);
            this.fillBases.add(fill);
            int count = getCount();
            // The new child is last, so its index is the native count minus one. For example, 3
            // children after adding gives index 2.
            return count - 1;
        }

        return -1;
    }

    /**
     * @brief 插入填充子对象。
     *
     * @param index 指定的插入的索引。
     * @param fillBase 指定的填充子对象。
     * @return 是否插入成功。
     */
    public boolean insert(int index, SymbolFillBase fillBase) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("insert(int index, SymbolFillBase fillBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The index may equal the count, which appends. With 3 children, index 3 is allowed and
        // index 4 throws.
        if (index < 0 || index > getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (fillBase == null || fillBase.getHandle() == 0L) {
            String message = InternalResource.loadString("fillBase", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        long handle = SymbolFillNative.jni_Insert(getHandle(), index, fillBase.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(fillBase);
        if (handle != 0L) {
            SymbolFillBase fill = new SymbolFillBase(handle);
            // The wrapper goes in at the same index, keeping the cache in native order.
            this.fillBases.add(index, fill);
            return true;
        }

        return false;
    }

    /**
     * @brief 移除填充子对象。
     *
     * @param index 指定的移除的索引。
     * @return 是否移除成功。
     */
    public boolean remove(int index) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The Java wrapper is invalidated and dropped before the native child is removed, so a
        // caller still holding it sees a cleared handle.
        SymbolFillBase fillBase = this.fillBases.get(index);
        fillBase.clearHandle();
        this.fillBases.remove(index);
        return SymbolFillNative.jni_Remove(getHandle(), index);
    }

    /**
     * @brief 获取填充子对象。
     *
     * @param index 指定填充子对象的索引。
     * @return 返回填充子对象。
     */
    public SymbolFillBase getItem(int index) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getItem()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Returns the cached wrapper, so repeated calls with one index give the same object until
        // the list changes.
        return this.fillBases.get(index);
    }

    /**
     * Clears each cached wrapper's handle before emptying the list, so no old wrapper keeps a
     * usable handle.
     */
    protected void clearFillBaseList() {
        for (int i = 0; i < this.fillBases.size(); i++) {
            this.fillBases.get(i).clearHandle();
        }

        this.fillBases.clear();
    }

    @Override
    protected void clearHandle() {
        // fillBases can still be null here, because both public constructors call setHandle before
        // the list is assigned.
        if (this.fillBases != null) {
            clearFillBaseList();
        }
        super.clearHandle();
    }

    public static SymbolFill createSolidSymbolFill(Color foreColor) {
        // Returns null instead of throwing when the native side yields no fill.
        long handle = SymbolFillNative.jni_CreateSolidSymbolFill(foreColor.getRGB());
        if (handle != 0) {
            return new SymbolFill(handle);
        }
        return null;
    }

    public boolean isSolidFill() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("add(SymbolFillBase fillBase)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolFillNative.jni_IsSolid(getHandle());
    }

    public Color getSolidColor() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("add(SymbolFillBase fillBase)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Only a solid fill has a colour, and other fills return null. The native value is read
        // with its alpha bits, so 0x80FF0000 gives red at alpha 128.
        if (isSolidFill()) {
            int value = SymbolFillNative.jni_GetSolidColor(getHandle());
            return new Color(value, true);
        }

        return null;
    }

    public void setSolidColor(Color color) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("add(SymbolFillBase fillBase)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // On a non-solid fill the call does nothing, and color must be non-null.
        if (isSolidFill()) {
            SymbolFillNative.jni_SetSolidColor(getHandle(), color.getRGB());
        }
    }
}
