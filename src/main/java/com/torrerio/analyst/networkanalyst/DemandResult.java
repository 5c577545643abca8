/*
 * Reads the outcome for one demand point from a native result handle: its ID, the supply center
 * serving it, the allocated resource amount and the edge flag. Each getter first checks that the
 * handle is nonzero and throws IllegalStateException otherwise. Nothing is cached, so every call
 * asks the native layer again.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 该类用于表示需求点的分析结果。
 *
 */
public class DemandResult extends InternalHandleDisposable
{

	/**
	 * 构造一个新的DemandResult
	 */
	DemandResult(long handle)
	{
		setHandle(handle, false);
	}
	

	/**
	 * 获取需求点的ID
	 */
	public int getID()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources") ;
			throw new IllegalStateException(message);
		}
		else
			return DemandResultNative.jni_GetID(getHandle());
	}

	/**
	 * 获取服务该需求点的服务点ID
	 */
	public int getSupplyCenterID()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getSupplyCenterID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources") ;
			throw new IllegalStateException(message);
		}
		else
			return DemandResultNative.jni_GetSupplyCenterID(getHandle());
	}

	/**
	 * 获取需求点的实际资源量
	 */
	public double getActualResourceValue()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getActualResourceValue()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources") ;
			throw new IllegalStateException(message);
		}
		else
			return DemandResultNative.jni_GetActualResourceValue(getHandle());
	}
	
	/**
	 * 获取需求点是否是一个边需求点
	 */
	public boolean isEdge()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isEdge()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources") ;
			throw new IllegalStateException(message);
		}
		else
			return DemandResultNative.jni_IsEdge(getHandle());
	}
	


	/**
	 * 将handle置为0，仅供内部使用
	 */
	@Override
	protected void clearHandle()
	{
		// After this, every getter throws IllegalStateException, since each one checks for a zero
		// handle.
		setHandle(0) ;
	}
	

	/**
	 * 释放资源；不可释放的对象抛出异常
	 */
	@Override
	public  void dispose()
	{
		// This is checked before the handle, so an object not marked disposable throws
		// UnsupportedOperationException whatever its handle is.
		if(!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst_resources") ;
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0)
		{
		}
	}
}
