/*
 * Pairs a native off-screen image handle with a Java pixel array of the same size, and uses it to
 * draw region, line and marker symbols onto an AWT Graphics. Each draw method first turns the
 * style and workspace into native handles, throwing IllegalArgumentException when either is null
 * or has no handle. It then asks the native library for the symbol's index; a negative index falls
 * back to plain AWT drawing in the style's colour. Otherwise it creates a temporary image, shifts
 * the coordinates into it, calls the native drawer, copies the pixels out through getMemoryImage
 * and paints them at the shape's place before disposing the image. Exceptions inside the drawing
 * are printed and reported as false.
 */
package com.torrerio.ui;

import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

public class InternalBufferImage extends InternalHandleDisposable
{
	/**
	 * Holds the last Image built by getMemoryImage; each call replaces it.
	 */
	private Image m_memoryImage = null;
	private int m_width;
	private int m_height;
    /**
     * Receives the native pixels, one int per pixel in rows, so its length must stay width times
     * height.
     */
    private int[] m_buffer;

	public InternalBufferImage(int width, int height)
	{
		super();
		this.m_width = width;
		this.m_height = height;
		// For example, 10 by 10 gives 100 ints; the native image is created with the same size
		// right after.
		this.m_buffer = new int[this.m_width * this.m_height];
		setHandle(BufferImageNative.jni_New(width, height), true);
	}
	
	/**
	 * Non-positive or unchanged sizes are ignored, so no native call is made. Otherwise the native
	 * image and the Java array are resized together to keep their sizes equal.
	 */
	public void resize(int width, int height)
	{
		if (width > 0 && height > 0)
		{
			if (this.m_width != width || this.m_height != height)
			{
				BufferImageNative.jni_Resize(getHandle(), width, height);
				
				this.m_width = width;
				this.m_height = height;
				this.m_buffer = new int[this.m_width * this.m_height];
			}
		}
	}

	/**
	 * The zero check makes a second call do nothing, because the handle is set to 0 after the
	 * native delete.
	 */
	public void dispose()
	{
		long handle = getHandle();		
		if (handle != 0)
		{
			 BufferImageNative.jni_Delete(handle);
			 setHandle(0);
		}
	}

	public int getWidth()
	{
		return this.m_width;
	}

	public int getHeight()
	{
		return this.m_height;
	}
	
	/**
	 * Each call copies the current native pixels into m_buffer and builds a new Image from them,
	 * with offset 0 and a scan length equal to the width. It must therefore be called after
	 * drawing and before dispose.
	 */
	public Image getMemoryImage()
	{
			BufferImageNative.jni_GetImage(getHandle(), m_buffer);
			MemoryImageSource mis = new MemoryImageSource(this.m_width,this.m_height,this.m_buffer,0,this.m_width);
			m_memoryImage = Toolkit.getDefaultToolkit().createImage(mis);
			return m_memoryImage;
	}

	 /**
	  * Paints the current pixels with their top-left corner at destX and destY, without an image
	  * observer.
	  */
	 private void onDraw(Graphics graphics, int destX, int destY)
	{
		graphics.drawImage(getMemoryImage(),destX,destY,null);
	}
	
