/*
 * Wraps a native raster-image setting object behind a long handle, and each property getter or
 * setter forwards to CADRasterImageSettingNative. Every accessor first checks that the handle is
 * non-zero, so after dispose has deleted the native object and set the handle to 0, any later call
 * throws before native code is reached. Composite values cross to native code as plain doubles:
 * orientation as three values, and the clip boundary as parallel x and y arrays whose length is
 * read first. An instance either allocates a new native object or clones an existing one, and
 * dispose releases it.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;

public class CADRasterImageSetting extends InternalHandleDisposable {

    /**
     * Allocates a new native object and adopts its handle, passing true just as the copy
     * constructor does.
     */
    public CADRasterImageSetting() {
        setHandle(CADRasterImageSettingNative.jni_New(), true);

    }

    /**
     * Copy constructor that rejects a null source or one whose handle is already 0. It then adopts
     * the handle returned by jni_Clone, so this instance holds its own handle field rather than
     * the source's, and disposing either one zeroes only that instance's handle.
     */
    public CADRasterImageSetting(CADRasterImageSetting CADRasterImageSetting) {
        if (CADRasterImageSetting == null) {
            String message = InternalResource.loadString("CADRasterImageSetting", "Global_ArgumentNull", "conversion_resources");
            throw new IllegalArgumentException(message);
        }
        long newHandle;
        long handle;
        handle = InternalHandle.getHandle(CADRasterImageSetting);

        // A handle of 0 marks a disposed source; the check stops 0 from being passed to jni_Clone.
        if (handle == 0) {
            String message = InternalResource.loadString("CADRasterImageSetting", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }

        newHandle = CADRasterImageSettingNative.jni_Clone(handle);
        setHandle(newHandle, true);

        InternalHandleDisposable.makeSureNativeObjectLive(CADRasterImageSetting);
    }

    public String getSavePath() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getSavePath()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetSavePath(getHandle());
    }

    public void setSavePath(String savePath) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setSavePath(String savePath)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetSavePath(getHandle(), savePath);
    }

    /**
     * Throws IllegalStateException when disposed, as the other point and boundary accessors do;
     * the scalar accessors throw IllegalArgumentException instead.
     */
    public Point3D getOrientation() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getOrientation()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalStateException(message);
        }

        Point3D orientation;
        double x, y, z;

        // Native code fills this three-slot buffer in x, y, z order. The values are copied into a
        // Point3D created on each call, so changing the returned point does not change the
        // setting.
        double[] orien = new double[3];
        CADRasterImageSettingNative.jni_GetOrientation(getHandle(), orien);
        x = orien[0];
        y = orien[1];
        z = orien[2];

        orientation = new Point3D(x, y, z);
        return orientation;
    }

    /**
     * The argument must be non-null because its coordinates are read directly; only the three
     * doubles are passed on, so later changes to the point have no effect here.
     */
    public void setOrientation(Point3D orientation) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setOrientation(Point3D orientation)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalStateException(message);
        }

        double x, y, z;

        x = orientation.getX();
        y = orientation.getY();
        z = orientation.getZ();
        CADRasterImageSettingNative.jni_SetOrientation(getHandle(), x, y, z);
    }

    /**
     * The angle is stored and returned exactly as given; no unit conversion or range check happens
     * on the Java side.
     */
    public double getRotationAngle() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getRotationAngle()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetRotationAngle(getHandle());
    }

    public void setRotationAngle(double rotationAngle) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setRotationAngle(double rotationAngle)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetRotationAngle(getHandle(), rotationAngle);
    }

    /**
     * Each scalar accessor from here on follows the same pattern: a disposed check, then one
     * native call with the handle. Pixel sizes are ints, while getWidth and getHeight below are
     * doubles.
     */
    public int getPixelWidth() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getPixelWidth()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetPixelWidth(getHandle());
    }

    public void setPixelWidth(int pixelWidth) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setPixelWidth(int pixelWidth)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetPixelWidth(getHandle(), pixelWidth);
    }

    public int getPixelHeight() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getPixelHeight()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetPixelHeight(getHandle());
    }

    public void setPixelHeight(int pixelHeight) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setPixelHeight(int pixelHeight)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetPixelHeight(getHandle(), pixelHeight);
    }

    public double getWidth() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetWidth(getHandle());
    }

    public void setWidth(double width) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setWidth(double width)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetWidth(getHandle(), width);
    }

    public double getHeight() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetHeight(getHandle());
    }

    public void setHeight(double height) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setHeight(double height)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetHeight(getHandle(), height);
    }

    /**
     * Brightness, contrast and fade are passed through as ints with no range check in Java.
     */
    public int getBrightness() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getBrightness()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetBrightness(getHandle());
    }

    public void setBrightness(int brightness) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setBrightness(int brightness)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetBrightness(getHandle(), brightness);
    }

    public int getContrast() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getContrast()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetContrast(getHandle());
    }

    public void setContrast(int contrast) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setContrast(int contrast)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetContrast(getHandle(), contrast);
    }

    public int getFade() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getFade()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetFade(getHandle());
    }

    public void setFade(int fade) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setFade(int fade)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetFade(getHandle(), fade);
    }

    /**
     * Builds the boundary in two native steps, because the arrays must be sized before
     * jni_GetClipBoundary can fill them: first the point count, then the coordinates. For example,
     * a count of 4 gives two arrays of length 4, and entry i of each pairs into the i-th of four
     * points.
     */
    public Point2Ds getClipBoundary() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getClipBoundary()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalStateException(message);
        }

        int pointCount = 0;
        Point2Ds point2Ds;
        Point2D point2D;
        double[] x;
        double[] y;

        pointCount = CADRasterImageSettingNative.jni_GetBoundaryPointCount(getHandle());
        // A count of 0 or less skips both the array allocation and the second native call.
        if (pointCount > 0) {
            x = new double[pointCount];
            y = new double[pointCount];

            CADRasterImageSettingNative.jni_GetClipBoundary(getHandle(), x, y);
            point2Ds = new Point2Ds();

            for (int i = 0; i < pointCount; i++) {
                point2D = new Point2D(x[i], y[i]);

                point2Ds.add(point2D);
            }
            return point2Ds;
        }
        // With no boundary points, callers get null rather than an empty Point2Ds, so they must
        // check the result before using it.
        return null;
    }

    /**
     * Flattens the collection into parallel x and y arrays in item order. The argument must be
     * non-null because its count is read at once.
     */
    public void setClipBoundary(Point2Ds point2Ds) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setClipBoundary(Point2Ds point2Ds)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw  new IllegalStateException(message);
        }

        int count = point2Ds.getCount();
        double[] x;
        double[] y;

        // An empty collection makes no native call at all, so any boundary already set stays in
        // place and cannot be cleared this way.
        if (count > 0) {
            x = new double[count];
            y = new double[count];

            // getItem is called twice per index, once for each coordinate.
            for (int i = 0; i < count; i++) {
                x[i] = point2Ds.getItem(i).getX();
                y[i] = point2Ds.getItem(i).getY();
            }
            CADRasterImageSettingNative.jni_SetClipBoundary(getHandle(), x, y);
        }
    }

    /**
     * The two boolean flags below are plain pass-through accessors with the same disposed check.
     */
    public boolean getIsPixelClip() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getIsPixelClip()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetIsPixelClip(getHandle());
    }

    public void setIsPixelClip(boolean isPixelClip) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setIsPixelClip(boolean isPixelClip)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetIsPixelClip(getHandle(), isPixelClip);
    }

    public boolean getIsTransparent() {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("getIsTransparent()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }

        return CADRasterImageSettingNative.jni_GetIsTransparent(getHandle());
    }

    public void setIsTransparent(boolean isTransparent) {
        if (!(getHandle() != 0)) {
            String message = InternalResource.loadString("setIsTransparent(boolean isTransparent)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
            throw new IllegalArgumentException(message);
        }

        CADRasterImageSettingNative.jni_SetIsTransparent(getHandle(), isTransparent);
    }

    /**
     * Deletes the native object only for disposable instances. When the handle is already 0,
     * nothing happens, so calling dispose a second time is harmless. A non-disposable instance
     * throws UnsupportedOperationException whether or not its handle is 0.
     */
    @Override
    public void dispose() {

        if (getIsDisposable()) {
            if (getHandle() != 0) {
                CADRasterImageSettingNative.jni_Delete(getHandle());
                // Setting the handle to 0 makes every accessor fail its check from now on, and it
                // keeps jni_Delete from running twice on the same handle.
                setHandle(0);
            }
        } else {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
            throw new UnsupportedOperationException(message);
        }
    }
}
