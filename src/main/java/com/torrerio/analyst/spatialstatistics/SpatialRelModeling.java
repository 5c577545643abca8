/*
 * Runs geographically weighted regression on a point, line or region dataset through a native
 * call, and wraps the returned figures and new dataset in a GWRAnalystResult. The public call
 * first verifies the license that the static block loads once, then checks its arguments, then
 * passes native handles and one-element output arrays to the native side. Native progress reports
 * come in through steppedCallBack, which passes them to the listeners registered with
 * addSteppedListener and writes any cancel request back through objHandle.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * SpatialRelModeling 空间关系建模。
 * </p>
 * <p>
 * 主要提供了地理加权回归的分析方法。地理加权回归(Geographically Weighted
 * Regression)是将数据的地理位置嵌入到数据回归参数中，为研究局部地域的回归参数而提供的一种局部统计技术。在传统回归方法中，假定某些预测因子变量（解释变量）X影响结果变量
 * （响应变量）Y。普通最小二乘法(Ordinary Least Squares (OLS))
 * 回归则是根据n个样本而计算出的一个唯一的全局回归方程，统计分析中利用该方程来解释、说明所有样本，反映在所有空间位置一个因变量和一些自变量之间的关系。线性回归模型是描述因变量与自变量之间线性关系的模型
 * 。由数据的空间分析可以知道空间数据一般不具有独立性而呈现出空间自相关性，因而我们不能够直接利用传统的模型来解释空间数据，我们需要针对数据的空间自
 * 相关进行处理。
 * </p>
 */
public class SpatialRelModeling {

	/**
	 * Set once when the class loads and shared by every call; verifyLicense locks on it, so it
	 * must be set before the first call.
	 */
	private static License m_license = null;

