package com.torrerio.data;

/**
 * Event fired after a datasource has been opened.
 */
@SuppressWarnings("serial")
public class DatasourceOpenedEvent extends DatasourceEvent {

	/**
	 * The source is whatever object fires the event. DatasourceEvent keeps the datasource.
	 */
	public DatasourceOpenedEvent(Object source, Datasource datasource) {
		super(source, datasource);
	}
}
