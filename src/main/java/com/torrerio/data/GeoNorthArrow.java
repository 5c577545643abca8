/*
 * Models a north-arrow graphic as a Geometry backed by a native object, built either from a style
 * type or from an image file, placed within a rectangle and optionally rotated. Most properties,
 * such as style type, language, rotation, size, image path and the meridian and magnet angles, are
 * read and written straight through GeoNorthArrowNative. The binding map ID lives only in a Java
 * field, and the GeoStyle wrapper is cached after its first read. Every accessor and mutator
 * checks for a nonzero handle first, and setters for sizes and paths validate their input in Java
 * before calling native code. dispose frees the native object, and clearHandle then drops the
 * cached style and zeroes the handle.
 */
package com.torrerio.data;

import java.io.File;

public class GeoNorthArrow extends Geometry {
	/**
	 * Cached wrapper for the native style, filled lazily by getStyle and cleared by clearHandle.
	 */
	private GeoStyle style;
	/**
	 * Kept only in Java: its getter and setter never call native code. It starts at -1 in the
	 * no-argument constructor and stays at the int default 0 in the three constructors that do not
	 * assign it.
	 */
	private int bindingGeoMapID;

	public GeoNorthArrow() {
		setHandle(GeoNorthArrowNative.jni_New(), true);
		this.bindingGeoMapID = -1;
	}

