/*
 * Builds network datasets from line and point datasets, appends data to an existing network,
 * writes flow directions and hierarchy levels into a facility network, and creates turn tables.
 * Each public entry point validates its arguments in Java, resolves every wrapper object to a long
 * handle, and passes those handles to a NetworkBuilderNative call. When the native call returns a
 * non-zero dataset handle, the result is wrapped as a DatasetVector and registered in the output
 * datasource's dataset collection. A license object verified once when the class loads is
 * rechecked under a lock before most operations. A static listener list receives progress events
 * that the native layer reports through steppedCallBack, and the cancel flag is written back to
 * it.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>网络构建者</p><p>用于根据点数据集、线数据集构建网络数据集，以及构建设施网络的方向、层次和转向表等。</p>
 */
public class NetworkBuilder {

	/**
	 * The private constructor allows no instances, so the class is reached only through its static
	 * methods and static listener list.
	 */
	private NetworkBuilder() {

	}

	/**
	 * Set once by the static initializer and never reassigned. It is also the lock object in
	 * verifyLicense, so concurrent verify calls run one at a time.
	 */
	private static License m_license;

	static {
		// Runs once at class load: the product list built here is handed to verifyLicense, and the
		// License that comes back is kept for every later check.
		ArrayList<ProductType> products = InternalToolkitNetworkAnalyst.managerProducts(InternalToolkitNetworkAnalyst
				.getNetworkAnalystProducts());
		m_license = InternalToolkitNetworkAnalyst.verifyLicense(products);
	}

	/**
	 * 根据线数据集构建网络数据集
	 * 
	 * @param lineDataset
	 *            线数据集
	 * @param outputDatasource
	 *            结果网络数据集所在的数据源
	 * @param networkDatasetName
	 *            参数中待构建的网络数据集名称
	 * @return DatasetVector
	 * @deprecated 替换接口: buildNetwork(DatasetVector line,DatasetVector point,String edgeIDField,String fromNodeField,String toNodeField,String nodeIDField,Datasource outputDatasource,String networkDatasetName)
	 */
	@Deprecated
	public static DatasetVector buildNetwork(DatasetVector lineDataset, Datasource outputDatasource,
			String networkDatasetName) {
		// 验证license合法性
		verifyLicense();

		// Wraps the single line dataset in a one-element array so the array overload can do all
		// validation and the native build.
		DatasetVector[] lineDatasets = new DatasetVector[1];
		lineDatasets[0] = lineDataset;
		// No point datasets: the array overload replaces null with an empty handle array. The node
		// snap tolerance of the line dataset becomes the build tolerance.
		DatasetVector[] pointDatasets = null;
		return buildNetwork(lineDatasets, pointDatasets, outputDatasource, networkDatasetName,
				NetworkSplitMode.LINE_SPLIT_BY_POINT_AND_LINE, lineDataset.getTolerance().getNodeSnap());
	}

