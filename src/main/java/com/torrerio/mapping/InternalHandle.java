package com.torrerio.mapping;

/**
 * Lets mapping classes read and write a data-package object's native handle through protected
 * static calls without widening their access.
 */
abstract class InternalHandle extends com.torrerio.data.InternalHandle
{
	protected InternalHandle()
	{
	}

	/**
	 * 0 for a null object, as the callers' checks for a missing argument expect.
	 */
	public static long getHandle(com.torrerio.data.InternalHandle value)
	{
		return value == null ? 0 : com.torrerio.data.InternalHandle.getHandle(value);
	}

	protected static void setHandle(com.torrerio.data.InternalHandle obj, long value)
	{
		com.torrerio.data.InternalHandle.setHandle(obj, value);
	}
}
