/*
 * Wraps a native volume-cache builder that lives behind a long handle kept by the base class,
 * forwarding each Java call to a static entry point in OSGBVolumeCacheBuilderFromPoint3DNative.
 * The constructor creates the native object plus an event handle, the setters push configuration,
 * points and attribute values into it, and build or buildTile then runs on that state. Points
 * cross the boundary as one flat double array of x, y, z triples in both directions. Most methods
 * first check getIsDisposable and throw UnsupportedOperationException with a localized message,
 * while the two LOD accessors check for a zero handle and throw IllegalStateException instead.
 */
package com.torrerio.data.processing;

import com.torrerio.data.BoundingBox;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.Rectangle2D;

public class OSGBVolumeCacheBuilderFromPoint3D extends InternalHandleDisposable{

    public OSGBVolumeCacheBuilderFromPoint3D(){
        // Creates the native builder and stores its handle in the base class with the flag set to
        // true; getIsDisposable is what nearly every later method checks before using the handle.
        setHandle(OSGBVolumeCacheBuilderFromPoint3DNative.jni_New(),true);
        // The event handle is tied to this Java object and kept in selfEventHandle; in this class
        // it is read only by build, which passes it to the native build.
        selfEventHandle = OSGBVolumeCacheBuilderFromPoint3DNative.jni_NewSelfEventHandle(this);
    }

    public void dispose() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // The zero-handle check makes a second dispose call skip the native delete, and clearing
        // the handle afterwards is what makes isLODBuild and setLODBuild throw
        // IllegalStateException once the object is disposed.
        if (getHandle() != 0) {
            OSGBVolumeCacheBuilderFromPoint3DNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    public String getCacheName() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getCacheName()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetCacheName(getHandle());
    }

    public void setCacheName(String cacheName) {
        // An empty name returns silently and keeps whatever name the native side already holds; a
        // null name throws NullPointerException from isEmpty before the disposable check runs.
        if (cacheName.isEmpty()) {
            return;
        }
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setCacheName()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetCacheName(getHandle(), cacheName);
    }

