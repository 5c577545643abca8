/*
 * Java side of a native wedge solid, defined by bottom length and width, top length and width,
 * height, and the offset of the top centre from the bottom centre. Each instance holds a native
 * handle, and every accessor forwards to WedgeNative with it after checking that the handle is
 * non-zero, throwing IllegalStateException otherwise. The public constructors create a new native
 * object and pass true to setHandle; the package constructor wraps an existing handle with false.
 * clone and the copy constructor produce a separate native copy, and dispose deletes the native
 * object and zeroes the handle so later calls fail in Java.
 */
package com.torrerio.data;

/**
 * <p>CSG系统中的Wedge是一个规则三维体，拥有自身固定的约束属性，可以具有确定参数的实体。底面和顶面的长、宽，高，以及顶面中心相对于底面中心的X、Y轴偏移量构成了Wedge的参数。</p>
 * <p><strong>使用方法</strong></p>
 * <p>用户可以使用Wedge类的构造函数直接构造Wedge，也可以通过Wedge类提供的方法获取和设置其参数。</p>
 */
public class Wedge extends CSGEntity
{
	//构造函数
	/**
	 *创建一个Wedge对象
	 */
	public Wedge()
	{
		setHandle(WedgeNative.jni_New(), true);
	}

	/**
	 * Wraps a handle created elsewhere without allocating, marked with false rather than the true
	 * used by the public constructors.
	 */
	Wedge(long handle)
	{
		setHandle(handle, false);
	}
	/**
	 * 以指定参数创建一个新的Wedge对象
	 * @param wedgeEntity 参数Wedge对象
	 */
	public Wedge(Wedge wedgeEntity)
	{
		if(wedgeEntity == null)
		{
			String message = InternalResource.loadString("wedgeEntity", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle, as left by dispose, cannot be cloned, so it is reported as an invalid
		// constructor argument.
		long handle = InternalHandle.getHandle(wedgeEntity);
		if(handle == 0)
		{
			String message = InternalResource.loadString("wedgeEntity", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(WedgeNative.jni_Clone(handle), true);
		
		// Placed after jni_Clone so wedgeEntity stays reachable until the native copy exists.
		InternalHandleDisposable.makeSureNativeObjectLive(wedgeEntity);
	}
	/**
	 * 以指定参数创建一个新的Wedge实例对象
	 * @param dBottomLength 底面的长
	 * @param dBottomWidth 底面的宽
	 * @param dTopLength 顶面的长
	 * @param dTopWidth 顶面的宽
	 * @param dHeight Wedge的高度
	 * @param pntTopOffset 顶面中心相对于底面中心的偏移量 
	 */
	public Wedge(double dBottomLength, double dBottomWidth,
			double dTopLength, double dTopWidth,
			double dHeight, Point2D pntTopOffset)
	{
		// All five dimensions must be strictly positive and are checked in parameter order, so
		// with dBottomLength 0 and dHeight -1 the first check throws. The offset is unchecked and
		// may be negative, and a null pntTopOffset throws NullPointerException when getX is
		// called.
		if (dBottomLength <= 0)
		{
			String message = InternalResource.loadString("dBottomLength", "GeoBox_LengthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dBottomWidth <= 0)
		{
			String message = InternalResource.loadString("dBottomWidth", "GeoBox_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dTopLength <= 0)
		{
			String message = InternalResource.loadString("dTopLength", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dTopWidth <= 0)
		{
			String message = InternalResource.loadString("dTopWidth", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dHeight <= 0)
		{
			String message = InternalResource.loadString("dHeight", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);			
		}
		
		// The argument order matches WedgeNative.jni_New1: bottom length, bottom width, top
		// length, top width, height, then the X and Y offset.
		setHandle(WedgeNative.jni_New1(dBottomLength, dBottomWidth, dTopLength, dTopWidth, dHeight, 
				pntTopOffset.getX(), pntTopOffset.getY()), true);
	}
	/**
	 * 获取底面的长
	 * @return 底面的长
	 */
	public double getBottomLength()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getBottomLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return WedgeNative.jni_GetBottomLength(this.getHandle());
	}
	/**
	 * 设置底面的长
	 * @param length 底面的长
	 */
	public void setBottomLength(double length)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setBottomLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		// Unlike the constructor, this does no range check: any length, including zero or
		// negative, goes unchanged to the native object, and the other setters behave the same
		// way.
		WedgeNative.jni_SetBottomLength(this.getHandle(), length);
	}
	/**
	 * 获取底面的宽
	 * @return 底面的宽
	 */
	public double getBottomWidth()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getBottomWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return WedgeNative.jni_GetBottomWidth(this.getHandle());
	}
	/**
	 * 设置底面的宽
	 * @param width 底面的宽
	 */
	public void setBottomWidth(double width)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setBottomWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		WedgeNative.jni_SetBottomWidth(this.getHandle(), width);
	}

	/**
	 * 获取顶面的长
	 * @return 顶面的长
	 */
	public double getTopLength()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return WedgeNative.jni_GetTopLength(this.getHandle());
	}
	/**
	 * 设置顶面的长
	 * @param length 顶面的长
	 */
	public void setTopLength(double length)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		WedgeNative.jni_SetTopLength(this.getHandle(), length);
	}
	/**
	 * 获取顶面的宽
	 * @return 顶面的宽
	 */
	public double getTopWidth()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return WedgeNative.jni_GetTopWidth(this.getHandle());
	}
	/**
	 * 设置顶面的宽
	 * @param width 顶面的宽
	 */
	public void setTopWidth(double width)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		WedgeNative.jni_SetTopWidth(this.getHandle(), width);
	}
	/**
	 * 获取楔体的高度
	 * @return 楔体的高度
	 */
	public double getHeight()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return WedgeNative.jni_GetHeight(this.getHandle());
	}
	/**
	 * 设置楔体的高度
	 * @param height 楔体的高度
	 */
	public void setHeight(double height)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		WedgeNative.jni_SetHeight(this.getHandle(), height);
	}

	/**
	 * 获取顶面中心相对于底面中心的 X、Y 轴偏移量
	 * @return 顶面中心相对于底面中心的偏移量
	 */
	public Point2D getTopOffset()
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopOffset()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		
		// Two native reads build a new Point2D on each call, so editing the result leaves the
		// wedge unchanged until it is passed to setTopOffset.
		double x = WedgeNative.jni_GetTopXOffset(this.getHandle());
		double y = WedgeNative.jni_GetTopYOffset(this.getHandle());
		return new Point2D(x, y);
	}
	/**
	 * 设置顶面中心相对于底面中心的 X、Y 轴偏移量
	 * @param offset 顶面中心相对于底面中心的偏移量
	 */
	public void setTopOffset(Point2D offset)
	{
		if (getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopOffset()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		// Only the point's X and Y values are passed to native code, so later changes to offset
		// have no effect on the wedge.
		WedgeNative.jni_SetTopOffset(this.getHandle(), offset.getX(), offset.getY());
	}

	// Override Methods
	@Override
	public Wedge clone()
	{
		if(getHandle() == 0)
		{
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		else
		{
			// The copy constructor allocates a separate native object through jni_Clone, so the
			// returned wedge has its own handle.
			return new Wedge(this);
		}
	}

	@Override
	public void dispose()
	{
		// When getIsDisposable is false, nothing is deleted and UnsupportedOperationException is
		// thrown.
		if(!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		long handle = getHandle();
		// Skipping a zero handle makes a second dispose call a no-op instead of deleting twice.
		if(handle != 0)
		{
			WedgeNative.jni_Delete(handle);
			setHandle(0);
			clearHandle();
		}
	}
}
