/*
 * Wraps a native PBR material, reached through a long handle held by the Material3D base, and
 * forwards every property read and write to static Material3DPBRNative calls. Each accessor first
 * passes the current handle to displayExceptionMessage, which throws IllegalStateException once
 * the handle is 0, so use after dispose fails before reaching native code. The protected
 * constructors first dispose what the base constructor left, then take a new handle from
 * Material3DNative.jni_New2 and may load a texture list. The copy constructor clones native state
 * into this object's handle and rebuilds the Java texture list. dispose deletes the native
 * material, then disposes the textures, then clears the handle.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * PBR 材质。 （PBR, Physically-based rendering）基于物理纹理渲染是计算机图形学流程中的一系列方法，
 * 这些方法积极地统一了基于现象的照明模型和对于图像表面的测量方法。
 * 
 * PBR材质使用于金属（metallic）和粗糙度（roughness）两种模式，用无量纲的参数来表现材质的物理性。
 */

public class Material3DPBR extends Material3D {
	
	/**
	 * 构造一个新的默认 Material3DPBR 对象。
	 */
	public Material3DPBR(){
		// Passes the handle already held by the base object to jni_New; the returned long is not
		// stored, so the object keeps that handle.
		Material3DPBRNative.jni_New(getHandle());
	}
	
	/**
	 * Builds from an existing native material handle; a modelHandle of 0 skips loading texture
	 * data, leaving the texture list as the base set it.
	 */
	protected Material3DPBR(long handle, long modelHandle) {
		// Disposing first releases whatever handle and textures the implicit base constructor left
		// before the handle is replaced; it throws UnsupportedOperationException if the object is
		// marked as not disposable.
		this.dispose();
		this.setHandle(Material3DNative.jni_New2(handle), true);
		if (modelHandle != 0) {
			// Texture data is read using the source handle and modelHandle, while the object
			// itself now holds the handle from jni_New2.
			super.resetTexureData(Material3DNative.jni_GetTextureData(handle, modelHandle));
		}
	}

	/**
	 * Same sequence as the constructor above, but texture data always comes from the model
	 * manager; a null modelManager throws NullPointerException at getHandle after the handle has
	 * already been replaced.
	 */
	protected Material3DPBR(long handle, ModelEntityManager modelManager) {
		this.dispose();
		this.setHandle(Material3DNative.jni_New2(handle), true);
		super.resetTexureData(Material3DNative.jni_GetTextureData2(handle, modelManager.getHandle()));
		// Referencing modelManager after the native call keeps it strongly reachable until the
		// texture data has been read.
		InternalHandleDisposable.makeSureNativeObjectLive(modelManager);
	}

	/**
	 * Wraps an existing handle directly through the base constructor, without disposing or copying
	 * anything.
	 */
	protected Material3DPBR(long handle) {
		super(handle);
	}

	/**
	 * 释放占用的内存资源。
	 * 
	 * @see Material3DPBR
	 */
	@Override
	public void dispose() {
		// The check comes before any release, so an undisposable object keeps its native material
		// and textures when the exception is thrown.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A handle of 0 skips only the native delete; the textures are still released and
		// clearHandle still runs.
		if (getHandle() != 0) {
			Material3DPBRNative.jni_Delete(getHandle());
		}
		releaseTextures();
		clearHandle();
	}

