/*
 * Forwards building Colors from a long handle, and clearing or replacing that handle, to the
 * matching static methods of Colors with every argument passed through unchanged.
 */
package com.torrerio.mapping;

import com.torrerio.data.Colors;

class InternalColors extends Colors {
	private InternalColors() {
	}

	public final static Colors createInstance(long handle, boolean isDisposable) {
		return Colors.createInstance(handle, isDisposable);
	}

	public final static void clearHandle(Colors colors) {
		Colors.clearHandle(colors);
	}

	public final static void changeHandle(Colors colors, long newHandle) {
		Colors.changeHandle(colors, newHandle);
	}
}
