/*
 * Holds the bundle name and message keys used to build localized argument-error text. loadString
 * puts an optional parameter name in front of the text looked up for a key, and falls back to the
 * name alone when the lookup fails.
 */
package com.torrerio.ui;

import java.util.ResourceBundle;

class InternalMappingResource {
	/**
	 * Base name passed to ResourceBundle.getBundle, which resolves it on the classpath for the
	 * default locale.
	 */
	public static final String BundleName = "ui_mapping_resources";

	private InternalMappingResource() {
	}

	/**
	 * These constants are lookup keys into the bundle, not message text.
	 */
	public final static String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public final static String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public final static String GlobalArgumentNull = "Global_ArgumentNull";
	public final static String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public final static String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
	public final static String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public final static String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public final static String HandleUndisposableObject = "Handle_UndisposableObject";
	public final static String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public final static String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
	public final static String MapControlInvalidMarginPanPercentValue = "MapControl_TheArgumentOfMarginPanPercentValueIsInvalid";
	public final static String MapControlLockedViewBoundsWidthShouldBePositive = "MapControl_LockedViewBoundsWidthShouldBePositive";
	public final static String MapControlLockedViewBoundsHeightShouldBePositive = "MapControl_LockedViewBoundsHeightShouldBePositive";
	public final static String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
	public final static String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public final static String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";

	public final static String LabeMatrixImageCelllWidthShouldBePositive = "LabeMatrixImageCell_WidthShouldBePositive";
	public final static String LabeMatrixImageCelllHeightShouldBePositive = "LabeMatrixImageCell_HeightShouldBePositive";
	public final static String VectorlizationSettingSmoothnessShouldBePositive = "VectorlizationSetting_SmoothnessShouldBePositive";
	public final static String VectorlizationSettingFilterShouldBePositive = "VectorlizationSetting_FilterShouldBePositive";
	public final static String VectorlizationSettingUnsupportLayer = "VectorlizationSetting_UnsupportLayer";

	public final static String MapControlNotContainLayer = "MapControl_NotContainLayer";
	public final static String GlobalArgumentShouldMoreThanZero = "Global_ArgumentShouldMoreThanZero";
	public final static String NotEnoughMemory = "NotEnoughMemory";

	/**
	 * A non-blank parameter name is trimmed and followed by a newline. Any lookup failure, whether
	 * a missing bundle or a missing key, returns just that prefix, and an empty string when there
	 * is no name. For example, ("style", GlobalArgumentNull, BundleName) yields "style\n" followed
	 * by the localized text.
	 */
	static String loadString(String paramName, String key, String bundleName) {
		String message = "";
		if (paramName != null && !paramName.trim().equals("")) {
			message = paramName.trim() + "\n";
		}
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
			message += bundle.getString(key);
		} catch (Exception e) {
			return message;
		}
		return message;
	}

}
