/*
 * Wraps a native location-analysis result and exposes its supply and demand entries as arrays of
 * Java wrappers. Each getter first rejects a zeroed handle and then asks native code for the entry
 * handles. On the first call it builds the wrapper array and caches it in a field, and later calls
 * return that same array. dispose zeroes the handle of every cached wrapper before it deletes the
 * native result.
 */
package com.torrerio.analyst.networkanalyst;

public class LocationAnalystResult extends InternalHandleDisposable {
	/**
	 * Stays null until the first getSupplyResults call, which fills it. After that it is returned
	 * as is, and dispose walks it to zero each wrapper.
	 */
	private SupplyResult[] supplyResults = null;
	private DemandResult[] demandResults = null;

	LocationAnalystResult(long nativeHandle) {
		setHandle(nativeHandle, true);
	}

	/**
	 * 获取设施点信息的数组。
	 * 
	 * @return 返回供给点信息。
	 */
	public SupplyResult[] getSupplyResults() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetSupplyResults()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The native query runs on every call, but its handles are only turned into wrappers while
		// the cache is still null. A second call therefore returns the array built by the first.
		long[] nativeHandles = LocationAnalystResultNative.jni_getSupplyResults(getHandle());

		if (supplyResults == null) {
			if (nativeHandles.length > 0) {
				int count = nativeHandles.length;
				supplyResults = new SupplyResult[count];
				for (int i = 0; i < count; i++) {
					supplyResults[i] = new SupplyResult(nativeHandles[i]);
				}
			} else {
				// An empty native list is cached as a zero-length array, so callers never receive
				// null and the cache counts as filled.
				supplyResults = new SupplyResult[0];
			}
		}

		return supplyResults;
	}

	/**
	 * 获取需求点信息的数组。
	 * 
	 * @return 返回需求点信息。
	 */
	public DemandResult[] getDemandResults() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetDemandResults()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Works the same way as the supply query: the handles are fetched on every call but used
		// only while demandResults is null.
		long[] nativeHandles = LocationAnalystResultNative.jni_getDemandResults(getHandle());

		if (demandResults == null) {
			if (nativeHandles.length > 0) {
				int count = nativeHandles.length;
				demandResults = new DemandResult[count];
				for (int i = 0; i < count; i++) {
					demandResults[i] = new DemandResult(nativeHandles[i]);
				}
			} else {
				demandResults = new DemandResult[0];
			}
		}

		return demandResults;
	}

	@Override
	public void dispose() {
		// Objects created as non-disposable throw here, even if their handle is already zero.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"networkanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			// The cached wrappers are zeroed before jni_Delete, so none of them still carries a
			// handle taken from the result that is freed next. Arrays that were never fetched stay
			// null and are skipped.
			if (supplyResults != null) {
				for (int i = 0; i < supplyResults.length; i++) {
					InternalHandle.setHandle(supplyResults[i], 0);
				}
			}
			if (demandResults != null) {
				for (int i = 0; i < demandResults.length; i++) {
					InternalHandle.setHandle(demandResults[i], 0);
				}
			}
			LocationAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
