/*
 * Holds the datasets, weight fields and name fields that TrafficTransferAnalyst.loadModel passes
 * to the engine, along with a modified flag that tells the analyst when a reload is due. The
 * dataset setters, the name-field setters and copyFrom raise the flag, and loadModel lowers it.
 * Dataset setters check the dataset type but accept null, leaving the not-set check to loadModel.
 * The object holds Java references only and owns no native handle.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

import java.util.ArrayList;

/**
 * <p>
 * 个性化交通分析设置类，用于设置个性化交通分析时所需的各种设置项。
 * </p>
 * <p>
 * 进行交通换乘分析时，需要首先设置换乘分析对象所需要的权值字段、换乘模型、线路数据集、站点数据集、以及指定站点和线路数据集中网络属性的字段名。这些设置项由个性化交通分析设置类对象来保存。该类通过标志位表明当前的设置是否被修改过，如果是，则需要调用 TrafficTransferAnalyst 类的 loadModel 载入网络分析所需的模型。
 * </p>
 * 
 */
public class TrafficTransferAnalystSetting {

	// 声明变量
	// 权值字段
	private ArrayList m_weightFields = null;
	// 换乘模型数据集
	private DatasetVector m_modelDataset = null;
	// 所有线路数据集
	private DatasetVector m_lineDataset = null;
    // 所有站点数据集
	private DatasetVector m_stopDataset = null;
	// 保存线路网络化后的线路名称
	private String m_lineNameField = "";
	// 保存站点网络化后的站点名称
	private String m_stopNameField = "";
	
	/**
	 * Starts true so a new setting needs a load; the package-private accessors below let the
	 * analyst read and clear the flag.
	 */
	private boolean m_modified = true;

	/**
	 * 默认构造函数。
	 */
	public TrafficTransferAnalystSetting() {
		// SmLength becomes the default and only weight field, which findTransferPath falls back to
		// when a parameter names none.
		m_weightFields = new ArrayList();
		String[] defaults = new String[1];
		defaults[0] = "SmLength";
		this.setWeightFields(defaults);
		// Set explicitly because setWeightFields leaves the flag untouched.
		m_modified = true;
	};

