/*
 * Wraps a native particle-system object that is reached only through a long handle kept by
 * InternalHandleDisposable. Each getter and setter first checks that the handle is non-zero and
 * throws IllegalStateException once it is cleared, then forwards the call to ParticleSystemNative.
 * Constructors decide ownership: a new or cloned native object is owned and must be disposed,
 * while a handle passed in from elsewhere is only wrapped. Colors cross the native boundary as
 * packed ARGB ints, and paths cross as strings.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 *
 * 
 * <p>
 * 微粒的基本属性都可以通过粒子系统进行设置，比如微粒的有效期，每秒可产生的微粒数以及微粒对象的纹理还有颜色等。
 * 通用的粒子系统均是围绕这3方面去进行渲染的：粒子发生器、粒子控制器和粒子渲染器。
 * 粒子系统的管理主要是围绕着粒子发生器(Particle Emitter)对粒子的创建及销毁进行安排。
 * 驱动(渲染)器会在每个帧周期时更新所有激活的粒子的数据，并且利用这些激活粒子的相关信息如颜色、位置和大小进行渲染，
 * 并且会将不满足条件（如超过显示范围）的粒子的销毁同样也交给粒子发生器去进行管理。 通用的粒子渲染流程如下：
 * </p>
 * <ol>
 * <li>粒子的创建; </li>
 * <li>粒子的销毁; </li>
 * <li>对遗留粒子的更新。 </li>
 * </ol>
 */
public class ParticleSystem extends InternalHandleDisposable {
	
	/**
	 * 构造函数
	 */

	private ParticleSystem() {
		// Creates a fresh native object and marks it disposable, so this wrapper owns it and
		// dispose() will delete it.
		setHandle(ParticleSystemNative.jni_New(), true);
	}

	private ParticleSystem(ParticleSystem particleSystem) {
		// Delegates with isDisposable true, so the copy owns its cloned native object and must be
		// disposed by the caller.
		this(particleSystem, true);
	}

	/**
	 * Setting the handle to 0 makes every later accessor throw IllegalStateException, and it lets
	 * dispose() skip a second native delete.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}

	/**
	 * Both failures throw IllegalArgumentException, because the problem lies in the argument
	 * rather than in this object. A source whose handle is 0, because it was disposed, cannot be
	 * cloned.
	 */
	protected ParticleSystem(ParticleSystem particleSystem, boolean isDisposable) {
		if (particleSystem == null) {
			String message = InternalResource.loadString("Material", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (particleSystem.getHandle() == 0) {
			String message = InternalResource.loadString("Material", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side copies the source object, so later changes to either object do not
		// affect the other; isDisposable decides whether this wrapper deletes the copy.
		setHandle(ParticleSystemNative.jni_Clone(particleSystem.getHandle()), isDisposable);
		// This call comes after the clone, so the source object is still referenced until the
		// native clone has been made from its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(particleSystem);
	}

	/**
	 * Wraps an existing native handle without taking ownership; calling dispose() on such an
	 * object throws UnsupportedOperationException instead of deleting memory it does not own.
	 */
	ParticleSystem(long material) {
		setHandle(material, false);
	}
	/**
	 * 释放资源，销毁ParticleSystem的对象的本地资源
	 */

	@Override
	public void dispose() {
		// A non-owning wrapper refuses to dispose, so the real owner of the native object stays in
		// charge of freeing it.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Because the handle is checked and then cleared, calling dispose() twice on an owned
		// object is harmless: the second call does nothing.
		if (getHandle() != 0) {
			ParticleSystemNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 获取地理信息中的中心坐标位置。
	 * 
	 * @return 地理信息中的中心坐标位置。
	 */
	public Point3D getLocalCenterPos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLocalCenterPos",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills the array in place with x, y, z in that order, and these become
		// the Point3D components.
		double[] result = new double[3];
		ParticleSystemNative.jni_GetLocalCenterPos(getHandle(), result);
		return (new Point3D(result[0], result[1], result[2]));
	}

	/**
	 * 设置地理信息中的中心坐标位置。
	 * 
	 * @param value
	 *            地理信息中的中心坐标位置。
	 */
	public void setLocalCenterPos(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLocalCenterPos",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// This setter has no null check, so a null value fails at value.getX() with a
		// NullPointerException before the native call.
		ParticleSystemNative.jni_SetLocalCenterPos(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/**
	 * 粒子宽度。
	 * @return 返回粒子宽度。
	 */
	public float getParticleWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleWidth",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Like the other accessors, this performs no caching: each call reads the current value
		// straight from the native object.
		return ParticleSystemNative.jni_GetParticleWidth(getHandle());
	}

	/**
	 * 设置粒子宽度。
	 * @param width 粒子宽度。
	 */
	public void setParticleWidth(float width) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setParticleWidth",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		ParticleSystemNative.jni_SetParticleWidth(getHandle(), width);
	}

	/**
	 * 粒子高度。
	 * 
	 * @return 返回粒子高度。
	 */
	public float getParticleHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleHeight",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A disposed object throws here instead of returning a default value such as 0.
		return ParticleSystemNative.jni_GetParticleHeight(getHandle());
	}

	/**
	 * 设置粒子高度。
	 * 
	 * @param height 粒子的高度。
	 */
	public void setParticleHeight(float height) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setParticleHeight",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		ParticleSystemNative.jni_SetParticleHeight(getHandle(), height);
	}

	/**
	 * 粒子生命周期。
	 * @return 返回粒子生命周期。
	 */
	public int getParticleLifeTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleLifeTime",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The returned value is whatever the native object holds; no range checks are made on the
		// Java side.
		return ParticleSystemNative.jni_GetParticleLifeTime(getHandle());
	}

	/**
	 * 设置粒子生命周期。
	 * 
	 * @param lifeTime 粒子的生命周期。
	 */
	public void setParticleLifeTime(int lifeTime) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setParticleLifeTime",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Values go to the native object unchecked, so zero or negative values are not rejected
		// here.
		ParticleSystemNative.jni_SetParticleLifeTime(getHandle(), lifeTime);
	}

	/**
	 * 粒子每秒产生的数目。
	 * @return 返回粒子每秒产生的数目。
	 */
	public int getParticleCountPerSecond() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleCountPerSecond",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetParticleCountPerSecond(getHandle());
	}

