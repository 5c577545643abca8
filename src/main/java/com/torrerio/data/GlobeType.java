/*
 * Fixed pair of globe models, SPHERE (0) and ELLIPSOID_WGS84 (1); the private constructor allows
 * no others.
 */
package com.torrerio.data;

public class GlobeType extends Enum
{

	private GlobeType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	public static final GlobeType SPHERE = new GlobeType(0,0);

	public static final GlobeType ELLIPSOID_WGS84 = new GlobeType(1,1);



}
