/*
 * Wraps a native compound geometry, reached through a handle and GeoCompoundNative calls, and
 * keeps a Java list of part wrappers whose order is meant to match the native part order, since
 * removePart and setPart pass the same index to both. addPart, insertPart and setPart store a
 * clone of the caller's geometry and flag it non-disposable, while removal, setEmpty and
 * clearHandle flag parts disposable again and clear their handles. The handle constructor and the
 * copy constructor fill the list from the native object through refreshFromUGC1. After a native
 * reorder, adjust rebuilds the list by matching handles. After rotate, mirror and offset, line and
 * region parts resync their own lists.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 复合类几何对象 复合几何对象包含一组几何对象，这一组对象作为一个整体来使用。
 */
public class GeoCompound extends Geometry {

	/**
	 * Holds the Java part wrappers, with list index equal to part index; getPart returns these
	 * instances directly, and all index checks use this list's size.
	 */
	private ArrayList<Geometry> m_geoParts;

	/**
	 * 创建一个空的复合类对象
	 */
	public GeoCompound() {

		// The public constructors pass true as the second setHandle argument, while the package
		// handle constructor passes false.
		long handle = GeoCompoundNative.jni_New();

		this.setHandle(handle, true);

		m_geoParts = new ArrayList<Geometry>();
	}
	
	/**
	 * 创建一个复合类对象
	 */
	GeoCompound(long handle) {

		// Wraps an existing native object, so the part list must be built from the parts it
		// already holds.
		this.setHandle(handle, false);

		m_geoParts = new ArrayList<Geometry>();
		
		// Must come after setHandle and the list initialisation, because refreshFromUGC1 reads the
		// handle and appends to m_geoParts.
		GeoCompound.refreshFromUGC1(this);
	}

