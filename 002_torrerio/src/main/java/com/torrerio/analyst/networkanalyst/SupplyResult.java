/*
 * Exposes a supply-center result that lives in native memory, reached through a handle and
 * SupplyResultNative. Every getter first checks that the handle is non-zero and throws
 * IllegalStateException if it is zero. The getter then reads the value from native code on each
 * call, so nothing is cached in Java. dispose frees the native object and zeroes the handle, after
 * which every getter fails.
 */
package com.torrerio.analyst.networkanalyst;

public class SupplyResult extends InternalHandleDisposable {

	/**
	 * Package-private, so only code in this package can wrap a handle; false is passed as the
	 * second setHandle argument.
	 */
	SupplyResult(long handle) {
		setHandle(handle, false);
	}

	public SupplyCenterType getType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetType()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		SupplyCenterType resualtSupplyCenterType = null;
		int ugcType = SupplyResultNative.jni_getType(getHandle());
		// Turns the native integer code into the matching SupplyCenterType constant through that
		// constant's native value.
		resualtSupplyCenterType = (SupplyCenterType) InternalEnum.parseUGCValue(SupplyCenterType.class, ugcType);
		return resualtSupplyCenterType;
	}

	public int getID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetID()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		return SupplyResultNative.jni_getID(this.getHandle());
	}

	public double getMaxWeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetMaxWeight()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getMaxWeight(this.getHandle());
	}

	public double getResourceValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetResourceValue()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getResourceValue(this.getHandle());
	}

	public double getTotalWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetTotalWeights()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getTotalWeights(this.getHandle());
	}

	public int getDemandCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetDemandCount()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getDemandCount(this.getHandle());
	}

	public double getActualResourceValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetActualResourceValue()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getActualResourceValue(this.getHandle());
	}

	public double getAverageWeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetAverageWeight()", "Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SupplyResultNative.jni_getAverageWeight(this.getHandle());
	}

	public void dispose() {
		// An object not marked disposable throws here instead of freeing anything.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"networkanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the object is already disposed, so a second dispose call does
		// nothing.
		if (this.getHandle() != 0) {
			// The native delete has to run before the handle is cleared, because it needs the
			// handle value.
			SupplyResultNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}
}
