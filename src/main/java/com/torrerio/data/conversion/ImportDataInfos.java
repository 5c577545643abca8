package com.torrerio.data.conversion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The information on the data that an import setting creates, read from the engine.
 */
public class ImportDataInfos extends InternalHandleDisposable {

	/**
	 * Marks this instance as owner of the native handle, so dispose deletes it.
	 */
	ImportDataInfos(long handle) {
		setHandle(handle, true);
	}

	/**
	 * The layer groups of the source; each group's layer set may be changed by the caller.
	 */
	public List<GroupInfo> getGroupInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGroupInfos()", "Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalStateException(message);
		}
		// Group i's layers are read by the same index; no names gives an empty list.
		String[] names = ImportDataInfosNative.jni_GetGroupNames(getHandle());
		List<GroupInfo> groups = new ArrayList<GroupInfo>();
		for (int i = 0; i < names.length; i++) {
			String[] layers = ImportDataInfosNative.jni_GetGroupLayers(getHandle(), i);
			// A HashSet drops duplicate layer names and keeps no order.
			groups.add(new GroupInfo(names[i], new HashSet<String>(Arrays.asList(layers))));
		}
		return groups;
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			ImportDataInfosNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
