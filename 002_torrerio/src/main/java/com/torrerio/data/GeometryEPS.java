/*
 * Edits an ordered list of EPS points that native code holds behind the object's handle. Each
 * point method, setEmpty and getCount first check that getHandle() is nonzero, and throw
 * IllegalStateException with a localized message once it is zero. Index-taking methods then check
 * the index against getCount() before calling GeometryEPSNative. A point crosses the native
 * boundary as x, y, z, the type's int value and the name. get builds a fresh PointEPS from those
 * parts.
 */
package com.torrerio.data;

/**
 * <p>
 * EPS 几何对象的基类，由若干 PointEPS 点组成，提供对这些点的添加、删除、获取、插入和修改操作。
 * </p>
 *<p>
 * 该类为抽象类。
 * </p>
 *
 */
public abstract class GeometryEPS extends Geometry {

	/**
	 * 默认构造函数
	 */
	protected GeometryEPS() {
	}

	/** 空实现，不释放任何资源。
	 */
	@Override
	public void dispose() {
	}
	
	public int add(PointEPS point) {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native int result is returned unchanged; insert reads it as the index the appended
		// point received.
		int part = GeometryEPSNative.jni_Add(getHandle(), point.getX(), point.getY(), point.getZ(),point.getType().value(), point.getName());
		return part;
	}



	public boolean remove(int index) {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("remove()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Valid indices run from 0 to count-1; with count 3, only 0, 1 and 2 pass. getCount
		// repeats the handle check and costs one native call.
		if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean bResult = GeometryEPSNative.jni_Remove(getHandle(), index);
		return bResult;
	}

	public PointEPS get(int index) {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("get()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
        // One-element and three-element arrays act as out-parameters that jni_Get fills with
        // coordinates, the type code and the name.
        double[] xyz = new double[3];
        int[] type = new int[1];
        String[] name = new String[1];
		GeometryEPSNative.jni_Get(getHandle(), index, xyz, type, name);

        PointEPS peps = new PointEPS(xyz[0], xyz[1], xyz[2], PointEPSType.newInstance(type[0]), name[0]);
        return peps;
	}


	public boolean insert(int index, PointEPS point) {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("insertPart(int index, Point2Ds points)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int count = getCount();
		boolean bResult = false;
		// index equal to count means append, so it goes through add; with count 4, insert(4, p)
		// returns true only if add reports index 4. This test comes before the bounds check, so
		// insert accepts count while get, set and remove stop at count-1.
		if (count == index) {
			int indexInsert = add(point);
			bResult = indexInsert == index;
			return bResult;
		} else if (index < 0 || index > count) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		bResult = GeometryEPSNative.jni_Insert(getHandle(), index, point.getX(), point.getY(), point.getZ(),point.getType().value(), point.getName());
		return bResult;
	}

	public boolean set(int index, PointEPS point) {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("set(int index, PointEPS point)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only existing positions can be replaced; set cannot append the way insert can.
		if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean bResult = GeometryEPSNative.jni_Set(getHandle(), index, point.getX(), point.getY(), point.getZ(),point.getType().value(), point.getName());
		return bResult;
	}

    /**
	 * 获取几何对象中点的个数。
     * @返回值 几何对象中点的个数。
     */
    public int getCount() {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("getPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeometryEPSNative.jni_GetCount(getHandle());
	}

	/** 置空该几何对象。
	 */
	@Override
	public void setEmpty() {
		if (getHandle() == 0) {
            String message = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The points are cleared through native code but the handle is kept, so later calls still
		// pass the handle check.
		GeometryEPSNative.jni_Clear(getHandle());
	}


}
