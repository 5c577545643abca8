/*
 * Package-private pair of distance modes, MINDISTANCE and RANGEDISTANCE, with index and value 1
 * and 2; no constant uses 0.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

class ComputeDistanceType extends Enum {
	
	public static final ComputeDistanceType MINDISTANCE = new ComputeDistanceType(1, 1);
	
	public static final ComputeDistanceType RANGEDISTANCE = new ComputeDistanceType(2, 2);
	
	private ComputeDistanceType(int index, int value) {
		super(index, value);
	}	
}
