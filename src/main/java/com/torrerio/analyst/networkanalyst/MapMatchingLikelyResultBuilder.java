/*
 * Turns a native result-set handle into an array of MapMatchingLikelyResult objects. For each
 * entry it reads the point on road, distance to road, probability, edge ids and route points
 * through MapMatchingLikelyResultsNative, and it can delete the handle afterwards.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;

/**
 * 
 * MapMatchingLikelyResult构建类
 * 
 * 
 */
class MapMatchingLikelyResultBuilder
{
	private MapMatchingLikelyResultBuilder( )
	{}

	/**
	 * 获取MapMatchingLikelyResult[]
	 * @param mapMatchingLikelyResultsHandle 结果集句柄
	 * @param isRelease 是否释放结果集句柄
	 * @param coordSys 坐标系
	 * @return MapMatchingLikelyResult[]
	 *
	 */
	public static MapMatchingLikelyResult[] buildResults( long mapMatchingLikelyResultsHandle, boolean isRelease, PrjCoordSys coordSys )
	{
		// A zero handle means there is no result set, so callers get null rather than an empty
		// array.
		if ( mapMatchingLikelyResultsHandle == 0 )
		{
			return null;
		}
		// 获取算法结果个数
		int count = MapMatchingLikelyResultsNative.jni_GetCount( mapMatchingLikelyResultsHandle );

		// 保存结果的一维数组
		ArrayList list = new ArrayList( );
		// One two-element buffer is reused for every entry; each point is copied into a new
		// Point2D before the next call overwrites it.
		double[] outRoutePoints = new double[2];
		for ( int i = 0; i < count; i++ )
		{
			MapMatchingLikelyResultsNative.jni_GetPointOnRoad( mapMatchingLikelyResultsHandle, i, outRoutePoints );
			Point2D pointOnRoad = new Point2D( outRoutePoints[0], outRoutePoints[1] );
			double distance_To_Road = MapMatchingLikelyResultsNative.jni_GetDistanceToRoad( mapMatchingLikelyResultsHandle, i );
			double probability = MapMatchingLikelyResultsNative.jni_GetProbability( mapMatchingLikelyResultsHandle, i );
			int[] edgeIds = MapMatchingLikelyResultsNative.jni_GetEdges( mapMatchingLikelyResultsHandle, i );

			double[] points = MapMatchingLikelyResultsNative.jni_GetRoutePoints(
					mapMatchingLikelyResultsHandle, i );

			// Route points come back as flat x,y pairs, so six doubles give three points; an odd
			// trailing value would be dropped.
			Point2D[] routePoints = new Point2D[points.length / 2];
			for ( int j = 0; j < routePoints.length; j++ )
			{
				routePoints[j] = new Point2D( points[2 * j], points[2 * j + 1] );
			}
			list.add( new MapMatchingLikelyResult( pointOnRoad, distance_To_Road, edgeIds, probability, routePoints, coordSys ) );
		}

		// The handle is deleted only after every entry has been read, since each read above needs
		// it.
		if ( isRelease )
		{
			MapMatchingLikelyResultsNative.jni_Delete( mapMatchingLikelyResultsHandle );
		}

		MapMatchingLikelyResult[] results = new MapMatchingLikelyResult[list.size( )];
		list.toArray( results );
		return results;
	}

}
