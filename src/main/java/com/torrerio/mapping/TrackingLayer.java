package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 * @brief 该类表示地图跟踪图层。跟踪图层用来临时显示几何对象。<br>
 *        TrackingLayer is used to display geometries temporarily on the map.
 */
public class TrackingLayer extends InternalHandle {

	/**
	 * Owning map; get() uses its workspace when wrapping a native geometry.
	 */
	Map m_map;
	/**
	 * Shared with the map rather than owned here, so edits made through this layer serialize with
	 * everything else that takes the map's lock.
	 */
	ReentrantLock m_lock;

	/**
	 * Private: instances are made only through createInstance, which wraps a native handle the
	 * caller already holds.
	 */
	private TrackingLayer(long handle, Map map) {
		setHandle(handle);
		m_map = map;
		m_lock = m_map.m_lock;
		// Native state is reset on every wrap, so a new Java object never sees settings or
		// contents left over from an earlier wrapper of the same handle.
		reset();
	}

	/**
	 * @brief 获取TrackingLayer对象的元素数目。<br>
	 *        Gets the count of geometries.
	 * @return 元素数目。<br>
	 *         The number of the geometries in the tracking layer.
	 */
	public int getCount() {
		// A zero handle means the layer has been disposed; every public method checks this first
		// so no native call receives a zero handle.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return TrackingLayerNative.jni_GetCount(getHandle());
	}

