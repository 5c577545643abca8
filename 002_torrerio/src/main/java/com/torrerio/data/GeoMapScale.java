/*
 * Wraps a scale-bar geometry that lives in native memory, reached through a handle from
 * GeoMapScaleNative. Every property method first checks that the handle is non-zero, throwing
 * IllegalStateException once it is zero, and then forwards to one jni call. The bound map ID is
 * the only property kept purely on the Java side. The text style and the geometry style are Java
 * wrappers around native handles; they are fetched lazily, cached, and detached by clearHandle
 * before this object's own handle is zeroed, so dispose and setStyle both go through that
 * detaching step.
 */
package com.torrerio.data;

/**
 * <p>
 * 比例尺符号类。
 * </p>
 */
public class GeoMapScale extends Geometry {

    /**
     * Lives only in Java and is never passed to native code. The no-argument and three-argument
     * constructors set it to -1, the copy constructor copies it, and the handle-wrapping
     * constructor leaves it at the Java default of 0.
     */
    private int m_geoMapID;
    /**
     * Cached wrapper created on the first getTextStyle call; clearHandle detaches it and resets it
     * to null.
     */
    private TextStyle m_textStyle;

    /**
     * Cached wrapper filled lazily by getStyle; setStyle and clearHandle detach it so that a later
     * getStyle reads the native style again.
     */
    private GeoStyle m_style;

    /**
     * <p>
     * 创建比例尺对象
     * </p>
     * 
     */
    public GeoMapScale() {
        long handle = 0;

        // Creates a native scale bar with the library's default settings; no position or size is
        // supplied here.
        handle = GeoMapScaleNative.jni_New();

        // Passing true marks the handle as owned by this object, which is the mode every public
        // constructor uses.
        setHandle(handle, true);

        this.m_geoMapID = -1;

    }

