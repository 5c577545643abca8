/*
 * Checks that a TimeSpan written with Java serialization and read back still reports the same
 * span.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TimeSpanTest {

    @Test
    void serializationKeepsTheSpan() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new TimeSpan(1, 2, 3));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // 1 h 2 min 3 s is 3600 + 120 + 3 = 3723 seconds, so the expected 3723000 is the span
            // in milliseconds.
            assertEquals(3723000L, ((TimeSpan) in.readObject()).getTimeSpan());
        }
    }
}
