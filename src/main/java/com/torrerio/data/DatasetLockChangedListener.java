/*
 * Callback interface that receives a DatasetLockChangedEvent when a dataset's lock information
 * changes.
 */
package com.torrerio.data;

import java.util.EventListener;

/**
 * 数据集被锁信息改变事件监听类
 */
public interface DatasetLockChangedListener extends EventListener {
	public void datasetLockChanged(DatasetLockChangedEvent event);
}
