/*
 * Holds the resource bundle name and the message keys used to build localized error texts, plus
 * one lookup method. Callers pass a label such as their own class name or an argument name, one of
 * the key constants below, and BundleName. loadString puts the trimmed label and a newline in
 * front of the bundle text for that key. For example, loadString("Layer3DDynamicObject",
 * HandleObjectHasBeenDisposed, BundleName) gives "Layer3DDynamicObject\n" followed by the text
 * stored under "Handle_ObjectHasBeenDisposed". If the lookup fails, the result is only the label
 * part, so callers always get a non-null string to put into an exception.
 */
package com.torrerio.realspace;

import java.util.ResourceBundle;

/**
 * 内部资源国际化资源文件帮助类。
 *
 */
class InternalResource {
    
    /**
     * The private constructor blocks instantiation, since every member is static and the class is
     * used only through its constants and loadString.
     */
    private InternalResource(){
        
    }
    
	/**
	 * 资源文件包名称
	 */
	public static final String BundleName = "realspace_resources";
	/**
	 * 	global
	 */
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	/**
	 * Each constant's value is the exact key looked up in the bundle, so an entry must exist under
	 * that string or the lookup falls back to the label alone.
	 */
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	/**
	 * The key text can differ from the constant name, here by the extra "GlobalEnum_" prefix, and
	 * only the string value is matched against the bundle.
	 */
	public static final String GlobalEnumInvalidDerivedClass = "GlobalEnum_InvalidDerivedClass";
	public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalArgumentObjectHasBeenDisposed = "GlobalArgument_ObjectHasBeenDisposed";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	/**
	 * Layer3DDynamicObject uses this key when a model argument is null, with the argument name as
	 * the label.
	 */
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalUGCFailed = "Global_UGCFailed";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	/**
	 * 	handle
	 */
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	/**
	 * Layer3DDynamicObject uses this key for every call made after its native handle has become 0.
	 */
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
	/**
	 * 	internalVariant
	 */
	public final static String InternalVariantUnsupportType = "InternalVariant_UnsupportType";
	/**
	 * 	com.torrerio.realspace
	 */
	public final static String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public final static String Feature3DNameIsNotAvailable = "Feature3D_NameIsNotAvailable";
	public final static String Layer3DSettingDatasetVectorInvalidStyle = "Layer3DSettingDatasetVector_InvalidStyle";
	public final static String Layer3DSettingGridInvalidColors = "Layer3DSettingGrid_InvalidColors";
	public final static String MapDontDisposeOldWorkspace = "Map_DontDisposeOldWorkspace";
	public final static String MapWorkspaceIsEmpty = "Map_WorkspaceIsEmpty";
	public final static String CameraArgumentOutOfRange = "Camera_ArgumentOutOfRange";
	public final static String Layer3DUnSuppsortedAdditionalSetting = "Layer3DUnSuppsorted_AdditionalSetting";
	/**
	 * The constant name is shorter than its key, so a bundle entry named
	 * "Layer3D_InvalidOfLayerSetting" would not be found.
	 */
	public final static String Layer3DInvalidOfLayerSetting = "Layer3D_TheArgumentOfLayerSettingIsInvalidLayerSettingType";
	public final static String Selection3DTheArgumentOfIDShouldBePositive = "Selection3D_TheArgumentOfIDShouldBePositive";
	public final static String Selection3DTheIDIsNotInSelection = "Selection3D_TheIDIsNotInSelection";
	public final static String Selection3DTheArgumentOfCountIsInvalid = "Selection3D_TheArgumentOfCountIsInvalid";
	public final static String TerrainLayersThePathOfFileIsInvalid = "TerrainLayers_ThePathOfFileIsInvalid";
	public final static String DistanceShouldMoreThanZERO = "DistanceShouldMoreThanZERO";
	public final static String ThemeRange3DItemInvalidStartValue = "ThemeRange3DItem_InvalidStartValue";
	public final static String ThemeRange3DItemInvalidEndValue = "ThemeRange3DItem_InvalidEndValue";
	public final static String ThemeUnique3DTheUniqueIsExist = "ThemeUnique3D_TheUniqueIsExist";
	public final static String ThemeUniqueItem3DTheUniqueIsExist = "ThemeUniqueItem3D_TheUniqueIsExist";
	public final static String ThemeUnique3DTheDatasetTypeIsUnsupported = "ThemeUnique3D_TheDatasetTypeIsUnsupported";
	public final static String ThemeUnique3DSystemFieldIsReadOnly = "ThemeUnique3D_SystemFieldIsReadOnly";
	public final static String ThemeUnique3DOnlySupportIntegerField = "ThemeUnique3D_OnlySupportIntegerField";
	public final static String ThemeUnique3DTheArgumentOfColorFieldIsNotAvailableFieldName = "ThemeUnique3D_TheArgumentOfColorFieldIsNotAvailableFieldName";
	/**
	 * The key states the rule that the end must be bigger than the start, although the constant
	 * name says "start or end".
	 */
	public final static String ThemeRange3DInvalidStartOrEnd = "ThemeRange3D_TheEndShouldBeBiggerTheStart";
	public final static String ThemeRange3DInvalidEndOfItem = "ThemeRange3D_InvalidEndOfItem";
	public final static String ThemeRange3DInvalidStartOfItem = "ThemeRange3D_InavlidStartOfItem";
	public final static String ThemeRange3DInvalidSplitValue = "ThemeRange3D_InvalidSplitValue";
	public final static String ThemeRange3DInvalidCount = "ThemeRange3D_TheCountIsInvalid";
	public final static String ThemeRange3DInvalidRangeParameter = "ThemeRange3D_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
	public final static String ThemeRange3DParameterShouldBePositive = "ThemeRange3D_TheArgumentOfRangeParameterShouldBePositive";
	public final static String Scene_FlyMillisecondsShouldMoreThanZERO = "Scene_FlyMillisecondsShouldMoreThanZERO";
	public final static String CameraAltitudeShouldBePositive = "Camera_AltitudeShouldBePositive";
	public final static String CameraHeadingOutOfRange = "Camera_HeadingOutOfRange";
	public final static String CameraLatitudeOutOfRange = "Camera_LatitudeOutOfRange";
	public final static String CameraLongitudeOutOfRange = "Camera_LongitudeOutOfRange";
	public final static String CameraTiltOutOfRange = "Camera_TiltOutOfRange";
	public final static String Feature3DsSpecifiedNameNotExists = "Feature3Ds_SpecifiedNameNotExists";
	public final static String Feature3DSpecifiedNameNotExists = "Feature3D_SpecifiedNameNotExists";
	public final static String Layer3DsTheWorkspaceOfDatasetShouldBeTheSameAsScene = "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene";
	public final static String SceneLatitudeOutOfRange = "Scene_LatitudeOutOfRange";
	public final static String SceneLongitudeOutOfRange = "Scene_LongitudeOutOfRange";
	public final static String SceneNameIsInvalid = "Scene_NameIsInvalid";
	public final static String SceneWorkspaceNotExists = "Scene_WorkspaceNotExists";
	public final static String SceneSpecifiedNameNotExists = "Scene_SpecifiedNameNotExists";
	public final static String Selection3DLayer3DTypeMustBeDataset = "Selection3D_Layer3DTypeMustBeDataset";
	public final static String Selection3DLayer3DDatasetTypeMustBeVector = "Selection3D_Layer3DDatasetTypeMustBeVector";
	public final static String SceneFlyGeometryShouldNotBeNull = "Scene_FlyGeometryShouldNotBeNull";
	public final static String SceneCameraFOVOutOfRange = "Scene_CameraFOVOutOfRange";
	/**
	 * The key records the allowed tolerance range of 0 to 255 in its text, and the check itself is
	 * made by callers.
	 */
	public final static String TransparentColorToleranceShouldBetween0And255 = "TransparentColorTolerance_ShouldBetween0And255";
	public final static String Layer3DsAddDataNameAndLayer3DTypeIsNotMatching = "Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching";
	public final static String Layer3DsLayerNameIsExist = "Layer3Ds_LayerNameIsExist";
	public final static String Layer3DsAddDatasetTypeAndLayer3DTypeIsNotMatching = "Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching";
	public final static String TerrainLayersLayerNameIsExist = "TerrainLayers_LayerNameIsExist";
	public final static String Layer3DModelFeatureGeometryTypeShouldBeGeoModel = "Layer3DModel_FeatureGeometryTypeShouldBeGeoModel";
	public final static String SceneFlyPlaySpeedRatioShouldMoreThanZERO = "Scene_FlyPlaySpeedRatioShouldMoreThanZERO";
	public final static String SceneFlyPlayGeometryTypeUnsupport = "Scene_FlyPlayGeometryTypeUnsupport";
	public final static String SceneMaxCameraDistanceShouldNotBeNegative = "Scene_MaxCameraDistanceShouldNotBeNegative";
	public final static String SceneMinCameraDistanceShouldNotBeNegative = "Scene_MinCameraDistanceShouldNotBeNegative";
	public final static String SceneRenderEnvironmentInvalid = "Scene_RenderEnvironmentInvalid";
	public final static String Layer3DsDataNameAndLayer3DTypeIsNotMatching = "Layer3DsDataNameAndLayer3DType_IsNotMatching";
	public final static String RouteIsAlreadyExist = "Route_IsAlreadyExist";
	public final static String ArgumentShouldBePositive = "Argument_ShouldBePositive";
	public final static String Theme3DGraphTheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys = "Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys";
	public final static String Theme3DGraphTypeShouldNotBeNull = "Theme3DGraphType_ShouldNotBeNull";
	public final static String DisplayPrecisionScaleOutOfRange = "DisplayPrecisionScale_OutOfRange";
	/**
	 * The constant name is shortened, while its key keeps the longer "GlobalImage_Transparency_"
	 * form.
	 */
	public final static String GlobalImageTranOutOfRange = "GlobalImage_Transparency_OutOfRange";
	public final static String GlobalArgumentMustGreaterThanZero = "GlobalArgument_MustGreaterThanZero";
	public final static String Layer3DInvalidAdditionalSettingType = "Layer3D_InvalidAdditionalSettingType";


