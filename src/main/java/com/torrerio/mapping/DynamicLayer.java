package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 动态图层，提供在动态图层中增加、获取、设置、清空和删除几何对象等方法。
 */
@SuppressWarnings("unused")
public class DynamicLayer extends InternalHandleDisposable {

	/**
	 * Maps each tag to its Geometry so the Java wrappers stay referenced while native code uses
	 * them; this map is how get, contains and containsTag answer.
	 */
	HashMap<String, Geometry> m_tagGeoDic;
	/**
	 * Guards compound updates that touch the map together with native state; only some methods
	 * take it.
	 */
	ReentrantLock m_lock;

	public DynamicLayer() {
		// The handle is created here and marked disposable, so dispose() is allowed to delete it.
		setHandle(DynamicLayerNative.jni_New(), true);
		m_tagGeoDic = new HashMap<String, Geometry>();
		m_lock = new ReentrantLock();

	}

	/*
	 * <pre>
	 * 作用：内部方法，构造 DynamicLayer 对象，该对象用于表示动态图层。
	 * Internal Method, Constructs a DynamicLayer object to represent the dynamic layer 
	 * </pre>
	 * @param handle 内部对象指针
	 */
	public DynamicLayer(long handle) {

		// The handle is wrapped without ownership, so dispose() on this instance throws instead of
		// deleting native memory.
		setHandle(handle, false);
		m_tagGeoDic = new HashMap<String, Geometry>();
		m_lock = new ReentrantLock();
		// Resets the wrapped native layer so its contents start out matching the new, empty tag
		// map.
		resetNative();
	}

	/**
	 * 释放动态图层所占用的资源。
	 */
	public void dispose() {
		// Only owned handles are freed; a second call does nothing because the handle is already
		// zero.
		if (getIsDisposable()) {
			if (getHandle() != 0) {
				DynamicLayerNative.jni_Delete(getHandle());
				clearHandle();
			}
		} else {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/*
	 * <pre>
	 * 获取动态图层中记录的个数。
	 * The records of number in a dynamic layer.
	 * </pre>
	 * @return 动态图层中包含的记录个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return DynamicLayerNative.jni_GetCount(getHandle());
	}

	/**
	 * 返回动态图层的可见性。
	 * 
	 * @category 显示控制
	 * @return 如果动态图层可见则返回true，否则为false。
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsVisible()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return DynamicLayerNative.jni_GetIsVisible(getHandle());
	}

	/**
	 * 设置动态图层的可见性。
	 * 
	 * @category 显示控制
	 * @param value
	 *            如果动态图层可见则设置为true，否则为false。
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		DynamicLayerNative.jni_SetIsVisible(getHandle(), value);
	}

	/**
	 * 返回在显示动态图层中的符号时是否按图片的缩放比例对符号也进行缩放。
	 * 
	 * @category 显示控制
	 * @return 如果在显示动态图层中的符号时按图片的缩放比例对符号也进行缩放则返回true，否则为false。
	 */
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getIsSymbolScalable()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return DynamicLayerNative.jni_GetIsSymbolScalable(getHandle());
	}

	/**
	 * 设置在显示动态图层中的符号时是否按图片的缩放比例对符号也进行缩放。
	 * 
	 * @category 显示控制
	 * @param value
	 *            如果在显示动态图层中的符号时按图片的缩放比例对符号也进行缩放则设置为true，否则为false。
	 */
	public void setSymbolScalable(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsSymbolScalable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		DynamicLayerNative.jni_SetIsSymbolScalable(getHandle(), value);
	}

	/**
	 * 返回在地图中显示的符号的缩放系数。
	 */
	public double getSymbolScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolScale()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return DynamicLayerNative.jni_GetSymbolScale(getHandle());
	}

	/**
	 * 设置在地图中显示的符号的缩放系数。
	 * 
	 * @param value 缩放系数，不能为负数。
	 */
	public void setSymbolScale(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSymbolScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"TrackingLayer_SymbolScaleShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		DynamicLayerNative.jni_SetSymbolScale(getHandle(), value);
	}

