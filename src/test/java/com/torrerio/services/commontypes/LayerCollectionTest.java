/*
 * Checks that LayerCollection equality looks at what kind of item sits at each index, not only at
 * the item names.
 */
package com.torrerio.services.commontypes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LayerCollectionTest {

    @Test
    void aPlainLayerAndANestedCollectionAtTheSameIndexAreNotEqual() {
        Layer roads = new Layer(new LayerSetting());
        roads.name = "roads";
        LayerCollection plain = new LayerCollection();
        plain.addLayer(roads);
        LayerCollection group = new LayerCollection();
        group.name = "roads";
        LayerCollection nested = new LayerCollection();
        nested.addLayer(group);

        // Both collections hold one item named roads, yet a Layer and a nested LayerCollection do
        // not compare equal.
        assertFalse(plain.equals(nested));
    }
}
