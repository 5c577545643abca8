/*
 * Runs native topology preprocessing, rule validation and automatic error fixing through static
 * methods. Each public method checks its arguments and converts the datasets, recordsets,
 * geometries, regions or datasources it receives into native handles with
 * InternalHandle.getHandle. It then passes those handles, together with plain values such as
 * tolerance, precision orders, option flags or a rule value, to a matching TopologyValidatorNative
 * call. The validate overloads that build an output dataset wrap the returned handle as a
 * DatasetVector and register it in the target datasource. During long operations the native side
 * reports progress through steppedCallBack, which dispatches a SteppedEvent to the registered
 * listeners and passes a cancel flag back.
 */
package com.torrerio.data.topology;

import com.torrerio.data.DatasetTopology;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Recordset;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TopologyDatasetRelationItem;
import com.torrerio.data.TopologyRule;

import java.util.Vector;

/**
 * 数据预处理和拓扑不一致性检查类
 * <p>
 * 此类中的函数用于实现数据预处理和空间对象拓扑一致性检查功能
 * </p>
 */
public class TopologyValidator {
	
	/**
	 * Private so the class cannot be instantiated; every operation and the listener list are
	 * static and shared by all callers.
	 */
	private TopologyValidator() {
		
	}

	/**
	 * 根据现有拓扑中有效的拓扑规则，对拓扑数据集中的数据重新进行预处理。
	 * 
	 * @param datasetTopology DatasetTopology 拓扑数据集。
	 * @return 对拓扑数据集重新进行数据预处理的结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(DatasetTopology datasetTopology) {
		// A null topology is rejected before any handle lookup, so getHandle is never called with
		// null here.
		if (datasetTopology == null) {
			String message = InternalResource.loadString("datasetTopology", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		
		long handle = 0;
		// getHandle returns 0 when the dataset has no native object; that case is rejected with
		// the same null-argument message as a null reference.
		handle = InternalHandle.getHandle(datasetTopology);
		if (handle == 0) {
			String message = InternalResource.loadString("datasetTopology", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The native call reprocesses the topology's data according to its existing valid rules,
		// and its boolean result is returned as it is.
		returnValue = TopologyValidatorNative.jni_preprocess(handle);
		
		return returnValue;
	}

	/**
	 * 对所给出的数据集进行预处理。
	 * 
	 * @param items TopologyDatasetRelationItem[] 拓扑处理参与数据集的源数据集及设置。
	 * @param tolerance double                    拓扑处理时采用的不一致性容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(TopologyDatasetRelationItem[] items, double tolerance) {
		// Only the array itself is checked for null; each element is dereferenced in the loop
		// below without a separate check.
		if (items == null) {
			String message = InternalResource.loadString("items", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		long handles[];
		int[] precisionOrders;
		
		boolean isCando = true;
		int count = items.length;
		// handles and precisionOrders are parallel arrays: index i of each describes items[i], and
		// the native call relies on both having the same length.
		handles = new long[count];
		precisionOrders = new int[count];
		
		// The loop stops at the first bad item. The handle is checked before the type, so a
		// dataset with no native object is rejected before its type is looked at.
		for (int i = 0; i < handles.length; i++) {
			handles[i] = InternalHandle.getHandle(items[i].getDataset());
			
			if (handles[i] == 0) {
				isCando = false;
				break;
			}
			// Only point, line and region datasets take part; any other type, such as text or
			// tabular, rejects the whole call.
			if (! (items[i].getDataset().getType() == DatasetType.POINT || items[i].getDataset().getType() == DatasetType.LINE || items[i].getDataset().getType() == DatasetType.REGION)) {
				isCando = false;
				break;
			}
			
			precisionOrders[i] = items[i].getPrecisionOrder();
		}
		
		// Both failure causes, a zero handle or a wrong type, produce the same invalid-item
		// message, so the message does not say which check failed.
		if (isCando == false) {
			String message = InternalResource.loadString("items", "TopologyValidator_TopologyDatasetRelationItemInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// isCando is always true here, because the false case has already thrown.
		if (isCando) {
			// An empty items array passes every check and reaches the native call with zero-length
			// arrays.
			returnValue = TopologyValidatorNative.jni_preprocess1(handles, precisionOrders, tolerance);
		}
		
		return returnValue;
	}

	/**
	 * 对所给出的数据集进行预处理。
	 * 
	 * @param datasetVectors DatasetVector[] 参与处理的数据集数组。
	 * @param precisionOrders int[]          参与处理的数据集相对于容限的精度等级。
	 * @param tolerance double               拓扑处理时采用的不一致性容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(DatasetVector[] datasetVectors, int[] precisionOrders, double tolerance) {
		if (datasetVectors == null) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (precisionOrders == null) {
			String message = InternalResource.loadString("precisionOrders", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		// One precision order is needed per dataset. For example, three datasets need an int array
		// of length three, and a length-two array is rejected here.
		if (datasetVectors.length != precisionOrders.length) {
			String message = InternalResource.loadString("datasetVectors  &  precisionOrders", "TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		TopologyDatasetRelationItem[] items = new TopologyDatasetRelationItem[datasetVectors.length];
		
		for (int i = 0; i < items.length; i++) {
			// The type is checked while the items are built. Zero handles are not checked here;
			// the item-based overload catches them after delegation.
			if (datasetVectors[i].getType() != DatasetType.POINT && datasetVectors[i].getType() != DatasetType.LINE && datasetVectors[i].getType() != DatasetType.REGION) {
				String message = InternalResource.loadString("datasetVectors", "Global_ArgumentTypeInvalid", "topology_resources");
				throw new IllegalArgumentException(message);
			}
			
			// Pairs datasetVectors[i] with precisionOrders[i], so the order of the two arrays must
			// match.
			items[i] = new TopologyDatasetRelationItem(datasetVectors[i], precisionOrders[i]);
		}
		
		// Delegates to the item overload, which takes the handles, checks them again and calls the
		// native preprocessing with the same tolerance.
		return preprocess(items, tolerance);
	}
	
	/**
	 * 根据所给出的处理选项，对所给出的数据集进行预处理。
	 * 
	 * @param datasetVectors DatasetVector[] 参与处理的数据集数组。
	 * @param precisionOrders int[]          参与处理的数据集相对于容限的精度等级。
	 * @param options TopologyPreprocessOptions 处理项的设置。
	 * @param tolerance double               拓扑处理时采用的不一致性容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(DatasetVector[] datasetVectors, int[] precisionOrders, TopologyPreprocessOptions options, double tolerance) {
		if (datasetVectors == null) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (precisionOrders == null) {
			String message = InternalResource.loadString("precisionOrders", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasetVectors.length != precisionOrders.length) {
			String message = InternalResource.loadString("datasetVectors  &  precisionOrders", "TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (options == null) {
			String message = InternalResource.loadString("options", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		long handles[];
		
		boolean isCando = true;
		int count = datasetVectors.length;
		handles = new long[count];
		
		// Unlike the item overload, this loop checks the type before the handle. Both failures
		// still end in the same Global_ArgumentTypeInvalid message.
		for (int i = 0; i < handles.length; i++) {
			if (datasetVectors[i].getType() != DatasetType.POINT && datasetVectors[i].getType() != DatasetType.LINE && datasetVectors[i].getType() != DatasetType.REGION) {
				isCando = false;
				break;
			}
			
			handles[i] = InternalHandle.getHandle(datasetVectors[i]);
			
			if (handles[i] == 0) {
				isCando = false;
				break;
			}
		}
		
		if (isCando == false) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (isCando) {
			// The five option flags are expanded into separate booleans in a fixed order, which
			// must match the native parameter order. precisionOrders is passed as given, without
			// wrapping it in items.
			returnValue = TopologyValidatorNative.jni_preprocess2(handles, precisionOrders, options.areArcsInserted(), options.areVertexArcInserted(),
					options.areVertexesSnapped(), options.arePolygonsChecked(), options.areVertexAdjusted(), tolerance);
		}
		
		return returnValue;
	}
	
	/**
	 * 根据所给出的处理选项，对所给出的记录集进行预处理。
	 * 
	 * @param recordsets Recordset[] 参与处理的记录集数组。
	 * @param precisionOrders int[]          参与处理的数据集相对于容限的精度等级。
	 * @param options TopologyPreprocessOptions 处理项的设置。
	 * @param tolerance double               拓扑处理时采用的不一致性容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(Recordset[] recordsets, int[] precisionOrders, TopologyPreprocessOptions options, double tolerance) {
		// Same checks as the dataset array overload, but the type is read from each recordset's
		// dataset while the handle is taken from the recordset itself.
		if (recordsets == null) {
			String message = InternalResource.loadString("recordsets", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (precisionOrders == null) {
			String message = InternalResource.loadString("precisionOrders", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (recordsets.length != precisionOrders.length) {
			String message = InternalResource.loadString("datasetVectors  &  precisionOrders", "TopologyValidator_TheNumberOfTheDatasetVectorsAndPrecisionOrdersIsNoEqual", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (options == null) {
			String message = InternalResource.loadString("options", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		long handles[];
		
		boolean isCando = true;
		int count = recordsets.length;
		handles = new long[count];
		
		for (int i = 0; i < handles.length; i++) {
			// getDataset() is called for each recordset, so the type check applies to the dataset
			// behind the recordset, not to the recordset.
			if (recordsets[i].getDataset().getType() != DatasetType.POINT && recordsets[i].getDataset().getType() != DatasetType.LINE && recordsets[i].getDataset().getType() != DatasetType.REGION) {
				isCando = false;
				break;
			}
			
			// The recordset handle is what the native side receives, so preprocessing is limited
			// to the records that the recordset holds.
			handles[i] = InternalHandle.getHandle(recordsets[i]);
			
			if (handles[i] == 0) {
				isCando = false;
				break;
			}
		}
		
		if (isCando == false) {
			String message = InternalResource.loadString("recordsets", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (isCando) {
			// Same flag order as the dataset array overload, sent to the recordset variant of the
			// native call.
			returnValue = TopologyValidatorNative.jni_preprocess3(handles, precisionOrders, options.areArcsInserted(), options.areVertexArcInserted(),
					options.areVertexesSnapped(), options.arePolygonsChecked(), options.areVertexAdjusted(), tolerance);
		}
		
		return returnValue;
	}

	/**
	 * 根据所给出的处理选项，对所给出的数据集和目标对象进行预处理。
	 * 
	 * @param datasetVector DatasetVector               参与处理的源数据集。
	 * @param geometryTarget Geometry                   拓补处理参与的目标对象。
	 * @param options TopologyPreprocessOptions         拓补处理的选项。
	 * @param tolerance double                          容限。
	 * @param bStd boolean                              是否在打断边的时候进行插入点。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(DatasetVector datasetVector, Geometry geometryTarget, TopologyPreprocessOptions options, double tolerance, boolean bStd) {
		// All three object arguments must be non-null; the geometry target is required here, while
		// the array overloads have no target.
		if (datasetVector == null) {
			String message = InternalResource.loadString("datasetVector", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometryTarget == null) {
			String message = InternalResource.loadString("geometryTarget", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (options == null) {
			String message = InternalResource.loadString("options", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Both handles are passed straight to the native call without the zero-handle check done
		// by the array overloads.
		long sourceHandle = InternalHandle.getHandle(datasetVector);
		long targetHandle = InternalHandle.getHandle(geometryTarget);
		
		// bStd is the last native argument. Only the three single-source overloads take it, and it
		// is forwarded unchanged.
		return TopologyValidatorNative.jni_preprocess4(sourceHandle, targetHandle, options.areArcsInserted(), options.areVertexArcInserted(),
				options.areVertexesSnapped(), options.arePolygonsChecked(), options.areVertexAdjusted(), tolerance, bStd);
	}

	/**
	 * 根据所给出的处理选项，对所给出的记录集和目标对象进行预处理。
	 * 
	 * @param recordset Recordset                       参与处理的源记录集。
	 * @param geometryTarget Geometry                   拓补处理参与的目标对象。
	 * @param options TopologyPreprocessOptions         拓补处理的选项。
	 * @param tolerance double                          容限。
	 * @param bStd boolean                              是否在打断边的时候进行插入点。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(Recordset recordset, Geometry geometryTarget, TopologyPreprocessOptions options, double tolerance, boolean bStd) {
		// Recordset counterpart of the dataset-and-geometry overload, with the same null checks
		// and argument order.
		if (recordset == null) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometryTarget == null) {
			String message = InternalResource.loadString("geometryTarget", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (options == null) {
			String message = InternalResource.loadString("options", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The source handle is the recordset's own handle, not that of its dataset.
		long sourceHandle = InternalHandle.getHandle(recordset);
		long targetHandle = InternalHandle.getHandle(geometryTarget);
		
		return TopologyValidatorNative.jni_preprocess5(sourceHandle, targetHandle, options.areArcsInserted(), options.areVertexArcInserted(),
				options.areVertexesSnapped(), options.arePolygonsChecked(), options.areVertexAdjusted(), tolerance, bStd);
	}

	/**
	 * 根据所给出的处理选项，对所给出的源对象和目标对象进行预处理。
	 * 
	 * @param geometrySource Geometry                   拓补处理参与的源对象。
	 * @param geometryTarget Geometry                   拓补处理参与的目标对象。
	 * @param options TopologyPreprocessOptions         拓补处理的选项。
	 * @param tolerance double                          容限。
	 * @param bStd boolean                              是否在打断边的时候进行插入点。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocess(Geometry geometrySource, Geometry geometryTarget, TopologyPreprocessOptions options, double tolerance, boolean bStd) {
		// Geometry-to-geometry variant: both source and target are single objects, and neither is
		// tied to a dataset.
		if (geometrySource == null) {
			String message = InternalResource.loadString("geometrySource", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometryTarget == null) {
			String message = InternalResource.loadString("geometryTarget", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		if (options == null) {
			String message = InternalResource.loadString("options", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long sourceHandle = InternalHandle.getHandle(geometrySource);
		long targetHandle = InternalHandle.getHandle(geometryTarget);
		
		// The same options and bStd layout as the other single-source overloads is used, so the
		// three native entry points share one argument order.
		return TopologyValidatorNative.jni_preprocess6(sourceHandle, targetHandle, options.areArcsInserted(), options.areVertexArcInserted(),
				options.areVertexesSnapped(), options.arePolygonsChecked(), options.areVertexAdjusted(), tolerance, bStd);
	}
	
	/**
	 * 对所给出的数据集进行预处理。<p>此处理中只检查处理线和面的顶点吸附</p>
	 * 
	 * <p>此处理只对线或面进行有效的处理，将容限内的点进行吸附。</p>
	 * @param datasetVectors DatasetVector[] 参与处理的源数据集。
	 * @param tolerance double               拓扑处理时采用的容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocessAdjustVertex(DatasetVector[] datasetVectors, double tolerance) {
		// Restricted to line and region datasets. Point datasets are rejected here, even though
		// the other preprocessing overloads accept them.
		if (datasetVectors == null) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		long handles[];
		
		boolean isCando = true;
		int count = datasetVectors.length;
		handles = new long[count];
		
		for (int i = 0; i < handles.length; i++) {
			// The type is tested first, so a point dataset throws even if its native object is
			// live.
			if (datasetVectors[i].getType() != DatasetType.LINE && datasetVectors[i].getType() != DatasetType.REGION) {
				isCando = false;
				break;
			}
			
			handles[i] = InternalHandle.getHandle(datasetVectors[i]);
			
			if (handles[i] == 0) {
				isCando = false;
				break;
			}
		}
		
		if (isCando == false) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (isCando) {
			// Only the handles and the tolerance are sent; this path uses no precision orders or
			// option flags.
			returnValue = TopologyValidatorNative.jni_preprocessAdjustVertex(handles, tolerance);
		}
		
		return returnValue;
	}

	/**
	 * 对所给出的数据集进行预处理。<p>此处理中只检查处理获取到的参数的吸附</p>
	 * @param datasetVectors DatasetVector[] 参与处理的源数据集。
	 * @param type VertexSnapType 顶点吸附的类型。
	 * @param closeNodeTolerance double 头尾点吸附容限，单位：同地图单位。
	 * @param tolerance double         拓扑处理时采用的容限，单位为地图单位。
	 * @return 预处理结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean preprocessVertexSnap(DatasetVector[] datasetVectors, VertexSnapType type, double closeNodeTolerance, double tolerance) {
		// Accepts point, line and region datasets. The snap type is converted to its integer value
		// for the native call.
		if (datasetVectors == null) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		long handles[];
		
		boolean isCando = true;
		int count = datasetVectors.length;
		handles = new long[count];
		
		for (int i = 0; i < handles.length; i++) {
			if (datasetVectors[i].getType() != DatasetType.POINT && 
					datasetVectors[i].getType() != DatasetType.LINE && datasetVectors[i].getType() != DatasetType.REGION ) {
				isCando = false;
				break;
			}
			
			handles[i] = InternalHandle.getHandle(datasetVectors[i]);
			
			if (handles[i] == 0) {
				isCando = false;
				break;
			}
		}
		
		if (isCando == false) {
			String message = InternalResource.loadString("datasetVectors", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (isCando) {
			// type.value() is evaluated after the loop, and closeNodeTolerance precedes tolerance,
			// matching the native parameter order.
			returnValue = TopologyValidatorNative.jni_preprocessVertexSnap(handles, type.value(), closeNodeTolerance, tolerance);
		}
		
		return returnValue;
	}
	
	/**
	 * 对输入的拓扑数据集中指定范围进行检查，检查其是否符合规则。
	 * 
	 * @param datasetTopology DatasetTopology 拓扑数据集。
	 * @param validateRegion GeoRegion        待检查的范围。如果为 null ，则检查整个拓扑数据集范围内的所有几何对象。
	 * @return 检查结果，如果成功则返回 true，否则返回 false。
	 */
	public static boolean validate(DatasetTopology datasetTopology, GeoRegion validateRegion) {
		// Checks a whole topology or part of one; the region decides the extent that is checked.
		if (datasetTopology == null) {
			String message = InternalResource.loadString("datasetTopology", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean returnValue = false;
		
		long datasetTopologyHandle = 0;
		datasetTopologyHandle = InternalHandle.getHandle(datasetTopology);
		// A topology with no native object is reported as disposed. This differs from
		// preprocess(DatasetTopology), which uses the null-argument message for the same case.
		if (datasetTopologyHandle == 0) {
			String message = InternalResource.loadString("datasetTopology", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A checkRegionHandle of 0 means no region. A non-null region must still have a live
		// native object, or the call is rejected.
		long checkRegionHandle = 0;
		if (validateRegion != null) {
			checkRegionHandle = InternalHandle.getHandle(validateRegion);
			if (checkRegionHandle == 0) {
				String message = InternalResource.loadString("validateRegion", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		returnValue = TopologyValidatorNative.jni_validate(datasetTopologyHandle, checkRegionHandle);
		
		// Runs after the native call so that the region object stays referenced until the native
		// code that uses its handle has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(validateRegion);
		
		return returnValue;
	}

	/**
	 * 检查给定的矢量数据集是否符合设定的拓扑规则，返回不符合拓扑规则的对象所组成的新数据集。
	 * 
	 * @param sourceDataset DatasetVector 待检查的原数据集。
	 * @param validatingDataset DatasetVector 拓扑检查参考数据集。
	 * @param rule TopologyRule 拓扑规则
	 * @param tolerance double 容限，以地图单位为单位。
	 * @param validateRegion GeoRegion 待符合检查的范围。
	 *                                 如果该对象为空，则表示检查整个数据集范围内的所有几何对象。
	 *                                 
	 * @param outputDatasource Datasource 结果数据集所在的数据源。
	 * @param outputDatasetName String 返回数据集的名称。
	 * @return 返回一个新的数据集，该数据集不符合该拓扑规则的对象所组成的数据集 。
	 */
	public static DatasetVector validate(DatasetVector sourceDataset, DatasetVector validatingDataset,
			TopologyRule rule, double tolerance, GeoRegion validateRegion,
			Datasource outputDatasource, String outputDatasetName) {
		
		// The checks run in this order: source dataset, optional reference dataset, rule, optional
		// region, output datasource, then output name. The first failure throws.
		if (sourceDataset == null) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long sourceDatasetHandle = InternalHandle.getHandle(sourceDataset);
		
		if (sourceDatasetHandle == 0) {
			String message = InternalResource.loadString("sourceDataset", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The source type is checked only after its handle is known to be non-zero.
		if (! (sourceDataset.getType() == DatasetType.POINT || sourceDataset.getType() == DatasetType.LINE || sourceDataset.getType() == DatasetType.REGION)) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A null reference dataset is allowed and is sent as handle 0. When it is supplied, it
		// must be live and of point, line or region type.
		long validatingDatasetHandle = 0;
		
		if (validatingDataset != null) {
			validatingDatasetHandle = InternalHandle.getHandle(validatingDataset);
			
			if (validatingDatasetHandle == 0) {
				String message = InternalResource.loadString("validatingDataset", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
			
			if (! (validatingDataset.getType() == DatasetType.POINT || validatingDataset.getType() == DatasetType.LINE || validatingDataset.getType() == DatasetType.REGION)) {
				String message = InternalResource.loadString("validatingDataset", "Global_ArgumentTypeInvalid", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		if (rule == null) {
			String message = InternalResource.loadString("rule", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		

		// A null region becomes handle 0, which, according to the parameter doc, means the whole
		// dataset extent is checked.
		long validateRegionHandle = 0;
		if (validateRegion != null) {
			validateRegionHandle = InternalHandle.getHandle(validateRegion);
			if (validateRegionHandle == 0) {
				String message = InternalResource.loadString("validateRegion", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		if (outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		
		if (outputDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}		
		
		// The datasource's dataset collection decides whether the name can be used; a name it
		// rejects stops the call before any native work starts.
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long datasetHandle = 0;
		// rule.value() turns the rule into the integer code the native side expects. The native
		// call creates the result dataset inside the output datasource.
		datasetHandle = TopologyValidatorNative.jni_validate1(sourceDatasetHandle, validatingDatasetHandle,
				rule.value(), tolerance, validateRegionHandle, outputDatasourceHandle, outputDatasetName);

		DatasetVector resultDataset = null;

		// A zero handle means no dataset was produced, and the method then returns null instead of
		// throwing.
		if (datasetHandle != 0) {
			// The new handle is wrapped with the output datasource as owner and then added to that
			// datasource's Java-side dataset collection, so later lookups through getDatasets()
			// include it.
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);
			
			// 将新的数据集放到数据源中的数据集数组中
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		
		// Keeps the region referenced until after the native call. The source and reference
		// datasets are not passed here, unlike in the recordset overload.
		InternalHandleDisposable.makeSureNativeObjectLive(validateRegion);
		
		return resultDataset;
	}
	
	/**
	 * 检查给定的记录集是否符合设定的拓扑规则，返回不符合拓扑规则的对象所组成的新数据集。
	 * 
	 * @param sourceRecordset Recordset 待检查的原数据集记录集。
	 * @param validatingRecordset Recordset 拓扑检查参考数据集记录集。
	 * @param rule TopologyRule 拓扑规则
	 * @param tolerance double 容限，以地图单位为单位。
	 * @param validateRegion GeoRegion 待符合检查的范围。
	 *                                 如果该对象为空，则表示检查整个数据集范围内的所有几何对象。
	 *                                 
	 * @param outputDatasource Datasource 结果数据集所在的数据源。
	 * @param outputDatasetName String 返回数据集的名称。
	 * @return 返回一个新的数据集，该数据集不符合该拓扑规则的对象所组成的数据集 。
	 */
	public static DatasetVector validate(Recordset sourceRecordset, Recordset validatingRecordset,
			TopologyRule rule, double tolerance, GeoRegion validateRegion,
			Datasource outputDatasource, String outputDatasetName) {
		
		// Recordset counterpart of the dataset overload. Each recordset is validated through its
		// dataset's type, while its own handle is what the native side receives.
		if (sourceRecordset == null) {
			String message = InternalResource.loadString("sourceRecordset", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long sourceRecordsetHandle = InternalHandle.getHandle(sourceRecordset);
		
		if (sourceRecordsetHandle == 0) {
			String message = InternalResource.loadString("sourceRecordset", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (! (sourceRecordset.getDataset().getType() == DatasetType.POINT 
				|| sourceRecordset.getDataset().getType() == DatasetType.LINE 
				|| sourceRecordset.getDataset().getType() == DatasetType.REGION)) {
			
			String message = InternalResource.loadString("sourceRecordset", "Global_ArgumentTypeInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A null reference recordset is sent as handle 0; a non-null one must be live and backed
		// by a point, line or region dataset.
		long validatingRecordsetHandle = 0;
		
		if (validatingRecordset != null) {
			validatingRecordsetHandle = InternalHandle.getHandle(validatingRecordset);
			
			if (validatingRecordsetHandle == 0) {
				String message = InternalResource.loadString("validatingRecordset", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
			
			if (! (validatingRecordset.getDataset().getType() == DatasetType.POINT 
					|| validatingRecordset.getDataset().getType() == DatasetType.LINE 
					|| validatingRecordset.getDataset().getType() == DatasetType.REGION)) {
				
				String message = InternalResource.loadString("validatingRecordset", "Global_ArgumentTypeInvalid", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		if (rule == null) {
			String message = InternalResource.loadString("rule", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		

		long validateRegionHandle = 0;
		if (validateRegion != null) {
			validateRegionHandle = InternalHandle.getHandle(validateRegion);
			if (validateRegionHandle == 0) {
				String message = InternalResource.loadString("validateRegion", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		if (outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long outputDatasourceHandle = InternalHandle.getHandle(outputDatasource);
		
		if (outputDatasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}		
		
		// The output name is checked the same way as in the dataset overload, before the native
		// call.
		if (!outputDatasource.getDatasets().isAvailableDatasetName(outputDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long datasetHandle = 0;
		// The arguments are laid out like jni_validate1, with recordset handles in place of
		// dataset handles.
		datasetHandle = TopologyValidatorNative.jni_validate2(sourceRecordsetHandle, validatingRecordsetHandle,
				rule.value(), tolerance, validateRegionHandle, outputDatasourceHandle, outputDatasetName);

		DatasetVector resultDataset = null;
		
		// A result handle is wrapped and registered in the output datasource only when it is
		// non-zero; otherwise null is returned.
		if (datasetHandle != 0) {
			resultDataset = InternalDatasetVector.createInstance(datasetHandle, outputDatasource);
			
			// 将新的数据集放到数据源中的数据集数组中
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}
		
		// All three handle-bearing inputs are kept referenced until the native call has finished
		// with them.
		InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
		InternalHandleDisposable.makeSureNativeObjectLive(validatingRecordset);
		InternalHandleDisposable.makeSureNativeObjectLive(validateRegion);
		
		return resultDataset;
	}

	/**
	 * 自动对存入的拓扑错误记录集内的错误进行修复操作。
	 * <p>会根据不同的错误类型改变原数据集中的数据。</p>
	 * 
	 * @param sourceDataset DatasetVector 原始数据集。
	 * @param validatingDataset DatasetVector 参考数据集。
	 * @param topoErrorDataset DatasetVector 错误数据集。
	 * @return 是否修复成功，如果成功返回 true，否则返回 false；错误数据集中没有记录时返回 false。
	 */
	public static boolean fixTopoError(DatasetVector sourceDataset, DatasetVector validatingDataset, DatasetVector topoErrorDataset) {

		// The source and error datasets are required; the reference dataset is optional and
		// becomes handle 0 when null.
		if (sourceDataset == null) {
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long originalDatasetVectorHandle = InternalHandle.getHandle(sourceDataset);
		
		if (originalDatasetVectorHandle == 0) {
			String message = InternalResource.loadString("sourceDataset", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		long referenceDatasetVectorHandle = 0;
		
		if (validatingDataset != null) {
			referenceDatasetVectorHandle = InternalHandle.getHandle(validatingDataset);
			
			if (referenceDatasetVectorHandle == 0) {
				String message = InternalResource.loadString("validatingDataset", "Handle_ObjectHasBeenDisposed", "topology_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		if (topoErrorDataset == null) {
			String message = InternalResource.loadString("topoErrorDataset", "Global_ArgumentNull", "topology_resources");
			throw new IllegalArgumentException(message);
		}

		long errorDatasetVectorHandle = InternalHandle.getHandle(topoErrorDataset);

		if (errorDatasetVectorHandle == 0) {
			String message = InternalResource.loadString("topoErrorDataset", "Handle_ObjectHasBeenDisposed", "topology_resources");
			throw new IllegalArgumentException(message);
		}
		
		// An error dataset with zero records returns false without calling native code, which is
		// the empty-input result the doc describes.
		if (topoErrorDataset.getRecordCount() <= 0)
		{
			return false;
		}

		boolean returnValue = false;

		// The native fixer edits the source data according to the error records and returns
		// whether it succeeded.
		returnValue = TopologyValidatorNative.jni_fixErrorAuto(originalDatasetVectorHandle, referenceDatasetVectorHandle, errorDatasetVectorHandle);

		return returnValue;

	}

	/**
	 * Shared by all callers for all operations, and created on the first add. It holds raw
	 * SteppedListener objects.
	 */
	private static transient Vector m_steppedListeners = null;

	/**
	 * 增加一个步进事件监听器。<br>
	 * 主要用于将指定的监听器注册为接收进度消息事件的侦听器。
	 * 
	 * @param l 需增加的步进事件监听器，参数类型为 {@link com.torrerio.data.SteppedListener}。
	 * @see com.torrerio.data.SteppedListener
	 * @see #removeSteppedListener(SteppedListener)
	 */
	public synchronized static void addSteppedListener(SteppedListener l) {
		// Lazy creation happens inside a synchronized static method, so two concurrent first adds
		// cannot create two lists.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		// Duplicates are ignored: adding the same listener twice leaves one entry, so it receives
		// each event once.
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}

	/**
	 * 删除一个步进事件监听器。
	 * 
	 * @param l 需删除的步进事件监听器，参数类型为
	 *        {@link com.torrerio.data.SteppedListener}。
	 * @see com.torrerio.data.SteppedListener
	 * @see #addSteppedListener(SteppedListener)
	 */
	public synchronized static void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing one before any add, does nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	/**
	 * Not synchronized. Listeners are called on whatever thread delivers the progress callback.
	 */
	protected static void fireStepped(SteppedEvent event) {
		if (m_steppedListeners != null) {
			// Iterates over a copy, so a listener that adds or removes listeners while handling an
			// event does not change the loop. For example, removing itself takes effect from the
			// next event.
			Vector listeners = (Vector) m_steppedListeners.clone();
			// The count is taken from the copy, so the loop bound stays fixed during dispatch.
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Entry point for native progress reports. percent, remainTime, title and message are copied
	 * into the event, and handle carries the cancel flag in both directions.
	 */
	static void steppedCallBack(int percent, long remainTime, String title,
			String message, long handle) {
		String m_senderMethodName = "TopologyValidator";
		InternalToolkitTolopogy.getHandleBooleanValue(handle);

		// 每次回调都使用一个新的事件源对象
		Object sender;
		sender = new Object();

		// The sender method name is always "TopologyValidator", whatever operation is running, so
		// listeners cannot tell the operations apart from it.
		SteppedEvent event = new SteppedEvent(sender, percent, remainTime,
				title, message, m_senderMethodName);
		// Every registered listener sees the same event object, so a cancel set by one listener is
		// visible to the later ones and in the value written back.
		TopologyValidator.fireStepped(event);
		// Runs after every listener has returned. It writes the final cancel state through the
		// handle so that the native operation can read it.
		InternalToolkitTolopogy.setHandleBooleanValue(handle, event.getCancel());
	}
}
