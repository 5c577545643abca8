/*
 * Exposes the physically based settings of a 3D material, such as base colour, metal and
 * roughness, emission, normal, occlusion, mask, alpha and texture motion, as getters and setters
 * over a native material handle. Each accessor first calls displayExceptionMessage, which throws
 * IllegalStateException on a zero handle, then forwards to Material3DPBRNative. The protected
 * constructors release the handle the object already holds, replace it with one made from an
 * existing native material, and load texture data into the inherited textureDatas list. The copy
 * constructor, and clone() through it, copy native state with jni_Clone and rebuild the texture
 * list one TextureData at a time.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 基于物理的新材质 - 材质。
 * <p>
 * 该类用于定义基于物理语义的材质属性。
 * <ul>
 * <li>可以设置模型表面的基础纹理以及基础颜色。</li>
 * <li>可以设置模型的金属度、粗糙度以及金属粗糙纹理。</li>
 * <li>可以设置模型自发光贴图以及自发光颜色。</li>
 * <li>可以设置模型法线贴图。</li>
 * <li>可以设置模型等效表面环境光遮蔽贴图。</li>
 * <li>可以设置不透明方式以及不透明度阈值。</li>
 * <li>等等。</li>
 * </ul>
 */
public class Material3DPBR extends Material3D {
	/**
	 * The handle that already exists is passed to jni_New, and the returned value is ignored, so
	 * the PBR setup is applied to the object's current handle.
	 */
	public Material3DPBR() {
		Material3DPBRNative.jni_New(getHandle());
	}
	
	/**
	 * 构造函数
	 *
	 * @param materialHandle 材质句柄
	 * @param modelHandle 模型句柄，为 0 时不读取纹理数据
	 */
	protected Material3DPBR(long materialHandle, long modelHandle){
		// dispose() runs first so that the native object held until now is released before the
		// handle is replaced. With a modelHandle of 0, no texture data is read.
		this.dispose();
		setHandle(Material3DNative.jni_New2(materialHandle), true);
		if(modelHandle!=0){
			super.resetTexureData(Material3DNative.jni_GetTextureData(materialHandle, modelHandle));
		}
	}
	
