/*
 * Defines the two tiling-mode constants, GLOBAL and LOCAL, as fixed instances of the shared enum
 * base class.
 */
package com.torrerio.data.processing;

public class ImageTilingMode extends com.torrerio.data.Enum {

    private ImageTilingMode(int value, int getValue) {
        super(value, getValue);
    }

    public final static ImageTilingMode GLOBAL = new ImageTilingMode(0, 0);

    public final static ImageTilingMode LOCAL = new ImageTilingMode(1, 1);
}
