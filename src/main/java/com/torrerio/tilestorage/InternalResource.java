/*
 * Builds localized error messages from the tilestorage_resources bundle for the wrappers in this
 * package. They pass a method label and one of the key constants below, then throw the result.
 */
package com.torrerio.tilestorage;

import java.util.ResourceBundle;

class InternalResource {
	public static final String BundleName = "tilestorage_resources";

	private InternalResource() {
	}

	/**
	 * Returns the trimmed message plus a newline, followed by the bundle text for key. For
	 * example, ("getKey()", HandleObjectHasBeenDisposed, BundleName) gives "getKey()\n" followed
	 * by that entry's text.
	 */
	static String loadString(String message, String key,
			String baseBundleName) {
		String preMsg = "";
		// A null, empty or whitespace-only message adds no prefix, so the result is just the
		// bundle text.
		if (message != null && (!(message.trim().equals("")))) {
			preMsg = message.trim() + "\n";
		}

		try {
			ResourceBundle bundle = ResourceBundle.getBundle(baseBundleName);
			return preMsg + bundle.getString(key);
		} catch (Exception e) {
			return preMsg;
		}
	}

	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public static final String GlobalEnumInvalidDerivedClass = "GlobalEnum_InvalidDerivedClass";
	public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalArgumentObjectHasBeenDisposed = "GlobalArgument_ObjectHasBeenDisposed";

	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";

	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalUGCFailed = "Global_UGCFailed";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";

	public static final String OnlySupportCOMPOSITEByNotHasFME = "OnlySupportCOMPOSITEByNotHasFME";

	// InternalHandleDisposable
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

}
