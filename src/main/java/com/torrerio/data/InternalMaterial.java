/*
 * Abstract with a private constructor, so only its static helpers are used: creating a Material
 * from a handle and clearing a material's handle.
 */
package com.torrerio.data;

/*
Material内部创建类
 */
abstract class InternalMaterial extends Material
{
	private InternalMaterial()
	{

	}

	public static final Material createInstance(long lHandle)
	{
		return new Material(lHandle);
	}

	public static final void clearHandle(Material material)
	{
		material.clearHandle();
	}
}
