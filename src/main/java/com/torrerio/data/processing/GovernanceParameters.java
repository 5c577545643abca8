package com.torrerio.data.processing;

/**
 * <p>
 * 【English】Class for setting governance parameters.
 * </p>
 * <p>
 * 【Chinese】切片数据治理参数设置类。
 * </p>
 */
public class GovernanceParameters extends InternalHandleDisposable {
	/**
	 * These Java fields only mirror what was last passed through a setter; they are never read
	 * back from the native object, so they can differ from it if native code changes the object.
	 */
	private boolean checkFileIntegrity;
	private boolean removeErrorFile;
	private boolean repairErrorGeometry;
	private boolean scaleTexture;
	private CacheLimitTextureSize cacheLimitTextureSize;
	private boolean removeRedundantTexture;
	private boolean repairErrorBoundingBox;
	
	/**
	 * <p>
	 * 【English】Constructor of GovernanceParameters class.
	 * </p>
	 * <p>
	 * 【Chinese】 GovernanceParameters类的构造函数。
	 * </p>
	 */
	public GovernanceParameters(){
		// The defaults here are set in Java only and are not pushed to the native object, so the
		// getters report them even though native code was never told.
		checkFileIntegrity = true;
		removeErrorFile = false;
		repairErrorGeometry = false;
		scaleTexture = false;
		cacheLimitTextureSize = CacheLimitTextureSize.LimitSize_8192;
		removeRedundantTexture = false;
		repairErrorBoundingBox = false;
		// The native object is created after the Java defaults, and the true flag marks this
		// instance as the owner that dispose() may free.
		long handle = GovernanceParametersNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * <p>
	 * 【English】Release of resources of GovernanceParameters instance.
	 * </p>
	 * <p>
	 * 【Chinese】 GovernanceParameters实例的资源释放。
	 * </p>
	 */
	public void dispose() {
		// Only an owning instance may free the native object; a wrapper that does not own the
		// handle throws instead of deleting memory it does not own.
		if (getIsDisposable()) {
			// The zero check makes a second dispose() a no-op instead of a second delete of the
			// same handle.
			if (getHandle() != 0) {
				GovernanceParametersNative.jni_Delete(getHandle());
				// After this the handle is zero, so every setter below throws
				// IllegalStateException instead of passing a stale handle to native code.
				clearHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/**
	 * <p>
	 * 【English】Get the check file integrity switch, default : true; True, enable this parameter in the governance; False, no.
	 * </p>
	 * <p>
	 * 【Chinese】获取检查文件完整性的开关，默认为：true；ture，则治理中开启该参数；false，则不开启。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Return check file integrity switch.
	 * </p>
	 * <p>
	 * 【Chinese】true：治理中开启该参数 false：不开启。
	 * </p>
	 * 
	 */
	public boolean isCheckFileIntegrity() {
		return checkFileIntegrity;
	}

	/**
	 * <p>
	 * 【English】Set check file integrity switch, true, in the governance open this parameter; False, no open.
	 * </p>
	 * <p>
	 * 【Chinese】设置检查文件完整性以下参数的开关，true，则治理中开启该参数；false，则不开启。
	 * </p>
	 * 
	 * @param isCheckFileIntegrity
	 *            <p>
	 *            【English】Check file integrity switch.
	 *            </p>
	 *            <p>
	 *            【Chinese】检查文件完整性的开关。
	 *            </p>
	 * 
	 */
	public void setCheckFileIntegrity(boolean isCheckFileIntegrity) {
		// Each setter refuses a disposed object before touching the cache, so the Java field and
		// the native value are never updated apart.
		if(getHandle() == 0){
			String message = InternalResource.loadString("setCheckFileIntegrity()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The cached field is written before the native call; if the native call throws, the
		// getter already reports the new value.
		this.checkFileIntegrity = isCheckFileIntegrity;
		GovernanceParametersNative.jni_SetCheckFileIntegrity(getHandle(), isCheckFileIntegrity);
	}

	/**
	 * <p>
	 * 【English】Query whether error files need to be removed; default: false;
	 * </p>
	 * <p>
	 * 【Chinese】查询是否需要清除错误文件；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, clean the wrong file; False, no.
	 * </p>
	 * <p>
	 * 【Chinese】true，则清除错误文件；false，则不清除。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Return whether the error file needs to be removed.
	 * </p>
	 * <p>
	 * 【Chinese】返回是否需要清除错误文件。
	 * </p>
	 * 
	 */

	public boolean isRemoveErrorFile() {
		return removeErrorFile;
	}

	/**
	 * <p>
	 * 【English】Specifies whether error files need to be removed; default: false;
	 * </p>
	 * <p>
	 * 【Chinese】设置是否需要清除错误文件；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, clean the wrong file; False, no.
	 * </p>
	 * <p>
	 * 【Chinese】true，则清除错误文件；false，则不清除。
	 * </p>
	 * 
	 * @param isRemoveErrorFile
	 *            <p>
	 *            【English】Whether to remove the error file switch.
	 *            </p>
	 *            <p>
	 *            【Chinese】是否清除错误文件的开关。
	 *            </p>
	 * 
	 */
	
	public void setRemoveErrorFile(boolean isRemoveErrorFile) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setRemoveErrorFile()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.removeErrorFile = isRemoveErrorFile;
		GovernanceParametersNative.jni_SetRemoveErrorFile(getHandle(), isRemoveErrorFile);
	}

	/**
	 * <p>
	 * 【English】Queries whether a wrong geometry needs to be fixed; default: false;
	 * </p>
	 * <p>
	 * 【Chinese】查询是否需要修复错误几何体；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, to fix the wrong geometry; False, no.
	 * </p>
	 * <p>
	 * 【Chinese】true，则修复错误几何体；false，则不修复。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Returns whether the geometry needs to be fixed.
	 * </p>
	 * <p>
	 * 【Chinese】返回是否需要修复几何体。
	 * </p>
	 * 
	 */
	
	public boolean isRepairErrorGeometry() {
		return repairErrorGeometry;
	}

	/**
	 * <p>
	 * 【English】Specifies whether the wrong geometry needs to be fixed; the default is false;
	 * </p>
	 * <p>
	 * 【Chinese】设置是否需要修复错误几何体；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, to fix the wrong geometry; False, no.
	 * </p>
	 * <p>
	 * 【Chinese】true，则修复错误几何体；false，则不修复。
	 * </p>
	 * 
	 * @param isRepairErrorGeometry
	 *            <p>
	 *            【English】Whether to fix the geometry switch.
	 *            </p>
	 *            <p>
	 *            【Chinese】是否修复几何体的开关。
	 *            </p>
	 * 
	 */
	
	public void setRepairErrorGeometry(boolean isRepairErrorGeometry) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setRepairErrorGeometry()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.repairErrorGeometry = isRepairErrorGeometry;
		GovernanceParametersNative.jni_SetRepairErrorGeometry(getHandle(), isRepairErrorGeometry);
	}

	/**
	 * <p>
	 * 【English】Queries whether the scaling of texture needs to be processed. Default: false;
	 * </p>
	 * <p>
	 * 【Chinese】查询是否需要处理纹理的缩放；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, to handle the scale of textures; False, does not handle.
	 * </p>
	 * <p>
	 * 【Chinese】true，则处理纹理的缩放；false，则不处理。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Returns whether the scaling of textures needs to be handled.
	 * </p>
	 * <p>
	 * 【Chinese】返回是否需要处理纹理的缩放。
	 * </p>
	 * 
	 */
	
	public boolean isScaleTexture() {
		return scaleTexture;
	}

	/**
	 * <p>
	 * 【English】Specifies whether the scaling of the texture needs to be processed. Default: false;
	 * </p>
	 * <p>
	 * 【Chinese】设置是否需要处理纹理的缩放；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, to handle the scale of textures; False, does not handle.
	 * </p>
	 * <p>
	 * 【Chinese】true，则处理纹理的缩放；false，则不处理。
	 * </p>
	 * 
	 * @param isScaleTexture
	 *            <p>
	 *            【English】Whether to process the scaling switch of the texture.
	 *            </p>
	 *            <p>
	 *            【Chinese】是否处理纹理的缩放的开关。
	 *            </p>
	 * 
	 */
	
	public void setScaleTexture(boolean isScaleTexture) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setScaleTexture()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.scaleTexture = isScaleTexture;
		GovernanceParametersNative.jni_SetScaleTexture(getHandle(), isScaleTexture);
	}

	/**
	 * <p>
	 * 【English】Gets the size of the output texture when scaling the texture. The default is LimitSize_8192.
	 * </p>
	 * <p>
	 * 【Chinese】获取纹理缩放时输出的纹理的大小。默认为：LimitSize_8192。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Returns the size of the texture that is scaled.
	 * </p>
	 * <p>
	 * 【Chinese】返回纹理缩放时输出的纹理的大小。
	 * </p>
	 * 
	 */
	
	public CacheLimitTextureSize getCacheLimitTextureSize() {
		return cacheLimitTextureSize;
	}

	/**
	 * <p>
	 * 【English】Sets the size of the output texture when scaling the texture. The default is LimitSize_8192.
	 * </p>
	 * <p>
	 * 【Chinese】设置纹理缩放时，输出的纹理的大小。默认为：LimitSize_8192。
	 * </p>
	 * 
	 * @param cacheLimitTextureSize
	 *            <p>
	 *            【English】The size of the texture when scaling.
	 *            </p>
	 *            <p>
	 *            【Chinese】纹理缩放时的大小。
	 *            </p>
	 */
	
	public void setCacheLimitTextureSize(CacheLimitTextureSize cacheLimitTextureSize) {
		// A null argument passes this check, is stored, and then fails with NullPointerException
		// on value(), leaving the cache already changed.
		if(getHandle() == 0){
			String message = InternalResource.loadString("setCacheLimitTextureSize()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.cacheLimitTextureSize = cacheLimitTextureSize;
		// Native code receives the enum's integer value, not the enum itself.
		GovernanceParametersNative.jni_SetCacheLimitTextureSize(getHandle(), cacheLimitTextureSize.value());
	}

	/**
	 * <p>
	 * 【English】Queries whether redundant textures need to be cleaned. Default: false;
	 * </p>
	 * <p>
	 * 【Chinese】查询是否需要清理的冗余纹理；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, clean the redundant texture; False, do not clean.
	 * </p>
	 * <p>
	 * 【Chinese】true，则清理冗余纹理；false，则不清理。
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【English】Returns whether or not the redundant texture needs to be cleared.
	 * </p>
	 * <p>
	 * 【Chinese】返回是否需要清理的冗余纹理；true，清理冗余纹理；false，则不清理。
	 * </p>
	 * 
	 */
	
	public boolean isRemoveRedundantTexture() {
		return removeRedundantTexture;
	}

	/**
	 * <p>
	 * 【English】Specifies whether the redundant texture needs to be cleaned. Default: false;
	 * </p>
	 * <p>
	 * 【Chinese】设置是否需要清理的冗余纹理；默认为：false；
	 * </p>
	 * <p>
	 * 【English】True, clean the redundant texture; False, do not clean.
	 * </p>
	 * <p>
	 * 【Chinese】true，则清理冗余纹理；false，则不清理。
	 * </p>
	 * 
	 * @param isRemoveRedundantTexture
	 *            <p>
	 *            【English】Whether to clean the redundant texture switch.
	 *            </p>
	 *            <p>
	 *            【Chinese】是否清理冗余纹理的开关。
	 *            </p>
	 */
	
	public void setRemoveRedundantTexture(boolean isRemoveRedundantTexture) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setRemoveRedundantTexture()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.removeRedundantTexture = isRemoveRedundantTexture;
		GovernanceParametersNative.jni_SetRemoveRedundantTexture(getHandle(), isRemoveRedundantTexture);
	}

	/**
	 * <p>
	 * 【Chinese】查询是否需要修复错误的范围盒；默认为：false；
	 * </p>
	 * <p>
	 * 【English】Query whether the incorrect range box needs to be fixed; default: false;
	 * </p>
	 * <p>
	 * 【Chinese】true，则修复错误的范围盒；false，则不修复。
	 * </p>
	 * <p>
	 * 【English】True, fixing an incorrect range box; False does not fix.
	 * </p>
	 * 
	 * @return
	 * <p>
	 * 【Chinese】是否需要修复错误的范围盒；默认为：false；
	 * </p>
	 * <p>
	 * 【English】Whether the incorrect range box needs to be fixed; default: false;
	 * </p>
	 */
	
	public boolean isRepairErrorBoundingBox() {
		return repairErrorBoundingBox;
	}

	/**
	 * <p>
	 * 【Chinese】设置是否需要修复错误的范围盒；默认为：false；
	 * </p>
	 * <p>
	 * 【English】Set whether the incorrect range box needs to be fixed; default: false;
	 * </p>
	 * <p>
	 * 【Chinese】true，则修复错误的范围盒；false，则不修复。
	 * </p>
	 * <p>
	 * 【English】True, fixing an incorrect range box; False does not fix.
	 * </p>
	 * 
	 * @param isRepairErrorBoundingBox
	 *            <p>
	 *            【Chinese】是否修复错误的范围盒，默认：false。
	 *            </p>
	 * <p>
	 * 【English】Whether to fix the wrong range box, default: False.
	 * </p>
	 */
	
	public void setRepairErrorBoundingBox(boolean isRepairErrorBoundingBox) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setRepairErrorBoundingBox()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.repairErrorBoundingBox = isRepairErrorBoundingBox;
		GovernanceParametersNative.jni_SetRepairErrorBoundingBox(getHandle(), isRepairErrorBoundingBox);
	}
	
	/**
	 * <p>
	 * 【Chinese】设置合法的坐标范围。
	 * </p>
	 * <p>
	 * 【English】Set the valid coordinate range.
	 * </p>
	 * @param dVaildPositionRange
	 * <p>
	 * 	【Chinese】合法的坐标范围
	 * </p>
	 * <p>
	 * 	【English】The valid coordinate range.
	 * </p>
	 */
	public void setVaildPositionRange(double dVaildPositionRange) {
		// Unlike the other setters this value has no Java field and no getter, so it can only be
		// written, never read back.
		if(getHandle() == 0){
			String message = InternalResource.loadString("setVaildPositionRange()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		GovernanceParametersNative.jni_SetVaildPositionRange(getHandle(), dVaildPositionRange);
	}


}
