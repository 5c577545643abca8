package com.torrerio.data;

/**
 * Traction line of a graphic object: the leader line from a symbolized label's text box to the
 * object it labels. Wraps the native line owned by the graphic object.
 */
public class TractionLine extends InternalHandleDisposable {

	/**
	 * Wraps a native traction line it does not own.
	 */
	TractionLine(long handle) {
		setHandle(handle, false);
	}

	/**
	 * The line is owned by its graphic object, so only the wrapper is released.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// No native delete is called; only the handle held on the Java side is cleared.
		clearHandle();
	}
}
