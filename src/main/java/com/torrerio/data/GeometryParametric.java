/*
 * Exposes a native parametric geometry as an indexed list of points, forwarding add, insert, set,
 * get, remove, count and clear calls to GeometryEPSNative with the object's handle. Every method
 * first rejects a zero handle with IllegalStateException. The index checks call getCount, so
 * bounds always follow the live native size. Points cross the boundary as x, y, z, an int type
 * code and a name.
 */
package com.torrerio.data;

public abstract class GeometryParametric extends Geometry
{
	protected GeometryParametric()
	{
	
	}

	@Override
	public void dispose(){

    }



	/**
	 * Returns the index the native side gives the appended point; a null point throws
	 * NullPointerException when its coordinates are read.
	 */
	public int add(PointParametric point)
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

		int nIndex = -1;
        nIndex = GeometryEPSNative.jni_Add(this.getHandle(), point.getX(), point.getY(), point.getZ(),
                                            point.getType().value(), point.getName());
		return nIndex;
	}



	/**
	 * Valid indexes are 0 to getCount()-1: with 4 points, remove(4) throws
	 * IndexOutOfBoundsException before any native call is made.
	 */
	public boolean remove(int index)
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("remove()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

		boolean result = false;
		if (index < 0 || index >= this.getCount())
		{
			String error = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(error);
		}

        result = GeometryEPSNative.jni_Remove(this.getHandle(), index);

		return result;
	}



	public PointParametric get(int index)
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("get()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

		PointParametric pointParametric = null;
		if (index < 0 || index >= this.getCount())
		{
			String error = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(error);
		}

        // jni_Get fills these out-parameters: x, y and z go in the three slots, and the type code
        // and the name go in the single slots.
        double[] pPointxyz = new double[3];
		int[] pType = new int[1];
		String[] pName = new String[1];

		GeometryEPSNative.jni_Get(this.getHandle(), index, pPointxyz, pType, pName);
		double dbx = pPointxyz[0];
		double dby = pPointxyz[1];
		double dbz = pPointxyz[2];
		// The result is a new Java object built from the values read; to store a change to it,
		// pass it to set.
		pointParametric = new PointParametric(dbx, dby, dbz, PointParametricType.get(pType[0]), pName[0]);

		return pointParametric;
	}


	/**
	 * With 3 points, insert(3, p) appends through add and returns true only if add reports index
	 * 3.
	 */
	public boolean insert(int index, PointParametric point)
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("insertPart(int index, PointParametric points)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

		int count = 0;
		count = this.getCount();
		if (count == index)
		{
			int num = -1;
			num = this.add(point);
			if (num != index)
			{
				return false;
			}
			else
			{
				return true;
			}
		}

		// The case where index equals count has already returned above, so this accepts 0 to
		// count-1 and throws for anything else.
		if (index < 0 || index > count)
		{
			String error = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(error);
		}

        boolean Bresult = false;
        Bresult = GeometryEPSNative.jni_Insert(this.getHandle(), index, point.getX(), point.getY(), point.getZ(),
                                                point.getType().value(), point.getName());

		return Bresult;
	}

    /**
     * Overwrites an existing point only; unlike insert, an index equal to getCount() is rejected
     * rather than appended.
     */
    public boolean set(int index, PointParametric point)
    {
        if (this.getHandle() == 0)
        {
            String error = InternalResource.loadString("set(int index, PointParametric point)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new java.lang.IllegalStateException(error);
        }

        if (index < 0 || index >= this.getCount())
        {
            String error = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(error);
        }

        return GeometryEPSNative.jni_Set(this.getHandle(), index, point.getX(), point.getY(), point.getZ(),
                                                    point.getType().value(), point.getName());
    }
	/**
	 * Read from native code on every call, and used by remove, get, insert and set to check
	 * bounds.
	 */
	public int getCount()
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

        return GeometryEPSNative.jni_GetCount(this.getHandle());
	}


	@Override
	public void setEmpty()
	{
		if (this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(error);
		}

        // The handle stays set after clearing, so add can refill the geometry.
        GeometryEPSNative.jni_Clear(this.getHandle());
	}



}
