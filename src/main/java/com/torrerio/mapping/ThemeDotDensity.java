/*
 * Wraps a native dot-density theme held as a long handle in the Theme base, forwarding reads and
 * writes to ThemeDotDensityNative. Each accessor first rejects a disposed wrapper (handle 0), and
 * setters hold m_lock around their native write. The point style is wrapped lazily into geoStyle
 * on first read. fromXML (when it succeeds) and clearHandle detach and drop that cached wrapper,
 * so the next getStyle asks the native side again.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * 点密度专题图对应的类。
 * 点密度专题图是指根据用户指定的点所代表的属性值和数据集中某一个字段将图层中各对象的数据量大小计算出应当显示的点符号的个数，利用这些点符号来强调整个数据的数量分布。
 * 用户通过{@link Layer#getTheme()}方法得到的地图，其类型是专题图的基类类型Theme，
 * 所以需要手动将其强制转换成ThemeDotDensity类型。
 */
public class ThemeDotDensity extends Theme {
    /**
     * Cached wrapper around the handle returned by jni_GetStyle; it is null until the first
     * getStyle and is reset by fromXML and clearHandle.
     */
    private GeoStyle geoStyle = null;

    /* 以下为方法实现区 */
    /**
     * 创建一个新的点密度专题图对象
     */
    public ThemeDotDensity() {
        long handle = ThemeDotDensityNative.jni_New();
        // A fresh native object is created and bound with true as the second argument, as the
        // cloning constructor does, while the package constructor lets the caller choose.
        setHandle(handle, true);
    }

    /**
     * 从已有的专题图，克隆一个新对象
     *
     * @param value 用于克隆新的专题图的对象
     */
    public ThemeDotDensity(ThemeDotDensity value) {
        // A null source and an already disposed source (handle 0) are both rejected with
        // IllegalArgumentException before any native call is made.
        if (value == null) {
            String message = InternalResource.loadString("themeDotDensity",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        } else {
            long valueHandle = value.getHandle();
            if (valueHandle == 0) {
                String message = InternalResource.loadString("themeDotDensity",
                        "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
            long handle = ThemeDotDensityNative.jni_Clone(valueHandle);
            setHandle(handle, true);
            // value is referenced again after jni_Clone so that the source object stays reachable
            // until the native copy has been made.
            InternalHandleDisposable.makeSureNativeObjectLive(value);
        }
    }

    // 此方法为Java的内部使用，所以并没有提供用户调用的接口
    ThemeDotDensity(long handle, boolean isMemoryManaged) {
        // Binds an existing native handle without creating or copying one; the caller supplies
        // both the handle and the management flag.
        setHandle(handle, isMemoryManaged);
    }
    /**
     * 获取一个点所代表的属性值。
     * @return 一个点所代表的属性值
     */
    public double getValue() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Reads go straight to native code without taking m_lock, unlike the setters.
        return ThemeDotDensityNative.jni_GetValue(getHandle());
    }
    /**
     * 设置一个点所代表的属性值。
     * @param value 需要设置的一个点所代表的属性值
     */
    public void setValue(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setValue(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Zero is accepted and any negative amount throws, for example -1 fails with
        // IllegalStateException.
        if(value < 0){
        	String message = InternalResource.loadString("setValue(double value)", "Global_ArgumentShouldNotBeNegative", "mapping_resources");
            throw new IllegalStateException(message);
        }
        m_lock.lock();
        ThemeDotDensityNative.jni_SetValue(getHandle(), value);
        m_lock.unlock();
    }
    /**
     * 获取定义在专题图上的点符号数量表达式。
     * @return 定义在专题图上的点符号数量表达式
     */
    public String getDotExpression() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getDotExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return ThemeDotDensityNative.jni_GetDotExpression(getHandle());
    }

    /**
     * 设置定义在专题图上的点符号数量表达式，其为字符串格式。
     * @param value 需要设置的点符号数量表达式
     */
    public void setDotExpression(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setDotExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        m_lock.lock();
        // value is forwarded without a null check, so whatever the native side does with null
        // applies.
        ThemeDotDensityNative.jni_SetDotExpression(getHandle(), value);
        m_lock.unlock();
    }

    /**
     * 获取产生的随机点的风格。
     * @return 随机点的风格
     */
    public GeoStyle getStyle() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStyle()",
                    "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // 首次访问时根据原生句柄创建风格对象并缓存
        if(geoStyle == null){
            // A 0 handle leaves geoStyle null, so null is returned and the next call tries the
            // native side again.
            long handle = ThemeDotDensityNative.jni_GetStyle(getHandle());
            if (handle != 0) {
                geoStyle = InternalGeoStyle.createInstance(handle);
            }
        }
        return geoStyle;
    }

    /**
     * 设置产生的随机点的风格。
     * @param style 随机点的风格
     */
    public void setStyle(GeoStyle style) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setStyle(GeoStyle style)",
                    "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (style == null) {
            String message = InternalResource.loadString("style",
                    "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // The style's own handle is checked so that an already disposed GeoStyle is rejected
        // before cloning it.
        long styleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(style);
        if (styleHandle == 0) {
            String message = InternalResource.loadString("style",
                    "Global_ArgumentObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        m_lock.lock();
        // A clone is what gets handed to native code, not the caller's style, so the caller's
        // object is never bound to this theme by this call.
        GeoStyle clonedStyle = style.clone();
        long clonedStyleHandle = com.torrerio.data.InternalHandleDisposable.getHandle(clonedStyle);
        ThemeDotDensityNative.jni_SetStyle(getHandle(), clonedStyleHandle);
        m_lock.unlock();
        // clonedStyle is referenced after the native call so that it is not collected while
        // jni_SetStyle uses its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(clonedStyle);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.torrerio.mapping.Theme#fromXML(java.lang.String)
     */
    @Override
    public boolean fromXML(final String xml) {
        try {
            m_lock.lock();
            boolean value = super.fromXML(xml);
            // After a successful load the native style may have been replaced, so the cached
            // wrapper is detached and dropped; when loading fails, the cache is kept.
            if (value && geoStyle != null) {
                InternalGeoStyle.clearHandle(geoStyle);
                geoStyle = null;
            }
            return value;
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * 销毁专题图对象。
     */
    public void dispose() {
        // Non-disposable wrappers throw UnsupportedOperationException; a second dispose on a
        // disposable wrapper finds handle 0 and does nothing.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "mapping_resources");
            throw new UnsupportedOperationException(message);
        }
        if (getHandle() != 0) {
            ThemeDotDensityNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    @Override
    public String toString() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toString()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        // For a value of 10.0 and an expression of "Pop", the result is "{Value =
        // 10.0,DotExpression = Pop}\n"; the style is not included.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{Value = ");
        buffer.append(getValue());
        buffer.append(",DotExpression = ");
        buffer.append(getDotExpression());
        buffer.append("}\n");

        return buffer.toString();
    }
    /**
     * The cached style wrapper holds a handle obtained from this theme through jni_GetStyle, so it
     * is detached together with the theme's own handle, which setHandle(0) zeroes.
     */
    @Override
    protected void clearHandle() {
        // 首先清除成员变量中的handle
        if (geoStyle != null) {
            InternalGeoStyle.clearHandle(geoStyle);
            geoStyle = null;
        }
        // 然后需要将自己(Theme本身的)的handle清空
        setHandle(0);
    }
}
