package com.torrerio.analyst.addressmatching;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class AddressMatchingTest {

    @Test
    void loadMatchAndSearchRefuseWithoutLicence() {
        Executable[] jobs = { AddressLoad::new, AddressMatch::new, AddressSearch::new };
        for (Executable job : jobs) {
            IllegalStateException e = assertThrows(IllegalStateException.class, job);
            assertEquals("new License error! no license impl to use", e.getMessage());
        }
    }

    @Test
    void dictionaryFilesAreCheckedBeforeConversion(@TempDir Path dir) throws Exception {
        Path text = Files.writeString(dir.resolve("words.txt"), "road\n");
        String missingText = dir.resolve("none.txt").toString();
        String outputInMissingDir = dir.resolve("none/words.cdf").toString();

        assertThrows(IllegalArgumentException.class,
                () -> AddressDictionary.textToDictionary(missingText, dir.resolve("words.cdf").toString()));
        assertThrows(IllegalArgumentException.class,
                () -> AddressDictionary.textToDictionary(text.toString(), outputInMissingDir));
        assertThrows(IllegalArgumentException.class,
                () -> AddressDictionary.mergeDictionary(text.toString(), missingText, dir.resolve("m.cdf").toString()));
        assertThrows(IllegalArgumentException.class,
                () -> AddressDictionary.dictionaryToText(missingText, dir.resolve("out.txt").toString()));
    }

    @Test
    void loadSettingRules() {
        AddressLoadSetting setting = new AddressLoadSetting();
        assertEquals(0, setting.addIndexField("Address"));
        assertThrows(IllegalArgumentException.class, () -> setting.addIndexField("ADDRESS"));
        assertThrows(IllegalArgumentException.class, () -> setting.addIndexField(" "));
        assertEquals(0, setting.addSaveField("address"));

        // group fields go from the top down
        assertThrows(NullPointerException.class, () -> setting.setSecondaryGroupField("city"));
        setting.setTopGroupField("province");
        assertThrows(NullPointerException.class, () -> setting.setLowestGroupField("county"));
        setting.setSecondaryGroupField("city");
        setting.setLowestGroupField("county");

        assertThrows(IllegalArgumentException.class, () -> setting.setBINDistance(-1.0));
        setting.setBINDistance(0.0);

        AddressLoadSetting copy = new AddressLoadSetting(setting);
        setting.clearData();
        assertArrayEquals(new String[] { "Address" }, copy.getIndexFields());
        assertArrayEquals(new String[] { "address" }, copy.getSaveFields());
        assertEquals("county", copy.getLowestGroupField());
    }

    @Test
    void searchSettingNeedsAPositiveResultCount() {
        AddressSearchSetting setting = new AddressSearchSetting();
        assertThrows(IllegalArgumentException.class, () -> setting.setMaxResultCount(0));
        setting.setMaxResultCount(3);
        assertEquals(3, new AddressSearchSetting(setting).getMaxResultCount());
    }
}
