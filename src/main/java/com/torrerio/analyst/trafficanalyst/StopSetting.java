/*
 * Holds a point dataset and the names of its stop ID, name and alias fields. setToUGC validates
 * them with check(), then passes the dataset handle and the three names to the native side in one
 * call. getFromUGC reads the names back as one comma-separated string. It then finds the matching
 * dataset in the given datasource by comparing native handles. The copy constructor carries the
 * alias over only when it is non-blank.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldType;

/**
 * 站点设置
 * <p>
 * 站点设置主要用于交通转乘分析前站点属性设置。主要描述站点数据中关键字段名称，包括ID字段、名称字段。
 * <p>
 * 需要注意的是，站点ID设置是必须的字段，其他可选设置，但是用于导航描述的这一类字段名称必须有。
 *
 */
public class StopSetting {

	/**
	 * Null until set; check() rejects null, so setToUGC cannot run without a dataset.
	 */
	private DatasetVector m_dataset;
	private String m_nameField;
	private String m_aliasField;
	private String m_stopIDField;

	/**
	 * 构造站点设置类对象。
	 */
	public StopSetting() {
		m_dataset = null;
		m_nameField = "";
		m_aliasField = "";
		m_stopIDField = "";
	}

	/**
	 * 用指定的站点设置类对象构造一个新的站点设置类对象。
	 *
	 * @param stopSetting
	 *            要复制的站点设置类对象。
	 */
	public StopSetting(StopSetting stopSetting) {

		// The default constructor runs first, so the alias stays empty unless the source alias is
		// non-blank.
		this();
		setDataset(stopSetting.getDataset());
		setNameField(stopSetting.getNameField());

		if (stopSetting.getAliasField() != null && stopSetting.getAliasField().trim().length() != 0) {
			setAliasField(stopSetting.getAliasField());
		}

		setStopIDField(stopSetting.getStopIDField());
	}

	/**
	 * 获取站点数据集。
	 *
	 * @return 站点数据集。
	 */

	public DatasetVector getDataset() {
		return m_dataset;
	}

	/**
	 * 设置站点数据集。
	 *
	 * @param datasetVector
	 *            作为站点设置的矢量数据集。
	 */
	public void setDataset(DatasetVector datasetVector) {
		m_dataset = datasetVector;
	}

	/**
	 * 获取站点名称字段。
	 *
	 * @return 站点名称字段。
	 */
	public String getNameField() {
		return m_nameField;
	}

	/**
	 * 设置站点名称字段。
	 *
	 * @param value
	 *            用来作为站点名称字段的名称。
	 */
	public void setNameField(String value) {
		m_nameField = value;
	}

	/**
	 * 获取站点别名字段。
	 *
	 * @return 站点别名字段。
	 */
	public String getAliasField() {
		return m_aliasField;
	}

	/**
	 * 设置站点别名字段。
	 *
	 * @param value
	 *            用来作为站点别名字段的名称。
	 */
	public void setAliasField(String value) {
		m_aliasField = value;
	}

	/**
	 * 获取站点ID字段。
	 *
	 * @return 站点ID字段。
	 */
	public String getStopIDField() {
		return m_stopIDField;
	}

	/**
	 * 设置站点ID字段。
	 *
	 * @param value
	 *            用来作为站点ID字段的名称。
	 */
	public void setStopIDField(String value) {
		m_stopIDField = value;
	}

	void setToUGC(long handle) {

		// Validation runs first, so invalid settings throw IllegalArgumentException before
		// anything is written to the native side.
		check();

		long datasetHandle = InternalHandle.getHandle(m_dataset);
		StopSettingNative.jni_SetAllToUGC(handle, datasetHandle, m_stopIDField, m_nameField, m_aliasField);

	}

	void getFromUGC(Datasource ds, long handle) {

		// 获取站点ID、站点名称、别名
		String result = StopSettingNative.jni_GetAllFromUGC(handle);

		// Traced with "ID,Name,Alias": end is 2, so the stop ID field is "ID". Next, start is 2
		// and end is 7, so the name field is "Name". Finally start is 7, so the alias field is
		// "Alias". With fewer than two commas, substring throws StringIndexOutOfBoundsException.
		int start = -1;
		int end = result.indexOf(",", 0);

		m_stopIDField = result.substring(start + 1, end);

		start = result.indexOf(",", start + 1);
		end = result.indexOf(",", end + 1);

		m_nameField = result.substring(start + 1, end);
		start = result.indexOf(",", start + 1);

		m_aliasField = result.substring(start + 1);

		// 获取站点数据集
		long datasetHandle = StopSettingNative.jni_GetDataset(handle);

		// If no dataset's handle matches, m_dataset keeps its previous value, which is null for a
		// new StopSetting.
		Datasets datasets = ds.getDatasets();

		for (int i = 0; i < datasets.getCount(); i++) {

			long currentHandle = InternalHandle.getHandle(datasets.get(i));

			if (currentHandle == datasetHandle) {
				m_dataset = (DatasetVector) datasets.get(i);
				break;
			}

		}

	}

	/**
	 * Checks run in this order: dataset not null, dataset type POINT, stop ID field non-blank,
	 * present in the dataset and typed INT32 or INT64, then name field non-blank and present. The
	 * alias is optional: null or empty skips its check, but a whitespace-only alias is not trimmed
	 * and is looked up as a field name.
	 */
	void check() {
		if (m_dataset == null) {
			String message = InternalResource.loadString("m_dataset", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (m_dataset.getType() != DatasetType.POINT) {
			String message = InternalResource.loadString("datasetVector", "NetworkBuilder_DatasetTypeMustBePoint",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		if (m_stopIDField == null || m_stopIDField.trim().length() == 0) {
			String message = InternalResource.loadString("m_stopIDField", "Global_StringIsNullOrEmpty",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (m_dataset.getFieldInfos().indexOf(m_stopIDField) == -1) {
				String message = InternalResource.loadString("m_stopIDField", "Global_SpecifiedNameNotExist",
						"trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}

			if (m_dataset.getFieldInfos().get(m_stopIDField).getType() != FieldType.INT32 &&
				m_dataset.getFieldInfos().get(m_stopIDField).getType() != FieldType.INT64 ) {
				String message = InternalResource.loadString("m_stopIDField", "FieldType_UnSupport",
						"trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}
		if (m_nameField == null || m_nameField.trim().length() == 0) {
			String message = InternalResource.loadString("m_nameField", "Global_StringIsNullOrEmpty",
					"trafficanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (m_dataset.getFieldInfos().indexOf(m_nameField) == -1) {
				String message = InternalResource.loadString("m_nameField", "Global_SpecifiedNameNotExist",
						"trafficanalyst_resources");
				throw new IllegalArgumentException(message);
			}

		}
		if (m_aliasField != null) {
			if (m_aliasField.length() != 0) {
				if (m_dataset.getFieldInfos().indexOf(m_aliasField) == -1) {
					String message = InternalResource.loadString("m_aliasField", "Global_SpecifiedNameNotExist",
							"trafficanalyst_resources");
					throw new IllegalArgumentException(message);
				}
			}

		}

	}
	
}
