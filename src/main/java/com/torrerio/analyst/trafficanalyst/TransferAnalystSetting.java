package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Unit;

/**
 * 公交换乘分析参数类。 该类可用于设置与公交换乘分析相关的参数信息
 * <p>
 * 在进行公交路径分析或者查询分析时，需要使用到本类.
 * 公交换乘分析目前不支持二维Dataset作为对象，请避免使用二维Dataset对象。
 */
public class TransferAnalystSetting {
	/**
	 * The three settings collections below are created in every constructor, so they are only null
	 * if a package-private setter is bypassed.
	 */
	private LineSettings m_transferLineSettings;
	private StopSettings m_transferStopSettings;
	private double m_walkingTolerance;
	private double m_snapTolerance;
	private double m_mergeTolerance;
	private RelationSettings m_transferRelationSettings;
	private Unit m_unitType;
	private double m_ratio;

	// network dataset
	private long m_networkHandle=0;
	/**
	 * Handle of the native setting created by setToUGC; zero means no native object is owned, and
	 * dispose frees it only when nonzero.
	 */
	private long m_buildHanlde = 0;

	/**
	 * 构造函数.默认的步行、吸附容限单位为米， 所有步行、吸附和合并容限设为默认值。
	 */
	public TransferAnalystSetting() {
		// Defaults are in meters, matching m_unitType below: walk 1000, snap 10, merge 100.
		m_walkingTolerance = 1000;
	
        m_snapTolerance = 10;
		m_mergeTolerance = 100;
		m_transferStopSettings = new StopSettings();
		m_transferLineSettings = new LineSettings();
		m_unitType = Unit.METER;
		m_transferRelationSettings = new RelationSettings();
	}

	/**
	 * The settings collections are copied into new objects rather than shared, so edits to the
	 * copy do not reach the source.
	 */
	public TransferAnalystSetting(TransferAnalystSetting copy) {
		this.setWalkingTolerance(copy.getWalkingTolerance());
		this.setSnapTolerance(copy.getSnapTolerance());
		this.setMergeTolerance(copy.getMergeTolerance());
		this.m_transferStopSettings = new StopSettings(copy.getStopSettings());
		this.m_transferLineSettings = new LineSettings(copy.getLineSettings());
		this.m_transferRelationSettings = new RelationSettings(copy.getRelationSettings());
		// The unit goes through setUnit, so an angular unit in the source throws here as well.
		this.setUnit(copy.getUnit());
	}

	/**
	 * 数据类，不对外使用
	 */
	protected void dispose() {
		// disposable
		if (m_buildHanlde != 0) {
			// Reset to zero after deleting so a second dispose call does not free the same handle
			// twice.
			TransferAnalystSettingNative.jni_Delete(m_buildHanlde);
			m_buildHanlde = 0;
		}
	}

