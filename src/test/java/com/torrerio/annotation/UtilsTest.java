/*
 * Checks that Utils.findField matches a field by a name without its m_ prefix together with a
 * type, and that setFieldValue writes a value into a parameter object.
 */
package com.torrerio.annotation;

import com.torrerio.analyst.spatialanalyst.BufferAnalystParameter;
import com.torrerio.analyst.spatialanalyst.BufferEndType;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilsTest {

    @Test
    void findsAFieldByItsNameWithoutMPrefixAndSetsItThroughItsSetter() {
        Field endType = Utils.findField("endType", BufferEndType.class, BufferAnalystParameter.class);
        assertEquals("m_endType", endType.getName());
        // The same name with the wrong type finds nothing and returns null.
        assertNull(Utils.findField("endType", Integer.class, BufferAnalystParameter.class));
        Field segments = Utils.findField("semicircleLineSegment", Integer.class, BufferAnalystParameter.class);
        assertEquals("m_semicircleLineSegment", segments.getName());

        BufferAnalystParameter p = new BufferAnalystParameter();
        // setFieldValue reports success with true, and the new end type is visible through
        // getEndType.
        assertTrue(Utils.setFieldValue(endType, BufferEndType.ROUND, p));
        assertSame(BufferEndType.ROUND, p.getEndType());
    }
}
