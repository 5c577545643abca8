/*
 * Supplies the text for the mapping package's error messages. Each constant holds the exact key
 * string looked up in a resource bundle. loadString puts an optional parameter line in front of
 * the text found under that key. The class keeps no mutable state and cannot be instantiated, so
 * all use goes through the static method and the constants. A failed lookup does not throw: it
 * yields only the parameter prefix, so callers get a non-null string, possibly empty.
 */
package com.torrerio.mapping;

import java.util.ResourceBundle;

/**
 * <p>
 * <strong>注</strong>：内部类，外部请勿使用。需要使用相关功能时，请使用相应的类。
 * </p>
 * 
 * 资源类，得到相关的提示信息
 * 
 *
 */

class InternalResource {
	/**
	 * Private so no instance can be made; every member is static and is used through the class
	 * name.
	 */
	private InternalResource() {
	}

	/**
	 * Load a string resource from the resource file.
	 * 
	 * @param parameterName
	 *            parameter name
	 * @param resourceName
	 *            string resource name
	 * @param bundleName
	 *            resource file name
	 * @return string resource
	 */
	static String loadString(String parameterName, String resourceName, String bundleName) {
		// The prefix starts empty, so a null or blank parameter name adds nothing to the message.
		String parameterDisplay = ""; //$NON-NLS-1$
		// Null is checked before trim to avoid a NullPointerException, and a name of only
		// whitespace counts as blank; null, "" and "  " all leave the prefix empty.
		if (parameterName != null && !parameterName.trim().equals("")) { //$NON-NLS-1$
			// The trimmed name goes on its own line above the looked-up text, so " scale " becomes
			// "scale\n".
			parameterDisplay = parameterName.trim() + "\n"; //$NON-NLS-1$
		}
		// The message starts from the prefix so that the bundle text is appended after it.
		String message = parameterDisplay;

		try {
			// getBundle resolves the base name for the default locale, falling back to less
			// specific variants. It throws MissingResourceException when no bundle is found and
			// NullPointerException when bundleName is null; both are caught below.
			ResourceBundle resources = ResourceBundle.getBundle(bundleName);
			// getString matches the key exactly, including case. It throws
			// MissingResourceException when the key is absent and ClassCastException when the
			// value is not a String. For example, parameterName "width" and a key whose text is T
			// give "width\nT".
			message += resources.getString(resourceName);
		} catch (Exception e) {
			// Any failure falls back to the prefix alone: "width\n" in the example above, or the
			// empty string when no usable parameter name was given. No exception reaches the
			// caller.
			message = parameterDisplay;
		}
		return message;
	}

	/**
	 * Base name intended for the bundleName argument. getBundle searches the class path for a
	 * class or a properties file with this base name and optional locale suffixes.
	 */
	public static final String BundleName = "mapping_resources";

	/**
	 * Each constant below holds a key string, not message text. loadString searches the bundle for
	 * the quoted value, so the field name may differ from the key and only the quoted text has to
	 * match a bundle entry.
	 */
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";

	/**
	 * Keys in this group share the Global_ prefix. A key missing from a locale variant of the
	 * bundle is looked up in its parent bundles; if no bundle has it, loadString returns only the
	 * prefix.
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
	 * Handle_ keys are separate bundle entries even where their wording resembles a Global_ key,
	 * so editing one message leaves the other unchanged.
	 */
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

