/*
 * Wraps a native map-scale geometry behind a long handle. Constructors get that handle from
 * GeoMapScaleNative, and every accessor first checks that the handle is not 0, then forwards to
 * the matching jni_ call, converting enums to and from ints. Some setters check ranges in Java
 * before the native call, and setLeftDivisionCount clamps its value instead. The text style and
 * geometry style are wrapped on first read and cached in fields, and clearHandle and setStyle
 * detach those cached wrappers. bindingGeoMapID lives only on the Java side and is never passed to
 * native code.
 */
package com.torrerio.data;

public class GeoMapScale extends Geometry {

    /**
     * Cached wrapper around the native text-style handle. It is created by the first getTextStyle
     * call that finds a nonzero handle, and it is null before that and after clearHandle.
     */
    private TextStyle textStyle;
    /**
     * Java-only id. The no-argument and point-based constructors set it to -1, the copy
     * constructor takes the source's value, and its setter accepts any int.
     */
    private int bindingGeoMapID;
    /**
     * Cached GeoStyle wrapper, built on the first getStyle call and dropped by setStyle and
     * clearHandle.
     */
    private GeoStyle style;

    public GeoMapScale() {
        // Creates a new native object and passes true to setHandle, whereas the handle-wrapping
        // constructor passes false.
        setHandle(GeoMapScaleNative.jni_New(), true);
        bindingGeoMapID = -1;
    }

