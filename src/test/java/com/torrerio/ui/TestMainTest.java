/*
 * Checks that TestMain.main, given a workspace argument, throws the licence error with this exact
 * message before any window opens.
 */
package com.torrerio.ui;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TestMainTest {

    @Test
    void startEndsAtTheLicenceCheckBeforeTheWindowOpens() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> TestMain.main(new String[] {"example.workspace"}));
        assertEquals("new License error! no license impl to use", e.getMessage());
    }
}
