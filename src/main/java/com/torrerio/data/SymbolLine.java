/*
 * Wraps a native line symbol as an ordered list of line-base layers and draws it onto Java2D
 * targets. Each native sub-element gets a SymbolLineBase wrapper in lineBases, and every edit
 * calls the native method first and then changes the Java list the same way, so that list and
 * native indices stay equal. Drawing renders into an off-screen InternalBufferImage sized to the
 * shape's bounds plus a 10-pixel margin on each side, then copies that buffer onto the caller's
 * Graphics. After disposal the handle is 0 and every public method throws IllegalStateException.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * 
 * <p>
 * 线型符号类。
 * </p>
 * <p>
 * 线型符号类继承于 Symbol 类。它由一个或几个线基类的组合构成。
 * </p>
 * 
 *
 */
public class SymbolLine extends Symbol {


	//SymbolLine 作为一个集合类，需要管理所有的SymbolLineBase的对象
	private ArrayList<SymbolLineBase> lineBases;

	/**
	 * Wraps an existing native handle and loads its line bases. Its setHandle flag is false, where
	 * the public constructor passes true.
	 */
	protected SymbolLine (long handle) {
		setHandle(handle, false);
		setLibrary(null);
		initLineBases(handle);
	}

	@Override
	protected void clearHandle () {
		// Guarded because the list is only created in initLineBases. Line bases are cleared before
		// the parent's handle.
		if(lineBases != null) {
			clearLineBaseList();
		}
		super.clearHandle();
	}

	/**
	 * Clears each wrapper's handle before emptying the list, so wrappers a caller still holds do
	 * not keep their old handles.
	 */
	protected void clearLineBaseList() {
		for (int i =0; i<lineBases.size(); i++) {
			lineBases.get(i).clearHandle();
		}
		lineBases.clear();
	}
	
	
	/**
	 * 
	 * <p>
	 * 线型符号的构造函数。
	 * </p>
	 */
	public SymbolLine () {
		// Creates a new native line symbol and fills the wrapper list from whatever sub-elements
		// it reports.
		long handle = SymbolLineNative.jni_New();
		setHandle(handle, true);
		setLibrary(null);
		initLineBases(handle);
	}

	/**
	 * Rebuilds the list from the native state. A second call clears the old wrappers first instead
	 * of adding to them. A count of 0 or less leaves the list empty.
	 */
	private void initLineBases(long handle) {
		if(lineBases != null) {
			clearLineBaseList();
		} else {
			lineBases = new ArrayList<SymbolLineBase>();
		}
		
		int count = SymbolLineNative.jni_GetCount(handle);
		if(count > 0) {
			long nativeObj = 0l;
			for (int i = 0;i < count; i++) {
				// Each native sub-element handle is wrapped once, in native index order.
				nativeObj = SymbolLineNative.jni_Get(handle, i);
				SymbolLineBase lineBase = new SymbolLineBase(nativeObj);
				lineBases.add(lineBase);
			}
		}
	}

