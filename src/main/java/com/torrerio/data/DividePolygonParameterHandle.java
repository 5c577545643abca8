package com.torrerio.data;

class DividePolygonParameterHandle extends
		com.torrerio.data.InternalHandleDisposable
{

	/**
	 * Copies every field of p into a new owned native object. A null p, or any null enum getter,
	 * throws NullPointerException after the native object has already been allocated.
	 */
	public DividePolygonParameterHandle(DividePolygonParameter p)
	{
		super();
		long handle = DividePolygonParameterImpNative.jni_New();
		// The handle is stored before the setters run, so dispose() can free it even if a later
		// getter throws.
		setHandle(handle, true);
		DividePolygonParameterImpNative.jni_setAngle(handle, p.getAngle());
		DividePolygonParameterImpNative.jni_setDivideArea(handle, p.getDivideArea());
		DividePolygonParameterImpNative.jni_setDivideParts(handle, p.getDivideParts());
		DividePolygonParameterImpNative.jni_SetDivideType(handle, p.getDivideType().value());
		DividePolygonParameterImpNative.jni_setMergeRemainder(handle, p.isMergeRemainder());
		DividePolygonParameterImpNative.jni_setOrientation(handle, p.getOrientation().value());
		DividePolygonParameterImpNative.jni_setRemainderArea(handle, p.getRemainderArea());
		DividePolygonParameterImpNative.jni_setUnitArea(handle, p.getUnitArea().value());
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
