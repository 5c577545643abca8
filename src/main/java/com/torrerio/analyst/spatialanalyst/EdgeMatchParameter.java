/*
 * Holds the settings for an edge-match operation as plain mutable state: a mode, a union flag, a
 * tolerance, an optional match line, and an output datasource with a dataset link name. The
 * no-argument constructor sets defaults, and the copy constructor builds a second instance from an
 * existing one through the setters.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;

public class EdgeMatchParameter {
	private EdgeMatchMode edgeMatchMode;
	private boolean union;
	private double tolerance;
	private GeoLine edgeMatchLine;
	private Datasource outputDatasource;
	private String outputDatasetLinkName;
	
	/**
	 * Defaults are mode THEMIDPOINT, union off and tolerance 0, with no match line, output
	 * datasource or link name.
	 */
	public EdgeMatchParameter()
	{
		this.edgeMatchMode = EdgeMatchMode.THEMIDPOINT;
		this.union = false;
		this.tolerance = 0;
		this.edgeMatchLine = null;
		this.outputDatasource = null;
		this.outputDatasetLinkName = null;
	}
	
	/**
	 * Copies the fields one by one through the setters. The GeoLine and Datasource references are
	 * shared with the source, not duplicated, and a null argument throws NullPointerException.
	 */
	public EdgeMatchParameter(EdgeMatchParameter parameter)
	{
		setEdgeMatchMode(parameter.getEdgeMatchMode());
		setUnion(parameter.isUnion());
		setTolerance(parameter.getTolerance());
		setEdgeMatchLine(parameter.getEdgeMatchLine());
		setOutputDatasource(parameter.getOutputDatasource());
		setOutputDatasetLinkName(parameter.getOutputDatasetLinkName());
	}
	
	public boolean isUnion()
	{
		return union;
	}
	
	public void setUnion(boolean union)
	{
		this.union = union;
	}
	
	public EdgeMatchMode getEdgeMatchMode()
	{
		return edgeMatchMode;
	}
	
	public void setEdgeMatchMode(EdgeMatchMode edgeMatchMode)
	{
		this.edgeMatchMode = edgeMatchMode;
	}
	
	public double getTolerance()
	{
		return tolerance;
	}
	
	public void setTolerance(double tolerance)
	{
		this.tolerance = tolerance;
	}
	
	public GeoLine getEdgeMatchLine()
	{
		return edgeMatchLine;
	}
	
	public void setEdgeMatchLine(GeoLine line)
	{
		this.edgeMatchLine = line;
	}
	
	public Datasource getOutputDatasource() {
		return outputDatasource;
	}

	public void setOutputDatasource(Datasource outputDatasource) {
		this.outputDatasource = outputDatasource;
	}

	public String getOutputDatasetLinkName() {
		return outputDatasetLinkName;
	}

	public void setOutputDatasetLinkName(String outputDatasetLinkName) {
		this.outputDatasetLinkName = outputDatasetLinkName;
	}

}
