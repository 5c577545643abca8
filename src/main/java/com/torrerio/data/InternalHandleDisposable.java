package com.torrerio.data;

/**
 * A native wrapper that may own its native object: only an object marked disposable frees it.
 */
public abstract class InternalHandleDisposable extends InternalHandle implements IDisposable {
	private boolean m_isDisposable = true;
	private boolean m_isDisposed = false;

	protected InternalHandleDisposable() {
	}

	protected void setHandle(long handle, boolean isDisposable) {
		setHandle(handle);
		m_isDisposable = isDisposable;
	}

	protected boolean getIsDisposable() {
		return m_isDisposable;
	}

	protected void setIsDisposable(boolean isDisposable) {
		m_isDisposable = isDisposable;
	}

	protected static void setIsDisposable(InternalHandleDisposable obj, boolean isDisposable) {
		obj.setIsDisposable(isDisposable);
	}

	/**
	 * Keeps obj reachable until this call, so its native object is not freed while in use.
	 */
	public static void makeSureNativeObjectLive(Object obj) {
		java.lang.ref.Reference.reachabilityFence(obj);
	}

	/**
	 * Runs the freeing action once, if this object may free its native object.
	 */
	protected void dispose(Action action) {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (!m_isDisposed) {
			action.invoke();
			m_isDisposed = true;
		}
	}

	/**
	 * Returns whether dispose(Action) has already freed this object.
	 */
	public boolean isDisposed() {
		return m_isDisposed;
	}
}
