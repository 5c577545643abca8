/*
 * List wrapper over a native tile collection: the count and item lookups go through native calls,
 * and dispose deletes the native list and zeroes the handle.
 */
package com.torrerio.data.processing;

/**
 * 瓦片的列表类
 */
class Tiles extends InternalHandleDisposable {

	public Tiles(long handle) {
		setHandle(handle, true);
	}

	// ------------------- property get/set -------------------
	int getCount() {
		return TilesNative.jni_GetCount(getHandle());
	}

	// ------------------- method -------------------

	Tile get(int index) {
		// A zero handle returns null instead of throwing; otherwise the index must lie in 0 to
		// count-1.
		if (getHandle() != 0) {
			if (index < 0 || index >= getCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
						"processing_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			return null;
		}
		long handle = TilesNative.jni_GetItem(getHandle(), index);
		// Each call wraps the native item handle in a new Tile object.
		return new Tile(handle, true);
	}

	// ------------------- dispose -------------------
	/**
	 * 析构列表类
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Zeroing the handle makes later dispose calls skip the native delete.
		if (getHandle() != 0) {
			TilesNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
}
