/*
 * Extends the parametric line to a compound form whose children are tracked in its own subs list
 * and reached through a separate set of native calls. Every constructor calls super(0), so the
 * parent creates no native object and its parts list stays empty; the constructor then sets the
 * compound's handle and fills subs through the compound's refreshFromUGC1. add, insert and set
 * hand a clone of the caller's geometry to the native side and change subs only when the native
 * call succeeds, while remove detaches the wrapper after a successful native removal. dispose and
 * setEmpty end in clearHandle, which detaches the parent's list and then this one.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class GeoParametricLineCompound extends GeoParametricLine {
	/**
	 * Java wrappers for the compound's native children in native order; every index check here
	 * uses this list's size, and the inherited parts list is left empty.
	 */
	private ArrayList<Geometry> subs;

	/**
	 * 默认构造函数。
	 */
	public GeoParametricLineCompound() {
		// super(0) leaves the parent without a handle, so only the compound's native object is
		// created.
		super(0);
		long handle = GeoParametricLineCompoundNative.jni_New();
		this.setHandle(handle, true);
		this.subs = new ArrayList<Geometry>();
	}
	
	/**
	 * 包内构造函数，用于根据传入的句柄创建对象。
	 * 
	 * @param handle
	 *            GeoParametricLineCompound句柄。
	 */
	GeoParametricLineCompound(long handle) {
		super(0);
		this.setHandle(handle, false);
		// The list must exist before the refresh, which appends to it.
		this.subs = new ArrayList<Geometry>();
		// Because this is typed as the compound, the static call resolves to the compound's
		// refreshFromUGC1, which fills subs rather than parts.
		this.refreshFromUGC1(this);
	}
		
	/**
	 * 拷贝构造函数。
	 * 
	 * @param value
	 *            被拷贝的GeoParametricLineCompound对象。
	 */
	public GeoParametricLineCompound(GeoParametricLineCompound value) {
		super(0);
		if (value == null) {
			String message = InternalResource.loadString("GeoParametricLineCompound", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long valueHandle = InternalHandle.getHandle(value);
		if (valueHandle == 0) {
			throw new IllegalArgumentException(InternalResource
					.loadString("geoCompoundLine", "Global_InvalidConstructorArgument", "data_resources"));
		}

		// Clones the native compound, then builds subs from the clone's own children, so no
		// wrapper is shared with value.
		long handle = GeoParametricLineCompoundNative.jni_Clone(valueHandle);
		this.subs = new ArrayList<Geometry>();
		this.setHandle(handle, true);
		this.refreshFromUGC1(this);
		// Called after the native clone so that value is still referenced at that point.
		InternalHandleDisposable.makeSureNativeObjectLive(value);		
	
	}	
	
	/**
	 * 获取对象总长度。
	 */
	@Override
	public double getLength() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Length comes from the compound's native call, not the parent's.
		return GeoParametricLineCompoundNative.jni_getLength(this.getHandle());
	}
		
	/**
	 * 添加一个线对象到该符合参数化线中，成功返回该参数化线的下标，失败返回-1。
	 * 
	 * @param geometry
	 *            几何元素 ，不能为空且长度必须大于0。
	 * @return 成功返回添加的子几何元素下标，失败返回-1。
	 */
	@Override
	public int add(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddSub(Geometry geometry)", "Handle_ObjectHasBeenDisposed",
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

		int result = -1;
		// Only a clone is handed over, so the caller's own geometry is never stored.
		Geometry copy = geometry.clone();
		boolean isSucceed = GeoParametricLineCompoundNative.jni_add(getHandle(), copy.getHandle());

		if (isSucceed) {
			this.subs.add(copy);
			InternalHandleDisposable.setIsDisposable(copy, false);
			// Index of the new last entry: with one child stored, a successful add returns 1; on
			// native failure the clone is not listed and -1 is returned.
			result = this.subs.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(copy);
		return result;
	}
	
	/**
	 * 获取该参数化线复合对象的子对象个数
	 * 
	 * @return
	 */
	@Override
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetSubCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Count comes from the native compound; isEmpty and refreshFromUGC1 reach it through this
		// override.
		return GeoParametricLineCompoundNative.jni_getCount(getHandle());
	}
	
	/**
	 * 移除该参数化线中指定下标的子对象。
	 * 
	 * @param index
	 * @return 成功返回true，失败返回false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("RemoveSub(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Out-of-range indexes throw rather than return false; false only reports a native
		// failure.
		if (index >= 0 && index < this.subs.size()) {
			boolean isSucceed = GeoParametricLineCompoundNative.jni_remove(getHandle(), index);
			if (isSucceed) {
				// The wrapper is cleared and marked disposable again before it leaves the list,
				// and later entries shift down: removing index 1 of 3 moves the old index 2 to 1.
				this.subs.get(index).clearHandle();
				InternalHandleDisposable.setIsDisposable(this.subs.get(index), true);
				this.subs.remove(index);
			}
			return isSucceed;
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	/**
	 * 根据索引，获取参数化线对象中的子对象。
	 * 
	 * @param index
	 * @return
	 */
	@Override
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetSub(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the stored wrapper, not a copy; with 2 children, index 2 throws.
		if (index >= 0 && index < this.subs.size()) {
			return this.subs.get(index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * 根据索引插入一个几何对象。
	 * 
	 * @param index
	 *            插入的位置
	 * @param geometry
	 *            待插入的几何元素，不能为空且长度必须大于0。
	 * @return 设置是否成功。
	 */
	public boolean insert(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Insert(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed",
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

		// Unlike set, index may equal the size: with 3 children, index 3 appends and index 4
		// throws.
		if (index >= 0 && index <= this.subs.size()) {
			Geometry copy = null;
			copy = geometry.clone();
			boolean isSucceed = GeoParametricLineCompoundNative.jni_insert(getHandle(), index, copy.getHandle());
			if (isSucceed) {
				// The clone goes to the same position as on the native side, shifting later
				// wrappers up by one to match.
				this.subs.add(index, copy);
				InternalHandleDisposable.setIsDisposable(copy, false);
			}

			InternalHandleDisposable.makeSureNativeObjectLive(copy);
			return isSucceed;
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	/**
	 * 设置指定下标的子对象。
	 * 
	 * @param index
	 *            几何元素下标。
	 * @param geometry
	 *            几何元素，不能为空且长度必须大于0。
	 * @return 设置是否成功。
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetSub(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed",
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

		// Only existing positions can be replaced.
		if (index >= 0 && index < this.subs.size()) {
			Geometry copy = null;
			copy = geometry.clone();
			boolean isSucceed = GeoParametricLineCompoundNative.jni_set(getHandle(), index, copy.getHandle());
			if (isSucceed) {
				// The old wrapper is cleared, then the clone takes its slot at the same index,
				// keeping subs aligned with the native order.
				this.subs.get(index).clearHandle();
				this.subs.remove(index);
				this.subs.add(index, copy);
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
	@Override
	public GeoParametricLineCompound clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Uses the copy constructor, so the clone gets its own native object and subs list.
		return new GeoParametricLineCompound(this);
	}
	
	
	/*
	 * (non-Javadoc) 释放资源。
	 * 
	 * @see com.torrerio.data.Geometry#dispose()
	 */
	
	@Override
	public void dispose() {
		// Throws for objects marked not disposable, such as a compound held as a child in another
		// line's list.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A repeated call finds a zero handle and does nothing.
		if (this.getHandle() != 0) {
			GeoParametricLineCompoundNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			// Runs after the native delete so every listed child wrapper is detached and subs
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

		return getCount() == 0;
	}
	
	public void setEmpty() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		GeoParametricLineCompoundNative.jni_Clear(getHandle());
		// After the native clear, this empties subs so index checks see zero children.
		this.clearHandle();
	}	
	
	@Override
	protected void clearHandle() {
		// The parent step detaches the inherited parts list, which stays empty for a compound,
		// before subs is handled.
		super.clearHandle();
		// Guards against a call before subs is assigned; the default constructor sets the handle
		// before creating subs.
		if (this.subs != null) {
			// detach the child geometries from the native object and let them be disposed
			for (int i = 0; i < this.subs.size(); i++) {
				this.subs.get(i).setIsDisposable(true);
				this.subs.get(i).setHandle(0);
				this.subs.get(i).clearHandle();
			}
			this.subs.clear();
		}
	}
	
	/**
	 * 根据子部件的个数和每个子部件的指针，重新构造部件列表
	 * 
	 * @param geometry
	 */
	static void refreshFromUGC1(GeoParametricLineCompound geometry) {
		// The native count sizes the array that jni_AllGeometrys fills; each handle becomes a
		// wrapper appended to subs, so callers must start with an empty list.
		int subCount = geometry.getCount();
		long[] handles = new long[subCount];
		GeoParametricLineCompoundNative.jni_AllGeometrys(geometry.getHandle(), handles);

		for (int iCount = 0; iCount < handles.length; iCount++) {
			Geometry sub = Geometry.createInstance(handles[iCount]);
			// Children held in the compound's list are marked not disposable until clearHandle
			// detaches them.
			sub.setIsDisposable(false);
			geometry.subs.add(sub);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}
	
	void refrashSubsList() {
		// Calls rebuildParts only on GeoRegion and GeoLine children; other child kinds are left as
		// they are.
		for (int i = 0; i < subs.size(); i++) {
			if (subs.get(i) instanceof GeoRegion) {
				GeoRegion region = (GeoRegion) subs.get(i);
				region.rebuildParts();
			}
			if (subs.get(i) instanceof GeoLine) {
				GeoLine line = (GeoLine) subs.get(i);
				line.rebuildParts();
			}
		}
	}
	
	/**
	 * 根据指定句柄创建一个GeoParametricLineCompound对象。
	 * 
	 * @param handle
	 *            指定的句柄，目前传入的句柄必须是GeoParametricLineCompound的句柄。
	 * @return 一个指向GeoParametricLineCompound对象的引用。
	 */
	protected static GeoParametricLineCompound creatInstance(long handle) {
		// Rejects a zero handle before wrapping it with the package constructor.
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument", "data_resources"));
		}
		return new GeoParametricLineCompound(handle);
	}	
}
