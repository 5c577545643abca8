package com.torrerio;

/**
 * Base of the enumerations of this package. It shares the statics of com.torrerio.data.Enum
 * (m_hashMap, parse, parseUGCValue ...), so constants of both packages are handled alike.
 */
public abstract class Enum extends com.torrerio.data.Enum {

    protected Enum(int value, int ugcValue) {
        // Each constant passes its own value and its UGC value to the shared base.
        super(value, ugcValue);
    }
}
