/*
 * Wraps a native map object held by a numeric handle and exposes its name, shape, border, grid,
 * scale, angle, center and XML form. Every accessor first rejects a zeroed handle with
 * IllegalStateException, then forwards to a GeoMapNative call. Wrappers for the shape, border and
 * grid are built lazily from handles the native map returns and kept in fields. clearHandle zeroes
 * those cached wrappers before zeroing this object's own handle. dispose deletes the native map
 * and then calls clearHandle.
 */
package com.torrerio.data;

public class GeoMap extends Geometry {
	/**
	 * Cached wrapper built by getShape and marked non-disposable; setShape and clearHandle drop it
	 * so a later getShape rebuilds it.
	 */
	private com.torrerio.data.Geometry shape;
	/**
	 * Cached border wrapper, built once by getMapBorder and reset only by clearHandle.
	 */
	private GeoMapBorder mapBorder;
	/**
	 * Cached grid wrapper, built once by getMapGrid and reset only by clearHandle.
	 */
	private GeoMapGrid mapGrid;

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// 构造函数
	// ///////////////////////////////////////////////////////////////////////////////////////////

	public GeoMap() {
		setHandle(GeoMapNative.jni_New(), true);
	}

	/**
	 * Copy constructor: rejects a null source with NullPointerException and a zeroed source with
	 * IllegalArgumentException, then asks the native side to clone the source's map.
	 */
	public GeoMap(GeoMap geomap) {
		if (geomap == null) {
			String msg = InternalResource.loadString("geoMap", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(msg);
		}

		long handle = InternalHandleDisposable.getHandle(geomap);

		if (handle == 0) {
			String msg = InternalResource.loadString("geoMap", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(msg);
		}

		long newGeoMapHandle = GeoMapNative.jni_Clone(handle);
		setHandle(newGeoMapHandle, true);
		// Referencing geomap after jni_Clone keeps the source object reachable until the native
		// call that reads its handle has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geomap);
	}

	/**
	 * The shape type is checked before jni_New, so an unsupported shape throws without creating a
	 * native map. setShape then checks the type a second time.
	 */
	public GeoMap(String name, Geometry shape) {
		if (shape == null) {
			String msg = InternalResource.loadString("shape", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(msg);
		}

		boolean isSupportGeometryType = false;

		// Only the six type codes listed below are accepted. For example, a shape whose code is 5
		// passes, while any other code throws UnsupportedOperationException.
		int type = shape.getType().value();
		switch (type) {
			case 5:
			case 12:
			case 13:
			case 15:
			case 20:
			case 21:
				// 仅支持以上类型的几何对象作为地图形状
				isSupportGeometryType = true;
				break;
			default:
				break;
		}
		if (!isSupportGeometryType) {
			String exMsg = InternalResource.loadString("shape", "GeoMap_UnsupprotGeometryType",
					"data_resources");
			throw new UnsupportedOperationException(exMsg);
		}

		setHandle(GeoMapNative.jni_New(), true);
		setMapName(name);
		setShape(shape);
		InternalHandleDisposable.makeSureNativeObjectLive(shape);
	}

	/**
	 * Creates an empty native map and then loads it from the XML string. No null check is made on
	 * xml here.
	 */
	public GeoMap(String xml) {
		setHandle(GeoMapNative.jni_New(), true);
		setMapXML(xml);
	}

	/**
	 * Package-level constructor that wraps an existing native handle. It passes false to
	 * setHandle, unlike the public constructors, which pass true.
	 */
	GeoMap(long handle) {
		setHandle(handle, false);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// 属性
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * <p>
	 * 功能描述：获取地图图框形状矢量对象。
	 * </p>
	 * @return 指定的几何地图形状对象，没有形状时返回 null。（com.torrerio.data.Geometry）
	 */
	public Geometry getShape() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getShape()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		// On the first call, a wrapper is made only when the native handle is non-zero. If it is
		// zero, null is returned and the next call tries again. The wrapper is flagged
		// non-disposable.
		if (shape == null) {
			long nativeObjHandle = GeoMapNative.jni_GetShape(getHandle());
			if (nativeObjHandle != 0) {
				shape = com.torrerio.data.Geometry.createInstance(nativeObjHandle);
				InternalHandleDisposable.setIsDisposable(shape, false);
			}
		} else {
			// Later calls re-read the native shape handle and rebind the same wrapper object to
			// it. Callers therefore keep getting one Java instance that follows the map's current
			// native shape.
			long nativeObjHandle = GeoMapNative.jni_GetShape(getHandle());
			shape.clearHandle();
			shape.refreshHandle(nativeObjHandle);
		}
		return shape;
	}

	/**
	 * <p>
	 * 功能描述：设置地图图框形状矢量对象。
	 * </p>
	 * <p>
	 * 注意：地图的形状矢量对象只能为部分几何类型，设置不支持的类型时程序将抛出 UnsupportedOperationException。
	 * </p>
	 * @param value 指定的几何地图形状对象。（com.torrerio.data.Geometry）
	 */
	public void setShape(Geometry value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setShape(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");

			throw new IllegalStateException(msg);
		}

		// Same six-code type check as the name-and-shape constructor. It runs before anything is
		// sent to the native side.
		boolean isSupportGeometryType = false;

		int type = value.getType().value();
		switch (type) {
			case 5:
			case 12:
			case 13:
			case 15:
			case 20:
			case 21:
				isSupportGeometryType = true;
				break;
			default:
				break;
		}

		if (!isSupportGeometryType) {
			String exMsg = InternalResource.loadString("geometry", "GeoMap_UnsupprotGeometryType",
					"data_resources");
			throw new UnsupportedOperationException(exMsg);
		}

		// Passes the geometry's handle to the native map. Referencing value afterwards keeps it
		// reachable until jni_SetShape has returned.
		long nativeObjectHandle = InternalHandleDisposable.getHandle(value);
		GeoMapNative.jni_SetShape(getHandle(), nativeObjectHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(value);

		// Drops the cached wrapper, so the next getShape builds a fresh one from the newly set
		// native shape.
		if (shape != null) {
			shape.clearHandle();
			shape = null;
		}
	}

	/**
	 * <p>
	 * 功能描述：获取几何地图对象的名称。
	 * </p>
	 * @return 地图的名称。（String）
	 */
	public String getMapName() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapName()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		String name = GeoMapNative.jni_GetMapName(getHandle());
		return name;
	}

	/**
	 * <p>
	 * 功能描述：设置几何地图对象的名称。
	 * </p>
	 * @param value 地图的名称。（String）
	 */
	public void setMapName(String value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");

			throw new IllegalStateException(msg);
		}

		GeoMapNative.jni_SetMapName(getHandle(), value);
	}

	/**
	 * <p>
	 * 功能描述：获取地图边框。
	 * </p>
	 * @return 地图边框。（GeoMapBorder）
	 * @see GeoMapBorder
	 */
	public GeoMapBorder getMapBorder() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapBorder()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		// The wrapper is created on the first non-zero native result and reused afterwards without
		// asking the native side again. setMapBorder does not reset it.
		if (mapBorder == null) {
			long nativeObjectHandle = GeoMapNative.jni_GetMapBorder(getHandle());
			if (nativeObjectHandle != 0) {
				mapBorder = new GeoMapBorder(nativeObjectHandle);
			}
		}
		return mapBorder;
	}

	/**
	 * <p>
	 * 功能描述：设置地图边框。
	 * </p>
	 * @param value 要指定的对象（GeoMapBorder）
	 * @see GeoMapBorder
	 */
	public void setMapBorder(GeoMapBorder value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapBorder(GeoMapBorder geoMapBorder)",
					"Handle_ObjectHasBeenDisposed", "data_resources");

			throw new IllegalStateException(msg);
		}

