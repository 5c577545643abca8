package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Line geometry: one or more parts, each an ordered point list (Point2Ds) of at least 2 points.
 * The points live in the native line; each part's Point2Ds reads and writes them there.
 */
public class GeoLine extends Geometry {

	/**
	 * One wrapper per native part, in the native order.
	 */
	private List<Point2Ds> parts;

	public GeoLine() {
		setHandle(GeoLineNative.jni_New(), true);
		parts = new ArrayList<Point2Ds>();
	}

	public GeoLine(GeoLine line) {
		if (line == null) {
			String message = InternalResource.loadString("line", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (line.getHandle() == 0) {
			String message = InternalResource.loadString("line", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoLineNative.jni_Clone(line.getHandle()), true);
		parts = new ArrayList<Point2Ds>();
		// The clone may already hold parts, so one wrapper is made per native part to keep parts
		// aligned with it.
		rebuildParts();
		// Keeps the source reachable until the native clone has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(line);
	}

	/**
	 * A line of one part made of points (at least 2).
	 */
	public GeoLine(Point2Ds points) {
		this();
		addPart(points);
	}

	/**
	 * Wraps a native line it does not own.
	 */
	GeoLine(long handle) {
		// Not owned: dispose() throws instead of freeing someone else's native line.
		setHandle(handle, false);
		parts = new ArrayList<Point2Ds>();
		rebuildParts();
	}

	/**
	 * Appends a part; returns its index, or -1 if the native side refused it.
	 */
	public int addPart(Point2Ds points) {
		requireHandle("addPart(Point2Ds points)");
		// A null list or one with fewer than 2 points is rejected before any native call.
		if (points == null || points.getCount() < 2) {
			String message = InternalResource.loadString("points", "GeoLine_InvalidPointsLength", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int count = points.getCount();
		double[] xArray = new double[count];
		double[] yArray = new double[count];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			xArray[i] = point.getX();
			yArray[i] = point.getY();
		}
		int index = GeoLineNative.jni_AddPart(getHandle(), xArray, yArray);
		// A wrapper is added only when the native side accepted the part, so parts keeps the
		// native count and order.
		if (index != -1) {
			// The wrapper locates its part by its position in parts (see indexOfSelf), so list
			// order must match native order.
			parts.add(new Point2Ds(this));
		}
		return index;
	}

	/**
	 * The points of part index; edits to them change this line.
	 */
	public Point2Ds getPart(int index) {
		requireHandle("getPart(int index)");
		checkPartIndex(index);
		return parts.get(index);
	}

	public boolean removePart(int index) {
		requireHandle("removePart(int index)");
		checkPartIndex(index);
		boolean result = GeoLineNative.jni_RemovePart(getHandle(), index);
		// Removing the wrapper only on success keeps the list aligned; later wrappers shift down
		// by one, as the native parts do.
		if (result) {
			parts.remove(index);
		}
		return result;
	}

	public int getPartCount() {
		requireHandle("getPartCount()");
		return GeoLineNative.jni_GetPartCount(getHandle());
	}

	/**
	 * Index of a part wrapper got from getPart, -1 if it is not (or no longer) a part of this line.
	 */
	public int indexOf(Point2Ds part) {
		requireHandle("indexOf(Point2Ds part)");
		return parts.indexOf(part);
	}

	/**
	 * Total length of all parts.
	 */
	public double getLength() {
		requireHandle("getLength()");
		return GeoLineNative.jni_GetLength(getHandle());
	}

	/**
	 * A new region closing each part of this line; null if the native side makes none.
	 */
	public GeoRegion convertToRegion() {
		requireHandle("convertToRegion()");
		long handle = GeoLineNative.jni_ConvertToRegion(getHandle());
		if (handle == 0) {
			return null;
		}
		GeoRegion region = new GeoRegion(handle);
		region.setIsDisposable(true);
		return region;
	}

	@Override
	public GeoLine clone() {
		requireHandle("clone()");
		return new GeoLine(this);
	}

	@Override
	public void dispose() {
		// Wrappers of native lines owned elsewhere may not free them.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoLineNative.jni_Delete(getHandle());
			// Also drops the part wrappers.
			clearHandle();
		}
	}

	@Override
	public boolean isEmpty() {
		requireHandle("isEmpty()");
		return getPartCount() == 0;
	}

	@Override
	public void setEmpty() {
		requireHandle("setEmpty()");
		GeoLineNative.jni_Clear(getHandle());
		// Wrappers handed out earlier are no longer in parts, so indexOf returns -1 for them.
		parts.clear();
	}

	@Override
	public boolean fromXML(String xml) {
		boolean result = super.fromXML(xml);
		if (result) {
			// XML loading replaces the native parts, so the wrappers are rebuilt; on failure they
			// are left unchanged.
			rebuildParts();
		}
		return result;
	}

	@Override
	public void offset(double dx, double dy) {
		super.offset(dx, dy);
		// The native call moved every point, so each part wrapper is invalidated.
		afterPointChanged();
	}

	@Override
	public void rotate(Point2D basePoint, double angle) {
		super.rotate(basePoint, angle);
		afterPointChanged();
	}

	@Override
	public void resize(Rectangle2D bounds) {
		super.resize(bounds);
		afterPointChanged();
	}

	protected static void clearHandle(GeoLine line) {
		line.clearHandle();
	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
		// Guards against a call before parts is assigned; the constructors call setHandle before
		// creating the list.
		if (parts != null) {
			parts.clear();
		}
	}

	@Override
	protected void refreshHandle(long handle) {
		super.refreshHandle(handle);
		// A new native object may have a different part count, so the wrappers are rebuilt.
		rebuildParts();
	}

	protected void afterPointChanged() {
		parts.forEach(Point2Ds::invalidate);
	}

	/**
	 * One new wrapper per native part; wrappers handed out before are dropped.
	 */
	void rebuildParts() {
		parts.clear();
		int count = getPartCount();
		for (int i = 0; i < count; i++) {
			parts.add(new Point2Ds(this));
		}
	}

	private void checkPartIndex(int index) {
		// Checked against the native count, not parts.size().
		if (index < 0 || index >= getPartCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * The points of one part of a line, read from and written to the native line.
	 */
	static class GeoLinePointStrategy extends Point2Ds.PartAccessor<GeoLine> {

		GeoLinePointStrategy(GeoLine line, Point2Ds points) {
			super(line, points);
		}

		@Override
		protected int indexOfSelf() {
			// A wrapper's position in the line's parts list is its native part index; -1 once it
			// has been dropped.
			return region.indexOf(points);
		}

		@Override
		protected boolean setPartCoords(int index, double[] x, double[] y) {
			return GeoLineNative.jni_SetPart(region.getHandle(), index, x, y);
		}

		@Override
		protected double[][] getCoordArrays(int index, int countReserved) {
			int count = GeoLineNative.jni_GetPartPointCount(region.getHandle(), index);
			// countReserved leaves extra empty slots after the native points, e.g. count 5 and
			// countReserved 1 give arrays of 6.
			double[] x = new double[count + countReserved];
			double[] y = new double[count + countReserved];
			GeoLineNative.jni_GetPart(region.getHandle(), index, x, y);
			return new double[][]{x, y};
		}

		@Override
		public int getKind() {
			return 2;
		}
	}
}
