/*
 * Exposes TextureData.internalCreateInstance publicly, wrapping a native handle in a TextureData.
 */
package com.torrerio.data.processing;

import com.torrerio.data.TextureData;

public class InternalTextureData extends TextureData
{
	private InternalTextureData()
	{
		super();
	}
	
	public static final TextureData createInstance( long handle )
	{
		return TextureData.internalCreateInstance( handle );
	}
}
