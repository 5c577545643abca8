/*
 * Read-only view of a native histogram handle, giving its value range, band index, bucket count
 * and per-bucket counts through HistogramNative. Each getter first requires getIsDisposable() to
 * be true and throws UnsupportedOperationException otherwise. Once the handle is zero, the getters
 * return 0, or null for the counts, instead of calling native code.
 */
package com.torrerio.data;


public class Histogram extends InternalHandleDisposable
{
	/**
	 * Package-private, so instances are created only by code in this package that already holds a
	 * native handle.
	 */
	Histogram(long handle)
	{
		this.setHandle(handle,true);
	}
	/**
	 * Only zeroes the Java handle and makes no HistogramNative call; afterwards every getter
	 * returns its zero default instead of throwing.
	 */
	@Override
	public void dispose() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("dispose()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);
		}

		if (this.getHandle() != 0) {
			this.setHandle(0);
		}
	}

	public double getHistMax() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("getHistMax()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);
		}
		double result = 0;

		if (this.getHandle() != 0) {
			result = HistogramNative.jni_GetHistMax(this.getHandle());
		}

		return result;
	}

	public double getHistMin() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("getHistMax()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);
		}
		double result = 0;

		if (this.getHandle() != 0) {
			result = HistogramNative.jni_GetHistMin(this.getHandle());
		}
		return result;
	}

	public int getBandIndex() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("getHistMax()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);

		}
		int result = 0;
		if (this.getHandle() != 0) {
			result = HistogramNative.jni_GetBandIndex(this.getHandle());
		}
	    
		return result;
	}

	public int getBucketCount() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("getHistMax()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);

		}
		int result = 0;
		if (this.getHandle() != 0) {
			result = HistogramNative.jni_GetBucketCount(this.getHandle());

		}
		return result;
	}

	/**
	 * Returns the array produced by native code for the handle, or null after dispose, so callers
	 * indexing it must handle null.
	 */
	public int[] getHistCounts() {
		if (!super.getIsDisposable()) {
			String error = InternalResource
					.loadString("getHistMax()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new java.lang.UnsupportedOperationException(error);

		}
		int[] result = null;

		if (this.getHandle() != 0) {
			result = HistogramNative.jni_GetHistCounts(this.getHandle());
		}
		return result;
	}

}
