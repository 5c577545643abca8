/*
 * Exposes the atmosphere settings of one Scene as thin wrappers over native scene calls: whether
 * it is visible, whether swipe is on, and the swipe rectangle. Each method first resolves the
 * scene's native handle through InternalHandle. When that handle is 0, meaning the scene is
 * disposed, it throws IllegalStateException with a localized message. Otherwise it forwards
 * straight to SceneNative. Apart from the scene reference nothing is stored here, so every read
 * goes back to native code.
 */
package com.torrerio.realspace;

import com.torrerio.data.Rectangle2D;

/**
 * 该类对地球中的大气层的开启、关闭及扫描进行设置
 * <p>大气扫描效果会显示模型地表。</p>
 */
public class Atmosphere {
	
	/**
	 * Package-private, so instances are made only by code in this package. The scene is not
	 * checked for null here.
	 */
	Atmosphere(Scene scene) {
		this.scene = scene;
	}
	private Scene scene;

	/**
	 * 设置是否允许大气可视
	 * @param isVisible 大气是否可视，值为 true 表示允许大气可视，值为 false 表示不允许大气可视
	 */
	public void setVisible(boolean isVisible) {
		// The handle is looked up on every call rather than cached. A scene disposed after this
		// object was created is therefore caught here instead of a 0 handle reaching native code.
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetAtmosphereVisible(hScene, isVisible);
	}

	/**
	 * 获取大气是否可视
	 * @return boolean 型，大气是否可视，值为 true 表示大气可视，值为 false 表示大气不可视
	 */
	public boolean isVisible() {
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsAtmosphereVisible(hScene);
	}
	
	/**
	 * 设置是否允许大气被扫描
	 * @param isEnable 值为 true 表示允许大气被扫描，值为 false 表示不允许大气被扫描
	 */
	public void setSwipeEnable(boolean isEnable) {
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		SceneNative.jni_SetAtmosphereSwipeEnable(hScene, isEnable);
	}
	
	/**
	 * 获取大气是否被扫描
	 * @return boolean 型，大气是否被扫描，值为 true 表示大气被扫描，值为 false 表示大气不被扫描
	 */
	public boolean isSwipeEnable() {
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return SceneNative.jni_IsAtmosphereSwipeEnable(hScene);
	}
	
	/**
	 * 获取大气扫描区域。大气扫描时，扫描区域必须与地表相交。
	 * @return Rectangle2D 对象，获取扫描区域
	 */
	public Rectangle2D getSwipeRegion() {
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills the four slots in place, and they are handed to Rectangle2D
		// positionally. The native fill order must therefore match the constructor's parameter
		// order.
		double[] xyArr = new double[4];
		SceneNative.jni_GetAtmosphereSwipeRegion(hScene, xyArr);
		return new Rectangle2D(xyArr[0], xyArr[1], xyArr[2], xyArr[3]);
	}
	
	/**
	 * 设置大气扫描区域。大气扫描时，扫描区域必须与地表相交。
	 * @param region 设置的扫描区域
	 */
	public void setSwipeRegion(Rectangle2D region) {
		long hScene = InternalHandle.getHandle(scene);
		if (hScene == 0) {
			String message = InternalResource.loadString(
					"sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Edges are sent as left, bottom, right, top. A null region throws NullPointerException
		// here, after the disposed-scene check has passed.
		SceneNative.jni_SetAtmosphereSwipeRegion(hScene, region.getLeft(), region.getBottom(), region.getRight(), region.getTop());
	}

}
