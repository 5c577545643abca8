/*
 * Wraps a native map object, reached through a long handle, that holds a shape, a border, a grid,
 * a name, an XML description, a scale, an angle and a center. Nearly every accessor first checks
 * that the handle is nonzero, throws IllegalStateException if it is zero, and otherwise forwards
 * to the matching GeoMapNative call. Constructors either create a new native object, clone another
 * map's, or wrap a handle that already exists. Wrappers for the shape, border and grid are created
 * lazily from child handles and kept in fields; clearHandle clears those children before zeroing
 * this map's own handle.
 */
package com.torrerio.data;

/**
 * <p>
 * 地图对象。
 * </p>
 * 地图对象由地图形状、边框和网格组成，本对象可以对这些部分的属性进行控制，
 * 并可设置和获取地图名称、地图的XML描述、比例尺、旋转角度和中心点。
 */
public class GeoMap extends Geometry
{
	/**
	 * Cached shape wrapper: built on the first getShape call and re-pointed at the current native
	 * shape on every later call, so callers keep getting the same Java object.
	 */
	private Geometry m_geometry;
	/**
	 * Border wrapper, created on the first successful getMapBorder call and reused after that
	 * without asking the native side again.
	 */
	private GeoMapBorder m_geoMapBorder;
	/**
	 * Grid wrapper, cached the same way as the border.
	 */
	private GeoMapGrid m_geoMapGrid;

