package com.torrerio.data;

/**
 * Converts coordinates between coordinate systems: projects geographic coordinates (forward),
 * unprojects them (inverse), or converts from one coordinate system to another (convert). The
 * points given are converted in place.
 */
public class CoordSysTranslator {

	/**
	 * Only static methods; the private constructor keeps the class from being instantiated.
	 */
	private CoordSysTranslator() {
	}

	/**
	 * Projects longitude/latitude points into the coordinate system prjCoordSys.
	 * 
	 * @return whether the conversion succeeded (the points are unchanged otherwise)
	 */
	public static boolean forward(Point2Ds points, PrjCoordSys prjCoordSys) {
		// Arguments are checked before any copying, so a null or disposed argument throws before
		// the points are read.
		checkArguments(points, prjCoordSys);
		double[] source = toArray(points);
		// The native call writes into its own array of the same length, 2 doubles per point: 3
		// points give 6 values.
		double[] result = new double[source.length];
		boolean succeeded = CoordSysTranslatorNative.jni_Forward(source, result, prjCoordSys.getHandle());
		if (succeeded) {
			// Copying back happens only on success, which is what leaves the points unchanged on
			// failure.
			fromArray(result, points);
		}
		// Called after the native call so prjCoordSys stays reachable until its handle has been
		// used.
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return succeeded;
	}

	/**
	 * Turns points of the coordinate system prjCoordSys back into longitude/latitude.
	 * 
	 * @return whether the conversion succeeded (the points are unchanged otherwise)
	 */
	public static boolean inverse(Point2Ds points, PrjCoordSys prjCoordSys) {
		checkArguments(points, prjCoordSys);
		double[] source = toArray(points);
		double[] result = new double[source.length];
		boolean succeeded = CoordSysTranslatorNative.jni_Inverse(source, result, prjCoordSys.getHandle());
		if (succeeded) {
			fromArray(result, points);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return succeeded;
	}

	/**
	 * Same as forward(Point2Ds, PrjCoordSys).
	 */
	public static boolean Forward(Point2Ds points, PrjCoordSys prjCoordSys) {
		return forward(points, prjCoordSys);
	}

	/**
	 * Same as inverse(Point2Ds, PrjCoordSys).
	 */
	public static boolean Inverse(Point2Ds points, PrjCoordSys prjCoordSys) {
		return inverse(points, prjCoordSys);
	}

	/**
	 * Converts points from the coordinate system sourcePrjCoordSys to targetPrjCoordSys, with the
	 * given datum transformation parameters and method.
	 * 
	 * @return whether the conversion succeeded (the points are unchanged otherwise)
	 */
	public static boolean convert(Point2Ds points, PrjCoordSys sourcePrjCoordSys, PrjCoordSys targetPrjCoordSys,
			CoordSysTransParameter coordSysTransParameter, CoordSysTransMethod coordSysTransMethod) {
		checkArguments(points, sourcePrjCoordSys);
		// The method is passed by value, not by handle, so it is only checked for null and is not
		// kept alive below.
		checkArguments(targetPrjCoordSys, coordSysTransParameter, coordSysTransMethod);
		double[] source = toArray(points);
		double[] result = new double[source.length];
		boolean succeeded = CoordSysTranslatorNative.jni_ConvertPoints(source, result, sourcePrjCoordSys.getHandle(),
				targetPrjCoordSys.getHandle(), coordSysTransParameter.getHandle(), coordSysTransMethod.getUGCValue());
		if (succeeded) {
			fromArray(result, points);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(sourcePrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(targetPrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(coordSysTransParameter);
		return succeeded;
	}

	/**
	 * Converts a geometry in place from the coordinate system sourcePrjCoordSys to
	 * targetPrjCoordSys, with the given datum transformation parameters and method.
	 * 
	 * @return whether the conversion succeeded
	 */
	public static boolean convert(Geometry geometry, PrjCoordSys sourcePrjCoordSys, PrjCoordSys targetPrjCoordSys,
			CoordSysTransParameter coordSysTransParameter, CoordSysTransMethod coordSysTransMethod) {
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A zero handle marks a geometry that has been disposed.
		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Target, parameters and method are checked before the source, so with several bad
		// arguments the target is reported first.
		checkArguments(targetPrjCoordSys, coordSysTransParameter, coordSysTransMethod);
		checkPrjCoordSys(sourcePrjCoordSys, "sourcePrjCoordSys");
		boolean succeeded = CoordSysTranslatorNative.jni_ConvertGeometryPrj(geometry.getHandle(), sourcePrjCoordSys.getHandle(),
				targetPrjCoordSys.getHandle(), coordSysTransParameter.getHandle(), coordSysTransMethod.getUGCValue());
		// The geometry is changed by the native call itself; nothing is copied back here.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(sourcePrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(targetPrjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(coordSysTransParameter);
		return succeeded;
	}

	private static void checkArguments(Point2Ds points, PrjCoordSys prjCoordSys) {
		if (points == null) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		checkPrjCoordSys(prjCoordSys, "prjCoordSys");
	}

	private static void checkArguments(PrjCoordSys targetPrjCoordSys, CoordSysTransParameter coordSysTransParameter,
			CoordSysTransMethod coordSysTransMethod) {
		checkPrjCoordSys(targetPrjCoordSys, "targetPrjCoordSys");
		if (coordSysTransParameter == null) {
			String message = InternalResource.loadString("coordSysTransParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (coordSysTransParameter.getHandle() == 0) {
			String message = InternalResource.loadString("coordSysTransParameter", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (coordSysTransMethod == null) {
			String message = InternalResource.loadString("coordSysTransMethod", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
	}

	private static void checkPrjCoordSys(PrjCoordSys prjCoordSys, String name) {
		if (prjCoordSys == null) {
			String message = InternalResource.loadString(name, "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (prjCoordSys.getHandle() == 0) {
			String message = InternalResource.loadString(name, "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
	}

	// Packs the points as x0, y0, x1, y1, ... as the native calls take them.
	private static double[] toArray(Point2Ds points) {
		// Point i lands at 2*i and 2*i + 1: 3 points give x0, y0, x1, y1, x2, y2.
		int count = points.getCount();
		double[] values = new double[count * 2];
		for (int i = 0; i < count; i++) {
			Point2D point = points.getItem(i);
			values[2 * i] = point.getX();
			values[2 * i + 1] = point.getY();
		}
		return values;
	}

	/**
	 * The count comes from points, not from values, so values must hold at least 2 * count
	 * doubles. Each item is replaced with a new Point2D rather than changed.
	 */
	private static void fromArray(double[] values, Point2Ds points) {
		int count = points.getCount();
		for (int i = 0; i < count; i++) {
			points.setItem(i, new Point2D(values[2 * i], values[2 * i + 1]));
		}
	}
}
