/*
 * Java wrapper around a native fill symbol that renders into AWT targets and keeps wrapper objects
 * for the symbol's native entries. The Graphics draw overloads rasterize through SymbolFillNative
 * into an InternalBufferImage sized to the shape's bounds, with the shape shifted to the image
 * origin. They then paint that image onto the caller's Graphics at the bounds' left and bottom,
 * and the BufferedImage overloads obtain a Graphics and delegate to them. m_symbolFillBaseList
 * mirrors the native entry order: add, insert and remove update both sides together,
 * refreshFillBaseList rebuilds it from the native count, and clearHandle detaches every wrapper
 * before the fill's own handle goes. Most public operations first reject a zero handle with
 * IllegalStateException.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * <p>
 * SymbolFill 是二维填充符号，由若干渲染设置（SymbolFillBase）组成。
 * 填充符号可以单独使用，通过draw()方法直接绘制到图片上。
 * </p>
 */

public class SymbolFill extends Symbol
{
	/**
	 * Wrappers for the native entries, kept in the same index order as the native fill. Each is
	 * built with the handle constructor of SymbolFillBase, so it does not own its entry. The list
	 * stays null until a constructor assigns it, which is why clearHandle and refreshFillBaseList
	 * test for null.
	 */
	private ArrayList<SymbolFillBase> m_symbolFillBaseList;

	public SymbolFill()
	{
		// Creates a new native fill owned by this object, so dispose() may delete it; with the
		// library set to null, draws pass library handle 0 to native.
		setHandle(SymbolFillNative.jni_New(), true);
		setLibrary(null);
		m_symbolFillBaseList = new ArrayList<SymbolFillBase>();
	}

	/**
	 * Wraps a native fill owned elsewhere, so dispose() refuses it; the wrapper list is built by
	 * refreshFillBaseList.
	 */
	SymbolFill(long handle)
	{
		setHandle(handle, false);
		// m_symbolFillBaseList is still null here, so the refresh takes its branch that creates
		// the list.
		refreshFillBaseList(handle);
	}

	private void refreshFillBaseList(long handle)
	{
		// Existing wrappers are detached through clearFillBaseList before the list is rebuilt; a
		// null list only occurs on the first call, from the handle constructor.
		if (m_symbolFillBaseList != null)
		{
			clearFillBaseList();
		}
		else
		{
			m_symbolFillBaseList = new ArrayList<SymbolFillBase>();
		}
		// Wraps one entry per native index, in order: a count of 3 yields wrappers for indexes 0,
		// 1 and 2, while a count of zero or less leaves the list empty.
		int count = SymbolFillNative.jni_GetCount(handle);
		if (count > 0)
		{
			for (int i = 0; i < count; i++)
			{
				long linehandle = SymbolFillNative.jni_Get(handle, i);
				SymbolFillBase line = new SymbolFillBase(linehandle);
				m_symbolFillBaseList.add(line);
			}
		}
	}

