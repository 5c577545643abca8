/*
 * Handle wrapper for a marker symbol library; toFile writes chosen symbols to a file by copying
 * them into a temporary library that is disposed afterwards.
 */
package com.torrerio.data;

public class SymbolMarkerLibrary extends SymbolLibrary {

	SymbolMarkerLibrary(long handle) {
		setHandle(handle, false);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			/* java.lang.UnsupportedOperationException */
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			SymbolMarkerLibraryNative.jni_Delete(getHandle());
			setHandle(0L);
			clearHandle();
		}
	}

	/**
	 * 将符号库中指定的一个或多个符号，保存到指定的文件中。
	 * 
	 * @param filePath
	 * @param extractedIDs
	 */
	public boolean toFile(String filePath, int[] extractedIDs){
		long libraryHandle = SymbolMarkerLibraryNative.jni_New();
		SymbolMarkerLibrary lib = new SymbolMarkerLibrary(libraryHandle);
		lib.clear();
        // Switching the wrapper to owned lets the finally block below dispose it; while it was
        // undisposable, dispose would throw.
        lib.setHandle(libraryHandle, true);
		
		for(int i = 0; i < extractedIDs.length; i++){
			SymbolMarker sym = (SymbolMarker)this.findSymbol(extractedIDs[i]);			
			// IDs that find nothing are skipped, and a found symbol that is not a SymbolMarker
			// fails the cast.
			if(sym != null) {
				SymbolMarker sym1 = (SymbolMarker) Symbol.createCopy(sym);
				lib.add(sym1);
			}
		}
		try {
			return lib.toFile(filePath);
		} finally {
			lib.dispose();
		}
	}
	

}
