/*
 * Lets this package set whether a handle object is disposable, by forwarding to the data package's
 * static setIsDisposable.
 */
package com.torrerio.analyst.spatialanalyst;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {

	protected InternalHandleDisposable() {

	}

	public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable handleDisposable, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(handleDisposable, isDisposable);
	}
}
