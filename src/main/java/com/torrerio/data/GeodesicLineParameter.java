/*
 * Holds settings for a geodesic line: the line type, a semicircle segment count and a projected
 * coordinate system. All three are plain fields with unchecked getters and setters.
 */
package com.torrerio.data;

/**
 * @Description 大地测绘线参数类，用于设计大地测绘线的参数
 */
public class GeodesicLineParameter {

	private GeodesicLineType lineType;
	private int semicircleSegment;
	private PrjCoordSys prjCoordSys;

	/**
	 * 大地测绘线参数构造函数
	 */
	public GeodesicLineParameter() {

		// default lineType is GreatCircle
		lineType = GeodesicLineType.GREAT_CIRCLE;
		// The remaining defaults are 18000 semicircle segments and no projected coordinate system.
		semicircleSegment = 18000;
		prjCoordSys = null;
	}

	/**
	 * Copies field by field, so the PrjCoordSys reference is shared with the source. A null
	 * argument throws NullPointerException.
	 */
	public GeodesicLineParameter(GeodesicLineParameter parameter) {
		lineType = parameter.getLineType();
		semicircleSegment = parameter.getSemicircleSegment();
		prjCoordSys = parameter.getPrjCoordSys();
	}

	public GeodesicLineType getLineType() {
		return lineType;
	}

	public void setLineType(GeodesicLineType value) {
		lineType = value;
	}

	public int getSemicircleSegment() {
		return semicircleSegment;
	}

	public void setSemicircleSegment(int value) {
		semicircleSegment = value;
	}

	public PrjCoordSys getPrjCoordSys() {
		return prjCoordSys;
	}

	public void setPrjCoordSys(PrjCoordSys value) {
		prjCoordSys = value;
	}

}
