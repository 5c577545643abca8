/*
 * Holds the outcome of a map-matching run, built by fromNativeHandle from a native result handle.
 * That method reads validity flags, rectified coordinates, track coordinates and edge IDs, and can
 * free the native object once all of them are read. evaluateTruth and evaluateError each check the
 * truth lines and the stored track points. They then turn the lines into native handles, split the
 * track points into x and y arrays, and pass these with the optional coordinate-system handle to a
 * native scoring call. The getters return the stored arrays themselves, so callers share them with
 * this object.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PrjCoordSys;

/**
 * 地图匹配结果，包含匹配后的点、轨迹点以及经过的路网边信息。
 */

public class MapMatchingResult {

	/**
	 * One slot per validity flag from the native result, holding null where that flag is false;
	 * empty when the coordinate count does not match the flag count.
	 */
	private Point2D[] rectifiedPoints;
	/**
	 * Built from consecutive x,y pairs of the native route points, so every element is non-null.
	 */
	private Point2D[] trackPoints;
	private int[] edges;
	/**
	 * May be null, in which case both evaluation methods pass handle 0 to the native call.
	 */
	private PrjCoordSys coordSys;
    
    /**
     * @param rectifyPoints
     * @param trackPoints
     * @param edges
     * @param prj
     */
    private MapMatchingResult(Point2D[] rectifyPoints,Point2D[] trackPoints, int[] edges,PrjCoordSys prj){
        // The arrays are kept as given, without copying.
        this.rectifiedPoints=rectifyPoints;
        this.trackPoints=trackPoints;
        this.edges=edges;
        this.coordSys=prj;
    }
    
    
    /**
     * 获取匹配路网结果的点信息。
     * @return
     */
    public Point2D[] getRectifiedPoints(){
    	return this.rectifiedPoints;
    }
    /**
     * 获取匹配GPS轨迹的结果的点信息。
     * @return
     */
    public Point2D[] getTrackPoints(){
    	return this.trackPoints;
    }
    /**
     * 获取匹配结果的轨迹信息。
     * @return
     */
    public GeoLine getTrackLine() {
        // Fewer than two points cannot form a line; for example, a single track point gives null
        // rather than a degenerate line.
        if (this.trackPoints == null || this.trackPoints.length <= 1) {
			return null;
		}
        return new GeoLine(new Point2Ds(this.trackPoints));
    }
    
     /**获取匹配结果的路网边的ID 信息。
     * @return
     */
    public int[] getEdges(){
    	return this.edges;
    }
    
