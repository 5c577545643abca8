/*
 * Wraps a native profile-analysis object that cuts a scene along a path from a start to an end 3D
 * point, and exposes the result as an image, corner coordinates, model lookups, visible-object
 * lists and exported points. The constructor checks the shared license, keeps the scene and
 * creates the native object. Every other public method refuses to run once dispose has set the
 * handle to 0. Setters push values to the native object and keep a Java copy, and the getters
 * return that copy. build computes the result against the scene's handle, the output methods read
 * from the native result, and clear discards it.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;
import com.torrerio.ui.InternalBufferImage;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 剖面分析类
 * <p>
 * 剖面分析，是指通过对指定的路径的分析（指定两个三维点），得到起始点间路径剖面的
 * 结果。结果不仅包括起始点间路径上的顶面坐标、图像等信息，还包括起始点间各模型 的
 * 位置信息，通过这些信息可以对模型的情况有大体的了解。
 * </p>
 * <p>
 * 实现这个功能的类是 Profile 类，通过创建Profile对象，然后调用剖面分析的初始化方法， 再
 * 设置剖面分析的起点与终点，最后调用剖面分析的计算分析方法，即可进行剖面分析，然后取得 结
 * 果。调用的顺序为：
 * </p>
 * <p>
 * 创建Profile的实例<br>
 * 设置起点、终点<br>
 * 计算分析<br>
 * 获得分析结果<br>
 * </p>
 */
