/*
 * An ActionListener that passes each action event unchanged to the TestMain it was built with, by
 * calling btnLegendImage_actionPerformed.
 */
package com.torrerio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TestMain_btnLegendImage_actionAdapter implements ActionListener {
	private TestMain adaptee;

	TestMain_btnLegendImage_actionAdapter(TestMain adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnLegendImage_actionPerformed(e);
	}
}