	/**
	 * Map-related keys begin here. Not every key in this block uses the Map_ form with an
	 * underscore, and loadString relies only on the exact quoted value.
	 */
	public static final String MapNameIsEmpty = "Map_NameIsEmpty";
	/**
	 * The quoted key uses the Mapps_ spelling, so the bundle entry must be named
	 * Mapps_NameIsNotInMaps, not spelled like the field.
	 */
	public static final String MapsNameIsNotInMaps = "Mapps_NameIsNotInMaps";
	public static final String MapsNewNameIsEmpty = "Mapps_NewNameIsEmpty"; // 地图集
																			// map
																			// 名字为空
	public static final String MapWorkspaceIsEmpty = "Map_WorkspaceIsEmpty";
	public static final String MapDontDisposeOldWorkspace = "Map_DontDisposeOldWorkspace"; // 地图
																							// 不要移除原来的
																							// 工作空间
	public static final String MapCloseMapBeforeDisposeWksp = "Map_CloseMapBeforeDisposeWksp"; // 地图
																								// close
																								// 移除
																								// 工作空间
																								// 释放资源
	public static final String MapSetTheWorkspaceFirst = "Map_SetTheWorkspaceFirst"; // 地图
																					// 设置这个
																					// 工作空间
																					// 之前
	public static final String MapDontDisposeWkspBeforeMap = "Map_DontDisposeWkspBeforeMap"; // 空间
																							// 不要
																							// 释放
																							// 地图
	public static final String MapSacleShouldBePositive = "MapSacleShouldBePositive"; // 地图
																						// 比例尺
																						// 为正值
	public static final String MapImageWidthShouldBePositive = "Map_ImageWidthShouldBePositive"; // 地图
																								// 图片
																								// 宽度
																								// 必须是正值
	public static final String MapImageHeightShouldBePositive = "Map_ImageHeightShouldBePositive";
	/**
	 * The client width and height keys are separate from the image width and height keys above, so
	 * each needs its own bundle entry.
	 */
	public static final String MapClientWidthShouldBePositive = "Map_ClientWidthShouldBePositive";
	public static final String MapClientHeightShouldBePositive = "Map_ClientHeightShouldBePositive";
	public static final String MapZoomRatioShouldBePositive = "Map_ZoomRatioShouldBePositive";
	public static final String MapWorkspaceHasNoDatasource = "Map_WorkspaceHasNoDatasource";
	public static final String MapViewBoundsWidthShouldBePositive = "Map_ViewBoundsWidthShouldBePositive"; // 地图
																											// 象方框
																											// 的
																											// 宽度
																											// 必须是正值
	public static final String MapViewBoundsHeightShouldBePositive = "Map_ViewBoundsHeightShouldBePositive";
	/**
	 * The maximum and minimum visible text size have separate keys. To share one message, both
	 * constants would need the same key string.
	 */
	public static final String MapMaxVisibleTextSizeError = "Map_MaxVisibleTextSizeError"; // 最大可见文本尺寸

	public static final String MapMinVisibleTextSizeError = "Map_MinVisibleTextSizeError"; // 最小可见文本尺寸

