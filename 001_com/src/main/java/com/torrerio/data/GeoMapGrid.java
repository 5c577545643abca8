/*
 * Wraps a native map-grid object behind a handle and forwards each property read and write to
 * GeoMapGridNative, turning enums into their integer values and direction sets into one bitmask on
 * the way in, and back again on the way out. Each property getter and setter first checks that the
 * handle is nonzero and throws IllegalStateException if it is not. Setters check their arguments
 * in Java before the native call, then keep argument objects reachable until that call returns.
 * The style and projection getters cache wrapper objects around the handles the native grid hands
 * out. clearHandle, reached through dispose, drops those caches before it zeroes the grid's
 * handle.
 */
package com.torrerio.data;

/**
 * Apart from the cached child wrappers below, the class keeps no property values in Java; every
 * setting is read from and written to the native object, so the native side is the only copy of
 * the grid's state.
 */
public class GeoMapGrid extends Geometry {
	/**
	 * Cached wrapper for the native grid-line style, built on the first getGridLineStyle call that
	 * gets a nonzero handle and dropped in clearHandle; the other three style fields and the
	 * text-style field follow the same pattern.
	 */
	private GeoStyle gridLineStyle;
	private GeoStyle borderLineStyle;
	private GeoStyle majorDivisionTicksStyle;
	private GeoStyle minorDivisionTicksStyle;
	private TextStyle gridLineTextStyle;
	/**
	 * Cached projection wrapper filled by getPrjCoordSys; null means it has not been read yet or
	 * native returned a zero handle.
	 */
	private PrjCoordSys prjCoordSys = null;

	/**
	 * 构造函数
	 */
	public GeoMapGrid() {
		// Allocates a fresh native grid and wraps it, passing true to setHandle, whereas the
		// package-private constructor below passes false for a handle it did not allocate.
		setHandle(GeoMapGridNative.jni_New(), true);
	}

