/*
 * Wraps a native line symbol, reached through a handle, and keeps a Java list of SymbolLineBase
 * wrappers in the same index order as the native sub-lines. Both constructors build that list from
 * the native count, and the edit methods call the native side first and then apply the same change
 * to the list. The draw methods render into a temporary buffer sized to the shape's bounds plus a
 * 10-pixel margin on each side, then paint that buffer onto the caller's Graphics at the matching
 * spot. Every public operation except getType first checks that the handle is non-zero, and
 * dispose() deletes the native object before releasing the wrappers.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * <p>
 * “线状符号”类，主要用于创建线符号，该类分为“简单线状符号”和“二象性线状符号”。简单线状符号由若干颜色、线型、线宽构成，例如构成一般的河流的样式时，我们就可以使用多条不同线型、不同颜色、不同宽度的简单线状符号加以组合而成。
 * 二象性线状符号主要由描边和填充所构成，例如构成公路的样式时，我们把填充设置为黑色两端风格设置为平的，然后在描边中两次绘制白虚线。
 * </p>
 *
 */
public class SymbolLine extends Symbol {
    /**
     * Cached wrappers for the native sub-lines, where position i wraps the native entry at index
     * i. get() hands out these objects directly, so any edit that changes the native order must
     * move the same entry here or later lookups return the wrong sub-line.
     */
    private ArrayList<SymbolLineBase> m_symbolLineBaseList;

    /**
     * Wraps a native handle that the caller supplies, passing false as the second setHandle
     * argument where the public constructor passes true, and builds the sub-line list from
     * whatever the native object already holds.
     */
    protected SymbolLine(long handle) {
        setHandle(handle, false);
        setLibrary(null);
        refreshLineBaseList(handle);
    }

    @Override
    protected void clearHandle() {
        // The list is created only inside refreshLineBaseList, so this check skips the wrapper
        // cleanup if clearHandle runs before that has happened.
        if (m_symbolLineBaseList != null) {
            clearLineBaseList();
        }
        super.clearHandle();
    }

    /**
     * Clears the handle of every cached wrapper and then empties the list, so a SymbolLineBase
     * that a caller kept from get() no longer points at native memory. The caller must make sure
     * the list is not null.
     */
    protected void clearLineBaseList() {
        for (int i = 0; i < m_symbolLineBaseList.size(); i++) {
            SymbolLineBase symbolLineBase = m_symbolLineBaseList.get(i);
            symbolLineBase.clearHandle();
        }
        m_symbolLineBaseList.clear();
    }

    /**
     * <p>
     * 构造一个空的线状符号。
     * </p>
     */
    public SymbolLine() {
        // Creates a new native symbol and marks it with true, unlike the handle-wrapping
        // constructor. The list is still rebuilt from the native count instead of being left
        // empty.
        long handle = SymbolLineNative.jni_New();
        setHandle(handle, true);
        setLibrary(null);
        refreshLineBaseList(handle);
    }

