/*
 * Holds one candidate from map matching: the point projected onto the road, its distance to the
 * road, the ids of edges passed, a probability, the travelled track points and the coordinate
 * system. The values are set only by the package-private constructor, and the getters return the
 * stored arrays themselves. getTrackLine turns the track points into a line. evaluateTruth and
 * evaluateError both validate their inputs, flatten the track points into x and y arrays, collect
 * the native handles of the truth lines and pass them with the coordinate-system handle to a
 * native evaluation.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PrjCoordSys;

/**
 * 地理配准结果对象
 */
public class MapMatchingLikelyResult {

    private Point2D rectifiedPoint;
    /**
     * These boxed fields are assigned only from the constructor's primitive doubles, so they are
     * never null when the getters unbox them.
     */
    private Double distanceToRoad;
    private int[] edges;
    private Double probability;
    private Point2D[] trackPoints;
    private PrjCoordSys prjCoordSys;

    MapMatchingLikelyResult(Point2D rectifiedPoint, double distanceToRoad, int[] edges, double probability, Point2D[] trackPoints, PrjCoordSys prjCoordSys) {
        this.rectifiedPoint = rectifiedPoint;
        this.distanceToRoad = distanceToRoad;
        this.edges = edges;
        this.probability = probability;
        this.trackPoints = trackPoints;
        this.prjCoordSys = prjCoordSys;
    }

    /**
     * 返回投影在行驶道路上的点
     * @return 投影在行驶道路上的点
     */
    public Point2D getRectifiedPoint(){
        return this.rectifiedPoint;
    }


	/**
     * 返回输入坐标到行驶道路的距离(m)
     * @return 输入坐标到行驶道路的距离
     */
    public double getDistanceToRoad(){
        return this.distanceToRoad;
    }

    /**
     * 获取测量概率
     * @return 根据测量距离计算的概率，范围在0-1之间
     */
    public double getProbability(){
        return  this.probability;
    }

    /**
     * 返回经过的行驶道路弧段编号的数组
     * @return 经过的行驶道路弧段编号的数组
     */
    public int[] getEdges(){
        return this.edges;
    }

    /**
     * 返回已行驶的轨迹的点坐标数组
     * @return 已行驶的轨迹的点序列
     */
    public Point2D[] getTrackPoints(){
        return this.trackPoints;
    }

    /**
     * 创建行驶轨迹
     * @return 行驶轨迹线
     */
    public GeoLine getTrackLine(){
        // At least two points are needed to build a line. A null array or a single point returns
        // null.
        if (this.trackPoints != null && this.trackPoints.length > 1) {
            return new GeoLine(new Point2Ds(this.trackPoints));
        }
        return null;
    }

    /**
     * 计算准确率
     * @param truthEdges 真实弧段集合
     * @return 准确率
     */
    public double evaluateTruth(GeoLine[] truthEdges){

        // Validation runs in this order: null truth lines, null track points, empty truth array,
        // empty track array. Each failure throws before any handle is collected.
        if (truthEdges == null) {
            String message = InternalResource.loadString("truthEdges", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (this.trackPoints == null) {
            String message = InternalResource.loadString("TrackPoints", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (truthEdges.length == 0) {
            String message = InternalResource.loadString("truthEdges", "Global_ArrayLengthShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (this.trackPoints.length == 0) {
            String message = InternalResource.loadString("TrackPoints", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        long[] truthEdgesHandles = new long[truthEdges.length];
        // Each truth line must be non-null and still hold a native handle. The message names the
        // failing entry, for example truthEdges[2].
        for (int i = 0; i < truthEdges.length; i++) {
            if (truthEdges[i] == null) {
                String message = InternalResource.loadString(String.format("truthEdges[%d]", i), "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (InternalHandle.getHandle(truthEdges[i]) == 0) {
                String message = InternalResource.loadString(String.format("truthEdges[%d]", i), "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            truthEdgesHandles[i] = InternalHandle.getHandle(truthEdges[i]);
        }

        long hPrjCoordSys;
        // A missing coordinate system is passed to native code as handle 0.
        if(this.prjCoordSys != null){
            hPrjCoordSys = InternalHandle.getHandle(this.prjCoordSys);
        } else {
            hPrjCoordSys = 0;
        }

        // The track points are flattened into parallel x and y arrays in order, so x[i] and y[i]
        // are the same point.
        double[] x = new double[this.trackPoints.length];
        double[] y = new double[this.trackPoints.length];
        int index = 0;
        for (Point2D point2D : this.trackPoints){
            x[index] = point2D.x;
            y[index] = point2D.y;
            index++;
        }
        // The value is computed by native code on every call and is not cached.
        return MapMatchingResultNative.jni_EvaluationTruth(truthEdgesHandles, x, y, hPrjCoordSys);
    }

    /**
     * 计算误差
     * @param truthEdges 真实弧段集合
     * @return 误差
     */
    public double evaluateError(GeoLine[] truthEdges){
        // Applies the same validation and flattening as evaluateTruth; only the native evaluation
        // called at the end differs.
        if (truthEdges == null) {
            String message = InternalResource.loadString("truthEdges", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (this.trackPoints == null) {
            String message = InternalResource.loadString("TrackPoints", "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }
        if (truthEdges.length == 0) {
            String message = InternalResource.loadString("truthEdges", "Global_ArrayLengthShouldGreaterThanZero",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }
        if (this.trackPoints.length == 0) {
            String message = InternalResource.loadString("TrackPoints", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        long[] truthEdgesHandles = new long[truthEdges.length];
        for (int i = 0; i < truthEdges.length; i++) {
            if (truthEdges[i] == null) {
                String message = InternalResource.loadString(String.format("truthEdges[%d]", i), "Global_ArgumentNull", "networkanalyst_resources");
                throw new NullPointerException(message);
            }
            if (InternalHandle.getHandle(truthEdges[i]) == 0) {
                String message = InternalResource.loadString(String.format("truthEdges[%d]", i), "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
                throw new IllegalStateException(message);
            }
            truthEdgesHandles[i] = InternalHandle.getHandle(truthEdges[i]);
        }

        long hPrjCoordSys;
        if(this.prjCoordSys != null){
            hPrjCoordSys = InternalHandle.getHandle(this.prjCoordSys);
        } else {
            hPrjCoordSys = 0;
        }

        double[] x = new double[this.trackPoints.length];
        double[] y = new double[this.trackPoints.length];
        int index = 0;
        for (Point2D point2D : this.trackPoints){
            x[index] = point2D.x;
            y[index] = point2D.y;
            index++;
        }
        return MapMatchingResultNative.jni_EvaluationError(truthEdgesHandles, x, y, hPrjCoordSys);
    }
}
