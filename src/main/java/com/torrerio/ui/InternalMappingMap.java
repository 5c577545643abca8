/*
 * Gives this package static access to Map operations. One wraps a native map handle together with
 * the MapControl that shows it and the ReentrantLock guarding it; the others act on an existing
 * Map: clearing its handle, resizing its image, gating tracking-layer refresh and panning on zoom.
 * Every method passes its arguments straight through. The private constructor blocks instances.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Map;

import java.util.concurrent.locks.ReentrantLock;

//@formatter:off
//
//	Internal 类，非公开。
//
class InternalMappingMap extends Map {

	private InternalMappingMap() {

	}

	public static final Map createInstance(long mapHandle, MapControl mapControl, ReentrantLock threadLock) {
		return Map.createInstance(mapHandle, mapControl, threadLock);
	}

	public static final void clearHandle(Map internalHandleInterface) {
		Map.clearHandle(internalHandleInterface);
	}

	public static final void resetImageSize(Map map, double width, double height) {
		Map.resetImageSize(map, width, height);
	}

	public static final boolean getCanRefreshTrackingLayer(Map map) {
		return Map.getCanRefreshTrackingLayer(map);
	}

	public static final void setCanRefreshTrackingLayer(Map map,
			boolean canRefresh) {
		Map.setCanRefreshTrackingLayer(map, canRefresh);
	}

	public static final void panOnZoom(Map map, double offsetX, double offsetY) {
		Map.panOnZoom(map, offsetX,offsetY);
	}
}
