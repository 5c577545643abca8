/*
 * Wraps a native tracking layer of a Scene. The layer holds geometries addressed by index, each
 * with a string tag. Every public method first checks that the native handle is nonzero and throws
 * IllegalStateException otherwise. Index-based methods then compare the index with getCount, which
 * is a separate native call. Geometries are cloned before they go in, and get returns a new
 * wrapper over the native geometry each time. The Scene is used only for its handle in hitTest,
 * and clearHandle zeroes this layer's handle so every later public call throws.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

import java.awt.Point;

/**
 * <p>
 * <b>描述：</b>该类提供了专门显示动态跟踪对象的图层。
 * </p>
 */
public class TrackingLayer3D extends InternalHandle {

    private Scene m_scene;

    /**
     * The handle is set before jni_Reset, so the native layer is reset each time a wrapper is
     * built over it.
     */
    TrackingLayer3D(long handle, Scene scene) {
        setHandle(handle);
        m_scene = scene;
		TrackingLayer3DNative.jni_Reset(getHandle());
	}
	
	/**
	 * 获取动态图层上的几何对象数目。
	 * @return 返回值为几何对象数目。
	 */
	public int getCount() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCount()",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		// The upper bound used by remove, get, set, getTag and setTag.
		return	TrackingLayer3DNative.jni_GetCount(getHandle());
	}
	
	/**
	 * 获取或设置一个值，该值指示动态图层是否可见。
	 * @return 动态图层是否可见。
	 */
	public boolean isVisible() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("getIsVisible()",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		return	TrackingLayer3DNative.jni_GetIsVisible(getHandle());
	}
	
	/**
	 * 获取或设置一个值，该值指示动态图层是否可见。
	 * @param value 设置动态图层是否可见。
	 */
	public void setVisible(boolean value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setIsVisible(boolean value)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		TrackingLayer3DNative.jni_SetIsVisible(getHandle(), value);
	}
	
	/**
	 * 往图层中添加一个 Geometry 对象
	 * @param geometry 添加到动态图层的 Geometry 对象。(指定为 null 时抛出 IllegalArgumentException 异常。)
	 * @param tag 自定义标记值。
	 * @return 返回值为所添加的 Geometry 对象的索引。 
	 */
	public int add(Geometry geometry, String tag) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("add(Geometry geometry, String tag)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (geometry == null) {
            String message = InternalResource.loadString("geometry",
            		"Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry",
            		"GlobalArgument_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
		
		// A null tag is stored as "", so native code always receives a string. indexOf rejects
		// null instead.
		if (tag == null) {
			tag ="";
		}

        // The layer receives a clone, so later edits to the caller's geometry are not seen. The
        // clone is marked non-disposable before its handle is passed to jni_Add.
        Geometry g = geometry.clone();
        InternalHandleDisposable.setIsDisposable(g, false);

        long cloneHandle = InternalHandle.getHandle(g);
		// Returns the index that native code assigns to the new geometry.
		int nReturn = TrackingLayer3DNative.jni_Add(getHandle(), cloneHandle, tag);

        // Keeps the argument and the clone live until after jni_Add has used the clone's handle.
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
        InternalHandleDisposable.makeSureNativeObjectLive(g);
		return nReturn;
	}
	
	/**
	 * 删除图层中指定的图元
	 * @param index 要删除的图元对象在图层中的索引
	 * @return 是否删除成功
	 * @exception java.lang.IndexOutOfBoundsException - if the <code>index</code> argument is negative or not less than the current size of this <code>getCount()</code>.
	 */
	public boolean remove(int index) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("remove(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Valid indexes run from 0 to getCount() - 1. With 3 geometries, index 3 or -1 throws
        // IndexOutOfBoundsException.
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
		return TrackingLayer3DNative.jni_Remove(getHandle(), index);
	}
	
	/**
	 * 返回指定索引的 Geometry 对象
	 * @param index 几何对象在动态图层中的索引值
	 * @exception java.lang.IndexOutOfBoundsException - if the <code>index</code> argument is negative or not less than the current size of this <code>getCount()</code>.
	 * @return Geometry 对象
	 */
	public Geometry get(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("get(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
        Geometry geometry = null;
        // A zero geometry handle makes this method return null instead of throwing.
        long geometryHandle = TrackingLayer3DNative.jni_Get(getHandle(), index);
        if (geometryHandle != 0) {
            geometry = InternalGeometry.createInstance(geometryHandle);
            // Marked disposable, unlike the clones handed over by add and set. Each call builds a
            // separate wrapper.
            InternalHandleDisposable.setIsDisposable(geometry, true);
        }

        return geometry;
	}
	
	/**
	 * 设置指定索引处的 Geometry 对象，并返回一个值，该值指示是否设置成功。
	 * @param index 几何对象在动态图层中的索引值。
	 * @param geometry 几何对象(指定为 null 时抛出 IllegalArgumentException 异常。)
	 * @return 返回值为是否设置成功 。
	 * @exception java.lang.IndexOutOfBoundsException - if the <code>index</code> argument is negative or not less than the current size of this <code>getCount()</code>.
	 */
	public boolean set(int index, Geometry geometry) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("set(int index, Geometry geometry)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
        if (geometry == null) {
            String message = InternalResource.loadString("geometry",
            		"Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // A geometry whose native handle is 0 is rejected as an argument error, the same as in
        // add.
        if (InternalHandle.getHandle(geometry) == 0) {
            String message = InternalResource.loadString("geometry",
            		"Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        // Uses the same clone, non-disposable mark and keep-live steps as add, so the replaced
        // slot holds a copy.
        Geometry g = geometry.clone();
        InternalHandleDisposable.setIsDisposable(g, false);

        long cloneHandle = InternalHandle.getHandle(g);
		boolean returnValue = TrackingLayer3DNative.jni_Set(getHandle(), index, cloneHandle);

        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
        InternalHandleDisposable.makeSureNativeObjectLive(g);
		return returnValue;
	}
	
	/**
	 * 返回指定索引对应的自定义标记
	 * @param index 目标对象在动态图层中的索引值
	 * @exception java.lang.IndexOutOfBoundsException - if the <code>index</code> argument is negative or not less than the current size of this <code>getCount()</code>.
	 * @return 标记字符串
	 */
	public String getTag(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTag(int index)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
		return TrackingLayer3DNative.jni_GetTag(getHandle(), index);
	}

	/**
	 * 设置指定索引对应的自定义标记 
	 * @param index 目标对象在动态图层中的索引值
	 * @param tag 自定义标记
	 * @return 是否设置成功
	 * @exception java.lang.IndexOutOfBoundsException - if the <code>index</code> argument is negative or not less than the current size of this <code>getCount()</code>.
	 */
	public boolean setTag(int index, String tag) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTag(int index, String tag)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "realspace_resources");
            throw new IndexOutOfBoundsException(message);
        }
        // A null tag becomes "", matching add.
        if (tag == null) {
        	tag = "";
        }
		return TrackingLayer3DNative.jni_SetTag(getHandle(), index, tag);
	}

	/**
	 * 查找第一个满足条件的 Geometry 对象。
	 * @param tag 自定义标记值(指定为 null 时抛出 IllegalArgumentException 异常。)
	 * @return Geometry 对象在动态图层中的索引值。
	 */
	public int indexOf(String tag) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("indexOf(String tag)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        // Unlike add and setTag, a null tag is not turned into "" here; it throws.
        if (tag == null) {
            String message = InternalResource.loadString("indexOf(String tag)",
                    "Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
		// Native code returns the index of the first geometry whose tag matches.
		return	TrackingLayer3DNative.jni_IndexOf(getHandle(), tag);
	}

	/**
	 * 获取 Geometry 对象在动态图层上的索引值。
	 * @param point 几何的的像素坐标点。
	 * @return Geometry 对象的索引值。
	 */
	public int hitTest(Point point) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("hitTest(Point point)",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
        
        // The scene handle lets native code map pixel coordinates to the layer. The point's X and
        // Y are passed as doubles.
        long sceneHandle = InternalHandle.getHandle(m_scene);
        return TrackingLayer3DNative.jni_HitTest(getHandle(), sceneHandle, point.getX(), point.getY());
	}

	/**
	 * 清空动态图层。
	 */
	public void clear() {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("clear()",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		// Removes every geometry through native code, after which getCount drops to 0.
		TrackingLayer3DNative.jni_Clear(getHandle());
	}
	
	/**
	 * 获取或设置动态图层是否可选。
	 * @return 动态图层是否可选。
	 */
	public boolean isSelectable() {

        if (getHandle() == 0) {
            // The resource key here is the class name rather than the method name, unlike the
            // other checks.
            String message = InternalResource.loadString("TrackingLayer3D",
                    "Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		return	TrackingLayer3DNative.jni_IsSelectable(getHandle());
	}
	
	/**
	 * 获取或设置动态图层是否可选。
	 * @param value 设置动态图层是否可选。
	 */
	public void setSelectable(boolean value) {

        if (getHandle() == 0) {
            String message = InternalResource.loadString("TrackingLayer3D",
            		"Handle_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalStateException(message);
        }
		TrackingLayer3DNative.jni_SetSelectable(getHandle(), value);
	}

    /**
     * Package factory that creates the wrapper, which resets the native layer through the
     * constructor.
     */
    protected static TrackingLayer3D createInstance(long handle, Scene scene) {
        return new TrackingLayer3D(handle, scene);
    }

    /**
     * Only zeroes the Java-side handle, with no native call. After this every public method throws
     * IllegalStateException.
     */
    protected void clearHandle() {
        setHandle(0);
    }

}
