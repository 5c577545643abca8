/*
 * Holds the settings of a native particle system behind a long handle: emitter center, particle
 * size, lifetime, emission rate, colour range and image paths. Each accessor checks for a zero
 * handle and throws IllegalStateException, then forwards to ParticleSystemNative. An instance
 * either owns its native object, when it was created with jni_New or jni_Clone and the ownership
 * flag was set, or only wraps a handle passed in from elsewhere. dispose() frees an owned object
 * and zeroes the handle, after which every accessor fails; on a wrapper that does not own its
 * object, dispose() throws instead.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * <p>
 * 粒子系统的定义包括粒子大小、粒子数控制、外观（颜色、纹理）等的选择。
 */
public class ParticleSystem extends InternalHandleDisposable {

	/**
	 * Creates a fresh native object and takes ownership of it, so dispose() will delete it.
	 */
	private ParticleSystem() {
		long handle = ParticleSystemNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * Copy constructor that always takes ownership of the clone it creates.
	 */
	private ParticleSystem(ParticleSystem particleSystem) {
		this(particleSystem, true);
	}

	/**
	 * Zeroes the handle through the single-argument setHandle. dispose() calls this right after
	 * jni_Delete, so later accessors see 0 and throw rather than reach the freed object.
	 */
	@Override
	protected void clearHandle(){
		setHandle(0L);
	}
	
	/**
	 * Clones the native object of particleSystem, and dispose decides whether this copy owns the
	 * clone. A null or disposed source raises IllegalArgumentException, not IllegalStateException.
	 */
	protected ParticleSystem(ParticleSystem particleSystem, boolean dispose) {
		if (particleSystem == null) {
			String message1 = "Material";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (particleSystem.getHandle() == 0) {
			String message1 = "Material";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = ParticleSystemNative.jni_Clone(particleSystem.getHandle());
		setHandle(handle, dispose);

		// The source is used after the clone call, so it stays reachable until jni_Clone has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(particleSystem);
	}

	/**
	 * Wraps a handle from elsewhere without taking ownership, so dispose() on this object throws
	 * UnsupportedOperationException.
	 */
	ParticleSystem(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 释放该对象占有的资源。
	 */
	public void dispose() {
		// Refuses to free a native object that this wrapper does not own.
		if (!getIsDisposable()) {
			String message1 = "dispose()";
			String message2 = "Handle_UndisposableObject";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose() finds the handle already at 0 and does nothing.
		if (getHandle() != 0) {
			ParticleSystemNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 返回粒子发射源的中心位置。
	 * 
	 */
	public Point3D getLocalCenterPos() {
		if (getHandle() == 0) {
			String message1 = "getLocalCenterPos";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills x, y and z into indexes 0 to 2, and a new Point3D is returned on
		// each call.
		double[] values = new double[3];
		ParticleSystemNative.jni_GetLocalCenterPos(getHandle(), values);
		return new Point3D(values[0], values[1], values[2]);
	}

	/**
	 * 设置粒子发射源的中心位置。
	 * 
	 * @param value
	 *            发射源中心位置。
	 */
	public void setLocalCenterPos(Point3D value) {
		if (getHandle() == 0) {
			String message1 = "setLocalCenterPos";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the three coordinates cross to native code. A null value fails with
		// NullPointerException after the handle check, since this setter has no explicit null
		// test.
		ParticleSystemNative.jni_SetLocalCenterPos(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/**
	 * 返回粒子的宽度。
	 * 
	 */
	public float getParticleWidth() {
		if (getHandle() == 0) {
			String message1 = "getParticleWidth";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetParticleWidth(getHandle());
	}

	/**
	 * 设置粒子的宽度。
	 * 
	 * @param value
	 *            粒子的宽度。
	 */
	public void setParticleWidth(float value) {
		if (getHandle() == 0) {
			String message1 = "setParticleWidth";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The width is passed straight through with no range check here, so a zero or negative
		// width reaches the native object unchanged.
		ParticleSystemNative.jni_SetParticleWidth(getHandle(), value);
	}

	/**
	 * 返回粒子的高度。
	 */
	public float getParticleHeight() {
		if (getHandle() == 0) {
			String message1 = "getParticleHeight";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetParticleHeight(getHandle());
	}

	/**
	 * 设置粒子的高度。
	 * 
	 * @param value
	 *            粒子的高度。
	 */
	public void setParticleHeight(float value) {
		if (getHandle() == 0) {
			String message1 = "setParticleHeight";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		ParticleSystemNative.jni_SetParticleHeight(getHandle(), value);
	}

	/**
	 * 返回粒子的生命周期。
	 * 
	 */
	public int getParticleLifeTime() {
		if (getHandle() == 0) {
			String message1 = "getParticleLifeTime";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetParticleLifeTime(getHandle());
	}

	/**
	 * 设置粒子的生命周期。
	 * 
	 * @param value
	 *            粒子的生命周期。
	 */
	public void setParticleLifeTime(int value) {
		if (getHandle() == 0) {
			String message1 = "setParticleLifeTime";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The lifetime is sent as given. This class applies no bounds to it and states no unit for
		// it.
		ParticleSystemNative.jni_SetParticleLifeTime(getHandle(), value);
	}

	/**
	 * 返回每秒发射的粒子个数。
	 */
	public int getParticleCountPerSecond() {
		if (getHandle() == 0) {
			String message1 = "getParticleLifeTime";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetParticleCountPerSecond(getHandle());
	}

	/**
	 * 设置每秒发射的粒子个数。
	 * 
	 * @param value
	 *            每秒发射的粒子个数。
	 */
	public void setParticleCountPerSecond(int value) {
		if (getHandle() == 0) {
			String message1 = "setParticleLifeTime";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The count is forwarded without validation, so 0 or a negative number goes to native code
		// as is.
		ParticleSystemNative.jni_SetParticleCountPerSecond(getHandle(), value);
	}

	/**
	 * 返回颜色变化范围的起始颜色。
	 * 
	 */
	public Color getColorRangeStart() {
		if (getHandle() == 0) {
			String message1 = "getColorRangeStart";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// The native int is read with hasalpha set to true, so its top byte is alpha. For example,
		// 0x80FF0000 gives red 255 with alpha 128.
		Color color = new Color(ParticleSystemNative.jni_GetColorRangeStart(getHandle()), true);
		return color;
	}

	/**
	 * 设置颜色变化范围的起始颜色。
	 * 
	 * @param value
	 *            颜色变化范围的起始颜色。
	 */
	public void setColorRangeStart(Color value) {
		if (getHandle() == 0) {
			String message1 = "setColorRangeStart";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected with IllegalArgumentException, unlike in setLocalCenterPos, which has
		// no null check.
		if (value == null) {
			String message1 = "setColorRangeStart";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		// getRGB packs alpha into the top byte, which is the same encoding that getColorRangeStart
		// decodes.
		ParticleSystemNative.jni_SetColorRangeStart(getHandle(), value.getRGB());
	}

	/**
	 * 返回颜色变化范围的结束颜色。
	 * 
	 */
	public Color getColorRangeEnd() {
		if (getHandle() == 0) {
			String message1 = "getColorRangeEnd";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Decoded the same way as the start colour, with alpha taken from the top byte.
		Color color = new Color(ParticleSystemNative.jni_GetColorRangeEnd(getHandle()), true);
		return color;
	}

	/**
	 * 设置颜色变化范围的结束颜色。
	 * 
	 * @param value
	 *            颜色变化范围的结束颜色。
	 */
	public void setColorRangeEnd(Color value) {
		if (getHandle() == 0) {
			String message1 = "setColorRangeEnd";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message1 = "setColorRangeEnd";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetColorRangeEnd(getHandle(), value.getRGB());
	}

	/**
	 * 返回粒子纹理路径。
	 * 
	 */
	public String getTexturePath() {
		if (getHandle() == 0) {
			String message1 = "getTexturePath";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Returns whatever path string the native side holds; this class neither checks nor
		// resolves it.
		return ParticleSystemNative.jni_GetTexturePath(getHandle());
	}

	/**
	 * 设置粒子纹理路径。
	 * 
	 * @param value
	 *            粒子纹理路径。
	 */
	public void setTexturePath(String value) {
		if (getHandle() == 0) {
			String message1 = "setTexturePath";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Null is rejected. Every other string, including an empty one, is passed on without
		// checks.
		if (value == null) {
			String message1 = "setTexturePath";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetTexturePath(getHandle(), value);
	}

	/**
	 * 返回粒子颜色渐变的图片。
	 * 
	 */
	public String getColorRangeImagePath() {
		if (getHandle() == 0) {
			String message1 = "getColorRangeImagePath";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetColorRangeImagePath(getHandle());
	}

	/**
	 * 设置粒子颜色渐变的图片。
	 * 
	 * @param value
	 *            粒子颜色渐变的图片路径。
	 */
	public void setColorRangeImagePath(String value) {
		if (getHandle() == 0) {
			String message1 = "setColorRangeImagePath";
			String message2 = "Handle_ObjectHasBeenDisposed";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as setTexturePath: null is refused, and any other string is forwarded
		// unchanged.
		if (value == null) {
			String message1 = "setColorRangeImagePath";
			String message2 = "Global_ArgumentNull";
			String message = InternalResource.loadString(message1, message2, "data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetColorRangeImagePath(getHandle(), value);
	}

}