    /**
     * Reuses the existing list after clearing it, or creates one on first use, then adds one
     * wrapper for each native index. For a count of 3 this wraps the handles from jni_Get at
     * indices 0, 1 and 2 in that order. A count of zero or less leaves the list empty.
     */
    private void refreshLineBaseList(long handle) {
        if (m_symbolLineBaseList != null) {
            clearLineBaseList();
        } else {
            m_symbolLineBaseList = new ArrayList<SymbolLineBase>();
        }
        int count = SymbolLineNative.jni_GetCount(handle);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                long lineBasehandle = SymbolLineNative.jni_Get(handle, i);
                SymbolLineBase lineBase = new SymbolLineBase(lineBasehandle);

                m_symbolLineBaseList.add(lineBase);
            }
        }
    }

    /**
     * <p>
     * 绘制线状符号。
     * </p>
     */
    @Override
    public boolean draw(Graphics graphics, Geometry geometry) {

        // The disposed-handle, null-geometry and disposed-geometry checks all run before any work,
        // so a bad call throws instead of returning false.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == geometry) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long valueHandle = InternalHandle.getHandle(geometry);
        if (valueHandle == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = false;
        GeometryType type = geometry.getType();
        // Only these curve and area types are drawn. Any other geometry type skips the whole
        // block, and the method returns false without touching graphics.
        if (type.equals(GeometryType.GEOLINE) || type.equals(GeometryType.GEOREGION)
                || type.equals(GeometryType.GEOARC) || type.equals(GeometryType.GEOLINEM)
                || type.equals(GeometryType.GEOBSPLINE) || type.equals(GeometryType.GEOCARDINAL)
                || type.equals(GeometryType.GEOPIE) || type.equals(GeometryType.GEOPIECYLINDER)
                || type.equals(GeometryType.GEOROUNDRECTANGLE) || type.equals(GeometryType.GEOELLIPTICARC)
                || type.equals(GeometryType.GEOCIRCLE) || type.equals(GeometryType.GEOELLIPSE)
                || type.equals(GeometryType.GEORECTANGLE) || type.equals(GeometryType.GEOCURVE)
                || type.equals(GeometryType.GEOCHORD)) {
            // 给image四周留10个像素的余量
            Rectangle2D rect = geometry.getBounds();
            InternalBufferImage temp;
            try {
                // The buffer is the truncated width and height plus 20, which gives 10 pixels of
                // margin on each side. For bounds 200.7 by 50.2 that is 220 by 70. If
                // InternalBufferImage rejects the size with IllegalArgumentException, the method
                // returns false instead of throwing.
                temp = new InternalBufferImage((int) rect.getWidth() + 20, (int) rect.getHeight() + 20);
            } catch (IllegalArgumentException e) {
                return false;
            }
            // The bounds are truncated to whole pixels, so the shift below and the restore in the
            // finally block use the same integers and undo each other exactly.
            int offsetX = (int) rect.getLeft();
            int offsetY = (int) rect.getBottom();
            // Shifts the geometry so its left and bottom land at pixel 10 of the buffer; for a
            // left of 250 and a bottom of 80 the offset is -240, -70. The caller's geometry is
            // moved in place and moved back after the native draw.
            geometry.offset(-offsetX + 10, -offsetY + 10);
            // A zero handle is passed to the native draw when no library is attached.
            long libHandle = m_lib != null ? m_lib.getHandle() : 0L;
            // 创建出图象后，去绘制
            try {
                // The restore sits in finally so the caller's geometry gets its original position
                // back even if the native draw throws.
                result = SymbolLineNative.jni_Draw(getHandle(), libHandle, temp.getHandle(), geometry.getHandle());
            } finally {
                geometry.offset(offsetX - 10, offsetY - 10);
            }
            if (result == true) {
                // The buffer is placed 10 pixels left of and below the original bounds to cancel
                // the margin. For a left of 250 and a bottom of 80, the image goes at 240, 70.
                // Nothing is painted when the native draw returns false.
                graphics.drawImage(temp.getMemoryImage(), (int) rect.getLeft() - 10, (int) rect.getBottom() - 10, null);
            }
            // Calling a method on temp here keeps it reachable until after the native draw and the
            // image copy have used its buffer.
            temp.makeSureNativeObjectLive();
        }
        // This runs on every path except the early returns, including for geometry types that were
        // skipped.
        geometry.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 绘制线状符号。
     * </p>
     */
    @Override
    public boolean draw(BufferedImage image, Geometry geometry) {
        // Repeats the same checks as the Graphics overload it delegates to, so the error message
        // names this overload when a check fails here.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(BufferedImage image, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == geometry) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long valueHandle = InternalHandle.getHandle(geometry);
        if (valueHandle == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        geometry.makeSureNativeObjectLive();
        // Draws through the image's own Graphics, so the result and the placement rules are the
        // same as in draw(Graphics, Geometry).
        return draw(image.getGraphics(), geometry);
    }

    /**
     * <p>
     * 绘制线状符号。
     * </p>
     */
    @Override
    public boolean draw(Graphics graphics, Point2Ds points, GeoStyle style) {
        // Draws a point sequence instead of a geometry: it builds a GeoLine from the points, sizes
        // the buffer from its bounds and passes plain coordinate arrays to the native side.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(Graphics graphics, Point2Ds points, GeoStyle style)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == points) {
            String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The offset below is applied to this local GeoLine and is never undone, because the line
        // is used only to produce the coordinate arrays.
        GeoLine line = new GeoLine(points);
        Rectangle2D rect = line.getBounds();
        boolean result = false;
        InternalBufferImage temp;
        try {
        // Same sizing rule as the geometry overload: the truncated width and height plus 20, with
        // false returned if the buffer cannot be created.
        temp = new InternalBufferImage((int)rect.getWidth()+20,(int) rect.getHeight() + 20);
        } catch (IllegalArgumentException e){
            return false;
        }
        // Here the shift uses the exact double bounds, so a left of 250.6 becomes 10.0 after
        // moving by -240.6. The paint position further down still uses the truncated left minus
        // 10, which is 240.
        line.offset(-rect.getLeft()+10.0, -rect.getBottom()+10.0);
        // Only part 0 of the line is read. Its points are copied into parallel x and y arrays,
        // which is the form jni_Draw2 takes.
        Point2Ds ps = line.getPart(0);
        int count = ps.getCount();
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int k = 0; k < count; k++) {
            xs[k] = ps.getItem(k).getX();
            ys[k] = ps.getItem(k).getY();
        }
        long libHandle;
        libHandle = m_lib != null ? m_lib.getHandle() : 0L;
        // A null style is sent as handle 0. Otherwise the style's own handle goes to the native
        // draw.
        if (null == style) {
            result = SymbolLineNative.jni_Draw2(getHandle(),libHandle, temp.getHandle(), xs, ys, 0);
        } else {
            result = SymbolLineNative.jni_Draw2(getHandle(),libHandle, temp.getHandle(), xs,  ys, style.getHandle());
        }

        // The buffer is painted at the truncated bounds minus the margin, and only when the native
        // draw succeeded.
        if(result == true) {
            graphics.drawImage(temp.getMemoryImage(), (int)rect.getLeft() - 10, (int)rect.getBottom() - 10, null);
        }
        temp.makeSureNativeObjectLive();
        // The style is kept reachable until after the native call, but only when one was given.
        if (style != null) {
            style.makeSureNativeObjectLive();
        }
        return result;
    }

    /**
     * 在指定的图象对象缓冲区内绘制一条线。
     *
     * @param image  图象对象
     * @param points 点集合
     * @param style  风格
     * @return true 表示绘制成功，false 表示绘制失败。
     */
    @Override
    public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style) {
        // Does the same work as the Graphics point overload, except that the buffer is painted
        // through image.getGraphics().
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(BufferedImage image, Point2Ds points, GeoStyle style)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == points) {
            String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        GeoLine line = new GeoLine(points);
        Rectangle2D rect = line.getBounds();
        boolean result  = false;
        InternalBufferImage temp;
        try {
            temp = new InternalBufferImage((int)rect.getWidth()+20,(int) rect.getHeight() + 20);
        } catch (IllegalArgumentException e){
            return false;
        }
        // Shifts the local line so its bounds start at buffer coordinate 10.0. The caller's points
        // are not offset back afterwards because only this GeoLine is moved.
        line.offset(-rect.getLeft()+10.0, -rect.getBottom()+10.0);
        Point2Ds ps = line.getPart(0);
        int count = ps.getCount();
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int k = 0; k < count; k++) {
            xs[k] = ps.getItem(k).getX();
            ys[k] = ps.getItem(k).getY();
        }
        long libHandle;
        libHandle = m_lib != null ? m_lib.getHandle() : 0L;
        // Null style again becomes handle 0 for the native call.
        if (null == style) {
            result = SymbolLineNative.jni_Draw2(getHandle(),libHandle, temp.getHandle(), xs, ys, 0);
        } else {
            result = SymbolLineNative.jni_Draw2(getHandle(),libHandle, temp.getHandle(), xs,  ys, style.getHandle());
        }
        if(result == true) {
            // The paint position is the truncated left and bottom minus 10, matching the margin
            // added to the buffer size.
            image.getGraphics().drawImage(temp.getMemoryImage(), (int)rect.getLeft() - 10, (int)rect.getBottom() - 10, null);
        }
        temp.makeSureNativeObjectLive();
        if (style != null) {
            style.makeSureNativeObjectLive();
        }
        return result;

    }


    /**
     * <p>
     * 释放线状符号。
     * </p>
     */
    public void dispose() {

        // Throws for an object that getIsDisposable reports as not disposable. After a successful
        // dispose the handle is 0, so a second call does nothing.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (getHandle() != 0) {
            // The native object is deleted first, then the handle is zeroed, and then clearHandle
            // releases every cached sub-line wrapper through the override above.
            SymbolLineNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

    /**
     * <p>
     * 获取符号类型。
     * </p>
     */
    @Override
    public SymbolType getType() {
        // Fixed type for every instance of this class, whatever its sub-lines are.
        return SymbolType.LINE;
    }

    /**
     * <p>
     * 绘制符号。
     * </p>
     */
    protected boolean internalDraw(Graphics graphics, Geometry geometry) {
        // Same flow as draw(Graphics, Geometry), including the type filter, buffer margin, offset
        // and restore, but it calls jni_InternalDraw instead of jni_Draw.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == geometry) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long valueHandle = InternalHandle.getHandle(geometry);
        if (valueHandle == 0) {
            String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = false;
        GeometryType type = geometry.getType();
        if (type.equals(GeometryType.GEOLINE) || type.equals(GeometryType.GEOREGION)
                || type.equals(GeometryType.GEOARC) || type.equals(GeometryType.GEOLINEM)
                || type.equals(GeometryType.GEOBSPLINE) || type.equals(GeometryType.GEOCARDINAL)
                || type.equals(GeometryType.GEOPIE) || type.equals(GeometryType.GEOPIECYLINDER)
                || type.equals(GeometryType.GEOROUNDRECTANGLE) || type.equals(GeometryType.GEOELLIPTICARC)
                || type.equals(GeometryType.GEOCIRCLE) || type.equals(GeometryType.GEOELLIPSE)
                || type.equals(GeometryType.GEORECTANGLE) || type.equals(GeometryType.GEOCURVE)
                || type.equals(GeometryType.GEOCHORD)) {
            // 给image四周留10个像素的余量
            Rectangle2D rect = geometry.getBounds();
            InternalBufferImage temp = null;
            try {
                temp = new InternalBufferImage((int) rect.getWidth() + 20, (int) rect.getHeight() + 20);
            } catch (IllegalArgumentException e) {
                return false;
            }
            // Truncated offsets so that the restore in finally exactly undoes this shift.
            int offsetX = (int) rect.getLeft();
            int offsetY = (int) rect.getBottom();
            geometry.offset(-offsetX + 10, -offsetY + 10);
            long libHandle = 0L;
            libHandle = m_lib != null ? m_lib.getHandle() : 0L;
            // 创建出图象后，去绘制
            try {
                // The geometry is shifted back in finally even if the native call throws.
                result = SymbolLineNative.jni_InternalDraw(getHandle(), libHandle, temp.getHandle(), geometry.getHandle());
            } finally {
                geometry.offset(offsetX - 10, offsetY - 10);
            }
            if (result == true) {
                graphics.drawImage(temp.getMemoryImage(), (int) rect.getLeft() - 10, (int) rect.getBottom() - 10, null);
            }
            temp.makeSureNativeObjectLive();
        }
        geometry.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 绘制符号。
     * </p>
     */
    protected static boolean internalDraw(SymbolLine symbol, Graphics graphics, Geometry geometry) {

        // Static entry point that only forwards to the instance internalDraw on the given symbol.
        // A null symbol throws NullPointerException at this call.
        boolean result = symbol.internalDraw(graphics, geometry);
        return result;
    }

    /**
     * <p>
     * 获取线的数目。
     * </p>
     */
    public int getCount() {
        // The count comes from the native object on every call, not from the cached list. All the
        // index checks below use this count.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return SymbolLineNative.jni_GetCount(getHandle());
    }

    /**
     * <p>
     * 获取指定位置的“线”
     * </p>
     */
    public SymbolLineBase get(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("get", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        //		得到的索引不能超过线的数目
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        // Returns the cached wrapper, so repeated calls for the same index give the same object
        // until the list is changed or rebuilt.
        return m_symbolLineBaseList.get(index);
    }

    /**
     * <p>
     * 将指定的索引位置的原线用指定的线替换。
     * </p>
     */
    public void set(int index, SymbolLineBase lineBase) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The valid range is 0 to count - 1. For 3 sub-lines, 3 and -1 both throw
        // IndexOutOfBoundsException.
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        if (null == lineBase) {
            String message = InternalResource.loadString("lineBase", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long lineBaseHandle = InternalHandle.getHandle(lineBase);
        if (lineBaseHandle == 0) {
            String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The native entry is replaced and the cached wrapper at this index is replaced to match.
        SymbolLineNative.jni_Set(getHandle(), index, lineBaseHandle);
        m_symbolLineBaseList.set(index, lineBase);

        // Keeps lineBase reachable until after jni_Set has used its handle.
        lineBase.makeSureNativeObjectLive();
    }

    /**
     * <p>
     * 加入指定的线
     * </p>
     */
    public int add(SymbolLineBase lineBase) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == lineBase) {
            String message = InternalResource.loadString("lineBase", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long lineBaseHandle = InternalHandle.getHandle(lineBase);
        if (lineBaseHandle == 0) {
            String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The returned int is whatever jni_Add reports. The wrapper is appended to the list on the
        // next line whatever that value is.
        int result = SymbolLineNative.jni_Add(getHandle(), lineBaseHandle);
        m_symbolLineBaseList.add(lineBase);

        lineBase.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 上移一层转向显示。
     * </p>
     */
    public boolean bringForward(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("bringForward", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Moves the entry one step toward index 0. On success the list does the same: with [A, B,
        // C] and index 2 the list becomes [A, C, B].
        boolean result = SymbolLineNative.jni_BringForward(getHandle(), index);
        if (result == true) {
            SymbolLineBase tempLineBase = m_symbolLineBaseList.remove(index);
            m_symbolLineBaseList.add(index - 1, tempLineBase);
        }
        return result;
    }

    /**
     * <p>
     * 调至首层转向显示。
     * </p>
     */
    public boolean bringToFront(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("bringToFront", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Moves the entry to index 0. On success, [A, B, C] with index 2 becomes [C, A, B].
        boolean result = SymbolLineNative.jni_BringToFront(getHandle(), index);
        if (result == true) {
            SymbolLineBase tempLineBase = m_symbolLineBaseList.remove(index);
            m_symbolLineBaseList.add(0, tempLineBase);
        }
        return result;
    }

    /**
     * <p>
     * 在指定位置插入指定的线。
     * </p>
     */
    public boolean insert(int index, SymbolLineBase lineBase) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The index must already exist, so insert cannot append at the end and always throws on an
        // empty symbol. Appending goes through add().
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        if (null == lineBase) {
            String message = InternalResource.loadString("lineBase", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long lineBaseHandle = InternalHandle.getHandle(lineBase);
        if (lineBaseHandle == 0) {
            String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean result = SymbolLineNative.jni_Insert(getHandle(), index, lineBaseHandle);
        if (result == true) {
            // The wrapper enters the list only when the native insert succeeded. Inserting X at 1
            // into [A, B, C] gives [A, X, B, C].
            m_symbolLineBaseList.add(index, lineBase);
        }
        // Runs whether or not the insert succeeded, so lineBase stays reachable through the native
        // call.
        lineBase.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 移除指定的线。
     * </p>
     */
    public boolean remove(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        //		得到的索引不能超过线的数目
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        boolean result = SymbolLineNative.jni_Remove(getHandle(), index);
        if (result == true) {
            // The removed wrapper's handle is cleared, so any reference a caller kept from get()
            // can no longer reach native memory.
            SymbolLineBase lineBase = m_symbolLineBaseList.remove(index);
            lineBase.clearHandle();
        }
        return result;

    }

    /**
     * <p>
     * 下移一层转向显示
     * </p>
     */
    public boolean sendBackward(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("sendBackward", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Moves the entry one step toward the end. On success, [A, B, C] with index 1 becomes [A,
        // C, B].
        boolean result = SymbolLineNative.jni_SendBackward(getHandle(), index);
        if (result == true) {
            SymbolLineBase tempLineBase = m_symbolLineBaseList.remove(index);
            m_symbolLineBaseList.add(index + 1, tempLineBase);
        }
        return result;
    }

    /**
     * <p>
     * 置于最下层转向显示。
     * </p>
     */
    public boolean sendToBack(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("sendToBack", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (index >= this.getCount() || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        boolean result = SymbolLineNative.jni_SendToBack(getHandle(), index);
        if (result == true) {
            SymbolLineBase tempLineBase = m_symbolLineBaseList.remove(index);
            // The native count stays the same across the move, so after the list removal
            // getCount() - 1 is the end of the list. For [A, B, C] and index 0 the count is 3, the
            // entry is added at 2, and the list becomes [B, C, A].
            m_symbolLineBaseList.add(getCount() - 1, tempLineBase);
        }
        return result;
    }

    /**
     * <p>
     * 获取指定位置的装饰线
     * </p>
     */
    public SymbolLineDecoration getDecoration(DecorationPositionType position) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDecoration", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The position is sent as its getUGCValue. Each call wraps the returned handle in a new
        // SymbolLineDecoration, and nothing is cached in this class.
        long handle = SymbolLineNative.jni_GetDecoration(getHandle(), position.getUGCValue());
        return new SymbolLineDecoration(handle);
    }

    /**
     * <p>
     * 设置指定位置的装饰线
     * </p>
     */
    public void setDecoration(DecorationPositionType position, SymbolLineDecoration decoration) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDecoration", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (null == decoration) {
            String message = InternalResource.loadString("decoration", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        long decorationHandle = InternalHandle.getHandle(decoration);
        if (decorationHandle == 0) {
            String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Only the native side is updated here, since decorations have no Java cache. A later
        // getDecoration call reads back from native.
        SymbolLineNative.jni_SetDecoration(getHandle(), position.getUGCValue(), decorationHandle);

        // Keeps the decoration reachable until after the native set has used its handle.
        decoration.makeSureNativeObjectLive();
    }


}