		/**
		 * Only the fifteen listed geometry types are drawn. Any other type skips the block and
		 * returns false without touching the buffer or the graphics.
		 */
		@Override
		public boolean draw(Graphics graphics, Geometry geometry) {
			// Checks run in a fixed order: disposed symbol, then null geometry, then disposed
			// geometry. Each has its own exception.
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if (geometry == null) {
				String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}

			if (InternalHandle.getHandle(geometry) == 0) {
				String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}

			boolean result = false;

			GeometryType geoType = geometry.getType();
			if (geoType.equals(GeometryType.GEOLINE)
					|| geoType.equals(GeometryType.GEOREGION)
					|| geoType.equals(GeometryType.GEOARC)
					|| geoType.equals(GeometryType.GEOLINEM)
					|| geoType.equals(GeometryType.GEOBSPLINE)
					|| geoType.equals(GeometryType.GEOCARDINAL)
					|| geoType.equals(GeometryType.GEOPIE)
					|| geoType.equals(GeometryType.GEOPIECYLINDER)
					|| geoType.equals(GeometryType.GEOROUNDRECTANGLE)
					|| geoType.equals(GeometryType.GEOELLIPTICARC)
					|| geoType.equals(GeometryType.GEOCIRCLE)
					|| geoType.equals(GeometryType.GEOELLIPSE)
					|| geoType.equals(GeometryType.GEORECTANGLE)
					|| geoType.equals(GeometryType.GEOCURVE)
					|| geoType.equals(GeometryType.GEOCHORD)) {
				Rectangle2D rect = geometry.getBounds();
				InternalBufferImage image;
				try {
					// The buffer is 20 pixels wider and taller than the bounds. If the buffer
					// constructor throws IllegalArgumentException, the method returns false and
					// draws nothing.
					image = new InternalBufferImage((int)rect.getWidth() + 20, (int)rect.getHeight() + 20);
				} catch (IllegalArgumentException e) {
					return false;
				}

				// Shifts the geometry so its bounds start 10 pixels inside the buffer, which is 20
				// pixels larger than the bounds. For example, bounds with left 100, bottom 50 and
				// width 30 give a 50-pixel-wide buffer with the shape starting at x=10. The shift
				// is applied to the caller's geometry and reverted after the native draw.
				geometry.offset(-(int)rect.getLeft() + 10, -(int)rect.getBottom() + 10);

				// A handle of 0 is passed when no symbol library is attached.
				long libHandle = 0;
				if (m_lib != null) {
					libHandle = m_lib.getHandle();
				}
				
				result = SymbolLineNative.jni_Draw(this.getHandle(),libHandle,
						image.getHandle(), geometry.getHandle());
				// Undoes the earlier shift using the same int-truncated values, so the geometry
				// ends where it started.
				geometry.offset((int)rect.getLeft() - 10, (int)rect.getBottom() - 10);
				if (result) {
					// The buffer is placed 10 pixels left of and below the bounds, so the shape
					// lands back at its own coordinates.
					graphics.drawImage(image.getMemoryImage(),
									   (int)rect.getLeft() - 10,
									   (int)rect.getBottom() - 10, null);
				}
				// Called after the native draw has used the buffer's handle, so the buffer is
				// still referenced at that point.
				image.makeSureNativeObjectLive();
			}
			geometry.makeSureNativeObjectLive();

			return result;
		}

		@Override
		public boolean draw(BufferedImage image, Geometry geometry) {
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("draw(BufferedImage image, Geometry geometry)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if (geometry == null) {
				String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}

			if (InternalHandle.getHandle(geometry) == 0) {
				String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}

			geometry.makeSureNativeObjectLive();

			return draw(image.getGraphics(), geometry);
		}

