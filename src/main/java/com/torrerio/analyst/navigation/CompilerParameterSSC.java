package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
*
* SSC 数据编译参数，用于记录编译时所用的源数据信息以及配置信息，
* 包括路网数据集、转向表数据集、各字段名称、道路规则值以及编译文件保存路径
*
*/
public class CompilerParameterSSC {

	/**
	 * Field names default to the system field names of a network dataset, so usually only the
	 * datasets and path need setting.
	 */
	private DatasetVector m_networkDataset = null; // 路网数据集
	private String m_nodeIDField = "SmNodeID"; // 结点 ID 字段
	private String m_edgeIDField = "SmEdgeID"; // 弧段 ID 字段
	private String m_fNodeIDField = "SmFNode"; // 弧段的起始结点 ID 字段
	private String m_tNodeIDField = "SmTNode"; // 弧段的终止结点 ID 字段
	private DatasetVector m_turnDataset = null; // 转向表数据集
	private String m_turnNodeIDField = ""; // 转向表中结点 ID 字段
	private String m_turnFEdgeIDField = ""; // 转向表中起始弧段 ID 字段
	private String m_turnTEdgeIDField = ""; // 转向表中终止弧段 ID 字段
	/**
	 * By default the edge ID field also serves as the road name field.
	 */
	private String m_edgeNameField = "SmEdgeID";  // 路名字段，默认与弧段 ID 字段相同

	/**
	 * Empty strings here mean the option is not set; unlike the ID fields, these setters do not
	 * reject blanks.
	 */
	private String m_turnWeightField = "";// 转向弧字段
	private String m_ruleField = "";// 道路规则字段

	/**
	 * Null means no rule values are configured. The getters return a copy and the setters store a
	 * copy, so callers never share this array.
	 */
	private String[] m_FTSingleWayRuleValues = null;// 正向通行字段
	private String[] m_TFSingleWayRuleValues = null;// 反向通行字段
	private String[] m_prohibitedWayRuleValues = null;// 双向禁行字段
	private String[] m_twoWayRuleValues = null;// 双向通行字段

	/**
	 * Only the forward weight field can be set through setWeightField; the reverse field keeps its
	 * default "SmLength".
	 */
	private String m_ftWeightField = "SmLength";// 正向弧段权重字段
	private String m_tfWeightField = "SmLength";// 反向弧段权重字段

	private String m_filePath = ""; // 目标数据路径

	private String m_levelField = ""; // 弧段等级字段
	private String m_speedField = ""; // 弧段 speed 字段

	/**
	 * 构造默认对象
	 */
	public CompilerParameterSSC() {

	}

	/**
	 * 拷贝构造函数<br>
	 *
	 * @param value
	 */
	public CompilerParameterSSC(CompilerParameterSSC value) {
		// This throws NullPointerException, while the other parameter class throws
		// IllegalArgumentException in the same case.
		if (value == null) {
			String message = InternalResource.loadString("networkAnalystSetting",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new NullPointerException(message);
		}

		// 设置对象属性
		this.copyFrom(value);
	}

	/**
	 * 获取路网数据集
	 *
	 * @return
	 */
	public DatasetVector getNetworkDataset() {
		return this.m_networkDataset;
	}

	/**
	 * 设置路网数据集
	 *
	 * @param value
	 */
	public void setNetworkDataset(DatasetVector value) {
		// Null is allowed and clears the dataset; any non-null dataset must be of NETWORK type.
		if (value != null && value.getType() != DatasetType.NETWORK) {
			String message = InternalResource.loadString("value",
					InternalResource.DatasetTypeMustBeNetwork, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_networkDataset = value;
	}

	/**
	 * 获取结点 ID 字段
	 *
	 * @return
	 */
	public String getNodeIDField() {
		return this.m_nodeIDField;
	}

	/**
	 * 设置结点 ID 字段
	 *
	 * @param value
	 */
	public void setNodeIDField(String value) {
		// Blank field names are rejected, so an ID field can never be unset once the object
		// exists.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_nodeIDField = value;
	}

	/**
	 * 获取弧段 ID 字段
	 *
	 * @return
	 */
	public String getEdgeIDField() {
		return this.m_edgeIDField;
	}

	/**
	 * 设置弧段 ID 字段
	 *
	 * @param value
	 */
	public void setEdgeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_edgeIDField = value;
	}

	/**
	 * 获取起始结点 ID 字段
	 *
	 * @return
	 */
	public String getFNodeIDField() {
		return this.m_fNodeIDField;
	}

	/**
	 * 设置起始结点 ID 字段
	 *
	 * @param value
	 */
	public void setFNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_fNodeIDField = value;
	}

	/**
	 * 获取终止结点 ID 字段
	 *
	 * @return
	 */
	public String getTNodeIDField() {
		return this.m_tNodeIDField;
	}

	/**
	 * 设置终止结点 ID 字段
	 *
	 * @param value
	 */
	public void setTNodeIDField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_tNodeIDField = value;
	}

