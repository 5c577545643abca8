/*
 * Holds the string keys for localized error messages and builds message text from them. Each
 * public constant is a key, and loadString looks one key up in a named ResourceBundle, putting an
 * optional trimmed prefix line in front of it. The class has no state beyond these constants and
 * cannot be instantiated, so it is used only through static access from inside the package. Any
 * exception thrown during lookup is caught in loadString, which then returns only the prefix part,
 * so a caller always gets a non-null string.
 */
package com.torrerio.mapping;

import java.util.ResourceBundle;

/**
 * Package-private, so the keys and loadString are visible only to classes in com.torrerio.mapping.
 * The constants are compile-time String constants, and Java inlines them into the classes that use
 * them, so changing a value means recompiling those classes as well.
 */
class InternalResource {

	/**
	 * A base name in the form ResourceBundle.getBundle accepts. It has no package dots, so the
	 * bundle files resolve at the class-path root, with locale suffixes tried in the usual
	 * getBundle order for the default locale.
	 */
	public static final String BundleName = "mapping_resources";
    /**
	 * 公共的异常。
	 */
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
    /**
     * The value of each constant, not its field name, is what loadString receives as name.
     * ResourceBundle matches keys exactly and case-sensitively, so the bundle must hold this
     * precise text, or lookup throws and only the prefix comes back.
     */
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
    
    public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
    public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
 
    /**
     * 本地对象的Handle异常。
     */
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

    
    /**
     * Map的异常。
     */
    public static final String MapNameIsEmpty = "Map_NameIsEmpty";
    /**
     * The key text starts differently from both the field name and MapNameIsEmpty's key. Search
     * the bundle by the quoted value, and change the value and the bundle entry together.
     */
    public static final String MapsNameIsNotInMaps = "Mapps_NameIsNotInMaps";
    public static final String MapsNewNameIsEmpty = "Mapps_NewNameIsEmpty";
    public static final String MapWorkspaceIsEmpty = "Map_WorkspaceIsEmpty";
    public static final String MapDontDisposeOldWorkspace = "Map_DontDisposeOldWorkspace";
    public static final String MapCloseMapBeforeDisposeWksp = "Map_CloseMapBeforeDisposeWksp";
    public static final String MapSetTheWorkspaceFirst = "Map_SetTheWorkspaceFirst";
    public static final String MapDontDisposeWkspBeforeMap = "Map_DontDisposeWkspBeforeMap";
    /**
     * This key is written as one word without the Map_ form its neighbours use, so a bundle entry
     * must copy it exactly as it stands here.
     */
    public static final String MapSacleShouldBePositive = "MapSacleShouldBePositive";
    public static final String MapImageWidthShouldBePositive = "Map_ImageWidthShouldBePositive";
    public static final String MapImageHeightShouldBePositive = "Map_ImageHeightShouldBePositive";
    public static final String MapClientWidthShouldBePositive = "Map_ClientWidthShouldBePositive";
    public static final String MapClientHeightShouldBePositive = "Map_ClientHeightShouldBePositive";
    public static final String MapZoomRatioShouldBePositive = "Map_ZoomRatioShouldBePositive";
    public static final String MapWorkspaceHasNoDatasource = "Map_WorkspaceHasNoDatasource";
    public static final String MapViewBoundsWidthShouldBePositive = "Map_ViewBoundsWidthShouldBePositive";
    public static final String MapViewBoundsHeightShouldBePositive = "Map_ViewBoundsHeightShouldBePositive";
    public static final String MapMaxVisibleTextSizeError = "Map_MaxVisibleTextSizeError";
    public static final String MapMinVisibleTextSizeError = "Map_MinVisibleTextSizeError";
    
    /**
     * Layers和Layer的异常。
     */
    public static final String LayersInvalidCount = "Layers_TheCountIsInvalid";
    public static final String LayersInvalidTheme = "Layers_InvalidTheme";
    /**
     * This key starts with a lower-case letter. Lookup is case-sensitive, so an entry spelled with
     * a capital first letter would not match it.
     */
    public static final String LayersNotContainsTheName = "layers_NotContainsTheName";
    public static final String LayerTheIDIsNotInInvisibleGeoID = "layer_TheIDIsNotInInvisibleGeoID";
    public static final String LayerInvalidTolerance = "Layer_InvalidTolerance";
    public static final String LayerTheDatasetShouldBeIdentical = "Layer_TheDatasetShouldBeIdentical";
    public static final String LayerTheDatasetOfSelectionShouldNotBeNull = "Layer_TheDatasetOfSelectionShouldNotBeNull";
    public static final String LayerTheDatasetOfSelectionHasBeenDisposed = "Layer_TheDatasetOfSelectionHasBeenDisposed";
    public static final String LayerUnsupportedOperationOfSetAdditionalSetting = "Layer_UnsupportedOperationOfSetAdditionalSetting";
    /**
     * The field name is a shortened form of a much longer key. A text search for the field name
     * will not find the bundle entry, but a search for the quoted string will.
     */
    public static final String LayerInvalidOfLayerSetting = "Layer_TheArgumentOfLayerSettingIsInvalidLayerSettingType";