		@Override
		public boolean draw(Graphics graphics, Point2Ds points, GeoStyle style) {
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("draw(Graphics graphics, Point2Ds points, GeoStyle style)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if (points == null) {
				String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}

			GeoLine line = new GeoLine(points);
			Rectangle2D rect = line.getBounds();
			InternalBufferImage image;
			try {
				// Example: points (5,5) and (25,15) give bounds with left 5, bottom 5, width 20
				// and height 10. The buffer is 40 by 30, the points shift by +5 to (10,10) and
				// (30,20), and the result is copied to (-5,-5).
				image = new InternalBufferImage((int)rect.getWidth() + 20, (int)rect.getHeight() + 20);
			} catch (IllegalArgumentException e) {
				return false;
			}
			// This shift is done in doubles, with no int truncation as in the geometry overload.
			// The GeoLine is local, so the caller's Point2Ds is not shifted or restored.
			line.offset(-rect.getLeft() + 10.0, -rect.getBottom() + 10.0);

			// Only part 0 of the line is sent to the native draw.
			Point2Ds pnts = line.getPart(0);
			int pointCount = pnts.getCount();
			double dPointsX[] = new double[pointCount];
			double dPointsY[] = new double[pointCount];

			for (int i = 0; i < pointCount; i++) {
				dPointsX[i] = pnts.getItem(i).getX();
				dPointsY[i] = pnts.getItem(i).getY();
			}

			long lLibHandle = 0;
			if (m_lib != null) {
				lLibHandle = m_lib.getHandle();
			}

			boolean result = false;

			// A null style is sent as handle 0L, so the native side draws with no style.
			if (style == null) {
				result = SymbolLineNative.jni_Draw2(this.getHandle(),lLibHandle,
						image.getHandle(), dPointsX, dPointsY, 0L);
			} else {
				result = SymbolLineNative.jni_Draw2(this.getHandle(),lLibHandle,
						image.getHandle(), dPointsX, dPointsY,
						style.getHandle());
			}
			// The buffer is drawn only when the native draw reports success.
			if (result) {
				graphics.drawImage(image.getMemoryImage(),
								   (int)rect.getLeft() - 10,
								   (int)rect.getBottom() - 10, null);
			}

			image.makeSureNativeObjectLive();
			if (style != null) {
				style.makeSureNativeObjectLive();
			}
			return result;
		}

