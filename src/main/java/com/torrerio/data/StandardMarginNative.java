/*
 * Static native calls behind a standard map margin, a map sheet frame held as a native object and
 * addressed by a long handle that comes first. Five constructors and jni_Clone return handles;
 * most other calls read or write one property; jni_Delete frees the object. Text crosses as
 * strings, numbers as doubles or int codes, styles and the projection as handles of other native
 * objects. jni_ComputeSheetName and jni_NameIsValid need no handle.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native standard map margin (map sheet frame).
 */
final class StandardMarginNative {
	/**
	 * The private constructor keeps other classes from creating instances; every member is static.
	 */
	private StandardMarginNative() {
	}

	/**
	 * Takes no arguments; the other constructors fix the scale type, the sheet name or the extent
	 * at creation.
	 */
	public static native long jni_New();

	/**
	 * Takes an existing margin handle and returns another; as plain longs, Java keeps no link
	 * between them.
	 */
	public static native long jni_Clone(long handle);

	/**
	 * scaleType is an int engine code of the kind jni_GetScaleType returns. No call here changes
	 * it afterwards.
	 */
	public static native long jni_New2(int scaleType);

	public static native long jni_New3(String sheetName);

	/**
	 * Takes only the lower left corner, not the full rectangle that jni_New5 takes.
	 */
	public static native long jni_New4(int scaleType, double leftBottomX, double leftBottomY);

	/**
	 * The extent arrives as four doubles in left, bottom, right, top order, and largeScaleSheet as
	 * an int sheet type code.
	 */
	public static native long jni_New5(int scaleType, int largeScaleSheet, double left, double bottom, double right, double top);

	/**
	 * Reads a boolean flag of the element chosen by the int elementType code; jni_SetItem writes
	 * the same flag.
	 */
	public static native boolean jni_GetItem(long handle, int elementType);

	public static native void jni_SetItem(long handle, int elementType, boolean value);

	/**
	 * Fills the caller's array instead of returning one, so the caller allocates it.
	 */
	public static native void jni_GetBounds(long handle, double[] rect);

	/**
	 * The projection crosses as a handle of another native object in both directions.
	 */
	public static native long jni_GetPrjCoordSys(long handle);

	public static native void jni_SetPrjCoordSys(long handle, long prjCoordSysHandle);

	public static native int jni_GetScaleType(long handle);

	public static native int jni_GetLargeScaleSheetType(long handle);

	public static native void jni_SetLargeScaleSheetType(long handle, int sheetType);

	public static native int jni_GetLargeScaleCoordSysType(long handle);

	public static native void jni_SetLargeScaleCoordSysType(long handle, int coordType);

	public static native int jni_GetKilometerGridType(long handle);

	public static native void jni_SetKilometerGridType(long handle, int _type);

	public static native String jni_GetMapName(long handle);

	public static native void jni_SetMapName(long handle, String mapName);

	/**
	 * The sheet name has only a getter here. jni_New3 takes one, and jni_ComputeSheetName derives
	 * one from a point.
	 */
	public static native String jni_GetSheetName(long handle);

	public static native String jni_GetPublisher(long handle);

	public static native void jni_SetPublisher(long handle, String publisher);

	public static native String jni_GetSafeInfo(long handle);

	public static native void jni_SetSafeInfo(long handle, String safeInfo);

	public static native String jni_GetInformation(long handle);

	public static native void jni_SetInformation(long handle, String strInformation);

	public static native String jni_GetAnnotation(long handle);

	public static native void jni_SetAnnotation(long handle, String strAnnotation);

	/**
	 * The neighbor map names cross as one String, not an array, in both directions.
	 */
	public static native String jni_GetNeighborMapNames(long handle);

	public static native void jni_SetNeighborMapNames(long handle, String strNeighborMapName);

	public static native String jni_GetNeighborSheetNames(long handle);

	public static native double jni_GetInformationRowSpace(long handle);

	public static native void jni_SetInformationRowSpace(long handle, double space);

	public static native double jni_GetAnnotationRowSpace(long handle);

	public static native void jni_SetAnnotationRowSpace(long handle, double interval);

	public static native double jni_GetContourInterval(long handle);

	public static native void jni_SetContourInterval(long handle, double contourInterval);

	/**
	 * The horizontal and vertical grid spacings are separate values, each read and written on its
	 * own.
	 */
	public static native double jni_GetKilometerGridHorizontalSpace(long handle);

	public static native void jni_SetKilometerGridHorizontalSpace(long handle, double space);

	public static native double jni_GetKilometerGridVerticalSpace(long handle);

	public static native void jni_SetKilometerGridVerticalSpace(long handle, double space);

	public static native int jni_GetSegmentCount(long handle);

	public static native void jni_SetSegmentCount(long handle, int segmentCount);

	public static native int jni_GetZoneNumber(long handle);

	public static native void jni_SetZoneNumber(long handle, int number);

	/**
	 * Angles are doubles, and the setter's parameter is named degree.
	 */
	public static native double jni_GetMeridianAngle(long handle);

	public static native void jni_SetMeridianAngle(long handle, double degree);

	public static native double jni_GetMagnetAngle(long handle);

	public static native void jni_SetMagnetAngle(long handle, double degree);

	public static native double jni_GetInsideSpace(long handle);

	public static native void jni_SetInsideSpace(long handle, double space);

	public static native double jni_GetOuterBoxLineWidth(long handle);

	public static native void jni_SetOuterBoxLineWidth(long handle, double width);

	public static native double jni_GetCrossLength(long handle);

	public static native void jni_SetCrossLength(long handle, double length);

	/**
	 * Frees the native object; its handle must not be passed to any call afterwards.
	 */
	public static native void jni_Delete(long handle);