	/**
	 * 
	 * 以一个已有的几何对象为模版，创建一个新的复合类对象
	 * 
	 * @param geoCompound
	 *            复合类几何对象(GeoCompound)
	 * 
	 */
	public GeoCompound(GeoCompound geoCompound) {
		if (geoCompound == null) {
			String info = InternalResource.loadString("geoCompound", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		long handle = InternalHandle.getHandle(geoCompound);

		if (handle == 0l) {
			String info = InternalResource.loadString("geoCompound", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// The new object gets its own native clone, and its part wrappers are built from that
		// clone, not shared with the template.
		handle = GeoCompoundNative.jni_Clone(handle);

		// The list must exist before refreshFromUGC1 appends the cloned parts to it.
		m_geoParts = new ArrayList<Geometry>();

		this.setHandle(handle, true);

		GeoCompound.refreshFromUGC1(this);

		// Called after the template's handle was last used, so the template stays referenced while
		// the native clone runs.
		InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
	}

	/**
	 * 向复合几何对象中添加部件
	 * 
	 * 
	 * <p>
	 * 在复合几何对象中增加一个新的组成部分，如果增添成功，则返回新增部分的索引； 如果增添不成功，则返回-1。
	 * </p>
	 * 
	 * 
	 * @param geometry
	 *            组成部分几何对象
	 * 
	 * @return 新增部分的索引，失败时为-1
	 * 
	 */
	public int addPart(Geometry geometry) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		if (geometry == null) {
			String info = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		long handle = InternalHandle.getHandle(geometry);

		if (handle == 0) {
			String info = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(info);
		}
		// The stored part is a clone, so the caller's geometry object never itself enters the
		// compound.
		Geometry cloneOne = geometry.clone();

		boolean success = GeoCompoundNative.jni_addPart(this.getHandle(), cloneOne.getHandle());

		int result = -1;

		// Appending on success keeps list and native order aligned; with two parts already present
		// the new part gets index 2, and a rejected part yields -1 with nothing added.
		if (success) {

			m_geoParts.add(cloneOne);

			// The compound now holds this part, so its dispose is refused, as the dispose methods
			// in these classes throw for non-disposable objects.
			InternalHandleDisposable.setIsDisposable(cloneOne, false);

			result = m_geoParts.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(cloneOne);

		return result;
	}

	/**
	 * 获取复合几何对象中部件的数目
	 * 
	 * @return 获取复合几何对象中部件的数目
	 */
	public int getPartCount() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("GetPartCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// The count comes from the native object, not from m_geoParts.
		return GeoCompoundNative.jni_getPartCount(this.getHandle());

	}

	/**
	 * 移除复合几何对象中指定的部分
	 * 
	 * @param index
	 *            移除的复合几何对象中的部分索引
	 * @return 移除复合几何对象中指定的部分的布尔值
	 */
	public boolean removePart(int index) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("RemovePart(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}
		// Valid indexes run from 0 to size - 1.
		if (index < 0 || index >= m_geoParts.size()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}

		boolean result = false;

		result = GeoCompoundNative.jni_removePart(this.getHandle(), index);

		if (result) {
			// The wrapper is fetched before the list removal; after removal, later parts shift
			// down by one, so index 2 of 3 becomes index 1.
			m_geoParts.get(index).clearHandle();

			InternalHandleDisposable.setIsDisposable(m_geoParts.get(index), true);

			m_geoParts.remove(index);
		}
		return result;
	}

	/**
	 * 获取复合几何对象中部分几何对象
	 * 
	 * @param index
	 *            复合几何对象中的部分索引
	 * @return 复合几何对象中的指定部分
	 */
	public Geometry getPart(int index) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("GetPart(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}
		if (index < 0 || index >= m_geoParts.size()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		return m_geoParts.get(index);
	}

	/**
	 * 在复合几何对象中指定位置插入组成部分
	 * 
	 * @param index
	 *            复合几何对象中的部分索引
	 * @param geometry
	 *            插入的几何对象
	 * @return 在复合几何对象中指定位置插入组成部分的是否成功布尔值
	 */
	public boolean insertPart(int index, Geometry geometry) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("InsertPart(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}

		if (geometry == null) {
			String info = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		long handle = InternalHandle.getHandle(geometry);

		if (handle == 0) {
			String info = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(info);
		}
		// Unlike the other index checks, index equal to size is allowed and appends; with 3 parts,
		// 3 is accepted and 4 throws.
		if (index < 0 || index > m_geoParts.size()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		Geometry clone = geometry.clone();

		boolean result = false;

		result = GeoCompoundNative.jni_insertPart(this.getHandle(), index, clone.getHandle());

		if (result) {
			// Inserting into the list shifts later wrappers up by one, so the list keeps the same
			// order as the native insert.
			m_geoParts.add(index, clone);

			InternalHandleDisposable.setIsDisposable(clone, false);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(clone);

		return result;
	}

	/**
	 * 设置复合几何对象中指定索引的部分
	 * 
	 * @param index
	 *            复合几何对象中的指定索引
	 * @param geometry
	 *            新的复合对象中指定索引的部分
	 * @return 复合几何对象中指定索引的部分是否设置成功
	 */
	public boolean setPart(int index, Geometry geometry) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("SetPart(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}

		if (geometry == null) {
			String info = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		long handle = InternalHandle.getHandle(geometry);

		if (handle == 0) {
			String info = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(info);
		}
		if (index < 0 || index >= m_geoParts.size()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		Geometry clone = geometry.clone();

		boolean result = false;

		result = GeoCompoundNative.jni_setPart(this.getHandle(), index, clone.getHandle());

		if (result) {

			// The old wrapper's handle is cleared, then the clone takes its position; remove
			// followed by add at the same index leaves all other parts where they were.
			Geometry temp = m_geoParts.get(index);
			temp.clearHandle();

			m_geoParts.remove(index);

			m_geoParts.add(index, clone);

			clone.setIsDisposable(false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(clone);

		return result;
	}

	/**
	 * 对复合几何对象进行自调整，并按调整后的顺序重排部件列表
	 * 
	 * @param isMinGeometryMovedUp
	 *            是否最小的几何对象移到最前{@link boolean}
	 */
	public void adjust(boolean isMinGeometryMovedUp) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Adjust(boolean isMinGeometryMovedUp)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}

		// The native call may reorder parts, for example moving the smallest to the front when the
		// flag is true, so the Java list is rebuilt afterwards.
		GeoCompoundNative.jni_adjust(this.getHandle(), isMinGeometryMovedUp);
		int partCount = getPartCount();
		
		// The array is sized to the native count and filled with the sub-geometry handles in their
		// new order.
		long[] geometrys = new long[partCount];

		 GeoCompoundNative.jni_AllSubGeometrys(this.getHandle(), geometrys);

		// The existing wrappers are copied aside before clearing, so the same objects are reused
		// and references handed out by getPart still point at valid parts.
		ArrayList<Geometry> temp = new ArrayList<Geometry>();

		for (int i = 0; i < m_geoParts.size(); i++) {
			temp.add(m_geoParts.get(i));
		}
		m_geoParts.clear();

		// Each native handle in turn claims its matching wrapper; for list [A,B,C] and native
		// order [C,A,B] the list becomes [C,A,B].
		for (int i = 0; i < partCount; i++) {
			// Limit is the current size of temp, which shrinks on each match.
			for (int j = 0; j < temp.size(); j++) {
				if (temp.get(j).getHandle() == geometrys[i]) {

					m_geoParts.add(temp.get(j));
					temp.remove(j);
					break;

				}
			}
		}
	}

	/**
	 * 自动分割复合类几何对象，得到组成部分数组
	 * 
	 * @param isTopOnly
	 *            是否只分割顶层
	 * @return 分割得到的几何对象数组
	 */
	public Geometry[] divide(boolean isTopOnly) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Divide(boolean isTopOnly)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Each returned handle gets a fresh wrapper from createInstance; these are not added to
		// m_geoParts or flagged non-disposable, and an empty handle array yields an empty result.
		long[] geometryHandles = GeoCompoundNative.jni_divide(this.getHandle(), isTopOnly);

		int length = geometryHandles.length;
		Geometry[] geometry = new Geometry[length];
		for (int i = 0; i < length; i++) {
			geometry[i] = Geometry.createInstance(geometryHandles[i]);
		}
		return geometry;
	}

	/**
	 * 克隆一个复合类对象
	 **/
	@Override
	public GeoCompound clone() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Delegates to the copy constructor, which clones the native object and builds new part
		// wrappers.
		return new GeoCompound(this);
	}

	/**
	 * 释放由本对象所占用的资源
	 */
	@Override
	public void dispose() {
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(info);
		}

		// The nonzero check makes a repeated dispose a no-op; the native object is deleted before
		// the handle is zeroed, and clearHandle then detaches all part wrappers.
		if (getHandle() != 0) {
			GeoCompoundNative.jni_Delete(this.getHandle());
			setHandle(0);
			clearHandle();
		}
	}
	
	/**
	 * 判断复合类对象是否为空，即部件数目是否为零
	 * 
	 * @return 没有部件时为true，否则为false
	 * */
	@Override
	public boolean isEmpty() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Empty means the native part count is zero.
		return getPartCount() == 0 ;
	}

	/**
	 * <p>
	 * 根据指定的基点和角度对几何对象进行旋转
	 * </p>
	 * 
	 * @param basePoint
	 *            指定的基点
	 * @param angle
	 *            旋转的角度{@link double}
	 */
	@Override
	public void rotate(Point2D basePoint, double angle) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Rotate(Point2D basePoint, double angle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The base transform changes the native geometry, and the parts then resync their cached
		// lists.
		super.rotate(basePoint, angle);
		refrashPartsList();
	}

	/**
	 * 对复合几何对象进行镜像操作
	 * <p>
	 * 根据两个指定点的连线作为镜面，对几何对象进行满足数学推导中镜像的变换
	 * </p>
	 * 
	 * @param startPoint
	 *            {@link Point2D} 指定的第一个点
	 * @param endPoint
	 *            {@link Point2D} 指定的第二个点
	 * @return 镜像后的几何对象
	 */
	@Override
	public Geometry mirror(Point2D startPoint, Point2D endPoint) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Mirror(Point2D startPoint, Point2D endPoint)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The base result is cast to GeoCompound, and the part lists refreshed are those of this
		// object.
		GeoCompound geoCompound = (GeoCompound) super.mirror(startPoint, endPoint);
		refrashPartsList();
		return geoCompound;
	}

	/**
	 * <p>
	 * 将一个几何对象进行偏移变换
	 * </p>
	 * 
	 * @param dx
	 *            表示在X方向上的偏移量{@link double}
	 * @param dy
	 *            表示在Y方向上的偏移量{@link double}
	 */
	@Override
	public void offset(double dx, double dy) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("offset(double dx, double dy)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		super.offset(dx, dy);
		refrashPartsList();
	}

	/**
	 * 清空空间对象
	 */
	@Override
	public void setEmpty() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The native parts are cleared first, then each wrapper is made disposable, its handle is
		// zeroed and cleared, and the list is emptied.
		GeoCompoundNative.jni_Clear(this.getHandle());
		for (int i = 0; i < m_geoParts.size(); i++) {
			m_geoParts.get(i).setIsDisposable(true);
			m_geoParts.get(i).setHandle(0);
			m_geoParts.get(i).clearHandle();
		}
		m_geoParts.clear();
	}

	@Override
	protected void clearHandle() {

		// Besides clearing its own handle, this object detaches every part wrapper the same way
		// setEmpty does, so no part keeps a nonzero handle afterwards.
		super.clearHandle();
		for (int i = 0; i < m_geoParts.size(); i++) {

			m_geoParts.get(i).setIsDisposable(true);

			m_geoParts.get(i).setHandle(0);

			m_geoParts.get(i).clearHandle();
		}
		m_geoParts.clear();
	}

	/**
	 * Appends rather than replaces, so it expects an empty list, which holds in both constructors
	 * that call it; zero parts gives an empty array and no wrappers.
	 */
	static void refreshFromUGC1(GeoCompound geoCompound) {
		
		int partCount = geoCompound.getPartCount();
		
		long[] geometrys = new long[partCount];

		GeoCompoundNative.jni_AllSubGeometrys(geoCompound.getHandle(), geometrys);

		for (int i = 0; i < geometrys.length; i++) {
			Geometry geometry;
			// Each wrapper is built from a handle and flagged non-disposable because the compound
			// holds that part.
			geometry = Geometry.createInstance(geometrys[i]);
			geometry.setIsDisposable(false);
			geoCompound.m_geoParts.add(geometry);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
	}
	
	/**
	 * Only GeoRegion and GeoLine parts are refreshed, each test running separately; other part
	 * types are skipped.
	 */
	void refrashPartsList() {
		for (int i = 0; i < m_geoParts.size(); i++) {
			if (m_geoParts.get(i) instanceof GeoRegion) {
				GeoRegion geoRegion = (GeoRegion) m_geoParts.get(i);
				geoRegion.refrashPartsList();
			}
			if (m_geoParts.get(i) instanceof GeoLine) {
				GeoLine geoLine = (GeoLine) m_geoParts.get(i);
				geoLine.refrashPartsList();
			}
		}
	}

	/**
	 * Rejects a zero handle before wrapping, a check the package constructor itself does not make.
	 */
	protected static GeoCompound creatInstance(long handle) {
		if (handle == 0) {
			String info = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		return new GeoCompound(handle);

	}
	
	
}