	/**
	 * 创建公交制轨道交通网络分析设置的实例。
	 * @param setting 公交制轨道交通网络分析设置对象。
	 */
	public TrafficTransferAnalystSetting(TrafficTransferAnalystSetting setting)
	{
		if (setting == null) {
			String msg = InternalResource.loadString("trafficTransferAnalystSetting", "Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(msg);
		} 
		// m_weightFields is still null here; setWeightFields, called inside copyFrom, creates the
		// list.
		copyFrom(setting);
	}; 

	void setModified(boolean value) {
		m_modified = value;
	}

	boolean isModified() {
		return m_modified;
	}
	
	void copyFrom(TrafficTransferAnalystSetting setting)
	{
		// equals is not overridden, so this only skips copying an object onto itself.
		if (setting == null || this.equals(setting))
			return;
		this.setWeightFields(setting.getWeightFields());
		// Dataset references are shared rather than copied, so both settings point at the same
		// DatasetVector objects.
		this.m_modelDataset = setting.m_modelDataset;
		this.m_lineDataset = setting.m_lineDataset;
		this.m_stopDataset = setting.m_stopDataset;
		this.setLineNameField(setting.getLineNameField());
		this.setStopNameField(setting.getStopNameField());
		// Marks the setting modified even when the copied values equal the previous ones.
		setModified(true);
	}

	/**
	 * 获取配置的权值字段名称数组。
	 * @return 配置的权值字段名称数组。
	 */
	public String[] getWeightFields() {
		// Builds a new array on each call, so changes to the returned array do not reach the
		// stored list.
		int len = m_weightFields.size();
		String[] tempField = new String[len];
		for (int i = 0; i < len; ++i)
			tempField[i] = m_weightFields.get(i).toString();
		return tempField;
	}

	/**
	 * 设置权值字段。
	 * @param value 权值字段数组。
	 */
	public void setWeightFields(String[] value) {
		if (value == null) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(msg);
		}
		// Every entry is checked for null or blank before the list is cleared, so a rejected array
		// leaves the old fields in place.
		if(value.length <= 0) {
			String msg = InternalResource.loadString("value", "TrafficTransferAnalystSetting_WeightFieldCountShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		int len = value.length;
		for (int i = 0; i < len; ++i) {
			if (value[i] == null || value[i].trim().length() == 0) {
				String msg = InternalResource.loadString("value[" + i + "]", "Global_StringIsNullOrEmpty", "networkanalyst_resources");
				throw new IllegalArgumentException(msg);
			}
		}

		// The null check covers the copy constructor, which reaches this point before any list
		// exists.
		if (m_weightFields == null)
			m_weightFields = new ArrayList();
		// Unlike the dataset and name-field setters, this method does not raise the modified flag.
		m_weightFields.clear();
		for (int i = 0; i < len; ++i)
			m_weightFields.add(value[i]);
	}

	/**
	 * 获取用于进行交通分析的公交制轨道交通网络分析模型数据集。
	 * @return 返回当前使用的公交制轨道交通网络分析模型。
	 */
	public DatasetVector getModelDataset() {
		return m_modelDataset;
	}

	/**
	 * 设置用于进行交通分析的公交制轨道交通网络分析模型数据集。
	 * @param value 公交制轨道交通网络分析模型数据集。
	 */
	public void setModelDataset(DatasetVector value) {
		// Null is accepted to clear the dataset; loadModel and the lookups then report it as not
		// set.
		if (value != null && value.getType() != DatasetType.TABULAR) {
			String msg = InternalResource.loadString("value", "TrafficTransferAnalyst_DatasetTypeMustBeTabular", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		this.m_modelDataset = value;
		setModified(true);
	}

	/**
	 * 获取配置的所有线路的数据集矢量对象。
	 * @return 配置的所有线路的数据集矢量对象。
	 */
	public DatasetVector getLineDataset() 	{
		return m_lineDataset;
	}

	/**
	 * 配置所有线路的数据集矢量对象
	 * @param value 所有线路的数据集矢量对象。
	 */
	public void setLineDataset(DatasetVector value) {
		if (value != null && value.getType() != DatasetType.LINE) {
			String msg = InternalResource.loadString("value", "TrafficTransferAnalyst_DatasetTypeMustBeLine", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		this.m_lineDataset = value;
		setModified(true);
	}

	/**
	 * 获取配置的站点的数据集对象。
	 * @return 配置的站点的数据集对象。
	 */
	public DatasetVector getStopDataset() 	{		
		return m_stopDataset;
	}

	/**
	 * 配置站点的数据集矢量对象。
	 * @param value 站点的数据集矢量对象。
	 */
	public void setStopDataset(DatasetVector value) {
		if (value != null && value.getType() != DatasetType.POINT) {
			String msg = InternalResource.loadString("value", "TrafficTransferAnalyst_DatasetTypeMustBePoint", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		this.m_stopDataset = value;
		setModified(true);
	}
	
	/**
	 * 获取保存线路网络化后的线路名称的哪个字段名。
	 * @return 保存线路网络化后的线路名称的哪个字段名。
	 */
	public String getLineNameField(){
		return m_lineNameField;
	}
	
	/**
	 * 配置保存线路网络化后的线路名称的哪个字段名。
	 * @param value 保存线路网络化后的线路名称的哪个字段名。
	 */
	public void setLineNameField(String value){
		// No validation; null or empty names are passed to the native loader unchanged.
		this.m_lineNameField = value;
		setModified(true);
	}

	/**
	 * 获取保存站点网络化后的站点名称的哪个字段名。
	 * @return 保存站点网络化后的站点名称的哪个字段名。
	 */
	public String getStopNameField(){
		return m_stopNameField;
	}
	
	/**
	 * 配置保存站点网络化后的站点名称的哪个字段名。
	 * @param value 保存站点网络化后的站点名称的哪个字段名。
	 */
	public void setStopNameField(String value){
		this.m_stopNameField = value;
		setModified(true);
	}
}
