/*
 * Public pass-through to GeoStyle3D's static helpers, which build a style from a native handle and
 * clear, change, refresh or reset the handle it holds. None of these calls
 * makeSureNativeObjectLive afterwards, unlike the Colors and GeoRegion helpers in this package.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoStyle3D;

public class InternalGeoStyle3D extends GeoStyle3D
{
	/**
	 * Private: no instances, static use only.
	 */
	private InternalGeoStyle3D()
	{
		super();
	}
	
	public static final GeoStyle3D createInstance( long nativeHandle )
	{
		return GeoStyle3D.createInstance( nativeHandle );
	}
	
	/**
	 * <p>
	 * 用户坚决不要主动释放
	 * </p>
	 * @param geostyle 要清除handle的GeoStyle3D
	 */
	public static final void clearHandle( GeoStyle3D geostyle )
	{
		GeoStyle3D.clearHandle(geostyle);
	}
	
	public static final void changeHandle(GeoStyle3D geostyle, long handle)
	{
		GeoStyle3D.changeHandle(geostyle, handle);
	}
	
	/**
	 * <p>
	 * 用于Geometry传递新的handle时的handle值重置
	 * </p>
	 * @param geoStyle 要被重置handle的GeoStyle
	 * @param nativeHandle 复制一份的native层的GeoStyle3D所产生的handle
	 */
	public static final void refreshHandle(GeoStyle3D geoStyle, long nativeHandle)
	{
		GeoStyle3D.refreshHandle(geoStyle, nativeHandle);
	}
	
	public static final void reset(GeoStyle3D geoStyle, long nativeHandle)
	{
		GeoStyle3D.reset(geoStyle, nativeHandle);
	}
}
