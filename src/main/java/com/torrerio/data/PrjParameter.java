/*
 * Holds projection parameters in a native object that this wrapper creates and owns. Each setter
 * checks the handle and writes the value straight through, keeping no copy on the Java side, so no
 * value can be read back here.
 */
package com.torrerio.data;

/**
 * The parameters of a projection (central meridian, central parallel, standard parallels), in
 * degrees.
 */
public class PrjParameter extends InternalHandleDisposable {

	public PrjParameter() {
		// Passing true marks the handle as owned, which dispose requires.
		setHandle(PrjParameterNative.jni_New(), true);
	}

	public void setCentralMeridian(double value) {
		checkDisposed("setCentralMeridian(double value)");
		PrjParameterNative.jni_SetCentralMeridian(getHandle(), value);
	}

	public void setCentralParallel(double value) {
		checkDisposed("setCentralParallel(double value)");
		PrjParameterNative.jni_SetCentralParallel(getHandle(), value);
	}

	public void setStandardParallel1(double value) {
		checkDisposed("setStandardParallel1(double value)");
		PrjParameterNative.jni_SetStandardParallel1(getHandle(), value);
	}

	public void setStandardParallel2(double value) {
		checkDisposed("setStandardParallel2(double value)");
		PrjParameterNative.jni_SetStandardParallel2(getHandle(), value);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The handle is zero after the first call, so a second dispose does nothing.
		if (getHandle() != 0) {
			PrjParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	private void checkDisposed(String method) {
		// A zero handle marks a disposed object, and every setter calls this check first.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