	static {

		// The spatial analyst product list is checked into one License object at class load, and
		// every method of the class reuses that object.
		ArrayList<ProductType> list = InternalToolkitSpatialStatistics
				.managerProducts(InternalToolkitSpatialStatistics
						.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics.verifyLicense(list);
	}

	/**
	 * The class only offers static methods, so it cannot be instantiated.
	 */
	private SpatialRelModeling() {
	}

	/**
	 * 地理加权回归
	 * <p>
	 * geographicWeightedRegression 用于研究回归参数的空间变化的广义线性回归的空间扩展。
	 * </p>
	 * 
	 * @param sourceDatasetVector
	 *            源矢量数据集。该矢量数据集类型可以是DatasetType.REGION、DatasetType.POINT、
	 *            DatasetType.LINE。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集名。
	 * @param gwrParameter
	 *            地理加权回归参数类。
	 * @return 地理加权回归分析结果类型。
	 * @exception IllegalStateException
	 *                使用过程中，若证书验证失败将会抛出该异常
	 * @exception NullPointerException
	 *                对象为null或为已释放的对象抛出该异常
	 * @exception IllegalArgumentException
	 *                无效参数异常。 参阅：{@link DatasetVector}、
	 *                {@link com.torrerio.data.DatasetType}、{@link Datasource}、
	 * 
	 */
	public static GWRAnalystResult geographicWeightedRegression(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName, GWRParameter gwrParameter) {
		// The license is checked before any argument, so an invalid license fails with
		// IllegalStateException even when the arguments are also bad.
		verifyLicense();
		// A zero handle marks a dataset with no native object behind it, and it is reported the
		// same way as null.
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String strMsg = InternalResource.loadString("sourceDatasetVector",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(strMsg);
		}
		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String strMsg = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(strMsg);
		}
		// Rejects a name the target datasource will not accept before any native work starts.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String strMsg = InternalResource
					.loadString("targetDatasetName",
							"GlobalDatasetNameInvalide",
							"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// A missing parameter object throws IllegalArgumentException, while the null dataset and
		// datasource checks above throw NullPointerException.
		if (gwrParameter == null) {
			String strMsg = InternalResource.loadString("gwrParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}

		// 地理加权回归只支持这三类数据
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String strMsg = InternalResource.loadString(
					"sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}

		// Handles are read only after all checks pass, so the dataset and datasource handles are
		// non-zero here.
		long handleDT = InternalHandle.getHandle(sourceDatasetVector);
		long handleDs = InternalHandle.getHandle(targetDatasource);
		long gwrParamHandle = InternalHandle.getHandle(gwrParameter);

		// One-element arrays act as out-parameters that the native call fills: an error message,
		// one integer and one result dataset handle.
		String[] errorMes = new String[1];
		int[] nResults = new int[1];
		// Has room for nine doubles, which are handed to GWRSummary together with nResults[0].
		double[] dResultes = new double[9];
		long[] longResults = new long[1];

		// Returns whether the regression ran; even when it returns true, the result dataset handle
		// can be zero.
		boolean bResult = SpatialRelModelingNative
				.jni_geographicWeightedRegression(handleDT, handleDs,
						targetDatasetName, gwrParamHandle, nResults, dResultes,
						longResults, errorMes);
		GWRAnalystResult results = null;

		if (bResult) {
			GWRSummary summary = new GWRSummary(nResults[0], dResultes);

			DatasetVector longDT = null;
			long resultDatasetHandle = longResults[0];

			// A non-zero handle is wrapped as a DatasetVector bound to the target datasource and
			// added to its datasets collection, so the new dataset shows up there.
			if (resultDatasetHandle != 0) {
				longDT = InternalDatasetVector.createInstance(
						resultDatasetHandle, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), longDT);
			} else {
				// When no dataset came back, a non-empty native message becomes a
				// RuntimeException; with no message, the result still holds the summary but a null
				// dataset.
				if (errorMes[0] != null && !errorMes[0].isEmpty()) {
					throw new RuntimeException(errorMes[0]);
				}
			}

			results = new GWRAnalystResult(summary, longDT);
		} else {
			// A failure with no message returns null instead of throwing, so callers must check
			// the result.
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}

		// Reached only after the native call returns without one of the RuntimeExceptions above
		// being thrown.
		com.torrerio.data.InternalHandleDisposable
				.makeSureNativeObjectLive(gwrParamHandle);

		return results;
	}

	/**
	 * 验证证书
	 */
	private static void verifyLicense() {
		// The value -1 is only a start value; verify() returns 0 for a valid license, and any
		// other state is turned into a message by License.getErrorMessage.
		int licenseState = -1;
		// Locking on the shared license keeps concurrent calls from verifying it at the same time.
		synchronized (m_license) {
			licenseState = m_license.verify();

		}
		if (licenseState != 0) {
			String strMsg = License.getErrorMessage(licenseState);
			throw new IllegalStateException(strMsg);
		}
	}

	/**
	 * Created on the first add and null until then; fireStepped treats null as having no
	 * listeners.
	 */
	private static transient Vector m_steppedListeners = null;

	/**
	 * Synchronized on the class, so adds and removes do not interleave; the contains check means a
	 * listener added twice is kept once.
	 */
	public static synchronized void addSteppedListener(
			SteppedListener steppedListener) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		if (m_steppedListeners.contains(steppedListener) == false) {
			m_steppedListeners.add(steppedListener);
		}
	}

	/**
	 * Removing a listener that is not registered, or any listener before the first add, does
	 * nothing.
	 */
	public static synchronized void removeSteppedListener(
			SteppedListener steppedListener) {
		if (m_steppedListeners != null
				&& m_steppedListeners.contains(steppedListener) == true) {
			m_steppedListeners.remove(steppedListener);
		}
	}

	/**
	 * Calls each listener in turn on the calling thread with the same event object, so a cancel
	 * set by any listener is what steppedCallBack reports back.
	 */
	protected static void fireStepped(SteppedEvent steppedEvent) {
		if (m_steppedListeners != null) {
			// Reads a copy of the shared list without locking, so listeners added during dispatch
			// are not notified this round.
			Vector listeners = (Vector) m_steppedListeners.clone();
			// The count comes from the copy, so removals during dispatch do not shorten this loop.
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((com.torrerio.data.SteppedListener) listeners.elementAt(i))
						.stepped(steppedEvent);
			}
		}
	}

	/**
	 * Entry point for native progress reports: it builds a SteppedEvent from the two percentages,
	 * the info text and the handle, dispatches it, then writes the event's cancel flag to the
	 * native boolean behind objHandle for the native side to read.
	 */
	static void steppedCallBack(int nTotalPercent, long nSubPecent, String info,
			String handle, long objHandle) {
		String m_senderMethodName = "SpatialRelModeling";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(objHandle);
		// A new plain Object serves as the event source, because the class has no instances.
		Object objSender = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(objSender, nTotalPercent,
				nSubPecent, info, handle, m_senderMethodName);
		fireStepped(steppedEvent);
		InternalToolkitSpatialStatistics.setHandleBooleanValue(objHandle,
				steppedEvent.getCancel());
	}
}
