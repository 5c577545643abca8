/*
 * Pairs a native image buffer, reached through a handle from BufferImageNative, with a Java
 * BufferedImage of the same size, and copies pixels between the two through int arrays. The static
 * helpers draw regions, lines and points onto a caller's Graphics. Each helper first checks the
 * style and workspace handles. When the symbol lookup returns a negative index, it draws a plain
 * shape with AWT. Otherwise it renders the symbol into a temporary native buffer, copies the
 * pixels into the Java raster, draws that image at an offset and disposes the buffer, in that
 * order.
 */
package com.torrerio.ui;

import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Size2D;
import com.torrerio.data.Workspace;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferInt;

// @formatter:off
/**
 * 本类封装本地图片缓存及其对应的 Java 图片
 */
public class InternalBufferImage extends InternalHandleDisposable {
	/**
	 * Java-side copy of the native pixels; getMemoryImage writes straight into its int raster, and
	 * resize replaces it, so an Image obtained before a resize no longer tracks the native buffer.
	 */
	private BufferedImage bufferImage = null;

	/**
	 * Both sizes are set to 0 when native allocation fails, even though bufferImage keeps the
	 * requested size.
	 */
	private int imageWidth;
	private int imageHeight;

	/**
	 * Builds an RGB Java image first and then asks for a native buffer; a zero handle leaves no
	 * handle set and the sizes at 0.
	 */
	public InternalBufferImage(int width, int height) {
		this.imageWidth = width;
		this.imageHeight = height;
		this.bufferImage = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);
		long handle = BufferImageNative.jni_New(width, height);
		if (handle == 0) {
			this.imageWidth = 0;
			this.imageHeight = 0;
		} else {
			// The second argument is the same ownership flag the handle-wrapping constructor takes
			// as ownHandle; here it is always true.
			this.setHandle(handle, true);
		}
	}

	/**
	 * Chooses ARGB over RGB only for the Java image; the native buffer is allocated the same way
	 * in both cases.
	 */
	public InternalBufferImage(int width, int height, boolean hasAlpha) {
		this.imageWidth = width;
		this.imageHeight = height;
		if (hasAlpha) {
			this.bufferImage = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_ARGB);
		} else {
			this.bufferImage = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_RGB);
		}

		long handle = BufferImageNative.jni_New(width, height);
		if (handle == 0) {
			this.imageWidth = 0;
			this.imageHeight = 0;
		} else {
			this.setHandle(handle, true);
		}
	}

	/**
	 * Wraps an existing native buffer: it reads the size and transparency flag from native code
	 * and always allocates an ARGB Java image.
	 */
	public InternalBufferImage(long bufferImageHandle, boolean ownHandle) {
		boolean hasAlpha = false;
		int[] imageSize = BufferImageNative.jni_GetSize(bufferImageHandle);
		hasAlpha = BufferImageNative.jni_GetImageTrans(bufferImageHandle);
		this.imageWidth = imageSize[0];
		this.imageHeight = imageSize[1];
		this.bufferImage = new BufferedImage(this.imageWidth, this.imageHeight,
				BufferedImage.TYPE_INT_ARGB);
		this.setHandle(bufferImageHandle, ownHandle);
		// Copies the native pixels right away, so the Java image holds the buffer's current
		// content from construction on.
		getMemoryImage(hasAlpha);
	}

	public Image getInternalImage() {
		return this.bufferImage;
	}

	/**
	 * 调整图片缓存大小
	 * 
	 * @param width
	 * @param height
	 */
	public void resize(int width, int height) {
		// Non-positive sizes are ignored, and the buffer keeps its old size.
		if (width <= 0 || height <= 0) {
			return;
		}

		// An unchanged size returns early, so the Java image and its pixels are kept rather than
		// reallocated.
		if (imageWidth == width && imageHeight == height) {
			return;
		}

		BufferImageNative.jni_Resize(getHandle(), width, height);
		imageWidth = width;
		imageHeight = height;
		// The new Java image is always TYPE_INT_RGB, even for an instance built with alpha, and it
		// starts blank until the next getMemoryImage.
		bufferImage = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_RGB);
	}

	@Override
	public void dispose() {
		// Deletes the native buffer only while the handle is nonzero and then zeroes it, so a
		// second call does nothing; the sizes and the Java image are left as they are.
		long handle = this.getHandle();
		if (handle != 0) {
			BufferImageNative.jni_Delete(handle);
			this.setHandle(0);
		}
	}

	/**
	 * 获取image的宽度
	 * 
	 * @return this.imageWidth
	 */
	public int getWidth() {
		return this.imageWidth;
	}

	/**
	 * 获取image的高度
	 * 
	 * @return this.imageHeight
	 */
	public int getHeight() {
		return this.imageHeight;
	}

	/**
	 * 得到内存图片，该图片每一个像素为RGB形式
	 */
	public Image getMemoryImage() {
		// The cast to DataBufferInt holds because every constructor and resize creates a
		// TYPE_INT_* image; native code fills the backing array in place and the same
		// BufferedImage is returned each time.
		DataBuffer db = this.bufferImage.getRaster().getDataBuffer();
		int[] buf = ((DataBufferInt) db).getData();
		BufferImageNative.jni_GetImage(this.getHandle(), buf, false);
		return this.bufferImage;
	}

	/**
	 * 
	 * @param hasAlpha
	 *            : 图片是否透明
	 * @return
	 */
	public Image getMemoryImage(boolean hasAlpha) {
		DataBuffer db = this.bufferImage.getRaster().getDataBuffer();
		int[] buf = ((DataBufferInt) db).getData();
		// Same in-place copy as the no-argument form, but it passes the caller's transparency flag
		// instead of false.
		BufferImageNative.jni_GetImage(this.getHandle(), buf, hasAlpha);
		return this.bufferImage;
	}

	/**
	 * 使用 Java缓存中的 memoryImage填充UGC中的缓存image
	 */
	public void setMemoryImageToUGC() {
		// Copies in the other direction: getRGB returns a new array of default-model pixels with a
		// scanline stride of imageWidth, which is then pushed to the native buffer.
		int[] bufferedImageBuf = bufferImage.getRGB(0, 0, this.imageWidth,
				this.imageHeight, null, 0, this.imageWidth);
		BufferImageNative.jni_SetImage(getHandle(), bufferedImageBuf, false);
	}

	private void drawTo(Graphics graphics, int offsetX, int offsetY) {
		// Refreshes the Java pixels from native code before drawing, so whatever native code last
		// rendered is what appears.
		Image image = this.getMemoryImage();
		graphics.drawImage(image, offsetX, offsetY, null);
	}

	/**
	 * 获取符号在符号库中的符号编码
	 */
	static int getSymbolItemIndex(int symbolID, DatasetType datasetType,
			Workspace workspace) {
		// The checks run in order, null dataset type, null workspace, then disposed workspace, and
		// each throws IllegalArgumentException with a localized message; the drawing helpers read
		// a negative result as the symbol not being in the library.
		if (datasetType == null) {
			String message = InternalMappingResource.loadString("datasetType",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		if (workspace == null) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		long workspaceHandle = com.torrerio.data.InternalHandle.getHandle(workspace);
		// A zero handle is how a disposed workspace shows here.
		if (workspaceHandle == 0) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		int index = BufferImageNative.jni_GetSymbolItemIndex(workspaceHandle,
				InternalEnum.getUGCValue(datasetType), symbolID);
		// Passing the workspace after the native call keeps it reachable until that call has
		// returned.
		makeSureNativeObjectLive(workspace);
		return index;
	}

	/**
	 * Same workspace checks as the index lookup; drawPoint uses the returned size when a marker
	 * width is effectively unset.
	 */
	static double getMarkerSymbolDefaultSize(Workspace workspace, int symbolID) {
		if (workspace == null) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		long workspaceHandle = com.torrerio.data.InternalHandle.getHandle(workspace);
		if (workspaceHandle == 0) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		double size = BufferImageNative.jni_GetSymbolDefaultSize(workspaceHandle,
				symbolID);
		makeSureNativeObjectLive(workspace);
		return size;

	}

	/**
	 * 绘制 region
	 */
	static boolean drawRegion(Graphics graphics, Point2Ds points, GeoStyle style, Workspace workspace) {
		// The style and workspace checks throw before the try block, so only failures after
		// validation are turned into a false return.
		if (style == null) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandle.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		if (workspace == null) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle = com.torrerio.data.InternalHandle.getHandle(workspace);
		if (workspaceHandle == 0) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
							InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		// Stays false only on the path where the native fill draw fails; any exception inside the
		// try prints its stack trace and returns false.
		boolean res = false;
		try {
			// The square buffer side is the larger bound truncated, plus 1; for example, bounds of
			// 100.7 by 40 give a size of 100 and a 101 by 101 buffer.
			GeoRegion region = new GeoRegion(points);
			Rectangle2D r2d = region.getBounds();
			int size;

			if (r2d.getWidth() > r2d.getHeight()) {
				size = (int) r2d.getWidth();
			} else {
				size = (int) r2d.getHeight();
			}

			// With a negative fill symbol index, it fills the polygon with truncated integer
			// coordinates in the fill fore color and returns true without the later liveness
			// calls.
			if (getSymbolItemIndex(style.getFillSymbolID(),
					DatasetType.REGION, workspace) < 0) {
				int pointNum = points.getCount();
				int[] xPoints = new int[pointNum];
				int[] yPoints = new int[pointNum];

				for (int i = 0; i < points.getCount(); i++) {
					xPoints[i] = (int) points.getItem(i).getX();
					yPoints[i] = (int) points.getItem(i).getY();
				}
				graphics.setColor(style.getFillForeColor());
				graphics.fillPolygon(xPoints, yPoints, pointNum);
				region.dispose();
				return true;
			}

			//构建图片缓存
			InternalBufferImage bufferImage = new InternalBufferImage(size + 1,
					size + 1);

			// 获取绘制区域在图片缓存上的坐标
			points = points.clone();
			// Shifts points on the clone, so the caller's collection is untouched, and moves the
			// bounds' left-bottom corner to (0,0); for example, (150,80) with left 100 and bottom
			// 60 becomes (50,20). setItem writes each point back.
			for (int i = 0; i < points.getCount(); i++) {
				Point2D point = points.getItem(i);
				point.setX(point.getX() - r2d.getLeft());
				point.setY(point.getY() - r2d.getBottom());
				points.setItem(i, point);
			}
			// The region was needed only for its bounds.
			region.dispose();
			region = null;

			// Native code takes flat coordinate arrays, so the shifted points are copied out.
			int count = points.getCount();
			double[] xPoints = new double[count];
			double[] yPoints = new double[count];
			for (int i = 0; i < count; i++) {
				xPoints[i] = points.getItem(i).getX();
				yPoints[i] = points.getItem(i).getY();
			}

			// 绘制区域
			res = BufferImageNative.jni_DrawFillSymbol(bufferImage.getHandle(),
					workspaceHandle, styleHandle, xPoints, yPoints);

			// Drawing at the truncated left and bottom undoes the earlier shift.
			if (res) {
				bufferImage.drawTo(graphics, (int) r2d.getLeft(),
						(int) r2d.getBottom());

				bufferImage.dispose();
				bufferImage = null;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// Reached only when the native draw returns false.
		makeSureNativeObjectLive(style);
		makeSureNativeObjectLive(workspace);
		return res;
	}

	static boolean drawLine(Graphics graphics, Point2Ds points, GeoStyle style, Workspace workspace) {
		// Validation and error handling match drawRegion; the difference is the padding that
		// centers the shorter side of the bounds in the square buffer.
		if (style == null) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandle.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (workspace == null) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle = com.torrerio.data.InternalHandle.getHandle(workspace);
		if (workspaceHandle == 0) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
							InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		boolean res = false;
		try {
			GeoLine line = new GeoLine(points);
			Rectangle2D r2d = line.getBounds();
			int size;
			int leftMore = 0;
			int bottomMore = 0;

			if (r2d.getWidth() > r2d.getHeight()) {
				size = (int) r2d.getWidth();
				// For example, bounds of 100 by 20 give a 101 square buffer with the points raised
				// by 40; the same 40 is subtracted again when drawing.
				bottomMore = ((int) r2d.getWidth() - (int) r2d.getHeight()) / 2;
			} else {
				size = (int) r2d.getHeight();
				// For example, bounds 20 wide by 100 tall give a leftMore of 40, which centers the
				// line horizontally.
				leftMore = ((int) r2d.getHeight() - (int) r2d.getWidth()) / 2;
			}
			//如果选用的线形样式不支持符号线型，直接绘制
			if (getSymbolItemIndex(style.getLineSymbolID(),
					DatasetType.LINE, workspace) < 0) {
				int pointNum = points.getCount();
				int[] xPoints = new int[pointNum];
				int[] yPoints = new int[pointNum];

				for (int i = 0; i < points.getCount(); i++) {
					xPoints[i] = (int) points.getItem(i).getX();
					yPoints[i] = (int) points.getItem(i).getY();
				}
				Graphics2D g2d = (Graphics2D) graphics;
				// The line width is truncated to an int and capped at 3 pixels. The stroke stays
				// set on the caller's Graphics2D. A Graphics that is not a Graphics2D throws
				// ClassCastException, which the catch turns into false.
				int width = (int) style.getLineWidth();
				if (width > 3) {
					width = 3;
				}
				g2d.setStroke(new BasicStroke(width));
				g2d.setColor(style.getLineColor());
				g2d.drawPolyline(xPoints, yPoints, pointNum);
				line.dispose();
				return true;
			}

			//构建图片缓存
			InternalBufferImage bufferImage = new InternalBufferImage(size + 1,
					size + 1);

			// 获取绘制区域在图片缓存上的坐标
			points = points.clone();
			for (int i = 0; i < points.getCount(); i++) {
				Point2D point = points.getItem(i);
				// Adds the padding after moving to the origin, so the line sits centered in the
				// square buffer.
				point.setX(point.getX() - r2d.getLeft() + leftMore);
				point.setY(point.getY() - r2d.getBottom() + bottomMore);
				points.setItem(i, point);
			}
			line.dispose();
			line = null;

			int count = points.getCount();
			double[] xPoints = new double[count];
			double[] yPoints = new double[count];

			for (int i = 0; i < count; i++) {
				xPoints[i] = points.getItem(i).getX();
				yPoints[i] = points.getItem(i).getY();
			}

			// 绘制符号线型
			res = BufferImageNative.jni_DrawLineSymbol(bufferImage.getHandle(),
					workspaceHandle, styleHandle, xPoints, yPoints);

			if (res) {
				// Subtracting the same padding cancels it, so the symbol lands at the line's real
				// position.
				bufferImage.drawTo(graphics, (int) r2d.getLeft() - leftMore,
						(int) r2d.getBottom() - bottomMore);

				bufferImage.dispose();
				bufferImage = null;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		makeSureNativeObjectLive(style);
		makeSureNativeObjectLive(workspace);
		return res;
	}

	static boolean drawPoint(Graphics graphics, int x, int y, GeoStyle style, Workspace workspace) {
		// Uses the same argument checks as drawLine and drawRegion; only the marker width sets the
		// buffer size, and the height is checked only for being negative.
		if (style == null) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandle.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalMappingResource.loadString("style",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		if (workspace == null) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentNull,
					InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle = com.torrerio.data.InternalHandle.getHandle(workspace);
		if (workspaceHandle == 0) {
			String message = InternalMappingResource.loadString("workspace",
					InternalMappingResource.GlobalArgumentObjectHasBeenDisposed,
							InternalMappingResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		boolean res = false;
		try {
			// A negative width or height returns false at once, before any drawing.
			Size2D styleSize = style.getMarkerSize();
			// 尺寸不支持小于0的情况的绘制
			if (styleSize.getHeight() < 0 || styleSize.getWidth() < 0) {
				return false;
			}

			// 得到符号宽度，未设置时使用符号的默认大小
			double xSize = styleSize.getWidth();
			// A width at or below 1e-7 counts as unset and is replaced by the symbol's default
			// size from the workspace.
			if (styleSize.getWidth() <= 0.0000001) {
				xSize = getMarkerSymbolDefaultSize(workspace,
						style.getMarkerSymbolID());
			}
			//根据映像关系得到图片的大小
			int size = (int) (xSize * 82.0 / 25.4);

			// Truncation can give 0, as with a width of 0.2: 0.2*82/25.4 is about 0.65, which
			// truncates to 0. Forcing it to 1 keeps the buffer at least one pixel wide. A width of
			// 5 gives 16.
			if (size == 0) {
				size = 1;
			}

			//绘制符号库中没有的符号编码
			if (getSymbolItemIndex(style.getMarkerSymbolID(),
					DatasetType.POINT, workspace) < 0) {
				// The fallback is a filled circle of diameter size, in the line color, whose
				// bounding box's top-left is (x,y).
				graphics.setColor(style.getLineColor());
				graphics.fillArc(x, y, size, size, 0, 360);
				return true;
			}

			// Unlike the region and line buffers, this one is exactly size by size, with no extra
			// pixel.
			InternalBufferImage bufferImage = new InternalBufferImage(size,
					size);

			// 绘制点符号：符号以缓存中心为定位点，缓存再画到 x,y
			res = BufferImageNative.jni_DrawMarkerSymbol(bufferImage.getHandle(),
					workspaceHandle, styleHandle, size / 2, size / 2);

			if (res) {
				// The buffer's top-left goes at (x,y), the same box the fallback circle fills.
				bufferImage.drawTo(graphics, x, y);
				bufferImage.dispose();
				bufferImage = null;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// Reached only when the native marker draw returns false.
		makeSureNativeObjectLive(style);
		makeSureNativeObjectLive(workspace);
		return res;
	}
}
