/*
 * Maps message keys to readable text for the network analysis classes. loadString looks up a key
 * in a resource bundle chosen by base name and puts a trimmed argument label in front of it. The
 * many constants hold the key strings that callers pass in, and every shown call pairs them with
 * BundleName as the base name. A failed lookup never escapes and falls back to the label alone, so
 * callers that build exception messages always get a string back. The class holds no state and
 * cannot be instantiated, so all use goes through its static members.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ResourceBundle;

class InternalResource {
	/**
	 * This private constructor is the only one, so no instance can be created and the class is
	 * only a holder of static members.
	 */
	private InternalResource() {
	}

	/**
	 * Builds a message from an argument label, a key and a bundle base name, with the label first
	 * on its own line and the bundle text after it. For example, loadString(" parameter ",
	 * GlobalArgumentNull, BundleName) yields "parameter", a newline, and then whatever text the
	 * bundle stores under Global_ArgumentNull.
	 */
	static String loadString(String arg, String key, String baseName) {
		// The label defaults to empty, so a null or blank arg adds nothing to the result, not even
		// the newline.
		String argString = "";
		// The trimmed text is compared with the empty string, so a whitespace-only label such as "
		// " counts as blank and is dropped.
		if (arg != null && !arg.trim().equals("")) {
			// The label is trimmed, and a newline separates it from the bundle text that follows.
			argString = arg.trim() + "\n";
		}

		// getBundle and getString can both throw, for example MissingResourceException when the
		// bundle or the key cannot be found. Every such failure lands in the catch below.
		try {
			// getBundle resolves the base name against the default locale, so the language of the
			// message follows that locale.
			ResourceBundle r = ResourceBundle.getBundle(baseName);
			// With no label, the result is the bundle text alone.
			return argString + r.getString(key);
		} catch (Exception e) {
			// On any lookup failure only the label part is returned. A missing bundle together
			// with a null arg therefore yields an empty string instead of an exception.
			return argString;
		}
	}

	/**
	 * This is the base name that every shown call hands to loadString, which passes it on to
	 * ResourceBundle.getBundle.
	 */
	public static final String BundleName = "networkanalyst_resources";
	/**
	 * Each key below is passed as the key argument of loadString. The bundle is searched for the
	 * string value, not the Java field name, so renaming a field changes nothing at run time, but
	 * changing a value needs a matching bundle entry.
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

	/**
	 * LocationAnalystParameter.dispose reports with HandleUndisposableObject, and its accessors
	 * report with HandleObjectHasBeenDisposed.
	 */
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

	/**
	 * In this group a field name and its value may differ in spelling, so search by the value when
	 * tracing a message back to the bundle.
	 */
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
	/**
	 * setExpectedSupplyCenterCount reports a negative count with this key, so one key can serve
	 * more than one parameter.
	 */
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

	public static final String SupplyCentersIndexOutOfBounds = "SupplyCenters_IndexOutOfBounds";
	/**
	 * The field name says SupplyCenter while its value begins with SupplyCenters_. The bundle
	 * entry must match the value.
	 */
	public static final String SupplyCenterMaxWeightShouldNotBeNegative = "SupplyCenters_MaxWeightShouldNotBeNegative";
	/**
	 * Unlike the line above, this value keeps the singular SupplyCenter_ prefix.
	 */
	public static final String SupplyCenterResourceValueShouldNotBeNegative = "SupplyCenter_ResourceValueShouldNotBeNegative";

	public static final String FacilityAnalystDatasetTypeMustBeNetwork = "FacilityAnalyst_DatasetTypeMustBeNetwork";
	public static final String FacilityAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
	public static final String FacilityAnalystSettingToleranceShouldGreaterThanZero = "FacilityAnalystSetting_ToleranceShouldGreaterThanZero";
	public static final String FacilityAnalystNetworkDatasetHasNotBeenSet = "FacilityAnalyst_NetworkDatasetHasNotBeenSet";
	public static final String FacilityAnalystSpecifiedWeightNameNotExist = "FacilityAnalyst_SpecifiedWeightNameNotExist";
	public static final String FacilityAnalystLoadModelNeeded = "FacilityAnalyst_LoadModelNeeded";
	public static final String FacilityAnalystSettingFieldIsNotInNetworkDataset = "FacilityAnalystSetting_FieldIsNotInNetworkDataset";

	public static final String NetworkBuilderToleranceShouldGreaterThanZero = "NetworkBuilder_ToleranceShouldGreaterThanZero";

	public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanZero";
	public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount";
	public static final String TransportationAnalystLocationAnalystWeightNameNotExist = "TransportationAnalyst_LocationAnalystWeightNameNotExist";
	public static final String TransportationAnalystLocationAnalystTurnWeightFieldNotExist = "TransportationAnalyst_LocationAnalystTurnWeightFieldNotExist";
	/**
	 * Here Demnad appears in the value itself, so the bundle entry must carry that exact spelling.
	 */
	public static final String TransportationAnalystLocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemnadFieldNotExist";

	public static final String TransportationAnalystAllocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero";
	public static final String TransportationAnalystAllocationAnalystWeightNameNotExist = "TransportationAnalyst_AllocationAnalystWeightNameNotExist";
	/**
	 * These three field names read Analys and Demnad, but their values read Analyst and Demand.
	 * Code refers to the field names and the bundle to the values.
	 */
	public static final String TransportationAnalysAllocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_AllocationAnalystNodeDemandFieldNotExist";
	public static final String TransportationAnalysAllocationAnalystEdgeDemnadFieldNotExist = "TransportationAnalyst_AllocationAnalystEdgeDemandFieldNotExist";
	public static final String TransportationAnalysAllocationAnalystNodeAndEdgeDemnadFieldNotExist = "TransportationAnalyst_AllocationAnalystNodeAndEdgeDemandFieldNotExist";

	public static final String DatasourceDatasetNameIsInvalid = "Datasource_DatasetNameIsInvalid";

	public static final String TransportationAnalystFindLinesDatasetTypeMustBePoint = "TransportationAnalyst_FindLinesDatasetTypeMustBePoint";
	public static final String TransportationAnalystFindStopsDatasetTypeMustBeLine = "TransportationAnalyst_FindStopsDatasetTypeMustBeLine";

	public static final String TransportationAnalystSettingFieldIsNotInNetworkDataset = "TransportationAnalystSetting_FieldIsNotInNetworkDataset";
	public static final String TransportationAnalystSettingFieldIsNotInTurnDataset = "TransportationAnalystSetting_FieldIsNotInTurnDataset";

	public static final String TrafficTransferAnalystSettingSnapToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_SnapToleranceShouldNotBeNegative";
	public static final String TrafficTransferAnalystSettingMergeToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_MergeToleranceShouldNotBeNegative";
	public static final String TrafficTransferAnalystSettingWalkingToleranceShouldNotBeNegative = "TrafficTransferAnalystSetting_WalkingToleranceShouldNotBeNegative";

	public static final String TransferGuideItemWithoutStartStopInfoWhenWalking = "TransferGuideItem_WithoutStartStopInfoWhenWalking";
	public static final String TransferGuideItemWithoutEndStopInfoWhenWalking = "TransferGuideItem_WithoutEndStopInfoWhenWalking";
	/**
	 * This field and the next one name Start, but their values do not: this one is
	 * TransferGuideItem_WithoutLineInfoWhenWalking. Keep field and value apart when searching.
	 */
	public static final String TransferGuideItemWithoutStartLineInfoWhenWalking = "TransferGuideItem_WithoutLineInfoWhenWalking";
	public static final String TransferGuideItemWithoutStartStartIndexWhenWalking = "TransferGuideItem_WithoutStartIndexInfoWhenWalking";
	public static final String TransferGuideItemWithoutEndIndexWhenWalking = "TransferGuideItem_WithoutEndIndexWhenWalking";
	public static final String TransferGuideItemWithoutPassStopCountWhenWalking = "TransferGuideItem_WithoutPassStopCountWhenWalking";

	public static final String NetworkBuilderBuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull";
	public static final String NetworkBuilderBuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull";

	/**
	 * The value repeats Name, as DatasetNameNameLengthMoreThanThirty, and that doubled form is the
	 * lookup key.
	 */
	public static final String NetworkBuilderDatasetNameLengthMoreThanThirty = "NetworkBuilder_DatasetNameNameLengthMoreThanThirty";

	/**
	 * The value ends in Networ, and a bundle entry must use the value exactly as written for the
	 * lookup to succeed.
	 */
	public static final String NetworkBuilderCreateTurnTableDatasetTypeMustBeNetwork = "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor";
	public static final String TransportationAnalystLocationAnalystExceptCentersShouldNotBeNegative = "TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative";

	
		/**
		 * From here on the values carry no area prefix.
		 */
		public static final String FieldTypeUnSupport = "FieldType_UnSupport";
		
		/**
		 * Field name and value are identical here.
		 */
		public static final String ProjectionNotSame = "ProjectionNotSame";

	public static final String DatasetFieldNameIsInvalid = "DatasetFieldNameIsInvalid";
	
	public static final String NotSupport3DNetworkDataset = "NotSupport3DNetworkDataset";

	public static final String WeightFieldInvalid = "WeightFieldInvalid";

	/**
	 * Field and value differ here: code writes FileTypeError, while the bundle key is
	 * FileTypeNotMatch.
	 */
	public static final String FileTypeError = "FileTypeNotMatch";

	public final static String FileError = "FileError";

	
	/**
	 * In this block each value equals its field name, so either one can be used to search the
	 * bundle.
	 */
	public static final String VehicleLoadWeightGreaterThanZero		= "VehicleLoadWeightGreaterThanZero";
	public static final String TheClippingDistanceMustBeGreaterThanZero= "TheClippingDistanceMustBeGreaterThanZero";
	public static final String DemandGreaterThanZero = "DemandGreaterThanZero";
	public static final String TheTypeShouldBeSame				= "TheTypeShouldBeSame";
	public static final String CostShouldGreaterThanZero		= "CostShouldGreaterThanZero";
	public static final String UseErrorLoadInterface			= "UseErrorLoadInterface";
	public static final String BoundsInvalid					= "BoundsInvalid";
	public static final String EndTimeMustLargerThanStartTime	= "EndTimeMustLargerThanStartTime";
	public static final String ServerTimeIllegal				= "ServerTimeIllegal";
	public static final String VehicleLoadWeightSizeNotSame	= "VehicleLoadWeightSizeNotSame";
	public static final String DemandSizeAndLoadWeightCountNotSame		= "DemandSizeAndLoadWeightCountNotSame";
	public static final String DatasetTypeMustBeNetwork		= "DatasetTypeMustBeNetwork";
	public static final String DatasetTypeMustBePoint			= "DatasetTypeMustBePoint";
	public static final String MustBeEqualOrGreaterThanZero	= "MustBeEqualOrGreaterThanZero";
	public static final String MustBeGreaterThanZero			= "MustBeGreaterThanZero";
	public static final String DatasetTypeMustBeTabular		= "DatasetTypeMustBeTabular";
	public static final String FieldNotInDatasetVector			= "FieldNotInDatasetVector";
	public static final String FilePathNotExist				= "FilePathNotExist";
	public static final String SSCPathAnalystSettingInitialized= "SSCPathAnalystSettingInitialized";
	public static final String PathAnalystSettingLoadFailed	= "PathAnalystSettingLoadFailed";
	public static final String DatasetTypeMustBeRegion			= "DatasetTypeMustBeRegion";
	public static final String AngleMusBeGreater0AndLesser180	= "AngleMusBeGreater0AndLesser180";
	public static final String PointsCountMustBeGreaterThanTwo = "PointsCountMustBeGreaterThanTwo";
	public static final String PointsCountMustBeGreaterThanOne = "PointsCountMustBeGreaterThanOne";
}
