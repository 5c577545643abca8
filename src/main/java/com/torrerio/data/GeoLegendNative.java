/*
 * Declares the static JNI entry points for a native legend object. That object is addressed by the
 * handle returned by jni_New, jni_New2, jni_New3 or jni_Clone, and released by jni_Delete. Most
 * calls read or set one layout or style property, and the style getters return further native
 * handles. Legend items belong to a map, so the item-listing, item-visibility, load and sub-item
 * style calls take a map name together with a native workspace handle.
 */
package com.torrerio.data;

class GeoLegendNative {
    /**
     * The constructor is private and empty, so the class is never instantiated and only holds
     * static natives.
     */
    private GeoLegendNative() {

    }

    public static final native long jni_New();

    public static final native long jni_Clone(long handle);

    public static final native String jni_GetMapName(long handle);

    public static final native void jni_SetMapName(long handle, String mapName);

    public static final native String jni_GetTitle(long handle);

    public static final native void jni_SetTitle(long handle, String title);

    /**
     * The background, title, item and sub-item text styles are exchanged as long handles to native
     * style objects rather than as Java objects.
     */
    public static final native long jni_GetBackGroundStyle(long handle);

    public static final native void jni_SetBackGroundStyle(long handle,
                                                     long backGroundStyle);

    public static final native long jni_GetTitleStyle(long handle);

    public static final native void jni_SetTitleStyle(long handle, long titleStyle);

    public static final native long jni_GetItemTextStyle(long handle);

    public static final native void jni_SetItemTextStyle(long handle,
                                                   long itemTextStyle);

    public static final native long jni_GetSubItemTextStyle(long handle);

    public static final native void jni_SetSubItemTextStyle(long handle,
                                                      long subItemTextStyle);

    /**
     * The four margins are independent doubles, and no range is checked on the Java side.
     */
    public static final native double jni_GetLeftMargin(long handle);

    public static final native void jni_SetLeftMargin(long handle, double leftMargin);

    public static final native double jni_GetRightMargin(long handle);

    public static final native void jni_SetRightMargin(long handle, double rightMargin);

    public static final native double jni_GetTopMargin(long handle);

    public static final native void jni_SetTopMargin(long handle, double topMargin);

    public static final native double jni_GetBottomMargin(long handle);

    public static final native void jni_SetBottomMargin(long handle, double bottomMargin);

    /**
     * The column count passes as a plain int; zero or negative values are not caught on the Java
     * side.
     */
    public static final native int jni_GetColumnCount(long handle);

    public static final native void jni_SetColumnCount(long handle, int columnCount);

    /**
     * workspaceHandle is a native handle. Returns the legend item names for the given map.
     */
    public static final native String[] jni_GetItems(long handle, String mapName,
                                               long workspaceHandle);

    /**
     * Unlike jni_SetItemVisible, this takes no map name or workspace. It can only answer from the
     * legend handle and the item name.
     */
    public static final native boolean jni_IsItemVisible(long handle, String itemName);

    /**
     * workspaceHandle is the native handle of the workspace that holds the map.
     */
    public static final native void jni_SetItemVisible(long handle, String mapName,
                                                 String itemName, boolean isItemVisible, long workspaceHandle);

    public static final native void jni_Delete(long handle);

    /**
     * center must be allocated by the caller to receive the X and Y values, while jni_SetCenter
     * takes them as two separate arguments.
     */
    public static native void jni_GetCenter(long handle, double[] center);

    public static native void jni_SetCenter(long handle, double x, double y);

    public static native double jni_GetWidth(long handle);

    public static native void jni_SetWidth(long handle, double width);

    public static native double jni_GetHeight(long handle);

    public static native void jni_SetHeight(long handle, double height);

    public static native double jni_GetAngle(long handle);

    public static native void jni_SetAngle(long handle, double angle);

    /**
     * Creates a legend from a map name, a title and a native workspace handle. The caller owns
     * the returned handle.
     */
    public static native long jni_New2(String mapName, String title, long workspaceHandle);

    /**
     * Takes only a map name and a workspace handle, with no title argument.
     */
    public static native long jni_New3(String mapName, long workspaceHandle);

    /**
     * workspaceHandle is a native handle.
     */
    public static native void jni_Load(long handle, String mapName,
                                       long workspaceHandle, boolean forced);

    public static native long jni_GetGeoCompound(long handle);

    public static final native boolean jni_IsAddedToDevice(long handle);

    public static final native void jni_SetAddedToDevice(long handle, boolean isAdded);

    /**
     * These take the workspace handle before the map name, the reverse of the argument order in
     * jni_GetItems and jni_Load.
     */
    public static final native int jni_GetSubItemStyle(long handle, long workspaceHandle, String mapName);

    public static final native void jni_SetSubItemStyle(long handle, long workspaceHandle, String mapName, int type);

    /**
     * The current make-item names travel as whole String arrays in both directions.
     */
    public static native String[] jni_GetCurrentMakeItemNames(long handle);

    public static native void jni_SetCurrentMakeItemNames(long handle, String[] names);

    public static native boolean jni_IsNoteLeft(long handle);

    /**
     * The lower-case "set" differs from the other setters. Because the Java name is part of the
     * native binding, it cannot be changed on this side alone.
     */
    public static native void jni_setIsNoteLeft(long handle, boolean isNoteLeft);

    /**
     * Line and region styles pass as plain ints with no Java-side range check.
     */
    public static native int jni_GetLineStyle(long handle);

    public static native void jni_SetLineStyle(long handle, int newVal);

    public static native int jni_GetRegionStyle(long handle);

    public static native void jni_SetRegionStyle(long handle, int newVal);

    public static native boolean jni_IsDynamicMarkerSize(long handle);

    public static native void jni_SetIsDynamicMarkerSize(long handle, boolean newVal);
}