	/**
	 * Validates the arguments and passes the dataset type's UGC value, taken through InternalEnum,
	 * to the native lookup. The draw methods read a negative result as meaning the symbol is not
	 * in the library and fall back to AWT drawing.
	 */
	static int getSymbolItemIndex(int pSymbolID, DatasetType pType, Workspace pUGCWorkspace)
	{
		if (pType == null)
		{
			String mes = InternalResource.loadString("datasetType", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		if (pUGCWorkspace == null)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCWorkspace = 0;
		lpUGCWorkspace = com.torrerio.data.InternalHandle.getHandle(pUGCWorkspace);
		if (lpUGCWorkspace == 0)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		return BufferImageNative.jni_GetSymbolItemIndex(lpUGCWorkspace, InternalEnum.getUGCValue(pType), pSymbolID);
	}
	
	/**
	 * drawPoint uses this when the style's marker size is zero or nearly zero.
	 */
	static double getMarkerSymbolDefaultSize(Workspace pUGCWorkspace,int pSymbolID)
	{
		if (pUGCWorkspace == null)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCWorkspace = 0;
		lpUGCWorkspace = com.torrerio.data.InternalHandle.getHandle(pUGCWorkspace);
		if (lpUGCWorkspace == 0)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		return BufferImageNative.jni_GetSymbolDefaultSize(lpUGCWorkspace,pSymbolID);
	}
	
	//lPolPnts带小数点的Piont2Ds
	static boolean drawRegion(Graphics graphics, Point2Ds lPolPnts, GeoStyle pUGCGeoStyle, Workspace pUGCWorkspace)
	{
		// The style and workspace checks run before the try block, so their exceptions reach the
		// caller instead of becoming a false result.
		if (pUGCGeoStyle == null)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCGeoStyle = 0;
		lpUGCGeoStyle = com.torrerio.data.InternalHandle.getHandle(pUGCGeoStyle);
		if (lpUGCGeoStyle == 0)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}

		if (pUGCWorkspace == null)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCWorkspace = 0;
		lpUGCWorkspace = com.torrerio.data.InternalHandle.getHandle(pUGCWorkspace);
		if (lpUGCWorkspace == 0)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		try
		{
			Rectangle2D rect = null;
			
			//计算bitmap宽high
			GeoRegion geoRegion = new GeoRegion(lPolPnts);
			// The buffer is a square whose side is the larger extent of the bounds, truncated,
			// plus one. For example, bounds of 40.7 by 10.2 give a width of 40 and a 41 by 41
			// image.
			rect = geoRegion.getBounds();
			int width; // 图片的像素宽度
			if (rect.getWidth() > rect.getHeight())
			{
				width = (int)rect.getWidth();
			}
			else
			{
				width =(int) rect.getHeight();// 图片的像素高度
			}

			//判断符号是否是默认路径符号，小于0为默认
			if (getSymbolItemIndex(pUGCGeoStyle.getFillSymbolID(), DatasetType.REGION, pUGCWorkspace) < 0)
			{
				// Fallback path: the coordinates are truncated to ints and the polygon is filled
				// with the style's fill fore colour, with no buffer image involved.
				int count = lPolPnts.getCount();
				int[] xvalues = new int[count];
				int[] yvalues = new int[count];
				for(int i=0; i< lPolPnts.getCount();i++)
				{
					xvalues[i] = (int)lPolPnts.getItem(i).getX();
					yvalues[i] = (int)lPolPnts.getItem(i).getY();
				}
				graphics.setColor(pUGCGeoStyle.getFillForeColor());
				graphics.fillPolygon(xvalues, yvalues, count);
				geoRegion.dispose();
				return true;
			}
			//中间画处理
			InternalBufferImage image = new InternalBufferImage(width+1,width+1);
			
			//位移线一左下角为原点
			lPolPnts = lPolPnts.clone();
			// Works on the clone, so the caller's points stay unchanged. Each point is moved so
			// that the bounds' left-bottom corner becomes the origin; for example, (105, 210) with
			// left 100 and bottom 200 becomes (5, 10).
			for(int i=0; i< lPolPnts.getCount();i++)
			{
				Point2D point = lPolPnts.getItem(i);
				point.setX(point.getX() -  rect.getLeft());
				point.setY(point.getY() -  rect.getBottom());
				lPolPnts.setItem(i, point);
			}
			
			// The region is only needed for its bounds, so it is disposed once the points are
			// shifted.
			geoRegion.dispose();
			geoRegion = null;
			
			int count = lPolPnts.getCount();
			double[] xvalues = new double[count];
			double[] yvalues = new double[count];
			for(int i=0; i< count;i++)
			{
				xvalues[i] = lPolPnts.getItem(i).getX();
				yvalues[i] = lPolPnts.getItem(i).getY();
			}
			
			// On a false result the method returns false without painting anything.
			boolean blnRet = BufferImageNative.jni_DrawFillSymbol(image.getHandle(), lpUGCWorkspace, lpUGCGeoStyle, xvalues, yvalues);				
			if (!blnRet)
			{
				return false;
			}
			// The buffer is painted with its top-left at the bounds' truncated left and bottom,
			// which undoes the shift made above.
			image.onDraw(graphics, (int)rect.getLeft(), (int)rect.getBottom());	
			
			image.dispose();
			image = null;
			
			return true;
		}
		catch (Exception ex)
		{
			// Any exception inside the drawing, including one from getSymbolItemIndex, is printed
			// and turned into false.
			ex.printStackTrace();
			return false;
		}
	}
	static boolean drawLine(Graphics graphics, Point2Ds lPolPnts, GeoStyle pUGCGeoStyle, Workspace pUGCWorkspace)
	{
		if (pUGCGeoStyle == null)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCGeoStyle = 0;
		lpUGCGeoStyle = com.torrerio.data.InternalHandle.getHandle(pUGCGeoStyle);
		if (lpUGCGeoStyle == 0)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}

		if (pUGCWorkspace == null)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCWorkspace = 0;
		lpUGCWorkspace = com.torrerio.data.InternalHandle.getHandle(pUGCWorkspace);
		if (lpUGCWorkspace == 0)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		
		try
		{
			Rectangle2D rect = null;
			int offsetX=0;
			int offsetY=0;
			//计算bitmap宽high
			GeoLine geoLine = new GeoLine(lPolPnts);
			rect = geoLine.getBounds();
			int width; // 图片的像素宽度
			// The padding centres the smaller extent in the square, so wide symbols are not cut
			// off; for example, 40 by 10 gives offsetY 15.
			if (rect.getWidth() > rect.getHeight())
			{
				width = (int)rect.getWidth();
				offsetY = ((int)rect.getWidth()-(int)rect.getHeight())/2;
			}
			else
			{
				width =(int) rect.getHeight();// 图片的像素高度
				offsetX = ((int)rect.getHeight()-(int)rect.getWidth())/2;
			}

			//判断符号是否是默认路径符号，小于0为默认
			if (getSymbolItemIndex(pUGCGeoStyle.getLineSymbolID(), DatasetType.LINE, pUGCWorkspace) < 0)
			{
				// Fallback path: the coordinates are truncated to ints and the line is drawn as a
				// polyline in the style's line colour.
				int count = lPolPnts.getCount();
				int[] xvalues = new int[count];
				int[] yvalues = new int[count];
				for(int i=0; i< lPolPnts.getCount();i++)
				{
					xvalues[i] = (int)lPolPnts.getItem(i).getX();
					yvalues[i] = (int)lPolPnts.getItem(i).getY();
				}
				// The cast requires a Graphics2D; any other Graphics throws ClassCastException,
				// which the catch below turns into false.
				Graphics2D g2d =(Graphics2D)graphics;
				// The width is truncated first, so 5.6 becomes 5 and is then capped to 3, while
				// 2.9 becomes 2.
				int lineWith = (int)pUGCGeoStyle.getLineWidth();
				if(lineWith > 3)
				{
					lineWith = 3;
				}
				//线宽最大取3
				g2d.setStroke(new BasicStroke(lineWith));
				g2d.setColor(pUGCGeoStyle.getLineColor());
				g2d.drawPolyline(xvalues, yvalues, count);
				geoLine.dispose();
				return true;
			}
			//中间画处理
			InternalBufferImage image = new InternalBufferImage(width+1,width+1);
			
			//位移线一左下角为原点
			lPolPnts = lPolPnts.clone();
			// With bounds at left 0, bottom 0 and 40 by 10, offsetY is 15, so the point (20, 5)
			// moves to (20, 20), near the middle of the 41 by 41 buffer.
			for(int i=0; i< lPolPnts.getCount();i++)
			{
				Point2D point = lPolPnts.getItem(i);
				// The shift applies the offset on one axis only, to a copy of the caller's
				// points.
				point.setX(point.getX() -  rect.getLeft() + offsetX);
				point.setY(point.getY() -  rect.getBottom() + offsetY);
				lPolPnts.setItem(i, point);
			}
			
			geoLine.dispose();
			geoLine = null;
			
			int count = lPolPnts.getCount();
			double[] xvalues = new double[count];
			double[] yvalues = new double[count];
			for(int i=0; i< count;i++)
			{
				xvalues[i] = lPolPnts.getItem(i).getX();
				yvalues[i] = lPolPnts.getItem(i).getY();
			}
			
			// The native call draws the line symbol from the shifted x and y arrays into the
			// buffer's handle.
			boolean blnRet = BufferImageNative.jni_DrawLineSymbol(image.getHandle(), lpUGCWorkspace, lpUGCGeoStyle, xvalues, yvalues);				
			if (!blnRet)
			{
				return false;
			}
			// The offsets are subtracted here so the shifted line lands back at its own place; in
			// the example above the buffer is painted at y equal to -15.
			image.onDraw(graphics, (int)rect.getLeft()-offsetX, (int)rect.getBottom()-offsetY);		
			
			image.dispose();
			image = null;

			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
	static boolean drawPoint(Graphics graphics, int destX, int destY, GeoStyle pUGCGeoStyle, Workspace pUGCWorkspace)
	{
		if (pUGCGeoStyle == null)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCGeoStyle = 0;
		lpUGCGeoStyle = com.torrerio.data.InternalHandle.getHandle(pUGCGeoStyle);
		if (lpUGCGeoStyle == 0)
		{
			String mes = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}

		if (pUGCWorkspace == null)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		long lpUGCWorkspace = 0;
		lpUGCWorkspace = com.torrerio.data.InternalHandle.getHandle(pUGCWorkspace);
		if (lpUGCWorkspace == 0)
		{
			String mes = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(mes);
		}
		
		
		
		try
		{
			//获取画笔宽度--点大小,如果为0.0，则取符号库中的默认大小
			double dblGeoPointSize = pUGCGeoStyle.getMarkerSize();
			// A negative marker size draws nothing and reports false.
			if(dblGeoPointSize < 0.0)
			{
				return false;
			}
			// Sizes up to 1e-07 count as zero and are replaced by the symbol's default size from
			// the workspace.
			if ( dblGeoPointSize <= 1e-07)
			{
				dblGeoPointSize = getMarkerSymbolDefaultSize(pUGCWorkspace, pUGCGeoStyle.getMarkerSymbolID());
			}
			
			// The size is scaled by 82/25.4 and truncated; for example, 5.0 gives 410/25.4, about
			// 16.1, so 16.
			int width = (int) (dblGeoPointSize * 82 / 25.4);
			// Sizes below about 0.31 truncate to 0, so the width is raised to 1 to keep the buffer
			// and the circle non-empty.
			if(width == 0)
			{
				width = 1;
			}
			//判断符号库中是否有这个符号
			if (getSymbolItemIndex(pUGCGeoStyle.getMarkerSymbolID(), DatasetType.POINT, pUGCWorkspace) < 0)
			{
				// Fallback path: a filled circle of diameter width is drawn with its bounding
				// box's top-left at the destination, in the style's line colour.
				graphics.setColor(pUGCGeoStyle.getLineColor());
				graphics.fillArc(destX, destY, width, width, 0, 360);
				return true;
			}
			//中间画处理
			InternalBufferImage image = new InternalBufferImage(width,width);
			
			// The marker is centred in the width-by-width buffer, and that buffer is then drawn at
			// the destination.
			boolean blnRet = BufferImageNative.jni_DrawMarkerSymbol(image.getHandle(), lpUGCWorkspace, lpUGCGeoStyle, width / 2, width / 2);				
			if (!blnRet)
			{
				return false;
			}
			// The buffer's top-left goes at the destination, so the marker centre drawn at width/2
			// lands at destX plus width/2 and destY plus width/2.
			image.onDraw(graphics, destX, destY);		
			
			image.dispose();
			image = null;

			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
}
