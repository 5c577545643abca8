/*
 * Immutable event that ScreenLayer.add fires after jni_Add returns something other than -1. It
 * carries the returned index, the caller's geometry and the stored tag, which is the empty string
 * when the caller passed null.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class ScreenLayerAddedEvent extends EventObject
{
	private int index;

	private Geometry geometry;

	private String tag;



	public ScreenLayerAddedEvent(Object source, int index, Geometry geometry,
			String tag)
	{
		super(source);
		this.index = index;
		this.geometry = geometry;
		this.tag = tag;
	}


	public int getIndex()
	{
		return index;
	}

	public Geometry getGeometry()
	{
		return geometry;
	}

	public String getTag()
	{
		return tag;
	}
}
