/*
 * Keeps a Java list of part wrappers in step with a native compound geometry. Each mutator clones
 * the incoming geometry and passes the clone's handle to GeoCompoundNative. Only when that
 * succeeds is the clone stored in parts and marked not disposable, so the caller's own object is
 * never adopted. Constructors that wrap an existing native compound call loadParts, which builds
 * one wrapper per native sub-geometry handle. adjust re-sorts the list by matching handles after
 * the native call, and the transform overrides rebuild region and line parts after the superclass
 * changes the whole. clearHandle, which dispose reaches, and setEmpty both zero every part wrapper
 * and empty the list.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p><b>Description</b></p>
 * 
 * 组合几何类，表示一个现实世界中对象的多个空间部分，但它们具有相似的类型和属性。GeoCompound对象可以保存任意多个Geometry子对象。GeoRegion、GeoLine对象的Adjust
 * 方法调整区对象或线对象各组成面或线的拓扑关系，如相交的面或线去除相交部分，不相交的相连部分进行合并，错误的拓扑关系进行修复等， 组合几何对象的Adjust
 * 方法则用来统一调整组合对象中各个部分对象的拓扑关系。
 * 
 */
public class GeoCompound extends Geometry {
	// 用于管理GoCompound所包含的所有子对象的引用
	private ArrayList<Geometry> parts;

	/**
	 * 构造一个新的组合几何对象。
	 */
	public GeoCompound() {
		// Creates an empty native compound owned by this wrapper, together with an empty part
		// list.
		setHandle(GeoCompoundNative.jni_New(), true);
		parts = new ArrayList<Geometry>();
	}

	GeoCompound(long handle) {
		// Wraps an existing compound with the flag false, then fills parts from the native
		// sub-geometries in native order.
		setHandle(handle, false);
		parts = new ArrayList<Geometry>();
		GeoCompound.loadParts(this);
	}

