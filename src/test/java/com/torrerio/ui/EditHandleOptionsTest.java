/*
 * Checks that a new EditHandleOptions reports every handle as shown, and that turning one handle
 * off and on again changes only that handle.
 */
package com.torrerio.ui;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EditHandleOptionsTest {

    @Test
    void detachedOptionsShowEveryHandleAndHideOnlyTheOneTurnedOff() {
        EditHandleOptions options = new EditHandleOptions();
        // A fresh options object shows handles it was never told about.
        assertTrue(options.get(EditHandleType.VERTEX_EDIT_HANDLE));

        options.set(EditHandleType.ROTATIONHANDLE, false);
        assertFalse(options.get(EditHandleType.ROTATIONHANDLE));
        // Turning off the rotation handle leaves the rotation base and the move handle shown.
        assertTrue(options.get(EditHandleType.ROTATIONBASE));
        assertTrue(options.get(EditHandleType.MOVEHANDLE));

        options.set(EditHandleType.ROTATIONHANDLE, true);
        assertTrue(options.get(EditHandleType.ROTATIONHANDLE));
    }
}
