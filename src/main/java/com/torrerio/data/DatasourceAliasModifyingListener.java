package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called before the alias of a datasource is modified; it may cancel the change.
 */
public interface DatasourceAliasModifyingListener extends EventListener {

	/**
	 * Runs before the change, while the datasource still reports its old alias.
	 */
	void datasourceAliasModifying(DatasourceAliasModifyingEvent e);
}
