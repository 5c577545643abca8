/*
 * Declares the native entry points used by ImageToolkit. Each takes row-major ARGB ints plus an
 * optional mask and returns four bytes per pixel.
 */
package com.torrerio.realspace.threeddesigner;

public class ImageToolkitNative {
		/**
		 * The two adjustment overloads differ only in the trailing color array.
		 */
		public static native byte[] jni_AdjustProperties(int[] oldImg, int imgWidth, int imgHeight, int[] maskImg, int maskWidth, int maskHeight, float[] settingData);
		
		public static native byte[] jni_AdjustProperties(int[] oldImg, int imgWidth, int imgHeight, int[] maskImg, int maskWidth, int maskHeight, float[] settingData, int[] colorInfo);
		
		public static native byte[] jni_Inpaint(int[] oldImg, int imgWidth, int imgHeight, int[] maskImg, int maskWidth, int maskHeight,float maxDistance);

}
