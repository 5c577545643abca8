/*
 * Public static factory that wraps a native handle in a CityGMLFeatureSeal by delegating to the
 * parent class's factory.
 */
package com.torrerio.data;

/**
 *
 * CityGMLFeatureSeal 的内部实现类。
 * 
 *
 */
public class InternalCityGMLFeatureSeal extends CityGMLFeatureSeal
{

	public static final CityGMLFeatureSeal createInstance(long lHandle)
	{
		return CityGMLFeatureSeal.createInstance(lHandle);
	}

}
