/*
 * Wraps a native node animation reached through a long handle and forwards each getter and setter
 * to NodeAnimationNative once it has checked that the handle is non-zero. Every public method
 * throws IllegalStateException, with a resource-loaded message, once the handle is 0. The
 * constructor passes both the handle and this object to jni_NewSelfEventHandle.
 * timePositionChangedCallBack turns the current time position into a TimePositionChangedEvent and
 * hands it to the listeners collected by addTimePositionChangedListener. Play modes cross to
 * native code as integer values mapped through Enum, and tracks cross as cloned geometry handles
 * in one direction and flat coordinate arrays in the other.
 */
package com.torrerio.data;

import java.util.Vector;

/**
 * <p>
 * 节点动画是指对三维场景物体的运动控制，作为基本动画类型，节点动画还可以通过动画组合产生复杂的动画效果。
 */
public class NodeAnimation extends InternalHandle {

	/**
	 * Holds listeners in registration order, without duplicates. It stays null until the first
	 * add, and it is transient, so Java serialization does not write it.
	 */
	transient Vector<TimePositionChangedListener> m_timePositionChangedListeners;

	/**
	 * Package-private; it wraps a handle that already exists and passes no ownership flag. The
	 * handle must be set before jni_NewSelfEventHandle, because that call reads it back through
	 * getHandle().
	 */
	NodeAnimation(long handle) {
		setHandle(handle);
		NodeAnimationNative
.jni_NewSelfEventHandle(getHandle(), this);
	}

