/*
 * Wraps a native billboard geometry reached through a long handle kept by the base class,
 * forwarding each property read or write to GeoBillboardNative. Every method except dispose first
 * checks that the handle is non-zero, since a cleared handle marks a disposed object, and throws
 * IllegalArgumentException otherwise. Besides width, height and display quality, the billboard
 * holds an indexed list of child geometries, each paired with a string tag, managed through add,
 * remove, get, set, getTag and setTag. The public constructors register their handle with the flag
 * true, the package-private one with false, and dispose refuses to run when getIsDisposable is
 * false.
 */
package com.torrerio.data;

/**
 * 三维广告牌对象
 */
public class GeoBillboard extends Geometry3D {

    /**
     * <p> 创建一个新的空的广告牌对象。
     */
    public GeoBillboard() {
        // jni_New creates a fresh native billboard, and true is passed because this wrapper made
        // it.
        setHandle(GeoBillboardNative.jni_New(), true);
    }

    /**
     * <p> 使用一个广告牌对象作为参数创建新的广告牌对象，复制原广告牌的所有信息。
     *
     * @param geoBillboard 广告牌对象
     */
    public GeoBillboard(GeoBillboard geoBillboard) {
        // The null check must come first, because the handle lookup below needs a real object.
        if (geoBillboard == null) {
            String message = InternalResource.loadString("geoBillboard", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }
        // A zero handle here means the source was already disposed, so there is nothing native
        // left to copy.
        long geoBillboardHandle = InternalHandle.getHandle(geoBillboard);
        if (geoBillboardHandle == 0) {
            String message = InternalResource.loadString("geoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // jni_Clone returns a separate native handle, which is registered with true just like a
        // newly created billboard.
        long handle = GeoBillboardNative.jni_Clone(geoBillboardHandle);
        super.setHandle(handle, true);
    }

    /**
     * Wraps a handle that already exists, such as one handed back from native code, and passes
     * false so it is registered as not disposable, unlike the public constructors.
     */
    GeoBillboard(long handle) {
        setHandle(handle, false);
    }

    /**
     * <p> 复制（克隆）广告牌对象。
     *
     * @return 对象自身的复制对象
     */
    @Override
    public Geometry clone() {
        // Checked here as well as in the copy constructor so that a disposed billboard is reported
        // under the name GeoBillboard rather than the argument name.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The copy is returned through the declared type Geometry, so callers needing billboard
        // methods must cast it back.
        return new GeoBillboard(this);
    }

    /**
     * 释放广告牌对象。
     */
    @Override
    public void dispose() {
        // A wrapper that getIsDisposable reports as not disposable makes dispose throw
        // UnsupportedOperationException instead of deleting anything.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        // The native object is deleted once and then the handle is cleared, so a second dispose
        // does nothing and any later accessor call throws.
        if (getHandle() != 0) {
            GeometryNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 获取广告牌对象的宽度。
     *
     * @return 广告牌对象的宽度。
     */
    public double getWidth() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The width comes straight from native state and is not cached on the Java side.
        return GeoBillboardNative.jni_GetWidth(getHandle());
    }

    /**
     * 设置广告牌对象的宽度。
     *
     * @param width 广告牌对象的宽度。
     */
    public void setWidth(double width) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The width is passed through unchanged, and no range check is made here.
        GeoBillboardNative.jni_SetWidth(getHandle(), width);
    }

    /**
     * 获取广告牌对象的高度。
     *
     * @return 广告牌对象的高度。
     */
    public double getHeight() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        return GeoBillboardNative.jni_GetHeight(getHandle());
    }

    /**
     * 设置广告牌对象的高度。
     *
     * @param height 广告牌对象的高度。
     */
    public void setHeight(double height) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // As with the width, no bounds are enforced in Java and the native layer stores the value.
        GeoBillboardNative.jni_SetHeight(getHandle(), height);
    }

    /**
     * 获取广告牌对象的显示质量。
     *
     * @return 广告牌对象的显示质量，是一个枚举类型值。
     */
    public GeoBillboardQuality getQuality() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The native layer stores quality as an int, and parseUGCValue maps it back to the
        // GeoBillboardQuality constant with that value.
        int quality = GeoBillboardNative.jni_GetQuality(getHandle());
        return (GeoBillboardQuality)Enum.parseUGCValue(GeoBillboardQuality.class, quality);
    }

