/*
 * Tests the 3D network analyst types: constructing an analyst fails a licence check, weight lists
 * enforce unique non-blank names ignoring case, and settings validate their fields and copy the
 * weight lists they are given. Copy constructors of lists and settings must give copies whose
 * entries change without touching the source.
 */
package com.torrerio.realspace.networkanalyst;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NetworkAnalyst3DTest {

    /**
     * Sets only the name, so every other field of the entry keeps its default.
     */
    static WeightFieldInfo3D weight(String name) {
        WeightFieldInfo3D info = new WeightFieldInfo3D();
        info.setName(name);
        return info;
    }

    @Test
    void analystsStopAtTheLicenceCheck() {
        // Both analyst constructors throw IllegalStateException, and the transportation analyst's
        // message mentions License; the message is also shown if that check fails.
        IllegalStateException e = assertThrows(IllegalStateException.class, TransportationAnalyst3D::new);
        assertTrue(e.getMessage().contains("License"), e.getMessage());
        assertThrows(IllegalStateException.class, FacilityAnalyst3D::new);
    }

    @Test
    void weightFieldNamesAreUniqueIgnoringCase() {
        WeightFieldInfos3D infos = new WeightFieldInfos3D();
        // add returns the new entry's index, 0 for the first and 1 for the second, and a name
        // matching an existing one except for case is rejected.
        assertEquals(0, infos.add(weight("Length")));
        assertThrows(IllegalArgumentException.class, () -> infos.add(weight("LENGTH")));
        WeightFieldInfo3D time = weight("Time");
        assertEquals(1, infos.add(time));
        // Renaming an entry already in a list is checked against the other names there, so Time
        // cannot become length, and a blank name is rejected too, leaving Time.
        assertThrows(IllegalArgumentException.class, () -> time.setName("length"));
        assertThrows(IllegalArgumentException.class, () -> time.setName(" "));
        assertEquals("Time", infos.get(1).getName());
    }

    @Test
    void settingRejectsBlankFieldsAndEmptyWeightsAndCopiesWeights() {
        TransportationAnalystSetting3D setting = new TransportationAnalystSetting3D();
        assertEquals("Length", setting.getWeightFieldInfos().get(0).getName());
        assertThrows(IllegalArgumentException.class, () -> setting.setNodeIDField("  "));
        assertThrows(IllegalArgumentException.class, () -> setting.setTolerance(-1));
        // An empty weight list is rejected, and none of the rejected setters changes the default
        // node ID field SmNodeID.
        assertThrows(IllegalArgumentException.class, () -> setting.setWeightFieldInfos(new WeightFieldInfos3D()));
        assertEquals("SmNodeID", setting.getNodeIDField());

        WeightFieldInfos3D weights = new WeightFieldInfos3D();
        weights.add(weight("Time"));
        // needLoadModel is turned off first, so the later assertion shows that setting new weights
        // turns it back on.
        setting.setNeedLoadModel(false);
        setting.setWeightFieldInfos(weights);
        // The setting keeps a copy, so adding Cost to the caller's list afterwards leaves the
        // setting with only Time.
        weights.add(weight("Cost"));
        assertEquals(1, setting.getWeightFieldInfos().getCount());
        assertEquals("Time", setting.getWeightFieldInfos().get(0).getName());
        assertTrue(setting.getNeedLoadModel());
    }

    @Test
    void aCopiedWeightListDoesNotShareItsEntries() {
        WeightFieldInfos3D source = new WeightFieldInfos3D();
        source.add(weight("Length"));
        WeightFieldInfos3D copy = new WeightFieldInfos3D(source);
        copy.get(0).setFTWeightField("SmLength");
        // Editing the copy's entry leaves the source entry's from-to field at its default.
        assertEquals("", source.get(0).getFTWeightField());
    }

    @Test
    void aCopiedTransportationSettingKeepsItsOwnWeightEntries() {
        TransportationAnalystSetting3D source = new TransportationAnalystSetting3D();
        TransportationAnalystSetting3D copy = new TransportationAnalystSetting3D(source);
        copy.getWeightFieldInfos().get(0).setFTWeightField("Time");
        // A default setting's first entry has SmLength as its from-to field, and that must survive
        // edits made through the copy.
        assertEquals("SmLength", source.getWeightFieldInfos().get(0).getFTWeightField());
    }

    @Test
    void aCopiedFacilitySettingKeepsItsOwnWeightList() {
        FacilityAnalystSetting3D source = new FacilityAnalystSetting3D();
        FacilityAnalystSetting3D copy = new FacilityAnalystSetting3D(source);
        copy.getWeightFieldInfos().add(weight("Time"));
        copy.getWeightFieldInfos().get(0).setFTWeightField("Time");
        // Adding to the copy's list must not grow the source's, and editing the copy's first entry
        // must leave the source's SmLength in place.
        assertEquals(1, source.getWeightFieldInfos().getCount());
        assertEquals("SmLength", source.getWeightFieldInfos().get(0).getFTWeightField());
    }
}
