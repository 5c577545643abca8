package com.torrerio.data;

/**
 * Event fired after a datasource has been created.
 */
@SuppressWarnings("serial")
public class DatasourceCreatedEvent extends DatasourceEvent {

	/**
	 * The source is whatever object fires the event. DatasourceEvent keeps the datasource.
	 */
	public DatasourceCreatedEvent(Object source, Datasource datasource) {
		super(source, datasource);
	}
}
