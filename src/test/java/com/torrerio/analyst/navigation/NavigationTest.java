package com.torrerio.analyst.navigation;

import com.torrerio.data.Datasource;
import com.torrerio.data.Point2D;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NavigationTest {

    static void assertLicenceRefused(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertInstanceOf(IllegalStateException.class, t);
        assertTrue(t.getMessage().contains("License"), t.getMessage());
    }

    @Test
    void compilingAndTheSscEnvironmentStopAtTheLicenceCheck() {
        assertLicenceRefused(assertThrows(ExceptionInInitializerError.class, DataCompiler::new));
        assertLicenceRefused(assertThrows(IllegalStateException.class, SSCDataEnvironment::new));
    }

    @Test
    void compilerParameterCopyKeepsEverySetting() {
        CompilerParameter source = new CompilerParameter();
        source.setDatasource(new Datasource() {
        });
        source.setExportPath("out");
        source.setDistrictName("district");
        source.setNameRoadName("Roads");
        source.setLanguage(3);
        PackageType[] types = {PackageType.PACKER_LINE, PackageType.PACKER_GUIDE};
        source.setPackageTypes(types);
        types[0] = PackageType.PACKER_TOPO;

        CompilerParameter copy = new CompilerParameter(source);
        assertSame(source.getDatasource(), copy.getDatasource());
        assertEquals("NG_T", copy.getNameRoadLine());
        assertEquals("RL", copy.getNameRoadNameLink());
        assertEquals("Roads", copy.getNameRoadName());
        assertEquals("out", copy.getExportPath());
        assertEquals(3, copy.getLanguage());
        assertSame(DataVersion.NIG2013SUMGREATCHINA, copy.getSourceDataVersion());
        assertArrayEquals(new PackageType[]{PackageType.PACKER_LINE, PackageType.PACKER_GUIDE}, copy.getPackageTypes());

        assertThrows(IllegalArgumentException.class, () -> copy.setNameRoadLine("  "));
        assertThrows(IllegalArgumentException.class, () -> copy.setPackageTypes(new PackageType[0]));
        assertEquals("NG_T", new CompilerParameter(new CompilerParameter()).getNameRoadLine());
    }

    @Test
    void sscCompilerParameterCopiesADefaultParameter() {
        CompilerParameterSSC source = new CompilerParameterSSC();
        String[] rules = {"FT"};
        source.setFTSingleWayRuleValues(rules);
        rules[0] = "changed";

        CompilerParameterSSC copy = new CompilerParameterSSC(source);
        assertEquals("", copy.getLevelField());
        assertEquals("SmNodeID", copy.getNodeIDField());
        assertArrayEquals(new String[]{"FT"}, copy.getFTSingleWayRuleValues());
        assertThrows(IllegalArgumentException.class, () -> copy.setLevelField(""));
    }

    @Test
    void mapMatchParameterRules() {
        MapMatchParameter parameter = new MapMatchParameter();
        parameter.setRarefyTime(0);
        assertThrows(IllegalArgumentException.class, () -> parameter.setRarefyTime(-1));
        assertThrows(IllegalArgumentException.class, () -> parameter.setVelocity(" "));
        assertEquals(0, new MapMatchParameter(parameter).getRarefyTime());
        // Without a GPS dataset the preparation stops before the engine.
        assertThrows(IllegalStateException.class, () -> PathAnalyst.prepareData(parameter, "prepared"));
    }

    @Test
    void pathAnalystWithoutDataPlansNothing() {
        PathAnalyst analyst = new PathAnalyst();
        analyst.setStartPoint(new Point2D(1, 2));
        analyst.setEndPoint(new Point2D(3, 4));
        assertFalse(analyst.plan());

        GPSData data = new GPSData();
        data.setPoint(new Point2D(1, 2));
        GPSData[] datas = {data};
        assertThrows(IllegalArgumentException.class, () -> analyst.mapMatch(new GPSData[0], 1));
        assertThrows(IllegalArgumentException.class, () -> analyst.mapMatch(datas, 0));
        assertEquals(0, analyst.mapMatch(datas, 1).getCount());
        assertThrows(IllegalStateException.class, () -> analyst.setSSCEnvironment(null));
    }
}