	public GeoMap()
	{
		// Creates a fresh native map; the true flag here matches the other creating constructors,
		// while only the handle-wrapping constructor passes false.
		long handle = GeoMapNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 通过空间信息网格对象克隆，构造一个新的空间信息网格对象。
	 * 
	 * @param geoMap
	 *            参数为待克隆的空间信息网格对象。
	 */
	public GeoMap(GeoMap geoMap)
	{
		if (geoMap == null)
		{
			String message = InternalResource.loadString("geoMap", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long handle = InternalHandleDisposable.getHandle(geoMap);
		// A zero handle means the source map was already disposed, so there is nothing to clone.
		if (handle == 0)
		{
			String message = InternalResource.loadString("geoMap", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native clone returns a new handle, which this object takes in place of the source's
		// handle.
		handle = GeoMapNative.jni_Clone(handle);
		setHandle(handle, true);

		// Called after the native clone, so the source stays reachable until the clone call has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMap);
	}

	/**
	 * 根据地图名称和地图形状构造地图对象。
	 * 
	 * @param mapName
	 *            地图名称
	 * @param shape
	 *            地图形状，只支持部分几何对象类型，不支持的类型将抛出异常。
	 */
	public GeoMap(String mapName, Geometry shape)
	{
		if (shape == null)
		{
			String message = InternalResource.loadString("shape", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// The shape's type code must be one of six accepted codes, the same set setShape checks;
		// any other type throws before a native object is created, so there is nothing to release
		// on failure.
		int value = shape.getType().value();
		boolean bResult = false;
		switch (value)
		{
			case 5:
			case 12:
			case 13:
			case 15:
			case 20:
			case 21:
				bResult = true;
				break;
			default:
				break;
		}
		if (!bResult)
		{
			String message = InternalResource.loadString("shape", "GeoMap_UnsupprotGeometryType",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The handle must be set before setMapName and setShape run, because both throw
		// IllegalStateException while the handle is zero.
		long handle = GeoMapNative.jni_New();
		setHandle(handle, true);
		setMapName(mapName);
		setShape(shape);

		InternalHandleDisposable.makeSureNativeObjectLive(shape);
	}

	/**
	 * 通过地图的XML描述进行创建。
	 * 
	 * @param mapXML
	 *            地图的XML描述字符串。
	 */
	public GeoMap(String mapXML)
	{
		// Same order as above: the native map must exist before setMapXML can pass its handle on.
		long handle = GeoMapNative.jni_New();
		setHandle(handle, true);
		setMapXML(mapXML);
	}

	/**
	 * Wraps a handle that already exists instead of creating or cloning one; this is the only
	 * constructor that passes false to setHandle.
	 */
	GeoMap(long handle)
	{
		setHandle(handle, false);
	}

	/**
	 * 获取地图的形状几何对象。
	 * 
	 * @return 参数为地图的形状几何对象。
	 */
	public Geometry getShape()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getShape()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// First call: wrap the native shape handle if there is one; if the native side returns 0,
		// null is returned and the next call tries again.
		if (m_geometry == null)
		{
			long handle = GeoMapNative.jni_GetShape(getHandle());
			if (handle != 0)
			{
				m_geometry = Geometry.createInstance(handle);
				// The wrapper is marked non-disposable because its handle comes from this map
				// rather than from a native object it created.
				InternalHandleDisposable.setIsDisposable(m_geometry, false);
			}
		}
		else
		{
			// Later calls fetch the handle again and re-point the cached wrapper, so a shape
			// replaced through setShape shows up in a wrapper the caller already holds.
			long handle = GeoMapNative.jni_GetShape(getHandle());
			m_geometry.clearHandle();
			m_geometry.refreshHandle(handle);
		}
		return m_geometry;
	}

	/**
	 * 设置地图的地图形状几何对象。
	 * 
	 * @param geometry
	 *            参数为待设置的地图的形状几何对象。
	 */
	public void setShape(Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setShape(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Applies the same six-code type check as the two-argument constructor; an unsupported
		// type throws UnsupportedOperationException before any native call.
		int value = geometry.getType().value();
		boolean bResult = false;
		switch (value)
		{
			case 5:
			case 12:
			case 13:
			case 15:
			case 20:
			case 21:
				bResult = true;
				break;
			default:
				break;
		}
		if (!bResult)
		{
			String message = InternalResource.loadString("geometry", "GeoMap_UnsupprotGeometryType",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		long geometryHandle = InternalHandleDisposable.getHandle(geometry);
		GeoMapNative.jni_SetShape(getHandle(), geometryHandle);
		// Keeps the argument reachable until jni_SetShape has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 获取地图元素的名称。
	 * 
	 * @return 返回地图元素的名称。
	 */
	public String getMapName()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapName()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapName(getHandle());
	}

	/**
	 * 设置地图元素的名称。
	 * 
	 * @param name
	 *            参数为待设置的名称。
	 */
	public void setMapName(String name)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapName(getHandle(), name);
	}

	/**
	 * 返回地图边框的风格。
	 * 
	 * @return 返回当前地图的风格。
	 */
	public GeoMapBorder getMapBorder()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapBorder()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first call with a nonzero native handle builds the wrapper; setMapBorder does
		// not reset this field, so later calls return the wrapper built earlier.
		if (m_geoMapBorder == null)
		{
			long handle = GeoMapNative.jni_GetMapBorder(getHandle());
			if (handle != 0)
			{
				m_geoMapBorder = new GeoMapBorder(handle);
			}
		}
		return m_geoMapBorder;
	}

	/**
	 * 用于设置当前的GeoMap对象的边框风格。
	 * 
	 * @param geoMapBorder
	 *            若需要改变GeoMap对象的边框风格，可以利用该参数传入一个新的边框风格。
	 */
	public void setMapBorder(GeoMapBorder geoMapBorder)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapBorder(GeoMapBorder geoMapBorder)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapBorder == null)
		{
			String message = InternalResource.loadString("geoMapBorder", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// A disposed border is an argument error, so it gets IllegalArgumentException, unlike a
		// disposed map, which gets IllegalStateException.
		if (geoMapBorder.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoMapBorder", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapNative.jni_SetMapBorder(getHandle(), geoMapBorder.getHandle());
		// Keeps the border reachable until the native setter has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapBorder);
	}

	/**
	 * 获取一个boolean值，该值决定了是否显示地图的边框
	 * 
	 * @return 若返回true，则表示显示地图的边框。
	 */
	public boolean isBorderVisible()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isBorderVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_IsBorderVisible(getHandle());
	}

	/**
	 * 该方法用于决定是否显示地图的边框
	 * 
	 * @param value
	 * <ul>
	 * <li>true：将显示地图的边框</li>
	 * <li>false：将不显示地图的边框。</li>
	 * </ul>
	 */
	public void setBorderVisible(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setBorderVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetBorderVisible(getHandle(), value);
	}

	/**
	 * 获取一个boolean值，该值决定了是否显示地图的网格。
	 * 
	 * @return 若返回true，则表示显示地图的网格，否则表示不显示。
	 */
	public boolean isGridVisible()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isMarginVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_IsGridVisible(getHandle());
	}

	/**
	 * 该方法用于决定是否显示地图的网格
	 * 
	 * @param value
	 * <ul>
	 * <li>true：将显示地图的网格;</li>
	 * <li>false：将不显示地图的网格。</li>
	 * </ul>
	 */
	public void setGridVisible(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMarginVisible()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetGridVisible(getHandle(), value);
	}

	/**
	 * 返回地图网格的风格。
	 * 
	 * @return 将返回当前地图的网格风格。
	 */
	public GeoMapGrid getMapGrid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapGrid()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Lazily built like the border: the native grid is asked for only while the field is still
		// null.
		if (m_geoMapGrid == null)
		{
			long handle = GeoMapNative.jni_GetMapGrid(getHandle());
			if (handle != 0)
			{
				m_geoMapGrid = new GeoMapGrid(handle);
			}
		}
		return m_geoMapGrid;
	}

	/**
	 * 用于设置当前GeoMap对象的网格风格。
	 * 
	 * @param geoMapGrid
	 *            若需要改变GeoMap对象的网格风格，可以利用该参数传入一个新的网格风格。
	 */
	public void setMapGrid(GeoMapGrid geoMapGrid)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapMargin(GeoMapMargin geoMapMargin)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapGrid == null)
		{
			String message = InternalResource.loadString("geoMapMargin", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// Same checks as setMapBorder: a null grid throws NullPointerException, and a disposed
		// grid throws IllegalArgumentException.
		if (geoMapGrid.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoMapMargin", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapNative.jni_SetMapGrid(getHandle(), geoMapGrid.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapGrid);
	}

	/**
	 * 克隆一个与原地图相同的地图对象。
	 * 
	 * @return 克隆得到的新的地图对象。
	 */
	@Override
	public GeoMap clone()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which runs the native clone and the disposed-source
		// check.
		return new GeoMap(this);
	}

	/**
	 * 释放地图对象。
	 */
	@Override
	public void dispose()
	{
		// A map flagged as non-disposable refuses disposal by throwing
		// UnsupportedOperationException.
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// If the handle is already zero, nothing is done, so a second dispose call has no effect.
		if (getHandle() != 0)
		{
			GeoMapNative.jni_Delete(getHandle());
			// Runs after jni_Delete; it zeroes the handle and also detaches the cached shape,
			// border and grid wrappers.
			clearHandle();
		}
	}

	/**
	 * 获取地图定义时的地图比例尺。
	 * 
	 * @return 返回地图比例尺。
	 */
	public double getMapScale()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapScale()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapScale(getHandle());
	}

	/**
	 * 设置地图定义时的地图比例尺
	 * 
	 * @param value
	 *            参数为要求设置的比例尺的值，不能为负数。
	 */
	public void setMapScale(double value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapScale(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted; any negative value, such as -1, throws before the native setter is
		// reached.
		if (value < 0)
		{
			String message = InternalResource.loadString("value", "ValueShouldNotBeNeagtive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapNative.jni_SetMapScale(getHandle(), value);
	}

	/**
	 * 获取地图定义时的旋转角度。
	 * 
	 * @return 返回地图旋转的角度。
	 */
	public double getMapAngle()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapAngle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapAngle(getHandle());
	}

	/**
	 * 设置地图定义时的旋转角度。
	 * 
	 * @param value
	 *            参数为要求设置的角度值。
	 */
	public void setMapAngle(double value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapAngle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapAngle(getHandle(), value);
	}

	/**
	 * 获取地图定义时的地图中心点。
	 * 
	 * @return 返回地图中心点。
	 */
	public Point2D getMapCenter()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the array, with x at index 0 and y at index 1; for example {100.0,
		// 50.0} becomes the point (100.0, 50.0).
		double[] values = new double[2];
		GeoMapNative.jni_GetMapCenter(getHandle(), values);
		return new Point2D(values[0], values[1]);
	}

	/**
	 * 设置地图定义时的地图中心点。
	 * 
	 * @param value
	 *            参数为要求设置的地图中心点。
	 */
	public void setMapCenter(Point2D value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setCenter(Point2D value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The point is sent as two separate doubles; the Point2D object itself is not passed to
		// native code.
		GeoMapNative.jni_SetMapCenter(getHandle(), value.getX(), value.getY());
	}

	/**
	 * 获取地图的XML描述。
	 * 
	 * @return 返回地图的XML描述。
	 */
	public String getMapXML()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMapXML()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapXML(getHandle());
	}

	/**
	 * 设置地图的XML描述。
	 * 
	 * @param mapXML
	 *            所需设置的地图描述的XML字符串。
	 */
	public void setMapXML(String mapXML)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMapXML(String mapXML)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapXML(getHandle(), mapXML);
	}

	/**
	 * Static entry point so other code can clear a given map's handle through the protected
	 * instance method.
	 */
	protected static void clearHandle(GeoMap geoMap)
	{
		geoMap.clearHandle();
	}

	@Override
	protected void clearHandle()
	{
		// Children are cleared first and their fields set to null, so the next getter calls wrap
		// fresh handles instead of reusing stale wrappers.
		if (m_geometry != null)
		{
			m_geometry.clearHandle();
			m_geometry = null;
		}
		if (m_geoMapBorder != null)
		{
			m_geoMapBorder.clearHandle();
			m_geoMapBorder = null;
		}
		if (m_geoMapGrid != null)
		{
			m_geoMapGrid.clearHandle();
			m_geoMapGrid = null;
		}
		// Zeroing the handle last makes every later accessor on this map throw
		// IllegalStateException.
		setHandle(0L);
	}
}
