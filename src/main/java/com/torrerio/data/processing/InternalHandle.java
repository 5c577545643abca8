package com.torrerio.data.processing;

/**
 * Lets this package read a data-package object's native handle.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}
}
