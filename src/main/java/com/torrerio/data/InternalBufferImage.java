/*
 * Off-screen pixel buffer backed by a native image handle, plus static helpers that draw a region,
 * line or point with a GeoStyle onto an AWT Graphics. Each draw helper validates style and
 * workspace, then asks getSymbolItemIndex about the symbol ID; a negative index draws directly
 * with AWT. Otherwise a square buffer is created, the geometry is shifted into buffer coordinates,
 * native code renders the symbol into the buffer, and getMemoryImage copies the pixels into an AWT
 * Image that is drawn back at the shape's position. Argument checks throw, while any exception
 * raised during drawing is printed and reported as false.
 */
package com.torrerio.data;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

class InternalBufferImage extends InternalHandleDisposable
{
	/**
	 * 构造方法
	 *
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 * @throws IllegalArgumentException
	 */
	public InternalBufferImage(int width, int height) throws IllegalArgumentException
	{
		this.width = width;
		this.height = height;
		// Rejects a pixel count above the heap's current total memory in bytes; with 268435456
		// bytes and width 1000 the limit is 268435 rows. Every shown caller passes a width of at
		// least 1, so the division never sees zero.
		if (height > Runtime.getRuntime().totalMemory() / width)
		{
			throw new IllegalArgumentException();
		}
		// One int per pixel, filled later by jni_GetImage in getMemoryImage.
		pixels = new int[width * height];
		long lHandle = BufferImageNative.jni_New(width, height);
		setHandle(lHandle, true);
	}

	/**
	 * 重新设置缓存图片大小
	 *
	 * @param width
	 *            重新设置的图片宽
	 * @param height
	 *            重新设置的图片高
	 */
	public void resize(int width, int height)
	{
		// Non-positive or unchanged sizes are ignored; on a real change the pixel array is
		// reallocated so later copies match the new size.
		if (width > 0 && height > 0 && (this.width != width || this.height != height))
		{
			BufferImageNative.jni_Resize(getHandle(), width, height);
			this.width = width;
			this.height = height;
			pixels = new int[width * height];
		}
	}

	/**
	 * 释放缓存图片，如果本地头指针不为0，则删除本地图片指针,jni_delete删除本地图片指针
	 */
	@Override
	public void dispose()
	{
		long lHandle = getHandle();
		// After the first call the handle is 0, so repeated calls do nothing.
		if (lHandle != 0)
		{
			BufferImageNative.jni_Delete(lHandle);
			setHandle(0);
		}
	}

	/*
	 * 获取图片宽
	 */
	public int getWidth()
	{
		return width;
	}

	/*
	 * 获取图片高
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * 获取内存图片
	 *
	 * @return
	 */
	public Image getMemoryImage()
	{
		// Copies the native buffer's current content into pixels on every call, so the image
		// reflects whatever was last rendered.
		BufferImageNative.jni_GetImage(getHandle(), pixels);
		// Offset 0 and scan width equal to width read the array row by row.
		MemoryImageSource source = new MemoryImageSource(width, height, pixels, 0, width);
		// Each call creates a new Image and replaces the previous memoryImage.
		memoryImage = java.awt.Toolkit.getDefaultToolkit().createImage(source);
		return memoryImage;
	}

