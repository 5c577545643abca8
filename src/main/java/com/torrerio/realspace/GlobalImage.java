/*
 * Wraps a scene's global image settings as a set of native calls: visibility, transparency,
 * excavation regions kept by index and tag, the swipe region, the underground color, depth bias,
 * and box clipping with its clip line color. Every public method first reads the native handle of
 * the shared Scene and throws IllegalStateException when it is 0, then checks its arguments and
 * forwards to one SceneNative call. Excavation regions form an indexed list held on the native
 * side. Methods that take an index check it against a count that is fetched by a separate native
 * call just before. Colors, rectangles and enums are converted to and from plain int or double
 * values at this boundary.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoBox;
import com.torrerio.data.Geometry;
import com.torrerio.data.Rectangle2D;

import java.awt.Color;

/**
 * 球全局影像管理类
 * <p>
 * 用以控制球全局影像的当前显示状态、挖掘区域、卷帘及剪切等设置。
 * </p>
 * 
 */
public class GlobalImage extends InternalHandle {

	/**
	 * The scene whose native handle is read at the start of every call; it is set once by the
	 * package-private constructor and never replaced.
	 */
	private Scene scene;

	GlobalImage(Scene scene) {
		super();
		this.scene = scene;
	}

	/**
	 * Accepts only 0 through count-1. With 3 regions, indexes 0, 1 and 2 pass and 3 or -1 throw.
	 * With no regions, every index throws. The count comes from getExcavationRegionCount, which
	 * checks the scene handle again.
	 */
	private void checkIndex(int value) {
		int excavationCount = this.getExcavationRegionCount();
		if (value < 0 || value > excavationCount - 1) {
			String msg = InternalResource.loadString("value",
					"Global_IndexOutOfBounds",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * Rejects null and strings that are empty after trimming, so "" and " " both throw
	 * IllegalArgumentException with the same message.
	 */
	private void checkString(String value) {
		if (null == value) {
			String msg = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		} else if (value.trim().length() == 0) {
			String msg = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
	}
	/**
	 * 获取全局影像是否可视
	 * 
	 * @return 全局影像是否可视
	 */
	public boolean isVisible() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		return SceneNative.jni_IsGlobalImageVisible(sceneHandle);
	}
	/**
	 * 设置全局影像是否可视
	 * 
	 * @param value
	 *            全局影像是否可视
	 */
	public void setVisible(boolean value) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		SceneNative.jni_SetGlobalImageVisible(sceneHandle, value);
	}
	/**
	 * 获取全局影像透明度
	 * 
	 * @return 全局影像透明度
	 */
	public int getTransparency() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		return SceneNative.jni_GetTransparency(sceneHandle);
	}
	/**
	 * 设置全局影像透明度
	 * 
	 * @param value
	 *            全局影像透明度，取值范围为0到100
	 */
	public void setTransparency(int value) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// The range check runs before the native call, so 0 and 100 are accepted while -1 or 101
		// throw and leave the native transparency unchanged.
		if (value < 0 || value > 100) {
			String msg = InternalResource.loadString("value",
					"GlobalImage_Transparency_OutOfRange",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
		SceneNative.jni_SetTransparency(sceneHandle, value);
	}
	/**
	 * 获取挖掘区域的数量
	 * 
	 * @return 挖掘区域的数量
	 */
	public int getExcavationRegionCount() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		return SceneNative.jni_GetExcavationRegionCount(sceneHandle);
	}

	/**
	 * 添加一个新的挖掘区域
	 * 
	 * @param geometry
	 *            用于确定挖掘区域的几何对象
	 * @param tag
	 *            挖掘区域的标签，以便于查询
	 * @return 新增挖掘区域的索引
	 */
	public int addExcavationRegion(Geometry geometry, String tag) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		if (null == geometry) {
			String msg = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
		// A geometry whose native handle is already 0 is rejected here, before it could be cloned.
		if (InternalHandle.getHandle(geometry) == 0) {
			String msg = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
		// The tag must be non-blank. Duplicate tags are not checked here.
		checkString(tag);
		// The region receives a clone, marked not disposable, and the clone's handle is passed
		// instead of the caller's. Releasing the caller's geometry from Java therefore does not
		// release the region's native geometry.
		Geometry temp = geometry.clone();
		InternalHandleDisposable.setIsDisposable(temp, false);
		long geoHandle = InternalHandle.getHandle(temp);
		// Called on the caller's geometry after its handle has been read and cloned, so the
		// original is still referenced while the native object is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return SceneNative.jni_AddExcavationRegion(sceneHandle, geoHandle, tag);
	}
	/**
	 * 清除所有挖掘区域
	 * 
	 */
	public void clearExcavationRegions() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		SceneNative.jni_ClearExcavationRegions(sceneHandle);
	}
	/**
	 * 根据索引获取某个挖掘区域的几何对象
	 * 
	 * @param index
	 *            挖掘区域的索引
	 * @return 挖掘区域的几何对象，获取失败时返回null
	 */
	public Geometry getExcavationRegion(int index) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// Out-of-range indexes throw before the native lookup. A null return therefore means only
		// that the native side returned a 0 handle.
		checkIndex(index);
		Geometry geometry = null;
		long handle = SceneNative.jni_GetExcavationRegion(sceneHandle, index);
		if (handle != 0) {
			geometry = InternalGeometry.createInstance(handle);
			// Unlike the clone stored by addExcavationRegion, the returned wrapper is marked
			// disposable, so its native object can be released through the wrapper.
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return geometry;
	}
	/**
	 * 根据索引获取某个挖掘区域的标签
	 * 
	 * @param index
	 *            挖掘区域的索引
	 * @return 挖掘区域的标签
	 */
	public String getExcavationRegionTag(int index) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		checkIndex(index);
		return SceneNative.jni_GetExcavationRegionTag(sceneHandle, index);
	}
	/**
	 * 获取指定挖掘区域标签的索引
	 * 
	 * @param tag
	 *            挖掘区域的标签
	 * @return 挖掘区域的索引
	 */
	public int indexOfExcavationRegion(String tag) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		checkString(tag);
		// The tag is checked for null or blank first. The native call then chooses the index it
		// returns.
		return SceneNative.jni_IndexOfExcavationRegion(sceneHandle, tag);
	}
	/**
	 * 从全局影像中移除指定的挖掘区域
	 * 
	 * @param index
	 *            移除的挖掘区域的索引
	 * @return 当成功移除时返回true，否则返回false
	 */
	public boolean removeExcavationRegion(int index) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// Removing shifts nothing on the Java side. Indexes held by callers may no longer match
		// the native list after a removal.
		checkIndex(index);
		return SceneNative.jni_RemoveExcavationRegion(sceneHandle, index);
	}
	/**
	 * 设置挖掘区域的标签
	 * 
	 * @param index
	 *            要设置标签的挖掘区域的索引
	 * @param tag
	 *            挖掘区域的标签
	 * @return 当成功设置时返回true，否则返回false
	 */
	public boolean setExcavationRegionTag(int index, String tag) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// The index is checked before the tag, so a call with both a bad index and a blank tag
		// reports the index error.
		checkIndex(index);
		checkString(tag);
		return SceneNative.jni_SetExcavationRegionTag(sceneHandle, index, tag);
	}
	/**
	 * 设置影像是否启用卷帘
	 * 
	 * @param enable
	 *            影像是否启用卷帘
	 */
	public void setSwipeEnable(boolean enable) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		SceneNative.jni_SetGlobalImageSwipeEnable(sceneHandle, enable);
	}
	/**
	 * 判断影像是否启用卷帘
	 * 
	 * @return 影像是否启用卷帘
	 */
	public boolean isSwipeEnable() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		return SceneNative.jni_IsGlobalImageSwipeEnable(sceneHandle);
	}
	/**
	 * 获取卷帘区域
	 * 
	 * @return 卷帘区域
	 */
	public Rectangle2D getSwipeRegion() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// The native call fills this 4-element array. Its values go to the Rectangle2D constructor
		// in the same order.
		double[] rect = new double[4];
		SceneNative.jni_GetGlobalImageSwipeRegion(sceneHandle, rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}
	/**
	 * 设置影像的卷帘区域
	 * 
	 * @param rect
	 *            影像的卷帘区域
	 */
	public void setSwipeRegion(Rectangle2D rect) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// rect must not be null, since its getters are called directly. The edges are sent in
		// left, bottom, right, top order.
		SceneNative.jni_SetGlobalImageSwipeRegion(sceneHandle, rect.getLeft(),
				rect.getBottom(), rect.getRight(), rect.getTop());
	}
	/**
	 * @return 获取地下颜色
	 */
	public Color getUndergroundBackColor() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// 本地返回的颜色顺序为 A, R, G, B
		int[] backColor = SceneNative.jni_GetUndergroundBackColor(sceneHandle);
		// Index 0 holds alpha, so it goes last into Color(r, g, b, a). For example, [255, 10, 20,
		// 30] becomes Color(10, 20, 30, 255).
		Color color = new Color(backColor[1], backColor[2], backColor[3],
				backColor[0]);
		backColor = null;
		return color;
	}
	/**
	 * @param color
	 *            地下颜色
	 */
	public void setUndergroundBackColor(Color color) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// Components are sent in the same alpha, red, green, blue order that
		// getUndergroundBackColor reads back. color must not be null.
		SceneNative.jni_SetUndergroundBackColor(sceneHandle, color.getAlpha(),
				color.getRed(), color.getGreen(), color.getBlue());
	}
	/**
	 * @return 深度偏移参数
	 */
	public float[] getDepthBias() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// The array from the native call is returned as is. Its values correspond to the two
		// floats passed to setDepthBias.
		return SceneNative.jni_GetDepthBias(sceneHandle);
	}
	/**
	 * 设置深度偏移参数
	 * 
	 * @param m_bias
	 *            第一个深度偏移参数
	 * @param b_bias
	 *            第二个深度偏移参数
	 */
	public void setDepthBias(float m_bias, float b_bias) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		SceneNative.jni_SetDepthBias(sceneHandle, m_bias, b_bias);
	}
	/**
	 * @return 获取剪切盒
	 */
	public GeoBox getClipBox() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		long handle = SceneNative.jni_GetClipBox(sceneHandle);
		GeoBox box = null;
		if (handle != 0) {
			// The native handle is wrapped through InternalGeometry and cast to GeoBox. When the
			// native side returns 0, the method returns null.
			box = (GeoBox) InternalGeometry.createInstance(handle);
		}
		return box;
	}
	/**
	 * @return 获取剪切部分
	 */
	public BoxClipPart getBoxClipPart() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("sceneHandle",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// The native integer code is turned into a BoxClipPart constant by parseUGCValue.
		// clipByBox does the reverse with part.value().
		int value = SceneNative.jni_GetBoxClipPart(sceneHandle);
		return (BoxClipPart) InternalEnum.parseUGCValue(BoxClipPart.class,
				value);
	}
	/**
	 * @return 获取剪切线颜色
	 */
	public Color getClipLineColor() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("GlobalImage",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		int[] argb = SceneNative.jni_GetClipLineColor(sceneHandle);
		// Indexes 0 to 3 are read as red, green, blue, alpha, the order setClipLineColor uses when
		// sending them. This differs from the alpha-first order of the underground color.
		return new Color(argb[0], argb[1], argb[2], argb[3]);
	}
	/**
	 * @param color
	 *            剪切线颜色
	 */
	public void setClipLineColor(Color color) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("GlobalImage",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		// Sent in red, green, blue, alpha order to match getClipLineColor. color must not be null.
		SceneNative.jni_SetClipLineColor(sceneHandle, color.getRed(),
				color.getGreen(), color.getBlue(), color.getAlpha());
	}
	/**
	 * 清除自定义剪切面
	 */
	public void clearCustomClipPlane() {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("GlobalImage",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		SceneNative.jni_ClearCustomClipPlane(sceneHandle);
	}
	/**
	 * 根据GeoBox剪切影像
	 * 
	 * @param box
	 *            剪切的空间范围
	 * @param part
	 *            剪切的部分
	 */
	public void clipByBox(GeoBox box, BoxClipPart part) {
		long sceneHandle = InternalHandle.getHandle(scene);
		if (sceneHandle == 0) {
			String msg = InternalResource.loadString("GlobalImage",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(msg);
		}
		if (box == null) {
			String msg = InternalResource.loadString("box",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}

		// A box that is not null but whose native handle is 0 is rejected with a separate message
		// from the null case.
		long boxHandle = InternalHandle.getHandle(box);
		if (boxHandle == 0) {
			String msg = InternalResource.loadString("box",
					"GlobalArgument_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(msg);
		}
		// part must not be null, since part.value() is read directly to get the integer code
		// passed to the native call.
		SceneNative.jni_ClipByBox(sceneHandle, boxHandle, part.value());
	}
}