	/**
	 * 根据语言类型,以及资源文件中key的值获取字符串
	 * 
	 * @param className 所在类或接口的类名
	 * @param key 资源文件中的键
	 * @param bundleName bundle的名字
	 * @return 类名前缀加上资源字符串；资源获取失败时只返回前缀
	 */
	static String loadString(String className, String key, String bundleName) {
		// Starting from an empty string means a null or blank label adds no prefix at all, and a
		// failed lookup with no label then returns "".
		String result = "";
		// Only a label with non-whitespace content is used, trimmed and followed by a newline, so
		// " Layer3DDynamicObject " becomes "Layer3DDynamicObject\n" and "   " adds nothing.
		if (className != null && !className.trim().equals("")) result = className.trim() + "\n";
		try {
			// getBundle resolves the bundle for the default locale, and it throws
			// MissingResourceException when no bundle of that name exists or NullPointerException
			// for a null name; the catch below handles both.
			ResourceBundle reconstr = ResourceBundle.getBundle(bundleName);// 获取资源
			// getString throws MissingResourceException for an absent key and NullPointerException
			// for a null key, and the text is appended only on success.
			result += reconstr.getString(key);
		} catch (Exception e) {
			// Any failure returns just the prefix, so with label "geoModel" and a missing bundle
			// the message is "geoModel\n".
			return result;
		}
		return result;
	}



}