    /**
     * Selection的异常。
     */
    public static final String SelectionTheGeometryIDIsNotInSelection = "Selection_TheGeometryIDIsNotInSelection";
    public static final String SelectionDatasetOfOwnerLayerHasBeenDisposed = "Selection_DatasetOfOwnerLayerHasBeenDisposed";
    public static final String SelectionTheDatasetVectorNotHasBeenSetted = "Selection_TheDatasetVectorNotHasBeenSetted";
    public static final String SelectionTheOperationOfSetDatasetIsUnsupported = "Selection_TheOperationOfSetDatasteIsUnsupported";
    public static final String SelectionTheDatasetShouldBeIdentical = "Selection_TheDatasetShouldBeIdentical";
    public static final String SelectionTheArgumentOfCountIsInvalid = "Selection_TheArgumentOfCountIsInvalid";
    
    /**
     * TrackingLayer的异常
     */
    public static final String TrackingLayerInvalidTolerance = "TrackingLayer_InvalidTolerance";

	/**
      *ThemeLabel的一些参数异常
     */
    public static final String ThemeLabelInvalidSplitValue = "ThemeLabel_InvalidSplitValue";
    public static final String ThemeLabelInvalidCount = "ThemeLabel_TheCountIsInvalid";
    public static final String ThemeLabelInvalidEndOfItem = "ThemeLabel_InvalidEndOfItem";
    /**
     * The key's wording differs from the field name, so copy the string verbatim when adding
     * translations. A near match counts as a missing key.
     */
    public static final String ThemeLabelInvalidStartOfItem = "ThemeLabel_InavlidStartOfItem";
    public static final String ThemeLabelArgumentOfLengthShouldBePositive = "ThemeLabel_TheArgumentOfMaxLabelLengthShouldBePositive";
    public static final String ThemeLabelArgumentOfLineShouldBePositive = "ThemeLabel_TheArgumentOfMaxLabelLineShouldBePositive";
    public static final String ThemeLabelInvalidStartOrEnd = "ThemeLabel_TheEndShouldBeBiggerTheStart";
    /**
     * Key length makes no difference to lookup, which compares the whole string. Long descriptive
     * keys like this one work the same as short ones.
     */
    public static final String ThemeLabelInvalidRangeParameter = "ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
    public static final String ThemeLabelParameterShouldBePositive = "ThemeLabel_TheArgumentOfRangeParameterShouldBePositive";
    public static final String ThemeLabelLabelRepeatIntervalShouldBePoistive = "ThemeLabel_TheArgumentOfLabelRepeatIntervalShouldBePositive";
 
    /**
      *ThemeLabelItem的一些参数异常
     */
    public static final String ThemeLabelItemInvalidStartValue = "ThemeLabelItem_InvalidStartValue";
    public static final String ThemeLabelItemInvalidEndValue = "ThemeLabelItem_InvalidEndValue";
    
    /**
     * ThemeRange中的异常
     */
    public static final String ThemeRangeInvalidStartOrEnd = "ThemeRange_TheEndShouldBeBiggerTheStart";
    public static final String ThemeRangeInvalidEndOfItem = "ThemeRange_InvalidEndOfItem";
    public static final String ThemeRangeInvalidStartOfItem = "ThemeRange_InavlidStartOfItem";
    public static final String ThemeRangeInvalidSplitValue = "ThemeRange_InvalidSplitValue";
    public static final String ThemeRangeInvalidCount = "ThemeRange_TheCountIsInvalid";
    public static final String ThemeRangeInvalidRangeParameter = "ThemeRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
    public static final String ThemeRangeParameterShouldBePositive = "ThemeRange_TheArgumentOfRangeParameterShouldBePositive";

    /**
     * ThemeRange中的子项ThemeRangeItem中的异常
     */
    public static final String ThemeRangeItemInvalidStartValue = "ThemeRangeItem_InvalidStartValue";
    public static final String ThemeRangeItemInvalidEndValue = "ThemeRangeItem_InvalidEndValue";

    /**
     * ThemeUnique中的异常
     */
    public static final String ThemeUniqueTheUniqueIsExist = "ThemeUnique_TheUniqueIsExist";
    public static final String ThemeUniqueItemTheUniqueIsExist = "ThemeUniqueItem_TheUniqueIsExist";
    
    /**
     * ThemeGridUnique中的异常
     */
    public static final String ThemeGridUniqueTheUniqueIsExist = "ThemeGridUnique_TheUniqueIsExist";
    
