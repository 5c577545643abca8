/*
 * Wraps a native material record through a long handle, exposing its four lighting colors, name,
 * shininess and texture file path as Java getters and setters that forward to MaterialNative. A
 * new object either creates a fresh native material, clones an existing one, or adopts a handle it
 * does not own. Every accessor checks for a zero handle first, because dispose calls clearHandle
 * after freeing the native object and leaves the handle at zero. Colors cross the native boundary
 * as packed ARGB ints.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * @brief 模型材质、颜色及名称等属性集。
 * 
 */
public class Material extends InternalHandleDisposable
{
	/**
	 * @brief 默认构造函数。
	 */
	public Material()
	{		
		// Objects built here own their native material, so setHandle marks them disposable and
		// dispose may later free it.
		long handle = MaterialNative.jni_New();
		setHandle( handle, true );
	}
	
	/**
	 * @brief 从现有的模型材质复制出新的模型材质。
	 * @param material 源模型材质。
	 */
	public Material( Material material )
	{
		// Public copies are always disposable; the protected overload lets internal callers
		// produce clones that dispose will refuse to free.
		this( material, true );
	}
	
	/**
	 * @brief 内部构造函数。
	 * @param material 源模型材质。
	 * @param isDisposable 新对象是否可释放。
	 */
	protected Material( Material material, boolean isDisposable )
	{
		// Both checks run before jni_Clone, so a null or already disposed source fails with
		// IllegalArgumentException instead of a zero handle being handed to native code.
		if ( material == null )
		{
			String message = InternalResource.loadString( "Material", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		if ( material.getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// Ownership of the handle returned by jni_Clone follows isDisposable, whatever the
		// source's own ownership flag is.
		long handle = MaterialNative.jni_Clone( material.getHandle() );
		setHandle( handle, isDisposable );
	}
	
	/**
	 * @brief 将模型材质保存成流文件。
	 * @param strStreamFile 保存的流文件完整路径。
	 * @return 是否保存成功。
	 */
	public boolean toStreamFile( String strStreamFile )
	{
		// The boolean comes straight from the native save, so a failed write shows up only as
		// false; this method throws nothing of its own.
		return MaterialNative.jni_ToStreamFile( getHandle(), strStreamFile );
	}
	
	/**
	 * @brief 内部构造函数。
	 * @param handle 已有的native对象句柄。
	 */
	protected Material( long handle )
	{
		// A wrapped handle is marked non-disposable because another owner frees it; calling
		// dispose on such an object throws UnsupportedOperationException.
		setHandle( handle, false );
	}
	
	@Override
	public void dispose()
	{
		// Non-owning wrappers reject dispose outright, even while their handle is still live.
		if ( !getIsDisposable() )
		{
			String message = InternalResource.loadString( "dispose()", "Handle_UndisposableObject", "data_resources" );
			throw new UnsupportedOperationException( message );
		}
		
		// A second dispose on an owned object finds the handle already zero and returns quietly,
		// so the native object is deleted only once.
		if ( getHandle() != 0 )
		{
			MaterialNative.jni_Delete( getHandle() );
			clearHandle();
		}
	}
	
	/**
	 * @brief 获取模型材质的环境光颜色。
	 * @return 模型材质的环境光颜色。
	 */
	public Color getAmbient()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getAmbient", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// The native side returns a packed ARGB int; passing true keeps its top byte as alpha, so
		// 0x80FF0000 becomes red with alpha 128, whereas the one-argument Color constructor would
		// force it opaque.
		Color color = new Color( MaterialNative.jni_GetAmbient( getHandle() ), true );		
		return color;
	}
	
	/**
	 * @brief 设置模型材质的环境光颜色。
	 * @param value 模型材质的环境光颜色。
	 */
	public void setAmbient( Color value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setAmbient", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setAmbient", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// getRGB packs alpha, red, green and blue into one int in the same layout the getter
		// unpacks, so a color round-trips with its alpha intact.
		MaterialNative.jni_SetAmbient( getHandle(), value.getRGB() );
	}
	
	/**
	 * @brief 获取模型材质的材质在漫射光下显示的颜色。
	 * @return 模型材质的材质在漫射光下显示的颜色。
	 */
	public Color getDiffuse()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getDiffuse", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// Decoded the same way as getAmbient, with the top byte kept as alpha.
		Color color = new Color( MaterialNative.jni_GetDiffuse( getHandle() ), true );		
		return color;
	}
	
	/**
	 * @brief 设置模型材质的材质在漫射光下显示的颜色。
	 * @param value 模型材质的材质在漫射光下显示的颜色。
	 */
	public void setDiffuse( Color value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setDiffuse", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setDiffuse", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// The setter checks the handle before the argument, so a disposed object reports disposal
		// even when value is also null.
		MaterialNative.jni_SetDiffuse( getHandle(), value.getRGB() );
	}
	
	/**
	 * @brief 获取模型材质表面高光的颜色。
	 * @return 模型材质表面高光的颜色。
	 */
	public Color getSpecular()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getSpecular", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// Specular uses the same packed ARGB decoding as the other color getters.
		Color color = new Color( MaterialNative.jni_GetSpecular( getHandle() ), true );
		return color;
	}
	
