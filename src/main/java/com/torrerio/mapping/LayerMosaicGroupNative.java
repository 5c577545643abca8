/*
 * Declares the JNI call that counts the layers in a native mosaic layer group.
 */
package com.torrerio.mapping;

public class LayerMosaicGroupNative {
	
	private LayerMosaicGroupNative() {
	}

	// 获取镶嵌图层组中的图层数目。
	public static native int jni_GetCount(long layerMosaicGroup);

	
}
