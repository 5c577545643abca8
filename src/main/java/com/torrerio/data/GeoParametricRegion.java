/*
 * Wraps a native parametric region and keeps a Java list of wrappers for its parts in step with
 * the native part list. Every public operation first checks that the native handle is nonzero, and
 * throws IllegalStateException if it is zero. A geometry passed to add or set is cloned first. The
 * clone, not the caller's object, goes to the native side and into the list, marked non-disposable
 * because the region owns it. Constructors that adopt or clone a native object rebuild the list
 * through refreshFromUGC1, and dispose, setEmpty and clearHandle detach all parts together.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class GeoParametricRegion extends Geometry {
	/**
	 * Wrappers for the native parts, in native order, so index i here names native part i; get and
	 * set check their bounds against this list, not against the native count.
	 */
	private ArrayList<Geometry> parts;

	public GeoParametricRegion() {
		// This constructor created the native object, so it passes true; the handle constructor
		// passes false for a handle it only adopts.
		setHandle(GeoParametricRegionNative.jni_New(), true);
		parts = new ArrayList<Geometry>();
	}

	GeoParametricRegion(long handle) {
		// subclasses pass 0 here, clearHandle still needs the list
		this.parts = new ArrayList<Geometry>();
		// A zero handle skips both adoption and refresh, leaving a region with no native object
		// until a subclass sets a handle of its own.
		if (0 != handle) {
			this.setHandle(handle, false);
			// Runs only after the list exists, because the refresh appends one wrapper per native
			// part.
			GeoParametricRegion.refreshFromUGC1(this);
		}
	}

	public GeoParametricRegion(GeoParametricRegion region) {
		if (region == null) {
			String msg = InternalResource.loadString("GeoParametricRegion", "Global_ArgumentNull",
					"data_resources");

			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		// A source whose handle is zero has been disposed and has nothing to clone.
		long handle = InternalHandle.getHandle(region);

		if (handle == 0) {
			String msg = InternalResource.loadString("GeoParametricRegion",
					"Global_InvalidConstructorArgument", "data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		// The clone is wrapped and the list is filled from the clone's own parts, so the copy
		// shares no part wrappers with the source.
		long cloneHandle = GeoParametricRegionNative.jni_Clone(handle);
		this.parts = new ArrayList<Geometry>();
		this.setHandle(cloneHandle, true);
		GeoParametricRegion.refreshFromUGC1(this);

		// Referencing the source after the native clone keeps it reachable until the copy has been
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(region);
	}

	public double getPerimeter() {

		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		return GeoParametricRegionNative.jni_getPerimeter(getHandle());
	}

	public double getArea() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return GeoParametricRegionNative.jni_getArea(getHandle());
	}

	public int add(Geometry geometry) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("AddPart(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		// Stays -1 when the native add refuses the clone.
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
		// The region keeps the clone, so the caller's geometry stays independent and may be
		// changed or disposed afterwards. A successful add returns the last index: with two parts
		// already present, the third add returns 2.
		Geometry geoClone = geometry.clone();
		boolean flag = GeoParametricRegionNative.jni_add(getHandle(), geoClone.getHandle());
		if(flag){
			this.parts.add(geoClone);
			// Non-disposable because the region now owns the clone.
			InternalHandleDisposable.setIsDisposable(geoClone, false);
			result = this.parts.size() - 1;
		}

		// Referencing the clone after the native call keeps it reachable until the call has used
		// its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(geoClone);

		return result;
	}

	public int getCount() {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return GeoParametricRegionNative.jni_getCount(getHandle());

	}

	/**
	 * Valid indexes run from 0 to the list size minus 1, so 3 parts allow 0, 1 or 2; anything else
	 * throws IndexOutOfBoundsException.
	 */
	public Geometry get(int index) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		else if((index < 0) || (index >= this.parts.size())){
			String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
			throw exception;
		}
		return this.parts.get(index);

	}

	public boolean set(int index, Geometry geometry) {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("Set(int index, Geometry geometry)",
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


		if((index < 0) || (index >= this.parts.size())){
			String msg = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			IndexOutOfBoundsException exception = new IndexOutOfBoundsException(msg);
			throw exception;
		}

		// The old wrapper is detached and replaced at the same index only after a native success,
		// which keeps the list and native order aligned. On failure the list is untouched and
		// false is returned.
		Geometry geoClone = geometry.clone();
		boolean isSet = false;
		isSet = GeoParametricRegionNative.jni_set(getHandle(), index, geoClone.getHandle());
		if(isSet){
			this.parts.get(index).clearHandle();
			this.parts.remove(index);
			this.parts.add(index, geoClone);
			geoClone.setIsDisposable(false);
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(geoClone);

		return isSet;
	}


	public GeoParametricRegion clone() {

		if (getHandle() == 0) {

			String msg = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		return new GeoParametricRegion(this);
	}

	public void dispose() {
		// A part owned by a parent region is non-disposable, so dispose refuses it here.
		if (!getIsDisposable()) {

			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			UnsupportedOperationException exception = new UnsupportedOperationException(msg);
			throw exception;
		}
		if (getHandle() != 0) {

			GeoParametricRegionNative.jni_Delete(getHandle());
			// Zeroing the handle makes every later call throw IllegalStateException; clearHandle
			// then detaches each part.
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

		// Emptiness is read from the native count, which matches the list only while the two are
		// in step.
		return getCount() == 0;
	}
	public void setEmpty() {
		if (getHandle() == 0) {

			String msg = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		GeoParametricRegionNative.jni_Clear(getHandle());
		// After the native clear, the old part wrappers refer to nothing, so clearHandle drops
		// them.
		clearHandle();
	}

	protected void clearHandle() {
		super.clearHandle();
		// Each former part becomes disposable, gets a zero handle and runs its own clearHandle
		// before the list is emptied.
		for(int i =0;i<this.parts.size();i++){
			this.parts.get(i).setIsDisposable(true);
			this.parts.get(i).setHandle(0);
			this.parts.get(i).clearHandle();
		}
		parts.clear();
	}
	
	static void refreshFromUGC1(GeoParametricRegion region) {
		// The array is sized from the native count before the native side fills it with one handle
		// per part. The list is appended to, not replaced, so this is called only while it is
		// still empty, as the constructors do.
		long[] array = new long[region.getCount()];
		GeoParametricRegionNative.jni_AllGeometrys(region.getHandle(), array);
        for (int i = 0; i < array.length; i++) {
            Geometry item = Geometry.createInstance(array[i]);
            // These wrappers point into the region's native object, so they must not be disposed
            // on their own.
            item.setIsDisposable(false);
            region.parts.add(item);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(region);
    }
	
	void refrashPartsList() {
		// Every part that is a GeoRegion or a GeoLine rebuilds its own parts; parts of other types
		// are left alone.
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
	
	protected static GeoParametricRegion creatInstance(long handle){
		// Zero is rejected because the handle constructor would otherwise quietly build a region
		// with no native object.
		if (handle == 0) {
			
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			IllegalArgumentException exception = new IllegalArgumentException(msg);
			throw exception;
		}
		return new GeoParametricRegion(handle);
	}
}
