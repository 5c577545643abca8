/*
 * Wraps a native region geometry, identified by a handle, and keeps a Java list of Point2Ds
 * wrappers with one entry per native part, so a wrapper's position in the list is the part index
 * it edits. Part edits pass coordinates to GeoRegionNative as parallel x and y arrays, then add,
 * insert or remove a wrapper at the same list position. Operations that replace the whole native
 * geometry, such as fromXML or a handle change, rebuild the list from the native part count, while
 * offset, resize and rotate only invalidate the existing wrappers. Nearly every public method of
 * GeoRegion first rejects a handle of 0, the disposed state. PartPointsEditor edits one part's
 * points through native calls and keeps each ring closed by making its last coordinate equal its
 * first.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 面区几何对象类。
 * <p>
 * 面区由一个或多个面（子对象）组成，每个子对象用 Point2Ds 表示，用于构造子对象的点集至少包含 3 个点。
 */

public class GeoRegion extends Geometry {

    /*************************** 属性 ****************************/

    private List<Point2Ds> parts;

    /*************************** 构造方法 ****************************/

    /**
     * 创建一个面区对象。
     */

    public GeoRegion() {
        // This constructor and the copy constructor pass true because this class creates the
        // native region itself; handles adopted in GeoRegion(long), changeHandle and refreshHandle
        // pass false. The empty list matches a new region with zero parts.
        super.setHandle(GeoRegionNative.jni_New(), true);
        parts = new ArrayList<Point2Ds>();
    }

    /**
     * 根据给定面区创建一个新的面区。
     *
     * @param region 给定用于复制的面对象。
     */