	/**
	 * @brief 设置模型材质表面高光的颜色。
	 * @param value 参数颜色。
	 */
	public void setSpecular( Color value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setSpecular", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setSpecular", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		MaterialNative.jni_SetSpecular( getHandle(), value.getRGB() );
	}
	
	/**
	 * @brief 获取模型材质的材质发光颜色。
	 * @return 模型材质的材质发光颜色。
	 */
	public Color getEmission()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getEmission", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// Emission is decoded with alpha kept, like the other three colors.
		Color color = new Color( MaterialNative.jni_GetEmission( getHandle() ), true );
		return color;
	}
	
	/**
	 * @brief 设置模型材质的材质发光颜色。
	 * @param value 模型材质的材质发光颜色。
	 */
	public void setEmission( Color value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setEmission", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setEmission", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// Stored as one packed int; the native side receives alpha along with the color channels.
		MaterialNative.jni_SetEmission( getHandle(), value.getRGB() );
	}
	
	/**
	 * @brief 获取模型材质的名称。
	 * @return 模型材质的名称。
	 */
	public String getName()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getName()", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// The name string is returned as produced by native code, with no further conversion here.
		return MaterialNative.jni_GetName( getHandle() );
	}
	
	/**
	 * @brief 设置模型材质的名称。
	 * @param value 模型材质的名称。
	 */
	public void setName( String value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setName(String value)", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setName", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
				
		// Null is rejected before the native call, while an empty string is passed through
		// unchanged.
		MaterialNative.jni_SetName( getHandle(), value );
	}
	
	/**
	 * @brief 获取模型材质的镜面反射系数。镜面反射系数决定着镜面反射对象反射的均匀程度，0表示最不均匀，通常取值0~128。
	 * @return 模型材质的镜面反射系数。
	 */
	public double getShininess()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getCameraDistanceZ()", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	
		return MaterialNative.jni_GetShininess( getHandle() );
	}
	
	/**
	 * @brief 设置模型材质的镜面反射系数。镜面反射系数决定着镜面反射对象反射的均匀程度，0表示最不均匀，通常取值0~128。
	 * @param value 模型材质的镜面反射系数。
	 */
	public void setShininess( double value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setCameraDistanceZ(double value)", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// No range check happens here, so a value outside the documented 0 to 128 reaches the
		// native object as given.
		MaterialNative.jni_SetShininess( getHandle(), value );
	}
	
	/**
	 * @brief 获取模型材质的贴图文件。
	 * @return 模型材质的贴图文件。
	 */
	public String getTextureFile()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getTgetTextureFile()", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// Only the stored path string comes back; nothing here opens or reads the file.
		return MaterialNative.jni_GetTextureFile( getHandle() );
	}
	
	/**
	 * @brief 设置模型材质的贴图文件。
	 * @param value 模型材质的贴图文件。
	 */
	public void setTextureFile( String value )
	{		
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setTgetTextureFile(String value)", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if ( value == null )
		{
			String message = InternalResource.loadString( "setTgetTextureFile", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// The path is sent as given once null is ruled out; whether the file exists is not checked
		// in this method.
		MaterialNative.jni_SetTextureFile( getHandle(), value );
	}
}
