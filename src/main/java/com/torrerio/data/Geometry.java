package com.torrerio.data;

/**
 * Base of the geometry objects. A geometry wraps a native geometry through its handle; the members
 * here work on any geometry through GeometryNative, and subclasses add their own.
 */
public abstract class Geometry extends InternalHandleDisposable {
	/**
	 * Wrapper of the style the native geometry owns; made on first use, dropped with the handle.
	 */
	private GeoStyle m_style;

	protected Geometry() {
	}

	/**
	 * Wraps a native geometry handle in the class of its type. The result owns the handle
	 * (disposable); null for a 0 handle or a type without a wrapper class here.
	 */
	static Geometry createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		// Stays null for a type code not listed below, so such a handle gives a null result.
		Geometry geometry = null;
		// The cases are GeometryType's native (UGC) codes; 4000-4003 are the parametric types.
		switch (GeometryNative.jni_GetType(handle)) {
			case 1: geometry = new GeoPoint(handle); break;
			case 3: geometry = new GeoLine(handle); break;
			case 5: geometry = new GeoRegion(handle); break;
			case 7: geometry = new GeoText(handle); break;
			case 35: geometry = new GeoLineM(handle); break;
			case 1000: geometry = new GeoCompound(handle); break;
			case 4000: geometry = new GeoPointEPS(handle); break;
			case 4001: geometry = new GeoParametricLine(handle); break;
			case 4002: geometry = new GeoParametricRegion(handle); break;
			case 4003: geometry = new GeoTextParametric(handle); break;
			case 9: geometry = new GeoMultiSurface(handle); break;
			case 12: geometry = new GeoRectangle(handle); break;
			case 13: geometry = new GeoRoundRectangle(handle); break;
			case 15: geometry = new GeoCircle(handle); break;
			case 16: geometry = new GeoCompoundCurve(handle); break;
			case 17: geometry = new GeoCurvePolygon(handle); break;
			case 27: geometry = new GeoCardinal(handle); break;
			case 28: geometry = new GeoCurve(handle); break;
			case 29: geometry = new GeoBSpline(handle); break;
			case 30: geometry = new GeoBezier3Curve(handle); break;
			case 101: geometry = new GeoPoint3D(handle); break;
			case 103: geometry = new GeoLine3D(handle); break;
			case 105: geometry = new GeoRegion3D(handle); break;
			case 108: geometry = new GeoPlacemark(handle); break;
			case 140: geometry = new GeoTIM(handle, false); break;
			case 161: geometry = new GeoEntity(handle); break;
			case 1001: geometry = new GeoUserDefined(handle); break;
			case 1201: geometry = new GeoModel(handle); break;
			case 1203: geometry = new GeoSphere(handle); break;
			case 1204: geometry = new GeoHemiSphere(handle); break;
			case 1205: geometry = new GeoBox(handle); break;
			case 1207: geometry = new GeoCone(handle); break;
			case 1208: geometry = new GeoPyramid(handle); break;
			case 1210: geometry = new GeoCircle3D(handle); break;
			case 1211: geometry = new GeoPieCylinder(handle); break;
			case 1212: geometry = new GeoEllipsoid(handle); break;
			case 1213: geometry = new GeoParticle(handle); break;
			case 1218: geometry = new GeoModel3D(handle); break;
			case 1220: geometry = new GeoBillboard(handle); break;
			case 2001: geometry = new GeoMap(handle); break;
			case 2005: geometry = new GeoMapScale(handle); break;
			case 2008: geometry = new GeoNorthArrow(handle); break;
			case 2009: geometry = new GeoMapBorder(handle); break;
			case 3000: geometry = new GeoGraphicObject(handle); break;
			case 3001: geometry = new GeoGraphicCompound(handle); break;
			default: break;
		}
		if (geometry != null) {
			// Every wrapper made here owns its handle, so dispose() may delete the native
			// geometry.
			geometry.setIsDisposable(true);
		}
		return geometry;
	}

	/**
	 * Lets subclasses outside the package reach the package-private factory.
	 */
	protected static Geometry internalCreateInstance(long handle) {
		return createInstance(handle);
	}

	/**
	 * As createInstance; a legend also gets the workspace that holds its map.
	 */
	static Geometry createInstance2(long handle, Workspace workspace) {
		// Checked before createInstance because a legend needs the workspace; other types and a 0
		// handle fall through to it.
		if (handle != 0 && GeometryNative.jni_GetType(handle) == GeometryType.GEOLEGEND.getUGCValue()) {
			Geometry legend = new GeoLegend(handle, workspace);
			legend.setIsDisposable(true);
			return legend;
		}
		return createInstance(handle);
	}

	protected static Geometry internalCreateInstance2(long handle, Workspace workspace) {
		return createInstance2(handle, workspace);
	}

	protected static int[] internalGetSpatialData(long spatialIndexHandle) {
		return GeometryNative.jni_GetSpatialData(spatialIndexHandle);
	}

	/**
	 * Drops the handle and cached style without calling jni_Delete, so the native geometry is left
	 * to its owner.
	 */
	protected static void clearHandle(Geometry geometry) {
		geometry.clearHandle();
	}

	public GeometryType getType() {
		requireHandle("getType()");
		return GeometryType.parseUGCValue(GeometryNative.jni_GetType(getHandle()));
	}

	public int getID() {
		requireHandle("getID()");
		return GeometryNative.jni_GetID(getHandle());
	}

	public void setID(int value) {
		requireHandle("setID(int value)");
		GeometryNative.jni_SetID(getHandle(), value);
	}

	public Rectangle2D getBounds() {
		requireHandle("getBounds()");
		// jni_GetBounds writes left, bottom, right, top, and they reach Rectangle2D in that order.
		double[] bounds = new double[4];
		GeometryNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	public Point2D getInnerPoint() {
		requireHandle("getInnerPoint()");
		double[] point = new double[2];
		GeometryNative.jni_GetInnerPoint(getHandle(), point);
		return new Point2D(point[0], point[1]);
	}

	public GeoStyle getStyle() {
		requireHandle("getStyle()");
		// Built once and reused until setStyle or clearHandle drops it. A geometry without a style
		// gives null and is asked again on the next call.
		if (m_style == null) {
			long styleHandle = GeometryNative.jni_GetStyle(getHandle());
			if (styleHandle != 0) {
				m_style = GeoStyle.createInstance(styleHandle);
			}
		}
		return m_style;
	}

	/**
	 * The geometry keeps a copy of the style; null is refused.
	 */
	public void setStyle(GeoStyle value) {
		requireHandle("setStyle(GeoStyle value)");
		if (value == null || value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native geometry keeps its own copy, so value stays with the caller.
		GeometryNative.jni_SetStyle(getHandle(), value.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
		// The cached wrapper points at the replaced native style; clearing it lets the next
		// getStyle wrap the new one.
		if (m_style != null) {
			m_style.clearHandle();
			m_style = null;
		}
	}

	public boolean isEmpty() {
		requireHandle("isEmpty()");
		return GeometryNative.jni_IsEmpty(getHandle());
	}

	public void setEmpty() {
		requireHandle("setEmpty()");
		GeometryNative.jni_SetEmpty(getHandle());
	}

	public boolean fromXML(String xml) {
		requireHandle("fromXML(String xml)");
		return GeometryNative.jni_FromXML(getHandle(), xml);
	}

	public String toXML() {
		requireHandle("toXML()");
		return GeometryNative.jni_ToXML(getHandle());
	}

	public void offset(double dx, double dy) {
		requireHandle("offset(double dx, double dy)");
		GeometryNative.jni_Offset(getHandle(), dx, dy);
	}

	/**
	 * Rotates about basePoint by angle degrees, counter-clockwise.
	 */
	public void rotate(Point2D basePoint, double angle) {
		requireHandle("rotate(Point2D basePoint, double angle)");
		// A null basePoint throws NullPointerException here, after the handle check.
		GeometryNative.jni_Rotate(getHandle(), basePoint.getX(), basePoint.getY(), angle);
	}

	/**
	 * Scales and moves the geometry so that its bounds become the given rectangle.
	 */
	public void resize(Rectangle2D bounds) {
		requireHandle("resize(Rectangle2D bounds)");
		// An empty rectangle is refused like null, as there is no extent to fit the geometry to.
		if (bounds == null || bounds.isEmpty()) {
			String message = InternalResource.loadString("bounds", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeometryNative.jni_Resize(getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
	}

	/**
	 * A new geometry mirrored about the line through the two points; null if the native side makes
	 * none.
	 */
	public Geometry mirror(Point2D startPoint, Point2D endPoint) {
		requireHandle("mirror(Point2D startPoint, Point2D endPoint)");
		long handle = GeometryNative.jni_Mirror(getHandle(), startPoint.getX(), startPoint.getY(),
				endPoint.getX(), endPoint.getY());
		// The mirrored copy is a new native geometry owned by the result; null for a 0 handle or
		// an unwrapped type.
		return createInstance(handle);
	}

	/**
	 * A copy that owns a new native geometry.
	 */
	@Override
	public Geometry clone() {
		requireHandle("clone()");
		return createInstance(GeometryNative.jni_Clone(getHandle()));
	}

	public void dispose() {
		// A wrapper that does not own its native geometry refuses disposal instead of deleting it.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing.
		if (getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Points the wrapper at another native geometry it does not own.
	 */
	protected void refreshHandle(long handle) {
		// false means the wrapper does not take ownership of the new handle.
		setHandle(handle, false);
	}

	@Override
	protected void clearHandle() {
		// The style wrapper belongs to the native geometry, so it is detached before the handle is
		// cleared and cannot outlive it.
		if (m_style != null) {
			m_style.clearHandle();
			m_style = null;
		}
		super.clearHandle();
	}

	/**
	 * Throws if the native geometry has been disposed; method names the caller in the message.
	 */
	protected void requireHandle(String method) {
		// A disposed object gives IllegalStateException here, while Geometrist's argument check
		// gives IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
