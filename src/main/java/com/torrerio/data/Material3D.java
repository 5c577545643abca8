/*
 * Wraps a native 3D material handle and keeps a Java list of TextureData wrappers, textureDatas,
 * beside it. Name, colour, texture placement and wrap mode go straight through Material3DNative,
 * while the texture list lives on the Java side and only texture names are pushed to native code
 * through jni_SetTextureName. The list is null when no textures are set, and clearTextureDatas
 * disposes every entry and resets it to null before a new list is built. Package-level
 * constructors clone an existing native material with jni_New2 and fill the list from texture
 * handles the native side returns. Most methods throw IllegalStateException once the handle is
 * zero.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 三维材质
 *
 */
public class Material3D extends InternalHandleDisposable {
	/**
	 * Null when no textures are set, otherwise wrappers in native texture order; getTexture treats
	 * entry 0 as the current texture, and check sends every entry's handle to native code.
	 */
	ArrayList<TextureData> textureDatas;
	protected Material3D(long handle) {
		setHandle(handle, true);
		textureDatas = null;
	}
	/**
	 * Clones the native material at handle and asks jni_GetTextureData for its texture handles
	 * with targetHandle; zero handles are skipped, so the list can end up empty rather than null.
	 */
	protected Material3D(long handle, long targetHandle) {
		setHandle(Material3DNative.jni_New2(handle), true);
		textureDatas = null;
		long[] textureDataHandle = Material3DNative.jni_GetTextureData(handle, targetHandle);
		if(textureDataHandle != null && textureDataHandle.length > 0) {
			textureDatas = new ArrayList<TextureData>();
			for(int i=0; i< textureDataHandle.length; i++) {
				if(textureDataHandle[i]!=0) {
					textureDatas.add(new TextureData(textureDataHandle[i]));
				}
			}
		}
		
	}
	protected Material3D(long handle, ModelEntityManager modelNative) {
		setHandle(Material3DNative.jni_New2(handle), true);
		long[] textureDataHandle = Material3DNative.jni_GetTextureData2(handle, modelNative.getHandle());
		// textureDatas starts null here, so the clearTextureDatas call inside resetTexureData
		// returns at once.
		this.resetTexureData(textureDataHandle);
	}
	
	/**
	 * Disposes the current textures first, then rebuilds the list from the given handles; a null
	 * or empty array leaves textureDatas null.
	 */
	protected void resetTexureData(long[] textureDataHandle) {
		clearTextureDatas();
		if(textureDataHandle != null && textureDataHandle.length > 0) {
			textureDatas = new ArrayList<TextureData>();
			for(int i=0; i< textureDataHandle.length; i++) {
				if(textureDataHandle[i]!=0) {
					textureDatas.add(new TextureData(textureDataHandle[i]));
				}
			}
		}
	}
	
	/**
	 * The native material is deleted before the textures are disposed; if the handle is already
	 * zero, dispose throws and the textures are not cleared.
	 */
	void releaseResources() {
		this.dispose();
		clearTextureDatas();
	}
	
	void clearTextureDatas() {
		if(this.textureDatas == null) {
			return;
		}
		// Every entry is disposed before the list is emptied, so entries reached earlier through
		// getTextureDatas are disposed as well.
		for(int i=0;i<this.textureDatas.size();i++) {
			TextureData tex = this.textureDatas.get(i);
			tex.dispose();
		}
		this.textureDatas.clear();
		this.textureDatas = null;
	}
	
	
	/**
	 * 
	 * 构造一个新的三维材质对象。
	 *
	 */
	public Material3D() {
		setHandle(Material3DNative.jni_New(), true);
		textureDatas = null;
	}

