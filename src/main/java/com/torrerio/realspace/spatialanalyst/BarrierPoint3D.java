/*
 * Holds one barrier hit as an ID, a layer name and a 3D intersection point. These are set once
 * through the package-private constructor, so only code in this package creates instances, and are
 * read back through getters.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Point3D;

public class BarrierPoint3D
{
	BarrierPoint3D(int barrierID, String layerName, Point3D intersectionPoint)
	{
		this.m_barrierID = barrierID;
		this.m_layerName = layerName;
		this.m_intersectionPoint = intersectionPoint;
	}
	public int getBarrierID()
	{
		return this.m_barrierID;
	}
	java.lang.String m_layerName;
	public String getLayerName()
	{
		return this.m_layerName;
	}
	private com.torrerio.data.Point3D m_intersectionPoint;
	public Point3D getIntersectionPoint()
	{
		return this.m_intersectionPoint;
	}
	int m_barrierID;

}
