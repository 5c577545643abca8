/*
 * Draws a marker symbol through native code. Each draw method checks its input and finds the
 * bounding box of the points, then renders them into an InternalBufferImage padded by MARGIN on
 * every side. It then copies that buffer onto the Java Graphics at the box corner less MARGIN. The
 * BufferedImage overloads only route through the image's Graphics. The wrapper starts out not
 * owning its native symbol.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * A point (marker) symbol. It draws point geometries; the native engine renders it into an
 * off-screen buffer that is then copied onto the Java graphics.
 */
public class SymbolMarker extends Symbol {

	// Room left around the points in the off-screen buffer, in pixels on each side.
	private static final int MARGIN = 10;

	/**
	 * Wraps an existing native marker symbol; the wrapper does not own it.
	 */
	SymbolMarker(long handle) {
		// The wrapper does not own the handle, so dispose throws until setIsDisposable(true) is
		// called, as Symbol.createInstance does for its copies. The library is cleared here and
		// set afterwards by Symbol.createByHandle.
		setHandle(handle, false);
		setLibrary(null);
	}

	@Override
	public boolean draw(Graphics graphics, Geometry geometry) {
		checkDisposed("draw(Graphics graphics, Geometry geometry)");
		checkGeometry(geometry);
		boolean result = false;
		// Only point geometries are drawn; any other type returns false.
		if (geometry.getType().equals(GeometryType.GEOPOINT)) {
			Rectangle2D rect = geometry.getBounds();
			InternalBufferImage image;
			try {
				// The box is truncated to whole pixels and then padded, so a box 0 wide and 0 tall
				// gives a 20 by 20 buffer. If InternalBufferImage rejects the size, the method
				// returns false instead of throwing.
				image = new InternalBufferImage((int) rect.getWidth() + 2 * MARGIN, (int) rect.getHeight() + 2 * MARGIN);
			} catch (IllegalArgumentException e) {
				return false;
			}
			// The geometry is moved into the buffer for drawing and moved back afterwards.
			geometry.offset(-(int) rect.getLeft() + MARGIN, -(int) rect.getBottom() + MARGIN);
			// A 0 handle tells the native draw there is no library. m_lib is read at each call
			// because the library is set after construction.
			long libHandle = m_lib == null ? 0 : m_lib.getHandle();
			result = SymbolMarkerNative.jni_Draw(getHandle(), libHandle, image.getHandle(), geometry.getHandle());
			geometry.offset((int) rect.getLeft() - MARGIN, (int) rect.getBottom() - MARGIN);
			if (result) {
				// The buffer is placed at the box corner less MARGIN, which undoes on screen the
				// offset applied before native drawing.
				graphics.drawImage(image.getMemoryImage(), (int) rect.getLeft() - MARGIN, (int) rect.getBottom() - MARGIN, null);
			}
			// Keeps the buffer and the geometry reachable until the native calls that used their
			// handles have returned.
			image.makeSureNativeObjectLive();
		}
		geometry.makeSureNativeObjectLive();
		return result;
	}

	@Override
	public boolean draw(BufferedImage image, Geometry geometry) {
		checkDisposed("draw(BufferedImage image, Geometry geometry)");
		checkGeometry(geometry);
		return draw(image.getGraphics(), geometry);
	}

	@Override
	public boolean draw(Graphics graphics, Point2Ds points, GeoStyle style) {
		checkDisposed("draw(Graphics graphics, Point2Ds points, GeoStyle style)");
		if (points == null) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = points.getCount();
		if (count == 0) {
			return false;
		}
		// Starting at opposite extremes lets the first point set all four bounds.
		double left = Double.MAX_VALUE;
		double bottom = Double.MAX_VALUE;
		double right = -Double.MAX_VALUE;
		double top = -Double.MAX_VALUE;
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			left = Math.min(left, point.getX());
			right = Math.max(right, point.getX());
			bottom = Math.min(bottom, point.getY());
			top = Math.max(top, point.getY());
		}
		InternalBufferImage image;
		try {
			// For points (100,50) and (130,70), left is 100, bottom is 50, and the buffer is 50 by
			// 40. Point (130,70) becomes (40,30) in the buffer, and the buffer is drawn at
			// (90,40), which puts it back at (130,70).
			image = new InternalBufferImage((int) (right - left) + 2 * MARGIN, (int) (top - bottom) + 2 * MARGIN);
		} catch (IllegalArgumentException e) {
			return false;
		}
		// The points are given to the native side relative to the buffer.
		double[] xs = new double[count];
		double[] ys = new double[count];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			xs[i] = point.getX() - left + MARGIN;
			ys[i] = point.getY() - bottom + MARGIN;
		}
		long libHandle = m_lib == null ? 0 : m_lib.getHandle();
		long styleHandle = style == null ? 0 : style.getHandle();
		boolean result = SymbolMarkerNative.jni_Draw2(getHandle(), libHandle, image.getHandle(), xs, ys, styleHandle);
		if (result) {
			graphics.drawImage(image.getMemoryImage(), (int) left - MARGIN, (int) bottom - MARGIN, null);
		}
		image.makeSureNativeObjectLive();
		if (style != null) {
			style.makeSureNativeObjectLive();
		}
		return result;
	}

	@Override
	public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style) {
		checkDisposed("draw(BufferedImage image, Point2Ds points, GeoStyle style)");
		return draw(image.getGraphics(), points, style);
	}

	@Override
	public SymbolType getType() {
		return SymbolType.MARKER;
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			SymbolMarkerNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	private void checkDisposed(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	private static void checkGeometry(Geometry geometry) {
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
	}
}
