/*
 * Holds key names for messages in the mapping_resources bundle and builds message text from them.
 * loadString joins an optional header line with the text found for a key. If the lookup fails, it
 * returns the header alone, or an empty string, instead of throwing.
 */
package com.torrerio.ui;

import java.util.ResourceBundle;

class InternalResource {
    private InternalResource() {
    }

    public static final String BundleName = "mapping_resources";
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";

    /**
     * These constant names differ from their key strings, and lookup uses the string value. For
     * example, MapControlInvalidMarginPanPercentValue looks up
     * "MapControl_TheArgumentOfMarginPanPercentValueIsInvalid".
     */
    public static final String MapControlInvalidMarginPanPercentValue = "MapControl_TheArgumentOfMarginPanPercentValueIsInvalid";
    public static final String MapControlLockedViewBoundsWidthShouldBePositive = "MapControl_LockedViewBoundsWidthShouldBePositive";
    public static final String MapControlLockedViewBoundsHeightShouldBePositive = "MapControl_LockedViewBoundsHeightShouldBePositive";

    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";

    /**
     * The header is trimmed and followed by a newline only when it is not blank or null. For
     * example, header "  Error " with key text "Bad value" gives "Error\nBad value".
     */
    static String loadString(String strHeader, String strContext,
                             String resBundle) {
        String strOutput = "";
        if ((strHeader != null) && (!strHeader.trim().equals(""))) {
            strOutput = new StringBuilder().append(strHeader.trim()).append("\n")
                    .toString();
        }

        // Any exception is swallowed, such as a MissingResourceException for an absent bundle or
        // key, or a NullPointerException for a null name, leaving strOutput as the header part
        // alone.
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(resBundle);
            strOutput = new StringBuilder().append(strOutput)
                    .append(bundle.getString(strContext)).toString();
        } catch (Exception localException) {
        }
        return strOutput;
    }
}
