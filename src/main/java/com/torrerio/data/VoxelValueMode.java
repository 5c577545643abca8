/*
 * Closed set of three value-calculation modes whose Java and UGC numbers are both 0 to 2; the
 * private constructor blocks other instances.
 */
package com.torrerio.data;

/**
 * <p>获取值的计算模型。
 *
 */
public class VoxelValueMode extends Enum {

	private VoxelValueMode(int nValue, int nUGCEnumValue) {
		super(nValue, nUGCEnumValue);
	}

	public static final VoxelValueMode NONE = new VoxelValueMode(0, 0);
	public static final VoxelValueMode POSZ = new VoxelValueMode(1, 1);
	public static final VoxelValueMode DATASETFIELD = new VoxelValueMode(2, 2);

}