public class Profile extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Shared by all instances; it is set once in the static block, and verify calls lock on it.
	 */
	private static License m_license;
	private Scene m_scene = null;

	private Point3D m_startPoint = new Point3D(0, 0, 0);

	private Point3D m_endPoint = new Point3D(0, 0, 0);

	private double m_extendHeight = 0;

	static {
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}

	private static void verifyLicense() {
		// A verify code of 0 means licensed. Any other code is turned into its license error
		// message and thrown.
		int code = -1;
		synchronized (m_license) {
			code = m_license.verify();
		}
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);// 没有license不能运行
		}
	}

	/**
	 * 用指定的场景初始化Profile类的构造函数
	 * 
	 * @param scene
	 *            指定的场景
	 */
	public Profile(Scene scene) {
		// The license is checked before the native object is created, so a failed check allocates
		// no handle.
		verifyLicense();
		m_scene = scene;
		long handle = ProfileNative.jni_New("");
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// A second dispose finds the handle already 0 and deletes nothing.
		if (getHandle() != 0) {
			ProfileNative.jni_Delete(getHandle());
		}
		setHandle(0);

	}

	/**
	 * 返回剖面分析的起点3D坐标
	 * 
	 * @return 起点3D坐标
	 */
	public Point3D getStartPoint() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStartPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		// Returns the object last given to setStartPoint, or the origin by default. Changing its
		// coordinates later does not reach the native object, because only setStartPoint pushes
		// values.
		return m_startPoint;
	}

	/**
	 * 设置剖面分析的起点3D坐标
	 * 
	 * @param point
	 *            起点3D坐标
	 */
	public void setStartPoint(Point3D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStartPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放，属性不能被赋值
		}
		// A null point throws when its coordinates are read, before anything is stored on either
		// side.
		ProfileNative.jni_SetStartPoint(getHandle(), point.getX(), point.getY(), point.getZ());
		m_startPoint = point;
	}

	/**
	 * 返回剖面分析的终点3D坐标
	 * 
	 * @return 终点3D坐标
	 */
	public Point3D getEndPoint() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		return m_endPoint;
	}

	/**
	 * 设置剖面分析的终点3D坐标
	 * 
	 * @param point
	 *            终点3D坐标
	 */
	public void setEndPoint(Point3D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEndPoint()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放，属性不能被赋值
		}
		// The native call runs before the Java copy is updated, so the copy only changes after the
		// value has been pushed.
		ProfileNative.jni_SetEndPoint(getHandle(), point.getX(), point.getY(), point.getZ());
		m_endPoint = point;
	}

	/**
	 * 返回剖面分析扩展的高度，即扩展剖面的高度
	 * 
	 * @return 扩展高度
	 */
	public double getExtendHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getExtendHeight()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		return m_extendHeight;
	}

	/**
	 * 设置剖面分析扩展的高度，即扩展剖面的高度
	 * 
	 * @param height
	 *            扩展高度
	 */
	public void setExtendHeight(double height) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setExtendHeight()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放，属性不能被赋值
		}
		// The height is passed through without a range check; the default is 0.
		ProfileNative.jni_setExtendHeight(getHandle(), height);
		m_extendHeight = height;
	}

	/**
	 * 将当前剖面分析的结果输出到图片中，并以java.awt.image.BufferedImage对象返回。
	 * 调用该方法前，需要对起点、终点、拉伸的高度等信息进行必要的设置。
	 * 
	 * @return
	 */
	public BufferedImage outputProfileToBitMap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToBitmap()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		int[] results = new int[2];
		// Native fills the two-element array with the image width and then the height.
		ProfileNative.jni_GetImageBounds(getHandle(), results);
		int width = results[0];
		int height = results[1];
		// Native renders into this temporary buffer image. Its content is then drawn into a new
		// 3-byte BGR BufferedImage, and the buffer is disposed, so only the copy is returned.
		InternalBufferImage temp = new InternalBufferImage(width, height);

		ProfileNative.jni_OutputSceneToBitmap(getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(temp));
		BufferedImage bImage = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
		bImage.getGraphics().drawImage(temp.getMemoryImage(), 0, 0, null);
		temp.dispose();
		return bImage;
	}

	/**
	 * 返回剖面结果图片左上角对应的3D坐标
	 * 
	 * @return point3D 获取得到的3D坐标点
	 */
	public Point3D getLeftTopPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLeftTopPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		double[] positon = new double[3];
		// Native fills x, y and z into the three-element array in that order.
		ProfileNative.jni_GetLeftTopPosition(getHandle(), positon);
		return new Point3D(positon[0], positon[1], positon[2]);
	}

	/**
	 * 返回剖面结果图片右下角对应的3D坐标
	 * 
	 * @return point3D 获取得到的3D坐标点
	 */
	public Point3D getRightBottomPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRightBottomPosition()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		double[] positon = new double[3];
		ProfileNative.jni_GetRightBottomPosition(getHandle(), positon);
		return new Point3D(positon[0], positon[1], positon[2]);
	}

	/**
	 * 计算剖面分析结果
	 * 
	 * @return 是否剖面成功了
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}

		// Works from the start point, end point and extend height already pushed by the setters.
		return ProfileNative.jni_Build(getHandle(), InternalHandle.getHandle(m_scene));
	}

	/**
	 * 清理当前的剖面分析结果
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		ProfileNative.jni_Clear(getHandle(), InternalHandle.getHandle(m_scene));
	}

	/**
	 * 根据指定的图片地址，返回该点对应的模型在数据集中的ID 和 相应数据集在图层管理器中的位置
	 * 
	 * @param point
	 *            屏幕坐标点
	 * @return Point 返回值的 x 存放模型ID，返回值的 y存放图层位置
	 */
	public Point getModelIDAndLayerIndex(Point point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelIDAndLayerIndex()", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		int[] ids = new int[2];
		// java.awt.Point's getX and getY return doubles, so the pixel position reaches native as
		// doubles.
		ProfileNative.jni_GetModelIDAndLayerIndex(getHandle(), InternalHandle.getHandle(m_scene), point.getX(), point.getY(), ids);
		return new Point(ids[0], ids[1]);
	}

	/**
	 * 获取被剖切到的模型对应的ID数组，并将结果写入输入参数HashMap
	 * 
	 * @param value
	 *            java.util.HashMap对象。Key存放数据集名称，值存放被剖切到的模型编号
	 */
	public void getObjsVisible(HashMap<String, int[]> value) {

		// Unlike most methods here, this also requires the scene to have a live native handle.
		if (m_scene == null || InternalHandle.getHandle(m_scene) == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Profile", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile或场景已经被释放
		}
		// 计算期间临时隐藏跟踪图层，结束后恢复
		boolean bTrackingLayerVisible = false;
		if (m_scene.getTrackingLayer() != null) {
			bTrackingLayerVisible = m_scene.getTrackingLayer().isVisible();
			m_scene.getTrackingLayer().setVisible(false);
		}

		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// 参数不能为空
		}
		int[] length = new int[1];
		// Native returns a handle to the result and writes the number of entries into length[0].
		long resultHandle = ProfileNative.jni_GetObjsVisible(getHandle(), InternalHandle.getHandle(m_scene), length);

		if (m_scene.getTrackingLayer() != null) {
			m_scene.getTrackingLayer().setVisible(bTrackingLayerVisible);
		}
		
		// With zero entries, the method returns without changing the map.
		if (length[0] == 0) {
			return;
		}

		String[] nameArray = new String[length[0]];
		Object[] idsArray = new Object[length[0]];


		// A second native call fills the name and id arrays from the result handle.
		ProfileNative.jni_ReadObjsVisibleResult(resultHandle, InternalHandle.getHandle(m_scene), nameArray, idsArray);

		// Entries with a null or empty name are skipped; for example, names {"A", "", "B"} add
		// only A and B. Existing map entries are kept, and a repeated name replaces the earlier
		// ids.
		for (int i = 0; i < nameArray.length; i++) {
			if (nameArray[i] == null || nameArray[i].isEmpty()) {
				continue;
			}
			value.put(nameArray[i], (int[]) idsArray[i]);
		}

	}

	/**
	 * 应用剖面分析结果，将当前剖面的三维顶点导出到临时数据源的指定数据集中。
	 * 
	 * @param targetDatasource
	 *            用于存放导出结果的临时数据源。
	 * @param dtName
	 *            数据集名称。
	 * @param filedLayerName
	 *            图层名字段。
	 * @param fieldIDName
	 *            模型ID字段。
	 * @return
	 */
	public boolean getPoint3Ds(Datasource targetDatasource, String dtName, String filedLayerName, String fieldIDName) {
		if (m_scene == null || InternalHandle.getHandle(m_scene) == 0 || getHandle() == 0) {
			String message = InternalResource.loadString("Profile", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile或场景已经被释放
		}
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// 目标数据源为空或已经被释放
		}
		// A closed datasource returns false without calling native.
		if (!targetDatasource.isOpened()) {
			return false;
		}

		boolean result = false;
		long datasetHandle = ProfileNative.jni_GetPoint3Ds(getHandle(), InternalHandle.getHandle(m_scene), InternalHandle.getHandle(targetDatasource), dtName, filedLayerName, fieldIDName);
		// A non-zero handle means native created the dataset. It is wrapped and added to the
		// datasource's dataset collection so it shows through getDatasets.
		if (datasetHandle != 0) {
			Dataset dataset = InternalDatasetVector.createInstance(datasetHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), dataset);
			result = true;
		}
		return result;
	}

	/**
	 * 量测点的3D坐标
	 * 
	 * @param value
	 *            点坐标
	 * @return 返回3D坐标点
	 */
	public Point3D measurePoint3D(Point value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Profile", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);// Profile已经被释放
		}
		// point2D for measure3D
		double[] point = ProfileNative.jni_MeasurePoint3D(getHandle(), value.x,
				value.y);
		// Native returns x, y and z for the given image point, in that order.
		return new Point3D(point[0], point[1], point[2]);
	}
}
