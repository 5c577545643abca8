/*
 * Immutable event fired by ScreenLayer.set when jni_Set reports success. It holds the replaced
 * index and the geometry the caller supplied, and the tag at that index is not part of it.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayerGeometryChangedEvent extends EventObject
{
	private int index;

	private Geometry geometry;

	
	public ScreenLayerGeometryChangedEvent(Object source, int index,
			Geometry geometry)
	{
		super(source);
		this.index = index;
		this.geometry = geometry;
	}
 

	public int getIndex()
	{
		return index;
	}

	public Geometry getGeometry()
	{
		return geometry;
	}

}
