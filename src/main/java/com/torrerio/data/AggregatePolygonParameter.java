/*
 * Mutable settings for polygon aggregation, read and written through plain getters and setters: a
 * distance with its unit, a minimum area, a minimum hole area and a field name.
 */
package com.torrerio.data;

public class AggregatePolygonParameter {
	private double distance;
	private double minArea;
	private double minHoleArea;
	private String aggregateFeild;
	private Unit distanceUnit;
	/**
	 * A new instance starts with both areas at zero and the unit in metres; distance is 0 by Java
	 * default and the field name stays null.
	 */
	public AggregatePolygonParameter() {
		minArea=0;
		minHoleArea=0;
		distanceUnit=Unit.METER;
	}

	/**
	 * The copy carries over every field, including aggregateFeild.
	 */
	public AggregatePolygonParameter(AggregatePolygonParameter other) {
		this.distance=other.distance;
		this.minArea=other.minArea;
		this.minHoleArea=other.minHoleArea;
		this.aggregateFeild=other.aggregateFeild;
		this.distanceUnit=other.distanceUnit;
	}

	public double getMinHoleArea() {
		return minHoleArea;
	}

	public void setMinHoleArea(double minHoleArea) {
		this.minHoleArea = minHoleArea;
	}

	public Unit getDistanceUnit() {
		return distanceUnit;
	}

	public void setDistanceUnit(Unit distanceUnit) {
		this.distanceUnit = distanceUnit;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public double getMinArea() {
		return minArea;
	}

	public void setMinArea(double minArea) {
		this.minArea = minArea;
	}

	public String getAggregateFeild() {
		return aggregateFeild;
	}

	public void setAggregateFeild(String aggregateFeild) {
		this.aggregateFeild = aggregateFeild;
	}
}