	/**
	 * The key wording, TheCountIsInvalid, differs from the field name; renaming the field alone
	 * leaves lookups unchanged.
	 */
	public static final String LayersInvalidCount = "Layers_TheCountIsInvalid";
	public static final String LayersInvalidTheme = "Layers_InvalidTheme";
	/**
	 * This key and the next begin with a lower-case letter. Bundle lookup is case-sensitive, so an
	 * entry spelled Layers_ or Layer_ would not match and loadString would return only the prefix.
	 */
	public static final String LayersNotContainsTheName = "layers_NotContainsTheName";
	public static final String LayerTheIDIsNotInInvisibleGeoID = "layer_TheIDIsNotInInvisibleGeoID";
	public static final String LayerInvalidTolerance = "Layer_InvalidTolerance";
	public static final String LayerTheDatasetShouldBeIdentical = "Layer_TheDatasetShouldBeIdentical"; // 数据集要相同
	public static final String LayerTheDatasetOfSelectionShouldNotBeNull = "Layer_TheDatasetOfSelectionShouldNotBeNull"; // 创建图层的数据集不能为空
	public static final String LayerTheDatasetOfSelectionHasBeenDisposed = "Layer_TheDatasetOfSelectionHasBeenDisposed"; // 创建图层的数据集内存已释放
	public static final String LayerUnsupportedOperationOfSetAdditionalSetting = "Layer_UnsupportedOperationOfSetAdditionalSetting"; // 图层
																																	// 不支持
																																	// 的
																																	// 操作
	public static final String LayerInvalidOfLayerSetting = "Layer_TheArgumentOfLayerSettingIsInvalidLayerSettingType"; // 与
																														// 图层
																														// 不
																														// 匹配
																														// 的
																														// 图层
																														// 风格
																														// 参数
	public static final String SelectionTheGeometryIDIsNotInSelection = "Selection_TheGeometryIDIsNotInSelection";
	public static final String SelectionDatasetOfOwnerLayerHasBeenDisposed = "Selection_DatasetOfOwnerLayerHasBeenDisposed"; // 选择集
																																// 所在
																																// 图层
																																// 的
																																// 数据
																																// 集
																																// 已
																																// 释放
	public static final String SelectionTheDatasetVectorNotHasBeenSetted = "Selection_TheDatasetVectorNotHasBeenSetted"; // selection
																														// 数据
																														// 集
																														// 还
																														// 没
																														// 设置
	public static final String SelectionTheOperationOfSetDatasetIsUnsupported = "Selection_TheOperationOfSetDatasteIsUnsupported"; // 不
																																	// 支持
																																	// 设置
																																	// 数据
																																	// 集
	public static final String SelectionTheDatasetShouldBeIdentical = "Selection_TheDatasetShouldBeIdentical"; // Selection
																												// 数据
																												// 集
																												// 不
																												// 一致
	public static final String SelectionTheArgumentOfCountIsInvalid = "Selection_TheArgumentOfCountIsInvalid";

	/**
	 * The tracking-layer tolerance key is distinct from Layer_InvalidTolerance above and from the
	 * ScreenLayer_ tolerance key further down.
	 */
	public static final String TrackingLayerInvalidTolerance = "TrackingLayer_InvalidTolerance";
	public static final String ThemeLabelInvalidSplitValue = "ThemeLabel_InvalidSplitValue";
	public static final String ThemeLabelInvalidCount = "ThemeLabel_TheCountIsInvalid";
	public static final String ThemeLabelInvalidEndOfItem = "ThemeLabel_InvalidEndOfItem";

	/**
	 * The quoted key reads InavlidStartOfItem, and the ThemeRange and ThemeGridRange counterparts
	 * are spelled the same way. The end-of-item keys read Invalid. Each must match its bundle
	 * entry as written.
	 */
	public static final String ThemeLabelInvalidStartOfItem = "ThemeLabel_InavlidStartOfItem";
	public static final String ThemeLabelArgumentOfLengthShouldBePositive = "ThemeLabel_TheArgumentOfMaxLabelLengthShouldBePositive";
	public static final String ThemeLabelArgumentOfLineShouldBePositive = "ThemeLabel_TheArgumentOfMaxLabelLineShouldBePositive";

	/**
	 * The key text is TheEndShouldBeBiggerTheStart. The ThemeRange and ThemeGridRange keys have
	 * the same shape but their own prefixes.
	 */
	public static final String ThemeLabelInvalidStartOrEnd = "ThemeLabel_TheEndShouldBeBiggerTheStart";
	public static final String ThemeLabelInvalidRangeParameter = "ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
	public static final String ThemeLabelParameterShouldBePositive = "ThemeLabel_TheArgumentOfRangeParameterShouldBePositive";
	public static final String ThemeLabelLabelRepeatIntervalShouldBePoistive = "ThemeLabel_TheArgumentOfLabelRepeatIntervalShouldBePositive";
	public static final String ThemeLabelItemInvalidStartValue = "ThemeLabelItem_InvalidStartValue";
	public static final String ThemeLabelItemInvalidEndValue = "ThemeLabelItem_InvalidEndValue";

