/*
 * An ActionListener that passes each action event unchanged to the TestMain given at construction,
 * by calling its jButton1_actionPerformed.
 */
package com.torrerio.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TestMain_jButton1_actionAdapter implements ActionListener {
    private TestMain adaptee;

    TestMain_jButton1_actionAdapter(TestMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
