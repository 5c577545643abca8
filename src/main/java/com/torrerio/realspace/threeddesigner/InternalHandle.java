/*
 * Lets subclasses in this package set the handle on any base InternalHandle object by forwarding.
 */
package com.torrerio.realspace.threeddesigner;

abstract class InternalHandle  extends com.torrerio.data.InternalHandle{
	
	protected InternalHandle() {
		
	}

	protected static void setHandle(com.torrerio.data.InternalHandle obj, long handle)
	{
		com.torrerio.data.InternalHandle.setHandle(obj, handle);
	}
}