	/**
	 * 获取转向表数据集
	 *
	 * @return
	 */
	public DatasetVector getTurnDataset() {
		return this.m_turnDataset;
	}

	/**
	 * 设置转向表数据集
	 *
	 * @param value
	 */
	public void setTurnDataset(DatasetVector value) {
		// Null clears the turn table. A non-null turn table must be TABULAR, meaning it holds only
		// attributes and no geometry.
		if (value != null && value.getType() != DatasetType.TABULAR) {
			String message = InternalResource.loadString("value",
					InternalResource.DatasetTypeMustBeTabular, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_turnDataset = value;
	}

	/**
	 * 获取转向表中结点 ID 字段
	 *
	 * @return
	 */
	public String getTurnNodeIDField() {
		return this.m_turnNodeIDField;
	}

	/**
	 * 设置转向表中结点 ID 字段
	 *
	 * @param value
	 */
	public void setTurnNodeIDField(String value) {
		// No validation is done, so an empty or null value is stored unchanged.
		this.m_turnNodeIDField = value;
	}

	/**
	 * 获取转向表中起始弧段 ID 字段
	 *
	 * @return
	 */
	public String getTurnFEdgeIDField() {
		return this.m_turnFEdgeIDField;
	}

	/**
	 * 设置转向表中起始弧段 ID 字段
	 *
	 * @param value
	 */
	public void setTurnFEdgeIDField(String value) {
		this.m_turnFEdgeIDField = value;
	}

	/**
	 * 获取转向表中终止弧段 ID 字段
	 *
	 * @return
	 */
	public String getTurnTEdgeIDField() {
		return this.m_turnTEdgeIDField;
	}

	/**
	 * 设置转向表中终止弧段 ID 字段
	 *
	 * @param value
	 */
	public void setTurnTEdgeIDField(String value) {
		this.m_turnTEdgeIDField = value;
	}

	/**
	 * 获取路名字段，默认与弧段 ID 字段相同
	 *
	 * @return
	 */
	public String getEdgeNameField() {
		return this.m_edgeNameField;
	}

	/**
	 * 设置路名字段，默认与弧段 ID 字段相同
	 *
	 * @param value
	 */
	public void setEdgeNameField(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_edgeNameField = value;
	}

	/**
	 * 获取规则字段
	 *
	 * @return
	 */
	public String getRuleField() {
		return this.m_ruleField;
	}

	/**
	 * 设置规则字段
	 */
	public void setRuleField(String value) {
		this.m_ruleField = value;
	}

	/**
	 * 获取正向通行道路属性字段值
	 *
	 * @return
	 */
	public String[] getFTSingleWayRuleValues() {
		String[] resultValues = null;

		if (this.m_FTSingleWayRuleValues != null) {
			// Returning a clone keeps callers from editing the stored rule values in place.
			resultValues = this.m_FTSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置正向通行道路属性字段值
	 * @param value
	 */
	public void setFTSingleWayRuleValues(String[] value) {
		// Null clears the values, while an empty array is kept as an empty configured list.
		if (value == null) {
			this.m_FTSingleWayRuleValues = null;
		}
		else {
			int count = value.length;
			this.m_FTSingleWayRuleValues = new String[count];

			for (int i = 0; i < count; i++) {
				this.m_FTSingleWayRuleValues[i] = value[i];
			}
		}
	}

	/**
	 * 获取反向通行道路属性字段值
	 *
	 * @return
	 */
	public String[] getTFSingleWayRuleValues() {
		String[] resultValues = null;

		if (this.m_TFSingleWayRuleValues != null) {
			resultValues = this.m_TFSingleWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置反向通行道路属性字段值
	 * @param value
	 */
	public void setTFSingleWayRuleValues(String[] value) {
		if (value == null) {
			this.m_TFSingleWayRuleValues = null;
		}
		else {
			int count = value.length;
			this.m_TFSingleWayRuleValues = new String[count];

			for (int i = 0; i < count; i++) {
				this.m_TFSingleWayRuleValues[i] = value[i];
			}
		}
	}

	/**
	 * 获取禁止通行道路属性字段值
	 *
	 * @return
	 */
	public String[] getProhibitedWayRuleValues() {
		String[] resultValues = null;

		if (this.m_prohibitedWayRuleValues != null) {
			resultValues = this.m_prohibitedWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置禁止通行道路属性字段值
	 * @param value
	 */
	public void setProhibitedWayRuleValues(String[] value) {
		if (value == null) {
			this.m_prohibitedWayRuleValues = null;
		}
		else {
			int count = value.length;
			this.m_prohibitedWayRuleValues = new String[count];

			for (int i = 0; i < count; i++) {
				this.m_prohibitedWayRuleValues[i] = value[i];
			}
		}
	}

	/**
	 * 获取双向通行道路属性字段值
	 *
	 * @return
	 */
	public String[] getTwoWayRuleValues() {
		String[] resultValues = null;

		if (this.m_twoWayRuleValues != null) {
			resultValues = this.m_twoWayRuleValues.clone();
		}
		return resultValues;
	}

	/**
	 * 设置双向通行道路属性字段值
	 * @param value
	 */
	public void setTwoWayRuleValues(String[] value) {
		if (value == null) {
			this.m_twoWayRuleValues = null;
		}
		else {
			int count = value.length;
			this.m_twoWayRuleValues = new String[count];

			for (int i = 0; i < count; i++) {
				this.m_twoWayRuleValues[i] = value[i];
			}
		}
	}

	/**
	 * 获取权重字段
	 *
	 * @return
	 */
	public String getWeightField() {
		return this.m_ftWeightField;
	}

	/**
	 * 设置权重字段
	 *
	 * @param value
	 */
	public void setWeightField(String value) {
		// Only the forward weight field is set; the reverse weight field is left unchanged.
		this.m_ftWeightField = value;
	}

	/**
	 * 获取编译文件保存路径
	 *
	 * @return
	 */
	public String getFilePath() {
		return this.m_filePath;
	}

	/**
	 * 设置编译文件保存路径
	 *
	 * @param value
	 */
	public void setFilePath(String value) {
		this.m_filePath = value;
	}

	/**
	 * 获取等级字段
	 *
	 * @return
	 */
	public String getLevelField() {
		return this.m_levelField;
	}

	/**
	 * 设置等级字段
	 *
	 * @param value
	 */
	public void setLevelField(String value) {
		// Blank values are rejected, even though the default level field is an empty string.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					InternalResource.GlobalStringIsNullOrEmpty, InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_levelField = value;
	}

	/**
	 * 获取 speed 字段
	 *
	 * @return
	 */
	public String getSpeedField() {
		return this.m_speedField;
	}

	/**
	 * 设置 speed 字段
	 *
	 * @param value
	 */
	public void setSpeedField(String value) {
		this.m_speedField = value;
	}

	/**
	 * 将指定对象的属性复制到当前对象。
	 *
	 * @param value
	 *            待复制数值
	 */
	void copyFrom(CompilerParameterSSC value) {
		// The equals check skips copying when value is this same object. The level field is copied
		// as it is, since it starts blank and its setter rejects blanks.
		if (value != null && !equals(value)) {
			// Setters run in field order, so if one throws, the fields set before it have already
			// been changed.
			this.setNetworkDataset(value.getNetworkDataset());
			this.setNodeIDField(value.getNodeIDField());
			this.setEdgeIDField(value.getEdgeIDField());
			this.setEdgeNameField(value.getEdgeNameField());
			this.setFNodeIDField(value.getFNodeIDField());
			this.setTNodeIDField(value.getTNodeIDField());
			this.setTurnDataset(value.getTurnDataset());
			this.setTurnNodeIDField(value.getTurnNodeIDField());
			this.setTurnFEdgeIDField(value.getTurnFEdgeIDField());
			this.setTurnTEdgeIDField(value.getTurnTEdgeIDField());
			this.setRuleField(value.getRuleField());
			this.setFTSingleWayRuleValues(value.getFTSingleWayRuleValues());
			this.setTFSingleWayRuleValues(value.getTFSingleWayRuleValues());
			this.setProhibitedWayRuleValues(value.getProhibitedWayRuleValues());
			this.setTwoWayRuleValues(value.getTwoWayRuleValues());
			this.setWeightField(value.getWeightField());
			this.setFilePath(value.getFilePath());
			this.m_levelField = value.getLevelField();
			this.setSpeedField(value.getSpeedField());

		}
	}

};
