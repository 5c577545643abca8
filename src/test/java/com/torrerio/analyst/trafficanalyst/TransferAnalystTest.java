package com.torrerio.analyst.trafficanalyst;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TransferAnalystTest {

    @Test
    void refusesWithoutLicence() {
        IllegalStateException e = assertThrows(IllegalStateException.class, TransferAnalyst::new);
        assertEquals("new License error! no license impl to use", e.getMessage());
    }
}
