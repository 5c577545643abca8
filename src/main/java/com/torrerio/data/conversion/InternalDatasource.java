/*
 * Subclass that makes Datasource's protected static refresh callable from this package.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;

class InternalDatasource extends Datasource {

    protected static void refresh(Datasource ds) {
        Datasource.refresh(ds);
    }
}