	/**
	 * 通过指定的对象，构造一个新的组合几何对象。
	 * 
	 * @param geoCompound
	 *            一个组合几何对象。
	 */
	public GeoCompound(GeoCompound geoCompound) {
		if (geoCompound == null) {
			String message = InternalResource.loadString("geoCompound", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle is read through InternalHandle, and a zero result means the source is
		// disposed and cannot be copied.
		long handle = InternalHandle.getHandle(geoCompound);
		if (handle == 0) {
			String message = InternalResource.loadString("geoCompound", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long result = GeoCompoundNative.jni_Clone(handle);
		// parts must exist before loadParts, which appends into it; the copy gets new wrappers for
		// the cloned sub-geometries, not the source's wrappers.
		parts = new ArrayList<Geometry>();
		setHandle(result, true);
		GeoCompound.loadParts(this);
		InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
	}

	/**
	 * 向组合几何对象中添加子对象。
	 * 
	 * @param geometry
	 *            要添加到组合几何对象中的子对象。
	 * @return 返回新添加子对象在子对象数组中的下标索引；添加失败时为 -1。
	 */
	public int addPart(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		// The part is cloned, so the compound's list holds its own wrapper and later changes to
		// the caller's geometry do not affect it.
		Geometry copy = geometry.clone();
		boolean result = GeoCompoundNative.jni_addPart(getHandle(), copy.getHandle());
		int nReturn = -1;
		if (result) {
			parts.add(copy);
			InternalHandleDisposable.setIsDisposable(copy, false);
			// On success the new part is last, so with two existing parts the result is 2; on
			// failure the clone is not stored and -1 is returned.
			nReturn = parts.size() - 1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(copy);
		return nReturn;
	}

	/**
	 * 获取组合对象中子对象的个数。
	 * 
	 * @return 组合对象中子对象的的个数。
	 */
	public int getPartCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The count comes from the native object, while the index checks in this class use
		// parts.size(); that relies on every change going through these methods.
		return GeoCompoundNative.jni_getPartCount(getHandle());
	}

	/**
	 * 从组合几何对象中移除指定位置的子对象。
	 * 
	 * @param index
	 *            要移除的子对象的索引。
	 * @return 如果成功移除了指定索引位置的子对象则为 true；否则为 false。
	 */
	public boolean removePart(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("RemovePart(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes are 0 to size-1, so with three parts an index of 3 throws before the
		// native call.
		if (index < 0 || index >= parts.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = false;
		result = GeoCompoundNative.jni_removePart(getHandle(), index);
		if (result) {
			// The wrapper must be fetched before remove(index); its handle is cleared and it is
			// marked disposable, then it leaves the list.
			parts.get(index).clearHandle();
			InternalHandleDisposable.setIsDisposable(parts.get(index), true);
			parts.remove(index);
		}
		return result;
	}

	/**
	 * 获取组合对象中指定位置的子对象。
	 * 
	 * @param index
	 *            要获取的子对象的位置。
	 * @return 组合对象中指定位置的子对象。
	 */
	public Geometry getPart(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPart(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= parts.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return parts.get(index);
	}

	/**
	 * 将子对象插入到组合对象的指定位置处
	 * 
	 * @param index
	 *            要插入子对象的位置。
	 * @param geometry
	 *            要插入的子对象。
	 * @return 如果插入指定子对象成功，则为true；否则为false。
	 */
	public boolean insertPart(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("InsertPart(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		// Unlike removePart, index may equal size: with three parts, index 3 appends at the end.
		if (index < 0 || index > parts.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		Geometry childGeo = geometry.clone();
		boolean result = GeoCompoundNative.jni_insertPart(getHandle(), index, childGeo.getHandle());
		if (result) {
			// The list insert uses the same index as the native insert, which keeps list positions
			// matching native order.
			parts.add(index, childGeo);
			InternalHandleDisposable.setIsDisposable(childGeo, false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(childGeo);
		return result;
	}

	/**
	 * 将指定索引位置处的子对象替换为输入的子对象。
	 * 
	 * @param index
	 *            要替换的子对象的位置。
	 * @param geometry
	 *            用于替换指定索引位置处的子对象的新对象。
	 * @return 如果成功替换了指定子对象，则为true；否则为false。
	 */
	public boolean setPart(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetPart(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		// Only an existing position can be replaced, so the upper bound is size-1 here.
		if (index < 0 || index >= parts.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		Geometry childGeo = geometry.clone();
		boolean result = GeoCompoundNative.jni_setPart(getHandle(), index, childGeo.getHandle());
		if (result) {
			// The old wrapper's handle is cleared before it leaves the list, and the clone takes
			// the same index.
			parts.get(index).clearHandle();
			parts.remove(index);
			parts.add(index, childGeo);
			childGeo.setIsDisposable(false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(childGeo);
		return result;
	}

	/**
	 * 调整组合几何对象各组成几何对象的重叠与相交关系。
	 * 
	 * @param isMinGeometryMovedUp
	 *            若指定为 true，则调整时删除并集范围小的几何对象与其余各组成对象的重叠部分；否者删除并集范围大的几何对象与其余各组成对象的重叠部分。
	 */
	public void adjust(boolean isMinGeometryMovedUp) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Adjust(boolean isMinGeometryMovedUp)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native adjust can reorder the parts, so the wrapper list is rebuilt afterwards from
		// the native handle order.
		GeoCompoundNative.jni_adjust(getHandle(), isMinGeometryMovedUp);
		/** 调整后子对象的顺序可能变化，需要按新的Handle顺序更新内部parts */
		int partCount = getPartCount();
		long[] handles = new long[partCount];
		GeoCompoundNative.jni_AllSubGeometrys(getHandle(), handles);

		// 用于临时保存之前的parts
		ArrayList<Geometry> tempParts = new ArrayList<Geometry>();
		// The old wrappers are copied first because parts is cleared before the reordering starts.
		for (int i = 0; i < parts.size(); i++) {
			tempParts.add(parts.get(i));
		}

		// 清空parts然后根据handle有序添加
		parts.clear();
		// For each native handle in order, the matching wrapper is moved across; for example old
		// [A,B,C] with native order C,A,B gives [C,A,B]. A handle that matches no wrapper adds
		// nothing.
		for (int i = 0; i < partCount; i++) {
			// Limit is the current size of tempParts, which shrinks on each match.
			for (int j = 0; j < tempParts.size(); j++) {
				if (tempParts.get(j).getHandle() == handles[i]) {
					parts.add(tempParts.get(j));
					tempParts.remove(j);
					break;
				}
			}
		}

	}

	/**
	 * 分解一个非简单的组合几何对象为多个简单几何对象。非简单几何对象的组成对象被分解为多个独立的对象。
	 * 
	 * @param isTopOnly
	 *            是否仅返回处于“首面”的对象，如果为false，返回分解后的所有对象。
	 * @return 返回分解后的对象数组。
	 */
	public Geometry[] divide(boolean isTopOnly) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Divide(boolean isTopOnly)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The divided pieces are returned as new wrappers from Geometry.createInstance; they are
		// not added to parts.
		long[] handles = GeoCompoundNative.jni_divide(getHandle(), isTopOnly);
		Geometry[] returnGeometrys = new Geometry[handles.length];
		for (int i = 0; i < returnGeometrys.length; i++) {
			returnGeometrys[i] = Geometry.createInstance(handles[i]);
		}
		return returnGeometrys;
	}

	@Override
	public GeoCompound clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which clones natively and loads fresh part wrappers.
		return new GeoCompound(this);
	}

	@Override
	public void dispose() {
		// Wrappers marked not disposable, such as those built from a handle, throw here.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			// The native delete runs first; clearHandle, which is overridden below, then zeros and
			// drops every part wrapper.
			GeoCompoundNative.jni_Delete(getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	public boolean isEmpty() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Emptiness is judged by the native part count, not by the size of the Java list.
		return (getPartCount() == 0);
	}

	@Override
	public void rotate(Point2D basePoint, double angle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Rotate(Point2D basePoint, double angle)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The superclass transforms the whole compound; refreshParts then updates the region and
		// line part wrappers.
		super.rotate(basePoint, angle);
		// 父类只更新了整体对象，子对象需要在此刷新
		refreshParts();
	}

	@Override
	public Geometry mirror(Point2D startPoint, Point2D endPoint) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Mirror(Point2D startPoint, Point2D endPoint)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The superclass result is cast to GeoCompound; refreshParts then runs on this object's
		// own parts.
		GeoCompound compound = (GeoCompound) super.mirror(startPoint, endPoint);
		refreshParts();
		return compound;
	}

	@Override
	public void offset(double dx, double dy) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("offset(double dx, double dy)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same pattern as rotate: move the whole compound, then rebuild the region and line parts.
		super.offset(dx, dy);
		refreshParts();
	}

	@Override
	public void setEmpty() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native parts are cleared first; each wrapper is then marked disposable and its
		// handle set to 0, so every former part holds a zero handle.
		GeoCompoundNative.jni_Clear(getHandle());
		for (int i = 0; i < parts.size(); i++) {
			parts.get(i).setIsDisposable(true);
			parts.get(i).setHandle(0);
			parts.get(i).clearHandle();
		}
		parts.clear();
	}

	@Override
	protected void clearHandle() {
		// Extends the base cleanup to every part, so disposing the compound also zeros the handle
		// of each part wrapper it handed out.
		super.clearHandle();
		for (int i = 0; i < parts.size(); i++) {
			parts.get(i).setIsDisposable(true);
			parts.get(i).setHandle(0);
			parts.get(i).clearHandle();
		}
		parts.clear();
	}

	// 静态方法：从组合几何对象中加载（重新构建）component
	static void loadParts(GeoCompound compound) {
		// The array is sized from the native part count and filled by jni_AllSubGeometrys; each
		// wrapper is marked not disposable and appended in native order.
		long[] handles = new long[compound.getPartCount()];
		GeoCompoundNative.jni_AllSubGeometrys(compound.getHandle(), handles);

		for (int i = 0; i < handles.length; i++) {
			Geometry subGeometry = Geometry.createInstance(handles[i]);
			subGeometry.setIsDisposable(false);
			compound.parts.add(subGeometry);
		}
		// Called after the native reads, so the compound stays referenced until they finish.
		InternalHandleDisposable.makeSureNativeObjectLive(compound);
	}

	void refreshParts() {
		// Only GeoRegion and GeoLine parts are rebuilt; parts of other types are left unchanged.
		for (int i = 0; i < parts.size(); i++) {
			if (parts.get(i) instanceof GeoRegion) {
				((GeoRegion) parts.get(i)).rebuildParts();
			}
			if (parts.get(i) instanceof GeoLine) {
				((GeoLine) parts.get(i)).rebuildParts();
			}
		}
	}

	static protected GeoCompound creatInstance(long handle) {
		// Rejects a zero handle; otherwise it returns a non-owning wrapper whose parts are loaded
		// at once.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoCompound(handle);
	}
}
