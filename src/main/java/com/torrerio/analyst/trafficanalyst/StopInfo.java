/*
 * Wraps a native stop record by its handle and reads the stop's ID, stop ID, name, alias and
 * position through JNI. Every getter first checks for a zero handle and throws
 * IllegalStateException, so no getter works after dispose. dispose deletes the native record,
 * zeroes the handle and drops the Java references.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Point2D;

public class StopInfo extends InternalHandleDisposable {

	private DatasetVector m_dataset;
	private TransferAnalyst m_TransferAnalyst = null;

	/**
	 * Package-private, so stops are only created inside this package from a native handle and the
	 * owning analyst; setHandle is called with true for its second argument.
	 */
	StopInfo(long handle, TransferAnalyst analyst) {
		setHandle(handle, true);
		m_TransferAnalyst = analyst;
	}

	public int getID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getID()", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		return StopInfoNative.jni_GetID(getHandle());
	}

	public long getStopID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStopID()", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		return StopInfoNative.jni_GetStopID(getHandle());
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		return StopInfoNative.jni_GetName(getHandle());
	}

	public String getAlias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAlias()", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		return StopInfoNative.jni_GetAlias(getHandle());
	}

	public Point2D getPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPostion()", "Handle_ObjectHasBeenDisposed",
					"trafficanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills values[0] and values[1], which are read as x and y in that order.
		double[] values = new double[2];
		StopInfoNative.jni_GetPosition(getHandle(), values);
		return new Point2D(values[0], values[1]);
	}

	/**
	 * Only drops Java references; dispose calls it after the native record is deleted and the
	 * handle is zeroed.
	 */
	@Override
	protected void clearHandle() {
		m_dataset = null;
		m_TransferAnalyst = null;

	}

	public void dispose() {

		// Throws UnsupportedOperationException when the object is not disposable, even if the
		// handle is already zero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "trafficanalyst_resources");
			throw new UnsupportedOperationException(message);
		}

		// The native delete must run before setHandle(0), since it needs the handle; a second
		// dispose finds 0 and does nothing.
		if (getHandle() != 0)
		{
			StopInfoNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}

	}

}
