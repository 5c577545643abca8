/*
 * Fixed set of tile storage kinds, each a shared constant built from its numeric code through the
 * com.torrerio.data.Enum base.
 */
package com.torrerio.tilestorage;

public class TileStorageType extends com.torrerio.data.Enum {
	/**
	 * Private, so only the constants below exist; every constant passes the same number as both
	 * value and ugcValue.
	 */
	private TileStorageType(final int value, final int ugcValue)
	{
		super(value,ugcValue);
	}
	/**
	 * 未知类型，TileStorageType
	 */
	public final static TileStorageType UNKOWN = new TileStorageType(0, 0);

	/**
	 * MongoDB类型，TileStorageType
	 */
	public final static TileStorageType MONGO = new TileStorageType(1, 1);

	/**
	 * MongoDB类型，TileStorageType
	 */
	public final static TileStorageType MONGOV2 = new TileStorageType(3, 3);
	/**
	 * Mongodb OSG 类型，TileStorageType
	 */
	public final static TileStorageType MONGOOSG = new TileStorageType(4, 4);


	/**
	 * GPKG类型，TileStorageType
	 */
	public final static TileStorageType GPKG = new TileStorageType(5, 5);
	/**
	 * Seaweedfs类型，TileStorageType
	 */
	public final static TileStorageType SEAWEEDFS = new TileStorageType(6, 6);

	/**
	 * MVT
	 */
	public final static TileStorageType MVT = new TileStorageType(7, 7);
}
