/*
 * Lets callers draw geometries, labels and Java2D graphics onto the map during its paint events.
 * Drawing uses two handles: the painter handle, taken from the map or passed in, and a separate
 * graphics handle that every native call receives. getGraphics lazily wraps a native buffer image
 * in a Java Graphics. Java drawing reaches the map only if copyBufferImageToUGC runs before
 * realeaseGraphics, because release drops the buffer image that the copy needs.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoMap;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.ui.InternalBufferImage;

import java.awt.Graphics;
import java.util.ArrayList;

/**
 * 类<font color="red">MapPainter</font>说明
 * 输出地图绘制所需类。可以在地图窗口中，利用 MapPainter 类提供的方法进行地图的单独绘制，比如矢量图形的绘制、标签绘制等。通过
 * MapSettings 的 PaintRequested 事件顺序可以控制所绘制的内容要素显示在已绘制内容的上面还是下面。 在
 * BeforeLayersPainted 和 AfterLayersPainted 事件中利用 MapPainter
 * 对象可以在刷新地图前后绘出指定内容，这个功能通常被作为一个基本功能被用于绘制临时性的几何对象或图形，如地图选择、鹰眼等等。
 * 您可以在 BeforeLayersPainted 和 AfterLayersPainted 事件中通过 MapPainter 的实例对象实现想要做的
 * 地图绘制。
 * 
 */
public class MapPainter extends InternalHandle {

	/**
	 * 图形绘制的句柄，用于JNI中实现对对象的操作
	 */
	protected long graphicsHandle;
	/**
	 * Created on the first getGraphics call and owned by this painter until realeaseGraphics
	 * disposes it.
	 */
	private InternalBufferImage bufferImage = null;
	/**
	 * Drawing context of bufferImage. It is null until getGraphics succeeds and again after
	 * release.
	 */
	private Graphics graphics = null;

	/**
	 * Map实例构造函数。
	 */
	MapPainter(Map map, long graphicsHandle) {
		// Gets the painter's own handle from the map's native handle; the map itself is not
		// stored.
		setHandle(LayerPainterNative.jni_GetLayerPainterHandle(getHandle(map)));
		this.graphicsHandle = graphicsHandle;
	}

	MapPainter(long handle, long graphicsHandle) {
		setHandle(handle);
		this.graphicsHandle = graphicsHandle;
	}

	public Graphics getGraphics() {
		// Created once: later calls return the same Graphics until realeaseGraphics clears it.
		if (graphics == null) {
			long handle = LayerPainterNative
					.jni_GetBufferImageHandle(graphicsHandle);
			// A zero image handle leaves graphics null, so callers can receive null and must check
			// for it.
			if (handle != 0) {
				bufferImage = new InternalBufferImage(handle, true);
				graphics = bufferImage.getInternalImage().getGraphics();
			}
		}
		return graphics;
	}

	void realeaseGraphics() {
		// The Graphics is disposed before its backing image, and both fields are set to null so
		// that getGraphics can build a new pair later.
		if (graphics != null) {
			graphics.dispose();
			graphics = null;
		}

		if (bufferImage != null) {
			bufferImage.dispose();
			bufferImage = null;
		}
	}

	/**
	 * 将指定的几何对象绘制到地图上。 您可以在 BeforeLayersPainted
	 * 和AfterLayersPainted事件中使用该方法。
	 * 
	 * @param geometry
	 *            要绘制的几何对象。
	 */
	public void drawGeometry(Geometry geometry) {
		// A GeoMap is rejected with an IllegalArgumentException that has no message.
		if (geometry instanceof GeoMap) {
			throw new IllegalArgumentException();
		}

		LayerPainterNative.jni_DrawGeometry(getHandle(), graphicsHandle,
				getHandle(geometry));
		// Keeps the geometry reachable until after the native draw, so it cannot be finalized
		// while native code still uses its handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 将指定的几何对象集合绘制到地图上。您可以在 BeforeLayersPainted
	 * 和AfterLayersPainted事件中使用该方法。
	 * 
	 * @param geometries
	 *            要绘制的几何对象集合。集合中为 null 或已释放的几何对象将被忽略。
	 *            绘制的要素没有风格时，则为默认的风格。
	 * @param geoStyle
	 *            绘制使用的风格，若为null，则直接绘制出系统默认风格的要素。
	 */
	public void drawGeometry(Iterable<Geometry> geometries, GeoStyle geoStyle) {
		java.util.ArrayList<Geometry> geoList = new java.util.ArrayList<Geometry>();
		for (Geometry geo : geometries) {
			// Null and disposed geometries (handle 0) are dropped. For example, [a, null, b] sends
			// two handles to native code.
			if (geo != null && getHandle(geo) != 0) {
				geoList.add(geo);
			}
		}

		long[] handles = new long[geoList.size()];
		for (int i = 0; i < handles.length; i++) {
			handles[i] = getHandle(geoList.get(i));
		}
		// A style handle of 0 tells native code to use its default style.
		long styleHandle = 0;
		if (geoStyle != null) {
			styleHandle = getHandle(geoStyle);
		}
		LayerPainterNative.jni_DrawGeometries(getHandle(), graphicsHandle,
				handles, styleHandle);
		// geoStyle and the filtered list stay reachable until the native call has returned.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geoList);
	}

	/**
	 * 通过路径、文本和标注风格绘制标签或标注文本。
	 * 
	 * @param geoList
	 *            要绘制的一组标签或标注文本的路径。
	 * @param strList
	 *            与路径对应的绘制的文本字符串，字符串与文本路径一一对应。
	 * @param textStyle
	 *            绘制标签或标注文本时使用的文本风格。
	 */
	public void drawLabel(java.util.ArrayList<Geometry> geoList,
			java.util.ArrayList<String> strList, Theme textStyle) {
		// Handles are built in list order so that handleList[i] lines up with strList.get(i); this
		// method does no filtering.
		long[] handleList = new long[geoList.size()];
		for (int i = 0; i < handleList.length; i++) {
			handleList[i] = getHandle(geoList.get(i));
		}

		LayerPainterNative.DrawLabel(getHandle(), graphicsHandle, handleList,
				strList, getHandle(textStyle), true);
	}

	void copyBufferImageToUGC() {
		// Does nothing until getGraphics has created the buffer image.
		if (bufferImage != null) {
			// Pushes the Java-side pixels into the image's native memory before its handle is
			// passed on; otherwise the copy would send stale content.
			bufferImage.setMemoryImageToUGC();
			long handle = InternalHandle.getHandle(bufferImage);
			if (handle != 0) {
				LayerPainterNative.jni_CopyBufferImageToUGC(graphicsHandle,
						handle);
			}
		}
	}

	/**
	 * Clears only the painter handle; the buffered Graphics is released separately, by
	 * realeaseGraphics.
	 */
	public void dispose() {
		clearHandle();
	}

}