	/**
	 * @brief 获取一个布尔值，该布尔值表示 TrackingLayer 在地图上是否可见。<br>
	 *        Gets whether the tracking layer is visible.
	 * @return 如果可见，则为 true；否则为 false。<br>
	 *         true if the tracking layer is visible on the map;
	 *         otherwise false.
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsVisible()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return TrackingLayerNative.jni_GetIsVisible(getHandle());
	}

	/**
	 * @brief 设置一个布尔值，该布尔值表示 TrackingLayer 在地图上是否可见。<br>
	 *        Sets whether the tracking layer is visible.
	 * @param visible
	 *            如果可见，则为 true；否则为 false。<br>
	 *            true if the tracking layer is visible on the map;
	 *            otherwise false.
	 */
	public void setVisible(boolean visible) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setIsVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		TrackingLayerNative.jni_SetIsVisible(getHandle(), visible);
	}

	/**
	 * @brief 获取符号是否支持缩放。<br>
	 *        Gets whether the symbol is scalable.
	 * @return 如果符号可以进行缩放则为 true 。否则，为 false。<br>
	 *         Returns true if the symbol can be scaled, otherwise false.
	 */
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"getIsSymbolScalable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return TrackingLayerNative.jni_GetIsSymbolScalable(getHandle());
	}

	/**
	 * @brief 设置符号是否支持缩放。<br>
	 *        Sets whether the symbol is scalable.
	 * @param scalable
	 *            如果符号可以进行缩放则为 true 。否则，为 false。<br>
	 *            true if the symbol can be scaled, otherwise false.
	 */
	public void setSymbolScalable(boolean scalable) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setIsSymbolScalable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		TrackingLayerNative.jni_SetIsSymbolScalable(getHandle(), scalable);
	}

	/**
	 * @brief 获取符号缩放的参照值。<br>
	 *        Gets the symbol scale.
	 * @return 符号缩放的参照值。<br>
	 *         The symbol scale.
	 */
	public double getSymbolScale() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"getSymbolScale()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return TrackingLayerNative.jni_GetSymbolScale(getHandle());
	}

	/**
	 * @brief 设置符号缩放的参照值，不能为负数。<br>
	 *        Sets the symbol scale. It must not be negative.
	 * @param scale
	 *            符号缩放的参照值。<br>
	 *            The symbol scale.
	 */
	public void setSymbolScale(double scale) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setSymbolScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// Zero is accepted; only negative values are rejected, before the native call is made.
		if (scale < 0) {
			String info = InternalResource
					.loadString(
							"value",
							"TrackingLayer_SymbolScaleShouldNotBeNegative",
							"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		TrackingLayerNative.jni_SetSymbolScale(getHandle(), scale);
	}

	/**
	 * @brief 获取一个布尔值，该布尔值表示渲染时是否消除锯齿。<br>
	 *        Gets whether to antialias when rendering.
	 * @return true表示渲染时消除锯齿；否则为 false。<br>
	 *         true if antialiasing is used when rendering; otherwise,
	 *         false.
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"isAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return TrackingLayerNative.jni_GetIsAntialias(getHandle());
	}

	/**
	 * @brief 设置一个布尔值，该布尔值表示渲染时是否消除锯齿。<br>
	 *        Sets whether to antialias when rendering.
	 * @param antialias
	 *            如果渲染时使用抗锯齿效果，则为true；否则为false。<br>
	 *            true if antialiasing is used when rendering; otherwise,
	 *            false.
	 */
	public void setAntialias(boolean antialias) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setAntialias(value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		TrackingLayerNative.jni_SetAntialias(getHandle(), antialias);
	}

	/**
	 * @brief 将几何对象添加到TrackingLayer对象中。<br>
	 *        Adds a specified geometry to the geometry set in the tracking
	 *        layer.
	 * @param geometry
	 *            要添加的几何对象。<br>
	 *            The geometry to be added.
	 * @param tag
	 *            该几何对象的标签。<br>
	 *            The tag of the geometry.
	 * @return 该几何对象的索引号。<br>
	 *         The index of the geometry.
	 */
	public int add(Geometry geometry, String tag) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("add(Geometry geometry, String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (geometry == null) {
			String info = InternalResource.loadString(
					"geometry",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// A non-null geometry can still have been disposed, which leaves it with a zero handle;
		// that case is checked separately from null.
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0) {
			String info = InternalResource
					.loadString(
							"geometry",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// A null tag is stored as an empty string, so the native side never receives null.
		if (tag == null) {
			tag = "";
		}
		// Mutations hold the map lock. The unlock is not in a finally block, so an exception
		// thrown by the native call would leave the lock held.
		m_lock.lock();
		int result = TrackingLayerNative.jni_Add(getHandle(), geometryHandle, tag);
		// Touches the geometry after the native call so the Java object stays reachable until the
		// call returns, and the collector cannot finalize it while native code still uses its
		// handle.
		checkHandle(geometry);
		m_lock.unlock();
		return result;
	}

	/**
	 * @brief 删除索引为index的对象。<br>
	 *        Deletes the geometry by the specified index.
	 * @param index
	 *            要删除的对象的索引号。<br>
	 *            The index of the geometry to be deleted.
	 * @return 如果删除成功则为 true。否则，为 false。<br>
	 *         true if the object is deleted, false if not.
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"delete(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// getCount() makes a separate native call outside the lock, so the bound check and the
		// delete are not atomic with respect to other threads.
		if (index < 0 || index >= getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}

		m_lock.lock();
		boolean result = TrackingLayerNative.jni_Delete(getHandle(), index);
		m_lock.unlock();
		return result;
	}

	/**
	 * @brief 获取某对象。<br>
	 *        Gets the geometry by the index.
	 * @param index
	 *            指定对象的索引号。<br>
	 *            The index of the geometry.
	 * @return 索引号指定的几何对象。<br>
	 *         The geometry of the specified index.
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (index < 0 || index >= getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}
		// Returns null when the native side gives no geometry at the index, even though the index
		// passed the bound check.
		Geometry geometry = null;
		long handle = TrackingLayerNative.jni_Get(getHandle(), index);
		if (handle != 0) {
			geometry = InternalGeometry.createInstance2(handle,
					this.m_map.getWorkspace());
			// The wrapper is marked disposable, so the caller owns it and is expected to dispose
			// it.
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return geometry;
	}

	/**
	 * @brief 设置索引处的几何对象。<br>
	 *        Sets the geometry of the specified index.
	 * @param index
	 *            指定几何对象的索引号。<br>
	 *            The index of the geometry.
	 * @param geometry
	 *            需要设置的几何对象。<br>
	 *            The geometry to be set
	 * @return 如果设置成功，则为 true。否则，为 false。<br>
	 *         true if setting succeeds, false if not.
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"set(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		if (index < 0 || index >= getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}
		if (geometry == null) {
			String info = InternalResource.loadString(
					"geometry",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		long geometryHandle = InternalHandle.getHandle(geometry);

		// The same disposed-geometry check as add(), but it reports the
		// Handle_ObjectHasBeenDisposed message instead of Global_ArgumentObjectHasBeenDisposed.
		if (geometryHandle == 0) {
			String info = InternalResource
					.loadString(
							"geometry",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		m_lock.lock();
		boolean result = TrackingLayerNative.jni_Set(getHandle(), index,
				geometryHandle);
		// Keeps the geometry alive across the native call, which serves the same purpose as
		// checkHandle in add().
		com.torrerio.data.InternalHandleDisposable
				.makeSureNativeObjectLive(geometry);
		m_lock.unlock();
		return result;
	}

	/**
	 * @brief 获取某对象的标签。<br>
	 *        Gets the tag of the geometry of the specified index.
	 * @param index
	 *            指定对象的索引号。<br>
	 *            The index of the geometry.
	 * @return 索引号指定的对象的标签。<br>
	 *         The tag of the geometry of the specified index.
	 */
	public String getTag(int index) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"getTag(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (index < 0 || index >= getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}
		return TrackingLayerNative.jni_GetTag(getHandle(), index);

	}

	/**
	 * @brief 设置索引处的标签，成功返回true，失败返回false。<br>
	 *        Sets the tag of the geometry of the specified index.
	 * @param index
	 *            指定对象的索引号。<br>
	 *            The index of the geometry.
	 * @param tag
	 *            需要设置的标签。<br>
	 *            The specified tag to be set.
	 * @return 如果设置标签成功，则为 true。否则，为 false。<br>
	 *         true if setting the tag succeeds, false if not.
	 */
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setTag(int index, String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (index < 0 || index >= getCount()) {
			String info = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(info);
		}
		if (tag == null) {
			tag = "";
		}

		m_lock.lock();
		boolean result = TrackingLayerNative.jni_SetTag(getHandle(), index,
				tag);
		m_lock.unlock();
		return result;
	}

	/**
	 * @brief 查找第一个应用指定标签的几何对象，返回其序号。<br>
	 *        Returns the index of the first geometry with the specified tag.
	 * @param tag
	 *            标签。<br>
	 *            The tag.
	 * @return 使用了指定标签的对象的索引号。<br>
	 *         The index of the geometry with the specified tag.
	 */
	public int indexOf(String tag) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"indexOf(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// Unlike add() and setTag(), a null tag is rejected here rather than treated as an empty
		// string.
		if (tag == null) {
			String info = InternalResource.loadString(
					"indexOf(String tag)",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The result comes directly from native code; this method does not define what is returned
		// when no geometry has the tag.
		return TrackingLayerNative.jni_IndexOf(getHandle(), tag);
	}

	/**
	 * @brief 设置TrackingLayer是否使用批量编辑方式。<br>
	 *        Sets whether the TrackingLayer uses bulk editing.
	 * @param value
	 *            是否打开批量编辑模式。<br>
	 *            Whether to enable bulk editing.
	 * @return 是否成功。<br>
	 *         true if succeeding, otherwise false.
	 */
	public boolean setEditBulk(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"setEditBulk(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// While bulk mode is on, edits are committed by flushBulkEdit() or discarded by
		// cancelBulkOperated().
		return TrackingLayerNative.jni_SetEditBulk(getHandle(), value);
	}

	/**
	 * @brief 提交批量编辑的内容。<br>
	 *        Flushes the bulk edits.
	 * @return 是否成功。<br>
	 *         true if succeeding, otherwise false.
	 */
	public boolean flushBulkEdit() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"FlushBulkEdit()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return TrackingLayerNative.jni_FlushBulkEdit(getHandle());
	}

	/**
	 * @brief 取消批量编辑的内容。<br>
	 *        Cancels the bulk edits.
	 * @return 是否成功。<br>
	 *         true if succeeding, otherwise false.
	 */
	@Deprecated
	public boolean cancleBulkOperated() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"CancleBulkOperated()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		return TrackingLayerNative.jni_CancleBulkOperated(getHandle());

	}

	/**
	 * @brief 取消批量编辑的内容。<br>
	 *        Cancels the bulk edits.
	 * @return 是否成功。<br>
	 *         true if succeeding, otherwise false.
	 */
	public boolean cancelBulkOperated() {
		// The correctly spelled name forwards to the misspelled method, which is kept for existing
		// callers.
		return this.cancleBulkOperated();
	}

	/**
	 * @brief 移除所有的几何对象和标签。 Removes all geometries and tags.
	 */
	public void clear() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		TrackingLayerNative.jni_Clear(getHandle());
		m_lock.unlock();
	}

	/**
	 * @brief 返回符合指定容差的第一个几何对象的索引。<br>
	 *        Returns the index of the first geometry that matches the
	 *        specified point within the given tolerance.
	 * @param point
	 *            用于分析和查找的点。<br>
	 *            The point of analysis and searching.
	 * @param tolerance
	 *            查询点与对象之间的查找容差，不能为负数。<br>
	 *            The tolerance between the query point and the object. It
	 *            must not be negative.
	 * @return 与指定点符合指定容差的第一个对象的索引。<br>
	 *         the index of the first geometry that matches the
	 *         specified point within the given tolerance.
	 */
	public int hitTest(Point2D point, double tolerance) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString(
					"hitTest(Point2D point, double tolerance)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// Zero tolerance is accepted. A null point is not checked and fails with a
		// NullPointerException when getX() is called.
		if (tolerance < 0) {
			String info = InternalResource
					.loadString(
							"tolerance",
							"TrackingLayer_InvalidTolerance",
							"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		return TrackingLayerNative.jni_HitTest(getHandle(), point.getX(),
				point.getY(), tolerance);
	}

	/**
	 * Package factory used to wrap a native layer handle together with its owning map.
	 */
	protected static TrackingLayer createInstance(long handle, Map map) {
		return new TrackingLayer(handle, map);
	}

	@Override
	protected void clearHandle() {
		// Only the Java reference is cleared; the native object is not released here.
		setHandle(0);
	}

	private void reset() {
		TrackingLayerNative.jni_Reset(getHandle());
	}

	/**
	 * The returned handle is discarded; the call exists only to keep the argument reachable until
	 * this point.
	 */
	private void checkHandle(com.torrerio.data.InternalHandleDisposable disposable) {
		InternalHandle.getHandle(disposable);
	}
}
