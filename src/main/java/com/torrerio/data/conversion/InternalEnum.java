/*
 * Subclass of com.torrerio.data.Enum that exposes the parent's internal conversions between enum
 * constants and their ugcValue integers to this package.
 */
package com.torrerio.data.conversion;

class InternalEnum extends com.torrerio.data.Enum {

    /**
     * Passes both integers to the parent unchanged.
     */
    protected InternalEnum(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static int getUGCValue(com.torrerio.data.Enum e) {
        return com.torrerio.data.Enum.internalGetUGCValue(e);
    }

    public static com.torrerio.data.Enum parseUGCValue(Class type, int ugcValue) {
        return com.torrerio.data.Enum.internalParseUGCValue(type, ugcValue);
    }
}
