package com.torrerio.data;

/**
 * Kind of native object passed as a spatial query object.
 */
final class InternalUGCType extends Enum {

	private InternalUGCType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * The two numbers match for each constant, and the second is what native code receives.
	 */
	static final InternalUGCType UGDatasetVector = new InternalUGCType(0, 0);

	static final InternalUGCType UGRecordset = new InternalUGCType(1, 1);

	static final InternalUGCType UGGeometry = new InternalUGCType(2, 2);
}
