package com.torrerio.data;

/**
 * The marker symbol a fill base repeats over an area; owned by its fill base.
 */
public class SymbolFillMarker extends InternalHandleDisposable {

	/**
	 * Wraps the native marker of a fill base; the wrapper does not own it.
	 */
	SymbolFillMarker(long handle) {
		setHandle(handle, false);
	}

	@Override
	public void dispose() {
		// Wrappers built by this class are not disposable unless marked so later, so dispose
		// throws for them.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Only the Java handle is cleared; the native marker stays with its fill base.
		clearHandle();
	}
}
