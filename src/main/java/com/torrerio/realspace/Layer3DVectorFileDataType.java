/*
 * Enumerates the geometry kinds a vector-file 3D layer can hold, each with equal value and index.
 */
package com.torrerio.realspace;

public class Layer3DVectorFileDataType extends com.torrerio.data.Enum {
	/**
	 * 点。
	 */
	public static final Layer3DVectorFileDataType POINT = new Layer3DVectorFileDataType(1,1);
	/**
	 * 线。
	 */		
	public static final Layer3DVectorFileDataType LINE = new Layer3DVectorFileDataType(3,3);
	/**
	 * 面。
	 */		
	public static final Layer3DVectorFileDataType REGION = new Layer3DVectorFileDataType(5,5);
	/**
	 * 文本。
	 */		
	public static final Layer3DVectorFileDataType TEXT = new Layer3DVectorFileDataType(7,7);
	/**
	 * 3D模型。
	 */		
	public static final Layer3DVectorFileDataType MODEL = new Layer3DVectorFileDataType(203,203);
	/**
	 * 3D管线。
	 */		
	public static final Layer3DVectorFileDataType NETWORK3D = new Layer3DVectorFileDataType(205,205);

	/**
	 * The constructor is protected rather than private, so subclasses can add values. The numbers
	 * jump from 7 to 203.
	 */
	protected Layer3DVectorFileDataType(int value, int index) {
		super(value, index);
	}
	
}