	/**
	 * 拷贝构造函数。
	 */
	public Material3DPBR(Material3DPBR srcMaterial3dpbr) {

		// The source must be non-null and not disposed; both failures raise
		// IllegalArgumentException before any native work touches this object's handle.
		if (srcMaterial3dpbr == null) {
			String message = InternalResource.loadString("material3DPBR", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (srcMaterial3dpbr.getHandle() == 0) {
			String message = InternalResource.loadString("material3DPBR",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long srcHandle = srcMaterial3dpbr.getHandle();
		long dstHandle = getHandle();
		// Copies the source's native state into the handle this object got from the base
		// constructor; the long returned by jni_Clone is ignored.
		Material3DPBRNative.jni_Clone(srcHandle, dstHandle);
		// With a null or empty source list, the textures field keeps whatever the base constructor
		// assigned rather than getting a new empty list.
		if (null!=srcMaterial3dpbr.textures && srcMaterial3dpbr.textures.size() > 0) {
			ArrayList<TextureData> textureList = srcMaterial3dpbr.textures;
			textures = new ArrayList<>();
			for (int i = 0; i < textureList.size(); i++) {
				TextureData textureData = null;
				// External textures are recreated from the flag alone and keep only their name;
				// internal ones are built from the source texture's handle. For example, a source
				// list of an external "sky" and an internal "wood" gives a TextureData(true) named
				// "sky" and a TextureData built from wood's handle named "wood".
				if ((textureList.get(i)).isExternal()) {
					textureData = new TextureData(true);
				} else {
					textureData = new TextureData(textureList.get(i).getHandle());
				}
				textureData.setName(textureList.get(i).getName());
				textures.add(textureData);
			}
		}
	}

	@Override
	public Material3DPBR clone() {
		// Goes through the copy constructor, so the clone gets its own native material filled by
		// jni_Clone; cloning a disposed material throws IllegalArgumentException rather than
		// IllegalStateException.
		return new Material3DPBR(this);
	}

	/**
	 * 释放贴图数据。
	 */
	private void releaseTextures() {

		// Each texture is disposed before the list is emptied, and the list object itself is kept;
		// a null list is skipped.
		if (textures != null) {
			for (int i = 0; i < textures.size(); i++) {
				textures.get(i).dispose();
			}
			textures.clear();
		}
	}

	/**
	 * 获取自发光因子。
	 * 
	 * @return 返回自发光因子。
	 */
	public double[] getEmissiveFactor() {
		// Every accessor below calls displayExceptionMessage first, so a disposed material throws
		// IllegalStateException naming the method instead of passing handle 0 to native code.
		displayExceptionMessage(this.getHandle(), "getEmissiveFactor()");
		return Material3DPBRNative.jni_GetEmissiveFactor(this.getHandle());
	}

	/**
	 * 设置自发光因子。长度不为 3 的数组将被忽略。
	 */
	public void setEmissiveFactor(double[] emissiveFactor) {
		// The handle check runs before the length check, so a disposed object throws even for a
		// bad array; a null array throws NullPointerException at the length test.
		displayExceptionMessage(this.getHandle(), "setEmissiveFactor(double[] value)");

		// Only three-element arrays reach native code: {1.0, 0.5, 0.0} is set, while {1.0, 0.5} or
		// a four-element array returns silently and the stored factor stays as it was.
		if (emissiveFactor.length != 3) {
			return;
		}
		Material3DPBRNative.jni_SetEmissiveFactor(this.getHandle(), emissiveFactor);
	}

	/**
	 * 获取自发光贴图的索引。
	 * 
	 * @return 返回自发光贴图的贴图数组索引。
	 */
	public int getEmissiveTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getEmissiveTextureIndex()");
		return Material3DPBRNative.jni_GetEmissiveTextureIndex(this.getHandle());
	}

	/**
	 * 设置自发光贴图的索引。
	 */
	public void setEmissiveTextureIndex(int emissiveTextureIndex) {
		displayExceptionMessage(this.getHandle(), "setEmissiveTextureIndex(int value)");
		Material3DPBRNative.jni_SetEmissiveTextureIndex(this.getHandle(), emissiveTextureIndex);
	}

	/**
	 * 设置自发光贴图坐标索引。
	 */
	public void setEmissiveTextureCoordIndex(int emissiveTextureCoordIndex) {
		displayExceptionMessage(this.getHandle(), "setEmissiveTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetEmissiveTextureCoordIndex(this.getHandle(), emissiveTextureCoordIndex);
	}

	/**
	 * 获取自发光贴图坐标索引。
	 * 
	 * @return 返回自发光贴图坐标索引。
	 */
	public int getEmissiveTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getEmissiveTextureCoordIndex()");
		return Material3DPBRNative.jni_GetEmissiveTextureCoordIndex(this.getHandle());
	}

	/**
	 * 获取法线贴图的索引。
	 * 
	 * @return 返回法线贴图的贴图数组索引。
	 */
	public int getNormalTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getNormalTextureIndex()");
		return Material3DPBRNative.jni_GetNormalTextureIndex(this.getHandle());
	}

	/**
	 * 设置法线贴图的索引。
	 */
	public void setNormalTextureIndex(int normalTextureIndex) {
		displayExceptionMessage(this.getHandle(), "setNormalTextureIndex(int value)");
		Material3DPBRNative.jni_SetNormalTextureIndex(this.getHandle(), normalTextureIndex);
	}

	/**
	 * 获取法线坐标贴图索引。
	 * 
	 * @return 返回法线坐标贴图索引。
	 */
	public int getNormalTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getNormalTextureCoordIndex()");
		return Material3DPBRNative.jni_GetNormalTextureCoordIndex(this.getHandle());
	}

	/**
	 * 设置法线坐标贴图索引。
	 */
	public void setNormalTextureCoordIndex(int normalTextureCoordIndex) {
		displayExceptionMessage(this.getHandle(), "setNormalTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetNormalTextureCoordIndex(this.getHandle(), normalTextureCoordIndex);
	}

	/**
	 * 获取法线贴图的缩放。
	 * 
	 * @return 返回法线贴图的比例缩放。
	 */
	public float getNormalTextureScale() {
		displayExceptionMessage(this.getHandle(), "getNormalTextureScale()");
		return Material3DPBRNative.jni_GetNormalTextureScale(this.getHandle());
	}

	/**
	 * 设置法线贴图的缩放。
	 */
	public void setNormalTextureScale(float normalTextureScale) {
		displayExceptionMessage(this.getHandle(), "setNormalTextureScale(float value)");
		Material3DPBRNative.jni_SetNormalTextureScale(this.getHandle(), normalTextureScale);
	}

	/**
	 * 获取遮挡的贴图的贴图索引。
	 * 
	 * @return 返回环境光遮挡贴图的贴图数组索引。
	 */
	public int getOcclusionTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getOcclusionTextureIndex()");
		return Material3DPBRNative.jni_GetOcclusionTextureIndex(this.getHandle());
	}

	/**
	 * 设置遮挡的贴图的贴图索引。
	 */
	public void setOcclusionTextureIndex(int occlusionTextureIndex) {
		displayExceptionMessage(this.getHandle(), "setOcclusionTextureIndex(int value)");
		Material3DPBRNative.jni_SetOcclusionTextureIndex(this.getHandle(), occlusionTextureIndex);
	}

	/**
	 * 获取遮挡贴图坐标索引。
	 * 
	 * @return 返回遮挡贴图坐标索引。
	 */
	public int getOcclusionTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getOcclusionTextureCoordIndex()");
		return Material3DPBRNative.jni_GetOcclusionTextureCoordIndex(this.getHandle());
	}

