/*
 * Runs spatial pattern statistics on a point, line or region vector dataset by checking arguments
 * in Java and passing native handles to AnalyzingPatternsNative. Each public analysis first
 * re-checks the license that was set up once at class load. It then rejects a null or zero-handle
 * dataset and any other dataset type. The native routine returns a flat double array and reports
 * failure through a one-element string array, which the methods turn into result objects or a
 * RuntimeException. Progress reports reach steppedCallBack, which passes them on to the registered
 * SteppedListeners.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

public class AnalyzingPatterns {
	/**
	 * Only static members are used, and the private constructor stops instantiation.
	 */
	private AnalyzingPatterns() {
	}

	// 设置授权
	private static License m_license;

	static {
		// Runs once when the class loads and stores the license for the spatial analyst products
		// in m_license, which verifyLicense re-checks on every analysis call.
		ArrayList<ProductType> productTypes = InternalToolkitSpatialStatistics.managerProducts(InternalToolkitSpatialStatistics.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics.verifyLicense(productTypes);
	}

	/**
	 * @brief 聚类分析
	 * @param sourceDatasetVector
	 *            要素
	 * @param patternsParameter
	 *            聚类分析
	 * @return 分析结果
	 */
	public static AnalyzingPatternsResult autoCorrelation(DatasetVector sourceDatasetVector, PatternsParameter patternsParameter) {
		// Throws IllegalStateException before any argument is looked at when the license code is
		// not 0.
		verifyLicense();

		// A dataset whose native handle is 0 is rejected just like null, with
		// NullPointerException, while a null parameter object below gets IllegalArgumentException
		// instead.
		if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		if (patternsParameter == null) {
			String message = InternalResource.loadString("patternsParameter", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		// Only REGION, POINT and LINE datasets pass, and any other DatasetType is reported as
		// unsupported.
		if (sourceDatasetVector.getType() != DatasetType.REGION && sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		long sourceDatasetHandle = InternalHandle.getHandle(sourceDatasetVector);
		long patternsParameterHandle = InternalHandle.getHandle(patternsParameter);

		//错误信息
		String[] errorMes = new String[1];

		//计算结果
		double[] resultArray = AnalyzingPatternsNative.jni_Autocorrelation(sourceDatasetHandle, patternsParameterHandle, errorMes);
		// errorMes is a one-element out parameter the native call may fill. A non-empty array
		// counts as success whatever errorMes holds. An empty or null array with a message throws
		// RuntimeException, and one without a message leaves this method returning null.
		AnalyzingPatternsResult result = null;
		//如果计算Native返回有效结果
		if (null != resultArray && resultArray.length > 0) {
			// The first five values become index, expectation, variance, Z score and P value, in
			// that order.
			result = new AnalyzingPatternsResult(resultArray);
		} else {
			//返回错误信息
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}

		// Placed after the native call so patternsParameter stays referenced past the point where
		// its handle was handed to native code.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(patternsParameter);
		return result;
	}

	/**
	 * @brief 热点聚类分析
	 * @param sourceDatasetVector
	 *            要素
	 * @param patternsParameter
	 *            聚类分析
	 * @return 分析结果
	 */
	public static AnalyzingPatternsResult highOrLowClustering(DatasetVector sourceDatasetVector, PatternsParameter patternsParameter) {
		// Same validation, error path and result layout as autoCorrelation; only the native
		// routine differs.
		verifyLicense();

		if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		if (patternsParameter == null) {
			String message = InternalResource.loadString("patternsParameter", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceDatasetVector.getType() != DatasetType.REGION && sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		long sourceDatasetHandle = InternalHandle.getHandle(sourceDatasetVector);
		long patternsParameterHandle = InternalHandle.getHandle(patternsParameter);

		//错误信息
		String[] errorMes = new String[1];

		//计算结果
		double[] resultArray = AnalyzingPatternsNative.jni_HighOrLowClustering(sourceDatasetHandle, patternsParameterHandle, errorMes);
		AnalyzingPatternsResult result = null;
		//如果计算Native返回有效结果
		if (null != resultArray && resultArray.length > 0) {
			result = new AnalyzingPatternsResult(resultArray);
		} else {
			//返回错误信息
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}

		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(patternsParameter);
		return result;
	}

	/**
	 * @brief 递增式空间自相关
	 * @param sourceDatasetVector
	 *            要素
	 * @param incrementalParameter
	 *            递增式空间自相关参数对象
	 * @return 分析结果
	 */
	public static IncrementalResult[] incrementalAutoCorrelation(DatasetVector sourceDatasetVector,
			IncrementalParameter incrementalParameter) {
		verifyLicense();

		if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		if (incrementalParameter == null) {
			String message = InternalResource.loadString("incrementalParameter", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		if (sourceDatasetVector.getType() != DatasetType.REGION && sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		long sourceDatasetHandle = InternalHandle.getHandle(sourceDatasetVector);
		long incrementalParameterHandle = InternalHandle.getHandle(incrementalParameter);

		//错误信息
		String[] errorMes = new String[1];

		//计算结果
		double[] resultArray = AnalyzingPatternsNative.jni_IncrementalAutoCorrelation(sourceDatasetHandle, incrementalParameterHandle,
				errorMes);
		// Stays null when the native array is empty and carries no error message.
		IncrementalResult[] result = null;
		//如果计算Native返回有效结果
		if (null != resultArray && resultArray.length > 0) {
			// The native array holds one six-value record per distance step: the distance, then
			// the five statistics. For a length of 12, nCount is 2 and the records start at 0 and
			// 6, and any leftover values from a length not divisible by 6 are dropped by the
			// integer division.
			int nCount = resultArray.length / 6;
			result = new IncrementalResult[nCount];
			int nIndex = 0;
			double dDistance = 0;
			// One buffer serves every record, which works because the AnalyzingPatternsResult
			// constructor copies the five numbers into its own fields.
			double[] values = new double[5];
			for (int i = 0; i < nCount; i++) {
				dDistance = resultArray[nIndex++];
				values[0] = resultArray[nIndex++];
				values[1] = resultArray[nIndex++];
				values[2] = resultArray[nIndex++];
				values[3] = resultArray[nIndex++];
				values[4] = resultArray[nIndex++];
				AnalyzingPatternsResult patternsResult = new AnalyzingPatternsResult(values);
				IncrementalResult incrementalResult = new IncrementalResult(dDistance, patternsResult);
				result[i] = incrementalResult;
			}
		} else {
			//返回错误信息
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}

		// Keeps incrementalParameter referenced until after its handle has been used by the native
		// call.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(incrementalParameter);
		return result;
	}

	/**
	 * 邻近分析
	 * 
	 * @param sourceDatasetVector
	 *            点要素或线要素或面要素
	 * @param studyArea
	 *            研究区域，不能小于0
	 * @param distanceMethod
	 *            距离量算方式
	 * @return 分析结果
	 */
	public static AnalyzingPatternsResult averageNearestNeighbor(DatasetVector sourceDatasetVector, double studyArea,
			DistanceMethod distanceMethod) {
		//验证授权
		verifyLicense();

		//datasetVector 不能为空
		if (sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String message = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		//数据集类型是否正确
		if (sourceDatasetVector.getType() != DatasetType.REGION && sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}

		//研究区域
		if (studyArea < 0) {
			// Only a negative area is rejected, so zero passes through to the native routine.
			String message = InternalResource.loadString("studyArea", "Global_ShouldGreaterThanZero",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		DistanceMethod usedDistanceMethod = distanceMethod;
		// For a dataset in a longitude/latitude coordinate system, any requested method (including
		// null) is replaced by EUCLIDEAN, so the caller's choice only takes effect in other
		// coordinate systems.
		if (sourceDatasetVector.getPrjCoordSys().getType() == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			if (distanceMethod != DistanceMethod.EUCLIDEAN) {
				usedDistanceMethod = DistanceMethod.EUCLIDEAN;
			}
		}
		// The native routine receives the enum's UGC value, not the Java enum object.
		int nDistanceMethod = InternalEnum.getUGCValue(usedDistanceMethod);

		long sourceDatasetHandle = InternalHandle.getHandle(sourceDatasetVector);

		//错误信息
		String[] errorMes = new String[1];

		//计算结果
		double[] resultArray = AnalyzingPatternsNative.jni_AverageNearestNeighbor(sourceDatasetHandle, studyArea, nDistanceMethod,
				errorMes);
		AnalyzingPatternsResult result = null;
		//如果计算Native返回有效结果
		if (null != resultArray && resultArray.length > 0) {
			result = new AnalyzingPatternsResult(resultArray);
		} else {
			//返回错误信息
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}
		return result;
	}

	/**
	 * The lock on the shared m_license serializes the verify calls. Any code other than 0 becomes
	 * an IllegalStateException carrying the text from License.getErrorMessage.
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
	 * Stays null until the first addSteppedListener call creates it, and every add, remove and
	 * dispatch below checks for that.
	 */
	private static transient Vector m_steppedListeners = null;

	/**
	 * 添加步进监听器
	 * 
	 * @param l
	 *            步进监听器
	 */
	public synchronized static void addSteppedListener(SteppedListener l) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}

		// contains compares with equals, so a listener that is already registered is not added
		// again and is notified once per event.
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}

	/**
	 * 移除步进监听器
	 * 
	 * @param l
	 *            步进监听器
	 */
	public synchronized static void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing one before any list exists, does
		// nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	/**
	 * 步进消息处理函数，触发用户自定义的步进响应函数
	 * 
	 * @param event SteppedEvent 类型，步进事件信息
	 */
	protected static void fireStepped(SteppedEvent event) {
		if (m_steppedListeners != null) {
			// Dispatches over a clone, so a listener that adds or removes listeners while handling
			// the event does not change the current round.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Entry point for progress reports. It builds a SteppedEvent with a fresh Object as its source
	 * and "AnalyzingPatterns" as the sender name, notifies the listeners, then writes the event's
	 * cancel flag back through cancelHandle.
	 */
	static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelHandle) {
		String m_senderMethodName = "AnalyzingPatterns";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(cancelHandle);

		Object obj = new Object();
		SteppedEvent event = new SteppedEvent(obj, percent, remainTime, title, message, m_senderMethodName);

		fireStepped(event);

		// Runs only after every listener has seen the event, so the stored flag is the cancel
		// state left after all of them.
		InternalToolkitSpatialStatistics.setHandleBooleanValue(cancelHandle, event.getCancel());

	}
}