	/**
	 * <p>
	 * 在指定的几何对象范围内显示符号的填充效果。
	 * </p>
	 * 
	 * @param graphics Graphics 显示符号的画布。
	 * @param geometry Geometry 指定的要显示的对象，支持的类型为区域、饼状、圆角矩形、圆、椭圆和矩形。
	 * @return boolean 是否绘制成功。
	 */
	@Override
	public boolean draw(Graphics graphics, Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null geometry, or one whose handle is already 0, is rejected before any native call.
		if (geometry == null)
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0)
		{
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = false;
		GeometryType type = geometry.getType();
		// Only these six area-like types are drawn; for any other type nothing is rendered and the
		// method returns false.
		if (type.equals(GeometryType.GEOREGION) || type.equals(GeometryType.GEOPIE)
				|| type.equals(GeometryType.GEOROUNDRECTANGLE) || type.equals(GeometryType.GEOCIRCLE)
				|| type.equals(GeometryType.GEOELLIPSE) || type.equals(GeometryType.GEORECTANGLE))
		{
			Rectangle2D bounds = geometry.getBounds();
			InternalBufferImage bitmap = null;
			try
			{
				// The size is the truncated bounds extent plus one pixel, so a fractional edge
				// still fits: bounds 20.4 wide and 10.0 high give a 21 by 11 image. If the buffer
				// constructor throws IllegalArgumentException, the method returns false before the
				// geometry is moved.
				bitmap = new InternalBufferImage((int) (bounds.getWidth()) + 1,
						(int) (bounds.getHeight()) + 1);
			}
			catch (IllegalArgumentException ex)
			{
				return false;
			}

			// 将几何对象移到图像原点后绘制
			geometry.offset(-bounds.getLeft(), -bounds.getBottom());
			// A missing library is passed to native as handle 0.
			SymbolLibrary library = getLibrary();
			long libHandle = 0;
			if (library != null)
			{
				libHandle = library.getHandle();
			}
			result = SymbolFillNative.jni_Draw(getHandle(), bitmap.getHandle(),
					geometry.getHandle(), libHandle);
			// Shifts the geometry back by the same amounts, so the caller's object ends with its
			// original coordinates; this runs whether or not the native draw succeeded.
			geometry.offset(bounds.getLeft(), bounds.getBottom());
			if (result)
			{
				// The image is placed at the bounds' left and bottom, undoing the earlier shift:
				// bounds starting at (100, 50) put the buffer's origin at pixel (100, 50).
				graphics.drawImage(bitmap.getMemoryImage(), (int) (bounds.getLeft()),
						(int) (bounds.getBottom()), null);
			}
			// These calls come after the native work, so the library and buffer stay referenced
			// until jni_Draw and drawImage have finished with their handles.
			if (library != null)
			{
				library.makeSureNativeObjectLive();
			}
			bitmap.makeSureNativeObjectLive();
		}
		// Also reached when the geometry type is unsupported.
		geometry.makeSureNativeObjectLive();
		return result;
	}

