package com.torrerio.data;

/**
 * Why a dataset name is not valid, as the native name check reports it.
 */
final class InternalInvalidState extends Enum {

	private InternalInvalidState(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Each constant uses one number for both values, 0 through 4, in step with the codes the
	 * native check returns.
	 */
	static final InternalInvalidState ISEMPTY = new InternalInvalidState(0, 0);

	static final InternalInvalidState AGAINSYSTEMNAME = new InternalInvalidState(1, 1);

	static final InternalInvalidState BEYONDLIMIT = new InternalInvalidState(2, 2);

	static final InternalInvalidState INVALIDCHAR = new InternalInvalidState(3, 3);

	static final InternalInvalidState PREFIXERROR = new InternalInvalidState(4, 4);
}
