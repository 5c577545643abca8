/*
 * Wraps a native public-transit transfer search object. The constructor checks the license and
 * creates the native handle with no model loaded; one of the two load overloads then fills the
 * model, and the find and detail methods query it. buildTransferModel writes a model into a new
 * dataset from a full setting and does not load it. The m_load flag is the shared state: once it
 * is set, both load overloads and check return true at once, and each find method throws
 * IllegalStateException until it is set, or once dispose has cleared it. Settings and parameters
 * become native handles through their setToUGC methods just before each native call, and the
 * native result handles are wrapped in Java result objects.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.ProductType;
import com.torrerio.data.Unit;

import java.util.ArrayList;

/**
 * 公交换乘分析类。 可以进行最少站数、最短路径、最省时间的最优路线搜索
 */
public class TransferAnalyst extends InternalHandleDisposable {
	/**
	 * True only after a load call has succeeded. It guards the find methods and short-circuits
	 * later load and check calls until dispose resets it.
	 */
	private boolean m_load;
	private DatasetVector m_Dataset;
	private long analystSettingHanlde;
	/**
	 * License obtained in the constructor. verifyLicense reads it, and dispose releases it and
	 * sets it to null.
	 */
	private License m_license;
	/**
	 * Last setting passed to the full-model load or to check. dispose disposes it together with
	 * the native handle.
	 */
	private TransferAnalystSetting m_transferAnalystSetting;

	/**
	 * 
	 * 公交换乘分析类构造函数。
	 */
	public TransferAnalyst() {
		// The license is acquired first. The native search object is then created and registered
		// as disposable.
		checkLicense();
		m_load = false;
		setHandle(TransferAnalystNative.jni_New(), true);
	}