	/**
	 * ThemeRange_ keys repeat the ThemeLabel_ suffixes under a different prefix, so the two sets
	 * are distinct entries and can carry their own wording.
	 */
	public static final String ThemeRangeInvalidStartOrEnd = "ThemeRange_TheEndShouldBeBiggerTheStart";
	public static final String ThemeRangeInvalidEndOfItem = "ThemeRange_InvalidEndOfItem";
	public static final String ThemeRangeInvalidStartOfItem = "ThemeRange_InavlidStartOfItem";
	public static final String ThemeRangeInvalidSplitValue = "ThemeRange_InvalidSplitValue";
	public static final String ThemeRangeInvalidCount = "ThemeRange_TheCountIsInvalid";
	public static final String ThemeRangeInvalidRangeParameter = "ThemeRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
	public static final String ThemeRangeParameterShouldBePositive = "ThemeRange_TheArgumentOfRangeParameterShouldBePositive";
	public static final String ThemeRangeItemInvalidStartValue = "ThemeRangeItem_InvalidStartValue";
	public static final String ThemeRangeItemInvalidEndValue = "ThemeRangeItem_InvalidEndValue";

	public static final String ThemeUniqueTheUniqueIsExist = "ThemeUnique_TheUniqueIsExist";
	public static final String ThemeUniqueItemTheUniqueIsExist = "ThemeUniqueItem_TheUniqueIsExist";

	/**
	 * ThemeGridRange_ repeats the range suffixes and adds TheRangeModeIsUnsupported, which the
	 * other range themes do not have.
	 */
	public static final String ThemeGridUniqueTheUniqueIsExist = "ThemeGridUnique_TheUniqueIsExist";
	public static final String ThemeGridRangeItemInvalidStartValue = "ThemeGridRangeItem_InvalidStartValue";
	public static final String ThemeGridRangeItemInvalidEndValue = "ThemeGridRangeItem_InvalidEndValue";
	public static final String ThemeGridRangeInvalidStartOrEnd = "ThemeGridRange_TheEndShouldBeBiggerTheStart";
	public static final String ThemeGridRangeInvalidEndOfItem = "ThemeGridRange_InvalidEndOfItem";
	public static final String ThemeGridRangeInvalidStartOfItem = "ThemeGridRange_InavlidStartOfItem";
	public static final String ThemeGridRangeInvalidSplitValue = "ThemeGridRange_InvalidSplitValue";
	public static final String ThemeGridRangeInvalidCount = "ThemeGridRange_TheCountIsInvalid";
	public static final String ThemeGridRangeInvalidRangeMode = "ThemeGridRange_TheRangeModeIsUnsupported";
	public static final String ThemeGridRangeInvalidRangeParameter = "ThemeGridRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
	public static final String ThemeGridRangeParameterShouldBePositive = "ThemeGridRange_TheArgumentOfRangeParameterShouldBePositive";

	/**
	 * Layer-setting keys for vector, grid and image settings. The vertex key among them uses the
	 * Map_ prefix, and the order of constants in this file has no effect on lookup.
	 */
	public static final String LayerSettingVectorInvalidStyle = "LayerSettingVector_InvalidStyle";
	public static final String LayerSettingGridInvalidColors = "LayerSettingGrid_InvalidColors";
	public static final String LayerSettingGridInvalidColorDictionary = "LayerSettingGrid_InvalidColorDictionary";
	public static final String LayerSettingImageInvalidRasterOpaqueRate = "LayerSettingImage_InvalidRasterOpaqueRate";
	public static final String MapMaxVisibleVertexShouldNotBeNegative = "Map_MaxVisibleVertexShouldNotBeNegative";