    /**
     * ThemeGridRangeItem 中的异常。
     */
    public static final String ThemeGridRangeItemInvalidStartValue = "ThemeGridRangeItem_InvalidStartValue";
    public static final String ThemeGridRangeItemInvalidEndValue = "ThemeGridRangeItem_InvalidEndValue";
    
    /**
     * ThemeGridRange中的异常
     */
    public static final String ThemeGridRangeInvalidStartOrEnd = "ThemeGridRange_TheEndShouldBeBiggerTheStart";
    /**
     * This block parallels the ThemeRange and ThemeLabel range keys under its own ThemeGridRange_
     * prefix, so each theme kind resolves a separate message and the bundle needs one entry per
     * prefix.
     */
    public static final String ThemeGridRangeInvalidEndOfItem = "ThemeGridRange_InvalidEndOfItem";
    public static final String ThemeGridRangeInvalidStartOfItem = "ThemeGridRange_InavlidStartOfItem";
    public static final String ThemeGridRangeInvalidSplitValue = "ThemeGridRange_InvalidSplitValue";
    public static final String ThemeGridRangeInvalidCount = "ThemeGridRange_TheCountIsInvalid";
    /**
     * Of the three parallel range groups, only this one has a range-mode key. A message for an
     * unsupported mode therefore exists only for grid ranges.
     */
    public static final String ThemeGridRangeInvalidRangeMode = "ThemeGridRange_TheRangeModeIsUnsupported";
    public static final String ThemeGridRangeInvalidRangeParameter = "ThemeGridRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
    public static final String ThemeGridRangeParameterShouldBePositive = "ThemeGridRange_TheArgumentOfRangeParameterShouldBePositive";
    
    /**
     * LayerSettingVector中的异常
     */
    public static final String LayerSettingVectorInvalidStyle = "LayerSettingVector_InvalidStyle";
    
    /**
     * LayerSettingGrid中的异常
     */
    public static final String LayerSettingGridInvalidColors = "LayerSettingGrid_InvalidColors";
    
    /**
     * LayerSettingImage中的异常
     */
    public static final String LayerSettingImageInvalidRasterOpaqueRate="LayerSettingImage_InvalidRasterOpaqueRate";
    
    /**
     * Map中的异常
     */
    public static final String MapMaxVisibleVertexShouldNotBeNegative="Map_MaxVisibleVertexShouldNotBeNegative";
    
    /**
     * Layers中的异常
     */
    public static final String LayersTheWorkspaceOfDatasetShouldBeTheSameAsMap="Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap";
    /**
     * These Layers_ keys sit apart from the earlier Layers block but resolve from the same bundle.
     * Where a key is placed in this class has no effect on lookup.
     */
    public static final String LayersTheArgumentOfDatasetIsError="Layers_TheArgumentOfDatasetIsError";
    public static final String LayersTheTypeOfDatasetIsNotMatchingWithTheTheme="Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme";
    public static final String LayersTheTypeOfDatasetCanNotBeTABULAR="Layers_TheTypeOfDatasetCanNotBeTABULAR";
    /**
     * SelectionTheArgumentOfGeometryIDShouldBePositive=Selection_TheArgumentOfGeometryIDShouldBePositive
     */
    public static final String SelectionTheArgumentOfGeometryIDShouldBePositive="Selection_TheArgumentOfGeometryIDShouldBePositive";
    
    /**
     * ThemeGraph中的异常
     */
    public static final String ThemeGraphTheArgumentOfBarWidthShoudBePositive="ThemeGraph_TheArgumentOfBarWidthShoudBePositive";
    public static final String ThemeGraphTheArgumentOfMaxGraphSizeShouldBePositive="ThemeGraph_TheArgumentOfMaxGraphSizeShouldBePositive";
    public static final String ThemeGraphTheArgumentOfMinGraphSizeShouldBePositive="ThemeGraph_TheArgumentOfMinGraphSizeShouldBePositive";
    
    /**
     * Global_StringIsEmpty=Global_StringIsEmpty
     */
    public static final String GlobalStringIsEmpty="Global_StringIsEmpty";
    
    /**
     * Global_StringIsNullOrEmpty=Global_StringIsNullOrEmpty
     */
    public static final String GlobalStringIsNullOrEmpty="Global_StringIsNullOrEmpty";
    
    /**
     * Global_SpecifiedNameNotExist=Global_SpecifiedNameNotExist
     * Global_SpecifiedNameAlreadyExist=Global_SpecifiedNameAlreadyExist
     */
    public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";
    public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";
    
    /**
     *Layer_ArgumentOfDatasetNameIsIllegal=Layer_ArgumentOfDatasetNameIsIllegal
     */
    public static final String LayerArgumentOfDatasetNameIsIllegal="Layer_ArgumentOfDatasetNameIsIllegal";
    