    public GeoMapScale(GeoMapScale geoMapScale) {
        // A null source throws NullPointerException, and a source whose handle is already 0 throws
        // IllegalArgumentException, both before any native call.
        if (geoMapScale == null) {
            String message = InternalResource.loadString("geoMapScale", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        long handle = InternalHandleDisposable.getHandle(geoMapScale);
        if (handle == 0L) {
            String message = InternalResource.loadString("geoMapScale", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The new wrapper gets its own handle from jni_Clone. bindingGeoMapID is carried over
        // separately because the native object does not hold it.
        setHandle(GeoMapScaleNative.jni_Clone(handle), true);
        bindingGeoMapID = geoMapScale.getBindingGeoMapID();
        // The source is referenced again after jni_Clone has run, so it stays reachable until the
        // call that used its handle has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(geoMapScale);
    }

    public GeoMapScale(Point2D leftBottom, double width, double height) {
        // Delegates to the four-argument constructor with -1 as the binding id.
        this(-1, leftBottom, width, height);
    }

    public GeoMapScale(int geoMapID, Point2D leftBottom, double width, double height) {
        // A null corner, or a width or height of 0 or less, throws IllegalArgumentException before
        // any native object exists. For example, width 0 is refused, while width 0.5 is accepted.
        if (leftBottom == null) {
            String message = InternalResource.loadString("leftBottom", "ValueShouldNotBeNeagtive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (width <= 0) {
            String message = InternalResource.loadString("width", "ValueShouldNotBeNeagtive", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (height <= 0) {
            String message = InternalResource.loadString("height", "ValueShouldNotBeNeagtive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The corner is split into x and y, which jni_New2 receives as left and bottom.
        setHandle(GeoMapScaleNative.jni_New2(leftBottom.getX(), leftBottom.getY(), width, height), true);
        bindingGeoMapID = geoMapID;
    }

    /**
     * Wraps a handle that already exists, passing false to setHandle. bindingGeoMapID keeps Java's
     * default of 0 here, not -1.
     */
    GeoMapScale(long handle) {
        setHandle(handle, false);
    }

    public int getBindingGeoMapID() {
        // The value is held in Java, yet the getter still refuses to read it once the handle is 0.
        // The same check comes first in every accessor below.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBindingGeoMapID()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return bindingGeoMapID;
    }

    public void setBindingGeoMapID(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBindingGeoMapID(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        bindingGeoMapID = value;
    }

    public GeoMapScaleType getScaleType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleType()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int scaleType = GeoMapScaleNative.jni_GetScaleType(getHandle());
        // Enum.parse maps the native int back to the matching GeoMapScaleType instance.
        return (GeoMapScaleType) Enum.parse(GeoMapScaleType.class, scaleType);
    }

    public void setScaleType(GeoMapScaleType geoMapScaleType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScaleType(GeoMapScaleType geoMapScaleType)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The disposed check runs first, so a disposed object throws IllegalStateException even
        // when the argument is also null.
        if (geoMapScaleType == null) {
            String message = InternalResource.loadString("geoMapScaleType", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        int value = geoMapScaleType.value();
        GeoMapScaleNative.jni_SetScaleType(getHandle(), value);
    }

    public double getScale() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetScale(getHandle());
    }

    public void setScale(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Only negative values are refused, so 0 is passed to native code unchanged.
        if (value < 0) {
            String message = InternalResource.loadString("value", "GeoMapScale_ScaleShouldBePositive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetScale(getHandle(), value);
    }

    public int getDivisions() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDivisions()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetDivisions(getHandle());
    }

    public void setDivisions(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDivisions(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Accepts 0 through 20 inclusive. For example, 20 is stored, and -1 or 21 throws
        // IllegalArgumentException.
        if (value < 0 || value > 20) {
            String message = InternalResource.loadString("value", "GeoMapScale_SegmentCountOutOfBounds", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetDivisions(getHandle(), value);
    }

    public GeoMapScaleDisplayType getNumberDisplayType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getNumberDisplayType()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        int numberDisplayType = GeoMapScaleNative.jni_GetNumberDisplayType(getHandle());
        // Converts the stored int back into one of the four GeoMapScaleDisplayType instances.
        return (GeoMapScaleDisplayType) Enum.parse(GeoMapScaleDisplayType.class, numberDisplayType);
    }

    public void setNumberDisplayType(GeoMapScaleDisplayType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setNumberDisplayType(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value", "ValueShouldNotBeNeagtive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Only the enum's value() reaches native code.
        GeoMapScaleNative.jni_SetNumberDisplayType(getHandle(), value.value());
    }

    public GeoMapScaleDisplayType getDivisionDisplayType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSegmentCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        int divisionDisplayType = GeoMapScaleNative.jni_GetDivisionDisplayType(getHandle());
        return (GeoMapScaleDisplayType) Enum.parse(GeoMapScaleDisplayType.class, divisionDisplayType);
    }

    public void setDivisionDisplayType(GeoMapScaleDisplayType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setSegmentCount(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value", "ValueShouldNotBeNeagtive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Sent to jni_SetDivisionDisplayType, a native field separate from the number display
        // type, although both use the same enum.
        GeoMapScaleNative.jni_SetDivisionDisplayType(getHandle(), value.value());
    }

    public int getSegmentCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSegmentCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetSegmentCount(getHandle());
    }

    public void setSegmentCount(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setSegmentCount(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Accepts 2 through 20 inclusive. A value of 1 or 21 throws IllegalStateException, and no
        // native call is made.
        if (value < 2 || value > 20) {
            String message = InternalResource.loadString("value", "GeoMapScale_SegmentCountOutOfBounds", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoMapScaleNative.jni_SetSegmentCount(getHandle(), value);
    }

    public double getMainDivisionHeight() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMainDivisionHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetMainDivisionHeight(getHandle());
    }

    public void setMainDivisionHeight(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setMainDivisionHeight(double value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Negative heights throw IllegalArgumentException, while 0 is accepted.
        if (value < 0) {
            String message = InternalResource.loadString("value", "GeoMapScale_ScaleShouldBePositive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetMainDivisionHeight(getHandle(), value);
    }

    public double getShortDivisionHeight() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getShortDivisionHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetShortDivisionHeight(getHandle());
    }

    public void setShortDivisionHeight(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setShortDivisionHeight(double value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Uses the same rule as the main division height: negatives throw and 0 passes.
        if (value < 0) {
            String message = InternalResource.loadString("value", "GeoMapScale_ScaleShouldBePositive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetShortDivisionHeight(getHandle(), value);

    }

    public boolean getIsDrawLeftDivision() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getIsDrawLeftDivision()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_IsDrawLeftDivision(getHandle());
    }

    public void setIsDrawLeftDivision(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setIsDrawLeftDivision()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Booleans need no range check and go straight to native code.
        GeoMapScaleNative.jni_SetIsDrawLeftDivision(getHandle(), value);
    }

    public double getSegmentLength() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSegmentLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetSegmentLength(getHandle());
    }

    public void setSegmentLength(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setSegmentLength(double value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Negative lengths throw IllegalStateException, while 0 is accepted.
        if (value < 0) {
            String message = InternalResource.loadString("value", "GeoMapScale_SegmentLengthShouldNotBeNegative", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoMapScaleNative.jni_SetSegmentLength(getHandle(), value);
    }

    public int getLeftDivisionCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLeftDivisionCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoMapScaleNative.jni_GetLeftDivisionCount(getHandle());
    }

    public void setLeftDivisionCount(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLeftDivisionCount(int value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Negative counts are clamped rather than rejected, so -3 reaches native code as 0.
        if (value < 0) {
            value = 0;
        }

        GeoMapScaleNative.jni_SetLeftDivisionCount(getHandle(), value);
    }

    public Unit getScaleUnit() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleUnit()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int scaleUnit = GeoMapScaleNative.jni_GetScaleUnit(getHandle());
        // Enum.parse converts the native int into a Unit instance.
        return (Unit) Enum.parse(Unit.class, scaleUnit);
    }

    public void setScaleUnit(Unit unit) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScaleUnit(Unit unit)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (unit == null) {
            String message = InternalResource.loadString("unit", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        int value = unit.value();
        GeoMapScaleNative.jni_SetScaleUnit(getHandle(), value);
    }

    /**
     * Reads a different native field from getScaleUnit, although both go through the Unit enum.
     */
    public Unit getScaleShowUnit() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleShowUnit()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int scaleShowUnit = GeoMapScaleNative.jni_GetScaleShowUnit(getHandle());
        return (Unit) Enum.parse(Unit.class, scaleShowUnit);
    }

    public void setScaleShowUnit(Unit unit) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScaleShowUnit(Unit unit)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // A null unit throws IllegalArgumentException, because there is no int to send in its
        // place.
        if (unit == null) {
            String message = InternalResource.loadString("unit", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        int value = unit.value();
        GeoMapScaleNative.jni_SetScaleShowUnit(getHandle(), value);
    }

    public TextStyle getTextStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTextStyle()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The wrapper is built once and reused on later calls. If native code returns handle 0,
        // the method returns null and tries again on the next call.
        if (textStyle == null) {
            long textStyleHandle = GeoMapScaleNative.jni_GetTextStyle(getHandle());
            if (textStyleHandle != 0) {
                textStyle = new TextStyle(textStyleHandle);
            }
        }

        return textStyle;
    }

    public void setTextStyle(TextStyle textStyle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (textStyle == null) {
            String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // A TextStyle whose handle is already 0 is refused before its handle is passed to native
        // code.
        if (textStyle.getHandle() == 0) {
            String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetTextStyle(getHandle(), textStyle.getHandle());
        // The argument is referenced again after jni_SetTextStyle, so it stays reachable until the
        // call that used its handle has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
    }

    public double getWidth() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Width has no setter in this class, so it changes only through native code.
        return GeoMapScaleNative.jni_GetWidth(getHandle());
    }

    public double getHeight() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoMapScaleNative.jni_GetHeight(getHandle());
    }

    public void setHeight(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoMapScaleNative.jni_setHeight(getHandle(), value);
    }

    public Point2D getLeftBottom() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLeftBottom()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The native call fills leftBottom with {x, y} for the lower-left corner.
        double[] leftBottom = new double[2];
        GeoMapScaleNative.jni_getLeftBottom(getHandle(), leftBottom);
        // Returns a new Point2D on each call, so changing the returned point does not move the
        // scale.
        return new Point2D(leftBottom[0], leftBottom[1]);
    }

    @Override
    public GeoMapScale clone() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Goes through the copy constructor, so the result has its own handle and the same
        // bindingGeoMapID.
        return new GeoMapScale(this);
    }

    @Override
    public void dispose() {
        // Objects whose getIsDisposable() is false throw UnsupportedOperationException instead of
        // freeing anything.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // After the first dispose the handle is 0, so a second call does nothing. clearHandle also
        // detaches both cached style wrappers.
        if (getHandle() != 0) {
            GeoMapScaleNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    @Override
    public GeoStyle getStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The first call builds the wrapper with GeoStyle.createInstance and caches it. The field
        // stays null while native code reports no style with handle 0.
        if (style == null) {
            long handle = GeoMapScaleNative.jni_GetStyle(getHandle());
            if (handle != 0) {
                style = GeoStyle.createInstance(handle);
            }
        }

        return style;
    }

    @Override
    public void setStyle(GeoStyle value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            // Clears the cached wrapper's handle before dropping it, then passes 0 so the native
            // side holds no style either.
            if (style != null) {
                style.clearHandle();
                style = null;
            }

            GeoMapScaleNative.jni_SetStyle(getHandle(), 0);
        } else {
            // A GeoStyle whose handle is already 0 throws IllegalArgumentException.
            if (value.getHandle() == 0) {
                String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(message);
            }
            // A clone of the argument is passed, so the native object never holds the caller's
            // handle. The cached wrapper is detached, so the next getStyle() reads the new style.
            if (this.style != null) {
                this.style.clearHandle();
                this.style = null;
            }
            GeoStyle style = value.clone();
            GeoMapScaleNative.jni_SetStyle(getHandle(), style.getHandle());
            // value is referenced again after the native call, so it stays reachable until the
            // clone has been handed over.
            InternalHandleDisposable.makeSureNativeObjectLive(value);
        }
    }

    /*
	 * 比例尺是否按照从右向左的方向进行绘制。 比例尺比例尺地图数据内是以左下角作为坐标点进行存储，因此默认下比例尺是按照从左向右方向绘制的 。
	 * ，比例尺的绘制大小和位置与绘制的方向无关 。
	 */
    public boolean getDrawFromRightToLeft() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDrawFromRightToLeft()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetDrawFromRightToLeft(getHandle());
    }

    public void setDrawFromRightToLeft(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDrawFromRightToLeft()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Takes any boolean and applies no check.
        GeoMapScaleNative.jni_SetDrawFromRightToLeft(getHandle(), value);

    }

    //
    // 获取 是否被拆分过
    //
    public boolean getIsHaveBeenSplited() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getIsHaveBeenSplited()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Read-only here, since this class has no matching setter.
        return GeoMapScaleNative.jni_GetIsHaveBeenSplited(getHandle());
    }

    @Override
    protected void clearHandle() {
        // Detaches the cached child wrappers first, so they no longer hold handles obtained from
        // this object. Then it zeroes this object's handle, after which every accessor throws
        // IllegalStateException.
        if (textStyle != null) {
            textStyle.clearHandle();
            textStyle = null;
        }

        if (style != null){
            style.clearHandle();
            style = null;
        }

        setHandle(0);
    }
}
