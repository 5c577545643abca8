/*
 * Exposes CSGNode's handle-based factory and handle clearing as public statics; the private
 * constructor blocks instances.
 */
package com.torrerio.data;

public  class InternalCSGNode extends CSGNode
{
	private InternalCSGNode()
	{
	}

	//CSGNode对象创建
	public static final CSGNode createInstance(long lHandle)
	{
		return CSGNode.internalCreateInstance(lHandle);
	}

	//CSGNode对象清除资源
	public static final void clearHandle(CSGNode csgNode)
	{
		CSGNode.clearHandle(csgNode);
	}
}
