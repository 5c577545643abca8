/*
 * Immutable event carrying only the index that ScreenLayer.remove passed to a successful native
 * delete.
 */
package com.torrerio.mapping;

import java.util.EventObject;

public class ScreenLayerRemovedEvent extends EventObject
{
	private int index;


	public ScreenLayerRemovedEvent(Object source, int index)
	{
		super(source);
		this.index = index;
	}
	

	public int getIndex()
	{
		return index;
	}
}
