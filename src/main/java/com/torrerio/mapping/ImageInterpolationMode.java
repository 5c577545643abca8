/*
 * Lists six image interpolation modes as fixed constants numbered 0 to 5, where each one's value
 * equals its native code.
 */
package com.torrerio.mapping;

public class ImageInterpolationMode extends com.torrerio.data.Enum {
	public static final ImageInterpolationMode NEARESTNEIGHBOR = new ImageInterpolationMode(0, 0);
	public static final ImageInterpolationMode LOW = new ImageInterpolationMode(1, 1);
	public static final ImageInterpolationMode HIGH = new ImageInterpolationMode(2, 2);
	public static final ImageInterpolationMode DEFAULT = new ImageInterpolationMode(3, 3);
	public static final ImageInterpolationMode HIGHQUALITYBILINEAR = new ImageInterpolationMode(4, 4);
	public static final ImageInterpolationMode HIGHQUALITYBICUBIC = new ImageInterpolationMode(5, 5);
	
	/**
	 * Private, so only the six constants declared above exist, each built by the shared Enum base.
	 */
	private ImageInterpolationMode(int value, int ugcValue){
		super(value, ugcValue);
	}
}
