/*
 * Wraps a native map object, reached through a long handle, and forwards nearly all reads and
 * writes to MapNative static calls after checking that the handle is non-zero. Sub-objects such as
 * layers, the tracking layer, background style, projection and clip region are wrapped lazily from
 * native handles and cached in fields. clearLocalVariable drops them all together whenever the
 * native map is reloaded or the handle is cleared. A live workspace must be attached, through the
 * constructor or setWorkspace, before getLayers, toXML, fromXML, open and the export methods work.
 * setWorkspace carries the current settings across by saving them with toXML and reloading them
 * with fromXML. A license is obtained in every constructor, verified before open and each export,
 * and released in dispose.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.License;
import com.torrerio.data.Maps;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.ProductType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.MapControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Instances come either from the public constructors, which create and reset a new native map, or
 * from createInstance, which wraps a handle supplied together with a MapControl. In the second
 * case getImageSize follows the control's size.
 */
public class Map extends InternalHandleDisposable {

    // 与控件绑定后..该地图对象的宽／高,就以控件的为准..不再有自己的宽高的概念
    private Dimension m_imageSize = new Dimension(256, 256);
    /**
     * Null until the constructor or setWorkspace links a workspace; isWorkspaceAttatched also
     * treats a workspace whose handle has become zero as not attached.
     */
    private Workspace m_workspace = null;
    /**
     * Built lazily by getLayers from the native layers handle; clearLayers and clearLocalVariable
     * set it back to null so the next getLayers rebuilds it.
     */
    private Layers m_layers = null;
    /**
     * Cached wrapper, created on the first getTrackingLayer call that receives a non-zero native
     * handle.
     */
    private TrackingLayer m_trackingLayer = null;
    /**
     * Cached wrapper around the native clip region; flagged non-disposable when created, and its
     * handle is cleared by clearLocalVariable.
     */
    private GeoRegion m_clipRegion = null;
    /**
     * Kept only on the Java side: setName changes it without a native call, while open, fromXML,
     * reset, close and clearHandle overwrite it.
     */
    private String m_name = "";
    /**
     * Cached wrapper of the native background style, filled on the first getBackgroundStyle call
     * and temporarily recolored by outputMapToPNG.
     */
    private GeoStyle m_backGroundStyle = null;
    /**
     * Cached wrapper of the native projection, filled on the first getPrjCoordSys call.
     */
    private PrjCoordSys m_prjCoordSys = null;

    /**
     * Set only by the private constructor; when non-null, getImageSize reads the control's size,
     * setImageSize resizes the control, and both refresh methods redraw it.
     */
    private MapControl m_mapControl = null;

    /**
     * Passed as the last argument to every PNG encoder built in this class.
     */
    private final static int COMPLEVEL = 5;
    //用来对地图对象进行控制
    private License m_license = null;

    /**
     * Creates a fresh native map with no workspace, so getLayers, open, toXML and the exports
     * throw until setWorkspace links one.
     */
    public Map() {

        // Runs before the native map exists, so m_license is set even if a later step throws.
        checkLicense();

        // Takes a new native map handle, passing true where the private constructor, which wraps a
        // handle from outside, passes false.
        setHandle(MapNative.jni_New(), true);

        // Must follow setHandle, because setImageSize inside reset throws while the handle is
        // still zero.
        reset();

    }

