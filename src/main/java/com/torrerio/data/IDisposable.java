package com.torrerio.data;

/**
 * An object that holds resources (usually a native object) to be freed by dispose().
 */
public interface IDisposable {

	/**
	 * Frees the resources held by this object.
	 */
	void dispose();
}
