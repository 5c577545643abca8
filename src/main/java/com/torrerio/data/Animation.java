/*
 * Wraps a native animation object through a handle that only package code passes in. Each getter
 * and setter checks that the handle is non-zero, then forwards to the matching AnimationNative
 * call. Times are doubles passed through unchanged, and update hands an absolute time to the
 * native side. Play modes cross as ints: getPlayMode maps the native value back through
 * Enum.parseUGCValue, and setPlayMode sends playMode.value().
 */
package com.torrerio.data;

public class Animation extends InternalHandle {
	/**
	 * The handle is stored as given with no check for 0, so a zero handle makes every method throw
	 * IllegalStateException.
	 */
	Animation(long handle){
		setHandle(handle);
	}
	public double getCurrentTime(){
		// Every method repeats this check, so calls made after clearHandle fail in Java instead of
		// reaching native code with handle 0.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetCurrentTime(getHandle());
	}

	public void setCurrentTime(double time){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
        AnimationNative.jni_SetCurrentTime(getHandle(),time);
	}

	public double getStartTime(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetStartTime(getHandle());
	}
	public void setStartTime(double time){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetStartTime(getHandle(),time);
	}
	public double getEndTime(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetEndTime(getHandle());
	}

	public void setEndTime(double time){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetEndTime(getHandle(),time);
	}
	/**
	 * The length comes straight from the native side; nothing here works it out from the start and
	 * end times.
	 */
	public double getLength(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetLength(getHandle());
	}
	public void setEnabled(boolean enabled){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetEnabled(getHandle(),enabled);
	}
	public boolean isEnabled(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
        return AnimationNative.jni_GetEnabled(getHandle());
	}
	public void setAutoUpdated(boolean autoUpdated){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AnimationNative.jni_SetAutoUpdated(getHandle(),autoUpdated);
	}
	public boolean isAutoUpdated(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AnimationNative.jni_GetAutoUpdated(getHandle());
	}
	public PlayMode getPlayMode(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = AnimationNative.jni_GetPlayMode(getHandle());
		// The native call returns a native-side int, and parseUGCValue maps it back to the
		// PlayMode constant declared with that value.
		return (PlayMode) Enum.parseUGCValue(PlayMode.class, ugcValue);
	}
	public void setPlayMode(PlayMode playMode){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null playMode throws NullPointerException here, once the handle check has passed.
		AnimationNative.jni_SetPlayMode(getHandle(),playMode.value());
	}
	public void update( double absTime){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPlayMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The time goes to native code unchanged; the Java side keeps no animation state of its
		// own.
		AnimationNative.jni_Update(getHandle(),absTime);
	}
	@Override
	protected void clearHandle() {
		setHandle(0);
	}
}