	/**
	 * 构建公交换乘模型。
	 * 
	 * @param transferAnalystSetting
	 *            设置公交换乘分析使用的公交线数据集和公交站点数据集，以及换乘相关设置。构建公交换乘模型之前，需要进行相关设置。
	 * @param outputDatasource
	 *            输出公交换乘模型数据集所在的数据源。
	 * @param outputModelDatasetName
	 *            输出公交换乘模型数据集名。
	 * @return 构建出来的公交换乘模型线数据集。
	 */
	DatasetVector buildTransferModel(TransferAnalystSetting transferAnalystSetting, Datasource outputDatasource, String outputModelDatasetName) {
		// Throws IllegalStateException when the license check returns a non-zero code.
		this.verifyLicense();
		if (transferAnalystSetting == null) {
			String message = InternalResource.loadString("lineDataset", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		// A null or already released output datasource falls back to the datasource of the first
		// line dataset in the setting, so the setting needs at least one line setting in that
		// case.
		if (outputDatasource == null || InternalHandle.getHandle(outputDatasource) == 0) {
			outputDatasource = transferAnalystSetting.getLineSettings().get(0).getDataset().getDatasource();
		}

		// An existing dataset with the requested name is rejected instead of being overwritten.
		if (outputDatasource.getDatasets().contains(outputModelDatasetName)) {
			String message = InternalResource.loadString("outputDatasource", "Datasource_DatasetNameIsInvalid", "trafficanalyst_resources");
			throw new IllegalArgumentException(message);

		}
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		// The whole setting is converted to a native handle, and the native builder writes the
		// model dataset into the output datasource.
		long builderHandle = transferAnalystSetting.setToUGC();
		long datasetHandle = TransferAnalystNative.jni_BuildTransferModel(builderHandle, outputDatasourceHandle, outputModelDatasetName);
		DatasetVector resultDataset = null;
		// A zero handle means the build failed, and null is returned. Otherwise the new dataset is
		// wrapped and added to the datasource's dataset collection.
		if (datasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		return resultDataset;
	}

	/**
	 * @参数 加载公交换乘基础模型。
	 * @param lineSetting
	 *            设置公交换乘分析使用的公交线数据集。
	 * @param stopSetting
	 *            设置公交换乘分析使用的公交站点数据集。
	 * @param relationSetting
	 *            设置公交线和站点之间的关系。
	 * @return 加载基础模型的结果。
	 */
	public boolean load(LineSetting lineSetting, StopSetting stopSetting, RelationSetting relationSetting) {
		// Once any model is loaded, this returns true without examining the arguments. Only
		// dispose resets the flag.
		if (m_load == true) {
			return true;
		}

		if (lineSetting == null) {
			String message = InternalResource.loadString("transferLineSetting", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		if (stopSetting == null) {
			String message = InternalResource.loadString("transferStopSetting", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		if (relationSetting == null) {
			String message = InternalResource.loadString("transferRelationSetting", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		// Each single setting is wrapped in a one-element collection because the native loader
		// takes collection handles.
		LineSettings lineSettings = new LineSettings();
		lineSettings.add(lineSetting);
		StopSettings stopSettings = new StopSettings();
		stopSettings.add(stopSetting);
		RelationSettings relationSettings = new RelationSettings();
		relationSettings.add(relationSetting);
		long searchHandle = this.getHandle();
		long handleLines = lineSettings.setToUGC();
		long handleStops = stopSettings.setToUGC();
		long handleRelations = relationSettings.setRelationToUGC();

		// Converts fixed metre distances into the line dataset's coordinate units. ratio is the
		// metre unit value divided by the coordinate unit value, and the 1d factor forces floating
		// division. If both unit values were equal, ratio is 1 and snap, merge and walk are 10,
		// 500 and 1000.
		Unit unitType = Unit.METER;
		double ratio = unitType.value() * 1d / lineSettings.get(0).getDataset().getPrjCoordSys().getCoordUnit().value();
		double snap = 10d * ratio;
		double merge = 500d * ratio;
		double walk = 1000d * ratio;
		boolean result = false;
		// The loaded flag takes the native result, so a failed load leaves it false and the load
		// can be retried.
		result = TransferAnalystNative.jni_LoadBasicModel(searchHandle, handleLines, handleStops, handleRelations, snap, merge, walk);
		m_load = result;
		return result;
	}

	/**
	 * 加载公交换乘完整模型。
	 * 
	 * @param transferAnalystSetting
	 *            公交换乘分析的相关设置信息。
	 * @return 加载完整模型的结果。
	 */
	public boolean load(TransferAnalystSetting transferAnalystSetting) {
		// Here the license is verified before the loaded check, so a failing license throws even
		// when a model is already loaded.
		this.verifyLicense();

		if (m_load == true) {
			return true;
		}
		if (transferAnalystSetting == null) {
			String message = InternalResource.loadString("TransferAnalystSetting", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		// The setting is stored before the native load, so dispose will release it even if loading
		// fails.
		m_transferAnalystSetting = transferAnalystSetting;
		long searchtHandle = this.getHandle();
		long builderHandle = transferAnalystSetting.setToUGC();
		boolean result = false;
		result = TransferAnalystNative.jni_LoadAdvancedModel(searchtHandle, builderHandle);
		m_load = result;
		return result;
	}

	/**
	 * 检查公交换乘分析的设置参数。
	 * 
	 * @param transferAnalystSetting
	 *            公交换乘分析的相关设置信息。
	 * @return 设置参数是否有效。
	 */
	public boolean check(TransferAnalystSetting transferAnalystSetting) {
		// While a model is loaded, the setting is not examined and true is returned.
		if (m_load == true) {
			return true;
		}
		this.verifyLicense();

		if (transferAnalystSetting == null) {
			String message = InternalResource.loadString("TransferAnalystSetting", "Global_ArgumentNull", "trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		// Replaces any setting kept earlier as the one dispose will release. check never sets the
		// loaded flag.
		m_transferAnalystSetting = transferAnalystSetting;
		long builderHandle = transferAnalystSetting.setToUGC();
		boolean result = true;
		result = TransferAnalystNative.jni_CheckSetting(builderHandle);
		return result;
	}

	/**
	 * 搜索线的换乘路径。
	 * 
	 * @param parameter
	 *            公交换乘的参数信息。
	 * @return 换乘线搜索的结果集合。
	 */
	public TransferAnalystResult findTransferLines(TransferAnalystParameter parameter) {
		// A zero handle means dispose has already run.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findTransferPath(TransferAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_load == false) {
			String message = InternalResource.loadString("findTransferLines( TransferAnalystParameter parameter)", "TransferAnalyst_LoadModelNeeded",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The caller's parameter is changed in place: its solution count is forced to 5 before
		// conversion, whatever it was set to.
		parameter.setSolutionCount(5);
		TransferAnalystResult result = null;
		long resultHandle = TransferAnalystNative.jni_FindTransferLines(this.getHandle(), parameter.setToUGC());
		// Null is returned when the native search yields no result handle.
		if (resultHandle != 0) {
			result = new TransferAnalystResult(resultHandle);
		}
		return result;
	}

	/**
	 * 搜索乘车路径。
	 * 
	 * @param parameter
	 *            公交换乘的参数信息。
	 * @return 乘车路径的查询结果。
	 */
	public TransferSolutions findTransferSolutions(TransferAnalystParameter parameter) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findTransferPath(TransferAnalystParameter parameter)", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_load == false) {
			String message = InternalResource.loadString("findTransferLines( TransferAnalystParameter parameter)", "TransferAnalyst_LoadModelNeeded",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The parameter is converted once, and the same native handle serves both the distance
		// check and the search.
		long parameterHandle = parameter.setToUGC();
		// Code 1 means the start and end are too close, and code 2 means a start or end ID does
		// not exist. Each raises IllegalStateException; any other code lets the search run.
		int check = TransferAnalystNative.jni_CheckStartEndDistance(this.getHandle(), parameterHandle);
		if (check == 1) {
			String message = InternalResource.loadString("findTransferSolutions( TransferAnalystParameter parameter)", "TransferAnalyst_StartEndPointTooClose", "trafficanalyst_resources");
			throw new IllegalStateException(message);
		} else if (check == 2) {
			String message = InternalResource.loadString("findTransferSolutions( TransferAnalystParameter parameter)", "TransferAnalyst_StartOrEndIDNotExist", "trafficanalyst_resources");
			throw new IllegalStateException(message);
		}

		TransferSolutions result = null;
		long resultHandle = TransferAnalystNative.jni_FindTransferSolutions(this.getHandle(), parameterHandle);
		if (resultHandle != 0) {
			result = new TransferSolutions(resultHandle);
		}
		return result;
	}

	/**
	 * 由公交站找公交线。
	 * 
	 * @param stopID
	 *            站点的编号。
	 * @return 返回查询到该站点对应的所有公交线信息。
	 */
	public LineInfo[] findLinesByStop(long stopID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findLines(DatasetVector stopDataset,int stopID)",
					"Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
			throw new IllegalStateException(message);

		}
		if (this.m_load == false) {
			String message = InternalResource.loadString("findLinesByStop(long stopID)", "TransferAnalyst_LoadModelNeeded",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		long[] lineInfoHandles = null;
		// Each native handle becomes a LineInfo bound to this analyst. An empty native array gives
		// an empty result.
		lineInfoHandles = TransferAnalystNative.jni_FindLinesByStop(this.getHandle(), stopID);
		int count = lineInfoHandles.length;
		LineInfo[] results = new LineInfo[count];
		for (int i = 0; i < count; i++) {
			results[i] = new LineInfo(lineInfoHandles[i], this);
		}
		return results;
	}

	/**
	 * 由公交线找公交站。
	 * 
	 * @param lineID
	 *            公交线的编号。
	 * @return 返回查询到该公交线对应的所有站点信息。
	 */
	public StopInfo[] findStopsByLine(long lineID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("findStopsByLine(long lineID)", "Handle_ObjectHasBeenDisposed", "trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_load == false) {
			String message = InternalResource.loadString("findStopsByLine(long lineID)", "TransferAnalyst_LoadModelNeeded", "trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		long[] stopInfoHandles = null;
		// Each native handle becomes a StopInfo bound to this analyst, in the order the native
		// call returns them.
		stopInfoHandles = TransferAnalystNative.jni_FindStopsByLine(this.getHandle(), lineID);
		int count = stopInfoHandles.length;
		StopInfo[] results = new StopInfo[count];
		for (int i = 0; i < count; i++) {
			results[i] = new StopInfo(stopInfoHandles[i], this);
		}
		return results;
	}

	/**
	 * 详细求解换乘指引需要线的ID及该指引的起始索引、终止索引。
	 * 
	 * @param startID
	 *            求解详细信息的起始站点的ID。
	 * @param endID
	 *            求解详细信息的终止站点的ID。
	 * @param transferLines
	 *            换乘线数组，为 null 时不指定换乘线。
	 * @return 换乘指引信息。
	 */
	public TransferGuide getDetailInfo(long startID, long endID, TransferLine[] transferLines) {
		int count = 0;
		long routesHandle = 0;
		// With null transfer lines, the native call receives three null arrays and no lines are
		// specified. An empty array instead returns null at once.
		if (transferLines == null) {
			routesHandle = TransferAnalystNative.jni_GetIDDetail(this.getHandle(), startID, endID, null, null, null);
		} else {
			count = transferLines.length;
			if (count < 1) {
				return null;
			}
			// The lines are flattened into three parallel arrays: index i holds line i's ID, start
			// index and end index. For example, two lines give three arrays of length 2.
			long[] lineID = new long[count];
			int[] startIndex = new int[count];
			int[] endIndex = new int[count];
			TransferLine line;
			for (int i = 0; i < count; i++) {
				line = transferLines[i];
				lineID[i] = line.getLineID();
				startIndex[i] = line.getStartIndex();
				endIndex[i] = line.getEndIndex();
			}
			routesHandle = TransferAnalystNative.jni_GetIDDetail(this.getHandle(), startID, endID, lineID, startIndex, endIndex);
		}
		if (routesHandle == 0) {
			return null;
		}
		TransferGuide guide = null;
		// Only the first guide in the native result is wrapped and returned. The native result is
		// deleted only when it holds at least one guide.
		count = TransferAnalystResultNative.jni_GetTransferGuideCount(routesHandle);
		if (count > 0) {
			long[] transferGuideHandles = new long[count];
			TransferAnalystResultNative.jni_GetTransferGuideHandles(routesHandle, transferGuideHandles);
			guide = new TransferGuide(transferGuideHandles[0]);
			TransferAnalystResultNative.jni_Delete(routesHandle);
		}
		return guide;
	}

	/**
	 * 详细求解换乘指引需要线的ID及该指引的起始索引、终止索引。
	 * 
	 * @param startPoint
	 *            求解详细信息的起始点。
	 * @param endPoint
	 *            求解详细信息的终止点。
	 * @param transferLines
	 *            换乘线数组，为 null 时不指定换乘线。
	 * @return 换乘指引信息。
	 */
	public TransferGuide getDetailInfo(Point2D startPoint, Point2D endPoint, TransferLine[] transferLines) {
		int count = 0;
		long routesHandle = 0;
		// Same flow as the ID overload, but the start and end are passed as coordinates, so both
		// points must be non-null.
		if (transferLines == null) {
			routesHandle = TransferAnalystNative.jni_GetPointDetail(this.getHandle(), startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), null, null, null);
		} else {
			count = transferLines.length;
			if (count < 1) {
				return null;
			}
			long[] lineID = new long[count];
			int[] startIndex = new int[count];
			int[] endIndex = new int[count];
			TransferLine line;
			for (int i = 0; i < count; i++) {
				line = transferLines[i];
				lineID[i] = line.getLineID();
				startIndex[i] = line.getStartIndex();
				endIndex[i] = line.getEndIndex();
			}
			routesHandle = TransferAnalystNative.jni_GetPointDetail(this.getHandle(), startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), lineID, startIndex, endIndex);
		}
		if (routesHandle == 0) {
			return null;
		}
		TransferGuide guide = null;
		count = TransferAnalystResultNative.jni_GetTransferGuideCount(routesHandle);
		if (count > 0) {
			long[] transferGuideHandles = new long[count];
			TransferAnalystResultNative.jni_GetTransferGuideHandles(routesHandle, transferGuideHandles);
			guide = new TransferGuide(transferGuideHandles[0]);
			TransferAnalystResultNative.jni_Delete(routesHandle);
		}
		return guide;
	}

	public void dispose() {
		// Objects not marked disposable reject dispose with UnsupportedOperationException.
		if (this.getIsDisposable() == false) {
			// "未经处理的对象不支持 Dispose()。"
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "trafficanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		// The stored setting and the native object are released only while the handle is non-zero,
		// so a second dispose skips them. The loaded flag and license are reset either way.
		if (this.getHandle() != 0) {
			if (null != m_transferAnalystSetting) {
				m_transferAnalystSetting.dispose();
			}
			TransferAnalystNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
		m_load = false;
		this.unLoadLicense();
	}

	/**
	 * Builds the traffic-analysis product list and keeps the resulting license for later verify
	 * calls.
	 */
	private void checkLicense() {
		ArrayList<ProductType> products = InternalToolkitTrafficAnalyst.managerProducts(InternalToolkitTrafficAnalyst.getTrafficAnalystProducts());
		m_license = InternalToolkitTrafficAnalyst.verifyLicense(products);
	}

	/**
	 * Disconnects, then disposes, then nulls the license, so a repeated call does nothing.
	 */
	private void unLoadLicense() {
		if (null != m_license) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}

	/**
	 * Any non-zero code becomes an IllegalStateException carrying the license error message. This
	 * needs m_license to be non-null.
	 */
	private void verifyLicense() {
		int code = m_license.verify();
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}
}
