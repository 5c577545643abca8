/*
 * Starts Manager, Server and Cluster as separate java processes that share the test's class and
 * library paths and run in a temporary folder holding the settings file written for each test.
 * Their output is read line by line until an expected message appears, and a program is stopped by
 * starting it again with -stop. One test instead calls the main methods in this JVM to capture the
 * usage lines they print.
 */
package com.torrerio.server;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The server programs as a user starts them: each in its own JVM, in a folder holding the
 * settings file the programs read from their working directory (written here, not shipped).
 */
class ServerProgramsTest {

    /**
     * A fresh folder for each test, used as the working directory of every started program.
     */
    @TempDir
    Path dir;

    @Test
    void withoutTheirArgumentsTheProgramsOnlyPrintHowToStartThem() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so every printed line reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            Server.main(new String[] { "-start" });
            Cluster.main(new String[0]);
            Manager.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Three lines in call order: Server given -start but no application name, then Cluster and
        // Manager given no arguments.
        assertEquals(Arrays.asList("Server should be started by Manager.", "usage: -start -stop",
                "Manager.main.argument.mainbyargs.illegal"), buffer.toString().lines().toList());
    }

    @Test
    @Timeout(120)
    void managerHoldsTheRegistryWhereServerBindsItsServicesAndStopsOnMinusStop() throws Exception {
        // Two separate ports: one for the registry the Manager holds, one for the Manager's own
        // process port.
        int port = freePort();
        int managerPort = freePort();
        writeSettings("<Server><Port>" + port + "</Port><ManagerProcessPort>" + managerPort
                + "</ManagerProcessPort></Server><Application name='application1'><MapService name='map'/>"
                + "<DataService name='data'/><SpatialAnalystService name='spatial'/>"
                + "<NetworkAnalystService name='network'/><TrafficTransferAnalystService name='traffic'/>"
                + "</Application>");

        // -checkProcess10 sets a check interval of 10, which the start message below echoes.
        Process manager = start("Manager", "-start", "-checkProcess10");
        BufferedReader managerOut = reader(manager);
        String started = readUntil(managerOut, "Manager.start.server.start.success");
        assertTrue(started.contains("Manager.main.checkProcessInterval [10]"), started);
        assertTrue(started.contains("//" + port + "/ClusterInfoController"), started);

        // the licence is refused, so the services don't start (the map service has no maps), but
        // each is bound and stops again
        Process server = start("Server", "-start", "application1");
        // Closing standard input lets the Server see end of input rather than a pipe the test
        // leaves open.
        server.getOutputStream().close();
        assertTrue(server.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, server.exitValue());
        // The registry on the settings port must list a binding named "//port/name" for each of
        // the five services.
        assertTrue(Arrays.asList(LocateRegistry.getRegistry(port).list()).containsAll(Arrays.asList("//" + port + "/map",
                "//" + port + "/data", "//" + port + "/spatial", "//" + port + "/network", "//" + port + "/traffic")));

        // The stop message must then follow in the same output stream as the start message.
        stop(manager, "Manager");
        assertTrue(readUntil(managerOut, "Manager.start.server.stop").contains("Manager.start.server.stop"));
        assertEquals(0, manager.exitValue());
    }

    @Test
    @Timeout(120)
    void clusterBindsItsControllerAndStopsOnMinusStop() throws Exception {
        int listenPort = freePort();
        // The cluster process port only has to be free; the listen port is the one the controller
        // binding is named after.
        writeSettings("<Server><ClusterProcessPort>" + freePort() + "</ClusterProcessPort></Server>"
                + "<ClusterServer><ListenPort>" + listenPort + "</ListenPort></ClusterServer>");

        Process cluster = start("Cluster", "-start");
        BufferedReader clusterOut = reader(cluster);
        String started = readUntil(clusterOut, "Cluster.start.success");
        assertTrue(started.contains("//" + listenPort + "/ClusterInfoController"), started);

        stop(cluster, "Cluster");
        assertTrue(readUntil(clusterOut, "Cluster.start.server.stop").contains("Cluster.start.server.stop"));
        assertEquals(0, cluster.exitValue());
    }

    private void writeSettings(String body) throws Exception {
        // The file name is Manager.DEFAULT_CONFIGPATH, resolved in the folder every program runs
        // in.
        Files.writeString(dir.resolve(Manager.DEFAULT_CONFIGPATH), "<ServerConfig>" + body + "</ServerConfig>");
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick; the socket closes on return, leaving the number for a
        // program to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private Process start(String program, String... args) throws Exception {
        String[] command = { System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "com.torrerio.server." + program };
        // The program arguments follow the class name.
        String[] all = Arrays.copyOf(command, command.length + args.length);
        System.arraycopy(args, 0, all, command.length, args.length);
        // Error output is merged, so one reader sees every message.
        return new ProcessBuilder(all).directory(dir.toFile()).redirectErrorStream(true).start();
    }

    // the program listens for -stop only after it says it started: ask again until it exits
    private void stop(Process running, String program) throws Exception {
        do {
            // Each -stop run is waited for; the loop ends once the running program has exited,
            // checked every 2 s.
            start(program, "-stop").waitFor();
        } while (!running.waitFor(2, TimeUnit.SECONDS));
    }

    private static BufferedReader reader(Process process) {
        return new BufferedReader(new InputStreamReader(process.getInputStream()));
    }

    private static String readUntil(BufferedReader reader, String text) throws Exception {
        StringBuilder read = new StringBuilder();
        String line;
        // Returns every line read, the matching one last; at end of output it returns everything
        // without a match, so the callers' contains checks fail.
        while ((line = reader.readLine()) != null) {
            read.append(line).append('\n');
            if (line.contains(text)) {
                break;
            }
        }
        return read.toString();
    }
}
