/*
 * Builds a spatial weight matrix from a vector dataset into a file, and turns such a file into a
 * dataset in a target datasource, both through native calls. Each call first verifies the class's
 * license, then checks its arguments and turns the dataset, datasource or parameter objects into
 * native handles. Errors come back through a one-element message array and become
 * RuntimeExceptions when the native side supplies a message. Progress from the native side reaches
 * the registered SteppedListeners through steppedCallBack, and a cancel set by any listener is
 * written back through objHandle.
 */
package com.torrerio.analyst.spatialstatistics;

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
 * WeightsUtilities 空间权重算法包。
 * </p>
 * <p>
 * 空间权重(Spatial
 * Weights)就是表示空间单元(空间对象)之间的相邻、相关等关系的东西。现代空间统计技术采用空间单元的权重矩阵(weights
 * matrix)来表达空间相邻关系(spatial neighbourhood)。
 * </p>
 * <p>
 * WeightsUtilities 提供了两个方法：
 * <ol>
 * <li>建立空间权重矩阵，并将权重信息存储到指定文件中。</li>
 * <li>将存储在文件中的权重信息转换为表数据集。</li>
 * </ol>
 * </p>
 */
public class WeightsUtilities {
	/**
	 * Loaded once in the static block and locked on by verifyLicense, so it must be set before the
	 * first call.
	 */
	private static License m_license = null;

	static {

		ArrayList<ProductType> list = InternalToolkitSpatialStatistics
				.managerProducts(InternalToolkitSpatialStatistics
						.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics.verifyLicense(list);
	}

	private WeightsUtilities() {
	}

	/**
	 * buildWeightMatrix 建立空间权重矩阵。
	 * 
	 * @param sourceDatasetVector
	 *            源矢量数据集。
	 * @param uniqueIDFieldName
	 *            表示与源数据集对应的唯一性对象名。
	 * @param filePath
	 *            要存储权重矩阵信息文件的绝对路径。
	 * @param patternsParameter
	 *            邻域参数描述。
	 * @return 建立成功返回 true，否则返回 false。
	 * @exception IllegalStateException
	 *                使用过程中，若证书验证失败将会抛出该异常
	 * @exception NullPointerException
	 *                对象为null或为已释放的对象抛出该异常
	 * @exception IllegalArgumentException
	 *                无效参数异常。 参阅：{@link DatasetVector}、
	 *                {@link com.torrerio.data.DatasetType}、{@link Datasource}、
	 */

	public static boolean buildWeightMatrix(DatasetVector sourceDatasetVector,
			String uniqueIDFieldName, String filePath,
			PatternsParameter patternsParameter) {
		// The license is checked before any argument, so a license failure appears first.
		verifyLicense();
		// A null dataset and a dataset whose handle is zero are both reported with
		// NullPointerException.
		if (sourceDatasetVector == null
				|| InternalHandle.getHandle(sourceDatasetVector) == 0) {
			String strMsg = InternalResource.loadString("sourceDatasetVector",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(strMsg);
		}
		// The unique ID field must be one of the source dataset's fields; indexOf returns -1 when
		// it is absent.
		if (sourceDatasetVector.getFieldInfos().indexOf(uniqueIDFieldName) == -1) {
			String strMsg = InternalResource
					.loadString("uniqueIDFieldName",
							"GlobalSpecifiedNameNotExists",
							"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}
		// A null neighbourhood parameter throws IllegalArgumentException, not
		// NullPointerException.
		if (patternsParameter == null) {
			String strMsg = InternalResource.loadString("patternsParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long handleDT = InternalHandle.getHandle(sourceDatasetVector);
		long patternsParametreHandle = InternalHandle
				.getHandle(patternsParameter);

		// One-element out-parameter that the native call fills with its error message.
		String[] errorMes = new String[1];

		boolean returnValue = false;
		// Returns whether the matrix file was built; filePath is passed on as given and is not
		// checked here.
		returnValue = WeightsUtilitiesNative.jni_BuildWeightMatrix(handleDT,
				uniqueIDFieldName, filePath, patternsParametreHandle, errorMes);

		// Throws only when the call failed and left a non-empty message; a failure with no message
		// returns false.
		if (!returnValue && null != errorMes[0] && !errorMes[0].isEmpty()) {
			throw new RuntimeException(errorMes[0]);
		}

		// Passing patternsParameter here, after the native call, keeps the Java object referenced
		// until that call has returned.
		com.torrerio.data.InternalHandleDisposable
				.makeSureNativeObjectLive(patternsParameter);

		return returnValue;
	}

	/**
	 * converToTableDataset 将存储在文件中的权重信息转换为表数据。
	 * 
	 * @param filePath
	 *            权重信息文件的绝对路径。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集名。
	 * @return 权重矩阵的矢量数据集。
	 * @exception IllegalStateException
	 *                使用过程中，若证书验证失败将会抛出该异常
	 * @exception NullPointerException
	 *                对象为null或为已释放的对象抛出该异常
	 * @exception IllegalArgumentException
	 *                无效参数异常。 参阅：{@link DatasetVector}、
	 *                {@link com.torrerio.data.DatasetType}、{@link Datasource}、
	 * 
	 */

	public static DatasetVector converToTableDataset(String filePath,
			Datasource targetDatasource, String targetDatasetName) {
		// The license is checked before any argument.
		verifyLicense();
		// A null datasource and a datasource whose handle is zero both throw NullPointerException.
		if (targetDatasource == null
				|| InternalHandle.getHandle(targetDatasource) == 0) {
			String strMsg = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(strMsg);
		}

		// A name the target datasource will not accept is rejected before the native call.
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

		// filePath is passed to the native side as given and is not checked here.
		long handleDs = InternalHandle.getHandle(targetDatasource);

		String[] errorMes = new String[1];

		// Returns the handle of the dataset built from the file, or zero when none was made.
		long longResults = WeightsUtilitiesNative.jni_ConverToTable(filePath,
				handleDs, targetDatasetName, errorMes);

		DatasetVector longDT = null;

		// The handle is wrapped for the target datasource and added to its datasets collection, so
		// the new dataset appears there.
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
		// verify() returns zero for a valid license; any other state becomes an
		// IllegalStateException carrying its message.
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
	 * Created on the first add; null means no listeners and makes fireStepped do nothing.
	 */
	private static transient Vector m_steppedListeners = null;

	/**
	 * Synchronized on the class; the contains check keeps a listener from being registered twice.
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
	 * Does nothing when the listener is not registered.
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
			// Dispatch iterates a copy, so listeners added or removed during dispatch do not
			// change this round.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((com.torrerio.data.SteppedListener) listeners.elementAt(i))
						.stepped(steppedEvent);
			}
		}
	}

	/**
	 * Turns one native progress report into a SteppedEvent, dispatches it to the listeners, then
	 * writes the event's cancel flag to objHandle for the native side to read.
	 */
	static void steppedCallBack(int nTotalPercent, long nSubPecent, String info,
			String handle, long objHandle) {
		String m_senderMethodName = "WeightsUtilities";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(objHandle);
		Object objSender = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(objSender, nTotalPercent,
				nSubPecent, info, handle, m_senderMethodName);
		fireStepped(steppedEvent);
		InternalToolkitSpatialStatistics.setHandleBooleanValue(objHandle,
				steppedEvent.getCancel());
	}
}
