/*
 * Forwards the data package's PrjCoordSys createInstance and clearHandle unchanged for
 * mapping-package callers; the private constructor blocks instances.
 */
package com.torrerio.mapping;

class InternalPrjCoordSys extends com.torrerio.data.PrjCoordSys {

	private InternalPrjCoordSys()
	{

	}
	
	public static final com.torrerio.data.PrjCoordSys createInstance(long handle, boolean isAttach)
	{
		return com.torrerio.data.PrjCoordSys.createInstance(handle, isAttach);
	}
	
	public static final void clearHandle(com.torrerio.data.PrjCoordSys obj)
	{
		com.torrerio.data.PrjCoordSys.clearHandle(obj);
	}
}
