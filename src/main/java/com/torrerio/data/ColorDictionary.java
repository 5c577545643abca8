/*
 * Maps double keys to colors held in a native dictionary reached through a handle, and every
 * operation delegates to ColorDictNative. Most methods throw IllegalStateException once the handle
 * is zero. Whether dispose may free the native object depends on the disposable flag given with
 * the handle: the public constructors pass true, while the handle-only constructor passes false.
 */
package com.torrerio.data;

import java.awt.Color;

public class ColorDictionary extends InternalHandleDisposable {
    /**
     * Reads the keys by index, from 0 to getCount()-1, through jni_GetItem, reusing one-element
     * arrays as output slots. The color slot is filled but ignored. A zero handle throws from
     * getCount before any native call is made.
     */
    public double[] getKeys() {

        int iCount = this.getCount();
        double[] arrKey = new double[iCount];
        double[] key = new double[1];
        int[] colorRGB = new int[1];

        for (int i = 0; i < iCount; i++) {
            ColorDictNative.jni_GetItem(this.getHandle(), i, key, colorRGB);
            arrKey[i] = key[0];
        }

        return arrKey;
    }

    /**
     * Uses the same index order as getKeys, so the two arrays line up entry for entry.
     */
    public Color[] getColors() {
        int iCount = this.getCount();
        Color[] arrColor = new Color[iCount];
        double[] key = new double[1];
        int[] colorRGB = new int[1];

        for (int i = 0; i < iCount; i++) {
            ColorDictNative.jni_GetItem(this.getHandle(), i, key, colorRGB);
            // The true flag keeps the alpha byte, so a native value of 0x80FF0000 becomes red with
            // alpha 128 rather than opaque red.
            Color clrTemp = new Color(colorRGB[0], true);
            arrColor[i] = clrTemp;
        }
        return arrColor;
    }

    public Color getColor(double key) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getColor(double key)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // A missing key throws IndexOutOfBoundsException instead of returning null.
        if (ColorDictNative.jni_IsExist(this.getHandle(), key) == false) {
            String message = InternalResource.loadString("key", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        int color = ColorDictNative.jni_GetColor(this.getHandle(), key);
        return new Color(color, true);
    }

    public void setColor(double key, Color value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setColor(int key, Color value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(message);
        }

        // A missing key is added first and then set again with the same ARGB value, so this method
        // both inserts and updates.
        if (ColorDictNative.jni_IsExist(this.getHandle(), key) == false) {
            ColorDictNative.jni_Add(this.getHandle(), key, value.getRGB());
        }
        ColorDictNative.jni_SetColor(this.getHandle(), key, value.getRGB());
    }

    public ColorDictionary() {
        this.setHandle(ColorDictNative.jni_New(), true);
    }

    /**
     * Builds a separate, owned native dictionary and copies the entries pair by pair through
     * setColor, using keys and colors that were read by index.
     */
    public ColorDictionary(ColorDictionary clrDict) {
        if (clrDict == null) {
            throw new NullPointerException("ColorDict");
        }
        if (clrDict.getHandle() == 0) {
            String message = InternalResource.loadString("ColorDict", "GlobalArgument_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        this.setHandle(ColorDictNative.jni_New(), true);

        int iCount = clrDict.getCount();

        double[] arrKey = clrDict.getKeys();
        Color[] arrColor = clrDict.getColors();

        for (int i = 0; i < iCount; i++) {
            this.setColor(arrKey[i], arrColor[i]);
        }

        makeSureNativeObjectLive(clrDict);
    }

    /**
     * Passes false as the disposable flag, so dispose throws UnsupportedOperationException for
     * this wrapper.
     */
    ColorDictionary(long handle) {
        this.setHandle(handle, false);
    }

    ColorDictionary(long handle, boolean disposable) {
        this.setHandle(handle, disposable);
    }

    public int getCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return ColorDictNative.jni_GetCount(this.getHandle());
    }

    public void removeKey(double key) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("remove(double dValue)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (ColorDictNative.jni_IsExist(this.getHandle(), key) == false) {
            String message = InternalResource.loadString("key", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        ColorDictNative.jni_Remove(this.getHandle(), key);
    }

    public void clear() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        ColorDictNative.jni_Clear(this.getHandle());
    }

    /**
     * A second call does nothing, because the handle is set to zero after jni_Delete runs.
     */
    public void dispose() {
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {
            ColorDictNative.jni_Delete(super.getHandle());
            this.setHandle(0);
        }
    }

    /**
     * Detaches this wrapper without freeing the native object, in contrast to dispose.
     */
    @Override
    protected void clearHandle() {
        this.setHandle(0);
    }

    /**
     * Rejects a zero handle, and the wrapper it returns does not own the handle.
     */
    protected static ColorDictionary createInstance(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        return new ColorDictionary(handle);
    }

    protected static void clearHandle(ColorDictionary clrDict) {
        clrDict.clearHandle();
    }

    protected static void changeHandle(ColorDictionary clrDict, long handle) {
        clrDict.changeHandle(handle);
    }

    /**
     * Deletes any native object currently held before adopting the new handle as non-disposable,
     * so a later dispose call will throw.
     */
    private void changeHandle(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (this.getHandle() != 0) {
            ColorDictNative.jni_Delete(this.getHandle());
        }
        this.setHandle(handle, false);
    }
}
