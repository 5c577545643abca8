package com.torrerio.realspace;

/**
 * The selected objects of a 3D layer.
 */
public class Selection3D extends InternalHandle {

	Selection3D(long handle) {
		setHandle(handle);
	}

	/**
	 * The number of selected objects.
	 */
	public int getCount() {
		// A zero handle means the object was disposed; throw before any native call gets it.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Selection3DNative.jni_GetCount(getHandle());
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}
