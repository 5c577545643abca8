/*
 * Checks that makeDefault of six theme types refuses a null dataset with IllegalArgumentException,
 * while the other arguments are ordinary values.
 */
package com.torrerio.mapping;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ThemeMakeDefaultTest {

    @Test
    void themeMakersRefuseAMissingDatasetBeforeTheEngine() {
        // The trailing arguments are null too, so the outcome rests on the dataset check.
        assertThrows(IllegalArgumentException.class,
                () -> ThemeLabel.makeDefault(null, "POP", RangeMode.EQUALINTERVAL, 5, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> ThemeRange.makeDefault(null, "POP", RangeMode.EQUALINTERVAL, 5));
        assertThrows(IllegalArgumentException.class, () -> ThemeUnique.makeDefault(null, "NAME"));
        assertThrows(IllegalArgumentException.class,
                () -> ThemeGraduatedSymbol.makeDefault(null, "POP", GraduatedMode.CONSTANT));
        assertThrows(IllegalArgumentException.class,
                () -> ThemeGridRange.makeDefault(null, RangeMode.EQUALINTERVAL, 5));
        assertThrows(IllegalArgumentException.class, () -> ThemeGridUnique.makeDefault(null));
    }
}
