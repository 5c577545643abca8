/*
 * Runs ApplicationExample in a child JVM, learns its gateway port through a callback socket, asks
 * it over the gateway to start its heartbeat client against a test socket, trades one beat, then
 * closes that socket. The child must then exit by itself with code 0, its log showing the bound
 * port and the missed beats.
 */
package com.torrerio.jsuperpy;

import org.junit.jupiter.api.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class HeartBeatClientTest {

    @Test
    void answersTheHostsBeatAndEndsTheProgramOnceTheHostIsGone() throws Exception {
        // The heartbeat ends its JVM with System.exit, so ApplicationExample runs in a JVM of its own.
        File log = new File("heartbeat-example.log");
        // Port 0 lets the system pick free ports; the 60 s accept timeouts keep the test from
        // hanging if the child never connects.
        try (ServerSocket callback = new ServerSocket(0); ServerSocket heartbeat = new ServerSocket(0)) {
            callback.setSoTimeout(60000);
            heartbeat.setSoTimeout(60000);
            Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("java.class.path"), ApplicationExample.class.getName(),
                    "127.0.0.1", String.valueOf(callback.getLocalPort()))
                    .redirectErrorStream(true).redirectOutput(log).start();
            try {
                int port;
                try (Socket reported = callback.accept()) {
                    // The child connects to the callback and sends its gateway port as one
                    // big-endian int.
                    port = new DataInputStream(reported.getInputStream()).readInt();
                }
                try (Socket gateway = new Socket("127.0.0.1", port)) {
                    // Each argument carries a one-letter type prefix before its value, as the py4j
                    // command format uses.
                    assertEquals("!ybtrue", LaunchGatewayTest.call(gateway, "t", "startHeartBeatClient",
                            "s127.0.0.1", "i" + heartbeat.getLocalPort()));
                }
                try (Socket beat = heartbeat.accept()) {
                    DataOutputStream out = new DataOutputStream(beat.getOutputStream());
                    DataInputStream in = new DataInputStream(beat.getInputStream());
                    // One full beat in this order: the host's request, the client's reply, the
                    // host's acknowledgement.
                    out.writeUTF("host req");
                    assertEquals("java client rep", in.readUTF());
                    out.writeUTF("host ack");
                }
                // The host closed the connection: after three missed beats the program exits.
                assertTrue(java.waitFor(60, TimeUnit.SECONDS), "still running");
                assertEquals(0, java.exitValue());
                String output = new String(Files.readAllBytes(log.toPath()), "UTF-8");
                assertTrue(output.contains("Gateway Service port bind " + port), output);
                assertTrue(output.contains("3 times, exit java thread"), output);
            } finally {
                // Kills the child if an assertion failed before it exited; after a normal exit
                // this has no effect.
                java.destroyForcibly();
            }
        }
    }
}
