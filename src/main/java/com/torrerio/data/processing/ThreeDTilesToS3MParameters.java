/*
 * Holds the options for converting 3D Tiles data to S3M in a native parameter object that the
 * constructor creates and dispose releases. Every accessor checks the handle first and throws
 * IllegalStateException once it is zero, then reads or writes the native value directly. Settings
 * based on enums cross as int codes: setters send value(), while getters map known codes back
 * through a switch and fall back to a fixed default for any other code. Apart from
 * bRunInSubProcess, no option is cached in Java.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.S3MVersion;

/**
* 3DTiles 转换为 S3M 的参数信息。
*/
public  class ThreeDTilesToS3MParameters extends com.torrerio.data.InternalHandleDisposable{

	/**
	 * 构造函数。
	 */
	public ThreeDTilesToS3MParameters()
	{
		setHandle(ThreeDTilesToS3MParametersNative.jni_New(), true);
		// The flag starts as true. It lives only in Java, and this class never sends it to the
		// native object.
		bRunInSubProcess = true;
	}

	/**
	* 释放资源，内部使用。
	*/
	@SuppressWarnings("deprecation")
	public void dispose(){
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			ThreeDTilesToS3MParametersNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
		// The object is marked not disposable after the handle is released, so a second dispose
		// throws UnsupportedOperationException rather than returning quietly.
		this.setIsDisposable(false);
	}

	// 属性和方法

	/**
	 * 是否是ENU坐标系。
	 */
	public boolean isENU() {
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("isENU", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// Reads the flag from native code on every call; no Java copy exists.
			return ThreeDTilesToS3MParametersNative.jni_IsENU(this.getHandle());
		}
	}

