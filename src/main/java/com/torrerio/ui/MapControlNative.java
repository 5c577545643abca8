/*
 * Declares the static native calls through which the map control drives a native counterpart that
 * is identified by a long handle. jni_New receives the MapControl and returns a long. Nearly every
 * other method takes such a long as its first parameter. Many also take further native handles,
 * for the buffer image, an event, a geometry, a style or a setting. Results come back as return
 * values or are written into arrays that the caller supplies. The class keeps no state, so every
 * call goes through the static methods.
 */
package com.torrerio.ui;

class MapControlNative {

    /**
     * Private and empty, so the class is never instantiated and serves only to hold its static
     * native declarations.
     */
    private MapControlNative() {

    }

    /***************************************************************************
     *
     * 构造与析构
     *
     **************************************************************************/

    public static native long jni_New(MapControl mapControl);

    /**
     * Counterpart to jni_New; it takes only the handle and returns nothing.
     */
    public static native void jni_Delete(long handle);

    public static native int jni_GetAction(long handle);

    public static native int jni_GetUserAction(long handle);

    /**
     * Sets the action and the user action together in one call, while they are read back through
     * the two separate getters above.
     */
    public static native void jni_SetAction(long handle,int action,int userAction);


    public static native boolean jni_GetHasEditableLayer(long handle);

    /**
     * Modifier keys, lock keys and the virtual key code are passed as separate ints beside the
     * buffer image handle.
     */
    public static native void jni_keyPressed(long handle,long bufferImageHandle,int ModifiersDown,int LockKeysDown,int vKey);

    /**
     * Pressed and released take the button, the pixel position and the click count, while
     * jni_mouseMoved below takes no click count.
     */
    public static native void jni_mousePressed(long handle,long bufferImageHandle, int button, int x, int y, int numberClick);

    public static native void jni_mouseReleased(long handle,long bufferImageHandle, int button, int x, int y, int numberClick);

    public static native void jni_mouseMoved(long handle,long bufferImageHandle, int button, int x, int y);

    /**
     * Unlike the other mouse calls, this takes an eventHandle where they take a buffer image
     * handle, and it adds the int lenght after the coordinates.
     */
    public static native void jni_mouseWheel(long handle,long eventHandle, int button, int x, int y,int lenght);

    /**
     * Takes no width or height, only the control handle and the buffer image handle.
     */
    public static native void jni_OnSize(long handle,long bufferImageHandle);

    /**
     * nIDEvent is the timer id passed through with the event handle.
     */
    public static native void jni_OnTimer(long handle,long eventHandle,int nIDEvent);

    public static native boolean jni_EnsureVisibleGeo(long handle,long geometryHandle, double offsetRatio);
    public static native boolean jni_EnsureVisibleRecordset(long handle,long recordsetHandle, double offsetRatio);

    /**
     * The result is written into the caller's array, so pixel must be allocated before the call
     * and hold at least two ints.
     */
    public static native void jni_MapToPixel(long handle,double x,double y,int[] pixel);

    /**
     * This is the reverse of jni_MapToPixel: it takes pixel ints and writes map coordinates into
     * point, so the caller allocates point beforehand in the same way as pixel.
     */
    public static native void jni_PixelToMap(long handle,int x,int y,double[] point);
           
    public static native boolean jni_GetMarginPanEnable(long handle);
    public static native void jni_SetMarginPanEnable(long handle,boolean newValue);
    public static native double jni_GetMarginPanPercent(long handle);
    public static native void jni_SetMarginPanPercent(long handle,double newValue);
    public static native boolean jni_GetIsMapViewBoundsLocked(long handle);
    public static native void jni_SetIsMapViewBoundsLocked(long handle,boolean newValue);
    /**
     * The bounds are read into the caller's array, while the setter below takes left, bottom,
     * right and top as four separate doubles.
     */
    public static native void jni_GetLockedViewBounds(long handle,double[] bounds);
    public static native void jni_SetLockedViewBounds(long handle,double dbLeft,double dbBottom,double dbRight,double dbTop);
    public static native int jni_GetSelectMode(long handle);
    public static native void jni_SetSlectMode(long handle,int newValue);
    public static native long jni_GetTrackingStyle(long handle);
    /**
     * The tracking style travels as a long handle in both directions rather than as a Java object.
     */
    public static native void jni_SetTrackingStyle(long handle,long newValue);
    public static native double jni_GetSelectionTolerance(long handle);
    public static native void jni_SetSelectionTolerance(long handle,double newValue);
    public static native boolean jni_GetRedoEnabled(long handle);
    public static native boolean jni_GetUndoEnabled(long handle);
    public static native boolean jni_Copy(long handle);
    public static native boolean jni_Cut(long handle);
    public static native boolean jni_Paste(long handle);
    /**
     * Redo and undo both take the buffer image handle as well as the control handle.
     */
    public static native boolean jni_Redo(long handle,long bufferImageHandle);
    public static native boolean jni_Undo(long handle,long bufferImageHandle);
    public static native boolean jni_OnDelete(long handle);
    public static native boolean jni_CanDelete(long handle);
    public static native long jni_GetMap(long handle);

