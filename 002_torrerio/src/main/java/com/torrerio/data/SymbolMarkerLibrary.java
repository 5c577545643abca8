/*
 * Wraps a native marker-symbol library by handle and can write a chosen subset of its symbols to a
 * file. toFile copies the requested symbols into a temporary library, writes that library, and
 * then disposes it.
 */
package com.torrerio.data;

public class SymbolMarkerLibrary extends SymbolLibrary {
	SymbolMarkerLibrary(long value) {
		setHandle(value, false);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			SymbolMarkerLibraryNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	public boolean toFile(String file, int[] iSymbolIDs) {
		long symbolmarkerlibraryHandle = SymbolMarkerLibraryNative
				.jni_New();
		SymbolMarkerLibrary SymbolLibToFile = new SymbolMarkerLibrary(
				symbolmarkerlibraryHandle);
		SymbolLibToFile.clear();

		SymbolLibToFile.setHandle(symbolmarkerlibraryHandle, true);
		// IDs with no matching symbol are skipped, and each found symbol is copied with
		// Symbol.createInstance. The finally block disposes the temporary library whether the
		// write returns or throws.
		for (int i = 0; i < iSymbolIDs.length; i++) {
			SymbolMarker smbMarker = (SymbolMarker) findSymbol(iSymbolIDs[i]);
			if (smbMarker != null) {
				SymbolMarker newSmbMarker = (SymbolMarker) Symbol
						.createInstance(smbMarker);
				SymbolLibToFile.add(newSmbMarker);
			}
		}

		try {
			return SymbolLibToFile.toFile(file);
		} finally {
			SymbolLibToFile.dispose();
		}
	}

}
