/*
 * A fixed set of three volume render modes: volume rendering, slice and clamp to surface. Each is
 * numbered 0 to 2 for both values, and the private constructor blocks any other instances.
 */
package com.torrerio.realspace;

/**
 * <p>
 * <b>描述：</b>三维体的渲染方式
 * </p>
 */
public class VolumeRenderMode extends com.torrerio.data.Enum{
	/** 为体视渲染模式 */
	public static final VolumeRenderMode VOLUMERENDERING = new VolumeRenderMode(0,0);
	/** 为切片模式 */
	public static final VolumeRenderMode SLICE = new VolumeRenderMode(1,1);
	/** 为贴地面模式 */
	public static final VolumeRenderMode CLAMPTOSURFACE = new VolumeRenderMode(2,2);
	private VolumeRenderMode(int value,int ugcValue)
	{
		super(value,ugcValue);
	}
}
