/*
 * Mirrors a DividePolygonParameter into a newly allocated native object by copying each of its
 * settings through JNI setters, and releases that native object when disposed.
 */
package com.torrerio.data;

class DividePolygonParameterImp extends InternalHandleDisposable {
	public DividePolygonParameterImp(DividePolygonParameter parameter) {
		long handle = DividePolygonParameterImpNative.jni_New();
		// The handle is stored before any setter runs, so the object already holds it while the
		// settings are copied.
		this.setHandle(handle, true);

		DividePolygonParameterImpNative.jni_setAngle(handle, parameter.getAngle());

		DividePolygonParameterImpNative.jni_setDivideArea(handle, parameter.getDivideArea());

		DividePolygonParameterImpNative.jni_setDivideParts(handle, parameter.getDivideParts());

		// Enum settings cross JNI as their value() integers.
		DividePolygonParameterImpNative.jni_SetDivideType(handle, parameter.getDivideType().value());

		DividePolygonParameterImpNative.jni_setMergeRemainder(handle, parameter.isMergeRemainder());

		DividePolygonParameterImpNative.jni_setOrientation(handle, parameter.getOrientation().value());

		DividePolygonParameterImpNative.jni_setRemainderArea(handle, parameter.getRemainderArea());

		DividePolygonParameterImpNative.jni_setUnitArea(handle, parameter.getUnitArea().value());
	}

	public void dispose() {
		// Objects not marked disposable refuse release with a localized error.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			DividePolygonParameterImpNative.jni_Delete(this.getHandle());
			// Zeroing the handle makes a repeated dispose skip the native delete.
			this.setHandle(0);
		}
	}

}
