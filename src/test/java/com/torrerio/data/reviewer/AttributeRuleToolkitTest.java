package com.torrerio.data.reviewer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Evaluating attribute rules needs a datasource; the checks themselves run in the engine.
 */
public class AttributeRuleToolkitTest {

    @Test
    void refusesAMissingDatasource() {
        // The null check throws before the toolkit uses the engine.
        assertThrows(IllegalArgumentException.class, () -> new AttributeRuleToolkit(null));
    }
}