	/**
	 * This variant always loads texture data, read through the manager's handle instead of a model
	 * handle.
	 */
	protected Material3DPBR(long materialHandle, ModelEntityManager manager) {
		this.dispose();
		setHandle(Material3DNative.jni_New2(materialHandle), true);
		super.resetTexureData(Material3DNative.jni_GetTextureData2(materialHandle, manager.getHandle()));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose(){
		// getIsDisposable() 为 false 时，表明该对象不能被释放。
		if (!getIsDisposable()) {
			String str = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// After clearHandle the handle is zero, so a second dispose() does nothing and each
		// accessor then throws.
		if (getHandle() != 0) {
			Material3DPBRNative.jni_Delete(getHandle());
			clearHandle();
		}
		
	}
	
	/**
	 * 拷贝构造函数。
	 *
	 * @param material3DPBR PBR新材质对象
	 */
	public Material3DPBR(Material3DPBR material3DPBR) {
		// ---------------------入参判断-----------------------//
		if(material3DPBR==null){
			// A null source gets an argument-null message; a disposed one gets a disposed-argument
			// message. Both throw IllegalArgumentException.
			String strText = InternalResource.loadString("material3DPBR", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strText);
		}
		if(material3DPBR.getHandle()==0){
			String strText = InternalResource.loadString("material3DPBR", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(strText);
		}
		// ---------------------------------------------------//
		Material3DPBRNative.jni_Clone(material3DPBR.getHandle(), this.getHandle());
		if(material3DPBR.textureDatas != null){
			ArrayList<TextureData> pTextureDatas = material3DPBR.textureDatas;
			// A new list is built only when the source holds at least one entry; a null or empty
			// source list leaves this object's list untouched.
			if(pTextureDatas.size()>0){
				this.textureDatas = new ArrayList<TextureData>();
				for (int j = 0; j < pTextureDatas.size(); j++) {
					// Each entry is rebuilt from the handle of the matching source entry, keeping
					// the source's order.
					TextureData textureData = new TextureData(pTextureDatas.get(j).getHandle());
					this.textureDatas.add(textureData);
				}
			}
		}
	}

	/**
	 * 根据当前 PBR 新材质对象克隆一个新的 PBR 新材质对象。
	 *
	 * @return PBR 新材质对象的副本。
	 */
	@Override
    public Material3DPBR clone() {
		return new Material3DPBR(this);
	}
	

	/**
	 * Every TextureData is disposed before the list is cleared and set to null, so later code must
	 * handle a null textureDatas.
	 */
	private void clearTextures() {
		
		if(textureDatas!=null) {
			for (int i = 0; i < textureDatas.size(); i++) {
				textureDatas.get(i).dispose();
			}
		
			textureDatas.clear();
			textureDatas = null;
		}
	}
	
	/**
	 * 获取模型的自发光颜色
	 * @return double[]
	 */
	public double[] getEmissiveFactor() {
		this.displayExceptionMessage(getHandle(), "getEmissiveFactor()");
		return Material3DPBRNative.jni_GetEmissiveFactor(getHandle());
	}
	
	/**
	 * 设置模型的自发光颜色
	 * @param emissiveFactor double[]
	 */
	public void setEmissiveFactor(double[] emissiveFactor) {
		this.displayExceptionMessage(getHandle(), "setEmissiveFactor(double[] value)");
		// Any length other than 3 is dropped without error: for example, a four-element array with
		// alpha leaves the native colour unchanged.
		if(emissiveFactor.length != 3) { // 自发光颜色须为三元数组
			return ;
		}
		Material3DPBRNative.jni_SetEmissiveFactor(getHandle(), emissiveFactor);
	}
	
	/**
	 * 获取模型自发光 TextureData 的 index 。
	 *
	 * @return EmissiveTexture 的 index
	 */
	public int getEmissiveTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getEmissiveTextureIndex()");
		// The returned value is a position in the texture data list, not a texture handle; the
		// other texture-index getters work the same way.
		return Material3DPBRNative.jni_GetEmissiveTextureIndex(getHandle());
	}
	
	/**
	 * 设置模型自发光 TextureData 的 index
	 * @param emissiveTextureIndex int
	 */
	public void setEmissiveTextureIndex(int emissiveTextureIndex) {
		this.displayExceptionMessage(getHandle(), "setEmissiveTextureIndex(int value)");
		Material3DPBRNative.jni_SetEmissiveTextureIndex(getHandle(), emissiveTextureIndex);
	}
	
	/**
	 * 设置自发光纹理所用纹理坐标系的序列号
	 * @param emissiveTextureCoordIndex int
	 */
	public void setEmissiveTextureCoordIndex(int emissiveTextureCoordIndex) {
		this.displayExceptionMessage(getHandle(), "setEmissiveTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetEmissiveTextureCoordIndex(getHandle(), emissiveTextureCoordIndex);
	}
	
	/**
	 * 获取自发光纹理所用纹理坐标系的序列号
	 * @return 自发光纹理所用纹理坐标系的序列号
	 */
	public int getEmissiveTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getEmissiveTextureCoordIndex()");
		// The coordinate index picks which set of texture coordinates the emissive texture uses.
		// It is stored apart from the texture index, and each texture kind has its own pair.
		return Material3DPBRNative.jni_GetEmissiveTextureCoordIndex(getHandle());
	}
	
	/**
	 * 获取模型法线贴图对应的 TextureData 的 index.
	 * @return
	 */
	public int getNormalTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getNormalTextureIndex()");
		return Material3DPBRNative.jni_GetNormalTextureIndex(getHandle());
	} 
	
	/**
	 * 设置模型法线贴图对应的 TextureData 的 index.
	 * @param value
	 */
	public void setNormalTextureIndex(int value) {
		this.displayExceptionMessage(getHandle(), "setNormalTextureIndex(int value)");
		Material3DPBRNative.jni_SetNormalTextureIndex(getHandle(), value);
	}
	
	/**
	 * 获取法线纹理使用的纹理坐标系的序列号
	 * @return  法线纹理使用的纹理坐标系的序列号
	 */
	public int getNormalTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getNormalTextureCoordIndex()");
		return Material3DPBRNative.jni_GetNormalTextureCoordIndex(getHandle());
	}
	
