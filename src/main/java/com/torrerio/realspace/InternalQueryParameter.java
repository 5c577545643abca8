package com.torrerio.realspace;

import com.torrerio.data.QueryParameter;

/**
 * Gives this package QueryParameter's helpers; never instantiated.
 */
class InternalQueryParameter extends QueryParameter {
	/**
	 * Private, so the class only passes QueryParameter's protected statics on to this package.
	 */
	private InternalQueryParameter() {
	}

	/**
	 * Wraps the given native handle in a QueryParameter.
	 */
	public static QueryParameter createInstance(long handle) {
		return QueryParameter.createInstance(handle);
	}

	/**
	 * Forwards to QueryParameter.identicalJavaObject with the arguments in the same order.
	 */
	public static void identicalJavaObject(QueryParameter first, QueryParameter second) {
		QueryParameter.identicalJavaObject(first, second);
	}
}
