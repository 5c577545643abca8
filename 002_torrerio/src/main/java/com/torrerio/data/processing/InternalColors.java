/*
 * Gives this package static access to Colors creation and handle updates by calling the matching
 * Colors statics. After a handle is cleared or changed, it also calls makeSureNativeObjectLive on
 * the same object.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Colors;

class InternalColors extends Colors {

    private InternalColors() {

    }

    public final static Colors createInstance(long handle, boolean disposable) {
        Colors colors = null;

        colors = Colors.createInstance(handle, disposable);

        return colors;
    }

    public final static void clearHandle(Colors colors) {
    	Colors.clearHandle(colors);

        InternalHandleDisposable.makeSureNativeObjectLive(colors);
    }

    public final static void changeHandle(Colors colors, long handle) {
        Colors.changeHandle(colors, handle);

        InternalHandleDisposable.makeSureNativeObjectLive(colors);
    }
}
