/*
 * Lets this package reach two static handle helpers of Colors by forwarding them through a
 * subclass.
 */
package com.torrerio.realspace;

import com.torrerio.data.Colors;

/**
 * Gives this package Colors' handle helpers; never instantiated.
 */
class InternalColors extends Colors {
	private InternalColors() {
	}

	/**
	 * isDisposable passes through unchanged.
	 */
	public static Colors createInstance(long handle, boolean isDisposable) {
		return Colors.createInstance(handle, isDisposable);
	}

	public static void changeHandle(Colors colors, long handle) {
		Colors.changeHandle(colors, handle);
	}
}