    /**
     * 评估匹配结果与真实数据的符合度。
     * @param truthEdges
     * @return
     */
    public double evaluateTruth(GeoLine[] truthEdges) {
    	// Null checks run before length checks, so a null truthEdges is reported before an empty
    	// trackPoints array.
    	if (truthEdges == null) {
			String message=InternalResource.loadString("truthEdges", "Global_ArgumentNull", "networkanalyst_resources"); 
			throw new NullPointerException(message);
        }
        if (this.trackPoints == null) {
            String message=InternalResource.loadString("TrackPoints", "Global_ArgumentNull", "networkanalyst_resources"); 
			throw new NullPointerException(message);
		}
        if (truthEdges.length == 0) {
        	String message=InternalResource.loadString("truthEdges", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"); 
			throw new IllegalArgumentException(message);
		}
        if (this.trackPoints.length == 0) {	
        	String message=InternalResource.loadString("TrackPoints", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"); 
			throw new IllegalArgumentException(message);
        }
        // Parallel to truthEdges: slot i receives the native handle of truthEdges[i].
        long[] edges=new long[truthEdges.length];
        
			for(int i= 0; i<truthEdges.length;i++){
				if(truthEdges[i]==null){
					String message=InternalResource.loadString(String.format("truthEdges[%d]",i), "Global_ArgumentNull", "networkanalyst_resources"); 
					throw new NullPointerException(message);
				}
				// A zero handle is treated as a disposed geometry and rejected before any native
				// work starts.
				if(InternalHandle.getHandle(truthEdges[i])==0){
					String message=InternalResource.loadString(String.format("truthEdges[%d]",i), "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources"); 
					throw new IllegalStateException(message);
				}
				edges[i]=InternalHandle.getHandle(truthEdges[i]);
			}
        
			// 0 stands for "no coordinate system" when coordSys was never supplied.
			long nPrjHandle = 0;
			if(this.coordSys !=null)
			{
				nPrjHandle = InternalHandle.getHandle(this.coordSys);
			}
			
			// Coordinates are passed as two parallel arrays; for example, points (1,2) and (3,4)
			// become xs {1,3} and ys {2,4}.
			double[] trackPointX = new double[this.trackPoints.length];
			double[] trackPointY = new double[this.trackPoints.length];
			for(int i=0;i<this.trackPoints.length;i++)
			{
				trackPointX[i] = this.trackPoints[i].x;
				trackPointY[i] = this.trackPoints[i].y;
			}
			
			return MapMatchingResultNative.jni_EvaluationTruth(edges,trackPointX,trackPointY,nPrjHandle);
    }
    
    /**评估匹配结果与真实数据的误差。
     * @param truthEdges
     * @return
     */
    public double evaluateError(GeoLine[] truthEdges) {
    	// Uses the same validation and argument marshalling as evaluateTruth; only the native
    	// entry point it calls differs.
    	if (truthEdges == null) {
			String message=InternalResource.loadString("truthEdges", "Global_ArgumentNull", "networkanalyst_resources"); 
			throw new NullPointerException(message);
        }
        if (this.trackPoints == null) {
            String message=InternalResource.loadString("TrackPoints", "Global_ArgumentNull", "networkanalyst_resources"); 
			throw new NullPointerException(message);
		}
        if (truthEdges.length == 0) {
        	String message=InternalResource.loadString("truthEdges", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"); 
			throw new IllegalArgumentException(message);
		}
        if (this.trackPoints.length == 0) {	
        	String message=InternalResource.loadString("TrackPoints", "Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources"); 
			throw new IllegalArgumentException(message);
        }
        long[] edges=new long[truthEdges.length];
        
			for(int i= 0; i<truthEdges.length;i++){
				if(truthEdges[i]==null){
					String message=InternalResource.loadString(String.format("truthEdges[%d]",i), "Global_ArgumentNull", "networkanalyst_resources"); 
					throw new NullPointerException(message);
				}
				if(InternalHandle.getHandle(truthEdges[i])==0){
					String message=InternalResource.loadString(String.format("truthEdges[%d]",i), "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources"); 
					throw new IllegalStateException(message);
				}
				edges[i]=InternalHandle.getHandle(truthEdges[i]);
			}
        
			long nPrjHandle = 0;
			if(this.coordSys !=null)
			{
				nPrjHandle = InternalHandle.getHandle(this.coordSys);
			}
			
			double[] trackPointX = new double[this.trackPoints.length];
			double[] trackPointY = new double[this.trackPoints.length];
			for(int i=0;i<this.trackPoints.length;i++)
			{
				trackPointX[i] = this.trackPoints[i].x;
				trackPointY[i] = this.trackPoints[i].y;
			}
			
			return MapMatchingResultNative.jni_EvaluationError(edges,trackPointX,trackPointY,nPrjHandle);
    }

    
    
    /**
     * Returns null for a zero handle. A non-zero handle must stay valid until every read below is
     * done. When isNeedDelete is true the native object is freed here, so the caller must not use
     * the handle afterwards.
     */
    static MapMatchingResult fromNativeHandle(long handle,boolean isNeedDelete, PrjCoordSys coordSys) {
        if (handle==0) {
            return null;
        }
        
        // The flag count fixes the expected number of rectified points and the array length of
        // rectifiedPoints.
        boolean[] bValid= MapMatchingResultNative.jni_GetMatchingResultValid(handle);
        
        //转化为Point2D
        double[] rectifyPointCount= MapMatchingResultNative.jni_GetMatchingResultRectifyPoints(handle);
        Point2D[] rectifyPoints = null;
        // Two doubles are expected per flag. For example, 3 flags need 6 values; any other count,
        // such as 5, yields an empty array instead.
        if(rectifyPointCount.length == bValid.length*2)
        {
			rectifyPoints = new Point2D[bValid.length];
        	for(int i=0;i<bValid.length;i++)
        	{
        		if(bValid[i])
        		{
        			// Point i is read from positions 2i and 2i+1; for example, i=2 reads positions
        			// 4 and 5.
        			rectifyPoints[i] = new Point2D(rectifyPointCount[2*i],rectifyPointCount[2*i+1]);
        		}
        		else
        		{
        			rectifyPoints[i] = null;
        		}
        	}
        }
        else
        {
            rectifyPoints = new Point2D[0]; 
        }
                
        
        double[] routePoints= MapMatchingResultNative.jni_GetMatchingResultRoutePoints(handle);
        // Integer division drops a trailing unpaired value; for example, 7 doubles give 3 points.
        Point2D[] trackPoints = new Point2D[routePoints.length/2];
    	for(int i=0;i<routePoints.length/2;i++)
    	{
    		trackPoints[i] = new Point2D(routePoints[2*i],routePoints[2*i+1]);
    	}
        
        //edges
        int[] edges = null;
        edges= MapMatchingResultNative.jni_GetEdges(handle);
        
        // Deletion comes after all reads, because reading from the handle after jni_Delete would
        // touch a freed object.
        if (isNeedDelete) {
            MapMatchingResultNative.jni_Delete(handle);
    	}
        
        
        return new MapMatchingResult(rectifyPoints,trackPoints,edges,coordSys);
    }
}
