/*
 * Holds the resource bundle name and the keys of the localized messages used by the traffic
 * analysis classes. loadString turns one key into text. The caller picks a key constant here and
 * passes it with BundleName. The constant's string value, not its Java name, is what the bundle is
 * searched for. Any lookup failure yields only the caller's prefix text, never an exception.
 */
package com.torrerio.analyst.trafficanalyst;

import java.util.ResourceBundle;

/**
 * Only static members; the private constructor blocks instances.
 */
class InternalResource {
    private InternalResource() {
    }

    /**
     * Base name passed to ResourceBundle.getBundle. Standard ResourceBundle rules choose the
     * locale-specific variant for the default locale, using the caller's class loader.
     */
    public static final String BundleName = "trafficanalyst_resources";

    /**
     * Global keys shared by many checks: bad index, bad enum value, invalid path, disposed
     * argument or owner, wrong argument type, null argument and bad insert position. A key absent
     * from the bundle does not fail loudly. loadString returns just the prefix.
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
     * Keys for errors about objects that wrap native handles: creation refused, the object already
     * disposed, or the disposable flag not being settable.
     */
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

    //trafficanalyst
    public static final String TransportationAnalystNetworkDatasetHasNotBeenSet = "TransportationAnalyst_NetworkDatasetHasNotBeenSet";
    /**
     * Keys for network building: the target dataset name is not available, or the input dataset is
     * not of the needed geometry type.
     */
    public static final String NetworkBuilderDatasetNameIsNotAvailabe = "NetworkBuilder_DatasetNameIsNotAvailabe";
    public static final String NetworkBuilderDatasetTypeMustBeLine = "NetworkBuilder_DatasetTypeMustBeLine";
    public static final String TransferAnalystDatasetTypeMustBeLine = "TransferAnalyst_DatasetTypeMustBeLine";
    public static final String NetworkBuilderDatasetTypeMustBePoint = "NetworkBuilder_DatasetTypeMustBePoint";
    public static final String TransferAnalystDatasetTypeMustBePoint = "TransferAnalyst_DatasetTypeMustBePoint";
    public static final String TransportationAnalystDatasetTypeMustBeNetwork = "TransportationAnalyst_DatasetTypeMustBeNetwork";
    public static final String TransportationAnalystDatasetTypeMustBeTabular = "TransportationAnalyst_DatasetTypeMustBeTabular";
    public static final String TransferAnalystDatasetTypeMustBeTabular = "TransferAnalyst_DatasetTypeMustBeTabular";
    /**
     * Key for a setting tolerance that must be strictly greater than zero. A value of zero is out
     * of range for this key.
     */
    public static final String TransportationAnalystSettingToleranceShouldGreaterThanZero = "TransportationAnalystSetting_ToleranceShouldGreaterThanZero";
    public static final String TransferAnalystLineDatasetHasNotBeenSet = "TransferAnalyst_LineDatasetHasNotBeenSet";
    public static final String TransferAnalystStopDatasetHasNotBeenSet = "TransferAnalyst_StopDatasetHasNotBeenSet";
    public static final String TransferAnalystModelDatasetHasNotBeenSet = "TransferAnalyst_ModelDatasetHasNotBeenSet";
    public static final String TransferAnalystParameterMaxTransferGuideCountShouldGreaterThanZero = "TransferAnalystParameter_MaxTransferGuideCountShouldGreaterThanZero";
    /**
     * Key for a maximum weight that may be zero but not negative.
     */
    public static final String TransportationAnalystMaxWeightMustEqualsOrGreaterThanZero = "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero";
    /**
     * These four are Global keys listed among the traffic analysis ones. They cover empty or null
     * strings, a name that is missing or already taken, and an empty array.
     */
    public static final String GlobalStringIsEmpty = "Global_StringIsEmpty";
    public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
    public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";
    public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";
    public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";
    public static final String TransportationAnalystWeightShouldGreaterThanZero = "TransportationAnalyst_WeightShouldGreaterThanZero";
    /**
     * Key for an ID that must be greater than zero.
     */
    public static final String GlobalIDShouldGreaterThanZero = "Global_IDShouldGreaterThanZero";
    public static final String TransportationAnalystNodeCountOrPointCountShouldGreaterThanZero = "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero";
    public static final String TransportationAnalystSpecifiedWeightNameNotExist = "TransportationAnalyst_SpecifiedWeightNameNotExist";
    public static final String TransportationAnalystWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalyst_WeightFieldInfoCountShouldGreaterThanZero";
    public static final String TransferAnalystSettingWeightFieldCountShouldGreaterThanZero = "TransferAnalystSetting_WeightFieldCountShouldGreaterThanZero";
    public static final String TransferAnalystSpecifiedWeightFieldNotExist = "TransferAnalyst_SpecifiedWeightFieldNotExist";
    public static final String TransportationAnalystFacilityCountShouldGreaterThanZero = "TransportationAnalyst_FacilityCountShouldGreaterThanZero";
    /**
     * Keys for stop merge and snap tolerances. Both must be above zero, and the merge tolerance
     * must exceed the snap tolerance. For example, snap 5 with merge 3 matches the third key.
     */
    public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanZero = "NetworkBuilder_StopMergeToleranceShouldGreaterThanZero";
    public static final String NetworkBuilderStopSnapToleranceShouldGreaterThanZero = "NetworkBuilder_StopSnapToleranceShouldGreaterThanZero";
    public static final String NetworkBuilderStopMergeToleranceShouldGreaterThanSnapTolerance = "NetworkBuilder_StopMergeToleranceShouldGreaterThanSnapTolerance";
    /**
     * Keys for running an analysis before its model has been loaded.
     */
    public static final String TransportationAnalystLoadModelNeeded = "TransportationAnalyst_LoadModelNeeded";
    public static final String TransferAnalystLoadModelNeeded = "TransferAnalyst_LoadModelNeeded";
    /**
     * Key for transfer start and end points that lie too close together; the next key covers a
     * start or end ID that does not exist.
     */
    public static final String TransferAnalystStartEndPointTooClose = "TransferAnalyst_StartEndPointTooClose";
    public static final String TransferAnalystStartOrEndIDNotExist = "TransferAnalyst_StartOrEndIDNotExist";
    public static final String TransportationAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "TransportationAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
    /**
     * Key for a service area search whose weight count differs from its center point count. For
     * example, three centers need three weights.
     */
    public static final String TransportationAnalystFindServiceAreaWeightCountShouldEqualsCenterPointCount = "TransportationAnalyst_FindServiceAreaWeightCountShouldEqualsCenterPointCount";
    public static final String TransportationAnalystTurnWeightFieldsShouldBeSet = "TransportationAnalyst_TurnWeightFieldsShouldBeSet";
    /**
     * These keys begin with SupplyCenters or SupplyCenter. A supply center's max weight and
     * resource value must not be negative.
     */
    public static final String SupplyCentersIndexOutOfBounds = "SupplyCenters_IndexOutOfBounds";
    public static final String SupplyCenterMaxWeightShouldNotBeNegative = "SupplyCenters_MaxWeightShouldNotBeNegative";
    public static final String SupplyCenterResourceValueShouldNotBeNegative = "SupplyCenter_ResourceValueShouldNotBeNegative";
    /**
     * Keys for facility analysis, which mirror the transportation analysis checks: network dataset
     * type, weight field count, tolerance, network not set, weight name and model loading.
     */
    public static final String FacilityAnalystDatasetTypeMustBeNetwork = "FacilityAnalyst_DatasetTypeMustBeNetwork";
    public static final String FacilityAnalystSettingWeightFieldInfoCountShouldGreaterThanZero = "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero";
    public static final String FacilityAnalystSettingToleranceShouldGreaterThanZero = "FacilityAnalystSetting_ToleranceShouldGreaterThanZero";
    public static final String FacilityAnalystNetworkDatasetHasNotBeenSet = "FacilityAnalyst_NetworkDatasetHasNotBeenSet";
    public static final String FacilityAnalystSpecifiedWeightNameNotExist = "FacilityAnalyst_SpecifiedWeightNameNotExist";
    public static final String FacilityAnalystLoadModelNeeded = "FacilityAnalyst_LoadModelNeeded";
    public static final String FacilityAnalystSettingFieldIsNotInNetworkDataset = "FacilityAnalystSetting_FieldIsNotInNetworkDataset";
    public static final String NetworkBuilderToleranceShouldGreaterThanZero = "NetworkBuilder_ToleranceShouldGreaterThanZero";
    /**
     * Keys for location analysis: the supply center count must exceed zero and the expected center
     * count, and the named weight, turn weight field and node demand field must exist.
     */
    public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanZero";
    public static final String TransportationAnalystLocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount = "TransportationAnalyst_LocationAnalystSupplyCentersCountShouldGreaterThanExpectedCount";
    public static final String TransportationAnalystLocationAnalystWeightNameNotExist = "TransportationAnalyst_LocationAnalystWeightNameNotExist";
    public static final String TransportationAnalystLocationAnalystTurnWeightFieldNotExist = "TransportationAnalyst_LocationAnalystTurnWeightFieldNotExist";
    public static final String TransportationAnalystLocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemnadFieldNotExist";
    public static final String TransportationAnalystAllocationAnalystSupplyCentersCountShouldGreaterThanZero = "TransportationAnalyst_AllocationAnalystSupplyCentersCountShouldGreaterThanZero";
    /**
     * This constant and the next hold the same strings as the location analysis constants two and
     * three lines up. Both pairs therefore load the same bundle text. Changing one value alone
     * separates them.
     */
    public static final String TransportationAnalystAllocationAnalystWeightNameNotExist = "TransportationAnalyst_LocationAnalystWeightNameNotExist";
    public static final String TransportationAnalystAllocationAnalystTurnWeightFieldNotExist = "TransportationAnalyst_LocationAnalystTurnWeightFieldNotExist";
    /**
     * These three keys differ from one another and from the location analysis ones. They cover
     * missing node demand, edge demand, or both.
     */
    public static final String TransportationAnalysAllocationAnalystNodeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeDemandFieldNotExist";
    public static final String TransportationAnalysAllocationAnalystEdgeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystEdgeDemandFieldNotExist";
    public static final String TransportationAnalysAllocationAnalystNodeAndEdgeDemnadFieldNotExist = "TransportationAnalyst_LocationAnalystNodeAndEdgeDemandFieldNotExist";
    public static final String DatasourceDatasetNameIsInvalid = "Datasource_DatasetNameIsInvalid";
    /**
     * Keys for find lines and find stops, which need point and line datasets respectively. The
     * next two keys cover fields that are missing from the network or turn dataset.
     */
    public static final String TransportationAnalystFindLinesDatasetTypeMustBePoint = "TransportationAnalyst_FindLinesDatasetTypeMustBePoint";
    public static final String TransportationAnalystFindStopsDatasetTypeMustBeLine = "TransportationAnalyst_FindStopsDatasetTypeMustBeLine";
    public static final String TransportationAnalystSettingFieldIsNotInNetworkDataset = "TransportationAnalystSetting_FieldIsNotInNetworkDataset";
    public static final String TransportationAnalystSettingFieldIsNotInTurnDataset = "TransportationAnalystSetting_FieldIsNotInTurnDataset";
    /**
     * Transfer snap, merge and walking tolerances may be zero but not negative.
     */
    public static final String TransferAnalystSettingSnapToleranceShouldNotBeNegative = "TransferAnalystSetting_SnapToleranceShouldNotBeNegative";
    public static final String TransferAnalystSettingMergeToleranceShouldNotBeNegative = "TransferAnalystSetting_MergeToleranceShouldNotBeNegative";
    public static final String TransferAnalystSettingWalkingToleranceShouldNotBeNegative = "TransferAnalystSetting_WalkingToleranceShouldNotBeNegative";
    /**
     * Keys for a walking transfer guide item that lacks start stop, end stop, line, start index,
     * end index or passed-stop count data.
     */
    public static final String TransferGuideItemWithoutStartStopInfoWhenWalking = "TransferGuideItem_WithoutStartStopInfoWhenWalking";
    public static final String TransferGuideItemWithoutEndStopInfoWhenWalking = "TransferGuideItem_WithoutEndStopInfoWhenWalking";
    public static final String TransferGuideItemWithoutStartLineInfoWhenWalking = "TransferGuideItem_WithoutLineInfoWhenWalking";
    public static final String TransferGuideItemWithoutStartStartIndexWhenWalking = "TransferGuideItem_WithoutStartIndexInfoWhenWalking";
    public static final String TransferGuideItemWithoutEndIndexWhenWalking = "TransferGuideItem_WithoutEndIndexWhenWalking";
    public static final String TransferGuideItemWithoutPassStopCountWhenWalking = "TransferGuideItem_WithoutPassStopCountWhenWalking";
    /**
     * Keys for building facility network directions or hierarchies when both the source ID array
     * and the sink ID array are null.
     */
    public static final String NetworkBuilderBuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull";
    public static final String NetworkBuilderBuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull = "NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull";
    /**
     * Key for a dataset name longer than thirty characters; the next key is for building a turn
     * table from a non-network dataset.
     */
    public static final String NetworkBuilderDatasetNameLengthMoreThanThirty = "NetworkBuilder_DatasetNameNameLengthMoreThanThirty";
    public static final String NetworkBuilderCreateTurnTableDatasetTypeMustBeNetwork = "NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor";

