/*
 * Tests how export settings guard their fields: a setter that rejects a value throws, and the
 * tests read the field back afterwards to confirm the old value stayed. They also check that
 * copies and list setters do not share storage with their callers.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

class ExportSettingTest {

    @Test
    void targetFileTypeStaysTheFormatOfTheSetting() {
        // The file type passed to the constructor does not win: a JPG setting reports JPG even
        // when PNG is passed.
        ExportSettingJPG jpg = new ExportSettingJPG(null, "out.jpg", FileType.PNG);
        assertEquals(FileType.JPG, jpg.getTargetFileType());
        assertThrows(IllegalStateException.class, () -> jpg.setTargetFileType(FileType.PNG));
        assertEquals(FileType.JPG, jpg.getTargetFileType());

        ExportSettingBMP bmp = new ExportSettingBMP();
        assertThrows(IllegalStateException.class, () -> bmp.setTargetFileType(FileType.TIF));
        // Setting the type a BMP setting already has is allowed, while a different type throws.
        bmp.setTargetFileType(FileType.BMP);
        assertEquals(FileType.BMP, bmp.getTargetFileType());
    }

    @Test
    void cadExportsStartWithTheSameDefaultsWhicheverConstructor() {
        ExportSettingDXF dxf = new ExportSettingDXF(null, "out.dxf", FileType.DXF);
        // Defaults reached through the three-argument constructor are version CAD2004 with border
        // export on, for DXF and DWG alike.
        assertEquals(CADVersion.CAD2004, dxf.getVersion());
        assertTrue(dxf.isExportingBorder());
        ExportSettingDWG dwg = new ExportSettingDWG(null, "out.dwg", FileType.DWG);
        assertEquals(CADVersion.CAD2004, dwg.getVersion());
        assertTrue(dwg.isExportingBorder());
    }

    @Test
    void worldFileInADirectoryTakesTheTargetFileName(@TempDir Path dir) {
        ExportSettingPNG png = new ExportSettingPNG(null, "/data/out/a.png", FileType.PNG);
        png.setWorldFilePath(dir.toString());
        // Given a directory, the world file name becomes the target file's name plus .pgw, so
        // a.png gives a.png.pgw inside that directory rather than in /data/out.
        assertEquals(new File(dir.toFile(), "a.png.pgw").getPath(), png.getWorldFilePath());

        String file = dir.resolve("w.pgw").toString();
        png.setWorldFilePath(file);
        assertEquals(file, png.getWorldFilePath());
        // A file path whose parent directory does not exist throws, and the path set before it
        // stays.
        assertThrows(IllegalArgumentException.class,
                () -> png.setWorldFilePath(dir.resolve("missing").resolve("w.pgw").toString()));
        assertEquals(file, png.getWorldFilePath());
    }

    @Test
    void jpgCompressionIsAPercentage() {
        ExportSettingJPG jpg = new ExportSettingJPG();
        // Default compression is 75, and 0 and 100 are both accepted bounds, so 100, the last
        // accepted value, survives the two rejected calls.
        assertEquals(75, jpg.getCompression());
        jpg.setCompression(0);
        jpg.setCompression(100);
        assertThrows(IllegalArgumentException.class, () -> jpg.setCompression(101));
        assertThrows(IllegalArgumentException.class, () -> jpg.setCompression(-1));
        assertEquals(100, jpg.getCompression());
    }

    @Test
    void vectorExportsTakeOnlyDatasets() {
        // A plain string is not a dataset, so the constructor throws, and an empty array or a
        // string array is rejected by the setter, leaving no sources.
        assertThrows(IllegalArgumentException.class, () -> new ExportSettingGJB("roads", "out.gjb"));
        ExportSettingGJB gjb = new ExportSettingGJB();
        assertThrows(IllegalArgumentException.class, () -> gjb.setSourceDatas(new Object[0]));
        assertThrows(IllegalArgumentException.class, () -> gjb.setSourceDatas(new Object[] { "roads" }));
        assertEquals(0, gjb.getSourceDatas().length);
    }

    @Test
    void aCopyKeepsItsOwnDatasets() {
        DatasetVector roads = new DatasetVector() {};
        ExportSettingGJB gjb = new ExportSettingGJB(roads, "out.gjb");
        ExportSettingGJB copy = new ExportSettingGJB(gjb);
        copy.setSourceDatas(new Object[] { new DatasetVector() {} });
        // Replacing the copy's sources leaves the original's array and its single source
        // unchanged.
        assertArrayEquals(new Object[] { roads }, gjb.getSourceDatas());
        assertSame(roads, gjb.getSourceData());
    }

    @Test
    void netCDFKeepsTheDatasetsPassedBackFromItsGetter() {
        ExportSettingNetCDF netCDF = new ExportSettingNetCDF();
        ArrayList<Dataset> datasets = netCDF.getDatasetArray();
        datasets.add(new DatasetVector() {});
        // Passing back the very list the getter returned must keep the added entry, so the setter
        // cannot lose entries when given the list the setting already holds.
        netCDF.setDatasetArray(datasets);
        assertEquals(1, netCDF.getDatasetArray().size());
    }
}
