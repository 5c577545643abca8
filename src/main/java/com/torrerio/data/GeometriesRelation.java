/*
 * Wraps a native spatial relation index. Point, line or region geometries are inserted with a
 * non-negative integer value, and queries by one geometry, several geometries, one point or
 * several points return int arrays from the native matcher for a given SpatialQueryMode. Every
 * public method first checks that the native handle is nonzero, then validates its arguments with
 * localized messages from InternalResource, and only then calls GeometriesRelationNative. Inserted
 * geometries are held in a list until dispose. The source count is cached in m_nSource: insert
 * resets it, and every matches overload refuses to run while it is zero.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class GeometriesRelation extends InternalHandleDisposable {

	/**
	 * Holds each geometry that passed insert's checks, added before the native insert runs, so it
	 * stays here even when jni_Insert returns false; only dispose empties it.
	 */
	private ArrayList<Geometry> m_aryGeos = new ArrayList<Geometry>();
	/**
	 * Cached native source count: -1 means unknown and makes the next matches call read
	 * getSourcesCount, and 0 makes every matches overload throw.
	 */
	private int	m_nSource = -1;

	public GeometriesRelation() {
		// Passes false as the native bCluster flag; the handle is stored with setHandle(handle,
		// true) before any other method can use it.
		long handle = GeometriesRelationNative.jni_New(false);
		setHandle(handle, true);
	}

	/**
	 * 释放GeometriesRelation所占用的资源，主要指其在内存中所占用的资源空间。
	 */
	@Override
	public void dispose() {
		// An object not reported as disposable throws instead of releasing anything, leaving both
		// the handle and m_aryGeos untouched.
		if (!super.getIsDisposable()) {
			String messageString = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// Zeroing the handle makes a second dispose skip jni_Delete, and makes every later
			// method throw UnsupportedOperationException through its own handle check.
			if (super.getHandle() != 0) {
				GeometriesRelationNative.jni_Delete(super.getHandle());
				setHandle(0);
			}

			// Runs after the native object is deleted, so the geometries are released only once
			// the index no longer exists.
			m_aryGeos.clear();
		}
	}

	/**
	 * 设置GeometriesRelation使用的容限值。
	 * @param interval 容限值，不能为负数。
	 */
	public void setTolerance(double interval) {
		if (this.getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (interval < 0) {
			String messageString = InternalResource.loadString("interval", "Global_ArgumentShouldNotBeNegative", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			GeometriesRelationNative.jni_SetInterval(this.getHandle(), interval);
		}
	}

	/**
	 * 获取GeometriesRelation的判断对象节点时使用的容限值
	 * @return GeometriesRelation的判断对象节点时使用的容限值
	 */
	public double getTolerance() {
		if (this.getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// Reads the value through jni_GetInterval, the getter paired with the jni_SetInterval
			// call in setTolerance.
			return GeometriesRelationNative.jni_GetInterval(this.getHandle());
		}
	}
	
	/**
	 * 返回当前的构网粒度
	 * @return 返回当前的构网粒度
	 */
	public GriddingLevel getGridding() {
		if (this.getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// The native level comes back as an int and is turned into a GriddingLevel by
			// Enum.parse; setGridding does the reverse with getUGCValue.
			int iValue = GeometriesRelationNative.jni_GetGriddingLevel(this.getHandle());
			return (GriddingLevel)Enum.parse(GriddingLevel.class, iValue);
		}
	}

	/**
	 * 设置GeometriesRelation的构网粒度
	 * @param level GeometriesRelation的构网粒度
	 */
	public void setGridding(GriddingLevel level) {
		if (this.getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// The enum is sent as its integer UGC value, the same form getGridding reads back.
			GeometriesRelationNative.jni_SetGriddingLevel(this.getHandle(), level.getUGCValue());
		}
	}

	/**
	 * 向此关系中插入指定的几何对象
	 * @param geometry 需要插入的几何对象
	 * @param value 与几何对象相关联的对象值
	 * @return 返回指定的对象是否成功插入
	 */
	public boolean insert(Geometry geometry, int value) {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (geometry == null) {
			String messageString = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (geometry.getHandle() == 0) {
			String messageString = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (geometry.getType() != GeometryType.GEOPOINT && geometry.getType() != GeometryType.GEOLINE
				&& geometry.getType() != GeometryType.GEOREGION) {
			String messageString = InternalResource.loadString("geometry", "Geometry_Type_Invalid",
					"data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (value < 0) {
			String messageString = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			//维护核心Geometry对象的生命周期，否则有可能为野指针
			m_aryGeos.add(geometry);
			// An insert can change the native source count, so the cache is cleared and the next
			// matches call reads it again.
			m_nSource = -1;
			// Returns the native success flag.
			return GeometriesRelationNative.jni_Insert(getHandle(), geometry.getHandle(), value);
		}
	}
	
	/**
	 * 获取用以建立拓扑关系的原几何对象的个数
	 * @return 用以建立拓扑关系的原几何对象的个数
	 */
	public int getSourcesCount() {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// Always reads the live native count, not the m_nSource cache.
			return GeometriesRelationNative.jni_GetSrcCount(getHandle());
		}

	}
	
	/**
	 * 获取整体数据的矩形范围
	 * @return 整体数据的矩形范围
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		} else {
			// The native call fills exactly four doubles, which are handed in the same order to
			// the Rectangle2D constructor.
			double[] bounds = new double[4];
			GeometriesRelationNative.jni_GetBounds(getHandle(), bounds);
			return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		}
	}
	
	/**
	 * 判定查询几何对象与拓扑关系索引中的位置关系，返回满足位置要求的几何对象的索引
	 * @param geometry 查询的几何对象
	 * @param mode 空间查询模式
	 * @return 满足位置要求的几何对象的索引
	 */
	public int[] matches(Geometry geometry, SpatialQueryMode mode) {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (geometry == null) {
			String messageString = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (geometry.getHandle() == 0) {
			String messageString = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (geometry.getType() != GeometryType.GEOPOINT && geometry.getType() != GeometryType.GEOLINE
				&& geometry.getType() != GeometryType.GEOREGION) {
			String messageString = InternalResource.loadString("geo", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			// The source count is read from the native side and cached until the next insert
			// clears it, so it is read again after any insert.
			if (m_nSource == -1) {
				m_nSource = getSourcesCount();
			}
			// An empty index fails here with IllegalArgumentException even when the query geometry
			// itself is valid.
			if (m_nSource == 0) {
				String messageString = InternalResource.loadString("GeometriesRelation",
						"SourceGeometyCountMustBeGreaterThan0", "data_resources");
				throw new IllegalArgumentException(messageString);
			}
			// The native side decides whether this geometry type can be queried with this mode; a
			// rejected pair throws before any match runs.
			if (!GeometriesRelationNative.jni_Check(getHandle(), geometry.getType().getUGCValue(), mode.getUGCValue())) {
				String messageString = InternalResource.loadString("mode", "Geometry_Type_Invalid",
						"data_resources");
				throw new IllegalArgumentException(messageString);
			}
			// The query geometry is passed by handle, and the int array comes straight from
			// jni_Match1.
			return GeometriesRelationNative.jni_Match1(getHandle(), geometry.getHandle(), mode.getUGCValue());
		}
	}

	/**
	 * 判定查询几何对象与拓扑关系索引中的位置关系，返回满足位置要求的几何对象的索引
	 * @param geometries 查询的几何对象
	 * @param mode 空间查询模式
	 * @return 满足位置要求的几何对象的索引
	 */
	public int[] matches(Geometry[] geometries, SpatialQueryMode mode) {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (geometries == null) {
			String messageString = InternalResource.loadString("geometries", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (geometries.length == 0) {
			String messageString = InternalResource.loadString("geometries", "Invalid_ArgumentValue",
					"data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			// The source count is checked before any element is examined, so an empty index throws
			// before a null or disposed element is reported.
			if (m_nSource == -1) {
				m_nSource = getSourcesCount();
			}
			if (m_nSource == 0) {
				String messageString = InternalResource.loadString("GeometriesRelation",
						"SourceGeometyCountMustBeGreaterThan0", "data_resources");
				throw new IllegalArgumentException(messageString);
			}
			long[] arrHandle = new long[geometries.length];
			// Elements are validated in order and the first failing index is named in the message,
			// for example "geometries[2]". A disposed element here throws
			// UnsupportedOperationException, not the IllegalArgumentException of the
			// single-geometry overload.
			for (int i = 0; i < geometries.length; i++) {
				Geometry g = geometries[i];
				if (g == null) {
					String argumentName = String.format("geometries[%d]", i);
					String messageString = InternalResource.loadString(argumentName, "Global_ArgumentNull","data_resources");
					throw new IllegalArgumentException(messageString);
				} else if (g.getHandle() == 0) {
					String argumentName = String.format("geometries[%d]", i);
					String messageString = InternalResource.loadString(argumentName,
							"Handle_ObjectHasBeenDisposed", "data_resources");
					throw new UnsupportedOperationException(messageString);
				} else {
					if (g.getType() != GeometryType.GEOPOINT && g.getType() != GeometryType.GEOLINE
							&& g.getType() != GeometryType.GEOREGION) {
						String argumentName = String.format("geometries[%d]", i);
						String messageString = InternalResource.loadString(argumentName,
								"Geometry_Type_Invalid", "data_resources");
						throw new IllegalArgumentException(messageString);
					}
					// The type and mode pair is checked per element, so a mixed array fails at the
					// first element whose type the native side rejects for this mode.
					if (!GeometriesRelationNative.jni_Check(getHandle(), g.getType().getUGCValue(), mode.getUGCValue())) {
						String argumentName = String.format("mode & geometries[%d]", i);
						String messageString = InternalResource.loadString(argumentName, "Geometry_Type_Invalid",
								"data_resources");
						throw new IllegalArgumentException(messageString);
					}
					// Handles are collected at the same positions as their geometries, so
					// arrHandle[i] belongs to geometries[i] when passed to jni_Match4.
					arrHandle[i] = g.getHandle();
				}
			}
			return GeometriesRelationNative.jni_Match4(getHandle(), arrHandle, mode.getUGCValue());
		}
	}

	/**
	 * 判定查询几何对象与拓扑关系索引中的位置关系，返回满足位置要求的几何对象的索引
	 * @param point 查询的几何对象
	 * @param mode 空间查询模式
	 * @return 满足位置要求的几何对象的索引
	 */
	public int[] matches(Point2D point, SpatialQueryMode mode) {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (point == null) {
			String messageString = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (mode == null) {
			String messageString = InternalResource.loadString("mode", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			if (m_nSource == -1) {
				m_nSource = getSourcesCount();
			}
			if (m_nSource == 0) {
				String messageString = InternalResource.loadString("GeometriesRelation",
						"SourceGeometyCountMustBeGreaterThan0", "data_resources");
				throw new IllegalArgumentException(messageString);
			}
			// A bare point is checked as GEOPOINT, because no Geometry object exists to supply a
			// type.
			if (!GeometriesRelationNative.jni_Check(getHandle(), GeometryType.GEOPOINT.getUGCValue(), mode.getUGCValue())) {
				String messageString = InternalResource.loadString("mode", "Geometry_Type_Invalid",
						"data_resources");
				throw new IllegalArgumentException(messageString);
			}
			// Coordinates go to native as two doubles, so no Geometry handle is created for the
			// query.
			return GeometriesRelationNative.jni_Match2(getHandle(), point.getX(), point.getY(), mode.getUGCValue());
		}
	}

	/**
	 * 判定查询几何对象与拓扑关系索引中的位置关系，返回满足位置要求的几何对象的索引
	 * @param points 查询的几何对象
	 * @param mode 空间查询模式
	 * @return 满足位置要求的几何对象的索引
	 */
	public int[] matches(Point2D[] points, SpatialQueryMode mode) {
		if (getHandle() == 0) {
			String messageString = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new UnsupportedOperationException(messageString);
		} else if (points == null) {
			String messageString = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(messageString);
		} else if (points.length == 0) {
			String messageString = InternalResource.loadString("points", "Invalid_ArgumentValue",
					"data_resources");
			throw new IllegalArgumentException(messageString);
		} else {
			for (int i = 0; i < points.length; i++) {
				// A null element is reported as Invalid_ArgumentValue, for example "points[0]",
				// and all elements are checked before the source count is read.
				if (points[i] == null) {
					String argumentName = String.format("points[%d]", i);
					String messageString = InternalResource.loadString(argumentName, "Invalid_ArgumentValue",
							"data_resources");
					throw new IllegalArgumentException(messageString);
				}
			}
			if (m_nSource == -1) {
				m_nSource = getSourcesCount();
			}
			if (m_nSource == 0) {
				String messageString = InternalResource.loadString("GeometriesRelation",
						"SourceGeometyCountMustBeGreaterThan0", "data_resources");
				throw new IllegalArgumentException(messageString);
			}
			// One check covers the whole array because every element is queried as GEOPOINT.
			if (!GeometriesRelationNative.jni_Check(getHandle(), GeometryType.GEOPOINT.getUGCValue(), mode.getUGCValue())) {
				String messageString = InternalResource.loadString("mode", "Geometry_Type_Invalid",
						"data_resources");
				throw new IllegalArgumentException(messageString);
			}

			// The points are split into parallel x and y arrays of equal length, with index i in
			// both coming from points[i].
			double[] x = new double[points.length];
			double[] y = new double[points.length];
			for (int i = 0; i < points.length; i++) {
				x[i] = points[i].x;
				y[i] = points[i].y;
			}

			return GeometriesRelationNative.jni_Match3(getHandle(), x, y, mode.getUGCValue());
		}
	}
}
