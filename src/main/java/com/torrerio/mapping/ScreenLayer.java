/*
 * Wraps a native screen layer, addressed by a long handle, as an indexed list of geometries, each
 * paired with a string tag. It also exposes visibility, antialiasing and bulk-edit switches.
 * Nearly every public data method first rejects a zero handle with IllegalStateException, then
 * checks its arguments, then forwards to the matching static call in ScreenLayerNative. For add,
 * remove, set, setTag, clear and setVisible it then notifies the listener list for that kind of
 * change. Six lazily created Vectors hold the listeners. Instances come only from createInstance,
 * and once clearHandle sets the handle to zero the checked methods refuse to run.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

public class ScreenLayer extends InternalHandle {

	/**
	 * Owning map. It is read only by get, which passes the map's workspace to each Geometry built
	 * from a native handle.
	 */
	Map m_map;

	/**
	 * Each listener list stays null until the first registration of its kind, and each fire method
	 * treats null as having no listeners. The lists are transient, so Java serialization skips
	 * them. Each list keeps the newest listener at index 0.
	 */
	transient java.util.Vector m_screenLayerAddedListeners;

	transient java.util.Vector m_screenLayerRemovedListeners;

	transient java.util.Vector m_screenLayerGeometryChangedListeners;

	transient java.util.Vector m_screenLayerTagChangedListeners;

	transient java.util.Vector m_screenLayerClearedListeners;

	transient java.util.Vector m_screenLayerVisibleChangedListeners;

	/**
	 * Private, so createInstance is the only way to build one. The handle must be set before
	 * reset, because reset passes getHandle() to jni_Reset. No zero-handle check runs here.
	 */
	private ScreenLayer(long handle, Map map) {
		setHandle(handle);
		m_map = map;
		reset();
	}

	/**
	 * Serves as the upper bound for every index check below, so each of those checks makes its own
	 * native call to read the count, after its own handle check.
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_GetCount(getHandle());
	}

	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsVisible()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ScreenLayerNative.jni_GetIsVisible(getHandle());
	}

	/**
	 * The visible event fires after the native set on every call, even when value already matches
	 * the current state. The event carries the requested value, not one read back from the native
	 * layer.
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_SetIsVisible(getHandle(), value);
		fireScreenLayerVisibleChanged(new ScreenLayerVisibleChangedEvent(this,
				value));
	}

	public boolean isAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isAntialias()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return ScreenLayerNative.jni_GetIsAntialias(getHandle());
	}

	/**
	 * Unlike setVisible, this fires no event, so listeners are not told about antialias changes.
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAntialias(value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_SetAntialias(getHandle(), value);
	}


	/**
	 * Returns whatever jni_Add returns, and -1 is treated as failure that suppresses the added
	 * event. A null tag is stored as the empty string, and the event reports that empty string. A
	 * non-null geometry whose own handle is zero is rejected with IllegalArgumentException before
	 * any native call.
	 */
	public int add(Geometry geometry, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(Geometry geometry, String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource
					.loadString("geometry",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (tag == null) {
			tag = "";
		}
		int result = ScreenLayerNative.jni_Add(getHandle(), handle, tag);
		// Only a result other than -1 notifies listeners; the returned index is the one placed in
		// the event.
		if (result != -1) {
			fireScreenLayerAdded(new ScreenLayerAddedEvent(this, result,
					geometry, tag));
		}
		// Reads the geometry's handle and discards it, and this runs whether or not the native add
		// succeeded.
		touchGeometry(geometry);
		return result;
	}

	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Valid indexes run from 0 to count-1. With 3 items, both -1 and 3 throw
		// IndexOutOfBoundsException before the native delete is reached.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = ScreenLayerNative.jni_Delete(getHandle(), index);
		// The removed event fires only when the native delete reports success, and it carries the
		// index the caller passed.
		if (result) {
			fireScreenLayerRemoved(new ScreenLayerRemovedEvent(this, index));
		}
		return result;
	}

	/**
	 * Returns null when the native layer hands back a zero handle for an index that passed the
	 * bounds check. Otherwise it wraps that handle as a Geometry tied to the map's workspace and
	 * flags it disposable through InternalHandleDisposable.
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}

		Geometry geometry = null;
		long nativeHandle = ScreenLayerNative.jni_Get(getHandle(), index);

		if (nativeHandle != 0) {
			geometry = InternalGeometry.createInstance2(nativeHandle,
					m_map.getWorkspace());
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return geometry;
	}

	/**
	 * Replaces only the geometry at index, because jni_Set takes no tag and the tag stays as it
	 * was. The index is checked before the geometry, so a bad index paired with a null geometry
	 * throws IndexOutOfBoundsException, not IllegalArgumentException.
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"set(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = ScreenLayerNative.jni_Set(getHandle(), index, handle);
		// The event carries the caller's geometry object, not one fetched back from the native
		// layer.
		if (result) {
			fireScreenLayerGeometryChanged(new ScreenLayerGeometryChangedEvent(
					this, index, geometry));
		}

		return result;
	}

	/**
	 * The tag comes straight from the native layer. Tags written through add and setTag are never
	 * null on the way in, since both turn null into the empty string.
	 */
	public String getTag(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTag(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return ScreenLayerNative.jni_GetTag(getHandle(), index);
	}

	/**
	 * As in add, a null tag becomes the empty string, both in the native store and in the
	 * tag-changed event. That event fires only when jni_SetTag returns true.
	 */
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setTag(int index, String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if (tag == null) {
			tag = "";
		}
		boolean result = ScreenLayerNative.jni_SetTag(getHandle(), index, tag);

		if (result) {
			fireScreenLayerTagChanged(new ScreenLayerTagChangedEvent(this,
					index, tag));
		}
		return result;
	}

	/**
	 * Unlike add and setTag, this rejects a null tag instead of turning it into the empty string.
	 * The result is returned from jni_IndexOf unchanged.
	 */
	public int indexOf(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String tag)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (tag == null) {
			String message = InternalResource.loadString("indexOf(String tag)",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return ScreenLayerNative.jni_IndexOf(getHandle(), tag);
	}

	/**
	 * setEditBulk, flushBulkEdit and both cancel methods only pass the handle to the native layer
	 * and return its boolean. None of them fires a listener event.
	 */
	public boolean setEditBulk(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setEditBulk(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_SetEditBulk(getHandle(), value);
	}

	public boolean flushBulkEdit() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("FlushBulkEdit()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_FlushBulkEdit(getHandle());
	}

	@Deprecated
	public boolean cancleBulkOperated() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"CancleBulkOperated()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_CancleBulkOperated(getHandle());
	}

	/**
	 * Delegates to the deprecated spelling, so both names run the same handle check and native
	 * call.
	 */
	public boolean cancelBulkOperated() {
		return this.cancleBulkOperated();
	}

	/**
	 * jni_Clear returns nothing, so the cleared event fires on every call that passes the handle
	 * check, including on a layer that is already empty.
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		ScreenLayerNative.jni_Clear(getHandle());
		fireScreenLayerCleared(new ScreenLayerClearedEvent(this));
	}

	/**
	 * Only a tolerance below zero is rejected, and zero is allowed. A null point throws
	 * NullPointerException from point.getX() once both checks pass. The int comes straight from
	 * jni_HitTest.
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
					"ScreenLayer_InvalidTolerance",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return ScreenLayerNative.jni_HitTest(getHandle(),
				point.getX(), point.getY(), tolerance);
	}

	/**
	 * Each creation runs the constructor, which resets the native layer through jni_Reset on the
	 * given handle.
	 */
	protected static ScreenLayer createInstance(long handle, Map map) {
		return new ScreenLayer(handle, map);
	}

	/**
	 * Once the handle is zero, every method above that checks getHandle() throws
	 * IllegalStateException. The listener methods never check the handle and keep working.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}


	/**
	 * The deprecated add and remove listener methods in this class only forward to the current
	 * names. They take the same monitor, which Java lets the same thread re-enter.
	 */
	@Deprecated
	public synchronized void addSreenLayerAddedListeners(
			ScreenLayerAddedListener listener) {
		addScreenLayerAddedListener(listener);
	}

	/**
	 * Creates the list on first use. A listener already present, as judged by equals, is ignored,
	 * so registering twice still yields one call per event. New listeners go in at index 0.
	 */
	public synchronized void addScreenLayerAddedListener(
			ScreenLayerAddedListener listener) {
		if (m_screenLayerAddedListeners == null) {
			m_screenLayerAddedListeners = new java.util.Vector();
		}

		if (!m_screenLayerAddedListeners.contains(listener)) {
			m_screenLayerAddedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeSreenLayerAddedListeners(
			ScreenLayerAddedListener listener) {
		removeScreenLayerAddedListener(listener);
	}

	public synchronized void removeScreenLayerAddedListener(
			ScreenLayerAddedListener listener) {
		// Removing a listener that was never registered, or removing before any registration, does
		// nothing.
		if (m_screenLayerAddedListeners != null
				&& m_screenLayerAddedListeners.contains(listener)) {
			m_screenLayerAddedListeners.remove(listener);
		}
	}

	/**
	 * Walks from the last index down to 0. Because add inserts at 0, this calls listeners in the
	 * order they were registered. For example, adding A then B gives [B, A], and firing calls A
	 * and then B. Every fire method below uses the same pattern.
	 */
	protected void fireScreenLayerAdded(ScreenLayerAddedEvent evt) {
		if (m_screenLayerAddedListeners != null) {
			java.util.Vector listeners = m_screenLayerAddedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerAddedListener) listeners.elementAt(i))
						.screenLayerAdded(evt);
			}
		}
	}

	@Deprecated
	public synchronized void addSreenLayerRemovedListeners(
			ScreenLayerRemovedListener listener) {
		addScreenLayerRemovedListener(listener);
	}

	public synchronized void addScreenLayerRemovedListener(
			ScreenLayerRemovedListener listener) {
		if (m_screenLayerRemovedListeners == null) {
			m_screenLayerRemovedListeners = new java.util.Vector();
		}

		if (!m_screenLayerRemovedListeners.contains(listener)) {
			m_screenLayerRemovedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeSreenLayerRemovedListeners(
			ScreenLayerRemovedListener listener) {
		removeScreenLayerRemovedListener(listener);
	}

	public synchronized void removeScreenLayerRemovedListener(
			ScreenLayerRemovedListener listener) {
		if (m_screenLayerRemovedListeners != null
				&& m_screenLayerRemovedListeners.contains(listener)) {
			m_screenLayerRemovedListeners.remove(listener);
		}
	}

	/**
	 * Called only after jni_Delete returns true, so the index in the event refers to the layer's
	 * state before the delete.
	 */
	protected void fireScreenLayerRemoved(ScreenLayerRemovedEvent evt) {
		if (m_screenLayerRemovedListeners != null) {
			java.util.Vector listeners = m_screenLayerRemovedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerRemovedListener) listeners.elementAt(i))
						.screenLayerRemoved(evt);
			}
		}
	}

	@Deprecated
	public synchronized void addSreenLayerGeometryChangedListeners(
			ScreenLayerGeometryChangedListener listener) {
		addScreenLayerGeometryChangedListener(listener);
	}

	public synchronized void addScreenLayerGeometryChangedListener(
			ScreenLayerGeometryChangedListener listener) {
		if (m_screenLayerGeometryChangedListeners == null) {
			m_screenLayerGeometryChangedListeners = new java.util.Vector();
		}

		if (!m_screenLayerGeometryChangedListeners.contains(listener)) {
			m_screenLayerGeometryChangedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeSreenLayerGeometryChangedListeners(
			ScreenLayerGeometryChangedListener listener) {
		removeScreenLayerGeometryChangedListener(listener);
	}

	public synchronized void removeScreenLayerGeometryChangedListener(
			ScreenLayerGeometryChangedListener listener) {
		if (m_screenLayerGeometryChangedListeners != null
				&& m_screenLayerGeometryChangedListeners.contains(listener)) {
			m_screenLayerGeometryChangedListeners.remove(listener);
		}
	}

	/**
	 * Called from set only when jni_Set returns true.
	 */
	protected void fireScreenLayerGeometryChanged(
			ScreenLayerGeometryChangedEvent evt) {
		if (m_screenLayerGeometryChangedListeners != null) {
			java.util.Vector listeners = m_screenLayerGeometryChangedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerGeometryChangedListener) listeners
						.elementAt(i)).screenLayerGeometryChanged(evt);
			}
		}
	}

	@Deprecated
	public synchronized void addSreenLayerTagChangedListeners(
			ScreenLayerTagChangedListener listener) {
		addScreenLayerTagChangedListener(listener);
	}

	public synchronized void addScreenLayerTagChangedListener(
			ScreenLayerTagChangedListener listener) {
		if (m_screenLayerTagChangedListeners == null) {
			m_screenLayerTagChangedListeners = new java.util.Vector();
		}

		if (!m_screenLayerTagChangedListeners.contains(listener)) {
			m_screenLayerTagChangedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeSreenLayerTagChangedListeners(
			ScreenLayerTagChangedListener listener) {
		removeScreenLayerTagChangedListener(listener);
	}

	public synchronized void removeScreenLayerTagChangedListener(
			ScreenLayerTagChangedListener listener) {
		if (m_screenLayerTagChangedListeners != null
				&& m_screenLayerTagChangedListeners.contains(listener)) {
			m_screenLayerTagChangedListeners.remove(listener);
		}
	}

	/**
	 * Called from setTag, never from add, so an initial tag arrives only through the added event.
	 */
	protected void fireScreenLayerTagChanged(ScreenLayerTagChangedEvent evt) {
		if (m_screenLayerTagChangedListeners != null) {
			java.util.Vector listeners = m_screenLayerTagChangedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerTagChangedListener) listeners.elementAt(i))
						.screenLayerTagChanged(evt);
			}
		}
	}

	@Deprecated
	public synchronized void addSreenLayerClearedListeners(
			ScreenLayerClearedListener listener) {
		addScreenLayerClearedListener(listener);
	}

	public synchronized void addScreenLayerClearedListener(
			ScreenLayerClearedListener listener) {
		if (m_screenLayerClearedListeners == null) {
			m_screenLayerClearedListeners = new java.util.Vector();
		}

		if (!m_screenLayerClearedListeners.contains(listener)) {
			m_screenLayerClearedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeSreenLayerClearedListeners(
			ScreenLayerClearedListener listener) {
		removeScreenLayerClearedListener(listener);
	}

	public synchronized void removeScreenLayerClearedListener(
			ScreenLayerClearedListener listener) {
		if (m_screenLayerClearedListeners != null
				&& m_screenLayerClearedListeners.contains(listener)) {
			m_screenLayerClearedListeners.remove(listener);
		}
	}

	/**
	 * Reached on every clear call that passes the handle check, whatever the native state was.
	 */
	protected void fireScreenLayerCleared(ScreenLayerClearedEvent evt) {
		if (m_screenLayerClearedListeners != null) {
			java.util.Vector listeners = m_screenLayerClearedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerClearedListener) listeners.elementAt(i))
						.screenLayerCleared(evt);
			}
		}
	}

	@Deprecated
	public synchronized void addScreenLayerVisibleChangedListeners(
			ScreenLayerVisibleChangedListener listener) {
		addScreenLayerVisibleChangedListener(listener);
	}

	public synchronized void addScreenLayerVisibleChangedListener(
			ScreenLayerVisibleChangedListener listener) {
		if (m_screenLayerVisibleChangedListeners == null) {
			m_screenLayerVisibleChangedListeners = new java.util.Vector();
		}

		if (!m_screenLayerVisibleChangedListeners.contains(listener)) {
			m_screenLayerVisibleChangedListeners.insertElementAt(listener, 0);
		}
	}

	@Deprecated
	public synchronized void removeScreenLayerVisibleChangedListeners(
			ScreenLayerVisibleChangedListener listener) {
		removeScreenLayerVisibleChangedListener(listener);
	}

	public synchronized void removeScreenLayerVisibleChangedListener(
			ScreenLayerVisibleChangedListener listener) {
		if (m_screenLayerVisibleChangedListeners != null
				&& m_screenLayerVisibleChangedListeners.contains(listener)) {
			m_screenLayerVisibleChangedListeners.remove(listener);
		}
	}

	/**
	 * Listeners here implement visibleChanged, and setVisible calls this on every change request.
	 */
	protected void fireScreenLayerVisibleChanged(
			ScreenLayerVisibleChangedEvent evt) {
		if (m_screenLayerVisibleChangedListeners != null) {
			java.util.Vector listeners = m_screenLayerVisibleChangedListeners;
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerVisibleChangedListener) listeners.elementAt(i))
						.visibleChanged(evt);
			}
		}
	}

	/**
	 * Called only from the constructor.
	 */
	private void reset() {
		ScreenLayerNative.jni_Reset(getHandle());
	}

	private void touchGeometry(com.torrerio.data.InternalHandleDisposable data) {
		InternalHandle.getHandle(data);
	}
}
