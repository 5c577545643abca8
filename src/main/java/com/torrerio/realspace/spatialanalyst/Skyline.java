/*
 * Wraps a native skyline analysis object behind a handle and ties it to the one Scene given at
 * construction. The constructor checks the class-wide license, creates the native object and
 * stores its handle. Every method other than the constructor and dispose throws
 * IllegalStateException once that handle is 0, which dispose sets. Setters push values to the
 * native object, and some also cache them in fields so their getters answer without a native call.
 * Geometry getters wrap returned native handles into Java geometries and return null when the
 * native side returns 0.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Limit bodies live on the native side and are addressed by index. The Java object keeps only the
 * handle, the scene and a few cached display settings.
 */
public class Skyline extends InternalHandleDisposable {
	/**
	 * Shared by all instances and set once by the static initializer. It is also the lock around
	 * verify, so checks from several threads run one at a time.
	 */
	private static License m_license;

	static {
		// Runs once at class load. The realspace spatial-analyst product list is resolved, and the
		// resulting license is kept for every later constructor check.
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D
				.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}

	/**
	 * Called first in the constructor. A verify code of 0 passes; any other code is turned into
	 * its message and thrown as IllegalStateException, so no native object is created without
	 * passing the check.
	 */
	private static void verifyLicense() {
		int code = -1;

		synchronized (m_license) {
			code = m_license.verify();
		}

		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Scene the analysis runs against. build, clear and getObjsVisible hand its native handle to
	 * native code, and only getObjsVisible checks it for null.
	 */
	private Scene m_scene;
	/**
	 * Cached copy of the last position passed to setViewerPosition. It is never read back from
	 * native code, so before any set the getter reports (0,0,0).
	 */
	private Point3D m_viewerPosition = new Point3D(0, 0, 0);
	/**
	 * Set only by setColor, so getColor returns null on a fresh object.
	 */
	private Color m_color;
	/**
	 * Set only by setQuality, so getQuality returns null until the first call.
	 */
	private AnalysisQuality m_quality;
	/**
	 * This LINE default exists on the Java side only; the constructor sends no display style to
	 * the native object.
	 */
	private SkylineDisplayMode m_displayStyle = SkylineDisplayMode.LINE;

	public Skyline(Scene scene) {
		verifyLicense();
		m_scene = scene;
		// From here on getHandle() is nonzero until dispose resets it.
		long handle = SkylineNative.jni_New("");
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// Skipping the native delete when the handle is already 0 makes a second dispose harmless.
		// Resetting to 0 afterwards is what makes every guarded method throw from then on.
		if (getHandle() != 0) {
			SkylineNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	public Point3D getViewerPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewerPosition()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the stored reference itself, not a copy, as given to the last successful
		// setViewerPosition.
		return m_viewerPosition;
	}

	public void setViewerPosition(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native call runs before the cache is updated, so if it throws the getter keeps the
		// old position. A null value fails with NullPointerException before anything changes.
		SkylineNative.jni_SetViewerPosition(getHandle(), value.getX(), value.getY(), value.getZ());
		m_viewerPosition = value;
	}

	/**
	 * 获取视点的方位角
	 * @return
	 */
	public double getDirection() {
		// Direction is not cached; each call reads the current value from the native object, and
		// getPitch does the same for pitch.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDirection()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SkylineNative.jni_GetDirection(getHandle());
	}

	/**
	 * 设置视点方位角
	 */
	public void setDirection(double dir) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDirection()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_SetDirection(getHandle(), dir);
	}

	/**
	 * 视点的倾斜角
	 * 
	 * @return
	 */
	public double getPitch() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHiddenColor()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SkylineNative.jni_GetPitch(getHandle());
	}

