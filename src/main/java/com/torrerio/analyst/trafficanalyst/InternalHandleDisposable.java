/*
 * Base class for this package's handle-owning objects. It forwards setIsDisposable to the data
 * package base class so that subclasses can mark any such object as disposable or not.
 */
package com.torrerio.analyst.trafficanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
    protected InternalHandleDisposable() {
    }

    protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean value) {
        com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj, value);
    }
}
