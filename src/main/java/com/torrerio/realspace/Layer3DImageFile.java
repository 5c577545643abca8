/*
 * Exposes the display settings of a 3D layer built on an image file: opacity, transparency,
 * transparent color and tolerance, and multi-resolution rendering. Each accessor first requires a
 * non-zero handle and that this layer appears directly in its Layer3Ds getLayersList, throwing
 * IllegalStateException otherwise. After those checks the value is read or written through
 * Layer3DNative with no Java-side caching. setTransparentColorTolerance also checks its range,
 * before the other checks.
 */
package com.torrerio.realspace;

import java.awt.Color;

/**
 * 基于影像文件的三维图层
 */
public class Layer3DImageFile extends Layer3D
{
	
	/**
	 * Only wraps an existing native handle; the package-private constructor leaves creation to
	 * other code in the package.
	 */
	Layer3DImageFile(long handle, Layer3Ds layer3Ds)
	{
		super(handle, layer3Ds);
	}
		
	/**
	 * @category 属性
	 * @description 获取图层的不透明度。
	 * @return
	 */
	public int getOpaqueRate()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("getOpaqueRate()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("getOpaqueRate()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// The rate is returned exactly as the native call gives it.
		return Layer3DNative.jni_GetOpaqueRate(getHandle());
	}
	
	/**
	 * @category 属性设置
	 * @description 设置图层的不透明度。
	 * @param value
	 *            不透明度
	 */
	public void setOpaqueRate(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setOpaqueRate()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException(msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setOpaqueRate()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// The Java side applies no range check to the opacity value, unlike
		// setTransparentColorTolerance.
		Layer3DNative.jni_SetOpaqueRate(getHandle(), value);
	}
	

	/**
	 * @category 属性
	 * @description 获取影像是否为透明的
	 * @return
	 */
	public boolean isTransparent()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("isTransparent()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("isTransparent()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		return Layer3DNative.jni_IsTransparent(getHandle());
	}

	/**
	 * @category 属性设置
	 * @description 设置图层是否为透明的
	 * @param transparent
	 */
	public void setTransparent(boolean transparent)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setTransparent(boolean transparent)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setTransparent(boolean transparent)", 
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		Layer3DNative.jni_SetTransparent(getHandle(), transparent);
	}

	/**
	 * @category 属性
	 * @description 获取影像的镂空色
	 * @return
	 */
	public java.awt.Color getTransparentColor()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("getTransparentColor()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException(msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("getTransparentColor()",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// new Color(int) takes only the low 24 bits as RGB and sets alpha to 255, so the returned
		// color is always opaque.
		return new java.awt.Color( Layer3DNative.jni_GetTransparentColor(getHandle()));
	}

	/**
	 * @category 属性设置
	 * @description 设置影像的镂空色，影像中和当前参数值中差值在指定容限内的颜色值都被认为是镂空色。
	 * @param transparentColor
	 */
	public void setTransparentColor(java.awt.Color transparentColor)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setTransparentColor(Color color)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setTransparentColor(Color color)", "Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// getRGB packs alpha into the high byte, e.g. new Color(255,0,0,128) sends 0x80FF0000, but
		// getTransparentColor reads it back as opaque red.
		Layer3DNative.jni_SetTransparentColor(getHandle(), transparentColor.getRGB());
	}

	/**
	 * @category 属性
	 * @description 获取影像的镂空容限值
	 * @return
	 */
	public int getTransparentColorTolerance()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setTransparentColor(Color color)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setTransparentColor(Color color)", "Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		return Layer3DNative.jni_GetTransparentColorTolerance(getHandle());
	}

	/**
	 * @category 属性设置
	 * @description 设置影像的镂空容限值，影像中和当前参数值中差值在指定容限内的颜色都被认为是镂空色。
	 * @param transparentColorTolerance
	 */
	public void setTransparentColorTolerance(int transparentColorTolerance)
	{
		// The range is 0 to 255 inclusive and is checked before the handle, so 256 throws even on
		// a disposed layer while 255 passes on to the other checks.
		if (transparentColorTolerance < 0 || transparentColorTolerance > 255)
		{
			String msg = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "TransparentColorTolerance_ShouldBetween0And255", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setTransparentColorTolerance(int colorTolerance)", "Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		Layer3DNative.jni_SetTransparentColorTolerance(getHandle(), transparentColorTolerance);
	}

	/**
	 * @category 属性
	 * @description 获取影像是否按多分辨率进行渲染
	 * @return
	 */
	public boolean isRenderingWithMultiResolution()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("isRenderingWithMultiResolution()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("isRenderingWithMultiResolution()", "Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// Reads the flag straight from the native layer; nothing is stored on the Java side.
		return Layer3DNative.jni_IsRenderingWithMultiResolution(getHandle());
	}

	/**
	 * @category 属性设置
	 * @description 设置是否按多分辨率对影像进行渲染。
	 * @param renderingWithMultiResolution
	 */
	public void setRenderingWithMultiResolution(boolean renderingWithMultiResolution)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// 判断该图层是否在当前场景中，这里用图层列表判断
		if (this.getLayer3Ds().getLayersList().indexOf(this) == -1)
		{
			String msg = InternalResource.loadString("setRenderingWithMultiResolution(boolean renderingWithMultiResolution)",
					"Global_OwnerHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// The flag is passed through to the native layer as given once both checks pass.
		Layer3DNative.jni_SetRenderingWithMultiResolution(getHandle(), renderingWithMultiResolution);
	}
}
