/*
 * Runs 3D interpolation from a 3D point dataset or recordset into a new volume dataset in a target
 * datasource. The dataset overload opens a recordset and delegates to the recordset overload. That
 * overload checks the license, the slice altitudes, the source type, the pixel format, the z-value
 * field and the target name. It then calls the native interpolation with the handles of the
 * parameter, the recordset and the datasource. steppedCallBack turns each progress step into a
 * SteppedEvent for the static listeners and returns their cancel flag through cancelHandle. The
 * class has only static members and a private constructor.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.License;
import com.torrerio.data.PixelFormat;
import com.torrerio.ProductType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 空间插值分析类，包含执行空间插值分析的方法。
 * 
 * 
 */
public class Interpolator3D {

	/**
	 * Obtained once in the static initializer from the realspace spatial analyst products.
	 * verifyLicense locks on this object for each check.
	 */
	private static License m_license;
	/**
	 * Shared by all callers. It is created on the first add, and add and remove run under the
	 * class lock.
	 */
	private static transient Vector m_steppedListeners;

	static {
		// 产品权限验证
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D
				.managerProducts(InternalToolkitSpatialAnalyst3D
						.getRealspaceSpatialAnalystProducts());
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}

	private Interpolator3D() {
	}

	/**
	 * 通过提供的插值分析参数和插值源数据集创建插值分析结果数据集。
	 * 
	 * @param parameter
	 *            插值分析参数类对象。
	 * @param interpolatedPoint
	 *            进行插值计算的源数据点。
	 * @param zValueFieldName
	 *            提供的插值源数据集中表示 z 值的字段名的字段名称。
	 * @param zValueScale
	 *            插值计算时，确定表示 z 值字段属性值的比例缩放系数，即实际结果的放大倍数。
	 * @param targetDatasource
	 *            创建的插值结果数据所属的数据源。
	 * @param targetDatasetName
	 *            创建的插值结果数据集的名称。
	 * @param pixelFormat
	 *            创建的插值结果数据集的像素格式。
	 * @return 创建成功的数据集，如果创建失败则返回 null。
	 */
	public static DatasetVolume interpolate(InterpolationParameter3D parameter,
			DatasetVector interpolatedPoint, String zValueFieldName,
			double zValueScale, Datasource targetDatasource,
			String targetDatasetName, PixelFormat pixelFormat) {
		// The type is checked here as well as in the delegate, so a wrong dataset fails before a
		// recordset is opened.
		if (!interpolatedPoint.getType().equals(DatasetType.POINT3D)) {
			String message = InternalResource.loadString(
					"interpolatedPoint",
					"Interpolator_UnsupportedDatasetType",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVolume resultDataset = null;
		// The recordset is opened by this method and released after the overload returns or
		// throws.
		Recordset interpolatedPointRecordset = interpolatedPoint
				.getRecordset(false, CursorType.STATIC);
		try {
			resultDataset = interpolate(parameter, interpolatedPointRecordset,
					zValueFieldName, zValueScale, targetDatasource,
					targetDatasetName, pixelFormat);
		} finally {
			interpolatedPointRecordset.dispose();
		}

		return resultDataset;
	}

	/**
	 * 通过提供的插值分析参数和插值源数据记录集创建插值分析结果数据集。
	 * 
	 * @param parameter
	 *            插值分析参数类对象。
	 * @param interpolatedPointRecordset
	 *            进行插值计算的源数据点记录集。
	 * @param zValueFieldName
	 *            提供的插值源数据集中表示 z 值的字段名。
	 * @param zValueScale
	 *            插值计算时，确定表示 z 值字段属性值的比例缩放系数，即实际结果的放大倍数。
	 * @param targetDatasource
	 *            创建的插值结果数据所属的数据源。
	 * @param targetDatasetName
	 *            创建的插值结果数据集的名称。
	 * @param pixelFormat
	 *            创建的插值结果数据集的像素格式。
	 * @return 创建成功的插值分析结果数据集，如果创建失败则返回 null。
	 */
	public static DatasetVolume interpolate(InterpolationParameter3D parameter,
			Recordset interpolatedPointRecordset, String zValueFieldName,
			double zValueScale, Datasource targetDatasource,
			String targetDatasetName, PixelFormat pixelFormat) {
		// The license is checked on every call, before any argument is validated.
		verifyLicense();

		// 切面高程数组不能为空
		double[] Altitudes = parameter.getSliceAltitudes();
		if (Altitudes.length < 1) {
			String message = InternalResource.loadString("SliceAltitudes",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// A recordset whose handle is zero is treated like null and raises NullPointerException.
		if (interpolatedPointRecordset == null
				|| InternalHandle.getHandle(interpolatedPointRecordset) == 0) {
			String message = InternalResource.loadString(
					"interpolatedPoint", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new NullPointerException(message);
		} else {
			DatasetVector interpolatedPoint = interpolatedPointRecordset
					.getDataset();

			// 插值源数据集不是三维点数据集，抛出异常。
			if (!interpolatedPoint.getType().equals(DatasetType.POINT3D)) {
				String message = InternalResource.loadString(
						"interpolatedPoint",
						"Interpolator_UnsupportedDatasetType",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			// 插值结果格式为Bit64时，抛出异常。
			if (pixelFormat.equals(PixelFormat.BIT64)) {
				String message = InternalResource.loadString("pixelFormat",
						"InterPolator_UnsupportedPixelFormat",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			// z值字段不存在时，抛出异常
			if (interpolatedPointRecordset.getFieldInfos().indexOf(
					zValueFieldName) == -1) {
				String message = InternalResource.loadString("zValueFieldName",
						"GlobalSpecifiedNameNotExists",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}

			// Only DOUBLE, INT16, INT32, INT64 and SINGLE fields pass. Any other field type raises
			// IllegalArgumentException.
			FieldInfo fieldInfo = interpolatedPointRecordset.getFieldInfos()
					.get(zValueFieldName);
			// 当z值的字段类型不为数值型时，抛出异常。
			if (fieldInfo == null
					|| (fieldInfo.getType() != FieldType.DOUBLE
							&& fieldInfo.getType() != FieldType.INT16
							&& fieldInfo.getType() != FieldType.INT32
							&& fieldInfo.getType() != FieldType.INT64
							&& fieldInfo.getType() != FieldType.SINGLE)) {
				String message = InternalResource.loadString(
						"zValueFieldName",
						"InterPolator_UnsupportedFieldType",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			if (targetDatasource != null
					&& InternalHandle.getHandle(targetDatasource) == 0) {
			}

			// 新建的数据集名称为空，抛出异常。
			if (targetDatasetName == null) {
				String message = InternalResource.loadString(
						"targetDatasetName", "Global_ArgumentNull",
						"spatialanalyst3d_resources");
				throw new NullPointerException(message);
			}

			// The name must be accepted by isAvailableDatasetName of the target datasource's
			// datasets; otherwise IllegalArgumentException is thrown.
			if (!targetDatasource.getDatasets().isAvailableDatasetName(
					targetDatasetName)) {
				String message = InternalResource.loadString(
						"targetDatasetName", "Global_DatasetNameInvalid",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}

			// 参数中的bounds为空的时候，临时传入源数据的bounds
			boolean isEmptyBounds = parameter.getBounds().isEmpty();
			if (isEmptyBounds) {
				parameter.setBounds(interpolatedPoint.getBounds());
			}

			// 若没有设置采样间隔，将采样间隔设为存放数据的区域范围宽、高的最小值除以 500 的值
			boolean IsLessThanZeroResolution = false;
			// The original value is kept so that it can be written back after the native run.
			double tempResolution = parameter.getResolution();
			if (Toolkit.isZero(parameter.getResolution())
					|| parameter.getResolution() < 0) {
				IsLessThanZeroResolution = true;

				// For example, bounds 1000 wide and 200 high give a minimum of 200 and a
				// resolution of 200 / 500 = 0.4.
				double resolution = Math.min(parameter.getBounds().getHeight(),
						parameter.getBounds().getWidth());
				parameter.setResolution(resolution / 500);
			}

			// A constant true, so the native run always receives a request for progress reporting.
			boolean isShowProgress = true;

			// Raw handles are passed to native code, so the parameter, recordset and datasource
			// must not be disposed while the call runs.
			long parameterHandle = InternalHandle.getHandle(parameter);
			long interpolatedPointRecordsetHandle = InternalHandle
					.getHandle(interpolatedPointRecordset);
			long ouputDatasourceHandle = InternalHandle
					.getHandle(targetDatasource);
			// 获取引用对象句柄 调用接口
			long resultHandle = Interpolation3DNative.jni_Interpolate(
					parameterHandle, interpolatedPointRecordsetHandle,
					zValueFieldName, zValueScale, ouputDatasourceHandle,
					targetDatasetName, InternalEnum.getUGCValue(pixelFormat),
					isShowProgress);

			// 恢复参数中临时修改的范围和采样间隔
			if (isEmptyBounds) {
				// Only values replaced above are restored, so bounds and a positive resolution set
				// by the caller are left untouched.
				parameter.setBounds(Rectangle2D.getEMPTY());
			}
			if (IsLessThanZeroResolution) {
				parameter.setResolution(tempResolution);
			}

			DatasetVolume resultDataset = null;
			// A zero handle means no dataset was produced, and null is returned. Otherwise the
			// wrapper is also added to the target datasource's dataset collection through
			// InternalDatasets.
			if (resultHandle != 0) {
				resultDataset = InternalDatasetVolume.createInstance(resultHandle,
						targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(),
						resultDataset);
			}

			// 确保本地对象在调用期间不被回收
			InternalHandleDisposable.makeSureNativeObjectLive(parameter);
			InternalHandleDisposable.makeSureNativeObjectLive(interpolatedPointRecordset);

			return resultDataset;
		}
	}

	/**
	 * 添加分步计算过程产生事件的监听器。
	 * 
	 * @param l
	 *            分步计算过程产生事件的监听器。
	 */
	public static synchronized void addSteppedListener(SteppedListener l) {
		// Created on first use. A listener that is already registered is not added a second time.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}

	/**
	 * 移除分步计算过程产生事件的监听器。
	 * 
	 * @param l
	 *            分步计算过程产生事件的监听器。
	 */
	public static synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	/**
	 * 触发分步计算过程产生事件。
	 * 
	 * @param e
	 *            分步计算过程事件对象。
	 */
	protected static void fireStepped(SteppedEvent e) {
		// Not synchronized, unlike add and remove; iteration runs over a snapshot taken by clone.
		if (m_steppedListeners != null) {
			// The list is copied, so a listener removed during this loop does not shift elements or
			// push the index out of range.
			java.util.Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * Builds a SteppedEvent tagged "Interpolate3D" with a new Object as its source and dispatches
	 * it synchronously to every listener. It then writes event.getCancel() to cancelHandle, so the
	 * cancel state left on the event after the last listener runs is the value returned.
	 */
	static void steppedCallBack(int percent, long remainTime, String message,
			String info, long cancelHandle) {
		String senderMethodName = "Interpolate3D";

		InternalToolkitSpatialAnalyst3D.getHandleBooleanValue(cancelHandle);
		Object source = new Object();
		SteppedEvent event = new SteppedEvent(source, percent, remainTime, message,
				info, senderMethodName);

		fireStepped(event);
		InternalToolkitSpatialAnalyst3D.setHandleBooleanValue(cancelHandle,
				event.getCancel());
	}

	private static void verifyLicense() {
		int iCode = -1;
		// Checks are serialized on the shared license object. Any non-zero code becomes an
		// IllegalStateException carrying License.getErrorMessage for that code.
		synchronized (m_license) {
			iCode = m_license.verify();
		}
		if (iCode != 0) {
			String message = License.getErrorMessage(iCode);
			throw new IllegalStateException(message);
		}
	}
}
