/*
 * Reads one group of a group-analysis result from its native handle: the center, the member IDs,
 * the cost, the load sum and the lines. Nothing is cached, so every call queries the native item
 * again. Every getter throws IllegalStateException once the handle has been set to 0, which
 * GroupAnalystResult.dispose does.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

public class GroupAnalystResultItem extends InternalHandle {
	GroupAnalystResultItem(long handle) {
		setHandle(handle);
	}

	public int getGroupCenter() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getID()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		return GroupAnalystResultItemNative.jni_GetGroupCenter(getHandle());
	}

	public int[] getGroupMember() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getGroupMember()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		// With no members an empty array is returned; otherwise the native call fills an array
		// sized from the count, so a count of 4 yields four IDs.
		int memberCount = GroupAnalystResultItemNative.jni_GetGroupMemberCount(getHandle());
		int[] resIDs = new int[0];
		if (memberCount > 0) {
			resIDs = new int[memberCount];
			GroupAnalystResultItemNative.jni_GetGroupMember(getHandle(), resIDs);
		}
		return resIDs;
	}

	public double getCost() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getCost()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		return GroupAnalystResultItemNative.jni_GetCost(getHandle());
	}

	public GeoLineM[] getLines() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getLines()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		GeoLineM[] lines = null;
		int count = GroupAnalystResultItemNative.jni_GetLineCount(getHandle());
		// The array always has count slots. A slot stays null when the native side returns a 0
		// handle for that index, so callers must check each entry.
		lines = new GeoLineM[count];
		for (int i = 0; i < count; i++) {
			GeoLineM item = null;
			long hGeoLine = GroupAnalystResultItemNative.jni_GetGeoLine(getHandle(), i);
			if (hGeoLine != 0L) {
				item = (GeoLineM) InternalGeometry.createInstance(hGeoLine);
				// the line is owned by the native result, so it must not be disposed on its own
				InternalHandleDisposable.setIsDisposable(item, false);
			}
			lines[i] = item;
		}
		return lines;
	}

	public int getLoadSum() {
		if (getHandle() == 0L) {
			String strError = InternalResource.loadString("getLoadNum()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(strError);
		}

		return GroupAnalystResultItemNative.jni_GetLoadNum(getHandle());
	}
}