    public GeoRegion(GeoRegion region) {
        // The null check runs before the handle check, because reading the handle of a null region
        // would throw a NullPointerException instead of the resource message.
        if (null == region) {
            String message = InternalResource.loadString("region",
                    "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // A handle of 0 means the source was disposed, and passing 0 to jni_Clone would not name
        // any native region.
        if (region.getHandle() == 0) {
            String message = InternalResource.loadString("region",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The native geometry is copied, but the source wrappers are not reused because each
        // wrapper is bound to one region; new wrappers are built below.
        super.setHandle(GeoRegionNative.jni_Clone(region.getHandle()), true);
        // The capacity comes from the source wrapper count, which the loop below also uses, so the
        // copy gets exactly as many wrappers as the source list holds.
        parts = new ArrayList<Point2Ds>(region.getParts().size());

        // One wrapper per part of the cloned region
        for (int i = 0; i < region.getParts().size(); i++) {
            // Each new wrapper is bound to this copy rather than to the source, so edits made
            // through it address the copy's native parts.
            parts.add(new Point2Ds(this));
        }

        // Called after the native clone and holds a reference to the source until this point, so
        // the source cannot be collected, and its native object freed, while jni_Clone is still
        // reading it.
        InternalHandleDisposable.makeSureNativeObjectLive(region);
    }

    /**
     * 根据点集构造一个面区对象。点集中的点构成面区的多边形区域。
     * 点集中的点的数量范围为[3,∞]。
     *
     * @param points 构成面区多边形边界的点集。
     */
    public GeoRegion(Point2Ds points) {
        // Java requires this() to come first, so the empty native region already exists when the
        // point count is checked below.
        this();
        // A triangle of 3 points passes; a set of 2 points throws before any part is added.
        if (points.getCount() < 3) {
            String message = InternalResource.loadString("convertToRegion",
                    "GeoRegion_InvalidPointsLength",
                    "data_resources");
            //面区点串对象必须包含三个以上点
            throw new IllegalArgumentException(message);
        }

        // addPart repeats the count check and appends this first part at native index 0, together
        // with its wrapper at list index 0.
        addPart(points);
    }

    /*************************** 方法 ****************************/

    /**
     * <p>向面区中添加一个面。</p>
     * <p>面区每一子对象用 Point2Ds 表示。</p>
     *
     * @param points 面区的子对象，用 Point2Ds 表示，至少包含 3 个点。
     * @return int 操作成功则返回新添加的面在面区中的位置序号, 操作失败则返回-1。
     */
    public int addPart(Point2Ds points) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addPart(Point2Ds points)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The count is read once and sizes both coordinate arrays below.
        int pointCount = points.getCount();
        if (pointCount < 3) {
            String message = InternalResource.loadString("points",
                    "GeoRegion_InvalidPointsLength",
                    "data_resources");
            //面区点串对象必须包含三个以上点
            throw new IllegalArgumentException(message);
        }

        // The native call takes plain coordinate arrays, not Point2Ds objects; for example, points
        // (0,0), (4,0), (4,3) become xArray {0,4,4} and yArray {0,0,3}.
        double[] xArray = new double[pointCount];
        double[] yArray = new double[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xArray[i] = points.getItem(i).getX();
            yArray[i] = points.getItem(i).getY();
        }

        // According to the method's contract, the native append returns the new part's position,
        // or -1 on failure.
        int result = GeoRegionNative.jni_AddPart(this.getHandle(), xArray, yArray);

        // The wrapper goes to the end of the list so its position matches the appended native
        // part; a region with 2 parts gets its new part at index 2 and its wrapper at list index
        // 2.
        Point2Ds newPoints = new Point2Ds(this);
        parts.add(newPoints);

        return result;
    }

    /**
     * <p>将面区对象转换为线对象。</p>
     *
     * @return GeoLine 转换后的线对象，转换失败则返回 null。
     */
    public GeoLine convertToLine() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("convertToLine()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The conversion returns a handle to a new native line, and 0 means the conversion failed.
        long lineHandle = GeoRegionNative.jni_ConvertToLine(this.getHandle());
        if (lineHandle != 0) {
            GeoLine line = new GeoLine(lineHandle);
            // The returned line owns a native object separate from this region, so it is marked
            // disposable and the caller can release it.
            line.setIsDisposable(true);
            return line;
        } else {
            return null;
        }
    }

    /**
     * 返回面区对象中第 index（0－PartCount-1）个面。
     *
     * @param index 指定的序号, 应该有效。
     * @return Point2Ds 返回面区对象中第 index（0- PartCount-1）个面。
     */
    public Point2Ds getPart(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getPart(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The upper bound comes from the native part count, not from the size of the wrapper list.
        if (index >= 0 && index < this.getPartCount()) {

            // The same wrapper object is returned on every call, which lets indexOf and
            // PartPointsEditor find the part again by looking the wrapper up in the list.
            return parts.get(index);

        } else {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 在面区的指定位置插入一个面。
     * <p>当指定位置等于 PartCount 时，新面添加到面区末尾。</p>
     *
     * @param index  想要插入面的位置序号，范围为[0,PartCount]。
     * @param points 要插入的面区的面对象。
     * @return boolean 操作成功则返回值为 True,反之则返回值为 False。
     */
    public boolean insertPart(int index, Point2Ds points) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("insertPart(int index, Point2Ds points)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int pointCount = points.getCount();
        if (pointCount < 3) {
            String message = InternalResource.loadString("points",
                    "GeoRegion_InvalidPointsLength",
                    "data_resources");
            //面区点串对象必须包含三个以上点
            throw new IllegalArgumentException(message);
        }
        // Unlike getPart, the index may equal the part count, meaning the part is appended; with 3
        // parts, indexes 0 to 3 are accepted and 4 throws.
        if (index < 0 || index > getPartCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }

        double[] xArray = new double[pointCount];
        double[] yArray = new double[pointCount];
        for (int j = 0; j < pointCount; j++) {
            xArray[j] = points.getItem(j).getX();
            yArray[j] = points.getItem(j).getY();
        }

        // An index at the end of the list goes through jni_AddPart, and its int result is turned
        // into a boolean by comparing it with -1.
        if (index == getPartCount()) {
            int partCount = GeoRegionNative.jni_AddPart(this.getHandle(), xArray, yArray);
            Point2Ds newPoints = new Point2Ds(this);
            parts.add(index, newPoints);
            return partCount != -1;
        } else {
            // Any other index inserts in the native region, and the wrapper is inserted at the
            // same list position; inserting at 1 into a 3-part region moves the old wrappers at 1
            // and 2 to positions 2 and 3, in step with the shifted native parts.
            boolean result = GeoRegionNative.jni_InsertPart(this.getHandle(), index, xArray, yArray);
            Point2Ds newPoints = new Point2Ds(this);
            parts.add(index, newPoints);
            return result;
        }
    }

    /**
     * 从面区中移除指定序号的面。
     *
     * @param index 指定序号的面的位置序号。索引范围为[0,PartCount-1]。
     * @return boolean 操作是否成功，操作成功返回 True，否则返回 False。
     */
    public boolean removePart(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removePart(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (index >= 0 && index < getPartCount()) {
            // The wrapper is removed only when the native removal succeeds, so the list and the
            // native part count stay the same length; later wrappers then shift down by one.
            boolean result = GeoRegionNative.jni_RemovePart(this.getHandle(), index);
            if (result) {
                parts.remove(index);
            }

            return result;
        } else {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 用指定面对象更新面区对象中的第 index（0-PartCount-1）个面。
     *
     * @param index  更新的面在面区中的位置序号，即 0<=Index<PartCount。
     * @param points 新的面对象，至少包含 3 个点。
     * @return boolean 更新成功则返回 True，更新失败则返回 False。
     */
    public boolean setPart(int index, Point2Ds points) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPart(int index, Point2Ds points)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The point count is checked before the index, so a short point set reports the points
        // error even when the index is also out of range.
        if (points.getCount() < 3) {
            String message = InternalResource.loadString("points",
                    "GeoRegion_InvalidPointsLength",
                    "data_resources");
            //面区点串对象必须包含三个以上点
            throw new IllegalArgumentException(message);
        }

        if (index < 0 || index >= getPartCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }

        int pointCount = points.getCount();
        double[] xArray = new double[pointCount];
        double[] yArray = new double[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xArray[i] = points.getItem(i).getX();
            yArray[i] = points.getItem(i).getY();
        }

        // Coordinates are replaced in place; the wrapper list is left alone because neither the
        // part count nor the part positions change.
        return GeoRegionNative.jni_SetPart(this.getHandle(), index, xArray, yArray);
    }

    /**
     * Package-private counterpart of setPart, with the same checks, the same setPart message key
     * and the same native call.
     */
    boolean replacePart(int index, Point2Ds points) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPart(int index, Point2Ds points)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (points.getCount() < 3) {
            String message = InternalResource.loadString("points",
                    "GeoRegion_InvalidPointsLength",
                    "data_resources");
            //面区点串对象必须包含三个以上点
            throw new IllegalArgumentException(message);
        }

        if (index < 0 || index >= getPartCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }

        int pointCount = points.getCount();
        double[] xArray = new double[pointCount];
        double[] yArray = new double[pointCount];
        for (int i = 0; i < pointCount; i++) {
            xArray[i] = points.getItem(i).getX();
            yArray[i] = points.getItem(i).getY();
        }

        return GeoRegionNative.jni_SetPart(this.getHandle(), index, xArray, yArray);
    }

    /**
     * 获取指定面在Part列表中的序号。
     *
     * @param part 指定的面。
     * @return int 指定部分在Part列表中的序号。
     */
    public int indexOf(Point2Ds part) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("indexOf()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Searches the Java wrapper list rather than the native coordinates, so a part is found
        // only through the wrapper object that getPart returned, as compared by Point2Ds.equals;
        // otherwise the result is -1.
        return parts.indexOf(part);
    }

    /**
     * 返回面区对象的面积。
     *
     * @return double 面区对象的面积。
     */
    public double getArea() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getArea()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoRegionNative.jni_GetArea(getHandle());
    }

    /**
     * 返回面区对象中子对象的个数。
     *
     * @return int 面区对象中子对象的个数。
     */
    public int getPartCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPartCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The count is read from the native region on every call, never from the wrapper list.
        return GeoRegionNative.jni_GetPartCount(getHandle());
    }

    /**
     * 返回面区对象所有子对象的周长。
     *
     * @return double 面区对象所有子对象的周长。
     */
    public double getPerimeter() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPerimeter()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoRegionNative.jni_GetPerimeter(this.getHandle());
    }

    /**
     * 判断面区对象中指定位置序号的面的方向。
     *
     * @param index 面区对象中指定面的位置序号,合法性由方法内部判断。
     * @return boolean 指定序号的面方向为逆时针,则返回 True;否则为 False。
     */
    public boolean isCounterClockwise(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isCounterClockwise(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (index >= 0 && index < getPartCount()) {
            int result = GeoRegionNative.jni_IsCounterClockwise(this.getHandle(), index);
            // The native result is an int, and only values above 0 count as counterclockwise; 0
            // and negative values both give false.
            return result > 0;
        } else {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 根据 XML 字符串设置面区对象。
     *
     * @param xml 表示面区对象的 XML 字符串。
     * @return 如果设置成功，返回 true，否则返回 false。
     */
    @Override
    public boolean fromXML(String xml) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // A successful parse can change the number of parts, so the wrappers are rebuilt; on
        // failure, the list is left as it was.
        boolean result = super.fromXML(xml);
        if (result)
            rebuildParts();
        return result;
    }

    @Override
    public Geometry mirror(Point2D startPoint, Point2D endPoint) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mirror(Point2D startPoint, Point2D endPoint)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The result of super.mirror is cast to GeoRegion, and its list is replaced by fresh
        // wrappers bound to the result, one per native part, so none of them refers to this
        // region.
        GeoRegion result = (GeoRegion) super.mirror(startPoint, endPoint);
        int count = result.getPartCount();
        result.parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Point2Ds newPoints = new Point2Ds(result);
            result.parts.add(newPoints);
        }
        return result;
    }

    @Override
    public void offset(double dx, double dy) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("offset(double dx, double dy)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        super.offset(dx, dy);
        // An offset moves points but keeps the part count and order, so the existing wrappers are
        // invalidated rather than rebuilt.
        afterPointChanged();
    }

    @Override
    public void resize(Rectangle2D bounds) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("resize(Rectangle2D bounds)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        super.resize(bounds);
        // As with offset, a resize keeps the part structure, so the wrappers are only invalidated.
        afterPointChanged();
    }

    @Override
    public void rotate(Point2D basePoint, double angle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("rotate(Point2D basePoint, double angle)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        super.rotate(basePoint, angle);
        // Rotation keeps the part structure too, so the wrappers are only invalidated.
        afterPointChanged();
    }


    /*************************** 内部方法****************************/

    /**
     * 执行原子性操作：清空所有在GeoRegion对象之內的包装对象、清空句柄并将其置零。
     */
    @Override
    protected void clearHandle() {
        // The list is set to null here; the handle is then set to 0, which makes the public
        // methods that use the list throw before they reach it.
        super.clearHandle();
        if (null != parts) {
            parts.clear();
            parts = null;
        }

        setHandle(0);
    }

    /**
     * 执行原子操作：清空指定GeoRegion对象之內的包装对象、清空句柄并将其置零。
     *
     * @param region GeoRegion的实例。
     */
    protected static void clearHandle(GeoRegion region) {
        // Static entry point that applies the instance clearHandle to the given region.
        region.clearHandle();
    }

    /**
     * 执行原子性操作：重置GeoRegion对象的句柄。
     * 首先释放原句柄对应的面区对象，然后将原句柄设置为新的句柄。
     *
     * @param regionHandle 新句柄。
     */
    protected void changeHandle(long regionHandle) {
        // Adopting 0 would leave the object looking disposed right after the old native region was
        // deleted, so the handle is rejected up front.
        if (regionHandle == 0) {
            String message = InternalResource.loadString("regionHandle",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            //非法的构造函数句柄
            throw new IllegalArgumentException(message);
        }

        // dispose throws for non-disposable objects, so the flag is forced to true first, ensuring
        // the old native region is always deleted before the new handle is adopted.
        setIsDisposable(true);
        dispose();
        setHandle(regionHandle, false);
        // The cleanup in dispose calls clearHandle, which sets parts to null, so a new list must
        // exist before rebuildParts runs.
        parts = new ArrayList<>();
        rebuildParts();
    }

    /**
     * 执行原子性操作：为指定的GeoRegion对象重置句柄。
     *
     * @param region       指定的GeoRegion对象。
     * @param regionHandle 新的句柄。
     */
    protected static void changeHandle(GeoRegion region, long regionHandle) {
        // Static entry point that applies the instance changeHandle to the given region.
        region.changeHandle(regionHandle);
    }

    /**
     * 获取面区对象中的子对象列表。
     *
     * @return 面区对象中的子对象列表。
     */
    List<Point2Ds> getParts() {
        // Returns the live list itself; the copy constructor reads its size to know how many
        // wrappers to create.
        return parts;
    }

    private Point2D[] getPartPoints(int index) {
        if (index < 0 || index >= getPartCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds",
                    "data_resources");
            //指定序号超过面区的有效范围
            throw new IndexOutOfBoundsException(message);
        }

        int pointCount = GeoRegionNative.jni_GetPartPointCount(getHandle(), index);
        // A part with fewer than three stored points gives null instead of an array; with 4 stored
        // points, the result holds 4 Point2D objects built from the native arrays.
        if (pointCount > 2) {
            Point2D[] points = new Point2D[pointCount];
            double[] xArray = new double[pointCount];
            double[] yArray = new double[pointCount];
            GeoRegionNative.jni_GetPart(getHandle(), index, xArray, yArray);
            for (int i = 0; i < pointCount; i++)
                points[i] = new Point2D(xArray[i], yArray[i]);
            return points;
        } else {
            return null;
        }
    }

    protected void afterPointChanged() {
        // Each wrapper is told its points changed, while staying at the same list position.
        parts.forEach(Point2Ds::invalidate);
    }

    void rebuildParts() {
        // The native count is read before clearing, and one new wrapper is made per native part;
        // wrappers a caller still holds are no longer in the list, so indexOf returns -1 for them.
        int count = getPartCount();
        parts.clear();
        for (int i = 0; i < count; i++) {
            Point2Ds newPoints = new Point2Ds(this);
            parts.add(newPoints);
        }
    }


    @Override
    public GeoRegion clone() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clone()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Cloning goes through the copy constructor, which copies the native region and builds new
        // wrappers bound to the copy.
        return new GeoRegion(this);
    }

    @Override
    public void dispose() {
        // Objects that do not own their native region refuse to dispose it, so a native region
        // shared with another owner is not deleted from here.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        // The cleanup passed to the inherited dispose deletes the native region, then drops the
        // wrappers and sets the handle to 0 through clearHandle.
        dispose(() -> {
            GeoRegionNative.jni_Delete(getHandle());
            clearHandle();
        });
    }

    @Override
    public boolean isEmpty() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getIsEmpty()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Empty means a native part count of zero, regardless of the wrapper list.
        return getPartCount() == 0;
    }

    @Override
    public void setEmpty() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The native parts and the wrappers are both cleared, so the two stay at zero together.
        GeoRegionNative.jni_Clear(getHandle());
        parts.clear();
    }

    /*************************** 构造方法的序列 ****************************/

    GeoRegion(long handle) {
        // The handle is adopted with false; protectedDecompose sets the disposable flag separately
        // on the regions it returns.
        setHandle(handle, false);
        parts = new ArrayList<>();
        // The wrappers are built from the part count of the adopted native region.
        rebuildParts();
    }


    @Override
    protected void refreshHandle(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle",
                    "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        setHandle(handle, false);
        // A non-empty list is reused, and a missing or empty one is replaced; this also covers the
        // null left by clearHandle. rebuildParts then clears the list and refills it.
        if (parts != null && parts.size() > 0) {
            parts.clear();
        } else {
            parts = new ArrayList<>();
        }
        rebuildParts();
    }

    /**
     * 重新建立GeoRegion对象和其所记录点的连接关系。
     *
     * @param geoRegion 重新建立连接关系的GeoRegion对象。
     * @param handle    新的句柄值。
     */
    protected static void refreshHandle(GeoRegion geoRegion, long handle) {
        // Static entry point that applies the instance refreshHandle to the given region.
        geoRegion.refreshHandle(handle);
    }

    /**
     * 保护性拆解面
     */
    public GeoRegion[] protectedDecompose() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("protectedDecompose()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The native call returns handles to new regions; a null or empty array makes this method
        // return null.
        long[] regionHandles = GeoRegionNative.jni_ProtectedDecompose(this.getHandle());

        if (regionHandles != null && regionHandles.length > 0) {
            GeoRegion[] regions = new GeoRegion[regionHandles.length];

            for (int i = 0; i < regionHandles.length; i++) {
                // Each handle gets its own GeoRegion with wrappers built from its part count, and
                // is marked disposable so the caller can release it.
                regions[i] = new GeoRegion(regionHandles[i]);
                regions[i].setIsDisposable(true);
            }
            return regions;
        } else {

            return null;
        }
    }

    /**
     * 返回精确面积
     */
    public double getPreciseArea(PrjCoordSys prjCoordSys) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPreciseArea(PrjCoordSys prjCoordSys)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // A projection whose handle is 0 is rejected with the same null-argument message as a null
        // projection.
        if (prjCoordSys == null || prjCoordSys.getHandle() == 0) {
            String message = InternalResource.loadString("prjCoordSys",
                    "Global_ArgumentNull",
                    "data_resources");
            //使用了值为空的参数
            throw new IllegalArgumentException(message);
        }

        double area = GeoRegionNative.jni_GetPreciseArea(this.getHandle(), prjCoordSys.getHandle());

        // Keeps the projection referenced until after the native call, so its native object is not
        // freed while the area is computed.
        InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);

        return area;
    }