	/**
	 * 设置视点倾斜角
	 * 
	 * @param pitch
	 */
	public void setPitch(double pitch) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_SetPitch(getHandle(), pitch);
	}

	/**
	 * 获取天际线的颜色
	 */
	public Color getColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return m_color;
	}

	public void setColor(Color value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVisibleAreaColor()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// getRGB packs alpha, red, green and blue into one int; opaque red, for example, becomes
		// 0xFFFF0000. A null colour throws before the native call, leaving the cache unchanged.
		SkylineNative.jni_SetColor(getHandle(), value.getRGB());
		m_color = value;

	}

	/**
	 * 获取天际线计算精度
	 * 
	 * @return
	 */
	public AnalysisQuality getQuality() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAnalysisQuality()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return m_quality;
	}

	public void setQuality(AnalysisQuality value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAnalysisQuality()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// InternalEnum translates the Java constant to its native code. The Java value is cached
		// only after the native call returns; setDisplayStyle follows the same order.
		int nValue = InternalEnum.getUGCValue(value);
		SkylineNative.jni_SetAnalysisQuality(getHandle(), nValue);
		m_quality = value;
	}

	public SkylineDisplayMode getDisplayStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDisplayStyle()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return m_displayStyle;
	}

	public void setDisplayStyle(SkylineDisplayMode value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDisplayStyle()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int nValue  = InternalEnum.getUGCValue(value);
		SkylineNative.jni_SetDisplayStyle(getHandle(), nValue);
		m_displayStyle = value;
	}

	/**
	 * 执行天际线分析，及计算
	 * 
	 * @return
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The boolean comes straight from the native build, which receives both this analysis
		// handle and the scene's native handle, looked up at call time.
		return SkylineNative.jni_Build(getHandle(), InternalHandle.getHandle(m_scene));
	}

	/**
	 * 清除天际线
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Like build, clear passes the scene's native handle alongside the analysis handle.
		SkylineNative.jni_Clear(getHandle(), InternalHandle.getHandle(m_scene));
	}

	/**
	 * 获取天际线
	 * 
	 * @return
	 */
	public GeoLine3D getSkyline() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSkyline()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		Geometry geometry = null;
		// A 0 handle means the native side returned no line, and the method then returns null.
		long geometryHandle = SkylineNative.jni_GetSkyline(getHandle());
		if (geometryHandle != 0) {
			geometry = InternalGeometry.createInstance(geometryHandle);
			// Marking the wrapper disposable leaves release of the native geometry to the returned
			// Java object. The cast below expects the native handle to be a 3D line.
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return (GeoLine3D) geometry;
	}

	/**
	 * 将视点定位到分析中指定起始点位置
	 * 
	 */
	public void locateToViewerPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("locateToViewerPosition()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_LocateToViewerPosition(getHandle());
	}

	/**
	 * Returns the int from the native add call unchanged. A region whose handle is already 0
	 * raises IllegalArgumentException before anything is cloned.
	 */
	public int AddLimitBody(GeoRegion3D region3d) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddLimitBody()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		long geometryHandle = InternalHandle.getHandle(region3d);
		if (geometryHandle == 0) {
			String message = InternalResource.loadString("region3d", "Global_ArgumentObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// A clone is passed instead of the caller's region, so later changes to the caller's
		// region, or its disposal, do not reach the stored body. The clone is marked not
		// disposable, so its native geometry is not released through this wrapper.
		GeoRegion3D cloneObject = (GeoRegion3D) region3d.clone();
		InternalHandleDisposable.setIsDisposable(cloneObject, false);
		long cloneHandle = InternalHandle.getHandle(cloneObject);
		int result = SkylineNative.jni_AddLimitBody(getHandle(), cloneHandle);
		// Both Java objects stay reachable until after the native call, so neither can be
		// collected while the call still uses their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(region3d);
		InternalHandleDisposable.makeSureNativeObjectLive(cloneObject);
		return result;

	}

	public int getLimitBodyCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLimitBodyCount()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SkylineNative.jni_GetLimitBodyCount(getHandle());
	}

	public void setLimitBody(int index, GeoRegion3D region3d) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLimitBody()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to count-1, with the count read from native code on each call.
		// With 3 bodies, indexes 0 to 2 pass, while 3 or -1 throw IllegalStateException before the
		// region is touched.
		int cnt = getLimitBodyCount();
		if (index < cnt && index >= 0) {
			long geometryHandle = InternalHandle.getHandle(region3d);
			if (geometryHandle == 0) {
				String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			// Same clone-and-keep-alive sequence as AddLimitBody, but it replaces the body at
			// index instead of appending.
			GeoRegion3D cloneObject = (GeoRegion3D) region3d.clone();
			InternalHandleDisposable.setIsDisposable(cloneObject, false);
			long cloneHandle = InternalHandle.getHandle(cloneObject);
			SkylineNative.jni_SetLimitBody(getHandle(), index, cloneHandle);
			InternalHandleDisposable.makeSureNativeObjectLive(region3d);
			InternalHandleDisposable.makeSureNativeObjectLive(cloneObject);
		} else {
			String message = InternalResource.loadString("setLimitBody()", "ArgumentOutOfRange", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
	}

	public GeoRegion3D getLimitRegion(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLimitRegion()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Same index range as setLimitBody. An in-range index whose native region handle is 0
		// returns null rather than throwing.
		int cnt = getLimitBodyCount();
		if (index < cnt && index >= 0) {
			GeoRegion3D geometry = null;
			long geometryHandle = SkylineNative.jni_GetLimitRegion(getHandle(), index);
			if (geometryHandle != 0) {
				geometry = (GeoRegion3D) InternalGeometry.createInstance(geometryHandle);
				InternalHandleDisposable.setIsDisposable(geometry, true);
			}
			return geometry;
		} else {
			String message = InternalResource.loadString("getLimitRegion()", "ArgumentOutOfRange", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

	}

	public boolean removeLimitBody(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeLimitBody()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The boolean comes from the native remove. An out-of-range index throws instead of
		// returning false.
		int cnt = getLimitBodyCount();
		if (index < cnt && index >= 0) {
			return SkylineNative.jni_RemoveLimitBody(getHandle(), index);
		} else {
			String message = InternalResource.loadString("removeLimitBody()", "ArgumentOutOfRange", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
	}

	public void removeAllLimitBodies() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeAllLimitBodies()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_RemoveAllLimitBodies(getHandle());
	}

	public GeoModel getLimitModel(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLimitModel()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Same range rule and null-on-0 result as getLimitRegion, but the body is wrapped as a
		// GeoModel that owns its native object.
		int cnt = getLimitBodyCount();
		if (index < cnt && index >= 0) {
			long geometryHandle = SkylineNative.jni_GetLimitModel(getHandle(), index);
			GeoModel geoModel = null;
			if (geometryHandle != 0) {
				geoModel = InternalGeoModel.createInstance(geometryHandle);
				InternalHandleDisposable.setIsDisposable(geoModel, true);

			}
			return geoModel;
		} else {

			String message = InternalResource.loadString("getLimitModel()", "ArgumentOutOfRange", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

	}

	public void setViewerVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewerVisible()", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Only sent to native code; the Java object keeps no copy of this flag.
		SkylineNative.jni_SetViewerVisible(getHandle(), value);
	}

	/**
	 *  返回天际线中视点是否在视域体内
	 * 
	 * @return
	 */
	public int getInViewport() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// A plain int passes through in both directions, here and in setInViewport, with no range
		// check on the Java side.
		return SkylineNative.jni_GetInViewport(getHandle());
	}

	public void setInViewport(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_SetInViewport(getHandle(), value);
	}

	/**
	 * 获取天际线视域体是否拉伸至360度显示
	 */
	public boolean getLookAround() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return SkylineNative.jni_GetLookAround(getHandle());
	}

	public void setLookAround(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_SetLookAround(getHandle(), value);
	}

	public double getRadius() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The radius is not cached; both getRadius and setRadius reach the native object on every
		// call.
		return SkylineNative.jni_GetRaduis(getHandle());
	}

	public void setRadius(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		SkylineNative.jni_SetRaduis(getHandle(), value);
	}

	/**
	 * 获取投影至参考面的二维天际线
	 * 
	 * @return
	 */
	public GeoLine getSkyline2D() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Returns null when the native side returns 0; otherwise the handle is wrapped and cast to
		// GeoLine.
		GeoLine result = null;
		long ugcHandle = SkylineNative.jni_GetSkyline2D(getHandle());
		if (ugcHandle != 0) {
			result = (GeoLine) InternalGeometry.createInstance(ugcHandle);
		}
		return result;

	}

	public GeoModel3D getSkylineSector() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Each sector and sector-body method follows one pattern: call the native getter, wrap a
		// nonzero handle as a GeoModel3D, and return null otherwise.
		GeoModel3D result = null;
		long ugcHandle = SkylineNative.jni_GetSkylineSector(getHandle());

		if (ugcHandle != 0) {
			result = (GeoModel3D) InternalGeometry.createInstance(ugcHandle);
		}
		return result;
	}


	public GeoModel3D getSkylineSector(double dSectorRadius) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3D result = null;
		// dSectorRadius goes to native code unchanged, with no Java-side check.
		long ugcHandle = SkylineNative.jni_GetSkylineSector(getHandle(), dSectorRadius);

		if (ugcHandle != 0) {
			result = (GeoModel3D) InternalGeometry.createInstance(ugcHandle);
		}
		return result;
	}

	public GeoModel3D getSkylineSectorBody(double dHeight) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3D result = null;
		// dHeight, and in the next overload dBodyRadius, go to native code unchanged, with no
		// Java-side check.
		long ugcHandle = SkylineNative.jni_GetSkylineSectorBody(getHandle(), dHeight);

		if (ugcHandle != 0) {
			result = (GeoModel3D) InternalGeometry.createInstance(ugcHandle);
		}
		return result;
	}


	public GeoModel3D getSkylineSectorBody(double dHeight, double dBodyRadius) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3D result = null;
		long ugcHandle = SkylineNative.jni_GetSkylineSectorBody(getHandle(), dHeight, dBodyRadius);

		if (ugcHandle != 0) {
			result = (GeoModel3D) InternalGeometry.createInstance(ugcHandle);
		}
		return result;

	}
	/**
	 * 用于获取在给定视点和视线方向(方位角+倾斜角)下可见的三维对象的id<br>
	 * 结果以对应图层名为key的 hashMap返回<br>
	 * @param value
	 */
	public void getObjsVisible(HashMap<String, int[]> value) {
		// The scene is checked before the handle here. A null scene throws IllegalStateException
		// with the argument-null message.
		if(m_scene==null){
			String message = InternalResource.loadString("Skyline", "Global_ArgumentNull", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		long sceneHandle = InternalHandle.getHandle(m_scene);
		// A disposed scene or a disposed analysis stops the call before the tracking layer is
		// touched.
		if (sceneHandle == 0  ||getHandle() == 0) {
			String message = InternalResource.loadString("Skyline", "Handle_ObjectHasBeenDisposed", //$NON-NLS-1$//$NON-NLS-2$
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		
		// hide the tracking layer while collecting visible objects, then restore it
		boolean bTrackingLayerVisible=false;
		if(m_scene.getTrackingLayer()!=null){
			bTrackingLayerVisible=m_scene.getTrackingLayer().isVisible();
			m_scene.getTrackingLayer().setVisible(false);
		}
		
		// Two-phase query. The first native call writes the entry count into length[0] and returns
		// a handle to the collected result, which the second call uses to fill arrays sized to
		// that count.
		int []length=new int[1];
		long ObjsVisibleHandle=SkylineNative.jni_GetObjsVisibleLength(getHandle(),sceneHandle,length);
		String [] layernames=new String[length[0]];
		Object [] ids=new Object[length[0]];
		SkylineNative.jni_GetObjsVisible(sceneHandle, ObjsVisibleHandle, layernames, ids);
		// Visibility is restored as soon as the native query finishes, before the map is filled.
		if(m_scene.getTrackingLayer()!=null){
			m_scene.getTrackingLayer().setVisible(bTrackingLayerVisible);
		}
		// Entries with a null or empty layer name are skipped. The map is not cleared first, so
		// existing keys stay, and a repeated name overwrites the earlier ids. For example, names
		// [A, "", B] add two keys, A and B.
		for (int i = 0; i < layernames.length; i++) {
			if(layernames[i]!=null&&(!layernames[i].equals(""))){
				// Each ids slot must hold an int[]; any other object makes this cast throw
				// ClassCastException.
				value.put(layernames[i], (int[])ids[i]) ;
			}
		}

	}

}