	public static final String LayersTheWorkspaceOfDatasetShouldBeTheSameAsMap = "Layers_TheWorkspaceOfDatasetShouldBeTheSameAsMap";
	public static final String LayersTheWorkspaceOfDatasetGroupShouldBeTheSameAsMap = "Layers_TheWorkspaceOfDatasetGroupShouldBeTheSameAsMap";
	public static final String LayersTheArgumentOfDatasetIsError = "Layers_TheArgumentOfDatasetIsError";
	public static final String LayersTheTypeOfDatasetIsNotMatchingWithTheTheme = "Layers_TheTypeOfDatasetIsNotMatchingWithTheTheme";
	public static final String LayersTheTypeOfDatasetCanNotBeTABULAR = "Layers_TheTypeOfDatasetCanNotBeTABULAR";

	public static final String SelectionTheArgumentOfGeometryIDShouldBePositive = "Selection_TheArgumentOfGeometryIDShouldBePositive";

	/**
	 * The quoted keys are spelled Shoud, and the bundle must use that same spelling for the lookup
	 * to succeed.
	 */
	public static final String ThemeGraphTheArgumentOfBarWidthShoudBePositive = "ThemeGraph_TheArgumentOfBarWidthShoudBePositive";
	public static final String ThemeGraphTheArgumentOfBarRatioShoudBePositive = "ThemeGraph_TheArgumentOfBarRatioShoudBePositive";
	public static final String ThemeGraphTheArgumentOfBarRatioShoudLessThanMaxValue = "ThemeGraph_TheArgumentOfBarRatioShoudLessThanMaxValue";
	public static final String ThemeGraphTheArgumentOfMaxGraphSizeShouldBePositive = "ThemeGraph_TheArgumentOfMaxGraphSizeShouldBePositive";
	public static final String ThemeGraphTheArgumentOfMinGraphSizeShouldBePositive = "ThemeGraph_TheArgumentOfMinGraphSizeShouldBePositive";

	public static final String GlobalStringIsEmpty = "Global_StringIsEmpty";
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";
	public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";

	public static final String LayerArgumentOfDatasetNameIsIllegal = "Layer_ArgumentOfDatasetNameIsIllegal";
	public static final String SelectionRecordsetHasBeenClosed = "Selection_RecordsetHasBeenClosed";
	public static final String LayerMinVisibleScaleShouldNotBeNegative = "Layer_MinVisibleScaleShouldNotBeNegative";
	public static final String LayerMaxVisibleScaleShouldNotBeNegative = "Layer_MaxVisibleScaleShouldNotBeNegative";
	public static final String LayerMinVisibleGeometrySizeShouldNotBeNegative = "Layer_MinVisibleGeometrySizeShouldNotBeNegative";
	public static final String LayerSymbolScaleShouldNotBeNegative = "Layer_SymbolScaleShouldNotBeNegative";
	public static final String TrackingLayerSymbolScaleShouldNotBeNegative = "TrackingLayer_SymbolScaleShouldNotBeNegative";
	public static final String ThemeUniqueTheDatasetTypeIsUnsupported = "ThemeUnique_TheDatasetTypeIsUnsupported";
	public static final String ThemeUniqueSystemFieldIsReadOnly = "ThemeUnique_SystemFieldIsReadOnly";
	public static final String ThemeUniqueOnlySupportIntegerField = "ThemeUnique_OnlySupportIntegerField";
	public static final String ThemeUniqueTheArgumentOfColorFieldIsNotAvailableFieldName = "ThemeUnique_TheArgumentOfColorFieldIsNotAvailableFieldName";
	public static final String ThemeGraphRoseAngleShoudNotBeNegative = "ThemeGraph_RoseAngleShoudNotBeNegative";
	public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";

