/*
 * Starts the gateway in this JVM with a local callback socket, reads the port it reports, and
 * sends one raw py4j command over a plain socket to check that the entry point answers with that
 * port. The call helper is shared with the heartbeat test.
 */
package com.torrerio.jsuperpy;

import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class LaunchGatewayTest {

    /** Sends one py4j call command ("c", target, method, arguments, "e") and returns the answer line. */
    static String call(Socket gateway, String target, String method, String... args) throws Exception {
        // Every part goes on its own line: "c", target, method, then the arguments, with "e"
        // ending the command.
        StringBuilder command = new StringBuilder("c\n" + target + "\n" + method + "\n");
        for (String arg : args) {
            command.append(arg).append('\n');
        }
        OutputStream out = gateway.getOutputStream();
        out.write(command.append("e\n").toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        // A new reader is made on each call and only its first line is read, so each connection
        // here carries one call.
        return new BufferedReader(new InputStreamReader(gateway.getInputStream(), StandardCharsets.UTF_8)).readLine();
    }

    @Test
    void startsSendsItsPortToTheCallbackAndAnswersTheEntryPoint() throws Exception {
        // Without a callback (and not in desktop mode) nothing starts.
        LaunchGateway.startServer(null, -1, false);
        // When nothing starts, the server stays null and the port stays -1.
        assertNull(LaunchGateway.getGatewayServer());
        assertEquals(-1, LaunchGateway.getGatewayServerPort());

        try (ServerSocket callback = new ServerSocket(0)) {
            LaunchGateway.startServer("127.0.0.1", callback.getLocalPort(), false);
            int port;
            try (Socket reported = callback.accept()) {
                // The port arrives as a four-byte big-endian int, the form DataInputStream.readInt
                // reads.
                port = new DataInputStream(reported.getInputStream()).readInt();
            }
            try (Socket gateway = new Socket("127.0.0.1", port)) {
                assertEquals("!yi" + port, call(gateway, "t", "getGatewayServerPort"));
            }
        } finally {
            // The gateway is static state; shutting it down here frees its port for later tests
            // even when an assertion failed.
            if (LaunchGateway.getGatewayServer() != null) {
                LaunchGateway.getGatewayServer().shutdown();
            }
        }
    }
}
