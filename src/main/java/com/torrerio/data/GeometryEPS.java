/*
 * An abstract geometry that holds an ordered list of points in a native object reached through the
 * handle from getHandle(), each point carrying x, y, z, a type and a name. Every public method
 * first rejects a zero handle with IllegalStateException. Methods that take an index then check it
 * against getCount() before calling into GeometryEPSNative. A point is passed to native code as
 * separate fields, and get builds a new PointEPS from out-parameter arrays.
 */
package com.torrerio.data;

public abstract class GeometryEPS extends Geometry {
    protected GeometryEPS() {
    }

    @Override
    public void dispose() {
    }

    public int add(PointEPS point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The returned int is read by insert as the index the new point landed at, so it is passed
        // back to the caller unchanged.
        int result = GeometryEPSNative.jni_Add(getHandle(),point.getX(),point.getY(),point.getZ(),point.getType().value(),point.getName() );
        // Called only after the native call has finished with the point's fields.
        InternalHandleDisposable.makeSureNativeObjectLive(point);
        return result;
    }

    public boolean remove(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("remove()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Valid indexes run from 0 to count-1, so on an empty geometry every remove throws.
        if (index < 0 || index >= this.getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        return GeometryEPSNative.jni_Remove(getHandle(), index);
    }

    public PointEPS get(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("get()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= this.getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        // x, y, z
        double[] coords=new double[3];
        int[] type=new int[1];
        String[] name=new String[1];
        // Native code fills these one-element and three-element arrays as out-parameters: coords
        // gets x, y, z in order, type gets the raw type value and name gets the point name.
        GeometryEPSNative.jni_Get(getHandle(), index,coords,type,name);
        // PointEPSType.get maps the raw int that native code wrote back to the enum that PointEPS
        // expects.
        return new PointEPS(coords[0],coords[1],coords[2],PointEPSType.get(type[0]),name[0]);
    }

    public boolean insert(int index, PointEPS point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("insertPart(int index, Point2Ds points)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Unlike get, set and remove, insert also accepts index equal to count and treats it as an
        // append.
        int count = this.getCount();
        if (count == index) {
            // With count 3, insert(3, p) appends and returns true only if add reports index 3.
            return this.add(point) == index;
        } else if (index < 0 || index > count) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        boolean result=GeometryEPSNative.jni_Insert(getHandle(),index,point.getX(),point.getY(),point.getZ(),point.getType().value(),point.getName() );
        InternalHandleDisposable.makeSureNativeObjectLive(point);
        return result;
    }

    public boolean set(int index, PointEPS point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("set(int index, PointEPS point)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= this.getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
        boolean result=GeometryEPSNative.jni_Set(getHandle(),index,point.getX(),point.getY(),point.getZ(),point.getType().value(),point.getName() );
        InternalHandleDisposable.makeSureNativeObjectLive(point);
        return result;
    }

    /**
     * <p>
     * 获取 EPS 几何对象中点的个数。若对象已释放，则抛出 <code>IllegalStateException</code> 异常。
     * </p>
     * @return 返回点的个数。
     */
    public int getCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return GeometryEPSNative.jni_GetCount(getHandle());
    }

    @Override
    public void setEmpty() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Removes all points in the native object while keeping the same handle.
        GeometryEPSNative.jni_Clear(getHandle());
    }
}
