/*
 * Wraps a native north-arrow geometry, drawn either from a built-in style type or from an image
 * file, and placed by a rectangle and a rotation. Style type, rotation, size, image path and
 * GeoStyle live in the native object and are read or written through GeoNorthArrowNative after a
 * handle check. The bound map ID is held only in the Java field. The GeoStyle wrapper is fetched
 * lazily and cached, and clearHandle drops it during dispose.
 */
package com.torrerio.data;

import java.io.File;

public class GeoNorthArrow extends Geometry {

	/**
	 * Java-only state that is never passed to native code. The no-argument constructor sets it to
	 * -1. The two style and image constructors that take no map ID, and the pointer constructor,
	 * leave it at the default 0.
	 */
	private int m_geoMapID;
	/**
	 * Cached wrapper for the native style, filled by getStyle and reset by clearHandle.
	 */
	private GeoStyle m_style;
	
	public GeoNorthArrow() {
		long handle = GeoNorthArrowNative.jni_New();
		setHandle(handle, true);
		m_geoMapID = -1;
	}

	public GeoNorthArrow(GeoNorthArrow geoNorthArrow) {
		if (geoNorthArrow == null) {
			String message = InternalResource.loadString("geoNorthArrow",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long handle = InternalHandleDisposable.getHandle(geoNorthArrow);
		if (handle == 0) {
			String message = InternalResource.loadString("geoNorthArrow",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long cloneHandle = GeoNorthArrowNative.jni_Clone(handle);
		setHandle(cloneHandle, true);
		// The map ID is not part of the native object, so jni_Clone cannot copy it; it is copied
		// here by hand.
		this.m_geoMapID = geoNorthArrow.getBindingGeoMapID();
		InternalHandleDisposable.makeSureNativeObjectLive(geoNorthArrow);
	}
	
	public GeoNorthArrow(NorthArrowStyleType styleType,Rectangle2D bounds, double rotation) {
		if (styleType == null) {
			String message = InternalResource.loadString("styleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Height and width must be strictly positive, and both are checked before any native
		// allocation, so a rejected rectangle creates nothing. Example: left 0, right 10, bottom
		// 5, top 5 gives height 0 and is rejected.
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsWidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The rectangle is passed as left, bottom, right, top, and the style type as its integer
		// value.
		long handle = GeoNorthArrowNative.jni_New2(styleType.value(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() , rotation);
		setHandle(handle, true);
	}
	
	
	public GeoNorthArrow(String imageFile,Rectangle2D bounds, double rotation) {
		// The existence check comes first. A null imageFile makes new File throw
		// NullPointerException, and a missing file throws IllegalArgumentException before the
		// bounds are checked.
		File toolFile = new File(imageFile);
		if(!toolFile.exists()){
			String message = InternalResource.loadString("imageFile",
					"GeoNorthArrow_TheImageFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsWidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = GeoNorthArrowNative.jni_New3(imageFile, bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() , rotation);
		setHandle(handle, true);
		// The style type is set to IMAGEFILE after allocation, because setStyleType needs the
		// handle assigned on the line above.
		setStyleType(NorthArrowStyleType.IMAGEFILE);
	}
	
	public GeoNorthArrow(int geoMapID, NorthArrowStyleType styleType,Rectangle2D bounds) {
		if (styleType == null) {
			String message = InternalResource.loadString("styleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsWidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Rotation is fixed at 0 in this form; setRotation can change it afterwards.
		long handle = GeoNorthArrowNative.jni_New2(styleType.value(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() , 0);
		setHandle(handle, true);
		this.m_geoMapID = geoMapID;
	}

	
	public GeoNorthArrow(int geoMapID, String imageFile,Rectangle2D bounds) {
		File toolFile = new File(imageFile);
		if(!toolFile.exists()){
			String message = InternalResource.loadString("imageFile",
					"GeoNorthArrow_TheImageFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getHeight() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (bounds.getWidth() <= 0) {
			String message = InternalResource.loadString("rect",
					"GeoNorthArrow_BoundsWidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = GeoNorthArrowNative.jni_New3(imageFile, bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() , 0);
		setHandle(handle, true);
		this.m_geoMapID = geoMapID;
		// As in the image constructor without a map ID, the style type must be set after
		// setHandle.
		setStyleType(NorthArrowStyleType.IMAGEFILE);
	}
	
	/**
	 * Non-owning wrapper: dispose on it throws UnsupportedOperationException.
	 */
	GeoNorthArrow(long handle) {
		setHandle(handle, false);
	}

	public NorthArrowStyleType getStyleType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyleType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = GeoNorthArrowNative.jni_GetStyleType(getHandle());
		// The native integer code is mapped back to its NorthArrowStyleType constant.
		return (NorthArrowStyleType) Enum.parse(NorthArrowStyleType.class,
				ugcValue);
	}

	public void setStyleType(NorthArrowStyleType northArrowStyleType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setStyleType(NorthArrowStyleType northArrowStyleType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (northArrowStyleType == null) {
			String message = InternalResource.loadString("northArrowStyleType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int ugcValue = northArrowStyleType.value();
		GeoNorthArrowNative.jni_SetStyleType(getHandle(), ugcValue);
	}

	public int getBindingGeoMapID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getBindingGeoMapID()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field. The handle check keeps this accessor consistent with the
		// native-backed ones, so it fails after dispose.
		return m_geoMapID;
	}

	public void setBindingGeoMapID(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setBindingGeoMapID(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		m_geoMapID = value;
	}

	public double getRotation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotation()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetRotation(getHandle());
	}

	public void setRotation(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotation(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoNorthArrowNative.jni_SetRotation(getHandle(), value);
	}
	
	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetWidth(getHandle());
	}

	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero or negative sizes are rejected, with the same message the constructors use for the
		// bounds width.
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoNorthArrow_BoundsWidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoNorthArrowNative.jni_SetWidth(getHandle(), value);
	}
	
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetHeight(getHandle());
	}

	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value <= 0) {
			String message = InternalResource.loadString("value",
					"GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoNorthArrowNative.jni_SetHeight(getHandle(), value);
	}
	
	public String getImageFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageFile()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetImageFile(getHandle());
	}

	public void setImageFile(String imageFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageFile(String imageFile)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// As in the constructors, a null path throws NullPointerException and a missing file
		// throws IllegalArgumentException, and neither reaches native code.
		File toolFile = new File(imageFile);
		if(!toolFile.exists()){
			String message = InternalResource.loadString("imageFile",
					"GeoNorthArrow_TheImageFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoNorthArrowNative.jni_SetImageFile(getHandle(), imageFile);
	}
	
	public boolean setGeoReference(Rectangle2D bounds){
    	if(getHandle()== 0){
    		String message = InternalResource.loadString("setGeoReference(Rectangle2D bounds)",
    				"Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new IllegalStateException(message);
    	}
    	// Passes the rectangle as left, bottom, right, top and returns the native result. Unlike
    	// the constructors, it does not null-check bounds or test their size, so null bounds throw
    	// NullPointerException here.
    	return GeoNorthArrowNative.jni_SetGeoReference(getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
    }
	@Override
	public GeoStyle getStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Lazy cache. If native code returns 0, null is returned, and the next call asks again.
		if (m_style == null) {
			long stylePtr = GeoNorthArrowNative.jni_GetStyle(getHandle());
			if (stylePtr != 0) {
				m_style = GeoStyle.createInstance(stylePtr);
			}
		}
			return m_style;
	}
	
	@Override
	public void setStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStyle(GeoStyle value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null and disposed styles are rejected together with the same message.
		if(value == null || value.getHandle() == 0){
			String message = InternalResource.loadString("value",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Native code receives the handle of a fresh clone, not of value, so the argument itself
		// is not handed to jni_SetStyle.
		GeoStyle style = value.clone();
		GeoNorthArrowNative.jni_SetStyle(getHandle(), style.getHandle());
		// Keeps value reachable until after the clone and the native call have finished.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	@Override
	public GeoNorthArrow clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoNorthArrow(this);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (getHandle() != 0) {
			GeoNorthArrowNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Clears and drops the cached style wrapper, so getStyle cannot return it once this object
		// is disposed.
		if(m_style != null){
			m_style.clearHandle();
			m_style = null;
		}
		setHandle(0);
	}
}