	/**
	 * The field names are spelled Celll, but the quoted keys begin LabeMatrixImageCell_; only the
	 * quoted value matters to loadString.
	 */
	public static final String LabeMatrixImageCelllWidthShouldBePositive = "LabeMatrixImageCell_WidthShouldBePositive";
	public static final String LabeMatrixImageCelllHeightShouldBePositive = "LabeMatrixImageCell_HeightShouldBePositive";
	public static final String MapEnsureVisibleRatioShouldBeMoreThanZero = "Map_EnsureVisibleRatioShouldBeMoreThanZero";
	public static final String GlobalArgumentShouldNotBeNegative = "Global_ArgumentShouldNotBeNegative";
	public static final String GlobalArgumentShouldMoreThanZero = "Global_ArgumentShouldMoreThanZero";
	public static final String GlobalArgumentShouldNotSmallerThanOne = "Global_ArgumentShouldNotSmallerThanOne";
	public static final String GlobalArgumentShouldNotSmallerThanTwo = "Global_ArgumentShouldNotSmallerThanTwo";
	/**
	 * This key uses the GlobalArgument_ prefix, so it is a different entry from
	 * Global_IndexOutOfBounds at the top of the class.
	 */
	public static final String GlobalArgumentOutOfBounds = "GlobalArgument_OutOfBounds";
	public static final String ThemeGraphItemTheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys = "ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys";
	public static final String ThemeGraphTheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys = "ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys";
	public static final String ThemeUniqueTheDatasetIsReadOnly = "ThemeUnique_TheDatasetIsReadOnly";
	/**
	 * This key and the next two contain the text (-100~100) as part of the key itself. loadString
	 * does no formatting, so the bundle entry name must include that text verbatim.
	 */
	public static final String LayerSettingImageBrightnessOutOfBounds = "LayerSettingImage_BrightnessMustBeIn(-100~100)";
	public static final String LayerSettingImageContrastOutOfBounds = "LayerSettingImage_ContrastMustBeIn(-100~100)";
	public static final String LayerWorkspaceNoContainTheDataset = "Layer_WorkspaceNoContainTheDataset(-100~100)";
	public static final String PaperGridSettingNotSupportTheMethod = "Paper_GridSettingNotSupportTheMethod";

	public static final String MapOutputMapToPNGFileNameDirectoryNameOrDriveVolumeLabelIsIncorrect = "Map_OutputMapToPNGFileNameDirectoryNameOrDriveVolumeLabelIsIncorrect";
	public static final String SnapSettingIndexShouldNotBeNegative = "SnapSetting_IndexShouldNotBeNegative";
	public static final String SnapSettingIndexShouldLessThanSnapModeCount = "SnapSetting_IndexShouldLessThanSnapModeCount";
	/**
	 * The range 0 to 255 appears only in the key name; nothing here checks the value.
	 */
	public static final String LayerSettingImageTransparentColorToleranceShouldBetween0And255 = "LayerSettingImage_TransparentColorToleranceShouldBetween0And255";
	public static final String LayerSettingImageThisOperationIsAvailableForMultibandsDataOnly = "LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly";
	public static final String ScreenLayerSymbolScaleShouldNotBeNegative = "ScreenLayer_SymbolScaleShouldNotBeNegative";
	public static final String ScreenLayerInvalidTolerance = "ScreenLayer_InvalidTolerance";
	public static final String MapOutputImageTypeIsNOTSupported = "Map_OutputImageTypeIsNOTSupported";
	public static final String ThemeDotDensityOnlySupportNumberField = "ThemeDotDensity_OnlySupportNumberField";
	public static final String ThemeGridUniquePixelFormatOnlyIntegerValid = "ThemeGridUnique_PixelFormatOnlyIntegerValid";
	/**
	 * Several keys from here on, such as ResolutionIsTooHigh and MapScaleIsZero, have no prefix
	 * and no underscore and are looked up exactly as written.
	 */
	public static final String ResolutionIsTooHigh = "ResolutionIsTooHigh";
	public static final String MapScaleIsZero = "MapScaleIsZero";
	public static final String MapToolkitDatasetNameIsIllegal = "MapToolkit_DatasetNameIsIllegal";
	public static final String LayerSnapshotInsertLayerSnapshotIsIllegal = "LayerSnapshotInsertLayerSnapshotIsIllegal";
	public static final String LayerGroupInsertLayerSnapshotIsIllegal = "LayerGroupInsertLayerSnapshotIsIllegal";

}
