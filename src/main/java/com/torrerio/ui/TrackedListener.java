/*
 * Callback interface receiving a TrackedEvent, which carries a geometry together with its length,
 * angle, azimuth and area.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface TrackedListener extends EventListener {
	public abstract void tracked(TrackedEvent trackedEvent);
}
