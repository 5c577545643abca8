/*
 * Builds the error messages thrown in this package. Each constant holds a key into one resource
 * bundle, and loadString joins a trimmed argument name to the text found under that key. Callers
 * such as NetworkBuilder, PathGuideItem and ServiceAreaResult pass the argument or getter name,
 * one of these keys and BundleName, then throw the returned string inside an exception. The bundle
 * is looked up again on every call for the default locale. No state is kept here beyond the
 * constants.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ResourceBundle;

/**
 * 资源使用助手类。
 */
class InternalResource {
	/**
	 * Base name handed to ResourceBundle.getBundle. A properties file or bundle class with this
	 * base name must be on the classpath for any message text to appear.
	 */
	public static final String BundleName = "networkanalyst_resources";
	/**
	 * Message keys. Each constant's value is exactly the key the bundle must contain. A value with
	 * no matching bundle entry leaves only the argument-name prefix in the message, because the
	 * lookup failure is swallowed below.
	 */
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
	public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
	public static final String TransportationAnalystNetworkDatasetHasNotBeenSet = "TransportationAnalyst_NetworkDatasetHasNotBeenSet";
	public static final String NetworkBuilderDatasetNameIsNotAvailabe = "NetworkBuilder_DatasetNameIsNotAvailabe";
	public static final String NetworkBuilderDatasetTypeMustBeLine = "NetworkBuilder_DatasetTypeMustBeLine";
	public static final String TrafficTransferAnalystDatasetTypeMustBeLine = "TrafficTransferAnalyst_DatasetTypeMustBeLine";
	public static final String NetworkBuilderDatasetTypeMustBePoint = "NetworkBuilder_DatasetTypeMustBePoint";
	public static final String TrafficTransferAnalystDatasetTypeMustBePoint = "TrafficTransferAnalyst_DatasetTypeMustBePoint";
	public static final String TransportationAnalystDatasetTypeMustBeNetwork = "TransportationAnalyst_DatasetTypeMustBeNetwork";
	public static final String TransportationAnalystDatasetTypeMustBeTabular = "TransportationAnalyst_DatasetTypeMustBeTabular";
	public static final String TrafficTransferAnalystDatasetTypeMustBeTabular = "TrafficTransferAnalyst_DatasetTypeMustBeTabular";
	public static final String TransportationAnalystSettingToleranceShouldGreaterThanZero = "TransportationAnalystSetting_ToleranceShouldGreaterThanZero";
	public static final String TrafficTransferAnalystLineDatasetHasNotBeenSet = "TrafficTransferAnalyst_LineDatasetHasNotBeenSet";
	public static final String TrafficTransferAnalystStopDatasetHasNotBeenSet = "TrafficTransferAnalyst_StopDatasetHasNotBeenSet";
	public static final String TrafficTransferAnalystModelDatasetHasNotBeenSet = "TrafficTransferAnalyst_ModelDatasetHasNotBeenSet";
	public static final String TrafficTransferAnalystParameterMaxTransferGuideCountShouldGreaterThanZero = "TrafficTransferAnalystParameter_MaxTransferGuideCountShouldGreaterThanZero";
	public static final String TransportationAnalystMaxWeightMustEqualsOrGreaterThanZero = "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero";
	public static final String GlobalStringIsEmpty = "Global_StringIsEmpty";
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";
	public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";
	public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";
	public static final String TransportationAnalystWeightShouldGreaterThanZero = "TransportationAnalyst_WeightShouldGreaterThanZero";
	public static final String GlobalIDShouldGreaterThanZero = "Global_IDShouldGreaterThanZero";
	public static final String TransportationAnalystNodeCountOrPointCountShouldGreaterThanZero = "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero";
	public static final String TransportationAnalystSpecifiedWeightNameNotExist = "TransportationAnalyst_SpecifiedWeightNameNotExist";
	public static final String TransportationAnalystWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero";
	public static final String TrafficTransferAnalystSettingWeightFieldCountShouldGreaterThanZero = "TrafficTransferAnalystSetting_WeightFieldCountShouldGreaterThanZero";
	public static final String TrafficTransferAnalystSpecifiedWeightFieldNotExist = "TrafficTransferAnalyst_SpecifiedWeightFieldNotExist";
	public static final String TransportationAnalystFacilityCountShouldGreaterThanZero = "TransportationAnalyst_FacilityCountShouldGreaterThanZero";
	public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanZero = "NetworkBuilder_StopMergeToleranceShouldGreaterThanZero";
	public static final String NetworkBuilderStopSnapToleranceShouldGreaterThanZero = "NetworkBuilder_StopSnapToleranceShouldGreaterThanZero";
	public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanSnapTolerance = "NetworkBuilder_StopMergeToleranceShouldGreaterThanSnapTolerance";
	public static final String TransportationAnalystLoadModelNeeded = "TransportationAnalyst_LoadModelNeeded";
	public static final String TrafficTransferAnalystLoadModelNeeded = "TrafficTransferAnalyst_LoadModelNeeded";
	public static final String TransportationAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
	public static final String TransportationAnalystFindServiceAreaWeightCountShouldEqualsCenterPointCount = "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount";
	public static final String TransportationAnalystTurnWeightFieldsShouldBeSet = "TransportationAnalyst_TurnWeightFieldsShouldBeSet";

	/** 构造InternalResource实例 */
	private InternalResource() {
		
	}


	/**
	 * 读取指定名称的字符串资源。
	 */
	static String loadString(String parameterName, String resource, String bundleName) {
		// Starts empty, so a null or blank parameterName adds no prefix. NetworkBuilder passes an
		// empty name when one message concerns two arguments at once.
		String target = "";
		if (parameterName != null && !parameterName.trim().isEmpty()) {
			// The name gets its own line ahead of the text. For example, "  lineDataset " with key
			// Global_ArgumentNull gives "lineDataset\n" followed by that key's text.
			target = parameterName.trim() + "\n";
		}
		// Any failure, such as a missing bundle or a missing key (MissingResourceException), is
		// caught. The caller still receives the prefix built so far, and its own exception is
		// thrown unchanged.
		try {
			ResourceBundle locBundle = ResourceBundle.getBundle(bundleName);
			target += locBundle.getString(resource);
		} catch (Exception e) {

		}
		// Never null: the result is prefix plus text, prefix only, or empty.
		return target;
	}
}
