/*
 * A Toolkit subclass that re-exposes setHandleBooleanValue by delegating straight to the Toolkit
 * static method of the same name.
 */
package com.torrerio.ui;

import com.torrerio.data.Toolkit;

class InternalToolkit extends Toolkit {

    public InternalToolkit(){

    }
    protected static void setHandleBooleanValue(long handle,
                                                 boolean value) {
        Toolkit.setHandleBooleanValue(handle, value);
    }
}