	/**
	 * 
	 * 使用现有的三维材质构造一个新的三维材质。
	 * 
	 * @param materialSrc
	 *            已存在的三维材质。
	 *
	 */
	public Material3D(Material3D materialSrc) {
		if (materialSrc == null) {
			String message = InternalResource.loadString("materialSrc", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = materialSrc.getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("materialSrc", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		} else {
			// The copy gets a new native material from jni_New2 on the source handle; a null or
			// disposed source throws IllegalArgumentException.
			handle = Material3DNative.jni_New2(handle);
			setHandle(handle, true);
		}
		this.clearTextures();
		if(materialSrc.textureDatas != null) {
			ArrayList<TextureData> texs = materialSrc.textureDatas;
			if(texs.size()>0) {
				this.textureDatas = new ArrayList<TextureData>();
				for(int i=0; i< texs.size();i++) {
					// Each copied entry is a new TextureData built from the source entry's handle;
					// an empty source list leaves textureDatas null.
					TextureData tex = new TextureData(texs.get(i).getHandle());
					this.textureDatas.add(tex);
				}
			}
		}
	}
	
	private void clearTextures() {
		if(this.textureDatas!=null) {
			for(int i=0; i< this.textureDatas.size(); i++) {
				TextureData tex = this.textureDatas.get(i);
				tex.dispose();
			}
			this.textureDatas.clear();
			this.textureDatas = null;
		}
	}

	/**
	 * 
	 * 使用指定的三维材质名称构造一个新的三维材质。
	 * 
	 * @param name
	 *            指定的材质名称。
	 *
	 */	
	public Material3D(String name) {
		long handle = Material3DNative.jni_New();
		Material3DNative.jni_setName(handle, name);
		setHandle(handle, true);
		textureDatas = null;
	}

	/**
	 * 
	 * 释放三维材质对象所占的资源。
	 *
	 */
	@Override
	public void dispose() {
		// A second call, or a call after releaseResources, finds the handle zero and throws
		// UnsupportedOperationException; textureDatas is not touched here.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);			
		} else {
			Material3DNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * 设置材质名称。
	 * 
	 * @param value 材质名称。
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		Material3DNative.jni_setName(getHandle(), value);		
	}
	
	/**
	 * 返回当前材质名称。 
	 * @return 材质名称。
	 */
	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return Material3DNative.jni_GetName(getHandle());
	}
	/**
	 * @return 返回当前材质所有纹理数据列表。 
	 */
	public ArrayList<TextureData> getTextures() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Builds a new list of new wrappers from the stored handles, empty when there are no
		// textures, so adding or removing entries in it leaves textureDatas unchanged.
		ArrayList<TextureData> texs = new ArrayList<TextureData>();
		if(this.textureDatas!=null) {
			for(int i=0; i<this.textureDatas.size(); i++) {
				TextureData tex = new TextureData(this.textureDatas.get(i).getHandle());
				texs.add(tex);
			}
		}
		return texs;
	}
	
