/*
 * Wraps a native vector pyramid configuration by handle and exposes its levels, step, weight and
 * creation method. Every getter first demands that the object be disposable, then reads from
 * native code only while the handle is non-zero, otherwise returning a zero default. dispose frees
 * the native object and zeroes the handle.
 */
package com.torrerio.data;

public class VectorPyramidConfigInfo extends InternalHandleDisposable {
    /**
     * Package-private, so only code in this package can wrap a handle.
     */
    VectorPyramidConfigInfo(long handle) {
        setHandle(handle, true);
    }

    @Override
    public void dispose() {
        // Non-disposable instances refuse disposal here and, below, every getter as well.
        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // The handle is zeroed after deletion, so a second dispose skips the native call.
        if (super.getHandle() != 0) {

            VectorPyramidConfigInfoNative.jni_Delete(this.getHandle());
            setHandle(0);
        }
    }

    public int getMinLevel() {
        int minLevel = 0;
        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("getMinLevel()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // After dispose the handle is zero, so the level reads as 0 instead of reaching native
        // code.
        if (super.getHandle() != 0) {

            minLevel = VectorPyramidConfigInfoNative.jni_GetMinLevel(super.getHandle());
        }
        return minLevel;
    }

    public int getMaxLevel() {
        int maxLevel = 0;

        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("getMaxLevel()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {

            maxLevel = VectorPyramidConfigInfoNative.jni_GetMaxLevel(super.getHandle());
        }
        return maxLevel;
    }

    public int getStep() {
        int step = 0;
        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("getHistMax()",
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }

        if (super.getHandle() != 0) {

            step = VectorPyramidConfigInfoNative.jni_GetStep(super.getHandle());
        }
        return step;
    }

    /**
     * Weight defaults to 0.0 when the handle is zero.
     */
    public double getWeight() {
        double weight = 0;

        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("getHistMax()",
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {

            weight = VectorPyramidConfigInfoNative.jni_GetWeight(super.getHandle());
        }
        return weight;
    }

    public VectorPyramidCreateMethod getMethod() {
        VectorPyramidCreateMethod emethod;
        int method = 0;
        if (!super.getIsDisposable()) {

            String message = InternalResource.loadString("getHistMax()",
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (super.getHandle() != 0) {

            method = VectorPyramidConfigInfoNative.jni_GetMethod(super.getHandle());
        }
        // Native code 1 maps to TOPOLOGY and 2 to GRID; every other value, including the 0 left
        // when the handle is zero, falls through to YukonServer, so a disposed object reports
        // YukonServer.
        if (method == 1) {
            emethod = VectorPyramidCreateMethod.TOPOLOGY;
        } else if (method == 2) {
            emethod = VectorPyramidCreateMethod.GRID;
        } else {
            emethod = VectorPyramidCreateMethod.YukonServer;
        }
        return emethod;
    }

}