    /**
     * <p>获取面区对象中每个子对象的拓扑关系。</p>
     *
     * <p>面区对象只有一个子对象时返回 {1}，多个子对象时由底层计算各子对象之间的拓扑关系。</p>
     *
     * @return int[] 返回面区对象中每个子对象的拓扑关系。如果面区为空，则返回 null。
     */
    public int[] getPartTopo() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPartTopo()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // An empty region returns null, and a single part returns {1} without any native call; the
        // native computation runs only for two or more parts.
        if (isEmpty()) {
            return null;
        } else if (getPartCount() == 1) {
            return new int[]{1};
        } else {
            return GeoRegionNative.jni_GetPartTopo(this.getHandle());
        }
    }


    public void normalize() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("normalize()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Only the native geometry is changed; the wrapper list is not touched.
        GeoRegionNative.jni_Normalize(getHandle());
    }

    /**
     * Connects one Point2Ds wrapper to one part of a region: it finds the part index by the
     * wrapper's position in the region's list, and reads and writes that part as whole coordinate
     * arrays through GeoRegionNative.
     */
    static class PartPointsEditor extends Point2Ds.PartAccessor<GeoRegion> {

        public PartPointsEditor(GeoRegion region, Point2Ds points) {
            super(region, points);
        }

        @Override
        protected int indexOfSelf() {
            // The index is looked up again on every call, so it follows the wrapper when earlier
            // parts are inserted or removed, and it is -1 once the wrapper has left the list.
            return region.indexOf(points);
        }

        @Override
        protected boolean setPartCoords(int index, double[] x, double[] y) {
            return GeoRegionNative.jni_SetPart(region.getHandle(), index, x, y);
        }

        @Override
        protected double[][] getCoordArrays(int index, int countReserved) {
            // The arrays have countReserved spare slots beyond the stored point count; for
            // example, 5 stored points with countReserved 1 give arrays of length 6.
            int pointCount = GeoRegionNative.jni_GetPartPointCount(region.getHandle(), index);
            double[] x = new double[pointCount + countReserved];
            double[] y = new double[pointCount + countReserved];

            GeoRegionNative.jni_GetPart(region.getHandle(), index, x, y);

            return new double[][]{x, y};
        }

        @Override
        public int getKind() {
            return 4;
        }

        @Override
        public int getCount2() {
            // The count is read from the native part on each call, using the part index found for
            // this wrapper.
            return GeoRegionNative.jni_GetPartPointCount(region.getHandle(), getPartIndex("getCount()"));
        }

        @Override
        public void setItem2(int index, Point2D item) {
            checkState();

            int partIndex = getPartIndex("setItem(int index, Point2D point2D)");
            // The whole part is read, changed in Java, and written back in one jni_SetPart call.
            double[][] arrays = getPointsArrays(partIndex);
            double[] x = arrays[0];
            double[] y = arrays[1];

            // The first and last points of a closed ring must stay identical
            if (index == 0 || index == x.length -1) {
                // With arrays of length 5, index 0 and index 4 both write x[0] and x[4], while
                // index 2 writes only x[2].
                x[0] = x[x.length -1] = item.getX();
                y[0] = y[y.length -1] = item.getY();
            } else {
                x[index] = item.getX();
                y[index] = item.getY();
            }

            GeoRegionNative.jni_SetPart(region.getHandle(), partIndex, x, y);
        }

        @Override
        public int add2(Point2D item) {
            checkState();

            int partIndex = getPartIndex("add(Point2D pt)");
            double[][] arrays = getPointsArrays(partIndex);
            double[] x = arrays[0];
            double[] y = arrays[1];

            // The point goes into the final array slot, whose index is returned; with arrays of
            // length 6, the point lands in x[5] and 5 is returned.
            x[x.length - 1] = item.getX();
            y[y.length - 1] = item.getY();

            GeoRegionNative.jni_SetPart(region.getHandle(), partIndex, x, y);

            return x.length - 1;
        }

        @Override
        public int addRange2(Point2D[] items) {
            checkState();

            int partIndex = getPartIndex("addRange(Point2D[] points)");
            double[][] arrays = getPointsArrays(partIndex);
            double[] xs = arrays[0];
            double[] ys = arrays[1];

            // The new arrays grow by the number of items; all but the old last coordinate, the
            // closing copy, are kept, and the items follow.
            double[] newXs = new double[xs.length + items.length];
            double[] newYs = new double[ys.length + items.length];

            System.arraycopy(xs, 0, newXs, 0, xs.length - 1);
            System.arraycopy(ys, 0, newYs, 0, ys.length - 1);

            for (int i = 0; i < items.length; i++) {
                // With xs of length 5 and 2 items, entries 0 to 3 are copied, the items go to 4
                // and 5, and slot 6 receives the closing copy below.
                newXs[xs.length - 1 + i] = items[i].getX();
                newYs[ys.length - 1 + i] = items[i].getY();
            }

            // Close the ring again
            newXs[newXs.length - 1] = newXs[0];
            newYs[newYs.length - 1] = newYs[0];

            GeoRegionNative.jni_SetPart(region.getHandle(), partIndex, newXs, newYs);
            // Returns the number of points added, not an index.
            return items.length;
        }

        @Override
        protected void removeCoords(double[] x, double[] y, int index, int countLeft, int lengthOne) {
            // When countLeft is 0, the ring is only closed again. When countLeft equals index,
            // lengthOne entries starting at index move down one slot and the last entry is reset
            // to the first; with index 3 and lengthOne 2, x[3] and x[4] move to x[2] and x[3]. Any
            // other case leaves the arrays unchanged.
            if (countLeft == 0) {
                x[x.length - 1] = x[0];
                y[y.length - 1] = y[0];
            } else if (countLeft == index) {
                System.arraycopy(x, index, x, index - 1, lengthOne);
                x[x.length - 1] = x[0];
                System.arraycopy(y, index, y, index - 1, lengthOne);
                y[y.length - 1] = y[0];
            }

        }

        @Override
        protected void removeRangeCoords(double[] x, double[] y, int index, int countLeft, int length) {
            // When countLeft is 0, the ring is only closed again. When countLeft plus length
            // reaches index, every entry shifts down one slot and the last entry is reset to the
            // new first; {a,b,c,a} becomes {b,c,a,b}. Any other case leaves the arrays unchanged.
            if (countLeft == 0) {
                x[x.length - 1] = x[0];
                y[y.length - 1] = y[0];
            } else if (countLeft + length >= index) {
                System.arraycopy(x, 1, x, 0, x.length - 1);
                x[x.length - 1] = x[0];
                System.arraycopy(y, 1, y, 0, y.length - 1);
                y[y.length - 1] = y[0];
            }
        }
    }
}