    /**
     * <p>
     * 通过指定的比例尺符号创建比例尺对象。
     * </p>
     * 
     * @param geoMapScale
     *            GeoMapScale 要参照的比例尺符号。
     */
    public GeoMapScale(GeoMapScale geoMapScale) {
        // A null source throws NullPointerException here, while the setters in this class report a
        // null argument with IllegalArgumentException.
        if (geoMapScale == null) {
            String message = InternalResource.loadString("geoMapScale", "Global_ArgumentNull",
                    "data_resources");
            throw new NullPointerException(message);
        }
        // A zero handle means the source was disposed, so there is no native object to copy.
        long objHandle = InternalHandleDisposable.getHandle(geoMapScale);
        if (objHandle == 0) {
            String message = InternalResource.loadString("geoMapScale", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        long retHandle = 0;
        // The native side copies the full state of the scale bar. The cached style wrappers are
        // not copied; the new object fetches its own wrappers lazily on first use.
        retHandle = GeoMapScaleNative.jni_Clone(objHandle);
        setHandle(retHandle, true);

        // The source handle was checked above, so this getter cannot throw for disposal at this
        // point.
        this.m_geoMapID = geoMapScale.getBindingGeoMapID();
        // Keeps the source reachable until the native clone has returned, so its handle stays
        // valid during the jni call.
        InternalHandleDisposable.makeSureNativeObjectLive(geoMapScale);

    }

    /**
     * <p>
     * 创建一个比例尺对象。
     * </p>
     * 
     * @param leftBottomPnt
     *            Point2D 比例尺的左下角坐标。
     * @param width
     *            double 指定比例尺的宽度。
     * @param height
     *            double 指定比例尺的高度。
     */
    public GeoMapScale(Point2D leftBottomPnt, double width, double height) {
        // Delegates with -1 as the map ID, the same value the no-argument constructor stores.
        this(-1, leftBottomPnt, width, height);
    }

    /**
     * <p>
     * 创建比例尺对象
     * </p>
     * 
     * @param geoMapID
     *            int 指定要关联的地图的 ID，用以指定该比例尺对象跟某张地图进行关联。
     * @param leftBottomPnt
     *            Point2D 比例尺的左下角坐标。
     * @param width
     *            double 指定比例尺的宽度。
     * @param height
     *            double 指定比例尺的高度。
     */
    public GeoMapScale(int geoMapID, Point2D leftBottomPnt, double width, double height) {
        // Both sizes must be strictly positive; for example, width 0 or height -1.5 throws before
        // any native object is created.
        if (width <= 0) {
            String message = InternalResource.loadString("width", "GeoMapScale_WidthShouldBePositive",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (height <= 0) {
            String message = InternalResource.loadString("height", "GeoMapScale_HeightShouldBePositive",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        long handle = 0;

        // A null leftBottomPnt fails here with a NullPointerException from getX, because only
        // width and height are checked beforehand.
        handle = GeoMapScaleNative.jni_New2(leftBottomPnt.getX(), leftBottomPnt.getY(), width, height);

        setHandle(handle, true);
        this.m_geoMapID = geoMapID;
    }

    /**
     * Wraps a handle that already exists without taking ownership (false), and m_geoMapID is left
     * at 0.
     */
    GeoMapScale(long handle) {
        setHandle(handle, false);
    }

    /**
     * <p>
     * 获取跟该比例尺对象相关联的 ID.
     * </p>
     * 
     * @return int 跟该比例尺对象相关联的 ID.
     */
    public int getBindingGeoMapID() {
        // Even though the ID is a Java field, reading it after disposal is rejected in the same
        // way as the native-backed properties.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBindingGeoMapID()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return this.m_geoMapID;
    }

    /**
     * <p>
     * 设置跟该比例尺对象相关联的 ID。
     * </p>
     * 
     * @param geoMapID
     *            int 指定要关联的地图的 ID。
     */
    public void setBindingGeoMapID(int geoMapID) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setBindingGeoMapID(int value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Any int is accepted, with no range check and no native call.
        this.m_geoMapID = geoMapID;
    }

    /**
     * <p>
     * 获取比例尺类型。
     * </p>
     * 
     * @return GeoMapScaleType 比例尺类型。
     */
    public GeoMapScaleType getScaleType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleType()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int value = GeoMapScaleNative.jni_GetScaleType(getHandle());
        // The native integer code is mapped back to the enum constant through Enum.parse.
        return (GeoMapScaleType) Enum.parse(GeoMapScaleType.class, value);

    }

    /**
     * <p>
     * 设置比例尺类型。
     * </p>
     * 
     * @param scaleType
     *            GeoMapScaleType 比例尺类型。
     */
    public void setScaleType(GeoMapScaleType scaleType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScaleType(GeoMapScaleType geoMapScaleType)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (scaleType == null) {
            String message = InternalResource.loadString("geoMapScaleType", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The enum is sent to native code as its integer code from value().
        int value = scaleType.value();
        GeoMapScaleNative.jni_SetScaleType(getHandle(), value);
    }

    /**
     * <p>
     * 获取比例尺所代表的比例尺。即一图上距离等于实际距离分之一。
     * </p>
     * 
     * @return double 比例尺所代表的比例尺。
     */
    public double getScale() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetScale(getHandle());

    }

    /**
     * <p>
     * 设置比例尺所代表的比例尺。即一图上距离等于实际距离分之一。
     * </p>
     * 
     * @param scale
     *            double 比例尺所代表的比例尺。
     */
    public void setScale(double scale) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Only negative values are rejected, so 0 passes through to native code.
        if (scale < 0) {
            String message = InternalResource.loadString("value", "GeoMapScale_ScaleShouldBePositive",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoMapScaleNative.jni_SetScale(getHandle(), scale);
    }

    /**
     * <p>
     * 获取比例尺的线段数目。这里主要指小段刻度的判断，即线段段数。
     * </p>
     * 
     * @return int 比例尺的线段数目。
     */
    public int getSegmentCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSegmentCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetSegmentCount(getHandle());
    }

    /**
     * <p>
     * 设置比例尺的线段数目。这里主要指小段刻度的判断，即线段段数。 线段数目的取值范围为 2-20。
     * </p>
     * 
     * @param segmentCount
     *            int 比例尺的线段数目。
     */
    public void setSegmentCount(int segmentCount) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setSegmentCount(int value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The accepted range is 2 to 20 inclusive; 1 or 21 throws IllegalStateException rather
        // than IllegalArgumentException.
        if (segmentCount < 2 || segmentCount > 20) {
            String message = InternalResource.loadString("value", "GeoMapScale_SegmentCountOutOfBounds",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        GeoMapScaleNative.jni_SetSegmentCount(getHandle(), segmentCount);
    }

    /**
     * <p>
     * 获取每小段刻度的长度。
     * </p>
     * 
     * @return double 比例尺的小段刻度的长度
     */
    public double getSegmentLength() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSegmentLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetSegmentLength(getHandle());
    }

    /**
     * <p>
     * 设置每小段刻度的长度。
     * </p>
     * 
     * @param segmentLength
     *            double 比例尺的小段刻度的长度
     */
    public void setSegmentLength(double segmentLength) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setSegmentLength(double value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Only negative lengths are rejected, so 0 is forwarded; a failure is reported as
        // IllegalStateException.
        if (segmentLength < 0) {
            String message = InternalResource
                    .loadString("value", "GeoMapScale_SegmentLengthShouldNotBeNegative",
                            "data_resources");
            throw new IllegalStateException(message);
        }

        GeoMapScaleNative.jni_SetSegmentLength(getHandle(), segmentLength);
    }

    /**
     * <p>
     * 获取比例尺的细分段数目。用于将每一小段刻度进行划分，进行更精准的度量。
     * </p>
     * 
     * @return int
     */
    public int getLeftDivisionCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLeftDivisionCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetLeftDivisionCount(getHandle());
    }

    /**
     * <p>
     * 设置比例尺的细分段数目。用于将每一小段刻度进行划分，进行更精准的度量。负值按 0 处理。
     * </p>
     * 
     * @param leftDivisionCount
     *            int 比例尺的细分段数目。
     */
    public void setLeftDivisionCount(int leftDivisionCount) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLeftDivisionCount(int value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Negative counts are clamped rather than rejected; for example, -3 is sent to native code
        // as 0.
        if (leftDivisionCount < 0) {
            leftDivisionCount = 0;
        }
        GeoMapScaleNative.jni_SetLeftDivisionCount(getHandle(), leftDivisionCount);
    }

    /**
     * <p>
     * 获取比例尺的距离单位。
     * </p>
     * 
     * @return Unit
     */
    public Unit getScaleUnit() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getScaleUnit()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        int value = GeoMapScaleNative.jni_GetScaleUnit(getHandle());
        // Converts the native integer unit code into a Unit constant.
        return (Unit) Enum.parse(Unit.class, value);

    }

    /**
     * <p>
     * 设置比例尺的距离单位。
     * </p>
     * 
     * @param scaleUnit
     *            Unit 比例尺的距离单位。
     */
    public void setScaleUnit(Unit scaleUnit) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setScaleUnit(Unit unit)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (scaleUnit == null) {
            String message = InternalResource.loadString("unit", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        int value = scaleUnit.value();
        GeoMapScaleNative.jni_SetScaleUnit(getHandle(), value);
    }

    /**
     * <p>
     * 获取比例尺上文字标注所用的文本风格。
     * </p>
     * 
     * @return TextStyle
     */
    public TextStyle getTextStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTextStyle()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // Fetches the wrapper only once. If native code returns a zero handle, the cache stays
        // null, this call returns null, and the next call tries again.
        if (m_textStyle == null) {
            long handle = GeoMapScaleNative.jni_GetTextStyle(getHandle());
            if (handle != 0) {
                m_textStyle = new TextStyle(handle);
            }
        }

        return m_textStyle;

    }

    /**
     * <p>
     * 设置比例尺上文字标注所用的文本风格。
     * </p>
     * 
     * @param textStyle
     *            TextStyle 比例尺上文字标注所用的文本风格。
     */
    public void setTextStyle(TextStyle textStyle) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTextStyle(TextStyle textStyle)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (textStyle == null) {
            String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // A disposed text style is rejected here, before its zero handle could reach native code.
        if (textStyle.getHandle() == 0) {
            String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        
        GeoMapScaleNative.jni_SetTextStyle(getHandle(), textStyle.getHandle());
        // Keeps textStyle reachable until the native call that received its handle has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);

    }

    /**
     * <p>
     * 获取比例尺的宽度。
     * </p>
     * 
     * @return double 比例尺的宽度。
     */
    public double getWidth() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // The width is read from native code; this class has no matching setter, so the width is
        // set only through a constructor.
        return GeoMapScaleNative.jni_GetWidth(getHandle());
    }

    /**
     * <p>
     * 获取比例尺的高度。
     * </p>
     * 
     * @return double 比例尺的高度。
     */
    public double getHeight() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoMapScaleNative.jni_GetHeight(getHandle());
    }

    /**
     * <p>
     * 设置比例尺的高度。
     * </p>
     * 
     * @param height
     *            double 比例尺的高度。
     */
    public void setHeight(double height) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setHeight(double value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The height is forwarded to native code as given.
        GeoMapScaleNative.jni_setHeight(getHandle(), height);
    }

    /**
     * <p>
     * 获取比例尺的左下角坐标。
     * </p>
     * 
     * @return Point2D
     */
    public Point2D getLeftBottom() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLeftBottom()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // Two-element buffer that native code fills with x at index 0 and y at index 1, which then
        // becomes a new Point2D.
        double[] result = new double[2];
        GeoMapScaleNative.jni_getLeftBottom(getHandle(), result);
        return new Point2D(result[0], result[1]);
    }

    /**
     * <p>
     * 复制该比例尺对象。
     * </p>
     * 
     * @return GeoMapScale
     */
    @Override
    public GeoMapScale clone() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // The copy constructor clones the native object and carries over the bound map ID, so the
        // copy owns its own handle.
        return new GeoMapScale(this);
    }

    /**
     * <p>
     * 释放该对象占用的内存空间，删除该对象。
     * </p>
     */
    @Override
    public void dispose() {
		// Objects that are marked as not disposable throw here, even if their handle is already
		// zero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
        // A second dispose call on an owned object finds the handle at zero and does nothing.
        if (getHandle() != 0) {
            GeoMapScaleNative.jni_Delete(getHandle());
            // Runs after the native delete so the cached style wrappers are detached and every
            // later call sees a zero handle.
            clearHandle();
        }
    }

    /**
     * <p>
     * 获取该对象的风格。
     * </p>
     * 
     * @return GeoStyle
     */
    @Override
    public GeoStyle getStyle() {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (m_style == null) {
            long styleHandle = GeoMapScaleNative.jni_GetStyle(getHandle());
            if (styleHandle != 0) {
                // The wrapper is built through the GeoStyle factory around the native style handle
                // and is reused until setStyle or clearHandle drops it.
                m_style = GeoStyle.createInstance(styleHandle);
            }
        }

        return m_style;
    }

    /**
     * <p>
     * 设置该对象的风格。
     * </p>
     * 
     * @param style
     *            GeoStyle 该对象的风格。
     */
    @Override
    public void setStyle(GeoStyle style) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("setStyle(GeoStyle value)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A null style removes the native style by passing handle 0, and detaches any cached
        // wrapper that would otherwise refer to the old style.
        if (style == null) {
            if (m_style != null) {
                m_style.clearHandle();
                m_style = null;
            }
            GeoMapScaleNative.jni_SetStyle(getHandle(), 0);
        } else {
            // A disposed style is rejected before the cached wrapper is touched, so on this path
            // the cache stays unchanged.
            if (style.getHandle() == 0) {
                String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(message);
            }
            // A clone is handed to native code so the caller's style stays independent of this
            // object; the cached m_style is detached so the next getStyle() reads the new style.
            if (m_style != null) {
                m_style.clearHandle();
                m_style = null;
            }
            // Native code receives the clone's handle; the caller's style object is not stored
            // anywhere in this class.
            GeoStyle retStyle = style.clone();
            GeoMapScaleNative.jni_SetStyle(getHandle(), retStyle.getHandle());
            // Keeps the caller's style reachable until the clone and the native call are done.
            InternalHandleDisposable.makeSureNativeObjectLive(style);
        }

    }

    /**
     * Detaches both cached wrappers by calling their clearHandle and dropping them, then zeroes
     * this handle. From then on every property method throws IllegalStateException.
     */
    @Override
    protected void clearHandle() {

        if (m_textStyle != null) {
            m_textStyle.clearHandle();
            m_textStyle = null;
        }

        if (m_style != null) {
            m_style.clearHandle();
            m_style = null;
        }
        setHandle(0);
    }

}
