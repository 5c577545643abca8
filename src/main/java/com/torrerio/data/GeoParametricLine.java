/*
 * Wraps a native parametric line object, reached through a long handle, and keeps a Java list of
 * wrapper objects that mirrors its child geometries in native order. Constructors create, clone or
 * adopt a native object and then fill that list through refreshFromUGC1. add and set hand a clone
 * of the caller's geometry to the native side and store that clone in the list only when the
 * native call succeeds. Reads of a single child come from the list, while count, length and
 * emptiness are asked of the native object. dispose and setEmpty both end in clearHandle, which
 * detaches every listed child and empties the list so it stays in step with the native side.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * @ClassName GeoParametricLine
 * 
 */
public class GeoParametricLine extends Geometry {
	/**
	 * Java wrappers for the native children, in native index order; get and set check indexes
	 * against this list's size, so every native change must be mirrored here.
	 */
	private ArrayList<Geometry> parts;
	/**
	 * 默认构造函数。
	 */
	public GeoParametricLine() {
		long handle = GeoParametricLineNative.jni_New();
		setHandle(handle, true);
		// A newly created native object has no children, so the list starts empty and no refresh
		// is needed.
		parts = new ArrayList<Geometry>();
	}
	
	/**
	 * 包内构造函数，用于根据传入的句柄创建对象。
	 * 
	 * @param handle
	 *            GeoParametricLine句柄。
	 */
	GeoParametricLine(long handle) {
		this.parts = new ArrayList<Geometry>();
		// A zero handle skips both setHandle and the refresh and leaves an empty list; the
		// compound subclass relies on this by calling super(0) before setting its own handle and
		// list.
		if (0 != handle) {
			setHandle(handle, false);
			refreshFromUGC1(this);
		}
	}
		
	/**
	 * 拷贝构造函数。
	 * 
	 * @param value
	 *            被拷贝的GeoParametricLine对象。
	 */
	public GeoParametricLine(GeoParametricLine value) {
		super();
		if (value == null) {
			String message = InternalResource.loadString("GeoParametricLine", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long valueHandle = InternalHandle.getHandle(value);
		if (valueHandle == 0) {
			throw new IllegalArgumentException(InternalResource
					.loadString("GeoParametricLine", "Global_InvalidConstructorArgument", "data_resources"));
		}

		// The native object is cloned first, then the list is built from the clone's own children,
		// so this object shares no wrappers with value.
		long handle = GeoParametricLineNative.jni_Clone(valueHandle);
		this.parts = new ArrayList<Geometry>();
		this.setHandle(handle, true);
		this.refreshFromUGC1(this);
		// Called after the native clone so that value is still referenced up to that point.
		InternalHandleDisposable.makeSureNativeObjectLive(value);		
	
	}	
	
	/**
	 * 获取参数化线对象的总长度。
	 * 
	 * @return 对象总长度。
	 */
	public double getLength() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoParametricLineNative.jni_getLength(this.getHandle());
	}
	
	
	/**
	 * 添加一个几何元素到该参数化线对象中，成功返回该几何元素下标，失败返回-1。
	 * 
	 * @param geometry
	 *            几何元素(长度必须大于0)。
	 * @return 成功返回添加的几何元素下标，失败返回-1。
	 */	
	public int add(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Stays -1 when the native add reports failure, in which case the clone is not listed.
		int result = -1;
		// The caller's geometry is never stored; a clone goes to the native side, so later changes
		// to the argument do not reach this line.
		Geometry copy = geometry.clone();
		boolean isSucceed = GeoParametricLineNative.jni_add(getHandle(), copy.getHandle());

		if (isSucceed) {
			this.parts.add(copy);
			// The listed clone is marked not disposable, and clearHandle sets it back to
			// disposable when the child is detached.
			InternalHandleDisposable.setIsDisposable(copy, false);
			// The new index is the last list slot: with two parts already stored, a successful add
			// returns 2.
			result = this.parts.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(copy);
		return result;
	}
	
	/**
	 * 获取获取参数化线对象的子对象个数
	 * 
	 * @return
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Asks the native object rather than the list.
		return GeoParametricLineNative.jni_getCount(getHandle());
	}
		
	/**
	 * 根据索引，获取参数化线对象中的子对象。
	 * 
	 * @param index
	 * @return
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the stored wrapper itself, not a copy; with 3 parts, index 3 throws.
		if (index >= 0 && index < this.parts.size()) {
			return this.parts.get(index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * 设置指定下标的几何元素。
	 * 
	 * @param index
	 *            几何元素下标。
	 * @param geometry
	 *            几何元素，不能为空且长度必须大于0。
	 * @return 设置是否成功。
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Set(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only positions of existing parts can be replaced; add is the way to append.
		if (index >= 0 && index < this.parts.size()) {
			Geometry copy = geometry.clone();
			boolean isSucceed = GeoParametricLineNative.jni_set(getHandle(), index, copy.getHandle());
			if (isSucceed) {
				// The replaced wrapper is cleared before it leaves the list, and the clone takes
				// its slot at the same index.
				this.parts.get(index).clearHandle();
				this.parts.remove(index);
				this.parts.add(index, copy);
				copy.setIsDisposable(false);
			}

			InternalHandleDisposable.makeSureNativeObjectLive(copy);
			return isSucceed;
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}
		
	/*
	 * (non-Javadoc) 克隆。
	 * 
	 * @see com.torrerio.data.Geometry#clone()
	 */
	public GeoParametricLine clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Goes through the copy constructor, which clones the native object and builds a fresh
		// child list.
		return new GeoParametricLine(this);
	}
	

	/*
	 * (non-Javadoc) 释放资源。
	 * 
	 * @see com.torrerio.data.Geometry#dispose()
	 */
	public void dispose() {
		// Objects marked not disposable, such as a line held as a child in another line's list,
		// cannot be disposed directly.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A repeated call finds a zero handle and does nothing.
		if (this.getHandle() != 0) {
			GeoParametricLineNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			// Runs after the native delete so every listed child wrapper is detached and the list
			// emptied.
			this.clearHandle();
		}
	}
	
	@Override
	public boolean isEmpty() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// getCount is overridable, so a subclass's own count is used here.
		return getCount() == 0;
	}
	
