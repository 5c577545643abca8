/*
 * Five kinds of model check error, numbered 0 to 4 as constants of the data package's Enum, with
 * NO_ERROR as 0. Each constant's public and native (UGC) values match.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * The kind of error a model check found.
 */
public final class CheckErrorType extends com.torrerio.data.Enum {
	private CheckErrorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final CheckErrorType NO_ERROR = new CheckErrorType(0, 0);

	public static final CheckErrorType ISOLATED_POINT = new CheckErrorType(1, 1);

	public static final CheckErrorType NONCOPLANAR_INTERSECTION = new CheckErrorType(2, 2);

	public static final CheckErrorType AMBIGUOUS_LINE = new CheckErrorType(3, 3);

	public static final CheckErrorType BORDER = new CheckErrorType(4, 4);
}
