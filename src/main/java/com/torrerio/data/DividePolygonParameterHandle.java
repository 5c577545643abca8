package com.torrerio.data;

class DividePolygonParameterHandle extends
		com.torrerio.data.InternalHandleDisposable
{

	/**
	 * Copies every field of parameter into a new owned native object. A null parameter, or any
	 * null enum getter, throws NullPointerException after the native object has already been
	 * allocated.
	 */
	public DividePolygonParameterHandle(DividePolygonParameter parameter)
	{
		super();
		long handle = DividePolygonParameterImpNative.jni_New();
		// The handle is stored before the setters run, so dispose() can free it even if a later
		// getter throws.
		setHandle(handle, true);
		DividePolygonParameterImpNative.jni_setAngle(handle, parameter.getAngle());
		DividePolygonParameterImpNative.jni_setDivideArea(handle, parameter.getDivideArea());
		DividePolygonParameterImpNative.jni_setDivideParts(handle, parameter.getDivideParts());
		DividePolygonParameterImpNative.jni_SetDivideType(handle, parameter.getDivideType().value());
		DividePolygonParameterImpNative.jni_setMergeRemainder(handle, parameter.isMergeRemainder());
		DividePolygonParameterImpNative.jni_setOrientation(handle, parameter.getOrientation().value());
		DividePolygonParameterImpNative.jni_setRemainderArea(handle, parameter.getRemainderArea());
		DividePolygonParameterImpNative.jni_setUnitArea(handle, parameter.getUnitArea().value());
	}

	@Override
	public void dispose()
	{
		if (!getIsDisposable())
		{
			String str = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		long handle = getHandle();
		if (handle != 0)
		{
			DividePolygonParameterImpNative.jni_Delete(handle);
			// Unlike the CSG entities, this dispose only zeroes the handle and does not call
			// clearHandle().
			setHandle(0);
		}
	}
}