    /**
     * Validates the workspace before creating the native map, so a null or disposed workspace
     * throws IllegalArgumentException without allocating a native object.
     */
    public Map(Workspace workspace) {
         checkLicense();

        if (workspace == null) {
            String message = InternalResource.loadString("workspace",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // A zero handle means the workspace wrapper has been disposed; it is rejected here just as
        // null is.
        if (com.torrerio.data.InternalHandle.getHandle(workspace) == 0) {
            String message = InternalResource.loadString("workspace",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        setHandle(MapNative.jni_New(), true);

        // m_workspace is still null at this point, so the following setWorkspace takes no toXML
        // snapshot and its close call does nothing; it only links the native map to the workspace.
        reset();

        // 导致内部维护对象构造.
        setWorkspace(workspace);
        m_workspace = workspace;

    }

    /**
     * Wraps a native map handle obtained elsewhere for a MapControl. reset is not called, so the
     * native map keeps its current state, and m_workspace stays null until setWorkspace is used.
     */
    private Map(long handle, MapControl mapControl) {
    	checkLicense();

        setHandle(handle, false);
        m_mapControl = mapControl;
    }
    
    /**
     * Requests a license covering the two core product types and keeps it for the verify calls
     * made in open and in each export method.
     */
    private void checkLicense(){
    	m_license = InternalToolkit.verifyLicense(
  			   InternalToolkit.managerProducts(ProductType.OBJECTS_CORE_RUNTIME, ProductType.OBJECTS_CORE_DEVELOP));
    }
    
    /**
     * Disconnects and disposes the license, then nulls the field; a second call does nothing
     * because of the null check.
     */
    private void unLoadLicense(){
    	if(m_license != null){
    		this.m_license.disconnect();
    		this.m_license.dispose();
    		this.m_license = null;
    	}
    }

    /**
     * Returns the Java-side name only; it is not read back from native here, whereas fromXML does
     * refresh it from native.
     */
    public String getName() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getName()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        return this.m_name;
    }

    /**
     * Rejects null and whitespace-only names; for example "  " trims to length 0 and throws
     * IllegalArgumentException. A valid value only updates m_name.
     */
    public void setName(String value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setName(String value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
       }

        if (value == null || value.trim().length() == 0) {
            String message = InternalResource.loadString("value",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // 不需要打开.
        // 只要是工作空间的地图子集就可以.
        this.m_name = value;
    }

    /**
     * Reads the native enabled flag; the region itself is read and set separately through
     * getClipRegion and setClipRegion.
     */
    public boolean isClipRegionEnabled() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("isClipRegionEnabled()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_IsClipRegionEnabled(getHandle());
    }

    public void setClipRegionEnabled(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setClipRegionEnabled(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetClipRegionEnabled(getHandle(), value);
    }

    /**
     * Returns the cached wrapper, creating it from the native clip region handle on first use. If
     * native reports no region (handle 0), it returns null and asks native again on the next call.
     */
    public GeoRegion getClipRegion() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getClipRegion()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (this.m_clipRegion == null) {
            long regionHandle = MapNative.jni_GetClipRegion(getHandle());
            if (regionHandle != 0) {
                m_clipRegion = (GeoRegion) InternalGeometry.createInstance(regionHandle);
                // The handle was obtained from the map, so the wrapper is flagged non-disposable;
                // clearLocalVariable later clears it through InternalGeoRegion instead.
                InternalHandleDisposable.setIsDisposable(m_clipRegion,false);
            }
        }

        return this.m_clipRegion;
    }

    /**
     * Passes the argument's handle to native, makes sure the cached wrapper exists, then copies
     * the argument's geometry into that wrapper. As a result, getClipRegion returns the map's own
     * object and never the caller's.
     */
    public void setClipRegion(GeoRegion geoRegion) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setClipRegion(GeoRegion geoRegion)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (geoRegion == null) {
            String message = InternalResource.loadString("geoRegion",
                    "Global_ArgumentNull",
                    "mapping_resources");
            // Null is reported as NullPointerException here, while most setters in this class use
            // IllegalArgumentException for a null argument.
            throw new NullPointerException(message);
        }

        long regionHandle = com.torrerio.data.InternalHandle.getHandle(geoRegion);
        if (regionHandle == 0) {
        String message = InternalResource.loadString("geoRegion",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetClipRegion(getHandle(), regionHandle);

        // Same lazy creation as in getClipRegion; this is needed when setClipRegion runs before
        // any getClipRegion call has filled the cache.
        if (this.m_clipRegion == null) {
            long clipRegionHandle = MapNative.jni_GetClipRegion(getHandle());
            if (clipRegionHandle != 0) {
                m_clipRegion = (GeoRegion) InternalGeometry.createInstance(clipRegionHandle);
                InternalHandleDisposable.setIsDisposable(m_clipRegion,false);
            }
        }

        // 这里通过XML形式来设置
        if (m_clipRegion != null) {
            // The toXML and fromXML round trip copies the shape into the cached wrapper instead of
            // storing a reference to the caller's geometry.
            m_clipRegion.fromXML(geoRegion.toXML());
        }
    }

    public String getDescription() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getDescription()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetDescription(getHandle());
    }

    public void setDescription(String value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDescription(String value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
       }

        // A null description is stored as an empty string instead of being rejected.
        if (value == null) {
            value = "";
        }

        MapNative.jni_SetDescription(getHandle(), value);
    }

    public double getAngle() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getAngle()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetAngle(getHandle());
    }

    /**
     * Any double is accepted; no range check is made before the native call.
     */
    public void setAngle(double value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setAngle(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetAngle(getHandle(), value);
    }

    /**
     * Lazily wraps the native background style. The same object is returned on later calls until
     * clearLocalVariable drops it.
     */
    public GeoStyle getBackgroundStyle() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getBackgroundStyle()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (this.m_backGroundStyle == null) {
            long handle = MapNative.jni_GetBackGroundStyle(getHandle());
            if (handle != 0) {
                this.m_backGroundStyle = InternalGeoStyle.createInstance(handle);
            }
        }

        return this.m_backGroundStyle;
    }

    /**
     * Validates the style, then hands native the handle of value.clone() rather than the handle of
     * value itself.
     */
    public void setBackgroundStyle(GeoStyle value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setBackgroundStyle(GeoStyle value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("style",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (com.torrerio.data.InternalHandle.getHandle(value) == 0) {
            String message = InternalResource.loadString("style",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // 这里必须副本.
        long newHandle = com.torrerio.data.InternalHandle.getHandle((GeoStyle) value.clone());
        MapNative.jni_SetBackgroundStyle(getHandle(), newHandle);
    }

    /**
     * Native writes four doubles into the array, and they are passed to Rectangle2D's constructor
     * in the same order.
     */
    public Rectangle2D getBounds() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getBounds()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        double[] cLeft = new double[4];

        MapNative.jni_GetBounds(getHandle(), cLeft);

        return new Rectangle2D(cLeft[0], cLeft[1], cLeft[2], cLeft[3]);
    }

    /**
     * Same four-double read as getBounds, but taken from the native view bounds.
     */
    public Rectangle2D getViewBounds() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getViewBounds()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        double[] cLeft = new double[4];

        MapNative.jni_GetViewBounds(getHandle(), cLeft);

        return new Rectangle2D(cLeft[0], cLeft[1], cLeft[2], cLeft[3]);
    }
    
    /**
     * Reads the native locked flag; the locked rectangle itself is accessed through
     * getLockedViewBounds and setLockedViewBounds.
     */
    public boolean isViewBoundsLocked(){
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        return MapNative.jni_GetIsViewBoundsLocked(getHandle());
    }
    
    public void setViewBoundsLocked(boolean value){
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        MapNative.jni_SetIsViewBoundsLocked(getHandle(), value);
    }

    /**
     * Rejects null and degenerate rectangles: a rectangle whose getHeight() or getWidth() is 0 or
     * less throws IllegalArgumentException. Native then receives left, bottom, right and top, in
     * that order.
     */
    public void setViewBounds(Rectangle2D value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setViewBounds(Rectangle2D value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("rect",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (value.getHeight() <= 0) {
            String message = InternalResource.loadString("rect",
                    "Map_ViewBoundsHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (value.getWidth() <= 0) {
            String message = InternalResource.loadString("rect",
                    "Map_ViewBoundsWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetViewBounds(getHandle(), value.getLeft(),
                value.getBottom(), value.getRight(), value.getTop());
    }

    
    /**
     * Same four-double read as getViewBounds, but from the native locked view bounds.
     */
    public Rectangle2D getLockedViewBounds(){
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getViewBounds()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        double[] cLeft = new double[4];

        MapNative.jni_GetLockedViewBounds(getHandle(), cLeft);

        return new Rectangle2D(cLeft[0], cLeft[1], cLeft[2], cLeft[3]);
    }
    
    /**
     * Applies the same null check and positive width and height checks as setViewBounds, then
     * passes left, bottom, right and top to native.
     */
    public void setLockedViewBounds(Rectangle2D rect){
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setViewBounds(Rectangle2D value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (rect == null) {
            String message = InternalResource.loadString("rect",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (rect.getHeight() <= 0) {
            String message = InternalResource.loadString("rect",
                    "Map_ViewBoundsHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (rect.getWidth() <= 0) {
            String message = InternalResource.loadString("rect",
                    "Map_ViewBoundsWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetLockedViewBounds(getHandle(), rect.getLeft(),
                rect.getBottom(), rect.getRight(), rect.getTop());
    }
    
    /**
     * Native fills x and y into a two-element array, which is returned as a new Point2D.
     */
    public Point2D getCenter() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getCenter()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        double[] cPoints = new double[2];

        MapNative.jni_GetCenter(getHandle(), cPoints);

        return new Point2D(cPoints[0], cPoints[1]);
    }

    /**
     * Passes the point's x and y to native; a null point throws IllegalArgumentException.
     */
    public void setCenter(Point2D value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setCenter(Point2D point)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("point",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetCenter(getHandle(), value.getX(), value.getY());
    }

    /**
     * Native returns an int code, and InternalEnum.parseUGCValue maps it to the matching
     * MapColorMode constant.
     */
    public MapColorMode getColorMode() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getColorMode()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int value = MapNative.jni_GetColorMode(getHandle());

        return (MapColorMode) InternalEnum.parseUGCValue(MapColorMode.class, value);
    }

    /**
     * The reverse mapping: InternalEnum.getUGCValue turns the enum into the native int code.
     */
    public void setColorMode(MapColorMode value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setColorMode(MapColorMode value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("mapColorMode",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int colormode = InternalEnum.getUGCValue(value);

        MapNative.jni_SetColorMode(getHandle(), colormode);
    }

    /**
     * Reports the native smoothing-mode flag under the antialias name; setAntialias writes the
     * same flag.
     */
    public boolean isAntialias() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsAntialias()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsSmoothingMode(getHandle());
    }

    public void setAntialias(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsAntialias(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsSmoothingMode(getHandle(), value);
    }

    public boolean isTextAngleFixed() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsTextAngleFixed()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsTextFixedAngle(getHandle());
    }

    public void setTextAngleFixed(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsTextAngleFixed(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsTextFixedAngle(getHandle(), value);
    }

    public boolean isTextOrientationFixed() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsTextOrientationFixed()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsFixedTextOrientation(getHandle());
    }

    public void setTextOrientationFixed(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsTextOrientationFixed(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsFixedTextOrientation(getHandle(), value);
    }

    /**
     * The native flag has the opposite sense, telling whether overlap is allowed, so it is
     * negated: native true gives false here.
     */
    public boolean isTextOverlapAvoided() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsTextOverlapAvoided()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return ! MapNative.jni_GetAllowTextOverlap(getHandle());
    }

    /**
     * Stores the negation; for example setTextOverlapAvoided(true) sets native allow-overlap to
     * false.
     */
    public void setTextOverlapAvoided(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsTextOverlapAvoided(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetAllowTextOverlap(getHandle(), ! value);
    }

    public boolean isMarkerAngleFixed() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsMarkerAngleFixed()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsMarkerFixedAngle(getHandle());
    }

    public void setMarkerAngleFixed(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsMarkerAngleFixed(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsMarkerFixedAngle(getHandle(), value);
    }

    /**
     * Read from native; no method in this class sets the flag.
     */
    public boolean isModified() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsModified()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsModified(getHandle());
    }

    public boolean isPaintBackground() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsPaintBackground()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsPaintBackground(getHandle());
    }

    public void setPaintBackground(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsPaintBackground(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsPaintBackground(getHandle(), value);
    }

    public double getMaxVisibleTextSize() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getMaxVisibleTextSize()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetMaxVisibleTextSize(getHandle());
    }

    /**
     * Zero is accepted; only negative sizes throw IllegalArgumentException.
     */
    public void setMaxVisibleTextSize(double value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMaxVisibleTextSize(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "Map_MaxVisibleTextSizeError",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetMaxVisibleTextSize(getHandle(), value);
    }

    public double getMinVisibleTextSize() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getMinVisibleTextSize()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetMinVisibleTextSize(getHandle());
    }

    /**
     * Same rule as setMaxVisibleTextSize: zero passes and negatives throw. No check relates the
     * minimum to the maximum.
     */
    public void setMinVisibleTextSize(double value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMinVisibleTextSize(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "Map_MinVisibleTextSizeError",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetMinVisibleTextSize(getHandle(), value);
    }

    public int getMaxVisibleVertex() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getMaxVisibleVertex()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetMaxVisibleVertex(getHandle());
    }

    /**
     * Zero passes; negative vertex counts throw IllegalArgumentException.
     */
    public void setMaxVisibleVertex(int value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setMaxVisibleVertex(int value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "Map_MaxVisibleVertexShouldNotBeNegative",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetMaxVisibleVertex(getHandle(), value);
    }

    // 比例的设置.
    public double getScale() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getScale()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetScale(getHandle());
    }

    /**
     * Only negative scales are rejected, so 0 reaches native unchanged.
     */
    public void setScale(double value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setScale(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value",
                    "MapSacleShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_SetScale(getHandle(), value);
    }

    /**
     * Uses the same int-to-enum mapping as getColorMode, here into Unit.
     */
    public Unit getCoordUnit() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getCoordUnit()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int value = MapNative.jni_GetCoordUnit(getHandle());

        return (Unit) InternalEnum.parseUGCValue(Unit.class, value);
    }

    public void setCoordUnit(Unit value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setCoordUnit(Unit value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int unit = InternalEnum.getUGCValue(value);
        MapNative.jni_SetCoordUnit(getHandle(), unit);
    }

    public Unit getDistanceUnit() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getDistanceUnit()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int value = MapNative.jni_GetDistanceUnit(getHandle());

        return (Unit) InternalEnum.parseUGCValue(Unit.class, value);
    }

    /**
     * Null throws; otherwise the enum's native code is written, exactly as setCoordUnit does for
     * the coordinate unit.
     */
    public void setDistanceUnit(Unit value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setDistanceUnit(Unit value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int unit = InternalEnum.getUGCValue(value);
        MapNative.jni_SetDistanceUnit(getHandle(), unit);
    }

    /**
     * Lazily wraps the native tracking layer. When native returns handle 0 the method returns null
     * without caching, so a later call asks native again.
     */
    public TrackingLayer getTrackingLayer() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getTrackingLayer()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (this.m_trackingLayer == null) {
            long handle = MapNative.jni_GetTrackingLayer(getHandle());
            if (handle == 0) {
                return null;
            }
            this.m_trackingLayer = TrackingLayer.createInstance(handle);
        }

        return this.m_trackingLayer;
    }

    public boolean isDynamicProjection() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsDynamicProjection()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_GetIsDynamicProjection(getHandle());
    }

    public void setDynamicProjection(boolean value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setIsDynamicProjection(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetIsDynamicProjection(getHandle(), value);
    }

   /**
    * Wraps the native projection handle on first use and caches it; returns null while native
    * gives handle 0.
    */
   public PrjCoordSys getPrjCoordSys() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getPrjCoordSys()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (this.m_prjCoordSys == null) {
            long handle = MapNative.jni_GetPrjCoordSys(getHandle());
            if (handle != 0) {
                this.m_prjCoordSys = InternalPrjCoordSys.createInstance(handle, false);
            }
        }

        return this.m_prjCoordSys;
    }

    // 设置投影时, 物理地处理下.
     public void setPrjCoordSys(PrjCoordSys value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // A null value and one with a zero handle are both reported with the argument-null
        // message.
        if (value == null || InternalHandle.getHandle(value) == 0) {
            String message = InternalResource.loadString("value",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Passes the handle of the caller's object directly, unlike setBackgroundStyle, which
        // passes the handle of a clone.
        long pNewPrjCoordHandle = InternalHandle.getHandle(value);
        MapNative.jni_SetPrjCoordSys(getHandle(), pNewPrjCoordHandle);
   }
     
    /**
     * Requires an attached workspace, then wraps the native layers handle once and caches it,
     * passing this map to Layers.createInstance. clearLayers or clearLocalVariable force a rebuild
     * on the next call.
     */
    public Layers getLayers() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLayers()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (! isWorkspaceAttatched()) {
            String message = InternalResource.loadString("getLayers()",
                    "Map_WorkspaceIsEmpty",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (this.m_layers == null) {
            long handle = MapNative.jni_GetLayersHandle(getHandle());
            if (handle != 0) {
                this.m_layers = Layers.createInstance(handle, this);
            }
        }

        return this.m_layers;
    }

    public Workspace getWorkspace() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getWorkspace()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // 情况A: 一开始不设置工作空间, 这里返回的是null.
        // 情况B: 一开始设置了工作空间, 这里返回的是工作空间的对象.

        return this.m_workspace;
    }

    /**
     * If a workspace is already attached, its settings are saved with toXML, the map is closed,
     * the native map is linked to the new workspace, and the saved XML is reloaded with fromXML.
     * Passing null detaches the map without reloading anything.
     */
    public void setWorkspace(Workspace workspace) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // 同一个工作空间时不处理.
        if (getWorkspace() != null &&
            getWorkspace().equals(workspace)) {
            // Setting the same workspace again, as decided by equals, returns early and leaves the
            // open map and its layers intact.
            return;
        }

        // Stays empty when no workspace was attached, so nothing is reloaded at the end.
        String paraStr = "";

        // 如果设置了工作空间,就要管外部的工作空间是否正确的.
        if (m_workspace != null) {
            // toXML and close both need the old workspace's native handle, so a disposed old
            // workspace stops the switch before the map is changed.
            if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
                String message = InternalResource.loadString("setWorkspace()",
                        "Map_DontDisposeOldWorkspace",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            // 暂时先保存下数据.
            paraStr = toXML();
        }

        // Unregisters layer events, closes the native map and clears the layer wrappers before the
        // new workspace is linked.
        close();

        // With null the map has no workspace; getLayers, toXML, fromXML and the exports throw
        // until another one is set.
        if (workspace == null){
            m_workspace = null;
        }else{

            // This check runs after close, so a disposed new workspace throws with the map already
            // closed while m_workspace still points at the old workspace.
            long handle = com.torrerio.data.InternalHandle.getHandle(workspace);
            // 这样就变成非正常的对象啦.
            if (handle == 0) {
                String message = InternalResource.loadString("workspace",
                        "Handle_ObjectHasBeenDisposed",
                        "mapping_resources");
                throw new IllegalArgumentException(message);
            }

            // 这样相当于把地图和工作空间建立起了链接.
            MapNative.jni_SetWorkspace(getHandle(), handle);
            // 给自己的工作空间指向外部传进来的对象. 这样,他们两个就是同一个对象啦.
            m_workspace = workspace;
        }

        // 重新载入之前保存的地图设置.
        if (workspace != null && paraStr.trim() != "") {
            // Restores the settings captured before close into the newly linked map; fromXML also
            // rereads the name and rebuilds the layers.
            fromXML(paraStr);
        }
    }

    /**
     * Returns a new Dimension on each call. Without a control it copies m_imageSize; with one it
     * uses the control's current width and height, cast to int.
     */
    public Dimension getImageSize() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsModified()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        Dimension dimentison = null;
        if( m_mapControl == null){
            dimentison = new Dimension(m_imageSize);
        }else{
            dimentison = new Dimension( (int)m_mapControl.getWidth()
                                      , (int)m_mapControl.getHeight() );
        }
        // 返回副本，防止被外面更改
        return dimentison;
    }

    /**
     * Validates the size, copies width and height into the existing m_imageSize object rather than
     * replacing it, resizes an attached control, and passes the size to native. The export methods
     * read m_imageSize directly.
     */
    public void setImageSize(Dimension size) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getIsModified()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (size == null) {
            String message = InternalResource.loadString("size",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new NullPointerException(message);
        }

        // Width and height must each be above zero; for example a 0 by 300 size throws before
        // m_imageSize changes.
        if (size.getWidth() <= 0) {
            String message = InternalResource.loadString("size",
                    "Map_ImageWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (size.getHeight() <= 0) {
            String message = InternalResource.loadString("size",
                    "Map_ClientHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // 保存下自己地图控件的大小.
        m_imageSize.width = size.width;
        m_imageSize.height = size.height;

        // Both branches send the same size to native; the control branch also resizes the control
        // first.
        if( m_mapControl == null ){
            MapNative.jni_SetImageSize(getHandle(),(int) size.getWidth(), (int) size.getHeight());
        }else{
            m_mapControl.setSize(m_imageSize);
            MapNative.jni_SetImageSize(getHandle(),(int) size.getWidth(), (int) size.getHeight());
        }
    }

    /**
     * Opens a map stored in the workspace by name. It checks the license, the attached workspace
     * and a non-blank name, finds the name in the workspace's Maps, and passes that entry to
     * native. On success the name is recorded and the layer wrappers are rebuilt; on failure
     * m_name and m_layers are left unchanged and false is returned.
     */
    public boolean open(String name) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("open(String name)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // A non-zero code from verify is turned into the license error message and thrown as
        // IllegalStateException; every export method starts with the same check.
        int nCode = m_license.verify();
        if (nCode != 0) {
        	String message = License.getErrorMessage(nCode);
        	throw new IllegalStateException(message);
        }
        
        if (m_workspace == null
            || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
            String message = InternalResource.loadString("open(String name)",
                    "Map_SetTheWorkspaceFirst",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (name == null
            || name.trim().length() == 0) {
            String message = InternalResource.loadString("name",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // 这里就确定下工作空间之间的名称地图是否存在.
        Maps maps = m_workspace.getMaps();
        // indexOf gives -1 for a name not in the workspace; for example open("Roads") on a
        // workspace without that map throws IllegalArgumentException before any native call.
        int index = maps.indexOf(name);
        if (index == -1) {
            String message = InternalResource.loadString("name",
                    "Global_SpecifiedNameNotExist",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        boolean bOpen = MapNative.jni_Open(getHandle(), maps.get(index));
        if (bOpen) {
            m_name = name;
            // SetWorkspace时需重置m_layers，
            // 重置前需清空Layers
            clearLayers();
            // Rebuilds m_layers from the native layers of the newly opened map, right after
            // clearLayers cleared the old wrappers.
            getLayers();
        }

        return bOpen;
    }

    /**
     * Does nothing when no workspace is attached. Otherwise it unregisters layer events, requires
     * the workspace to still be alive, closes the native map, clears the layer wrappers and blanks
     * the name.
     */
    public void close() {
         if (this.getHandle() == 0) {
             String message = InternalResource.loadString("close()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
             throw new IllegalStateException(message);
         }

        if( m_workspace != null ){
            // 先取消层中的属性改变时间
            if (m_layers != null) {
                // Event unregistration uses the handle of the layers collection and is skipped
                // when that handle is already zero.
                long layerHandle = InternalHandle.getHandle(m_layers);
                if (layerHandle != 0) {
                    LayersNative.jni_UnRegisterEvents(layerHandle);
                }
            }

            // Runs after the events are unregistered; if the workspace was disposed before the
            // map, this throws and the native map is not closed.
            long wksphandle = com.torrerio.data.InternalHandle.getHandle(m_workspace);
            if (wksphandle == 0) {
                String message = InternalResource.loadString("close()",
                        "Map_CloseMapBeforeDisposeWksp",
                        "mapping_resources");
                throw new IllegalStateException(message);
            }

            MapNative.jni_Close(getHandle());
            // Clears the handle of each Layer wrapper, so Layer objects obtained earlier no longer
            // hold handles into the closed map.
            clearLayers();
            m_name = "";
        }
    }

    /**
     * Collects one Selection per layer, in layer order. With true, only selections whose
     * getCount() is above 0 are kept; with false every layer contributes, even an empty one. For
     * example, layers with counts 0, 2 and 0 give one element for true and three for false.
     */
    public Selection[] findSelection(boolean onlySelectableLayers) {
    	 if (this.getHandle() == 0) {
             String message = InternalResource.loadString("getSelection(boolean allVisibleLayer)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
             throw new IllegalStateException(message);
         }
    	 
    	 // getLayers throws IllegalStateException when no workspace is attached, so this method
    	 // does too.
    	 Layers layers = getLayers();
    	 
    	 int count = layers.getCount();
    	 ArrayList aryLayer = new ArrayList();
    	 
    	 if(onlySelectableLayers == true){
    		 for(int i=0; i<count; i++){
        		 Layer layer = layers.get(i);
        		 Selection selection = layer.getSelection();
        		 if(selection.getCount()>0)
                 {
        			aryLayer.add(selection);
                 }
        	}
    	 }else{
    		 for(int i=0; i<count; i++){
        		 Layer layer = layers.get(i);
        		 Selection selection = layer.getSelection();
        		 aryLayer.add(selection);
    		 }
    	 }
    	 

    	 // Copies the untyped list into a Selection array of the same size and order.
    	 int arraySize = aryLayer.size();
    	 Selection [] selections = new Selection[arraySize];
    	 Selection selection = null;
    	 for(int i=0; i<arraySize; i++){
    		 selection = (Selection)aryLayer.get(i);
    		 selections[i] = selection;
    	 }
    	 aryLayer.clear();
    	 aryLayer = null;
    	 selection = null;
    	 return selections;
    }

    /**
     * Checks the license, a non-blank name and an existing parent directory, and forces a .bmp
     * suffix. It then renders at m_imageSize through outputMapToFile, which also checks the
     * workspace and its data sources.
     */
    public boolean outputMapToBMP(String fileName) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToBMP(String fileName)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int nCode = m_license.verify();
        if (nCode != 0) {
        	String message = License.getErrorMessage(nCode);
        	throw new IllegalStateException(message);
        }
        
        if (fileName == null || fileName.trim().length() == 0) {
            String message = InternalResource.loadString("fileName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // A bare file name with no parent passes. Otherwise the parent directory must already
        // exist, since nothing here creates it.
        if (!isDirectoryExisted(fileName)) {
            String message = InternalResource.loadString("fileName:" + fileName,
                    "Global_PathIsNotValid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // For example "out" becomes "out.bmp", and "OUT.BMP" becomes "OUT.bmp".
        fileName = getFileNameWithSuffix(fileName, ".bmp");

        // Uses the stored m_imageSize rather than getImageSize, so with a control attached the
        // export size is the one last stored by setImageSize or resetImageSize.
        return outputMapToFile(fileName, InternalImageType.BMP, m_imageSize.width, m_imageSize.height);
    }

    /**
     * Same flow as outputMapToBMP, with a .jpg suffix and the JPG image type.
     */
    public boolean outputMapToJPG(String fileName) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int nCode = m_license.verify();
        if (nCode != 0) {
        	String message = License.getErrorMessage(nCode);
        	throw new IllegalStateException(message);
        }
        
        if (fileName == null || fileName.trim().length() == 0) {
            String message = InternalResource.loadString("fileName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!isDirectoryExisted(fileName)) {
            String message = InternalResource.loadString("fileName:" + fileName,
                    "Global_PathIsNotValid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        fileName = getFileNameWithSuffix(fileName, ".jpg");
        return outputMapToFile(fileName, InternalImageType.JPG, m_imageSize.width, m_imageSize.height);
    }

    /**
     * Writes the map as PNG in one of three ways. With vTransparent it renders with a transparent
     * background and encodes in Java. Otherwise, when os.name contains sunos, it renders and
     * encodes in Java without transparency. In every other case native writes the file directly.
     * All three start with the license, workspace, file name, directory, image size and data
     * source checks.
     */
    public boolean outputMapToPNG(String fileName, boolean vTransparent) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToPNG(String fileName, boolean isBackTransparent)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int nCode = m_license.verify();
        if (nCode != 0) {
        	String message = License.getErrorMessage(nCode);
        	throw new IllegalStateException(message);
        }
        
        if (! isWorkspaceAttatched())
        {
            String message = InternalResource.loadString("",
                    "Map_WorkspaceIsEmpty",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (fileName == null || fileName.trim().length() == 0) {
            String message = InternalResource.loadString("fileName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!isDirectoryExisted(fileName)) {
            String message = InternalResource.loadString("fileName:" + fileName,
                    "Global_PathIsNotValid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The suffix is forced before the size checks; "map.png" stays as it is and "map" becomes
        // "map.png".
        fileName = getFileNameWithSuffix(fileName, ".png");

        if (m_imageSize.width <= 0) {
            String message = InternalResource.loadString("imageWidth",
                    "Map_ImageWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (m_imageSize.height <= 0) {
            String message = InternalResource.loadString("imageHeight",
                    "Map_ImageHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        //判断要输出图片的工作空间下有没有数据源
        if(m_workspace.getDatasources()==null||m_workspace.getDatasources().getCount()==0){
            String message = InternalResource.loadString("",
                    "Map_WorkspaceHasNoDatasource",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Stays false unless a branch sets it.
        boolean bSuccess=false;

        // Transparency is done by painting the background in the near-black marker color RGB
        // 1,1,1, then making every pixel of exactly that opaque color fully transparent.
        if(vTransparent == true){
            // 先用近黑色填充背景, 再把这种颜色换成透明
            GeoStyle oldStyle = getBackgroundStyle();
            Color oldColor = oldStyle.getFillForeColor();
            // tempStyle is the same object as oldStyle, so the fill change is made on the map's
            // cached background style and undone once the file has been handled.
            GeoStyle tempStyle = oldStyle;
            // An opaque pixel in this color reads back from getRGB as 0xff010101, which is the
            // value the loop below compares against.
            tempStyle.setFillForeColor( new Color(0x01, 0x01, 0x01) );

            // A render target of m_imageSize pixels; the native call below draws the map into it
            // through its handle.
            InternalBufferImage clientImage = new InternalBufferImage(m_imageSize.width, m_imageSize.height);
            long imgHandle = InternalHandle.getHandle(clientImage);

            if (imgHandle != 0) {
                // Reached only when the buffer has a non-zero handle; otherwise no file is
                // written, though the fill color is still restored below.
                MapNative.jni_GetMapImage(getHandle(), imgHandle);

                Image image = clientImage.getMemoryImage();

                // Copies the rendered image into an ARGB buffer so the alpha of each pixel can be
                // changed.
                BufferedImage bufferImage = new BufferedImage(m_imageSize.width, m_imageSize.height,
                                            BufferedImage.TYPE_INT_ARGB);
                bufferImage.getGraphics().drawImage(image, 0, 0, m_imageSize.width,
                                                m_imageSize.height, null);
                // Visits every pixel, width times height; a 256 by 256 image means 65536 checks.
                for( int x=0 ; x<bufferImage.getWidth() ; x++ ){
                    for( int y=0 ; y< bufferImage.getHeight() ; y++ ){
                        int c = bufferImage.getRGB(x, y);
                        // Only exact matches change: 0xff010101 becomes 0x00010101, the same RGB
                        // with alpha 0. Any map content drawn in exactly that color also becomes
                        // transparent.
                        if( c == 0xff010101 ){
                            bufferImage.setRGB(x, y, 0x00010101);
                        }
                    }
                }

                // InternalPngEncoderB receives the ARGB buffer; pngEncode(true) below produces the
                // bytes written to the file.
                InternalPngEncoder pngEncoder = new InternalPngEncoderB(bufferImage,
                    true, 0, COMPLEVEL);

                FileOutputStream out;
                try {
                    out = new FileOutputStream(fileName);

                    byte[] pngBuffer = pngEncoder.pngEncode(true);

                    if( pngBuffer != null ){
                        out.write( pngBuffer );
                    }
                    out.flush();
                    out.close();

                    clientImage.dispose();
                    clientImage = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Restores the fill color captured before rendering, whether or not writing the file
            // raised an IOException.
            oldStyle.setFillForeColor(oldColor);
            bSuccess = true;
        }else if (System.getProperty("os.name").toLowerCase().indexOf("sunos") > -1){
            InternalBufferImage clientImage = new InternalBufferImage(m_imageSize.width,
                                                               m_imageSize.height);
            long imgHandle = InternalHandle.getHandle(clientImage);

            if (imgHandle != 0) {
                MapNative.jni_GetMapImage(getHandle(), imgHandle);

                Image image = clientImage.getMemoryImage();

                BufferedImage bufferImage = new BufferedImage(m_imageSize.width,
                                                              m_imageSize.height,
                                                              BufferedImage.TYPE_INT_ARGB);
                bufferImage.getGraphics().drawImage(image, 0, 0, m_imageSize.width,
                                                   m_imageSize.height, null);

                InternalPngEncoder pngEncoder =
                        new InternalPngEncoderB(bufferImage, true, 0,
                              COMPLEVEL);

                FileOutputStream out;
                try {
                    out = new FileOutputStream(fileName);

                    byte[] pngBuffer = pngEncoder.pngEncode(true);

                    if( pngBuffer != null ){
                        out.write( pngBuffer );
                    }
                    out.flush();
                    out.close();

                    clientImage.dispose();
                    clientImage = null;
                    bSuccess = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else{
            // Default path: converts the PNG enum to its native code and lets native render and
            // write the file at m_imageSize.
            int Type = InternalEnum.getUGCValue(InternalImageType.PNG);

            bSuccess = MapNative.jni_OutputMapToFile(getHandle(), fileName,
                                               Type, m_imageSize.width,
                                               m_imageSize.height);
        }

        return bSuccess;
    }

    /**
     * Renders only the tracking layer into an in-memory buffer through native, then encodes it as
     * PNG in Java. With isBackTransparent, the buffer is copied to ARGB and exact 0xff010101
     * pixels are made transparent, as in outputMapToPNG; otherwise the rendered Image is encoded
     * directly. Returns true only after the file has been written and the buffer disposed.
     */
    public boolean outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)
    {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int nCode = m_license.verify();
        if (nCode != 0) {
        	String message = License.getErrorMessage(nCode);
        	throw new IllegalStateException(message);
        }
        

        if (! isWorkspaceAttatched())
        {
            String message = InternalResource.loadString("",
                    "Map_WorkspaceIsEmpty",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (fileName == null || fileName.trim().length() == 0) {
            String message = InternalResource.loadString("fileName",
                    "Global_StringIsNullOrEmpty",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!isDirectoryExisted(fileName)) {
            String message = InternalResource.loadString("fileName:" + fileName,
                    "Global_PathIsNotValid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (m_imageSize.width <= 0) {
            String message = InternalResource.loadString("imageWidth",
                    "Map_ImageWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (m_imageSize.height <= 0) {
            String message = InternalResource.loadString("imageHeight",
                    "Map_ImageHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if(m_workspace.getDatasources()==null||m_workspace.getDatasources().getCount()==0){
            String message = InternalResource.loadString("",
                    "Map_WorkspaceHasNoDatasource",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        
        boolean bSuccess = false;
    	InternalBufferImage clientImage = new InternalBufferImage(m_imageSize.width,
                m_imageSize.height);
    	long imgHandle = InternalHandle.getHandle(clientImage);

    	if (imgHandle != 0) {
    		// The flag is passed to native as well; unlike outputMapToPNG, no background style is
    		// changed here before rendering.
    		MapNative.jni_GetTrackingLayerImage(getHandle(), imgHandle, isBackTransparent);
    		Image image = clientImage.getMemoryImage();
    		InternalPngEncoder pngEncoder;
    		
    		if(isBackTransparent == true){
    			BufferedImage bufferImage = new BufferedImage(m_imageSize.width, m_imageSize.height,
                BufferedImage.TYPE_INT_ARGB);
    			bufferImage.getGraphics().drawImage(image, 0, 0, m_imageSize.width,
                m_imageSize.height, null);
    			for( int x=0 ; x<bufferImage.getWidth() ; x++ ){
                    for( int y=0 ; y< bufferImage.getHeight() ; y++ ){
                        int c = bufferImage.getRGB(x, y);
                        if( c == 0xff010101 ){
                            bufferImage.setRGB(x, y, 0x00010101);
                        }
                    }
                }
    			pngEncoder = new InternalPngEncoderB(bufferImage,
                                                                                 true,
                                                                                 0,
                                                                                 COMPLEVEL);
    		}else{
    			// Without transparency the plain Image goes to InternalPngEncoder, so no ARGB copy
    			// is made.
    			pngEncoder = new InternalPngEncoder(image, true, 0,
                    COMPLEVEL);
    		}
    		
    		FileOutputStream out;
    		try {
    			// The .png suffix is added inside the try, just before the stream opens, whereas
    			// the other exports add it before their size checks.
    			String fn = getFileNameWithSuffix(fileName, ".png");
    			out = new FileOutputStream(fn);

    			byte[] pngBuffer = pngEncoder.pngEncode(true);

    			if( pngBuffer != null ){
                    out.write( pngBuffer );
                }
    			out.flush();
    			out.close();

    			clientImage.dispose();
    			clientImage = null;
    			bSuccess = true;
    		} catch (IOException e) {
    			e.printStackTrace();
    		}

    	}
        return bSuccess;
}

   /**
    * Passes the file name as given, without the directory check or suffix handling the other
    * exports use, and renders EPS at m_imageSize through outputMapToFile.
    */
   public boolean outputMapToEPS(String fileName){
	   if (this.getHandle() == 0) {
           String message = InternalResource.loadString("outputMapToEPS(String fileName)",
                   "Handle_ObjectHasBeenDisposed",
                   "mapping_resources");
           throw new IllegalStateException(message);
       }

       int nCode = m_license.verify();
       if (nCode != 0) {
       	String message = License.getErrorMessage(nCode);
       	throw new IllegalStateException(message);
       }
       
       if (fileName == null || fileName.trim().length() == 0) {
           String message = InternalResource.loadString("fileName",
                   "Global_StringIsNullOrEmpty",
                   "mapping_resources");
           throw new IllegalArgumentException(message);
       }
       
       return outputMapToFile(fileName,InternalImageType.EPS,m_imageSize.width,m_imageSize.height);
   }

    /**
     * The ratio must be above zero; values such as 2 or 0.5 are handed to native unchanged, and 0
     * or less throws.
     */
    public void zoom(double ratio) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("zoom(double ratio)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (ratio <= 0) {
            String message = InternalResource.loadString("ratio",
                    "Map_ZoomRatioShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        MapNative.jni_Zoom(getHandle(), ratio);
    }

    /**
     * The offsets go straight to native without validation.
     */
    public void pan(double offsetX, double offsetY) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("pan(double offsetX, double offsetY)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_Pan(getHandle(), offsetX, offsetY);
    }

    /**
     * Converts a map coordinate to a pixel: native writes integer x and y into a two-element
     * array, which becomes a java.awt.Point.
     */
    public Point mapToPixel(Point2D point) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int[] pnPoints = new int[2];
        MapNative.jni_MapToPixel(getHandle(), point.getX(), point.getY(), pnPoints);
        int xcoord = pnPoints[0];
        int ycoord = pnPoints[1];
        return new Point(xcoord, ycoord);
    }

    /**
     * Inverse of mapToPixel: the pixel's int x and y go to native, which writes the map x and y as
     * doubles.
     */
    public Point2D pixelToMap(Point point) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("pixelToMap(Point point)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point",
                    "Global_ArgumentNull",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] dPoints = new double[2];
        MapNative.jni_PixelToMap(getHandle(), point.x, point.y, dPoints);
        double xcoord = dPoints[0];
        double ycoord = dPoints[1];
        return new Point2D(xcoord, ycoord);
    }

    /**
     * Refreshes the native map. When a control is attached, it then calls
     * InternalMapControl.onDraw and repaint on the control.
     */
    public void refresh() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("refresh()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // 刷新地图
        MapNative.jni_Refresh(getHandle());
        if( m_mapControl != null ){
            InternalMapControl.onDraw(m_mapControl);
            m_mapControl.repaint();
        }
    }

    /**
     * Same as refresh, except that only the native tracking layer is refreshed before the control
     * is redrawn.
     */
    public void refreshTrackingLayer() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("refresh()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        // 刷新跟踪层
        MapNative.jni_RefreshTrackingLayer(getHandle());
        if( m_mapControl != null ){
            InternalMapControl.onDraw(m_mapControl);
            m_mapControl.repaint();
        }
    }

    /**
     * Fits the whole map to the current size from getImageSize, so an attached control's size is
     * used, then calls refresh.
     */
    public void viewEntire() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("viewEntire()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        Dimension size = getImageSize();

        MapNative.jni_ViewEntire(getHandle(), size.width, size.height);

        refresh();
    }

    /**
     * Loads settings from XML into the native map and requires an attached workspace. Null or
     * blank XML returns false without a native call. On success every cached wrapper is dropped,
     * the name is read back from native and the layers are rebuilt, so none of the old wrappers is
     * returned afterwards.
     */
    public boolean fromXML(String xml) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml, boolean ignoreCaption)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_workspace == null ||
            com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
            String message = InternalResource.loadString("fromXML(String xml)",
                    "Map_WorkspaceIsEmpty",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        boolean bForm = false;

        if (xml != null && xml.trim().length() != 0) {
            bForm = MapNative.jni_FromXML(getHandle(), xml, true);
            if (bForm) {
                // 释放掉以前父数据对象.
                clearLocalVariable();
                m_name = MapNative.jni_GetName(getHandle());
                getLayers();
            }
        }
        return bForm;
    }

    
    /**
     * Serializes the native map to XML; setWorkspace uses this to carry settings over to a new
     * workspace. Throws when no live workspace is attached.
     */
    public String toXML(){
    	   if (this.getHandle() == 0) {
           String message = InternalResource.loadString("toXML()",
                   "Handle_ObjectHasBeenDisposed",
                   "mapping_resources");
           throw new IllegalStateException(message);
    	   }
    	   
    	   if (! isWorkspaceAttatched()) {
              String message = InternalResource.loadString("toXML()",
                   "Map_WorkspaceIsEmpty",
                   "mapping_resources");
              throw new IllegalStateException(message);
    	   }
    	   
    	   return MapNative.jni_ToXML(getHandle());
    }
    /**
     * Tears down a disposable map in a fixed order: check that the workspace is alive, close,
     * delete the native map, release the license, then clear the handle and caches. A
     * non-disposable map throws instead.
     */
    public void dispose() {
       if (getIsDisposable()) {
           // The map has to be disposed before its workspace; a dead workspace handle throws here
           // before anything is released.
           if( m_workspace != null ){
               long handle = com.torrerio.data.InternalHandle.getHandle(m_workspace);
               if (handle == 0) {
                   String message = InternalResource.loadString("dispose()",
                           "Map_DontDisposeWkspBeforeMap",
                           "mapping_resources");
                   throw new IllegalStateException(message);
               }
           }

           // close still needs the native handle, so it runs before jni_Delete.
           close();
           
           MapNative.jni_Delete(getHandle());
           
           // Released after the native delete. clearHandle then zeroes the handle, so later calls
           // to the public methods throw IllegalStateException.
           unLoadLicense();
           
           clearHandle();
       }else {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
    }




        //////////////////////////////////////  普通方法  /////////////////////////////////////////
 	protected static Map createInstance(long handle, MapControl mapControl) {
        // Factory that wraps a native handle together with its MapControl through the private
        // constructor.
        return new Map(handle, mapControl);
    }




    /**
     * Gives other classes in the package static access to the protected clearHandle.
     */
    protected static void clearHandle(Map obj) {
        obj.clearHandle();
    }

    /**
     * Changes the stored image size without a native call or a control resize, unlike
     * setImageSize; the exports read this stored size.
     */
    protected static void resetImageSize(Map m, double width, double height) {
        m.m_imageSize.setSize(width, height);
    }


    /**
     * Resets the native parameters, names the map UntitledMap and applies m_imageSize again.
     * Passing the field to setImageSize copies it onto itself and sends its size to native, which
     * is 256 by 256 for a new map.
     */
    private void reset() {
        // 重置地图，恢复到默认的本地参数.
        MapNative.jni_Reset(getHandle());

        m_name = "UntitledMap";
        setImageSize(m_imageSize);
    }

    /**
     * True only for a non-null workspace whose native handle is non-zero.
     */
    private boolean isWorkspaceAttatched() {
        if (m_workspace == null) {
            return false;
        }

        if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
            return false;
        }

        return true;
    }

    /**
     * Shared native export for BMP, JPG and EPS. It checks the workspace and file name again,
     * requires positive width and height and at least one data source, then converts the image
     * type enum to its native code.
     */
    private boolean outputMapToFile(String fileName,
                                    InternalImageType type,
                                    int imageWidth, int imageHeight) {
        if (! isWorkspaceAttatched())
        {
            String message = InternalResource.loadString("",
                    "Map_WorkspaceIsEmpty",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (fileName == null || fileName.trim().equals("")) {
            String message = InternalResource.loadString("fileName:" + fileName,
                    "Global_PathIsNotValid",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (imageWidth <= 0) {
            String message = InternalResource.loadString("imageWidth",
                    "Map_ImageWidthShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (imageHeight <= 0) {
            String message = InternalResource.loadString("imageHeight",
                    "Map_ImageHeightShouldBePositive",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        //判断要输出图片的工作空间下有没有数据源
        if(m_workspace.getDatasources()==null||m_workspace.getDatasources().getCount()==0){
            String message = InternalResource.loadString("",
                    "Map_WorkspaceHasNoDatasource",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }

        int Type = InternalEnum.getUGCValue(type);

        return MapNative.jni_OutputMapToFile(getHandle(),
                                         fileName,
                                         Type, imageWidth, imageHeight);
    }

    /**
     * Drops all cached wrappers, forgets the workspace and name, and sets the handle to 0; after
     * this, the public methods fail their handle check.
     */
    @Override
    protected void clearHandle() {
        clearLocalVariable();

        m_workspace = null;
        m_name = null;

        this.setHandle(0);
    }

    /**
     * Package-level access to the license obtained by checkLicense; returns null after dispose.
     */
    License getLicense() {
        return this.m_license;
    }

    //清空地图全部图层
    private void clearLayers(){
        // Clears the handle of every Layer wrapper in the list, then empties the list and drops
        // m_layers. Unlike clearLocalVariable, it does not clear the handle of the Layers object
        // itself.
        if(m_layers != null){
            ArrayList layerList =  m_layers.getLayersList();
            int count = layerList.size();
            for(int i=0; i<count; i++){
                //这里需要将所有维护的层一并清空
                ((Layer)layerList.get(i)).clearHandle();
            }
            layerList.clear();
            layerList = null;
            m_layers = null;
        }
    }
    
    /**
     * Clears the handle of each cached wrapper and nulls its field, so the next getter call wraps
     * the native object again.
     */
    private void clearLocalVariable() {
        if (m_layers != null) {
            m_layers.clearHandle();
            m_layers = null;
        }

        if (m_trackingLayer != null) {
            m_trackingLayer.clearHandle();
            m_trackingLayer = null;
        }

        if (m_backGroundStyle != null) {
            InternalGeoStyle.clearHandle(m_backGroundStyle);
            m_backGroundStyle = null;
        }

        if (m_prjCoordSys != null) {
            InternalPrjCoordSys.clearHandle(m_prjCoordSys);
            m_prjCoordSys = null;
        }

        // 摧毁地图区域变量
        if (m_clipRegion != null) {
            InternalGeoRegion.clearHandle(m_clipRegion);
            m_clipRegion = null;
        }
    }

    /**
     * Appends the suffix unless the name already ends with it in any letter case; in that case the
     * ending is replaced by the given suffix. For example "a" gives "a.png", and "a.PNG" gives
     * "a.png".
     */
    private String getFileNameWithSuffix(String vFileName, String vSuffix) {

        String tmpStr = null;
        String tmpPath = "";

        if (vFileName.toLowerCase().endsWith(vSuffix)) {
            int i = vFileName.toLowerCase().lastIndexOf(vSuffix);
            tmpPath = vFileName.substring(0, i);
            tmpStr = tmpPath + vSuffix;
        } else {
            tmpStr = vFileName + vSuffix;
        }

        return tmpStr;
    }

    /**
     * Checks only the parent directory. "out.png" has no parent and passes; "maps/out.png" passes
     * only if a maps directory exists relative to the working directory.
     */
    private boolean isDirectoryExisted(String vPath) {
        File tmpFile = new File(vPath);

        if (tmpFile.getParent() == null) {
            return true;
        } else if (new File(tmpFile.getParent()).exists()) {
            return true;
        }

        return false;
    }

}
