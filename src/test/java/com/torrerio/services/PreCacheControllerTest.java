/*
 * Drives PreCacheController's command line. The first test calls main in this JVM with stdout
 * captured to check option handling. Both tests then write settings files into a temporary folder
 * and start the program as a child JVM there. run gives the child this JVM's java binary, class
 * path and library path, returns its merged output, and fails unless the child ends within 60
 * seconds with exit code 0.
 */
package com.torrerio.services;

import com.torrerio.server.Manager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * PreCacheController as a user starts it: in its own JVM, in a folder holding the server settings
 * and ICache.xml it reads from its working directory (written here, not shipped).
 */
class PreCacheControllerTest {

    @TempDir
    Path dir;

    @Test
    void onlyMinusPrecacheWorksAndItStopsAtMissingSettingsOrApplication() throws Exception {
        // Keep the real stdout so the finally block can restore it for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make the buffer hold each line as printed, so the Chinese messages
        // compare correctly.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            // An option other than -precache prints nothing at all.
            PreCacheController.main(new String[] {"-check"});
            assertEquals("", buffer.toString("UTF-8"));
            // No arguments prints the usage text.
            PreCacheController.main(new String[0]);
            assertTrue(buffer.toString("UTF-8").startsWith("使用帮助:"));
        } finally {
            System.setOut(out);
        }

        // With server settings but no ICache.xml yet, the child reports that ICache.xml could not
        // be parsed.
        writeServerSettings();
        assertTrue(run("-precache", "2").contains("解析ICache.xml失败"));
        writeCacheSettings();
        // "nothere" names no application in the written settings, so the child reports that
        // application as missing.
        String output = run("-precache", "2", "nothere");
        assertTrue(output.contains("名称为nothere的application不存在"), output);
    }

    @Test
    @Timeout(120)
    void precacheReadsItsBoundsAndEndsAtTheRefusedMapServiceLicence() throws Exception {
        writeServerSettings();
        writeCacheSettings();
        String output = run("-precache", "2", "application1", "0,10,10,0;bad");
        // left,top,right,bottom: the first bound is read, the second stops the reading
        assertTrue(output.contains("使用了指定的缓存范围。\n0.0,0.0,10.0,10.0\n解析CustomBounds发生异常。"), output);
        // the licence is refused, so the map service has no maps to cache
        assertTrue(output.contains("指定的地图服务中没有可以发布的地图。\n\n预缓存处理完毕！"), output);
        // The child's map log is under log/<today's date>/map.log in its working folder, and it
        // records the refused licence check.
        String log = Files.readString(dir.resolve("log").resolve(LocalDate.now().toString()).resolve("map.log"));
        assertTrue(log.contains("MapService.MapService.initialize.admissonjudgement.fail"), log);
    }

    private void writeServerSettings() throws Exception {
        // One application with a workspace, an output setting and a map service named map, which
        // is what the run with application1 reaches.
        Files.writeString(dir.resolve(Manager.DEFAULT_CONFIGPATH), "<ServerConfig><Server><Port>8600</Port></Server>"
                + "<Application name='application1'><Workspace><Path>none.smwu</Path></Workspace>"
                + "<OutputSetting><OutputDir>output/</OutputDir><Url>http://localhost/output/</Url></OutputSetting>"
                + "<MapService name='map'/></Application></ServerConfig>");
    }

    private void writeCacheSettings() throws Exception {
        // CacheAllMap is true and the default setting asks for 3 scale levels.
        Files.writeString(dir.resolve("ICache.xml"), "<IntellegentCache><CacheAllMap>true</CacheAllMap>"
                + "<DefaultCacheMapSetting><DefaultScaleLevels>3</DefaultScaleLevels></DefaultCacheMapSetting>"
                + "</IntellegentCache>");
    }

    // stdin is closed, so the wait for a key at the end returns at once and the program exits
    private String run(String... args) throws Exception {
        // The child uses this JVM's own java binary and class path, with UTF-8 output so its text
        // decodes below.
        String[] command = { System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"),
                "-Djava.library.path=" + System.getProperty("java.library.path"), "-Dfile.encoding=UTF-8",
                PreCacheController.class.getName() };
        // Append the caller's arguments after the class name.
        String[] all = Arrays.copyOf(command, command.length + args.length);
        System.arraycopy(args, 0, all, command.length, args.length);
        // Stderr is merged into stdout so messages on either stream appear in the returned text.
        Process process = new ProcessBuilder(all).directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().close();
        // readAllBytes blocks until the child closes its output, so by the time waitFor is called
        // the child has normally ended.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // Even the runs that stop at a missing file or application exit with code 0.
        assertEquals(0, process.exitValue());
        return output;
    }
}
