/*
 * Checks how the buffer parameter builder turns a map of text and values into a parameter: numeric
 * text becomes a number, other text stays a string, and keys left out keep their defaults.
 */
package com.torrerio.annotation;

import com.torrerio.analyst.spatialanalyst.BufferAnalystParameter;
import com.torrerio.analyst.spatialanalyst.BufferEndType;
import com.torrerio.analyst.spatialanalyst.BufferRadiusUnit;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class BufferAnalystParameterBuilderTest {

    @Test
    void numericDistancesAreNumbersFieldExpressionsStayTextOthersTakeDefaults() {
        BufferAnalystParameter p = (BufferAnalystParameter) new BufferAnalystParameterBuilder()
                .build(Map.of("leftDistance", "25.5", "rightDistance", "SmID*2",
                        "bufferEndType", BufferEndType.ROUND));

        // The text 25.5 comes back as the number 25.5, while SmID*2 is not a number and is kept as
        // text.
        assertEquals(25.5, p.getLeftDistance());
        assertEquals("SmID*2", p.getRightDistance());
        assertSame(BufferEndType.ROUND, p.getEndType());
        assertEquals(100, p.getSemicircleLineSegment());
        assertSame(BufferRadiusUnit.Meter, p.getRadiusUnit());
    }
}
