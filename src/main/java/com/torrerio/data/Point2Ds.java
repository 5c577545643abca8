/*
 * Keeps an ordered set of 2D points whose storage is picked once by the constructor: a plain
 * in-memory list, a list that sends every edit to a curve geometry as its control points, or a
 * strategy supplied by GeoLine or GeoRegion. Most public methods first check that a backing
 * geometry has not been disposed. Where they apply, they also check indexes and the minimum point
 * count, then delegate to the strategy. Two abstract bases serve geometry-backed sets. One caches
 * coordinate arrays behind a weak reference and rebuilds whole arrays on each edit. The other
 * reads and rewrites one part of a multi-part geometry, found by its index.
 */
package com.torrerio.data;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Point2Ds 是二维点集合对象，用于描述二维点集合相关操作，如获取二维点、添加点等。
 * <p>
 *
 */

public class Point2Ds {
    /**
     * Set once by the constructor and never replaced. Every operation below delegates to it, so
     * the same API works over a local list or over coordinates held by a geometry.
     */
    private final IPoint2DsGeometryStrategy<?> strategy;

    /**
     * Starts an empty list-backed set with no geometry, so checkDisposed never throws for it and
     * its minimum count is 0.
     */
    public Point2Ds() {
        this.strategy = new ListPointStrategy<>(this);
    }

    /**
     * Calls the empty constructor first so the strategy exists before addRange runs. Each point is
     * cloned on the way in, so later edits to the array's points do not reach the set.
     */
    public Point2Ds(Point2D[] points) {
        this();
        this.addRange(points);
    }

    /**
     * Copies by reading the source with toArray and cloning each point through addRange. The
     * result is list-backed even when the source is bound to a geometry, so edits to one never
     * reach the other.
     */
    public Point2Ds(Point2Ds points) {
        this(points.toArray());
    }

    /**
     * Binds the set to a line geometry; reads and writes go through the strategy GeoLine supplies
     * rather than a local list.
     */
    Point2Ds(GeoLine geoLine) {
        this.strategy = new GeoLine.GeoLinePointStrategy(geoLine, this);
    }

    /**
     * Binds the set to a region geometry; reads and writes go through the strategy GeoRegion
     * supplies.
     */
    Point2Ds(GeoRegion geoRegion) {
        this.strategy = new GeoRegion.PartPointsEditor(geoRegion, this);
    }

    /**
     * Backs the set with a local list that mirrors a cardinal curve's control points. initFrom
     * clones the given points straight into that list without going through add3, so
     * setControlPoints is not called while the set is filled.
     */
    Point2Ds(Point2Ds points, GeoCardinal geoCardinal) {
        this.strategy = new GeometryPointStrategy<>(geoCardinal, this);
        strategy.initFrom(points);
    }

    /**
     * Same pattern as the cardinal constructor; this strategy keeps at least 4 points.
     */
    Point2Ds(Point2Ds points, GeoBSpline geoBSpline) {
        this.strategy = new GeometryPointStrategy<>(geoBSpline, this);
        strategy.initFrom(points);
    }

    /**
     * Same pattern again; this strategy keeps at least 6 points.
     */
    Point2Ds(Point2Ds points, GeoCurve geoCurve) {
        this.strategy = new GeometryPointStrategy<>(geoCurve, this);
        strategy.initFrom(points);
    }

    /**
     * 获取点的个数
     */
    public int getCount() {
        this.checkDisposed("getCount()");
        return this.strategy.size();
    }

    /**
     * 获取指定索引处的点。
     *
     * @param index 指定的点的索引。
     * @return 指定索引处的点。
     */
    public Point2D getItem(int index) {
        this.checkDisposed("getItem(int index)");
        // The index is not range-checked here, so the strategy decides what an out-of-range index
        // does. The list-backed strategies return a clone, so changing the result leaves the set
        // unchanged.
        return this.strategy.getItem2(index);
    }

    /**
     * 设置指定索引处的点的坐标。
     *
     * @param index   指定的点的索引。
     * @param point2D 需要设置的二维点坐标。
     */
    public void setItem(int index, Point2D point2D) {
        this.checkDisposed("setItem(int index, Point2D point2D)");
        // For curve-backed sets the strategy stores the point and then sends the whole updated set
        // to the geometry.
        this.strategy.setItem3(index, point2D);
    }

