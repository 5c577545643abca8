/*
 * Holds a tile's row and column plus creation defaults fixed by the constructor: a 128 by 128 grid
 * and a 12-byte tile header.
 */
package com.torrerio.data.processing;

public class CompactTileParameter {
	private int row;
	private int col;
	private int rowNumForCreate;
	private int colNumForCreate;
	private byte[] tileHeader;

	/**
	 * 创建CompactTileParamter对象。
	 */
	public CompactTileParameter(int row, int col) {
		this.row = row;
		this.col = col;
		rowNumForCreate = 128;
		colNumForCreate = 128;
		tileHeader = new byte[12];
		tileHeader[0] = '\0';
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public int getRowNumForCreate() {
		return rowNumForCreate;
	}

	public int getColNumForCreate() {
		return colNumForCreate;
	}

	/**
	 * Returns the internal array, so a caller's writes change this object's header.
	 */
	public byte[] getTileHeader() {
		return tileHeader;
	}
}
