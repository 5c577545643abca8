/*
 * Carries an input point's x, y and z coordinates with its event source; the setters let a handler
 * change the values after construction.
 */
package com.torrerio.ui;

import java.util.EventObject;

public class PointInputedEvent extends EventObject
{

	private double x;
	private double y;
	private double z;

	
	public PointInputedEvent(Object source, double x, double y, double z)
	{
		super(source);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public double getX()
	{
		return this.x;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public double getY()
	{
		return this.y;
	}

	public void setZ(double z)
	{
		this.z = z;
	}

	public double getZ()
	{
		return this.z;
	}
	
	/**
	 * Uses Java's default double text, so x=1, y=2.5, z=0 gives {X=1.0,Y=2.5,Z=0.0}.
	 */
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append( "{X=" );
		builder.append( getX() );
		builder.append( ",Y=" );
		builder.append( getY() );
		builder.append( ",Z=" );
		builder.append( getZ() );		
		builder.append( "}" );
		
		return builder.toString();
	}
}
