/*
 * Owns one native cache-info object for its lifetime: the constructor allocates it, load passes a
 * canonicalized config path to native loading, and dispose frees it and clears the handle.
 */
package com.torrerio.data.processing;

import java.io.File;

/**
 * <p>
 * 格网缓存信息集合。
 * </p>
 */
public class GridTerrainCacheInfo extends InternalHandleDisposable
{
	public GridTerrainCacheInfo()
	{
		this.setHandle( GridTerrainCacheInfoNative.jni_New(), true);
	}
	
	/**
     * <p>
     * 从已有的配置文件加载。
     * </p>
     * 
     * @param configFilePath 配置文件的路径。
     * @return
     * 如果加载成功返回真，否则，为假。
     */
	public boolean load(String configFilePath)
	{
		// A null path is rejected with a localized UnsupportedOperationException before any native
		// call is made.
		if (configFilePath == null)
		{
			String message = InternalResource.loadString("load", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		File file = new File(configFilePath);
		try
		{
			configFilePath = file.getCanonicalPath();
		}
		catch (Exception e)
		{
			System.out.println( e.getMessage() );
		}
		return GridTerrainCacheInfoNative.jni_Load( this.getHandle(), configFilePath);
	}
	
	/**
	 * <p>
	 * 释放非托管资源。
	 * </p>
	 */
	public void dispose()
	{		
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject, InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		
		long handle = this.getHandle();
		// A zero handle means the object is already freed, so repeated dispose calls skip
		// jni_Delete.
		if (handle != 0)
		{
			GridTerrainCacheInfoNative.jni_Delete( handle );
			this.clearHandle();
		}
		
	}
}
