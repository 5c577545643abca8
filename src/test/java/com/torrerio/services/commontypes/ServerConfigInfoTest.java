/*
 * Parses a full server settings file and checks what ServerConfigInfo.parse builds from it. That
 * covers the server section, the cluster listener, two applications with their workspace, maps,
 * highlight styles and services, and the lookups by application name. A second test shows that a
 * missing file or a file with another root element yields null.
 */
package com.torrerio.services.commontypes;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ServerConfigInfoTest {

    @TempDir
    Path dir;

    @Test
    void parsesServerClusterAndApplicationsWithTheirServicesAndMapSettings() throws Exception {
        Path file = dir.resolve("settings.xml");
        // application1 carries a workspace with two maps (only World has a MapSetting), plus map,
        // data and custom services. application2 has only its own ReportSetting.
        Files.writeString(file, "<ServerConfig>"
                + "<Server><Port>8600</Port><LogLevel>INFO</LogLevel>"
                + "<ManagerProcessPort>8700</ManagerProcessPort><ClusterProcessPort>8701</ClusterProcessPort>"
                + "<DefaultOutputSetting><OutputDir>out/</OutputDir><Url>http://localhost/out/</Url></DefaultOutputSetting>"
                + "<DefaultReportSetting><IpAddress>hostA,hostB</IpAddress><Port>8800</Port>"
                + "<ReportInterval>1000</ReportInterval></DefaultReportSetting></Server>"
                + "<ClusterServer><ListenPort>8800</ListenPort></ClusterServer>"
                + "<Application name='application1'><JoinCluster>true</JoinCluster>"
                + "<Workspace><Path>data/world</Path>"
                + "<Map name='World'><MapSetting><HighlightStyle>"
                + "<PointStyle><LineColor>255</LineColor><MarkerSize>4.5</MarkerSize></PointStyle>"
                + "<RegionStyle><FillBackOpaque>true</FillBackOpaque></RegionStyle>"
                + "</HighlightStyle></MapSetting></Map><Map name='Roads'/></Workspace>"
                + "<MapService name='map'><MapContainerClass>my.Container</MapContainerClass></MapService>"
                + "<DataService name='data'/>"
                + "<CustomService name='custom'><CustomClass>my.Custom</CustomClass></CustomService>"
                + "</Application>"
                + "<Application name='application2'><ReportSetting><IpAddress>hostC</IpAddress></ReportSetting></Application>"
                + "</ServerConfig>");

        // parse takes a file path as a string.
        ServerConfigInfo config = ServerConfigInfo.parse(file.toString());

        ServerConfigInfo.ServerInfo server = config.getServerInfo();
        assertEquals(8600, server.port);
        assertEquals("INFO", server.logLevel);
        assertEquals(8700, server.managerProcessPort);
        assertEquals(8701, server.clusterProcessPort);
        assertEquals("out/", server.defaultOutputSetting.outputDir);
        assertEquals("http://localhost/out/", server.defaultOutputSetting.url);
        assertEquals("hostA,hostB", server.defaultReportSetting.ipAddress);
        assertEquals(1000, server.defaultReportSetting.reportInterval);
        assertEquals(8800, config.getClusterServerInfo().listenPort);
        // Both Application elements are read, in document order as far as these name lookups show.
        assertEquals(2, config.getAllApplicationInfos().length);

        ServerConfigInfo.ApplicationInfo app = config.getApplicationInfo("application1");
        assertTrue(app.joinCluster);
        assertEquals("data/world", app.workspaceInfo.path);
        assertEquals("World", app.workspaceInfo.mapInfos[0].name);
        ServerConfigInfo.HighlightStyleInfo highlight = app.workspaceInfo.mapInfos[0].mapSetting.highlightStyleInfo;
        assertEquals(255, highlight.pointStyleInfo.lineColor);
        assertEquals(4.5, highlight.pointStyleInfo.markerSize);
        assertEquals(-1, highlight.pointStyleInfo.markerSymbolID, "a missing number is -1 (not set)");
        // A style element that is absent leaves its field null rather than a default object.
        assertNull(highlight.lineStyleInfo);
        assertTrue(highlight.regionStyleInfo.fillBackOpaque);
        // Roads has no MapSetting element, so its mapSetting is null.
        assertNull(app.workspaceInfo.mapInfos[1].mapSetting);
        assertEquals("map", app.mapServiceInfo.name);
        assertEquals("my.Container", app.mapServiceInfo.mapContainerClass);
        // No DefaultMapSetting under MapService leaves the field null.
        assertNull(app.mapServiceInfo.defaultMapSetting);
        assertEquals("data", app.dataServiceInfo.name);
        assertNull(app.spatialAnalystServiceInfo);
        assertEquals("my.Custom", app.customServiceInfo.customClass);
        // The server's DefaultOutputSetting is not copied into the application, so its own
        // outputSetting stays null.
        assertNull(app.outputSetting);

        ServerConfigInfo.ApplicationInfo app2 = config.getApplicationInfo("application2");
        // A missing JoinCluster element reads as false.
        assertFalse(app2.joinCluster);
        assertNull(app2.mapServiceInfo);
        assertEquals("hostC", app2.reportSetting.ipAddress);
        // The ReportSetting has no Port, so the port is -1.
        assertEquals(-1, app2.reportSetting.port);
        // An unknown application name gives null rather than throwing.
        assertNull(config.getApplicationInfo("application3"));
    }

    @Test
    void aMissingFileOrAnotherRootGivesNull() throws Exception {
        // A path that does not exist gives null.
        assertNull(ServerConfigInfo.parse(dir.resolve("absent.xml").toString()));
        Path other = dir.resolve("other.xml");
        Files.writeString(other, "<IntellegentCache/>");
        // IntellegentCache is not the ServerConfig root, so the file is rejected with null.
        assertNull(ServerConfigInfo.parse(other.toString()));
    }
}
