/*
 * Pins how many import and export file types ConversionToolkit reports with and without the
 * plug-in flag. It also checks that each call returns a new list.
 */
package com.torrerio.data.conversion;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ConversionToolkitTest {

    @Test
    void supportedFileTypesDependOnThePlugInAndAreFreshLists() {
        List<FileType> pluginImports = ConversionToolkit.GetImpSupportedFileTypes(true);
        List<FileType> imports = ConversionToolkit.GetImpSupportedFileTypes(false);
        assertEquals(20, pluginImports.size());
        assertEquals(36, imports.size());
        assertTrue(pluginImports.contains(FileType.DGN));
        assertFalse(imports.contains(FileType.DGN));
        // SCV and CSV are separate entries, and both are offered.
        assertTrue(imports.contains(FileType.SCV) && imports.contains(FileType.CSV));

        // With the flag set, no export types are reported at all.
        assertTrue(ConversionToolkit.GetExpSupportedFileTypes(true).isEmpty());
        List<FileType> exports = ConversionToolkit.GetExpSupportedFileTypes(false);
        assertEquals(21, exports.size());
        // Clearing a returned list must not change the next result, so callers may freely change
        // the list they get.
        exports.clear();
        assertEquals(21, ConversionToolkit.GetExpSupportedFileTypes(false).size());
    }
}