	/**
	 * 仅在内部使用！
	 */
	protected ArrayList<TextureData> getTextureDatas() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike getTextures, this hands out the internal list itself, which is null when there
		// are no textures.
		return this.textureDatas;
	}
	
	
	/**
	 * 根据指定的纹理数组，设置材质纹理。 
	 * @param value 纹理数组。
	 */
	public void setTextures(ArrayList<TextureData> value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The old textures are disposed before the new list is built; an empty value leaves
		// textureDatas null and sends a null name array to jni_SetTextureName.
		clearTextureDatas();
		String[] textureNames = null;
		if(value.size() > 0){
			textureNames = new String[value.size()];
			this.textureDatas = new ArrayList<TextureData>();
			for(int i=0; i< value.size(); i++) {
				// Each stored entry is a new wrapper over the caller's handle, and its name fills
				// the matching slot of the array passed to native code.
				TextureData tex = new TextureData(value.get(i).getHandle());
				this.textureDatas.add(i, tex);
				textureNames[i] = tex.getName();
			}
		}
		Material3DNative.jni_SetTextureName(getHandle(), textureNames);
		
	}
	
	/**
	 * 返回材质纹理，若没有设纹理，则返回null。 
	 * @return 纹理数据。
	 */
	public TextureData getTexture() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		TextureData tex = null;
		if(this.textureDatas!=null && this.textureDatas.size()>0) {
			tex = this.textureDatas.get(0);
			return  new TextureData(tex.getHandle());
		}else {
			return null;
		}
	}
	
	
	/**
	 * 设置当前材质的纹理。 
	 * @param value 纹理数据。
	 */
	public void setTexture(TextureData value) throws IOException {
		// The argument is rejected when it is null, has a zero handle, has no image data, or has a
		// zero-width or zero-height image; all four cases use the Global_ArgumentNull message.
		if (value == null || value.getHandle()==0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}else if(value.getData()==null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		BufferedImage image = value.getData();
		if(image.getWidth() ==0 || image.getHeight()==0 ) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Replaces every existing texture with this single one, and native code receives a
		// one-element name array.
		this.clearTextureDatas();
		String[] textureNames = null;
		textureNames = new String[1];
		this.textureDatas = new ArrayList<TextureData>();
		TextureData tex = new TextureData(value.getHandle());
		this.textureDatas.add(tex);
		textureNames[0] = tex.getName();
		Material3DNative.jni_SetTextureName(getHandle(), textureNames);
	}

	/**
	 * 根据指定的Color对象设置材质 RGB 颜色对象。 
	 * @param value RGB 颜色对象。
	 */
	public void setMaterialColor(Color value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Alpha is passed first, then red, green and blue, the same order getMaterialColor reads
		// back from jni_GetMaterialColor.
		Material3DNative.jni_SetMaterialColor(this.getHandle(), value.getAlpha(),value.getRed(), value.getGreen(), value.getBlue());
		
	}

	/**
	 * @return 返回材质 RGB 颜色对象。 
	 */
	public Color getMaterialColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int[] argb = Material3DNative.jni_GetMaterialColor(this.getHandle());
		// The native array is ordered alpha, red, green, blue, while Color takes red, green, blue,
		// alpha: {255, 10, 20, 30} becomes Color(10, 20, 30, 255).
		Color color = new Color(argb[1], argb[2], argb[3], argb[0]);
		argb = null;
		return color;
	}

	/**
	 * @return 检测三维材质对象的正确性。如果正确，则返回 TRUE，否则返回 FALSE。 
	 */
	public boolean check() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// textures stays null when no textures are set, and native code then gets null instead of
		// an empty array.
		long[] textures = null;
		if(this.textureDatas!=null) {
			textures = new long[this.textureDatas.size()];
			for(int i=0; i<this.textureDatas.size(); i++) {
				TextureData texData = this.textureDatas.get(i);
				textures[i] = texData.getHandle();
			}
		}
		boolean result = Material3DNative.jni_Check(this.getHandle(), textures);
		textures = null;
		return result;
	}

	/**
	 * 设置指定纹理的位置，以 double 值表示。
	 * @param iTexture 指定的纹理索引。
	 * @param pnt 以 double 值表示的位置值。
	 */
	public void setPosition(int iTexture, Point3D pnt) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the three coordinates of pnt are passed on; iTexture is forwarded without a range
		// check on the Java side.
		Material3DNative.jni_SetPosition(this.getHandle(), iTexture, pnt.getX(), pnt.getY(), pnt.getZ());
		
	}

	/**
	 * 设置指定纹理的角度，代表以所选纹理的角落为中心进行的旋转。
	 * @param iTexture 指定的纹理索引。
	 * @param dbX 绕 X 轴的旋转角度。
	 * @param dbY 绕 Y 轴的旋转角度。
	 * @param dbZ 绕 Z 轴的旋转角度。
	 */
	public void setRotate(int iTexture, double dbX, double dbY, double dbZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		Material3DNative.jni_SetRotate(this.getHandle(), iTexture, dbX, dbY, dbZ);
	}

	/**
	 * 设置指定纹理的大小。
	 * @param iTexture 指定的纹理索引。
	 * @param dbX 沿 X 轴的大小。
	 * @param dbY 沿 Y 轴的大小。
	 * @param dbZ 沿 Z 轴的大小。
	 */
	public void setScale(int iTexture, double dbX, double dbY, double dbZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		Material3DNative.jni_SetScale(this.getHandle(), iTexture, dbX, dbY, dbZ);
	}

	  /**
     * 设置纹理包装模式。一般包含两种，一种是重复填充模式，另一种不重复模式。
     * 不重复模式是纹理到达了边界之后就不再继续填充纹理；重复模式是纹理超过了
     * 边界之后从新起点（原点）继续开始填充材质。
     * @param value 纹理包装模式。
     */
	public void setTextureWrapMode(int iTexture, TextureWrapMode value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null value raises NullPointerException here; otherwise value.value() is the int handed
		// to native code.
		Material3DNative.jni_SetTextureWrapMode(this.getHandle(),iTexture, value.value());
	}
	
    /**
     * 返回纹理包装模式。一般包含两种，一种是重复填充模式，另一种不重复模式。
     * 不重复模式是纹理到达了边界之后就不再继续填充纹理；重复模式是纹理超过了
     * 边界之后从新起点（原点）继续开始填充材质。
     * @return 纹理包装模式。
     */
	public TextureWrapMode getTextureWrapMode(int iTexture) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Material3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int value = Material3DNative.jni_GetTextureWrapMode(this.getHandle(), iTexture);
		return (TextureWrapMode) Enum.parseUGCValue(TextureWrapMode.class, value);		
	}
	
	/**
	 * 移除当前材质的所有纹理。
	 */
	public void removeTextures() {
		// Java-side textures are disposed first, then native code gets a null name array, the same
		// call setTextures makes for an empty list.
		clearTextureDatas();
		Material3DNative.jni_SetTextureName(this.getHandle(), null);
	}
	
	/**
	 * 返回材质类型。
	 * @return  MaterialType 类型。
	 */
	public MaterialType getMaterialType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaterialType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int materialType = Material3DNative.jni_GetMaterialType(this.getHandle());
		// Only the native value 3 maps to COMMON; any other value, including unexpected ones,
		// yields PBR.
		switch(materialType) {
		case 3:
			return MaterialType.COMMON;
		default:
			return MaterialType.PBR;
		}
		
	}
	
	/**
	 * 增加纹理。
	 * @param strFilePath 图片所在路径，为空字符串时返回 -1。
	 * @return 纹理编号。
	 */
	public int addTexture(String strFilePath) {
		// The empty-path check runs before the handle check, so an empty path returns -1 even on a
		// disposed material, and a null path throws NullPointerException.
		if (strFilePath.isEmpty()) {
			return -1;
		}
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addTexture", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		} 
		// The number from jni_AddTexture is returned unchanged, and textureDatas is not updated by
		// this call.
		return Material3DNative.jni_AddTexture(this.getHandle(), strFilePath);
	}

}
