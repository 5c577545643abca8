/*
 * Static utilities over lists of GeoModel3D and over model datasets. Each operation validates its
 * arguments and turns Java objects into native handles with InternalHandle.getHandle. It then
 * calls ModelToolsNative and wraps the returned handles with InternalGeometry.createInstance or
 * InternalDatasetVector.createInstance. A static initializer loads the wrapper library and
 * verifies the license first. Progress is reported through a shared static listener list:
 * steppedCallBack builds a SteppedEvent, fireStepped delivers it to every registered listener, and
 * the listener's cancel choice is written back through a native handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.Point3D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>模型工具类。</p> <p> 模型工具类，主要包括多个模型组合、多个模型按相同的方向一块儿平移等工具方法。 </p>
 */
public abstract class ModelTools {
	private static com.torrerio.License license;
	static {
		com.torrerio.data.Environment.LoadWrapJ();
		license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}

	/**
	 * 将多个三维模型生成一个文件。
	 * @param listGeo 需要进行生成操作的多个三维模型列表。
	 * @param filePath 生成的文件的位置。
	 * @param type 模型类型。
	 * @throws IllegalArgumentException 将多个三维模型生成一个文件时<code>listGeo</code>不能为空。
	 * @return bool类型，返回是否生成成功。
	 */
	public static boolean geoMode3DsToKML(ArrayList<GeoModel3D> listGeo, String filePath, ModelFileType type) {
		if (null == listGeo) {
			String argumentInvalid = InternalResource.loadString("listGeo", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		// Handles are collected in list order, so the native call sees the models in the caller's
		// order.
		long[] geoModel3DHandles = new long[listGeo.size()];

		for (int i = 0; i < listGeo.size(); i++) {
			geoModel3DHandles[i] = InternalHandle.getHandle(listGeo.get(i));
		}
		return ModelToolsNative.jni_GeoMode3DsToKML(geoModel3DHandles, filePath, type.value());
	}

	/**
	 * 将多个三维模型组合成为一个模型。
	 * @param listGeoModels 需要进行组合操作的多个三维模型列表。
	 * @throws IllegalArgumentException 组合多个模型为一个模型时<code>listGeoModels</code>不能为空
	 * @return 返回组合得到的模型。
	 */
	public static GeoModel3D compose(ArrayList<GeoModel3D> listGeoModels) {
		if (null == listGeoModels) {
			String argumentInvalid = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		long[] geoModel3DHandles = new long[listGeoModels.size()];
		for (int i = 0; i < listGeoModels.size(); i++) {
			geoModel3DHandles[i] = InternalHandle.getHandle(listGeoModels.get(i));
		}
		long nGeoModel3DHandle = ModelToolsNative.jni_Compose(geoModel3DHandles);
		// A zero handle from native code means no combined model, which is reported as null.
		if (nGeoModel3DHandle == 0) {
			return null;
		} else {
			return (GeoModel3D) InternalGeometry.createInstance(nGeoModel3DHandle);
		}

	}

	/**
	 * 将多个三维模型按照相同的方向和距离移动。
	 * @param listGeoModels 需要移动的多个三维模型列表。
	 * @param x X方向的移动距离。
	 * @param y Y方向的移动距离。
	 * @param z Z方向的移动距离。
	 * @throws IllegalArgumentException 移动多个三维模型时<code>listGeoModels</code>不能为空
	 * @return 返回所有移动后模型的列表。
	 */
	public static ArrayList<GeoModel3D> translate(ArrayList<GeoModel3D> listGeoModels, double x, double y, double z) {
		if (null == listGeoModels) {
			String argumentInvalid = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		// An empty list returns null, not an empty list, so callers must check for null in both
		// cases.
		if (listGeoModels.size() == 0) {
			return null;
		}

		// All models must share the lonlat setting of the first one. For example, lonlat, lonlat,
		// planar fails at index 2, and the exception is thrown before any native call.
		boolean flag = listGeoModels.get(0).isLonLat();
		for (int i = 1; i < listGeoModels.size(); i++) {
			if (listGeoModels.get(i).isLonLat() != flag) {
				String argumentInValid = InternalResource.loadString("listGeoModels", "ArgumentInvalid", "ThreeDDesigner_resources");
				throw new IllegalArgumentException(argumentInValid);
			}
		}

		long[] geoModel3DHandles = new long[listGeoModels.size()];
		for (int i = 0; i < listGeoModels.size(); i++) {
			geoModel3DHandles[i] = InternalHandle.getHandle(listGeoModels.get(i));
		}
		long[] nGeoModel3DHandles = null;
		ArrayList<GeoModel3D> arrayReturn = null;
		// A null array from native code becomes a null result. Otherwise each returned handle is
		// wrapped in turn, so the output keeps the native order.
		nGeoModel3DHandles = ModelToolsNative.jni_Translate(geoModel3DHandles, x, y, z);
		if (nGeoModel3DHandles == null) {
			return null;
		} else {
			arrayReturn = new ArrayList<GeoModel3D>();
			for (int i = 0; i < nGeoModel3DHandles.length; i++) {
				GeoModel3D geoModel3D = (GeoModel3D) InternalGeometry.createInstance(nGeoModel3DHandles[i]);
				arrayReturn.add(geoModel3D);
			}
			return arrayReturn;
		}
	}

	/**
	 * 以一点为旋转中心，按照一定的角度旋转多个三维模型。
	 * @param listGeoModels 需要移动的多个三维模型列表。
	 * @param anchorPoint 三维模型旋转的中心点。
	 * @param x X方向的旋转角度。
	 * @param y Y方向的旋转角度。
	 * @param z Z方向的旋转角度。
	 * @throws IllegalArgumentException 旋转多个三维模型时<code>listGeoModels</code>不能为空
	 * @return 返回所有旋转后模型的列表。
	 */
	public static ArrayList<GeoModel3D> rotate(ArrayList<GeoModel3D> listGeoModels, Point3D anchorPoint, double x,
			double y, double z) {
		if (null == listGeoModels) {
			String argumentInvalid = InternalResource.loadString("listGeoModels", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		// Unlike translate, this method does not check that all models share the same lonlat
		// setting.
		if (listGeoModels.size() == 0) {
			return null;
		}
		long[] geoModel3DHandles = new long[listGeoModels.size()];
		for (int i = 0; i < listGeoModels.size(); i++) {
			geoModel3DHandles[i] = InternalHandle.getHandle(listGeoModels.get(i));
		}
		long[] nGeoModel3DHandles = null;
		ArrayList<GeoModel3D> arrayReturn = null;
		// Only the anchor's coordinates cross to native code, and a null anchorPoint throws
		// NullPointerException here.
		nGeoModel3DHandles = ModelToolsNative.jni_Rotate(geoModel3DHandles, anchorPoint.getX(), anchorPoint.getY(),
				anchorPoint.getZ(), x, y, z);

		if (nGeoModel3DHandles == null) {
			return null;
		} else {
			arrayReturn = new ArrayList<GeoModel3D>();
			for (int i = 0; i < nGeoModel3DHandles.length; i++) {
				GeoModel3D geoModel3D = (GeoModel3D) InternalGeometry.createInstance(nGeoModel3DHandles[i]);
				arrayReturn.add(geoModel3D);
			}
			return arrayReturn;
		}
	}

	/**
	 * 将数据集矢量中的模型转换为数据源中的模型。
	 * @param datasetVectorSrc 数据集矢量。
	 * @param datasourceDes 目标数据源。
	 * @param datasetNameSou 目标数据集名称。
	 * @throws IllegalArgumentException 转换模型时<code>datasetVectorSrc</code>,<code>datasourceDes</code>不能为空
	 * @return 是否转换成功。
	 */
	public static boolean instanceDatasetModel(DatasetVector datasetVectorSrc, Datasource datasourceDes,
			String datasetNameSou) {
		if (datasetVectorSrc == null) {
			String argumentNull = InternalResource.loadString("datasetVectorSrc", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		long handleDatasetVector = InternalHandle.getHandle(datasetVectorSrc);
		if (handleDatasetVector == 0) {
			String argumentInvalid = InternalResource.loadString("datasetVectorSrc", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		if (datasourceDes == null) {
			String argumentNull = InternalResource.loadString("datasourceDes", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		long handleDatasource = InternalHandle.getHandle(datasourceDes);
		if (handleDatasource == 0) {
			String argumentInvalid = InternalResource.loadString("datasourceDes", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		boolean isSucceeded = false;
		// datasetNameSou is passed to native code as given, with no null check on this side.
		long nDatasetHandle = ModelToolsNative.jni_InstanceDatasetModel(handleDatasetVector, handleDatasource,datasetNameSou);
		if (nDatasetHandle != 0) {
			// The new dataset is wrapped with datasourceDes as its owner and registered in that
			// datasource's dataset collection, so it is visible from the Java side.
			DatasetVector datasetInstace = InternalDatasetVector.createInstance(nDatasetHandle, datasourceDes);
			
			InternalDatasets.add(datasourceDes.getDatasets(), datasetInstace);
			isSucceeded = true;
		}

		return isSucceeded;
	}

	/**
	 * 获取数据集矢量中的模型各个组成部分的名称和引用次数，包括骨骼、材质、贴图等。
	 * @param dtModel 需要获取模型信息的数据集矢量。
	 * @param dicSkeleton 骨骼的信息。HashMap<String,int><br> key：骨骼名称。value：引用骨骼的次数。
	 * @param dicMaterial 材质的信息。
	 *            HashMap<String,int><br> key：材质名称。value：引用材质的次数。
	 * @param dicTexture 贴图的信息。HashMap<String,int><br> key：贴图名称。value：引用贴图的次数。
	 * @throws IllegalArgumentException 获取数据集矢量中的模型各组成部分信息时
	 *             <ul>
	 *             <li><code>dtModel</code>不能为空</li>
	 *             <li><code>dicSkeleton</code>不能为空</li>
	 *             <li><code>dicMaterial</code>不能为空</li>
	 *             <li><code>dicTexture</code>不能为空</li>
	 *             </ul>
	 */
	public static void getInstanceInfo(DatasetVector dtModel, HashMap<String, Integer> dicSkeleton,
			HashMap<String, Integer> dicMaterial, HashMap<String, Integer> dicTexture) {
		if (dtModel == null) {
			String argumentNull = InternalResource.loadString("dtModel", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		long handleDataset = InternalHandle.getHandle(dtModel);
		if (handleDataset == 0) {
			String argumentInvalid = InternalResource.loadString("dtModel", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentInvalid);
		}
		if (dicSkeleton == null) {
			String argumentNull = InternalResource.loadString("dicSkeleton", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}

		if (dicMaterial == null) {
			String argumentNull = InternalResource.loadString("dicMaterial", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}

		if (dicTexture == null) {
			String argumentNull = InternalResource.loadString("dicTexture", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(argumentNull);
		}
		// The native call fills pInfo with three counts: skeletons, materials and textures, in
		// that order.
		int[] pInfo = new int[3];
		long[] pDateArray = ModelToolsNative.jni_GetInstanceInfo(handleDataset, pInfo);

		// The output arrays are sized from those counts. For example, counts of 2, 1 and 0 give
		// two skeleton slots, one material slot and no texture slots.
		String[] skeletonName = new String[pInfo[0]];
		int[] pCountSke = new int[pInfo[0]];
		String[] materialName = new String[pInfo[1]];
		int[] pCountMat = new int[pInfo[1]];
		String[] textureName = new String[pInfo[2]];
		int[] pCountTex = new int[pInfo[2]];
		// The second native call reads the data handles from the first call and fills the name and
		// count arrays in place.
		ModelToolsNative.jni_GetInstanceInfo2(pDateArray, skeletonName, pCountSke, materialName, pCountMat,
				textureName, pCountTex);
		// The maps are not cleared first: existing keys are overwritten, other entries remain, and
		// a repeated name keeps its last count.
		for (int i = 0; i < skeletonName.length; i++) {
			dicSkeleton.put(skeletonName[i], pCountSke[i]);
		}
		for (int i = 0; i < materialName.length; i++) {
			dicMaterial.put(materialName[i], pCountMat[i]);
		}
		for (int i = 0; i < textureName.length; i++) {
			dicTexture.put(textureName[i], pCountTex[i]);
		}
	}

	/**
	 * Created lazily by the first listener registration, so it stays null until then.
	 */
	private static transient Vector steppedListeners;

	/**
	 * The method is synchronized, and registering the same listener twice has no effect.
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * Removing a listener that was never added does nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * The cancel flag makes a round trip: it is read from handleCancel, handed to listeners in the
	 * event, and then written back, so any listener can request cancellation.
	 */
	static void steppedCallBack(int persent, long pInfo, String strLabel, String strMessage, long handleCancel) {
		String eventName = "ModelTools";
		boolean cancel = InternalToolkitThreeDDesigner.getHandleBooleanValue(handleCancel);
		SteppedEvent SteppedEvent = new SteppedEvent(new Object(), persent, pInfo, strLabel, strMessage, eventName,
				cancel);
		fireStepped(SteppedEvent);
		InternalToolkitThreeDDesigner.setHandleBooleanValue(handleCancel, SteppedEvent.getCancel());
	}

	/**
	 * fireStepped is not synchronized and reads the count once.
	 */
	protected static void fireStepped(SteppedEvent SteppedEvent) {
		if (steppedListeners != null) {

			// Iterating over a clone means listeners added or removed during delivery do not
			// change the current pass.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(SteppedEvent);
			}
		}

	}
}
