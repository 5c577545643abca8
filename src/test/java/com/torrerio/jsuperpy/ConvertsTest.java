/*
 * Calls the private static statAttributes by reflection and captures what it writes into a
 * recordset whose only overridden method records each field value by index.
 */
package com.torrerio.jsuperpy;

import com.torrerio.data.Recordset;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The statistics point-to-line writes on each line, as far as that runs without the engine.
 */
public class ConvertsTest {

    @Test
    void modalValueIsTheMostFrequentValueEvenInTheLastRun() throws Exception {
        Object[] written = new Object[1];
        // Index 0 is the only field index passed, so a one-slot array holds the written value.
        Recordset line = new Recordset() {
            @Override
            public boolean setFieldValue(int index, Object value) {
                written[index] = value;
                return true;
            }
        };
        ArrayList<Object[]> values = new ArrayList<>();
        // Values 1, 2, 2: the most frequent value 2 forms the final run, so the mode must be
        // counted at the end of the list as well.
        for (int v : new int[] { 1, 2, 2 }) {
            values.add(new Object[] { v });
        }
        Method stat = Converts.class.getDeclaredMethod("statAttributes", ArrayList.class, ArrayList.class, ArrayList.class, Recordset.class);
        stat.setAccessible(true);
        // Null receiver because the method is static; the lists are the modes, the field indexes
        // they apply to, and one row per value.
        stat.invoke(null, new ArrayList<>(Arrays.asList(StatisticsMode.MODALVALUE)), new ArrayList<>(Arrays.asList(0)), values, line);
        assertEquals(2, written[0]);
    }
}
