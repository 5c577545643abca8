/*
 * Subclass that makes DatasourceConnectionInfo's protected static handle helpers callable from
 * this package.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasourceConnectionInfo;

class InternalDatasourceConnectionInfo extends DatasourceConnectionInfo {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private InternalDatasourceConnectionInfo() {
    }

    public static final void clearHandle(DatasourceConnectionInfo connectionInfo) {
        DatasourceConnectionInfo.clearHandle(connectionInfo);
        InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
    }

    /**
     * Wraps an existing native handle in a connection info object by using the parent's factory.
     */
    public static final DatasourceConnectionInfo createInstance(long handle) {
        return DatasourceConnectionInfo.createInstance(handle);
    }
}
