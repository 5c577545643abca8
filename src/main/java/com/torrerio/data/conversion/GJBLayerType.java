package com.torrerio.data.conversion;

/** 
 定义GJB图层的类型。
 
 数据以数据集为管理单元，但是GJB的数据以层来管理。用这个类来管理层类型。
 共有 GJB_A 到 GJB_S 19 种图层类型。
 */
public class GJBLayerType extends com.torrerio.data.Enum {
	/**
	 表示 GJB A 层。
	 */
	public static final GJBLayerType GJB_A = new GJBLayerType(1, 1);
	/**
	 表示 GJB B 层。
	 */
	public static final GJBLayerType GJB_B = new GJBLayerType(2, 2);
	/**
	 表示 GJB C 层。
	 */
	public static final GJBLayerType GJB_C = new GJBLayerType(3, 3);
	/**
	 表示 GJB D 层。
	 */
	public static final GJBLayerType GJB_D = new GJBLayerType(4, 4);
	/**
	 表示 GJB E 层。
	 */
	public static final GJBLayerType GJB_E = new GJBLayerType(5, 5);
	/**
	 表示 GJB F 层。
	 */
	public static final GJBLayerType GJB_F = new GJBLayerType(6, 6);
	/**
	 表示 GJB G 层。
	 */
	public static final GJBLayerType GJB_G = new GJBLayerType(7, 7);
	/**
	 表示 GJB H 层。
	 */
	public static final GJBLayerType GJB_H = new GJBLayerType(8, 8);
	/**
	 表示 GJB I 层。
	 */
	public static final GJBLayerType GJB_I = new GJBLayerType(9, 9);
	/**
	 表示 GJB J 层。
	 */
	public static final GJBLayerType GJB_J = new GJBLayerType(10, 10);
	/**
	 表示 GJB K 层。
	 */
	public static final GJBLayerType GJB_K = new GJBLayerType(11, 11);
	/**
	 表示 GJB L 层。
	 */
	public static final GJBLayerType GJB_L = new GJBLayerType(12, 12);
	/**
	 表示 GJB M 层。
	 */
	public static final GJBLayerType GJB_M = new GJBLayerType(13, 13);
	/**
	 表示 GJB N 层。
	 */
	public static final GJBLayerType GJB_N = new GJBLayerType(14, 14);
	/**
	 表示 GJB O 层。
	 */
	public static final GJBLayerType GJB_O = new GJBLayerType(15, 15);
	/**
	 表示 GJB P 层。
	 */
	public static final GJBLayerType GJB_P = new GJBLayerType(16, 16);
	/**
	 表示 GJB Q 层。
	 */
	public static final GJBLayerType GJB_Q = new GJBLayerType(17, 17);
	/**
	 表示 GJB R 层。
	 */
	public static final GJBLayerType GJB_R = new GJBLayerType(18, 18);
	/**
	 表示 GJB S 层。
	 */
	public static final GJBLayerType GJB_S = new GJBLayerType(19, 19);
	
	/**
	 * The old value and the UGC value are equal for every layer, 1 to 19, in the same order as
	 * GJB_A to GJB_S.
	 */
	private GJBLayerType(int OLDVALUE, int UGCVALUE) {
		super(OLDVALUE, UGCVALUE);
	}

}
