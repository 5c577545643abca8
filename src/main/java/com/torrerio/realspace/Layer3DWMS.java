/*
 * Wraps a native WMS 3D layer and exposes its transparency, transparent colour and tolerance,
 * multi-resolution, background transparency and sub-layer settings. Each accessor first checks
 * that the native handle is non-zero and throws IllegalStateException if it is not. The
 * transparency, colour, tolerance and multi-resolution accessors also check that the layer is
 * still in its owner's layer list; the background and sub-layer methods make only the handle
 * check. Values are passed straight to Layer3DNative, except sub-layer names, which travel as one
 * comma-joined string and are cached in visibleSubLayers.
 */
package com.torrerio.realspace;

import java.awt.Color;

/**
 * <p>
 * WMS服务图层。
 * 支持OGC标准的并提供地图服务的图片图层，例如动态分幅地图，矢量渲染地图，WMS-C或者WMS-T等地图服务。
 * </p>
 */
public class Layer3DWMS extends Layer3D {

	/**
	 * Holds the last sub-layer array set or read. It stays null until getVisibleSubLayers or
	 * setVisibleSubLayers runs.
	 */
	private String[] visibleSubLayers = null;

	Layer3DWMS(long handle, Layer3Ds layer3Ds) {
		super(handle, layer3Ds);
	}

