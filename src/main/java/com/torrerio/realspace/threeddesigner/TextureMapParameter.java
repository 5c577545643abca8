/*
 * Holds texture-mapping settings in two places: Java fields and a native object created in the
 * constructor. Every setter first stores its argument in the field and then pushes it to the
 * native object. Getters only return the field and never query the native side. Field defaults are
 * not sent by the constructor, so the native object sees a value only after the matching setter
 * runs. dispose frees the native object.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 纹理映射参数类。该类用来设置纹理的映射方式、偏移量、缩放比例、旋转角度等参数。
 *
 */
public class TextureMapParameter extends InternalHandleDisposable {

	public TextureMapParameter() {
		super();
		// Creates and owns the native parameter object; none of the field defaults below are
		// copied into it here.
		this.setHandle(TextureMapParameterNative.jni_New(), true);
	}
	/** 获取用来控制在模型表面映射纹理时使用的纹理映射模式。包括平面映射、球形映射、盒体映射。默认为盒体映射。
	
	
	@see TextureMappingMode
	*/
	public TextureMappingMode getMappingMode() {
		// Returns the cached field, which is BOX until setMappingMode is called.
		return mappingMode;
	}
	/**
	 * 设置用来控制在模型表面映射纹理时使用的纹理映射模式。
	 * 
	 * @param mappingMode 纹理映射模式。
	 */
	public void setMappingMode(TextureMappingMode mappingMode) {
		// The field is assigned before the native call, so passing null stores null and then
		// mappingMode.value() throws NullPointerException.
		this.mappingMode = mappingMode;
		TextureMapParameterNative.jni_SetMappingMode(this.getHandle(), mappingMode.value());
	}
	/**
	 * 设置是否采用真实世界坐标来计算纹理映射所需的纹理块。
	 * 
	 * @param isRealWorldMapSize 是否采用真实世界坐标。
	 */
	public void setIsRealWorldMapSize(boolean isRealWorldMapSize) {
		this.isRealWorldMapSize = isRealWorldMapSize;
		// The Java copy and the native value change together, and getIsRealWorldMapSize reads only
		// the Java copy.
		TextureMapParameterNative.jni_SetIsRealWorldMapSize(this.getHandle(), isRealWorldMapSize);
	}
	/**
	 * true ：表示采用真实世界坐标来计算所需纹理块；false： 表示采用模型的相对坐标计算所需纹理块。
	 */
	public boolean getIsRealWorldMapSize() {
		return isRealWorldMapSize;
	}
	/**
	 * 设置是否采用纹理的真实尺寸来做纹理映射。
	 */
	public void setIsRealTexMapSize(boolean isRealTexMapSize) {
		this.isRealTexMapSize = isRealTexMapSize;
		// When false, mapping uses a 1024 × 1024 standard size instead of the texture's own size,
		// as the getter's comment states.
		TextureMapParameterNative.jni_SetIsRealTexMapSize(this.getHandle(),isRealTexMapSize);
	}
	/**
	 * true ：表示采用纹理的真实尺寸来做纹理映射；false ：表示采用 1024 × 1024
	 * 作为标准尺寸来做纹理映射。
	 */
	public boolean getIsRealTexMapSize() {
		return isRealTexMapSize;
	}
	/**
	 * 设置纹理在 U 方向上的偏移量。
	 */
	public void setUOffset(double uOffset) {
		this.uOffset = uOffset;
		// The U, V and W offsets are independent; setting one leaves the other two and their
		// native values untouched.
		TextureMapParameterNative.jni_SetUOffset(this.getHandle(),uOffset);
	}
	/**
	 * 返回纹理在 U 方向上的偏移量。
	 */
	public double getUOffset() {
		return uOffset;
	}
	/**
	 * 设置纹理在 V 方向上的偏移量。
	 */
	public void setVOffset(double vOffset) {
		this.vOffset = vOffset;
		TextureMapParameterNative.jni_SetVOffset(this.getHandle(),vOffset);
	}
	/**
	 * 返回纹理在 V方向上的偏移量。
	 */
	public double getVOffset() {
		return vOffset;
	}
	/**
	 * 设置纹理在 W 方向上的偏移量。
	 */
	public void setWOffset(double wOffset) {
		this.wOffset = wOffset;
		TextureMapParameterNative.jni_SetWOffset(this.getHandle(),wOffset);
	}
	/**
	 * 返回纹理在 W 方向上的偏移量。
	 */
	public double getWOffset() {
		return wOffset;
	}
	/**
	 * 设置纹理在 U方向上的缩放比例。
	 */
	public void setUTiling(double uTiling) {
		this.uTiling = uTiling;
		// Defaults to 1.0 in the field, but the native side only receives a tiling value through
		// this setter.
		TextureMapParameterNative.jni_SetUTiling(this.getHandle(),uTiling);
	}
	/**
	 * 返回纹理在 U方向上的缩放比例。
	 */
	public double getUTiling() {
		return uTiling;
	}
	/**
	 * 设置纹理在 V方向上的缩放比例。
	 */
	public void setVTiling(double vTiling) {
		this.vTiling = vTiling;
		TextureMapParameterNative.jni_SetVTiling(this.getHandle(),vTiling);
	}
	/**
	 * 返回纹理在 V方向上的缩放比例。
	 */
	public double getVTiling() {
		return vTiling;
	}
	/**
	 * 设置纹理在 W 方向上的缩放比例。
	 */
	public void setWTiling(double wTiling) {
		this.wTiling = wTiling;
		TextureMapParameterNative.jni_SetWTiling(this.getHandle(),wTiling);
	}
	/**
	 * 返回纹理在 W 方向上的缩放比例。
	 */
	public double getWTiling() {
		return wTiling;
	}
	/**
	 * 设置纹理的 U方向上的旋转角度。
	 */
	public void setUAngle(double uAngle) {
		this.uAngle = uAngle;
		// The angle is forwarded unchanged, with no normalization or range check on this side.
		TextureMapParameterNative.jni_SetUAngle(this.getHandle(),uAngle);
	}
	/**
	 * 返回纹理的 U方向上的旋转角度。
	 */
	public double getUAngle() {
		return uAngle;
	}
	/**
	 * 设置纹理的 V方向上的旋转角度。
	 */
	public void setVAngle(double vAngle) {
		this.vAngle = vAngle;
		TextureMapParameterNative.jni_SetVAngle(this.getHandle(),vAngle);
	}
	/**
	 * 返回纹理的 V方向上的旋转角度。
	 */
	public double getVAngle() {
		return vAngle;
	}
	/**
	 * 设置纹理的 W 方向上的旋转角度。
	 */
	public void setWAngle(double wAngle) {
		this.wAngle = wAngle;
		TextureMapParameterNative.jni_SetWAngle(this.getHandle(),wAngle);
	}
	/**
	 * 返回纹理的 W 方向上的旋转角度。
	 */
	public double getWAngle() {
		return wAngle;
	}
	/**
	 * 设置是否把纹理的 U 方向进行反转。
	 */
	public void setIsUFlip(boolean isUFlip) {
		this.isUFlip = isUFlip;
		// Each axis has its own flip flag, and all three start false on the Java side.
		TextureMapParameterNative.jni_SetIsUFlip(this.getHandle(),isUFlip);
	}
	/**
	 * true ：表示把纹理的 U 方向进行反转；false ：表示纹理的 U 方向不进行反转。
	 */
	public boolean getIsUFlip() {
		return isUFlip;
	}
	/**
	 * 设置是否把纹理的 V方向进行反转。
	 */
	public void setIsVFlip(boolean isVFlip) {
		this.isVFlip = isVFlip;
		TextureMapParameterNative.jni_SetIsVFlip(this.getHandle(),isVFlip);
	}
	/**
	 * true ： 表示把纹理的 V方向进行反转； false ： 表示纹理的 V方向不进行反转。
	 */
	public boolean getIsVFlip() {
		return isVFlip;
	}
	/**
	 * 设置是否把纹理的 W 方向进行反转。
	 */
	public void setIsWFlip(boolean isWFlip) {
		this.isWFlip = isWFlip;
		TextureMapParameterNative.jni_SetIsWFlip(this.getHandle(),isWFlip);
	}
	/**
	 * true ：表示把纹理的 W 方向进行反转；false ：表示纹理的 W 方向不做反转。
	 */
	public boolean getIsWFlip() {
		return isWFlip;
	}
	/**
	 * 设置模型在映射模型长度，即模型在 X 方向上的长度，即宽度。
	 */
	public void setMappingModelLength(double mappingModelLength) {
		this.mappingModelLength = mappingModelLength;
		// Length, width and height are sent separately, one native call each, and none depends on
		// the others being set.
		TextureMapParameterNative.jni_SetMappingModelLength(this.getHandle(),mappingModelLength);
	}
	/**
	 * 返回模型在映射模型长度，即模型在 X方向上的长度，即宽度。
	 */
	public double getMappingModelLength() {
		return mappingModelLength;
	}
	/**
	 * 设置模型在映射模型宽度，即模型在 Y 方向上的长度。
	 */
	public void setMappingModelWidth(double mappingModelWidth) {
		this.mappingModelWidth = mappingModelWidth;
		TextureMapParameterNative.jni_SetMappingModelWidth(this.getHandle(),mappingModelWidth);
	}
	/**
	 * 返回模型在映射模型宽度，即模型在 Y方向上的长度。
	 */
	public double getMappingModelWidth() {
		return mappingModelWidth;
	}
	/**
	 * 设置模型在映射模型高度，即模型在 Z方向上的长度。
	 */
	public void setMappingModelHeight(double mappingModelHeight) {
		this.mappingModelHeight = mappingModelHeight;
		TextureMapParameterNative.jni_SetMappingModelHeight(this.getHandle(),mappingModelHeight);
	}
	/**
	 * 返回模型在映射模型高度，即模型在 Z方向上的长度。
	 */
	public double getMappingModelHeight() {
		return mappingModelHeight;
	}

	/**
	 * These initial values are what the getters report before any setter runs.
	 */
	private TextureMappingMode mappingMode = TextureMappingMode.BOX;
	private boolean isRealWorldMapSize = true;
	private boolean isRealTexMapSize = true;
	private double uOffset = 0.0;
	private double vOffset = 0.0;
	private double wOffset = 0.0;
	
	private double uTiling = 1.0;
	private double vTiling = 1.0;
	private double wTiling = 1.0;
	
	private double uAngle = 0.0;
	private double vAngle = 0.0;
	private double wAngle = 0.0;
	
	private boolean isUFlip = false;
	private boolean isVFlip = false;
	private boolean isWFlip = false;
	
	//以下三个值为 映射模型 大小
	private double mappingModelLength ;
	/**
	 * Like the length field before it, this and the height field below have no initializer and
	 * read as 0.0 until set.
	 */
	private double mappingModelWidth;
	private double mappingModelHeight ;
	
	@Override
	public void dispose() {
		// Objects that do not own their handle refuse disposal with UnsupportedOperationException.
		if(!this.getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second call finds the handle cleared and does nothing.
		if(this.getHandle()!=0){
			TextureMapParameterNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
}
