/*
 * Wraps a native blood-volume object through a long handle and exposes its volume, position, size,
 * offsets, visibility, line width and three colors as Java properties. Every accessor first checks
 * that the handle is nonzero and throws IllegalStateException otherwise, then forwards the value
 * to the matching static method in BloodVolumeNative. Colors go to native code as four separate
 * red, green, blue and alpha ints and come back as a four-element array rebuilt into a
 * java.awt.Color. The public constructors register their handle with true; the package-private one
 * wraps an existing handle with false.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * <p>
 * BloodVolume用于新建一个BloodVolume。
 * </p>
 * 
 */

public class BloodVolume extends InternalHandleDisposable {
	public BloodVolume() {
		// Creates a fresh native object and registers it with true, the same flag the copy
		// constructor uses.
		setHandle(BloodVolumeNative.jni_New(), true);
	}

	BloodVolume(long handle) {
		// Wraps a handle made elsewhere; a zero handle is accepted here and then makes every
		// accessor throw IllegalStateException.
		setHandle(handle, false);
	}

	/**
	 * BloodVolume的拷贝函数，使用该BloodVolume来创建一个新的BloodVolume
	 * 
	 * @param BloodVolume
	 *            拷贝的BloodVolume
	 */
	public BloodVolume(BloodVolume BloodVolume) {
		// Both guards throw IllegalArgumentException with the region3D key, the first for null and
		// the second for an already disposed source.
		if (BloodVolume == null) {
			String message = InternalResource.loadString("region3D",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (BloodVolume.getHandle() == 0) {
			String message = InternalResource.loadString("region3D",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The copy holds the handle returned by jni_Clone rather than the source's handle.
		super
				.setHandle(BloodVolumeNative
						.jni_Clone(BloodVolume.getHandle()), true);
		// Called after jni_Clone so the source wrapper stays referenced until the native call that
		// reads its handle has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(BloodVolume);
	}

	/**
	 * 拷贝一个BloodVolume
	 * 
	 * @return 返回新创建的BloodVolume
	 */
	@Override
	public BloodVolume clone() {
		BloodVolume retBloodVolume;
		// Checked here so a disposed object reports IllegalStateException; passing it to the copy
		// constructor would otherwise raise IllegalArgumentException.
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"clone()",
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		retBloodVolume = new BloodVolume(this);
		return retBloodVolume;
	}

	/**
	 * 释放BloodVolume
	 */
	@Override
	public void dispose() {
		// Disposing a wrapper that reports itself as not disposable throws
		// UnsupportedOperationException before any native call.
		if (!getIsDisposable()) {
			String message = InternalResource
					.loadString(
							"dispose()",
							"Handle_UndisposableObject",
							"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the object was already disposed, so a second dispose does nothing;
		// otherwise the native object is deleted and the handle reset to 0, after which every
		// accessor throws.
		if (getHandle() != 0) {
			BloodVolumeNative.jni_Delete(getHandle());
			setHandle(0);
			this.clearHandle();
		}

	}

	public void setVolume(double bloodVolume) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setVolume(double volume)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The value is handed to native code with no range check on the Java side.
		BloodVolumeNative.jni_SetVolume(getHandle(), bloodVolume);
	}

	public double getVolume() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVolume()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetVolume(getHandle());
	}

	public void setPosition(MarkPos pos) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPosition(MarkPos position)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Only the integer value of the MarkPos crosses to native code; a null pos throws
		// NullPointerException at pos.value().
		BloodVolumeNative.jni_SetPosition(getHandle(), pos.value());
	}

	public MarkPos getPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPosition()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native int fills both MarkPos constructor arguments, so a stored 3 comes back as new
		// MarkPos(3, 3), a new object on every call.
		int pos = BloodVolumeNative.jni_GetPosition(getHandle());
		return new MarkPos(pos,pos);
	}

	public void setWidth(double width) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWidth(double width)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		BloodVolumeNative.jni_SetWidth(getHandle(), width);
	}

	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetWidth(getHandle());
	}

	public void setHeight(double height) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double height)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		BloodVolumeNative.jni_SetHeight(getHandle(), height);
	}

	public double getHeight() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetHeight(getHandle());
	}

	public void setOffsetX(double offset) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOffsetX(double offsetX)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		BloodVolumeNative.jni_SetOffsetX(getHandle(), offset);
	}

	public double getOffsetX() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetX()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetOffsetX(getHandle());
	}

	public void setOffsetY(double offset) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOffsetY(double offsetY)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		BloodVolumeNative.jni_SetOffsetY(getHandle(), offset);

	}

	public double getOffsetY() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetY()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetOffsetY(getHandle());
	}

	public void setVisible(boolean isVisible) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setVisible(boolean visible)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		BloodVolumeNative.jni_SetVisible(getHandle(), isVisible);
	}

	public boolean isVisible() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("isVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetVisible(getHandle());
	}

	public void setLineWidth(double lineWidth) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLineWidth(double lineWidth)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		BloodVolumeNative.jni_SetLineWidth(getHandle(), lineWidth);
	}

	public double getLineWidth() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return BloodVolumeNative.jni_GetLineWidth(getHandle());
	}

	public void setConsumeColor(Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setConsumeColor(Color consumeColor)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Sends the four channels separately, so Color(255, 0, 0, 128) becomes
		// jni_SetConsumeColor(handle, 255, 0, 0, 128); a null color throws NullPointerException.
		BloodVolumeNative.jni_SetConsumeColor(getHandle(), color.getRed(),
				color.getGreen(), color.getBlue(), color.getAlpha());
	}

	public Color getConsumeColor() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getConsumeColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Color retColor;
		// Reads the native array as red, green, blue and alpha at indexes 0 to 3 and builds a new
		// Color from them.
		int[] colorInts = BloodVolumeNative.jni_GetConsumeColor(getHandle());
		retColor = new Color(colorInts[0], colorInts[1], colorInts[2],
				colorInts[3]);
		return retColor;

	}

	public void setRemainingColor(Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setRemainingColor(Color remainingColor)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same four-channel split as setConsumeColor, with a null color failing the same way.
		BloodVolumeNative.jni_SetRemainingColor(getHandle(), color.getRed(),
				color.getGreen(), color.getBlue(), color.getAlpha());
	}

	public Color getRemainingColor() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRemainingColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		Color retColor;
		// Rebuilt in the same index order as getConsumeColor.
		int[] colorInts = BloodVolumeNative.jni_GetRemainingColor(getHandle());
		retColor = new Color(colorInts[0], colorInts[1], colorInts[2],
				colorInts[3]);
		return retColor;
	}

	public void setLineColor(Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setLineColor(Color lineColor)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same four-channel split as the other color setters.
		BloodVolumeNative.jni_SetLineColor(getHandle(), color.getRed(), color
				.getGreen(), color.getBlue(), color.getAlpha());
	}

	public Color getLineColor() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Color retColor;
		// Rebuilt from indexes 0 to 3 as red, green, blue and alpha, like the other color getters.
		int[] colorInts = BloodVolumeNative.jni_GetLineColor(getHandle());
		retColor = new Color(colorInts[0], colorInts[1], colorInts[2],
				colorInts[3]);
		return retColor;

	}

}