		@Override
		public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style) {
			if (this.getHandle() == 0) {
				String message = InternalResource.loadString("draw(BufferedImage image, Point2Ds points, GeoStyle style)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if (points == null) {
				String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}

			GeoLine line = new GeoLine(points);
			Rectangle2D rect = line.getBounds();
			InternalBufferImage bufferImage;
			try {
				bufferImage = new InternalBufferImage((int)rect.getWidth() + 20, (int)rect.getHeight() + 20);
			} catch (IllegalArgumentException e) {
				return false;
			}
			// Shifts by the double bounds so the first point sits 10 pixels inside the buffer's
			// left and bottom edges.
			line.offset(-rect.getLeft() + 10.0, -rect.getBottom() + 10.0);
			    
			Point2Ds pnts = line.getPart(0);
			int pointCount = pnts.getCount();
			double dPointsX[] = new double[pointCount];
			double dPointsY[] = new double[pointCount];

			for (int i = 0; i < pointCount; i++) {
				dPointsX[i] = pnts.getItem(i).getX();
				dPointsY[i] = pnts.getItem(i).getY();
			}

			long lLibHandle = 0;
			if (m_lib != null) {
				lLibHandle = m_lib.getHandle();
			}

			boolean result = false;
			if (style == null) {
				result = SymbolLineNative.jni_Draw2(this.getHandle(),lLibHandle,
						bufferImage.getHandle(), dPointsX, dPointsY, 0L);
			} else {
				result = SymbolLineNative.jni_Draw2(this.getHandle(),lLibHandle,
						bufferImage.getHandle(), dPointsX, dPointsY,
						style.getHandle());
			}

			if (result) {
				// getGraphics is called on the target image only when there is something to copy.
				image.getGraphics().drawImage(bufferImage.getMemoryImage(),
						(int)rect.getLeft() - 10,
						(int)rect.getBottom() - 10, null);
			}
			// The buffer and the optional style are both used after the native draw returns.
			bufferImage.makeSureNativeObjectLive();
			if (style != null) {
				style.makeSureNativeObjectLive();
			}
			return result;
		}

		/**
		 * Throws UnsupportedOperationException when getIsDisposable is false. Repeat calls after a
		 * successful dispose do nothing, because the handle is already 0.
		 */
		public void dispose() {
			if (!getIsDisposable()) {
				String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject","data_resources");
				throw new UnsupportedOperationException(message);
			}
			
			if(this.getHandle() != 0) {
				// The native symbol is deleted first. Then the handle is zeroed and clearHandle
				// clears every line-base wrapper and the parent's handle.
				SymbolLineNative.jni_Delete(this.getHandle());
				this.setHandle(0);
				clearHandle();
			}
			
			
		}

		@Override
		public SymbolType getType() {
			return SymbolType.LINE; 
		}

		/**
		 * Same bounds, buffer and offset steps as draw(Graphics, Geometry), but the rendering goes
		 * through jni_InternalDraw. The disposed message names the public draw signature.
		 */
		protected boolean internalDraw(Graphics graphics, Geometry geometry) {
			if (getHandle() == 0) {
				String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if (geometry == null) {
				String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}

			if (InternalHandle.getHandle(geometry) == 0) {
				String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}

			boolean tmpResult = false;
			GeometryType geoType = geometry.getType();
			if (geoType.equals(GeometryType.GEOLINE)
					|| geoType.equals(GeometryType.GEOREGION)
					|| geoType.equals(GeometryType.GEOARC)
					|| geoType.equals(GeometryType.GEOLINEM)
					|| geoType.equals(GeometryType.GEOBSPLINE)
					|| geoType.equals(GeometryType.GEOCARDINAL)
					|| geoType.equals(GeometryType.GEOPIE)
					|| geoType.equals(GeometryType.GEOPIECYLINDER)
					|| geoType.equals(GeometryType.GEOROUNDRECTANGLE)
					|| geoType.equals(GeometryType.GEOELLIPTICARC)
					|| geoType.equals(GeometryType.GEOCIRCLE)
					|| geoType.equals(GeometryType.GEOELLIPSE)
					|| geoType.equals(GeometryType.GEORECTANGLE)
					|| geoType.equals(GeometryType.GEOCURVE)
					|| geoType.equals(GeometryType.GEOCHORD)) {
				Rectangle2D rect = geometry.getBounds();
				InternalBufferImage image;
				try {
					image = new InternalBufferImage((int)rect.getWidth() + 20, (int)rect.getHeight() + 20);
				} catch (IllegalArgumentException e) {
					return false;
				}

				// The geometry is shifted in place here too, and restored below with the same
				// truncated offsets.
				geometry.offset(-(int)rect.getLeft() + 10, -(int)rect.getBottom() + 10);

				long libHandle = 0;
				if (m_lib != null) {
					libHandle = m_lib.getHandle();
				}
				// Only the native entry point differs from the public draw. The geometry type
				// filter and buffer sizing are identical.
				tmpResult = SymbolLineNative.jni_InternalDraw(getHandle(),libHandle,
						image.getHandle(), geometry.getHandle());
				geometry.offset((int)rect.getLeft() - 10, (int)rect.getBottom() - 10);
				if (tmpResult) {
					graphics.drawImage(image.getMemoryImage(),
									   (int)rect.getLeft() - 10,
									   (int)rect.getBottom() - 10, null);
				}
				image.makeSureNativeObjectLive();
			}
			geometry.makeSureNativeObjectLive();

			return tmpResult;
		}

		/**
		 * Static forwarder, so package code can call the instance method on a given SymbolLine.
		 */
		protected static boolean internalDraw(SymbolLine symbolLine, Graphics graphics, Geometry geometry) {
			return symbolLine.internalDraw(graphics, geometry);
		}
		
		
		
		
		/**
		 * <p>
		 * 返回符合基类的个数。
		 * </p>
		 * @return 符合基类的个数。
		 */
		public int getCount() {
			// The count comes from the native object on every call, not from lineBases.size(), and
			// every index check below uses it.
			if (this.getHandle() == 0L) {
				String message = InternalResource.loadString("draw(Graphics graphics, Geometry geometry)", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			return SymbolLineNative.jni_GetCount(this.getHandle());
		}

		/**
		 * <p>
		 * 获取指定位置的线基类。
		 * </p>
		 * @param index 线型符合基类的下标
		 * @return SymbolLineBase 返回值
		 */
		public SymbolLineBase get(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("get", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			// Valid indices are 0 through count - 1. An empty symbol rejects every index.
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			// Returns the cached wrapper, so changes made through it act on the native sub-element
			// at that index.
			return lineBases.get(index);
		}

		/**
		 * <p>
		 * 设置指定位置的基类。
		 * </p>
		 * @param index 线基类的位置
		 * @param lineBase 需要设置的基类
		 */
		public void set(int index, SymbolLineBase lineBase) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			if(lineBase == null) {
				String message = InternalResource.loadString("lineBase", "Global_ArgumentNull","data_resources");
				throw new IllegalArgumentException(message);
			}
			// The new line base must still have a live handle. A disposed wrapper is rejected
			// before any native call.
			long lineBaseHandle = InternalHandle.getHandle(lineBase);
			if(lineBaseHandle == 0) {
				String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}
			
			// The native slot and the Java list entry at this index are both replaced.
			SymbolLineNative.jni_Set(this.getHandle(), index, lineBaseHandle);
			lineBases.set(index, lineBase);
			// Called after the native set has taken the line base's handle.
			lineBase.makeSureNativeObjectLive();
		}

		/**
		 * <p>
		 * 添加基类至线型符号。
		 * </p>
		 * @param lineBase 需要添加的基类
		 * @return int 返回基类的ID
		 */
		public int add(SymbolLineBase lineBase) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			
			if(lineBase == null) {
				String message = InternalResource.loadString("lineBase", "Global_ArgumentNull","data_resources");
				throw new IllegalArgumentException(message);
			}
			long lineBaseHandle = InternalHandle.getHandle(lineBase);
			if(lineBaseHandle == 0) {
				String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}
			
			// The native call returns the index. The wrapper is always appended to the end of the
			// Java list.
			int index = SymbolLineNative.jni_Add(this.getHandle(), lineBaseHandle);
			lineBases.add(lineBase);
			lineBase.makeSureNativeObjectLive();
			return index;
		}

		/**
		 * <p>
		 * 上移指定位置的基类。
		 * </p>
		 * 
		 * @param index 移动基类的位置
		 * @return boolean 是否上移成功
		 */
		public boolean bringForward(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("bringForward", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			// Moves the layer one step toward index 0. The Java list repeats the move only when
			// the native call reports success, so a failed move leaves both orders unchanged.
			// Example: native success at index 2 moves the wrapper to index 1.
			boolean result = SymbolLineNative.jni_BringForward(this.getHandle(), index);
			if(result) {
				SymbolLineBase lineBase = lineBases.remove(index);
				lineBases.add(index - 1, lineBase);
			}
			return result;
		}

		/**
		 * <p>
		 * 前置指定位置的基类。
		 * </p>
		 * @param index 前置基类的位置
		 * @return boolean 是否前置成功
		 */
		public boolean bringToFront(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("bringToFront", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			// On success the wrapper is taken out and put at index 0, matching the native move to
			// the front.
			boolean result = SymbolLineNative.jni_BringToFront(this.getHandle(), index);
			if(result) {
				SymbolLineBase lineBase = lineBases.remove(index);
				lineBases.add(0, lineBase);
			}
			return result;
		}

		/**
		 * <p>
		 * SymbolLineBase插入到指定位置。
		 * </p>
		 *
		 * @param index 插入位置
		 * @param lineBase SymbolLineBase对象
		 * @return boolean 是否插入成功
		 */
		public boolean insert(int index, SymbolLineBase lineBase) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			
			// Accepts only 0 through count - 1, so insert cannot append at the end; use add for
			// that.
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			if(lineBase == null) {
				String message = InternalResource.loadString("lineBase", "Global_ArgumentNull","data_resources");
				throw new IllegalArgumentException(message);
			}
			long lineBaseHandle = InternalHandle.getHandle(lineBase);
			if(lineBaseHandle == 0) {
				String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}
			
			boolean result = SymbolLineNative.jni_Insert(this.getHandle(), index, lineBaseHandle);
			if(result) {
				// The wrapper is inserted at the same index only when the native insert succeeds.
				lineBases.add(index, lineBase);
			}
			// Runs whether or not the insert succeeded.
			lineBase.makeSureNativeObjectLive();
			return result;
		}

		/**
		 * <p>
		 * 移除指定位置的基类。
		 * </p>
		 * @param index 移除基类的位置
		 * @return boolean 是否移除成功
		 * 
		 */
		public boolean remove(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			boolean result = SymbolLineNative.jni_Remove(this.getHandle(), index);
			if(result) {
				// Only after a successful native removal is the wrapper removed from the list, and
				// its handle is cleared then.
				lineBases.remove(index).clearHandle();
			}
			
			return result;
		}

		/**
		 * <p>
		 * 后置指定位置的基类。
		 * </p>
		 * @param index 后置基类的位置
		 * @return boolean 是否后置成功
		 */
		public boolean sendBackward(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("sendBackward", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			// On success the wrapper moves one step toward the end. Example: index 1 in a
			// four-layer symbol goes to index 2.
			boolean result = SymbolLineNative.jni_SendBackward(this.getHandle(), index);
			if(result) {
				SymbolLineBase lineBase = lineBases.remove(index);
				lineBases.add(index + 1,lineBase);
			}
			return result;
		}

		/**
		 * <p>
		 * 置于最后。
		 * </p>
		 * @param index 下沉基类的位置
		 * @return boolean 是否下沉成功
		 */
		public boolean sendToBack(int index) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("sendToBack", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			if(index >= getCount() || index<0) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			boolean result = SymbolLineNative.jni_SendToBack(this.getHandle(), index);
			if(result) {
				SymbolLineBase lineBase = lineBases.remove(index);
				// getCount reads the native count, which the move leaves unchanged, so count - 1
				// is the index right after the last entry of the shortened list. Example: with 4
				// layers, removing index 1 leaves 3 entries and the wrapper is added at index 3.
				lineBases.add(getCount() -1, lineBase);
			}
			return result;
		}

		/**
		 * <p>
		 * 获取符号端部修饰。
		 * </p>
		 * @param position 获取端部修饰的位置
		 * @return SymbolLineDecoration 符号端部修饰。
		 */
		public SymbolLineDecoration getDecoration(DecorationPositionType position) {
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("getDecoration", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			
			// A null position throws NullPointerException when getUGCValue is called. The position
			// is sent to native code as its getUGCValue number.
			long lineDecHandle = SymbolLineNative.jni_GetDecoration(this.getHandle(), position.getUGCValue());
			
			// Each call creates a new SymbolLineDecoration wrapper for the returned handle. No
			// wrapper is cached or reused.
			return new SymbolLineDecoration(lineDecHandle);
		}

		/**
		 * <p>
		 * 设置符号端部修饰。
		 * </p>
		 * @param position
		 *            设置端部修饰的位置
		 * @param decoration
		 *            SymbolLineDecoration对象
		 */
		public void setDecoration(DecorationPositionType position, SymbolLineDecoration decoration) {
			// Decorations are not kept in lineBases. The handle goes straight to the native
			// setter.
			if (this.getHandle() == 0l) {
				String message = InternalResource.loadString("setDecoration", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalStateException(message);
			}
			
			if(decoration == null) {
				String message = InternalResource.loadString("decoration", "Global_ArgumentNull","data_resources");
				throw new IllegalArgumentException(message);
			}
			// A decoration with a zero handle is rejected before the native call. The message
			// names lineBase instead of decoration.
			long lineDecHandle = InternalHandle.getHandle(decoration);
			if(lineDecHandle == 0) {
				String message = InternalResource.loadString("lineBase", "Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}
			
			SymbolLineNative.jni_SetDecoration(this.getHandle(), position.getUGCValue(), lineDecHandle);
			// Called after the native setter has used the decoration's handle.
			decoration.makeSureNativeObjectLive();
		}

}