	public void setEmpty() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		GeoParametricLineNative.jni_Clear(getHandle());
		// After the native children are cleared, this empties the list so get and set see no stale
		// wrappers.
		this.clearHandle();
	}
	
	@Override
	protected void clearHandle() {
		super.clearHandle();
		// Guards against a call before the list field is assigned; the default constructor sets
		// the handle before creating the list.
		if (this.parts != null) {
			// detach the child geometries from the native object and let them be disposed
			for (int i = 0; i < this.parts.size(); i++) {
				this.parts.get(i).setIsDisposable(true);
				this.parts.get(i).setHandle(0);
				this.parts.get(i).clearHandle();
			}
			this.parts.clear();
		}
	}
	
	/**
	 * 根据子部件的个数和每个子部件的指针，重新构造部件列表
	 * 
	 * @param geometry
	 */
	static void refreshFromUGC1(GeoParametricLine geometry) {
		// The native count sizes the array that jni_AllGeometrys fills; a count of 3 yields 3
		// wrappers appended in native order.
		int partCount = geometry.getCount();
		long[] handles = new long[partCount];
		GeoParametricLineNative.jni_AllGeometrys(geometry.getHandle(), handles);

		for (int iCount = 0; iCount < handles.length; iCount++) {
			Geometry part = Geometry.createInstance(handles[iCount]);
			// Wrappers of native children are marked not disposable until clearHandle detaches
			// them.
			part.setIsDisposable(false);
			// Entries are appended, not replaced, so callers must start from an empty list, as
			// each constructor here does.
			geometry.parts.add(part);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}
	
	void refrashPartsList() {
		// Only GeoRegion and GeoLine children have rebuildParts called; other kinds are skipped.
		for (int i = 0; i < parts.size(); i++) {
			if (parts.get(i) instanceof GeoRegion) {
				GeoRegion region = (GeoRegion) parts.get(i);
				region.rebuildParts();
			}
			if (parts.get(i) instanceof GeoLine) {
				GeoLine line = (GeoLine) parts.get(i);
				line.rebuildParts();
			}
		}
	}
	
	/**
	 * 根据指定句柄创建一个GeoParametricLine对象。
	 * 
	 * @param handle
	 *            指定的句柄，目前传入的句柄必须是GeoParametricLine的句柄。
	 * @return 一个指向GeoParametricLine对象的引用。
	 */
	protected static GeoParametricLine creatInstance(long handle) {
		// A zero handle is rejected here, so this path never yields the empty wrapper that the
		// handle constructor leaves for zero.
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument", "data_resources"));
		}
		return new GeoParametricLine(handle);
	}

}
