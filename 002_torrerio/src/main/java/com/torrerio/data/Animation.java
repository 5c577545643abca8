/*
 * Wraps a native animation object reached through a handle, and passes its current, start and end
 * times, its length, its enabled and auto-update flags and its play mode to and from
 * AnimationNative. Every public method first checks that the handle is non-zero and throws
 * IllegalStateException with a localized message if it is not. Instances are created only from
 * inside the package, from an existing handle. clearHandle only zeroes the handle, without calling
 * AnimationNative, and after that every accessor fails with that exception.
 */
package com.torrerio.data;

public class Animation extends InternalHandle {

	/**
	 * The handle is stored as given and a zero value is not rejected here, so such an instance
	 * throws on its first call.
	 */
	Animation(long handle) {
		setHandle(handle);
	}

	public double getCurrentTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetCurrentTime(getHandle());
	}

	public void setCurrentTime(double currentTime) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetCurrentTime(getHandle(), currentTime);
	}

	public double getStartTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetStartTime(getHandle());
	}

	public void setStartTime(double startTime) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetStartTime(getHandle(), startTime);
	}

	public double getEndTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetEndTime(getHandle());
	}

	public void setEndTime(double endTime) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetEndTime(getHandle(), endTime);
	}

	/**
	 * The length is read from the native object, not worked out here from the start and end times.
	 */
	public double getLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getLength()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetLength(getHandle());
	}

	/**
	 * The flag is sent straight to the native object, and isEnabled reads it back from there
	 * rather than from a Java field.
	 */
	public void setEnabled(boolean enabled) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetEnabled(getHandle(), enabled);
	}

	public boolean isEnabled() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetEnabled(getHandle());
	}

	public void setAutoUpdated(boolean autoUpdated) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetAutoUpdated(getHandle(), autoUpdated);
	}

	public boolean isAutoUpdated() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetAutoUpdated(getHandle());
	}

	public PlayMode getPlayMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The native side returns an integer code, and Enum.parseUGCValue maps it back to the
		// PlayMode constant that carries that ugcValue.
		int ugcType = AnimationNative.jni_GetPlayMode(getHandle());
		return (PlayMode) Enum.parseUGCValue(PlayMode.class, ugcType);
	}

	public void setPlayMode(PlayMode playMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// playMode.value() is sent to the native side, so a null playMode fails with
		// NullPointerException, but only after the disposed check has passed.
		AnimationNative.jni_SetPlayMode(getHandle(), playMode.value());
	}

	public void update(double offset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getPlayMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The offset reaches AnimationNative.jni_Update unchanged; nothing on the Java side
		// records it.
		AnimationNative.jni_Update(getHandle(), offset);
	}

	/**
	 * Once the handle is zero, every accessor above throws IllegalStateException instead of
	 * calling into native code.
	 */
	protected void clearHandle() {
		setHandle(0);
	}
}
