/*
 * Checks that the transfer analyst refuses construction without a licence and that removeRange on
 * a two-item list empties it.
 */
package com.torrerio.analyst.trafficanalyst;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TransferAnalystTest {

    @Test
    void refusesWithoutLicence() {
        // Unlike the other analysts, the error comes straight from the constructor, not wrapped in
        // ExceptionInInitializerError.
        IllegalStateException e = assertThrows(IllegalStateException.class, TransferAnalyst::new);
        assertEquals("new License error! no license impl to use", e.getMessage());
    }

    @Test
    void removeRangeTakesTheItemsUpToTheEnd() {
        RelationSettings settings = new RelationSettings();
        settings.add(new RelationSetting());
        settings.add(new RelationSetting());
        assertEquals(2, settings.removeRange(0, 2));
        assertEquals(0, settings.getCount());
    }
}
