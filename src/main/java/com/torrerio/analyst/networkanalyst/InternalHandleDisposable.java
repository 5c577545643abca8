/*
 * Makes the data package's setIsDisposable reachable from here; GroupAnalystResultItem.getLines
 * uses it to mark the lines it returns as not disposable.
 */
package com.torrerio.analyst.networkanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable comp, boolean value) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(comp, value);
	}
}
