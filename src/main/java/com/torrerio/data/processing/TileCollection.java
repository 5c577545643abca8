/*
 * Wraps the handle of a native tile list and reads its size and items through TilesNative calls.
 * getTile checks the index against getCount before wrapping the returned native handle in a new
 * Tile. dispose frees the native list and sets the handle to zero, so later getTile calls return
 * null.
 */
package com.torrerio.data.processing;

class TileCollection extends InternalHandleDisposable {

	public TileCollection(long hInstance)
	{
		this.setHandle(hInstance, true);
	}

	int getCount()
	{
		return TilesNative.jni_GetCount(this.getHandle());
	}

	Tile getTile(int vIndex)
	{
		if (this.getHandle() != 0) {
			// 索引越界
			if (vIndex < 0 || vIndex >= getCount())
			{
				String message = InternalResource.loadString("index",
						"Global_IndexOutOfBounds",
						"processing_resources");
                IndexOutOfBoundsException e = new IndexOutOfBoundsException(message);
               throw e;
			}
			long tileHandle = TilesNative.jni_GetItem(this.getHandle(), vIndex);
			return new Tile(tileHandle, true);
		}
		// A zero handle, as after dispose, yields null rather than an exception.
		return null;

	}

	@Override
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			UnsupportedOperationException e = new UnsupportedOperationException(
					message);
			throw e;
		}

		if (this.getHandle() != 0) {
			TilesNative.jni_Delete(this.getHandle());
			this.setHandle(0L);
		}
	}
}
