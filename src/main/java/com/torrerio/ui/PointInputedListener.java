/*
 * Callback interface whose single method receives a PointInputedEvent.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface PointInputedListener extends EventListener {
	public abstract void pointInputed(PointInputedEvent pointInputedEvent);

}
