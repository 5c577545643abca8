/*
 * Two processing modes, NORMAL as 0 and ADD as 1, with each value equal to its ugc value.
 */
package com.torrerio.data.processing;

public class ProcessFileType extends com.torrerio.data.Enum {

	private ProcessFileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ProcessFileType NORMAL = new ProcessFileType(0, 0);

	public static final ProcessFileType ADD = new ProcessFileType(1, 1);
}
