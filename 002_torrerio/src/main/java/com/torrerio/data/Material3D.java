/*
 * Wraps a native 3D material handle together with a Java list of TextureData wrappers that mirror
 * the material's textures. Constructors create a fresh native material, build one from another
 * handle with jni_New2, or adopt a handle; the native-handle constructors also ask native code for
 * the source's texture handles and wrap each one. The texture setters first dispose the current
 * wrappers through ClearTextureHandle, rebuild the list, and then send only texture names to
 * native code through jni_SetTextureName. Color, transform and check calls forward to
 * Material3DNative after a zero-handle check.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

/**
 * @brief 该类是模型几何体的实体材质类。
 *
 */
public class Material3D extends InternalHandleDisposable
{
	/**
	 * Null when the material has no textures; code in this class never stores an empty list here,
	 * since every path that would leave it empty sets it to null instead.
	 */
	ArrayList<TextureData> m_arrTexture;

	/**
	 * @brief 内部构造方法
	 * @param handle 已有的native对象句柄。
	 */
	protected Material3D( long handle )
	{
		// Adopted handles are not owned and start with no texture list, whatever textures the
		// native material may hold.
		setHandle( handle, false );
		m_arrTexture = null;
	}
	
	/**
	 * @brief 内部构造方法，封装native对象。
	 * @param materialSrcHandle 源材质句柄。
	 * @param modelHandle 模型句柄。
	 */
	protected Material3D( long materialSrcHandle, long modelHandle )
	{
		// The handle from jni_New2 is owned by this object, but the texture lookup that follows
		// queries the source handle within the given model, not the new one.
		long handle = Material3DNative.jni_New2( materialSrcHandle );
		setHandle( handle, true );
		m_arrTexture = null;
		// Get texturedata from native handle.
		long[] handles = Material3DNative.jni_GetTextureData( materialSrcHandle, modelHandle );
		// A null or empty result leaves m_arrTexture null, matching the no-texture state.
		if ( handles != null && handles.length > 0 )
		{
			m_arrTexture = new ArrayList<TextureData>();
			for(int i = 0; i < handles.length; i++)
			{
				TextureData texture = new TextureData( handles[i] );
				m_arrTexture.add( texture );
			}
		}
	}
	
	/**
	 * @brief 内部构造方法，封装native对象。
	 * @param materialHandle 源材质句柄。
	 * @param entityManager 模型实体管理器。
	 */
	protected Material3D( long materialHandle, ModelEntityManager entityManager )
	{
		// Same as the model-handle constructor except that texture handles are resolved through
		// the entity manager's handle via jni_GetTextureData2; entityManager must not be null,
		// since its handle is read directly.
		long handle = Material3DNative.jni_New2( materialHandle );
		setHandle( handle, true );
		m_arrTexture = null;
		// Get texturedata from native handle.
		long[] handles = Material3DNative.jni_GetTextureData2( materialHandle, entityManager.getHandle() );
		if ( handles != null && handles.length > 0 )
		{
			m_arrTexture = new ArrayList<TextureData>();
			for(int i = 0; i < handles.length; i++)
			{
				TextureData texture = new TextureData( handles[i] );
				m_arrTexture.add( texture );
			}
		}
	}
	
	/**
	 * Frees the native material first and the texture wrappers second; because dispose throws on a
	 * zero or non-owned handle, this must only be called on a live, owned material, and when
	 * dispose throws the textures are left in place.
	 */
	void ClearHandle()
	{
		dispose();
		ClearTextureHandle();		
	}
	
	void ClearTextureHandle()
	{
		// Nothing to release when there is no list.
		if( m_arrTexture == null ) return;
		for(int i = 0; i < m_arrTexture.size(); i++)
		{
			// The wrappers in the list are created inside this class, so they are disposed here
			// before the list is dropped and set back to null.
			m_arrTexture.get( i ).dispose();
		}
		m_arrTexture.clear();
		m_arrTexture = null;
	}
	/**
	 * @brief 无参构造函数。
	 */
	public Material3D()
	{
		long handle = Material3DNative.jni_New();
		setHandle( handle, true );
		m_arrTexture = null;
	}

