package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after the alias of a datasource has been modified.
 */
public interface DatasourceAliasModifiedListener extends EventListener {

	/**
	 * Runs after the change, so the datasource already reports its new alias.
	 */
	void datasourceAliasModified(DatasourceAliasModifiedEvent e);
}
