/*
 * Checks two rules of the traffic transfer setting: the weight fields refuse bad arrays and keep
 * their previous value, and copyFrom sets the modified flag only when it copies a different
 * setting.
 */
package com.torrerio.analyst.networkanalyst;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TrafficTransferAnalystSettingTest {

    @Test
    void weightFieldsRefuseNullEmptyAndBlankKeepingTheOldOnes() {
        TrafficTransferAnalystSetting setting = new TrafficTransferAnalystSetting();
        assertArrayEquals(new String[] {"SmLength"}, setting.getWeightFields());
        // A null array throws NullPointerException, while an empty array or one holding a blank
        // name throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> setting.setWeightFields(null));
        assertThrows(IllegalArgumentException.class, () -> setting.setWeightFields(new String[0]));
        assertThrows(IllegalArgumentException.class, () -> setting.setWeightFields(new String[] {"Time", "  "}));
        assertArrayEquals(new String[] {"SmLength"}, setting.getWeightFields());
    }

    @Test
    void onlyCopyingAnotherSettingAsksForAModelReload() {
        TrafficTransferAnalystSetting setting = new TrafficTransferAnalystSetting();
        setting.setModified(false);
        // Copying a setting onto itself leaves the flag false.
        setting.copyFrom(setting);
        assertFalse(setting.isModified());

        TrafficTransferAnalystSetting other = new TrafficTransferAnalystSetting();
        other.setWeightFields(new String[] {"Time"});
        other.setStopNameField("Name");
        // other differs in its weight fields and stop name field; both come across and the flag
        // turns true.
        setting.copyFrom(other);
        assertTrue(setting.isModified());
        assertArrayEquals(new String[] {"Time"}, setting.getWeightFields());
        assertEquals("Name", setting.getStopNameField());
    }
}
