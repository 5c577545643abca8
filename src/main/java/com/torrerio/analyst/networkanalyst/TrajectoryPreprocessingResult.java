/*
 * Builds the outcome of one rectify call from the source points and the native change lists. It
 * copies the source points, overwrites the changed indexes with corrected coordinates while
 * keeping each point's time, and sets the removed indexes to null. It then compacts the surviving
 * points into a coordinate array used for the track line. getRectifiedPoints thus keeps the source
 * length and positions, while getTrackPoints is shorter by the number of removed points.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

/**
 * <p>
 * 轨迹数据预处理结果类。
 * </p>
 */

public class TrajectoryPreprocessingResult {

	private TrackPoint[] rectifiedPoints;
	private Point2D[] trackPoints;

	TrajectoryPreprocessingResult(Point2D[] rectifiedPoints, int[] changedIndexes, int[] removedIndexes,
			TrackPoint[] sourcePoints) {
		this.rectifiedPoints = new TrackPoint[sourcePoints.length];

		for (int i = 0; i < sourcePoints.length; i++) {
			this.rectifiedPoints[i] = new TrackPoint(sourcePoints[i]);
		}

		// changedIndexes[i] pairs with rectifiedPoints[i], and each index must fall inside the
		// source array.
		for (int i = 0; i < changedIndexes.length; i++) {
			int index = changedIndexes[i];

			TrackPoint oldPoint = this.rectifiedPoints[index];
			this.rectifiedPoints[index] = new TrackPoint(rectifiedPoints[i], oldPoint.getTime());
		}

		for (int i = 0; i < removedIndexes.length; i++) {
			int index = removedIndexes[i];

			// With 5 points and removed {1, 3}, slots 1 and 3 become null and trackPoints is built
			// from points 0, 2 and 4.
			this.rectifiedPoints[index] = null;
		}

		int validPointCount = 0;
		for (int i = 0; i < this.rectifiedPoints.length; i++) {
			if (this.rectifiedPoints[i] != null) {
				validPointCount++;
			}
		}

		this.trackPoints = new Point2D[validPointCount];

		int trackPointIndex = 0;

		for (int i = 0; i < this.rectifiedPoints.length; i++) {
			if (this.rectifiedPoints[i] != null) {
				this.trackPoints[trackPointIndex++] = this.rectifiedPoints[i].getPoint();
			}
		}
	}

	public TrackPoint[] getRectifiedPoints() {
		return this.rectifiedPoints;
	}

	public Point2D[] getTrackPoints() {
		return this.trackPoints;
	}

	public GeoLine getTrackLine() {
		// A line needs at least two points; otherwise null is returned.
		if (this.trackPoints != null && this.trackPoints.length > 1) {
			return new GeoLine(new Point2Ds(this.trackPoints));
		}

		return null;
	}
}
