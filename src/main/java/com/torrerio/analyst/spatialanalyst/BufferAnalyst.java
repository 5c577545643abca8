/*
 * Static entry points that build region buffers around the features of a vector dataset or a
 * recordset, writing them through native calls into a region result dataset. Each createBuffer
 * overload follows the same sequence. It rejects null or handle-less inputs, checks the source and
 * result types, and checks the distance value or distance field and the semicircle segment count.
 * It then turns off validity checking when results are dissolved and passes native handles to a
 * BufferAnalystNative function. Overloads differ by source kind, by fixed distance versus a
 * distance field, and by whether a side type is given; those taking a side always pass a round end
 * type.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Toolkit;

public class BufferAnalyst {
	// Verify the spatial analyst license once when the class is loaded.
	static {
		License ul = InternalToolkit.verifyLicense(InternalToolkit.managerProducts(
				ProductType.OBJECTS_SPATIAL_RUNTIME,
				ProductType.OBJECTS_SPATIAL_DEVELOP));
		if (ul != null) {
			ul.disconnect();
			ul.dispose();
			ul = null;
		}
	}

	/**
	 * Private so the class, which has only static methods, cannot be instantiated.
	 */
	private BufferAnalyst() {

	}

	/**
	 * Buffers every feature of a point, line or region dataset by one fixed distance. Returns
	 * whatever the native call returns; the checks here report bad arguments by throwing, never by
	 * returning false.
	 */
	public static boolean createBuffer(DatasetVector sourceDataset,
			DatasetVector resultDataset, double bufferDistance,
			int bufferLineSegment, boolean isDissolveResult,
			boolean isCheckValid) {
		// A wrapper whose native handle is 0 is rejected as if it were null, since only the handle
		// is passed to native code.
		if ((sourceDataset == null) || (InternalHandle.getHandle(sourceDataset) == 0L)) {
			String message =InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString("resultDataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		DatasetType sourceType = sourceDataset.getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		// Point and line sources need a distance above zero, while region sources accept negative
		// distances and reject only a value that Toolkit.isZero treats as zero. For example, -5 is
		// refused for a line dataset but passes for a region dataset, and 0 is refused for both.
		if ((sourceType != DatasetType.REGION) && (bufferDistance <= 0.0D)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldBePositive",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((sourceType == DatasetType.REGION)
				&& (Toolkit.isZero(bufferDistance))) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldNotBeZero",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		// The result must already be a region dataset. The distance rules run before this check,
		// and this check runs before the segment count, so the first failing rule decides which
		// message is thrown.
		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		// The segment count must be at least 4: a value of 3 throws, while 4 and above pass
		// unchanged to native code.
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		// Validity checking is skipped when the result is dissolved.
		if (isDissolveResult) {
			isCheckValid = false;
		}

		// isCheckValid is a parameter copy, so forcing it to false above changes only the value
		// sent here, not the caller's variable.
		return BufferAnalystNative.jni_CreateDatasetBuffer(
				InternalHandle.getHandle(sourceDataset),
				InternalHandle.getHandle(resultDataset), bufferDistance,
				bufferLineSegment, isDissolveResult, isCheckValid);
	}

	/**
	 * Like the fixed-distance dataset overload, except that each feature's distance comes from the
	 * named field. No sign or zero check is made on distances here; the field name only has to be
	 * non-blank.
	 */
	public static boolean createBuffer(DatasetVector sourceDataset,
			DatasetVector resultDataset, String bufferDistanceField,
			int bufferLineSegment, boolean isDissolveResult,
			boolean isCheckValid) {
		if ((sourceDataset == null) || (InternalHandle.getHandle(sourceDataset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		DatasetType sourceType = sourceDataset.getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		// A name made only of spaces counts as empty, because it is trimmed before the length
		// test.
		if ((bufferDistanceField == null)
				|| (bufferDistanceField.trim().length() == 0)) {
			String message = InternalResource.loadString("distanceExpression",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}

		// The field name is passed as given, without trimming.
		return BufferAnalystNative.jni_CreateDatasetBuffer2(
				InternalHandle.getHandle(sourceDataset),
				InternalHandle.getHandle(resultDataset), bufferDistanceField,
				bufferLineSegment, isDissolveResult, isCheckValid);
	}

	/**
	 * Fixed-distance dataset buffer with a chosen side. It performs the same type, distance and
	 * segment checks as the first overload, then calls jni_CreateLineDatasetBuffer.
	 */
	public static boolean createBuffer(DatasetVector sourceDataset,
			DatasetVector resultDataset, double bufferDistance,
			int bufferLineSegment, BufferSideType bufferType,
			boolean isDissolveResult, boolean isCheckValid) {
		if ((sourceDataset == null) || (InternalHandle.getHandle(sourceDataset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		DatasetType sourceType = sourceDataset.getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if ((sourceType != DatasetType.REGION) && (bufferDistance <= 0.0D)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldBePositive",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		// Uses the same sign rule as the first overload: regions may take negative distances but
		// not zero.
		if ((sourceType == DatasetType.REGION)
				&& (Toolkit.isZero(bufferDistance))) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldNotBeZero",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}
		// A null side falls back to FULL, and the end type is always ROUND because this overload
		// takes no end type. The extra double argument after the distance is fixed at 0.0.
		BufferSideType bufferSide = BufferSideType.FULL;
		if (bufferType != null)
			bufferSide = bufferType;
		BufferEndType bufferEnd = BufferEndType.ROUND;
		return BufferAnalystNative.jni_CreateLineDatasetBuffer(
				InternalHandle.getHandle(sourceDataset),
				InternalHandle.getHandle(resultDataset), bufferDistance, 0.0D,
				bufferLineSegment, bufferSide.value(), bufferEnd.value(),
				isDissolveResult, isCheckValid);
	}

	/**
	 * Field-driven dataset buffer with a side. Unlike the other dataset overloads, it accepts only
	 * line sources. It checks the segment count before the field name, so when both are wrong the
	 * segment error is thrown.
	 */
	public static boolean createBuffer(DatasetVector sourceDataset,
			DatasetVector resultDataset, String bufferDistanceField,
			int bufferLineSegment, BufferSideType bufferSide,
			boolean isDissolveResult, boolean isCheckValid) {
		if ((sourceDataset == null) || (InternalHandle.getHandle(sourceDataset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		// Replaces the three-type test of the other overloads: a point or region dataset throws
		// here.
		if (sourceDataset.getType() != DatasetType.LINE) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeShouldBeLine",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((bufferDistanceField == null)
				|| (bufferDistanceField.trim().length() == 0)) {
			String message = InternalResource.loadString("distanceField",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}
		BufferSideType bufferSideType = BufferSideType.FULL;
		if (bufferSide != null)
			bufferSideType = bufferSide;
		BufferEndType bufferEnd = BufferEndType.ROUND;
		// An empty string fills the second field argument of the native call, next to the given
		// distance field.
		return BufferAnalystNative.jni_CreateLineDatasetBuffer2(
				InternalHandle.getHandle(sourceDataset),
				InternalHandle.getHandle(resultDataset), bufferDistanceField,
				"", bufferLineSegment, bufferSideType.value(),
				bufferEnd.value(), isDissolveResult, isCheckValid);
	}

	/**
	 * Recordset version of the first overload. It validates the recordset's own handle, reads the
	 * geometry type from the recordset's parent dataset and applies the same distance and segment
	 * rules.
	 */
	public static boolean createBuffer(Recordset sourceRecordset,
			DatasetVector resultDataset, double bufferDistance,
			int bufferLineSegment, boolean isDissolveResult,
			boolean isCheckValid) {
		if ((sourceRecordset == null) || (InternalHandle.getHandle(sourceRecordset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceRecordset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		// getDataset is reached only after the handle check, so a null recordset is reported as a
		// null argument rather than failing here.
		DatasetType sourceType = sourceRecordset.getDataset().getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if ((sourceType != DatasetType.REGION) && (bufferDistance <= 0.0D)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldBePositive",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((sourceType == DatasetType.REGION)
				&& (Toolkit.isZero(bufferDistance))) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldNotBeZero",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}

		// The recordset handle is sent in place of a dataset handle.
		return BufferAnalystNative.jni_CreateRecordsetBuffer(
				InternalHandle.getHandle(sourceRecordset),
				InternalHandle.getHandle(resultDataset), bufferDistance,
				bufferLineSegment, isDissolveResult, isCheckValid);
	}

	/**
	 * Recordset version of the field-driven overload: point, line and region sources are allowed,
	 * the field must be non-blank and no distance value is checked.
	 */
	public static boolean createBuffer(Recordset sourceRecordset,
			DatasetVector resultDataset, String bufferDistanceField,
			int bufferLineSegment, boolean isDissolveResult,
			boolean isCheckValid) {
		if ((sourceRecordset == null) || (InternalHandle.getHandle(sourceRecordset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceRecordset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		// As in the other recordset forms, the type comes from the recordset's parent dataset.
		DatasetType sourceType = sourceRecordset.getDataset().getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((bufferDistanceField == null)
				|| (bufferDistanceField.trim().length() == 0)) {
			String message = InternalResource.loadString("distanceField",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}

		return BufferAnalystNative.jni_CreateRecordsetBuffer2(
				InternalHandle.getHandle(sourceRecordset),
				InternalHandle.getHandle(resultDataset), bufferDistanceField,
				bufferLineSegment, isDissolveResult, isCheckValid);
	}

	/**
	 * Recordset version of the fixed-distance overload with a side type. It keeps the point, line
	 * and region type test and the distance rules, and calls jni_CreateLineRecordsetBuffer.
	 */
	public static boolean createBuffer(Recordset sourceRecordset,
			DatasetVector resultDataset, double bufferDistance,
			int bufferLineSegment, BufferSideType bufferSide,
			boolean isDissolveResult, boolean isCheckValid) {
		if ((sourceRecordset == null) || (InternalHandle.getHandle(sourceRecordset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceRecordset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		DatasetType sourceType = sourceRecordset.getDataset().getType();

		if ((sourceType != DatasetType.LINE)
				&& (sourceType != DatasetType.POINT)
				&& (sourceType != DatasetType.REGION)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if ((sourceType != DatasetType.REGION) && (bufferDistance <= 0.0D)) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldBePositive",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((sourceType == DatasetType.REGION)
				&& (Toolkit.isZero(bufferDistance))) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDistanceShouldNotBeZero",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}
		// As in the dataset form, a null side becomes FULL, the end type is ROUND and the extra
		// double argument is 0.0.
		BufferSideType bufferSideType = BufferSideType.FULL;
		if (bufferSide != null)
			bufferSideType = bufferSide;
		BufferEndType bufferEnd = BufferEndType.ROUND;
		return BufferAnalystNative.jni_CreateLineRecordsetBuffer(
				InternalHandle.getHandle(sourceRecordset),
				InternalHandle.getHandle(resultDataset), bufferDistance, 0.0D,
				bufferLineSegment, bufferSideType.value(), bufferEnd.value(),
				isDissolveResult, isCheckValid);
	}

	/**
	 * Recordset version of the field-driven line overload: the parent dataset must hold lines, and
	 * the same check order, side default and round end type apply.
	 */
	public static boolean createBuffer(Recordset sourceRecordset,
			DatasetVector resultDataset, String bufferDistanceField,
			int bufferLineSegment, BufferSideType bufferSide,
			boolean isDissolveResult, boolean isCheckValid) {
		if ((sourceRecordset == null) || (InternalHandle.getHandle(sourceRecordset) == 0L)) {
			String message = InternalResource.loadString(
					"sourceRecordset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((resultDataset == null) || (InternalHandle.getHandle(resultDataset) == 0L)) {
			String message = InternalResource.loadString(
					"resultDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(message);
		}

		// getDataset is called here only after the recordset's handle has passed the check above.
		if (sourceRecordset.getDataset().getType() != DatasetType.LINE) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_BufferDatasetTypeShouldBeLine",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if (resultDataset.getType() != DatasetType.REGION) {
			String resource = InternalResource.loadString(
					"", "BufferAnalyst_ResultDatasetTypeInvalid",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}
		if (bufferLineSegment < 4) {
			String resource = InternalResource.loadString(
					"semicircleLineSegment",
					"BufferAnalyst_SemicircleLineSegmentShouldEqualsOrGreaterThanFour",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(resource);
		}

		if ((bufferDistanceField == null)
				|| (bufferDistanceField.trim().length() == 0)) {
			String message = InternalResource.loadString("distanceField",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}

		if (isDissolveResult) {
			isCheckValid = false;
		}
		BufferSideType bufferSideType = BufferSideType.FULL;
		if (bufferSide != null)
			bufferSideType = bufferSide;
		BufferEndType bufferEnd = BufferEndType.ROUND;
		// An empty string again fills the second field argument, as in the dataset form.
		return BufferAnalystNative.jni_CreateLineRecordsetBuffer2(
				InternalHandle.getHandle(sourceRecordset),
				InternalHandle.getHandle(resultDataset), bufferDistanceField,
				"", bufferLineSegment, bufferSideType.value(),
				bufferEnd.value(), isDissolveResult, isCheckValid);
	}
}
