/*
 * Deprecated, package-private enumeration of four cache strategy constants, each passing the same
 * number as both its value and its UGC value to the shared Enum base.
 */
package com.torrerio.data.processing;

@Deprecated
/* package */final class CacheStrategy extends com.torrerio.data.Enum {

	
	public static final CacheStrategy NONE = new CacheStrategy(-1, -1);

	
	public static final CacheStrategy ISDOTNET = new CacheStrategy(0, 0);

	
	public static final CacheStrategy UGC = new CacheStrategy(1, 1);

	
	public static final CacheStrategy ISERVER20 = new CacheStrategy(2, 2);


	private CacheStrategy(int _value, int ugcvalue) {
		super(_value, ugcvalue);

	}
}
