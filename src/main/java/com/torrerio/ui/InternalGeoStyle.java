/*
 * Gives this package static access to GeoStyle's creation from a handle and its handle clearing;
 * the private constructor blocks instances.
 */
package com.torrerio.ui;

import com.torrerio.data.GeoStyle;

class InternalGeoStyle extends GeoStyle
{
	private InternalGeoStyle()
	{
		super();
	}
	public final static GeoStyle createInstance(long handle)
	{
		return GeoStyle.createInstance(handle);
	}
	public final static void clearHandle(GeoStyle style)
	{
		GeoStyle.clearHandle(style);
	}
}
