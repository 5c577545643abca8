package com.torrerio.data;

/**
 * Event fired when the connection of a datasource has been lost.
 */
@SuppressWarnings("serial")
public class DatasourceDisconnectedEvent extends DatasourceEvent {

	/**
	 * The source is whatever object fires the event. DatasourceEvent keeps the datasource.
	 */
	public DatasourceDisconnectedEvent(Object source, Datasource datasource) {
		super(source, datasource);
	}
}