	/**
	 * 设置遮挡贴图坐标索引。
	 */
	public void setOcclusionTextureCoordIndex(int occlusionTextureCoordIndex) {
		displayExceptionMessage(this.getHandle(), "setOcclusionTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetOcclusionTextureCoordIndex(this.getHandle(), occlusionTextureCoordIndex);
	}

	/**
	 * 获取遮挡的贴图的贴图强度。
	 * 
	 * @return 返回环境光遮挡贴图的强度。
	 */
	public float getOcclusionTextureStrength() {
		displayExceptionMessage(this.getHandle(), "getOcclusionTextureStrength()");
		return Material3DPBRNative.jni_GetOcclusionTextureStrength(this.getHandle());
	}

	/**
	 * 设置遮挡的贴图的贴图强度。
	 */
	public void setOcclusionTextureStrength(float occlusionTextureStrength) {
		displayExceptionMessage(this.getHandle(), "setOcclusionTextureStrength(float value)");
		Material3DPBRNative.jni_SetOcclusionTextureStrength(this.getHandle(), occlusionTextureStrength);
	}

	/**
	 * 获取不透明模式。
	 * 
	 * @return 返回透明模式。
	 */
	public PBRAlphaModeType getAlphaMode() {
		displayExceptionMessage(this.getHandle(), "getAlphaMode()");
		// Native codes map 0 to UNKNOWN, 1 to OPAQUE and 2 to MASK; any other value, such as 3 or
		// -1, falls through to BLEND after the switch.
		switch (Material3DPBRNative.jni_GetAlphaMode(this.getHandle())) {
		case 0:
			return PBRAlphaModeType.UNKNOWN;

		case 1:
			return PBRAlphaModeType.OPAQUE;

		case 2:
			return PBRAlphaModeType.MASK;

		default:
			break;
		}
		return PBRAlphaModeType.BLEND;

	}

	/**
	 * 设置PBR的不透明模式。
	 */
	public void setAlphaMode(PBRAlphaModeType alphaMode) {
		displayExceptionMessage(this.getHandle(), "setAlphaMode(int value)");
		// Sends the enum's value() to native code; a null alphaMode throws NullPointerException
		// after the handle check.
		Material3DPBRNative.jni_SetAlphaMode(this.getHandle(), alphaMode.value());
	}

	/**
	 * 获取PBR的透明截止值。
	 * 
	 * @return 返回透明截止值。
	 */
	public float getAlphaCutoff() {
		displayExceptionMessage(this.getHandle(), "getAlphaCutoff()");
		return Material3DPBRNative.jni_GetAlphaCutoff(this.getHandle());
	}

	/**
	 * 设置PBR的透明截止值。
	 */
	public void setAlphaCutoff(float alphaCutoff) {
		displayExceptionMessage(this.getHandle(), "setAlphaCutoff(float value)");
		Material3DPBRNative.jni_SetAlphaCutoff(this.getHandle(), alphaCutoff);
	}

	/**
	 * 获取材质是否支持双面。
	 * 
	 * @return 返回是否支持双面。
	 */
	public boolean isDoubleSided() {
		displayExceptionMessage(this.getHandle(), "getIsDoubleSided()");
		return Material3DPBRNative.jni_IsDoubleSided(this.getHandle());
	}

	/**
	 * 设置是否支持双面。
	 */
	public void setDoubleSided(boolean isDoubleSided) {
		displayExceptionMessage(this.getHandle(), "setIsDoubleSided(boolean value)");
		Material3DPBRNative.jni_SetDoubleSided(this.getHandle(), isDoubleSided);
	}

	/**
	 * 获取基础颜色因子。
	 * 
	 * @return 返回基础颜色因子。
	 */
	public double[] getBaseColor() {
		displayExceptionMessage(this.getHandle(), "getBaseColor()");
		return Material3DPBRNative.jni_GetBaseColor(this.getHandle());
	}

	/**
	 * 设置基础颜色因子。
	 */
	public void setBaseColor(double[] baseColor) {
		displayExceptionMessage(this.getHandle(), "setBaseColor(double[] value)");
		// Unlike setEmissiveFactor, the array is passed to native code without a length check.
		Material3DPBRNative.jni_SetBaseColor(this.getHandle(), baseColor);
	}

	/**
	 * 获取基础颜色的贴图的贴图索引。
	 * 
	 * @return 返回基础颜色贴图的贴图数组索引。
	 */
	public int getBaseColorTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getBaseColorTextureIndex()");
		return Material3DPBRNative.jni_GetBaseColorTextureIndex(this.getHandle());
	}

