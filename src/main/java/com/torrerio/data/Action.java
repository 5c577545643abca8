package com.torrerio.data;

/**
 * A piece of work handed to InternalHandleDisposable.dispose(Action), run once to free a native
 * object.
 */
public interface Action {

	/**
	 * Holds the native release step; it returns nothing, so a failure cannot be reported back.
	 */
	void invoke();
}
