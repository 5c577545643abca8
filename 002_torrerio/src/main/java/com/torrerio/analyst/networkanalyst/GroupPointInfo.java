/*
 * Pairs a point with a load value. A new instance has load -1, a value that setLoad would reject,
 * and the origin as its point; setLoad does accept zero. The copy constructor shares the source's
 * Point2D object rather than copying it.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

public class GroupPointInfo {
	private Point2D point;
	private int load;

	public GroupPointInfo() {
		this.load = -1;
		this.point = new Point2D(0.0D, 0.0D);
	}

	public GroupPointInfo(GroupPointInfo source) {
		this.load = source.load;
		this.point = source.point;
	}

	public int getLoad() {
		return this.load;
	}

	public void setLoad(int value) {
		if (value < 0) {
			String strError = InternalResource.loadString("Load", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(strError);
		}

		this.load = value;
	}

	public Point2D getPoint() {
		return this.point;
	}

	public void setPoint(Point2D value) {
		this.point = value;
	}
}
