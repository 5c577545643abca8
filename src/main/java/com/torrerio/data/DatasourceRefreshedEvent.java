/*
 * Event for a refreshed Datasource, built only through the DatasourceEvent constructor.
 */
package com.torrerio.data;

public class DatasourceRefreshedEvent extends DatasourceEvent{
	public DatasourceRefreshedEvent(Object source, Datasource datasource) {
		super(source, datasource);
	}
}
