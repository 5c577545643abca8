/*
 * Subclasses Colors so package code can reach its static factory and handle setters; clearHandle
 * and changeHandle each call makeSureNativeObjectLive on the same object right after the handle
 * update.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Colors;

class InternalColors extends Colors
{
	private InternalColors()
	{
		super();
	}
	
	public static final Colors createInstance( long handle,boolean isForDataset )
	{
		return Colors.createInstance( handle,isForDataset );
	}
	
	public static final void clearHandle( Colors colors )
	{
		Colors.clearHandle( colors );
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
	}
	
	public static final void changeHandle( Colors colors, long handle )
	{
		Colors.changeHandle( colors, handle );
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
	}
}
