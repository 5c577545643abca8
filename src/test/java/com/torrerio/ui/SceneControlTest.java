/*
 * Checks that constructing a SceneControl throws an IllegalStateException whose message mentions
 * License.
 */
package com.torrerio.ui;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SceneControlTest {

    @Test
    void sceneControlStopsAtTheLicenceCheck() {
        IllegalStateException e = assertThrows(IllegalStateException.class, SceneControl::new);
        assertTrue(e.getMessage().contains("License"), e.getMessage());
    }
}