	/**
	 * Unlike jni_SetItem, this call takes no elementType.
	 */
	public static native void jni_ShowAllElements(long handle);

	public static native void jni_HideAllElements(long handle);

	/**
	 * Needs no margin handle, only a point and a scale type code, and returns a sheet name string.
	 */
	public static native String jni_ComputeSheetName(double x, double y, int scaleType);

	/**
	 * Checks a sheet name without a margin object, for example before calling jni_New3.
	 */
	public static native boolean jni_NameIsValid(String sheetName);

	/**
	 * Each style getter returns a long handle of a native style object, and each style setter
	 * takes one.
	 */
	public static native long jni_GetAnnotationStyle(long handle);

	public static native void jni_SetAnnotationStyle(long handle, long annotationHandle);

	public static native long jni_GetBasicScaleStyle(long handle);

	public static native void jni_SetBasicScaleStyle(long handle, long basicScaleHandle);

	public static native long jni_GetCornerMapNameStyle(long handle);

	public static native void jni_SetCornerMapNameStyle(long handle, long cornerMapNameHandle);

	public static native long jni_GetCornerSheetNameStyle(long handle);

	public static native void jni_SetCornerSheetNameStyle(long handle, long cornerSheetNameHandle);

	public static native long jni_GetInformationStyle(long handle);

	public static native void jni_SetInformationStyle(long handle, long informationHandle);

	public static native long jni_GetLongitudeAndLatitudeStyle(long handle);

	public static native void jni_SetLongitudeAndLatitudeStyle(long handle, long longitudeAndLatitudeHandle);

	public static native long jni_GetMapNameStyle(long handle);

	public static native void jni_SetMapNameStyle(long handle, long mapNameHandle);

	public static native long jni_GetNeighborMapNamesStyle(long handle);

	public static native void jni_SetNeighborMapNamesStyle(long handle, long neighborMapNamesHandle);

	public static native long jni_GetNeighborSheetNamesStyle(long handle);

	public static native void jni_SetNeighborSheetNamesStyle(long handle, long neighborSheetNamesHandle);

	public static native long jni_GetPublisherStyle(long handle);

	public static native void jni_SetPublisherStyle(long handle, long publisherHandle);

	public static native long jni_GetSafeInfoStyle(long handle);

	public static native void jni_SetSafeInfoStyle(long handle, long safeInfoHandle);

	public static native long jni_GetSheetNameStyle(long handle);

	public static native void jni_SetSheetNameStyle(long handle, long sheetNameHandle);

	public static native long jni_GetTextScaleStyle(long handle);

	public static native void jni_SetTextScaleStyle(long handle, long textScaleHandle);

	/**
	 * Offsets are read into a caller-allocated double array but written as separate width and
	 * height arguments.
	 */
	public static native void jni_GetAnnotationOffset(long handle, double[] offset);

	public static native void jni_SetAnnotationOffset(long handle, double width, double height);

	public static native void jni_GetBasicScaleOffset(long handle, double[] offset);

	public static native void jni_SetBasicScaleOffset(long handle, double width, double height);

	public static native void jni_GetBottomLeftSheetNameOffset(long handle, double[] offset);

	public static native void jni_SetBottomLeftSheetNameOffset(long handle, double width, double height);

	public static native void jni_GetBottomRightSheetNameOffset(long handle, double[] offset);

	public static native void jni_SetBottomRightSheetNameOffset(long handle, double width, double height);

	public static native void jni_GetInformationOffset(long handle, double[] offset);

	public static native void jni_SetInformationOffset(long handle, double width, double height);

	public static native void jni_GetPublisherOffset(long handle, double[] offset);

	public static native void jni_SetPublisherOffset(long handle, double width, double height);

	public static native void jni_GetSafeInfoOffset(long handle, double[] offset);

	public static native void jni_SetSafeInfoOffset(long handle, double width, double height);

	public static native void jni_GetTextScaleOffset(long handle, double[] offset);

	public static native void jni_SetTextScaleOffset(long handle, double width, double height);

	/**
	 * These three offset pairs are spelled with SheepName. JNI binds native methods by exact name,
	 * so the Java declarations must keep that spelling.
	 */
	public static native void jni_GetTopLeftSheepNameOffset(long handle, double[] offset);

	public static native void jni_SetTopLeftSheepNameOffset(long handle, double width, double height);

	public static native void jni_GetTopRightSheepNameOffset(long handle, double[] offset);

	public static native void jni_SetTopRightSheepNameOffset(long handle, double width, double height);

	public static native void jni_GetTopCenterSheepNameOffset(long handle, double[] offset);

	public static native void jni_SetTopCenterSheepNameOffset(long handle, double width, double height);

	/**
	 * Map name offsets come in five positions: top center, top right, top left, bottom left and
	 * bottom right. Each position has a get and set pair.
	 */
	public static native void jni_GetTopCenterMapNameOffset(long handle, double[] offset);

	public static native void jni_SetTopCenterMapNameOffset(long handle, double width, double height);

	public static native void jni_GetTopRightMapNameOffset(long handle, double[] offset);

	public static native void jni_SetTopRightMapNameOffset(long handle, double width, double height);

	public static native void jni_GetTopLeftMapNameOffset(long handle, double[] offset);

	public static native void jni_SetTopLeftMapNameOffset(long handle, double width, double height);

	public static native void jni_GetBottomLeftMapNameOffset(long handle, double[] offset);

	public static native void jni_SetBottomLeftMapNameOffset(long handle, double width, double height);

	public static native void jni_GetBottomRightMapNameOffset(long handle, double[] offset);

	public static native void jni_SetBottomRightMapNameOffset(long handle, double width, double height);
}
