package com.torrerio.data;

/**
 * Base class of the symbol libraries: a set of symbols of one kind, each with an ID.
 */
public abstract class SymbolLibrary extends InternalHandleDisposable {

	protected SymbolLibrary() {
	}

	/**
	 * Removes every symbol.
	 */
	public void clear() {
		checkDisposed("clear()");
		SymbolLibraryNative.jni_Clear(getHandle());
	}

	/**
	 * Adds a copy of the symbol to the library.
	 * 
	 * @return the ID of the symbol in the library, or -1 on failure
	 */
	public int add(Symbol symbol) {
		// The checks run in this order: a disposed library, then a null symbol, then a disposed
		// symbol. No native call ever receives a zero handle.
		checkDisposed("add(Symbol symbol)");
		if (symbol == null) {
			String message = InternalResource.loadString("symbol", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (symbol.getHandle() == 0) {
			String message = InternalResource.loadString("symbol", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int id = SymbolLibraryNative.jni_Add(getHandle(), symbol.getHandle());
		// Keeps the symbol reachable until the native add has returned, so its native object
		// cannot be freed during the call.
		InternalHandleDisposable.makeSureNativeObjectLive(symbol);
		return id;
	}

	/**
	 * Returns the symbol with the given ID (owned by the library), or null when there is none.
	 */
	public Symbol findSymbol(int id) {
		checkDisposed("findSymbol(int id)");
		long handle = SymbolLibraryNative.jni_FindSymbol(getHandle(), id);
		if (handle == 0) {
			return null;
		}
		// The library is passed as the owner of the returned wrapper.
		return Symbol.createByHandle(handle, this);
	}

	/**
	 * Saves the library to a file.
	 * 
	 * @return whether the file was written
	 */
	public boolean toFile(String file) {
		checkDisposed("toFile(String file)");
		// Paths made only of whitespace are rejected along with null and empty ones.
		if (file == null || file.trim().length() == 0) {
			String message = InternalResource.loadString("file", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return SymbolLibraryNative.jni_ToFile(getHandle(), file);
	}

	/**
	 * A zero handle means this library was disposed. The caller's method name is put into the
	 * message.
	 */
	private void checkDisposed(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
