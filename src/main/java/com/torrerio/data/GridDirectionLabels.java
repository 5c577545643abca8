/*
 * Mutable holder for four direction label strings, one for each compass side, with plain getters
 * and setters and no validation of the values stored.
 */
package com.torrerio.data;

public class GridDirectionLabels {
	public GridDirectionLabels()
	{
		
	}
	/**
	 * The parameters run east, west, south, north, which differs from the field order; the
	 * no-argument constructor leaves all four labels null.
	 */
	public GridDirectionLabels(String east,String west,String south,String north)
	{
		this.northLabel=north;
		this.eastLabel=east;
		this.southLabel=south;
		this.westLabel=west;
		
	}
	private String northLabel;
	private String southLabel;
	private String eastLabel;
	private String westLabel;
	public String getNorthLabel()
	{
		return this.northLabel;
	}
	public void setNorthLabel(String northString)
	{
		this.northLabel=northString;
	}
	public String getEastLabel()
	{
		return this.eastLabel;
	}
	public void setEastLabel(String eastString)
	{
		this.eastLabel=eastString;
	}

	public String getSouthLabel()
	{
		return this.southLabel;
	}
	public void setSouthLabel(String southString)
	{
		this.southLabel=southString;
	}

	public String getWestLabel()
	{
		return this.westLabel;
	}
	public void setWestLabel(String westString)
	{
		this.westLabel=westString;
	}
}
