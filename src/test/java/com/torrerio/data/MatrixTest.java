/*
 * Checks that Matrix.toString joins its sixteen values with # and writes 0.5 with a point even
 * under German defaults, where the decimal separator is a comma.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MatrixTest {

    @Test
    void toStringUsesADecimalPointUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Matrix matrix = new Matrix(new double[] {0.5, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
            assertEquals("0.5#0#0#0#0#1#0#0#0#0#1#0#0#0#0#1", matrix.toString());
        } finally {
            // The default locale is JVM-wide, so it is restored even when the assertion fails.
            Locale.setDefault(locale);
        }
    }
}
