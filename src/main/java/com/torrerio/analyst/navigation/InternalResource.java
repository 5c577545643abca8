/*
 * Holds the resource bundle name and the keys of its messages, and builds the text of argument
 * errors. loadString trims the prefix and puts it on its own line, then appends the bundle text
 * found under the key. For example, loadString(" value ", GlobalArgumentNull, BundleName) returns
 * "value", a newline and the localized null-argument text. Any exception while loading the bundle
 * or reading the key is swallowed, and the prefix line alone is returned. With no prefix and a
 * failed lookup, the message is empty.
 */
package com.torrerio.analyst.navigation;

import java.util.ResourceBundle;

class InternalResource {
	/**
	 * Base name passed to ResourceBundle.getBundle, which resolves it against the default locale.
	 */
	public static final String BundleName = "navigation_resources";

	/**
	 * Each constant is a lookup key in the bundle, not the message text itself.
	 */
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";

	public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";

	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";

	public static final String GlobalArgumentNull = "Global_ArgumentNull";

	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";

	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";

	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";

	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

	public static final String TrafficTransferAnalystParameterMaxTransferGuideCountShouldGreaterThanZero = "TrafficTransferAnalystParameter_MaxTransferGuideCountShouldGreaterThanZero";

	public static final String TransportationAnalystMaxWeightMustEqualsOrGreaterThanZero = "TransportationAnalyst_MaxWeightMustEqualsOrGreaterThanZero";

	public static final String GlobalStringIsEmpty = "Global_StringIsEmpty";

	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";

	public static final String GlobalSpecifiedNameNotExist = "Global_SpecifiedNameNotExist";

	public static final String GlobalSpecifiedNameAlreadyExist = "Global_SpecifiedNameAlreadyExist";

	public static final String GlobalArrayLengthShouldGreaterThanZero = "Global_ArrayLengthShouldGreaterThanZero";

	public static final String GlobalDatasetNameInvalide = "Global_DatasetNameInvalide";

	public static final String MustLargerThan0 = "Must_Larger_Than_Zero";

	public static final String MustEqualsOrGreaterThanZero = "MustEqualsOrGreaterThanZero";

	public static final String GlobalDirectoryNotFound = "GlobalDirectoryNotFound";

	public static final String DatasetTypeMustBeNetwork = "DatasetTypeMustBeNetwork";
	
	public static final String DatasetTypeMustBePoint = "DatasetTypeMustBePoint";
	
	public static final String ToleranceMustEqualsOrGreaterThanZero = "ToleranceMustEqualsOrGreaterThanZero";
	
	public static final String DatasetTypeMustBeTabular =  "DatasetTypeMustBeTabular";
	
	public static final String FieldNotInDatasetVector = "FieldNotInDatasetVector";
	
	public static final String FilePathNotExist = "FilePathNotExist";
	
	public static final String SSCEnvironmentNotInitialize = "SSCEnvironmentNotInitialize";
	
	public static final String TransportationAnalystNetworkDatasetHasNotBeenSet = "TransportationAnalyst_NetworkDatasetHasNotBeenSet";
	
	public static final String TransportationAnalystDatasetTypeMustBeNetwork = "TransportationAnalyst_DatasetTypeMustBeNetwork";

	private InternalResource() {
	}

	static String loadString(String prefixName, String key, String baseBundleName) {
		String preMsg = "";
		// The null check comes before trim() so a null prefix does not throw; a null or blank
		// prefix adds no leading line.
		if (prefixName != null && !prefixName.trim().equals("")) {
			preMsg = prefixName.trim() + "\n";
		}
		try {
			// getBundle throws when the bundle is missing and getString throws when the key is
			// absent; both land in the catch below.
			ResourceBundle bundle = ResourceBundle.getBundle(baseBundleName);
			return preMsg + bundle.getString(key);
		} catch (Exception e) {
			// 资源加载失败时只返回前缀
		}

		// Reached only after a lookup fails, so the caller gets the prefix line without the
		// localized text.
		return preMsg;
	}
}
