package com.torrerio.data;

/**
 * The freeing work of an object, written as dispose(); an Action whose invoke() calls it.
 */
public interface IDispose extends Action {

	void dispose();

	/**
	 * Lets any IDispose be passed where an Action is expected.
	 */
	@Override
	default void invoke() {
		dispose();
	}
}
