/*
 * Tests the HTTP helpers against a local HttpServer bound to the loopback address, checking that
 * creating a connection leaves the JVM-wide redirect setting on, that post sends UTF-8 and that
 * getCookie picks one cookie out of several.
 */
package com.torrerio.data;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class HttpUtilsTest {

    @Test
    void aConnectionLeavesOtherConnectionsFollowingRedirects() {
        try {
            new HttpsUtils().createHttpsConnction("https://localhost/login", HttpRequestMethod.Get,
                    ContentType.JSON, true, "");
            // setFollowRedirects is static and shared by every HttpURLConnection in the JVM, so
            // the finally block restores it whatever the assertion found.
            assertTrue(HttpURLConnection.getFollowRedirects());
        } finally {
            HttpURLConnection.setFollowRedirects(true);
        }
    }

    @Test
    void postSendsTheMessageAsUtf8() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reply is ok only when the bytes decode as UTF-8 to the exact text sent, so a ü
            // written in another charset gives bad.
            byte[] reply = ("{\"name\":\"Zürich\"}".equals(body) ? "ok" : "bad").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            HttpUtils http = new HttpUtils();
            http.createHttpsConnction("http://localhost:" + server.getAddress().getPort() + "/",
                    HttpRequestMethod.Post, ContentType.JSON, false, "");
            assertEquals("ok", http.post("{\"name\":\"Zürich\"}"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void getCookieFindsTheSessionAfterOtherCookies() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            for (String cookie : new String[] { "lang=zh", "theme=dark", "tz=8", "seen=1", "JSESSIONID=abc; Path=/" }) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            // Length -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpUtils http = new HttpUtils();
            http.createHttpsConnction("http://localhost:" + server.getAddress().getPort() + "/",
                    HttpRequestMethod.Get, ContentType.WWW, false, "");
            // JSESSIONID is the last of five cookies, and only its name and value come back,
            // without the Path attribute.
            assertEquals("JSESSIONID=abc", http.getCookie("JSESSIONID"));
        } finally {
            server.stop(0);
        }
    }
}
