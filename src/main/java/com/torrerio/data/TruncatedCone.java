/*
 * Java side of a native truncated-cone solid: each instance holds a native handle, and every
 * accessor forwards to TruncatedConeNative with that handle. The public constructors create a new
 * native object, either default, from top radius, bottom radius, height and top-centre offset, or
 * as a copy of another cone, and pass true to setHandle; the package constructor wraps an existing
 * handle with false. Every accessor first checks that the handle is non-zero and throws
 * IllegalStateException otherwise, so once dispose zeroes the handle any further call fails in
 * Java instead of reaching native code.
 */
package com.torrerio.data;

/**
 * <p>CSG系统中的圆台是一个规则三维体，拥有自身固定的约束属性，可以具有确定参数的实体。高、底面半径、顶面半径和顶面中心相对于 底面中心的 X、Y 轴偏移量构成了圆台的参数。</p>
 * <p><strong>使用方法</strong></p>
 * <p>用户可以使用圆台类的构造函数直接构造 TruncatedCone，<br>
 * 也可以通过圆台类提供的方法获取和设置其参数。</p>
 */
public class TruncatedCone extends CSGEntity
{
	//构造函数
	/**
	 * 创建一个 TruncatedCone 对象
	 */
	public TruncatedCone()
	{
		setHandle(TruncatedConeNative.jni_New(), true);
	}

	/**
	 * Wraps a handle obtained elsewhere without creating a native object, and marks it with false
	 * where the public constructors pass true.
	 */
	TruncatedCone(long handle)
	{
		setHandle(handle, false);
	}
	/**
	 * 以指定参数创建一个 TruncatedCone 新对象
	 * @param tulCone 参数圆台实体
	 */
	public TruncatedCone(TruncatedCone tulCone)
	{
		if(tulCone == null)
		{
			String message = InternalResource.loadString("truncatedConeEntity", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle, as left by dispose, cannot be cloned, so it is rejected as an invalid
		// argument.
		long handle = InternalHandle.getHandle(tulCone);
		if(handle == 0)
		{
			String message = InternalResource.loadString("truncatedConeEntity", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(TruncatedConeNative.jni_Clone(handle), true);
		// Called after jni_Clone so the source cone stays reachable until the native copy has been
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(tulCone);
	}
	/**
	 * 以指定参数创建一个新的 TruncatedCone 实例对象
	 * @param dTopRadius 圆台实体顶面半径
	 * @param dBottomRadius 圆台实体底面半径
	 * @param dHeight 圆台实体的高度
	 * @param pntTopOffset 顶面中心相对于底面中心的偏移量 
	 */
	public TruncatedCone(double dTopRadius, double dBottomRadius,
			double dHeight, Point2D pntTopOffset)
	{
		// Zero and negative sizes are rejected; for example, a height of 0 throws. The offset is
		// not range-checked and may be negative, and a null pntTopOffset throws
		// NullPointerException from getX.
		if (dTopRadius <= 0)
		{
			String message = InternalResource.loadString("dTopRadius", "GeoBox_LengthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dBottomRadius <= 0)
		{
			String message = InternalResource.loadString("dBottomRadius", "GeoBox_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dHeight <= 0)
		{
			String message = InternalResource.loadString("height", "GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		setHandle(TruncatedConeNative.jni_New1(dTopRadius, dBottomRadius, dHeight, pntTopOffset.getX(), pntTopOffset.getY()), true);
	}

	/**
	 * 获取底面的半径
	 * @return  底面半径
	 */
	public double getBottomRadius()
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return TruncatedConeNative.jni_GetBottomRadius(this.getHandle());
	}
	/**
	 * 设置底面的半径
	 * @param radius 底面圆半径
	 */
	public void setBottomRadius(double radius)
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		// Unlike the constructor, the setters do no range check, so a zero or negative radius goes
		// straight to the native object.
		TruncatedConeNative.jni_SetBottomRadius(this.getHandle(), radius);
	}

	/**
	 * 获取顶面的半径
	 * @return 顶面的半径
	 */
	public double getTopRadius()
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return TruncatedConeNative.jni_GetTopRadius(this.getHandle());
	}
	/**
	 * 设置顶面的半径
	 * @param radius 顶面圆半径
	 */
	public void setTopRadius(double radius)
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		TruncatedConeNative.jni_SetTopRadius(this.getHandle(), radius);
	}

	/**
	 * 获取圆台的高度
	 * @return 圆台的高
	 */
	public double getHeight()
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		return TruncatedConeNative.jni_GetHeight(this.getHandle());
	}
	/**
	 * 设置圆台的高度
	 * @param height 圆台的高
	 */
	public void setHeight(double height)
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		TruncatedConeNative.jni_SetHeight(this.getHandle(), height);
	}

	/**
	 * 获取顶面中心相对于底面中心的 X、Y 轴偏移量
	 * @return 顶面中心相对于底面中心的偏移量
	 */
	public Point2D getTopOffset()
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopOffset()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		
		// Reads X and Y with two native calls and returns a fresh Point2D, so changing the
		// returned point does not move the top; pass it to setTopOffset instead.
		double x = TruncatedConeNative.jni_GetTopXOffset(this.getHandle());
		double y = TruncatedConeNative.jni_GetTopYOffset(this.getHandle());
		return new Point2D(x, y);
	}
	/**
	 * 设置顶面中心相对于底面中心的 X、Y 轴偏移量
	 * @param offset 顶面中心相对于底面中心的偏移量
	 */
	public void setTopOffset(Point2D offset)
	{
		if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopOffset()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
		TruncatedConeNative.jni_SetTopOffset(this.getHandle(), offset.getX(), offset.getY());
	}

	// Override Methods
	@Override
	public TruncatedCone clone()
	{
		if(this.getHandle() == 0)
		{
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message); 
		}
		else
		{
			// Delegates to the copy constructor, so the returned cone gets its own native object
			// created by jni_Clone.
			return new TruncatedCone(this);
		}
	}

	@Override
	public void dispose()
	{
		if(!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		long handle = getHandle();
		// A handle already at zero skips deletion, so a second dispose call on a disposable cone
		// does nothing.
		if(handle != 0)
		{
			TruncatedConeNative.jni_Delete(handle);
			setHandle(0);
			clearHandle();
		}
	}
	
}