	/**
	 * Static entry point that, given an animation, reads its current time position and dispatches
	 * it to the listeners. A disposed animation is refused with IllegalStateException before any
	 * native read.
	 */
	static void timePositionChangedCallBack(NodeAnimation animation) {
		if (animation.getHandle() == 0) {
			String message1 = "NodeAnimation";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The position is read from the native object at dispatch time, so listeners see the value
		// current when this runs.
		double timePositon = animation.getTimePosition();
		TimePositionChangedEvent event = new TimePositionChangedEvent(animation, timePositon);
		animation.fireTimePositionChanged(event);
	}

	/**
	 * Dispatches on the calling thread in registration order, and does nothing when no listener
	 * was ever added.
	 */
	private void fireTimePositionChanged(TimePositionChangedEvent event) {
		if (m_timePositionChangedListeners != null) {
			// Iterates over a copy, so a listener that adds or removes listeners during dispatch
			// changes only the live list and not this loop. A listener removed mid-dispatch still
			// receives this event.
			Vector<TimePositionChangedListener> listeners = new Vector<TimePositionChangedListener>(
					m_timePositionChangedListeners);
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).timePositionChanged(event);
			}
		}
	}

	/**
	 * 返回动画周期的长度。
	 * <p>
	 * 该长度的单位是秒。
	 * 
	 */
	public double getLength() {
		// Same guard as in every public method here: a zero handle means the native object is
		// gone, so the call fails with IllegalStateException instead of passing 0 to native code.
		if (getHandle() == 0) {
			String message1 = "getLength()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return NodeAnimationNative

.jni_GetLength(getHandle());
	}

	/**
	 * 设置动画周期的长度。
	 * <p>
	 * 该长度的单位是秒。
	 * 
	 */
	public void setLength(double length) {
		if (getHandle() == 0) {
			String message1 = "setLength()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		NodeAnimationNative

.jni_SetLength(getHandle(), length);
	}

	/**
	 * 返回一个布尔值，表示是否对节点设置了动画效果。
	 * <p>
	 * 当一个节点动画设置为无效时，在产生动画时将会跳过该节点动画。
	 * 
	 */
	public boolean isEnabled() {
		if (getHandle() == 0) {
			String message1 = "isEnabled()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return NodeAnimationNative

.jni_IsEnabled(getHandle());
	}

	/**
	 * 设置一个布尔值，该值表示是否对某个节点设置动画效果。可以通过该方程去激活或者失效某个节点动画。
	 * 
	 * @param enable
	 *            布尔值，是否对某个节点设置动画效果。
	 */
	public void setEnabled(boolean enable) {
		if (getHandle() == 0) {
			String message1 = "setEnabled()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		NodeAnimationNative

.jni_SetEnabled(getHandle(), enable);
	}

	/**
	 * 返回节点动画渲染的方式。
	 * 
	 */
	public PlayMode getPlayMode() {
		if (getHandle() == 0) {
			String message1 = "getPlayMode()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The native side returns the mode as an integer, and Enum.parseUGCValue maps it back to
		// the PlayMode constant that holds that value.
		int ugcValue = NodeAnimationNative

.jni_GetPlayMode(getHandle());
		return (PlayMode) Enum.parseUGCValue(PlayMode.class, ugcValue);
	}

	/**
	 * 设置动画渲染方式。动画渲染方式在 PlayMode 中定义。
	 * 
	 * @param mode
	 *            节点动画渲染的方式（ PlayMode 枚举类型的值）。
	 */
	public void setPlayMode(PlayMode mode) {
		if (getHandle() == 0) {
			String message1 = "setPlayMode()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the integer value crosses to native code. A null mode fails here with
		// NullPointerException, after the handle check has passed.
		int ugcValue = mode.getUGCValue();
		NodeAnimationNative

.jni_SetPlayMode(getHandle(), ugcValue);
	}

	/**
	 * 返回节点在当前动画时间位置上的比例值。该比例值从0到1。
	 * 
	 */
	public double getTimePosition() {
		if (getHandle() == 0) {
			String message1 = "getTimePostition()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return NodeAnimationNative

.jni_GetTimePosition(getHandle());
	}

	/**
	 * 设置节点动画在当前的位置比例。
	 * <p>
	 * 该比例值为一个0到1之间的比例，指定当前时间在动画周期上的位置。
	 * 
	 * @param position
	 *            节点动画的时间位置比例，介于0到1之间。
	 */
	public void setTimePosition(double position) {
		if (getHandle() == 0) {
			String message1 = "setTimePostition()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		NodeAnimationNative

.jni_SetTimePosition(getHandle(), position);
	}

	/**
	 * 获取节点动画执行后节点的坐标位置，即节点位置矩阵的平移部分。
	 * 
	 */
	public Point3D getPostition() {
		if (getHandle() == 0) {
			String message1 = "getPostition()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Output buffer that the native call fills with x, y and z at indexes 0, 1 and 2.
		double[] params = new double[3];
		NodeAnimationNative

.jni_GetPosition(getHandle(), params);
		Point3D point = new Point3D(params[0], params[1], params[2]);
		return point;
	}

	/**
	 * 获取节点动画执行后节点的朝向，即节点位置矩阵的旋转部分。
	 * 
	 */
	public double getDirection() {
		if (getHandle() == 0) {
			String message1 = "getDirection()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return NodeAnimationNative

.jni_GetDirection(getHandle());
	}

	/**
	 * 获取节点动画执行后节点的俯仰角度，即节点位置矩阵的旋转部分。
	 * 
	 */
	public double getPitch() {
		if (getHandle() == 0) {
			String message1 = "getPitch()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return NodeAnimationNative

.jni_GetPitch(getHandle());
	}

	/**
	 * 
	 * 设置物体运动的轨迹。运动轨迹的描述是通过三维线对象来实现的。
	 * 
	 * @param trackLine
	 *            表示运动轨迹的三维线对象。即轨迹所描述的三维线对象。
	 * @return 如果设置成功返回 true，否则返回 false 。
	 */
	public boolean setTrack(Geometry3D trackLine) {
		if (getHandle() == 0) {
			String message1 = "setTrack()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// A null track is reported as false rather than thrown. A disposed track, by contrast,
		// raises IllegalArgumentException below.
		if (trackLine == null) {
			return false;
		}
		long geometryHandle = InternalHandle.getHandle(trackLine);
		if (geometryHandle == 0) {
			String message1 = "geometry";
			String message2 = "GlobalArgument_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}

		// jni_SetTrack receives the clone's handle, not trackLine's. The clone is then flagged
		// non-disposable, which is the same flag that setHandle's second argument sets for handles
		// a wrapper does not own.
		Geometry cloneObject = trackLine.clone();
		InternalHandleDisposable.setIsDisposable(cloneObject, false);
		long cloneHandle = InternalHandle.getHandle(cloneObject);
		// If the clone has no native object, the native setter is never called and false is
		// returned.
		if (cloneHandle == 0) {
			return false;
		}
		boolean result = NodeAnimationNative

.jni_SetTrack(getHandle(), cloneHandle);

		// Both wrappers are used after the native call, so they stay reachable until it has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(trackLine);
		InternalHandleDisposable.makeSureNativeObjectLive(cloneObject);
		return result;
	}

	/**
	 * 获取物体的运动轨迹。运动轨迹的描述是通过三维线对象来实现的。
	 * 
	 */
	public Geometry3D getTrack() {
		if (getHandle() == 0) {
			String message1 = "getTrack()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The track comes back as a flat array of x, y, z triples. A null or empty array means
		// there is no track, and null is returned.
		double[] vecs = NodeAnimationNative

.jni_GetTrack(getHandle());
		if (vecs == null || vecs.length == 0) {
			return null;
		} else {
			Point3Ds pt3ds = new Point3Ds();
			Point3D pt3d = new Point3D();
			// Integer division sets the point count: 6 values give 2 points, and a length of 7
			// would still give 2, dropping the leftover value.
			for (int i = 0; i < vecs.length / 3; i++) {
				pt3d.setX(vecs[i * 3]);
				pt3d.setY(vecs[i * 3 + 1]);
				pt3d.setZ(vecs[i * 3 + 2]);
				pt3ds.add(pt3d);
			}
			// Each call builds a new GeoLine3D from the returned coordinates; it is not the
			// geometry object that was passed to setTrack.
			GeoLine3D geoLine3d = new GeoLine3D(pt3ds);
			return geoLine3d;
		}

	}

	/**
	 * 添加 TimePositionChangedEvent 事件监听器。
	 * 
	 * @param l
	 *            TimePositionChangedEvent 事件监听器。
	 */
	public synchronized void addTimePositionChangedListener(TimePositionChangedListener l) {
		if (getHandle() == 0) {
			String message1 = "addRatioChangedListener()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The list is created lazily on the first add.
		if (m_timePositionChangedListeners == null) {
			m_timePositionChangedListeners = new Vector<TimePositionChangedListener>();
		}
		// contains compares with equals, so adding the same listener twice keeps one entry and
		// that listener is notified once per event.
		if (!m_timePositionChangedListeners.contains(l)) {
			m_timePositionChangedListeners.add(l);
		}
	}

	/**
	 * 移去 TimePositionChangedEvent 事件监听器。
	 * 
	 * @param l
	 *            TimePositionChangedEvent 事件监听器。
	 */
	public synchronized void removeTimePositionChangedListener(TimePositionChangedListener l) {
		if (getHandle() == 0) {
			String message1 = "removeRatioChangedListener()";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Removing a listener that was never added, or removing one before any add, is a no-op.
		if (m_timePositionChangedListeners != null && m_timePositionChangedListeners.contains(l)) {
			m_timePositionChangedListeners.remove(l);
		}
	}

}