	/**
	 * 设置基础颜色的贴图的贴图索引。
	 */
	public void setBaseColorTextureIndex(int baseColorTextureIndex) {
		displayExceptionMessage(this.getHandle(), "setBaseColorTextureIndex(int value)");
		Material3DPBRNative.jni_SetBaseColorTextureIndex(this.getHandle(), baseColorTextureIndex);
	}

	/**
	 * 获取基础颜色贴图坐标索引。
	 * 
	 * @return 返回基础颜色坐标贴图索引。
	 */
	public int getBaseColorTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getBaseColorTextureCoordIndex()");
		return Material3DPBRNative.jni_GetBaseColorTextureCoordIndex(this.getHandle());
	}

	/**
	 * 设置基础颜色贴图坐标索引。
	 */
	public void setBaseColorTextureCoordIndex(int baseColorTextureCoordIndex) {
		displayExceptionMessage(this.getHandle(), "setBaseColorTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetBaseColorTextureCoordIndex(this.getHandle(), baseColorTextureCoordIndex);
	}

	/**
	 * 获取金属度粗糙度的贴图的贴图索引。
	 * 
	 * @return 返回金属度粗糙度贴图的贴图数组索引。
	 */
	public int getMetallicRoughnessTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getMetallicRoughnessTextureIndex()");
		return Material3DPBRNative.jni_GetMetallicRoughnessTextureIndex(this.getHandle());
	}

	/**
	 * 设置金属度粗糙度的贴图的贴图索引。
	 */
	public void setMetallicRoughnessTextureIndex(int metallicRoughnessTextureIndex) {
		displayExceptionMessage(this.getHandle(), "setMetallicRoughnessTextureIndex(int value)");
		Material3DPBRNative.jni_SetMetallicRoughnessTextureIndex(this.getHandle(), metallicRoughnessTextureIndex);
	}

	/**
	 * 获取金属度粗糙度贴图坐标索引。
	 * 
	 * @return 返回金属度粗糙度坐标贴图索引。
	 */
	public int getMetallicRoughnessTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getMetallicRoughnessTextureCoordIndex()");
		return Material3DPBRNative.jni_GetMetallicRoughnessTextureCoordIndex(this.getHandle());
	}

	/**
	 * 设置金属度粗糙度贴图坐标索引。
	 */
	public void setMetallicRoughnessTextureCoordIndex(int metallicRoughnessTextureCoordIndex) {
		displayExceptionMessage(this.getHandle(), "setMetallicRoughnessTextureCoordIndex(int value)");
		Material3DPBRNative.jni_SetMetallicRoughnessTextureCoordIndex(this.getHandle(),
				metallicRoughnessTextureCoordIndex);
	}

	/**
	 * 获取金属度因子。
	 * 
	 * @return 返回金属度因子。
	 */
	public float getMetallicFactor() {
		displayExceptionMessage(this.getHandle(), "getMetallicFactor()");
		return Material3DPBRNative.jni_GetMetallicFactor(this.getHandle());
	}

	/**
	 * 设置金属度因子。
	 */
	public void setMetallicFactor(float metallicFactor) {
		displayExceptionMessage(this.getHandle(), "setMetallicFactor(float value)");
		Material3DPBRNative.jni_SetMetallicFactor(this.getHandle(), metallicFactor);
	}

	/**
	 * 获取粗糙度因子。
	 * 
	 * @return 返回粗糙度因子。
	 */
	public float getRoughnessFactor() {
		displayExceptionMessage(this.getHandle(), "getRoughnessFactor()");
		return Material3DPBRNative.jni_GetRoughnessFactor(this.getHandle());
	}

	/**
	 * 设置粗糙度因子。
	 */
	public void setRoughnessFactor(float roughnessFactor) {
		displayExceptionMessage(this.getHandle(), "setRoughnessFactor(float value)");
		Material3DPBRNative.jni_SetRoughnessFactor(this.getHandle(), roughnessFactor);
	}

	/**
	 * 句柄为 0 时抛出对象已被释放的异常。
	 */
	public void displayExceptionMessage(long handle, String methodName) {
		// Takes the handle as an argument rather than reading it, and uses methodName as the first
		// argument of the resource lookup so the message names the failing call; any nonzero
		// handle returns without effect.
		if (handle == 0) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 获取基础颜色贴图文理偏移量动画。
	 * 
	 * @return 基础颜色贴图文理偏移量动画。
	 */
	public TextureMotionParameter getBaseColorTextureOffsetMotionParameter() {
		displayExceptionMessage(this.getHandle(), "getBaseColorTextureOffsetMotionParameter()");
		// The native array is laid out as {speedU, speedV, period}, matching the order in which
		// the setters pack it.
		float[] parameters = Material3DPBRNative.jni_GetBaseColorTextureOffsetMotionParameter(this.getHandle());
		// Any length other than 3 yields null instead of a parameter object, so callers must check
		// for null before use.
		if (parameters.length != 3) {
			return null;
		}
		return new TextureMotionParameter(parameters[0], parameters[1], parameters[2]);
	}

	/**
	 * 设置基础颜色贴图文理偏移量动画。
	 */
	public void setBaseColorTextureOffsetMotionParameter(TextureMotionParameter par) {
		displayExceptionMessage(this.getHandle(), "setBaseColorTextureOffsetMotionParameter()");
		// A null par throws NullPointerException after the handle check, before native code is
		// called.
		float[] parameters = { par.getSpeedU(), par.getSpeedV(), par.getPeriod() };

		Material3DPBRNative.jni_SetBaseColorTextureOffsetMotionParameter(this.getHandle(), parameters);
	}

	/**
	 * 获取基础颜色贴图文理缩放动画。
	 * 
	 * @return 基础颜色贴图文理缩放动画。
	 */
	public TextureMotionParameter getBaseColorTextureTilingMotionParameter() {
		displayExceptionMessage(this.getHandle(), "getBaseColorTextureTilingMotionParameter()");
		float[] parameters = Material3DPBRNative.jni_GetBaseColorTextureTilingMotionParameter(this.getHandle());
		if (parameters.length != 3) {
			return null;
		}
		return new TextureMotionParameter(parameters[0], parameters[1], parameters[2]);
	}

	/**
	 * 设置基础颜色贴图文理缩放动画。
	 */
	public void setBaseColorTextureTilingMotionParameter(TextureMotionParameter par) {
		displayExceptionMessage(this.getHandle(), "setBaseColorTextureTilingMotionParameter()");
		float[] parameters = { par.getSpeedU(), par.getSpeedV(), par.getPeriod() };

		Material3DPBRNative.jni_SetBaseColorTextureTilingMotionParameter(this.getHandle(), parameters);
	}

	/**
	 * 获取自发光贴图文理缩放动画。
	 * 
	 * @return 自发光贴图文理缩放动画。
	 */
	public TextureMotionParameter getEmissiveTextureTilingMotionParameter() {
		displayExceptionMessage(this.getHandle(), "getEmissiveTextureTilingMotionParameter()");
		// Follows the same layout and null-on-wrong-length rule as the base colour offset getter.
		float[] parameters = Material3DPBRNative.jni_GetEmissiveTextureTilingMotionParameter(this.getHandle());
		if (parameters.length != 3) {
			return null;
		}
		return new TextureMotionParameter(parameters[0], parameters[1], parameters[2]);
	}

	/**
	 * 设置自发光贴图文理缩放动画。
	 */
	public void setEmissiveTextureTilingMotionParameter(TextureMotionParameter par) {
		displayExceptionMessage(this.getHandle(), "setEmissiveTextureTilingMotionParameter()");
		float[] parameters = { par.getSpeedU(), par.getSpeedV(), par.getPeriod() };

		Material3DPBRNative.jni_SetEmissiveTextureTilingMotionParameter(this.getHandle(), parameters);
	}

	/**
	 * 获取自发光贴图文理偏移量动画。
	 * 
	 * @return 自发光贴图文理偏移量动画。
	 */
	public TextureMotionParameter getEmissiveTextureOffsetMotionParameter() {
		displayExceptionMessage(this.getHandle(), "getEmissiveTextureOffsetMotionParameter()");
		float[] parameters = Material3DPBRNative.jni_GetEmissiveTextureOffsetMotionParameter(this.getHandle());
		if (parameters.length != 3) {
			return null;
		}
		return new TextureMotionParameter(parameters[0], parameters[1], parameters[2]);
	}

	/**
	 * 设置自发光贴图文理偏移量动画。
	 */
	public void setEmissiveTextureOffsetMotionParameter(TextureMotionParameter par) {
		displayExceptionMessage(this.getHandle(), "setEmissiveTextureOffsetMotionParameter()");
		float[] parameters = { par.getSpeedU(), par.getSpeedV(), par.getPeriod() };

		Material3DPBRNative.jni_SetEmissiveTextureOffsetMotionParameter(this.getHandle(), parameters);
	}

	/**
	 * 获取剪影贴图的贴图索引。
	 * 
	 * @return 返回剪影贴图的贴图数组索引。
	 */
	public int getMaskTextureIndex() {
		displayExceptionMessage(this.getHandle(), "getMaskTextureIndex()");
		return Material3DPBRNative.jni_GetMaskTextureIndex(this.getHandle());
	}

	/**
	 * 设置剪影贴图的贴图索引。
	 * 
	 * @param index 剪影贴图的贴图数组索引。
	 */
	public void setMaskTextureIndex(int index) {
		displayExceptionMessage(this.getHandle(), "setMaskTextureIndex()");
		// The index is passed straight to native code with no range check here.
		Material3DPBRNative.jni_SetMaskTextureIndex(this.getHandle(), index);
	}

	/**
	 * 获取剪影贴图坐标索引。
	 * 
	 * @return 返回剪影贴图坐标索引。
	 */
	public int getMaskTextureCoordIndex() {
		displayExceptionMessage(this.getHandle(), "getMaskTextureCoordIndex()");
		return Material3DPBRNative.jni_GetMaskTextureCoordIndex(this.getHandle());
	}

	/**
	 * 设置剪影贴图坐标索引。
	 * 
	 * @param index 剪影贴图的坐标索引。
	 */
	public void setMaskTextureCoordIndex(int index) {
		displayExceptionMessage(this.getHandle(), "setMaskTextureCoordIndex()");
		Material3DPBRNative.jni_SetMaskTextureCoordIndex(this.getHandle(), index);

	}

}
