/*
 * Three mosaic clip modes, Boundary, Footprint and Clip, built on the project's Enum base, each
 * with key value and index 0 to 2.
 */
package com.torrerio.mapping;

public class MosaicClipModeType extends com.torrerio.data.Enum
{
	public static final MosaicClipModeType Boundary = new MosaicClipModeType(0, 0); 
	public static final MosaicClipModeType Footprint = new MosaicClipModeType(1, 1); 
	public static final MosaicClipModeType Clip = new MosaicClipModeType(2, 2);
	
	private MosaicClipModeType(int keyValue, int index)
	{
		super(keyValue, index);
	}
}
