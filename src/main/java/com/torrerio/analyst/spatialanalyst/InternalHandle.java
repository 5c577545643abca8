package com.torrerio.analyst.spatialanalyst;

/**
 * Lets this package read and write a data-package object's native handle.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}
}
