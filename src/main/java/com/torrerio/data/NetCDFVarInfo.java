/*
 * Wraps a native NetCDF variable description. Its name, unit, long name and dimension list are
 * read-only. Its X and Y dimension names, their start and end indexes, and an optional dimension
 * with its index are set through native calls that report success as a boolean. Every constructor
 * ends up with a handle of its own: the no-arg one creates and resets a native object, while the
 * other two go through jni_Clone. Getters and setters throw IllegalStateException once the handle
 * is zero, and dispose deletes the native object and zeroes the handle.
 */
package com.torrerio.data;

public class NetCDFVarInfo extends InternalHandleDisposable{

	/**
	 * A newly created native object is reset before use; the two copying constructors below do not
	 * call reset.
	 */
	public NetCDFVarInfo() {
		setHandle(NetCDFVarInfoNative.jni_New(), true);
		reset();
	}
	
	public NetCDFVarInfo(NetCDFVarInfo datasetNetCDFInfo) {
		// A null source throws NullPointerException and a disposed source with handle zero throws
		// IllegalArgumentException, both before any native call.
		if(null == datasetNetCDFInfo) {
			String message = InternalResource.loadString("datasetGridInfo",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if(datasetNetCDFInfo.getHandle() == 0L) {
			String message = InternalResource.loadString("datasetGridInfo", 
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The new handle comes from jni_Clone of the source handle, so disposing either object
		// later does not clear the other's handle field; makeSureNativeObjectLive is called on the
		// source only after the clone.
		setHandle(NetCDFVarInfoNative.jni_Clone(datasetNetCDFInfo.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetNetCDFInfo);
	}
	
	protected NetCDFVarInfo(long netCDFVarInfoHandle) {
		// A zero handle is rejected with IllegalArgumentException.
		if(netCDFVarInfoHandle == 0L) {
			String message = InternalResource.loadString("datasetGridInfo", 
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the protected constructor of MultiMesh3D, the given handle is not adopted:
		// jni_Clone's result becomes this object's handle, and dispose never deletes the handle
		// that was passed in.
		setHandle(NetCDFVarInfoNative.jni_Clone(netCDFVarInfoHandle), true);
	}
	
	public String getName() {
		// Unlike MultiMesh3D, a disposed object throws IllegalStateException here, with an empty
		// first argument to loadString.
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		return NetCDFVarInfoNative.jni_GetName(getHandle());
	}
	
	public String getUnit() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		return NetCDFVarInfoNative.jni_GetUnit(getHandle());
	}
	
	public String getLongName() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		return NetCDFVarInfoNative.jni_GetLongName(getHandle());
	}
	
	public String[] getDimension() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		// No count call comes first, unlike the array fills in MultiMesh3D; the native side
		// returns the whole array.
		return NetCDFVarInfoNative.jni_GetDimension(getHandle());
	}
	
	public int getDimSize(String dimName) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		// dimName is passed through without a null or blank check.
		return NetCDFVarInfoNative.jni_GetDimSize(getHandle(), dimName);
	}
	
	public String getXDimension() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetXDimension(getHandle());
	}
	
	public boolean setXDimension(String xDimension) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		// Null, empty and whitespace-only names are rejected: "  " trims to length 0 and throws
		// IllegalArgumentException before the native call.
		if(null == xDimension || xDimension.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return NetCDFVarInfoNative.jni_SetXDimension(getHandle(), xDimension);
	}
	
	public int getXStartIndex() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetXStartIndex(getHandle());
	}
	
	public boolean setXStartIndex(int xStartIndex) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		// No range check is made in Java; the index goes to the native side as is, and only the
		// returned boolean tells whether it was accepted.
		return NetCDFVarInfoNative.jni_SetXStartIndex(getHandle(), xStartIndex);
	}
	
	public int getXEndIndex() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetXEndIndex(getHandle());
	}
	
	public boolean setXEndIndex(int xEndIndex) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_SetXEndIndex(getHandle(), xEndIndex);
	}
	
	public String getYDimension() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetYDimension(getHandle());
	}

	public boolean setYDimension(String yDimension) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		// Same name rule as setXDimension.
		if(null == yDimension || yDimension.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return NetCDFVarInfoNative.jni_SetYDimension(getHandle(), yDimension);
	}
	
	public int getYStartIndex() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetYStartIndex(getHandle());
	}
	
	public boolean setYStartIndex(int yStartIndex) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_SetYStartIndex(getHandle(), yStartIndex);
	}
	
	public int getYEndIndex() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetYEndIndex(getHandle());
	}
	
	public boolean setYEndIndex(int yEndIndex) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_SetYEndIndex(getHandle(), yEndIndex);
	}
	
	public String getOptionalDimension() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetOptionalDimension(getHandle());
	}
	
	public boolean setOptionalDimension(String dimensionName) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		// Unlike setXDimension and setYDimension, no null or blank check is made here, so null
		// reaches jni_SetOptionalDimension.
		return NetCDFVarInfoNative.jni_SetOptionalDimension(getHandle(), dimensionName);
	}
	
	public int getOptionalDimIndex() {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_GetOptionalDimIndex(getHandle());
	}
	
	public boolean setOptionalDimIndex(int optionalDimIndex) {
		if (getHandle() == 0) {
			String sErrMsg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(sErrMsg);
		}
		
		return NetCDFVarInfoNative.jni_SetOptionalDimIndex(getHandle(), optionalDimIndex);
	}
	
	@Override
	public void dispose() {
		// Objects not marked disposable throw instead of releasing the native object.
		if (this.getIsDisposable() == false) {
			String sErrMsg = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(sErrMsg);
		}
		// A zero handle skips deletion, so a second dispose does nothing.
		if (this.getHandle() != 0) {
			NetCDFVarInfoNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}
	
	@Override
	protected void clearHandle() {
		// Uses the one-argument setHandle to zero the handle, which every getter and setter then
		// rejects.
		super.setHandle(0);
	}
	
	void reset() {
		// Does nothing when the handle is zero, rather than throwing as the public methods do.
		if (this.getHandle() != 0) {
			NetCDFVarInfoNative.jni_Reset(this.getHandle());	
		}
	}

}