    @Override
    public Point2Ds clone() {
        this.checkDisposed("clone()");
        // For each strategy defined in this class, the copy is a new list-backed set detached from
        // any geometry.
        return this.strategy.copy();
    }

    /**
     * 添加一个点坐标。
     *
     * @param pt 需要添加的点坐标。
     * @return 添加的点坐标所在指定的索引
     */
    public int add(Point2D pt) {
        this.checkDisposed("add(Point2D pt)");
        // Returns the index the point landed at, which is the old count: adding to 3 points
        // returns 3.
        return this.strategy.add3(pt);
    }

    /**
     * 向二维点集中批量添加二维点
     *
     * @param points 需要添加的二维点数组
     */
    public int addRange(Point2D[] points) {
        this.checkDisposed("addRange(Point2D[] points)");
        // Returns how many points were added. No index check is needed because the points go to
        // the end.
        return this.strategy.addRange3(points);
    }

    /**
     * 将指定的二维点插入到指定位置
     *
     * @param index 指定位置
     * @param pt    需要添加的二维点
     */
    public boolean insert(int index, Point2D pt) {
        String methodName = "insert(int index, Point2D pt)";
        this.checkDisposed(methodName);
        // Checked before delegating so strategies can assume 0 <= index <= count; index == count
        // appends.
        this.checkInsertIndex(index, methodName);
        return this.strategy.insert2(index, pt);
    }

    /**
     * 在指定位置处批量添加二维点坐标。
     *
     * @param index  指定的位置
     * @param points 需要添加二维点坐标的数组
     */
    public int insertRange(int index, Point2D[] points) {
        String methodName = "insertRange(int index, Point2D[] points)";
        this.checkDisposed(methodName);
        this.checkInsertIndex(index, methodName);
        // The points keep their array order starting at index. The part strategy returns 0 when
        // the geometry refuses the new coordinates.
        return this.strategy.insertRange2(index, points);
    }

    /**
     * 删除指定索引上的坐标。
     *
     * @param index 指定的索引。
     * @return 返回 true，删除成功，返回 false，删除失败。
     */
    public boolean remove(int index) {
        String methodName = "remove(int index)";
        this.checkDisposed(methodName);
        // Both checks run before any change, so a refused removal leaves the set untouched. The
        // count check holds curves and parts at or above their minimum, so a 4-point B-spline
        // cannot lose a point.
        this.checkRemoveIndex(index, methodName);
        this.checkRemoveCount(methodName, 1);
        return this.strategy.remove2(index);
    }

    /**
     * 从指定索引处开始删除指定数量的点。
     *
     * @param index 指定索引。
     * @param count 要删除点的数量。
     * @return 实际删除的点的数量。
     */
    public int removeRange(int index, int count) {
        String methodName = "removeRange(int index, int count)";
        this.checkDisposed(methodName);
        this.checkRemoveIndex(index, methodName);
        // Only the start index is range-checked; count is checked only against the minimum size.
        this.checkRemoveCount(methodName, count);
        return this.strategy.removeRange2(index, count);
    }

    /**
     * 清空点集。
     */
    public void clear() {
        // The cached and curve strategies throw here, so a geometry-backed set cannot be emptied.
        this.strategy.clear2();
    }

    /**
     * Forwards to the strategy. The cached strategy drops its coordinate cache; the interface
     * default does nothing.
     */
    void invalidate() {
        this.strategy.invalidate();
    }

    /**
     * 返回一个二维点坐标的数组
     *
     * @return 二维点坐标的数组
     */
    public Point2D[] toArray() {
        this.checkDisposed("toArray()");
        return this.strategy.toArray2();
    }

    /**
     * 二维点转换为三维点，其中 z 坐标值为 0。
     *
     * @return 由创建的三维点组成的 Point3Ds 对象。
     */
    public Point3Ds toPoint3Ds() {
        // Reads the count once, then fetches each point through getItem. Each call re-checks
        // disposal, and for the list strategies clones the point.
        int count = this.getCount();
        Point3D[] point3Ds = new Point3D[count];
        for (int i = 0; i < count; i++) {
            point3Ds[i] = new Point3D();
            point3Ds[i].setX(this.getItem(i).getX());
            point3Ds[i].setY(this.getItem(i).getY());
            point3Ds[i].setZ(0);
        }
        return new Point3Ds(point3Ds);
    }

