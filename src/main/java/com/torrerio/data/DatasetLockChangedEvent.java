/*
 * Event object that carries, beside its source, the dataset whose lock entry was added or removed.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 数据集被锁信息改变事件类
 */
public class DatasetLockChangedEvent extends EventObject {

	/* 添加/删除被锁数据集 */
	private Dataset dataset;

	public DatasetLockChangedEvent(Object eventSource, Dataset dataset) {
		super(eventSource);
		this.dataset = dataset;
	}

	/**
	 * 返回添加/删除的被锁数据集对象。
	 *
	 * @return 数据集。
	 */
	public Dataset getDataset() {
		return this.dataset;
	}
}
