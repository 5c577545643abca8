package com.torrerio.realspace;

/**
 * A 3D custom theme.
 */
public class Theme3DCustom extends Theme3D {

	/**
	 * Wraps a native theme; it frees it on dispose only when isDisposable is true.
	 */
	Theme3DCustom(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * The kind of the theme, for example {Type = LABEL3D}.
	 */
	@Override
	public String toString() {
		// getType throws once disposed, so toString throws too.
		return "{Type = " + getType() + "}";
	}
}