	/**
	 * <P>
	 * 获取或设置WMS 图层是否透明。
	 * </P>
	 * <P>
	 * true 表示 WMS 图层透明，否则，非透明。
	 * </P>
	 */
	public boolean isTransparent() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(info);
		}
		// The handle check does not show whether the owning collection still lists this layer, so
		// membership is tested separately. indexOf returning -1 raises the owner-disposed message.
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("isTransparent()", "Global_OwnerHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(info);
		}
		return Layer3DNative.jni_IsTransparent(this.getHandle());
	}

	/**
	 * <P>
	 * 获取或设置WMS 图层是否透明。
	 * </P>
	 * <P>
	 * transparent为true 表示 WMS 图层透明，否则，非透明。
	 * </P>
	 */
	public void setTransparent(boolean transparent) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setTransparent(boolean transparent)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("setTransparent(boolean transparent)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		Layer3DNative.jni_SetTransparent(this.getHandle(), transparent);
	}

	/**
	 * <p>
	 * 返回透明色。
	 * </p>
	 * <p>
	 * 当图片白边被裁掉的时候或者出现白色锯齿状图片不美观的时候，可设置透明色为白色。通过 setTransparentColor
	 * 方法进行设置的透明色黑色和白色可以进行边缘处理。黑色为Color.BLACK
	 * ，白色为Color.WHITE。
	 * </p>
	 * 
	 * @return Color 返回透明色。
	 * 
	 *         </p>
	 */
	public Color getTransparentColor() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getTransparentColor()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("getTransparentColor()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		int colorint = Layer3DNative.jni_GetTransparentColor(this.getHandle());
		// Color(int) takes only the red, green and blue bytes and sets alpha to 255, so the
		// returned colour is always opaque.
		return new Color(colorint);
	}

	/**
	 * <p>
	 * 设置透明色。
	 * </p>
	 * <p>
	 * 当图片白边被裁掉的时候或者出现白色锯齿状图片不美观的时候，可设置透明色为白色。通过 setTransparentColor
	 * 方法进行设置的透明色黑色和白色可以进行边缘处理。黑色为Color.BLACK
	 * ，白色为Color.WHITE。
	 * </p>
	 * 
	 * @param color 设置透明颜色
	 * 
	 *        </p>
	 */
	public void setTransparentColor(Color color) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setTransparentColor(Color color)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("setTransparentColor(Color color)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// getRGB packs alpha into the top byte along with red, green and blue. A null color throws
		// NullPointerException here.
		Layer3DNative.jni_SetTransparentColor(this.getHandle(), color.getRGB());
	}

	/**
	 * <p>
	 * <p>
	 * 获取透明色容差值。 透明色容差值为指定透明色中心的容差值，取值范围 0-255。
	 * </p>
	 * <p>
	 * 当图片透明色选择不当或者透明色和图片有交集时，可能造成地图显示不全，可以使用容差值来调整。
	 * </p>
	 * 
	 * 
	 * @return int 返回透明色的容差值。
	 * 
	 *         </p>
	 */
	public int getTransparentColorTolerance() {

		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setTransparentColor(Color color)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("setTransparentColor(Color color)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// The value is read straight from native; the 0-255 range is enforced only by the setter.
		return Layer3DNative.jni_GetTransparentColorTolerance(this.getHandle());
	}

	/**
	 * <p>
	 * <p>
	 * 设置透明色容差值。 透明色容差值为指定透明色中心的容差值，取值范围 0-255。
	 * </p>
	 * <p>
	 * 当图片透明色选择不当或者透明色和图片有交集时，可能造成地图显示不全，可以使用容差值来调整。
	 * </p>
	 * 
	 * @param colorTolerance 容差值 取值范围 0-255
	 * 
	 *        </p>
	 */
	public void setTransparentColorTolerance(int colorTolerance) {

		// The range check runs before the handle and owner checks. An out-of-range value such as
		// 256 or -1 therefore throws IllegalStateException even on a disposed layer, while 0 and
		// 255 pass.
		if (colorTolerance < 0 || colorTolerance > 255) {
			String info = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)",
					"TransparentColorTolerance_ShouldBetween0And255", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		Layer3DNative.jni_SetTransparentColorTolerance(this.getHandle(), colorTolerance);
	}

	/**
	 * <p>
	 * 获取是否使用多分辨率渲染。
	 * </p>
	 * 
	 * @return boolean 如果开启多分辨率功能为 true,反之为 false.
	 * 
	 *         </p>
	 */
	public boolean isRenderingWithMultiResolution() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("isRenderingWithMultiResolution()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("isRenderingWithMultiResolution()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		return Layer3DNative.jni_IsRenderingWithMultiResolution(this.getHandle());

	}

	/**
	 * <p>
	 * 设置是否使用多分辨率渲染。
	 * </p>
	 * 
	 * @param value
	 *            如果开启为true，反之为false
	 * 
	 *            </p>
	 */
	public void setRenderingWithMultiResolution(boolean value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1) {
			String info = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		Layer3DNative.jni_SetRenderingWithMultiResolution(this.getHandle(), value);

	}

	/**
	 * <p>
	 * 返回渲染的背景色是否为透明色。
	 * </p>
	 * 
	 * @return boolean 如果背景为透明色 true,反之为 false.
	 * 
	 *         </p>
	 */
	public boolean isBackgroundTransparent() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("isBackgroundTransparent()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		// No owner-membership check is made here, unlike the transparency accessors.
		return Layer3DNative.jni_IsBackTransparent(this.getHandle());

	}

	/**
	 * <p>
	 * 设置渲染的背景色是否为透明色。
	 * </p>
	 * 
	 * @param value
	 *            如果设置背景为透明色为true，反之为false。
	 * 
	 *            </p>
	 */
	public void setBackgroundTransparent(boolean value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setBackgroundTransparent(boolean value)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		Layer3DNative.jni_SetBackTransparent(this.getHandle(), value);

	}

	/**
	 * <p>
	 * 获取WMS服务全部子图层。
	 * </p>
	 * 
	 * @return String[] 返回WMS服务全部子图层的名称。
	 * 
	 *         </p>
	 */
	public String[] getAllSubLayers() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getAllSubLayers()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		String subLayers = "";
		subLayers = Layer3DNative.jni_GetAllSubLayers(this.getHandle());
		String[] arrSubLayers = null;
		// Splits the native comma-separated list. An empty string gives a one-element array
		// holding an empty name, and split drops trailing empty entries, so "a,b," gives two
		// names.
		arrSubLayers = subLayers.split(",");
		return arrSubLayers;
	}

	/**
	 * <p>
	 * 获取 WMS 图层可见子图层。
	 * </p>
	 * 
	 * @return String[] 返回WMS服务图层的可见子图层名称。
	 * 
	 *         </p>
	 */
	public String[] getVisibleSubLayers() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getVisibleSubLayers()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		String subLayers = "";
		subLayers = Layer3DNative.jni_GetVisibleSubLayers(this.getHandle());
		// The parsed array replaces the cache on every call, discarding whatever
		// setVisibleSubLayers stored.
		visibleSubLayers = subLayers.split(",");
		return visibleSubLayers;
	}

	/**
	 * <p>
	 * 设置 WMS 图层可见子图层。
	 * </p>
	 * 
	 * @param subLayers 参数为数组类型，子图层的图层名对应于
	 * 
	 *            getAllSubLayers()返回的数组中的值。
	 * 
	 *            </p>
	 */
	public void setVisibleSubLayers(String[] subLayers) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setVisibleSubLayers(String[] subLayers)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(info);
		}
		String subLayer = "";
		// Each name is followed by a comma, so {"a","b"} becomes "a,b," and an empty array sends
		// an empty string. Names are not checked against getAllSubLayers.
		for (int i = 0; i < subLayers.length; i++) {
			subLayer += subLayers[i];
			subLayer += ",";
		}
		Layer3DNative.jni_SetVisibleSubLayers(this.getHandle(), subLayer);
		// The caller's array itself is cached, not a copy.
		visibleSubLayers = subLayers;
	}

	protected void clearHandle() {
		super.clearHandle();
	}

}
