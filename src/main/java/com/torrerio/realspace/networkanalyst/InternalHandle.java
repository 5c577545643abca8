package com.torrerio.realspace.networkanalyst;

/**
 * Base of this package's native wrappers that never free their native object; gives the package
 * the data package's handle helpers.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}
}