		// A null border raises NullPointerException and a disposed border raises
		// IllegalArgumentException. Neither case reaches the native setter.
		if (value == null) {
			String exMsg = InternalResource.loadString("geoMapBorder", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(exMsg);
		}

		if (value.getHandle() == 0) {
			String exMsg = InternalResource.loadString("geoMapBorder", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(exMsg);
		}

		// Only the border's handle is passed to the native map. The cached mapBorder field is left
		// unchanged.
		GeoMapNative.jni_SetMapBorder(getHandle(), value.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 功能描述：获取 GeoMap 的边框是否可见。
	 * </p>
	 * @return 边框可见时返回 true；否则返回 false。（boolean）
	 */
	public boolean isBorderVisible() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("isBorderVisible()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		return GeoMapNative.jni_IsBorderVisible(getHandle());
	}

	/**
	 * <p>
	 * 功能描述：设置 GeoMap 的边框是否可见。
	 * </p>
	 * @param value 如果设置为 true，显示边框；否则不显示边框。（boolean）
	 */
	public void setBorderVisible(boolean value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setBorderVisible()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}
		GeoMapNative.jni_SetBorderVisible(getHandle(), value);
	}

	/**
	 * <p>
	 * 功能描述：获取地图格网是否可见。
	 * </p>
	 * @return 格网可见时返回 true；否则返回 false。（boolean）
	 */
	public boolean isGridVisible() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("isMarginVisible()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		return GeoMapNative.jni_IsGridVisible(getHandle());
	}

	/**
	 * <p>
	 * 功能描述：设置地图格网是否可见。
	 * </p>
	 * @param value 设置为 true 时格网可见；false 时不可见。（boolean）
	 */
	public void setGridVisible(boolean value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMarginVisible()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		GeoMapNative.jni_SetGridVisible(getHandle(), value);
	}

	/**
	 * <p>
	 * 功能描述：地图边框中的格网线。
	 * </p>
	 * @return 地图边框中的格网线。（GeoMapGrid）
	 */
	public GeoMapGrid getMapGrid() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapGrid()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		// Same lazy caching as getMapBorder: built once from a non-zero handle, then returned
		// as-is until clearHandle.
		if (mapGrid == null) {
			long nativeObjectHandle = GeoMapNative.jni_GetMapGrid(getHandle());
			if (nativeObjectHandle != 0) {
				mapGrid = new GeoMapGrid(nativeObjectHandle);
			}
		}
		return mapGrid;
	}

	/**
	 * <p>
	 * 功能描述：设置地图边框中的格网线。
	 * </p>
	 * @param geoMapGrid 要指定的对象（GeoMapGrid）
	 * @see GeoMapGrid
	 */
	public void setMapGrid(GeoMapGrid geoMapGrid) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapMargin(GeoMapMargin geoMapMargin)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// Null and disposed grids are rejected before the native call, with the same exception
		// types as setMapBorder.
		if (geoMapGrid == null) {
			String exMsg = InternalResource.loadString("geoMapMargin", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(exMsg);
		}

		if (geoMapGrid.getHandle() == 0) {
			String exMsg = InternalResource.loadString("geoMapMargin", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(exMsg);
		}

		GeoMapNative.jni_SetMapGrid(getHandle(), geoMapGrid.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapGrid);
	}

	/**
	 * <p>
	 * 功能描述：创建当前几何对象的一个副本，来创建一个新的几何对象。
	 * </p>
	 * @return 几何对象的副本。（GeoMap）
	 * @see Geometry
	 */
	@Override
	public GeoMap clone() {
		// Checking here makes a disposed map fail with IllegalStateException. Without it, the copy
		// constructor would throw IllegalArgumentException instead.
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		// The copy constructor performs the native clone, so the result owns a separate native
		// map.
		GeoMap geoMap = new GeoMap(this);
		return geoMap;
	}

	/**
	 * <p>
	 * 功能描述：释放非托管资源。
	 * </p>
	 */
	@Override
	public void dispose() {
		// Objects whose disposable flag is false throw UnsupportedOperationException here rather
		// than deleting the native map.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");

			throw new UnsupportedOperationException(msg);
		}

		// A second dispose call finds a zero handle and does nothing, because the first call
		// cleared it.
		if (getHandle() != 0) {
			GeoMapNative.jni_Delete(getHandle());
			// clearHandle also zeroes the cached shape, border and grid wrappers, so they cannot
			// keep using handles from the deleted map.
			clearHandle();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// 方法
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * <p>
	 * 功能描述：获取地图比例尺。
	 * </p>
	 * @return 地图比例尺。（double）
	 */
	public double getMapScale() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapScale()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}

		return GeoMapNative.jni_GetMapScale(getHandle());
	}

	/**
	 * <p>
	 * 功能描述：设置地图比例尺。
	 * </p>
	 * <p>
	 * 注意：设置的地图的比例尺不能为负数
	 * </p>
	 * @param deScale 地图比例尺。（double）
	 */
	public void setMapScale(double deScale) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapScale(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");

			throw new IllegalStateException(msg);
		}

		// Negative scales throw IllegalArgumentException, while zero is accepted. For example, -1
		// is rejected and 0 is stored. NaN also passes, since NaN < 0 is false.
		if (deScale < 0) {
			String exMsg = InternalResource.loadString("value", "ValueShouldNotBeNeagtive",
					"data_resources");
			throw new IllegalArgumentException(exMsg);
		}

		GeoMapNative.jni_SetMapScale(getHandle(), deScale);
	}

