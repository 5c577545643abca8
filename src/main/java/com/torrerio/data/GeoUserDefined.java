/*
 * Wraps a native user-defined geometry whose content is a byte array stored with a bounding
 * rectangle. Every method except the constructors checks for a zero handle first. The public
 * constructors create their native object and pass true, while the package constructor adopts a
 * handle and passes false.
 */
package com.torrerio.data;

public class GeoUserDefined extends Geometry {

    public GeoUserDefined() {
        setHandle(GeoUserDefinedNative.jni_New(), true);
    }

    public GeoUserDefined(GeoUserDefined geoUserDefined){
        // A zero handle means the source was disposed. The copy uses the generic geometry clone
        // rather than a user-defined one.
        if(geoUserDefined.getHandle() == 0){
            String msg = InternalResource.loadString("geoUserDefined", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalArgumentException exception = new IllegalArgumentException(msg);
            throw exception;
        }

        setHandle(GeometryNative.jni_Clone(geoUserDefined.getHandle()),true);
        // Referencing the source after the native clone keeps it reachable until the copy is made.
        InternalHandleDisposable.makeSureNativeObjectLive(geoUserDefined);
    }
    
    GeoUserDefined(long handle) {
        setHandle(handle, false);
    }
    
	@Override
	public void dispose() {
		if (!getIsDisposable()){
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			UnsupportedOperationException exception = new UnsupportedOperationException(msg);
			throw exception;
		}
		if (getHandle() != 0)
		{			
			GeoUserDefinedNative.jni_Delete(getHandle());
			// Zeroed so later calls throw; only the base clearHandle runs, since this geometry
			// keeps no part wrappers.
			setHandle(0);
			super.clearHandle();
		}
	}
	
	@Override
	public GeoUserDefined clone(){
		if (getHandle() == 0){
			String msg = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		return new GeoUserDefined(this);
	}


	@Override
	public void setEmpty() {

		if (this.getHandle() == 0)
		{
			String msg = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		// Unlike the region classes, this leaves the handle in place, so the object stays usable
		// after being emptied.
		GeoUserDefinedNative.jni_SetEmpty(this.getHandle());
	}
	
	/**
	 * 判断此几何对象是否为空。
	 * @return 返回是否为空。
	 */
	@Override
	public boolean isEmpty(){
		if (this.getHandle() == 0){
			String msg = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		return GeoUserDefinedNative.jni_IsEmpty(this.getHandle());
	}

	public boolean setGeoData(Rectangle2D bounds,byte[] geoData){
		if(this.getHandle() == 0){
			String msg = InternalResource.loadString("setGeoData()", "Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}
		// Bounds go to the native side as left, bottom, right, top, so a rectangle from x 0 to 10
		// and y 0 to 5 becomes {0, 0, 10, 5}. bounds must be non-null because its getters are
		// called unconditionally.
		double[] boundsd = new double[4];

		boundsd[0] = bounds.getLeft();
		boundsd[1] = bounds.getBottom();
		boundsd[2] = bounds.getRight();
		boundsd[3] = bounds.getTop();

		return GeoUserDefinedNative.jni_SetGeoData(this.getHandle(),boundsd,geoData);
	}

	public byte[] getGeoData(){
		if(this.getHandle() == 0){
			String msg = InternalResource.loadString("getGeoData()", "Handle_ObjectHasBeenDisposed", "data_resources");
			IllegalStateException exception = new IllegalStateException(msg);
			throw exception;
		}

		return GeoUserDefinedNative.jni_GetGeoData(this.getHandle());
	}
}
