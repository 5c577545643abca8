/*
 * Wraps a native terrain-modification object that holds a region geometry and a height, reached
 * through a handle kept by the InternalHandleDisposable base. The public constructor creates a
 * fresh native object, while ModifyTerrainSetting.get wraps list entries through the protected
 * one. Every accessor first rejects a zero handle with an IllegalStateException carrying a
 * localized message, then forwards to ModifyTerrainObjectNative, so any call after dispose()
 * fails.
 */
package com.torrerio.realspace;

import com.torrerio.data.Geometry;

/**
 * @desc 表示地形修改对象，通过该类指定修改的多边形区域以及多边形区域内的平均修改高度值。
 * @remark 地形修改对象，通过该类指定修改的多边形区域以及多边形区域内的平均修改高度值。
 */

public class ModifyTerrainObject extends InternalHandleDisposable
{
	public ModifyTerrainObject()
	{
		super();
		setHandle(ModifyTerrainObjectNative.jni_New(), true);
	}
	
	protected ModifyTerrainObject(long handle)
	{
		super();
		// When the base constructor leaves no handle, a native object is created from the given
		// handle and owned here; otherwise jni_New2 is passed both the current handle and the
		// given one.
		if (getHandle() == 0)
		{
			setHandle(ModifyTerrainObjectNative.jni_New(handle), true);
		}
		else
		{
			ModifyTerrainObjectNative.jni_New2(getHandle(), handle);			
		}
	}
	
	/**
	 * @desc 释放当前对象所占用的资源。
	 * @remark 由于修改对象中包含了对指定多边形 Geometry 对象的引用，在判断修改对象生命周期都结束时使用该函数将其从系统中删除。
	 */
	public void dispose()
	{
        // Objects not marked disposable refuse release with UnsupportedOperationException.
        if (!getIsDisposable())
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
        	throw new UnsupportedOperationException(message);
        }
        
		// The zero check makes a second dispose() skip the native delete.
		if (getHandle() != 0)
		{
			ModifyTerrainObjectNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * @desc 修改区域。
	 * @return 用于确定修改地形区域范围的区域范围，该区域的空间参考与修改地形图层一致；未设置时返回 null。
	 * @remark 获取待修改的地形面对象，该面对象的空间参考与地形图层一致。
	 */
	public Geometry getModifyRegion()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		long handle = ModifyTerrainObjectNative.jni_GetModifyRegion(getHandle());
		// A zero handle from the native side means no region is set.
		if (handle == 0)
		{
			return null;
		}
		return InternalGeometry.createInstance(handle);
	}
	
	/**
	 * @desc 修改区域。
	 * @param value 用于确定修改地形区域范围的区域范围,该区域的空间参考须与修改地形图层一致。
	 * @remark 设置待修改的地形面对象，该面对象的空间参考须与地形图层一致。
	 */	
	public void setModifyRegion(Geometry value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		// A null region is sent to the native side as handle 0.
		long handle = 0;
		if (value == null)
        {
            handle = 0;
        }
        else
        {
            handle = InternalHandle.getHandle(value);
        }
        ModifyTerrainObjectNative.jni_SetModifyRegion(getHandle(), handle);
	}
	
	/**
	 * @desc 修改区域内地形的高度平均值。
	 * @return 用于得到修改区域内地形高度的平均值。
	 * @remark 获取设定区域内地形高度的平均修改值。
	 */	
	public double getHeight()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		return ModifyTerrainObjectNative.jni_GetHeight(getHandle());
	}	
	
	/**
	 * @desc 修改区域内地形的高度平均值。
	 * @param value 修改区域内地形高度的平均值。
     * @remark 设置设定区域内地形高度的平均修改值。
	 */	
	public void setHeight(double value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("ModifyTerrainObject", "Handle_ObjectHasBeenDisposed", "realspace_resources");		
			throw new IllegalStateException(message);
		}
		ModifyTerrainObjectNative.jni_SetHeight(getHandle(), value);
	}	
}
