/*
 * Exposes ColorDictionary's handle-based static helpers to this package by forwarding each call
 * unchanged. The private constructor means it is never instantiated.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ColorDictionary;

class InternalColorDict extends ColorDictionary {
	private InternalColorDict() {
		
	}
	public final static ColorDictionary createInstance(long handle)
	{
		return ColorDictionary.createInstance(handle);
	}
	
	public final static void clearHandle(ColorDictionary colorDict)
	{
		ColorDictionary.clearHandle(colorDict);
	}
	
	public final static void changeHandle(ColorDictionary colorDict, long handle) {
		ColorDictionary.changeHandle(colorDict, handle);
	}
}
