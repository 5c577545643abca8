/*
 * Pairs a native off-screen image, held as a BufferImageNative handle, with a Java int pixel array
 * of width × height. Three static helpers use it to draw a region, a line or a point in a GeoStyle
 * onto an AWT Graphics. Each helper first checks the style and workspace handles. It then asks
 * getSymbolItemIndex whether the style's symbol exists for that dataset type. A negative index
 * means plain AWT drawing. Otherwise the helper creates a temporary image, has native code draw
 * the symbol into it, copies the pixels out with getMemoryImage, draws the image, and disposes it.
 */
package com.torrerio.data;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * <p>
 * Description: 内存图像封装类
 * </p>
 * 
 */

class InternalBufferImage extends InternalHandleDisposable {

	/**
	 * Width and height always match the native image's current size, and m_buffer must hold
	 * exactly m_width*m_height ints. getMemoryImage reads the buffer with m_width as its scan
	 * length.
	 */
	private int m_width;
	private int m_height;
	/**
	 * Holds the Image made by the most recent getMemoryImage call; each call replaces it with a
	 * new one.
	 */
	private Image m_memoryImage = null;
	private int[] m_buffer;

    /*
      * 此构造函数仅用来作为静态函数内部符号位图的创建，不希望外部调用
      */
	public InternalBufferImage(int width, int height)throws IllegalArgumentException{
		this.m_width = width;
		this.m_height = height;

		//判断当前JVM已分配的内存是否足以容纳该大小的int数组
		Runtime runtime = Runtime.getRuntime();
		long  totalMemory = runtime.totalMemory();
		// The check counts ints against the JVM's total memory divided by width. With totalMemory
		// 256,000,000 and width 1000, any height above 256,000 throws. A width of 0 makes the long
		// division throw ArithmeticException instead. The drawing helpers never pass less than 1.
		if(height > (totalMemory/width)){
			throw new IllegalArgumentException();
		}
		// The Java buffer is allocated before the native image. If allocation fails, no native
		// handle has been created yet.
		m_buffer = new int[width*height];
		long handle = BufferImageNative.jni_New(width,height);
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 重新设置内存图像的大小,但是重新设置的宽和高必须大于0,否则不起效果
	 * </p>
	 *
	 * @param width
	 *            int 指定图像的宽度
	 * @param height
	 *            int 指定图像的高度
	 */
	public void resize(int width, int height) {
		// A zero or negative size is ignored silently, and the current image and buffer stay
		// unchanged.
		if ((width <= 0) || (height <= 0)) {
			return;
		}
		// Only a real size change resizes the native image. The buffer is then reallocated so its
		// length matches the new width × height, and earlier pixel data is lost.
		if ((m_width != width) || (m_height != height)) {
			long handle = getHandle();
			BufferImageNative.jni_Resize(handle, width, height);
			m_width = width;
			m_height = height;
			// 重写刷新Buffer
			m_buffer = new int[width*height];
		}
	}
	@Override
	public void dispose() {
		long handle = getHandle();
		// A zero handle means the image has already been released. Because the handle is reset to
		// 0, a second dispose call does nothing.
		if (handle != 0) {
			BufferImageNative.jni_Delete(handle);
			setHandle(0);
		}
	}
	public int getWidth() {
		return this.m_width;
	}
	public int getHeight() {
		return this.m_height;
	}
	public Image getMemoryImage() {
		long handle = getHandle();
		// Native code fills m_buffer, and then MemoryImageSource wraps it at offset 0. That
		// constructor uses the default RGB ColorModel, so each int is read as an ARGB pixel. Every
		// call creates a new Image from the current pixels.
		BufferImageNative.jni_GetImage(handle, m_buffer);
		MemoryImageSource imageSource = new MemoryImageSource(this.m_width, this.m_height, m_buffer,
				0, this.m_width);
		m_memoryImage = java.awt.Toolkit.getDefaultToolkit().createImage(imageSource);
		return m_memoryImage;
	}
	// 将内存图像绘制到指定位置
	private void onDraw(Graphics g, int x, int y) {
		// The image's top-left corner is placed at (x, y). No ImageObserver is passed.
		g.drawImage(getMemoryImage(), x, y, null);
	}


	/**
	 * <p>
	 * 求得符号索引号
	 * </p>
	 *
	 * @param ID
	 *            int 符号的ID
	 * @param datasetType
	 *            表示符号所属的数据集类型
	 * @param workspace
	 *            用来获取符号库的工作空间
	 * @return int
	 */
	static int getSymbolItemIndex(int ID, DatasetType datasetType,
			Workspace workspace) {
		// Checks run in this order: datasetType null, workspace null, workspace already disposed
		// (handle 0). Each failure throws IllegalArgumentException with a message loaded from
		// data_resources. The drawing helpers treat a negative result as meaning the symbol ID was
		// not found and switch to AWT fallback drawing.
		if(datasetType == null){
			String message=InternalResource.loadString("datasetType", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}

		if(workspace==null){
			String message=InternalResource.loadString("workspace", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}

		long workspaceHandle=InternalHandle.getHandle(workspace);
		if(workspaceHandle==0){
			String message=InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		int symType = Enum.internalGetUGCValue(datasetType);
		int result=BufferImageNative.jni_GetSymbolItemIndex(workspaceHandle, symType, ID);
		// Called only after the native call returns, so the workspace object is still referenced
		// while native code uses its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
		return result;
	}

	// 获取点符号的默认大小
	static double getMarkerSymbolDefaultSize(Workspace workspace, int ID) {
		// Makes the same workspace checks as getSymbolItemIndex but takes no dataset type.
		// drawPoint uses it when a marker's width is effectively zero.
		if(workspace==null){
			String message=InternalResource.loadString("workspace", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}

		long workspaceHandle=InternalHandle.getHandle(workspace);
		if(workspaceHandle==0){
			String message=InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}

		double result=BufferImageNative.jni_GetSymbolDefaultSize(workspaceHandle,ID);
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
		return result;

	}

	/**
	 * <p>
	 * 实现绘制面数据的功能
	 * </p>
	 *
	 * @param g
	 *            Graphics 绘制的句柄
	 * @param points
	 *            面数据
	 * @param style
	 *            绘制风格
	 * @param workspace
	 *            用来获得符号的工作空间
	 */
	static boolean drawRegion(Graphics g, Point2Ds points, GeoStyle style, Workspace workspace) {

		// These argument checks come before the try block. They throw to the caller rather than
		// being turned into a false return.
		if(style == null){
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = InternalHandle.getHandle(style);
		if(styleHandle == 0){
			String message = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(workspace==null){
			String message=InternalResource.loadString("workspace", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle=InternalHandle.getHandle(workspace);
		if(workspaceHandle==0){
			String message=InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		try {
			GeoRegion region = new GeoRegion(points);
			// nSize is the larger side of the bounds, truncated to int. Bounds of 120.7 × 80.2
			// give nSize 120 and a square image of 121 × 121.
			int nSize = 0;  // 取长和宽中最大的那一个
			Rectangle2D rect = region.getBounds();
			if (rect.getWidth() > rect.getHeight()) {
				nSize = (int)rect.getWidth();
			}else {
				nSize = (int)rect.getHeight();
			}
			// With no fill symbol, the points are truncated to int and filled with the style's
			// fill foreground color, and no image is created.
			if (InternalBufferImage.getSymbolItemIndex(style.getFillSymbolID(), DatasetType.REGION, workspace) < 0) {
				int nCount = points.getCount();
				int [] x = new int[nCount];
				int [] y = new int[nCount];
				for (int i =0; i < points.getCount(); i++) {
					x[i] = (int)points.getItem(i).getX();
					y[i] = (int)points.getItem(i).getY();
				}
				g.setColor(style.getFillForeColor());
				g.fillPolygon(x, y, nCount);
				region.dispose();
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}

			InternalBufferImage symbolImage;
			// 先创建一幅内存图像,以方便画符号
			try {
				// The +1 leaves room for a point on the far edge after shifting: nSize 120 allows
				// pixels 0 through 120. If the constructor rejects the size, the method returns
				// false.
				symbolImage = new InternalBufferImage (nSize + 1, nSize +1);
			} catch (IllegalArgumentException e) {
				return false;
			}
			//将点转换象素坐标

			points = points.clone();
			for (int i = 0; i < points.getCount(); i++) {
				Point2D point = points.getItem(i);
				// Points are shifted so the bounds' left and bottom become 0. This rewrites a
				// copy, not the caller's Point2Ds.
				point.setX(point.getX() - rect.getLeft());
				point.setY(point.getY() - rect.getBottom());
				points.setItem(i, point);
			}

			// The region was only needed for its bounds, so it is disposed before the native draw.
			region.dispose();
			region = null;
			// 调底层函数画符号内存图
			int count = points.getCount();
			double[] xs = new double[count];
			double[] ys = new double[count];
			for (int i = 0 ; i < count; i++) {
				xs[i] = points.getItem(i).getX();
				ys[i] = points.getItem(i).getY();
			}
			// Native code fills the polygon into the image using the shifted double coordinates
			// and the style's fill symbol.
			boolean successed = BufferImageNative.jni_DrawFillSymbol(symbolImage.getHandle(),
					workspaceHandle, styleHandle, xs, ys);

			if (successed) {
				// 画到界面上
				symbolImage.onDraw(g, (int)rect.getLeft(), (int)rect.getBottom());
				symbolImage.dispose();
				symbolImage = null;
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		// Reached when native drawing reports failure; nothing has been drawn onto g.
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
		return false;
	}


	/**
	 * <p>
	 * 实现绘制线数据的功能
	 * </p>
	 *
	 * @param g
	 *            Graphics 绘制的句柄
	 * @param points
	 *            线数据
	 * @param style
	 *            绘制风格
	 * @param workspace
	 *            用来获得符号的工作空间
	 */
	static boolean drawLine(Graphics g, Point2Ds points, GeoStyle style, Workspace workspace) {

		if(style == null){
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = InternalHandle.getHandle(style);
		if(styleHandle == 0){
			String message = InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(workspace==null){
			String message=InternalResource.loadString("workspace", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle=InternalHandle.getHandle(workspace);
		if(workspaceHandle==0){
			String message=InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		try {
			GeoLine line = new GeoLine(points);
			// The image is square, with side equal to the longer side of the bounds, so the line
			// must be offset along its shorter axis.
			int nSize = 0; // 记录符号图的大小
			// 先计算最小外接矩形的大小
			int offsetX = 0;
			int offsetY = 0;
			Rectangle2D rect = line.getBounds();
			if (rect.getWidth() > rect.getHeight()) {
				nSize = (int)rect.getWidth();
				// The shorter axis is centred inside the square image. Example: bounds of 100x20
				// give nSize 100 and offsetY 40, so the line sits midway vertically.
				offsetY = ((int)rect.getWidth()-(int)rect.getHeight())/2;
			}else {
				nSize = (int)rect.getHeight();
				offsetX = ((int)rect.getHeight()-(int)rect.getWidth())/2;
			}
			// With no line symbol, the width is truncated and capped at 3. For example, 5.8
			// becomes 5 and then 3. A width of 0 gives BasicStroke(0), the thinnest stroke.
			if (InternalBufferImage.getSymbolItemIndex(style.getLineSymbolID(), DatasetType.LINE, workspace) < 0) {
				int nCount = points.getCount();
				int [] x = new int[nCount];
				int [] y = new int[nCount];
				for (int i =0; i < points.getCount(); i++) {
					x[i] = (int)points.getItem(i).getX();
					y[i] = (int)points.getItem(i).getY();
				}
				Graphics2D g2D = (Graphics2D)g;
				int lineWidth = (int)style.getLineWidth();
				lineWidth = lineWidth > 3 ? 3 : lineWidth;
				g2D.setStroke(new BasicStroke(lineWidth));
				g2D.setColor(style.getLineColor());
				g2D.drawPolyline(x, y, nCount);
				line.dispose();
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}
			InternalBufferImage symbolImage;
			// 先创建一幅内存图像,以方便画符号
			try {
				// Square image with the same +1 margin as in drawRegion; a rejected size returns
				// false.
				symbolImage = new InternalBufferImage(nSize + 1, nSize + 1);
			}catch (IllegalArgumentException e) {
				return false;
			}
			// 把点转成符号图中的象素坐标
			points = points.clone();
			for (int i = 0 ; i < points.getCount(); i++) {
				Point2D point = points.getItem(i);
				// Points are shifted to image coordinates with the centring offset added. A
				// copy is modified, not the caller's Point2Ds.
				point.setX(point.getX() - rect.getLeft() + offsetX);
				point.setY(point.getY() - rect.getBottom() + offsetY);
				points.setItem(i, point);
			}
			line.dispose();
			line = null;
			// 调用底层函数来绘制符号
			int count = points.getCount();
			double[] xs = new double[count];
			double[] ys = new double[count];
			for (int i = 0 ; i < count; i++) {
				xs[i] = points.getItem(i).getX();
				ys[i] = points.getItem(i).getY();
			}
			// Native code draws the line symbol through the shifted, centred coordinates.
			boolean successed = BufferImageNative.jni_DrawLineSymbol(symbolImage.getHandle(),
					workspaceHandle, styleHandle, xs, ys);
			if (successed) {
				// Subtracting the offsets undoes the centring. With left 10, bottom 50 and offsetY
				// 40, the image is drawn at (10, 10). A point with original y 50 became 40 in the
				// image and so lands back at 10 + 40 = 50.
				symbolImage.onDraw(g, (int)rect.getLeft() - offsetX, (int)rect.getBottom() - offsetY);
				symbolImage.dispose();
				symbolImage = null;
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
		// Reached when native drawing fails; false is returned with nothing drawn.
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
		return false;
	}

	/**
	 * <p>
	 * 实现绘制点数据的功能
	 * </p>
	 *
	 * @param g
	 *            Graphics 绘制的句柄
	 * @param x
	 *            点的x坐标
	 * @param y
	 *            点的y坐标
	 * @param style
	 *            绘制风格
	 * @param workspace
	 *            用来获得符号的工作空间
	 */
	static boolean drawPoint(Graphics g, int x, int y, GeoStyle style, Workspace workspace) {

		if(style==null){
			String message=InternalResource.loadString("style", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = InternalHandle.getHandle(style);
		if(styleHandle==0){
			String message=InternalResource.loadString("style", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		if(workspace==null){
			String message=InternalResource.loadString("workspace", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		long workspaceHandle = InternalHandle.getHandle(workspace);
		if(workspaceHandle==0){
			String message=InternalResource.loadString("workspace", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		try {
			Size2D size2D = style.getMarkerSize();
			// A negative marker size returns false and draws nothing. Only the width is used after
			// this point, so the marker is always square.
			if ((size2D.getHeight() < 0) || (size2D.getWidth() < 0)) {
				return false;
			}
			// 需要把毫米转成象素
			double size = size2D.getWidth();
			// A width at or below 1e-7 counts as unset, and the marker's default size is taken
			// from the workspace.
			if (size2D.getWidth() <=  0.0000001) {
				size = InternalBufferImage.getMarkerSymbolDefaultSize(workspace, style.getMarkerSymbolID());
			}
			// Converts at 82 pixels per 25.4 mm (one inch). A size of 5 gives 5 × 82 / 25.4 =
			// 16.14, truncated to 16.
			int width = (int)(size * 82.0/25.4);
			// Very small sizes truncate to 0; for example, 0.2 gives 0.65, which becomes 0.
			// Forcing the width to 1 keeps the image and the arc non-empty.
			width = width == 0 ? 1 : width;
			if (InternalBufferImage.getSymbolItemIndex(style.getMarkerSymbolID(), DatasetType.POINT, workspace) < 0) {
				// With no marker symbol, a filled circle in the line color is drawn in a width ×
				// width box whose top-left corner is (x, y).
				g.setColor(style.getLineColor());
				g.fillArc(x, y, width, width, 0, 360);
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}
			InternalBufferImage symbolImage;
			// 先创建一幅内存图像,以方便画符号
			try {
				// The image is exactly width × width, with no extra margin.
				symbolImage = new InternalBufferImage(width, width);
			}catch (IllegalArgumentException e) {
				return false;
			}
			// 调底层函数画符号内存图，符号以内存图中心为定位点
			boolean successed = BufferImageNative.jni_DrawMarkerSymbol(symbolImage.getHandle(),
					workspaceHandle, styleHandle, width / 2, width / 2);
			// 画到界面上
			if (successed) {
				// Like the fallback circle, the image's top-left corner goes at (x, y), so the
				// symbol's centre lands at (x + width/2, y + width/2).
				symbolImage.onDraw(g, x, y);
				symbolImage.dispose();
				symbolImage = null;
				InternalHandleDisposable.makeSureNativeObjectLive(style);
				InternalHandleDisposable.makeSureNativeObjectLive(workspace);
				return true;
			}
		}catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
		// Reached when native marker drawing fails; false is returned.
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
		return false;
	}
}