	/**
	 * Copy constructor: a null source throws NullPointerException, a disposed source (handle 0)
	 * throws IllegalArgumentException, and otherwise the new wrapper takes the handle returned by
	 * jni_Clone instead of sharing the source's handle.
	 */
	public GeoMapGrid(GeoMapGrid mapGrid) {
		if (mapGrid == null) {
			String message = InternalResource.loadString("GeoMapGrid",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		// The handle is read through InternalHandleDisposable so that a disposed source is
		// rejected here instead of passing a zero handle to jni_Clone.
		long nativeHandle = InternalHandleDisposable.getHandle(mapGrid);

        if (nativeHandle == 0)
        {
            String message = InternalResource.loadString("GeoMapGrid", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
		
        setHandle(GeoMapGridNative.jni_Clone(nativeHandle),true);
		// Keeps the source reachable until jni_Clone has returned, so it cannot be collected and
		// have its native object released while native code is still copying from that handle.
		InternalHandleDisposable.makeSureNativeObjectLive(mapGrid);
	}

	/**
	 * Package-private; wraps an existing native handle without allocating a new object, with false
	 * passed to setHandle.
	 */
	GeoMapGrid(long objHandle){
		setHandle(objHandle,false);
	}

	public GeoMapGridType getGridType() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getGridType()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		int type = GeoMapGridNative.jni_GetGridType(getHandle());
		// The native side stores the grid type as an int; parseUGCValue maps that int back to the
		// matching GeoMapGridType constant.
		return (GeoMapGridType)Enum.parseUGCValue(GeoMapGridType.class, type);
	}

	public void setGridType(GeoMapGridType gridType) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setGridType(GeoMapGridType gridType)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(gridType==null){
			String message = InternalResource.loadString("gridType","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		// Enums cross the JNI boundary as their value() integer; getGridType reverses this with
		// parseUGCValue.
		int type = gridType.value();
		GeoMapGridNative.jni_SetGridType(getHandle(), type);
	}

	public double getVerticalGridDistance() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getVerticalGridDistance()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		return GeoMapGridNative.jni_GetVerticalGridDistance(getHandle());
	}

	public void setVerticalGridDistance(double distance) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setVerticalGridDistance(double value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Zero is rejected along with negatives: 0.0 throws here, while 0.5 goes on to the type
		// check.
		if(distance<=0){
			 String message = InternalResource.loadString("value","GeoMapGrid_VerticalDistanceShouldBePositive","data_resources");
			 throw new IllegalArgumentException(message);
	    }
		
		// This runs after the positivity test, so a bad distance on a REFERENCEGRID grid raises
		// IllegalArgumentException, not UnsupportedOperationException; getGridType makes a second
		// native call to read the current type.
		if (getGridType() == GeoMapGridType.REFERENCEGRID) {
            String message = InternalResource.loadString("Type should not be REFERENCEGRID",
                    "GeoMapGrid_TypeForbidden",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
		
		// Reached only with a positive distance on a grid whose type is not REFERENCEGRID.
		GeoMapGridNative.jni_SetVerticalGridDistance(getHandle(), distance);
	}

	public double getHorizontalGridDistance() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getHorizontalGridDistance()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetHorizontalGridDistance(getHandle());
	}

	public void setHorizontalGridDistance(double distance) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setHorizontalGridDistance(double value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(distance<=0){
			 String message = InternalResource.loadString("value","GeoMapGrid_HorizontalDistanceShouldBePositive","data_resources");
			 throw new IllegalArgumentException(message);
	    }
		
		// Same order as the vertical setter, positivity first and then the REFERENCEGRID ban, so
		// this setter never changes the horizontal spacing of a reference grid.
		if (getGridType() == GeoMapGridType.REFERENCEGRID) {
            String message = InternalResource.loadString("Type should not be REFERENCEGRID",
                    "GeoMapGrid_TypeForbidden",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
		
		GeoMapGridNative.jni_SetHorizontalGridDistance(getHandle(), distance);
	}

	public GeoStyle getGridLineStyle() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getGridLineStyle()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Lazy cache: the wrapper is built once from the native handle and reused on later calls.
		// If native returns 0, the field stays null, null is returned, and the next call asks
		// native again.
		if(gridLineStyle==null){
			long geoStyleHandle = GeoMapGridNative.jni_GetGridLineStyle(getHandle());
			if(geoStyleHandle!=0){
				gridLineStyle = new GeoStyle(geoStyleHandle);
			}
		}
		
		return gridLineStyle;
	}

	public void setGridLineStyle(GeoStyle lineStyle) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setGridLineStyle(GeoStyle lineStyle)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// A null style raises NullPointerException and a disposed style (handle 0) raises
		// IllegalArgumentException; the null test must come first, because getHandle on null would
		// throw before the disposal test could run.
		if(lineStyle==null){
			String message = InternalResource.loadString("lineStyle","Global_ArgumentNull","data_resources");
            throw new NullPointerException(message);
		}
		
		if(lineStyle.getHandle()==0){
			String message = InternalResource.loadString("lineStyle","Handle_ObjectHasBeenDisposed","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		// Only the style's handle is passed to native; the cached gridLineStyle field is not
		// touched, so getGridLineStyle keeps returning the wrapper it built earlier.
		GeoMapGridNative.jni_SetGridLineStyle(getHandle(), lineStyle.getHandle());
		// Keeps lineStyle reachable until after the native call, so it cannot be collected while
		// jni_SetGridLineStyle is still using its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(lineStyle);
	}

	public GeoStyle getBorderLineStyle() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getBorderLineStyle()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Same lazy caching as getGridLineStyle, using the borderLineStyle field; a zero handle
		// gives null and is not cached.
		if(borderLineStyle==null){
			long geoStyleHandle = GeoMapGridNative.jni_GetBorderLineStyle(getHandle());
			if(geoStyleHandle!=0){
				borderLineStyle = new GeoStyle(geoStyleHandle);
			}
		}
		
		return borderLineStyle;
	}

	public void setBorderLineStyle(GeoStyle lineStyle) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setBorderLineStyle(GeoStyle lineStyle)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(lineStyle==null){
			String message = InternalResource.loadString("lineStyle","Global_ArgumentNull","data_resources");
            throw new NullPointerException(message);
        }

        // Same null-then-disposed order as setGridLineStyle, with the same exception types.
        if (lineStyle.getHandle() == 0)
        {
            String message = InternalResource.loadString("lineStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
		
		GeoMapGridNative.jni_SetBorderLineStyle(getHandle(), lineStyle.getHandle());
	    // Holds lineStyle until the native setter has returned, as in the other style setters.
	    InternalHandleDisposable.makeSureNativeObjectLive(lineStyle);
	}

	public GeoMapGridLineType getGridLineType() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getGridLineType()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		int mapGridLineType = GeoMapGridNative.jni_GetGridLineType(getHandle());
		// The line type travels as an int and is mapped back to its GeoMapGridLineType constant.
		return (GeoMapGridLineType)Enum.parseUGCValue(GeoMapGridLineType.class, mapGridLineType);
	}

	public void setGridLineType(GeoMapGridLineType gridLineType) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setGridLineType(GeoMapGridLineType gridLineType)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Unlike the style setters, a null enum argument here raises IllegalArgumentException
		// rather than NullPointerException.
		if(gridLineType==null){
			String message = InternalResource.loadString("GeoMapGridLineType","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		int value = gridLineType.value();
		GeoMapGridNative.jni_SetGridLineType(getHandle(), value);
	}

	public boolean isMajorDivisionTicksVisible() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("isMajorDivisionTicksVisible()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_IsMajorDivisionTicksVisible(getHandle());
	}

	public void setMajorDivisionTicksVisible(boolean isMajorDivisionTicksVisible) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMajorDivisionTicksVisible()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// The flag is passed straight to native; no check is made beyond the handle test.
		GeoMapGridNative.jni_SetMajorDivisionTicksVisible(getHandle(), isMajorDivisionTicksVisible);
	}

	public GeoStyle getMajorDivisionTicksStyle() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getMajorDivisionTicksStyle()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Cached like the line styles; only a nonzero handle is wrapped and kept.
		if(majorDivisionTicksStyle==null){
			long point2DHandle = GeoMapGridNative.jni_GetMajorDivisionTicksStyle(getHandle());
			
			if(point2DHandle!=0){
				majorDivisionTicksStyle = new GeoStyle(point2DHandle);
			}
		}
		
		return majorDivisionTicksStyle;
	}

	public void setMajorDivisionTicksStyle(GeoStyle geoStyle) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMajorDivisionTicksStyle(GeoStyle geoStyle)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(geoStyle==null){
			String message = InternalResource.loadString("geoStyle","Global_ArgumentNull","data_resources");
            throw new NullPointerException(message);
		}
		
		// A style whose handle is already 0 is rejected before its handle could reach native code.
		if(geoStyle.getHandle()==0){
			String message = InternalResource.loadString("geoStyle","Handle_ObjectHasBeenDisposed","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		GeoMapGridNative.jni_SetMajorDivisionTicksStyle(getHandle(), geoStyle.getHandle());
		// Keeps geoStyle reachable across jni_SetMajorDivisionTicksStyle.
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	public boolean isMinorDivisionTicksVisible() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("isMinorDivisionTicksVisible()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_IsMinorDivisionTicksVisible(getHandle());
	}

	public void setMinorDivisionTicksVisible(boolean isMinorDivisionTicksVisible) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMinorDivisionTicksVisible()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetMinorDivisionTicksVisible(getHandle(), isMinorDivisionTicksVisible);
	}

	public GeoStyle getMinorDivisionTicksStyle() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getMinorDivisionTicksStyle()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Lazily wraps and caches the minor-tick style, giving null while native returns a zero
		// handle.
		if(minorDivisionTicksStyle==null){
			long point2DHandle = GeoMapGridNative.jni_GetMinorDivisionTicksStyle(getHandle());
			
			if(point2DHandle!=0){
				minorDivisionTicksStyle = new GeoStyle(point2DHandle);
			}
		}
		
		return minorDivisionTicksStyle;
	}

	public void setMinorDivisionTicksStyle(GeoStyle geoStyle) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMinorDivisionTicksStyle(GeoStyle geoStyle)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(geoStyle==null){
			String message = InternalResource.loadString("geoStyle","Global_ArgumentNull","data_resources");
            throw new NullPointerException(message);
		}
		
		if(geoStyle.getHandle()==0){
			String message = InternalResource.loadString("geoStyle","Handle_ObjectHasBeenDisposed","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		GeoMapGridNative.jni_SetMinorDivisionTicksStyle(getHandle(), geoStyle.getHandle());
		// Keeps geoStyle reachable across jni_SetMinorDivisionTicksStyle.
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	public double getMinorDivisionTicksCount() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getMinorDivisionTicksCount()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Returns whatever count native holds, as last set through setMinorDivisionTicksCount or
		// by the native defaults.
		return GeoMapGridNative.jni_GetMinorDivisionTicksCount(getHandle());
	}

	public void setMinorDivisionTicksCount(int count) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMinorDivisionTicksCount(double value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
        }
		
		// Zero ticks is allowed and -1 is rejected; only negative counts throw.
		if(count<0){
			String message = InternalResource.loadString("value","GeoMapGrid_MinorDivisionTicksCountShouldNotBeNeagtive","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		GeoMapGridNative.jni_SetMinorDivisionTicksCount(getHandle(), count);
	}

	public HorizontalTextPositionType getHorizontalTextPosition() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getHorizontalTextPositionType()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		int horizontalTextPositionType = GeoMapGridNative.jni_GetHorizontalTextPositionType(getHandle());
		// Native gives back the stored int, and parseUGCValue turns it into a
		// HorizontalTextPositionType constant.
		return (HorizontalTextPositionType)Enum.parseUGCValue(HorizontalTextPositionType.class, horizontalTextPositionType);
	}

	public void setHorizontalTextPosition(HorizontalTextPositionType positionType) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setHorizontalTextPositionType(HorizontalTextPositionType positionType)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// A null position raises IllegalArgumentException; a non-null one is sent as its value()
		// integer.
		if(positionType==null){
			String message = InternalResource.loadString("positionType","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		int value = positionType.value();
		GeoMapGridNative.jni_SetHorizontalTextPositionType(getHandle(), value);
	}

	public VerticalTextPositionType getVerticalTextPosition() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getVerticalTextPositionType()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		int verticalTextType = GeoMapGridNative.jni_GetVerticalTextPositionType(getHandle());
		// Same int-to-enum mapping as the horizontal position, using VerticalTextPositionType.
		return (VerticalTextPositionType)Enum.parseUGCValue(VerticalTextPositionType.class, verticalTextType);
	}

	public void setVerticalTextPosition(VerticalTextPositionType positionType) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setVerticalTextPositionType(VerticalTextPositionType positionType)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Null is rejected before value() is called on it.
		if(positionType==null){
			String message = InternalResource.loadString("positionType","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		int value = positionType.value();
		GeoMapGridNative.jni_SetVerticalTextPositionType(getHandle(), value);
	}

	public TextStyle getGridLineTextStyle() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getGridLineTextStyle()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Lazily wraps the native text-style handle in a TextStyle and caches it, following the
		// same zero-handle rule as the GeoStyle getters.
		if(gridLineTextStyle==null){
			long freeSizeTextStyleHandle = GeoMapGridNative.jni_GetGridLineTextStyle(getHandle());
			
			if(freeSizeTextStyleHandle!=0){
				gridLineTextStyle = new TextStyle(freeSizeTextStyleHandle);
			}
		}
		
		return gridLineTextStyle;
	}

	public void setGridLineTextStyle(TextStyle textStyle) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setGridLineTextStyle(TextStyle textStyle)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		if(textStyle==null){
			String message = InternalResource.loadString("textStyle","Global_ArgumentNull","data_resources");
            throw new NullPointerException(message);
		}
		
		// The null and disposed checks come in the same order as in the GeoStyle setters.
		if(textStyle.getHandle()==0){
			String message = InternalResource.loadString("textStyle","Handle_ObjectHasBeenDisposed","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		GeoMapGridNative.jni_SetGridLineTextStyle(getHandle(), textStyle.getHandle());
		// Keeps textStyle reachable across jni_SetGridLineTextStyle.
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	@Override
	public GeoMapGrid clone() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("clone()","Handle_ObjectHasBeenDisposed","data_resources");
             throw new IllegalStateException(message);
		}
		
		// Delegates to the copy constructor, which wraps the handle from jni_Clone; because of the
		// handle check above, a disposed grid fails here with IllegalStateException and never
		// reaches the constructor's IllegalArgumentException path.
		return new GeoMapGrid(this);
	}

	@Override
	public void dispose() {
		// When getIsDisposable() is false, dispose throws UnsupportedOperationException and leaves
		// the native object alone.
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()","Handle_UndisposableObject","data_resources");
            throw new UnsupportedOperationException(message);
		}else{
			// A second dispose finds handle 0 and does nothing, so jni_Delete runs at most once
			// per handle; clearHandle then drops the cached child wrappers and zeroes the handle.
			if(getHandle()!=0){
				GeoMapGridNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
	}

	public PrjCoordSys getPrjCoordSys() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getPrjCoordSys()","Handle_ObjectHasBeenDisposed","data_resources");
             throw new IllegalStateException(message);
		}
		
		// Cached like the styles, but the wrapper is built through PrjCoordSys.createInstance with
		// false rather than through a constructor.
		if(prjCoordSys==null){
			long prjCoordSysHandle = GeoMapGridNative.jni_GetPrjCoordSys(getHandle());
			if(prjCoordSysHandle!=0){
				prjCoordSys = PrjCoordSys.createInstance(prjCoordSysHandle, false);
			}
		}

		return prjCoordSys;
	}

	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setPrjCoordSys(PrjCoordSys prjCoordSys)","Handle_ObjectHasBeenDisposed","data_resources");
             throw new IllegalStateException(message);
		}
		
		// Null and disposed projections get the same message and both raise
		// IllegalArgumentException; InternalHandle.getHandle does the check, and
		// prjCoordSys.getHandle supplies the value sent to native.
		if(prjCoordSys==null || InternalHandle.getHandle(prjCoordSys)==0){
			String message = InternalResource.loadString("prjCoordSys","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		// The cached prjCoordSys field is not replaced here, so a wrapper that getPrjCoordSys
		// built earlier stays cached.
		GeoMapGridNative.jni_SetPrjCoordSys(getHandle(), prjCoordSys.getHandle());
		// Keeps prjCoordSys alive across the native call.
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
	}

	public boolean getIsVisible() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getIsVisible()","Handle_ObjectHasBeenDisposed","data_resources");
             throw new IllegalStateException(message);
		}
		
		return GeoMapGridNative.jni_GetIsVisible(getHandle());
	}

	public void setIsVisible(boolean isVisible) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setIsVisible(boolean value)","Handle_ObjectHasBeenDisposed","data_resources");
             throw new IllegalStateException(message);
		}
		
		// Visibility is a plain flag with no checks beyond the handle test.
		GeoMapGridNative.jni_SetIsVisible(getHandle(), isVisible);
	}

