/*
 * Constructing a Scene must fail with an IllegalStateException whose message names the licence.
 */
package com.torrerio.realspace;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SceneTest {

    @Test
    void sceneStopsAtTheLicenceCheck() {
        IllegalStateException e = assertThrows(IllegalStateException.class, Scene::new);
        assertTrue(e.getMessage().contains("License"), e.getMessage());
    }
}
