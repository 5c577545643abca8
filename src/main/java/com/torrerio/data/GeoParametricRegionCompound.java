/*
 * Follows the same scheme as its parent region, but for a compound that can also remove and insert
 * parts at an index, backed by GeoParametricRegionCompoundNative. Each constructor calls super(0),
 * so the parent creates no native object and its own list stays empty. The constructor then takes
 * a handle and builds this class's list. Part access goes through the overridden methods. Added,
 * inserted and set geometries are cloned, and a clone enters the list only after the native call
 * succeeds, which keeps list index i naming native part i.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class GeoParametricRegionCompound extends GeoParametricRegion {
	/**
	 * This class's own list of part wrappers, separate from the private list of the same name in
	 * the parent; every method in this class uses this one.
	 */
	private ArrayList<Geometry> parts;

	public GeoParametricRegionCompound() {
		// Zero keeps the parent from adopting or refreshing anything, so only the compound native
		// object created below exists.
		super(0);
		this.setHandle(GeoParametricRegionCompoundNative.jni_New(), true);
		parts = new ArrayList<Geometry>();
	}

	GeoParametricRegionCompound(long handle) {
		// An adopted handle is passed with false, unlike the handles the public constructors
		// create, and the wrapper list is then rebuilt from the native parts.
		super(0);
		this.setHandle(handle, false);
		// Must exist before refreshFromUGC1, which appends to it.
		this.parts = new ArrayList<Geometry>();
		GeoParametricRegionCompound.refreshFromUGC1(this);
	}

	public GeoParametricRegionCompound(GeoParametricRegionCompound region) {
		// Java requires super(0) to come first, so the null and handle checks run only after the
		// parent's empty setup.
		super(0);
		if (region == null) {
			String msg = InternalResource.loadString("GeoParametricRegionCompound",
					"Global_ArgumentNull", "data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		long handle = InternalHandle.getHandle(region);

		if (handle == 0) {
			String msg = InternalResource.loadString("GeoParametricRegionCompound",
					"Global_InvalidConstructorArgument", "data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		// The compound is cloned natively and owned, then filled with fresh wrappers for the
		// clone's parts; the source is referenced afterwards so it stays reachable through the
		// clone.
		long cloneHandle = GeoParametricRegionCompoundNative.jni_Clone(handle);
		this.parts = new ArrayList<Geometry>();
		this.setHandle(cloneHandle, true);
		GeoParametricRegionCompound.refreshFromUGC1(this);
		InternalHandleDisposable.makeSureNativeObjectLive(region);

	}

	public double getPerimeter() {

		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		return GeoParametricRegionCompoundNative.jni_getPerimeter(getHandle());
	}

	public double getArea() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return GeoParametricRegionCompoundNative.jni_getArea(getHandle());
	}

	public int add(Geometry geometry) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("AddPart(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		// Returned unchanged when the native side refuses the clone.
		int result = -1;
		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}

		if (InternalHandle.getHandle(geometry) == 0) {
			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		// As in the parent, the compound keeps a clone, and a successful add returns the last
		// index, for example 0 for the first part.
		Geometry geoClone = geometry.clone();
		boolean flag = GeoParametricRegionCompoundNative.jni_add(getHandle(), geoClone.getHandle());
		if(flag){
			this.parts.add(geoClone);
			InternalHandleDisposable.setIsDisposable(geoClone, false);
			result = this.parts.size() - 1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geoClone);

		return result;
	}

	public int getCount() {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("GetSubCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return GeoParametricRegionCompoundNative.jni_getCount(getHandle());

	}

	public boolean remove(int index) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("RemoveSub(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		boolean isRemove = false;
		// The range check comes before the native call, so an index outside 0 to size minus 1
		// never reaches the native side and falls through to the throw below.
		if ((index >= 0) && (index < this.parts.size())) {
			isRemove = GeoParametricRegionCompoundNative.jni_remove(getHandle(), index);

			if (isRemove) {
				// After a native success, the removed wrapper is detached and made disposable
				// again before it leaves the list. Later indexes then shift down by one on both
				// sides, and on false the list is kept as it was.
				this.parts.get(index).clearHandle();
				InternalHandleDisposable.setIsDisposable(this.parts.get(index), true);
				this.parts.remove(index);
			}
			return isRemove;
		}
		String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
				"data_resources");
		IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
		throw exception;
	}

	public Geometry get(int index) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("GetPart(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		} else if ((index < 0) || (index >= this.parts.size())) {
			String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
			throw exception;
		}
		return this.parts.get(index);

	}

	public boolean insert(int index, Geometry geometry) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("InsertSub(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}

		if (InternalHandle.getHandle(geometry) == 0) {

			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}

		// Insert accepts an index equal to the size, which appends: with 3 parts, 0 to 3 are valid
		// and 4 throws.
		if ((index < 0) || (index > this.parts.size())) {
			String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
			throw exception;
		}

		Geometry geoClone = geometry.clone();
		
		boolean isInsert = false;
		isInsert = GeoParametricRegionCompoundNative.jni_insert(getHandle(), index, geoClone.getHandle());

		if (isInsert) {
			// The clone goes in at the same index the native insert used, shifting later wrappers
			// up by one to match.
			this.parts.add(index, geoClone);
			InternalHandleDisposable.setIsDisposable(geoClone, false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geoClone);
		return isInsert;
	}

	public boolean set(int index, Geometry geometry) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("SetSub(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}

		if (InternalHandle.getHandle(geometry) == 0) {

			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}

		// Unlike insert, set needs an existing part, so an index equal to the size is out of
		// range.
		if ((index < 0) || (index >= this.parts.size())) {
			String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
			throw exception;
		}

		Geometry geoClone = geometry.clone();
		boolean isSet = false;
		isSet = GeoParametricRegionCompoundNative.jni_set(getHandle(), index, geoClone.getHandle());
		
		if (isSet) {
			// The replaced wrapper is detached before removal so it no longer refers to the
			// overwritten native part.
			this.parts.get(index).clearHandle();
			this.parts.remove(index);
			this.parts.add(index, geoClone);
			geoClone.setIsDisposable(false);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geoClone);

		return isSet;
	}

	public GeoParametricRegionCompound clone() {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return new GeoParametricRegionCompound(this);
	}

	public void dispose() {
		// A compound held as a part of another object is non-disposable and refuses here.
		if (!getIsDisposable()) {

			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			UnsupportedOperationException exception = new UnsupportedOperationException(msg);
			throw exception;
		}
		if (getHandle() != 0) {

			GeoParametricRegionCompoundNative.jni_Delete(getHandle());
			// Zeroing first makes later calls throw IllegalStateException; clearHandle then
			// detaches the parts.
			setHandle(0);
			clearHandle();
		}
	}

	public boolean isEmpty() {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		// Uses the compound's native count, as getCount does.
		return getCount() == 0;
	}

	public void setEmpty() {
		if (getHandle() == 0) {

			String msg = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		GeoParametricRegionCompoundNative.jni_Clear(getHandle());
		// The native parts are gone after the clear, so their wrappers are detached and dropped.
		clearHandle();
	}
	protected void clearHandle() {
		// The parent step runs first, but its own list is empty for a compound, so the loop below
		// does the detaching.
		super.clearHandle();
		for(int i =0;i<this.parts.size();i++){
			this.parts.get(i).setIsDisposable(true);
			this.parts.get(i).setHandle(0);
			this.parts.get(i).clearHandle();
		}
		parts.clear();
	}
	
	static void refreshFromUGC1(GeoParametricRegionCompound geo) {
		// Reads from the compound native object and appends to the list, so it is called only
		// while the list is still empty.
		long[] array = new long[geo.getCount()];
		GeoParametricRegionCompoundNative.jni_AllGeometrys(geo.getHandle(), array);
        for (int i = 0; i < array.length; i++) {
            Geometry item = Geometry.createInstance(array[i]);
            // Owned by the compound's native object, so it is not disposable alone.
            item.setIsDisposable(false);
            geo.parts.add(item);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(geo);
    }
	
	void refrashPartsList() {
		// Same rebuild as the parent's, but over this class's list.
		for (int i = 0; i< this.parts.size(); i ++) {
			if (this.parts.get(i) instanceof GeoRegion) {
				GeoRegion geo = (GeoRegion)(this.parts.get(i));
				geo.rebuildParts();
			}
			if (this.parts.get(i) instanceof GeoLine) {
				GeoLine geo = (GeoLine)(this.parts.get(i));
				geo.rebuildParts();
			}				
		}
	}
	
	protected static GeoParametricRegionCompound creatInstance(long handle){
		// Zero is rejected because the handle constructor would otherwise store it as the
		// compound's handle.
		if (handle == 0) {
			
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		return new GeoParametricRegionCompound(handle);
	}
}
