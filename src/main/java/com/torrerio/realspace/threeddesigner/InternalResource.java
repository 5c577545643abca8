/*
 * Holds the resource-bundle keys used across this package and builds error messages from them: an
 * optional caller prefix on its own line, followed by the localized text for a key. In the code
 * shown, callers pass one of these constants as the key and BundleName as the bundle, then throw
 * an exception that carries the result.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ResourceBundle;

class InternalResource {
	/**
	 * Each constant's value, not its field name, is the key looked up in the bundle, so
	 * GlobalArgumentNull looks up "Global_ArgumentNull". Changing a value breaks the lookup unless
	 * the bundle changes with it.
	 */
	public static final String GridMatchUnsupportedFieldType = "GridMatch_UnsupportedFieldType";
	public static final String GridMatchArgumentOutOfRange = "GridMatch_ArgumentOutOfRange";
	public static final String GlobalSpecifiedNameNotExists = "GlobalSpecifiedNameNotExists";

	/**
	 * This is the base name given to ResourceBundle.getBundle, which resolves it for the default
	 * locale.
	 */
	public static final String BundleName = "ThreeDDesigner_resources";
	public static final String Global_DatasetNameInvalid = "Global_DatasetNameInvalid";
	public static final String Global_ArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String PolyhedronNotClosed = "PolyhedronNotClosed";
	public static final String ArgumentOutOfRange = "ArgumentOutOfRange";
	public static final String StartPointCannotEqualToEndPoint = "StartPoint_CannotEqualTo_EndPoint";
	public static final String NoValidDataset = "NoValidDataset";
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public static final String GlobalToleranceShouldGreaterThanZero = "Global_ToleranceShouldGreaterThanZero";
	public static final String GeometristSmoothPointsCountShouldNotSmallThanFour = "Geometrist_SmoothPointsCountShouldNotSmallThanFour";
	public static final String GlobalArgumentShouldNotSmallerThanTwo = "Global_ArgumentShouldNotSmallerThanTwo";
	public static final String UnsupprotDatasetType = "UnsupprotDatasetType";
	public static final String UnsupportedGeometryType = "UnsupportedGeometryType";
	public static final String EndTypeShoudNotBeFlat = "EndTypeShoudNotBeFlat";
	public static final String SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred = "SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ";
	public static final String BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer = "BufferAnalystDistenceOfStringTypeIsInvalidForGeometryBuffer ";
	public static final String BufferDistanceShouldBeGreaterThanZero = "BufferDistanceShouldBeGreaterThanZero";
	public static final String GlobalGreaterThanZero = "GlobalGreaterThanZero";
	public static final String InterpolationAlgorithmTypeNotMatch = "InterpolationAlgorithmType_NotMatch";
	public static final String GlobalUnsupportedType = "GlobalUnsupportedType";
	public static final String InterpolatorUnSupportedDatasetType = "Interpolator_UnsupportedDatasetType";
	public static final String InterpolatorUnsupportedPixelFormat = "InterPolator_UnsupportedPixelFormat";
	public static final String InterpolatorUnsupportedFieldType = "InterPolator_UnsupportedFieldType";
	public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String ArgumentInvalid = "ArgumentInvalid";
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String FileNotFound = "File_NotFound";
	public static final String JustSupportedWindows = "Just_Supported_Windows";
	
	private InternalResource() {
		
	}
	
	
	
	/**
	 * Builds the message in two parts. For example, loadString("dispose()",
	 * HandleUndisposableObject, BundleName) gives "dispose()" and a newline, followed by the text
	 * stored under "Handle_UndisposableObject". A null or blank prefix adds nothing, and a prefix
	 * is trimmed before use.
	 */
	static String loadString(String className, String keyName, String bundleName){
		String msg = "";
		
		if(className != null && className.trim().equals("") == false){
			msg = className.trim() + "\n";
		}
		
		// Any failure here, such as a missing bundle or key, is caught, so the method never
		// throws. With no prefix it then returns an empty string.
		try{
			ResourceBundle netResourceBundle = ResourceBundle.getBundle(bundleName);
			msg += netResourceBundle.getString(keyName);
		}
		catch(Exception e){
			// 资源加载失败时只返回前缀
		}
		
		return msg;
	}
}