	/**
	 * <p>
	 * 根据线数据集和点数据集构建网络数据集
	 * </p>
	 * 
	 * @param lineDatasets
	 *            线数据集数组
	 * @param pointDatasets
	 *            点数据集数组
	 * @param outputDatasource
	 *            结果网络数据集所在的数据源
	 * @param networkDatasetName
	 *            参数中待构建的网络数据集名称
	 * @param networkSplitMode
	 *            结点模型,表示根据什么规则构建网络数据集
	 * @param tolerance
	 *            容限
	 * @return DatasetVector
	 * @deprecated 替换接口：buildNetwork(DatasetVector line,DatasetVector
	 *             point,String edgeIDField,String fromNodeField,
	 *             String toNodeField,String nodeIDField， Datasource outputDatasource,String
	 *             networkDatasetName)
	 */
	@Deprecated
	public static DatasetVector buildNetwork(DatasetVector[] lineDatasets, DatasetVector[] pointDatasets,
			Datasource outputDatasource, String networkDatasetName, NetworkSplitMode networkSplitMode, double tolerance) {
		// 验证license合法性
		verifyLicense();

		// An empty array is rejected as well as null, so at least one line dataset always reaches
		// the native build.
		if (lineDatasets == null) {
			String message = InternalResource.loadString("lineDatasets", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (lineDatasets.length == 0) {
			String message = InternalResource.loadString("lineDatasets",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		int countLine = lineDatasets.length;
		long[] lineHandles = new long[countLine];

		// Each element must be non-null, have a non-zero handle and be of type LINE. Checking
		// stops at the first bad index, and that index appears in the message, for example
		// "lineDataset[2]".
		for (int i = 0; i < countLine; i++) {
			if (lineDatasets[i] == null || InternalHandle.getHandle(lineDatasets[i]) == 0) {
				String message = InternalResource.loadString("lineDataset[" + i + "]",
						"Global_ArgumentNull", "networkanalyst_resources");
				throw new NullPointerException(message);
			}

			if (lineDatasets[i].getType() != DatasetType.LINE) {
				String message = InternalResource.loadString("lineDataset[" + i + "]",
						"NetworkBuilder_DatasetTypeMustBeLine", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
			lineHandles[i] = InternalHandle.getHandle(lineDatasets[i]);
		}

		// The point datasets are optional, but any array that is given is checked element by
		// element the same way as the lines, requiring type POINT.
		long[] pointHandles = null;
		if (pointDatasets != null) {
			int countPoint = pointDatasets.length;
			pointHandles = new long[countPoint];
			for (int i = 0; i < countPoint; i++) {
				if (pointDatasets[i] == null || InternalHandle.getHandle(pointDatasets[i]) == 0) {
					String message = InternalResource.loadString("pointDataset[" + i + "]",
							"Global_ArgumentNull", "networkanalyst_resources");
					throw new NullPointerException(message);
				}

				if (pointDatasets[i].getType() != DatasetType.POINT) {
					String message = InternalResource.loadString("pointDataset[" + i + "]",
							"NetworkBuilder_DatasetTypeMustBePoint", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}

				pointHandles[i] = InternalHandle.getHandle(pointDatasets[i]);
			}
		} else {
			// When pointDatasets is null, an empty array is passed instead of null, so the native
			// call always receives an array; zero points means the network is built from the lines
			// alone.
			pointHandles = new long[0];
		}

		// This overload keeps no attribute fields, so both field name arrays go to the native call
		// as null.
		String[] lineFieldNames = null;
		String[] pointFieldNames = null;

		String name = networkDatasetName;
		// The companion name is the network name with "_Node" appended, for example "roads" gives
		// "roads_Node". That name must also be available in the output datasource, or the build is
		// refused before anything native runs.
		String value = name + "_Node";

		if (!outputDatasource.getDatasets().isAvailableDatasetName(value)) {
			String message = InternalResource.loadString("networkDatasetName",
					"NetworkBuilder_DatasetNameNameLengthMoreThanThirty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The network name itself must be non-null, must not be blank after trimming, and must be
		// available in the output datasource.
		if (networkDatasetName == null
				|| networkDatasetName.trim().length() == 0
				|| !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName)) {
			String message = InternalResource.loadString("networkDatasetName",
					"NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (networkSplitMode == null) {
			String message = InternalResource.loadString("networkSplitMode", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// A tolerance of exactly 0 is accepted. Only negative values such as -0.5 are rejected.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance",
					"NetworkBuilder_ToleranceShouldGreaterThanZero", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		long datasourceHandle = InternalHandle.getHandle(outputDatasource);
		int mode = networkSplitMode.value();

		// The split mode travels as its int value. On a failed build a zero handle comes back, and
		// the method then returns null rather than throwing.
		long resultDatasetHandle = NetworkBuilderNative.jni_BuildNetwork3(lineHandles, pointHandles, lineFieldNames,
				pointFieldNames, datasourceHandle, networkDatasetName, mode, tolerance);

		DatasetVector resultDataset = null;
		// A non-zero handle is wrapped together with its owning datasource and added to that
		// datasource's dataset collection, so the new network appears there next to the other
		// datasets.
		if (resultDatasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(resultDatasetHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		return resultDataset;
	}

	/**
	 * <p>
	 * 根据线数据集和点数据集构建网络数据集
	 * </p>
	 * 
	 * @param line
	 *            线数据集
	 * @param point
	 *            点数据集
	 * @param edgeIDField
	 *            线数据集中记录边ID的字段，为 null 时使用 SMID
	 * @param fromNodeField
	 *            线数据集中记录边起点ID的字段
	 * @param toNodeField
	 *            线数据集中记录边终点ID的字段
	 * @param nodeIDField
	 *            点数据集中记录点ID的字段
	 * @param outputDatasource
	 *            结果网络数据集所在的数据源
	 * @param networkDatasetName
	 *            参数中待构建的网络数据集名称
	 * @return DatasetVector
	 */
	public static DatasetVector buildNetwork(DatasetVector line, DatasetVector point, String edgeIDField,
			String fromNodeField, String toNodeField, String nodeIDField, Datasource outputDatasource,
			String networkDatasetName) {
		// 验证license合法性
		verifyLicense();

		// Validation here is strict and ordered: line dataset, point dataset, their projection
		// types, output datasource, name, then each ID field. The first failure throws, and
		// nothing native is called until all checks pass.
		if (line == null) {
			String message = InternalResource.loadString("lineDataset", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (line.getType() != DatasetType.LINE) {
			String message = InternalResource.loadString("lineDataset", "NetworkBuilder_DatasetTypeMustBeLine",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (point == null) {
			String message = InternalResource.loadString("pointDataset", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (point.getType() != DatasetType.POINT) {
			String message = InternalResource.loadString("pointDataset", "NetworkBuilder_DatasetTypeMustBePoint",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the projection type of the two coordinate systems is compared. Datasets whose
		// coordinate systems share a type pass even if other parameters differ.
		if (point.getPrjCoordSys().getType() != line.getPrjCoordSys().getType()) {
			String message = InternalResource.loadString("pointDataset & lineDataset", "ProjectionNotSame",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (networkDatasetName == null) {
			String message = InternalResource.loadString("networkDatasetName", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The name must leave "<name>_Node" available in the output datasource, the same
		// companion-name check the array overloads make.
		String name = networkDatasetName;
		String value = name + "_Node";

		if (!outputDatasource.getDatasets().isAvailableDatasetName(value)) {
			String message = InternalResource.loadString("networkDatasetName",
					"NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (fromNodeField == null) {
			String message = InternalResource.loadString("fromNodeField", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The from-node field must exist on the line dataset; a name that resolves to no FieldInfo
		// is rejected.
		FieldInfo fieldInfo = line.getFieldInfos().get(fromNodeField);
		if (fieldInfo == null) {
			String message = InternalResource.loadString("fromNodeField", "DatasetFieldNameIsInvalid",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// ID fields must be integers: INT16, INT32 or INT64. A DOUBLE or TEXT field is rejected,
		// and the same rule applies below to the to-node, node ID and edge ID fields.
		if (fieldInfo.getType() != FieldType.INT16 && fieldInfo.getType() != FieldType.INT32
				&& fieldInfo.getType() != FieldType.INT64) {
			String message = InternalResource.loadString("fromNodeField", "FieldType_UnSupport",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (toNodeField == null) {
			String message = InternalResource.loadString("toNodeField", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		fieldInfo = line.getFieldInfos().get(toNodeField);
		if (fieldInfo == null) {
			String message = InternalResource.loadString("toNodeField", "DatasetFieldNameIsInvalid",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (fieldInfo.getType() != FieldType.INT16 && fieldInfo.getType() != FieldType.INT32
					&& fieldInfo.getType() != FieldType.INT64) {
				String message = InternalResource.loadString("toNodeField", "FieldType_UnSupport",
						"networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (nodeIDField == null) {
			String message = InternalResource.loadString("nodeIDField", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		fieldInfo = point.getFieldInfos().get(nodeIDField);
		if (fieldInfo == null) {
			String message = InternalResource.loadString("nodeIDField", "DatasetFieldNameIsInvalid",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (fieldInfo.getType() != FieldType.INT16 && fieldInfo.getType() != FieldType.INT32
					&& fieldInfo.getType() != FieldType.INT64) {
				String message = InternalResource.loadString("nodeIDField", "FieldType_UnSupport",
						"networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// When edgeIDField is null, the SMID field stands in as the edge ID. A field name that is
		// given instead must exist on the line dataset and be an integer type.
		String edgeIDFieldTemp = edgeIDField;

		if (edgeIDField == null) {
			edgeIDFieldTemp = "SMID";
		} else {
			fieldInfo = line.getFieldInfos().get(edgeIDField);
			if (fieldInfo == null) {
				String message = InternalResource.loadString("edgeIDField", "DatasetFieldNameIsInvalid",
						"networkanalyst_resources");
				throw new IllegalArgumentException(message);
			} else {
				if (fieldInfo.getType() != FieldType.INT16 && fieldInfo.getType() != FieldType.INT32
						&& fieldInfo.getType() != FieldType.INT64) {
					String message = InternalResource.loadString("edgeIDField", "FieldType_UnSupport",
							"networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}

		long datasourceHandle = InternalHandle.getHandle(outputDatasource);
		long lineDatasetHandle = InternalHandle.getHandle(line);
		long pointDatasetHandle = InternalHandle.getHandle(point);

		// Unlike the array overloads, this build takes single line and point handles plus the four
		// ID field names, and no split mode or tolerance.
		long resultDatasetHandle = NetworkBuilderNative.jni_BuildNetwork2(lineDatasetHandle, pointDatasetHandle,
				edgeIDFieldTemp, fromNodeField, toNodeField, nodeIDField, datasourceHandle, networkDatasetName);

		DatasetVector resultDataset = null;
		if (resultDatasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(resultDatasetHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		return resultDataset;
	}

	/**
	 * 构建设施网络的流向
	 * 
	 * @param facilityAnalystSetting
	 *            设施网络分析设置信息类
	 * @param sourceIDs
	 *            源结点ID数组
	 * @param sinkIDs
	 *            汇结点ID数组
	 * @param weightName
	 *            权值字段名
	 * @param nodeTypeField
	 *            结点类型字段
	 * @return boolean
	 */
	public static boolean buildFacilityNetworkDirections(FacilityAnalystSetting facilityAnalystSetting, int[] sourceIDs,
			int[] sinkIDs, String weightName, String nodeTypeField) {
		// 验证license合法性
		verifyLicense();

		// The setting must carry a network dataset with a live handle. Missing direction and node
		// type fields are then created before the analyst is loaded.
		if (facilityAnalystSetting == null) {
			String message = InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		String directionField = facilityAnalystSetting.getDirectionField();
		// 先判断边数据 有没有方向字段
		DatasetVector network = facilityAnalystSetting.getNetworkDataset();
		// A null network or one whose handle is 0 goes to the else branch and throws.
		if (network != null && InternalHandle.getHandle(network) != 0) {
			// When the direction field name is still available on the edge dataset, an INT32 field
			// with that name as its caption and a max length of 4 is added, so the native call
			// receives an existing field name.
			if (network.isAvailableFieldName(directionField)) {
				FieldInfo fieldInfo = new FieldInfo();
				fieldInfo.setName(directionField);
				fieldInfo.setType(FieldType.INT32);
				fieldInfo.setCaption(directionField);
				fieldInfo.setMaxLength(4);
				network.getFieldInfos().add(fieldInfo);
			}

			// 再判断点数据 有没有类型字段
			if (network.getChildDataset().isAvailableFieldName(nodeTypeField)) {
				FieldInfo fieldInfo = new FieldInfo();
				fieldInfo.setName(nodeTypeField);
				fieldInfo.setType(FieldType.INT32);
				fieldInfo.setCaption(nodeTypeField);
				fieldInfo.setMaxLength(4);
				network.getChildDataset().getFieldInfos().add(fieldInfo);
			}
		} else {
			String message = InternalResource.loadString("network", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The analyst must get the setting and be loaded before its handle is read. Loading
		// happens before the ID arrays are checked, so invalid IDs are reported only after the
		// load.
		FacilityAnalyst facilityAnalyst = new FacilityAnalyst();
		facilityAnalyst.setAnalystSetting(facilityAnalystSetting);
		facilityAnalyst.load();

		// One of the two arrays may be null, but not both. An empty non-null array passes this
		// check.
		if (sourceIDs == null && sinkIDs == null) {
			// 源结点和汇结点ID数组不能同时为空
			String message = InternalResource.loadString("sourceIDs and sinkIDs",
					"NetworkBuilder_BuildFacilityNetworkDirectionsBothSourceIDsAndSinkIDsAreNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// Every source ID must be at least 1. An array such as {3, 0} fails at index 1.
		if (sourceIDs != null) {
			for (int i = 0; i < sourceIDs.length; i++) {
				if (sourceIDs[i] <= 0) {
					String message = InternalResource.loadString("sourceIDs[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}

		if (sinkIDs != null) {
			for (int i = 0; i < sinkIDs.length; i++) {
				if (sinkIDs[i] <= 0) {
					String message = InternalResource.loadString("sinkIDs[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}

		// 如果参数中weightName为空或空字符串，将查找设施网络分析设置中的第一个权值字段
		if (weightName == null || weightName.trim().length() == 0) {
			// A null or blank weight name falls back to the first entry of the setting's weight
			// field list. A non-blank name must be found in that list, or the call is refused.
			weightName = facilityAnalystSetting.getWeightFieldInfos().get(0).getName();
		} else {
			if (facilityAnalystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
				// 指定的权值字段名在设施网络分析设置中不存在
				String message = InternalResource.loadString("weightName",
						"FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The native direction build works through the loaded analyst's handle and writes into the
		// direction and node type fields named here.
		long handle = InternalHandle.getHandle(facilityAnalyst);
		boolean result = false;
		result = NetworkBuilderNative.jni_BuildFacilityNetworkDirections(handle, weightName, sourceIDs, sinkIDs,
				directionField, nodeTypeField);

		// clearHandle runs after the native call so the analyst's handle stays valid while the
		// native code uses it. It is not reached when the native call throws.
		facilityAnalyst.clearHandle();
		return result;
	}

	/***
	 * 构建设施网络的层次
	 * 
	 * @param facilityAnalystSetting
	 *            设施网络分析设置信息类
	 * @param sourceIDs
	 *            源结点ID数组
	 * @param sinkIDs
	 *            汇结点ID数组
	 * @param weightName
	 *            权值字段名
	 * @param hierarchyField
	 *            存储层次信息的字段
	 * @param isLoopValid
	 *            是否计算包含环的子网络及其层次信息
	 * @return boolean
	 */
	public static boolean buildFacilityNetworkHierarchies(FacilityAnalystSetting facilityAnalystSetting, int[] sourceIDs,
			int[] sinkIDs, String weightName, String hierarchyField, boolean isLoopValid) {
		// Follows the same steps as buildFacilityNetworkDirections but prepares one hierarchy
		// field on the edge dataset and passes the loop flag to the native call.
		if (facilityAnalystSetting == null) {
			String message = InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// 先判断边数据 有没有层次字段
		DatasetVector network = facilityAnalystSetting.getNetworkDataset();
		if (network != null && InternalHandle.getHandle(network) != 0) {
			// A missing hierarchy field is created as INT32 with a max length of 4, in the same
			// way as the direction field.
			if (network.isAvailableFieldName(hierarchyField)) {
				FieldInfo fieldInfo = new FieldInfo();
				fieldInfo.setName(hierarchyField);
				fieldInfo.setType(FieldType.INT32);
				fieldInfo.setCaption(hierarchyField);
				fieldInfo.setMaxLength(4);
				network.getFieldInfos().add(fieldInfo);
			}
		} else {
			String message = InternalResource.loadString("network", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The analyst is loaded before the IDs, the weight name and the hierarchy field name are
		// checked, so a blank hierarchyField is reported only after the load.
		FacilityAnalyst facilityAnalyst = new FacilityAnalyst();
		facilityAnalyst.setAnalystSetting(facilityAnalystSetting);
		facilityAnalyst.load();

		if (sourceIDs == null && sinkIDs == null) {
			// 源结点和汇结点ID数组不能同时为空
			String message = InternalResource.loadString("sourceIDs and sinkIDs",
					"NetworkBuilder_BuildFacilityNetworkHierarchiesBothSourceIDsAndSinkIDsAreNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (sourceIDs != null) {
			for (int i = 0; i < sourceIDs.length; i++) {
				if (sourceIDs[i] <= 0) {
					String message = InternalResource.loadString("sourceIDs[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}

		if (sinkIDs != null) {
			for (int i = 0; i < sinkIDs.length; i++) {
				if (sinkIDs[i] <= 0) {
					String message = InternalResource.loadString("sinkIDs[" + i + "]",
							"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}

		// 如果参数中weightName为空或空字符串，将查找设施网络分析设置中的第一个权值字段
		if (weightName == null || weightName.trim().length() == 0) {
			weightName = facilityAnalystSetting.getWeightFieldInfos().get(0).getName();
		} else {
			if (facilityAnalystSetting.getWeightFieldInfos().indexOf(weightName) == -1) {
				// 指定的权值字段名在设施网络分析设置中不存在
				String message = InternalResource.loadString("weightName",
						"FacilityAnalyst_SpecifiedWeightNameNotExist", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// hierarchyField 字段不能为空及空字符串
		if (hierarchyField == null || hierarchyField.trim().length() == 0) {
			String message = InternalResource.loadString("hierarchyField", "Global_StringIsNullOrEmpty",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(facilityAnalyst);
		boolean result = false;
		result = NetworkBuilderNative.jni_BuildFacilityNetworkHierarchies(handle, weightName, sourceIDs, sinkIDs,
				hierarchyField, isLoopValid);

		facilityAnalyst.clearHandle();
		return result;
	}

	/**
	 * 创建转向表
	 * 
	 * @param networkDataset
	 *            网络数据集
	 * @param queryParameter
	 *            查询参数类
	 * @param outputDatasource
	 *            输出数据源
	 * @param outputDatasetName
	 *            输出数据集名称
	 * @return 转向表数据集
	 */
	public static DatasetVector createTurnTable(DatasetVector networkDataset, QueryParameter queryParameter,
			Datasource outputDatasource, String outputDatasetName) {
		// 验证license合法性
		verifyLicense();

		if (networkDataset == null) {
			String message = InternalResource.loadString("networkDataset", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The input must be a NETWORK dataset with a live handle. The query parameter and output
		// datasource are each checked for null first and then for a zero handle.
		if (!networkDataset.getType().equals(DatasetType.NETWORK)) {
			String message = InternalResource.loadString("networkDataset",
					"NetworkBuilder_CreateTurnTableDatasetTypeMustBeNetwor", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long networkDatasetHandle = InternalHandle.getHandle(networkDataset);
		if (networkDatasetHandle == 0) {
			String message = InternalResource.loadString("networkDataset", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		if (queryParameter == null) {
			String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}
		long queryParameterHandle = InternalHandle.getHandle(queryParameter);
		if (queryParameterHandle == 0) {
			String message = InternalResource.loadString("queryParameter",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		if (outputDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// An output name already in the target datasource is rejected before the native call, so
		// an existing dataset is never overwritten.
		if (outputDatasource.getDatasets().contains(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasource",
					"Datasource_DatasetNameIsInvalid", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// The native call receives the network, the query parameter and the output datasource as
		// handles plus the output name. A zero result means no table was created, and null is
		// returned.
		long handle = NetworkBuilderNative.jni_CreateTurnTable(networkDatasetHandle, queryParameterHandle,
				outputDatasourceHandle, outputDatasetName);

		DatasetVector resultDataset = null;
		if (handle != 0) {
			resultDataset = InternalDatasetVector.createInstance(handle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		// Called after the native call and result wrapping, so queryParameter stays referenced
		// until its native handle is no longer in use.
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		return resultDataset;
	}

	// 判断由网络数据集名称生成的结点序列名是否超过30个字符
	private static boolean isLongName(String name) {
		// Adds 7 characters before the name and 5 after it. "roads" gives "sm_seq_roads_node" (17
		// characters, false), and any name longer than 18 characters goes past 30 and gives true.
		String strTemp = "sm_seq_" + name + "_node";
		return strTemp.length() > 30;
	}

	/**
	 * Each call verifies the shared license again instead of trusting the check made at class
	 * load.
	 */
	private static void verifyLicense() {
		int code = -1;
		// The verify call runs inside a lock on the shared license, so threads calling builders at
		// the same time do not run it concurrently.
		synchronized (m_license) {
			code = m_license.verify();
		}
		// Zero means the license is valid. Any other code is turned into its message and thrown as
		// IllegalStateException, which stops the builder before any validation or native work.
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 根据线数据集构建网络数据集
	 * 
	 * @param lineDataset
	 *            线数据集
	 * @param lineFieldNames
	 *            线数据集中需保留的字段名
	 * @param outputDatasource
	 *            结果网络数据集所在的数据源
	 * @param networkDatasetName
	 *            参数中待构建的网络数据集名称
	 * @return DatasetVector
	 */
	public static DatasetVector buildNetwork(DatasetVector lineDataset, String[] lineFieldNames,
			Datasource outputDatasource, String networkDatasetName) {
		// 验证license合法性
		verifyLicense();

		// Same single-to-array wrapping as the three-argument overload, but the caller's line
		// field names are passed on and no point field names are kept.
		DatasetVector[] lineDatasets = new DatasetVector[1];
		lineDatasets[0] = lineDataset;
		DatasetVector[] pointDatasets = null;
		String[] pointFieldNames = null;
		// Uses LINE_SPLIT_BY_POINT_AND_LINE and the line dataset's node snap tolerance, the same
		// defaults as the three-argument overload.
		return buildNetwork(lineDatasets, pointDatasets, lineFieldNames, pointFieldNames, outputDatasource,
				networkDatasetName, NetworkSplitMode.LINE_SPLIT_BY_POINT_AND_LINE,
				lineDataset.getTolerance().getNodeSnap());
	}

	/**
	 * <p>
	 * 根据线数据集和点数据集构建网络数据集
	 * </p>
	 * 
	 * @param lineDatasets
	 *            线数据集数组
	 * @param pointDatasets
	 *            点数据集数组
	 * @param lineFieldNames
	 *            线数据集中需保留的字段名
	 * @param pointFieldNames
	 *            点数据集中需保留的字段名
	 * @param outputDatasource
	 *            结果网络数据集所在的数据源
	 * @param networkDatasetName
	 *            参数中待构建的网络数据集名称
	 * @param networkSplitMode
	 *            结点模型,表示根据什么规则构建网络数据集
	 * @param tolerance
	 *            容限
	 * @return DatasetVector
	 */
	public static DatasetVector buildNetwork(DatasetVector[] lineDatasets, DatasetVector[] pointDatasets,
			String[] lineFieldNames, String[] pointFieldNames, Datasource outputDatasource, String networkDatasetName,
			NetworkSplitMode networkSplitMode, double tolerance) {
		// 验证license合法性
		verifyLicense();

		// The validation sequence matches the six-argument array overload. The difference is that
		// the caller's field name arrays reach the native call instead of nulls.
		if (lineDatasets == null) {
			String message = InternalResource.loadString("lineDatasets", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		if (lineDatasets.length == 0) {
			String message = InternalResource.loadString("lineDatasets",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		int countLine = lineDatasets.length;
		long[] lineHandles = new long[countLine];

		for (int i = 0; i < countLine; i++) {
			if (lineDatasets[i] == null || InternalHandle.getHandle(lineDatasets[i]) == 0) {
				String message = InternalResource.loadString("lineDataset[" + i + "]",
						"Global_ArgumentNull", "networkanalyst_resources");
				throw new NullPointerException(message);
			}
			if (lineDatasets[i].getType() != DatasetType.LINE) {
				String message = InternalResource.loadString("lineDataset[" + i + "]",
						"NetworkBuilder_DatasetTypeMustBeLine", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
			lineHandles[i] = InternalHandle.getHandle(lineDatasets[i]);
		}

		long[] pointHandles = null;
		if (pointDatasets != null) {
			int countPoint = pointDatasets.length;
			pointHandles = new long[countPoint];
			for (int i = 0; i < countPoint; i++) {
				if (pointDatasets[i] == null || InternalHandle.getHandle(pointDatasets[i]) == 0) {
					String message = InternalResource.loadString("pointDataset[" + i + "]",
							"Global_ArgumentNull", "networkanalyst_resources");
					throw new NullPointerException(message);
				}

				if (pointDatasets[i].getType() != DatasetType.POINT) {
					String message = InternalResource.loadString("pointDataset[" + i + "]",
							"NetworkBuilder_DatasetTypeMustBePoint", "networkanalyst_resources");
					throw new IllegalArgumentException(message);
				}

				pointHandles[i] = InternalHandle.getHandle(pointDatasets[i]);
			}
		} else {
			pointHandles = new long[0];
		}

		// The "<name>_Node" availability check runs before the name is checked for null or blank.
		String name = networkDatasetName;
		String value = name + "_Node";

		if (!outputDatasource.getDatasets().isAvailableDatasetName(value)) {
			String message = InternalResource.loadString("networkDatasetName",
					"NetworkBuilder_DatasetNameNameLengthMoreThanThirty", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (networkDatasetName == null
				|| networkDatasetName.trim().length() == 0
				|| !outputDatasource.getDatasets().isAvailableDatasetName(networkDatasetName)) {
			String message = InternalResource.loadString("networkDatasetName",
					"NetworkBuilder_DatasetNameIsNotAvailabe", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (networkSplitMode == null) {
			String message = InternalResource.loadString("networkSplitMode", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// Zero is allowed; only a negative tolerance throws.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance",
					"NetworkBuilder_ToleranceShouldGreaterThanZero", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		//----------------------------------------------------------------------------------
		// 准备工作已经做完,下面与底层通信
		//----------------------------------------------------------------------------------

		long datasourceHandle = InternalHandle.getHandle(outputDatasource);
		int mode = networkSplitMode.value();

		// Both field name arrays go to the native call exactly as the caller passed them,
		// including null.
		long resultDatasetHandle = NetworkBuilderNative.jni_BuildNetwork3(lineHandles, pointHandles, lineFieldNames,
				pointFieldNames, datasourceHandle, networkDatasetName, mode, tolerance);

		DatasetVector resultDataset = null;
		if (resultDatasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(resultDatasetHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		return resultDataset;
	}
	
	/**
	 * 向已有的网络数据集中追加点、线或网络数据集
	 * 
	 * @param networkDataset
	 *            网络数据集
	 * @param datasets
	 *            增加的数据集
	 * @return true或false
	 */
	public static boolean appendToNetwork(DatasetVector networkDataset, DatasetVector[] datasets) {
		// Returns the native result directly. Nothing is wrapped or registered, because the
		// existing network dataset is modified in place.
		boolean result = false;
		// 验证license合法性
		verifyLicense();

		// The target must be a live NETWORK dataset whose child node dataset is not POINT3D.
		// Three-dimensional networks are refused with IllegalStateException.
		if (networkDataset == null || InternalHandle.getHandle(networkDataset) == 0) {
			String msg = InternalResource.loadString("networkDataset", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(msg);
		}

		// 数据集类型必须为网络数据集
		if (networkDataset.getType() != DatasetType.NETWORK) {
			String msg = InternalResource.loadString("networkDataset.getType()",
					"TransportationAnalyst_DatasetTypeMustBeNetwork", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		// 不支持三维数据类型。
		if (networkDataset.getChildDataset().getType() == DatasetType.POINT3D) {
			String msg = InternalResource.loadString("networkDataset", "NotSupport3DNetworkDataset",
					"networkanalyst_resources");
			throw new IllegalStateException(msg);
		}

		// A null or empty array throws at once. Invalid elements inside a non-empty array are
		// dropped rather than reported.
		if (datasets == null) {
			String msg = InternalResource.loadString("datasets", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new NullPointerException(msg);
		}

		if (datasets.length == 0) {
			String msg = InternalResource.loadString("datasets", "Global_ArrayLengthShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new NullPointerException(msg);
		}

		long sourceHandle = InternalHandle.getHandle(networkDataset);
		Vector<Long> vector = new Vector<Long>();
		// Besides the projection comparison, an element is kept only if it is non-null and of type
		// POINT, LINE or NETWORK, and a NETWORK only if its child dataset is of type POINT. For
		// example, a network with a POINT3D child is dropped.
		for (int i = 0; i < datasets.length; i++) {
			if (datasets[i] != null && datasets[i].getPrjCoordSys() != networkDataset.getPrjCoordSys()
					&& (datasets[i].getType() == DatasetType.POINT || datasets[i].getType() == DatasetType.LINE || datasets[i]
							.getType() == DatasetType.NETWORK)
					&& !(datasets[i].getType() == DatasetType.NETWORK && datasets[i].getChildDataset().getType() != DatasetType.POINT)) {
				vector.add(InternalHandle.getHandle(datasets[i]));
			}
		}
		// If filtering leaves nothing, for example when every element is null or a region dataset,
		// the call throws instead of passing an empty handle array to the native layer.
		if (vector.size() == 0) {
			String message = InternalResource.loadString("datasets",
					"Global_ArrayLengthShouldGreaterThanZero", "networkanalyst_resources");
			throw new NullPointerException(message);
		}

		// Copies the boxed handles into a primitive array in the same order as the kept input
		// elements.
		long[] handles = new long[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			handles[i] = vector.get(i);
		}
		result = NetworkBuilderNative.jni_AppendToNetwork(sourceHandle, handles);

		return result;
	}

	/**
	 * Created lazily on the first add and shared by every build in the process. Vector's own
	 * synchronization plus the synchronized add and remove methods guard changes to it.
	 */
	private static transient Vector m_steppedListeners;

	/**
	 * A listener that is already registered is not added twice, so each listener receives an event
	 * only once.
	 */
	public static synchronized void addSteppedListener(SteppedListener listener) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}

		if (!m_steppedListeners.contains(listener)) {
			m_steppedListeners.add(listener);
		}
	}

	/**
	 * Removing when no listener was ever added, or removing one that is not registered, does
	 * nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener) {
		if (m_steppedListeners == null) {
			return;
		}

		if (m_steppedListeners.contains(listener)) {
			m_steppedListeners.remove(listener);
		}
	}

	/**
	 * The loop reads a copy of the list, so adding or removing listeners while an event is being
	 * delivered does not affect it.
	 */
	protected static void fireStepped(SteppedEvent event) {
		if (m_steppedListeners != null) {
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Called with progress data by the native layer while a build runs. Each call builds one
	 * SteppedEvent with "NetworkBuilder" as the sender name and delivers it to all registered
	 * listeners.
	 */
	static void steppedCallBack(int percent, long remainTime, String title, String message, long cancelHandle) {
		String senderMethodName = "NetworkBuilder";
		InternalToolkitNetworkAnalyst.getHandleBooleanValue(cancelHandle);

		// A new plain Object serves as the event source because every method here is static and
		// there is no NetworkBuilder instance to pass.
		Object source = new Object();
		SteppedEvent event = new SteppedEvent(source, percent, remainTime, title, message, senderMethodName);
		fireStepped(event);

		// Runs after all listeners have returned, so the cancel state they leave on the event is
		// what is written back through cancelHandle to the native layer.
		InternalToolkitNetworkAnalyst.setHandleBooleanValue(cancelHandle, event.getCancel());

	}
}
