package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: DataSourceInfo 类，表示数据源信息。
 * </p>
 */
public class DataSourceInfo implements Serializable {
	/**
	 * WorkspaceContainer fills this from Datasource.getAlias.
	 */
	public String dataSourceName;// 数据源名称（别名）

	public DataSourceInfo() {
	}
}
