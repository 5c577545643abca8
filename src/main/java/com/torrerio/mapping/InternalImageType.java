/*
 * Defines image-type constants as com.torrerio.data.Enum values. Each one's internal and UGC
 * numbers are equal and match ImageType's constant of the same name; for example, PNG is 123 in
 * both. Only BMP, JPG, PNG, EPS and GIF are defined here.
 */
package com.torrerio.mapping;

class InternalImageType extends com.torrerio.data.Enum
{

	public static final InternalImageType BMP = new InternalImageType(121, 121);
	public static final InternalImageType JPG = new InternalImageType(122, 122);
	public static final InternalImageType PNG = new InternalImageType(123, 123);
	public static final InternalImageType EPS = new InternalImageType(32, 32);
	public static final InternalImageType GIF = new InternalImageType(124, 124);

	/**
	* InternalImageType的构造函数
	* 
	* @param	internalValue
	* @param	ugcValue
	*/
	public InternalImageType(int internalValue, int ugcValue){
		super(internalValue, ugcValue);
	}
}
