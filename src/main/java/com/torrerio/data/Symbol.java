package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Base class of the symbols (marker, line, fill, 3D marker, pipe node). A symbol may belong to a
 * symbol library, which then owns its native object.
 */
public abstract class Symbol extends InternalHandleDisposable {

	// The library the symbol belongs to; null for a symbol of its own.
	protected SymbolLibrary m_lib;

	/**
	 * Subclasses set the handle themselves; this constructor creates no native object.
	 */
	protected Symbol() {
	}

	/**
	 * Returns the library the symbol belongs to, or null.
	 */
	public SymbolLibrary getLibrary() {
		return m_lib;
	}

	void setLibrary(SymbolLibrary library) {
		m_lib = library;
	}

	/**
	 * Returns the kind of the symbol.
	 */
	public abstract SymbolType getType();

	/**
	 * Draws the geometry with this symbol on the graphics.
	 * 
	 * @return whether anything was drawn
	 */
	public abstract boolean draw(Graphics graphics, Geometry geometry);

	/**
	 * Draws the geometry with this symbol on the image.
	 */
	public abstract boolean draw(BufferedImage image, Geometry geometry);

	/**
	 * Draws the points with this symbol and the style on the graphics.
	 */
	public abstract boolean draw(Graphics graphics, Point2Ds points, GeoStyle style);

	/**
	 * Draws the points with this symbol and the style on the image.
	 */
	public abstract boolean draw(BufferedImage image, Point2Ds points, GeoStyle style);

	/**
	 * Returns a copy of the symbol that belongs to no library; the caller disposes it.
	 */
	public static Symbol createInstance(Symbol symbol) {
		// A null symbol throws NullPointerException. A disposed one (zero handle) throws
		// IllegalArgumentException.
		if (symbol == null) {
			String message = InternalResource.loadString("symbol", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (symbol.getHandle() == 0) {
			String message = InternalResource.loadString("symbol", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = SymbolNative.createInstance(symbol.getHandle());
		// Keeps the source reachable until the native copy has returned, so its native object
		// cannot be freed during the call.
		InternalHandleDisposable.makeSureNativeObjectLive(symbol);
		// A zero handle means the native copy failed, and null is returned.
		if (handle == 0) {
			return null;
		}
		// createByHandle builds a wrapper that belongs to no library. Marking it disposable
		// afterwards makes the caller responsible for freeing it.
		Symbol copy = createByHandle(handle, null);
		copy.setIsDisposable(true);
		return copy;
	}

	/**
	 * Same as createInstance(Symbol).
	 */
	public static Symbol createCopy(Symbol symbol) {
		return createInstance(symbol);
	}

	/**
	 * Wraps a native symbol in the class of its kind; the wrapper does not own it.
	 */
	static Symbol createByHandle(long handle, SymbolLibrary library) {
		// The native type decides which Java class wraps the handle.
		SymbolType type = (SymbolType) Enum.parseUGCValue(SymbolType.class, SymbolNative.jni_GetType(handle));
		Symbol symbol;
		if (type == SymbolType.MARKER) {
			symbol = new SymbolMarker(handle);
		} else if (type == SymbolType.LINE) {
			symbol = new SymbolLine(handle);
		} else if (type == SymbolType.FILL) {
			symbol = new SymbolFill(handle);
		} else if (type == SymbolType.MARKER3D) {
			symbol = new SymbolMarker3D(handle);
		} else {
			// Every type not matched above becomes a SymbolPipeNode, so a new symbol kind needs
			// its own branch before this one.
			symbol = new SymbolPipeNode(handle);
		}
		// A null library leaves the symbol standalone.
		symbol.setLibrary(library);
		return symbol;
	}
}
