package com.torrerio.services;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes one or more frames as a GIF to a stream, through the GIF writer of javax.imageio. Pixels
 * of the transparent colour, and pixels whose alpha is below half, become the GIF's transparent
 * index. A frame of at most 255 colours keeps its colours exactly; a frame with more is reduced to
 * a 6x7x6 colour cube.
 */
public class AnimatedGifEncoder {

    private Color transparent;

    private ImageWriter writer;

    private ImageOutputStream output;

    /**
     * Sets the colour that is written as transparent in every frame; null for none.
     */
    public void setTransparent(Color color) {
        transparent = color;
    }

    /**
     * Starts a GIF on the stream. The stream is left open by finish().
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        try {
            writer = ImageIO.getImageWritersByFormatName("gif").next();
            output = ImageIO.createImageOutputStream(os);
            writer.setOutput(output);
            writer.prepareWriteSequence(null);
            return true;
        } catch (IOException e) {
            writer = null;
            return false;
        }
    }

    /**
     * Adds a frame; start() must have been called.
     */
    public boolean addFrame(BufferedImage image) {
        if (writer == null || image == null) {
            return false;
        }
        try {
            // No stream or image metadata is passed, so the writer's defaults decide frame delay
            // and looping.
            writer.writeToSequence(new IIOImage(toIndexed(image), null, null), null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Ends the GIF and flushes it to the stream.
     */
    public boolean finish() {
        if (writer == null) {
            return false;
        }
        try {
            writer.endWriteSequence();
            output.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The writer is disposed and cleared even when ending failed, so addFrame and finish
            // return false until start is called again.
            writer.dispose();
            writer = null;
            try {
                output.close();
            } catch (IOException e) {
                // the GIF has been written; the cache could not be released
            }
        }
    }

    private BufferedImage toIndexed(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
        // Masked colours range from 0 to 0xFFFFFF, so -1 never matches them. With no transparent
        // colour set, only alpha decides.
        int clear = transparent != null ? transparent.getRGB() & 0xFFFFFF : -1;

        // index 0 is the transparent index; the frame's own colours follow it
        LinkedHashMap<Integer, Integer> colours = new LinkedHashMap<Integer, Integer>();
        // The loop stops as soon as a 256th distinct colour is recorded. A size of 256 therefore
        // means the frame has more than 255 colours, and counting further would not change the
        // outcome.
        for (int i = 0; i < argb.length && colours.size() <= 255; i++) {
            if (!isClear(argb[i], clear)) {
                // Indices start at 1 because 0 is kept for the transparent index. The first colour
                // seen gets 1 and the 255th gets 255.
                colours.putIfAbsent(argb[i] & 0xFFFFFF, colours.size() + 1);
            }
        }
        boolean exact = colours.size() <= 255;
        byte[] r = new byte[256];
        byte[] g = new byte[256];
        byte[] b = new byte[256];
        if (exact) {
            for (java.util.Map.Entry<Integer, Integer> e : colours.entrySet()) {
                int c = e.getKey();
                r[e.getValue()] = (byte) (c >> 16);
                g[e.getValue()] = (byte) (c >> 8);
                b[e.getValue()] = (byte) c;
            }
        } else {
            // The 6 x 7 x 6 = 252 entries fill indices 1 to 252. Indices 253 to 255 stay black and
            // no pixel maps to them.
            for (int i = 0; i < 252; i++) {
                r[i + 1] = (byte) (i / 42 * 255 / 5);
                g[i + 1] = (byte) (i / 6 % 7 * 255 / 6);
                b[i + 1] = (byte) (i % 6 * 255 / 5);
            }
        }
        if (transparent != null) {
            r[0] = (byte) transparent.getRed();
            g[0] = (byte) transparent.getGreen();
            b[0] = (byte) transparent.getBlue();
        }
        // Index 0 is transparent even when no colour is set, because pixels with alpha below 128
        // are still mapped to it.
        IndexColorModel model = new IndexColorModel(8, 256, r, g, b, 0);
        BufferedImage indexed = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED, model);
        byte[] pixels = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            if (isClear(c, clear)) {
                pixels[i] = 0;
            } else if (exact) {
                pixels[i] = (byte) colours.get(c & 0xFFFFFF).intValue();
            } else {
                // Each channel rounds to the nearest cube level: red and blue 0 to 5, green 0 to
                // 6. For example, red 200 gives (1000 + 127) / 255 = 4, whose palette value is 4 *
                // 255 / 5 = 204.
                int red = ((c >> 16 & 0xFF) * 5 + 127) / 255;
                int green = ((c >> 8 & 0xFF) * 6 + 127) / 255;
                int blue = ((c & 0xFF) * 5 + 127) / 255;
                // This follows the palette loop's order, i = red * 42 + green * 6 + blue, shifted
                // past index 0. The largest index is 1 + 210 + 36 + 5 = 252.
                pixels[i] = (byte) (1 + red * 42 + green * 6 + blue);
            }
        }
        indexed.getRaster().setDataElements(0, 0, width, height, pixels);
        return indexed;
    }

    private static boolean isClear(int argb, int clear) {
        return (argb >>> 24) < 128 || (argb & 0xFFFFFF) == clear;
    }
}