    public int getThreadCount() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getThreadCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetThreadCount(getHandle());
    }

    public void setThreadCount(int threadCount) {
        // Zero or negative counts are ignored, so setThreadCount(0) or setThreadCount(-2) leaves
        // the current native thread count unchanged and throws nothing.
        if (threadCount <= 0) {
            return;
        }
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setThreadCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetThreadCount(getHandle(), threadCount);
    }

    public int getInvalidValue() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getInvalidValue()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetInvalidValue(getHandle());
    }

    public void setInvalidValue(int invalidValue) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setInvalidValue()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetInvalidValue(getHandle(), invalidValue);
    }

    public double getResolution() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getResolution()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetResolution(getHandle());
    }

    public void setResolution(double resolution) {

        // Unlike setThreadCount, no range check is made here; any double, including zero or a
        // negative value, goes to the native side unchanged.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setResolution()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetResolution(getHandle(), resolution);
    }

    public int getSliceCount() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getSliceCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetSliceCount(getHandle());
    }

    public void setSliceCount(int sliceCount) {

        // The slice count is forwarded without validation, as are the slice height and start
        // height below.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setSliceCount()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetSliceCount(getHandle(), sliceCount);
    }

    public double getSliceHeight() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getSliceHeight()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetSliceHeight(getHandle());
    }

    public void setSliceHeight(double sliceHeight) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setSliceHeight()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetSliceHeight(getHandle(), sliceHeight);
    }

    public double getStartHeight() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getStartHeight()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetStartHeight(getHandle());
    }

    public void setStartHeight(double startHeight) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setStartHeight()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetStartHeight(getHandle(), startHeight);
    }

    public String getOSGBFile() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getOSGBFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Reads the same native path that setOSGBFile writes, through the model path accessors.
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetModelScpPath(getHandle());
    }

    public void setOSGBFile(String value) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setOSGBFile()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetModelScpPath(getHandle(), value);
    }

    public Point3Ds getPoint3Ds(){
        if(!getIsDisposable()){
            String message =  InternalResource.loadString("getPoint3Ds()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }

        // The native side returns the stored points as one flat array of x, y, z triples.
        double[] coordinates = OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetPoint3Ds(getHandle());
        // Both a null and an empty array yield null rather than an empty Point3Ds, so callers must
        // check for null.
        if(coordinates==null||coordinates.length==0){
            return null;
        }
        Point3Ds point3Ds = new Point3Ds();

         // The loop bound uses integer division, so any trailing one or two values are dropped; an
         // array of length 7 gives 2 points and ignores the last value.
         for(int i=0;i<coordinates.length/3;i++){
             point3Ds.add(new Point3D(coordinates[i*3],coordinates[i*3+1],coordinates[i*3+2]));
         }
        return point3Ds;
    }

    public void setPoint3Ds(Point3Ds point3Ds){
        // A null or empty collection returns before the disposable check, so it neither throws nor
        // clears points already held by the native side.
        if(point3Ds==null||point3Ds.getCount()==0){
            return;
        }
        if(!getIsDisposable()){
            String message =  InternalResource.loadString("setPoint3Ds()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Flattens the points in the layout getPoint3Ds decodes: points (1,2,3) and (4,5,6) become
        // [1,2,3,4,5,6].
        double[] coordinates = new double[point3Ds.getCount()*3];
        for(int i=0;i<point3Ds.getCount();i++){
             coordinates[i*3] =point3Ds.getItem(i).getX();
             coordinates[i*3+1] =point3Ds.getItem(i).getY();
             coordinates[i*3+2] =point3Ds.getItem(i).getZ();
            }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetPoint3Ds(getHandle(),coordinates);
    }

    public float[] getAttributeValue(){
        if(!getIsDisposable()){
            String message =  InternalResource.loadString("getAttributeValue()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Returns the array exactly as the native attribute getter hands it back, with no copy or
        // null check on the Java side.
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetEigenValue(getHandle());
    }

    public void setAttributeValue(float[] Value){
        // A null or empty array is ignored before the disposable check, leaving the earlier native
        // values in place.
        if(Value==null||Value.length==0){
            return;
        }
        if(!getIsDisposable()){
            String message =  InternalResource.loadString("setAttributeValue()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
         OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetEigenValue(getHandle(),Value);
    }

    public double getVoxelMin() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getVoxelMin()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetVoxelMinValue(getHandle());
    }

    public void setVoxelMin(double voxelMinValue) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setVoxelMin()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetVoxelMinValue(getHandle(), voxelMinValue);
    }


    public double getVoxelMax() {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("getVoxelMax()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_GetVoxelMaxValue(getHandle());
    }

    public void setVoxelMax(double voxelMaxValue) {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("setVoxelMax()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetVoxelMaxValue(getHandle(), voxelMaxValue);
    }

    public boolean build(){
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("build()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // Runs the native build on all state set so far, passing the event handle created in the
        // constructor, and returns the native success flag.
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_Build(getHandle(),selfEventHandle);
    }

    public void addTileInfo(String strTileName, BoundingBox boundingBox)
    {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("addTileInfo()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // A null bounding box is sent as handle 0; this overload always sends zero rectangle
        // edges, so the native side gets either a box handle or edges, not both.
        long handle = 0;
        if (boundingBox != null){
            handle = InternalHandle.getHandle(boundingBox);
        }

        OSGBVolumeCacheBuilderFromPoint3DNative.jni_AddTileInfo(getHandle(), strTileName, handle, 0,0,0,0);
    }

    public void addTileInfo(String strTileName, Rectangle2D rectangle2D)
    {
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("addTileInfo()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // This overload sends handle 0 with the four rectangle edges; a null rectangle sends all
        // four edges as 0.
        double left=0,top=0,right=0,bottom=0;
        if (rectangle2D != null){
            left = rectangle2D.getLeft();
            top = rectangle2D.getTop();
            right = rectangle2D.getRight();
            bottom = rectangle2D.getBottom();
        }

        OSGBVolumeCacheBuilderFromPoint3DNative.jni_AddTileInfo(getHandle(), strTileName, 0, left,top,right,bottom);
    }

    public boolean buildTile(Point3D posCenter, boolean bComputeBounds, boolean bIsEllipsoid, boolean bToConfigFile){
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("produceTile()", "Handle_UndisposableObject","processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // The null check comes after the disposable check, so an undisposable object throws even
        // when the center is null; otherwise a null center returns false without any native call.
        if (posCenter == null){
            return  false;
        }
        // The center is split into its x, y and z coordinates and passed to the native tile build
        // together with the three flags unchanged.
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_ProduceTile(getHandle(), posCenter.getX(), posCenter.getY(), posCenter.getZ(), bComputeBounds, bIsEllipsoid, bToConfigFile);
    }

    public boolean isLODBuild() {
        // This guard tests for a zero handle, so unlike the other accessors it fails only after
        // dispose has cleared the handle.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isLODBuild", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        return OSGBVolumeCacheBuilderFromPoint3DNative.jni_IsLODBuild(getHandle());
    }

    public void setLODBuild(boolean isLODBuild) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setLODBuild", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }
        OSGBVolumeCacheBuilderFromPoint3DNative.jni_SetLODBuild(getHandle(),isLODBuild);
    }


    /**
     * Set once in the constructor and never changed afterwards; build is the only reader.
     */
    private long selfEventHandle;
}