    /**
     * Only a strategy with a geometry can be disposed. A null geometry returns at once, and a
     * non-zero handle means the geometry is still live. The method name goes to the resource
     * lookup so the message names the failing call.
     */
    protected void checkDisposed(String methodName) {
        Geometry geometry = this.strategy.getGeometry();
        if (null == geometry) {
            return;
        }
        if (geometry.getHandle() != 0L) {
            return;
        }

        String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
                "data_resources");
        throw new IllegalStateException(message);

    }

    protected void checkInsertIndex(int index, String methodName) {
        // Accepts 0 through count inclusive because inserting at count appends. With 3 points, 0
        // to 3 pass, while -1 or 4 throws IllegalArgumentException.
        if (index >= 0 && index <= this.getCount()) {
            return;
        }
        String message = InternalResource.loadString(methodName, "Global_IndexOutOfBounds",
                "data_resources");
        throw new IllegalArgumentException(message);

    }

    protected void checkRemoveIndex(int index, String methodName) {
        // The upper bound is exclusive: with 3 points only indexes 0, 1 and 2 can be removed.
        if (index >= 0 && index < this.getCount()) {
            return;
        }
        String message = InternalResource.loadString(methodName, "Global_IndexOutOfBounds",
                "data_resources");
        throw new IllegalArgumentException(message);

    }


    protected void checkRemoveCount(String methodName, int count) {
        // Compares the size left after removal with the strategy's minimum. A cardinal curve
        // (minimum 2) with 3 points may lose 1 (3-1=2) but not 2 (3-2=1 < 2); the second case
        // raises UnsupportedOperationException.
        if (this.getCount() - count < this.strategy.getMinCount()) {
            String message = InternalResource.loadString(methodName, "Point2Ds_InvalidPointsLength",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * Storage contract behind Point2Ds. The outer class runs the disposal, index and minimum-count
     * checks before each call, so implementations receive only arguments that passed them.
     */
    interface IPoint2DsGeometryStrategy<T extends Geometry> {
        T getGeometry();

        Point2Ds getOwner();

        void initFrom(Point2Ds owner);

        /**
         * Read by checkRemoveCount; 0 lets a set be emptied by removals.
         */
        default int getMinCount() {
            return 0;
        }

        int size();

        Point2D getItem2(int index);

        void setItem3(int index, Point2D point);

        Point2Ds copy();

        int add3(Point2D point2D);

        int addRange3(Point2D[] points);

        boolean insert2(int index, Point2D pt);

        int insertRange2(int index, Point2D[] points);

        boolean remove2(int index);

        int removeRange2(int index, int count);

        void clear2();

        Point2D[] toArray2();

        /**
         * Hook for strategies that hold derived state; the cached strategy clears its coordinate
         * cache here.
         */
        default void invalidate() {
        }
    }

    /**
     * Keeps points in an ArrayList and clones on add, insert, set and get, so those calls never
     * hand out or keep a caller's instance. It has no geometry, so it is never reported as
     * disposed.
     */
    static class ListPointStrategy<T extends Geometry> implements IPoint2DsGeometryStrategy<T> {
        protected final Point2Ds owner;
        protected final List<Point2D> points = new ArrayList<>();

        public ListPointStrategy(Point2Ds ptl) {
            this.owner = ptl;
        }

        @Override
        public T getGeometry() {
            return null;
        }

        @Override
        public Point2Ds getOwner() {
            return this.owner;
        }

        @Override
        public void initFrom(Point2Ds owner) {
            // Reads the count once and clones each source point, appending after any points
            // already held.
            int count = owner.getCount();
            for (int i = 0; i < count; i++) {
                this.points.add(owner.getItem(i).clone());
            }
        }

        @Override
        public int size() {
            return this.points.size();
        }

        @Override
        public Point2D getItem2(int index) {
            return this.points.get(index).clone();
        }

        @Override
        public void setItem3(int index, Point2D point) {
            // Cloned like add and insert, so later edits to the caller's point do not reach the
            // set.
            this.points.set(index, point.clone());
        }

        @Override
        public Point2Ds copy() {
            // Goes through owner.toArray and the array constructor, which clones each point into a
            // fresh list-backed set.
            return new Point2Ds(this.owner.toArray());
        }

        @Override
        public int add3(Point2D pt) {
            this.points.add(pt.clone());
            // The new point is last, so its index is size - 1.
            return this.points.size() - 1;
        }

        @Override
        public int addRange3(Point2D[] points) {
            for (Point2D pt : points) {
                this.points.add(pt.clone());
            }
            return points.length;
        }

        @Override
        public boolean insert2(int index, Point2D pt) {
            int oldCount = this.points.size();
            this.points.add(index, pt.clone());
            // ArrayList.add at an index either grows the list by one or throws, so this is true
            // whenever it returns.
            return this.points.size() == oldCount + 1;
        }

        @Override
        public int insertRange2(int pos, Point2D[] points) {
            int count = points.length;
            for (int i = 0; i < count; i++) {
                // Using pos + i keeps the inserted points in array order, each placed right after
                // the one before.
                this.points.add(pos + i, points[i].clone());
            }
            return count;
        }

        @Override
        public boolean remove2(int index) {
            // get is evaluated before remove, so both operands are the element that was at index,
            // and the result is that element's equals against itself.
            return this.points.get(index).equals(this.points.remove(index));
        }

        @Override
        public int removeRange2(int index, int count) {
            // Removes from the highest index down so earlier removals do not shift indexes still
            // to be removed: index 1 with count 2 removes 2, then 1.
            for (int i = index + count - 1; i >= index; i--) {
                this.points.remove(i);
            }
            return count;
        }

        @Override
        public void clear2() {
            this.points.clear();
        }

        @Override
        public Point2D[] toArray2() {
            int size = this.points.size();
            Point2D[] ret = new Point2D[size];
            for (int i = 0; i < size; i++) {
                ret[i] = this.points.get(i);
            }
            return ret;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.copy();
        }
    }

    /**
     * A list strategy bound to a curve. Every edit runs the list change first and then
     * updateControlPoints, so the geometry is set from the complete new list. Reads, copy and
     * toArray come from the inherited list.
     */
    static class GeometryPointStrategy<T extends Geometry> extends ListPointStrategy<T>
            implements IPoint2DsGeometryStrategy<T> {
        private final T geometry;

        public GeometryPointStrategy(T geometry, Point2Ds owner) {
            super(owner);
            this.geometry = geometry;
        }

        @Override
        public T getGeometry() {
            return this.geometry;
        }

        @Override
        public void setItem3(int index, Point2D point) {
            super.setItem3(index, point);
            this.updateControlPoints();
        }

        /**
         * Passes the owning set, not the inner list, to the matching geometry's setControlPoints;
         * a geometry of none of the three kinds is left alone.
         */
        private void updateControlPoints() {
            if (this.geometry instanceof GeoCardinal) {
                ((GeoCardinal) this.geometry).setControlPoints(this.owner);
            } else if (this.geometry instanceof GeoBSpline) {
                ((GeoBSpline) this.geometry).setControlPoints(this.owner);
            } else if (this.geometry instanceof GeoCurve) {
                ((GeoCurve) this.geometry).setControlPoints(this.owner);
            }
        }

        @Override
        public int add3(Point2D pt) {
            int result = super.add3(pt);
            updateControlPoints();
            return result;
        }

        @Override
        public int addRange3(Point2D[] points) {
            int result = super.addRange3(points);
            updateControlPoints();
            return result;
        }

        @Override
        public boolean insert2(int index, Point2D pt) {
            boolean result = super.insert2(index, pt);
            updateControlPoints();
            return result;
        }

        @Override
        public int insertRange2(int pos, Point2D[] points) {
            int result = super.insertRange2(pos, points);
            updateControlPoints();
            return result;
        }

        @Override
        public boolean remove2(int index) {
            boolean result = super.remove2(index);
            updateControlPoints();
            return result;
        }

        @Override
        public int removeRange2(int index, int count) {
            int result = super.removeRange2(index, count);
            updateControlPoints();
            return result;
        }

        @Override
        public void clear2() {
            // Emptying would leave the curve below its minimum count.
            String message = InternalResource.loadString("clear()", "Point2Ds_CannotDoClearOperation",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        /**
         * Smallest count each curve kind keeps: 2 for cardinal, 4 for B-spline, 6 for curve.
         * checkRemoveCount refuses any removal that would go below it.
         */
        @Override
        public int getMinCount() {
            if (this.geometry instanceof GeoCardinal) {
                return 2;
            } else if (this.geometry instanceof GeoBSpline) {
                return 4;
            } else if (this.geometry instanceof GeoCurve) {
                return 6;
            }
            return 0;
        }
    }

    /**
     * Serves geometry-backed sets by reading the geometry's coordinates into x and y arrays. Reads
     * may come from a cache held by a WeakReference, which the garbage collector can drop at any
     * time. Every edit clears the cache, rebuilds whole arrays and writes them back through
     * storeCoords.
     */
    abstract static class CachedPointStrategy<T extends Geometry> implements IPoint2DsGeometryStrategy<T> {
        protected T geometry;
        protected Point2Ds owner;
        /**
         * Holds {xs, ys} from the last full read; it is null when never read or after clearCache.
         */
        protected WeakReference<double[][]> cache;

        public CachedPointStrategy(T geometry, Point2Ds owner) {
            this.geometry = geometry;
            this.owner = owner;
        }

        @Override
        public T getGeometry() {
            return this.geometry;
        }

        @Override
        public Point2Ds getOwner() {
            return this.owner;
        }

        /**
         * Empty because coordinates are read from the geometry on demand.
         */
        @Override
        public void initFrom(Point2Ds owner) {

        }

        /**
         * Number of points in the geometry; requireCount treats -1 as disposal.
         */
        protected abstract int getPointCount();

        /**
         * Receives the full new arrays together with the point count from before the edit.
         */
        protected abstract boolean storeCoords(int count, double[] xs, double[] ys);

        protected abstract double[][] readCoordRange(int count, int start);

        /**
         * Every read in this class goes through here, with start 0 and the full count.
         */
        protected double[][] readFirstCoords(int count) {
            return this.readCoordRange(count, 0);
        }

        /**
         * Turns a -1 count into IllegalStateException whose message names the calling method.
         */
        protected int requireCount(String method) {
            int count = this.getPointCount();
            if (count == -1) {
                String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalStateException(message);
            }
            return count;
        }

        /**
         * Returns null instead of a point when there is no cache or the reference was cleared. It
         * also returns null when the pair is malformed or index lies past either array, so the
         * caller falls back to a fresh read.
         */
        protected Point2D cachedPoint(int index) {
            if (this.cache != null) {
                double[][] coords = this.cache.get();
                if (coords != null && coords.length == 2) {
                    double[] xs = coords[0];
                    double[] ys = coords[1];
                    if (index < xs.length && index < ys.length) {
                        return new Point2D(xs[index], ys[index]);
                    }
                }
            }
            return null;
        }

        @Override
        public void invalidate() {
            this.clearCache();
        }

        protected void clearCache() {
            this.cache = null;
        }

        @Override
        public Point2D getItem2(int index) {
            // requireCount runs before the cache is consulted, so a disposed geometry throws even
            // while cached coordinates remain.
            int count = this.requireCount("getItem(int index)");
            Point2D cached = this.cachedPoint(index);
            if (cached != null) {
                return cached;
            }
            // A miss reads every point, not just index, and caches the pair. Later calls are
            // served from memory until the next edit or collection.
            double[][] coords = this.readFirstCoords(count);
            double[] xs = coords[0];
            double[] ys = coords[1];
            this.cache = new WeakReference<>(new double[][]{xs, ys});
            return new Point2D(xs[index], ys[index]);
        }

        @Override
        public boolean insert2(int index, Point2D pt) {
            // Cleared before the write so no read can return the pre-insert coordinates.
            this.clearCache();
            int count = this.requireCount("insert(int index, Point2D pt)");
            double[][] coords = this.readFirstCoords(count);
            double[] xs = coords[0];
            double[] ys = coords[1];
            int oldCount = xs.length;
            // The new arrays are one longer; CoordArrays.insertCoords fills them from the old
            // coordinates plus the new value at index.
            double[] newXs = new double[oldCount + 1];
            double[] newYs = new double[oldCount + 1];
            CoordArrays.insertCoords(xs, newXs, new double[]{pt.getX()}, index);
            CoordArrays.insertCoords(ys, newYs, new double[]{pt.getY()}, index);
            // Subclass hook on the grown arrays before they are stored; empty in the base.
            this.spliceCoords(newXs, newYs, oldCount, index, 1);
            // storeCoords gets the pre-insert count, and its result becomes the return value.
            return this.storeCoords(count, newXs, newYs);
        }

        @Override
        public int insertRange2(int index, Point2D[] points) {
            int count = this.requireCount("insertRange(int index, Point2D[] points)");
            this.clearCache();
            double[] newXs = new double[points.length];
            double[] newYs = new double[points.length];
            for (int i = 0; i < points.length; i++) {
                newXs[i] = points[i].getX();
                newYs[i] = points[i].getY();
            }
            double[][] coords = this.readFirstCoords(count);
            double[] xs = coords[0];
            double[] ys = coords[1];
            int oldCount = xs.length;
            // Sized as the old count plus the number inserted.
            double[] xsNew = new double[oldCount + points.length];
            double[] ysNew = new double[oldCount + points.length];
            CoordArrays.insertCoords(xs, xsNew, newXs, index);
            CoordArrays.insertCoords(ys, ysNew, newYs, index);
            this.spliceCoords(xsNew, ysNew, oldCount, index, points.length);
            // Unlike insert2, the store result is not returned; the inserted count is.
            this.storeCoords(count, xsNew, ysNew);
            return points.length;
        }

        /**
         * Called with the grown arrays, the old count, the index and the number inserted; the base
         * leaves the arrays as built.
         */
        protected void spliceCoords(double[] xs, double[] ys, int oldCount, int index, int count) {

        }

        @Override
        public boolean remove2(int index) {
            // removeRange2 returns count whenever it completes, so this is true unless an
            // exception is thrown.
            return this.removeRange2(index, 1) == 1;
        }

        @Override
        public int removeRange2(int index, int count) {
            int oldCount = this.requireCount("removeRange(int index, int count)");
            this.clearCache();
            double[][] coords = this.readFirstCoords(oldCount);
            double[] xs = coords[0];
            double[] ys = coords[1];
            double[] newXs = CoordArrays.removeRange(xs, index, count);
            double[] newYs = CoordArrays.removeRange(ys, index, count);
            // The hook sees the shortened arrays together with the pre-removal length, xs.length.
            this.removeCoords(newXs, newYs, xs.length, index, count);
            this.storeCoords(oldCount, newXs, newYs);
            return count;
        }

        /**
         * Empty in the base; subclasses may adjust the shortened arrays before they are stored.
         */
        protected void removeCoords(double[] xs, double[] ys, int oldCount, int index, int count) {

        }

        @Override
        public Point2Ds copy() {
            // Checked first so a disposed geometry fails with a message naming clone(). The copy
            // is a detached list-backed set.
            this.requireCount("clone()");
            return new Point2Ds(this.toArray2());
        }

        @Override
        public void clear2() {
            String message = InternalResource.loadString("clear()", "Point2Ds_CannotDoClearOperation",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        @Override
        public Point2D[] toArray2() {
            // Always a fresh read that neither uses nor fills the cache.
            int count = this.requireCount("toArray()");
            double[][] coords = this.readFirstCoords(count);
            double[] xs = coords[0];
            double[] ys = coords[1];
            int oldCount = xs.length;
            Point2D[] ret = new Point2D[oldCount];
            for (int i = 0; i < oldCount; i++) {
                ret[i] = new Point2D(xs[i], ys[i]);
            }
            return ret;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.copy();
        }
    }

    /**
     * Reads and writes one part (point list) of a multi-part geometry through the geometry's
     * native object. The base works on an open part; a subclass for closed parts overrides the
     * edits that must keep the first and last points equal.
     */
    abstract static class PartAccessor<T extends Geometry> implements IPoint2DsGeometryStrategy<T> {
        /**
         * The geometry that holds the part.
         */
        protected final T region;
        /**
         * The Point2Ds this accessor serves, returned by getOwner.
         */
        protected final Point2Ds points;

        protected PartAccessor(T region, Point2Ds points) {
            this.region = region;
            this.points = points;
        }

        /**
         * Index of this part in the geometry, -1 when the geometry no longer holds it.
         */
        protected abstract int indexOfSelf();

        /**
         * Writes the full coordinates of part index and returns false when the geometry does not
         * accept them; callers turn that into false or 0.
         */
        protected abstract boolean setPartCoords(int index, double[] x, double[] y);

        /**
         * The coordinates of part index, with countReserved unused entries at the end.
         */
        protected abstract double[][] getCoordArrays(int index, int countReserved);

        /**
         * The fewest points a part keeps (2 for a line, 4 for a closed ring); removals below it
         * are refused.
         */
        public abstract int getKind();

        /**
         * Adjusts the arrays left by removing lengthOne point at index; countLeft is the number of
         * points after the removed one. Nothing to do for an open part.
         */
        protected void removeCoords(double[] x, double[] y, int index, int countLeft, int lengthOne) {
        }

        /**
         * As removeCoords, for the removal of length points.
         */
        protected void removeRangeCoords(double[] x, double[] y, int index, int countLeft, int length) {
        }

        /**
         * A zero handle means the geometry was disposed; this message carries no method name.
         */
        protected void checkState() {
            if (region.getHandle() == 0) {
                String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalStateException(message);
            }
        }

        /**
         * Runs after checkState, because a live geometry may no longer hold this part; that case
         * is reported as disposal too.
         */
        protected int getPartIndex(String method) {
            int index = indexOfSelf();
            if (index < 0) {
                String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalStateException(message);
            }
            return index;
        }

        /**
         * Reads the part at its exact size, with no reserved slots.
         */
        protected double[][] getPointsArrays(int partIndex) {
            return getCoordArrays(partIndex, 0);
        }

        @Override
        public T getGeometry() {
            return region;
        }

        @Override
        public Point2Ds getOwner() {
            return points;
        }

        /**
         * Nothing to copy: the geometry already holds the coordinates.
         */
        @Override
        public void initFrom(Point2Ds owner) {
        }

        /**
         * The minimum for checkRemoveCount is the part kind itself.
         */
        @Override
        public int getMinCount() {
            return getKind();
        }

        @Override
        public int size() {
            return getCount2();
        }

        public int getCount2() {
            checkState();
            // Fetches the part's coordinate arrays and returns the length of the x array.
            return getPointsArrays(getPartIndex("getCount()"))[0].length;
        }

        @Override
        public Point2D getItem2(int index) {
            checkState();
            double[][] arrays = getPointsArrays(getPartIndex("getItem(int index)"));
            // Each call re-reads the part. index is not range-checked here, so an out-of-range
            // value fails on the array access.
            return new Point2D(arrays[0][index], arrays[1][index]);
        }

        @Override
        public void setItem3(int index, Point2D point) {
            setItem2(index, point);
        }

        /**
         * A read-modify-write of the whole part: the arrays are changed at index and written back
         * in one setPartCoords call, whose result is not returned.
         */
        public void setItem2(int index, Point2D item) {
            checkState();
            int partIndex = getPartIndex("setItem(int index, Point2D point2D)");
            double[][] arrays = getPointsArrays(partIndex);
            arrays[0][index] = item.getX();
            arrays[1][index] = item.getY();
            setPartCoords(partIndex, arrays[0], arrays[1]);
        }

        @Override
        public Point2Ds copy() {
            return new Point2Ds(toArray2());
        }

        @Override
        public int add3(Point2D point2D) {
            return add2(point2D);
        }

        /**
         * Appends the point and returns its index.
         */
        public int add2(Point2D item) {
            checkState();
            int partIndex = getPartIndex("add(Point2D pt)");
            // One reserved slot makes the arrays one longer than the part, so the new point fills
            // the last slot. A 3-point part gives length 4, and the point lands at and returns
            // index 3.
            double[][] arrays = getCoordArrays(partIndex, 1);
            int index = arrays[0].length - 1;
            arrays[0][index] = item.getX();
            arrays[1][index] = item.getY();
            setPartCoords(partIndex, arrays[0], arrays[1]);
            return index;
        }

        @Override
        public int addRange3(Point2D[] items) {
            return addRange2(items);
        }

        /**
         * Appends the points and returns how many were added.
         */
        public int addRange2(Point2D[] items) {
            checkState();
            int partIndex = getPartIndex("addRange(Point2D[] points)");
            double[][] arrays = getCoordArrays(partIndex, items.length);
            // The reserved slots are the last items.length entries: 3 points plus 2 new gives
            // length 5 and start 3.
            int start = arrays[0].length - items.length;
            for (int i = 0; i < items.length; i++) {
                arrays[0][start + i] = items[i].getX();
                arrays[1][start + i] = items[i].getY();
            }
            // Returns items.length whatever setPartCoords reports.
            setPartCoords(partIndex, arrays[0], arrays[1]);
            return items.length;
        }

        @Override
        public boolean insert2(int index, Point2D pt) {
            // True only when the single point was accepted, since insertRange2 returns 0 on a
            // refused write.
            return insertRange2(index, new Point2D[]{pt}) == 1;
        }

        @Override
        public int insertRange2(int index, Point2D[] items) {
            checkState();
            int partIndex = getPartIndex("insertRange(int index, Point2D[] points)");
            double[][] arrays = getPointsArrays(partIndex);
            double[] newXs = new double[items.length];
            double[] newYs = new double[items.length];
            for (int i = 0; i < items.length; i++) {
                newXs[i] = items[i].getX();
                newYs[i] = items[i].getY();
            }
            // The arrays grow by the number inserted; CoordArrays.insertCoords fills them with the
            // new values at index.
            double[] x = new double[arrays[0].length + items.length];
            double[] y = new double[arrays[1].length + items.length];
            CoordArrays.insertCoords(arrays[0], x, newXs, index);
            CoordArrays.insertCoords(arrays[1], y, newYs, index);
            // 0 reports that the geometry refused the new coordinates.
            return setPartCoords(partIndex, x, y) ? items.length : 0;
        }

        @Override
        public boolean remove2(int index) {
            checkState();
            int partIndex = getPartIndex("remove(int index)");
            double[][] arrays = getPointsArrays(partIndex);
            double[] x = CoordArrays.removeRange(arrays[0], index, 1);
            double[] y = CoordArrays.removeRange(arrays[1], index, 1);
            // countLeft is the new length minus index, the number of points that followed the
            // removed one: removing index 1 from 5 points leaves length 4 and countLeft 3.
            removeCoords(x, y, index, x.length - index, 1);
            return setPartCoords(partIndex, x, y);
        }

        @Override
        public int removeRange2(int index, int count) {
            checkState();
            int partIndex = getPartIndex("removeRange(int index, int count)");
            double[][] arrays = getPointsArrays(partIndex);
            double[] x = CoordArrays.removeRange(arrays[0], index, count);
            double[] y = CoordArrays.removeRange(arrays[1], index, count);
            // Same countLeft rule: removing 2 points from index 1 of 6 leaves length 4 and
            // countLeft 3.
            removeRangeCoords(x, y, index, x.length - index, count);
            return setPartCoords(partIndex, x, y) ? count : 0;
        }

        /**
         * A part of a geometry cannot be emptied; remove the part from the geometry instead.
         */
        @Override
        public void clear2() {
            String message = InternalResource.loadString("clear()", "Point2Ds_CannotDoClearOperation",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        @Override
        public Point2D[] toArray2() {
            // A single read of the part; each x/y pair becomes a new Point2D.
            checkState();
            double[][] arrays = getPointsArrays(getPartIndex("toArray()"));
            Point2D[] result = new Point2D[arrays[0].length];
            for (int i = 0; i < result.length; i++) {
                result[i] = new Point2D(arrays[0][i], arrays[1][i]);
            }
            return result;
        }
    }

}
