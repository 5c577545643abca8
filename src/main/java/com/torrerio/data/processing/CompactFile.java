/*
 * Wraps a native compact tile file behind a long handle: the constructor obtains the handle from
 * CompactFileNative, and each public method checks that the handle is nonzero before passing it
 * and its arguments to the matching native call, returning that result unchanged. Tiles are
 * addressed by a row and column pair in SetAt and getAt. Once dispose clears the handle, every
 * other method throws IllegalStateException.
 */
package com.torrerio.data.processing;

public class CompactFile extends InternalHandleDisposable {

	public CompactFile() {
		this.setHandle(CompactFileNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		// Objects not marked disposable refuse disposal with an UnsupportedOperationException
		// whose message is loaded from the processing_resources table.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
			        "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the native object is already freed, so a second dispose does nothing
		// instead of deleting it twice.
		if (this.getHandle() != 0) {
			CompactFileNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	public int Creat(String fileName, int maxHRowID, int maxVColID, String tileHeader) {
		// Zero marks a disposed object; passing it on would hand native code a handle it no longer
		// owns.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return CompactFileNative.jni_Create(this.getHandle(), fileName, maxHRowID, maxVColID,
		        tileHeader);
	}

	public int Open(String fileName, String tileHeader) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return CompactFileNative.jni_Open(this.getHandle(), fileName, tileHeader);
	}

	public boolean Close() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Close()", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return CompactFileNative.jni_Close(this.getHandle());
	}

	public int SetAt(int tileHRowID, int tileVColID, byte[] bs) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SetAt()", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return CompactFileNative.jni_SetAt(this.getHandle(), tileHRowID, tileVColID, bs);
	}

	public byte[] getAt(int tileHRowID, int tileVColID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GetAt()", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return CompactFileNative.jni_GetAt(this.getHandle(), tileHRowID, tileVColID);
	}
}
