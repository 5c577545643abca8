package com.torrerio.data;

/**
 * Base of the objects that wrap a native object: holds its handle (0 when there is none).
 */
public abstract class InternalHandle {
	static {
		// The native library must be loaded before a wrapper's first jni_ call; a program may
		// create one before anything else loads it.
		Environment.LoadWrapJ();
	}

	private long m_handle = 0;

	protected InternalHandle() {
	}

	protected long getHandle() {
		return m_handle;
	}

	protected void setHandle(long handle) {
		m_handle = handle;
	}

	protected void clearHandle() {
		m_handle = 0;
	}

	/**
	 * Throws IllegalStateException when the native object is gone (handle 0). Package-private, so
	 * that wrappers in other packages keep their own checks.
	 */
	void checkHandle(String methodName) {
		if (m_handle == 0) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	void checkHandle() {
		checkHandle("");
	}

	public static long getHandle(InternalHandle obj) {
		return obj.getHandle();
	}

	protected static void setHandle(InternalHandle obj, long handle) {
		obj.setHandle(handle);
	}

	/**
	 * Keeps this object reachable until this call, so its native object is not freed while in use.
	 */
	protected void makeSureNativeObjectLive() {
		java.lang.ref.Reference.reachabilityFence(this);
	}
}
