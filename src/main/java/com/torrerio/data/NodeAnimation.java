/*
 * Wraps a native animation object referenced by a long handle, passing each property read or write
 * through NodeAnimationNative once it has checked that the handle is non-zero; a zero handle
 * raises IllegalStateException with a message loaded from data_resources. The constructor
 * registers this instance with the native side, and the static timePositionChangedCallBack then
 * reads the current time position and hands an event to each registered listener. Listener
 * registration is synchronized and ignores duplicates. A track geometry is sent as a clone's
 * handle and read back as a flat coordinate array that becomes a 3D line.
 */
package com.torrerio.data;

import java.util.Vector;

public class NodeAnimation extends InternalHandle {
	/**
	 * Created on the first add, so null means no listener was ever registered; transient keeps
	 * listeners out of serialization.
	 */
	transient Vector<TimePositionChangedListener> m_timePositionChangedListeners;

	NodeAnimation(long handle) {
		setHandle(handle);
		// Uses getHandle, so it must run after setHandle; it passes this instance to the native
		// side together with the handle.
		NodeAnimationNative.jni_NewSelfEventHandle(getHandle(), this);
	}

	// callback
	static void timePositionChangedCallBack(NodeAnimation nodeAnimation) {
		// A callback that arrives after the handle has been zeroed throws instead of building an
		// event.
		if (nodeAnimation.getHandle() == 0) {
			String message = InternalResource.loadString("NodeAnimation",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The event carries the position read back from native when the callback runs, not a value
		// supplied by the caller.
		double timePosition = nodeAnimation.getTimePosition();
		TimePositionChangedEvent event = new TimePositionChangedEvent(
				nodeAnimation, timePosition);
		nodeAnimation.fireTimePositionChanged(event);
	}

	private void fireTimePositionChanged(TimePositionChangedEvent event) {
		if (m_timePositionChangedListeners != null) {
			// Walking a copy means a listener that adds or removes listeners while being notified
			// does not change the sequence being iterated.
			Vector<TimePositionChangedListener> listeners = new Vector<TimePositionChangedListener>(
					m_timePositionChangedListeners);
			int nCount = listeners.size();
			for (int i = 0; i < nCount; i++) {
				TimePositionChangedListener listener = listeners
						.elementAt(i);

				// Nothing catches exceptions here, so a listener that throws stops the loop and
				// later listeners miss this event.
				listener.timePositionChanged(event);
			}
		}
	}

	public double getLength() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getLength()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		return NodeAnimationNative.jni_GetLength(getHandle());
	}

	public void setLength(double length) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("setLength()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		NodeAnimationNative.jni_SetLength(getHandle(), length);
	}

	public boolean isEnabled() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("isEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}
		return NodeAnimationNative.jni_IsEnabled(getHandle());
	}

	public void setEnabled(boolean enable) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("setEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}
		NodeAnimationNative.jni_SetEnabled(getHandle(), enable);
	}

	public PlayMode getPlayMode() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		// The native side returns an integer code, which parseUGCValue turns back into the
		// matching PlayMode constant.
		int ugcValue = NodeAnimationNative.jni_GetPlayMode(getHandle());
		return (PlayMode) Enum.parseUGCValue(PlayMode.class, ugcValue);
	}

	public void setPlayMode(PlayMode mode) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("setPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		// A null mode throws NullPointerException here, after the handle check has passed.
		int ugcValue = mode.getUGCValue();
		NodeAnimationNative.jni_SetPlayMode(getHandle(), ugcValue);
	}

	public double getTimePosition() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString(
					"getTimePostition()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		return NodeAnimationNative.jni_GetTimePosition(getHandle());
	}

	public void setTimePosition(double position) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString(
					"setTimePostition()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}
		NodeAnimationNative.jni_SetTimePosition(getHandle(), position);
	}

	public Point3D getPostition() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getPostition()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		// The native call fills the three slots in place, read as x, y and z.
		double[] position = new double[3];
		NodeAnimationNative.jni_GetPosition(getHandle(), position);
		return new Point3D(position[0], position[1], position[2]);
	}

	public double getDirection() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getDirection()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		return NodeAnimationNative.jni_GetDirection(getHandle());
	}

	public double getPitch() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getPitch()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}
		return NodeAnimationNative.jni_GetPitch(getHandle());
	}

	/**
	 * Returns false for a null geometry or a clone whose handle is zero, and throws
	 * IllegalArgumentException when the given geometry's own handle is already zero.
	 */
	public boolean setTrack(Geometry3D geometry) {
		boolean result = false;

		if (getHandle() == 0) {
			String strException = InternalResource.loadString("setTrack()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		if (geometry == null) {
			return false;
		}

		long geometryHandle = InternalHandle.getHandle(geometry);

		if (geometryHandle == 0) {
			String strException = InternalResource.loadString("geometry",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strException);
		}

		// the native side keeps the clone, so it must not be disposed from Java
		Geometry clone = geometry.clone();
		InternalHandleDisposable.setIsDisposable(clone, false);

		long cloneHandle = InternalHandle.getHandle(clone);
		if (cloneHandle == 0) {
			return false;
		}
		result = NodeAnimationNative.jni_SetTrack(getHandle(), cloneHandle);
		// These calls come after jni_SetTrack, so the original and the clone are both still
		// referenced until the native call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(clone);
		return result;
	}

	public Geometry3D getTrack() {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString("getTrack()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		// The result is a flat array of x, y, z triples, so the point count is length / 3 and a
		// trailing one or two values are skipped; for example, 7 values give 2 points.
		double[] vecs = NodeAnimationNative.jni_GetTrack(getHandle());
		Point3Ds pt3ds = new Point3Ds();
		Point3D pt3d = new Point3D();
		for (int i = 0; i < vecs.length / 3; i++) {
			pt3d.setX(vecs[i * 3]);
			pt3d.setY(vecs[i * 3 + 1]);
			pt3d.setZ(vecs[i * 3 + 2]);
			pt3ds.add(pt3d);
		}
		// An empty array gives a GeoLine3D with no points.
		return new GeoLine3D(pt3ds);
	}

	public synchronized void addTimePositionChangedListener(
			TimePositionChangedListener listener) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString(
					"addRatioChangedListener()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		if (m_timePositionChangedListeners == null) {
			m_timePositionChangedListeners = new Vector<TimePositionChangedListener>();
		}
		// contains uses equals, so adding the same listener twice keeps only one entry and a
		// single remove clears it.
		if (!m_timePositionChangedListeners.contains(listener)) {
			m_timePositionChangedListeners.add(listener);
		}
	}

	public synchronized void removeTimePositionChangedListener(
			TimePositionChangedListener listener) {
		if (getHandle() == 0) {
			String strException = InternalResource.loadString(
					"removeRatioChangedListener()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strException);
		}

		// Removing a listener that was never added, or calling this before any add, changes
		// nothing, though a disposed handle still throws first.
		if (m_timePositionChangedListeners != null) {
			if (m_timePositionChangedListeners.contains(listener)) {
				m_timePositionChangedListeners.remove(listener);
			}
		}
	}

}
