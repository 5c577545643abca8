/*
 * Defines three plane constants, each built with the same number for both constructor arguments.
 */
package com.torrerio.data;

public class PlaneType extends com.torrerio.data.Enum{
/**
* XY平面
*/
public static final PlaneType PLANEXY = new PlaneType(0,0);
/**
* YZ平面
*/
public static final PlaneType PLANEYZ = new PlaneType(1,1);
/**
* XZ平面
*/
public static final PlaneType PLANEXZ = new PlaneType(2,2);
 
/**
 * Package-private, so only code in this package can create further instances.
 */
PlaneType(int x, int y) 
{
	super(x, y);
}

}