	/**
	 * 设置法线纹理使用的纹理坐标系的序列号
	 * @param index
	 */
	public void setNormalTextureCoordIndex(int index) {
		this.displayExceptionMessage(getHandle(), "setNormalTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetNormalTextureCoordIndex(getHandle(), index);
	}
	
	/**
	 * 获取法线贴图的缩放尺度。
	 *
	 * @return 法线贴图的缩放尺度
	 */
	public float getNormalTextureScale() {
		this.displayExceptionMessage(getHandle(), "getNormalTextureScale()");
		// Like every accessor here, the value comes straight from native on each call and is not
		// cached in Java.
		return Material3DPBRNative.jni_GetNormalTextureScale(getHandle());
	}
	
	/**
	 * 设置法线贴图的缩放尺度。
	 * @param normalScale float
	 */
	public void setNormalTextureScale(float normalScale) {
		this.displayExceptionMessage(getHandle(), "setNormalTextureScale(float value)");
		Material3DPBRNative.jni_SetNormalTextureScale(getHandle(), normalScale);
	}
	
	/**
	 * 获取等效表面环境光遮蔽 TextureData Index
	 *
	 * @return
	 */
	public int getOcclusionTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getOcclusionTextureIndex()");
		return Material3DPBRNative.jni_GetOcclusionTextureIndex(getHandle());
	}
	
	/**
	 * 设置等效表面环境光遮蔽 TextureData Index
	 * @param value int
	 */
	public void setOcclusionTextureIndex(int value) {
		this.displayExceptionMessage(getHandle(), "setOcclusionTextureIndex(int value)");
		Material3DPBRNative.jni_SetOcclusionTextureIndex(getHandle(), value);
	}
	
