/*
 * Callback interface whose undone method receives a plain EventObject that carries only its
 * source.
 */
package com.torrerio.ui;

import java.util.EventListener;
import java.util.EventObject;

public interface UndoneListener extends EventListener {
	public abstract void undone(EventObject undoneEvent);

}
