/*
 * Checks that MosaicToolkit.getFileEncode reports GBK for a list file whose Chinese characters
 * appear only on its last line.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MosaicToolkitTest {

    @Test
    void gbkListWithLongAsciiStartIsReadAsGbk(@TempDir Path dir) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The first 300 lines are pure ASCII, so the first non-ASCII bytes lie thousands of bytes
        // into the file.
        for (int i = 0; i < 300; i++) {
            bytes.write(("D:/images/tile" + i + ".tif\n").getBytes("US-ASCII"));
        }
        // This last line is encoded as GBK, and it is the only part of the file that is not ASCII.
        bytes.write("D:/影像/一.tif\n".getBytes(Charset.forName("GBK")));
        Path list = dir.resolve("list.txt");
        Files.write(list, bytes.toByteArray());

        assertEquals("GBK", MosaicToolkit.getFileEncode(list.toFile()));
    }
}
