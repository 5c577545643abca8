/*
 * Adds, updates, removes and lists the attribute rules stored for a vector dataset inside the
 * datasource given at construction, addressing each dataset by name through DatasourceNative
 * calls. Each method rejects a null datasource or dataset with IllegalArgumentException. After its
 * native call, each method passes the dataset to makeSureNativeObjectLive, which keeps the dataset
 * referenced until the native work has finished.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>属性规则信息管理器，对数据源中数据集的属性规则信息进行管理，包括获取、添加、修改和删除属性规则信息。
 * </p>
 *
 */
public class AttributeRuleInfoManager extends InternalHandle {
	/**
	 * The datasource is fixed for the manager's lifetime; no method replaces it.
	 */
	protected AttributeRuleInfoManager(Datasource datasource) {
		this.datasource = datasource;
	}

	/**
	 * <p>添加一条属性规则信息。</p>
	 *
	 * @param dataset
	 *            数据集。
	 * @param ruleinfo
	 *            数据源中新添加的属性规则信息。
	 *
	 * @return 添加是否成功。

	 */
	public boolean add(DatasetVector dataset, AttributeRuleInfo ruleinfo) {
		if (datasource == null || dataset == null) {
			String message = InternalResource.loadString("addAttributeRule", "Recordset_FieldIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the rule's native handle crosses to native code; a null ruleinfo throws
		// NullPointerException here, after the null checks above.
		boolean bSucceeded = DatasourceNative.jni_AddAttributeRule(datasource.getHandle(), dataset.getName(), ruleinfo.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return bSucceeded;
	}

	/**
	 * <p>
	 * 修改一条属性规则信息。
	 * </p>
	 *
	 * @param dataset 数据集。
	 * @param ruleName 需要修改的属性规则的名称。
	 * @param ruleinfo 属性规则信息。
	 * @return 修改是否成功。
	 */
	public boolean set(DatasetVector dataset, String ruleName, AttributeRuleInfo ruleinfo) {
		if (datasource == null || dataset == null) {
			String message = InternalResource.loadString("addAttributeRule", "Recordset_FieldIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// ruleName selects which stored rule on the dataset is replaced by the contents of
		// ruleinfo.
		boolean bSucceeded = DatasourceNative.jni_UpdateAttributeRule(datasource.getHandle(), dataset.getName(), ruleName, ruleinfo.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return bSucceeded;
	}

	/**
	 * 根据给定的属性规则名，移除对应的属性规则信息。
	 *
	 * @param dataset 数据集。
	 * @param name 需要移除的属性规则的名称。
	 *
	 * @return 移除是否成功。
	 */
	public boolean remove(DatasetVector dataset, String name) {
		if (datasource == null || dataset == null) {
			String message = InternalResource.loadString("addAttributeRule", "Recordset_FieldIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean bSucceeded = DatasourceNative.jni_DeleteAttributeRule(datasource.getHandle(), dataset.getName(), name);
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return bSucceeded;
	}

	/**
	 * 获取指定数据集的所有属性规则信息。
	 *
	 * @param dataset 数据集。
	 * @return 获取的属性规则信息集合。
	 */
	public ArrayList<AttributeRuleInfo> getAll(DatasetVector dataset) {
		if (datasource == null || dataset == null) {
			String message = InternalResource.loadString("addAttributeRule", "Recordset_FieldIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		String datasetName = dataset.getName();
		// A null array from native code yields an empty list; otherwise each handle gets its own
		// AttributeRuleInfo wrapper, which releases that handle when cleared or finalized.
		long[] handles = DatasourceNative.jni_GetAttributeRules(datasource.getHandle(), datasetName);
		ArrayList<AttributeRuleInfo> array = new ArrayList<AttributeRuleInfo>();
		if (handles != null) {
			for (int i = 0; i < handles.length; i++) {
				array.add(new AttributeRuleInfo(handles[i]));
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return array;
	}

	private Datasource datasource;

}
