package com.torrerio.data;

/**
 * Event fired after the alias of a datasource has been modified.
 */
@SuppressWarnings("serial")
public class DatasourceAliasModifiedEvent extends DatasourceEvent {

	/**
	 * The source is the object raising the event; the datasource is the one whose alias changed.
	 */
	public DatasourceAliasModifiedEvent(Object source, Datasource datasource) {
		super(source, datasource);
	}
}
