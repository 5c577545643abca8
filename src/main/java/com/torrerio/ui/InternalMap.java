/*
 * Gives this package access to Map's static helpers: creating a map from a handle and a control,
 * clearing its handle, and resetting its image size in millimetres.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

import java.util.concurrent.locks.ReentrantLock;

class InternalMap extends Map
{
	private InternalMap()
	{
		super();
	}
	public final static Map createInstance(long handle, MapControl mapControl)
	{
		// Each map created here gets its own new ReentrantLock.
		return Map.createInstance(handle, mapControl, new ReentrantLock());
	}
	public final static void clearHandle(Map map)
	{
		 Map.clearHandle(map);
	}
	public final static void resetImageSize(Map map, double widthMilliMeter, double heightMilliMeter)
	{		
		Map.resetImageSize(map, widthMilliMeter, heightMilliMeter);
	}
}
