/*
 * Gives this package a static factory that wraps a native handle in a TextureData through
 * TextureData.internalCreateInstance.
 */
package com.torrerio.data.processing;

import com.torrerio.data.TextureData;

public class InternalTextureData extends TextureData {

    private InternalTextureData() {
    }

    public final static TextureData createInstance(long handle) {
        TextureData textureData = null;

        textureData = TextureData.internalCreateInstance(handle);

        return textureData;
    }

}
