/*
 * Package subclass of the shared handle base. It re-exports setIsDisposable, and classes here also
 * reach the inherited makeSureNativeObjectLive through it.
 */
package com.torrerio.data.processing;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable
{
	protected InternalHandleDisposable()
	{
	}

	public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable object, boolean disposable)
	{
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(object, disposable);
	}
}
