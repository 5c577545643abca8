/*
 * Event with no data beyond its source, fired by ScreenLayer.clear after every native clear.
 */
package com.torrerio.mapping;

import java.util.EventObject;

public class ScreenLayerClearedEvent extends EventObject
{
	public ScreenLayerClearedEvent(Object source)
	{
		super(source);
	}
}
