/*
 * Callback interface whose redone method receives a plain EventObject that carries only its
 * source.
 */
package com.torrerio.ui;

import java.util.EventListener;
import java.util.EventObject;

public interface RedoneListener extends EventListener {
	public abstract void redone(EventObject redoneEvent);

}
