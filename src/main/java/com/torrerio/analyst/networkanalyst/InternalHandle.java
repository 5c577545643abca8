package com.torrerio.analyst.networkanalyst;

/**
 * Lets this package read and write a data-package object's native handle.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}
}
