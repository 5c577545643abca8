/*
 * Runs the native collect-events operation on a point, line or region dataset and returns the new
 * vector dataset it writes into a target datasource. The call verifies the class's license, checks
 * its arguments, passes native handles to the native side, and wraps a non-zero returned handle as
 * a dataset registered with the target. Progress from the native side arrives through
 * steppedCallBack, which forwards it to the listeners added with addSteppedListener and returns
 * the cancel flag through objHandle.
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
 * StatisticsUtilities 常用算法包。
 * </p>
 * <p>
 * 主要提供收集事件的分析方法。
 * </p>
 */
public class StatisticsUtilities {
	/**
	 * Loaded once in the static block and used as the lock in verifyLicense, so it must be set
	 * before the first call.
	 */
	private static License m_license = null;

	static {

		ArrayList<ProductType> list = InternalToolkitSpatialStatistics
				.managerProducts(InternalToolkitSpatialStatistics
						.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics.verifyLicense(list);
	}

	private StatisticsUtilities() {
	}

	/**
	 * collectEvents 收集事件。
	 * 
	 * @param sourceDatasetVector
	 *            源矢量数据集。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集名。
	 * @return 收集事件后新创建的矢量数据集。
	 * @exception IllegalStateException
	 *                使用过程中，若证书验证失败将会抛出该异常
	 * @exception NullPointerException
	 *                对象为null或为已释放的对象抛出该异常
	 * @exception IllegalArgumentException
	 *                无效参数异常。 参阅：{@link DatasetVector}、
	 *                {@link com.torrerio.data.DatasetType}、{@link Datasource}、
	 * 
	 */

	public static DatasetVector collectEvents(
			DatasetVector sourceDatasetVector, Datasource targetDatasource,
			String targetDatasetName) {
		// Verifying first means a license failure appears before any argument error.
		verifyLicense();
		// A null dataset and a dataset whose handle is zero both throw NullPointerException.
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
		// An unavailable dataset name is rejected before any native work starts.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(
				targetDatasetName)) {
			String strMsg = InternalResource
					.loadString("targetDatasetName",
							"GlobalDatasetNameInvalide",
							"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}
		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String strMsg = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(strMsg);
		}
		// Only region, point and line datasets are accepted; any other type throws
		// IllegalArgumentException.
		if (sourceDatasetVector.getType() != DatasetType.REGION
				&& sourceDatasetVector.getType() != DatasetType.POINT
				&& sourceDatasetVector.getType() != DatasetType.LINE) {
			String strMsg = InternalResource.loadString(
					"sourceDatasetVector",
					"RecordsetDatasetTypeIsNotSupported",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long handleDT = InternalHandle.getHandle(sourceDatasetVector);
		long handleDs = InternalHandle.getHandle(targetDatasource);

		// One-element out-parameter that the native call fills with its error message.
		String[] errorMes = new String[1];

		// Returns the new dataset's handle, or zero when no dataset was made.
		long longResults = StatisticsUtilitiesNative.jni_CollectEvents(
				handleDT, handleDs, targetDatasetName, errorMes);

		DatasetVector longDT = null;
		// The handle is wrapped for the target datasource and added to its datasets collection, so
		// it appears there like any other dataset.
		if (longResults != 0) {
			longDT = InternalDatasetVector.createInstance(longResults,
					targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), longDT);
		} else {
			// When zero is returned with no message, the method returns null instead of throwing.
			if (errorMes[0] != null && !errorMes[0].isEmpty()) {
				throw new RuntimeException(errorMes[0]);
			}
		}
		return longDT;
	}

	/**
	 * 验证证书
	 */
	private static void verifyLicense() {
		// verify() returns zero for a valid license; any other state is mapped to a message and
		// thrown as IllegalStateException.
		int licenseState = -1;
		synchronized (m_license) {
			licenseState = m_license.verify();

		}
		if (licenseState != 0) {
			String strMsg = License.getErrorMessage(licenseState);
			throw new IllegalStateException(strMsg);
		}
	}

	/**
	 * Created on the first add; null means no listener has ever been registered.
	 */
	private static transient Vector m_steppedListeners = null;

	/**
	 * The contains check ignores a listener that is already registered.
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
	 * Does nothing for a listener that is not registered.
	 */
	public static synchronized void removeSteppedListener(
			SteppedListener steppedListener) {
		if (m_steppedListeners != null
				&& m_steppedListeners.contains(steppedListener) == true) {
			m_steppedListeners.remove(steppedListener);
		}
	}

	protected static void fireStepped(SteppedEvent steppedEvent) {
		if (m_steppedListeners != null) {
			// Dispatch works on a copy, so listeners added or removed while it runs do not change
			// this round.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((com.torrerio.data.SteppedListener) listeners.elementAt(i))
						.stepped(steppedEvent);
			}
		}
	}

	/**
	 * Wraps one native progress report in a SteppedEvent, dispatches it, then writes the event's
	 * cancel flag to objHandle for the native side to read.
	 */
	static void steppedCallBack(int nTotalPercent, long nSubPecent, String info,
			String handle, long objHandle) {
		String m_senderMethodName = "SpatialMeasure";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(objHandle);
		Object objSender = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(objSender, nTotalPercent,
				nSubPecent, info, handle, m_senderMethodName);
		fireStepped(steppedEvent);
		InternalToolkitSpatialStatistics.setHandleBooleanValue(objHandle,
				steppedEvent.getCancel());
	}
}
