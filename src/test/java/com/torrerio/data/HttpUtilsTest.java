package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.net.HttpURLConnection;

import static org.junit.jupiter.api.Assertions.*;

class HttpUtilsTest {

    @Test
    void aConnectionLeavesOtherConnectionsFollowingRedirects() {
        try {
            new HttpsUtils().createHttpsConnction("https://localhost/login", HttpRequestMethod.Get,
                    ContentType.JSON, true, "");
            assertTrue(HttpURLConnection.getFollowRedirects());
        } finally {
            HttpURLConnection.setFollowRedirects(true);
        }
    }
}