	/**
	 * 获取表面环境光遮蔽使用的纹理坐标系的序列号。
	 * @return
	 */
	public int getOcclusionTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getOcclusionTextureCoordIndex()");
		return Material3DPBRNative.jni_GetOcclusionTextureCoordIndex(getHandle());
	}
	
	/**
	 * 设置表面环境光遮蔽使用的纹理坐标系的序列号
	 * @param value
	 */
	public void setOcclusionTextureCoordIndex(int value) {
		this.displayExceptionMessage(getHandle(), "setOcclusionTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetOcclusionTextureCoordIndex(getHandle(), value);
	}
	
	/**
	 * 获取遮蔽贴图的强度。
	 *
	 * @return
	 */
	public float getOcclusionTextureStrength() {
		this.displayExceptionMessage(getHandle(), "getOcclusionTextureStrength()");
		return Material3DPBRNative.jni_GetOcclusionTextureStrength(getHandle());
	}
	
	/**
	 * 设置遮蔽贴图的强度
	 * @param value
	 */
	public void setOcclusionTextureStrength(float value) {
		this.displayExceptionMessage(getHandle(), "setOcclusionTextureStrength(float value)");
		Material3DPBRNative.jni_SetOcclusionTextureStrength(getHandle(), value);
	}
	
	/**
	 * 获取设定 Alpha 值如何被用于表现图元表面。
	 *
	 * @return
	 */
	public PBRAlphaModeType getAlphaMode() {
		this.displayExceptionMessage(getHandle(), "getAlphaMode()");
		int alphaMode = Material3DPBRNative.jni_GetAlphaMode(getHandle());
		
		// Native codes map as 0 to UNKNOWN, 1 to OPAQUE and 2 to MASK; 3 and any other code, for
		// example 7, map to BLEND.
		switch (alphaMode) {
		case 0:
			return PBRAlphaModeType.UNKNOWN;
		
		case 1:
			return PBRAlphaModeType.OPAQUE;
			
		case 2:
			return PBRAlphaModeType.MASK;
		
		case 3:
		default:
			return PBRAlphaModeType.BLEND;
		}
	}
	
	/**
	 * 设置 Alpha 值如何被用于表现图元表面
	 * @param alphaMode PBRAlphaModeType
	 */
	public void setAlphaMode(PBRAlphaModeType alphaMode) {
		this.displayExceptionMessage(getHandle(), "setAlphaMode(int value)");
		// The enum's own value() is sent to native, so that value must match the codes decoded in
		// getAlphaMode for a round trip to hold.
		Material3DPBRNative.jni_SetAlphaMode(getHandle(), alphaMode.value());
	}
	
	/**
	 * 获取不透明度的阈值。
	 *
	 * @return
	 */
	public float getAlphaCutoff() {
		this.displayExceptionMessage(getHandle(), "getAlphaCutoff()");
		// The cutoff is kept apart from the alpha mode; this setter and getter do not check which
		// mode is active.
		return Material3DPBRNative.jni_GetAlphaCutoff(getHandle());
	}
	
	/**
	 * 设置不透明度的阈值。
	 * @param cutOff float
	 */
	public void setAlphaCutoff(float cutOff) {
		this.displayExceptionMessage(getHandle(), "setAlphaCutoff(float value)");
		Material3DPBRNative.jni_SetAlphaCutoff(getHandle(), cutOff);
	}
	
	/**
	 * 获取材质是否双面。
	 *
	 * @return
	 */
	public boolean isDoubleSided() {
		this.displayExceptionMessage(getHandle(), "getIsDoubleSided()");
		return Material3DPBRNative.jni_IsDoubleSided(getHandle());
	}
	
	/**
	 * 设置材质是否双面。
	 * @param isDoubleSided boolean
	 */
	public void setDoubleSided(boolean isDoubleSided) {
		this.displayExceptionMessage(getHandle(), "setIsDoubleSided(boolean value)");
		Material3DPBRNative.jni_SetDoubleSided(getHandle(), isDoubleSided);
	}
	
	/**
	 * 获取该材质的基础颜色。
	 *
	 * @return
	 */
	public double[] getBaseColor() {
		this.displayExceptionMessage(getHandle(), "getBaseColor()");
		return Material3DPBRNative.jni_GetBaseColor(getHandle());
	}
	
	/**
	 * 设置该材质的基础颜色。
	 * @param baseColor double[]
	 */
	public void setBaseColor(double[] baseColor) {
		this.displayExceptionMessage(getHandle(), "setIsDoubleSided(boolean value)");
		// The array goes to native without the length check used in setEmissiveFactor.
		Material3DPBRNative.jni_SetBaseColor(getHandle(), baseColor);
	}
	
	/**
	 * 获取材质的基础纹理贴图，BaseColorTextureIndex 为该材质基础纹理贴图在 TextureData[] 数组中的位置。
	 *
	 * @return
	 */
	public int getBaseColorTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getBaseColorTextureIndex()");
		// The value is the base texture's position in the TextureData array, read fresh from
		// native.
		return Material3DPBRNative.jni_GetBaseColorTextureIndex(getHandle());
	}
	
	/**
	 * 设置的基础纹理贴图在 TextureData[] 数组中的位置。
	 * @param baseColorIndex int
	 */
	public void setBaseColorTextureIndex(int baseColorIndex) {
		this.displayExceptionMessage(getHandle(), "setBaseColorTextureIndex(int value)");
		Material3DPBRNative.jni_SetBaseColorTextureIndex(getHandle(), baseColorIndex);
	}
	
	/**
	 * 获得基础纹理贴图的坐标系，BaseColorTextureCoordIndex 表示该纹理依赖于图元坐标系的序号。
	 * @return
	 */
	public int getBaseColorTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getBaseColorTextureCoordIndex()");
		return Material3DPBRNative.jni_GetBaseColorTextureCoordIndex(getHandle());
	}
	
	/**
	 * 设置基础纹理贴图在坐标系中的序号
	 * @param baseColorCoordIndex
	 */
	public void setBaseColorTextureCoordIndex(int baseColorCoordIndex) {
		this.displayExceptionMessage(getHandle(), "setBaseColorTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetBaseColorTextureCoordIndex(getHandle(), baseColorCoordIndex);
	}
	
	/**
	 * 获得金属粗糙材质的纹理贴图在 TextureData 的 Index。
	 *
	 * @return
	 */
	public int getMetallicRoughnessTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getMetallicRoughnessTextureIndex()");
		return Material3DPBRNative.jni_GetMetallicRoughnessTextureIndex(getHandle());
	}
	
	/**
	 * 设置金属粗糙材质的纹理贴图在 TextureData 的 Index。
	 *
	 * @param  value
	 */
	public void setMetallicRoughnessTextureIndex(int value) {
		this.displayExceptionMessage(getHandle(), "setMetallicRoughnessTextureIndex(int value)");
		Material3DPBRNative.jni_SetMetallicRoughnessTextureIndex(getHandle(), value);
	}
	
	/**
	 * 获得金属粗糙材质的坐标系，表示该纹理依赖于图元坐标系的序号。
	 * @return
	 */
	public int getMetallicRoughnessTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getMetallicRoughnessTextureCoordIndex()");
		return Material3DPBRNative.jni_GetMetallicRoughnessTextureCoordIndex(getHandle());
	}
	
	/**
	 * 设置金属粗糙材质坐标系，表示该纹理依赖于图元坐标系的序号。
	 * @param value
	 */
	public void setMetallicRoughnessTextureCoordIndex(int value) {
		this.displayExceptionMessage(getHandle(), "setMetallicRoughnessTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetMetallicRoughnessTextureCoordIndex(getHandle(), value);
	}
	
	/**
	 * 获取该材质的金属度系数。
	 *
	 * @return
	 */
	public float getMetallicFactor() {
		this.displayExceptionMessage(getHandle(), "getMetallicFactor()");
		return Material3DPBRNative.jni_GetMetallicFactor(getHandle());
	}
	
	/**
	 * 设置该材质的金属度系数。
	 * @param value float
	 */
	public void setMetallicFactor(float value) {
		this.displayExceptionMessage(getHandle(), "setMetallicFactor(float value)");
		Material3DPBRNative.jni_SetMetallicFactor(getHandle(), value);
	}
	
	/**
	 * 获取该材质的粗糙度系数。
	 *
	 * @return
	 */
	public float getRoughnessFactor() {
		this.displayExceptionMessage(getHandle(), "getRoughnessFactor()");
		return Material3DPBRNative.jni_GetRoughnessFactor(getHandle());
	}
	
	/**
	 * 设置该材质的粗糙度系数。
	 * @param value float
	 */
	public void setRoughnessFactor(float value) {
		this.displayExceptionMessage(getHandle(), "setRoughnessFactor(float value)");
		Material3DPBRNative.jni_SetRoughnessFactor(getHandle(), value);
	}
	
	/**
	 * 句柄为 0（对象已释放）时抛出异常
	 * @param handle 对象句柄
	 * @param message 调用的方法名
	 */
	public void displayExceptionMessage(long handle, String message){
		// Public and called first by every accessor; a zero handle throws IllegalStateException
		// whose text is built from the caller's method name.
		if(handle == 0){
			String strMsg = InternalResource.loadString(
					message,
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(strMsg);
		}
	}
	
	/**
	 * 获取漫反射纹理坐标偏移运动参数的对象。
	 * @return TextureMotionParameter
	 */
	public TextureMotionParameter getBaseColorTextureOffsetMotionParameter() {
		this.displayExceptionMessage(getHandle(), "getBaseColorTextureOffsetMotionParameter()");
		float[] motionParameters = Material3DPBRNative.jni_GetBaseColorTextureOffsetMotionParameter(getHandle());
		
		// Native reports the three values in the order speedU, speedV, period; any other length
		// gives null rather than a partial object.
		if(motionParameters.length != 3) {
			return null;
		}else{
			return new TextureMotionParameter(motionParameters[0],motionParameters[1],motionParameters[2]);
		}
	}
	
	/**
	 * 设置漫反射纹理坐标偏移运动参数的对象。
	 * @param baseColorMotionParameter TextureMotionParameter
	 */
	public void setBaseColorTextureOffsetMotionParameter(TextureMotionParameter baseColorMotionParameter) {
		this.displayExceptionMessage(getHandle(), "setBaseColorTextureOffsetMotionParameter()");
		// The parameters are packed in the same speedU, speedV, period order that the matching
		// getter unpacks.
		float[] parameters = new float[3];
		parameters[0]= baseColorMotionParameter.getSpeedU();
		parameters[1] = baseColorMotionParameter.getSpeedV();
		parameters[2] = baseColorMotionParameter.getPeriod();
		
		Material3DPBRNative.jni_SetBaseColorTextureOffsetMotionParameter(getHandle(), parameters);
	}
	
	/**
	 * 获取漫反射纹理坐标平铺运动参数的对象
	 * @return TextureMotionParameter
	 */
	public TextureMotionParameter getBaseColorTextureTilingMotionParameter() {
		this.displayExceptionMessage(getHandle(), "getBaseColorTextureTilingMotionParameter()");
		float[] motionParameters = Material3DPBRNative.jni_GetBaseColorTextureTilingMotionParameter(getHandle());
		
		// As with the offset getter, an array that does not hold exactly three values gives null.
		if(motionParameters.length != 3) {
			return null;
		}else{
			return new TextureMotionParameter(motionParameters[0],motionParameters[1],motionParameters[2]);
		}
	}
	
	/**
	 * 设置漫反射纹理坐标平铺运动参数的对象。
	 * @param baseColorMotionParameter TextureMotionParameter
	 */
	public void setBaseColorTextureTilingMotionParameter(TextureMotionParameter baseColorMotionParameter) {
		this.displayExceptionMessage(getHandle(), "setBaseColorTextureTilingMotionParameter()");
		float[] parameters = new float[3];
		parameters[0]= baseColorMotionParameter.getSpeedU();
		parameters[1] = baseColorMotionParameter.getSpeedV();
		parameters[2] = baseColorMotionParameter.getPeriod();
		
		Material3DPBRNative.jni_SetBaseColorTextureTilingMotionParameter(getHandle(), parameters);
	}
	
	/**
	 * 获取自发光贴图坐标平铺运动参数的对象
	 * @return TextureMotionParameter
	 */
	public TextureMotionParameter getEmissiveTextureTilingMotionParameter() {
		this.displayExceptionMessage(getHandle(), "getEmissiveTextureTilingMotionParameter()");
		float[] motionParameters = Material3DPBRNative.jni_GetEmissiveTextureTilingMotionParameter(getHandle());
		
		// A missing or malformed native result gives null, so callers must check before use.
		if(motionParameters.length != 3) {
			return null;
		}
		else{
			return new TextureMotionParameter(motionParameters[0],motionParameters[1],motionParameters[2]);
		}
	}
	
	/**
	 * 设置自发光贴图坐标平铺运动参数的对象
	 * @param textureMotionParameter TextureMotionParameter
	 */
	public void setEmissiveTextureTilingMotionParameter(TextureMotionParameter textureMotionParameter) {
		this.displayExceptionMessage(getHandle(), "setEmissiveTextureTilingMotionParameter()");
		// Same three-value layout as the base-colour setters; the getter reverses it.
		float[] parameters = new float[3];
		parameters[0]= textureMotionParameter.getSpeedU();
		parameters[1] = textureMotionParameter.getSpeedV();
		parameters[2] = textureMotionParameter.getPeriod();
		
		Material3DPBRNative.jni_SetEmissiveTextureTilingMotionParameter(getHandle(), parameters);
	}
	
	/**
	 * 获取自发光纹理坐标偏移运动参数的对象。
	 * @return TextureMotionParameter
	 */
	public TextureMotionParameter getEmissiveTextureOffsetMotionParameter() {
		this.displayExceptionMessage(getHandle(), "getEmissiveTextureOffsetMotionParameter()");
		float[] motionParameters = Material3DPBRNative.jni_GetEmissiveTextureOffsetMotionParameter(getHandle());
		
		// A length other than 3 gives null, as in the other motion getters.
		if(motionParameters.length != 3) {
			return null;
		}else{
			return new TextureMotionParameter(motionParameters[0],motionParameters[1],motionParameters[2]);
		}
	}
	
	/**
	 * 设置自发光纹理坐标偏移运动参数的对象。
	 * @param textureMotionParameter TextureMotionParameter
	 */
	public void setEmissiveTextureOffsetMotionParameter(TextureMotionParameter textureMotionParameter) {
		this.displayExceptionMessage(getHandle(), "setEmissiveTextureOffsetMotionParameter()");
		// The values are copied into a new array, so later changes to the parameter object do not
		// reach native.
		float[] parameters = new float[3];
		parameters[0]= textureMotionParameter.getSpeedU();
		parameters[1] = textureMotionParameter.getSpeedV();
		parameters[2] = textureMotionParameter.getPeriod();
		
		Material3DPBRNative.jni_SetEmissiveTextureOffsetMotionParameter(getHandle(), parameters);
	}
	
	/**
	 * 获得蒙版材质的纹理贴图 TextureData 的 Index。
	 * @return int
	 */
	public int getMaskTextureIndex() {
		this.displayExceptionMessage(getHandle(), "getMaskTextureIndex()");
		// Like the other texture indexes, this is a position in the texture data list; the mask
		// texture's coordinate set is stored separately.
		return Material3DPBRNative.jni_GetMaskTextureIndex(getHandle());
	}
	
	/**
	 * 设置蒙版材质的纹理贴图 TextureData 的 Index。
	 * @param maskTextureIndex int
	 */
	public void setMaskTextureIndex(int maskTextureIndex) {
		this.displayExceptionMessage(getHandle(), "setMaskTextureIndex()");
		Material3DPBRNative.jni_SetMaskTextureIndex(getHandle(), maskTextureIndex);
	}
	
	/**
	 * 获得蒙版材质纹理贴图所用纹理坐标系的序列号。
	 * @return int
	 */
	public int getMaskTextureCoordIndex() {
		this.displayExceptionMessage(getHandle(), "getMaskTextureCoordIndex()");
		return Material3DPBRNative.jni_GetMaskTextureCoordIndex(getHandle());
	}
	
	/**
	 * 设置蒙版材质纹理贴图所用纹理坐标系的序列号。
	 * @param maskTextureIndex int
	 */
	public void setMaskTextureCoordIndex(int maskTextureIndex) {
		this.displayExceptionMessage(getHandle(), "setMaskTextureCoordIndex()");
		// The parameter is stored as the mask texture's coordinate index, not as its texture
		// index.
		Material3DPBRNative.jni_SetMaskTextureCoordIndex(getHandle(), maskTextureIndex);
	}
}
