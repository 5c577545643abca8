/*
 * Exposes ColorDictionary's static factory and its handle-clearing and handle-changing operations
 * to this package; each method passes its arguments unchanged to the ColorDictionary method of the
 * same name.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorDictionary;

class InternalColorDict extends ColorDictionary {
	private InternalColorDict() {
	}

	public final static ColorDictionary createInstance(long handle) {
		return ColorDictionary.createInstance(handle);
	}

	public final static void clearHandle(ColorDictionary colorDictionary) {
		ColorDictionary.clearHandle(colorDictionary);
	}

	public final static void changeHandle(ColorDictionary colorDictionary,
			long newHandle) {
		ColorDictionary.changeHandle(colorDictionary, newHandle);
	}
}
