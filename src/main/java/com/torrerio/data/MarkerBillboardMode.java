/*
 * Four MarkerBillboardMode constants, each built with equal values 0 to 3; the private constructor
 * allows no other instances.
 */
package com.torrerio.data;

public class MarkerBillboardMode extends Enum {

	private MarkerBillboardMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final MarkerBillboardMode NONE = new MarkerBillboardMode(0, 0);
	public static final MarkerBillboardMode FIXEDZ = new MarkerBillboardMode(1, 1);
	public static final MarkerBillboardMode FIXEDXYZ = new MarkerBillboardMode(2, 2);
	public static final MarkerBillboardMode FIXEDROTATEANGLE = new MarkerBillboardMode(3, 3);

}
