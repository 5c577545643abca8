/*
 * Event that pairs its source with a Graphics given at construction; getGraphics returns that same
 * reference, which nothing here replaces.
 */
package com.torrerio.ui;

import java.awt.Graphics;
import java.util.EventObject;

public class PaintMapControlEvent extends EventObject {
	private Graphics graphics;

	public PaintMapControlEvent(Object source, Graphics graphics) {
		super(source);
		this.graphics = graphics;
	}

	public Graphics getGraphics() {
		return this.graphics;
	}
}
