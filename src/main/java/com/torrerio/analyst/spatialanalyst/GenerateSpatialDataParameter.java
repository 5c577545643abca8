package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

import java.util.ArrayList;

/**
 * <p><b>概述:</b></p>
 * 
 * <p>生成空间数据参数设置类。</p>
 * 
 * <p>通过该类，用户可以设置生成空间数据结果所需的参数。包括设置参考图层、路由 ID 字段、线性参考字段、结果数据集的名称、运算结果、
 * 属性字段设置、匹配容限等。</p>
 * 
 * <p>执行生成空间数据时，可以通过该类进行可选参数的设置。</p>
 *
 */
public class GenerateSpatialDataParameter {
	private DatasetVector referenceLineM = null;
	private DatasetVector eventTable = null;
	private String routeIDField = null;
	private String measureOffsetField = null;
	private String measureField = null;
	private String measureStartField = null;
	private String measureEndField = null;
	private String errorInfoField = null;

	/**
	 * The no-argument constructor sets nothing, so tolerance is 0.0, all three flags are false,
	 * and eventRouteIDField is null.
	 */
	private double tolerance;
	private boolean findingClosestRoute;
	private boolean ignoringGaps;
	private boolean retainingAllFields;
	private Datasource outputDatasource = null;
	private String outputDatasetName = null;
	private String eventRouteIDField;
	/**
	 * Names are kept in an internal list that is replaced in full by setRetainedFields and copied
	 * out by getRetainedFields; no outside array is ever held.
	 */
	private ArrayList retainedFields = new ArrayList();

	/**
	 * <p>概述：</p>
	 * 
	 * <p>构造生成空间数据参数设置类的实例。</p>
	 */
	public GenerateSpatialDataParameter() {
	}

	/**
	 * <p>概述：</p>
	 * <p>构造生成空间数据参数设置类的实例。</p>
	 * 
	 * <p><b>注意:</b></p>
	 * <p>该方法已废弃使用，建议采用GenerateSpatialDataParameter()构造方法。</p>
	 * 
	 * <p>该方法用来生成点事件、线事件或者地址。</p>
	 * <p>注意：以下构造方法均不支持生成空间数据结果为 CAD 数据集的操作，故其结果数据集类型
	 * 不实现默认为 CAD 数据集。
	 * 
	 * @param eventDataset  输入的事件源数据集对象。
	 * @param routeIDField  路由 ID 字段名。
	 * @param measureField  作为线性参考字段。用于生成点事件。
	 * @param name  输出结果数据集的名称。
	 */
	@Deprecated
	public GenerateSpatialDataParameter(DatasetVector eventDataset,
			String routeIDField, String measureField, String name) {
		// The deprecated constructors fill the event table, not referenceLineM, which stays null
		// until setReferenceLineM is called.
		this.eventTable = eventDataset;
		this.routeIDField = routeIDField;
		this.measureField = measureField;
		this.outputDatasetName = name;
	}