    /**
     * Selection_RecordsetHasBeenClosed=Selection_RecordsetHasBeenClosed
     */
    public static final String SelectionRecordsetHasBeenClosed="Selection_RecordsetHasBeenClosed";
    
    /**
     * Layer_MinVisibleScaleShouldNotBeNegative=Layer_MinVisibleScaleShouldNotBeNegative
     * Layer_MaxVisibleScaleShouldNotBeNegative=Layer_MaxVisibleScaleShouldNotBeNegative
     * Layer_MinVisibleGeometrySizeShouldNotBeNegative=Layer_MinVisibleGeometrySizeShouldNotBeNegative
     * Layer_SymbolScaleShouldNotBeNegative=Layer_SymbolScaleShouldNotBeNegative
     * TrackingLayer_SymbolScaleShouldNotBeNegative=TrackingLayer_SymbolScaleShouldNotBeNegative
     */
    public static final String LayerMinVisibleScaleShouldNotBeNegative = "Layer_MinVisibleScaleShouldNotBeNegative";
    public static final String LayerMaxVisibleScaleShouldNotBeNegative = "Layer_MaxVisibleScaleShouldNotBeNegative";
    public static final String LayerMinVisibleGeometrySizeShouldNotBeNegative = "Layer_MinVisibleGeometrySizeShouldNotBeNegative";
    public static final String LayerSymbolScaleShouldNotBeNegative = "Layer_SymbolScaleShouldNotBeNegative";    
    /**
     * This key is grouped with the Layer_ keys but keeps the TrackingLayer_ prefix, the same
     * prefix as TrackingLayerInvalidTolerance, so its bundle entry lives under that prefix.
     */
    public static final String TrackingLayerSymbolScaleShouldNotBeNegative = "TrackingLayer_SymbolScaleShouldNotBeNegative";
    
    /**
     * ThemeUnique_TheDatasetTypeIsUnsupported=ThemeUnique_TheDatasetTypeIsUnsupported
     * ThemeUnique_SystemFieldIsReadOnly=ThemeUnique_SystemFieldIsReadOnly
     * ThemeUnique_OnlySupportIntegerField=ThemeUnique_OnlySupportIntegerField
     * ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName=ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName
     */
    public static final String ThemeUniqueTheDatasetTypeIsUnsupported="ThemeUnique_TheDatasetTypeIsUnsupported";
    public static final String ThemeUniqueSystemFieldIsReadOnly="ThemeUnique_SystemFieldIsReadOnly";
    public static final String ThemeUniqueOnlySupportIntegerField="ThemeUnique_OnlySupportIntegerField";
    public static final String ThemeUniqueTheArgumentOfColorFieldIsNotAvailableFieldName="ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName";
    
    /**
     * ThemeGraph_RoseAngleShoudNotBeNegative=ThemeGraph_RoseAngleShoudNotBeNegative
     * ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys=ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys
     * ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys=ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys
     */
    public static final String ThemeGraphRoseAngleShoudNotBeNegative="ThemeGraph_RoseAngleShoudNotBeNegative";
    /**
     * Keys this long must still match character for character. The existing comment lists them in
     * key=value form, with each value identical to its key.
     */
    public static final String ThemeGraphItemTheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys="ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys";
    public static final String ThemeGraphTheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys="ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys";
    /**
     * A private empty constructor, so no instance can exist. Every member is reached statically.
     */
    private InternalResource() {

    }

    /**
     * Joins an optional header line to the bundle entry for name. For example, prefix "  Layer "
     * and entry "Name is empty" give "Layer\nName is empty", while a null or blank prefix gives
     * just "Name is empty". getBundle caches loaded bundles, so repeated calls do not reread the
     * files.
     */
    static String loadString(String prefix, String name, String bundleName) {

        String prefixString = ""; //$NON-NLS-1$

        // The null test must come first so that trim is never called on null. A prefix made only
        // of whitespace is treated as absent.
        if (prefix != null && !prefix.trim().isEmpty()) {
            // Trimming drops the surrounding spaces, and the newline puts the prefix on a line of
            // its own above the message.
            prefixString = prefix.trim() + "\n"; //$NON-NLS-1$
        }

        try {
            // getBundle throws MissingResourceException if no bundle exists for bundleName, and
            // NullPointerException if bundleName is null. Both reach the catch below.
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            // getString throws MissingResourceException for an absent key, NullPointerException
            // for a null name, and ClassCastException for an entry that is not a String. The catch
            // handles all of them.
            return prefixString + bundle.getString(name);
        } catch (Exception e) {
            // On failure the caller still gets the prefix line with its trailing newline, or
            // nothing at all when there was no prefix. The cause of the failure is not passed on.
            return prefixString;
        }
    }

}