    public static native int jni_GetMarginPanMode(long handle);

    public static native boolean jni_OnDraw(long handle, long bufferImageHandle);

    public static native void jni_Reset(long handle);

    /**
     * The assistant line and region styles are exchanged as long handles, in the same way as the
     * tracking style.
     */
    public static native long jni_GetAssistantLineStyle(long handle);

    public static native void jni_SetAssistantLineStyle(long handle, long style);

    public static native long jni_GetAssistantRegionStyle(long handle);

    public static native void jni_SetAssistantRegionStyle(long handle, long style);

    public static native boolean jni_GetIsEditEnable(long handle);

    public static native void jni_SetIsEditEnable(long handle, boolean enabled);

    public static native boolean jni_GetIsCanRedo(long handle);

    public static native boolean jni_GetIsCanUndo(long handle);

    public static native boolean jni_GetIsCanCut(long handle);

    public static native boolean jni_GetIsCanCopy(long handle);

    public static native boolean jni_GetIsCanPaste(long handle);

    public static native int jni_GetActiveEditableLayer(long handle);

    public static native boolean jni_GetMultiLayerEditEnable(long handle);

    public static native void jni_SetMultiLayerEditEnable(long handle, boolean enabled);

    public static native void jni_SetRefreshAtTracked(long handle, boolean enabled);

    public static native boolean jni_RefreshAtTracked(long handle);

    public static native void jni_SetRefreshInInvalidArea(long handle, boolean enabled);

    public static native boolean jni_RefreshInInvalidArea(long handle);

    public static native int jni_GetSnappedElementCount(long handle);

    /**
     * Each edit handle type is read or switched by its int code, and the two calls below change
     * every type at once.
     */
    public static native boolean jni_GetEditHandleType(long handle, int handleType);

    public static native void jni_SetEditHandleType(long handle, int handleType, boolean enabled);

    public static native void jni_EnableAllEditHandleType(long handle);

    public static native void jni_DisableAllEditHandleType(long handle);

    public static native int jni_GetEditHandleState(long handle);

    public static native void jni_SetSnapSetting(long handle, long value);

    public static native long jni_GetSnapSetting(long handle);

    public static native void jni_SetVectorlizationSetting(long handle, long value);

    public static native long jni_GetVectorlizationSetting(long handle);

    /**
     * The five arrays are filled by the call rather than returned, so the caller creates them
     * before calling; jni_GetSnappedElementCount above gives a count that can be used to size
     * them.
     */
    public static native void jni_GetSnappedElements(long handle, String[] names, int[] ids, int[] geoTypes,
                                                     double[] xs, double[] ys);

    public static native int jni_GetCursorShape(long handle);

    /**
     * Returns a new int array, unlike jni_GetSnappedElements, which fills arrays that the caller
     * passes in.
     */
    public static native int[] jni_getEditableLayer(long handle);

    public static native int jni_getSelectionPixelTolerance(long handle);

    public static native void jni_setSelectionPixelTolerance(long handle, int tolerance);

    public static native long jni_GetMaxEditGeometriesCount(long handle);

    public static native void jni_SetMaxEditGeometriesCount(long handle, long newValue);

    public static native long jni_getTrackGeometry(long handle);

    public static native long jni_getTrackingGeometry(long handle);

    public static native void jni_AddText(long handle, long bufferImageHandle, long geoTextHandle);

    public static native boolean jni_DoGeometryCreate(long handle, long geometryHandle);

    /**
     * Returns the edit geometries as an array of long handles.
     */
    public static native long[] jni_GetEditGeometries(long handle);

    public static native void jni_ClearEditToolPack(long handle);

    public static native long jni_GetEditHistory(long handle);

    public static native void jni_MapSetRefreshFlag(long handle, boolean isRefresh);

    public static native void jni_SetEditEnvironment(long handle);

    /**
     * The rectangle is given in left, top, right, bottom order, which differs from the left,
     * bottom, right, top order of jni_SetLockedViewBounds; graphics is a long handle.
     */
    public static native void jni_RefreshEx(long handle, long graphics, double left, double top, double rigth,
                                            double buttom);

    public static native boolean jni_GetZoomRefreshFlag(long handle);

    public static native void jni_SetZoomRefreshFlag(long handle, boolean value);

    public static native boolean jni_IsDelayRequest(long handle);

    public static native void jni_SetDelayRequest(long handle, boolean value);

    public static native void jni_RequestTile(long handle);

    public static native long jni_GetActiveEditableLayerHandle(long handle);

    /**
     * The parameter order differs from the rest of the class: index comes first and handle second.
     */
    public static native void jni_SetActiveEditableLayer(long index, long handle);

    /**
     * The figure, the GL style and the geometry are passed as long handles, and the table name as
     * a Java string.
     */
    public static native void jni_SetActionGraphicObject(long hHandle, int figureType,
                                                         long value, long hFigureGLStyle, long geom, String strTableName);

    public static native int jni_GetInvertSelectMode(long handle);

    /**
     * Spelled Slect like jni_SetSlectMode; it pairs with jni_GetInvertSelectMode above.
     */
    public static native void jni_SetInvertSlectMode(long handle, int newValue);

}