	public MapGridTextType getMapGridTextType() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getMapGridTextType()","Handle_ObjectHasBeenDisposed","data_resources");
            throw new IllegalStateException(message);
		}
		
		int mapGridTextType = GeoMapGridNative.jni_GetMapGridTextType(getHandle());
		// Native stores the text type as an int, which is mapped back to MapGridTextType.
		return (MapGridTextType)Enum.parseUGCValue(MapGridTextType.class, mapGridTextType);
	}

	public void setMapGridTextType(MapGridTextType mapGridTextType) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMapGridTextType(MapGridTextType mapGridTextType)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Null is refused with IllegalArgumentException before the enum value is read.
		if(mapGridTextType==null){
			String message = InternalResource.loadString("mapGridTextType","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		int value = mapGridTextType.value();
		GeoMapGridNative.jni_SetMapGridTextType(getHandle(), value);
	}

	public boolean getIsOnlyShowNote() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getIsOnlyShowNote()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetIsOnlyShowNote(getHandle());
	}

	public void setIsOnlyShowNote(boolean isOnlyShowNote) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setIsOnlyShowNote(boolean value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Passed to native unchanged.
		GeoMapGridNative.jni_SetIsOnlyShowNote(getHandle(), isOnlyShowNote);
	}

	public int getNoteMaxLength() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getNoteMaxLength()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetNoteMaxLength(getHandle());
	}

	public void setNoteMaxLength(int noteMaxLength) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setNoteMaxLength(int value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Zero is accepted; a negative length raises IllegalStateException, here and in the other
		// non-negative int setters below.
		if(noteMaxLength < 0){
			 String message = InternalResource.loadString("value","ValueShouldNotBeNeagtive","data_resources");
			 throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetNoteMaxLength(getHandle(), noteMaxLength);
	}

	public int getLabelTextOffset() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getLabelTextOffset()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetLabelTextOffset(getHandle());
	}

	public void setLabelTextOffset(int offset) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setLabelTextOffset(int value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Offsets of 0 and above pass through; -1 throws before native is called.
		if(offset<0){
			 String message = InternalResource.loadString("value","ValueShouldNotBeNeagtive","data_resources");
			 throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetLabelTextOffset(getHandle(), offset);
	}

	public boolean getIsAutoAdjustGridDistance() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getIsAutoAdjustGridDistance()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetIsAutoAdjustGridDistance(getHandle());
	}

	public void setIsAutoAdjustGridDistance(boolean isAutoAdjustGridDistance) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setIsAutoAdjustGridDistance(boolean value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Passed to native without checks; no Java-side distance is recomputed here.
		GeoMapGridNative.jni_SetIsAutoAdjustGridDistance(getHandle(), isAutoAdjustGridDistance);
	}

	public String getName() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getName()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetName(getHandle());
	}

	public void setName(String name) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setName(String name)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Null, empty and whitespace-only names such as two spaces are rejected, because trim()
		// leaves nothing; the untrimmed name is what native receives, so a name with spaces around
		// it is stored with those spaces.
		if(name==null || name.trim().length()==0){
			String message = InternalResource.loadString("name","Global_StringIsNullOrEmpty","data_resources");
	        throw new IllegalArgumentException(message);
		}
		
		GeoMapGridNative.jni_SetName(getHandle(),name);
	}

	public Direction[] getLabelVisibleDirections() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getLabelVisibleDirections()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// The visible directions are stored in native code as one int, and Direction.getDirections
		// expands that int back into an array.
		int value = GeoMapGridNative.jni_GetLabelVisibleDirections(getHandle());
		return Direction.getDirections(value);
	}

	public void setLabelVisibleDirections(Direction[] directions) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setLabelVisibleDirections(Direction direction)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// A null array and arrays longer than four both raise IllegalArgumentException; an empty
		// array is allowed and sends 0.
		if(directions==null||directions.length>4){
			String message = InternalResource.loadString("directions","Global_ArgumentNull","data_resources");
	        throw new IllegalArgumentException(message);
		}
		
		// Each direction's value is OR-ed into one int. A repeated direction ORs the same value
		// twice and leaves the result unchanged, and a null element throws NullPointerException
		// when value() is called on it.
		int value = 0;
		for (Direction direction : directions) {
			value |= direction.value();
		}
		
		GeoMapGridNative.jni_SetLabelVisibleDirections(getHandle(),value);
	}

	public Direction[] getVerticalLabelDirections() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getVerticalLabelDirections()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Read and decoded the same way as the label-visible directions, but from a separate
		// native setting.
		int value = GeoMapGridNative.jni_GetVerticalLabelDirections(getHandle());
		return Direction.getDirections(value);
	}

	public void setVerticalLabelDirections(Direction[] directions) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setVerticalLabelDirections(Direction direction)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Same limits as setLabelVisibleDirections: null or more than four entries throw, and an
		// empty array sends 0.
		if(directions==null||directions.length>4){
			String message = InternalResource.loadString("directions","Global_ArgumentNull","data_resources");
	        throw new IllegalArgumentException(message);
		}
		
		// Builds the mask the same way, by OR-ing each element's value().
		int value = 0;
		for (Direction direction : directions) {
			value |= direction.value();
		}
		
		GeoMapGridNative.jni_SetVerticalLabelDirections(getHandle(),value);
	}

	public int getMaxDisplayDecimalLength() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getMaxDisplayDecimalLength()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		return GeoMapGridNative.jni_GetMaxDisplayDecimalLength(getHandle());
	}

	public void setMaxDisplayDecimalLength(int value) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setMaxDisplayDecimalLength(int value)","Handle_ObjectHasBeenDisposed","data_resources");
        	 throw new IllegalStateException(message);
		}
		
		// Zero decimals is allowed; negatives throw IllegalStateException.
		if(value < 0){
			 String message = InternalResource.loadString("value","ValueShouldNotBeNeagtive","data_resources");
	         throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetMaxDisplayDecimalLength(getHandle(), value);
	}

	public int getCornerTextOffsetX() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getCornerTextOffsetX()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetCornerTextOffsetX(getHandle());
	}

	public void setCornerTextOffsetX(int offsetX) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("CornerTextOffsetX(int value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// The X offset must be zero or more; -1 throws before native is called.
		if(offsetX < 0){
			 String message = InternalResource.loadString("value","ValueShouldNotBeNeagtive","data_resources");
	         throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetCornerTextOffsetX(getHandle(),offsetX);
	}

	public int getCornerTextOffsetY() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getCornerTextOffsetY()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoMapGridNative.jni_GetCornerTextOffsetY(getHandle());
	}

	public void setCornerTextOffsetY(int offsetY) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setCornerTextOffsetY(int value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Same non-negative rule as the X offset.
		if(offsetY < 0){
			 String message = InternalResource.loadString("value","ValueShouldNotBeNeagtive","data_resources");
	         throw new IllegalStateException(message);
		}
		
		GeoMapGridNative.jni_SetCornerTextOffsetY(getHandle(),offsetY);
	}

	public CornerTextPositionType getCornerTextPosition() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("getCornerTextPosition()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		int position = GeoMapGridNative.jni_GetCornerTextPosition(getHandle());
		// The stored int is mapped back to its CornerTextPositionType constant.
		return (CornerTextPositionType)Enum.parseUGCValue(CornerTextPositionType.class, position);
	}

	public void setCornerTextPosition(CornerTextPositionType cornerTextPosition) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("setCornerTextPosition(CornerTextPositionType value)","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Null is rejected; otherwise the position's value() integer is sent.
		if(cornerTextPosition==null){
			String message = InternalResource.loadString("cornerTextPosition","Global_ArgumentNull","data_resources");
            throw new IllegalArgumentException(message);
		}
		
		int value = cornerTextPosition.value();
		GeoMapGridNative.jni_SetCornerTextPosition(getHandle(),value);
	}

	@Override
	public String toXML() {
		if(getHandle()==0){
			 String message = InternalResource.loadString("toXML()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Returns the XML that native code produces for the grid; nothing is added on the Java
		// side.
		return GeoMapGridNative.jni_toXML(getHandle());
	}

	public boolean FromXML(String gridXML) {
		if(getHandle()==0){
			 String message = InternalResource.loadString("toXML()","Handle_ObjectHasBeenDisposed","data_resources");
			 throw new IllegalStateException(message);
		}
		
		// Null, empty and whitespace-only input raise IllegalArgumentException before native is
		// called.
		if(gridXML==null||gridXML.trim().length()==0){
			String message = InternalResource.loadString("gridXML","Global_StringIsNullOrEmpty","data_resources");
	        throw new IllegalArgumentException(message);
		}
		
		// Returns native's success flag; the cached style and projection wrappers are not rebuilt
		// here.
		return GeoMapGridNative.jni_fromXML(getHandle(),gridXML);
	}

	@Override
	protected void clearHandle() {
		// Each cached child wrapper has clearHandle called on it before its field is nulled, which
		// drops the grid's Java references to them.
		if(gridLineStyle!=null){
			gridLineStyle.clearHandle();
			gridLineStyle=null;
		}
		
		if(borderLineStyle!=null){
			borderLineStyle.clearHandle();
			borderLineStyle=null;
		}
		
		if(majorDivisionTicksStyle!=null){
			majorDivisionTicksStyle.clearHandle();
			majorDivisionTicksStyle=null;
		}
		
		if(minorDivisionTicksStyle!=null){
			minorDivisionTicksStyle.clearHandle();
			minorDivisionTicksStyle=null;
		}
		
		if(gridLineTextStyle!=null){
			gridLineTextStyle.clearHandle();
			gridLineTextStyle=null;
		}
		
		if(prjCoordSys!=null){
			prjCoordSys.clearHandle();
			prjCoordSys=null;
		}
		
		// The grid's own handle is zeroed last, after its children; from then on every property
		// getter and setter throws IllegalStateException.
		setHandle(0);
	}
}