	/**
	 * 数据类，不对外使用
	 */
	LineSettings getLineSettings() {
		return m_transferLineSettings;
	}
	/**
	 * 获取换乘线路中的一个或者默认的线路设置信息。
	 * 如果添加了多个线路设置信息，将返回添加的第一个；如果线路设置为空，还将返回默认的线路设置。
	 * 要返回所有的线路设置信息，可调用GetLineSettings方法。
	 * @return
	 */
	public LineSetting getLineSetting(){
		// Returns the first entry only; callers that need every entry use the package-private
		// collection getter.
		return m_transferLineSettings.get(0);
	}
	/**
	 * 数据类，不对外使用。
	 * 
	 * @param value value
	 */
	void setLineSettings(LineSettings value) {
		// Null is rejected because setToUGC and the first-item getters dereference this collection
		// without checking.
		if (value == null) {
			String message = InternalResource.loadString("lineSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		m_transferLineSettings = value;
	}
	/**
	 * 添加一个用于换乘分析的线路设置信息。如果线路对象设置信息的数据集相同，新添加的线路设置将覆盖已有的信息。否则将添加一个新的数据集对象的信息。 <br>
	 * 
	 * @param value value
	 */
	public void setLineSetting(LineSetting value) {
		if (value == null) {
			String message = InternalResource.loadString("lineSetting", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		// Adds to the collection instead of replacing it; how entries with the same dataset are
		// merged is decided by the collection.
		m_transferLineSettings.add(value);
	}

	/**
	 * 数据类，不对外使用
	 * 
	 * @return 获取站点信息综合设置对象
	 */
	StopSettings getStopSettings() {
		return m_transferStopSettings;
	}
	/**
	 * 获取换乘线路中添加的第一个站点信息；如果站点信息为空，还将返回默认的站点信息。
	 * 要需要返回所有的站点信息，可调用GetStopSettings方法。
	 * @return
	 */
	public StopSetting getStopSetting(){
		return m_transferStopSettings.get(0);
	}
	/**
	 * 数据类，不对外使用
	 * 
	 * @param value value
	 */
	void setStopSettings(StopSettings value) {
		if (value == null) {
			String message = InternalResource.loadString("stopSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		m_transferStopSettings = value;
	}
	/**
	 * 添加一个用于换乘分析的站点设置信息。如果站点设置信息的数据集相同，新添加的站点信息将替换原有的站点设置信息。否则将添加一个新数据集对象的站点信息。
	 * 
	 * @param value value
	 */
	public void setStopSetting(StopSetting value) {
		if (value == null) {
			// The resource key names the plural settings even though the argument is a single
			// setting.
			String message = InternalResource.loadString("stopSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		m_transferStopSettings.add(value);
	}

	/**
	 * 数据类，不对外使用
	 * 
	 * @return 获取站点与路线之间的拓扑关系综合设置对象
	 */
	RelationSettings getRelationSettings() {
		return m_transferRelationSettings;
	}
	/**
	 * 返回第一个关系设置设置。
	 * @return
	 */
	public RelationSetting getRelationSetting(){
		return m_transferRelationSettings.get(0);
	}

	/**
	 * 数据类，不对外使用。
	 * 
	 * @param value value
	 */
	void setRelationSettings(RelationSettings value) {
		if (value == null) {
			String message = InternalResource.loadString("relationSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		m_transferRelationSettings = value;
	}

	/**
	 * 添加一个用于换乘分析的站点与线路的拓扑设置信息。<br>
	 * <p>
	 * 如果站点与线路的拓扑设置信息对象所使用的数据集相同，新添加的拓扑对象将覆盖已有的设置信息；
	 * 如果不同，将会添加一个新数据集的站点与线路拓扑关系信息。<br>
	 * </p>
	 * 
	 * @param value value
	 */
	public void setRelationSetting(RelationSetting value) {
		if (value == null) {
			String message = InternalResource.loadString("relationSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		m_transferRelationSettings.add(value);
	}

	/**
	 * 获取网络数据集中节点和站点的最大容许吸附距离。<br>
	 * <p>
	 * 如果线段端点与网络节点之间的距离在容许的吸附距离之内，则认为两者之间存在拓扑关系，可进行吸附。返回值的范围大于等于0。
	 * 默认值为10。<br>
	 * </p>
	 * 
	 * @return 用于吸附的容限
	 */
	public double getSnapTolerance() {
		return m_snapTolerance;
	}

	/**
	 * 设置网络数据集中节点和站点的最大允许吸附距离。<br>
	 * <p>
	 * 如果线段端点与网络节点之间的距离在允许的吸附距离之内，则认为两者之间存在拓扑关系，可进行吸附。参数值必须大于等于0，默认值为10。<br>
	 * </p>
	 * 
	 * @param value 用于吸附的容限
	 */
	public void setSnapTolerance(double value) {
		// Zero is allowed; only negative values are rejected. The same rule applies to the merge
		// and walking tolerances.
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TransferAnalystSetting_SnapToleranceShouldNotBeNegative",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_snapTolerance = value;
	}

	/**
	 * @deprecated 不使用该容限 获取线网格化过程中容许的最大的合并距离。当网络数据集的拓扑关系比较混乱时，需要对网络数据集节点进行合并，
	 *             通过设置该阈值来控制合并的程度。
	 *必须大于等于0，默认值为 100。
	 * @return 合并容限
	 */
	@Deprecated
	public double getMergeTolerance() {
		return m_mergeTolerance;
	}

	/**
	 *@deprecated 不使用该容限 设置线网格化过程中容许的最大的合并距离。<br>
	 * <p>
	 * 当网络数据集的拓扑关系比较混乱时，需要对网络数据集节点进行合并，通过设置该阈值来控制合并的程度。
	 * 当网络数据集的各个节点距离相对比较集中时，此时的合并容限可以适当的大，以期取得更好的合并拓扑效果。
	 * 参数值必须大于等于0。<br>
	 * </p>
	 * 
	 * @param value 合并容限
	 */
	@Deprecated	
	public void setMergeTolerance(double value) {
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TransferAnalystSetting_MergeToleranceShouldNotBeNegative",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_mergeTolerance = value;
	}

	/**
	 * 获取步行距离。<br>
	 * <p>
	 * 单位为米。
	 * </p>
	 * 
	 * @return 步行距离。
	 */
	public double getWalkingTolerance() {
		return m_walkingTolerance;
	}

	/**
	 * 设置最大步行距离。<br>
	 * <p>
	 * 在进行公交换乘最短路径分析时，当分析对象不在公交路线上时，
	 * 系统根据指定的步行容限查询该范围内的最近站点。该值必须大于等于0，默认为1000米。
	 * 因此，在用点对象作为分析对象时，需要指定正确的步行距离。<br>
	 * </p>
	 * 
	 * @param value 最大步行距离。
	 */
	public void setWalkingTolerance(double value) {
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TransferAnalystSetting_WalkingToleranceShouldNotBeNegative",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_walkingTolerance = value;
	}

	/**
	 * 设置几何对象坐标的单位。<br>
	 * <p>
	 * 不支持角度单位（度、分、秒、弧度）。
	 * </p>
	 * 
	 * @param value 单位。
	 */
	public void setUnit(Unit value) {
		// Angular units are rejected because setToUGC scales tolerances by a ratio of unit values,
		// which only makes sense for length units.
		if (value == Unit.DEGREE || value == Unit.MINUTE || value == Unit.SECOND ||
				value == Unit.RADIAN) {
			String message = InternalResource.loadString("value", "UnitType_UnSupport",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			m_unitType = value;
		}
	}
	/**
	 * 获取几何对象坐标的单位
	 * @return 返回几何对象坐标的单位
	 */
	public Unit getUnit() {
		return m_unitType;
	}
	/**
	 * 数据类，不对外使用
	 * 
	 * @return to handle
	 */
	long setToUGC() {
		// The new native setting is owned by this object through m_buildHanlde and freed in
		// dispose, while the handle is also returned to the caller.
		long tempHandle = TransferAnalystSettingNative.jni_New();
		// save handle
		this.m_buildHanlde = tempHandle;

		// get networks
		long networksHandle = 0;
		// create network datas lines handle
		long linesHandle = m_transferLineSettings.setToUGC();
		// create network datas stops handle
		long stopsHandle = m_transferStopSettings.setToUGC();
		// create network datas relation handle
		long relationHandle = 0;
		// This null check does not protect the later get(0) calls on the same collection, which
		// dereference it unconditionally.
		if (m_transferRelationSettings != null) {
			relationHandle = m_transferRelationSettings.setRelationToUGC();
		}
		// create network datas stopExit relation handle
		long stopExitRelationhandle= 0;
		// The stop-exit and network handles are built only when the first relation setting names a
		// dataset; otherwise zero is passed.
		if (m_transferRelationSettings.get(0).getDatasetPath() != null) {
			stopExitRelationhandle = m_transferRelationSettings.setStopExitToUGC();
		}
		// create network datas network handle
		networksHandle = 0;
		if (m_transferRelationSettings.get(0).getDatasetNetwork() != null) {
			networksHandle = m_transferRelationSettings.setNetworkToUGC();
		}
		m_networkHandle=networksHandle;
		// The tolerance ratio needs the first line dataset to have a projected coordinate system;
		// a missing dataset or coordinate system throws here.
		Unit lineunitType = m_transferLineSettings.get(0).getDataset().getPrjCoordSys().getCoordUnit();
		// Converts the user's unit into the line dataset's coordinate unit. For example, meters
		// into kilometers gives a ratio of 0.001 if Unit values are in proportion, so a 1000 walk
		// becomes 1.
		m_ratio = (double) m_unitType.value() / lineunitType.value();
		double walkingTolerance = m_walkingTolerance * m_ratio;
		double snapTolerance = m_snapTolerance * m_ratio;
		double mergeTolerance = m_mergeTolerance * m_ratio;

		// The temporary handles are passed before they are deleted below, so the native side must
		// hold its own copies of their contents.
		TransferAnalystSettingNative.jni_SetAllToUGC(tempHandle, linesHandle, stopsHandle, relationHandle,
				stopExitRelationhandle, networksHandle, walkingTolerance, snapTolerance, mergeTolerance);

		// delete temple native handles
		// lines info
		TransferAnalystSettingNative.jni_DeleteLinesInfoHandle(linesHandle);
		// stops info
		TransferAnalystSettingNative.jni_DeleteStopsInfoHandle(stopsHandle);
		// relation
		TransferAnalystSettingNative.jni_DeleteRelationsHandle(relationHandle);
		// stopExit
		TransferAnalystSettingNative.jni_DeleteStopExitRelationsHandle(stopExitRelationhandle);
		// network
		TransferAnalystSettingNative.jni_DeleteNetworksHandle(networksHandle);
		return tempHandle;
	}
	/**
	 * 数据类，不对外使用。
	 * @param datasource
	 * @param handle
	 */
	void getFromUGC(Datasource datasource, long handle) {
		// Slot layout matches jni_GetAllFromUGC: walking, snap and merge tolerances, then line,
		// stop, relation, stop-exit and network handles.
		double[] arrays = new double[3];
		long[] handles = new long[5];

		TransferAnalystSettingNative.jni_GetAllFromUGC(handle, handles, arrays);

		// invoke line settings get from ugc
		m_transferLineSettings = new LineSettings();
		m_transferLineSettings.getFromUGC(datasource, handles[0]);
		// Each temporary handle is deleted right after its collection has read it, in the same
		// order as setToUGC.
		TransferAnalystSettingNative.jni_DeleteLinesInfoHandle(handles[0]);

		// invoke stop settings get from ugc
		m_transferStopSettings = new StopSettings();
		m_transferStopSettings.getFromUGC(datasource, handles[1]);
		TransferAnalystSettingNative.jni_DeleteStopsInfoHandle(handles[1]);

		m_transferRelationSettings = new RelationSettings();

		// invoke stop <-> edge settings get from ugc
		m_transferRelationSettings.getRelationFromUGC(datasource, handles[2]);
		TransferAnalystSettingNative.jni_DeleteRelationsHandle(handles[2]);

		m_transferRelationSettings.getStopExitFromUGC(datasource, handles[3]);
		TransferAnalystSettingNative.jni_DeleteStopExitRelationsHandle(handles[3]);

		// invoke network settings get from ugc
		m_transferRelationSettings.getNetworkFromUGC(datasource, handles[4]);
		TransferAnalystSettingNative.jni_DeleteNetworksHandle(handles[4]);

		// On read-back the ratio is taken against the line dataset's unit as in setToUGC, so
		// stored values are divided back from that unit.
		Unit lineunitType = m_transferLineSettings.get(0).getDataset().getPrjCoordSys().getCoordUnit();
		m_ratio = (double) m_unitType.value() / lineunitType.value();

		this.setWalkingTolerance(arrays[0] / m_ratio);
		this.setSnapTolerance(arrays[1] / m_ratio);
		// These go through the setters, so a negative native value throws
		// IllegalArgumentException.
		this.setMergeTolerance(arrays[2] / m_ratio);
	}

	/** Return whether all fields are correct.
	 * @param netFields
	 * @param networkDataset
	 * @return 
	 */
	private static boolean isNetworkFieldsAllRight(String[] netFields, DatasetVector networkDataset) {
		boolean bResult = true;
		// open() is retried once without checking the second result.
		if (!networkDataset.open()) {
			networkDataset.open();
		}
		// The first name is checked on the child dataset, and the rest on the network dataset
		// itself. Any name that isAvailableFieldName accepts makes the result false.
		if (networkDataset.getChildDataset().isAvailableFieldName(netFields[0])) {
			bResult = false;
		} else {
			int count = netFields.length;
			for (int i = 1; i < count; i++) {
				if (networkDataset.isAvailableFieldName(netFields[i])) {
					bResult = false;
					break;
				}
			}
		}
		return bResult;
	}

}
