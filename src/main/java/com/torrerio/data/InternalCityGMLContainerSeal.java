/*
 * Public static factory that wraps a native handle in a CityGMLContainerSeal by calling the
 * parent's factory.
 */
package com.torrerio.data;

public class InternalCityGMLContainerSeal extends CityGMLContainerSeal
{
	public static final CityGMLContainerSeal createInstance(long lHandle)
	{
		return CityGMLContainerSeal.createInstance(lHandle);
	}
}
