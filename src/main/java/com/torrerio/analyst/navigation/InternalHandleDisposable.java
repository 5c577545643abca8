/*
 * Abstract subclass that re-exposes the parent's static setIsDisposable to this package,
 * delegating with the same arguments.
 */
package com.torrerio.analyst.navigation;

abstract class InternalHandleDisposable extends
		com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(
			com.torrerio.data.InternalHandleDisposable obj, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj,
				isDisposable);
	}
}
