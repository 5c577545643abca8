/*
 * Wraps a native 3D scene handle and exposes its camera, layers, environment effects, flights,
 * coordinate conversion, persistence and rendering settings. Most public methods throw
 * IllegalStateException when the handle is 0 and otherwise forward to SceneNative, converting
 * angles from degrees in Java to radians on the native side. Wrappers for layers, fog, tracking
 * and screen layers, and the effect objects are created lazily and cached in fields; fromXML, open
 * with a server address and clearHandle drop some of them so later getters fetch fresh ones. A
 * License is obtained at construction and checked again before flights, opening and bitmap output.
 * Workspace binding, close and fromXML notify the scene-closed and scene-opened listeners.
 */
package com.torrerio.realspace;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.SceneControl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Extends InternalHandleDisposable, so the native pointer lives in the base class; a getHandle()
 * result of 0 marks a disposed or cleared scene, and methods test for it first. The ownership flag
 * given to setHandle in the constructors decides whether dispose() may delete the native scene.
 */
public class Scene extends com.torrerio.data.InternalHandleDisposable {

	// #region Fields

	/**
	 * 缓存工作空间
	 */
	private Workspace workspace;
	/**
	 * 缓存的图层集合
	 */
	private Layer3Ds layers;

	/**
	 * 缓存的屏幕图层
	 */
	private ScreenLayer3D screenLayer;
	/**
	 * 缓存的追踪图层
	 */
	private TrackingLayer3D trackingLayer;
	/**
	 * 缓存的雾对象
	 */
	private Fog fog;
	/**
	 * 缓存的经纬线对象
	 */
	private LatLonGrid latLonGrid;
	/**
	 * 缓存的大气对象
	 */
	private Atmosphere atmosphere;
	/**
	 * 缓存的水面对象
	 */
	private Ocean ocean;
	/**
	 * 缓存的太阳对象
	 */
	private Sun sun;
	/**
	 * 缓存的地下对象
	 */
	private Underground underground;
	/**
	 * 缓存的全局图像控制对象
	 */
	private GlobalImage globalImage;

	/**
	 * 缓存的地形图层集合
	 */
	private TerrainLayers terrainLayers;

	/**
	 * 场景控件
	 */
	private SceneControl sceneControl;
	/**
	 * 场景对应的许可对象
	 */
	private License license;

	/**
	 * 飞行管理类
	 */
	private FlyManager flyManager;

	/**
	 * Multiplies degree values into radians before they go to native code; 90 degrees becomes
	 * about 1.5708.
	 */
	private static final double DEGREE_TO_RADIAN = Math.PI / 180;
	/**
	 * Converts radians coming back from native code into degrees; 0.5236 radians becomes about 30
	 * degrees.
	 */
	private static final double RADIAN_TO_DEGREE = 180 / Math.PI;

	/**
	 * Each listener list stays null until the first add call, and a null list means no listener of
	 * that kind is registered; being transient, the lists are skipped by Java serialization.
	 */
	transient Vector m_flownListeners;
	transient Vector m_sceneOpenedListeners;
	transient Vector m_sceneClosedListeners;

	/**
	 * Splitter and Slider wrappers keyed by the name they were created with; HashMap.put means a
	 * second add with the same name replaces the earlier wrapper in the map.
	 */
	private HashMap<String, Splitter> splitters = new HashMap<String, Splitter>();
	private HashMap<String, Slider> sliders = new HashMap<String, Slider>();

	// #endregion


	// #region 构造函数
	/**
	 * 构造场景对象的实例
	 */
	public Scene() {
		// Delegates to the workspace constructor with null, so the scene is created and owns its
		// handle but has no workspace until setWorkspace is called.
		this(null);
	}

	/**
	 * 构造场景对象的实例
	 *
	 * @param workspace
	 *            初始设置的工作空间
	 */
	public Scene(Workspace workspace) {
		// License setup runs first; the resulting License is kept in the license field for later
		// verifyLicense checks and is released by dispose().
		initLicense();
		// Creates a fresh native scene and marks the handle as owned (true), which is what allows
		// dispose() to delete it later.
		setHandle(SceneNative.jni_New(""), true);

		if (workspace != null) {
			// A workspace whose handle is already 0 has been disposed, and it is rejected with
			// IllegalArgumentException instead of being bound.
			if (InternalHandle.getHandle(workspace) == 0) {
				String info = InternalResource.loadString(
						"workspace", "GlobalArgument_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalArgumentException(info);
			}

			// On a brand-new scene setWorkspace finds no previous workspace, so no XML is saved or
			// replayed. It still calls close(), which resets the native scene, but no listener can
			// be registered yet.
			setWorkspace(workspace);
		}
	}

	Scene(long nHandle, SceneControl sceneControl, Timer timer) {
		// Wraps a native scene supplied together with a SceneControl; the license is set up as in
		// the public constructor, and the 3D effect license is checked as well.
		initLicense();

		verify3DEffectLicense();

		// Ownership is false here, so dispose() on such an instance throws
		// UnsupportedOperationException and the native scene is not deleted through this object.
		setHandle(nHandle, false);

		this.sceneControl = sceneControl;
		this.timer = timer;

		// Passes the control's handle and this Java object to native code, linking the control to
		// this Scene instance. The draw mode set next is applied again by close() after every
		// reset.
		SceneNative.jni_NewSelfEventHandle(
				InternalSceneControl.getHandle(this.sceneControl), this);
		SceneNative.jni_SetDrawMode(getHandle());
	}

	// #endregion


	// #region 公共方法

	/**
	 * 由空间产品验证许可初始化License的实例
	 * 
	 */
	private void initLicense() {
		// Collects the space products, keeps those that managerProducts returns and asks
		// verifyLicense for a License over them. The trial flag of that license sets the runtime
		// license mode, and updateStatus runs last so it sees the mode just set.
		ArrayList productsSpace = InternalToolkitSpace.getSpaceProducts();
		ArrayList validProductsSpace = InternalToolkitSpace
				.managerProducts(productsSpace);
		license = InternalToolkitSpace.verifyLicense(validProductsSpace);
		boolean bTrialLicense = license.getFeatureInfo().isTrial();
		InternalToolkitSpace.setSpaceRuntimeLicenseMode(bTrialLicense);
		InternalToolkitSpace.updateStatus();
	}

	/**
	 * 验证3D效果库授权
	 */
	private void verify3DEffectLicense() {
		// Tries each candidate 3D effect product in order and stops at the first one whose connect
		// returns 0; only then is verify called. Any nonzero outcome marks the native scene as
		// lacking the 3D effect library. With an empty product list nResult stays -1, so that case
		// is flagged too.
		ArrayList products3DEffect = InternalToolkitSpace
				.getSpace3DEffectProducts();
		ArrayList valide3DEffectProducts = InternalToolkitSpace
				.managerProducts(products3DEffect);
		int nResult = -1;
		License license = new License();
		for (Object product : valide3DEffectProducts) {
			ProductType productType = (ProductType) product;
			nResult = license.connect(productType);
			if (nResult == 0)
				break;
		}

		if (nResult == 0) {
			nResult = license.verify();
		}
		if (nResult != 0) {
			SceneNative.jni_SetIsSpace3DEffectVailed(getHandle(), false);
		}
	}

	/**
	 * 根据场景状态管理授权的释放
	 */
	private void releaseLicense() {
		// Disconnects before disposing, then nulls the field so a repeated dispose() finds nothing
		// left to release.
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	/**
	 * 获取一个值，该值指示在捕捉的过程中是否可以显示已有的快照。
	 * 
	 * @return
	 */
	public boolean isOverlapDisplayed() {
		// The guard used throughout this class: a 0 handle means dispose() or clearHandle() has
		// run, so the call fails with IllegalStateException and native code never receives a 0
		// scene handle.
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"isOverlapDisplayed()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsOverlapDisplayed(getHandle());
	}

	/**
	 * 设置一个值，该值指示在捕捉的过程中是否可以显示已有的快照。
	 * 
	 * @param value
	 */
	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setOverlapDisplayed(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetOverlapDisplayed(getHandle(), value);
	}

	/**
	 * 获得每秒显示的帧数。
	 * 
	 * @return FPS每秒刷新帧数，帧/秒。
	 */
	public double getFPS() {
		// Reads the frame rate from native on every call; no value is cached on the Java side.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFPS()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetFPS(getHandle());
	}

	/**
	 * Timer实例
	 */
	private Timer timer;

	/**
	 * Returns the Timer handed to the control-backed constructor. Scenes built with a public
	 * constructor never set it, so it is null there, and clearHandle() also resets it to null.
	 */
	public Timer getTimer() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTimer()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return timer;
	}

	/**
	 * 获取三维视图中的相机对象。
	 * 
	 * @return
	 */
	public Camera getCamera() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCamera()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native fills six values: longitude and latitude in radians, the value that setCamera
		// produces with Camera.computeDistance, the altitude mode code, and heading and tilt in
		// radians. computeAltitude maps the third value back to an altitude, using the tilt
		// already converted to degrees.
		double[] location = new double[6];
		long nRet = SceneNative.jni_GetCamera(getHandle(), location);
		Camera camera = null;
		// A 0 result means native returned no camera; callers then get null rather than a Camera
		// with zeroed fields.
		if (nRet != 0) {
			camera = new Camera(location[0] * RADIAN_TO_DEGREE,
					location[1] * RADIAN_TO_DEGREE, Camera.computeAltitude(
							location[2], location[5] * RADIAN_TO_DEGREE),
					(AltitudeMode) InternalEnum.parse(AltitudeMode.class, (int) location[3]),
					location[4] * RADIAN_TO_DEGREE, location[5]
							* RADIAN_TO_DEGREE);
		}
		return camera;
	}

	/**
	 * 设置三维视图中的相机对象。
	 * 
	 * @param value
	 */
	public void setCamera(Camera value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCamera(camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null camera is reported as NullPointerException here, whereas the fly overloads throw
		// IllegalArgumentException for the same input.
		if (value == null) {
			String strError = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(strError);
		}

		// Angles are sent in radians (a longitude of 120 degrees becomes about 2.0944). The
		// altitude becomes the native value through computeDistance with the tilt in degrees, and
		// the altitude mode is passed as its UGC integer. getCamera undoes each of these steps.
		SceneNative.jni_SetCameraValue(getHandle(),
				value.getLongitude() * DEGREE_TO_RADIAN, value.getLatitude()
						* DEGREE_TO_RADIAN, Camera.computeDistance(
						value.getAltitude(), value.getTilt()),
				InternalEnum.getUGCValue(value.getAltitudeMode()),
				value.getHeading() * DEGREE_TO_RADIAN, value.getTilt()
						* DEGREE_TO_RADIAN);
	}

	/**
	 * 地形图层集合。
	 * 
	 * @return
	 */
	public TerrainLayers getTerrainLayers() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetTerrainLayers()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Fetched lazily and cached. If native returns 0 the field stays null, null is returned,
		// and the next call asks native again. fromXML, open(server, name) and clearHandle() reset
		// this cache.
		if (terrainLayers == null) {
			long nTmp = SceneNative.jni_getTerrainLayers(getHandle());
			if (nTmp != 0) {
				terrainLayers = TerrainLayers.createInstance(this, nTmp);
			}
		}
		return terrainLayers;
	}

