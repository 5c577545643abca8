/*
 * Forwards mouse presses, and nothing else, to the given SuperLegend's this_mousePressed, while
 * the other mouse callbacks stay empty.
 */
package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SuperLegend_this_mouseAdapter extends MouseAdapter {
	private SuperLegend adaptee;

	SuperLegend_this_mouseAdapter(SuperLegend adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		adaptee.this_mousePressed(e);
	}
}
