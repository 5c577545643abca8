/*
 * Gives this package static access to MapControl operations: drawing, reading its long handle,
 * invalidating, clearing edit tools, checking the pan button, setting the edit environment and
 * refreshing within a Rectangle2D. Each call forwards its arguments to MapControl.
 */
package com.torrerio.mapping;

import com.torrerio.data.Rectangle2D;
import com.torrerio.ui.MapControl;

class InternalMapControl extends MapControl {
	private InternalMapControl() {
	}

	public final static void onDraw(MapControl mapcontrol) {
		MapControl.onDraw(mapcontrol);
	}

	public static long getHandle(MapControl mapControl) {
		return MapControl.getHandle(mapControl);
	}

	public static void mapControlInvalidate(MapControl mapControl) {
		MapControl.mapControlInvalidate(mapControl);
	}

	/**
	 * Exposed as clearEdit, but it calls MapControl.clearEditToolPack.
	 */
	public static void clearEdit(MapControl mapControl) {
		MapControl.clearEditToolPack(mapControl);
	}

	public static boolean isPanButtonDown(MapControl mapControl) {
		return MapControl.isPanButtonDown(mapControl);
	}

	protected static void setEditEnvironment(MapControl mapcontrol) {
		MapControl.setEditEnvironment(mapcontrol);
	}

	protected static void refreshEx(MapControl mapcontrol, Rectangle2D bounds) {
		MapControl.refreshEx(mapcontrol, bounds);
	}

}