	/**
	 * 获取三维球地形夸张指数。
	 * <p>
	 * 对三维场景中地形高程进行夸张。
	 * </p>
	 * 
	 * @return 地形夸张指数
	 */
	public double getTerrainExaggeration() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTerrainExaggeration()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_GetTerrainExaggeration(getHandle());
	}

	/**
	 * 设置地球地形夸张系数。
	 * <p>
	 * 对三维场景中地形高程进行夸张。
	 * </p>
	 * 
	 * @param value
	 *            地形夸张系数
	 */
	public void setTerrainExaggeration(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setTerrainExaggeration(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Java applies no range check: any value, including 0 or a negative number, reaches native
		// unchanged.
		SceneNative.jni_SetTerrainExaggeration(getHandle(), value);
	}

	/**
	 * 获取一个用于控制经纬线是否可见的 LatLonGrid 对象。
	 * 
	 * @return LatLonGrid 经纬线
	 */
	public LatLonGrid getLatLonGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLatLonGrid()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Created on first use around this scene and then kept. Unlike fog and the layer wrappers,
		// clearNativeObjects never resets this object or the atmosphere, ocean, sun, underground
		// and global image objects built the same way.
		if (latLonGrid == null) {
			latLonGrid = new LatLonGrid(this);
		}
		return latLonGrid;
	}

	/**
	 * 获取一个用于控制大气效果的 Atmosphere 对象。
	 * 
	 * @return Atmosphere 大气效果对象
	 */
	public Atmosphere getAtmosphere() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAtmosphere()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (atmosphere == null) {
			// Built from this scene rather than from a native handle, so the same instance is
			// returned on every later call for the life of this Scene.
			atmosphere = new Atmosphere(this);
		}
		return atmosphere;
	}

	/**
	 * 获取一个 Ocean 对象，用于控制水面的显示或者配置水面参数。
	 * 
	 * @return
	 */
	public Ocean getOcean() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOcean()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (ocean == null) {
			// Same lazy creation as the other effect objects; the instance survives fromXML and
			// open calls.
			ocean = new Ocean(this);
		}
		return ocean;
	}

	/**
	 * 获取一个 Sun 对象，用于控制太阳光的显示或者配置太阳效果。
	 * 
	 * @return
	 */
	public Sun getSun() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSun",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (sun == null) {
			sun = new Sun(this);
		}
		return sun;

	}

	/**
	 * 获取一个用于控制三维场景中地下模式的 Underground 对象。
	 * 
	 * @return Underground
	 */
	public Underground getUnderground()

	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"Underground getUnderground()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (underground == null) {
			// Cached like the other effect objects; repeated calls return the same Underground
			// instance.
			underground = new Underground(this);
		}
		return underground;
	}

	/**
	 * 获取一个用于控制三维场景的全局图像显示或者配置全局图像效果的 GlobalImage 对象。
	 *
	 * @return
	 */
	public GlobalImage getGlobalImage() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"GlobalImage getGlobalImage()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (globalImage == null) {
			// Lazily built from this scene and kept afterwards, like the other effect objects.
			globalImage = new GlobalImage(this);
		}
		return globalImage;
	}

	/**
	 * 获取一个值，该值指示比例尺图例可见性。
	 *
	 * @return
	 */
	public boolean isScaleLegendVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isScaleLegendVisible()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsScaleLegendVisible(getHandle());
	}

	/**
	 * 设置一个值，该值指示比例尺图例可见性。
	 * 
	 * @param value
	 */
	public void setScaleLegendVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setScaleLegendVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetScaleLegendVisible(getHandle(), value);
	}

	/**
	 * 获取一个值，该值指示三维场景中的十字丝是否可见。
	 * 
	 * @return
	 */
	public boolean isCrossVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isCrossVisible()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsCrossVisible(getHandle());
	}

	/**
	 * 设置一个值，该值指示三维场景中的十字丝是否可见。
	 * 
	 * @param value
	 */
	public void setCrossVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCrossVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetCrossVisible(getHandle(), value);
	}

	/**
	 * 获得选择集。
	 *
	 * @param hasObjectSelected
	 *            一个值，该值指示是否仅返回拥有被选中的对象的图层所对应的 Selection 对象数组。
	 *
	 * @return
	 */
	public Selection3D[] findSelection(boolean hasObjectSelected) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"findSelection(boolean hasObjectSelected)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int nCount, i;
		Layer3D layer3D;

		// Selections are taken from the layer collection in index order. With hasObjectSelected
		// false every layer adds its Selection3D; with true only layers whose selection count is
		// above 0 contribute. Three layers holding 0, 2 and 5 selected objects give 3 or 2 entries
		// respectively.
		Layer3Ds layer3Ds = getLayers();
		nCount = layer3Ds.getCount();
		ArrayList<Selection3D> selection3Ds = new ArrayList<Selection3D>();

		if (hasObjectSelected) {
			for (i = 0; i < nCount; i++) {
				layer3D = layer3Ds.get(i);
				Selection3D selection3D = layer3D.getSelection();
				if (selection3D.getCount() > 0) {
					selection3Ds.add(selection3D);
				}
			}
		} else {
			for (i = 0; i < nCount; i++) {
				layer3D = layer3Ds.get(i);
				selection3Ds.add(layer3D.getSelection());
			}
		}

		// An empty list converts to a zero-length array, so the method returns an empty array
		// rather than null when no selection qualifies.
		return selection3Ds.toArray(new Selection3D[selection3Ds.size()]);
	}

	/**
	 * 获取追踪图层。
	 * <p>
	 * 使用场景中的 TrackingLayer3D 对象，可以在三维场景中用来绘制临时图形。
	 * </p>
	 *
	 * @return
	 */
	public TrackingLayer3D getTrackingLayer() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getTrackingLayer()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Lazily fetched and cached as in getLayers; a 0 handle from native leaves the field null
		// so the next call tries again.
		if (trackingLayer == null) {
			long nTmp = SceneNative.jni_GetTrackingLayer(getHandle());
			if (nTmp != 0) {
				trackingLayer = TrackingLayer3D.createInstance(nTmp, this);
			}
		}
		return trackingLayer;
	}

	/**
	 * 获取场景绑定的工作空间。
	 *
	 * @return Workspace 工作空间
	 */
	public Workspace getWorkspace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getWorkspace()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Returns the Java reference cached by setWorkspace; it is not read back from native code.
		return workspace;
	}

	/**
	 * 设置场景绑定的工作空间。
	 * <p>
	 * 在场景创建后，通过该方法可以设置场景所在的工作空间。
	 * </p>
	 *
	 * @param workspace
	 *            场景绑定的工作空间。
	 */
	public void setWorkspace(Workspace workspace) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Rebinding the workspace that is already bound is a no-op, with no XML round trip and no
		// close. When both the current and the new workspace are null this exit is not taken, so
		// the scene is still closed and reset.
		if ((getWorkspace() != null) && (getWorkspace().equals(workspace))) {
			return;
		}
		String oldWorkspaceXML = "";
		if (this.workspace != null) {
			// The current scene can be serialized only while its old workspace is live, so a
			// disposed old workspace aborts the switch before anything is closed.
			if (InternalHandle.getHandle(this.workspace) == 0) {
				String info = InternalResource.loadString(
						"setWorkspace()",
						"Map_DontDisposeOldWorkspace",
						"realspace_resources");
				throw new IllegalStateException(info);
			}

			// Captures the scene description before close() empties the layers; this string is
			// replayed once the new workspace is bound.
			oldWorkspaceXML = toXML();
		}

		// close() empties layers and terrain layers, resets the native scene and fires
		// scene-closed, all while the old workspace is still bound.
		close();

		if (workspace == null) {
			this.workspace = null;
		} else {
			// The new workspace is checked only after close(), so a disposed one leaves the scene
			// closed, with the field still holding the old workspace, and raises
			// IllegalArgumentException.
			long hWorkspace = InternalHandle.getHandle(workspace);
			if (hWorkspace == 0) {
				String info = InternalResource.loadString(
						"workspace",
						"Handle_ObjectHasBeenDisposed",
						"realspace_resources");
				throw new IllegalArgumentException(info);
			}
			// The native binding is set before the Java field, so the fromXML call below, which
			// checks the field and passes its handle, sees a fully bound workspace.
			SceneNative.jni_SetWorkspace(getHandle(), hWorkspace);
			this.workspace = workspace;
		}

		// The saved XML is replayed only when there was an old workspace and a new one is set.
		// When the new workspace is null, the scene is left closed and unbound.
		if (workspace != null && !oldWorkspaceXML.trim().equals("")) {
			fromXML(oldWorkspaceXML);
		}
	}

	// #endregion


	// #region 内部属性

	/**
	 * 获取场景中的图层集合。
	 *
	 * @return
	 */
	public Layer3Ds getLayers() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLayers()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Cached like the other native-backed wrappers: a 0 handle from native leaves the field
		// null, and the fetch is retried on the next call. fromXML fetches this again right after
		// clearing it.
		if (layers == null) {
			long nTmp = SceneNative.jni_GetLayers(getHandle());
			if (nTmp != 0) {
				layers = Layer3Ds.createInstance(nTmp, this);
			}
		}
		return layers;
	}

	/**
	 * 获得场景中的屏幕图层。
	 *
	 * @return
	 */
	public ScreenLayer3D getScreenLayer() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getScreenLayer()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Unlike the other layer wrappers, the screen layer is built from the SceneControl's
		// handle as well as its own native handle.
		if (screenLayer == null) {
			long nTmp = SceneNative.jni_GetScreenLayer(getHandle());
			if (nTmp != 0) {
				screenLayer = new ScreenLayer3D(nTmp,
						InternalSceneControl.getHandle(sceneControl));
			}
		}
		return screenLayer;
	}

	/**
	 * 获得或设置 Fog 对象，获得的对象可以用来设置雾的颜色、雾的距离和雾化模式等。
	 *
	 * @return
	 */
	public Fog getFog() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFog()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Lazily wraps the native fog handle with Fog.createInstance; the wrapper is dropped by
		// clearNativeObjects.
		if (fog == null) {
			long nTmp = SceneNative.jni_GetFog(getHandle());
			if (nTmp != 0) {
				fog = Fog.createInstance(nTmp);
			}
		}
		return fog;
	}

	/**
	 * 设置 Fog 对象，获得的对象可以用来设置雾的颜色、雾的距离和雾化模式等。
	 *
	 * @param fog
	 */
	public void setFog(Fog fog) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFog(Fog fog)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null fog and a fog whose native handle is 0 are both rejected with
		// IllegalArgumentException. Only the handle reaches native code, and the cached fog field
		// from getFog is left unchanged.
		if (fog == null) {
			String info = InternalResource.loadString("fog",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(info);
		}
		long hFog = InternalHandle.getHandle(fog);
		if (hFog == 0) {
			String strInfo = InternalResource.loadString("fog",
					"Global_InvalidConstructorArgument",
					"realspace_resources");
			throw new IllegalArgumentException(strInfo);
		}
		SceneNative.jni_SetFog(getHandle(), hFog);
	}

	/**
	 * 获取经纬度所在的地面或地下对象表面高度。如没有建任何模型，而只加载地形数据，则获取的参数值是指定经纬度所在的地形高度。经纬度的单位为十进制度数。
	 *
	 * @param longitude
	 *            指定的经度。
	 * @param latitude
	 *            指定的纬度。
	 *
	 * @return
	 */
	public double getAltitude(double longitude, double latitude) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getAltitude(double longitude, double latitude)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Longitude and latitude go to native in decimal degrees as given, unlike the camera
		// methods, which convert to radians first.
		return SceneNative.jni_GetAltitude(getHandle(), longitude, latitude);
	}

	/***
	 * 设置立体模式下的雾可见距离
	 *
	 * @param value
	 *            雾可见距离
	 */
	public void setFogVisibleAltitude(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFogVisibleAltitude(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded as given; Java applies no range check to the fog distance.
		SceneNative.jni_setFogVisibleAltitude(getHandle(), value);
	}

	/**
	 * 获取立体模式下的雾可见距离
	 *
	 * @return 雾可见距离
	 */
	public double getFogVisibleAltitude() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"GetFogVisibleAltitude()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getFogVisibleAltitude(getHandle());
	}

	/**
	 * 飞行到某个地理要素。
	 *
	 * @param targetObject
	 *            目标对象。 可以是地理要素。
	 * @param flyingMode
	 *            飞行模式。 包含到达模式和巡航模式。
	 * @deprecated
	 */
	@Deprecated
	public void fly(Geometry targetObject, FlyingMode flyingMode) {
		// The license is checked before the handle, so an invalid license fails with
		// IllegalStateException carrying the license error text even on a disposed scene.
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(Object targetObject, FlyingMode flyingMode)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// 参数校验
		if (targetObject == null) {
			// Validation order is null geometry, disposed native geometry, empty geometry, then
			// the flying mode. The first three fail with IllegalStateException, and a null mode
			// fails with IllegalArgumentException.
			String message = InternalResource.loadString(
					"targetObject",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		long hGeometry = InternalHandleDisposable.getHandle(targetObject);

		if (hGeometry == 0) {
			String message = InternalResource.loadString(
					"targetObject",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (targetObject.isEmpty()) {
			String message = InternalResource.loadString(
					"targetObject",
					"Scene_FlyGeometryShouldNotBeNull",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (flyingMode == null) {
			String message = InternalResource.loadString(
					"flyingMode",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Only FLYINGPLAY is adjusted; every other mode reaches native unchanged whatever the
		// geometry type.
		if (flyingMode.equals(FlyingMode.FLYINGPLAY)) {
			if (!(targetObject instanceof GeoLine3D)
					&& !(targetObject instanceof GeoLine)) {
				flyingMode = FlyingMode.FLYINGTO; // 参数不是线对象时改为 FLYINGTO 模式
			}
		}

		// 调用本地方法
		int iFlyingMode = InternalEnum.getUGCValue(flyingMode);
		// The geometry handle is read again here, and the mode is sent as its UGC integer value.
		SceneNative.jni_FlyToGeometry(getHandle(),
				InternalHandleDisposable.getHandle(targetObject), iFlyingMode);
	}

	/**
	 * 飞行到某个指定点位。
	 *
	 * @param camera
	 *            飞行的目标点。
	 */
	public void fly(Camera camera) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(Camera camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Uses the same conversions as setCamera but passes the target to the native fly entry
		// point instead of setting the camera value.
		SceneNative.jni_FlyToCamera(getHandle(),
				camera.getLongitude() * DEGREE_TO_RADIAN, camera.getLatitude()
						* DEGREE_TO_RADIAN, Camera.computeDistance(
						camera.getAltitude(), camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()),
				camera.getHeading() * DEGREE_TO_RADIAN, camera.getTilt()
						* DEGREE_TO_RADIAN);
	}

	/**
	 * 用指定时间飞行到某个指定点位。
	 *
	 * @param camera
	 *            飞行的目标点。
	 * @param milliseconds
	 *            飞行所需要的时间，单位：毫秒数。时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒。
	 */
	public void fly(Camera camera, int milliseconds) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(Object targetObject, FlyingMode flyingMode)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// Negative durations are rejected with IndexOutOfBoundsException rather than
		// IllegalArgumentException, so -5 fails here, while 0 passes this check.
		if (milliseconds < 0) {
			String message = InternalResource.loadString(
					"milliseconds",
					"Scene_FlyMillisecondsShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		} // 时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒

		SceneNative.jni_FlyToBymillisecondsCamera(getHandle(),
				camera.getLongitude() * DEGREE_TO_RADIAN, camera.getLatitude()
						* DEGREE_TO_RADIAN, Camera.computeDistance(
						camera.getAltitude(), camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()),
				camera.getHeading() * DEGREE_TO_RADIAN, camera.getTilt()
						* DEGREE_TO_RADIAN, milliseconds);
	}

	/**
	 * 以用时或匀速的方式飞向某个地理要素。
	 *
	 * @param targetObject
	 *            目标对象。 可以是地理要素。
	 * @param milliseconds
	 *            飞行所需要的时间，单位：毫秒数。时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒。
	 * @deprecated
	 */
	@Deprecated
	public void fly(Geometry targetObject, int milliseconds) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"fly(Geometry targetObject, int milliseconds)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (targetObject == null) {
			String message = InternalResource.loadString(
					"targetObject",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike the FlyingMode overload, null and disposed geometries both raise
		// IllegalArgumentException here; an empty geometry still raises IllegalStateException.
		long hObj = InternalHandle.getHandle(targetObject);
		if (hObj == 0) {
			String message = InternalResource.loadString(
					"targetObject",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (targetObject.isEmpty()) {
			String message = InternalResource.loadString(
					"targetObject",
					"Scene_FlyGeometryShouldNotBeNull",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (milliseconds < 0) {
			String message = InternalResource.loadString(
					"milliseconds",
					"Scene_FlyMillisecondsShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		} // 时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒

		// Sends the handle captured above with the adjusted duration, so a request for 0 ms
		// reaches native as 1 ms.
		SceneNative.jni_FlyToBymillisecondsWithObject(getHandle(), hObj,
				milliseconds);

		// 保证targetObject在本地调用期间不被GC
		InternalHandleDisposable.makeSureNativeObjectLive(targetObject);
	}

	/**
	 * 以用时或匀速的方式飞行到某个指定点位。
	 *
	 * @param camera
	 *            飞行目标点。
	 * @param isDirect
	 *            设置是否以直接跳转的方式飞到指定位置
	 * @deprecated
	 */
	@Deprecated
	public void fly(Camera camera, boolean isDirect) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(Camera camera, boolean isDirect)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// isDirect goes to native unchanged with the converted camera values; this overload passes
		// no duration.
		SceneNative.jni_FlyToCameraDirect(getHandle(),
				camera.getLongitude() * DEGREE_TO_RADIAN, camera.getLatitude()
						* DEGREE_TO_RADIAN, Camera.computeDistance(
						camera.getAltitude(), camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()),
				camera.getHeading() * DEGREE_TO_RADIAN, camera.getTilt()
						* DEGREE_TO_RADIAN, isDirect);
	}

	/***
	 * 以用时或匀速的方式飞行到某个指定点位。
	 *
	 * @param camera
	 *            飞行目标点。
	 * @param milliseconds
	 *            飞行所需要的时间，单位：毫秒数。时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒。
	 * @param isDirect
	 *            设置是否以直接跳转的方式飞到指定位置
	 * @deprecated
	 */
	@Deprecated
	public void fly(Camera camera, int milliseconds, boolean isDirect) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(Object targetObject, FlyingMode flyingMode, boolean isDirect)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		if (milliseconds < 0) {
			String message = InternalResource.loadString(
					"milliseconds",
					"Scene_FlyMillisecondsShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		}// 时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒

		// Combines the conversions of fly(Camera) with the adjusted duration and the isDirect
		// flag; a duration of 0 arrives at native as 1.
		SceneNative.jni_FlyToBymillisecondsCameraDirect(
				getHandle(),
				camera.getLongitude() * DEGREE_TO_RADIAN,
				camera.getLatitude() * DEGREE_TO_RADIAN,
				Camera.computeDistance(camera.getAltitude(), camera.getTilt()),
				InternalEnum.getUGCValue(camera.getAltitudeMode()),
				camera.getHeading() * DEGREE_TO_RADIAN, camera.getTilt()
						* DEGREE_TO_RADIAN, milliseconds, isDirect);
	}

	/**
	 * 开始模拟飞行。
	 *
	 * @param line
	 *            三维浏览时的视点经纬度高度坐标点集合
	 * @param speedRatio
	 *            模拟飞行的速率，必须大于 0。
	 * @param fRatio
	 *            视线中心点和目标点之间的距离，用于调整视野的大小。
	 * @deprecated
	 */
	@Deprecated
	public void flyPlay(Geometry line, double speedRatio, double fRatio) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyPlay(Geometry line, double speedRatio, double distance)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (line == null) {
			String message = InternalResource.loadString("line",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long hObj = InternalHandle.getHandle(line);
		if (hObj == 0) {
			String message = InternalResource.loadString("line",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Only plain 2D and 3D lines are accepted. Points, regions and other types fail with
		// IllegalArgumentException instead of being switched to FLYINGTO as in fly(Geometry,
		// FlyingMode).
		if (!(line.getType().equals(GeometryType.GEOLINE) || line.getType()
				.equals(GeometryType.GEOLINE3D))) {
			String message = InternalResource.loadString("line",
					"Scene_FlyPlayGeometryTypeUnsupport",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// speedRatio must be strictly positive, and 0 or a negative value fails with
		// IndexOutOfBoundsException. fRatio is forwarded without any check.
		if (speedRatio <= 0) {
			String message = InternalResource.loadString(
					"speedRatio",
					"Scene_FlyPlaySpeedRatioShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		SceneNative.jni_FlyPlay(getHandle(), hObj, speedRatio, fRatio);

		// 保证line在本地调用期间不被GC
		InternalHandleDisposable.makeSureNativeObjectLive(line);
	}

	/**
	 * 匀速环绕。
	 *
	 * @param geometry
	 *            形状布局。
	 * @param speedRatio
	 *            环绕速度，必须大于 0，值越大，速度越快
	 */
	public void flyCircle(Geometry geometry, double speedRatio) {
		// Accepts any geometry type; validation covers only null, a native handle of 0 and a
		// speedRatio that is not above 0.
		verifyLicense();

		if (geometry == null) {
			String message = InternalResource.loadString(
					"geometry",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long hObj = InternalHandle.getHandle(geometry);
		if (hObj == 0) {
			String message = InternalResource.loadString(
					"geometry",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (speedRatio <= 0) {
			String message = InternalResource.loadString(
					"speedRatio",
					"Scene_FlyPlaySpeedRatioShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}

		SceneNative.jni_FlyCircle(getHandle(), hObj, speedRatio);

		// 保证geometry在本地调用期间不被GC
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 停止飞行。
	 * <p>
	 * 停止模拟飞行。
	 * </p>
	 */
	public void stopFly() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("stopFly()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Stops the current native flight. Unlike the fly methods, it performs no license check.
		SceneNative.jni_StopFly(getHandle());
	}

	// #endregion


	// #region  像素点与场景的地理坐标点转换

	/**
	 * 将屏幕上指定的像素点坐标转换为三维场景中的地理坐标点。
	 * <p>
	 * 地理坐标的单位为：度。
	 * </p>
	 *
	 * @param pixel
	 *            要转换的屏幕像素点的坐标 X,Y, 单位：像素。
	 * @return 计算得到的地理坐标点的坐标值，含经纬度、高程
	 */
	public Point3D pixelToGlobe(java.awt.Point pixel) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"pixelToGlobe(Point point)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		Point3D point3D = new Point3D();

		// Starts as NaN, so on a scene without a live SceneControl, where no conversion is
		// attempted, all three components of the result are NaN.
		double[] dPoint = new double[] { Double.NaN, Double.NaN, Double.NaN };

		if ((sceneControl != null)
				&& (InternalSceneControl.getHandle(sceneControl) != 0)) {
			double[] arrInPoint = new double[] { pixel.getX(), pixel.getY() };
			SceneNative.jni_PixelToScene(getHandle(),
					InternalSceneControl.getHandle(sceneControl), arrInPoint,
					dPoint);
		}

		// Only the two angles are converted: native output (0.7854, 0.5236, 120) becomes (45, 30,
		// 120). NaN stays NaN through the multiplication.
		point3D.setX(dPoint[0] * RADIAN_TO_DEGREE); // X为经度，单位为角度
		point3D.setY(dPoint[1] * RADIAN_TO_DEGREE); // Y为纬度
		point3D.setZ(dPoint[2]);

		return point3D;
	}

	/**
	 * 将屏幕上指定的像素点坐标按指定模式转换为三维场景中的坐标点。
	 * 
	 * @param pixel
	 *            要转换的屏幕像素点的坐标 X,Y, 单位：像素。
	 * @param mode
	 *            模式选择：按坐标类型选择。
	 * @return 计算得到的坐标点；转换失败时各分量为 NaN
	 */
	public Point3D pixelToGlobe(java.awt.Point pixel, PixelToGlobeMode mode) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"pixelToGlobe(Point point, PixelToGlobeMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Components start as NaN and are overwritten only when a control is present and
		// jni_PixelToWorld reports success. No degree conversion is applied, so the values are in
		// whatever coordinates mode selects.
		Point3D point3D = new Point3D(Double.NaN, Double.NaN, Double.NaN);

		if ((sceneControl != null)
				&& (InternalSceneControl.getHandle(sceneControl) != 0)) {
			double[] planeCoordinate = new double[] { Double.NaN, Double.NaN,
					Double.NaN };
			double[] srcPixel = new double[] { pixel.getX(), pixel.getY() };
			boolean isSuccess = SceneNative.jni_PixelToWorld(getHandle(),
					InternalSceneControl.getHandle(sceneControl), srcPixel,
					mode.value(), planeCoordinate);
			if (isSuccess) {
				point3D.setX(planeCoordinate[0]);
				point3D.setY(planeCoordinate[1]);
				point3D.setZ(planeCoordinate[2]);
			}
		}
		return point3D;
	}

	/**
	 * 将场景中的地理坐标点转换为屏幕上的像素坐标点。
	 *
	 * @param globePoint
	 *            地理坐标点的坐标值，含经纬度、高程
	 * @return 计算得到的像素点坐标，单位：像素。
	 */
	public java.awt.Point globeToPixel(Point3D globePoint) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"globeToPixel(Point3D point)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The point goes to native exactly as given, with no degree-to-radian step, unlike the
		// camera setters.
		double[] arrInPoint = new double[] { globePoint.getX(),
				globePoint.getY(), globePoint.getZ() };
		// Stays {0, 0} when there is no live SceneControl, so the method then returns pixel (0, 0)
		// instead of failing.
		double[] arrOutPoint = new double[2];

		if ((sceneControl != null)
				&& (InternalSceneControl.getHandle(sceneControl) != 0)) {
			SceneNative.jni_SceneToPixel(getHandle(),
					InternalSceneControl.getHandle(sceneControl), arrInPoint,
					arrOutPoint);
		}

		java.awt.Point point = new java.awt.Point();
		// The int casts truncate toward zero: 312.8 becomes 312 and -3.7 becomes -3.
		point.x = (int) arrOutPoint[0];
		point.y = (int) arrOutPoint[1];

		return point;

	}

	// #endregion


	// #region 场景视图操作

	/**
	 * 释放场景对象
	 */
	public void dispose() {
		// Only scenes built through the public constructors own their handle; a control-backed
		// scene throws UnsupportedOperationException here.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"realspace_resources");
			throw new UnsupportedOperationException(message);
		}
		// The handle guard lets a second dispose() skip the native delete. clearHandle() drops the
		// cached wrappers and references and sets the handle to 0, which every guarded method then
		// detects.
		if (getHandle() != 0) {
			SceneNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Runs whatever the handle state; releaseLicense nulls the field, so a repeated dispose()
		// releases nothing further.
		releaseLicense();
	}

	/**
	 * 平移地球或球中心。
	 *
	 * @param offsetLongitude
	 *            平移的经度坐标偏移值。
	 * @param offsetLatitude
	 *            平移的纬度坐标偏移值。
	 */
	public void pan(double offsetLongitude, double offsetLatitude) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"Pan(double offsetLongitude, double offsetLatitude)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Offsets reach native without any degree or radian conversion in Java.
		SceneNative.jni_Pan(getHandle(), offsetLongitude, offsetLatitude);
	}

	/**
	 * 按指定的比例放大或缩小视图。
	 *
	 * @param ratio
	 *            缩放比。
	 */
	public void zoom(double ratio) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoom(double ratio)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_Zoom(getHandle(), ratio);
	}

	/**
	 * 根据视点的朝向和位置围绕场景的中心点进行俯仰的操作。
	 *
	 * @param angle
	 *            待俯仰的角度。
	 */
	public void pitch(double angle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pitch(double angle)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The angle is passed as given, with no degree-to-radian step, unlike the tilt in the
		// camera methods.
		SceneNative.jni_Pitch(getHandle(), angle);
	}

	/**
	 * 居中全图。
	 */
	public void viewEntire() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("viewEntire()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native code chooses the extent shown; nothing is computed on the Java side.
		SceneNative.jni_ViewEntire(getHandle());
	}

	/**
	 * 刷新场景。
	 */
	public void refresh() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("refresh()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_Refresh(getHandle());
	}

	// #endregion


	// #region 其他公共方法

	/**
	 * 返回当前场景的描述字符串XML。
	 *
	 * @return 当前场景的描述字符串XML。
	 */
	public String toXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toXML()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Serializing needs a live workspace. hasWorkspace() is false both when none is bound and
		// when the bound one has a handle of 0.
		if (!hasWorkspace()) {
			String info = InternalResource.loadString("toXML()",
					"Map_WorkspaceIsEmpty",
					"realspace_resources");
			throw new IllegalStateException(info);
		}
		String strServer = "";
		String strCachePath = "";
		// The cache path is the parent directory of the workspace's server path when that file
		// exists, so a server of /data/city/scene.ws gives /data/city. A server path that is not
		// an existing file leaves the cache path empty.
		if (getWorkspace() != null) {
			strServer = getWorkspace().getConnectionInfo().getServer();
			File file = new File(strServer);
			if (file.exists()) {
				strCachePath = file.getParent();
			}
		}

		return SceneNative.jni_ToXML(getHandle(), strCachePath);
	}

	/**
	 * 根据描述场景的XML串构建场景。
	 *
	 * @param sceneXML
	 *            场景描述XML。
	 * @return 构建成功，返回true，否则返回false。
	 */
	public boolean fromXML(String sceneXML) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"fromXML(String xml)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Requires a bound workspace with a live handle; that handle is passed to native along
		// with the XML.
		if (!(workspace != null && (InternalHandle.getHandle(workspace) != 0))) {
			String info = InternalResource.loadString(
					"fromXML(String xml)",
					"Map_WorkspaceIsEmpty",
					"realspace_resources");
			throw new IllegalStateException(info);
		}

		boolean bResult = false;

		// Null or blank XML returns false without touching native state or firing any event.
		if (sceneXML != null && sceneXML.trim().length() != 0) {
			String strServer = "";
			String strCachePath = "";
			if (getWorkspace() != null) {
				strServer = getWorkspace().getConnectionInfo().getServer();
				File file = new File(strServer);
				if (file.exists()) {
					strCachePath = file.getParent();
				}
			}

			long nWorkspaceHandle = 0;
			if (getWorkspace() != null) {
				nWorkspaceHandle = InternalHandle.getHandle(getWorkspace());
			}
			bResult = SceneNative.jni_FromXML(getHandle(), sceneXML,
					strCachePath, nWorkspaceHandle);

			if (bResult) {
				// Drops the fog, screen, tracking and layer wrappers cached before the load, then
				// fetches layers and terrain layers again, so scene-opened listeners see freshly
				// fetched collections.
				clearNativeObjects();

				getLayers();
				getTerrainLayers();

				// 触发事件
			fireSceneOpened(new SceneOpenedEvent(this, this));
			}
		}
		return bResult;
	}

	/**
	 * 获得当前的视场角，单位：度。
	 *
	 * @return 当前的视场角，单位：度。
	 */
	public double getCameraFOV() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetCameraFOV()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native keeps the field of view in radians, so π/3 comes back as 60 degrees.
		return SceneNative.jni_getCameraFOV(getHandle()) * RADIAN_TO_DEGREE;
	}

	/**
	 * 设置视场角值。
	 * <p>
	 * 取值必须在 0 到 180 度之间（不包括 0 和 180）。
	 * </p>
	 *
	 * @param value
	 *            视场角的大小，单位：度。（0，180）
	 */
	public void setCameraFOV(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetCameraFOV(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Open interval: 0 and 180 are both rejected, while 179.9 passes and is sent as about
		// 3.1399 radians.
		if (value <= 0 || value >= 180) {
			String message = InternalResource.loadString("value",
					"Scene_CameraFOVOutOfRange",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		SceneNative.jni_setCameraFOV(getHandle(), value * DEGREE_TO_RADIAN);
	}

	/**
	 * 获取视点距离全局坐标原点的最大距离。
	 *
	 * @return 视点距离全局坐标原点的最大距离
	 */
	public double getMaxCameraDistance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetMaxCameraDistance()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getMaxCameraDistance(getHandle());
	}

	/**
	 * 设置视点距离全局坐标原点的最大距离，不能为负数。
	 *
	 * @param value
	 *            要设置的最大距离
	 */
	public void setMaxCameraDistance(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// 0 is accepted, and only negative values fail, with IllegalStateException. No check
		// relates the maximum to the minimum distance.
		if (value < 0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)",
					"Scene_MaxCameraDistanceShouldNotBeNegative",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_setMaxCameraDistance(getHandle(), value);
	}

	/**
	 * 获取视点距离全局坐标原点的最小距离。
	 *
	 * @return 视点距离全局坐标原点的最小距离
	 */
	public double getMinCameraDistance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinCameraDistance()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getMinCameraDistance(getHandle());
	}

	/**
	 * 设置视点距离全局坐标原点的最小距离，不能为负数。
	 *
	 * @param value
	 *            要设置的最小距离
	 */
	public void setMinCameraDistance(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinCameraDistance(double value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// As with the maximum, 0 is allowed and only a negative distance is rejected.
		if (value < 0) {
			String message = InternalResource.loadString("setMaxCameraDistance(double value)",
					"Scene_MinCameraDistanceShouldNotBeNegative",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_setMinCameraDistance(getHandle(), value);
	}

	/**
	 * 打开指定的场景。
	 *
	 * @param sceneName
	 *            场景名
	 * @return 场景打开成功，返回 true，否则返回 false。
	 */
	public boolean open(String sceneName) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Opening by name needs a bound workspace with a non-zero handle; both failures raise
		// IllegalStateException.
		if (workspace == null) {
			String message = InternalResource.loadString("workspace",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (InternalHandle.getHandle(workspace) == 0) {
			String message = InternalResource.loadString("workspace",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (sceneName != null && sceneName.trim().length() != 0) {
			// The name is looked up in the workspace's scene list, and -1 means no scene has that
			// name. A match loads the stored XML through fromXML, which refreshes the cached
			// wrappers and fires scene-opened.
			int nIndex = workspace.getScenes().indexOf(sceneName);

			if (nIndex == -1) {
				String message = InternalResource.loadString("name",
						"Scene_SpecifiedNameNotExists",
						"realspace_resources");
				throw new IllegalStateException(message);
			}

			return fromXML(workspace.getScenes().getSceneXML(nIndex));
		} else {
			String info = InternalResource.loadString("name",
					"Scene_NameIsInvalid",
					"realspace_resources");
			throw new IllegalStateException(info);
		}
	}

	/**
	 * 从 iServer 服务打开指定的场景
	 *
	 * @param strServerUrl
	 *            指定的 iServer 服务的地址
	 * @param strSceneName
	 *            指定的场景名
	 * @return 到 iServer 服务的场景打开成功，返回 true，否则返回 false。
	 */
	public boolean open(String strServerUrl, String strSceneName) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Null or blank server addresses and scene names are rejected before native code is
		// called.
		if (strServerUrl == null || strServerUrl.trim().length() == 0) {
			String info = InternalResource.loadString("strServerUrl",
					"Scene_NameIsInvalid",
					"realspace_resources");
			throw new IllegalStateException(info);
		}

		if (strSceneName == null || strSceneName.trim().length() == 0) {
			String info = InternalResource.loadString("strSceneName",
					"Scene_NameIsInvalid",
					"realspace_resources");
			throw new IllegalStateException(info);
		}

		// After the native open, only the two layer collection wrappers are cleared and dropped,
		// so getLayers and getTerrainLayers fetch fresh ones. Fog, screen and tracking wrappers
		// are kept, and no scene-opened event is fired, unlike open(sceneName).
		boolean ret = SceneNative.jni_Open(getHandle(), strServerUrl,
				strSceneName);
		if (layers != null) {
			layers.clearHandle();
			layers = null;
		}
		if (terrainLayers != null) {
			terrainLayers.clearHandle();
			terrainLayers = null;
		}

		return ret;
	}

	/**
	 * 关闭场景。
	 */
	public void close() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("close()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Layer collections are emptied but their wrappers kept; the native scene is then reset,
		// its draw mode reapplied, and scene-closed listeners are notified last.
		if (layers != null) {
			layers.clear();
		}
		if (terrainLayers != null) {
			terrainLayers.clear();
		}
		SceneNative.jni_Reset(getHandle());

		SceneNative.jni_SetDrawMode(getHandle());

		fireSceneClosed(new SceneClosedEvent(this, this));
	}

	/**
	 * 设置当前场景的名称。
	 *
	 * @param value
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Null and whitespace-only names are rejected with IllegalArgumentException before native
		// code is called.
		if (value == null || value.trim().length() == 0) {
			String info = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(info);
		}
		SceneNative.jni_setName(getHandle(), value);
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_getName(getHandle());
	}

	/**
	 * 以场景中心点为中心，旋转指定的角度。
	 *
	 * @param angle
	 *            旋转的角度。
	 */
	public void roll(double angle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("roll(double angle)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The angle is forwarded without any unit conversion in Java.
		SceneNative.jni_roll(getHandle(), angle);
	}

	/**
	 * 指定旋转中心，以该旋转中心旋转指定的角度。
	 *
	 * @param center
	 *            视图旋转的中心点(地理坐标)。
	 * @param angle
	 *            旋转的角度。
	 * @return 如果成功旋转了视图角度，则为 true；否则为 false。
	 */
	public boolean roll(Point2D center, double angle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("roll(Point2D center, double angle)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The center's coordinates are passed unconverted, and the return value is native's report
		// of whether the view was rotated.
		return SceneNative.jni_Roll2(getHandle(), center.getX(), center.getY(), angle);
	}

	/**
	 * 以摄像机视角围绕前向量旋转。
	 *
	 * @param angle
	 *            旋转的角度。
	 */
	public void rollEye(double angle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("rollEye(double angle)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_rollEye(getHandle(), angle);
	}

	/**
	 * 计算两点之间的球面距离。
	 * <p>
	 * 经度先规整到 [0,360] 范围内，纬度对 180 取余后再计算。
	 * </p>
	 *
	 * @param point1
	 *            点1。
	 * @param point2
	 *            点2。
	 * @return 两点之间的球面距离。
	 */
	public double computeSphericalDistance(Point2D point1, Point2D point2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeSphericalDistance(Point2D point1, Point2D point2)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Java's % keeps the sign of the dividend: -370 % 360 gives -10, which the loops below
		// raise to 350, and 725 % 360 gives 5.
		double newPoint1X = point1.getX() % 360, newPoint2X = point2.getX() % 360;
		// Latitudes get only the remainder: 190 becomes 10 and -200 becomes -20, and no shift into
		// a positive range follows.
		double newPoint1Y = point1.getY() % 180, newPoint2Y = point2.getY() % 180;

		// After the remainder each longitude lies strictly between -360 and 360, so a single
		// addition brings a negative value into [0, 360).
		while (newPoint1X < 0) {
			newPoint1X += 360;
		}
		while (newPoint1X > 360) {
			newPoint1X -= 360;
		}
		while (newPoint2X < 0) {
			newPoint2X += 360;
		}
		while (newPoint2X > 360) {
			newPoint2X -= 360;
		}

		// This native call takes only the four coordinates, not the scene handle, so the result
		// depends on the normalized points alone.
		return SceneNative.jni_ComputeSphericalDistance(newPoint1X, newPoint1Y, newPoint2X, newPoint2Y);
	}

	/**
	 * 计算点串围成的区域在球面上的面积。
	 *
	 * @param points
	 *            点串。
	 * @return 点串围成的区域在球面上的面积。
	 */

	public double computeSphericalArea(Point2Ds points) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeSphericalDistance(Point2Ds points)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Copies the points into parallel X and Y arrays in order. An empty Point2Ds gives
		// zero-length arrays, and native code decides the resulting area.
		int nCount = points.getCount();
		double[] listX = new double[nCount];
		double[] listY = new double[nCount];

		for (int i = 0; i < nCount; i++) {
			listX[i] = points.getItem(i).getX();
			listY[i] = points.getItem(i).getY();
		}

		return SceneNative.jni_ComputeSphericalArea(listX, listY);
	}

	/***
	 *
	 * 定位到指定的三维可视范围。
	 *
	 * @param bounds
	 *            三维可视范围矩形。
	 */
	public void ensureVisible(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The bounds reach native as left, bottom, right, top, without unit conversion.
		SceneNative.jni_EnsureVisible(getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(),
				bounds.getTop());
	}

	/***
	 * 用指定的时间定位到指定的三维可视范围。
	 *
	 * @param visibleBounds
	 *            三维可视范围矩形。
	 * @param milliseconds
	 *            飞行需要的时间，单位为毫秒。大于等于0，当时长为0时，会处理为1毫秒。
	 */
	public void ensureVisible(Rectangle2D visibleBounds, int milliseconds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D visibleBounds, int milliseconds)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (milliseconds < 0) {
			String message = InternalResource.loadString(
					"milliseconds",
					"Scene_FlyMillisecondsShouldMoreThanZERO",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (milliseconds == 0) {
			milliseconds = 1;
		} // 时长取值大于等于 0。当取值为 0 时，会处理为 1 毫秒

		// Same edge order as the single-argument overload, plus the adjusted duration; 0 ms is
		// sent as 1.
		SceneNative.jni_EnsureVisible2(getHandle(), visibleBounds.getLeft(), visibleBounds.getBottom(),
				visibleBounds.getRight(), visibleBounds.getTop(), milliseconds);
	}

	/**
	 * 根据给定数据图层来定位三维可视范围。
	 *
	 * @param layer3D
	 *            指定的数据图层。
	 */
	public void ensureVisible(Layer3D layer3D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Layer3D layer3d)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null layer is reported with IndexOutOfBoundsException, and only the layer's handle is
		// passed on.
		if (layer3D == null) {
			String message = InternalResource.loadString(
					"layer3d",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IndexOutOfBoundsException(message);
		}
		SceneNative.jni_EnsureVisible3(getHandle(),
				InternalHandle.getHandle(layer3D));
	}

	/**
	 * 将当前视图中的内容输出到 Bitmap 图片。
	 *
	 * @return 当前场景窗口图像
	 */
	public BufferedImage outputSceneToBitmap() {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBitmap",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Rendering to an image needs a live SceneControl; without one the method falls through to
		// UnsupportedOperationException.
		if ((sceneControl != null)
				&& (InternalSceneControl.getHandle(sceneControl) != 0)) {
			int[] sizes = new int[2];

			// Native reports the current image size, width first and height second, and the buffer
			// is allocated at exactly that size.
			SceneNative.jni_GetImageBounds(getHandle(), sizes);
			int nWidth = sizes[0];
			int nHeight = sizes[1];

			InternalBufferImage bufferImg = new InternalBufferImage(nWidth,
					nHeight);

			SceneNative.jni_OutputSceneToBitmap(getHandle(),
					InternalHandleDisposable.getHandle(bufferImg));

			// The native-filled buffer is drawn into a 3-byte BGR BufferedImage at (0, 0), then
			// the buffer is disposed, so the returned image keeps no link to the native buffer.
			BufferedImage image = new BufferedImage(nWidth, nHeight,
					BufferedImage.TYPE_3BYTE_BGR);

			image.getGraphics().drawImage(bufferImg.getMemoryImage(), 0, 0,
					null);

			bufferImg.dispose();

			return image;
		}

		String message = InternalResource.loadString("outputMapToBitmap",
				"Scene_RenderEnvironmentInvalid",
				"realspace_resources");
		throw new UnsupportedOperationException(message);
	}

	// #endregion


	// #region 事件

	/**
	 * 发生飞行时触发的事件.
	 */
	static void flownCallBack(Scene scene) {
		// Static entry that turns a flight notification into a FlownEvent carrying the scene's
		// current camera; a null scene is ignored. getCamera() runs here, so a scene whose handle
		// is already 0 throws.
		if (scene != null) {
			scene.fireFlown(new FlownEvent(scene, scene.getCamera()));
		}
	}

	public synchronized void addFlownListener(FlownListener listener) {
		// The list is created lazily, and add and remove are synchronized on this Scene. A
		// listener already present is not added again, so it is called once per event.
		if (m_flownListeners == null) {
			m_flownListeners = new Vector();
		}
		if (!m_flownListeners.contains(listener)) {
			m_flownListeners.add(listener);
		}
	}

	public synchronized void removeFlownListener(FlownListener listener) {
		// Removing a listener that was never added, or before any was added, does nothing.
		if ((m_flownListeners != null) && m_flownListeners.contains(listener)) {
			m_flownListeners.remove(listener);
		}
	}

	protected void fireFlown(FlownEvent flownEvent) {
		// Dispatch walks a clone of the list, so listeners that add or remove listeners during a
		// callback change the list only for later events.
		if (m_flownListeners != null) {
			// The listener count is read once, before the loop.
			Vector tempTarget = (Vector) m_flownListeners.clone();
			int count = tempTarget.size();
			for (int i = 0; i < count; i++) {
				((FlownListener) tempTarget.elementAt(i)).flown(flownEvent);
			}
		}
	}

	/**
	 * 三维场景打开时触发事件。
	 */
	public synchronized void addSceneOpenedListener(
			SceneOpenedListener listener) {
		// Same lazy creation and duplicate check as the flown listeners.
		if (m_sceneOpenedListeners == null) {
			m_sceneOpenedListeners = new Vector();
		}
		if (!m_sceneOpenedListeners.contains(listener)) {
			m_sceneOpenedListeners.add(listener);
		}
	}

	public synchronized void removeSceneOpenedListener(
			SceneOpenedListener listener) {
		if ((m_sceneOpenedListeners != null)
				&& m_sceneOpenedListeners.contains(listener)) {
			m_sceneOpenedListeners.remove(listener);
		}
	}

	protected void fireSceneOpened(SceneOpenedEvent sceneOpenedEvent) {
		if (m_sceneOpenedListeners != null) {
			// Works on a cloned snapshot as in fireFlown; fromXML calls this after a successful
			// load.
			Vector tempTarget = (Vector) m_sceneOpenedListeners.clone();
			int count = tempTarget.size();
			for (int i = 0; i < count; i++) {
				((SceneOpenedListener) tempTarget.elementAt(i))
						.sceneOpened(sceneOpenedEvent);
			}
		}
	}

	/**
	 * 三维场景关闭时触发事件。
	 */
	public synchronized void addSceneClosedListener(
			SceneClosedListener listener) {
		// Same pattern as the other listener lists: lazy creation, no duplicates.
		if (m_sceneClosedListeners == null) {
			m_sceneClosedListeners = new Vector();
		}
		if (!m_sceneClosedListeners.contains(listener)) {
			m_sceneClosedListeners.add(listener);
		}
	}

	public synchronized void removeSceneClosedListener(
			SceneClosedListener listener) {
		if ((m_sceneClosedListeners != null)
				&& m_sceneClosedListeners.contains(listener)) {
			m_sceneClosedListeners.remove(listener);
		}
	}

	protected void fireSceneClosed(SceneClosedEvent sceneClosedEvent) {
		if (m_sceneClosedListeners != null) {
			// Snapshot dispatch; close() calls this last, after the native reset.
			Vector tempTarget = (Vector) m_sceneClosedListeners.clone();
			int count = tempTarget.size();
			for (int i = 0; i < count; i++) {
				((SceneClosedListener) tempTarget.elementAt(i))
						.sceneClosed(sceneClosedEvent);
			}
		}
	}

	// #endregion


	// #region 私有内部方法

	/**
	 * 内部方法：是否有 workspace。
	 *
	 * @return
	 */
	private boolean hasWorkspace() {
		// True only when a workspace is bound and its handle is non-zero; toXML depends on this.
		boolean ret = true;
		if (workspace == null) {
			ret = false;
		} else if (InternalHandle.getHandle(workspace) == 0) {
			ret = false;
		}
		return ret;
	}

	/**
	 * 获取场景对应的授权对象
	 * @return License类
	 */
	License getLicense() {
		// Package-level access to the License obtained at construction; it is null after dispose()
		// has released it.
		return this.license;
	}

	/**
	 * 验证调用的方法操作许可是否有效
	 */
	private void verifyLicense() {
		// Verifies the stored License again on each guarded call. Any nonzero code becomes
		// IllegalStateException with License's message for that code.
		int nResult = this.license.verify();
		if (nResult != 0) {
			throw new IllegalStateException(
					License.getErrorMessage(nResult));
		}
	}

	// #endregion

	// #region  内部断代方法

	/**
	 * 内部方法：清除场景对象句柄。
	 *
	 * @param scene
	 */
	protected static void clearHandle(Scene scene) {
		// Static access to the instance clearHandle, which detaches the wrappers and zeroes the
		// handle without deleting the native scene.
		scene.clearHandle();
	}

	/**
	 * 内部方法：根据场景句柄构造场景对象。
	 *
	 * @param nHandle
	 * @return
	 */
	protected static Scene createInstance(long nHandle,
			SceneControl sceneControl, Timer timer) {
		// Builds a non-owning Scene around a handle supplied with its SceneControl and Timer.
		return new Scene(nHandle, sceneControl, timer);
	}

	private void clearNativeObjects() {
		// Clears each cached wrapper's handle and nulls its field, so the getters fetch fresh
		// objects. The effect objects and the fly manager, built from the scene itself, stay in
		// place.
		if (fog != null) {
			fog.clearHandle();
			fog = null;
		}
		if (screenLayer != null) {
			screenLayer.clearHandle();
			screenLayer = null;
		}
		if (trackingLayer != null) {
			trackingLayer.clearHandle();
			trackingLayer = null;
		}
		if (layers != null) {
			layers.clearHandle();
			layers = null;
		}
		if (terrainLayers != null) {
			terrainLayers.clearHandle();
			terrainLayers = null;
		}

	}

	@Override
	protected void clearHandle() {
		// Wrappers are detached first, then the control, workspace and timer references are
		// dropped, and the handle is set to 0 last; after that every guarded method throws.
		clearNativeObjects();
		sceneControl = null;
		workspace = null;
		timer = null;
		setHandle(0L);
	}

	public static Rectangle2D toBounds(int nx, int ny, int nLevel) {
		Rectangle2D bounds = new Rectangle2D();
		double[] arrXY = new double[4];
		// Static helper that needs no scene: native fills four doubles from the tile column, row
		// and level, and these go to the Rectangle2D constructor in that order.
		SceneNative.jni_toBounds(nx, ny, nLevel, arrXY);
		bounds = new Rectangle2D(arrXY[0], arrXY[1], arrXY[2], arrXY[3]);
		return bounds;
	}

	public static Rectangle2D ceilBounds(Rectangle2D bounds, int nPowValue) {
		Rectangle2D newBound = new Rectangle2D();
		double[] arrXY = new double[4];

		// Sends the four edges and nPowValue to native and builds a new rectangle from the four
		// values it fills; the input rectangle is not modified in Java.
		SceneNative.jni_ceilBounds(bounds.getLeft(), bounds.getBottom(),
				bounds.getRight(), bounds.getTop(), nPowValue, arrXY);
		newBound = new Rectangle2D(arrXY[0], arrXY[1], arrXY[2], arrXY[3]);
		return newBound;
	}

	protected static void InternalClearHandle(Scene scene) {
		// Another static route to the instance clearHandle.
		clearHandle(scene);

	}

	// #endregion


	// #region 立体效果支持
	public boolean isStereoEnabled() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"isStereoEnable()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsStereoEnable(getHandle());
	}

	public void setStereoEnabled(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setStereoEnable(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetStereoEnable(getHandle(), value);
	}

	public StereoMode getStereoMode() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getStereoMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		int i = SceneNative.jni_GetStereoMode(getHandle());
		// The native integer is mapped back through com.torrerio.data.Enum.parse, while
		// setStereoMode sends value() directly.
		return (StereoMode) com.torrerio.data.Enum.parse(StereoMode.class, i);
	}

	public void setStereoMode(StereoMode value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setStereoMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetStereoMode(getHandle(),value.value());
	}

	public double getStereoEyeSeparation() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getCameraSeparation()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Passed through in both directions without conversion.
		return SceneNative.jni_GetCameraSeparation(getHandle());
	}

	public void setStereoEyeSeparation(double value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setCameraSeparation(double value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetCameraSeparation(getHandle(), value);
	}

	public double getStereoEyeAngle() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getCameraAngle()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The angle passes unconverted in both directions, unlike the camera angles, which are
		// converted between degrees and radians.
		return SceneNative.jni_GetCameraAngle(getHandle());
	}

	public void setStereoEyeAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setCameraSeparation(double value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetCameraAngle(getHandle(), value);
	}

	public void setParallaxMode(ParallaxMode value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setParallaxMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetParallaxMode(getHandle(), value.value());
	}

	public ParallaxMode getParallaxMode() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getParallaxMode()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		int i = SceneNative.jni_GetParallaxMode(getHandle());
		// Native integer mapped through com.torrerio.data.Enum.parse, matching setParallaxMode's
		// use of value().
		return (ParallaxMode) com.torrerio.data.Enum.parse(ParallaxMode.class, i);

	}

	/**
	 * 获取是否全屏
	 *
	 * @return
	 */
	@Deprecated
	public boolean isFullScreen() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"isFullScreen()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_IsFullScreen(getHandle());
	}

	/**
	 * 设置是否全屏
	 *
	 * @param value
	 */
	@Deprecated
	public void setFullScreen(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"setFullScreen(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		SceneNative.jni_SetFullScreen(getHandle(), value);
	}

	public boolean isStereoModeSupported(StereoMode stereoMode) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isActiveStereoSupported()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Every mode other than QUAD_BUFFER yields true without asking native; QUAD_BUFFER is the
		// only mode settled by the native active-stereo query.
		boolean supported = true;
		if (stereoMode == StereoMode.ANAGLYPHIC
				|| stereoMode == StereoMode.HORIZONTAL_SPLIT
				|| stereoMode == StereoMode.VERTICAL_SPLIT) {
			supported = true;
		}
		if (stereoMode == StereoMode.QUAD_BUFFER) {
			supported = SceneNative.jni_IsActiveStereoSupported(getHandle());
		}

		return supported;
	}

	// #endregion

	// #region  IServer 缓存目录
	/**
	 * 设置 IServer 三维缓存目录
	 * @param cacheDir 三维缓存目录
	 */
	public void setIServerCacheDirectory(String cacheDir)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIServerCacheDirectory()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The directory string is forwarded as given; Java does not check it.
		SceneNative.jni_SetIServerCacheDirectory(getHandle(), cacheDir);
	}

	/**
	 * 获得 IServer 三维数据缓存目录
	 * @return 三维数据缓存目录
	 */
	public String getIServerCacheDirectory()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIServerCacheDirectory()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return SceneNative.jni_GetIServerCacheDirectory(getHandle());

	}

	// #endregion

	/**
	 * 设置三维场景的锁定对象，传入 null 时取消锁定。
	 */
	public void setAutoLockTarget(GeoModel value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAutoLockTarget(GeoModel value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// null releases the lock by passing handle 0; otherwise the model's native handle is sent.
		if (value != null) {
			SceneNative.jni_SetAutoLockTarget(getHandle(),
					InternalHandle.getHandle(value));
		} else {
			SceneNative.jni_SetAutoLockTarget(getHandle(), 0L);
		}
	}

	/**
	 * 设置三维场景的锁定偏移量。
	 */
	public void setAutoLockOffset(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAutoLockOffset(Point3D value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Offset components are sent as given, with no unit conversion.
		SceneNative.jni_SetAutoLockOffset(getHandle(), value.getX(),value.getY(), value.getZ());
	}

	/**
	 * 获取三维场景的锁定偏移量。
	 *
	 * @return
	 */
	public Point3D getAutoLockOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getAutoLockOffset()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native fills x, y and z in that order, and they become a new Point3D.
		double[] arrPoint=new double[3];
		SceneNative.jni_GetAutoLockOffset(getHandle(), arrPoint);

		return new Point3D(arrPoint[0], arrPoint[1], arrPoint[2]);
	}

	/**
	 * 获取第一人称浏览相机对象。
	 * @return
	 */
	public Camera getFirstPersonCamera() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFirstPersonCamera()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Same six-value layout as getCamera, but the third value is used as the altitude
		// directly, without computeAltitude. A 0 return yields null.
		double location[] = new double[6];
		long nRet = SceneNative.jni_GetFirstPersonCamera(getHandle(), location);
		Camera camera = null;
        if (nRet != 0) {
            camera = new Camera(location[0] * RADIAN_TO_DEGREE,
                    location[1] * RADIAN_TO_DEGREE,
                    location[2],
                    (AltitudeMode)InternalEnum.parse(AltitudeMode.class, (int)location[3]),
                    location[4] * RADIAN_TO_DEGREE,
                    location[5] * RADIAN_TO_DEGREE);
        }
        return camera;
	}

	/**
	 * 设置第一人称浏览相机对象。
	 * @param camera
	 */
	public void setFirstPersonCamera(com.torrerio.realspace.Camera camera) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFirstPersonCamera(Camera camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (camera == null) {
			String message = InternalResource.loadString("camera",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(message);
		}

		// Mirrors getFirstPersonCamera: angles become radians, and the altitude is sent unchanged,
		// without computeDistance.
		SceneNative.jni_SetFirstPersonCameraValue(
				getHandle(),
				camera.getLongitude() * DEGREE_TO_RADIAN,
				camera.getLatitude() * DEGREE_TO_RADIAN,
				camera.getAltitude(),
	                InternalEnum.getUGCValue(camera.getAltitudeMode()),
				camera.getHeading() * DEGREE_TO_RADIAN,
				camera.getTilt() * DEGREE_TO_RADIAN);

	}

	/**
	 * 获取一个值，该值指示是否为第一人称视图。
	 */
	public boolean isFirstPersonView()
	{
		if (getHandle() == 0) {
	        String message = InternalResource.loadString(
	                "isFirstPersonView()", "Handle_ObjectHasBeenDisposed",
	                "realspace_resources");
	        throw new IllegalStateException(message);
	    }
	    // Reads the flag from native on each call.
	    return SceneNative.jni_GetIsFirstPersonView(getHandle());
	}

	/**
	 * 设置一个值，该值指示是否为第一人称视图。
	 * @param value
	 */
	public void setFirstPersonView(boolean value)
	{
		if (getHandle() == 0) {
	        String message = InternalResource.loadString(
	                "setFirstPersonView(boolean value)", "Handle_ObjectHasBeenDisposed",
	                "realspace_resources");
	        throw new IllegalStateException(message);
	    }
		SceneNative.jni_SetIsFirstPersonView(getHandle(), value);
	}

	/**
	 * 获取飞行管理器。
	 * @return
	 */
	public FlyManager getFlyManager() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFirstPersonCamera(Camera camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Created on first request and bound to this scene with setScene. The same manager is
		// returned afterwards, and clearNativeObjects does not reset it.
		if (flyManager == null) {
			flyManager = new FlyManager();
			flyManager.setScene(this);
		}

		return flyManager;
	}


    /**
     * 获取三维阴影可见距离。
     * @return
     */
    public double getShadowVisibleDistance(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getShadowVisibleDistance",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Passed straight through to native code.
        return SceneNative.jni_GetShadowVisibleDistance(getHandle());
    }

    /**
     * 设置三维阴影可见距离。
     * @param value 阴影可见距离
     */
    public void setShadowVisibleDistance(double value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setShadowVisibleDistance",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        SceneNative.jni_SetShadowVisibleDistance(getHandle(), value);
    }

    /**
     * 获取场景的类型。
     * @return 场景类型
     */
    public SceneType getSceneType(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSceneType",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The native integer is mapped through InternalEnum.parse; fly(LookAt), getLookAt and
        // setLookAt call this to decide their angle units.
        int iSceneType = SceneNative.jni_GetSceneType(getHandle());
        return (SceneType)InternalEnum.parse(SceneType.class, iSceneType);
    }

    /**
     * 设置场景的类型。
     * @param value 要设置的场景类型
     */
    public void setSceneType(SceneType value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Sends value() directly; native code interprets it.
        SceneNative.jni_SetSceneType(getHandle(), value.value());
    }

    public static Point3D sphericalToCartesian(Point3D v)
    {
    	// Static and independent of any scene: x, y and z go to native as given, and the first
    	// three elements of the returned array form the result.
    	double[] data = SceneNative.jni_SphericalToCartesian(v.getX(), v.getY(), v.getZ());
    	return new Point3D(data[0], data[1], data[2]);
    }

    public static Point3D sphericalToPseudoCartesian(Point3D v)
    {
    	// Same pattern as sphericalToCartesian, through a different native conversion.
    	double[] data = SceneNative.jni_SphericalToPseudoCartesian(v.getX(), v.getY(), v.getZ());
    	return new Point3D(data[0], data[1], data[2]);
    }

    public static Point3D pseudoCartesianToSpherical(Point3D v)
    {
    	// Static inverse counterpart of sphericalToPseudoCartesian, with the same array handling.
    	double[] data = SceneNative.jni_PseudoCartesianToSpherical(v.getX(), v.getY(), v.getZ());
    	return new Point3D(data[0], data[1], data[2]);
    }

    /**
     * 设置视口的模式
     */
    public void setMultiViewportMode(MultiViewportMode mode){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiViewportMode",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Sends the mode's UGC integer; getMultiViewportMode maps it back with parseUGCValue.
		int value = InternalEnum.getUGCValue(mode);
		SceneNative.jni_SetMultiViewportMode(getHandle(), value);
    }

    /**
     * 获取视口的模式
     */
    public MultiViewportMode getMultiViewportMode(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiViewportMode",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		int value = SceneNative.jni_GetMultiViewportMode(getHandle());
		return (MultiViewportMode)InternalEnum.parseUGCValue(MultiViewportMode.class,value);
    }
    /**
	 * 飞行到某个指定点位。
	 *
	 * @param lookAt
	 *            飞行的目标点。
	 */
    public void fly(LookAt lookAt){
    	verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(LookAt lookAt)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (lookAt == null) {
			String message = InternalResource.loadString("lookAt",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// NONEARTHFLAT scenes take the angle values as they are (factor 1), while other scene
		// types convert degrees to radians. A longitude of 90 is sent as 1.5708 in general and as
		// 90 on a NONEARTHFLAT scene. Altitude and range are never scaled.
		double radian = Scene.DEGREE_TO_RADIAN;
		if(this.getSceneType() == SceneType.NONEARTHFLAT){
			radian = 1;
		}
		SceneNative.jni_FlyToLookAt(getHandle(),
									lookAt.getLongitude() * radian,
									lookAt.getLatitude() * radian,
									lookAt.getAltitude(),
									InternalEnum.getUGCValue(lookAt.getAltitudeMode()),
									lookAt.getHeading() * radian,
									lookAt.getTilt() * radian,
									lookAt.getRange());
    }

    /**
     * 用指定时间飞行到某个指定点位。
     *
     * @param lookAt
     *            目标点。
     * @param milliseconds
     *            飞行所需要的时间，单位：毫秒数。
     */
    public void fly(LookAt lookAt,int milliseconds){
    	verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"flyTo(LookAt lookAt)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (lookAt == null) {
			String message = InternalResource.loadString("lookAt",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// Same unit rule as fly(LookAt). The duration is forwarded as given, without the negative
		// check or the 0-to-1 change used by the Camera overloads.
		double radian = Scene.DEGREE_TO_RADIAN;
		if(this.getSceneType() == SceneType.NONEARTHFLAT){
			radian = 1;
		}
		SceneNative.jni_FlyToLookAtByMilliseconds(getHandle(),
												  lookAt.getLongitude() * radian,
												  lookAt.getLatitude() * radian,
												  lookAt.getAltitude(),
												  InternalEnum.getUGCValue(lookAt.getAltitudeMode()),
												  lookAt.getHeading() * radian,
												  lookAt.getTilt() * radian,
												  lookAt.getRange(),
												  milliseconds);
    }
    /**
     * 获取三维场景相机观察目标参数和方位角信息。
     * @return
     */
    public LookAt getLookAt(){
    	if (getHandle() == 0) {
	        String message = InternalResource.loadString("getLookAt()", "Handle_ObjectHasBeenDisposed",
	                "realspace_resources");
	        throw new IllegalStateException(message);
    	}

        // Native fills seven values in the order the LookAt constructor takes them, with range
        // last. The angle slots are scaled to degrees unless the scene is NONEARTHFLAT.
        double location[] = new double[7];
        long nRet = SceneNative.jni_GetLookAt(getHandle(), location);
        LookAt lookAt = null;
        double radian = RADIAN_TO_DEGREE;
        if(this.getSceneType() == SceneType.NONEARTHFLAT){
        	radian = 1;
        }
        // A 0 return from native yields null.
        if (nRet != 0) {
        	lookAt = new LookAt(location[0] * radian,
        								  location[1] * radian,
        								  location[2],
        		                         (AltitudeMode)InternalEnum.parse(AltitudeMode.class, (int)location[3]),
        						         location[4] * radian,
        						         location[5] * radian,
        						         location[6]);
        }
        return lookAt;
    }
    /**
     * 设置三维场景相机观察目标参数和方位角信息。
     * @param lookAt
     */
    public void setLookAt(LookAt lookAt){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setCamera(camera)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (lookAt == null) {
			String strError = InternalResource.loadString("lookAt",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new NullPointerException(strError);
		}
		// Applies the inverse of getLookAt's scaling, chosen by the same scene type check; a null
		// lookAt raises NullPointerException, as in setCamera.
		double radian = Scene.DEGREE_TO_RADIAN;
		if(this.getSceneType() == SceneType.NONEARTHFLAT){
			radian = 1;
		}
		SceneNative.jni_SetLookAtValue(getHandle(),
									   lookAt.getLongitude() * radian,
									   lookAt.getLatitude() * radian,
									   lookAt.getAltitude(),
									   InternalEnum.getUGCValue(lookAt.getAltitudeMode()),
									   lookAt.getHeading() * radian,
									   lookAt.getTilt() * radian,
									   lookAt.getRange());
    }

    /**
     * 添加分割视图。
     * @param name
     * @return
     */
    public Splitter addSplitter(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addSplitter()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The Splitter is built from this scene and the name. The map keeps it for getSplitter,
        // and adding an existing name again replaces the map entry.
        Splitter sp = new Splitter(this, name);
        splitters.put(name, sp);
        return sp;
    }

    /**
     * 获取指定名称的分割视图。
     * @param name
     * @return
     */
    public Splitter getSplitter(String name){
        // Plain map lookup with no handle check; unknown names return null.
        Splitter sp = null;
        if(splitters.containsKey(name)){
            sp = splitters.get(name);
        }
        return sp;
    }

    /**
     * 删除指定名称的分割视图。
     * @param name
     * @return
     */
    public boolean removeSplitter(String name){
        boolean bRet = false;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeSplitter()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Native removal is attempted only for names added through this scene. The map entry is
        // dropped whatever native returns, and an unknown name returns false.
        if(splitters.containsKey(name)){
            bRet = SceneNative.jni_RemoveSplitter(getHandle(),name);
            splitters.remove(name);
        }
        return bRet;
    }

    /**
     * 获取分割视图的数量。
     * @return 返回分割视图的数量。
     */
    public int getSplitterCount(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSplitterCount()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // The count comes from native code, not from the size of the splitters map.
        return SceneNative.jni_GetSplitterCount(getHandle());
    }

    /**
     * 添加比较视图。
     * @param name
     * @return
     */
    public Slider addSlider(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addSlider()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Same registration rules as addSplitter, using the sliders map.
        Slider sl = new Slider(this, name);
        sliders.put(name, sl);
        return sl;
    }

    /**
     * 获取指定名称的比较视图。
     * @param name
     * @return
     */
    public Slider getSlider(String name){
        Slider sl = null;
        if(sliders.containsKey(name)){
            sl = sliders.get(name);
        }
        return sl;
    }

    /**
     * 删除指定名称的比较视图。
     * @param name
     * @return
     */
    public boolean removeSlider(String name){
        boolean bRet = false;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeSlider()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Same rule as removeSplitter: native removal only for known names, and the map entry is
        // removed regardless of the native result.
        if(sliders.containsKey(name)){
            bRet = SceneNative.jni_RemoveSlider(getHandle(),name);
            sliders.remove(name);
        }
        return bRet;
    }

    /**
     * 获取比较视图的数量。
     * @return 返回比较视图的数量。
     */
    public int getSliderCount(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSliderCount()", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Counted by native code, independently of the sliders map.
        return SceneNative.jni_GetSliderCount(getHandle());
    }

    /**
     * 获取指定地理位置(经纬度)的地面或地下高程。
     *
     * @param longitude
     *            地理位置的十进制度数的经度。
     * @param latitude
     *            地理位置的十进制度数的纬度。
     * @return 获得的地面或地下高程。
     */
    public double getHeight(double longitude, double latitude){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        double dHeight = 0.0;
        // Degrees are passed unconverted; native code returns the height.
        dHeight = SceneNative.jni_GetHeight(this.getHandle() ,  longitude ,  latitude );
        return dHeight;
    }

    /**
     * 获取指定地理位置(经纬度)的地面或地下高程
     *
     * @param longitude
     *            地理位置的十进制度数的经度。
     * @param latitude
     *            地理位置的十进制度数的纬度。
     * @param directly
     *            是否直接获取
     * @return 获得的地面或地下高程。
     */
    public double getHeight(double longitude, double latitude, boolean directly){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        double dHeight = 0.0;
        // The directly flag is forwarded unchanged to a separate native entry point.
        dHeight = SceneNative.jni_GetHeight2(this.getHandle() ,  longitude ,  latitude ,  directly);
        return dHeight;
    }

    /**
     * 获取场景的亮度。
     *
     * @return 最新设置的场景亮度。
     */
    public float getBrightness(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The brightness, contrast, gamma, hue and saturation accessors all pass floats straight
        // through, and Java applies no range limits.
        return SceneNative.jni_GetBrightness(this.getHandle());
    }

    /**
     * 设置场景的亮度。
     *
     * @param value
     *            要设置的场景亮度。
     */
    public void setBrightness(float value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetBrightness(this.getHandle(),value);
    }

    /**
     * 获取场景的对比度。
     *
     * @return 最新设置的场景对比度。
     */
    public float getConstrast(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        return SceneNative.jni_GetConstrast(this.getHandle());
    }

    /**
     * 设置场景对比度。
     *
     * @param value
     *            要设置的场景对比度。
     */
    public void setConstrast(float value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetConstrast(this.getHandle(),value);
    }

    /**
     * 获取场景的灰度。
     *
     * @return 最新设置的场景灰度。
     */
    public float getGamma(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        return SceneNative.jni_GetGamma(this.getHandle());
    }

    /**
     * 设置场景灰度。
     *
     * @param value
     *            要设置的场景灰度。
     */
    public void setGamma(float value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetGamma(this.getHandle(),value);
    }

    /**
     * 获取场景的色调。
     *
     * @return 最新设置的场景色调。
     */
    public float getHue(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        return SceneNative.jni_GetHue(this.getHandle());
    }

    /**
     * 设置场景色调。
     *
     * @param value
     *            要设置的场景色调。
     */
    public void setHue(float value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetHue(this.getHandle(),value);
    }

    /**
     * 获取场景的饱和度。
     *
     * @return 最新设置的场景饱和度。
     */
    public float getSaturation(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        return SceneNative.jni_GetSaturation(this.getHandle());
    }

    /**
     * 设置场景饱和度。
     *
     * @param value
     *            要设置的场景饱和度。
     */
    public void setSaturation(float value){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetSaturation(this.getHandle(),value);
    }

    /**
     * 获取是否加载 Skirt 模型。场景中没有全球 TIN 地形时抛出异常。
     *
     * @return true加载Skirt模型，否则false。
     */
    public boolean isCreateSkirt(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Reading and setting the skirt option both require a global TIN terrain. When native
        // reports none, IllegalStateException is raised with the same message key as a disposed
        // scene.
        if(!SceneNative.jni_HaveGlobalTINTerrain(this.getHandle()))
        {
            String message1 = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message1);
        }

        return SceneNative.jni_IsCreateSkirt(this.getHandle());
    }

    /**
     * 设置是否加载 Skirt 模型。场景中没有全球 TIN 地形时抛出异常。
     *
     * @param createSkirt true加载Skirt模型，否则false。
     */
    public void setCreateSkirt(boolean createSkirt){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Same terrain precondition as isCreateSkirt, checked before the value is sent.
        if(!SceneNative.jni_HaveGlobalTINTerrain(this.getHandle()))
        {
            String message1 = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message1);
        }
        SceneNative.jni_SetCreateSkirt(this.getHandle(),createSkirt);
    }

    /**
     * 获取是否接收阴影。
     *
     * @return true接收阴影，否则false。
     */
    public boolean isReceiveShadow(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // The flag is read from native on each call.
        return SceneNative.jni_IsReceiveShadow(this.getHandle());
    }

    /**
     * 设置是否接收阴影。
     *
     * @param receiveShadow true接收阴影，否则false。
     */
    public void setReceiveShadow(boolean receiveShadow){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetReceiveShadow(this.getHandle(),receiveShadow);
    }

    /**
     * 获取是否进行视角调整。
     *
     * @return true进行视角调整，否则false。
     */
    public boolean isZoomFlyPitching(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Forwarded to native without a Java-side cache.
        return SceneNative.jni_IsZoomFlyPitching(this.getHandle());
    }

    /**
     * 设置是否进行视角调整。
     *
     * @param zoomFlyPitching true进行视角调整，否则false。
     */
    public void setZoomFlyPitching(boolean zoomFlyPitching){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        SceneNative.jni_SetZoomFlyPitching(this.getHandle(),zoomFlyPitching);
    }

    /**
     * 获取场景地形的最小和最大高程。
     *
     * @return
     */
    public TerrainInfo getTerrainInfo(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Native fills the minimum altitude first and the maximum second, and these become the two
        // TerrainInfo values.
        double info[]=new double[2];
        SceneNative.jni_GetTerrainInfo(this.getHandle(),info);
        return new TerrainInfo(info[0],info[1]);
    }

    /**
     * 获取 IServer 三维数据缓存目录。
     *
     * @return 返回 IServer 三维数据缓存目录。
     */
    public String iServerCacheDirectory(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Reads through jni_IServerCacheDirectory, a native entry point separate from the
        // jni_GetIServerCacheDirectory call used by getIServerCacheDirectory.
        return SceneNative.jni_IServerCacheDirectory(this.getHandle());
    }

    /**
     * 设置 IServer 三维数据缓存目录。
     *
     * @param cacheDir 要设置的 IServer 三维数据缓存目录。
     */
    public void setServerCacheDirectory(String cacheDir){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Writes through jni_SetServerCacheDirectory, separate from setIServerCacheDirectory's
        // native call.
        SceneNative.jni_SetServerCacheDirectory(this.getHandle(),cacheDir);
    }

    /**
     * 按指定的路径保存三维场景的图片
     *
     * @param filePath 图片路径
     * @param width 图片宽度
     * @param height 图片高度
     *
     * @return 是否保存的结果值
     */
    public boolean outputScenePicture(String filePath, int width, int height){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Scene", "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }

        // Path and size go to native unchecked, and the boolean is native's report of whether the
        // picture was saved.
        return SceneNative.jni_OutputScenePicture(this.getHandle(),filePath,width,height);
    }

    /**
     * 地形最大最小高程。
     */
    public class TerrainInfo
    {
    	/**
    	 * 构造TerrainInfo的新实例
    	 * @param minAlt
    	 * @param maxAlt
    	 */
		public TerrainInfo(double minAlt,double maxAlt)
    	{
    		// TerrainInfo is a non-static inner class, so each instance holds a reference to the
    		// Scene that created it. The two values are stored as given, with no check that the
    		// minimum is below the maximum.
    		minAltitude=minAlt;
    		maxAltitude=maxAlt;
    	}

    	private double minAltitude;

    	/**
    	 * 地形最小高程值
    	 * @return
    	 */
		public double getMinAltitude()
    	{
    		return minAltitude;
    	}

		private double maxAltitude;

    	/**
    	 * 地形最大高程值
    	 * @return
    	 */
		public double getMaxAltitude()
    	{
    		return maxAltitude;
    	}
    }
}
