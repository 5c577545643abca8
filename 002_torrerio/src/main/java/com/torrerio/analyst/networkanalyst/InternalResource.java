/*
 * Turns message keys into display text for the network analysis classes. The string constants are
 * lookup keys, and callers hand one of them to loadString together with a resource bundle name.
 * loadString puts an optional trimmed context line in front of the text that the bundle holds for
 * that key. It returns that combined string, or only the prefix if the lookup fails. The class
 * keeps no state between calls, and it cannot be instantiated, so each lookup is a single static
 * call.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ResourceBundle;

class InternalResource {
	/**
	 * Base name of the bundle that callers can pass to loadString. ResourceBundle.getBundle
	 * resolves it with the default locale, so the text comes from files such as
	 * networkanalyst_resources.properties or a localized variant like
	 * networkanalyst_resources_fr.properties on the classpath.
	 */
	public static final String BundleName = "networkanalyst_resources";
	/**
	 * Every key below is matched against the bundle by its string value, not by its field name.
	 * Renaming a field changes no lookup, but editing a value needs a matching edit in the bundle.
	 * The prefix before the underscore groups keys by area, with Global_ for checks shared by all
	 * classes and Handle_ for handle lifecycle checks.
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
	/**
	 * From here the prefixes name the component whose checks use the key: TransportationAnalyst,
	 * NetworkBuilder, TrafficTransferAnalyst, and the Setting and Parameter variants of these.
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
	/**
	 * These two SupplyCenter fields both hold keys that start with SupplyCenters_, while the field
	 * on the next line holds a SupplyCenter_ key. Because lookup goes by the exact value, each
	 * must appear in the bundle exactly as written here.
	 */
	public static final String SupplyCentersIndexOutOfBounds = "SupplyCenters_IndexOutOfBounds";
	public static final String SupplyCenterMaxWeightShouldNotBeNegative = "SupplyCenters_MaxWeightShouldNotBeNegative";
	public static final String SupplyCenterResourceValueShouldNotBeNegative = "SupplyCenter_ResourceValueShouldNotBeNegative";
	/**
	 * Keys for the facility analysis component, which parallel the TransportationAnalyst ones
	 * (dataset type, weight field count, tolerance, model loading).
	 */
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
	public static final String TransportationAnalystLocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemnadFieldNotExist";
	public static final String TransportationAnalystAllocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero";
	public static final String TransportationAnalystAllocationAnalystWeightNameNotExist = "TransportationAnalyst_AllocationAnalystWeightNameNotExist";
	/**
	 * These three field names begin with TransportationAnalys and spell Demnad, but their values
	 * use the TransportationAnalyst_ prefix and spell Demand. The values are what the bundle must
	 * contain.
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
	/**
	 * Keys for the walking case of a transfer guide item. In two of them the field name differs
	 * from the key text (for example WithoutStartLineInfo versus WithoutLineInfo), so copy the
	 * value, not the field name, when adding a bundle entry.
	 */
	public static final String TransferGuideItemWithoutStartStopInfoWhenWalking = "TransferGuideItem_WithoutStartStopInfoWhenWalking";
	public static final String TransferGuideItemWithoutEndStopInfoWhenWalking = "TransferGuideItem_WithoutEndStopInfoWhenWalking";
	public static final String TransferGuideItemWithoutStartLineInfoWhenWalking = "TransferGuideItem_WithoutLineInfoWhenWalking";
	public static final String TransferGuideItemWithoutStartStartIndexWhenWalking = "TransferGuideItem_WithoutStartIndexInfoWhenWalking";
	public static final String TransferGuideItemWithoutEndIndexWhenWalking = "TransferGuideItem_WithoutEndIndexWhenWalking";
	public static final String TransferGuideItemWithoutPassStopCountWhenWalking = "TransferGuideItem_WithoutPassStopCountWhenWalking";
	public static final String NetworkBuilderBuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull";
	public static final String NetworkBuilderBuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull";
	/**
	 * The value here reads DatasetNameNameLength and the next value ends in Networ. Bundle entries
	 * must match these strings character for character.
	 */
	public static final String NetworkBuilderDatasetNameLengthMoreThanThirty = "NetworkBuilder_DatasetNameNameLengthMoreThanThirty";
	public static final String NetworkBuilderCreateTurnTableDatasetTypeMustBeNetwork = "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor";
	public static final String TransportationAnalystLocationAnalystExceptCentersShouldNotBeNegative = "TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative";
	/**
	 * From here the keys carry no component prefix, and the value is usually the field name
	 * itself.
	 */
	public static final String FieldTypeUnSupport="FieldType_UnSupport";
	public static final String ProjectionNotSame="ProjectionNotSame";
	public static final String DatasetFieldNameIsInvalid="DatasetFieldNameIsInvalid";
	
	public static final String NotSupport3DNetworkDataset="NotSupport3DNetworkDataset";	
	public static final String WeightFieldInvalid="WeightFieldInvalid";
	/**
	 * The value FileTypeNotMatch differs from the field name FileTypeError.
	 */
	public static final String FileTypeError="FileTypeNotMatch";
	public static final String FileError="FileError";
	public static final String VehicleLoadWeightGreaterThanZero="VehicleLoadWeightGreaterThanZero";
	public static final String DemandGreaterThanZero="DemandGreaterThanZero";
	public static final String TheTypeShouldBeSame="TheTypeShouldBeSame";
	public static final String CostShouldGreaterThanZero="CostShouldGreaterThanZero";
	public static final String UseErrorLoadInterface="UseErrorLoadInterface";
	public static final String BoundsInvalid="BoundsInvalid";
	public static final String EndTimeMustLargerThanStartTime="EndTimeMustLargerThanStartTime";
	public static final String ServerTimeIllegal="ServerTimeIllegal";
	public static final String VehicleLoadWeightSizeNotSame="VehicleLoadWeightSizeNotSame";
	public static final String DemandSizeAndLoadWeightCountNotSame="DemandSizeAndLoadWeightCountNotSame";

	/**
	 * Private, so no instances exist; every member is static.
	 */
	private InternalResource() {
	}

	/**
	 * Builds a message from an optional context string and the bundle text for key. For example,
	 * arg "  roads " with a key whose text is T gives "roads\nT". A null or blank arg gives just
	 * T. If the bundle or the key cannot be found, the result is "roads\n" or the empty string, so
	 * callers get no exception.
	 */
	static String loadString(String arg, String key, String bundleName) {
		// Starts empty, so that both the prefix and the bundle text can be appended to it whether
		// or not either is present.
		String s = "";
		// A null check comes first, so trim is never called on null. An arg made only of
		// whitespace counts as absent and adds no empty line.
		if (arg != null && !arg.trim().equals("")) {
			// The newline puts the caller's context on its own line above the message text.
			s = arg.trim() + "\n";
		}
		try {
			// getBundle throws MissingResourceException when no bundle with this base name exists
			// for the default locale. The catch below turns that into a silent fall-through.
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
			// getString throws if the key is absent, and throws NullPointerException for a null
			// key. Both are caught, so s keeps only what was added before this line.
			s+= bundle.getString(key);
		} catch (Exception e) {
			// a missing bundle or key leaves only the argument prefix
		}
		// The result is never null: at worst it is the empty string.
		return s;
	}
}
