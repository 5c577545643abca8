/*
 * Package base for the handle-owning parameter classes here; its static setIsDisposable forwards
 * to the same-named method of the com.torrerio.data base.
 */
package com.torrerio.analyst.spatialstatistics;

/**
 * @brief 内部类句柄管理类
 *
 */
abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable
{

	protected InternalHandleDisposable()
	{
	}
	
	public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean disposable)
	{
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj, disposable);
	}
}
