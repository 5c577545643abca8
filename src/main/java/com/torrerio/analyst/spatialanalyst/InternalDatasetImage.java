/*
 * Builds a DatasetImage from a native handle through Dataset.createInstance with
 * DatasetType.IMAGE; the private constructor stops instances from being made.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

class InternalDatasetImage extends Dataset {
	
	private InternalDatasetImage() {
		
	}
	
	/**
	 * 构造影像数据集对象。
	 * @param handle 要构造影像数据集对象的句柄。
	 * @param datasource 影像数据集所属的数据源。
	 */
	public static final DatasetImage createInstance(long handle, Datasource datasource){
		// The cast throws ClassCastException if the returned object is not a DatasetImage.
		return (DatasetImage)(Dataset.createInstance(handle, DatasetType.IMAGE, datasource));
	}
}