    /**
     * 设置广告牌对象的显示质量。
     *
     * @param quality 广告牌对象的显示质量，是一个枚举类型值。
     */
    public void setQuality(GeoBillboardQuality quality) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // quality.value() is dereferenced with no null check, so a null argument raises
        // NullPointerException here.
        GeoBillboardNative.jni_SetQuality(getHandle(), quality.value());
    }

    /**
     * 获取广告牌几何对象中集合元素的个数。
     *
     * @return 广告牌几何对象中集合元素的个数。
     */
    public int getCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The count is the number of tagged child geometries, which is also one past the highest
        // valid index for get, set, remove and the tag methods.
        return GeoBillboardNative.jni_GetCount(getHandle());
    }

    /**
     * 向广告牌几何对象中添加一个几何对象，并添加一个用于标识该几何对象的标签。
     *
     * @param geometry 要添加的几何对象。
     * @param tag 标识该几何对象的标签。
     * @return 新添加的几何对象的索引。
     */
    public int add(Geometry geometry, String tag) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The geometry is checked for null and for disposal, but the tag is passed on without any
        // check.
        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }
        long geometryHandle = geometry.getHandle();
        if (geometryHandle == 0) {
            String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The native add returns the index of the new entry, for example 0 when the billboard was
        // empty.
        return GeoBillboardNative.jni_Add(getHandle(), geometryHandle, tag);
    }

    /**
     * 删除指定索引处的几何对象。
     *
     * @param index 几何对象的索引。
     * @return 成功删除则返回真（true），没有删除则返回假（false）。
     */
    public boolean remove(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The index is not range-checked in Java, so the native result alone says whether anything
        // was removed.
        return GeoBillboardNative.jni_Remove(getHandle(), index);
    }

    /**
     * 根据索引值，获取指定索引处的几何对象。
     *
     * @param index 几何对象的索引。
     * @return 广告牌几何对象指定索引处的几何对象。
     */
    public Geometry get(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        long resultHandle = GeoBillboardNative.jni_Get(getHandle(), index);
        // internalCreateInstance wraps the returned native handle in a Geometry object.
        return Geometry.internalCreateInstance(resultHandle);
    }

    /**
     * 用新的几何对象替换指定索引处的几何对象。
     *
     * @param index 几何对象的索引。
     * @param geometry 新的几何对象。
     * @return 成功返回真（true），失败返回假（false）。
     */
    public boolean set(int index, Geometry geometry) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (geometry == null) {
            String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }
        long geometryHandle = geometry.getHandle();
        if (geometryHandle == 0) {
            String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Replacement checks the incoming geometry in the same way as add, and the native layer
        // reports success as a boolean.
        return GeoBillboardNative.jni_Set(getHandle(), index, geometryHandle);
    }

    /**
     * 返回指定索引处的几何对象的标签。
     *
     * @param index 几何对象的索引。
     * @return 指定索引处的几何对象的标签。
     */
    public String getTag(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The tag is read by index from native state, with the index passed on unchecked.
        return GeoBillboardNative.jni_GetTag(getHandle(), index);
    }

    /**
     * 修改指定索引处几何对象的标签。
     *
     * @param index 几何对象的索引。
     * @param tag 几何对象的标签。
     * @return 成功返回真（true），失败返回假（false）。
     */
    public boolean setTag(int index, String tag) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The new tag is passed without validation, and success depends on the native result.
        return GeoBillboardNative.jni_SetTag(getHandle(), index, tag);
    }
}
