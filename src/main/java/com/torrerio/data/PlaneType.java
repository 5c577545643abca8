package com.torrerio.data;

/**
 * <p>
 * ClassName: PlaneType
 * </p>
 * <p>
 * Description: 平面类型
 * </p>
 */
public class PlaneType extends Enum {

	/**
	 * The constructor is package-private rather than private, so other classes in this package can
	 * create more values. The int value is passed to jni_SetType.
	 */
	PlaneType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * XY平面
	 */
	public final static PlaneType PLANEXY = new PlaneType(0, 0);
	/**
	 * YZ平面
	 */
	public final static PlaneType PLANEYZ = new PlaneType(1, 1);
	/**
	 * XZ平面
	 */
	public final static PlaneType PLANEXZ = new PlaneType(2, 2);
}