	/**
	 * Copies the native object through jni_Clone, then copies the binding ID, which exists only on
	 * the Java side and so is not part of the native clone.
	 */
	public GeoNorthArrow(GeoNorthArrow geoNorthArrow) {
		if (geoNorthArrow == null) {
			String message = InternalResource.loadString("geoNorthArrow", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long handle = InternalHandleDisposable.getHandle(geoNorthArrow);
		if (handle == 0) {
			String message = InternalResource.loadString("geoNorthArrow", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoNorthArrowNative.jni_Clone(handle), true);

		this.bindingGeoMapID = geoNorthArrow.getBindingGeoMapID();
		// Comes after jni_Clone and getBindingGeoMapID have used the source; keep this order.
		InternalHandleDisposable.makeSureNativeObjectLive(geoNorthArrow);
	}

	/**
	 * Builds an arrow from a style type; rect is passed to native code as left, bottom, right,
	 * top. A null style type throws NullPointerException, while a null or degenerate rect throws
	 * IllegalArgumentException.
	 */
	public GeoNorthArrow(NorthArrowStyleType styleType, Rectangle2D rect, double rotation) {
		if (styleType == null) {
			String message = InternalResource.loadString("styleType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (rect == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Both sides must be strictly positive: a zero-height rectangle fails here, and a 10 by 0
		// rectangle passes this check but fails the width check.
		if (rect.getHeight() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsHeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getWidth() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsWidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(
				GeoNorthArrowNative.jni_New2(styleType.value(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop(), rotation),
				true);
	}

	/**
	 * new File throws NullPointerException for a null path before any check here runs; only
	 * existence is tested, not the file's contents.
	 */
	public GeoNorthArrow(String imageFile, Rectangle2D rect, double rotation) {
		File image = new File(imageFile);
		if (!image.exists()) {
			String message = InternalResource.loadString("imageFile", "GeoNorthArrow_TheImageFileIsNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getHeight() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsHeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getWidth() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsWidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoNorthArrowNative.jni_New3(imageFile, rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop(), rotation), true);
		// Must follow setHandle, since setStyleType throws while the handle is still 0; it sets
		// the image style on the object built by jni_New3.
		this.setStyleType(NorthArrowStyleType.IMAGEFILE);
	}

	/**
	 * Same checks as the style-type constructor, with rotation fixed at 0 and the binding ID
	 * stored in the Java field.
	 */
	public GeoNorthArrow(int bindingGeoMapID, NorthArrowStyleType styleType, Rectangle2D rect) {
		if (styleType == null) {
			String message = InternalResource.loadString("styleType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (rect == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getHeight() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsHeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getWidth() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsWidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(GeoNorthArrowNative
				.jni_New2(styleType.value(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop(), 0), true);
		this.bindingGeoMapID = bindingGeoMapID;
	}

	/**
	 * Image-file variant with rotation fixed at 0; the binding ID is stored before setStyleType,
	 * which in turn needs the handle already set.
	 */
	public GeoNorthArrow(int bindingGeoMapID, String imageFile, Rectangle2D rect) {
		File image = new File(imageFile);
		if (!image.exists()) {
			String message = InternalResource.loadString("imageFile", "GeoNorthArrow_TheImageFileIsNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getHeight() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsHeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (rect.getWidth() <= 0) {
			String message = InternalResource.loadString("rect", "GeoNorthArrow_BoundsWidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoNorthArrowNative.jni_New3(imageFile, rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop(), 0), true);
		this.bindingGeoMapID = bindingGeoMapID;
		this.setStyleType(NorthArrowStyleType.IMAGEFILE);
	}

	/**
	 * Wraps an existing handle with the false flag and no validation; bindingGeoMapID keeps its
	 * default of 0.
	 */
	GeoNorthArrow(long handle) {
		setHandle(handle, false);
	}

	public NorthArrowStyleType getStyleType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyleType()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int value = GeoNorthArrowNative.jni_GetStyleType(getHandle());
		// The native integer is mapped back to an enum constant through Enum.parse.
		return (NorthArrowStyleType) Enum.parse(NorthArrowStyleType.class, value);
	}

	public void setStyleType(NorthArrowStyleType northArrowStyleType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStyleType(NorthArrowStyleType northArrowStyleType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (northArrowStyleType == null) {
			String message = InternalResource.loadString("northArrowStyleType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the enum's integer value is passed to native code.
		int value = northArrowStyleType.value();
		GeoNorthArrowNative.jni_SetStyleType(getHandle(), value);
	}

	public NorthArrowLanguageType getLanguageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyleType()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int value = GeoNorthArrowNative.jni_GetLanguageType(getHandle());
		// Same integer-to-enum mapping as getStyleType.
		return (NorthArrowLanguageType) Enum.parse(NorthArrowLanguageType.class, value);
	}

	public void setLanguageType(NorthArrowLanguageType northArrowLanguageType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLanguageType(NorthArrowLanguageType northArrowLanguageType)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (northArrowLanguageType == null) {
			String message = InternalResource.loadString("northArrowLanguageType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int value = northArrowLanguageType.value();
		GeoNorthArrowNative.jni_SetLanguageType(getHandle(), value);
	}

	public int getBindingGeoMapID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBindingGeoMapID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Reads the Java field with no native call, yet still refuses when the handle is 0.
		return this.bindingGeoMapID;
	}

	public void setBindingGeoMapID(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBindingGeoMapID(int value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		this.bindingGeoMapID = value;
	}

	public double getRotation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoNorthArrowNative.jni_GetRotation(getHandle());
	}

	public void setRotation(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotation(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoNorthArrowNative.jni_SetRotation(getHandle(), value);
	}

	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoNorthArrowNative.jni_GetWidth(getHandle());
	}

	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWidth(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative widths are rejected, so both 0 and -1.5 throw; any positive value is
		// forwarded.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoNorthArrow_BoundsWidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoNorthArrowNative.jni_SetWidth(getHandle(), value);
	}

	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetHeight(getHandle());
	}

	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Same rule as setWidth: for example 0.0 throws, while 0.01 is forwarded.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoNorthArrow_BoundsHeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoNorthArrowNative.jni_SetHeight(getHandle(), value);
	}

	public String getImageFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageFile()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoNorthArrowNative.jni_GetImageFile(getHandle());
	}

	public void setImageFile(String imageFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageFile(String imageFile)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The new path must exist at call time; a null path fails inside the File constructor with
		// NullPointerException.
		File image = new File(imageFile);
		if (!image.exists()) {
			String message = InternalResource.loadString("imageFile", "GeoNorthArrow_TheImageFileIsNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoNorthArrowNative.jni_SetImageFile(getHandle(), imageFile);
	}

	public boolean setGeoReference(Rectangle2D rect) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGeoReference(Rectangle2D bounds)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Corners go to native code in left, bottom, right, top order, and the native boolean is
		// returned unchanged.
		return GeoNorthArrowNative.jni_SetGeoReference(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop());
	}

	public double getMeridianAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMeridianAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoNorthArrowNative.jni_GetMeridianAngle(getHandle());
	}

	public void setMeridianAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMeridianAngle(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoNorthArrowNative.jni_SetMeridianAngle(getHandle(), value);
	}

	public double getMagnetAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMagnetAngle()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoNorthArrowNative.jni_GetMagnetAngle(getHandle());
	}

	public void setMagnetAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMagnetAngle(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoNorthArrowNative.jni_SetMagnetAngle(getHandle(), value);
	}

	@Override
	public GeoStyle getStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Wraps the native style once, and later calls return the same cached object. A zero
		// native style handle leaves the cache null and returns null, so the next call asks native
		// code again.
		if (this.style == null) {
			long handleStyle = GeoNorthArrowNative.jni_GetStyle(getHandle());
			if (handleStyle != 0) {
				this.style = GeoStyle.createInstance(handleStyle);
			}

		}
		return this.style;
	}

	@Override
	public void setStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null style and one whose handle is 0 both take this branch.
		if (value == null || value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// The native object receives the clone's handle, not the caller's, and the caller's
			// style is passed to makeSureNativeObjectLive only after that native call.
			GeoStyle copyStyle = value.clone();
			GeoNorthArrowNative.jni_SetStyle(getHandle(), copyStyle.getHandle());
			InternalHandleDisposable.makeSureNativeObjectLive(value);
		}
	}

	@Override
	public GeoNorthArrow clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoNorthArrow(this);
	}

	@Override
	public void dispose() {
		// Wrappers created from an existing handle with the false flag may report non-disposable;
		// any non-disposable wrapper is refused here before native code runs.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Frees the native object first, then clearHandle zeroes the handle, so a second dispose
		// does nothing.
		if (getHandle() != 0) {
			GeoNorthArrowNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Clears the cached wrapper's handle before dropping it, so a style returned earlier by
		// getStyle no longer holds this arrow's style handle.
		if (style != null) {
			style.clearHandle();
			style = null;
		}
		setHandle(0);
	}

}
