/*
 * Lists tile data formats as fixed Enum constants, each passing the same number as both value and
 * UGC value, with NONE at 0. The private constructor prevents other instances.
 */
package com.torrerio.tilestorage;

public class TileDataType extends com.torrerio.data.Enum
{
	private TileDataType(int value, int ugcValue)
	{
		super(value,ugcValue);
	}

	public static final TileDataType NONE    = new TileDataType(0,0);

	public static final TileDataType DDS     = new TileDataType(5,5);
	public static final TileDataType JPG     = new TileDataType(122,122);
	public static final TileDataType PNG     = new TileDataType(123,123);
	public static final TileDataType GIF     = new TileDataType(124,124);
	public static final TileDataType DXTZ    = new TileDataType(126, 126);
}
