/*
 * Callback interface whose single method receives a PaintMapControlEvent carrying a Graphics.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface PaintListener extends EventListener {

	public abstract void paint(PaintMapControlEvent paintMapControlEvent);

}