	/**
	 * @brief 拷贝构造函数。
	 * @param materialSrc 要拷贝的模型材质对象。
	 */
	public Material3D( Material3D materialSrc )
	{
		// Null and disposed sources are both rejected before any native call is made.
		if ( materialSrc == null )
		{
			String message = InternalResource.loadString( "materialSrc", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		long materialSrcHandle = materialSrc.getHandle();
		if ( materialSrcHandle == 0 )
		{
			String message = InternalResource.loadString( "materialSrc", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		// The native material is duplicated, and so is each texture below.
		long handle = Material3DNative.jni_New2( materialSrcHandle );
		setHandle( handle, true );
		m_arrTexture = null;
		if( materialSrc.m_arrTexture != null )// 如果原贴图不为空，就把文理也拷贝过来
		{
			ArrayList<TextureData> arrTexure = materialSrc.m_arrTexture;
			if ( arrTexure.size() > 0 )
			{
				m_arrTexture = new ArrayList<TextureData>();
				for ( int i = 0; i < arrTexure.size(); i++ )
				{
					// Each copy gets its own TextureData copied from the source's native texture,
					// so disposing textures in one does not affect the other.
					TextureData oneTexture = new TextureData( arrTexure.get( i ).getHandle() );
					m_arrTexture.add( oneTexture );					
				}
			}
		}
	}
	
	/**
	 * 通过材质名构造材质的构造函数。
	 * @param name 材质名
	 */
	public Material3D( String name )
	{
		// The name is applied to the native handle before setHandle, so the material carries it
		// from the moment it is wrapped.
		long handle = Material3DNative.jni_New();
		Material3DNative.jni_setName( handle, name );
		setHandle( handle, true );
		m_arrTexture = null;
	}
	
	public void dispose()
	{
		// Unlike Material.dispose, a repeated call throws, because a zero handle is treated the
		// same as a non-disposable one.
		if ( getHandle() == 0 || !getIsDisposable() )
		{
			String message = InternalResource.loadString( "dispose()", "Handle_UndisposableObject", "data_resources" );
			throw new UnsupportedOperationException( message );
		}
		Material3DNative.jni_Delete( getHandle() );
		clearHandle();
	}

	/**
	 * @brief 设置材质名称。
	 * @param value 材质名称。
	 */
	public void setName( String value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		Material3DNative.jni_setName( getHandle(), value );
	}

	/**
	 * @brief 获取材质名称。
	 * @return 返回材质名称。
	 */
	public String getName()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		return Material3DNative.jni_GetName( getHandle() );
	}

	/**
	 * @brief 获取模型材质的纹理列表。
	 * @return 返回纹理列表。
	 */
	public ArrayList<TextureData> getTextures()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		// A fresh list is returned even when there are no textures, so callers always get a
		// non-null list, and adding to or removing from it leaves m_arrTexture unchanged.
		ArrayList<TextureData> listTexture = new ArrayList<TextureData>();
		if ( m_arrTexture == null )
		{
			return listTexture;
		}
		
		for(int i = 0;i < m_arrTexture.size();i++)
		{
			// Each element is a new TextureData built from the stored wrapper's handle rather than
			// the stored wrapper itself.
			listTexture.add( new TextureData( m_arrTexture.get( i ).getHandle() ) );
		}
		return listTexture;
	}
	
	/**
	 * @brief 设置模型材质的纹理列表。
	 * @param value 纹理列表。
	 */
	public void setTextures( ArrayList<TextureData> value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		if( value == null )
		{
			String message = InternalResource.loadString( "value", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		// The current wrappers are disposed before the new list is built, so no old texture stays
		// attached after a replacement.
		ClearTextureHandle();
		String[] texNames = null;
		// An empty list leaves m_arrTexture null and sends a null name array, the same native call
		// removeTextures makes.
		if(value.size() > 0)
		{
			texNames = new String[value.size()];
			m_arrTexture = new ArrayList<TextureData>();
			for ( int i = 0; i < value.size(); i++ )
			{
				TextureData oneTexture = new TextureData( value.get( i ).getHandle() );
				// Index i keeps the caller's order, and texNames[i] records the matching name, so
				// names reach native code in the same order as the wrappers in m_arrTexture.
				m_arrTexture.add( i,oneTexture );
				texNames[i] = oneTexture.getName();
			}
		}
		// Only the names are sent; no texture handles cross to native code in this call.
		Material3DNative.jni_SetTextureName( getHandle(), texNames );
	}
	
	/**
	 * @brief 获取模型的材质纹理数据。
	 * @return 返回当前材质的第一个纹理数据，没有纹理时返回null。
	 */
	public TextureData getTexture()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		TextureData texture = null;
		// Only the first texture is ever returned; with no textures the result is null.
		if( m_arrTexture == null || m_arrTexture.size() <= 0 )
		{
			return texture;
		}
		texture = new TextureData( m_arrTexture.get( 0 ).getHandle() );
		return texture;
	}
	
	/**
	 * @brief 设置模型的材质纹理数据。<br>
	 * 注意：设定纹理数据后，材质原有的纹理将被清空。
	 * @param value 要设置的纹理数据。
	 * @throws IOException
	 */
	public void setTexture( TextureData value ) throws IOException
	{
		// The value is rejected if it is null, has a zero handle, or has no image data; a
		// zero-width or zero-height image is rejected with the same message.
		if ( value == null || value.getHandle() == 0 || value.getData() == null )
		{
			String message = InternalResource.loadString( "value", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		BufferedImage data = value.getData();
		if (data.getWidth() == 0 || data.getHeight() == 0)
		{
			String message = InternalResource.loadString( "value", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}		
		
		// All existing textures are replaced by this one: a material with three textures ends with
		// a single list entry and a one-element name array.
		ClearTextureHandle();
		String[] texNames = null;		
		texNames = new String[1];
		m_arrTexture = new ArrayList<TextureData>();
		TextureData oneTexture = new TextureData( value.getHandle() );
		m_arrTexture.add( oneTexture );
		texNames[0] = oneTexture.getName();
		Material3DNative.jni_SetTextureName( getHandle(), texNames ); 		
	}
	
	/**
	 * @brief 设置模型材质的颜色。
	 * @param value 模型材质的颜色。
	 */
	public void setMaterialColor( Color value )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// Components go across separately in alpha, red, green, blue order.
		Material3DNative.jni_SetMaterialColor( getHandle(), value.getAlpha(), value.getRed(), value.getGreen(), value.getBlue() );
	}
	
	/**
	 * @brief 获取模型材质的颜色。
	 * @return 返回模型材质的颜色。
	 */
	public Color getMaterialColor()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// The native array is laid out as alpha, red, green, blue, while Color takes red, green,
		// blue, alpha, so {255, 10, 20, 30} becomes an opaque color with red 10, green 20 and blue
		// 30.
		int[] colorValue = Material3DNative.jni_GetMaterialColor( getHandle() );
		Color color = new Color( colorValue[1], colorValue[2], colorValue[3], colorValue[0] );		
		colorValue = null;
		return color;
	}
	
	/**
	 * @brief 纹理合法性检测。判断列表中的纹理是否合法。
	 * @return 检测结果。
	 */
	public boolean check()
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		long[] arrTexture = null;
		// With no textures the native check receives null rather than an empty array.
		if( m_arrTexture != null )
		{
			arrTexture = new long[m_arrTexture.size()];
			for(int i = 0;i < m_arrTexture.size();i++)
			{
				// Handles are passed in list order, matching the order of the names last sent by
				// the texture setters.
				arrTexture[i] = m_arrTexture.get( i ).getHandle();
			}
		}
		boolean result = Material3DNative.jni_Check( getHandle(), arrTexture );
		arrTexture = null;
		return result;
	}
	
	/**
	 * @brief 设置某个纹理的纹理位置信息。
	 * @param iTexture 纹理索引。
	 * @param pnt 位置。
	 */
	public void setPosition( int iTexture, Point3D pnt )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// iTexture goes to native code as given; no range check against m_arrTexture is made here.
		Material3DNative.jni_SetPosition( getHandle(), iTexture, pnt.getX(), pnt.getY(), pnt.getZ() );
	}

	/**
	 * @brief 设置某个纹理的旋转信息。
	 * @param iTexture 纹理索引。
	 * @param dbX X轴方向的旋转值。
	 * @param dbY Y轴方向的旋转值。
	 * @param dbZ Z轴方向的旋转值。
	 */
	public void setRotate( int iTexture, double dbX, double dbY, double dbZ )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		Material3DNative.jni_SetRotate( getHandle(), iTexture, dbX, dbY, dbZ );
	}

	/**
	 * @brief 设置某个纹理的缩放信息。
	 * @param iTexture 纹理索引。
	 * @param dbX X轴方向的缩放值。
	 * @param dbY Y轴方向的缩放值。
	 * @param dbZ Z轴方向的缩放值。
	 */
	public void setScale( int iTexture, double dbX, double dbY, double dbZ )
	{
		if ( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "Material3D", "Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		Material3DNative.jni_SetScale( getHandle(), iTexture, dbX, dbY, dbZ );
	}
	
	/**
	 * @brief 删除材质中的所有纹理
	 */
	public void removeTextures()
	{
		ClearTextureHandle();
		// The Java wrappers are released first, then a null name array tells the native material
		// it has no textures.
		Material3DNative.jni_SetTextureName( getHandle(), null );
	}
}
