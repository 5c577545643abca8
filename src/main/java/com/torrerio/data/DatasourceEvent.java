package com.torrerio.data;

import java.util.EventObject;

/**
 * Base class of the datasource events; holds the datasource concerned.
 */
@SuppressWarnings("serial")
public class DatasourceEvent extends EventObject {

	/**
	 * Set only in the constructor and no setter exists, so the event keeps reporting the same
	 * datasource.
	 */
	private Datasource m_datasource;

	public DatasourceEvent(Object source, Datasource datasource) {
		super(source);
		m_datasource = datasource;
	}

	public Datasource getDatasource() {
		return m_datasource;
	}
}