	// 在指定位置绘制内存图片
	private void drawMemoryImage(Graphics g, int x, int y)
	{
		// Renders the buffer fresh through getMemoryImage, with no image observer.
		g.drawImage(getMemoryImage(), x, y, null);
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////
	// 内部实现
	// //////////////////////////////////////////////////////////////////////////////////////////////////////

	static int getSymbolItemIndex(int aID, DatasetType typeName, Workspace aWorkspace)
	{
		if (typeName == null)
		{
			String strMsg = InternalResource.loadString("datasetType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}
		if (aWorkspace == null)
		{
			String strMsg = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lWorkspaceHandle = InternalHandle.getHandle(aWorkspace);
		if (lWorkspaceHandle == 0)
		{
			String strMsg = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		// Native code receives the dataset type's native value, not its Java value.
		int utypeName = Enum.internalGetUGCValue(typeName);
		int nResult = BufferImageNative.jni_GetSymbolItemIndex(lWorkspaceHandle, utypeName, aID);
		InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
		return nResult;
	}

	/**
	 * Returns the workspace's default size for a marker symbol; drawPoint uses it when the style's
	 * marker width is effectively zero.
	 */
	static double getMarkerSymbolDefaultSize(Workspace aWorkspace, int elementID)
	{
		if (aWorkspace == null)
		{
			String strMsg = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lWorkspaceHandle = InternalHandle.getHandle(aWorkspace);
		if (lWorkspaceHandle == 0)
		{
			String strMsg = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		double dResult = BufferImageNative.jni_GetSymbolDefaultSize(lWorkspaceHandle, elementID);
		InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
		return dResult;
	}

	static boolean drawRegion(Graphics g, Point2Ds point2Ds, GeoStyle style, Workspace aWorkspace)
	{
		// Style is validated before workspace, so with both null the style message is the one
		// thrown; these checks sit outside the try and reach the caller.
		if (style == null)
		{
			String strMsg = InternalResource.loadString("style", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lStyleHandle = InternalHandle.getHandle(style);
		if (lStyleHandle == 0)
		{
			String strMsg = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		if (aWorkspace == null)
		{
			String strMsg = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lWorkspaceHandle = InternalHandle.getHandle(aWorkspace);
		if (lWorkspaceHandle == 0)
		{
			String strMsg = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		try
		{
			// The region is built only for its bounds and is disposed on the success paths.
			GeoRegion region = new GeoRegion(point2Ds);
			Rectangle2D regionBounds = region.getBounds();
			int width;

			// The square side is the larger dimension, truncated; bounds of 30.7 by 12.2 give 30
			// and a 31 by 31 buffer, so shifted coordinates 0 through 30 each index a pixel.
			if (regionBounds.getWidth() > regionBounds.getHeight())
			{
				width = (int)regionBounds.getWidth();
			}
			else
			{
				width = (int)regionBounds.getHeight();
			}
			// 如果为矢量符号,则直接调用GDI绘图方法绘制
			if (getSymbolItemIndex(style.getFillSymbolID(), DatasetType.REGION, aWorkspace) < 0)
			{
				int[] verticesArrayX = new int[point2Ds.getCount()];
				int[] verticesArrayY = new int[point2Ds.getCount()];
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					// Points are truncated to int and drawn at their original coordinates.
					verticesArrayX[i] = (int)point2Ds.getItem(i).getX();
					verticesArrayY[i] = (int)point2Ds.getItem(i).getY();
				}
				// The direct case fills the polygon in the style's fill foreground colour.
				g.setColor(style.getFillForeColor());
				g.fillPolygon(verticesArrayX, verticesArrayY, verticesArrayX.length);
				region.dispose();
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return true;
			}
			else// 如果是图形符号,则调用渲染引擎绘制
			{
				InternalBufferImage bufferImage;
				try
				{
					bufferImage = new InternalBufferImage(width + 1, width + 1);
				}
				catch (IllegalArgumentException e)
				{
					// A buffer too large for the memory check makes the method report false.
					return false;
				}
				// Shifts a copy of the points so the bounds start at the origin of the buffer; the
				// caller's point2Ds is unchanged.
				point2Ds = point2Ds.clone();
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					Point2D point = point2Ds.getItem(i);
					point.setX(point.getX() - regionBounds.getLeft());
					// After this shift the bounds' left and bottom become 0 in buffer coordinates.
					point.setY(point.getY() - regionBounds.getBottom());
					point2Ds.setItem(i, point);
				}

				region.dispose();
				region = null;

				int length = point2Ds.getCount();
				double x[] = new double[length];
				double y[] = new double[length];

				for (int i = 0; i < length; i++)
				{
					x[i] = point2Ds.getItem(i).getX();
					y[i] = point2Ds.getItem(i).getY();
				}

				// The native renderer draws the fill symbol into the buffer using the shifted
				// coordinates.
				boolean result = BufferImageNative.jni_DrawFillSymbol(bufferImage.getHandle(), lWorkspaceHandle,
						lStyleHandle, x, y);

				if (result)
				{
					// Placing the buffer origin at the bounds' left and bottom puts the rendered
					// shape back over the original points.
					bufferImage.drawMemoryImage(g, (int)regionBounds.getLeft(), (int)regionBounds.getBottom());
					bufferImage.dispose();
					bufferImage = null;

					InternalHandleDisposable.makeSureNativeObjectLive(style);
					InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
					return true;
				}
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return false;
			}
		}
		catch (Exception e)
		{
			// Exceptions from geometry, cloning, casts or native calls end up here and produce
			// false.
			e.printStackTrace();
			return false;
		}
	}

	static boolean drawLine(Graphics g, Point2Ds point2Ds, GeoStyle style, Workspace aWorkspace)
	{
		if (style == null)
		{
			String strMsg = InternalResource.loadString("style", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lStyleHandle = InternalHandle.getHandle(style);
		if (lStyleHandle == 0)
		{
			String strMsg = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		if (aWorkspace == null)
		{
			String strMsg = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lWorkspaceHandle = InternalHandle.getHandle(aWorkspace);
		if (lWorkspaceHandle == 0)
		{
			String strMsg = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		try
		{
			GeoLine line = new GeoLine(point2Ds);

			Rectangle2D lineBounds = line.getBounds();
			int xOffSet = 0;
			int yOffSet = 0;
			int width;
			// The side is the larger dimension, as in drawRegion, but the line is centred on the
			// shorter axis instead of sitting at the corner.
			if (lineBounds.getWidth() > lineBounds.getHeight())
			{
				width = (int)lineBounds.getWidth();
				// The shorter axis is centred, e.g. bounds 40 by 10 give side 40 and a y offset
				// of 15.
				yOffSet = ((int)lineBounds.getWidth() - (int)lineBounds.getHeight()) / 2;
			}
			else
			{
				width = (int)lineBounds.getHeight();
				// Bounds of 10 by 40 give side 40 and an x offset of 15.
				xOffSet = ((int)lineBounds.getHeight() - (int)lineBounds.getWidth()) / 2;
			}

			// 如果为矢量符号,则直接调用GDI绘图方法绘制
			if (getSymbolItemIndex(style.getLineSymbolID(), DatasetType.LINE, aWorkspace) < 0)
			{
				int[] verticesArrayX = new int[point2Ds.getCount()];
				int[] verticesArrayY = new int[point2Ds.getCount()];
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					verticesArrayX[i] = (int)point2Ds.getItem(i).getX();
					verticesArrayY[i] = (int)point2Ds.getItem(i).getY();
				}
				// A Graphics that is not a Graphics2D causes ClassCastException, which is caught
				// below and gives false.
				Graphics2D g2d = (Graphics2D)g;
				int nLineWidth = (int)style.getLineWidth();
				// Truncated and capped at 3; a width of 5.8 draws at 3 and 0.4 draws with a
				// zero-width stroke.
				if (nLineWidth > 3)
					nLineWidth = 3;
				g2d.setStroke(new BasicStroke(nLineWidth));
				g2d.setColor(style.getLineColor());
				g2d.drawPolyline(verticesArrayX, verticesArrayY, verticesArrayX.length);
				line.dispose();
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return true;
			}
			else
			{
				// 如果是图形符号,则调用渲染引擎绘制
				InternalBufferImage bufferImage;
				try
				{
					// The extra pixel matches drawRegion, so a shifted coordinate equal to the
					// side still lands inside.
					bufferImage = new InternalBufferImage(width + 1, width + 1);
				}
				catch (IllegalArgumentException e)
				{
					return false;
				}
				point2Ds = point2Ds.clone();
				for (int i = 0; i < point2Ds.getCount(); i++)
				{
					Point2D point = point2Ds.getItem(i);
					// Moves the copied points to the origin plus the centring offset; the
					// caller's point2Ds is unchanged.
					point.setX(point.getX() - lineBounds.getLeft() + xOffSet);
					point.setY(point.getY() - lineBounds.getBottom() + yOffSet);
					point2Ds.setItem(i, point);
				}

				line.dispose();
				line = null;

				int length = point2Ds.getCount();
				double x[] = new double[length];
				double y[] = new double[length];

				for (int i = 0; i < length; i++)
				{
					x[i] = point2Ds.getItem(i).getX();
					y[i] = point2Ds.getItem(i).getY();
				}

				// Renders the line symbol into the buffer from the shifted, centred coordinates.
				boolean result = BufferImageNative.jni_DrawLineSymbol(bufferImage.getHandle(), lWorkspaceHandle,
						lStyleHandle, x, y);

				if (result)
				{
					// Subtracting the offsets undoes the centring; with a y offset of 15 the
					// buffer is placed 15 pixels before the bounds' bottom, so the line lands
					// where the original points were.
					bufferImage.drawMemoryImage(g, (int)lineBounds.getLeft() - xOffSet, (int)lineBounds.getBottom()
							- yOffSet);
					bufferImage.dispose();
					bufferImage = null;

					InternalHandleDisposable.makeSureNativeObjectLive(style);
					InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
					return true;
				}
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	static boolean drawPoint(Graphics g, int x, int y, GeoStyle style, Workspace aWorkspace)
	{
		if (style == null)
		{
			String strMsg = InternalResource.loadString("style", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lStyleHandle = InternalHandle.getHandle(style);
		if (lStyleHandle == 0)
		{
			String strMsg = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		if (aWorkspace == null)
		{
			String strMsg = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		long lWorkspaceHandle = InternalHandle.getHandle(aWorkspace);
		if (lWorkspaceHandle == 0)
		{
			String strMsg = InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strMsg);
		}

		try
		{
			Size2D markerSize = style.getMarkerSize();
			// A negative width or height gives false without drawing.
			if (markerSize.getHeight() < 0 || markerSize.getWidth() < 0)
			{
				return false;
			}

			double size = markerSize.getWidth();
			// A width at or below 1e-7 is treated as unset and replaced by the workspace default
			// for the marker symbol.
			if (markerSize.getWidth() <= 1e-7)
			{
				size = getMarkerSymbolDefaultSize(aWorkspace, style.getMarkerSymbolID());
			}

			// Size 5.0 gives 5 * 82 / 25.4 = 16.14, truncated to 16; size 0.2 gives 0 and is
			// raised to 1 below.
			int newWidth = (int)(size * 82.0 / 25.4);
			if (newWidth == 0)
				newWidth = 1;

			// 如果为矢量符号,则直接调用GDI绘图方法绘制
			if (getSymbolItemIndex(style.getMarkerSymbolID(), DatasetType.POINT, aWorkspace) < 0)
			{
				// The direct case fills a circle of diameter newWidth with its bounding box at x,
				// y in the style's line colour; only the marker width is used.
				g.setColor(style.getLineColor());
				g.fillArc(x, y, newWidth, newWidth, 0, 360);
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return true;
			}
			else
			{
				// 如果是图形符号,则调用渲染引擎绘制
				InternalBufferImage bufferImage;
				try
				{
					// The buffer is newWidth square, at least 1 by 1.
					bufferImage = new InternalBufferImage(newWidth, newWidth);
				}
				catch (IllegalArgumentException e)
				{
					return false;
				}
				// The marker is centred in the buffer, which is then drawn at x, y.
				boolean result = BufferImageNative.jni_DrawMarkerSymbol(bufferImage.getHandle(),
						lWorkspaceHandle, lStyleHandle, newWidth / 2, newWidth / 2);

				// On failure the buffer is not drawn and false is returned.
				if (result)
				{
					bufferImage.drawMemoryImage(g, x, y);
					bufferImage.dispose();
					bufferImage = null;

					InternalHandleDisposable.makeSureNativeObjectLive(style);
					InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
					return true;
				}
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(aWorkspace);
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Last image created by getMemoryImage.
	 */
	private Image memoryImage = null;

	/**
	 * Current buffer width in pixels, set by the constructor and updated by resize.
	 */
	private int width;

	private int height;

	/**
	 * Reused by every getMemoryImage call and replaced when resize changes the size.
	 */
	private int[] pixels;
}
