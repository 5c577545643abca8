/*
 * Tests that copy constructors for weight lists and analyst settings give copies whose weight
 * entries can change without touching the source. Each test builds a source, copies it, edits the
 * copy, then reads the source back to confirm it still holds its first values.
 */
package com.torrerio.analyst.networkanalyst;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NetworkAnalystTest {

    /**
     * Sets only the name, so every other field of the entry keeps its default.
     */
    static WeightFieldInfo weight(String name) {
        WeightFieldInfo info = new WeightFieldInfo();
        info.setName(name);
        return info;
    }

    @Test
    void aCopiedWeightListDoesNotShareItsEntries() {
        WeightFieldInfos source = new WeightFieldInfos();
        source.add(weight("Length"));
        source.add(weight("Time"));
        WeightFieldInfos copy = new WeightFieldInfos(source);
        copy.get(0).setFTWeightField("SmLength");
        assertEquals("", source.get(0).getFTWeightField());
        source.get(1).setName("Cost");
        assertEquals("Time", copy.get(1).getName());
    }

    @Test
    void aCopiedTransportationSettingKeepsItsOwnWeightEntries() {
        TransportationAnalystSetting source = new TransportationAnalystSetting();
        TransportationAnalystSetting copy = new TransportationAnalystSetting(source);
        copy.getWeightFieldInfos().get(0).setFTWeightField("Time");
        // A default setting starts with a weight entry whose from-to field is SmLength, and
        // editing the copy's entry must leave that value in the source.
        assertEquals("SmLength", source.getWeightFieldInfos().get(0).getFTWeightField());
    }

    @Test
    void aCopiedFacilitySettingKeepsItsOwnWeightList() {
        FacilityAnalystSetting source = new FacilityAnalystSetting();
        FacilityAnalystSetting copy = new FacilityAnalystSetting(source);
        copy.getWeightFieldInfos().add(weight("Time"));
        copy.getWeightFieldInfos().get(0).setFTWeightField("Time");
        // Adding to the copy's list must not grow the source's list, which stays at its one
        // default entry.
        assertEquals(1, source.getWeightFieldInfos().getCount());
        assertEquals("SmLength", source.getWeightFieldInfos().get(0).getFTWeightField());
    }
}
