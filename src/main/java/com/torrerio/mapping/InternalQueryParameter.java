/*
 * Forwards building a QueryParameter from a long handle, clearing its handle, and
 * identicalJavaObject to QueryParameter's static methods.
 */
package com.torrerio.mapping;

import com.torrerio.data.QueryParameter;

class InternalQueryParameter extends QueryParameter {
	private InternalQueryParameter() {
	}

	public final static QueryParameter createInstance(long handle) {
		return QueryParameter.createInstance(handle);
	}

	public final static void clearHandle(QueryParameter qp) {
		QueryParameter.clearHandle(qp);
	}

	/**
	 * Takes the source parameter first and the destination second, and passes them in that order
	 * to QueryParameter.identicalJavaObject.
	 */
	public final static void identicalJavaObject(QueryParameter paramSrc,
			QueryParameter paramDest) {
		QueryParameter.identicalJavaObject(paramSrc, paramDest);
	}

}