	/**
	 * <p>
	 * 功能描述：获取地图的倾斜角度。
	 * </p>
	 * @return 地图角度。（double）
	 */
	public double getMapAngle() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}
		return GeoMapNative.jni_GetMapAngle(getHandle());
	}

	/**
	 * <p>
	 * 功能描述：设置地图的倾斜角度。
	 * </p>
	 * @param value 地图角度。（double）
	 */
	public void setMapAngle(double value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapAngle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			throw new IllegalStateException(msg);
		}
		GeoMapNative.jni_SetMapAngle(getHandle(), value);
	}

	/**
	 * <p>
	 * 功能描述：获取地图的中心位置。
	 * </p>
	 * @return 地图中心的坐标。（Point2D）
	 */
	public Point2D getMapCenter() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		// The native call fills this two-element array, and index 0 and index 1 become the point's
		// x and y. A new Point2D is returned on each call.
		double[] centerVal = new double[2];
		GeoMapNative.jni_GetMapCenter(getHandle(), centerVal);
		com.torrerio.data.Point2D center = new Point2D(centerVal[0], centerVal[1]);

		return center;
	}

	/**
	 * <p>
	 * 功能描述：设置地图的中心位置。
	 * </p>
	 * @param center 地图中心的坐标。（Point2D）
	 */
	public void setMapCenter(Point2D center) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setCenter(Point2D value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		// The point's coordinates are copied into the native map, and no reference to center is
		// kept.
		GeoMapNative.jni_SetMapCenter(getHandle(), center.getX(), center.getY());

	}

	/**
	 * <p>
	 * 功能描述：将地图输出为XML文档字符串。
	 * </p>
	 * @return GeoMap 对象的 XML 文档字符串。（String）
	 */
	public String getMapXML() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getMapXML()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		// The XML text is produced on the native side from the map's current state.
		String strXML = GeoMapNative.jni_GetMapXML(getHandle());
		return strXML;
	}

	/**
	 * <p>
	 * 功能描述：通过 XML 文档字符串设置 GeoMap 地图对象。
	 * </p>
	 * @param xml
	 *            地图的XML文档字符串。（String）
	 */
	public void setMapXML(String xml) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setMapXML(String mapXML)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// Loads the map's state from the XML string on the native side. The cached wrapper fields
		// are not reset here.
		GeoMapNative.jni_SetMapXML(getHandle(), xml);
	}

	/**
	 * Static helper that lets code holding a GeoMap reference run its protected clearHandle.
	 */
	protected static void clearHandle(GeoMap geoMap) {
		geoMap.clearHandle();
	}

	@Override
	protected void clearHandle() {
		// Child wrappers are zeroed before this object's own handle. This method makes no
		// jni_Delete call; it only resets handles held on the Java side.
		if (shape != null) {
			shape.clearHandle();
			shape = null;
		}
		if (this.mapBorder != null) {
			this.mapBorder.clearHandle();
			this.mapBorder = null;
		}
		if (this.mapGrid != null) {
			this.mapGrid.clearHandle();
			this.mapGrid = null;
		}
		setHandle(0);
	}
}
