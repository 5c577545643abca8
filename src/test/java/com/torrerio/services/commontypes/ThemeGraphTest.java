/*
 * Checks that themeType takes part in ThemeGraph equality and hashing: a graph whose theme type is
 * null differs from a default one, while a copy-constructed graph is found in a set holding the
 * original.
 */
package com.torrerio.services.commontypes;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ThemeGraphTest {

    @Test
    void graphsThatDifferOnlyInThemeTypeAreNotEqual() {
        ThemeGraph graph = new ThemeGraph();
        ThemeGraph untyped = new ThemeGraph();
        // equals must handle a null theme type on the other graph without throwing.
        untyped.themeType = null;

        HashSet<ThemeGraph> set = new HashSet<ThemeGraph>();
        set.add(graph);

        assertFalse(graph.equals(untyped));
        assertFalse(set.contains(untyped));
        assertTrue(set.contains(new ThemeGraph(graph)));
    }
}
