/*
 * Defines two material kinds, PBR (1) and COMMON (3), each passing one number for both values.
 */
package com.torrerio.data;

/**
*定义材质的类型。
* 
*
*/
public class MaterialType extends Enum {
	private MaterialType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * PBR 材质。
	 */
	public static final MaterialType PBR	= new MaterialType(1,1);
	/**
	 * 通用材质。
	 */
	public static final MaterialType COMMON = new MaterialType(3,3);

}
