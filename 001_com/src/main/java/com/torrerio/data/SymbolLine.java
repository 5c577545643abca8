/*
 * Wraps a native line symbol built from an ordered list of line-base layers, and renders it into
 * AWT targets through an off-screen native buffer. Each handle-owning constructor calls
 * loadLineBases, which fills lineBases with one Java wrapper per native child; the layer-editing
 * methods then call the native side first and repeat the same change on that list, so the two must
 * stay in the same order. Every draw path sizes a buffer from the geometry bounds plus a 10-pixel
 * margin, shifts the coordinates into it, lets native code paint, and then blits the buffer back
 * at the original position. Disposal deletes the native object and clears every child wrapper's
 * handle.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class SymbolLine extends Symbol {

	/**
	 * Java-side mirror of the native child list: entry i wraps the handle returned by
	 * jni_Get(handle, i), so get(i) must return the same layer the native side holds at i.
	 * Mutators keep it in step, so the list order is the layering order.
	 */
	private ArrayList<SymbolLineBase> lineBases;

	/**
	 * Wraps an existing native handle, passing false to setHandle where the public constructors
	 * pass true, and builds the layer wrappers from whatever children that native object already
	 * has.
	 */
	protected SymbolLine(long p_Handle) {
		this.setHandle(p_Handle, false);		
		this.setLibrary((SymbolLibrary) null);
		this.loadLineBases(p_Handle);
	}

	@Override
	protected void clearHandle(){	
		if (this.lineBases != null){
			this.clearLineBaseList();
		}
		super.clearHandle();
	}
	/**
	 * Clears each wrapper's handle and then empties the list; it assumes lineBases is non-null,
	 * which clearHandle checks and loadLineBases ensures.
	 */
	protected void clearLineBaseList(){
		for (int i = 0; i < this.lineBases.size(); i++){
			this.lineBases.get(i).clearHandle();			
		}
		this.lineBases.clear();
	}

	public SymbolLine() {
		// Creates a new native symbol and reads its initial children, if it has any, into
		// lineBases.
		long p_Handle = SymbolLineNative.jni_New();
		this.setHandle(p_Handle, true);		
		this.setLibrary((SymbolLibrary) null);
		this.loadLineBases(p_Handle);
	}

	public SymbolLine(SymbolLine symbolLine) {
		// Asks native code for a new object built from the other symbol's handle; the layer list
		// is then read back from the new handle, so no wrapper is shared with the source symbol.
		long p_Handle = SymbolLineNative.jni_New1(symbolLine.getHandle());
		this.setHandle(p_Handle, true);		
		this.setLibrary((SymbolLibrary) null);
		this.loadLineBases(p_Handle);
	}


	/**
	 * Rebuilds the mirror from scratch: an existing list is cleared first, which also invalidates
	 * its old wrappers. A count of zero or less leaves the list empty.
	 */
	private void loadLineBases(long handle) {
		if(this.lineBases!=null){
			this.clearLineBaseList();	
		}else{
			this.lineBases= new ArrayList<SymbolLineBase>();
			
		}
		int count = SymbolLineNative.jni_GetCount(handle);
		long handleChild = 0;
		SymbolLineBase lineBase = null;
		if(count>0){
			for (int i = 0; i < count; i++) {
				 handleChild = SymbolLineNative.jni_Get(handle, i);
				 lineBase = new SymbolLineBase(handleChild);
				this.lineBases.add(lineBase);
			}
		}
	}

	@Override
	public boolean draw(Graphics graphics, Geometry geometry) {
		// Every public entry point checks the handle first, so any call after dispose fails with
		// IllegalStateException before reaching native code.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"draw(Graphics graphics, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		GeometryType geometryType = geometry.getType();
		// Only these fifteen geometry types are rendered; any other type skips drawing and returns
		// false, while still passing the argument checks above.
		if (geometryType.equals(GeometryType.GEOLINE)
				|| geometryType.equals(GeometryType.GEOREGION)
				|| geometryType.equals(GeometryType.GEOARC)
				|| geometryType.equals(GeometryType.GEOLINEM)
				|| geometryType.equals(GeometryType.GEOBSPLINE)
				|| geometryType.equals(GeometryType.GEOCARDINAL)
				|| geometryType.equals(GeometryType.GEOPIE)
				|| geometryType.equals(GeometryType.GEOPIECYLINDER)
				|| geometryType.equals(GeometryType.GEOROUNDRECTANGLE)
				|| geometryType.equals(GeometryType.GEOELLIPTICARC)
				|| geometryType.equals(GeometryType.GEOCIRCLE)
				|| geometryType.equals(GeometryType.GEOELLIPSE)
				|| geometryType.equals(GeometryType.GEORECTANGLE)
				|| geometryType.equals(GeometryType.GEOCURVE)
				|| geometryType.equals(GeometryType.GEOCHORD)) {
			Rectangle2D rectangle2D = geometry.getBounds();
			InternalBufferImage internalBufferImage;
			try {
				// The buffer is the bounds truncated to int plus 20, a 10-pixel margin on each
				// side; for bounds 100.6 by 40 it is 120 by 60. A constructor rejection is
				// reported as false, not thrown.
				internalBufferImage = new InternalBufferImage(
						(int) rectangle2D.getWidth() + 20, (int) rectangle2D
								.getHeight() + 20);
			} catch (IllegalArgumentException e) {
				return false;
			}
			// Temporarily moves the caller's geometry so that its bounds' left and bottom land at
			// (10, 10) inside the buffer. For left 50 and bottom 30 the offset is (-40, -20).
			geometry.offset(-(int) rectangle2D.getLeft() + 10,
					-(int) rectangle2D.getBottom() + 10);
			// A symbol with no library passes 0 as the library handle.
			long libHandle = 0;
			if (this.m_lib != null) {
				libHandle = this.m_lib.getHandle();
			}
			result = SymbolLineNative.jni_Draw(this.getHandle(), libHandle,
					internalBufferImage.getHandle(), geometry.getHandle());
			// Reverses the earlier shift with the same truncated values, so the caller's geometry
			// ends up where it started.
			geometry.offset((int) rectangle2D.getLeft() - 10,
					(int) rectangle2D.getBottom() - 10);
			if (result) {
				// The buffer is copied only if native drawing succeeded, at left minus 10 and
				// bottom minus 10. With the example above that is (40, 20), which cancels the
				// margin and puts the symbol back over the original coordinates.
				graphics.drawImage(internalBufferImage.getMemoryImage(),
						(int) rectangle2D.getLeft() - 10, (int) rectangle2D
								.getBottom()
								- 10, null);
			}
			// Keeps the buffer wrapper referenced until the image has been copied out of it.
			internalBufferImage.makeSureNativeObjectLive();
		}
		geometry.makeSureNativeObjectLive();
		return result;
	}

	@Override
	public boolean draw(BufferedImage image, Geometry geometry) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"draw(BufferedImage image, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		geometry.makeSureNativeObjectLive();
		// Delegates to the Graphics overload using the image's own Graphics, so all type filtering
		// and buffering happen there.
		return this.draw(image.getGraphics(), geometry);
	}

	@Override
	public boolean draw(Graphics graphics, Point2Ds points, GeoStyle style) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"draw(Graphics graphics, Point2Ds points, GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (points == null) {
			String message = InternalResource.loadString("points",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		// Draws along a GeoLine built from the points, not the caller's Point2Ds. The offset below
		// moves only this private copy, so nothing needs to be shifted back afterwards.
		GeoLine geometry = new GeoLine(points);
		Rectangle2D rectangle2D = geometry.getBounds();
		InternalBufferImage internalBufferImage;
		try {
			internalBufferImage = new InternalBufferImage(
					(int) rectangle2D.getWidth() + 20, (int) rectangle2D
							.getHeight() + 20);
		} catch (IllegalArgumentException e) {
			return false;
		}
		// Unlike the Geometry overload, this shift uses the bounds as doubles, without truncating
		// them to int.
		geometry.offset(-rectangle2D.getLeft() + 10, -rectangle2D.getBottom()
				+ 10);
		// Only the first part of the line is sent to native code, as two parallel coordinate
		// arrays where index i in pointsX and pointsY is one vertex.
		Point2Ds point2Ds = geometry.getPart(0);
		Point2D point2D;
		double[] pointsX = new double[point2Ds.getCount()];
		double[] pointsY = new double[point2Ds.getCount()];
		for (int i = 0; i < point2Ds.getCount(); i++) {
			point2D = point2Ds.getItem(i);
			pointsX[i] = point2D.getX();
			pointsY[i] = point2D.getY();
		}
		long libHandle = 0;
		if (this.m_lib != null) {
			libHandle = this.m_lib.getHandle();
		}
		// A null style is sent as handle 0, and the call otherwise matches the styled branch.
		if (style == null) {
			result = SymbolLineNative.jni_Draw2(this.getHandle(), libHandle,
					internalBufferImage.getHandle(), pointsX, pointsY, 0);
		} else {
			result = SymbolLineNative.jni_Draw2(this.getHandle(), libHandle,
					internalBufferImage.getHandle(), pointsX, pointsY, style
							.getHandle());
		}
		if (result) {
			graphics.drawImage(internalBufferImage.getMemoryImage(),
					(int) rectangle2D.getLeft() - 10, (int) rectangle2D
							.getBottom() - 10, null);
		}
		internalBufferImage.makeSureNativeObjectLive();
		if (style != null) {
			style.makeSureNativeObjectLive();
		}
		return result;
	}

	@Override
	public boolean draw(BufferedImage image, Point2Ds points, GeoStyle style) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"draw(BufferedImage image, Point2Ds points, GeoStyle style)",
							"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (points == null) {
			String message = InternalResource.loadString("points",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		GeoLine geometry = new GeoLine(points);
		Rectangle2D rectangle2D = geometry.getBounds();
		InternalBufferImage internalBufferImage;
		try {
			internalBufferImage = new InternalBufferImage(
					(int) rectangle2D.getWidth() + 20, (int) rectangle2D
							.getHeight() + 20);
		} catch (IllegalArgumentException e) {
			return false;
		}
		geometry.offset(-rectangle2D.getLeft() + 10, -rectangle2D.getBottom()
				+ 10);
		Point2Ds point2Ds = geometry.getPart(0);
		Point2D point2D;
		double[] pointsX = new double[point2Ds.getCount()];
		double[] pointsY = new double[point2Ds.getCount()];
		for (int i = 0; i < point2Ds.getCount(); i++) {
			point2D = point2Ds.getItem(i);
			pointsX[i] = point2D.getX();
			pointsY[i] = point2D.getY();
		}
		long libHandle = 0;
		if (this.m_lib != null) {
			libHandle = this.m_lib.getHandle();
		}
		if (style == null) {
			result = SymbolLineNative.jni_Draw2(this.getHandle(), libHandle,
					internalBufferImage.getHandle(), pointsX, pointsY, 0);
		} else {
			result = SymbolLineNative.jni_Draw2(this.getHandle(), libHandle,
					internalBufferImage.getHandle(), pointsX, pointsY, style
							.getHandle());
		}
		if (result) {
			image.getGraphics().drawImage(
					internalBufferImage.getMemoryImage(),
					(int) rectangle2D.getLeft() - 10,
					(int) rectangle2D.getBottom() - 10, null);
		}
		internalBufferImage.makeSureNativeObjectLive();
		if (style != null) {
			style.makeSureNativeObjectLive();
		}
		return result;
	}

	@Override
	public void dispose(){
		// Wrappers built by the protected constructor may report themselves as not disposable; for
		// those, dispose throws UnsupportedOperationException and leaves the native object alone.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The handle is set to 0 after the native delete, so a second dispose call does nothing.
		// clearHandle then also invalidates every layer wrapper.
		if (this.getHandle() != 0) {
			SymbolLineNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	/**
	 * Mirrors draw(Graphics, Geometry) step for step, including the type filter, margin and
	 * temporary offset, but paints through jni_InternalDraw.
	 */
	protected boolean internalDraw(Graphics graphics, Geometry geometry) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"draw(Graphics graphics, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		GeometryType geometryType = geometry.getType();
		if (geometryType.equals(GeometryType.GEOLINE)
				|| geometryType.equals(GeometryType.GEOREGION)
				|| geometryType.equals(GeometryType.GEOARC)
				|| geometryType.equals(GeometryType.GEOLINEM)
				|| geometryType.equals(GeometryType.GEOBSPLINE)
				|| geometryType.equals(GeometryType.GEOCARDINAL)
				|| geometryType.equals(GeometryType.GEOPIE)
				|| geometryType.equals(GeometryType.GEOPIECYLINDER)
				|| geometryType.equals(GeometryType.GEOROUNDRECTANGLE)
				|| geometryType.equals(GeometryType.GEOELLIPTICARC)
				|| geometryType.equals(GeometryType.GEOCIRCLE)
				|| geometryType.equals(GeometryType.GEOELLIPSE)
				|| geometryType.equals(GeometryType.GEORECTANGLE)
				|| geometryType.equals(GeometryType.GEOCURVE)
				|| geometryType.equals(GeometryType.GEOCHORD)) {
			Rectangle2D rectangle2D = geometry.getBounds();
			InternalBufferImage internalBufferImage;
			try {
				internalBufferImage = new InternalBufferImage(
						(int) rectangle2D.getWidth() + 20, (int) rectangle2D
								.getHeight() + 20);
			} catch (IllegalArgumentException e) {
				return false;
			}
			geometry.offset(-(int) rectangle2D.getLeft() + 10,
					-(int) rectangle2D.getBottom() + 10);
			long libHandle = 0;
			if (this.m_lib != null) {
				libHandle = this.m_lib.getHandle();
			}
			result = SymbolLineNative.jni_InternalDraw(this.getHandle(),
					libHandle, internalBufferImage.getHandle(), geometry
							.getHandle());
			geometry.offset((int) rectangle2D.getLeft() - 10,
					(int) rectangle2D.getBottom() - 10);
			if (result) {
				graphics.drawImage(internalBufferImage.getMemoryImage(),
						(int) rectangle2D.getLeft() - 10, (int) rectangle2D
								.getBottom()
								- 10, null);
			}
			internalBufferImage.makeSureNativeObjectLive();
		}
		geometry.makeSureNativeObjectLive();
		return result;
	}

	/**
	 * Static bridge that lets code holding a SymbolLine reference call the protected instance
	 * method.
	 */
	protected static boolean internalDraw(SymbolLine symbol, Graphics graphics,
			Geometry geometry) {
		return symbol.internalDraw(graphics, geometry);
	}

	/**
	 * The count comes from the native object, not from lineBases, and every index check in this
	 * class uses it.
	 */
	public int getCount(){		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"draw(Graphics graphics, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolLineNative.jni_GetCount(this.getHandle());
	}

	public SymbolLineBase get(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("get",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes are 0 to getCount() minus 1, and the element comes from the Java mirror,
		// so the same wrapper instance is returned on every call.
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return this.lineBases.get(index);
	}

	public void set(int index, SymbolLineBase lineBase) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("set",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (lineBase == null) {
			String message = InternalResource.loadString("lineBase",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(lineBase);
		if (handle == 0) {
			String message = InternalResource.loadString("lineBase",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native slot is replaced first; the mirror then holds the caller's wrapper itself at
		// that index.
		SymbolLineNative.jni_Set(this.getHandle(), index, handle);
		this.lineBases.set(index, lineBase);
		lineBase.makeSureNativeObjectLive();
	}

	public int add(SymbolLineBase lineBase) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (lineBase == null) {
			String message = InternalResource.loadString("lineBase",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(lineBase);
		if (handle == 0) {
			String message = InternalResource.loadString("lineBase",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The layer is appended on both sides whatever jni_Add returns, and that return value is
		// passed straight to the caller.
		int result =  SymbolLineNative.jni_Add(this.getHandle(), handle);
		this.lineBases.add(lineBase);
		lineBase.makeSureNativeObjectLive();
		return result;
	}

	public boolean bringForward(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("bringForward",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// On success the mirror moves the layer from index to index minus 1, so index 2 ends up at
		// 1; index 0 is the front position.
		boolean result =  SymbolLineNative.jni_BringForward(this.getHandle(), index);		
		if(result){
			SymbolLineBase lineBase = this.lineBases.remove(index);
			this.lineBases.add(index-1, lineBase );		
		}
		return result;
	}

	public boolean bringToFront(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("bringToFront",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// On success the layer moves to slot 0 of the mirror and the layers before it each shift
		// up by one.
		boolean result =  SymbolLineNative.jni_BringToFront(this.getHandle(), index);	
		if(result){
			SymbolLineBase lineBase = this.lineBases.remove(index);
			this.lineBases.add(0, lineBase );		
		}
		return result;
	}

	public boolean insert(int index, SymbolLineBase lineBase) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("insert",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The accepted range is 0 to count minus 1, so an index equal to the count is rejected;
		// add is the way to append.
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (lineBase == null) {
			String message = InternalResource.loadString("lineBase",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(lineBase);
		if (handle == 0) {
			String message = InternalResource.loadString("lineBase",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result =  SymbolLineNative.jni_Insert(this.getHandle(), index, handle);
		// The mirror changes only when native insertion reports success, but the lineBase is kept
		// referenced in either case.
		if(result){
			this.lineBases.add(index,lineBase );		
		}
		lineBase.makeSureNativeObjectLive();
		return result;		
	}

	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("remove",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// A removed layer's wrapper is cleared, so a caller still holding it gets handle errors
		// rather than a reference into the symbol.
		boolean result =  SymbolLineNative.jni_Remove(this.getHandle(), index);
		if(result){
			SymbolLineBase lineBase = this.lineBases.remove(index);
			lineBase.clearHandle();
		}		
		return result;
	}

	public boolean sendBackward(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("sendBackward",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result =  SymbolLineNative.jni_SendBackward(this.getHandle(), index);
		if(result){
			// On success the layer moves from index to index plus 1, one step toward the back.
			SymbolLineBase lineBase = this.lineBases.remove(index);
			this.lineBases.add(index+1, lineBase );		
		}
		return result;
	}

	public boolean sendToBack(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("sendToBack",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index >= this.getCount() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result =  SymbolLineNative.jni_SendToBack(this.getHandle(), index);
		if(result){
			SymbolLineBase lineBase = this.lineBases.remove(index);
			// getCount still reads the native size, which the native reorder left unchanged, so
			// count minus 1 is the last slot of the shortened mirror. With 4 layers and index 1,
			// the mirror has 3 entries after removal and the layer is added at 3, the end.
			this.lineBases.add(this.getCount()-1, lineBase );		
		}
		return result;		
	}

	public SymbolLineDecoration getDecoration(DecorationPositionType decorationPos) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDecoration",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The position enum is sent as its UGC value, and every call returns a new wrapper around
		// the handle native code returns.
		long handle = SymbolLineNative.jni_GetDecoration(this.getHandle(), decorationPos.getUGCValue());
		return new SymbolLineDecoration(handle);
	}

	public void setDecoration(DecorationPositionType decorationPos,
			SymbolLineDecoration decoration) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDecoration",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (decoration == null) {
			String message = InternalResource.loadString("decoration",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The decoration must still own a live handle; native code receives that handle for the
		// given position.
		long handle = InternalHandle.getHandle(decoration);
		if (handle == 0) {
			String message = InternalResource.loadString("lineBase",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		SymbolLineNative.jni_SetDecoration(this.getHandle(),decorationPos.getUGCValue(), handle);
		decoration.makeSureNativeObjectLive();
	}

	@Override
	public SymbolType getType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getType",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Native code returns the type as an int, which Enum.parseUGCValue maps back to a
		// SymbolType constant.
		int value =  SymbolLineNative.jni_GetType(this.getHandle());
		return (SymbolType) Enum.parseUGCValue(SymbolType.class, value);
	}

	public BufferedImage getThumbnail() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getThumbnail",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The library handle is 0 when no library is set, as in the draw paths.
		SymbolLineLibrary mLib = (SymbolLineLibrary)this.getLibrary();
		int[] size = new int[2];
		long libHandle = 0;
		if (mLib != null) {
			libHandle = mLib.getHandle();
		}
		// The size array is filled by native code, with width in size[0] and height in size[1].
		// Pixels are returned in row-major order.
		int[] pixels = SymbolLineNative.jni_GetImage(this.getHandle(), libHandle, size);
		BufferedImage bitmap = null;
		int w = size[0];
		int h = size[1];
		// Returns null if native code gives no pixels or a zero width or height. Otherwise pixel
		// (x, y) is read from y*w + x; with w = 3, pixel (2, 1) is at index 5.
		if (pixels != null && w > 0 && h > 0) {
			bitmap = new BufferedImage(w, h, BufferedImage.TYPE_INT_BGR);
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int pixel = pixels[y * w + x];
					bitmap.setRGB(x, y, pixel);
				}
			}
		}
		return bitmap;
	}

	public void setThumbnail(BufferedImage image) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setThumbnail",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (image == null) {
			// A null image is rejected with IllegalStateException, not IllegalArgumentException.
			String message = InternalResource.loadString("image",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int w = image.getWidth();
		int h = image.getHeight();
		// Packs the image row by row with the same y*w + x layout that getThumbnail reads. getRGB
		// gives default-ARGB ints, and those are passed to native code along with the width and
		// height.
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = image.getRGB(x, y);
			}
		}
		SymbolLineNative.jni_SetImage(this.getHandle(), pixels, w, h);
	}
}
