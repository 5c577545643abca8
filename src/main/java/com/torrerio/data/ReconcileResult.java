/*
 * Wraps a native reconcile-result handle together with the Version passed in by its creator. Each
 * query first checks the handle and then reads the conflict state through ReconcileResultNative.
 * dispose deletes the native object and clears the handle.
 */
package com.torrerio.data;

public class ReconcileResult extends InternalHandleDisposable {

	protected Version m_version = null;

	protected ReconcileResult(long handle, Version version) {
		setHandle(handle, true);

		m_version = version;
	}

	public boolean hasConflict() {
		super.checkHandle("hasConflict()"); //$NON-NLS-1$
		return ReconcileResultNative.jni_HasConflict(getHandle());
	}

	public boolean hasUnPostData() {
		super.checkHandle("hasUnPostData()"); //$NON-NLS-1$
		return ReconcileResultNative.jni_HasUnPosttedData(getHandle());
	}

	public VersionConflicts getConflicts() {
		super.checkHandle("getConflicts()"); //$NON-NLS-1$
		long[] conflictHandles = ReconcileResultNative
				.jni_GetConflicts(getHandle());
		// An empty handle array yields an empty VersionConflicts, not one bound to this result.
		if (conflictHandles.length == 0) {
			return new VersionConflicts();
		}
		return new VersionConflicts(conflictHandles, this);
	}

	@Override
	public void dispose() {
		dispose(() -> {
			ReconcileResultNative.jni_Delete(getHandle());
			clearHandle();
		});
	}

}
