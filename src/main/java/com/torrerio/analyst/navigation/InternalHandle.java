package com.torrerio.analyst.navigation;

/**
 * Lets this package read and write a data-package object's native handle.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle {
	protected InternalHandle() {
	}
}
