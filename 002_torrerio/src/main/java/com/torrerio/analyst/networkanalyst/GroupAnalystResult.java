/*
 * Wraps a native group-analysis result and exposes its error codes and result items. Each array is
 * read from the native side on its first request and cached, so later calls return the same array
 * object. Each getter throws IllegalStateException once the result has been disposed. dispose
 * detaches the cached items before deleting the native result.
 */
package com.torrerio.analyst.networkanalyst;

public class GroupAnalystResult extends InternalHandle {
	private GroupAnalystResultItem[] items = null;

	private int[] errors = null;

	GroupAnalystResult(long handle) {
		setHandle(handle);
	}

	public int[] getErrors() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getErrors()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		if (this.errors == null) {
			int errorCount = GroupAnalystResultNative.jni_GetErrorCount(getHandle());
			// A count of zero or less yields an empty array, so the cached value is never null
			// after the first call.
			if (errorCount > 0) {
				this.errors = new int[errorCount];
				GroupAnalystResultNative.jni_GetErrors(getHandle(), this.errors);
			} else {
				this.errors = new int[0];
			}
		}

		return this.errors;
	}

	public GroupAnalystResultItem[] getGroupAnalystResultItems() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("GroupAnalystResultItem()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		// Item wrappers share native handles owned by this result, so dispose() clears their
		// handles.
		if (this.items == null) {
			int count = GroupAnalystResultNative.jni_GetItemCount(getHandle());
			if (count > 0) {
				long[] itemHandles = new long[count];
				GroupAnalystResultNative.jni_GetItems(getHandle(), itemHandles);
				this.items = new GroupAnalystResultItem[count];
				for (int i = 0; i < count; i++)
					this.items[i] = new GroupAnalystResultItem(itemHandles[i]);
			}
			else {
				this.items = new GroupAnalystResultItem[0];
			}
		}

		return this.items;
	}

	public void dispose() {
		if (getHandle() != 0L) {
			if (this.items != null) {
				for (int i = 0; i < this.items.length; i++)
					InternalHandle.setHandle(this.items[i], 0L);
				this.items = null;
			}
			GroupAnalystResultNative.jni_Delete(getHandle());
			setHandle(0L);
			clearHandle();
		}
	}
}
