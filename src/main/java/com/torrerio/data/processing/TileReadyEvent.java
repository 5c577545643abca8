/*
 * An event carrying one tile's row, column, scale and raw bytes, with the source object passed up
 * to EventObject.
 */
package com.torrerio.data.processing;

import java.util.EventObject;

public class TileReadyEvent extends EventObject{
	private int row;
	private int col;
	private int length;
	private double scale;
	private byte[] data;

	public TileReadyEvent(Object object,int row,int col,double scale,byte[] arrData) {
		super(object);
		this.row = row;
		this.col = col;
		this.scale = scale;
		// arrData must not be null, since its length is read here; the array is kept by reference
		// and returned as is by getData.
		this.length = arrData.length;
		data = arrData;
	}

	public int getRow(){
		return this.row;
	}

	public int getCol(){
		return this.col;
	}
	public double getScale(){
		return this.scale;
	}
	public int getLength(){
		return this.length;
	}

	public byte[] getData(){
		return this.data;
	}

}
