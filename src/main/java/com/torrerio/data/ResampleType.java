/*
 * Enumerates two resampling types, RTBEND and RTGENERAL, whose Java and UGC values are identical.
 */
package com.torrerio.data;

public class ResampleType extends Enum {
	private ResampleType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ResampleType RTBEND = new ResampleType(1, 1);
	public static final ResampleType RTGENERAL = new ResampleType(2, 2);
}
