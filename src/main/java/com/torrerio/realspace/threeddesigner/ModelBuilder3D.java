/*
 * Exposes native 3D modelling operations as static methods. Each public method first checks its
 * arguments. It then turns Java geometry, model and parameter objects into native handles with
 * InternalHandle.getHandle and calls one ModelBuilder3DNative function. A non-zero handle that
 * comes back is wrapped in a Java object through InternalGeometry, InternalModel or
 * InternalDatasetVector, and a zero handle gives null. Methods that write into a caller-supplied
 * result Model return the native boolean or int status instead. Progress is reported through a
 * class-wide listener Vector: steppedCallBack builds a SteppedEvent, fireStepped delivers it to a
 * snapshot of the listeners, and the event's cancel flag is written back through a handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.License;
import com.torrerio.data.Model;
import com.torrerio.data.Plane;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.SkeletonID;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Declared abstract and holding only static members, so callers use it through the class name and
 * it is never instantiated directly.
 */
public abstract class ModelBuilder3D {

	/**
	 * Set once by the static initializer from the license verification over the product list; no
	 * method shown here reassigns it.
	 */
	private static License license;

	static {
		// Runs once, when the class is first initialized and before any static method of the class
		// executes, so every native call below comes after Environment.LoadWrapJ and the license
		// verification.
		Environment.LoadWrapJ();
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner
				.managerProducts(InternalToolkitThreeDDesigner
						.getThreeDDesignerProducts()));
	}

	/**
	 * Raw Vector of SteppedListener objects that stays null until the first addSteppedListener
	 * call. Add and remove synchronize on the class, while fireStepped reads the field without
	 * that lock and relies on Vector's own synchronization when it clones the list.
	 */
	private static transient Vector steppedListeners;

	/**
	 * 注册进度事件。
	 * 
	 * @param listener
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		// The Vector is created lazily, so a class that never registers a listener keeps the field
		// null, and fireStepped then delivers nothing.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		// Registering the same listener twice has no effect, so each listener receives an event at
		// most once per fireStepped call.
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 取消注册进度事件。
	 * 
	 * @param listener
	 */
	public static synchronized void removeSteppedListener(
			SteppedListener listener) {
		// Removing a listener that was never added, or removing one before any list exists, is a
		// silent no-op.
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * 使用立面、顶面、底面创建几何体。
	 * 
	 * @param listGeoBody
	 * @param listFace
	 * @param bIsLonLat
	 * @param geoModelDes
	 * @return
	 */
	public static boolean buildGeoBody(ArrayList<Geometry3D> listGeoBody,
			ArrayList<Point3Ds> listFace, boolean bIsLonLat, Geometry geoModelDes) {
		boolean bRet = false;
		// A null input or output list returns false at once, and neither list is touched.
		if(null == listGeoBody || null == listFace){
			
			return bRet;
		}
		
		// A handle of 0 is passed to the native call when no destination geometry is supplied.
		long geoMode = 0;
		if(geoModelDes!=null){
			geoMode = InternalHandle.getHandle(geoModelDes);
		}
		
		
		// The output list is cleared before the native call, so the caller's earlier contents are
		// lost even when the call returns null and the method reports false.
		listGeoBody.clear();
		
		long[] results = new long[listGeoBody.size()];
		Object[] listPtFaceResult = new Object[listFace.size()];
		
		// Each face becomes a long[] of handles to freshly made GeoPoint3D objects, stored as one
		// element of an Object[]. For example, faces of 4 and 3 points give an Object[2] holding a
		// long[4] and a long[3], in face order.
		for (int i = 0; i < listFace.size(); i++) {
			Point3Ds pnts = listFace.get(i);	
			long[] ptFaceResult = new long[pnts.getCount()];
			for (int j = 0; j < pnts.getCount(); j++) {
				ptFaceResult[j] = InternalHandle.getHandle(new GeoPoint3D(pnts.getItem(j)));
			}
			listPtFaceResult[i] = ptFaceResult;
		}
		
		// The native call returns an array of body handles, or null on failure; the returned array
		// replaces the placeholder array allocated above.
		results = ModelBuilder3DNative.jni_BuildGeoBody(listPtFaceResult, geoMode, bIsLonLat);
		
		// Any non-null result counts as success, even an empty array. Each handle is wrapped and
		// cast to Geometry3D and appended in the order the native side returned it.
		if(results!=null){
			bRet = true;
			for(int i=0;i<results.length;i++){
				Geometry3D body = (Geometry3D)InternalGeometry.createInstance(results[i]);
				listGeoBody.add(body);
			}
		}
		
		return bRet;
	}

	/**
	 * 使用指定的点，根据指定的最大高程和最小高程创建GeoModel3D对象。
	 * 
	 * @param ptList
	 * @param maxHighList
	 * @param minHighList
	 * @return
	 */
	public static GeoModel3D buildGeoBody(Point3Ds ptList,
			double[] maxHighList, double[] minHighList) {

		// The check needs at least three points and one maximum and one minimum height per point.
		// Any failure gives the same ArgumentNull message naming all three arguments, even when
		// none of them is actually null.
		if (ptList == null || ptList.getCount() < 3 || null == maxHighList
				|| null == minHighList
				|| ptList.getCount() != maxHighList.length
				|| maxHighList.length != minHighList.length) {
			String message = InternalResource.loadString(
					"ptList or maxHighList or minHighList",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The points are split into parallel coordinate arrays, so index i of x, y, z, maxHighList
		// and minHighList all refer to the same point. For example, four points give four-element
		// arrays that line up with the four height pairs.
		double x[] = new double[ptList.getCount()];
		double y[] = new double[ptList.getCount()];
		double z[] = new double[ptList.getCount()];

		for (int i = 0; i < ptList.getCount(); i++) {
			x[i] = ptList.getItem(i).getX();
			y[i] = ptList.getItem(i).getY();
			z[i] = ptList.getItem(i).getZ();

		}
		GeoModel3D geoModel3D = null;
		// A zero handle from the native builder leaves the result null instead of throwing.
		long modelHandle = ModelBuilder3DNative.jni_BuildGeoBody(x, y, z,
				maxHighList, minHighList);
		if (0 != modelHandle) {
			geoModel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geoModel3D;
	}

	/**
	 * 基于顶点生成TIN模型
	 * 
	 * @param ptList
	 *            点要素，z表示高程值
	 * @param isLatLongEnabled
	 *            是否支持经纬度格式数据。
	 * @param geoModelDes
	 *            目标GeoModel3D
	 * @return
	 */
	public static GeoModel3D buildTIN(Point3Ds ptList, boolean isLatLongEnabled,
			Geometry geoModelDes) {

		// A non-null list with fewer than three points is also rejected with the ArgumentNull
		// message.
		if (null == ptList || ptList.getCount() < 3) {
			String message = InternalResource.loadString("ptList",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The destination model is optional; without it the native call gets handle 0.
		long geoMode = 0;
		if(geoModelDes!=null){
			geoMode = InternalHandle.getHandle(geoModelDes);
		}
		// The z array carries each point's elevation into the triangulation, and indices line up
		// with x and y.
		double x[] = new double[ptList.getCount()];
		double y[] = new double[ptList.getCount()];
		double z[] = new double[ptList.getCount()];

		for (int i = 0; i < ptList.getCount(); i++) {
			x[i] = ptList.getItem(i).getX();
			y[i] = ptList.getItem(i).getY();
			z[i] = ptList.getItem(i).getZ();

		}
		GeoModel3D geoModel3D = null;
		// The isLatLongEnabled flag is passed unchanged, and a zero handle yields null.
		long modelHandle = ModelBuilder3DNative.Jni_BuildTIN(x, y, z,
				isLatLongEnabled, geoMode);
		if (0 != modelHandle) {
			geoModel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geoModel3D;
	}

	/**
	 * 使用材质的相同性，将模型中的多个骨架合并，合并后材质顺序排列。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @return
	 */
	@Deprecated
	public static boolean combineSkeletonByMaterial(Model modelSrc,
			Model modelResult) {
		// The source model is validated first and the result model second, each for null and then
		// for a zero (disposed) handle, so the first failing argument is the one named in the
		// exception.
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The native boolean is returned directly; the combined skeletons go into modelResult and
		// no new Java object is created here.
		return ModelBuilder3DNative.jni_CombineSkeletonByMaterial(modelSrcHandle,
				modelResultHandle);
	}

	/**
	 * 使用离散的点创建一个凸多边形
	 * 
	 * @param geoPnts
	 *            点集合对象 X、Y、Z坐标值
	 * @param bIsLonLat
	 *            该GeoModel3D对象是否是经纬度格式对象
	 * @return
	 */
	public static GeoModel3D convexHull(ArrayList<GeoPoint3D> geoPnts,
			boolean bIsLonLat) {
		// Only the list itself is checked for null; each element's handle is taken as it stands.
		if (null == geoPnts) {
			String message = InternalResource.loadString("geoPnts",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// One handle per GeoPoint3D, in list order. An empty list gives an empty array that is
		// still passed to the native call.
		long[] lPnts = new long[geoPnts.size()];
		for (int i = 0; i < geoPnts.size(); i++) {
			lPnts[i] = InternalHandle.getHandle(geoPnts.get(i));
		}
		GeoModel3D geoModel3D = null;
		// This overload passes point handles to Jni_ConvexHull, while the Point3Ds overload passes
		// raw coordinate arrays to jni_ConvexHull.
		long modelHandle = ModelBuilder3DNative.Jni_ConvexHull(lPnts, bIsLonLat);
		if (0 != modelHandle) {
			geoModel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geoModel3D;
	}

	/**
	 * 通过三维点生成凸包模型
	 * 
	 * @param pnts
	 *            获取生成凸包的三维点
	 * @param bIsLonLat
	 *            该GeoModel3D对象是否是经纬度格式对象
	 * @return
	 */
	public static GeoModel3D convexHull(Point3Ds pnts, boolean bIsLonLat) {
		if (null == pnts) {
			String message = InternalResource.loadString("pnts",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The count is read once and used to size and fill the three coordinate arrays, so index i
		// in each array is the same point.
		int itemCount = pnts.getCount();
		double x[] = new double[itemCount];
		double y[] = new double[itemCount];
		double z[] = new double[itemCount];
		for (int i = 0; i < itemCount; i++) {
			Point3D geoPnt3D = pnts.getItem(i);
			x[i] = geoPnt3D.getX();
			y[i] = geoPnt3D.getY();
			z[i] = geoPnt3D.getZ();
		}
		GeoModel3D geoModel3D = null;
		// A zero handle from the native hull yields null.
		long modelHandle = ModelBuilder3DNative.jni_ConvexHull(x, y, z, bIsLonLat);
		if (0 != modelHandle) {
			geoModel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geoModel3D;
	}

	/**
	 * 根据模型添加剔除面。
	 * 
	 * @param modelSrc
	 * @return
	 */
	public static Model convexHull(Model modelSrc) {
		// The model must be non-null and still hold a native handle; otherwise an
		// IllegalArgumentException with the matching message key is thrown.
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {

			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		Model model = null;
		// The result is a Model, so it is wrapped through InternalModel rather than
		// InternalGeometry; a zero handle yields null.
		long modelHandle = ModelBuilder3DNative.jni_ConvexHull(modelSrcHandle);

		if (0 != modelHandle) {
			model = InternalModel.createInstance(modelHandle);

		}
		return model;
	}

	/**
	 * 根据模型骨架的包围盒添加剔除面。
	 * 
	 * @param modelSrc
	 * @param id
	 * @return
	 */
	public static Model convexHull(Model modelSrc, SkeletonID id) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {

			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		Model model = null;
		// The SkeletonID is passed as its LOD index and skeleton index, the same pair that the
		// per-skeleton simplify overloads build from each ID.
		long modelHandle = ModelBuilder3DNative.jni_ConvexHull(modelSrcHandle,
				id.getLODIndex(), id.getSkeletonIndex());

		if (0 != modelHandle) {
			model = InternalModel.createInstance(modelHandle);
		}
		return model;
	}

	/**
	 * 根据模型每个骨架的包围盒添加剔除面。
	 * 
	 * @param modelSrc
	 * @return
	 */
	public static Model convexHullPerSkeleton(Model modelSrc) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {

			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		Model model = null;
		// Works on every skeleton of the model in one native call and wraps the resulting Model
		// handle, or returns null for zero.
		long modelHandle = ModelBuilder3DNative
				.jni_ConvexHullPerSkeleton(modelSrcHandle);

		if (0 != modelHandle) {
			model = InternalModel.createInstance(modelHandle);
		}
		return model;

	}

	/**
	 * 创建模型的缓冲。
	 * 
	 * @param geomodel
	 * @param bufferOffset
	 * @return
	 */
	public static ArrayList<GeoModel3D> envelop(GeoModel3D geomodel,
			double bufferOffset) {
		if (null == geomodel) {
			String message = InternalResource.loadString("geomodel",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long geomodelHandle = InternalHandle.getHandle(geomodel);
		if (0 == geomodelHandle) {
			String message = InternalResource.loadString("geomodel",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		ArrayList<GeoModel3D> aryGeoMode = null;
		// The native buffer returns an array of model handles. A null array makes the method
		// return null, not an empty list.
		long[] envelopResultHandle = ModelBuilder3DNative.jin_Envelop(geomodelHandle, bufferOffset);
		
		if(null!=envelopResultHandle){
			aryGeoMode = new ArrayList<GeoModel3D>();
			// Each handle is wrapped and cast to GeoModel3D in native order; unlike extractBorder,
			// zero entries are not filtered out here.
			for(int i=0;i<envelopResultHandle.length;i++){
				GeoModel3D geoTemp = (GeoModel3D)InternalGeometry.createInstance(envelopResultHandle[i]);
				aryGeoMode.add(geoTemp);
			} 
		}
		return aryGeoMode;
	}

	/**
	 * 根据区域生成缓冲体。
	 * 
	 * @param geoRegion3d
	 * @param bufferOffset
	 * @return
	 */
	public static ArrayList<GeoModel3D> envelop(GeoRegion3D geoRegion3d,
			double bufferOffset) {

		// The message key used here is "geometry", not the parameter name.
		if (null == geoRegion3d) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long geoHandle = InternalHandle.getHandle(geoRegion3d);
		if (0 == geoHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		/**
		 * 1、GeoRegion3D转为GeoModel3D；
		 * 2、调取GeoModel3D的Envelop
		 */
		GeoModel3D geoModel3D = geoRegion3d.convertToGeoModel3D(true);
		// The region itself is only used for the conversion. The native buffer runs on the
		// converted model's handle, and its results are wrapped exactly as in the GeoModel3D
		// overload.
		long tempGeoHandle = InternalHandle.getHandle(geoModel3D);
		
		ArrayList<GeoModel3D> aryGeoMode = null;
		long[] envelopResultHandle = ModelBuilder3DNative.jin_Envelop(tempGeoHandle, bufferOffset);
		
		if(null!=envelopResultHandle){
			aryGeoMode = new ArrayList<GeoModel3D>();
			for(int i=0;i<envelopResultHandle.length;i++){
				GeoModel3D geoTemp = (GeoModel3D)InternalGeometry.createInstance(envelopResultHandle[i]);
				aryGeoMode.add(geoTemp);
			} 
		}
		return aryGeoMode;
	}

	/**
	 * 提取模型的边界。
	 * 
	 * @param geoModel3D
	 * @param eBorderType
	 * @return
	 */
	public static ArrayList<GeoRegion3D> extractBorder(GeoModel3D geoModel3D,
			BorderType eBorderType) {

		if (null == geoModel3D) {
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long geoModHandle = InternalHandle.getHandle(geoModel3D);
		
		if (0 == geoModHandle) {
			String message = InternalResource.loadString("geoModel", "Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The border type enum goes to the native call as its int value(), and the call returns an
		// array of region handles or null.
		long[]  geoResultHandle= ModelBuilder3DNative.jin_ExtractBorder(geoModHandle,eBorderType.value());
		
		ArrayList<GeoRegion3D> geoRegion3ds = null;
		if(null!=geoResultHandle){
			geoRegion3ds = new ArrayList<GeoRegion3D>();
			for(int i=0;i<geoResultHandle.length;i++){
				
				// Zero handles are skipped, so the returned list can be shorter than the native
				// array, and list positions need not match native positions.
				if(geoResultHandle[i]!=0){
					GeoRegion3D geoRegion3DTemp = (GeoRegion3D)InternalGeometry.createInstance(geoResultHandle[i]);
					geoRegion3ds.add(geoRegion3DTemp);
				}
				
			}
		}
		return geoRegion3ds;
	}

	/**
	 * 创建线性拉伸模型。
	 * 
	 * @param geometry
	 * @param bTopClosed
	 * @param dHeight
	 * @param dTopScale
	 * @param dTwist
	 * @param dSkew
	 * @return
	 */
	@Deprecated
	public static GeoModel3D linearExtrude(Geometry geometry, boolean bTopClosed,
			double dHeight, double dTopScale, double dTwist, double dSkew) {
		// Checks run in a fixed order: null geometry, then disposed geometry, then the native
		// capability test, so each failure gets its own message key.
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_IsSupported is asked with code 2, the same code every linearExtrude overload uses;
		// an unsupported geometry type raises GlobalUnsupportedType.
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 2)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Height, top scale, twist and skew go to the native call as given, with no range checks
		// on the Java side.
		long modelHandle = ModelBuilder3DNative.jni_LinearExtrude(geometryHandle,
				bTopClosed, dHeight, dTopScale, dTwist, dSkew);
		GeoModel3D geomodel3D = null;
		if (0 != modelHandle) {
			geomodel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);

		}
		return geomodel3D;
	}

	/**
	 * 创建线性拉伸模型。
	 * 
	 * @param geometry
	 * @param bTopClosed
	 * @param dHeight
	 * @param dTopScale
	 * @param dTwist
	 * @param dSkew
	 * @param textureMapParameter
	 * @return
	 */
	@Deprecated
	public static GeoModel3D linearExtrude(Geometry geometry, boolean bTopClosed,
			double dHeight, double dTopScale, double dTwist, double dSkew,
			TextureMapParameter textureMapParameter) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 2)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The texture mapping parameter is optional; when it is absent, handle 0 is passed to the
		// seven-argument native overload.
		long param = 0;
		if(textureMapParameter!=null){
			param = InternalHandle.getHandle(textureMapParameter);
		}
		long modelHandle = ModelBuilder3DNative.jni_LinearExtrude(geometryHandle,
				bTopClosed, dHeight, dTopScale, dTwist, dSkew, param);
		GeoModel3D geomodel3D = null;
		if (0 != modelHandle) {
			geomodel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geomodel3D;
	}

	/**
	 * 创建线性拉伸模型。
	 * 
	 * @param geometry
	 * @param bTopClosed
	 * @param linearExtrudeParam
	 * @param textureMapParameter
	 * @return
	 */
	public static GeoModel3D linearExtrude(Geometry geometry,
			boolean bTopClosed, LinearExtrudeParameter linearExtrudeParam,
			TextureMapParameter textureMapParameter) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Here the extrusion parameter object is required, while the texture parameter stays
		// optional.
		if (null == linearExtrudeParam) {
			String message = InternalResource.loadString("extParam",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		long linearExtrudeParamHandle = InternalHandle
				.getHandle(linearExtrudeParam);
		if (0 == linearExtrudeParamHandle) {
			String message = InternalResource.loadString("extParam",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		// The capability test comes after the parameter checks, so a null or disposed extrusion
		// parameter is reported even when the geometry type would also be unsupported.
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 2)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		
		long textureMapParameterHandle = 0;
		if(textureMapParameter!=null){
			textureMapParameterHandle = InternalHandle.getHandle(textureMapParameter);
		}
		
		// Only handles cross to the native side; the extrusion settings are read from the
		// parameter object there, not copied field by field in Java.
		long  modelHandle = ModelBuilder3DNative.jni_LinearExtrude(
				geometryHandle, bTopClosed, linearExtrudeParamHandle,
				textureMapParameterHandle);

		GeoModel3D geomodel3D = null;

		if (0 != modelHandle) {
			geomodel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}

		return geomodel3D;
	}

	/**
	 * 创建放样模型。
	 * 
	 * @param geometry
	 * @param geoLine3D
	 * @param bClosed
	 * @param nSegmentCount
	 * @param eChamfer
	 * @return
	 */
	public static GeoModel3D loft(Geometry geometry, GeoLine3D geoLine3D,
			boolean bClosed, int nSegmentCount, ChamferStyle eChamfer) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// An empty path line is rejected with the same ArgumentNull message as a null one, and
		// this test runs before the line's handle is read.
		if (null == geoLine3D || geoLine3D.isEmpty()) {

			String message = InternalResource.loadString("line",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geoLine3DHandle = InternalHandle.getHandle(geoLine3D);
		if (0 == geoLine3DHandle) {

			String message = InternalResource.loadString("line",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Loft uses capability code 3 in both overloads, and the test runs only after the geometry
		// and the path line pass their checks.
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 3)) {

			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// The chamfer style goes across as its int value(), together with the closed flag and the
		// segment count.
		long modelHandle = ModelBuilder3DNative.jni_Loft(geometryHandle,
				geoLine3DHandle, bClosed, nSegmentCount, eChamfer.value());
		GeoModel3D geomodel3D = null;

		if (0 != modelHandle) {

			geomodel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);
		}
		return geomodel3D;
	}

	/**
	 * 创建放样模型。
	 * 
	 * @param geometry
	 * @param geoLine3D
	 * @param bClosed
	 * @param nSegmentCount
	 * @param eChamfer
	 * @param textureMapParameter
	 * @return
	 */
	public static GeoModel3D loft(Geometry geometry, GeoLine3D geoLine3D,
			boolean bClosed, int nSegmentCount, ChamferStyle eChamfer,
			TextureMapParameter textureMapParameter) {

		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (null == geoLine3D || geoLine3D.isEmpty()) {

			String message = InternalResource.loadString("line",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geoLine3DHandle = InternalHandle.getHandle(geoLine3D);
		if (0 == geoLine3DHandle) {

			String message = InternalResource.loadString("line",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 3)) {

			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// As in linearExtrude, the texture parameter is optional and becomes handle 0 when it is
		// null.
		long textureMapParameterHandle = 0;
		if(textureMapParameter!=null){
			textureMapParameterHandle = InternalHandle.getHandle(textureMapParameter);
		}
		
		long modelHandle = ModelBuilder3DNative.jni_Loft(geometryHandle,
				geoLine3DHandle, bClosed, nSegmentCount, eChamfer.value(), textureMapParameterHandle);
		GeoModel3D geomodel3D = null;

		if (0 != modelHandle) {

			geomodel3D = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);

		}
		return geomodel3D;
	}

	/**
	 * 获取模型的平面投影。
	 * 
	 * @param model
	 * @return
	 */
	public static GeoRegion planeProjection(GeoModel3D model) {
		if (null == model) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelHandle = InternalHandle.getHandle(model);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Besides the capability code 4 test, this overload also rejects models in
		// longitude/latitude form. The plane overloads below skip that lon/lat check.
		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 4)
				|| model.isLonLat()) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Returns a 2D GeoRegion built from the native handle, or null when the handle is zero.
		long planeProjectionRegionHandle = ModelBuilder3DNative
				.jni_PlaneProjection(modelHandle);
		GeoRegion geoRegion = null;

		if (0 != planeProjectionRegionHandle) {

			geoRegion = (GeoRegion) InternalGeometry
					.createInstance(planeProjectionRegionHandle);

		}

		return geoRegion;
	}

	/**
	 * 根据给定的模型、平面参数，获取模型在该平面上的平面投影。
	 * 
	 * @param model
	 * @param plane
	 * @return
	 */
	public static GeoRegion3D planeProjection(GeoModel3D model, Plane plane) {

		if (null == model) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelHandle = InternalHandle.getHandle(model);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (null == plane) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long planeHandle = InternalHandle.getHandle(plane);
		if (0 == planeHandle) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// The plane must be non-null with a live handle before the capability test runs; the
		// projection comes back as a GeoRegion3D.
		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 4)) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long planeProjectionRegionHandle = ModelBuilder3DNative
				.jni_PlaneProjection(modelHandle, planeHandle);
		GeoRegion3D geoRegion = null;

		if (0 != planeProjectionRegionHandle) {
			geoRegion = (GeoRegion3D) InternalGeometry
					.createInstance(planeProjectionRegionHandle);
		}

		return geoRegion;
	}

	/**
	 * 获取模型在该平面上的平面投影。
	 * 
	 * @param model
	 * @param plane
	 * @return
	 */
	public static GeoRegion planeProjection2D(GeoModel3D model, Plane plane) {
		if (null == model) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelHandle = InternalHandle.getHandle(model);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (null == plane) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long planeHandle = InternalHandle.getHandle(plane);
		if (0 == planeHandle) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 4)) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Same checks as the three-dimensional plane overload, but a different native call that
		// yields a 2D GeoRegion.
		long planeProjectionRegionHandle = ModelBuilder3DNative
				.jni_PlaneProjection2D(modelHandle, planeHandle);
		GeoRegion geoRegion = null;

		if (0 != planeProjectionRegionHandle) {
			geoRegion = (GeoRegion) InternalGeometry
					.createInstance(planeProjectionRegionHandle);
		}

		return geoRegion;
	}

	/**
	 * 设置指定骨架的模型顶点法线方向。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param reComputeNormalMode
	 * @param angleTolerance
	 * @return
	 */
	public static boolean reComputeNormal(Model modelSrc, Model modelResult,
			NormalComputeMode reComputeNormalMode, double angleTolerance) {

		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		boolean bRet = false;
		// The normal mode goes across as its int value() with the angle tolerance. The recomputed
		// normals go into modelResult, and the native status is returned; the initial false is
		// always overwritten.
		bRet = ModelBuilder3DNative.jni_ReComputeNormal(modelSrcHandle,
				modelResultHandle, reComputeNormalMode.value(), angleTolerance);

		return bRet;

	}

	/**
	 * 剔除模型中重复的点，在UV值不变的情况下。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @return
	 */
	public static int removeDuplicateVertex2(Model modelSrc, Model modelResult) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		// The initial -1 is always overwritten; the native int is returned unchanged.
		int nRet = -1;
		nRet = ModelBuilder3DNative.jni_RemoveDuplicateVertex2(modelSrcHandle,
				modelResultHandle);

		return nRet;
	}

	/**
	 * Validates both models for null and for a zero (disposed) handle, in the same order as
	 * removeDuplicateVertex2, then returns the native int unchanged.
	 */
	public static int removeUnreferencedVertex(Model modelSrc, Model modelResult) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		int nRet = -1;
		nRet = ModelBuilder3DNative.jni_RemoveUnreferencedVertex(modelSrcHandle,
				modelResultHandle);
		return nRet;
	}

	/**
	 * 通过旋转拉伸几何对象生成模型。
	 * 
	 * @param geometry
	 * @param dAngle
	 * @return
	 */

	public static GeoModel3D rotateExtrude(Geometry geometry, double dAngle) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		// Rotation extrusion uses capability code 6 in both overloads.
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 6)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// The angle goes to the native call as given, and a zero handle yields null.
		long geoModelHandle = ModelBuilder3DNative.jni_RotateExtrude(
				geometryHandle, dAngle);
		GeoModel3D geoModel = null;
		if (0 != geoModelHandle) {

			geoModel = (GeoModel3D) InternalGeometry
					.createInstance(geoModelHandle);

		}
		return geoModel;
	}

	/**
	 * Like the angle overload, but the rotation settings come from a parameter object that must be
	 * non-null and still hold a native handle.
	 */
	public static GeoModel3D rotateExtrude(Geometry geometry,
			RotateExtrudeParameter rorateExtrudeParameter) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (null == rorateExtrudeParameter) {
			String message = InternalResource.loadString("rotParam",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long rorateExtrudeParameterHandle = InternalHandle
				.getHandle(rorateExtrudeParameter);
		if (0 == rorateExtrudeParameterHandle) {
			String message = InternalResource.loadString("rotParam",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 6)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		// This overload calls jni_RotateExtrudeParam with the parameter's handle instead of a bare
		// angle.
		long geoModelHandle = ModelBuilder3DNative.jni_RotateExtrudeParam(
				geometryHandle, rorateExtrudeParameterHandle);
		GeoModel3D geoModel = null;
		if (0 != geoModelHandle) {
			geoModel = (GeoModel3D) InternalGeometry
					.createInstance(geoModelHandle);

		}
		return geoModel;
	}

	/**
	 * 获取模型的纹理映射横截面投影。
	 * 
	 * @param geoModel
	 * @return
	 */
	public static GeoRegion sectionProjection(GeoModel3D geoModel) {
		if (null == geoModel) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelHandle = InternalHandle.getHandle(geoModel);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Section projection uses capability code 0. This overload also rejects lon/lat models,
		// while the plane overloads do not.
		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 0)
				|| geoModel.isLonLat()) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		GeoRegion sectionProjection = null;
		// jni_SectionProjection2 returns a 2D region handle; zero yields null.
		long sectionProjectionHandle = ModelBuilder3DNative
				.jni_SectionProjection2(modelHandle);
		if (0 != sectionProjectionHandle) {
			sectionProjection = (GeoRegion) InternalGeometry
					.createInstance(sectionProjectionHandle);
		}
		return sectionProjection;
	}

	/**
	 * 获取模型在指定平面的纹理映射横截面投影。
	 * 
	 * @param model
	 * @param plane
	 * @return
	 */
	public static GeoRegion sectionProjection2D(GeoModel3D model, Plane plane) {
		if (null == model) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelHandle = InternalHandle.getHandle(model);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (null == plane) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long planeHandle = InternalHandle.getHandle(plane);

		if (0 == planeHandle) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 0)) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		GeoRegion sectionProjection = null;
		// The plane-based 2D section goes through jni_SectionProjection2D and is wrapped as a
		// GeoRegion.
		long sectionProjectionHandle = ModelBuilder3DNative
				.jni_SectionProjection2D(modelHandle, planeHandle);
		if (0 != sectionProjectionHandle) {
			sectionProjection = (GeoRegion) InternalGeometry
					.createInstance(sectionProjectionHandle);

		}
		return sectionProjection;
	}

	/**
	 * 获取模型在指定平面的纹理映射横截面投影。
	 * 
	 * @param model
	 * @param plane
	 * @return
	 */
	public static GeoRegion3D sectionProjection(GeoModel3D model, Plane plane) {
		if (null == model) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelHandle = InternalHandle.getHandle(model);

		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == plane) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long planeHandle = InternalHandle.getHandle(plane);

		if (0 == planeHandle) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (!ModelBuilder3DNative.jni_IsSupported(modelHandle, 0)) {
			String message = InternalResource.loadString("model",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		GeoRegion3D sectionProjection = null;
		// Same checks as sectionProjection2D, but jni_SectionProjection returns a region kept in
		// 3D form.
		long sectionProjectionHandle = ModelBuilder3DNative
				.jni_SectionProjection(modelHandle, planeHandle);
		if (0 != sectionProjectionHandle) {
			sectionProjection = (GeoRegion3D) InternalGeometry
					.createInstance(sectionProjectionHandle);

		}
		return sectionProjection;
	}

	/**
	 * 根据给定的模型集合和固定的平面，计算集合中模型的截面投影线。
	 * 
	 * @param geoModelList
	 * @param plane
	 * @return
	 */
	public static ArrayList<GeoRegion3D> sectionProjection(
			ArrayList<GeoModel3D> geoModelList, Plane plane) {
		// An empty list is rejected the same way as a null one, so the native call always gets at
		// least one model.
		if (null == geoModelList || geoModelList.size() == 0) {
			String message = InternalResource.loadString("modelList",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelListHandle[] = new long[geoModelList.size()];
		// Each model's handle is taken as it stands, and the array order matches the input list.
		for (int i = 0; i < modelListHandle.length; i++) {
			modelListHandle[i] = InternalHandle.getHandle(geoModelList.get(i));

		}
		// Only a zero plane handle is reported here; the plane is not null-checked separately as
		// in the single-model overloads.
		long planeHandle = InternalHandle.getHandle(plane);
		if (0 == planeHandle) {
			String message = InternalResource.loadString("plane",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		ArrayList<GeoRegion3D> geoRegion3ds = null;
		long  geoRegion3dHandle[]= ModelBuilder3DNative.jni_SectionProjections(modelListHandle,
				 planeHandle);
		if(null!=geoRegion3dHandle){
			geoRegion3ds = new ArrayList<GeoRegion3D>();
			for(int i=0;i<geoRegion3dHandle.length;i++){
				// A zero handle keeps a null placeholder, so output index i always matches input
				// model i. For example, three models where only the middle one gives no section
				// come back as a region, then null, then a region.
				if(geoRegion3dHandle[i]!=0){
					GeoRegion3D geoReginTemp = (GeoRegion3D)InternalGeometry.createInstance(geoRegion3dHandle[i]);
					geoRegion3ds.add(geoReginTemp);
				}else{
					geoRegion3ds.add(null);
				}
				
			}
		}
		return geoRegion3ds;
	}

	/**
	 * 根据模型生成阴影体。
	 * 
	 * @param geoModel3D
	 * @param shadowVolumeSetting
	 * @return
	 */

	public static GeoModel3D shadowVolume(GeoModel3D geoModel3D,
			ShadowVolumeSetting shadowVolumeSetting) {
		if (null == geoModel3D) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelHandle = InternalHandle.getHandle(geoModel3D);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The shadow volume setting is optional and becomes handle 0 when it is null.
		long param = 0;
		if(shadowVolumeSetting!=null){
			param = InternalHandle.getHandle(shadowVolumeSetting);
		}
		
		long shadowVolumeHandle = ModelBuilder3DNative.jni_ShadowVolume(
				modelHandle, param);
		
		GeoModel3D shadowVolume = null;
		if (0 != shadowVolumeHandle) {
			shadowVolume = (GeoModel3D) InternalGeometry
					.createInstance(shadowVolumeHandle);
		}
		return shadowVolume;
	}

	/**
	 * 根据指定的数量或精度，精简模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param triangleDecreaseRate
	 * @param isLodVertex
	 * @return
	 */
	public static boolean simplify(Model modelSrc, Model modelResult,
			double triangleDecreaseRate, boolean isLodVertex) {

		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		boolean bRet = false;
		// The decrease rate and LOD flag are passed unchanged; the simplified result goes into
		// modelResult, and the native boolean is returned.
		bRet = ModelBuilder3DNative.jni_Simplify(modelSrcHandle, modelResultHandle,
				triangleDecreaseRate, isLodVertex);

		return bRet;
	}

	/**
	 * 根据指定的精度精简模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param somplifyAccuracy
	 * @param simplifyErrEnabled
	 * @return
	 */

	public static boolean simplify(Model modelSrc, Model modelResult,
			double somplifyAccuracy, double simplifyErrEnabled) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		boolean bRet = false;
		// Java picks this overload when the fourth argument is a double. For example, an int
		// literal such as 1 widens to double and lands here, while a boolean selects the rate
		// overload above.
		bRet = ModelBuilder3DNative.jni_Simplify(modelSrcHandle, modelResultHandle,
				somplifyAccuracy, simplifyErrEnabled);

		return bRet;
	}

	/**
	 * 根据指定的数量或精度，精简模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param skeletonIDList
	 * @param ayDecreaseRate
	 * @param isLodVertex
	 * @return
	 */
	public static boolean simplify(Model modelSrc, Model modelResult,
			ArrayList<SkeletonID> skeletonIDList, double[] ayDecreaseRate,
			boolean isLodVertex) {

		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// The skeleton list and the rate array must both be non-null and the same length, so rate
		// i applies to skeleton ID i.
		if (skeletonIDList == null) {
			String message = InternalResource.loadString("listIDs",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (ayDecreaseRate == null) {
			String message = InternalResource.loadString("listRatio",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (skeletonIDList.size() != ayDecreaseRate.length) {
			String message = InternalResource.loadString(
					"listIDs and listRatio", "ArgumentInvalid",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		boolean bRet = false;
		// Each SkeletonID is split into parallel int arrays. For example, IDs (LOD 0, skeleton 2)
		// and (LOD 1, skeleton 0) give skeletonLod {0, 1} and skeletonIndex {2, 0}, paired with
		// the rates in the same order.
		int[] skeletonLod = new int[skeletonIDList.size()];
		int[] skeletonIndex = new int[skeletonIDList.size()];
		for (int i = 0; i < skeletonIDList.size(); i++) {
			SkeletonID id = skeletonIDList.get(i);
			skeletonLod[i] = id.getLODIndex();
			skeletonIndex[i] = id.getSkeletonIndex();
		}
		bRet = ModelBuilder3DNative.jni_Simplify(modelSrcHandle, modelResultHandle,
				skeletonLod, skeletonIndex, ayDecreaseRate, isLodVertex);

		return bRet;
	}

	/**
	 * 根据指定的精度精简模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param skeletonIDList
	 * @param somplifyAccuracy
	 * @param simplifyErrEnabled
	 * @return
	 */
	public static boolean simplify(Model modelSrc, Model modelResult,
			ArrayList<SkeletonID> skeletonIDList, double[] somplifyAccuracy,
			double[] simplifyErrEnabled) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if (skeletonIDList == null) {
			String message = InternalResource.loadString("listIDs",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the accuracy array is checked for null and for length against the ID list, reusing
		// the listRatio message key; simplifyErrEnabled goes to the native call as given.
		if (somplifyAccuracy == null) {
			String message = InternalResource.loadString("listRatio",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (skeletonIDList.size() != somplifyAccuracy.length) {
			String message = InternalResource.loadString(
					"listIDs and listRatio", "ArgumentInvalid",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		boolean bRet = false;
		// Builds the same parallel LOD and skeleton index arrays as the rate overload, in list
		// order.
		int[] skeletonLod = new int[skeletonIDList.size()];
		int[] skeletonIndex = new int[skeletonIDList.size()];
		for (int i = 0; i < skeletonIDList.size(); i++) {
			SkeletonID id = skeletonIDList.get(i);
			skeletonLod[i] = id.getLODIndex();
			skeletonIndex[i] = id.getSkeletonIndex();
		}

		bRet = ModelBuilder3DNative.jni_Simplify(modelSrcHandle, modelResultHandle,
				skeletonLod, skeletonIndex, somplifyAccuracy,
				simplifyErrEnabled);

		return bRet;
	}

	/**
	 * 切割模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @return
	 */
	public static int split(Model modelSrc, Model modelResult) {
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		int nRet = -1;
		// The split result goes into modelResult, and the native int is returned unchanged.
		nRet = ModelBuilder3DNative.jni_Split(modelSrcHandle, modelResultHandle);

		return nRet;
	}

	/**
	 * 通过切割模型的骨架，将一个模型，切割成两个模型。
	 * 
	 * @param modelSrc
	 * @param modelResult
	 * @param isBoundBoxFirst
	 * @return
	 */
	public static boolean splitSkeleton(Model modelSrc, Model modelResult,
			boolean isBoundBoxFirst) {

		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		boolean bRet = false;
		// The isBoundBoxFirst flag is passed straight through; the native boolean is the method's
		// result.
		bRet = ModelBuilder3DNative.jni_SplitSkeleton(modelSrcHandle, modelResultHandle,
				isBoundBoxFirst);

		return bRet;
	}

	/**
	 * 通过给定的CADGeometry生成一个直骨架。
	 * 
	 * @param geometry
	 * @param bIsHighQuality
	 * @param dTolerance
	 * @return
	 */
	public static GeoModel3D straightSkeleton(Geometry geometry,
			boolean bIsHighQuality, double dTolerance) {
		if (null == geometry) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		// Straight skeleton generation uses capability code 7.
		if (!ModelBuilder3DNative.jni_IsSupported(geometryHandle, 7)) {
			String message = InternalResource.loadString("geometry",
					"GlobalUnsupportedType", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		GeoModel3D geoModel = null;

		// The quality flag and tolerance are passed unchanged, and a zero handle yields null.
		long modelHandle = ModelBuilder3DNative.jni_StraightSkeleton(geometryHandle,
				bIsHighQuality, dTolerance);

		if (0 != modelHandle) {

			geoModel = (GeoModel3D) InternalGeometry
					.createInstance(modelHandle);

		}
		return geoModel;
	}

	/**
	 * 应用纹理uvw道
	 * 
	 * @param geoModel3D
	 * @param textureMapParameter
	 * @return
	 */
	public static boolean uvwMap(GeoModel3D geoModel3D,
			TextureMapParameter textureMapParameter) {
		if (null == geoModel3D) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelHandle = InternalHandle.getHandle(geoModel3D);
		if (0 == modelHandle) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The texture parameter is optional and becomes handle 0 when it is null.
		long param = 0;
		if(textureMapParameter!=null){
			param = InternalHandle.getHandle(textureMapParameter);
		}
		
		// No new object is created here; the native call works on the model's handle and its
		// boolean is returned.
		return ModelBuilder3DNative.jni_UVWMap(modelHandle, param);
	}

	/**
	 * 计算太阳在几何体上的辐射。
	 * 
	 * @param geometry3D
	 *            需要计算的几何体
	 * @param geoModelDes
	 *            目标模型
	 * @param sunlightAnalysisSetting
	 *            辐射参数设置
	 * @param isFast
	 *            快速模式，加速计算
	 * @return
	 */
	public static ArrayList<SunlightAnalysisPointResult> sunlightAnalysis(
			Geometry3D geometry3D, GeoModel3D geoModelDes,
			SunlightAnalysisSetting sunlightAnalysisSetting, boolean isFast) {

		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long geometryHandle = InternalHandle.getHandle(geometry3D);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == geoModelDes) {
			String message = InternalResource.loadString("geoModelDes",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long geoModelDesHandle = InternalHandle.getHandle(geoModelDes);
		if (0 == geoModelDesHandle) {
			String message = InternalResource.loadString("geoModelDes",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The analysis setting must be non-null; its handle is passed without a separate
		// zero-handle check.
		if (null == sunlightAnalysisSetting) {
			String message = InternalResource.loadString("param",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long sunlightAnalysisSettingHandle = InternalHandle
				.getHandle(sunlightAnalysisSetting);

		// A one-element array serves as an out-parameter: the native query writes the number of
		// result points into sourceCount[0].
		int[] sourceCount = new int[1];

		// The first native call runs the query and returns a handle; that handle is later passed
		// to jni_GetShadowQueryPointResult to fetch the per-point data.
		long shadowQueryHandle = ModelBuilder3DNative.jni_ShadowQuery(
				geometryHandle, geoModelDesHandle, sunlightAnalysisSettingHandle,
				isFast, sourceCount);
		// The list is always non-null, and it stays empty when the native count is zero or
		// negative.
		ArrayList<SunlightAnalysisPointResult> sunlightAnalysisPointResults = new ArrayList<SunlightAnalysisPointResult>();
		if (sourceCount[0] > 0) {
			// The parallel arrays are sized from the count before the second native call fills
			// them. Each startTimes and endTimes entry is then read by toCalendarMap as a
			// String[].
			double[] radiation = new double[sourceCount[0]];
			Object[] startTimes = new Object[sourceCount[0]];
			Object[] endTimes = new Object[sourceCount[0]];

			double[] x = new double[sourceCount[0]];
			double[] y = new double[sourceCount[0]];
			double[] z = new double[sourceCount[0]];

			ModelBuilder3DNative.jni_GetShadowQueryPointResult(shadowQueryHandle,
					radiation, startTimes, endTimes, x, y, z);

			// Result i combines radiation[i], the point (x[i], y[i], z[i]) and the map of
			// start-to-end times parsed from entry i.
			for (int i = 0; i < sourceCount[0]; i++) {
				Map<Calendar, Calendar> map;
				map = toCalendarMap(startTimes[i], endTimes[i]);
				Point3D resultPoint = new Point3D(x[i], y[i], z[i]);
				SunlightAnalysisPointResult pointResult = new SunlightAnalysisPointResult(
						radiation[i], resultPoint, map);
				sunlightAnalysisPointResults.add(pointResult);
			}

		}

		return sunlightAnalysisPointResults;

	}

	/**
	 * 计算太阳在点上的辐射。
	 * 
	 * @param point3Ds
	 * @param sunlightAnalysisSetting
	 * @param isFast
	 * @return
	 */
	public static ArrayList<SunlightAnalysisPointResult> sunlightAnalysis(
			Point3Ds point3Ds,
			SunlightAnalysisSetting sunlightAnalysisSetting, boolean isFast) {

		// Unlike most checks in this class, a null or empty point collection is reported with the
		// ArgumentInvalid key.
		if (null == point3Ds || point3Ds.getCount() == 0) {
			String message = InternalResource.loadString("ptList",
					"ArgumentInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		int count = point3Ds.getCount();

		if (null == sunlightAnalysisSetting) {
			String message = InternalResource.loadString("param",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long sunlightAnalysisSettingHandle = InternalHandle
				.getHandle(sunlightAnalysisSetting);

		double[] mCoordinateX = new double[count];
		double[] mCoordinateY = new double[count];
		double[] mCoordinateZ = new double[count];

		// The public x, y and z fields of each point are read into parallel arrays, so index i in
		// each array refers to point i.
		for (int i = 0; i < count; i++) {
			mCoordinateX[i] = point3Ds.getItem(i).x;
			mCoordinateY[i] = point3Ds.getItem(i).y;
			mCoordinateZ[i] = point3Ds.getItem(i).z;
		}

		int[] sourceCount = new int[1];
		
		// jni_ShadowQuery2 takes raw coordinates instead of geometry handles; the count
		// out-parameter and the result fetch then work as in the geometry overload.
		long shadowQueryHandle = ModelBuilder3DNative.jni_ShadowQuery2(
				mCoordinateX, mCoordinateY, mCoordinateZ,
				sunlightAnalysisSettingHandle, isFast, sourceCount);
		ArrayList<SunlightAnalysisPointResult> sunlightAnalysisPointResults = new ArrayList<SunlightAnalysisPointResult>();
		if (sourceCount[0] > 0) {
			double[] radiation = new double[sourceCount[0]];
			Object[] startTimes = new Object[sourceCount[0]];
			Object[] endTimes = new Object[sourceCount[0]];

			double[] x = new double[sourceCount[0]];
			double[] y = new double[sourceCount[0]];
			double[] z = new double[sourceCount[0]];

			ModelBuilder3DNative.jni_GetShadowQueryPointResult(shadowQueryHandle,
					radiation, startTimes, endTimes, x, y, z);

			// Builds one SunlightAnalysisPointResult per reported point, so the list length equals
			// sourceCount[0], which need not equal the number of input points.
			for (int i = 0; i < sourceCount[0]; i++) {
				Map<Calendar, Calendar> map;
				map = toCalendarMap(startTimes[i], endTimes[i]);
				Point3D resultPoint = new Point3D(x[i], y[i], z[i]);
				SunlightAnalysisPointResult pointResult = new SunlightAnalysisPointResult(
						radiation[i], resultPoint, map);
						
				sunlightAnalysisPointResults.add(pointResult);
			}

		}

		return sunlightAnalysisPointResults;

	}

	/**
	 * 按指定距离切割模型。
	 * 
	 * @param srcModel
	 * @param desModel
	 * @param distance
	 * @return
	 */
	public static int split(Model srcModel, Model desModel, double distance) {
		if (null == srcModel) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long modelSrcHandle = InternalHandle.getHandle(srcModel);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		if (null == desModel) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(desModel);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}

		// Uses jni_Split2 with the distance; the message keys reuse modelSrc and modelResult even
		// though the parameters are named srcModel and desModel.
		return ModelBuilder3DNative.jni_Split2(modelSrcHandle, modelResultHandle,
				distance);
	}

	/**
	 * Package-private callback with only primitive, String and handle arguments. It turns one
	 * progress report into a SteppedEvent and passes any cancel request back through the cancel
	 * handle.
	 */
	static void steppedCallBack(int steppedValue, long param,
			String description, String title, long cancel) {

		String source = "ModelBuilder3D";
		InternalToolkitThreeDDesigner.getHandleBooleanValue(cancel);
		// The event's source argument is a fresh Object rather than the class, and the
		// "ModelBuilder3D" string is passed separately as the source name.
		SteppedEvent stepEvent = new SteppedEvent(new Object(), steppedValue,
				param, description, title, source);
		fireStepped(stepEvent); // 触发事件处理函数
		// This runs after every listener has returned, so a cancel flag set by any listener during
		// delivery is what gets written through the handle.
		InternalToolkitThreeDDesigner.setHandleBooleanValue(cancel,
				stepEvent.getCancel());

	}

	/**
	 * Delivers the event synchronously on the calling thread, in registration order; with no
	 * listener registered yet, nothing happens.
	 */
	protected static void fireStepped(SteppedEvent e) {
		Vector listener_clone = null;
		if (steppedListeners != null) {
			// The listener list is copied here, so listener_clone is not changed when listeners
			// are added or removed during delivery.
			listener_clone = (Vector) steppedListeners.clone();
		}

		if (listener_clone != null) {
			// The count comes from the snapshot, so listeners added or removed inside stepped() do
			// not change this round of delivery.
			int count = listener_clone.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listener_clone.elementAt(i)).stepped(e);

			}

		}

	}

	/**
	 * <p>
	 * Title:parseCalendar
	 * </p>
	 * <p>
	 * Description: 将字符串转换为标准时间对象
	 * </p>
	 * 
	 * @param strCalendar
	 *            传入的时间字符串
	 * @return Calendar
	 */
	private static Calendar parseCalendar(String strCalendar) {
		Calendar calendar;
		String strTime;
		int year, month, day, hour, minute, second;
		// The text must hold a date and a time separated by one space, with the date split on '-'
		// and the time on ':'. A missing part raises ArrayIndexOutOfBoundsException, and a
		// non-numeric part raises NumberFormatException.
		String[] splitDateTime = strCalendar.trim().split(" ");

		String[] splitDate = splitDateTime[0].trim().split("-");
		strTime = splitDateTime[1];

		String[] splitTime = strTime.trim().split(":");

		year = Integer.parseInt(splitDate[0]);
		month = Integer.parseInt(splitDate[1]);
		day = Integer.parseInt(splitDate[2]);
		hour = Integer.parseInt(splitTime[0]);
		minute = Integer.parseInt(splitTime[1]);
		second = Integer.parseInt(splitTime[2]);

		// GregorianCalendar months start at 0, so the month text is reduced by one; for example,
		// "12" becomes 11. The default time zone and locale apply.
		calendar = new GregorianCalendar(year, month - 1, day, hour, minute,
				second);

		return calendar;
	}

	/**
	 * Converts two parallel String arrays, passed as Object, into a map from each parsed start
	 * time to its parsed end time.
	 */
	private static Map<Calendar, Calendar> toCalendarMap(Object startTimes,
			Object endTimes) {

		Map<Calendar, Calendar> ret = new HashMap<Calendar, Calendar>();

		// Each argument must really be a String[], or the cast throws ClassCastException. The end
		// array must be at least as long as the start array.
		String[] startTimesTemp = (String[]) startTimes;
		String[] endTimesTemp = (String[]) endTimes;

		for (int i = 0; i < startTimesTemp.length; i++) {
			// Pairs are matched by index. A repeated start time overwrites the earlier entry,
			// keeping the last end time, and HashMap iteration order is not chronological.
			ret.put(parseCalendar(startTimesTemp[i]),
					parseCalendar(endTimesTemp[i]));

		}

		return ret;

	}
	
	
	/**
	 * 生成天际线体。
	 * @param line
	 * @param point
	 * @param height
	 * @param isLonlat
	 * @return
	 */
	public static GeoModel3D skylineSectorBody(GeoLine3D line,Point3D point,double height,boolean isLonlat){
		
		// Only the line is validated, for null and for a zero (disposed) handle.
		if(line==null){
			String message = InternalResource.loadString("line3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		long geoLineHandle = InternalHandle.getHandle(line);
		
		if(geoLineHandle==0){
			String message = InternalResource.loadString("line3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		 // The observer point goes to the native call as three separate doubles, together with the
		 // height and the lon/lat flag.
		 long geoResultHandle = ModelBuilder3DNative.jni_SkylineSectorBody(geoLineHandle,point.x,point.y,point.z,height,isLonlat);
		 GeoModel3D geoModel3D = null;
		if(geoResultHandle!=0){
			geoModel3D = (GeoModel3D)InternalGeometry.createInstance(geoResultHandle);
		}

		
		return geoModel3D;
	}
	
	

	
	/**
	 * 生成通视体。每条轮廓线的顶点个数必须相同。
	 * @param pointsList
	 * @param point
	 * @param height
	 * @param viewShedType
	 * @param isLonlat
	 * @return
	 */
	public static GeoModel3D viewShedBody(ArrayList<Point3Ds> pointsList,Point3D point,double height,ViewShedType viewShedType,boolean isLonlat){
		GeoModel3D geoModel3D = null;
		if(pointsList==null){
			String message = InternalResource.loadString("point3Dlist", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		int pointCountTemp = pointsList.size();
		int pointLengthTemp = pointsList.get(0).getCount();
		double x[] = new double[pointCountTemp*pointLengthTemp];
		double y[] = new double[pointCountTemp*pointLengthTemp];
		double z[] = new double[pointCountTemp*pointLengthTemp];
		
		for(int i=0;i<pointsList.size();i++){
			Point3Ds points3ds = pointsList.get(i);
			
			for(int j=0;j<points3ds.getCount();j++){
				Point3D point3d = points3ds.getItem(j);
				x[i*pointLengthTemp+j] = point3d.x;
				y[i*pointLengthTemp+j] = point3d.y;
				z[i*pointLengthTemp+j] = point3d.z;
			}
		}
		
		
		// pointCountTemp is the number of lines, not of points, so the native side can get each
		// line's length from the flat array size.
		long geoModel3DHandle = ModelBuilder3DNative.jni_ViewShedBody(x, y, z, pointCountTemp, point.x, point.y, point.z, height,
				viewShedType.value(), isLonlat);
		
		if(geoModel3DHandle!=0){
			geoModel3D =(GeoModel3D) InternalGeometry.createInstance(geoModel3DHandle);
		}
		return geoModel3D;
	}
	
	
	/**
	 * 使用指定的模型裁剪面进行模型裁剪。
	 * @param geoModelSrc
	 * @param platClip
	 * @param eClipType
	 * @return
	 */
	public static GeoModel3D clip(GeoModel3D geoModelSrc,GeoRegion3D platClip,ModelClipType eClipType){
		
		GeoModel3D geoModel3D = null;
		if(geoModelSrc==null){
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		long geoModelSrcHandle = InternalHandle.getHandle(geoModelSrc);
		
		if(geoModelSrcHandle==0){
			String message = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(platClip == null){
			String message = InternalResource.loadString("clipPlane", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		long platClipHandle = InternalHandle.getHandle(platClip);
		
		if(platClipHandle==0){
			String message = InternalResource.loadString("clipPlane", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}

		
		// The clip type goes across as its int value(); both the model and the clip region must
		// hold live handles.
		long geoModelHandle = ModelBuilder3DNative.jni_Clip(geoModelSrcHandle,platClipHandle,eClipType.value());
		
		if(geoModelHandle!=0){
			// 复制源模型对象，再替换为裁剪后的模型
			geoModel3D = new GeoModel3D(geoModelSrc);
			// jni_Clip yields a Model, not a geometry, so the handle is wrapped through
			// InternalModel. When the handle is zero, no copy is made and null is returned.
			Model model = InternalModel.createInstance(geoModelHandle);
			geoModel3D.setModel(model);
			
		}
		
		return geoModel3D;
		
	}
	
	/**
	 * 使用指定的CADGeometry集合进行模型裁剪。
	 * @param geoModelSrc
	 * @param arrayGeometry
	 * @param eClipType
	 * @param eConstraint
	 * @return
	 */
	public static boolean clip(GeoModel3D geoModelSrc,ArrayList<Geometry> arrayGeometry,ClippingType eClipType,ConstraintType eConstraint){
		
		boolean bRet = false;
		if (null == geoModelSrc) {
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		long geoModelSrcHandle = InternalHandle.getHandle(geoModelSrc);
		if (0 == geoModelSrcHandle) {
			String message = InternalResource.loadString("model", "Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the throwing checks elsewhere, a null or empty geometry list just returns false
		// without calling the native side.
		if (null == arrayGeometry || arrayGeometry.size() == 0) {
			return bRet;
		}
		long arrayGeometryHandle[] = new long [arrayGeometry.size()];
		for(int i=0;i<arrayGeometry.size();i++){

			Geometry geo = arrayGeometry.get(i);
			
			// One handle per geometry, in list order; elements are not checked individually.
			arrayGeometryHandle[i]= InternalHandle.getHandle(geo);
		}
		
		// Both enums go across as int values, and the native boolean is returned as the result.
		bRet = ModelBuilder3DNative.jni_Clip2(geoModelSrcHandle,arrayGeometryHandle,eClipType.value(),eConstraint.value());
		return bRet;
	}
	
	/**
	 * 根据给定的几何对象创建缓冲区。
	 * @param geometryResult
	 * @param bIsVisibility
	 * @param bufferParameter
	 * @return
	 */
	public static Geometry createBuffer(Geometry geometryResult,boolean bIsVisibility,BufferParameter bufferParameter){
		if (null == geometryResult) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		long geometryHandle = InternalHandle.getHandle(geometryResult);
		if (0 == geometryHandle) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);

		}
		if(null == bufferParameter){
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The buffer parameter is not passed as a handle; its offset and join type fields are read
		// directly and passed as a double and an int.
		long geometryResultHandle = ModelBuilder3DNative.jni_CreateBuffer(geometryHandle,bIsVisibility,bufferParameter.m_dOffset,bufferParameter.m_eJoinType.value());
		Geometry geoFinalResult = null;
		if(geometryResultHandle!=0){
			// The result is wrapped as a plain Geometry with no cast, so its concrete type depends
			// on what the native side returns.
			geoFinalResult = InternalGeometry.createInstance(geometryResultHandle);
		}
		
		return geoFinalResult;
	}
	
	
	/**
	 * 将模型中的多个骨架合并。
	 * @param modelSrc
	 * @param modelResult
	 * @param generateUV
	 * @return
	 */
	public static boolean mergeSkeleton(Model modelSrc,Model modelResult,boolean generateUV){
		
		
		if (null == modelSrc) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelSrcHandle = InternalHandle.getHandle(modelSrc);
		if (0 == modelSrcHandle) {
			String message = InternalResource.loadString("modelSrc",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == modelResult) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long modelResultHandle = InternalHandle.getHandle(modelResult);
		if (0 == modelResultHandle) {
			String message = InternalResource.loadString("modelResult",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// Both models are validated for null and for a zero (disposed) handle first; the
		// generateUV flag and the native boolean pass straight through.
		return ModelBuilder3DNative.jni_MergeSkeleton(modelSrcHandle, modelResultHandle,generateUV);
	
	}
	/**
	 * @Title: extractAttributeVoxelGrid
	 * @Description: 基于矢量面数据提取体元属性数据
	 * @param datasetVectorSrc
	 *            面的矢量数据集
	 * @param datasetVolume
	 *            需要提取数据的体数据
	 * @param targetDatasource
	 *            提取属性的面数据的存放处
	 * @param targetDatasetNameDes
	 *            提取属性的面数据的数据集名称
	 * @param colorDictionary
	 *            颜色表，可为空
	 * @param initValue
	 *            体数据默认值
	 * @return:boolean
	 */
	public static boolean extractAttributeVoxelGrid(
			DatasetVector datasetVectorSrc, DatasetVolume datasetVolume,
			Datasource targetDatasource, String targetDatasetNameDes,
			ColorDictionary colorDictionary, double initValue) {

		// The color dictionary is optional and is resolved before the required-argument checks,
		// becoming handle 0 when it is absent.
		long colorDictionaryHandle = 0;
		if(colorDictionary!=null){
			colorDictionaryHandle = InternalHandle.getHandle(colorDictionary);
		}
		

		if (null == datasetVectorSrc) {
			String message = InternalResource.loadString("datasetVectorSrc",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		// The required arguments are checked only for null, not for zero handles;
		// targetDatasetNameDes is passed to the native call unchecked.
		long datasetVectorSrcHandle = InternalHandle.getHandle(datasetVectorSrc);
		if (null == datasetVolume) {
			String message = InternalResource.loadString("datasetVolume",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long desDatasetVoumeHandle = InternalHandle.getHandle(datasetVolume);
		if (null == targetDatasource) {
			String message = InternalResource.loadString("targetDatasourceDes",
					"Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long targetDatasourceHandle = InternalHandle
				.getHandle(targetDatasource);
		boolean ref = false;
		long datasetVectorHandle = ModelBuilder3DNative
				.jni_ExtractAttributeVoxelGrid(datasetVectorSrcHandle,
						desDatasetVoumeHandle, targetDatasourceHandle,
						targetDatasetNameDes, colorDictionaryHandle, initValue);
		// A non-zero handle is wrapped as a DatasetVector bound to the target datasource and added
		// to its Datasets collection, and only then is true returned.
		if (0 != datasetVectorHandle) {
			DatasetVector dataset = InternalDatasetVector.createInstance(datasetVectorHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), dataset);
			ref = true;
		}
		return ref;
	}
	
	
	/**  
	 * @Title: geometryMatch  
	 * @Description: 模型在表面采样。
	 * @param geoModelDes
	 * 				模型表面采样
	 * @param arrayGeo
	 * 				在模型的表面采样的几何体
	 * @param matchParameter
	 * 				在模型表面采样的几何体的参数设置
	 * @return 采样后的几何体集合
	 */  
	public static ArrayList<Geometry3D> geometryMatch(GeoModel3D geoModelDes,ArrayList<Geometry> arrayGeo,MatchParameter matchParameter){
		ArrayList<Geometry3D> arrayResultGeo3d = null;
		
		// A null model and a model with a zero handle both get the ArgumentNull message; the
		// disposed-object message is not used here.
		if(geoModelDes==null||0==InternalHandle.getHandle(geoModelDes)){
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if(arrayGeo==null||arrayGeo.size()==0){
			String message = InternalResource.loadString("geometryList", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		if(matchParameter==null||0==InternalHandle.getHandle(matchParameter)){
			String message = InternalResource.loadString("matchParam", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		
		//组装arrayGeo
		long[] geoArrayHandle = new long[arrayGeo.size()];
		// Handles follow list order, so native input i corresponds to arrayGeo element i.
		for (int i = 0; i < arrayGeo.size(); i++) {
			geoArrayHandle[i] = InternalHandle.getHandle(arrayGeo.get(i));
		}
		
		// The result list is created before the native call, so a call that returns an empty array
		// gives an empty list, not null.
		arrayResultGeo3d = new ArrayList<Geometry3D>();
		
		long[] geo3DArrayHandle = ModelBuilder3DNative.jni_GeometryMatch(InternalHandle.getHandle(geoModelDes),geoArrayHandle,InternalHandle.getHandle(matchParameter));
		// Each returned handle is wrapped and cast to Geometry3D and appended in native order,
		// with no filtering of zero handles.
		for(int i=0;i<geo3DArrayHandle.length;i++){
			
			Geometry3D geo3D = (Geometry3D)InternalGeometry.createInstance(geo3DArrayHandle[i]);
			arrayResultGeo3d.add(geo3D);
		}
		
		
		return arrayResultGeo3d;
	}

		 

}
