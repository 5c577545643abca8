package com.torrerio.realspace.networkanalyst;

/**
 * Base of this package's native wrappers that may own their native object; re-exposes the data
 * package's setIsDisposable to this package.
 */
abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean isDisposable) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj, isDisposable);
	}
}