	/**
	 * <p>概述：</p>
	 * <p>构造生成空间数据参数设置类的实例。</p>
	 * 
	 * <p><b>注意:</b></p>
	 * <p>该方法已废弃使用，建议采用GenerateSpatialDataParameter()构造方法。</p>
	 * 
	 * <p>该方法用来生成点事件、线事件或者地址。</p>
	 * <p>注意：以下构造方法均不支持生成空间数据结果为 CAD 数据集的操作，故其结果数据集类型
	 * 不实现默认为 CAD 数据集。
	 * 
	 * @param eventDataset  输入的事件源数据集对象。
	 * @param routeIDField  路由 ID 字段名。
	 * @param measureStartField  作为线性参考起点。
	 * @param measureEndField  作为线性参考终点。
	 * @param name  输出结果数据集的名称。
	 */
	@Deprecated
	public GenerateSpatialDataParameter(DatasetVector eventDataset,
			String routeIDField, String measureStartField, String measureEndField, String name) {
		// This overload uses start and end fields for line events; measureField stays null here.
		this.eventTable = eventDataset;
		this.routeIDField = routeIDField;
		this.measureStartField = measureStartField;
		this.measureEndField = measureEndField;
		this.outputDatasetName = name;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取做为生成空间数据参考图层的数据集。</p>
	 * 
	 * @return 返回做为生成空间数据参考图层的数据集。
	 */
	public DatasetVector getReferenceLineM() {
		return referenceLineM;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置作为生成空间数据参考图层的数据集。</p>
	 * 
	 * @param referenceLineM 设置作为生成空间数据参考图层的数据集。
	 */
	public void setReferenceLineM(DatasetVector referenceLineM) {
		this.referenceLineM = referenceLineM;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取事件表的数据集。该数据集应有形如 "UGC_EVENT_TABLE_" 的前缀。</p>
	 * 
	 * @return 返回事件表的数据集。
	 */
	public DatasetVector getEventTable() {
		return eventTable;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置事件表的数据集。该数据集应有形如 "UGC_EVENT_TABLE_" 的前缀。</p>
	 * 
	 * @param eventTable 事件表的数据集。
	 */
	public void setEventTable(DatasetVector eventTable) {
		this.eventTable = eventTable;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取路由参考图层与事件表之间的关联字段名。</p>
	 * 
	 * @return 返回路由参考图层与事件表之间的关联字段。
	 */
	public String getRouteIDField() {
		return routeIDField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置路由参考图层与事件表之间的关联字段名。</p>
	 * 
	 * @param routeIDField 设置路由参考图层与事件表之间的关联字段。
	 */
	public void setRouteIDField(String routeIDField) {
		this.routeIDField = routeIDField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取偏移字段。</p>
	 * 
	 * @return  返回偏移字段。
	 */
	public String getMeasureOffsetField() {
		return measureOffsetField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置偏移字段。</p>
	 * 
	 * @param measureOffsetField 设置偏移字段。
	 */
	public void setMeasureOffsetField(String measureOffsetField) {
		this.measureOffsetField = measureOffsetField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取路由参考图层与事件表之间的线性参考点字段名。</p>
	 * 
	 * @return 返回路由参考图层与事件表之间的线性参考点字段名。
	 */
	public String getMeasureField() {
		return measureField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置路由参考图层与事件表之间的线性参考点字段。</p>
	 * 
	 * @param measureField 设置路由参考图层与事件表之间的线性参考点字段名。
	 */
	public void setMeasureField(String measureField) {
		this.measureField = measureField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>返回生成空间数据的线性参考起始字段名。该属性可为空。</p>
	 * 
	 * @return 返回生成空间数据的线性参考起始字段名。该属性可为空。
	 */
	public String getMeasureStartField() {
		return measureStartField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置生成空间数据的线性参考起始字段名。</p>
	 * 
	 * @param measureStartField 生成空间数据的线性参考起始字段名。
	 */
	public void setMeasureStartField(String measureStartField) {
		this.measureStartField = measureStartField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>返回生成空间数据的线性参考终点字段名。该属性可为空。</p>
	 * 
	 * @return 返回生成空间数据的线性参考终点字段名。
	 */
	public String getMeasureEndField() {
		return measureEndField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置生成空间数据的线性参考终点字段名。</p>
	 * 
	 * @param measureEndField 生成空间数据的线性参考终点字段名。
	 */
	public void setMeasureEndField(String measureEndField) {
		this.measureEndField = measureEndField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>返回错误提示字段的字段名。</p>
	 * 
	 * @return 返回错误提示字段的字段名。
	 */
	public String getErrorInfoField() {
		return errorInfoField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置错误提示字段的字段名。</p>
	 * 
	 * @param errorInfoField 设置错误提示字段的字段名。
	 */
	public void setErrorInfoField(String errorInfoField) {
		this.errorInfoField = errorInfoField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取输出结果数据集的名称。</p>
	 * 
	 * @return 返回输出结果数据集的名称。
	 */
	public String getOutputDatasetName() {
		return outputDatasetName;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置输出结果数据集的名称。</p>
	 * 
	 * @param outputDatasetName 设置输出结果数据集的名称。
	 */
	public void setOutputDatasetName(String outputDatasetName) {
		this.outputDatasetName = outputDatasetName;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>返回输出结果数据集中用于存储路由 ID 信息的字段。</p>
	 * 
	 * @return 返回输出结果数据集中用于存储路由 ID 信息的字段。
	 */
	public String getEventRouteIDField() {
		return eventRouteIDField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置输出结果数据集中用于存储路由 ID 信息的字段。</p>
	 * 
	 * @param eventRouteIDField 设置输出结果数据集中用于存储路由 ID 信息的字段。
	 */
	public void setEventRouteIDField(String eventRouteIDField) {
		this.eventRouteIDField = eventRouteIDField;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>获取输出属性字段中所要保留的属性字段。</p>
	 * 
	 * @return 返回输出属性字段中所要保留的属性字段。
	 */
	public String[] getRetainedFields() {
		// A fresh array is built on every call, so changing the returned array does not change the
		// stored list. With nothing set, it returns an empty array, not null.
		String[] array = new String[retainedFields.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = retainedFields.get(i).toString();
		}
		return array;
	}

	/**
	 * <p>概述：</p>
	 * 
	 * <p>设置生成空间数据后所要保留的属性字段。</p>
	 * 
	 * @param retainedFields 生成空间数据后所要保留的属性字段。
	 */
	public void setRetainedFields(String[] retainedFields) {
		// A null array is rejected with NullPointerException rather than being taken as "no
		// fields"; pass an empty array to clear the list.
		if (retainedFields == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		int len = retainedFields.length;
		for (int i = 0; i < len; i++) {
			// Entries that are null, empty or only whitespace are rejected, and the index appears
			// in the message. For example, {"A", " "} fails at value[1].
			if (retainedFields[i] == null
					|| retainedFields[i].trim().equalsIgnoreCase("")) {
				String message = InternalResource.loadString("value[" + i + "]",
						"Global_StringIsNullOrEmpty",
						"spatialanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The list is cleared only after every entry passes, so a failed call leaves the previous
		// fields in place.
		this.retainedFields.clear();
		for (int i = 0; i < len; i++) {
			// Duplicate names are neither merged nor rejected; they are stored once for each time
			// they appear.
			this.retainedFields.add(retainedFields[i]);
		}
	}

}