    /**
     * Key for an expected center count below zero, followed by keys for unsupported field types
     * and unit types.
     */
    public static final String TransportationAnalystLocationAnalystExceptCentersShouldNotBeNegative = "TransportationAnalyst_LocationAnalystExceptCentersShouldNotBeNegative";
    public static final String FieldTypeUnSupport = "FieldType_UnSupport";
    public static final String UnitTypeUnSupport = "UnitType_UnSupport";

    /**
     * Returns the bundle text for resourceKey, with the caller's message placed in front when
     * there is one. For example, errorMessage "  open failed " becomes the prefix "open failed"
     * followed by a newline, and the bundle text follows it. A null or blank errorMessage adds no
     * prefix. The null check comes before trim so that a null message does not throw.
     */
    static String loadString(String errorMessage, String resourceKey, String bundleName) {
        String prefix = "";
        if (errorMessage != null && !errorMessage.trim().equals("")) {
            prefix = errorMessage.trim() + "\n";
        }

        try {
            // The bundle is fetched on every call; ResourceBundle keeps its own cache. A missing
            // bundle throws MissingResourceException, and so does a missing key. A null key throws
            // NullPointerException.
            ResourceBundle tempResourceBundle = ResourceBundle.getBundle(bundleName);
            return prefix + tempResourceBundle.getString(resourceKey);
        } catch (Exception tempException) {
            // Every failure is caught here, so callers always get a string. When the lookup fails
            // and no message was given, that string holds nothing.
            return prefix;
        }
    }
}
