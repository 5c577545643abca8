/*
 * Wraps a native map object behind a Java handle. Most instance methods first reject a zero handle
 * with IllegalStateException, then forward to MapNative. Java wrappers for sub-objects such as
 * layers, clip region, style and bookmarks are cached until close, fromXML or clearHandle drops
 * them. A live workspace is needed before open, fromXML, toXML, getLayers and most file outputs,
 * and setWorkspace moves content by serializing to XML, closing and replaying. Calls that change
 * drawing state take m_lock. Native drawing, progress and tracking-layer callbacks arrive through
 * static methods that fan out to listener vectors and write cancel flags back.
 */
package com.torrerio.mapping;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTransRunnable;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.Maps;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Resources;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TextStyle;
import com.torrerio.data.TimeSpan;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceVersion;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 @brief 地图，就是在虚拟显示状态下的图形数据集合。<br/>
 在地图窗口内可以设置地图显示的矩形范围、打开地图、移动地图、放大缩小地图。
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Java-side image size, 256 by 256 until changed. The file, PDF and bitmap outputs read this
	 * field directly, while getImageSize prefers a bound map control's current size. So the two
	 * can differ when a control is resized without setImageSize or resetImageSize being called.
	 */
	private java.awt.Dimension imageSize = new java.awt.Dimension(256, 256);
	/**
	 * Workspace the map is bound to, null until set. isWorkspaceAvailable also treats a workspace
	 * whose handle has become zero as absent, and close, open and dispose each refuse to proceed
	 * when it has been disposed first.
	 */
	private Workspace workspace = null;
	/**
	 * Cached sub-object wrappers are created lazily by their getters from native handles and
	 * released in releaseHandles. layers and bookMarks are also rebuilt or dropped by open, close
	 * and fromXML so they follow the currently loaded native content.
	 */
	private Layers layers = null;
	private TrackingLayer trackingLayer = null;
	private DynamicLayers dynamicLayers = null;
	private BookMarks bookMarks=null;
	private ScreenLayer screenLayer = null;
	private GeoRegion clipRegion = null;
	private GeoStyle backgroundStyle = null;
	private PrjCoordSys prjCoordSys = null;
	private MapControl mapControl = null;
	private GridSetting grid = null;
	private Resources resources = null;

	/**
	 * Listener lists are created on the first add. Adds insert at index 0 and the fire methods
	 * walk from the last index down, so listeners run in the order they were registered: add A,
	 * then B, gives [B, A], and firing calls A and then B. Adding an instance already present is
	 * ignored.
	 */
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;
	transient Vector m_mapDrawContinuingListeners;
	transient Vector m_mapSteppedListeners;
	transient Vector m_trackingLayerDrawingListeners;
	transient Vector m_trackingLayerDrawnListeners;
	transient Vector m_mapOpenedListeners;
	transient Vector m_mapClosedListeners;
	
	/**
	 * Registration returned by jni_RegisteAllEvents in the two public constructors.
	 * deleteSelfEvent releases it once and resets it to 0. Maps built by the wrapping factories
	 * never store theirs, so for them it stays 0 and deleteSelfEvent does nothing.
	 */
	private long selfEventHandle = 0;
	/**
	 * Read by refreshTrackingLayer. When true, only the tracking layer is redrawn. When false, a
	 * full refresh is done first and the flag goes back to true. viewEntire clears it when a
	 * control is bound, and the static accessors let package code set it.
	 */
	private boolean canRefreshTrackingLayer = true;
	/**
	 * Static, so one value is shared by every map in the process; steppedCallBack overwrites it
	 * before building each progress event.
	 */
	private static String currentOperation;
	
	/**
	 * Chart settings wrapper fetched lazily by getChartSetting; clearChartSetting releases its
	 * handle when the map's handle is cleared.
	 */
	private ChartSetting chartSetting=null;
	/**
	 * Wrapper for the overlap display options, created from the native handle the first time
	 * getOverlapDisplayedOptions finds one.
	 */
	private MapOverlapDisplayedOptions overlapDisplayedOptions = null;
	/**
	 * Cached wrapper for the dynamic projection transform parameters; releaseHandles zeroes its
	 * handle rather than disposing it.
	 */
	private CoordSysTransParameter dynamicPrjTransParameter=null;
	/**
	 * The last runnable handed to native code. It is kept so the getter can return it, and so that
	 * setting the same instance again returns before any native call.
	 */
	private CoordSysTransRunnable dynamicPrjTransRunnable=null;

	static {
		// Checks the chart license state once, when the class loads. getChartSetting and
		// IsCanOutputChartPicture later read that state through getChartLicenseState before
		// deciding what to return.
		InternalToolkitMapping.CheckChartLicenseState();
	}
	
	/**
	 * Releases the chart setting wrapper's handle but leaves the field set. It is only called from
	 * clearHandle, after which every getter throws for the zero map handle anyway.
	 */
	private void clearChartSetting()
	{
		if (chartSetting!=null)
		{
			chartSetting.clearHandle();
		}
	}


	/**
	 * Serializes native calls that change drawing state. It is reentrant, so a method already
	 * holding it (setWorkspace, open, fromXML) can call close, setImageSize and getLayers, which
	 * lock again. The three-argument factory replaces it with the control's lock, and Layers is
	 * always given this same instance.
	 */
	ReentrantLock m_lock=new ReentrantLock();
	
	

	/**
	 @brief 默认构造函数，利用此函数创建一个新的地图实例。<br/>
	 地图创建完成以后，需要先设置工作空间，再调用 open 方法打开地图。
	 */
	public Map() {
		// Creates a new native map and marks its handle with true, unlike the wrapping factories,
		// which pass false. Native events are registered with this object as the target, so the
		// static callbacks below receive this map.
		long handle = MapNative.jni_New();
		this.setHandle(handle, true);
		selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		// initialize must run after setHandle because it calls native methods with the new handle.
		// The name and modified flag are set last, so the map reports as unmodified even after the
		// reset and size changes made by initialize.
		this.initialize();
		MapNative.jni_SetName(this.getHandle(), "UntitledMap");
		MapNative.jni_SetModified(this.getHandle(), false);
	}

	/**
	 @brief 构造函数。初始化当前地图（Map）的工作空间。
	 @param workspace 地图工作空间。 
	 */
	public Map(Workspace workspace) {
		// Null and disposed workspaces are rejected before jni_New is called, so a failed
		// construction allocates no native map.
		if (workspace == null) {
			String message = InternalResource.loadString("workspace", "Global_ArgumentNull",
                    "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandle.getHandle(workspace) == 0) {
			String message = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = MapNative.jni_New();
		this.setHandle(handle, true);
		selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		this.initialize();		
		// The field is still null at this call, so setWorkspace skips the XML capture, and close
		// returns at once. Only the native binding and the field assignment take effect.
		this.setWorkspace(workspace);
		this.workspace=workspace;
		MapNative.jni_SetName(this.getHandle(), "UntitledMap");
		MapNative.jni_SetModified(this.getHandle(), false);
		// Keeps the workspace reachable until the native calls that used its handle have returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	/**
	 * Wraps a native map created elsewhere, passing false. It adopts the caller's control and
	 * lock, so this map and the control serialize on one lock. The registration id from
	 * jni_RegisteAllEvents is not kept here.
	 */
	private Map(long handle, MapControl mapControl, ReentrantLock lock) {
		m_lock=lock;
		this.setHandle(handle, false);
		this.mapControl = mapControl;
		MapNative.jni_RegisteAllEvents(handle, this);
		MapNative.jni_SetName(this.getHandle(), "UntitledMap");
		MapNative.jni_SetModified(this.getHandle(), false);
	}

	/**
	 * Wraps an existing native map and registers its events, but leaves its name and modified flag
	 * as they are.
	 */
	private Map(long handle) {
		this.setHandle(handle, false);
		MapNative.jni_RegisteAllEvents(handle, this);
	}

	/**
	 * Wraps an existing handle only. No events are registered and the second argument is never
	 * read.
	 */
	private Map(long handle, String nullString) {
		this.setHandle(handle, false);
	}

	protected static Map createInstance(long handle, MapControl mapcontrol, ReentrantLock lock) {
		return new Map(handle, mapcontrol, lock);
	}

	protected static Map createInstance(long handle) {
		return new Map(handle);
	}

	protected static Map createInstance(long handle, String nullString) {
		return new Map(handle, nullString);
	}

	/**
	 * Lets package code drop this wrapper's reference to the native map without deleting the
	 * native object, which only dispose does.
	 */
	protected static void clearHandle(Map map) {
		map.clearHandle();
	}

	/**
	 * Updates only the Java-side size; no native call is made, so the native image size stays as
	 * it was until the next setImageSize.
	 */
	protected static void resetImageSize(Map map, double imageWidth,
			double imageHeight) {
		map.imageSize.setSize(imageWidth, imageHeight);
	}

	/**
	 * Resets the native map, then pushes the Java-side size so both sides agree. imageSize is
	 * passed as its own argument, so its width and height are copied onto themselves before the
	 * native size is set under the lock.
	 */
	private void initialize() {
		MapNative.jni_Reset(this.getHandle());
		this.setImageSize(imageSize);

	}
	
	/**
	 * 判断地图中是否关联到了Workspace
	 */
	private boolean isWorkspaceAvailable() {
		// Returns false both for no workspace and for a workspace whose native handle is zero,
		// which is how a disposed workspace shows up here.
		if (workspace == null) {
			return false;
		} else {

			if (com.torrerio.data.InternalHandle.getHandle(workspace) == 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 @brief 地图名称。<br/>
	 设置地图名称时，名称不能为空或空白。
	 */
	public String getName() {
		String name = "";
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getName()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		} else {
			// The native name is read on every call; nothing is cached on the Java side.
			name = MapNative.jni_GetName(this.getHandle());
		}
		return name;
	}

	public void setName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setName(String value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		} else {
			// Whitespace-only names are rejected as well as null and empty ones: "  " trims to
			// length 0.
			if (value == null || value.trim().length() == 0) {
				String message = InternalResource.loadString("value",
                        "Global_StringIsNullOrEmpty",
                        "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			MapNative.jni_SetName(this.getHandle(), value);
		}
	}

	/**
	 @brief 地图裁剪区域是否有效。true表示有效；false表示无效。
	 */
	public boolean isClipRegionEnabled() {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("isClipRegionEnabled()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);

		}
		return MapNative.jni_IsClipRegionEnabled(this.getHandle());
	}

	public void setClipRegionEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setClipRegionEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);

		}
		// The lock is taken only around the native call, after the disposal check. The other
		// drawing-state setters follow the same shape.
		m_lock.lock();
		MapNative.jni_SetClipRegionEnabled(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 @brief 地图的裁剪区域。
	 */
	public GeoRegion getClipRegion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Fetched once and cached. The wrapper is marked not disposable because the region lives
		// inside the native map, and releaseHandles clears its handle instead. If the native map
		// has no region, null is returned and nothing is cached, so the next call asks again.
		if (clipRegion == null) {
			long clipRegionHandle = MapNative.jni_GetClipRegion(this
					.getHandle());
			if (clipRegionHandle != 0) {
				clipRegion = (GeoRegion) InternalGeometry
						.createInstance(clipRegionHandle);
				com.torrerio.data.InternalHandleDisposable.setIsDisposable(clipRegion, false);
			}
		}
		return clipRegion;
	}

	public void setClipRegion(GeoRegion geoRegion) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("setClipRegion(GeoRegion geoRegion)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is reported with NullPointerException here, while a disposed region gives
		// IllegalArgumentException.
		if (geoRegion == null) {
			String message = InternalResource.loadString("geoRegion",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new NullPointerException(message);
		}
		long handle=com.torrerio.data.InternalHandle.getHandle(geoRegion);
		if (handle == 0) {
			String message = InternalResource.loadString("geoRegion",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Under the lock the native map takes the region first. The cached wrapper, created here
		// if missing, is then refilled by an XML round trip of the argument, so a later
		// getClipRegion shows the new shape.
		m_lock.lock();
		MapNative.jni_SetClipRegion(this.getHandle(), handle);
		if(this.clipRegion==null)
		{
			long clipRegionHandle = MapNative.jni_GetClipRegion(this
					.getHandle());
			if (clipRegionHandle != 0) {
				this.clipRegion = (GeoRegion) InternalGeometry
						.createInstance(clipRegionHandle);
				com.torrerio.data.InternalHandleDisposable.setIsDisposable(this.clipRegion, false);
			}			
		}
		if (this.clipRegion!=null)
		{
			this.clipRegion.fromXML(geoRegion.toXML());
		}
		// Keeps the caller's region reachable until after the native call and the XML copy have
		// used it.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
		m_lock.unlock();
	}

	/**
	 @brief 地图描述信息，是关于地图的一些辅助性、说明性的信息。
	 */
	public String getDescription() {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getDescription()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetDescription(this.getHandle());
	}

	public void setDescription(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDescription(String value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is stored as an empty description rather than rejected.
		if (value==null) {
			value="";
		}	
		MapNative.jni_SetDescription(this.getHandle(), value);
	}

	/**
	 @brief 获取并设置当前地图的角度。
	 */
	public double getAngle() {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getAngle()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetAngle(this.getHandle());
	}

	public void setAngle(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAngle(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}	
		m_lock.lock();
		MapNative.jni_SetAngle(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 @brief 地图的背景风格。设置时使用传入风格的副本。
	 */
	public GeoStyle getBackgroundStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getBackgroundStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Cached on first successful fetch; when the native handle is 0, null is returned and the
		// next call tries again.
		if (backgroundStyle == null) {
			long backgroundStyleHandle = MapNative
					.jni_GetBackGroundStyle(this.getHandle());
			if (backgroundStyleHandle != 0) {
				backgroundStyle = InternalGeoStyle
						.createInstance(backgroundStyleHandle);
			}
		}
		return backgroundStyle;
	}

	public void setBackgroundStyle(GeoStyle value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setBackgroundStyle(GeoStyle value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The null check here uses the parameter name "style" in its message, which is the name
		// shown to the caller.
		if (value==null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle=com.torrerio.data.InternalHandle.getHandle(value);
		if (styleHandle == 0) {
			String message = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		// The native map receives a clone rather than the caller's object, so later edits to value
		// do not change the map. Both the clone and the original are kept reachable until the
		// native call has returned.
		GeoStyle clone = value.clone();
		long style = com.torrerio.data.InternalHandle.getHandle(clone);
		MapNative.jni_SetBackgroundStyle(this.getHandle(), style);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(clone);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
		m_lock.unlock();
	}

	/**
	 @brief 地图的范围。
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the four doubles, and they are passed to Rectangle2D in the order
		// received; getViewBounds, getLockedViewBounds and getCustomBounds do the same.
		double[] bounds = new double[4];
		MapNative.jni_GetBounds(this.getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 @brief 当前地图的可视范围。
	 */
	public Rectangle2D getViewBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getViewBounds()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		double[] bounds = new double[4];
		MapNative.jni_GetViewBounds(this.getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	public boolean isViewBoundsLocked() {
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsViewBoundsLocked(this.getHandle());
	}	
	
	public void setViewBoundsLocked (boolean value)
	{
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		MapNative.jni_SetIsViewBoundsLocked(this.getHandle(), value);
		m_lock.unlock();
	}
	
	public void setViewBounds (com.torrerio.data.Rectangle2D rectangle2D) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setViewBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (rectangle2D==null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Zero as well as negative height or width is rejected, height first. For example, a
		// rectangle with width 10 and height 0 fails on height. A valid one is sent as left,
		// bottom, right, top. This setter does not take the lock.
		if (rectangle2D.getHeight()<=0) {
			String message = InternalResource.loadString("rect",
					"Map_ViewBoundsHeightShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (rectangle2D.getWidth()<=0) {
			String message = InternalResource.loadString("rect",
					"Map_ViewBoundsWidthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetViewBounds(this.getHandle(),rectangle2D.getLeft(),rectangle2D.getBottom(),rectangle2D.getRight(),rectangle2D.getTop());
	}
	
	public com.torrerio.data.Rectangle2D getLockedViewBounds()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getViewBounds()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		double[] viewBounds = new double[4];
		MapNative.jni_GetLockedViewBounds(this.getHandle(), viewBounds);
		return new Rectangle2D( viewBounds[0], viewBounds[1] ,viewBounds[2] , viewBounds[3]);
	}
	
	public void setLockedViewBounds (com.torrerio.data.Rectangle2D rectangle2D) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setViewBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (rectangle2D==null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same validation as setViewBounds, then the rectangle goes to the locked-bounds setter in
		// left, bottom, right, top order.
		if (rectangle2D.getHeight()<=0) {
			String message = InternalResource.loadString("rect",
					"Map_ViewBoundsHeightShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (rectangle2D.getWidth()<=0) {
			String message = InternalResource.loadString("rect",
					"Map_ViewBoundsWidthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetLockedViewBounds(this.getHandle(),rectangle2D.getLeft(),rectangle2D.getBottom(),rectangle2D.getRight(),rectangle2D.getTop());
	}
	/**
	 @brief 地图的中心点。
	 */
	public Point2D getCenter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Filled by the native call as x then y.
		double[] point = new double[2];
		MapNative.jni_GetCenter(this.getHandle(), point);
		return new Point2D(point[0], point[1]);
	}

	public void setCenter(Point2D point) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCenter(Point2D point)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null point is rejected before locking, so the lock is never held when this exception
		// is thrown.
		if (point==null) {
			String message = InternalResource.loadString("point",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}	
		m_lock.lock();
		MapNative.jni_SetCenter(this.getHandle(), point.getX(), point.getY());
		m_lock.unlock();
	}

	public MapColorMode getColorMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getColorMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native integer is mapped back to a MapColorMode by InternalEnum; setColorMode does
		// the reverse mapping before it takes the lock.
		int mode = MapNative.jni_GetColorMode(this.getHandle());
		return (MapColorMode) InternalEnum.parseUGCValue(
				MapColorMode.class, mode);
	}

	public void setColorMode(MapColorMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("setColorMode(MapColorMode value)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value==null) {
			String message = InternalResource.loadString("mapColorMode",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue=InternalEnum.getUGCValue(value);		
		m_lock.lock();
		MapNative.jni_SetColorMode(this.getHandle(), ugcValue);
		m_lock.unlock();
	}

	/**
	 true表示地图绘制开启平滑;false 表示不开启平滑。
	 */
	public boolean isAntialias() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsSmoothingMode(this.getHandle());
	}

	public void setAntialias(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsAntialias(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		MapNative.jni_SetIsSmoothingMode(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 true表示文本角度固定;false表示文本角度不固定。
	 */
	public boolean isTextAngleFixed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsTextAngleFixed()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the other getters, this read takes the lock, so it waits for any locked
		// drawing-state change on another thread to finish.
		boolean value=false;      
		m_lock.lock();
		value = MapNative.jni_GetIsTextFixedAngle(this.getHandle());
		m_lock.unlock();
		return value;
	}

	public void setTextAngleFixed(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsTextAngleFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsTextFixedAngle(this.getHandle(), value);
	}

	/**
	 true表示文本方向固定;false表示文本方向不固定。
	 */
	public boolean isTextOrientationFixed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsTextOrientationFixed()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsFixedTextOrientation(this.getHandle());
	}

	public void setTextOrientationFixed(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsTextOrientationFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		MapNative.jni_SetIsFixedTextOrientation(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 true表示地图固定符号角度;false 表示地图不固定符号角度。
	 */
	public boolean isMarkerAngleFixed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsMarkerAngleFixed()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsMarkerFixedAngle(this.getHandle());
	}

	public void setMarkerAngleFixed(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsMarkerAngleFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		MapNative.jni_SetIsMarkerFixedAngle(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 true表示当前地图已经被修改;false表示地图没被修改。
	 */
	public boolean isModified() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsModified()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsModified(this.getHandle());
	}

	public void setModified(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setModified(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsModified(this.getHandle(), value);
	}

	/**
	 @brief 地图背景开关，决定地图的背景是否绘制。
	 */
	public boolean isPaintBackground() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsPaintBackground()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsPaintBackground(this.getHandle());
	}

	public void setPaintBackground(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsPaintBackground(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		MapNative.jni_SetIsPaintBackground(this.getHandle(), value);
		m_lock.unlock();
	}

	/**
	 @brief 文本的最大可见字高，不能为负数。
	 */
	public double getMaxVisibleTextSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getMaxVisibleTextSize()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMaxVisibleTextSize(this.getHandle());
	}

	public void setMaxVisibleTextSize(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMaxVisibleTextSize(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted; only negative heights are rejected. The same rule holds for the
		// minimum text size and the maximum vertex count below.
		if (value<0) {
			String message = InternalResource.loadString("value",
					"Map_MaxVisibleTextSizeError",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMaxVisibleTextSize(this.getHandle(), value);
	}

	/**
	 @brief 文本的最小可见字高，不能为负数。
	 */
	public double getMinVisibleTextSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getMinVisibleTextSize()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMinVisibleTextSize(this.getHandle());
	}

	public void setMinVisibleTextSize(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMinVisibleTextSize(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value<0) {
			String message = InternalResource.loadString("value",
					"Map_MinVisibleTextSizeError",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMinVisibleTextSize(this.getHandle(), value);
	}

	/**
	 @brief 最大可见节点数量，不能为负数。
	 */
	public int getMaxVisibleVertex() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getMaxVisibleVertex()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMaxVisibleVertex(this.getHandle());
	}

	public void setMaxVisibleVertex(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMaxVisibleVertex(int value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value<0) {
			String message = InternalResource.loadString("value",
					"Map_MaxVisibleVertexShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMaxVisibleVertex(this.getHandle(), value);
	}

	/**
	 @brief 当前地图的比例尺。
	 */
	public double getScale() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getScale()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetScale(this.getHandle());
	}

	public void setScale(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Negative scales are rejected here. Zero passes this check and goes to the native call,
		// whose false result is turned into IllegalArgumentException after the lock has been
		// released.
		if (value<0) {
			String message = InternalResource.loadString("value",
					"MapSacleShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		boolean result = MapNative.jni_SetScale(this.getHandle(), value);
		m_lock.unlock();
		if (!result) {
			String message = InternalResource.loadString("value",
					"MapScaleIsZero",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 @brief 地图的最小比例尺，不能为负数。
	 */
	public double getMinScale() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMinScale(this.getHandle());
	}

	public void setMinScale(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only negative values are rejected; zero goes through to the native setter. setMaxScale
		// below applies the same rule.
		if (value<0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMinScale(this.getHandle(), value);
	}

	/**
	 @brief 地图的最大比例尺，不能为负数。
	 */
	public double getMaxScale() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMaxScale(this.getHandle());
	}

	public void setMaxScale(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value<0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMaxScale(this.getHandle(), value);
	}

	/**
	 @brief 地图坐标单位。
	 */
	public Unit getCoordUnit() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getCoordUnit()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native unit code is mapped back to a Unit constant by InternalEnum; getDistanceUnit
		// works the same way.
		int ugcValue = MapNative.jni_GetCoordUnit(this.getHandle());
		return (Unit) InternalEnum.parseUGCValue(
				Unit.class, ugcValue);
	}

	public void setCoordUnit(Unit value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCoordUnit(Unit value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value==null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Null is rejected first because InternalEnum needs a constant to produce the native code.
		int unit=InternalEnum.getUGCValue(value);
		MapNative.jni_SetCoordUnit(this.getHandle(), unit);
	}

	/**
	 @brief 地图的距离单位。
	 */
	public Unit getDistanceUnit() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDistanceUnit()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int unit = MapNative.jni_GetDistanceUnit(this.getHandle());
		return (Unit) InternalEnum.parseUGCValue(
				Unit.class, unit);
	}

	public void setDistanceUnit(Unit value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDistanceUnit(Unit value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value==null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int unit=InternalEnum.getUGCValue(value);
		MapNative.jni_SetDistanceUnit(this.getHandle(), unit);
	}

	/**
	 @brief 地图的跟踪图层。
	 */
	public TrackingLayer getTrackingLayer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTrackingLayer()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Created once and cached. When the native handle is 0, null is returned without caching,
		// so a later call asks the native map again.
		if (trackingLayer == null) {
			long trackingLayerHandle = MapNative.jni_GetTrackingLayer(this
					.getHandle());
			if (trackingLayerHandle == 0) {
				return null;
			}
			trackingLayer = TrackingLayer.createInstance(trackingLayerHandle,this);
		}
		return trackingLayer;
	}
	
	/**
	 @brief 地图的屏幕图层。
	 */
	public ScreenLayer getScreenLayer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getScreenLayer()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Same lazy pattern as the tracking layer: cached after the first nonzero handle, null
		// without caching otherwise.
		if (screenLayer == null) {
			long screenLayerHandle = MapNative.jni_GetScreenLayer(this
					.getHandle());
			if (screenLayerHandle == 0) {
				return null;
			}
			screenLayer = ScreenLayer.createInstance(screenLayerHandle,this);
		}
		return screenLayer;
	}
	
	/**
	 <p>功能：获取或设置一个布尔值，该值决定是否进行地图动态投影。</p>
	 */
	public boolean isDynamicProjection() {
		if (this.getHandle()==0) {
			String message=InternalResource.loadString(
				    "getIsDynamicProjection()", 
				    "Handle_ObjectHasBeenDisposed",
				    "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsDynamicProjection(this.getHandle());
	}
	
	public void setDynamicProjection(boolean value)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
                    "setIsDynamicProjection(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Switched under the lock because it changes how the next draw projects coordinates.
		m_lock.lock();
		MapNative.jni_SetIsDynamicProjection(this.getHandle(), value);
		m_lock.unlock();
	}
	
	/**
	 <p>功能：获取或设置地图的投影参考系。</p>
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPrjCoordSys()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped with the flag false and cached. releaseHandles clears the wrapper's handle, so a
		// wrapper kept by a caller after the map is cleared sees handle 0.
		if (this.prjCoordSys == null) {
			long prjCoordHandle=MapNative.jni_GetPrjCoordSys(this.getHandle());
			if (prjCoordHandle!=0) {
				prjCoordSys=InternalPrjCoordSys.createInstance(prjCoordHandle,false);
			}
		}
		return this.prjCoordSys;
	}
	
	public void setPrjCoordSys(PrjCoordSys value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A disposed coordinate system is reported with the same null-argument message as a null
		// one.
		if (value==null||InternalHandle.getHandle(value)==0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		long prjCoordSys=InternalHandle.getHandle(value);
		MapNative.jni_SetPrjCoordSys(this.getHandle(), prjCoordSys);
		// Keeps the argument reachable until the native setter has read its handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
		m_lock.unlock();				
	}
	
	/**
	 <p>功能：获取或设置动态投影转换的算法。</p>
	 */
	@Deprecated
	public CoordSysTransMethod getDynamicPrjTransMethond() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The deprecated getter and getDynamicPrjTransMethod read the same native value and map it
		// to the enum the same way.
		int value=MapNative.jni_GetTransMethod(this.getHandle());
		return (CoordSysTransMethod) InternalEnum.parseUGCValue(CoordSysTransMethod.class, value);
	}
	/**
	 <p>功能：获取或设置动态投影转换的算法。</p>
	 */
	public CoordSysTransMethod getDynamicPrjTransMethod() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int value=MapNative.jni_GetTransMethod(this.getHandle());
		return (CoordSysTransMethod) InternalEnum.parseUGCValue(CoordSysTransMethod.class, value);
	}

	@Deprecated
	public void setDynamicPrjTransMethond(CoordSysTransMethod value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Passes the enum's own value() directly, rather than going through InternalEnum as the
		// unit and color-mode setters do.
		MapNative.jni_SetTransMethod(this.getHandle(),value.value());
	}
	public void setDynamicPrjTransMethod(CoordSysTransMethod value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTransMethod(this.getHandle(),value.value());
	}
	
	
	/**
	 <p>返回或设置动态投影转换的参数。</p>
	 */
	public CoordSysTransParameter getDynamicPrjTransParameter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped once with the flag false and cached. releaseHandles later sets this wrapper's
		// handle to 0 instead of disposing it.
		if (this.dynamicPrjTransParameter==null) {
			long transParameterHandle=MapNative.jni_GetTransParameter(this.getHandle());
			this.dynamicPrjTransParameter=new CoordSysTransParameter(transParameterHandle,false);
		}
		return this.dynamicPrjTransParameter;
	}
	
	public void setDynamicPrjTransParameter(CoordSysTransParameter value) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null and disposed parameters both collapse to handle 0 and are rejected with the same
		// message.
		long handle=value==null?0:InternalHandle.getHandle(value);
		if (handle==0) {
			String message=InternalResource.loadString("value","Global_ArgumentNull","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_setTransParameter(this.getHandle(),handle);
	}
	
	
	/**
	 * <p>功能：获取或设置自定义投影转换的回调接口。</p>
	 */
	public CoordSysTransRunnable getDynamicPrjTransRunnable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return dynamicPrjTransRunnable;
	}
	
	public void setDynamicPrjTransRunnable(CoordSysTransRunnable runnable) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Setting the same instance again, including null after null, returns before the native
		// call is made.
		if(dynamicPrjTransRunnable==runnable)
		{
			return;
		}
		
		// The native side is updated before the field, so if the native call throws, the getter
		// still returns the previous runnable.
		MapNative.jni_setTransRunnable(this.getHandle(),runnable);
		dynamicPrjTransRunnable=runnable;
	}
	
	
	/**
	 @brief 地图图层集合。<br/>
	 地图所有图层的集合。
	 */
	public Layers getLayers() {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("getLayers()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Layers need a live workspace; without one this throws even though the native map exists.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource
					.loadString("getLayers()",
							"Map_WorkspaceIsEmpty",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The wrapper is built under the lock and given the same lock, so layer operations
		// serialize with map changes. A zero layers handle leaves the field null, and the next
		// call tries again.
		m_lock.lock();
		if (layers == null) {
			long layerHandle = MapNative.jni_GetLayersHandle(this.getHandle());
			if (layerHandle != 0)
			{
				layers = Layers.createInstance(layerHandle, this,m_lock);
			}
		}
		m_lock.unlock();
		return layers;
	}

	/**
	 @brief 所在的工作空间。
	 */
	public Workspace getWorkspace() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getWorkspace()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return this.workspace;	

	}

	/**
	 @brief 设置所在的工作空间。原工作空间中的地图内容会迁移到新工作空间中。
	 @param value 所在的工作空间。
	 */
	public void setWorkspace(Workspace value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Rebinding to a workspace that equals the current one is a no-op, so no XML capture or
		// close happens.
		if (getWorkspace()!=null && getWorkspace().equals(value)) {
			return;
		}
		try {
			m_lock.lock();
			//将地图内数据转换成xml字符串
			String xml="";
			if (this.workspace!=null) {
				// An old workspace that has already been disposed cannot be serialized, so the
				// move is refused before anything changes.
				if (com.torrerio.data.InternalHandle.getHandle(workspace)==0) {
					String message = InternalResource.loadString(
							"setWorkspace()",
							"Map_DontDisposeOldWorkspace",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
				xml=this.toXML();
			}

			// close fires the closed event and releases cached layers, dynamic layers and
			// bookmarks. With no previous workspace it returns without doing anything.
			this.close();
			
			if (value == null) {
				workspace=null;
			} else {
				// A disposed new workspace is rejected only after close has run, so in that case
				// the map is left closed.
				long workHandle = com.torrerio.data.InternalHandle.getHandle(value);
				if (workHandle == 0) {
					String message = InternalResource.loadString(
							"workspace",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
					throw new IllegalArgumentException(message);
				}

				MapNative.jni_SetWorkspace(this.getHandle(), workHandle);
				workspace = value;
			}
			// The XML was taken from the old workspace before close() ran. It is replayed only
			// when there was one, so moving a map from one workspace to another keeps its layers
			// and settings. When the map had no workspace before, xml stays empty and nothing is
			// loaded, nor when the new workspace is null.
			if (value != null && !xml.trim().equals("")) {
				this.fromXML(xml);
			}
		} 
		finally 
		{
			// Unlocked in finally, so an exception from close, the native call or fromXML does not
			// leave the lock held.
			m_lock.unlock();
		}
		
	}

	public Dimension getImageSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsModified()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		Dimension size = null;
		// With a control bound, the control's current pixel size is returned. Without one, a copy
		// of the field is returned, so changing the result does not change the map.
		if (this.mapControl == null) {
			size = new Dimension(this.imageSize);
		} else {
			int width = this.mapControl.getWidth();
			int height = this.mapControl.getHeight();
			size = new Dimension(width, height);			
		}
		return size;
	}

	
	public void setImageSize(Dimension value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsModified()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value==null) {
			String message = InternalResource.loadString("size",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new NullPointerException(message);
		}
		// Both dimensions must be at least 1; a 0 by 100 size fails on width, and a 100 by 0 size
		// fails on height.
		if (value.getWidth() <= 0) {
			String message = InternalResource.loadString("size",
					"Map_ImageWidthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (value.getHeight() <= 0) {
			String message = InternalResource.loadString("size",
					"Map_ClientHeightShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The Java field is updated before locking. With a control bound, the control is resized
		// to the new size first, then the native size is set, all under the lock.
		this.imageSize.width = value.width;
		this.imageSize.height = value.height;
		m_lock.lock();
		if (this.mapControl == null) {
			MapNative.jni_SetImageSize(this.getHandle(), value.width, value.height);
		} else {
			this.mapControl.setSize(this.imageSize);
			MapNative.jni_SetImageSize(this.getHandle(), value.width, value.height);
		}
		m_lock.unlock();
	}

	/**
	 <p>获取或者设置一个布尔值，该值决定地图是否压盖显示。</p>
	 */
	public boolean isOverlapDisplayed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isOverlapDisplayed()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsOverlapDisplayed(this.getHandle());
	}
	
	public void setOverlapDisplayed (boolean value) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
                    "setOverlapDisplayed(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsOverlapDisplayed(this.getHandle(), value);
	}
	
	/**
	 <p>功能：获取或设置压盖显示时的参数。</p>
	 **/
	public MapOverlapDisplayedOptions getOverlapDisplayedOptions() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOverlapDisplayedOptions()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Cached on the first nonzero handle; with handle 0, null is returned and the next call
		// asks again.
		if (this.overlapDisplayedOptions == null) {
			long _handle = MapNative.jni_GetOverlapDisplayedOptionsHandle(this.getHandle());
			if (_handle != 0 ) {
				overlapDisplayedOptions = new MapOverlapDisplayedOptions(_handle,false);
			}
		}
		return this.overlapDisplayedOptions;
	}
	
	public void setOverlapDisplayedOptions (MapOverlapDisplayedOptions value) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
                    "setOverlapDisplayedOptions(MapOverlapDisplayedOptions value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null and disposed options are rejected with the same null-argument message.
		if (value == null||InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long overlapDisplayedHandle = InternalHandle.getHandle(value);
		MapNative.jni_SetOverlapDisplayedOptionsHandle(this.getHandle(), overlapDisplayedHandle);
		// Keeps the argument reachable until the native setter has read its handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 @brief 地图网格。
	 */
	public GridSetting getGrid()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGrid()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Created lazily with this map. GridSetting receives the map itself, not a native handle.
		if (grid == null) {
			grid=new GridSetting(this);
		}
		return grid;
	}
	
	public void setGrid(GridSetting value) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGrid(GridSetting value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// The argument is not kept. Its eight settings are copied one by one into the map's own
		// grid object, so later edits to value do not reach the map.
		if (grid==null) {
			grid=new GridSetting(this);
		}
		
		grid.setDashStyle(value.getDashStyle());
		grid.setHorizontalSpacing(value.getHorizontalSpacing());
		grid.setSizeFixed(value.isSizeFixed());
		grid.setSnapable(value.isSnapable());
		grid.setSolidStyle(value.getSolidStyle());
		grid.setType(value.getType());
		grid.setVerticalSpacing(value.getVerticalSpacing());
		grid.setVisible(value.isVisible());
	}
	

	/**
	 @brief 地图的符号库资源。
	 */
	@Deprecated
	public Resources getResouces()
	{
		// Deprecated spelling that returns the same object as getResources.
		return getResources();
	}
	
	public Resources getResources()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getResouces()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Wrapper built once, from the native handle and the workspace bound at that moment; when
		// the handle is 0 nothing is cached.
		if (this.resources==null) {
			long resourceHandle=MapNative.jni_GetResouces(this.getHandle());
			if (resourceHandle!=0) {
				this.resources=InternalResources.createInstance(workspace, resourceHandle);
			}
		}
		return this.resources;
	}
	
	public void setResources (com.torrerio.data.Resources rResources) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setResources(Resources resources)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null detaches the resources natively by passing handle 0, then releases the cached
		// wrapper's handle.
		if (rResources==null) {			
			MapNative.jni_SetResources(this.getHandle(), 0);
			if (this.resources!=null) {
				InternalResources.clearHandle(this.resources);
			}
		}
		else 
		{
			long rHandle=com.torrerio.data.InternalHandleDisposable.getHandle(rResources);
			if (rHandle==0) {
				String message = InternalResource.loadString("resources", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// The native setter returns the handle now in use. An existing cached wrapper is
			// rebound to it, so a reference obtained earlier from getResources follows the change.
			long resourcesHandle=MapNative.jni_SetResources(this.getHandle(), rHandle);
			if (this.resources!=null) {
				InternalResources.refreshHandle(this.resources, resourcesHandle);
			}
		}
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(rResources);
	}
	/**
	 <p>功能：获取或设置地图的自定义显示范围。</p>
	 * @return 当前地图的自定义显示范围
	 */
	public Rectangle2D getCustomBounds()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToEMF(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		double[] boundsD= new double[4];
		MapNative.jni_GetCustomBounds(this.getHandle(), boundsD);
		return new Rectangle2D( boundsD[0], boundsD[1] ,boundsD[2] , boundsD[3]);
	}
	public void setCustomBounds(Rectangle2D rectangle2D)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCustomBounds(Rectangle2D rectangle2D)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Bounds go to native code as left, bottom, right, top under the lock.
		m_lock.lock();
		MapNative.jni_SetCustomBounds(this.getHandle(), rectangle2D.getLeft(), rectangle2D.getBottom(),rectangle2D.getRight(), rectangle2D.getTop());
		m_lock.unlock();
	}
	
	public boolean isCustomBoundsEnabled()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsCustomBoundsEnabled(this.getHandle());
	}
	public void setCustomBoundsEnabled (boolean value)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCustomBoundsEnabled(this.getHandle(), value);
	}

	public boolean isVisibleScalesEnabled() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isVisibleScalesEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsVisibleScalesEnabled(this.getHandle());
	}

	public void setVisibleScalesEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setVisibleScalesEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetVisibleScalesEnabled(this.getHandle(), value);
	}

	public double[] getVisibleScales() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"getVisibleScales()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetVisibleScales(this.getHandle());
	}

	public void setVisibleScales(double[] doubleArray) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setVisibleScales()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalStateException, not IllegalArgumentException as in most
		// setters here.
		if (doubleArray == null) {
			String message = InternalResource.loadString(
					"setVisibleScales()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");

			throw new IllegalStateException(message);
		}
		MapNative.jni_SetVisibleScales(this.getHandle(), doubleArray);
	}

	public boolean isTextAntialias() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isTextAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTextAntialias(this.getHandle());
	}

	public void setTextAntialias(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setTextAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTextAntialias(this.getHandle(), value);

	}

	public boolean isLineAntialias() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"isLineAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsLineAntialias(this.getHandle());

	}

	public void setLineAntialias(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLineAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetLineAntialias(this.getHandle(), value);

	}

	/**
	 @brief 功能：将当前地图输出为一个emf格式文件。<br/>
	 @param fileName 输出文件路径名。
	 */
	public boolean outputMapToEMF (String fileName)
	{
		// Returns false without writing anything when chart output is not allowed; see
		// IsCanOutputChartPicture. That check also throws for a disposed map, before the handle
		// check below runs.
		if (!IsCanOutputChartPicture()) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToEMF(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fileName==null||fileName.trim().length()==0) {
			String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A path whose parent directory does not exist is rejected before any native call.
		if (!isPathValid(fileName)) 
		{
			String message=InternalResource.loadString("fileName:"+fileName,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The extension is forced to .emf. The native writer gets the stored imageSize, not
		// getImageSize, so a bound control's current size is not used.
		fileName=appendExtension(fileName, ".emf");
		return MapNative.jni_OutputMapToEMF(this.getHandle(), fileName,imageSize.width,imageSize.height);
	}
	
	/**
	 功能：将当前地图输出为一个PDF格式的文件。
	 @param fileName 输出文件路径名。
	 */
	public boolean outputMapToPDF (String fileName)
	{
		if (!IsCanOutputChartPicture()) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToPDF(String fileName,boolean isEntire)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// PDF output needs a live workspace, a positive stored image size and at least one
		// datasource, checked in that order after the file name.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("","Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fileName==null||fileName.trim().length()==0) {
			String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageSize.width<=0)
		{
			String message=InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageSize.height<=0) {
			String message=InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (this.workspace.getDatasources()==null||this.workspace.getDatasources().getCount()==0) {
			String message = InternalResource.loadString("","Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (!isPathValid(fileName)) 
		{
			String message=InternalResource.loadString("fileName:"+fileName,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
			
		// Extension forced to .pdf after validation, so a name such as "report" is written as
		// "report.pdf".
		fileName=appendExtension(fileName, ".pdf");
		return MapNative.jni_OutputMapToPDF(this.getHandle(), fileName,imageSize.width, imageSize.height, 0, 0, false);
	}
	
	// 确保文件名以指定扩展名结尾，已有的扩展名统一为小写形式
	private String appendExtension (String fileName,String extension)
	{
		String strRet=null;
		// Only the extension's case changes. For example, "Out.PNG" with ".png" matches after
		// lowercasing, lastIndexOf gives 3, and the result is "Out.png". "Out" becomes "Out.png",
		// and "a.png.bak" becomes "a.png.bak.png".
		if (fileName.toLowerCase().endsWith(extension)) 
		{
			int index=fileName.toLowerCase().lastIndexOf(extension);
			strRet=fileName.substring(0, index)+extension;
		}
		else {
			strRet=fileName+extension;
		}
		return strRet;
	}
	
	// 父目录不存在时路径无效
	private boolean isPathValid(String fileName)
	{
		File file=new File(fileName);
		boolean isValid=false;
		// A bare file name has no parent and counts as valid. For example, "out.png" passes, while
		// "maps/out.png" passes only if a file or directory named maps exists.
		if (file.getParent()==null) {
			isValid=true;
		}
		else {
			File parentFile=new File(file.getParent());
			if (parentFile.exists()) {
				isValid=true;
			}
		}
		return isValid;
	}
	
	/**
	 @brief 将当前地图输出为一个位图。
	 */
	public BufferedImage outputMapToBitmap ()
	{
		
		if (!IsCanOutputChartPicture()) {
			return null;
		}
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native map draws into an intermediate buffer of the stored image size. A zero handle
		// for that buffer is reported as a disposed-object error.
		InternalBufferImage memoryImage = new InternalBufferImage(imageSize.width, imageSize.height);
		if (com.torrerio.data.InternalHandleDisposable.getHandle(memoryImage)!=0) 
		{
			MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(memoryImage));
			// The buffer is copied into a Java image of the same size in 3-byte BGR form, and the
			// native buffer is disposed before the copy is returned.
			java.awt.image.BufferedImage image = new BufferedImage(imageSize.width, imageSize.height,BufferedImage.TYPE_3BYTE_BGR);
			Graphics graphics = image.getGraphics();
			graphics.drawImage(memoryImage.getMemoryImage(), 0, 0, null);
			memoryImage.dispose();
			return image;
		}
		else {
			String message = InternalResource.loadString("outputMapToBitmap()","Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
	}
	
	public BufferedImage outputMapToBitmap (boolean isTransparent)
	{
		if (!IsCanOutputChartPicture()) {
			return null;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The transparent variant asks both the buffer and the native draw for transparency and
		// copies into 4-byte ABGR, so the alpha channel survives.
		InternalBufferImage m_memoryImage = new InternalBufferImage(imageSize.width, imageSize.height,isTransparent);
		if (com.torrerio.data.InternalHandleDisposable.getHandle(m_memoryImage) != 0) 
		{
			MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(m_memoryImage),isTransparent);
			java.awt.image.BufferedImage image = new BufferedImage(imageSize.width, imageSize.height,BufferedImage.TYPE_4BYTE_ABGR);
			Graphics graphics = image.getGraphics();
			graphics.drawImage(m_memoryImage.getMemoryImage(isTransparent), 0, 0, null);
			m_memoryImage.dispose();
			return image;
		}
		else {
			String message = InternalResource.loadString("outputMapToBitmap()","Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 将当前地图输出为BMP文件。
	 @param fileName 输出文件路径名。
	 */
	public boolean outputMapToBMP (String fileName)
	{
		if (!IsCanOutputChartPicture()) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBMP(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fileName==null||fileName.trim().length()==0) {
			String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) 
		{
			String message=InternalResource.loadString("fileName:"+fileName,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The .bmp extension is forced, then outputMapToImage checks the workspace, the size and
		// the datasources before the native write.
		return this.outputMapToImage(appendExtension(fileName, ".bmp"), InternalImageType.BMP, imageSize.width, imageSize.height);
	}

	/**
	 将当前地图输出为JPG文件。
	 @param fileName 输出文件路径名。
	 */
	public boolean outputMapToJPG (String fileName)
	{
		if (!IsCanOutputChartPicture()) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fileName==null||fileName.trim().length()==0) {
			String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isPathValid(fileName)) 
		{
			String message=InternalResource.loadString("fileName:"+fileName,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Same path as BMP output with the .jpg extension and the JPG image type.
		return this.outputMapToImage(appendExtension(fileName, ".jpg"), InternalImageType.JPG, imageSize.width, imageSize.height);
	}
	
	/**
	 确保在此地图中Geometry可见
	 */
	public boolean ensureVisible (Geometry geometry)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long geometryHandle=com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Uses 1 as the scale ratio. The geometry is kept reachable until the native call returns.
		boolean result=MapNative.jni_EnsureVisibleGeo(this.getHandle(), geometryHandle,1);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return result;
	}

	/**
	 确保在此地图中Geometry可见
	 @param geometry 几何对象
	 @param scaleRatio 比例系数
	 */
	public boolean ensureVisible (Geometry geometry, double scaleRatio)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Geometry geometry, double ratio)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The ratio must be strictly positive: 0 and -1 are rejected, 0.5 is accepted. It is
		// checked before the geometry.
		if (scaleRatio<=0) {
			String message = InternalResource.loadString("ratio",
                    "Map_EnsureVisibleRatioShouldBeMoreThanZero",
                    "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long geometryHandle=com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}		
		boolean result= MapNative.jni_EnsureVisibleGeo(this.getHandle(), geometryHandle,scaleRatio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return result;
	}
	
	/**
	 确保此地图中Recordset可见
	 @param recordset 记录集对象
	 */
	public boolean ensureVisible (Recordset recordset)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Recordset recordset)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (recordset == null) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long recordsetHandle=com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (recordsetHandle == 0) {
			String message = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Default ratio 1; the recordset is kept reachable until the native call has read its
		// handle.
		boolean result=MapNative.jni_EnsureVisibleRecordset(this.getHandle(), recordsetHandle,1);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		
		return result;
	}
	
	/**
	 确保此地图中Recordset可见
	 @param recordset 记录集对象
	 @param scaleRatio 比例系数
	 */
	public boolean ensureVisible (Recordset recordset, double scaleRatio) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Recordset recordset, double ratio)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (scaleRatio<=0) {
			String message = InternalResource.loadString("ratio",
                    "Map_EnsureVisibleRatioShouldBeMoreThanZero",
                    "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (recordset == null) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long recordsetHandle=com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (recordsetHandle == 0) {
			String message = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result=MapNative.jni_EnsureVisibleRecordset(this.getHandle(), recordsetHandle,scaleRatio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return result;
	}
	
	/**
	 确保此地图中Layer可见
	 @param layer 地图图层对象
	 */
	public boolean ensureVisible (Layer layer)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Layer layer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (layer == null) {
			String message = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long layerHandle=InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			String message = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}	
		// Default ratio 1, as in the other single-argument overloads.
		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), layerHandle,1);
	}
	
	/**
	 确保此地图中Layer可见
	 @param layer 地图图层对象
	 @param scaleRatio 比例系数
	 */
	public boolean ensureVisible (Layer layer, double scaleRatio) 
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Layer layer, double ratio)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (layer == null) {
			String message = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long layerHandle=InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			String message = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}	
		// This overload passes the ratio through without checking its sign.
		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), layerHandle,scaleRatio);
	}

	/**
	 打开地图
	 @param name 地图名
	 */
	public boolean open (String name)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("open(String name)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Opening needs a live workspace, because the map is looked up by name in that workspace's
		// map collection.
		if (this.workspace==null||com.torrerio.data.InternalHandle.getHandle(workspace)==0) {
			String message = InternalResource.loadString("open(String name)", "Map_SetTheWorkspaceFirst", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (name == null||name.trim().length()==0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The name is resolved to an index in the workspace's maps. -1 means no such map and is
		// reported as an argument error before any lock is taken.
		Maps maps = this.workspace.getMaps();
		int index=maps.indexOf(name);
		if (index==-1) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameNotExist", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean result=false;
		m_lock.lock();
		try
		{
			// The size in effect before the native open is captured here and pushed back
			// afterwards, as long as both dimensions are positive.
			Dimension tempSize=this.getImageSize();
			result=MapNative.jni_Open(this.getHandle(),maps.get(index));
			if (tempSize.width>0&&tempSize.height>0) {
				this.setImageSize(tempSize);
			}
			// Only on success are the old layer wrappers released and rebuilt from the opened map,
			// bookmarks fetched, and the opened listeners told. A failed open leaves the cached
			// wrappers as they were.
			if (result) 
			{
				this.releaseLayers();
				this.getLayers();
				this.getBookMarks();
				this.fireMapOpened(new MapOpenedEvent(this, this));
			}
		}
		finally
		{
			m_lock.unlock();
		}
		return result;
	}
	
	/**
	 关闭地图
	 */
	public void close ()
	{
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// With no workspace bound, close does nothing at all, and no closed event is fired.
		if (this.workspace!=null) {
			if (com.torrerio.data.InternalHandle.getHandle(this.workspace)==0) {
				String message = InternalResource.loadString("close()", "Map_CloseMapBeforeDisposeWksp", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (this.mapControl != null) {
				// Any edit in progress on the bound control is cleared before the native map
				// closes.
				InternalMapControl.clearEdit(this.mapControl);
			}
			// Only the reference is dropped, so the next getClipRegion fetches a new wrapper from
			// the native map.
			this.clipRegion=null;
			m_lock.lock();
			try {
				// Same size capture and restore as in open, around the native close.
				Dimension tempSize=this.getImageSize();
				MapNative.jni_Close(this.getHandle());
				if (tempSize.width>0&&tempSize.height>0) {
					this.setImageSize(tempSize);
				}
				// Draw-related listeners are detached from the layers before their wrappers are
				// released.
				if (layers!=null) {
					this.layers.removeAllDrawReleatedListeners();
				}
				this.releaseLayers();
				if (dynamicLayers!=null) {
					dynamicLayers.cleanHandle();
					dynamicLayers=null;
				}
				if(bookMarks!=null)
				{
					this.bookMarks.cleanHandle();
					this.bookMarks=null;
				}
				// Fired while the lock is still held, so closed listeners run inside the lock.
				this.fireMapClosed(new MapClosedEvent(this, this));
			} finally {
				m_lock.unlock();
			}
		}
	}
	
	
	public Selection[] findSelection (boolean recalcBounds)
	{
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("getSelection(boolean allVisibleLayer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// 获取所有图层（包括图层组中的子图层）的选择集
		ArrayList<Selection> selectionList=new ArrayList<Selection>();
		// With recalcBounds true, only selections holding at least one item are returned; with
		// false, every non-null selection is. For example, three layers with counts 0 and 2 and
		// one null selection give 1 entry or 2 entries.
		for (Layer layer : getLayers().getAllLayers(false)) {
			Selection selection=layer.getSelection();
			if (null != selection) {
				if (recalcBounds) {
					if (selection.getCount()>0) {
						selectionList.add(selection);
					}
				}
				else {
					selectionList.add(selection);
				}
			}
			
		}
		return selectionList.toArray(new Selection[0]);
	}

	/**
	 将地图按照指定比例系数进行缩放
	 @param zoomRatio 地图缩放比例系数
	 */
	public void zoom (double zoomRatio)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("zoom(double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative ratios are rejected before locking.
		if (zoomRatio<=0) {
			String message = InternalResource.loadString("ratio", "Map_ZoomRatioShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}		
		m_lock.lock();
		MapNative.jni_Zoom(this.getHandle(), zoomRatio);
		m_lock.unlock();
	}
	/**
	 平移地图的显示范围
	 @param offsetX 向x方向移动的距离
	 @param offsetY 向y方向移动的距离
	 */
	public void pan (double offsetX, double offsetY) 
	{
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("pan(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}	
		m_lock.lock();
		MapNative.jni_Pan(this.getHandle(), offsetX, offsetY);
		m_lock.unlock();
	}

	/**
	 * Same lock-and-forward shape as pan but through jni_PanOnZoom. It is reached from the static
	 * panOnZoom helper, which skips a null map.
	 */
	void panOnZoom (double offsetX, double offsetY)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("panOnZoom(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();		
		MapNative.jni_PanOnZoom(this.getHandle(),offsetX,offsetY);
		m_lock.unlock();
	}

	/**
	 把地图坐标点转换成像素坐标点
	 @param point 地理点
	 @return 像素点
	 */
	public Point mapToPixel (Point2D point)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int[] arrPixels=new int[2];
		// The native call fills two ints, x then y, which become the returned Point.
		MapNative.jni_MapToPixel(this.getHandle(), point.getX(), point.getY(), arrPixels);
		int x=arrPixels[0];
		int y=arrPixels[1];
		
		return new Point(x, y);
	}

	/**
	 把地图坐标点转换成逻辑坐标点
	 @param point 地理点
	 @return 逻辑坐标点
	 */
	public Point2D mapToLogical (Point2D point)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		double[] arrPixels=new double[2];
		MapNative.jni_MapToLogical(this.getHandle(), point.getX(), point.getY(),arrPixels);
		// The native result is divided by 10 on the way out. A native pair (123, 456) comes back
		// as (12.3, 45.6).
		return new Point2D(arrPixels[0]/10, arrPixels[1]/10);
	}

	/**
	 把逻辑坐标点转换成地图坐标点
	 @param point 逻辑坐标点
	 @return 地理点
	 */
	public Point2D logicalToMap (Point2D point) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		double[] arrPixels=new double[2];
		// The reverse scaling: coordinates are multiplied by 10 and rounded before the native
		// call. For example, (12.34, 5.66) goes out as (123, 57).
		MapNative.jni_LogicalToMap(this.getHandle(), Math.round(point.getX()*10),Math.round(point.getY()*10),arrPixels);	
		return new Point2D(arrPixels[0], arrPixels[1]);
	}
	
	/**
	 把逻辑坐标点转换成像素坐标点
	 @param point 逻辑坐标点
	 @return 像素点
	 */
	public Point logicalToPixel (Point2D point)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int[] arrPixels=new int[2];
		MapNative.jni_LogicalToPixel(this.getHandle(), point.getX(),point.getY(),arrPixels);
		// The image height is added to the native y. With height 256 and native y -100, the pixel
		// y is 156. The height comes from getImageSize, so a bound control's size is used.
		return new Point(arrPixels[0],(int)( this.getImageSize().getHeight()+arrPixels[1]));
	}

	/**
	 把像素坐标点转换成逻辑坐标点
	 @param point 像素点
	 @return 逻辑坐标点
	 */
	public Point2D pixelToLogical (Point point)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		double[] arrPixels=new double[2];
		// Inverse of logicalToPixel: pixel y 156 with height 256 is sent as -100.
		MapNative.jni_PixelToLogical(this.getHandle(), point.x,(int)(point.y-this.getImageSize().getHeight()),arrPixels);
		return new Point2D( arrPixels[0], arrPixels[1]);
	}
	
    /**
    根据屏幕点转换成地图点
    @param point 需要转换的屏幕点
    @return 转换得到的地图点
    */
	public Point2D pixelToMap(Point point)
    {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("pixelToMap(Point point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		double[] arrPixels=new double[2];
		MapNative.jni_PixelToMap(this.getHandle(), point.x,point.y,arrPixels);
		double x=arrPixels[0];
		double y=arrPixels[1];
		
		return new Point2D(x,y);
    }	

	/**
	 刷新地图
	 */
	public void refresh ()
	{
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native map redraws first. The control is asked to repaint only when one is bound and
		// displayable, after its edit environment is reset.
		MapNative.jni_Refresh(this.getHandle());
		if (this.mapControl != null&&this.mapControl.isDisplayable()) {
			InternalMapControl.setEditEnvironment(this.mapControl);
			InternalMapControl.mapControlInvalidate(this.mapControl);
		}
	}
	
	/*
	 * 刷新地图用快照图片
	 */
	public  void refreshWithSnapshot()
	{
		
		if (this.getHandle()==0) {
			String message = InternalResource.loadString("refreshWithSnapshot()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Same flow as refresh, with the native redraw done by jni_RefreshWithBasemap.
		MapNative.jni_RefreshWithBasemap(this.getHandle());
		if (this.mapControl != null &&this.mapControl.isDisplayable()) {
			InternalMapControl.setEditEnvironment(this.mapControl);
			InternalMapControl.mapControlInvalidate(this.mapControl);
		}
	}
	
	public void refreshTrackingLayer()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Without a control, the flag is forced to true, so only the tracking layer is redrawn.
		// This also keeps the pan-button query from seeing a null control.
		if (this.mapControl==null) {
			canRefreshTrackingLayer=true;
		}
		// A pending full refresh, from viewEntire, runs here unless the control's pan button is
		// down. After it, the flag returns to true.
		if (!this.canRefreshTrackingLayer&&!InternalMapControl.isPanButtonDown(this.mapControl))
		{
			MapNative.jni_Refresh(this.getHandle());
			if (this.mapControl != null&&this.mapControl.isDisplayable()) {
				InternalMapControl.mapControlInvalidate(this.mapControl);
			}
			canRefreshTrackingLayer=true;
		}
		else if (canRefreshTrackingLayer){
			MapNative.jni_RefreshTrackingLayer(this.getHandle());
			if (this.mapControl != null&&this.mapControl.isDisplayable()) {
				InternalMapControl.mapControlInvalidate(this.mapControl);
			}
		}
	}
	
	public void refreshEx (Rectangle2D region)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("refreshEx(Rectangle2D rect)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Without a displayable control, nothing is redrawn at all.
		if (this.mapControl != null&&this.mapControl.isDisplayable()) {
			InternalMapControl.refreshEx(this.mapControl, region);
		}
		
	}
	
	/**
	 以当前地图中所包含的地图数据的最大范围重置地图的可视范围
	 */
	public void viewEntire ()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("viewEntire()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		Dimension dimension=this.getImageSize();
		// The current size, including a bound control's size, is passed so the native map can fit
		// the full extent to it.
		MapNative.jni_ViewEntire(this.getHandle(), dimension.width, dimension.height);
		
		if (this.mapControl!=null) {
			// Marks a full refresh as pending for the next refreshTrackingLayer call when a
			// control is bound.
			this.canRefreshTrackingLayer=false;
		}
		
		this.refresh();
	}

	/**
	 从XML字符串加载地图。
	 @param xml 地图的XML描述
	 */
	public boolean fromXML(String xml)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml, boolean ignoreCaption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Needs a live workspace; 0 is passed as the version.
		if (this.workspace==null||com.torrerio.data.InternalHandle.getHandle(this.workspace)==0) {
			String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return this.fromXML(xml, 0);
	}

	/**
	 按指定的工作空间版本从XML字符串加载地图。
	 @param xml 地图的XML描述
	 @param version 工作空间版本
	 */
	public boolean fromXML(String xml, WorkspaceVersion version)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml, WorkspaceVersion version)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (this.workspace==null||com.torrerio.data.InternalHandle.getHandle(this.workspace)==0) {
			String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The version's own value() is passed to the shared private loader.
		return this.fromXML(xml, version.value());
	}

	private boolean fromXML(String xml, int version)
	{
		// Held for the whole load. Null or blank XML returns false without a native call, and the
		// lock is still released.
		m_lock.lock();
		boolean result=false;
		if (xml!=null&&xml.trim().length()!=0) {
			result=MapNative.jni_FromXML2(this.getHandle(), xml, version);
			if (result) {
				// getLayers ensures a wrapper exists, then it is reset to the layers handle the
				// native map has after loading, so callers holding that wrapper see the new
				// layers.
				this.getLayers();
				long layersHandle=MapNative.jni_GetLayersHandle(this.getHandle());
				if (layersHandle!=0&&this.layers!=null) {
					this.layers.reset(layersHandle, this, m_lock);
				}
				// Bookmarks are released and fetched again so they reflect the loaded XML.
				if (bookMarks!=null) {
					this.bookMarks.cleanHandle();
					this.bookMarks=null;
				}
				this.getBookMarks();
				// The bound control's edit environment is reset for the new content.
				if (this.mapControl!=null) {
					InternalMapControl.setEditEnvironment(this.mapControl);
				}
			}
		}
		m_lock.unlock();
		return result;
	}

	/**
	 将地图输出为XML字符串。
	 */
	public String toXML()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Serialization needs a live workspace, as setWorkspace relies on when it captures the old
		// content.
		if (!isWorkspaceAvailable()) {
			String message = InternalResource.loadString("toXML()", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_ToXML(this.getHandle());
	}
	
	  /** 是否禁用动态效果。 */
	  public boolean isDisableDynamicEffect()
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("isDisableDynamicEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		  return MapNative.jni_IsDisableDynamicEffect(this.getHandle());
	  }
	  public void setDisableDynamicEffect(boolean value) 
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("setDisableDynamicEffect(boolean value)",
	                    "Handle_ObjectHasBeenDisposed",
	                    "mapping_resources");
				throw new IllegalStateException(message);
			}
		  MapNative.jni_SetDisableDynamicEffect(this.getHandle(),value);
	  }
	  
	  
	  /** 是否禁用自动避让效果。 */
	  public boolean isDisableAutoAvoidEffect()
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("isDisableAutoAvoidEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		  return MapNative.jni_IsDisableAutoAvoidEffect(this.getHandle());
	  }
	  
	  public void setDisableAutoAvoidEffect(boolean value) 
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("setDisableAutoAvoidEffect(boolean value)",
	                    "Handle_ObjectHasBeenDisposed",
	                    "mapping_resources");
				throw new IllegalStateException(message);
			}
		  MapNative.jni_SetDisableAutoAvoidEffect(this.getHandle(),value);
	  }
	  
	  
	  public String getHashCode(ImageType imageType)
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("getHashCode(ImageType imageType)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		  // The image type's value() is passed with the map handle, and the native string is
		  // returned unchanged.
		  return MapNative.jni_GetHashCode(this.getHandle(), imageType.value());
	  }

	  public boolean isInflateBounds()
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("isDisableAutoAvoidEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		  return MapNative.jni_IsInflateBounds(this.getHandle());
	  }
	  
	  public void setInflateBounds(boolean value) 
	  {
		  if (this.getHandle() == 0) {
				String message = InternalResource.loadString("setDisableAutoAvoidEffect(boolean value)",
	                    "Handle_ObjectHasBeenDisposed",
	                    "mapping_resources");
				throw new IllegalStateException(message);
			}
		  MapNative.jni_SetInflateBounds(this.getHandle(),value);
	  }
	
	private void releaseLayers()
	{
		// Each layer wrapper's handle is cleared before the list is emptied and the collection
		// wrapper released, so no Layer obtained earlier keeps a live handle.
		if (this.layers!=null) {
			ArrayList layersList=this.layers.getLayersList();
			for (int i = 0; i < layersList.size(); i++) 
			{
				((Layer)layersList.get(i)).clearHandle();
			}
			layersList.clear();
			this.layers.clearHandle();
			this.layers=null;
		}		
	}

	
	
	@Override
	protected void clearHandle() {
		// Cached wrappers are released first while the map handle is still set, then the event
		// registration and chart setting. The handle is zeroed last, after which every method
		// guarded by the handle check throws.
		this.releaseHandles();
		this.deleteSelfEvent();
		clearChartSetting();
		this.workspace = null;
		this.setHandle(0);
	}

	
	private void deleteSelfEvent()
	{
		// Runs at most once per registration, because the id is reset to 0 after the native
		// release.
		if (this.selfEventHandle!=0) {
			MapNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle=0;
		}
	}
	
	private void releaseHandles()
	{
		// Each cached wrapper has its handle cleared and its field nulled. Wrappers still held by
		// callers then see handle 0, and the getters build fresh ones if the map is used again.
		if (this.layers!=null) {
			this.layers.clearHandle();
			this.layers=null;
		}
		if (trackingLayer!=null) {	
			trackingLayer.clearHandle();
			trackingLayer = null;
		}
		if (dynamicLayers!=null) {
			dynamicLayers.cleanHandle();
			dynamicLayers=null;
		}
		if (screenLayer!=null) {
			screenLayer.clearHandle();
			screenLayer=null;
		}
		if (this.backgroundStyle!=null) {
			InternalGeoStyle.clearHandle(this.backgroundStyle);
			this.backgroundStyle=null;
		}
		if (this.prjCoordSys!=null) {
			InternalPrjCoordSys.clearHandle(this.prjCoordSys);
			this.prjCoordSys=null;
		}
		if (overlapDisplayedOptions!=null) {
			overlapDisplayedOptions.clearHandle();
			overlapDisplayedOptions=null;
		}
		if (this.clipRegion!=null) {
			InternalGeoRegion.clearHandle(this.clipRegion);
			this.clipRegion=null;
		}
		if (resources!=null) {
			InternalResources.clearHandle(this.resources);
			resources=null;
		}
		if (this.dynamicPrjTransParameter!=null) {
			// This wrapper's handle is set to 0 directly rather than through a clear method.
			InternalHandle.setHandle(this.dynamicPrjTransParameter, 0);
			this.dynamicPrjTransParameter=null;
		}
		if(this.bookMarks!=null)
		{
			this.bookMarks.cleanHandle();
			this.bookMarks=null;
		}
	}
	
	@Override
	public void dispose()
	{
		// Maps marked not disposable cannot be disposed here.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The workspace must outlive the map. A disposed workspace makes close impossible, so
		// dispose refuses instead.
		if (this.workspace!=null&&com.torrerio.data.InternalHandle.getHandle(this.workspace)==0) {
			String message = InternalResource.loadString("dispose()", "Map_DontDisposeWkspBeforeMap", "mapping_resources");
			throw new IllegalStateException(message);
		}
			
		// close runs while the native map is still alive. The native object is deleted next, and
		// clearHandle then drops Java references and zeroes the handle.
		this.close();
		MapNative.jni_Delete(this.getHandle());
		this.clearHandle();
	}

	
	public boolean isOrthographView() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isOrthographView()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsOrthographView(this.getHandle());
		
	}
	 
	public void setOrthographView(boolean value)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOrthographView(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetOrthographView(this.getHandle(), value);
	}
	
	/**
	 * Add and remove are synchronized on the map, but the fire methods read the vector without
	 * that monitor.
	 */
	public synchronized void addDrawingListener(MapDrawingListener listener) {
		if (this.m_mapDrawingListeners == null) {
			this.m_mapDrawingListeners = new Vector();
		}
		if (!this.m_mapDrawingListeners.contains(listener)) {
			this.m_mapDrawingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeDrawingListener(MapDrawingListener listener) {
		if (this.m_mapDrawingListeners != null
				&& this.m_mapDrawingListeners.contains(listener)) {
			this.m_mapDrawingListeners.remove(listener);
		}
	}

	/**
	 * Listeners run from the last index down, which is registration order because adds insert at
	 * the front.
	 */
	protected void fireDrawing(MapDrawingEvent event) {
		if (this.m_mapDrawingListeners != null) {
			Vector listeners = this.m_mapDrawingListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapDrawingListener) listeners.elementAt(i)).mapDrawing(event);
			}
		}
	}

	/**
	 * Called by native code before drawing. The native cancel flag is read, passed through the
	 * event so any listener can change it, then written back for native code to honour.
	 */
	static void drawingCallBack(Map map, long canceled,long nextTime) {
		if (map!=null) {
			Boolean cancel = InternalToolkitMapping.getHandleBooleanValue(canceled);
			MapDrawingEvent event = new MapDrawingEvent(map,
					map, cancel);
			map.fireDrawing(event);
			InternalToolkitMapping.setHandleBooleanValue(canceled, event
					.getCancel());
			// Keeps the map reachable until the callback has finished using it.
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	public synchronized void addDrawnListener(MapDrawnListener listener) {
		if (m_mapDrawnListeners == null) {
			m_mapDrawnListeners = new Vector();
		}
		if (!m_mapDrawnListeners.contains(listener)) {
			m_mapDrawnListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeDrawnListener(MapDrawnListener listener) {
		if (m_mapDrawnListeners != null && m_mapDrawnListeners.contains(listener)) {
			m_mapDrawnListeners.remove(listener);
		}
	}

	protected void fireDrawn(MapDrawnEvent event) {
		if (this.m_mapDrawnListeners != null) {
			Vector listeners = this.m_mapDrawnListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapDrawnListener) listeners.elementAt(i)).mapDrawn(event);
			}
		}
	}

	/**
	 * Listeners draw on a painter over the native buffer graphics. Their drawing is copied back
	 * into the native buffer before the graphics are released, so that order is required.
	 */
	static void drawnCallBack(Map map, long bufferGraphics) {
		if(map != null)
		{
			MapPainter graphics = new MapPainter(map, bufferGraphics);
			
			map.fireDrawn(new MapDrawnEvent(map, map, graphics));
			
			graphics.copyBufferImageToUGC();
			graphics.realeaseGraphics();
			
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	

	public synchronized void addDrawContinuingListener(MapDrawContinuingListener listener) {
		if (m_mapDrawContinuingListeners == null) {
			m_mapDrawContinuingListeners = new Vector();
		}
		if (!m_mapDrawContinuingListeners.contains(listener)) {
			m_mapDrawContinuingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeDrawContinuingListener(MapDrawContinuingListener listener) {
		if (m_mapDrawContinuingListeners != null
				&& m_mapDrawContinuingListeners.contains(listener)) {
			m_mapDrawContinuingListeners.remove(listener);
		}
	}

	protected void fireDrawContinuing(MapDrawContinuingEvent e) {
		if (this.m_mapDrawContinuingListeners != null) {
			Vector listeners = this.m_mapDrawContinuingListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapDrawContinuingListener) listeners.elementAt(i)).mapDrawContinuing(e);
			}
		}
	}
	
	/**
	 * Package entry point that ignores a null map and otherwise forwards to the instance
	 * panOnZoom.
	 */
	protected static void panOnZoom(Map map,double offsetX,double offsetY)
	{
		if (map!=null) {
			map.panOnZoom(offsetX, offsetY);
		}
	}

	/**
	 * Reports drawing progress. The cancel flag written back is true if a listener cancelled, or
	 * if a bound control's current action registers as an escape.
	 */
	static void drawContinuingCallBack(Map map, int percent,long canceled) {
		if (map!=null) {
			Boolean cancel = InternalToolkitMapping.getHandleBooleanValue(canceled);
			MapDrawContinuingEvent event = new MapDrawContinuingEvent(map,
					map, percent,cancel);
			map.fireDrawContinuing(event);
			boolean escape=false;
			if (map.getMapControl()!=null) {
				escape=InternalToolkitMapping.isEscape(map.getMapControl().getAction().value(), true);
			}
			InternalToolkitMapping.setHandleBooleanValue(canceled, event
					.getCancel()||escape);
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	public synchronized void addSteppedListener(SteppedListener listener) {
		if (m_mapSteppedListeners == null) {
			m_mapSteppedListeners = new Vector();
		}
		if (!m_mapSteppedListeners.contains(listener)) {
			m_mapSteppedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (m_mapSteppedListeners != null && m_mapSteppedListeners.contains(listener)) {
			m_mapSteppedListeners.remove(listener);
		}
	}

	protected void fireStepped(SteppedEvent event) {
		if (this.m_mapSteppedListeners != null) {
			Vector listeners = this.m_mapSteppedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Every progress event carries the operation name "outputMapToDatasetImage", stored in the
	 * shared static field first. Cancel is read from native code and written back after the
	 * listeners run.
	 */
	static void steppedCallBack(Map map, int percent, long remainTime,String message,String caption,long canceled) {
		if (map!=null) {
			Map.currentOperation="outputMapToDatasetImage";
			boolean cancel = InternalToolkitMapping.getHandleBooleanValue(canceled);
			SteppedEvent event = new SteppedEvent(map, percent, remainTime, message, caption,Map.currentOperation,cancel);
			map.fireStepped(event);
			InternalToolkitMapping.setHandleBooleanValue(canceled, event.getCancel());
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	
	public synchronized void addTrackingLayerDrawingListener(TrackingLayerDrawingListener listener) {
		if (m_trackingLayerDrawingListeners == null) {
			m_trackingLayerDrawingListeners = new Vector();
		}
		if (!m_trackingLayerDrawingListeners.contains(listener)) {
			m_trackingLayerDrawingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeTrackingLayerDrawingListener(TrackingLayerDrawingListener listener) {
		if (m_trackingLayerDrawingListeners != null && m_trackingLayerDrawingListeners.contains(listener)) {
			m_trackingLayerDrawingListeners.remove(listener);
		}
	}

	protected void fireTrackingLayerDrawing(TrackingLayerDrawingEvent event) {
		if (this.m_trackingLayerDrawingListeners != null) {
			Vector listeners = this.m_trackingLayerDrawingListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((TrackingLayerDrawingListener) listeners.elementAt(i)).trackingLayerDrawing(event);
			}
		}
	}

	/**
	 * Listeners receive the tracking layer, an empty list and the native cancel flag; the event's
	 * cancel value is written back afterwards.
	 */
	static void trackingLayerDrawingCallBack(Map map, long canceled) {
		if (map!=null) {
			Boolean cancel = InternalToolkitMapping.getHandleBooleanValue(canceled);
			
			TrackingLayerDrawingEvent event = new TrackingLayerDrawingEvent(map, map.getTrackingLayer(),new ArrayList<>(),cancel );							
			map.fireTrackingLayerDrawing(event);
			InternalToolkitMapping.setHandleBooleanValue(canceled, event.getCancel());
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	

	
	public synchronized void addTrackingLayerDrawnListener(TrackingLayerDrawnListener listener) {
		if (m_trackingLayerDrawnListeners == null) {
			m_trackingLayerDrawnListeners = new Vector();
		}
		if (!m_trackingLayerDrawnListeners.contains(listener)) {
			m_trackingLayerDrawnListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeTrackingLayerDrawnListener(
			TrackingLayerDrawnListener listener) {
		if (m_trackingLayerDrawnListeners != null
				&& m_trackingLayerDrawnListeners.contains(listener)) {
			m_trackingLayerDrawnListeners.remove(listener);
		}
	}

	protected void fireTrackingLayerDrawn(TrackingLayerDrawnEvent event) {
		if (this.m_trackingLayerDrawnListeners != null) {
			Vector listeners = this.m_trackingLayerDrawnListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((TrackingLayerDrawnListener) listeners.elementAt(i)).trackingLayerDrawn(event);
			}
		}
	}
	
	
	public synchronized void addMapOpenedListener(MapOpenedListener listener) {
		if (m_mapOpenedListeners == null) {
			m_mapOpenedListeners = new Vector();
		}
		if (!m_mapOpenedListeners.contains(listener)) {
			m_mapOpenedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeMapOpenedListener(MapOpenedListener listener) {
		if (m_mapOpenedListeners != null
				&& m_mapOpenedListeners.contains(listener)) {
			m_mapOpenedListeners.remove(listener);
		}
	}

	protected void fireMapOpened(MapOpenedEvent event) {
		if (this.m_mapOpenedListeners != null) {
			Vector listeners = this.m_mapOpenedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapOpenedListener) listeners.elementAt(i)).mapOpened(event);
			}
		}
	}
	
	public synchronized void addMapClosedListener(MapClosedListener listener) {
		if (m_mapClosedListeners == null) {
			m_mapClosedListeners = new Vector();
		}
		if (!m_mapClosedListeners.contains(listener)) {
			m_mapClosedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeMapClosedListener(MapClosedListener listener) {
		if (m_mapClosedListeners != null
				&& m_mapClosedListeners.contains(listener)) {
			m_mapClosedListeners.remove(listener);
		}
	}

	protected void fireMapClosed(MapClosedEvent event) {
		if (this.m_mapClosedListeners != null) {
			Vector listeners = this.m_mapClosedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapClosedListener) listeners.elementAt(i)).mapClosed(event);
			}
		}
	}

	/**
	 * Notifies tracking-layer-drawn listeners with this map's tracking layer, then keeps the map
	 * reachable until the callback returns.
	 */
	static void trackingLayerDrawnCallBack(Map map) {
		if (map!=null) {
			map.fireTrackingLayerDrawn(new TrackingLayerDrawnEvent(map,
					map.getTrackingLayer()));

			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	/**
	 * Native refresh requests are honoured only for maps bound to a control.
	 */
	static void refreshCallBack(Map map)
	{
		if(map!=null)
		{
			if(map.mapControl!=null)
			{
				map.refresh();
			}
		}
	}

	MapControl getMapControl() {
		return mapControl;
	}
	
	/**
	 * Static accessors for package code. The getter does not check for null, while the setter
	 * ignores a null map.
	 */
	protected static boolean getCanRefreshTrackingLayer(Map map)
	{
		return map.getCanRefreshTrackingLayer();
	}
	
	protected static void setCanRefreshTrackingLayer(Map map,boolean value)
	{
		if (map!=null) {
			map.setCanRefreshTrackingLayer(value);
		}
	}
	
	protected boolean getCanRefreshTrackingLayer()
	{
		return this.canRefreshTrackingLayer;
	}
	
	protected void setCanRefreshTrackingLayer(boolean canRefreshTrackingLayer)
	{
		this.canRefreshTrackingLayer=canRefreshTrackingLayer;
	}
	
    public boolean outputTrackingLayerToPNG (String outputFileFullPath,boolean isNonBackTransparent)
    {
        // Chart permission is checked first and can return false. Then the handle, workspace,
        // path, stored image size and datasources are checked, and .png is appended.
        if (!IsCanOutputChartPicture()) {
            return false;
        }
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}

        if (imageSize.width<=0)
		{
			String message=InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}
        
		if (imageSize.height<=0) {
			String message=InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}

        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }
        outputFileFullPath=appendExtension(outputFileFullPath, ".png");

        // The stored image size is sent, not the control's, as with the other file outputs.
        return MapNative.jni_OutputTrackingLayerToPNG1(this.getHandle(), outputFileFullPath, isNonBackTransparent, imageSize.width, imageSize.height);
    }
    
    /**
     * 将跟踪图层中指定范围的内容输出为png图片。
     */
    public boolean outputTrackingLayerToPNG(String outputFileFullPath ,boolean isNonBackTransparent,int filter, Rectangle2D boundsRect2D)
    {
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null ||outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}

        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }
		
		outputFileFullPath=appendExtension(outputFileFullPath, ".png");
        // The bounds are flattened to left, bottom, right, top for the native call together with
        // the filter value.
        double[] rect2D = new double[4];
        rect2D[0] = boundsRect2D.getLeft();//left
        rect2D[1] = boundsRect2D.getBottom();//bottom
        rect2D[2] = boundsRect2D.getRight();//right
        rect2D[3] = boundsRect2D.getTop();//top
        return MapNative.jni_OutputTrackingLayerToPNG(this.getHandle(),outputFileFullPath, isNonBackTransparent, filter, rect2D);
    }
    
    /**
     * 将屏幕图层的内容输出为png图片。
     */
    public boolean outputScreenLayerToPNG(String outputFileFullPath ,boolean isNonBackTransparent)
    {
        // Screen-layer output checks the same conditions as the tracking-layer variant except the
        // image size, which is not sent.
        if (!IsCanOutputChartPicture()) {
            return false;
        }
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }

        outputFileFullPath=appendExtension(outputFileFullPath, ".png");

        return MapNative.jni_OutputScreenLayerToPNG(this.getHandle(), outputFileFullPath, isNonBackTransparent);
    }
    
    /**
     * 将屏幕图层中指定范围的内容输出为png图片。
     */
    public boolean outputScreenLayerToPNG(String outputFileFullPath, boolean isNonBackTransparent,int filter, Rectangle2D boundsRect2D)
    {
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
        
        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }
		
		outputFileFullPath=appendExtension(outputFileFullPath, ".png");
        double[] rect2D = new double[4];
        rect2D[0] = boundsRect2D.getLeft();//left
        rect2D[1] = boundsRect2D.getBottom();//bottom
        rect2D[2] = boundsRect2D.getRight();//right
        rect2D[3] = boundsRect2D.getTop();//top
        return MapNative.jni_OutputScreenLayerToPNG(this.getHandle(), outputFileFullPath, isNonBackTransparent, filter, rect2D);
    }
    
    
    /**
     * 将地图输出为指定类型的文件，扩展名按图片类型补全。
     * @param outputFileFullPath 输出文件路径
     * @param imageHandlerType 图片类型
     * @param isNonBackTransparent 是否背景透明
     */
    public boolean outputMapToFile(String outputFileFullPath, ImageType imageHandlerType, boolean isNonBackTransparent)
    {
        if (!IsCanOutputChartPicture()) {
            return false;
        }
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
        
        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The extension follows the image type, and any type not listed falls back to .bmp. For
        // example, TIFF with "scan" gives "scan.tif", and "scan.TIF" also gives "scan.tif".
        String sExtension=".bmp";
        if(imageHandlerType.equals(ImageType.JPG)){
            sExtension=".jpg";
        }else if(imageHandlerType.equals(ImageType.PNG)){
            sExtension=".png";
        }
        else if(imageHandlerType.equals(ImageType.GIF)){
            sExtension=".gif";
        }
        else if(imageHandlerType.equals(ImageType.TIFF)){
            sExtension=".tif";
        }
        else if(imageHandlerType.equals(ImageType.PDF)){
            sExtension=".pdf";
        }
        else if(imageHandlerType.equals(ImageType.EMF)){
            sExtension=".emf";
        }
        else if(imageHandlerType.equals(ImageType.EPS)){
        	sExtension=".eps";
        }
		
		outputFileFullPath=appendExtension(outputFileFullPath, sExtension);

        return MapNative.jni_OutputMapToFile1(this.getHandle(), outputFileFullPath ,imageHandlerType.value(), isNonBackTransparent);
    }
    
    /**
     * 将地图中指定地理范围内的内容输出为指定类型的文件，仅支持 BMP、JPG、PNG、TIFF、PDF。
     * @param outputFileFullPath 输出文件路径
     * @param imageHandlerType 图片类型
     * @param filter 过滤参数
     * @param boundsRect2D 输出的地理范围
     * @param isNonBackTransparent 是否背景透明
     */
    public boolean outputMapToFile(String outputFileFullPath, ImageType imageHandlerType, int filter, Rectangle2D boundsRect2D, boolean isNonBackTransparent)
    {
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
        // Only BMP, JPG, PNG, TIFF and PDF reach the writer. Other types throw
        // IllegalStateException, but only after the chart permission check, which may already have
        // returned false.
        if ( imageHandlerType==ImageType.BMP || imageHandlerType==ImageType.JPG
        		|| imageHandlerType==ImageType.PNG || imageHandlerType==ImageType.TIFF
        		|| imageHandlerType==ImageType.PDF)
        {
            if (this.getHandle() == 0) {
                String message = InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }

            if (!isWorkspaceAvailable()) {
                String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
                throw new IllegalStateException(message);
            }

            if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
                String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
                throw new IllegalArgumentException(message);
            }
            
            if (!isPathValid(outputFileFullPath)) 
    		{
    			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
    			throw new IllegalArgumentException(message);
    		}
            
            if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
                String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
                throw new IllegalStateException(message);
            }
			
			String sExtension=".bmp";
            if(imageHandlerType.equals(ImageType.JPG)){
                sExtension=".jpg";
            }else if(imageHandlerType.equals(ImageType.PNG)){
                sExtension=".png";
            }
            else if(imageHandlerType.equals(ImageType.GIF)){
                sExtension=".gif";
            }
            else if(imageHandlerType.equals(ImageType.TIFF)){
                sExtension=".tif";
            }
            else if(imageHandlerType.equals(ImageType.PDF)){
                sExtension=".pdf";
            }
            else if(imageHandlerType.equals(ImageType.EMF)){
                sExtension=".emf";
            }
            else if(imageHandlerType.equals(ImageType.EPS)){
            	sExtension=".eps";
            }
		
            outputFileFullPath=appendExtension(outputFileFullPath, sExtension);
            double[] rect2D = new double[4];
            rect2D[0] = boundsRect2D.getLeft();//left
            rect2D[1] = boundsRect2D.getBottom();//bottom
            rect2D[2] = boundsRect2D.getRight();//right
            rect2D[3] = boundsRect2D.getTop();//top
            // The region is passed as left, bottom, right, top together with the filter and
            // transparency flag.
            return MapNative.jni_OutputMapToFile2(this.getHandle(), outputFileFullPath, imageHandlerType.value(), filter, rect2D, isNonBackTransparent);
        }
        else
        {
            String message = InternalResource.loadString("", "Map_OutputImageTypeIsNOTSupported", "mapping_resources");
            throw new IllegalStateException(message);
        }
    }

    /**
     * 将地图中指定地理范围内的内容输出为数据源中的影像数据集。
     * @param dstDatasource 目标数据源
     * @param datasetName 数据集名称
     * @param dstResolution 分辨率
     * @param dstRegion 输出的地理范围，为空时使用当前可视范围
     * @param encodeType 编码类型
     */
    public DatasetImage outputMapToDatasetImage(Datasource dstDatasource, String datasetName, double dstResolution,Rectangle2D dstRegion,  EncodeType encodeType) {
        if(dstDatasource==null)
        {
            String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        long dstDatasourceHandle = com.torrerio.data.InternalHandle.getHandle(dstDatasource);
        if(dstDatasourceHandle==0)
        {
            String message = InternalResource.loadString("datasource", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        // The dataset name must be one the target datasource reports as available, so a name
        // already taken is rejected.
        if(!dstDatasource.getDatasets().isAvailableDatasetName(datasetName))
        {
            String message = InternalResource.loadString("datasetName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        Rectangle2D viewRect=this.getViewBounds();
        // A resolution larger than the view's width or height is rejected before the region is
        // resolved.
        if(viewRect.getWidth()<dstResolution || viewRect.getHeight()<dstResolution)
        {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // An empty region means the current view bounds are exported.
        if(dstRegion.isEmpty())
        {
            dstRegion = viewRect;
        }
        // Each side must give at least 10 whole cells. For example, a 1000 by 500 region at
        // resolution 10 gives 100 by 50 and passes, while at resolution 60 it gives 16 by 8, so it
        // fails.
        if((int)(dstRegion.getWidth()/dstResolution)<10 || (int)(dstRegion.getHeight()/dstResolution)<10)
        {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        double[] rect2D = new double[4];
        rect2D[0] = dstRegion.getLeft();//left
        rect2D[1] = dstRegion.getBottom();//bottom
        rect2D[2] = dstRegion.getRight();//right
        rect2D[3] = dstRegion.getTop();//top

        // The map itself is passed so native progress reaches steppedCallBack, where listeners can
        // cancel.
        long nativeHandle = MapNative.jni_OutputMapToDatasetImage(this.getHandle(),this, dstDatasourceHandle, datasetName, dstResolution, rect2D, InternalEnum.getUGCValue(encodeType));
        DatasetImage datasetImage =null;
        // A zero handle yields null. Otherwise the new image dataset is wrapped and added to the
        // datasource's Java dataset collection so it can be found there at once.
        if(nativeHandle != 0)
        {
        	datasetImage = (DatasetImage)InternalDataset.createInstance(nativeHandle, DatasetType.IMAGE, dstDatasource);
        	InternalDatasets.add(dstDatasource.getDatasets(), datasetImage);
        }
        return datasetImage;
    }    
    
    /**
     * 将当前地图输出为EPS文件。
     */
    public boolean outputMapToEPS(String outputFileFullPath)
    {
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToEPS(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (outputFileFullPath == null||outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The path is passed as given, with no extension appended and no parent-directory check.
        return this.outputMapToImage(outputFileFullPath, InternalImageType.EPS, imageSize.width, imageSize.height);
    }

    
    
    public boolean outputMapToGIF(String outputFileFullPath ,boolean isNonBackTransparent) {
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToGIF(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null || outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}
        
        String originalFileName=outputFileFullPath;
        // The .gif extension is appended before the workspace, size and datasource checks. Those
        // checks can still throw after the name has been changed locally.
        outputFileFullPath=appendExtension(outputFileFullPath, ".gif");

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (originalFileName == null || originalFileName.trim().equals("")) {
            String message=InternalResource.loadString("fileName:"+originalFileName,"Global_PathIsNotValid","mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (imageSize.width<=0)
		{
			String message=InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageSize.height<=0) {
			String message=InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}

        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("","Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The GIF type is mapped to its native code by InternalEnum, and the transparency flag
        // goes along with the stored size.
        int ugcImageType = InternalEnum
        .getUGCValue(InternalImageType.GIF);
        return MapNative.jni_OutputMapToGIF(this.getHandle(), outputFileFullPath,ugcImageType,imageSize.width, imageSize.height,isNonBackTransparent);    	
    }
    
    /**
     * 将当前地图输出为PNG文件。
     */
    public boolean outputMapToPNG(String outputFileFullPath, boolean isNonBackTransparent){
    	if (!IsCanOutputChartPicture()) {
			return false;
		}
    	if (this.getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (outputFileFullPath == null||outputFileFullPath.trim().length()==0) {
            String message=InternalResource.loadString("fileName","Global_StringIsNullOrEmpty","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (!isPathValid(outputFileFullPath)) 
		{
			String message=InternalResource.loadString("fileName:"+outputFileFullPath,"Global_PathIsNotValid","mapping_resources");
			throw new IllegalArgumentException(message);
		}else {
			// The .png extension is appended only once the parent directory has been found.
			outputFileFullPath=appendExtension(outputFileFullPath, ".png");
		}

		if (imageSize.width<=0)
		{
			String message=InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageSize.height<=0) {
			String message=InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive","mapping_resources");
			throw new IllegalArgumentException(message);
		}

        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("","Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }

    	return MapNative.jni_OutputMapToPNG(this.getHandle(), outputFileFullPath, InternalImageType.PNG.value(),
                imageSize.width, imageSize.height,isNonBackTransparent);
    }
    
    private boolean outputMapToImage(String fileName, InternalImageType imageType, int width,
            int height) {
        // Shared by BMP, JPG and EPS output. It rechecks the workspace, name, size and datasources
        // because callers do not all check them.
        if (!isWorkspaceAvailable()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (fileName == null || fileName.trim().equals("")) {
            String message=InternalResource.loadString("fileName:" + fileName,"Global_PathIsNotValid","mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (width <= 0) {
            String message = InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive","mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (height <= 0) {
            String message = InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive","mapping_resources");
            throw new IllegalArgumentException(message);
        }


        if (this.workspace.getDatasources() == null || this.workspace.getDatasources().getCount()== 0) {
            String message = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
            throw new IllegalStateException(message);
        }



        int ugcImageType = InternalEnum
                .getUGCValue(imageType);
        return MapNative.jni_OutputMapToFile(this.getHandle(),
         fileName, ugcImageType, width, height);
    }

	public boolean getTileZoomInCacheEnable()
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileZoomInCacheEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTileZoomInCacheEnable(this.getHandle());
	}
	public void setTileZoomInCacheEnable(boolean value)
	{
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileZoomInCacheEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileZoomInCacheEnable(this.getHandle(),value);
		
	}
	
	public boolean isMapThreadDrawingEnabled ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("isMapThreadDrawingEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_IsMapThreadDrawingEnabled(this.getHandle());
	}
	
	
	public void setMapThreadDrawingEnabled (boolean value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setMapThreadDrawingEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		MapNative.jni_SetMapThreadDrawingEnabled(this.getHandle(), value);
	}
	
	
	/**
	 * Static and not tied to any map handle, so it works even when no map exists.
	 */
	public static boolean isMapProfileingEnable ()
	{
		return MapNative.jni_IsMapProfileingEnable();
	}
	
	
	public static void setMapProfileingEnable (boolean value)
	{
		MapNative.jni_SetMapProfileingEnable(value);
	}
	
	
	public String getLastProfilingResult ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("getLastProfilingResult()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_GetLastProfilingResult(this.getHandle());
	}

	public boolean isFillMarkerAngleFixed ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("isFillMarkerAngleFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_IsFillMarkerAngleFixed(this.getHandle());
	}
	
	
	public void setFillMarkerAngleFixed (boolean value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setFillMarkerAngleFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		MapNative.jni_SetFillMarkerAngleFixed(this.getHandle(), value);
	}
	
	
	public boolean isSymbolFillIgnored ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("isSymbolFillIgnored()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_IsSymbolFillIgnored(this.getHandle());
	}
	
	
	public void setSymbolFillIgnored (boolean value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setSymbolFillIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		MapNative.jni_SetSymbolFillIgnored(this.getHandle(), value);
	}	
	
	public ChartSetting getChartSetting()
	{
		// When the chart license state is -1, null is returned before even the handle check runs.
		if (InternalToolkitMapping.getChartLicenseState()==-1) {
			return null;
		}
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		if(this.chartSetting==null)
		{
			long chartSettingHandle=MapNative.jni_GetChartSettingHandle(this.getHandle());
			// Unlike the other lazy getters, a zero native handle throws here instead of returning
			// null.
			if (chartSettingHandle == 0) {
				String message = InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			this.chartSetting=new ChartSetting(chartSettingHandle);
		}
		return this.chartSetting;
	}
	
	
	public boolean isContainLayerChart ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_isContainLayerChart(this.getHandle());
	}
	
	/**
	 * When the license state is 0, output is always allowed. Otherwise it is refused only if the
	 * map contains a chart layer, so maps without charts can still be exported.
	 */
	protected boolean IsCanOutputChartPicture()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		if (InternalToolkitMapping.getChartLicenseState() == 0) 
		{
			return true;
		}
		if (MapNative.jni_isContainLayerChart(this.getHandle())) {
			return false;
		}
		else {
			return true;
		}
	}
	
	
	public boolean isUseSystemDPI ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("isUseSystemDPI()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_IsUseSystemDPI(this.getHandle());
	}
	
	
	public void setUseSystemDPI (boolean value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setUseSystemDPI(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		MapNative.jni_SetUseSystemDPI(this.getHandle(), value);
	}
	
	
	public double getDPI ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("getDPI()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_GetMapDPI(this.getHandle());
	}
	
	
	public void setDPI (double value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setDPI(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}				
        // Values below 60 are rejected: 59.9 fails and 60 is accepted.
        if (value < 60)
        {
            String message=InternalResource.loadString("value","Global_ArgumentShouldNotBeNegative", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
		MapNative.jni_SetMapDPI(this.getHandle(), value);
	}
	
	public boolean isCompatibleFontHeight ()
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setDPI(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}				
		return MapNative.jni_IsCompatibleFontHeight(this.getHandle());
	}
	
	
	public void setCompatibleFontHeight (boolean value)
	{
		if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setDPI(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}				
		MapNative.jni_SetCompatibleFontHeight(this.getHandle(), value);
	}

    public boolean isGraphicsAlphaEnable ()
	{
    	if (this.getHandle() == 0) 
    	{
    		String message = InternalResource.loadString("isGraphicsAlphaEnable(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
		return MapNative.jni_IsGraphicsAlphaEnable(this.getHandle());
	}
    
    
    
    public void setGraphicsAlphaEnable (boolean value)
	{
    	if(this.getHandle()==0)
		{
			String message=InternalResource.loadString("setGraphicsAlphaEnable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}				
		MapNative.jni_SetGraphicsAlphaEnable(this.getHandle(), value);
	}
    
	public DynamicLayers getDynamicLayers()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getDynamicLayers()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if(this.dynamicLayers==null)
		{
			// A zero native handle returns null without caching, so a later call asks again; close
			// releases the cached wrapper.
			long dynamicLayersHandle=MapNative.jni_GetDynamicLayers(this.getHandle());
			if (dynamicLayersHandle!=0) 
			{
				this.dynamicLayers=DynamicLayers.createInstance(dynamicLayersHandle,this);
			}			
			else 
			{
				return null;
			}
		}
		return this.dynamicLayers;
	}
	public BookMarks getBookMarks()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getBookMarks()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if(this.bookMarks==null)
		{
			// Same lazy pattern as getDynamicLayers. open and fromXML call this after loading, so
			// the wrapper matches the loaded content.
			long bookMarksHandle=MapNative.jni_GetBookMarks(this.getHandle());
			if (bookMarksHandle!=0) 
			{
				this.bookMarks=BookMarks.createInstance(bookMarksHandle, this);
			}			
			else 
			{
				return null;
			}
		}
		return this.bookMarks;
	}
	
	public int getTileRefreshIntervals()
	{
	  if (this.getHandle()==0) {
	      String message=InternalResource.loadString("getWebTileRefreshTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	      throw new IllegalStateException(message);
	    }
	    return MapNative.jni_GetTileRefreshIntervals(this.getHandle());
	}
	public void setTileRefreshIntervals(int value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setWebTileRefreshTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileRefreshIntervals(this.getHandle(), value);
	}
	/**
	 * 是否启用临时缓存文件。
	 */
	public boolean isTempCacheFileEnable()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("isTempCacheFileEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTempCacheFileEnable(this.getHandle());
	}
	public void setTempCacheFileEnable(boolean value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTempCacheFileEnable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTempCacheFileEnable(this.getHandle(), value);
	}
	
	/**
	 * 时空数据每次播放的时间间隔。
	 */
	public TimeSpan getTimeStep()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getTimeStep()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native span value is wrapped in a new TimeSpan on every call, so changing the result
		// does not change the map.
		TimeSpan timeSpan=new TimeSpan();
		timeSpan.setTimeSpan(MapNative.jni_GetTimeStep(this.getHandle()));
		return timeSpan;
	}
	public void setTimeStep(TimeSpan timeStep)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeStep(TimeSpan timeStep)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only the span's raw value is sent; the TimeSpan object itself is not kept.
		long time=timeStep.getTimeSpan();
		MapNative.jni_SetTimeStep(this.getHandle(), time);
	}
	/**
	 * 时空数据动态效果的时间窗口长度。
	 */
	public TimeSpan getTimeWindow()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getTimeWindow()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan timeSpan=new TimeSpan();
		long time=MapNative.jni_GetTimeWindow(this.getHandle());
		timeSpan.setTimeSpan(time);
		return timeSpan;
	}
	public void setTimeWindow(TimeSpan timeWindow)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeWindow(TimeSpan timeWindow)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		long time=timeWindow.getTimeSpan(); 
		MapNative.jni_SetTimeWindow(this.getHandle(), time);
	}
	/**
	 * 当前播放的Tick
	 */
	public int getCurrentPlayerTick ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getCurrentPlayerTick()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetCurrentPlayerTick(this.getHandle());
	}
	public void setCurrentPlayerTick (int currentTick)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setCurrentPlayerTick(int currentTick)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCurrentPlayerTick(this.getHandle(), currentTick);
	}
	
	public Date getMapStartTime()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getMapStartTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// The native string is split on one space into date and time, then on "-" and ":". A
		// string without a space throws ArrayIndexOutOfBoundsException, and non-numeric parts
		// throw NumberFormatException.
		String dateTime = MapNative.jni_GetStartTime(this.getHandle());

		String[] time = dateTime.trim().split(" ");
		String[] dateParts = time[0].trim().split("-");
		String[] timeParts = time[1].trim().split(":");

		int year = Integer.parseInt(dateParts[0]);
		int month = Integer.parseInt(dateParts[1]);
		int day = Integer.parseInt(dateParts[2]);

		int hour = Integer.parseInt(timeParts[0]);
		int minute = Integer.parseInt(timeParts[1]);
		int second = Integer.parseInt(timeParts[2]);
		// java.util.Date counts years from 1900 and months from 0. So year is reduced by 1900, and
		// month 1 becomes 0.
		return new Date(year - 1900, month - 1, day, hour, minute, second);
	}
	public void setMapStartTime (Date startTime)
	{
		if (this.getHandle()==0) 
		{
			String message=InternalResource.loadString("setMapStartTime(Date startTime)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Formatted as four-digit year, two-digit month and day, then hours, minutes and seconds
		// with colons. This is the layout getMapStartTime parses back.
		String formatTime=String.format("%1$tY-%1$tm-%1$td %1$tT", startTime);
		MapNative.jni_SetStartTime(this.getHandle(), formatTime);
	}
	
	public Date getMapEndTime () 
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getMapEndTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		String dateTime = MapNative.jni_GetEndTime(this.getHandle());

		// Same parsing and Date conversion as getMapStartTime.
		String[] time = dateTime.trim().split(" ");
		String[] dateParts = time[0].trim().split("-");
		String[] timeParts = time[1].trim().split(":");

		int year = Integer.parseInt(dateParts[0]);
		int month = Integer.parseInt(dateParts[1]);
		int day = Integer.parseInt(dateParts[2]);

		int hour = Integer.parseInt(timeParts[0]);
		int minute = Integer.parseInt(timeParts[1]);
		int second = Integer.parseInt(timeParts[2]);
		return new Date(year - 1900, month - 1, day, hour, minute, second);
	}
	public void setMapEndTime (Date endTime) 
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setMapEndTime(Date endTime)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Same layout as setMapStartTime, so getMapEndTime can parse it back.
		String formatTime=String.format("%1$tY-%1$tm-%1$td %1$tT", endTime);
		MapNative.jni_SetEndTime(this.getHandle(), formatTime);
	}
	
	
	/**
	 * 是否是基于时间的工程。
	 */
	public boolean isTimeEnable ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("isTimeEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	public void setTimeEnable (boolean enable)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeEnable(boolean bEnable)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeEnable(this.getHandle(), enable);
	}
	
	/**
	 * 是否是基于时间的工程。
	 * 
	 * @return 基于时间返回true,否则返回false
	 */
	@Deprecated
	public boolean IsTimeEnable ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("IsTimeEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	public Date getDefaultMapStartTime()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getDefaultMapStartTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Default start time, parsed the same way as the configured start time.
		String dateTime = MapNative.jni_GetDefaultMapStartTime(this.getHandle());

		String[] time = dateTime.trim().split(" ");
		String[] dateParts = time[0].trim().split("-");
		String[] timeParts = time[1].trim().split(":");

		int year = Integer.parseInt(dateParts[0]);
		int month = Integer.parseInt(dateParts[1]);
		int day = Integer.parseInt(dateParts[2]);

		int hour = Integer.parseInt(timeParts[0]);
		int minute = Integer.parseInt(timeParts[1]);
		int second = Integer.parseInt(timeParts[2]);
		return new Date(year - 1900, month - 1, day, hour, minute, second);
	}
	
	public Date getDefaultMapEndTime () 
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getDefaultMapEndTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Default end time, parsed like getMapEndTime.
		String dateTime = MapNative.jni_GetDefaultMapEndTime(this.getHandle());

		String[] time = dateTime.trim().split(" ");
		String[] dateParts = time[0].trim().split("-");
		String[] timeParts = time[1].trim().split(":");

		int year = Integer.parseInt(dateParts[0]);
		int month = Integer.parseInt(dateParts[1]);
		int day = Integer.parseInt(dateParts[2]);

		int hour = Integer.parseInt(timeParts[0]);
		int minute = Integer.parseInt(timeParts[1]);
		int second = Integer.parseInt(timeParts[2]);
		return new Date(year - 1900, month - 1, day, hour, minute, second);
	}
	
	
	public TimeSpan getMinTimeStep () 
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getMinTimeStep()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped in a new TimeSpan on each call, as for getTimeStep.
		TimeSpan timeSpan=new TimeSpan();
		timeSpan.setTimeSpan(MapNative.jni_GetMinTimeStep(this.getHandle()));
		return timeSpan;
	}
	
	
	public String getTimeFormat ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString(" getTimeFormat()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
		}
		return MapNative.jni_GetTimeFormat(this.getHandle());
	}
	
	public void setTimeFormat (String value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeFormat(String timeFormat)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Whitespace-only formats are rejected along with null and empty ones.
		if (value==null||value.trim().length()==0) {
			String message=InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);			
		}
		MapNative.jni_SetTimeFormat(this.getHandle(), value);
	}
	
	
	public TextPosition getTimeTextPosition ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getTimeTextPosition()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native code is mapped back to a TextPosition constant; the setter maps the other way
		// without a null check.
		int value=MapNative.jni_GetTimeTextPosition(this.getHandle());
		return (TextPosition)InternalEnum.parseUGCValue(TextPosition.class, value);
	}
	
	
	public void setTimeTextPosition (TextPosition value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeTextPosition(TextPosition timeTextPosition)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue=InternalEnum.getUGCValue(value);
		MapNative.jni_SetTimeTextPosition(this.getHandle(), ugcValue);
	}
	
	
	public boolean isShowTime ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("isShowTime()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsShowTime(this.getHandle());
	}
	
	
	public void setIsShowTime (boolean isShowTime)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setIsShowTime(boolean isShowTime)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsShowTime(this.getHandle(), isShowTime);
	}
	
	
	public TextStyle getTimeTextStyle ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("getTimeTextStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A new wrapper is built on each call and not cached. A zero native handle gives null.
		long timeStyleHandle=MapNative.jni_GetTimeTextStyle(this.getHandle());
		TextStyle timeTextStyle=null;
		if (timeStyleHandle!=0) {
			timeTextStyle=InternalTextStyle.createInstance(timeStyleHandle);
		}		
		return timeTextStyle;
	}
	
	
	public void setTimeTextStyle (TextStyle value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A disposed style is reported with IllegalStateException, and its handle is read again
		// for the native call.
		if (getHandle(value)==0) 
		{
			String message=InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeTextStyle(this.getHandle(), getHandle(value));
	}
	
	
	public boolean isDebugMode ()
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("isDebugMode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native debug flag for this map on every call, with no Java-side cache.
		return MapNative.jni_IsDebugMode(this.getHandle());
	}
	
	
	public void setDebugMode (boolean value)
	{
		if (this.getHandle()==0) {
			String message=InternalResource.loadString("setDebugMode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDebugMode(this.getHandle(), value);
	}
}
