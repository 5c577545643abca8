package com.torrerio;

import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class FileRunnerTest {

    @Test
    void licenceStatusIsRefusedWithoutALicenceFile() {
        String[] found = new File(License.OPT_PATH).list((dir, name) -> name.toUpperCase().endsWith(".LICX"));
        assumeTrue(found == null || found.length == 0, "a licence file is installed on this machine");

        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> new FileRunner().licenseStatus(false));
        assertEquals("new License error! no license impl to use", refused.getMessage());
    }
}
