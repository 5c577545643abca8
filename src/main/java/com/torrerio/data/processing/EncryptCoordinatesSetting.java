/*
 * Wraps a native coordinate-encryption setting behind a long handle. The constructor creates the
 * native object, each accessor rejects a zero handle and then forwards to
 * EncryptCoordinatesSettingNative, and dispose deletes the native object and clears the handle. A
 * static method, which needs no instance, builds the list of supported encryption methods from two
 * parallel native string arrays.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

/**
 * <p><b> 坐标加密设置类。</b></p>
 * <p>用于设置点坐标加密相关参数。</p>
 */
public class EncryptCoordinatesSetting extends InternalHandleDisposable {
	
	public EncryptCoordinatesSetting(){
		// Creates the native setting immediately, so accessors work right after construction.
		setHandle(EncryptCoordinatesSettingNative.jni_New(),true);
	}
	
	/**
	 * <p>释放一个加密设置类所占用的所有非托管内存。</p>
	 */
	public void dispose(){
		// A non-disposable instance throws rather than freeing; a disposable one whose handle is
		// already zero does nothing, so calling dispose twice is harmless.
		if(this.getIsDisposable()){
			if(getHandle() !=0){
				EncryptCoordinatesSettingNative.jni_Delete(getHandle());
				clearHandle();
			}
		}else{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}
	

	/**
	 * <p>静态函数，获取支持的坐标加密方式的名称及描述。</p>
	 * @return 支持的坐标加密方式集合，里面的类型是EncryptCoordinatesMethodInfo。
	 */
	public static ArrayList<EncryptCoordinatesMethodInfo> getEncryptCoordinatesMethodInfos(){
		// The native call returns an Object array whose element 0 is the String[] of names and
		// element 1 the String[] of descriptions; the switch ignores any further elements.
		Object[] encryptCoordinatesInfos = EncryptCoordinatesSettingNative.jni_GetEncryptCoordinatesMethodInfos();
		String[] names = null;
		String[] descrptions = null;
		for (int i = 0; i < encryptCoordinatesInfos.length; i++) {
			switch (i) {
			case 0:			
				names = (String[])encryptCoordinatesInfos[i];
				break;
			case 1:			
				descrptions = (String[])encryptCoordinatesInfos[i];
				break;
			default:
				break;
			}
		}
		ArrayList<EncryptCoordinatesMethodInfo> infos = new ArrayList<EncryptCoordinatesMethodInfo>();
		// Names and descriptions are paired by position: names[i] goes with descriptions[i], so
		// for two methods the list holds two infos built from indexes 0 and 1.
		for (int i = 0; i < names.length; i++) {
			EncryptCoordinatesMethodInfo  encryptCoordinatesMethodInfo = 
			new EncryptCoordinatesMethodInfo();
			encryptCoordinatesMethodInfo.setName(names[i]);
			encryptCoordinatesMethodInfo.setDescriptions(descrptions[i]);
			infos.add(encryptCoordinatesMethodInfo);
		}
		return infos;
	}

	/**
	 * <p>设置是否对点的坐标值加密。</p>
	 * @param isEncryptCoordinates 是否加密坐标。true为加密，false为不加密。
	 */
	public void setEncryptCoordinates(boolean isEncryptCoordinates) {
		// Every accessor repeats this zero-handle check so a disposed setting fails in Java with
		// IllegalStateException instead of passing a zero handle to native code.
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setIsEncryptCoordinates", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		EncryptCoordinatesSettingNative.jni_SetIsEncryptCoordinates(this.getHandle(), isEncryptCoordinates);
	}
	
	/**
	 * <p>获取是否对点坐标值加密。</p>
	 * @return true表示加密，false表示不加密
	 */
	public boolean isEncryptCoordinates() {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getIsEncryptCoordinates", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return EncryptCoordinatesSettingNative.jni_GetIsEncryptCoordinates(this.getHandle());
	}
	
	/**
	 * <p>设置坐标加密方式</p>
	 * @param encryptCoordinatesMethod 坐标加密方式。
	 */
	public void setEncryptCoordinatesMethod(String encryptCoordinatesMethod) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setEncryptCoordinatesMethod", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		EncryptCoordinatesSettingNative.jni_SetEncryptCoordinatesMethod(this.getHandle(), encryptCoordinatesMethod);
	}
	
	/**
	 * <p>获取坐标加密方式。</p>
	 * @return 坐标加密方式。
	 */
	public String getEncryptCoordinatesMethod(){
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getEncryptCoordinatesMethod", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return EncryptCoordinatesSettingNative.jni_GetEncryptCoordinatesMethod(this.getHandle());
	}
}
