package com.torrerio.data;

/**
 * A native progress object handed to LAS operations; native code reports each step through
 * steppedCallBack, which passes it on to the listener.
 */
class SteppedListenerHandle extends InternalHandleDisposable {

	private LasSteppedListener listener;

	SteppedListenerHandle() {
		this.setHandle(LasProgressNative.jni_New(), true);
	}

	void setListener(LasSteppedListener listener) {
		this.listener = listener;
	}

	/**
	 * Called from native code at each step; the listener's cancel choice goes back to the
	 * native progress object.
	 */
	static void steppedCallBack(SteppedListenerHandle handle) {
		// Without a listener, or after dispose, the step is ignored.
		if (handle == null || handle.listener == null || handle.getHandle() == 0) {
			return;
		}
		long progress = handle.getHandle();
		// The remaining time is always passed as 0.
		LasSteppedEvent event = new LasSteppedEvent(handle, LasProgressNative.jni_GetTile(progress),
				LasProgressNative.jni_GetMessage(progress), LasProgressNative.jni_GetPercent(progress),
				LasProgressNative.jni_GetCancel(progress), 0);
		handle.listener.onStepped(event);
		// Writes the listener's cancel choice back after it returns, so native code sees it before
		// the next step.
		LasProgressNative.jni_SetCancel(progress, event.getCancel());
	}

	public void dispose() {
		if (getHandle() != 0) {
			LasProgressNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Clearing the listener makes any later callback return at the null check.
		listener = null;
	}
}