	/**
	 * 设置是否是ENU坐标系。
	 */
	public void setENU(boolean isENU) {
		if(this.getHandle()==0)
		{	
			String message = InternalResource.loadString("setENU", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			ThreeDTilesToS3MParametersNative.jni_SetENU(this.getHandle(),isENU);
		}	
	}

	/**
	 * 获取纹理压缩类型。
	 */
	public TextureCompressType getTextureCompressType()
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getTextureCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			int nCompressType = ThreeDTilesToS3MParametersNative.jni_GetTextureCompressType(this.getHandle());
			// DXT is both the preset and the fallback. Code 25 maps to WEBP, while any code other
			// than 14, 25 or 26 reads back as DXT.
			TextureCompressType compressType = TextureCompressType.TEXTURECOMPRESS_DXT;
			switch (nCompressType)
			{
			case 14:
				compressType = TextureCompressType.TEXTURECOMPRESS_DXT;
				break;
			case 25:
				compressType = TextureCompressType.TEXTURECOMPRESS_WEBP;
				break;
			case 26:
				compressType = TextureCompressType.TEXTURECOMPRESS_CRNDXT5;
				break;
			default:
				break;
			}
			return compressType;
		}
	}

	/**
	 * 设置纹理压缩类型。
	 */
	public void setTextureCompressType(TextureCompressType textureCompressType)
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setTextureCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else if(textureCompressType != TextureCompressType.TEXTURECOMPRESS_DXT
				&&textureCompressType != TextureCompressType.TEXTURECOMPRESS_WEBP
				&&textureCompressType != TextureCompressType.TEXTURECOMPRESS_CRNDXT5)
		{
			String message = InternalResource.loadString("setTextureCompressType", "Global_EnumValueIsError", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			ThreeDTilesToS3MParametersNative.jni_SetTextureCompressType(this.getHandle(),textureCompressType.value());
		}
	}

	/**
	 * 获取 Mesh 压缩算法的类型。
	 */
	public MeshCompressType getMeshCompressType()
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("MeshCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			int nCompressType = ThreeDTilesToS3MParametersNative.jni_GetMeshCompressType(this.getHandle());
			// Codes 0 to 3 map to NONE, NORMAL, DRACO and MESHOPT in order; any other code reads
			// back as NONE.
			MeshCompressType compressType = MeshCompressType.NONE;
			switch (nCompressType)
			{
			case 0:
				compressType = MeshCompressType.NONE;
				break;
			case 1:
				compressType = MeshCompressType.NORMAL;
				break;
			case 2:
				compressType = MeshCompressType.DRACO;
				break;
			case 3:
				compressType = MeshCompressType.MESHOPT;
				break;
			default:
				break;
			}
			return compressType;
		}
	}

	/**
	 * 设置 Mesh 压缩算法的类型。
	 */
	public void setMeshCompressType(MeshCompressType meshCompressType)
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setMeshCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// Unlike the texture setter, no type is rejected here; null fails with
			// NullPointerException at value().
			ThreeDTilesToS3MParametersNative.jni_SetMeshCompressType(this.getHandle(),meshCompressType.value());
		}
	}

	/**
	 * 获取源 3DTiles 缓存类型。
	 */
	public CacheDataType getCacheDataType()
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getCacheDataType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			int nCacheType = ThreeDTilesToS3MParametersNative.jni_GetCacheDataType(this.getHandle());
			// Code 0 maps to OBLIQUEPHOTOGRAMMETRY3DMODEL and code 2 to POINTCLOUD.
			// NORMALCACHEFILE covers code 1 and is also the fallback, so a code such as 5 reads
			// back as NORMALCACHEFILE.
			CacheDataType cache = CacheDataType.NORMALCACHEFILE;
			switch (nCacheType)
			{
			case 0:
				cache = CacheDataType.OBLIQUEPHOTOGRAMMETRY3DMODEL;
				break;
			case 1:
				cache = CacheDataType.NORMALCACHEFILE;
				break;
			case 2:
				cache = CacheDataType.POINTCLOUD;
				break;
			default:
				break;
			}
			return cache;
		}
	}

	/**
	 * 设置源 3DTiles 缓存类型。
	 */
	public void setCacheDataType(CacheDataType cacheDataType)
	{
		if(this.getHandle()==0)
		{	
			String message = InternalResource.loadString("setCacheDataType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// Sends the cache type's int code without checking it, unlike the texture setter.
			ThreeDTilesToS3MParametersNative.jni_SetCacheDataType(this.getHandle(),cacheDataType.value());
		}	
	}

	/**
	 * 获取属性的类型。
	 */
    public AttributeExtentType getAttributeType()
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getAttributeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			int nAttributeType = ThreeDTilesToS3MParametersNative.jni_GetAttributeType(this.getHandle());
			// Code 0 maps to S3MD and code 1 to ATTRIBUTE, and ATTRIBUTE is also returned for any
			// other code.
			AttributeExtentType type = AttributeExtentType.ATTRIBUTE;
			switch (nAttributeType)
			{
			case 0:
				type = AttributeExtentType.S3MD;
				break;
			case 1:
				type = AttributeExtentType.ATTRIBUTE;
				break;
			default:
				break;
			}
			return type;
		}
    }

    /**
  	 * 设置属性的类型。
  	 */
    public void setAttributeType(AttributeExtentType attributeType)
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setAttributeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// Sends the attribute type's int code as given; null throws NullPointerException.
			ThreeDTilesToS3MParametersNative.jni_SetAttributeType(this.getHandle(),attributeType.value());
		}
    }

    /**
  	 * 获取 S3M 缓存类型版本信息。
  	 */
    public S3MVersion getS3MVersion()
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getS3MVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			int nS3MVersion = ThreeDTilesToS3MParametersNative.jni_GetS3MVersion(this.getHandle());
			// Codes 10, 20, 30 and 301 map to the matching constants; any other code reads back as
			// VERSION_10.
			S3MVersion version = S3MVersion.VERSION_10;
			switch (nS3MVersion)
			{
			case 10:
				version = S3MVersion.VERSION_10;
				break;
			case 20:
				version = S3MVersion.VERSION_20;
				break;
			case 30:
				version = S3MVersion.VERSION_30;
				break;
			case 301:
				version = S3MVersion.VERSION_301;
				break;
			default:
				break;
			}
			return version;
		}
    }

    /**
  	 *设置 S3M 缓存类型版本信息。
  	 */
    public void setS3MVersion(S3MVersion s3MVersion)
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setS3MVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// The version's int code is sent unchecked, so a version the getter cannot map later
			// reads back as VERSION_10.
			ThreeDTilesToS3MParametersNative.jni_SetS3MVersion(this.getHandle(),s3MVersion.value());
		}
    }

    /**
  	 * 获取合并压缩文件的线程数。
  	 */
    public int getThreadCount()
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getS3MVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// Returns the native count exactly as stored, with no range check.
			return ThreeDTilesToS3MParametersNative.jni_GetThreadCount(this.getHandle());
		}
    }

    /**
  	 * 设置合并压缩文件的线程数。
  	 */
    public void setThreadCount(int threadCount)
    {
    	if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setThreadCount", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else 
		{
			// The count is forwarded as given; zero or negative values reach native code
			// unchanged.
			ThreeDTilesToS3MParametersNative.jni_SetThreadCount(this.getHandle(),threadCount);
		}
    }

	/**
	 * 设置缓存名称。
	 */
	public void setCacheName(String cacheName)
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setCacheName", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else
		{
			// The name is passed straight to native code; getCacheName later returns whatever
			// string the native object holds.
			ThreeDTilesToS3MParametersNative.jni_SetCacheName(this.getHandle(),cacheName);
		}
	}

	/**
	 * 获取缓存名称。
	 */
	public String getCacheName()
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getCacheName", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		else
		{
			return ThreeDTilesToS3MParametersNative.jni_GetCacheName(this.getHandle());
		}
	}
    /**
     * Protected and with no getter here, so only subclasses or code in this package read it; the
     * constructor sets it to true.
     */
    protected boolean bRunInSubProcess;
	
}
