/*
 * Static entry points that turn a raster surface or a set of scattered elevation points into
 * contour lines or filled contour regions. Each one validates its inputs, converts the Java
 * wrappers to native handles and calls SurfaceAnalystNative. Results come back in one of three
 * forms: a new vector dataset registered in a target datasource, geometries built directly from
 * returned native handles, or geometries read back from a temporary dataset that is then deleted.
 * Point inputs arrive as a record set, a point dataset wrapped in a static record set, or Point3Ds
 * copied into parallel x/y/z arrays. Most overloads verify the license, either directly or through
 * the overload they delegate to, and native progress reaches registered SteppedListeners through
 * steppedCallBack and fireStepped.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Has no instance state. The only shared state is the static listener list and the license object,
 * so every caller in the process shares them.
 */
public class SurfaceAnalyst {

	/**
	 * Stays null until the first addSteppedListener call, which is why both removeSteppedListener
	 * and fireStepped test for null before touching it.
	 */
	private static transient Vector steppedListeners;

	/**
	 * Resolved once, when the class is initialised, and reused by every checkLicense call.
	 * checkLicense synchronizes on this object, so it must be non-null or that call would throw
	 * NullPointerException.
	 */
	private static License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));

	/**
	 * Private so the class cannot be instantiated; all members are reached statically.
	 */
	private SurfaceAnalyst() {

	}

	/**
	 * Builds contour regions from a grid into a new dataset named targetDatasetName inside
	 * targetDatasource, and returns its wrapper. Returns null when the native call yields a zero
	 * handle. The checks run in a fixed order, so the first failing argument decides the
	 * exception: parameter, then grid, then grid size, then datasource, then name.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, Datasource targetDatasource, String targetDatasetName, GeoRegion mask) {
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// A grid whose native handle is 0 is treated the same as null, because there is no native
		// object to pass down.
		if ((extractedGrid == null) || (InternalHandle.getHandle(extractedGrid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// Caps the cell count at 400,000,000. For example, a 20000 by 20000 grid is exactly
		// 400,000,000 cells and passes, while 20001 by 20000 is 400,020,000 cells and is rejected
		// before any native work starts.
		if (extractedGrid.getHeight() * extractedGrid.getWidth() > 400000000) {
			String strMessage = InternalResource.loadString("GridDatasetIsTooLarge", "GridDatasetIsTooLarge", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// The name must be accepted by the target's dataset collection. A name that is already
		// taken or is not permitted stops the call here, before a dataset could be half-created.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// The mask is optional. A null mask and a mask whose native handle is 0 both leave
		// handleMask at 0, and that value is what the native layer receives as "no mask".
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long handleExtractedGrid = InternalHandle.getHandle(extractedGrid);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// With no explicit level list, contours are spaced by interval from datumValue. With a
		// list, the native call gets the listed levels instead, and interval and datum are not
		// passed at all.
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoRegionWithOutZ(handleExtractedGrid, handleMask, handleTargetDatasource, targetDatasetName, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoRegionWithZ(handleExtractedGrid, handleMask, handleTargetDatasource, targetDatasetName, parameter.getExpectedZValues(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		// Referencing the mask after the native call keeps the Java object reachable until the
		// call has returned, so its native object stays alive for the whole computation.
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		DatasetVector datasetVector = null;
		// A zero handle means no dataset was produced, so the method returns null. Otherwise the
		// new dataset is wrapped and added to the target's dataset collection so the datasource's
		// Java view lists it.
		if (handleResult != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * Same grid and mask inputs as the dataset variant, but the results are built from native
	 * geometry handles and nothing is written to any datasource. Only interval and datum drive the
	 * levels here; the expected Z list is never consulted.
	 */
	public static IsoRegionResult[] extractIsoregionGeometry(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, GeoRegion mask) {
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedGrid == null) || (InternalHandle.getHandle(extractedGrid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (extractedGrid.getHeight() * extractedGrid.getWidth() > 400000000) {
			String strMessage = InternalResource.loadString("GridDatasetIsTooLarge", "GridDatasetIsTooLarge", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		// The argument order differs from the isoline geometry call below: resample tolerance
		// comes before smoothness and smoothing method. Keep that order if the call is edited.
		long[] handles = SurfaceAnalystNative.jni_ExtractIsoRegionGeometry(InternalHandle.getHandle(extractedGrid), handleMask, parameter.getInterval(), parameter.getDatumValue(),
				parameter.getResampleTolerance(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		InternalHandleDisposable.makeSureNativeObjectLive(mask);

		// A null handle array yields an empty result instead of null, so callers can iterate
		// without a null check.
		if (handles == null) {
			return new IsoRegionResult[0];
		}
		// The handle array holds n region handles followed by one line handle. For example, a
		// length of 4 gives regions at indices 0 to 2 and the line at index 3.
		GeoRegion[] rgnArray = new GeoRegion[handles.length - 1];
		Point2D[] z_arrayOfPoints2D = null;
		GeoLine pline = new GeoLine();
		int pointsCount = 0;
		IsoRegionResult[] isoregionResult = null;

		// 存储每个出来面
		for (int i = 0; i < rgnArray.length; i++) {
			// Each leading handle is wrapped as a region in the order the native layer returned
			// it. That order is what pairs region i with point i later.
			rgnArray[i] = (GeoRegion)InternalGeometry.createInstance(handles[i]);
		}
		// 获得平面上一组点
		pline = (GeoLine)InternalGeometry.createInstance(handles[rgnArray.length]);
		pointsCount = pline.getPart(0).getCount();
		// Sized by the region count, because point i is paired with region i when the results are
		// assembled.
		z_arrayOfPoints2D = new Point2D[rgnArray.length];
		for (int i = 0; i < pointsCount; i++) {
			z_arrayOfPoints2D[i] = pline.getPart(0).getItem(i);
		}
		// The line is disposed once its points have been read into z_arrayOfPoints2D, since only
		// those points are needed from here on.
		pline.dispose();

		int arrayLength = rgnArray.length;
		isoregionResult = new IsoRegionResult[arrayLength];
		for (int i = 0; i < arrayLength; i++) {
			// The X and Y of point i become the first two constructor arguments for region i.
			isoregionResult[i] = new IsoRegionResult(z_arrayOfPoints2D[i].getX(), z_arrayOfPoints2D[i].getY(), rgnArray[i]);
		}
		return isoregionResult;
	}

	/**
	 * Line counterpart of extractIsoregionGeometry. It uses the same handle layout: n line
	 * handles, then one line whose first part holds one point per contour.
	 */
	public static IsoLineResult[] extractIsolineGeometry(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, GeoRegion mask) {
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedGrid == null) || (InternalHandle.getHandle(extractedGrid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (extractedGrid.getHeight() * extractedGrid.getWidth() > 400000000) {
			String strMessage = InternalResource.loadString("GridDatasetIsTooLarge", "GridDatasetIsTooLarge", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		// The argument order here is smoothness, smoothing method, then resample tolerance, which
		// is not the order the region geometry call uses.
		long[] handles = SurfaceAnalystNative.jni_ExtractIsoLineGeometry(InternalHandle.getHandle(extractedGrid), handleMask, parameter.getInterval(), parameter.getDatumValue(),
				parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());

		InternalHandleDisposable.makeSureNativeObjectLive(mask);

		if (handles == null) {
			return new IsoLineResult[0];
		}
		// All handles except the last are contour lines; the last one is the point carrier read
		// below.
		GeoLine[] geoline = new GeoLine[handles.length - 1];
		Point2D[] z_arrayOfPoints2D = null;
		GeoLine pline = new GeoLine();
		int pointsCount = 0;
		IsoLineResult[] isolineResult = null;

		// 存储每条线
		for (int i = 0; i < geoline.length; i++) {
			geoline[i] = (GeoLine)InternalGeometry.createInstance(handles[i]);
		}
		// 获得平面上一组点
		pline = (GeoLine)InternalGeometry.createInstance(handles[geoline.length]);
		pointsCount = pline.getPart(0).getCount();
		z_arrayOfPoints2D = new Point2D[geoline.length];
		for (int i = 0; i < pointsCount; i++) {
			z_arrayOfPoints2D[i] = pline.getPart(0).getItem(i);
		}
		pline.dispose();

		int arrayLength = geoline.length;
		isolineResult = new IsoLineResult[arrayLength];
		for (int i = 0; i < arrayLength; i++) {
			// Only the X of point i is passed with line i; the point's Y is not used for lines.
			isolineResult[i] = new IsoLineResult(z_arrayOfPoints2D[i].getX(), geoline[i]);
		}
		return isolineResult;
	}

	/**
	 * Returns regions as standalone geometries by running the dataset variant into a temporary
	 * dataset inside the grid's own datasource, reading every record, and then deleting that
	 * dataset.
	 */
	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, GeoRegion mask) {
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedGrid == null) || (InternalHandle.getHandle(extractedGrid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (extractedGrid.getHeight() * extractedGrid.getWidth() > 400000000) {
			String strMessage = InternalResource.loadString("GridDatasetIsTooLarge", "GridDatasetIsTooLarge", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		Datasource datasource = extractedGrid.getDatasource();
		// The datasource turns the base name "tempDataset" into one that is free in that
		// datasource, so the dataset-name check in the delegate accepts it.
		String datasetName = extractedGrid.getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// The delegate performs the parameter and mask handling and returns null when nothing was
		// produced. That null becomes the empty array below.
		DatasetVector datasetVector = SurfaceAnalyst.extractIsoregion(parameter, extractedGrid, datasource, datasetName, mask);
		if (datasetVector == null) {
			return new GeoRegion[0];
		}
		else {
			ArrayList<GeoRegion> rgnList = new ArrayList<GeoRegion>();
			// A static cursor over all records. Each geometry is cast to GeoRegion because the
			// delegate writes regions.
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoRegion)recordset.getGeometry());
				recordset.moveNext();
			}
			// Copies the list into an array of exactly the record count. With zero records the
			// result is an empty array.
			int recordCount = rgnList.size();
			GeoRegion[] rgns = new GeoRegion[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			// The recordset is disposed before the dataset it reads from is deleted, so the delete
			// does not run while the cursor is still open.
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Convenience overload that forwards a null mask, so the whole grid is contoured.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, Datasource targetDatasource, String targetDatasetName) {
		return extractIsoline(parameter, extractedGrid, targetDatasource, targetDatasetName, null);
	}

	/**
	 * Writes contour lines from a grid into a new dataset in targetDatasource. It follows the same
	 * checks, mask handling, level selection and registration as the grid isoregion method, but
	 * calls the isoline natives.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, DatasetGrid extractedGrid, Datasource targetDatasource, String targetDatasetName, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedGrid == null) || (InternalHandle.getHandle(extractedGrid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long handleExtractedGrid = InternalHandle.getHandle(extractedGrid);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// Level selection works as in the region variant: jni_ExtractIsoline1 uses interval and
		// datum, and jni_ExtractIsoline2 uses the explicit list.
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoline1(handleExtractedGrid, handleMask, handleTargetDatasource, targetDatasetName, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoline2(handleExtractedGrid, handleMask, handleTargetDatasource, targetDatasetName, parameter.getExpectedZValues(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		DatasetVector datasetVector = null;
		// Only a non-zero handle is wrapped and registered; otherwise the method returns null.
		if (handleResult != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * Opens a static record set over every record of the point dataset, delegates to the
	 * record-set overload, then disposes that record set. segmentLenth reaches the delegate as its
	 * resolution argument.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, Datasource targetDatasource, String targetDatasetName, double segmentLenth,
			GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		DatasetVector returnValue = extractIsoline(parameter, recordset, zField, targetDatasource, targetDatasetName, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Same wrapping as the previous overload, with a caller-chosen interpolation type forwarded to
	 * the record-set variant.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, TerrainInterpolateType type, Datasource targetDatasource,
			String targetDatasetName, double resolution, GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		DatasetVector returnValue = extractIsoline(parameter, recordset, zField, type, targetDatasource, targetDatasetName, resolution, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Contours scattered points by interpolating them onto a surface at the given resolution and
	 * writing lines into a new dataset. The interpolation is fixed to IDW.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, Datasource targetDatasource, String targetDatasetName, double resolution,
			GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// A released record set, meaning one whose handle is 0, is rejected like null.
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// The record set must come from a point dataset; any other dataset type is refused before
		// field lookup.
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// zField must name an existing field. indexOf returns -1 for a missing name.
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// This check must run before checkResolution. A negative value would otherwise pass there:
		// width 100 divided by -1 gives -100, which is not above 10000.
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// Uses the record set's bounds, so the limit of 10000 cells per side applies to the area
		// actually covered by the points.
		checkResolution(resolution, extractedPointRecordset.getBounds());
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleExtractedPointRecordset = InternalHandle.getHandle(extractedPointRecordset);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// Fixed to IDW; the overload that takes a type lets callers choose another method.
		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint1(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getInterval(),
					parameter.getDatumValue(), handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint2(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}

		// Both the mask and the record set are referenced after the native call, so both stay
		// reachable until it has finished with their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		InternalHandleDisposable.makeSureNativeObjectLive(extractedPointRecordset);

		DatasetVector datasetVector = null;
		// A zero handle leaves the method returning null; a non-zero handle is wrapped and
		// registered in the target's datasets.
		if (handleResult != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * Same as the previous overload, except that the interpolation type comes from the caller
	 * rather than being fixed to IDW.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, TerrainInterpolateType type, Datasource targetDatasource,
			String targetDatasetName, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		checkResolution(resolution, extractedPointRecordset.getBounds());
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleExtractedPointRecordset = InternalHandle.getHandle(extractedPointRecordset);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// The caller's enum is converted to the native code here; everything after this line
		// matches the IDW overload.
		int valueInterpolationType = InternalEnum.getUGCValue(type);

		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint1(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getInterval(),
					parameter.getDatumValue(), handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint2(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		InternalHandleDisposable.makeSureNativeObjectLive(extractedPointRecordset);

		DatasetVector datasetVector = null;
		if (handleResult != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * Contours an in-memory point collection into a new dataset, using IDW interpolation at the
	 * given resolution. No datasource record set is involved.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, Point3Ds extractedPoints, Datasource targetDatasource, String targetDatasetName, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		// An empty collection is rejected, which also guarantees that index 0 exists when the
		// bounds are seeded below.
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		int count = extractedPoints.getCount();

		// Points are split into parallel x, y and z arrays because the native call takes primitive
		// arrays rather than point objects.
		double[] xArray = new double[count];
		double[] yArray = new double[count];
		double[] zArray = new double[count];
		for (int i = 0; i < count; i++) {
			xArray[i] = extractedPoints.getItem(i).getX();
			yArray[i] = extractedPoints.getItem(i).getY();
			zArray[i] = extractedPoints.getItem(i).getZ();
		}

		// Bounds start from the first point and are widened by the loop below.
		double xMin = xArray[0];
		double xMax = xArray[0];
		double yMin = yArray[0];
		double yMax = yArray[0];

		// For example, x values 3, 1 and 7 give xMin 1 and xMax 7 after two iterations. A single
		// point leaves a zero-sized box, which passes checkResolution.
		for (int i = 1; i < count; i++) {
			xMin = xMin <= xArray[i] ? xMin : xArray[i];
			xMax = xMax >= xArray[i] ? xMax : xArray[i];
			yMin = yMin <= yArray[i] ? yMin : yArray[i];
			yMax = yMax >= yArray[i] ? yMax : yArray[i];
		}

		// The box built from these extremes is what checkResolution divides by the resolution to
		// count cells per side.
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		// Without an expected-Z list the native uses interval and datum; with one,
		// jni_ExtractIsolineByPoint3D2 receives the list instead.
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint3D1(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getInterval(), parameter.getDatumValue(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint3D2(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getExpectedZValues(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		DatasetVector datasetVector = null;
		// Only a non-zero result handle is turned into a registered dataset; otherwise the method
		// returns null.
		if (handleResult != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;

	}

	/**
	 * Same pipeline as the IDW point-collection overload, with the interpolation method supplied
	 * by the caller.
	 */
	public static DatasetVector extractIsoline(SurfaceExtractParameter parameter, Point3Ds extractedPoints, TerrainInterpolateType type, Datasource targetDatasource, String targetDatasetName,
			double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		int count = extractedPoints.getCount();

		double[] xArray = new double[count];
		double[] yArray = new double[count];
		double[] zArray = new double[count];
		for (int i = 0; i < count; i++) {
			xArray[i] = extractedPoints.getItem(i).getX();
			yArray[i] = extractedPoints.getItem(i).getY();
			zArray[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xArray[0];
		double xMax = xArray[0];
		double yMin = yArray[0];
		double yMax = yArray[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xArray[i] ? xMin : xArray[i];
			xMax = xMax >= xArray[i] ? xMax : xArray[i];
			yMin = yMin <= yArray[i] ? yMin : yArray[i];
			yMax = yMax >= yArray[i] ? yMax : yArray[i];
		}

		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// The only difference from the IDW overload is this interpolation code.
		int valueInterpolationType = InternalEnum.getUGCValue(type);
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint3D1(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getInterval(), parameter.getDatumValue(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsolineByPoint3D2(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getExpectedZValues(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);

		DatasetVector resultDatasetVector = null;
		if (handleResult != 0) {
			resultDatasetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatasetVector);
		}
		return resultDatasetVector;
	}

	/**
	 * Region counterpart of the point-collection isoline method. It builds filled contours into a
	 * new dataset, always with IDW interpolation.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, Point3Ds extractedPoints, Datasource targetDatasource, String targetDatasetName, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// Copies each point's coordinates into parallel arrays. Bounds and level handling follow
		// the same steps as the isoline version.
		int count = extractedPoints.getCount();

		double[] xArray = new double[count];
		double[] yArray = new double[count];
		double[] zArray = new double[count];
		for (int i = 0; i < count; i++) {
			xArray[i] = extractedPoints.getItem(i).getX();
			yArray[i] = extractedPoints.getItem(i).getY();
			zArray[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xArray[0];
		double xMax = xArray[0];
		double yMin = yArray[0];
		double yMax = yArray[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xArray[i] ? xMin : xArray[i];
			xMax = xMax >= xArray[i] ? xMax : xArray[i];
			yMin = yMin <= yArray[i] ? yMin : yArray[i];
			yMax = yMax >= yArray[i] ? yMax : yArray[i];
		}
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		// Interpolation method is set for IDW
		if (parameter.getExpectedZValues() == null) {
			// The regular-interval path; the branch below passes the explicit level list instead
			// of interval and datum.
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregionByPoint3D(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getInterval(), parameter.getDatumValue(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregionByPoint3DWithZ(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getExpectedZValues(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		DatasetVector resultDatesetVector = null;
		// The wrapper is created and registered only for a non-zero handle; otherwise the method
		// returns null.
		if (handleResult != 0) {
			resultDatesetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatesetVector);
		}
		return resultDatesetVector;
	}

	/**
	 * As the previous method, but the caller chooses the interpolation type.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, Point3Ds extractedPoints, TerrainInterpolateType type, Datasource targetDatasource, String targetDatasetName,
			double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		int count = extractedPoints.getCount();

		double[] xArray = new double[count];
		double[] yArray = new double[count];
		double[] zArray = new double[count];
		for (int i = 0; i < count; i++) {
			xArray[i] = extractedPoints.getItem(i).getX();
			yArray[i] = extractedPoints.getItem(i).getY();
			zArray[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xArray[0];
		double xMax = xArray[0];
		double yMin = yArray[0];
		double yMax = yArray[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xArray[i] ? xMin : xArray[i];
			xMax = xMax >= xArray[i] ? xMax : xArray[i];
			yMin = yMin <= yArray[i] ? yMin : yArray[i];
			yMax = yMax >= yArray[i] ? yMax : yArray[i];
		}

		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// The caller's type replaces the fixed IDW code; the rest of the flow is unchanged.
		int valueInterpolationType = InternalEnum.getUGCValue(type);
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregionByPoint3D(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getInterval(), parameter.getDatumValue(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregionByPoint3DWithZ(xArray, yArray, zArray, valueInterpolationType, handleMask, handleTargetDatasource, targetDatasetName, resolution,
					parameter.getExpectedZValues(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		DatasetVector resultDatesetVector = null;
		if (handleResult != 0) {
			resultDatesetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatesetVector);
		}
		return resultDatesetVector;
	}

	/**
	 * Wraps the point dataset in a static record set for the record-set overload and disposes it
	 * afterwards. segmentLenth is passed on as the resolution.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, Datasource targetDatasource, String targetDatasetName, double segmentLenth,
			GeoRegion mask) {
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		DatasetVector returnValue = extractIsoregion(parameter, recordset, zField, targetDatasource, targetDatasetName, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Record-set wrapping as above, forwarding the caller's interpolation type.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, TerrainInterpolateType type, Datasource targetDatasource,
			String targetDatasetName, double segmentLenth, GeoRegion mask) {
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		DatasetVector returnValue = extractIsoregion(parameter, recordset, zField, type, targetDatasource, targetDatasetName, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Builds contour regions from a point record set into a new dataset, with fixed IDW
	 * interpolation. Here the field check runs before the point-type check, the reverse of the
	 * isoline overloads, so a non-point set with a missing field reports the field error.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, Datasource targetDatasource, String targetDatasetName,
			double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecrodset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecrodset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// Limits the cell count per side of the record set's bounds to 10000 before any native
		// work is done.
		checkResolution(resolution, extractedPointRecordset.getBounds());
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long handleExtractedPointRecordset = InternalHandle.getHandle(extractedPointRecordset);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// IDW is fixed here. The explicit-level branch uses jni_ExtractIsoRegionByRsWithZ.
		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregion(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getInterval(),
					parameter.getDatumValue(), handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoRegionByRsWithZ(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		// Mask and record set are both referenced after the native call so they stay reachable
		// throughout it.
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		InternalHandleDisposable.makeSureNativeObjectLive(extractedPointRecordset);
		DatasetVector resultDatesetVector = null;
		// A zero handle leaves the method returning null.
		if (handleResult != 0) {
			resultDatesetVector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatesetVector);
		}
		return resultDatesetVector;
	}

	/**
	 * Same as the previous overload with a caller-chosen interpolation type; the validation order
	 * is identical.
	 */
	public static DatasetVector extractIsoregion(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, TerrainInterpolateType type, Datasource targetDatasource,
			String targetDatasetName, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecrodset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecrodset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if ((targetDatasource == null) || (InternalHandle.getHandle(targetDatasource) == 0)) {
			String strMessage = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String strMessage = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		checkResolution(resolution, extractedPointRecordset.getBounds());
		long handleMask = 0;
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}

		long handleExtractedPointRecordset = InternalHandle.getHandle(extractedPointRecordset);
		long handleTargetDatasource = InternalHandle.getHandle(targetDatasource);
		long handleResult = 0;
		// The caller's type becomes the native code used by both branches below.
		int valueInterpolationType = InternalEnum.getUGCValue(type);

		if (parameter.getExpectedZValues() == null) {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoregion(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getInterval(),
					parameter.getDatumValue(), handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		else {
			handleResult = SurfaceAnalystNative.jni_ExtractIsoRegionByRsWithZ(handleExtractedPointRecordset, zField, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					handleTargetDatasource, targetDatasetName, parameter.getResampleTolerance(), parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()));
		}
		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		InternalHandleDisposable.makeSureNativeObjectLive(extractedPointRecordset);
		DatasetVector resultDatasetvector = null;
		if (handleResult != 0) {
			resultDatasetvector = InternalDatasetVector.createInstance(handleResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDatasetvector);
		}
		return resultDatasetvector;
	}

	/**
	 * Returns grid contour lines as standalone geometries through a temporary dataset that is
	 * created in the grid's datasource and deleted after reading. No mask is applied.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, DatasetGrid dataset_grid) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((dataset_grid == null) || (InternalHandle.getHandle(dataset_grid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Datasource datasource = dataset_grid.getDatasource();

		String datasetName = dataset_grid.getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// The four-argument overload forwards a null mask, so this produces the same result as the
		// masked version called with null.
		DatasetVector datasetVector = SurfaceAnalyst.extractIsoline(parameter, dataset_grid, datasource, datasetName);
		if (datasetVector == null) {
			return new GeoLine[0];
		}
		else {
			ArrayList<GeoLine> rgnList = new ArrayList<GeoLine>();
			// Every record is read through a static cursor and cast to GeoLine, matching what the
			// isoline delegate writes.
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoLine)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoLine[] rgns = new GeoLine[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			// Disposing the cursor before deleting the temporary dataset ensures nothing still
			// reads from it when it is removed.
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Like the previous method, but the mask is forwarded so only the masked area is contoured.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, DatasetGrid dataset_grid, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((dataset_grid == null) || (InternalHandle.getHandle(dataset_grid) == 0)) {
			String strMessage = InternalResource.loadString("extractedGrid", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Datasource datasource = dataset_grid.getDatasource();

		String datasetName = dataset_grid.getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// Null from the delegate means nothing was produced and becomes an empty array. Otherwise
		// the temporary dataset is drained and deleted.
		DatasetVector datasetVector = SurfaceAnalyst.extractIsoline(parameter, dataset_grid, datasource, datasetName, mask);
		if (datasetVector == null) {
			return new GeoLine[0];
		}
		else {
			ArrayList<GeoLine> rgnList = new ArrayList<GeoLine>();
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoLine)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoLine[] rgns = new GeoLine[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}

	}

	/**
	 * Opens a static record set over the point dataset, delegates to the record-set geometry
	 * overload, and disposes the record set.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, double segmentLenth, GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		GeoLine[] returnValue = extractIsoline(parameter, recordset, zField, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Same wrapping, forwarding a caller-chosen interpolation type.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, TerrainInterpolateType type, double segmentLenth, GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		GeoLine[] returnValue = extractIsoline(parameter, recordset, zField, type, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Returns contour lines from a point record set by writing them into a temporary dataset in
	 * the points' own datasource, reading them back, and deleting that dataset.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, double segmentLenth, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// The error names "resolution" because segmentLenth is exactly what the delegate receives
		// as its resolution.
		if (segmentLenth <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}

		Datasource datasource = extractedPointRecordset.getDataset().getDatasource();
		// The temporary name is made unique within the points' datasource, which is also where the
		// delegate writes.
		String datasetName = extractedPointRecordset.getDataset().getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// The delegate repeats the checks and also applies checkResolution to the record set's
		// bounds, so an over-fine segment length fails there.
		DatasetVector datasetVector = extractIsoline(parameter, extractedPointRecordset, zField, datasource, datasetName, segmentLenth, mask);
		if (datasetVector == null) {
			return new GeoLine[0];
		}
		else {
			ArrayList<GeoLine> rgnList = new ArrayList<GeoLine>();
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				// Each record's geometry becomes one GeoLine, in cursor order.
				rgnList.add((GeoLine)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoLine[] rgns = new GeoLine[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			// The record set must be released before its dataset is deleted on the next line.
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Same as the previous method, with the caller's interpolation type forwarded to the
	 * dataset-writing overload.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, TerrainInterpolateType type, double segmentLenth, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (segmentLenth <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}

		Datasource datasource = extractedPointRecordset.getDataset().getDatasource();
		String datasetName = extractedPointRecordset.getDataset().getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// This delegate performs the bounds-based resolution check with the caller's interpolation
		// type.
		DatasetVector datasetVector = extractIsoline(parameter, extractedPointRecordset, zField, type, datasource, datasetName, segmentLenth, mask);
		if (datasetVector == null) {
			return new GeoLine[0];
		}
		else {
			ArrayList<GeoLine> rgnList = new ArrayList<GeoLine>();
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoLine)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoLine[] rgns = new GeoLine[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Contours an in-memory point collection straight into GeoLine objects built from native
	 * handles, without any dataset or datasource. Interpolation is IDW.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, Point3Ds extractedPoints, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		long handleMask = 0;
		// Must reject values of zero or below before bounds are measured; a negative resolution
		// would slip through checkResolution's division.
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long[] handles = null;
		// Count is at least 1 here because empty collections were rejected above.
		int count = extractedPoints.getCount();
		double[] xVal = new double[count];
		double[] yVal = new double[count];
		double[] zVal = new double[count];
		for (int i = 0; i < count; i++) {
			xVal[i] = extractedPoints.getItem(i).getX();
			yVal[i] = extractedPoints.getItem(i).getY();
			zVal[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xVal[0];
		double xMax = xVal[0];
		double yMin = yVal[0];
		double yMax = yVal[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xVal[i] ? xMin : xVal[i];
			xMax = xMax >= xVal[i] ? xMax : xVal[i];
			yMin = yMin <= yVal[i] ? yMin : yVal[i];
			yMax = yMax >= yVal[i] ? yMax : yVal[i];
		}
		// For example, points spanning 50000 units in x with resolution 2 give 25000 cells per
		// side, which exceeds 10000 and is rejected.
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// Interpolation method is set for IDW
		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		// Interval and datum drive the levels unless an explicit list is present, in which case
		// jni_ExtractIsolineRGeoLine2 receives that list.
		if (parameter.getExpectedZValues() == null) {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoLine1(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoLine2(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		// A null handle array becomes an empty result.
		if (handles == null) {
			return new GeoLine[0];
		}
		else {
			// Here every handle is a contour line; unlike the grid geometry methods, there is no
			// trailing point-carrier handle.
			int length = handles.length;
			GeoLine[] geoLineResults = new GeoLine[length];
			for (int i = 0; i < length; i++) {
				GeoLine geoLine = (GeoLine)InternalGeometry.createInstance(handles[i]);
				geoLineResults[i] = geoLine;
			}
			return geoLineResults;
		}
	}

	/**
	 * Same as the previous method, with the interpolation method chosen by the caller.
	 */
	public static GeoLine[] extractIsoline(SurfaceExtractParameter parameter, Point3Ds extractedPoints, TerrainInterpolateType type, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		long handleMask = 0;
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long[] handles = null;
		int count = extractedPoints.getCount();
		double[] xVal = new double[count];
		double[] yVal = new double[count];
		double[] zVal = new double[count];
		for (int i = 0; i < count; i++) {
			xVal[i] = extractedPoints.getItem(i).getX();
			yVal[i] = extractedPoints.getItem(i).getY();
			zVal[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xVal[0];
		double xMax = xVal[0];
		double yMin = yVal[0];
		double yMax = yVal[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xVal[i] ? xMin : xVal[i];
			xMax = xMax >= xVal[i] ? xMax : xVal[i];
			yMin = yMin <= yVal[i] ? yMin : yVal[i];
			yMax = yMax >= yVal[i] ? yMax : yVal[i];
		}
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// The only change from the IDW version is this converted type code.
		int valueInterpolationType = InternalEnum.getUGCValue(type);
		if (parameter.getExpectedZValues() == null) {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoLine1(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoLine2(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(), parameter.getSmoothness(),
					InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		if (handles == null) {
			return new GeoLine[0];
		}
		else {
			// Wraps each returned handle as one GeoLine, in native order.
			int length = handles.length;
			GeoLine[] geoLineResults = new GeoLine[length];
			for (int i = 0; i < length; i++) {
				GeoLine geoLine = (GeoLine)InternalGeometry.createInstance(handles[i]);
				geoLineResults[i] = geoLine;
			}
			return geoLineResults;
		}

	}

	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, double segmentLenth, GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		GeoRegion[] returnValue = extractIsoregion(parameter, recordset, zField, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, DatasetVector extractedPoint, String zField, TerrainInterpolateType type, double segmentLenth, GeoRegion mask) {
		if (extractedPoint == null) {
			String strMessage = InternalResource.loadString("extractedPoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		Recordset recordset = extractedPoint.getRecordset(false, CursorType.STATIC);
		GeoRegion[] returnValue = extractIsoregion(parameter, recordset, zField, type, segmentLenth, mask);
		recordset.dispose();
		return returnValue;
	}

	/**
	 * Region counterpart of the point-collection line method. It returns GeoRegion objects
	 * straight from native handles and uses IDW interpolation.
	 */
	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, Point3Ds extractedPoints, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		long handleMask = 0;
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long[] handles = null;
		int count = extractedPoints.getCount();
		double[] xVal = new double[count];
		double[] yVal = new double[count];
		double[] zVal = new double[count];
		for (int i = 0; i < count; i++) {
			xVal[i] = extractedPoints.getItem(i).getX();
			yVal[i] = extractedPoints.getItem(i).getY();
			zVal[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xVal[0];
		double xMax = xVal[0];
		double yMin = yVal[0];
		double yMax = yVal[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xVal[i] ? xMin : xVal[i];
			xMax = xMax >= xVal[i] ? xMax : xVal[i];
			yMin = yMin <= yVal[i] ? yMin : yVal[i];
			yMax = yMax >= yVal[i] ? yMax : yVal[i];
		}

		// Rejects a grid that would exceed 10000 cells along the width or height of the points'
		// bounding box.
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// the interpolation method is set for IDW
		int valueInterpolationType = InternalEnum.getUGCValue(TerrainInterpolateType.IDW);
		// An explicit level list switches to jni_ExtractIsolineRGeoRegion1WithZ; otherwise
		// interval and datum define the levels.
		if (parameter.getExpectedZValues() == null) {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoRegion1(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoRegion1WithZ(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		// A null handle array becomes an empty array.
		if (handles == null) {
			return new GeoRegion[0];
		}
		else {
			// Each handle becomes one GeoRegion, even though the array is named as if it held
			// lines.
			int length = handles.length;
			GeoRegion[] geoLineResults = new GeoRegion[length];
			for (int i = 0; i < length; i++) {
				GeoRegion geoRegion = (GeoRegion)InternalGeometry.createInstance(handles[i]);
				geoLineResults[i] = geoRegion;
			}
			return geoLineResults;
		}
	}

	/**
	 * As the previous method, with the caller choosing the interpolation type.
	 */
	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, Point3Ds extractedPoints, TerrainInterpolateType type, double resolution, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPoints == null) || extractedPoints.getCount() == 0) {
			String strMessage = InternalResource.loadString("extractedPoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		long handleMask = 0;
		if (resolution <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (mask != null) {
			if (InternalHandle.getHandle(mask) != 0) {
				handleMask = InternalHandle.getHandle(mask);
			}
		}
		long[] handles = null;
		int count = extractedPoints.getCount();
		double[] xVal = new double[count];
		double[] yVal = new double[count];
		double[] zVal = new double[count];
		for (int i = 0; i < count; i++) {
			xVal[i] = extractedPoints.getItem(i).getX();
			yVal[i] = extractedPoints.getItem(i).getY();
			zVal[i] = extractedPoints.getItem(i).getZ();
		}

		double xMin = xVal[0];
		double xMax = xVal[0];
		double yMin = yVal[0];
		double yMax = yVal[0];

		for (int i = 1; i < count; i++) {
			xMin = xMin <= xVal[i] ? xMin : xVal[i];
			xMax = xMax >= xVal[i] ? xMax : xVal[i];
			yMin = yMin <= yVal[i] ? yMin : yVal[i];
			yMax = yMax >= yVal[i] ? yMax : yVal[i];
		}
		checkResolution(resolution, new Rectangle2D(xMin, yMin, xMax, yMax));

		// The caller's type replaces IDW; all other steps match the previous method.
		int valueInterpolationType = InternalEnum.getUGCValue(type);
		if (parameter.getExpectedZValues() == null) {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoRegion1(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getInterval(), parameter.getDatumValue(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}
		else {
			handles = SurfaceAnalystNative.jni_ExtractIsolineRGeoRegion1WithZ(xVal, yVal, zVal, valueInterpolationType, handleMask, resolution, parameter.getExpectedZValues(),
					parameter.getSmoothness(), InternalEnum.getUGCValue(parameter.getSmoothMethod()), parameter.getResampleTolerance());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(mask);
		if (handles == null) {
			return new GeoRegion[0];
		}
		else {
			int length = handles.length;
			GeoRegion[] geoLineResults = new GeoRegion[length];
			for (int i = 0; i < length; i++) {
				GeoRegion geoRegion = (GeoRegion)InternalGeometry.createInstance(handles[i]);
				geoLineResults[i] = geoRegion;
			}
			return geoLineResults;
		}

	}

	/**
	 * Returns contour regions from a point record set through a temporary dataset in the points'
	 * datasource, which is deleted after its records are read.
	 */
	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, double segmentLenth, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		// The message key is "resolution" because segmentLenth becomes the delegate's resolution.
		if (segmentLenth <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		Datasource datasource = extractedPointRecordset.getDataset().getDatasource();
		String datasetName = extractedPointRecordset.getDataset().getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// The delegate validates again and applies checkResolution to the record set's bounds
		// before writing the temporary dataset.
		DatasetVector datasetVector = extractIsoregion(parameter, extractedPointRecordset, zField, datasource, datasetName, segmentLenth, mask);
		if (datasetVector == null) {
			return new GeoRegion[0];
		}
		else {
			ArrayList<GeoRegion> rgnList = new ArrayList<GeoRegion>();
			// A static cursor reads every record, and each geometry is cast to GeoRegion.
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoRegion)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoRegion[] rgns = new GeoRegion[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			// The cursor is closed before the temporary dataset is removed from the datasource.
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Same as the previous method, forwarding the caller's interpolation type to the
	 * dataset-writing overload.
	 */
	public static GeoRegion[] extractIsoregion(SurfaceExtractParameter parameter, Recordset extractedPointRecordset, String zField, TerrainInterpolateType type, double segmentLenth, GeoRegion mask) {
		checkLicense();
		if (parameter == null) {
			String strMessage = InternalResource.loadString("parameter", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if ((extractedPointRecordset == null) || (InternalHandle.getHandle(extractedPointRecordset) == 0)) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(strMessage);
		}
		if (!(extractedPointRecordset.getDataset().getType().equals(DatasetType.POINT))) {
			String strMessage = InternalResource.loadString("extractedPointRecordset", "SurfaceAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (extractedPointRecordset.getFieldInfos().indexOf(zField) == -1) {
			String strMessage = InternalResource.loadString("zValueFieldName", "GlobalSpecifiedNameNotExists", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		if (segmentLenth <= 0) {
			String strMessage = InternalResource.loadString("resolution", "GlobalGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
		Datasource datasource = extractedPointRecordset.getDataset().getDatasource();
		String datasetName = extractedPointRecordset.getDataset().getDatasource().getDatasets().getAvailableDatasetName("tempDataset");
		// Returns null when nothing is produced, which becomes an empty array below.
		DatasetVector datasetVector = extractIsoregion(parameter, extractedPointRecordset, zField, type, datasource, datasetName, segmentLenth, mask);
		if (datasetVector == null) {
			return new GeoRegion[0];
		}
		else {
			ArrayList<GeoRegion> rgnList = new ArrayList<GeoRegion>();
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			while (!recordset.isEOF()) {
				rgnList.add((GeoRegion)recordset.getGeometry());
				recordset.moveNext();
			}
			int recordCount = rgnList.size();
			GeoRegion[] rgns = new GeoRegion[recordCount];
			for (int i = 0; i < recordCount; i++) {
				rgns[i] = rgnList.get(i);
			}
			recordset.dispose();
			datasource.getDatasets().delete(datasetVector.getName());
			return rgns;
		}
	}

	/**
	 * Throws IllegalStateException carrying the library's message for the code when verification
	 * does not return 0. Callers invoke it first, so a failed license stops the work before any
	 * argument is checked.
	 */
	private static void checkLicense() {
		int result = -1;
		// Locking on the shared license object means only one thread runs verify at a time.
		synchronized (license) {
			result = license.verify();
		}
		// A result of 0 means success; any other code is turned into the exception's message.
		if (0 != result) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Synchronized on the class, so add and remove calls do not interleave. Creates the list on
	 * first use, and adding the same listener twice leaves a single entry.
	 */
	public static synchronized void addSteppedListener(SteppedListener steppedListener) {
		if (steppedListeners == null) {
			steppedListeners = new Vector<SteppedListener>();
		}
		if (!steppedListeners.contains(steppedListener)) {
			steppedListeners.add(steppedListener);
		}
	}

	/**
	 * Removing a listener that was never added, or removing one before any add, does nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener steppedListener) {
		if (steppedListeners != null) {
			if (steppedListeners.contains(steppedListener)) {
				steppedListeners.remove(steppedListener);
			}
		}
	}

	/**
	 * Works on a clone of the list, so a listener that adds or removes listeners during the
	 * callback does not change the loop in progress. Each listener receives the same event object.
	 */
	protected static void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			// The clone fixes the set and count of listeners notified for this event.
			Vector listeners = (Vector) SurfaceAnalyst.steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener)listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * Wraps one native progress report in a SteppedEvent, notifies the listeners, and writes the
	 * event's cancel flag back through the cancel handle.
	 */
	static void steppedCallBack(int percent, long param, String message, String subMessage, long cancel) {
		String source = "SurfaceAnalyst";
		// The value read here is discarded; only the later write to the same handle affects
		// anything.
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancel);
		// A fresh Object is used as the event source, so listeners identify the origin through the
		// source string "SurfaceAnalyst" instead.
		Object object = new Object();
		SteppedEvent evt = new SteppedEvent(object, percent, param, message, subMessage, source);
		fireStepped(evt);
		// All listeners share one event, so the cancel value read here is whatever it holds after
		// the last listener has run.
		boolean cancelValue = evt.getCancel();
		// Passes the listeners' decision back through the handle given by the caller.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancel, cancelValue);
	}

	/**
	 * Rejects a resolution that would give more than 10000 cells along either side of the bounds.
	 * segmentLength must be positive, which callers check first.
	 */
	private static void checkResolution(double segmentLength, Rectangle2D bound) {
		double width = bound.getWidth();
		double height = bound.getHeight();
		// The int cast truncates before comparing. For example, width 5000 with resolution 0.5
		// gives exactly 10000 and passes, while resolution 0.4 gives 12500 and throws.
		if (((int)(width / segmentLength) <= 10000) && ((int)(height / segmentLength) <= 10000)) {
			return;
		}
		else {
			String strMessage = InternalResource.loadString("Resolution", "InterPolator_Resolution_TooSmall", "spatialanalyst_resources");
			throw new IllegalArgumentException(strMessage);
		}
	}
}
