package com.torrerio.data;

/**
 * Integer type of the ID field of a dataset.
 */
public final class DatasetIDType extends Enum {

	private DatasetIDType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Both constants pass the same number as their Java value and their UGC value, so INT32 is 0
	 * and INT64 is 1 on both sides.
	 */
	public static final DatasetIDType INT32 = new DatasetIDType(0, 0);

	public static final DatasetIDType INT64 = new DatasetIDType(1, 1);
}