	/**
	 * 返回动态图层中的对象是否以平滑方式显示。
	 * 
	 * @category 显示控制
	 * @return 如果动态图层中的对象以平滑方式显示则返回true，否则为false。
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return DynamicLayerNative.jni_GetIsAntialias(getHandle());
	}

	/**
	 * 设置动态图层中的对象是否以平滑方式显示。
	 * 
	 * @param value 是否以平滑方式显示。
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAntialias(value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		DynamicLayerNative.jni_SetAntialias(getHandle(), value);
	}

	/*
	 * <pre>
	 * Tests if this geometry object has an intersection with a given map point in the map coordinates or not.
	 * 判断该地图点是在动态图层中，与该点相交的动态对象返回相应对象 ID（ID 从 0 开始），否则返回-1；若存在多个同时与该点相交的动态对象，则返回最 后一个与该点相交的动态对象的 ID。
	 * </pre>
	 * @param point Coordinates of map point in the map coordinates.
	 * @param tolerance 容限，不能为负数。
	 * @return ID of the geometry object which has an intersection with the map point, -1 returned if there is no intersection.
	 */
	public int hitTest(Point2D point, double tolerance) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"hitTest(Point2D point, double tolerance)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance",
					"TrackingLayer_InvalidTolerance",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return DynamicLayerNative.jni_HitTest(getHandle(), point.getX(),
				point.getY(), tolerance);
	}

	/**
	 * 往动态图层中添加几何对象。
	 * 
	 * @param geometry
	 *            动态图层中需要添加的几何对象。
	 * @param tag
	 *            唯一标识，根据标识可以找到动态图层中的对应的几何对象。
	 * @return 添加的几何对象在动态图层中的索引，-1表示添加失败。
	 */
	public int add(Geometry geometry, String tag) {
		// Every public method checks for a zero handle first so use after dispose raises
		// IllegalStateException rather than reaching native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Geometry geometry, String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// This is a reference comparison, so only the empty literal itself is rejected; an empty
		// string built at run time passes.
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("tag",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The lock is released without try/finally, so an exception inside this section leaves it
		// held.
		m_lock.lock();
		int index = -1;
		boolean retValue = DynamicLayerNative
				.jni_Add(getHandle(), handle, tag);
		if (retValue) {
			// After a successful add the layer owns the geometry, so the caller can no longer
			// dispose it directly.
			InternalGeometry.setIsDisposable(geometry, false);
			m_tagGeoDic.put(tag, geometry);
			// The returned index is the map size minus one, for example 0 after the first add, and
			// it is derived from the map rather than from the native side.
			index = m_tagGeoDic.size() - 1;
			// Keeps the Java wrapper alive as long as native code refers to it.
			makeSureNativeObjectLive(geometry);
		}
		m_lock.unlock();

		return index;
	}

	/*
	 * <pre>
	 * 根据传入的 tag 值，获取动态图层中对应 tag 值的几何对象。
	 * </pre>
	 * @param tag 用于索引的标识。
	 * @return 对应的几何对象，不存在则返回 null。
	 */
	public Geometry get(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("get(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// This is a Java-side lookup only; the native jni_Get is never consulted.
		return m_tagGeoDic.get(tag);
	}

	/**
	 * 根据传入的 tag 值设置动态图层中对应 tag 值的几何对象。如果动态图层中不存在该 tag，则会将该几何对象添加到动态图层中；
	 * 如果已经存在该 tag，但 geometry 不同，则直接修改动态图层中原有的几何对象的属性信息和空间信息为现在的 geometry；如果动态图层中已经存在该 tag 且传入的 geometry 完全相同。则不做处理。
	 * @param tag 用于索引的标识。
	 * @param geometry 需要设置的几何对象。
	 * @return 运行成功则返回true。否则为false。
	 */
	public boolean set(String tag, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"set(String tag, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("tag",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The old entry is replaced only when the native call succeeds, so a failed set leaves the
		// map unchanged.
		boolean retVal = DynamicLayerNative.jni_Set(getHandle(), tag, handle);
		if (retVal) {
			m_tagGeoDic.remove(tag);
			m_tagGeoDic.put(tag, geometry);
		}

		return retVal;
	}

	/**
	 * 返回一个几何对象是否包含在动态图层中。
	 * 
	 * @param geometry
	 *            检查的几何对象。
	 * @return 如果几何对象包含在动态图层中则返回true，否则为false。
	 */
	public boolean contains(Geometry geometry) {
		// Unlike most methods, this one does not check whether the layer itself has been disposed.
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Matching uses Geometry.equals over the map values, so the cost grows with the number of
		// entries.
		return m_tagGeoDic.containsValue(geometry);
	}

	/**
	 * 判断当前的tag值是否在动态图层中存在。
	 * 
	 * @param tag
	 *            用于索引的标识。
	 * @return 如果动态图层包含tag值则返回true，否则为false。
	 */
	public boolean containsTag(String tag) {
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("tag",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return m_tagGeoDic.containsKey(tag);
	}

	/**
	 * 删除动态图层中对应 tag 的几何对象。如果动态图层中存在该 tag 的几何对象，则删除值为该 tag 的几何对象，并返回true；
	 * 如果动态图层中不存在该 tag 的几何对象，则删除操作不进行，并返回false。
	 * 
	 * @param tag
	 *            用于索引的标识。
	 * @return 如果删除操作成功则返回true，否则为false。
	 */
	public boolean remove(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("remove(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The map is updated only after the native remove succeeds, which keeps both sides
		// consistent on failure.
		boolean result = DynamicLayerNative.jni_Remove(getHandle(), tag);
		if (result) {
			m_tagGeoDic.remove(tag);
		} else {
			return false;
		}

		return true;
	}

	/*
	 * <pre>
	 * 清空图层中的动态对象。
	 * </pre>
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		// Clears each stored wrapper's handle so it can no longer reach memory the layer is about
		// to free.
		for (Geometry geo : m_tagGeoDic.values()) {
			InternalGeometry.clearHandle(geo);
			geo = null;
		}

		m_tagGeoDic.clear();
		// Java-side entries are dropped before the native clear, all while holding the lock.
		DynamicLayerNative.jni_Clear(getHandle());
		m_lock.unlock();
	}

	/**
	 * 判断在该图层上是否可以使用指定的 tag 值。
	 * 
	 * @param tag
	 *            需要进行判断的 tag 值。
	 * @return 该 tag 值可以使用则返回 true，如果该 tag 值已有几何对象在使用没法使用则返回 false。
	 */
	public boolean isAvailableTag(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isAvailableTag(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tag == null || tag == "") {
			String message = InternalResource.loadString(
					"isAvailableTag(String tag)", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return DynamicLayerNative.jni_IsAvailableTag(getHandle(), tag);

	}

	/**
	 * 获得在该图层上当前设置的 tag 值可以使用的 tag 值。
	 * 
	 * @param tag
	 *            需要传入的 tag 值。
	 * @return 能够直接使用 tag 值则返回传入的该 tag 值，不能使用则
	 *         会返回在该图层上的可用 tag 值，如果都没法使用则返回空串。
	 */
	public String getAvailableTag(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getAvailableTag(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (tag == null || tag == "") {
			String message = InternalResource.loadString(
					"getAvailableTag(String tag)", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native result may be blank; whitespace-only tags are normalised to "" for callers.
		String retTag = DynamicLayerNative.jni_FindAvailableTag(getHandle(),
				tag);
		if (retTag.trim().isEmpty()) {
			return "";
		}

		return retTag;
	}

	private void resetNative()
	{
		DynamicLayerNative.jni_Reset(getHandle());
	}
	
	@Override
	protected void clearHandle() {
		if (m_tagGeoDic != null) {
			for (Geometry geo : m_tagGeoDic.values()) {
				InternalGeometry.clearHandle(geo);
			}
			m_tagGeoDic.clear();
			m_tagGeoDic = null;
		}
		setHandle(0);
	}

	/**
	 * 从动态图层中移除指定索引的几何对象。
	 * 
	 * @param index 几何对象的索引。
	 * @return 移除成功则返回true，否则为false。
	 */
	@Deprecated
	public boolean remove(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"remove(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		boolean ret = false;
		// The valid range is 0 to getCount() minus 1, checked against the native count.
		if (index >= 0 && index < getCount()) {
			m_lock.lock();
			// Converts the index to a tag first, because removal works by tag.
			String tag = getTag(index);
			ret = remove(tag);
			m_lock.unlock();
	
		} else {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "Global_IndexOutOfBounds",
					"mapping_resources"));
		}
		return ret;
	}

	/**
	 * Return geometry object in the indicating index of the dynamic layer.
	 * <p>
	 * <pre> 返回动态图层中指定索引的几何对象。</pre>
	 * </p>
	 * @param index 几何对象的索引。
	 * @return 对应的几何对象。
	 */
	@Deprecated
	public Geometry get(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"get(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (index >= 0 && index < getCount()) {
			String tag = getTag(index);
			return m_tagGeoDic.get(tag);
		} else {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "Global_IndexOutOfBounds",
					"mapping_resources"));
		}
	}

	/**
	 * <pre>Set geometry object in the indicating index for the dynamic layer. The index should not exceed the total count of </pre>
	 * <p><pre>objects in the dynamic layer, and the geometry object passed in should not already be in the dynamic layer.</pre>
	 * <p>
	 * <pre>在动态图层中指定索引处设置几何对象，索引下标不应该超过动态图层中的对象总数，传入的几何对象不能已经包含在动态图层中。</pre>
	 * </p>
	 * @param index 几何对象的索引。
	 * @param geometry 需要设置的几何对象。
	 * @return 设置成功则返回true，否则为false。
	 */
	@Deprecated
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"set(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (index >= 0 && index < getCount()) {
			if (geometry == null) {
				String message = InternalResource.loadString("geometry",
						"Global_ArgumentNull",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if (InternalHandle.getHandle(geometry) == 0) {
				String message = InternalResource.loadString("geometry",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
	
			// A geometry already in the layer is refused, and false is returned without touching
			// native state.
			if (contains(geometry)) {
				return false;
			}
			m_lock.lock();
			boolean ret = set(getTag(index), geometry);
			m_lock.unlock();
			return ret;
		} else {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "Global_IndexOutOfBounds",
					"mapping_resources"));
		}
	}

	/**
	 * <pre>Return tag of geometry object in the indicating index.</pre>
	 * <p>
	 * <pre>返回动态图层中对应索引几何对象的 Tag 值。</pre>
	 * </p>
	 * @param index 几何对象的索引。
	 * @return 对应的 Tag 值。
	 */
	@Deprecated
	public String getTag(int index) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"getTag(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (index >= 0 && index < getCount()) {
			return DynamicLayerNative.jni_GetTag(getHandle(), index);
		} else {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "Global_IndexOutOfBounds",
					"mapping_resources"));
		}
	}

	/**
	 * <pre>Set tag of geometry object in indicating index of the dynamic layer. The index should not exceed total count of objects in the dynamic layer, and the tag passed in should not be the same as the tag of another geometry object in the dynamic layer.</pre>
	 * <p>
	 * <pre>设置动态图层中对应索引对象的 Tag 值。传入的 Tag 值不应该和动态图层中的其它几何对象 Tag 重复。</pre>
	 * </p>
	 * @param index 几何对象的索引。
	 * @param tag 新的 Tag 值。
	 * @return 设置成功则返回true，否则为false。
	 */
	@Deprecated
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"setTag(int index, String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (index >= 0 && index < getCount()) {
			if (tag == null || tag == "") {
				String message = InternalResource.loadString(
						"indexOf(String tag)", "Global_ArgumentNull",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			
			m_lock.lock();
			// A tag already held in the Java map is treated as taken, so the rename is refused.
			if(get(tag) != null){
				m_lock.unlock();
				return false;
			}
			// The native tag changes first; on success the Java map entry is moved to the new tag.
			String oldTag = getTag(index);
			boolean retVal = DynamicLayerNative.jni_SetTag(getHandle(), index,
					tag);
			if (retVal) {
				Geometry geo = m_tagGeoDic.remove(oldTag);
				if (geo != null) {
					m_tagGeoDic.put(tag, geo);
				}
			}
			m_lock.unlock();
			return retVal;
		} else {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "Global_IndexOutOfBounds",
					"mapping_resources"));
		}
	}

	/**
	 * <pre>Return the index of geometry object with the specified Tag in the dynamic layer.</pre>
	 * <p>
	 * <pre>返回动态图层中对应 Tag 值几何对象的索引。</pre>
	 * </p>
	 * @param tag 用于索引的标识。
	 * @return 对应几何对象的索引。
	 */
	@Deprecated
	public int indexOf(String tag) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"indexOf(String tag)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (tag == null || tag == "") {
			String message = InternalResource.loadString("indexOf(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
	
		return DynamicLayerNative.jni_IndexOf(getHandle(), tag);
	}

	/**
	 * 返回指定几何对象在动态图层中的索引。
	 * 
	 * @param geometry 需要查找的几何对象。
	 * @return 几何对象的索引。
	 */
	@Deprecated
	public int indexOf(Geometry geometry) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString(
					"indexOf(String tag)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources"));
		}
	
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
	
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
	
		// Looks the geometry up by its native pointer rather than through the Java map.
		return DynamicLayerNative.jni_IndexOf(getHandle(), handle);
	}

	private void checkHandle(InternalHandleDisposable inter) {
		InternalHandle.getHandle(inter);
	}
}