	/**
	 * 设置粒子每秒产生的数目。
	 * @param count 粒子每秒产生的数目。
	 */
	public void setParticleCountPerSecond(int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setParticleCountPerSecond",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// There is no validation of count on the Java side; any int, including 0, is handed
		// straight to the native object.
		ParticleSystemNative.jni_SetParticleCountPerSecond(getHandle(), count);
	}

	/**
	 * 获取粒子的起始颜色。
	 * @return 返回粒子的起始颜色。
	 */
	public Color getColorRangeStart() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorRangeStart",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// The second argument, true, makes Color read the int as ARGB so alpha is kept; for
		// example 0x80FF0000 gives red with alpha 128.
		return new Color(ParticleSystemNative.jni_GetColorRangeStart(getHandle()), true);
	}

	/**
	 * 设置粒子的起始颜色。
	 * 
	 * @param start 粒子的起始颜色。
	 */
	public void setColorRangeStart(Color start) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorRangeStart",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null color is rejected with IllegalArgumentException, after the disposed check, so a
		// disposed object reports IllegalStateException even when the color is also null.
		if (start == null) {
			String message = InternalResource.loadString("setColorRangeStart", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// getRGB() packs alpha, red, green and blue into one int, which is the same layout the
		// getter unpacks, so a set-then-get round trip keeps transparency.
		ParticleSystemNative.jni_SetColorRangeStart(getHandle(), start.getRGB());
	}

	/**
	 * 获取粒子的终止颜色。
	 * @return 返回粒子的终止颜色。
	 */
	public Color getColorRangeEnd() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorRangeEnd",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Decoded the same way as the start color, with alpha preserved from the high byte.
		return new Color(ParticleSystemNative.jni_GetColorRangeEnd(getHandle()), true);
	}

	/**
	 * 设置粒子的终止颜色。
	 * @param end 粒子的终止颜色。
	 */
	public void setColorRangeEnd(Color end) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorRangeEnd",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (end == null) {
			String message = InternalResource.loadString("setColorRangeEnd", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetColorRangeEnd(getHandle(), end.getRGB());
	}

	/**
	 * 获取粒子的纹理路径。
	 * @return 返回粒子的纹理路径。
	 */
	public String getTexturePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTexturePath",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return ParticleSystemNative.jni_GetTexturePath(getHandle());
	}

	/**
	 * 设置粒子的纹理路径。
	 * 
	 * @param texturePath 粒子的纹理路径。
	 */
	public void setTexturePath(String texturePath) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTexturePath",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only null is rejected; an empty string is passed through to the native object unchanged.
		if (texturePath == null) {
			String message = InternalResource.loadString("setTexturePath", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetTexturePath(getHandle(), texturePath);
	}

	/**
	 * 获取粒子颜色渐变图的路径。
	 * @return 返回粒子颜色渐变图的路径。
	 */
	public String getColorRangeImagePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorRangeImagePath",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The string comes straight from the native object; this method does not check it for null
		// or empty.
		return ParticleSystemNative.jni_GetColorRangeImagePath(getHandle());
	}

	/**
	 * 设置粒子颜色渐变图的路径。
	 * 
	 * @param colorRangeImagePath 粒子颜色渐变图的路径。
	 */
	public void setColorRangeImagePath(String colorRangeImagePath) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorRangeImagePath",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as the texture path: null is refused, while any non-null string, including an
		// empty one, is forwarded.
		if (colorRangeImagePath == null) {
			String message = InternalResource.loadString("setColorRangeImagePath", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		ParticleSystemNative.jni_SetColorRangeImagePath(getHandle(), colorRangeImagePath);
	}
}
