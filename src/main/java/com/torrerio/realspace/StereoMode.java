/*
 * Enum of stereo rendering modes for a scene; each constant is built with the same number as its
 * value and its native value.
 */
package com.torrerio.realspace;

/**
 * 场景显示立体效果的模式。
 * 该类型指示在视窗中渲染场景时三维表现所采用的具体方式
 */
public class StereoMode extends com.torrerio.data.Enum{
	/**左右眼颜色重叠显示。为了得到3D影像，左右影像以不同的颜色重叠（通常为红と蓝）来传送到双眼*/
	public static final StereoMode ANAGLYPHIC = new StereoMode(0,0);
	/**左右通道。硬件级四缓存立体渲染。采用这种方式输出的软件图像不会有闪烁。为了获得全分辨率的3D影像，视频列率需要提高一倍*/
	public static final StereoMode QUAD_BUFFER = new StereoMode(1,1);
	/**水平分屏。是一种标准的立体显示模式。将屏幕从顶部至底部分为两个区域，双眼看到的图像分别显示于上下两个区域，即上半部为左眼影像，下半部为右眼影像。采用这种方式输出的软件图像不会有闪烁。该模式内置了针对OpenGL渲染输出的水平分屏模式，所有的OpenGL场景均可对该模式实现支持。*/
	public static final StereoMode HORIZONTAL_SPLIT = new StereoMode(2,2);
	/**垂直分屏。是一种标准的立体显示模式。将屏幕从左至右分为两个区域，双眼看到的图像分别显示于左右两个区域，即左半部为左眼影像，右半部为右眼图像。采用这种方式输出的软件图像不会有闪烁。该模式内置了针对OpenGL渲染输出的垂直分屏模式，所有的OpenGL场景均可对该模式实现支持。*/
	public static final StereoMode VERTICAL_SPLIT = new StereoMode(3,3);
	/**Oculus虚拟现实。*/
	public static final StereoMode OCULUS_VR = new StereoMode(9,9);
	/**HTCVIVE虚拟现实。*/
	public static final StereoMode HTCVIVE_VR = new StereoMode(10,10);
	/**裸眼立体显示。*/
	public static final StereoMode AUTOSTEREOSCOPIC3D = new StereoMode(11,11);

	
	/**
	 * Private so the listed constants are the only instances; the numbers jump from 3 to 9, so
	 * they cannot serve as positions in a list.
	 */
	private StereoMode(int value,int nUGCVale)
	{
		super(value, nUGCVale);
	}
}