	/**
	 * <p>
	 * 在指定的几何对象范围内显示符号的填充效果。
	 * </p>
	 * 
	 * @param image BufferedImage 显示符号的画布。
	 * @param geometry Geometry 指定的要显示的对象，支持的类型为区域、饼状、圆角矩形、圆、椭圆和矩形。
	 * @return boolean 是否绘制成功。
	 */
	@Override
	public boolean draw(BufferedImage image, Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("draw(BufferedImage image, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null)
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0)
		{
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The checks are repeated so that the error message names this overload; drawing then goes
		// through the Graphics overload on the image's own Graphics.
		Graphics g = image.getGraphics();
		boolean success = draw(g, geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return success;
	}

	/**
	 * <p>
	 * 在指定的封闭点串范围内显示符号的填充效果。
	 * </p>
	 * 
	 * @param graphics Graphics 显示符号的画布。
	 * @param points Point2Ds 指定要显示的封闭的点串，实际效果相当于一个闭合区域。
	 * @param style GeoStyle 显示风格，可以为 null。
	 * @return boolean 是否绘制成功。
	 */
	@Override
	public boolean draw(Graphics graphics, Point2Ds points, GeoStyle style)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString(
					" draw(Graphics graphics, Point2Ds points, GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (points == null)
		{
			String message = InternalResource.loadString("points", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The points are wrapped in a GeoRegion only to get bounds and shifted coordinates, and
		// only part 0 of that region is read below.
		GeoRegion geometry = new com.torrerio.data.GeoRegion(points);
		Rectangle2D bounds = geometry.getBounds();
		InternalBufferImage bitmap = null;
		try
		{
			bitmap = new com.torrerio.data.InternalBufferImage((int) (bounds.getWidth()) + 1,
					(int) (bounds.getHeight()) + 1);
		}
		catch (IllegalArgumentException ex)
		{
			return false;
		}

		// Unlike the Geometry overload, the region is not shifted back, since it is a local
		// object.
		geometry.offset(-bounds.getLeft(), -bounds.getBottom());
		Point2Ds ponits = geometry.getPart(0);
		int count = ponits.getCount();
		// Parallel coordinate arrays of equal length, one entry per point of part 0, already
		// relative to the buffer origin.
		double[] xArray = new double[count];
		double[] yArray = new double[count];
		for (int i = 0; i < count; i++)
		{
			xArray[i] = ponits.getItem(i).getX();
			yArray[i] = ponits.getItem(i).getY();
		}

		boolean result = false;
		SymbolLibrary library = getLibrary();
		long libHandle = 0;
		if (library != null)
		{
			libHandle = library.getHandle();
		}
		// A null style is sent to native as handle 0.
		if (style == null)
		{
			result = SymbolFillNative.jni_Draw2(getHandle(), bitmap.getHandle(), xArray, yArray, 0,
					libHandle);
		}
		else
		{
			result = SymbolFillNative.jni_Draw2(getHandle(), bitmap.getHandle(), xArray, yArray,
					style.getHandle(), libHandle);
		}

		if (result)
		{
			graphics.drawImage(bitmap.getMemoryImage(), (int) (bounds.getLeft()),
					(int) (bounds.getBottom()), null);
		}
		if (library != null)
		{
			library.makeSureNativeObjectLive();
		}
		bitmap.makeSureNativeObjectLive();
		// style is kept referenced only when one was given.
		if (style != null)
		{
			style.makeSureNativeObjectLive();
		}
		return result;
	}

	/**
	 * <p>
	 * 在指定的封闭点串范围内显示符号的填充效果。
	 * </p>
	 * 
	 * @param image BufferedImage 显示符号的画布。
	 * @param points Point2Ds 指定要显示的封闭的点串，实际效果相当于一个闭合区域。
	 * @param style GeoStyle 显示风格，可以为 null。
	 * @return boolean 是否绘制成功。
	 */
	@Override
	public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString(
					"draw(BufferedImage image, Point2Ds points, GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (points == null)
		{
			String message = InternalResource.loadString("points", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Drawing goes through the Graphics overload on the image's own Graphics, after checks
		// that name this overload in their messages.
		Graphics g = image.getGraphics();

		boolean success = draw(g, points, style);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		return success;
	}

	/**
	 * <p>
	 * 释放底层资源
	 * </p>
	 */
	@Override
	public void dispose()
	{
		// When getIsDisposable is false, this raises UnsupportedOperationException; once the
		// handle is 0, a repeat call deletes nothing.
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0)
		{
			// Deletes the native fill; clearHandle, overridden below, then detaches every entry
			// wrapper as well.
			SymbolFillNative.jni_Delete(this.getHandle());
			setHandle(0);
			clearHandle();
		}

	}

	/**
	 * <p>
	 * 返回符号类型。
	 * </p>
	 * 
	 * @return SymbolType 符号类型。
	 */
	@Override
	public SymbolType getType()
	{
		return SymbolType.FILL;
	}

	/**
	 * <p>
	 * 输出填充符号的平铺图像到指定文件。
	 * </p>
	 * 
	 * @param fileName String  目标文件的全路径。
	 * @param fillLibrary SymbolFillLibrary 填充符号库。
	 * @param iD int 填充符ID。
	 * @param foreColor Color 填充符的前景色。
	 * @param backColor Color 填充符的背景色。
	 * @return boolean 输出文件是否成功。
	 */
	public boolean saveTilingImage(String fileName, SymbolFillLibrary fillLibrary, int iD,
			Color foreColor, Color backColor)
	{
		// Needs a live fill and a non-null library with a live handle. Both Color arguments must
		// be non-null, and each is passed as its packed ARGB int from getRGB.
		if (getHandle() == 0 || fillLibrary == null || fillLibrary.getHandle() == 0)
		{
			String message = InternalResource.loadString("saveTilingImage()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolFillNative.jni_SaveTilingImage(getHandle(), fileName, fillLibrary.getHandle(),
				iD, foreColor.getRGB(), backColor.getRGB());
	}

	/**
	 * <p>
	 * 获取当前填充对象包含的渲染设置的个数。
	 * </p>
	 * 
	 * @return int 填充对象的渲染设置个数。
	 */
	public int getCount()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The count comes from native, not from the wrapper list.
		return SymbolFillNative.jni_GetCount(getHandle());
	}

	/**
	 * <p>
	 * 添加一个渲染设置到当前填充对象中。
	 * </p>
	 * 
	 * @param fillBase SymbolFillBase 需要添加的渲染设置。
	 * @return int  渲染设置添加成功后在填充对象中的索引号，如果添加失败，返回-1。
	 */
	public int add(SymbolFillBase fillBase)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("add(SymbolFillBase fillBase)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (fillBase == null || fillBase.getHandle() == 0)
		{
			String message = InternalResource.loadString("fillBase", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int result = -1;
		// jni_Add returns a handle for the stored entry, or 0 on failure; on 0 the wrapper list is
		// left as is and -1 is returned.
		long ID = SymbolFillNative.jni_Add(getHandle(), fillBase.getHandle());
		if (ID != 0)
		{
			SymbolFillBase newFillBase = new SymbolFillBase(ID);
			m_symbolFillBaseList.add(newFillBase);
			// The new index is taken from the native count after the add: a fill that had 2
			// entries returns 2.
			result = getCount() - 1;
		}
		return result;
	}

	/**
	 * <p>
	 * 在指定的索引号处，插入一个渲染设置。
	 * </p>
	 * 
	 * @param index  准备插入渲染设置的索引号。
	 * @param fillBase 需要插入的渲染设置。
	 * @return boolean 插入渲染设置是否成功。
	 */
	public boolean insert(int index, SymbolFillBase fillBase)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("insert(int index, SymbolFillBase fillBase",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// index may equal getCount(), which appends; with 3 entries, indexes 0 through 3 are
		// accepted.
		if (index < 0 || index > getCount())
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		else if (fillBase == null || fillBase.getHandle() == 0)
		{
			String message = InternalResource.loadString("fillBase",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = false;
		long ID = SymbolFillNative.jni_Insert(getHandle(), index, fillBase.getHandle());
		if (ID != 0)
		{
			SymbolFillBase newLine = new SymbolFillBase(ID);
			// The wrapper goes in at the same index, so the list stays in native order.
			m_symbolFillBaseList.add(index, newLine);
			result = true;
		}
		return result;
	}

	/**
	 * <p>
	 * 移除指定索引号的渲染设置。
	 * </p>
	 * 
	 * @param index int 需要移除的渲染的设置索引。
	 * @return boolean 移除渲染设置成功或失败。
	 */
	public boolean remove(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("remove(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike insert, index must be strictly below getCount().
		if (index < 0 || index >= getCount())
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		SymbolFillBase fillBase = m_symbolFillBaseList.get(index);
		// The wrapper is detached and dropped before the native entry is removed; the method
		// returns whatever jni_Remove reports.
		fillBase.clearHandle();
		m_symbolFillBaseList.remove(index);
		return SymbolFillNative.jni_Remove(getHandle(), index);
	}

	protected void clearFillBaseList()
	{
		// Detaches each wrapper through clearHandle before emptying the list.
		for (int i = 0; i < m_symbolFillBaseList.size(); i++)
		{
			m_symbolFillBaseList.get(i).clearHandle();
		}
		m_symbolFillBaseList.clear();
	}

	@Override
	protected void clearHandle()
	{
		// The null check covers calls made before a constructor has assigned the list. Entries are
		// detached first, then the fill's own handle through super.clearHandle.
		if (m_symbolFillBaseList != null)
		{
			clearFillBaseList();
		}
		super.clearHandle();
	}
}
