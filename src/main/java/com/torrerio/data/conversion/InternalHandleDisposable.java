package com.torrerio.data.conversion;

/**
 * Base of this package's wrappers that may own their native object.
 */
abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	protected InternalHandleDisposable() {
	}
}
