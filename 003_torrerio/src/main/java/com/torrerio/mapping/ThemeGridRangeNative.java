/*
 * Declares static JNI entry points for a grid range theme's native object; every method except
 * jni_New takes that object as a long handle. ThemeGridRangeItem reads and writes its values,
 * colors, captions and visibility through the *At methods, using its list position as the index.
 */
package com.torrerio.mapping;

class ThemeGridRangeNative {
	 /**
	  * The private constructor keeps the class a holder of static native methods only.
	  */
	 private ThemeGridRangeNative() {
		    // Suppress construction
		    }
	 
	 public static native long jni_New();

	  public static native void jni_Delete(long jniObj);

	  public static native long jni_Clone(long jniThis);

	  public static native int jni_GetCount(long jniThis);

	  public static native boolean jni_AddToTail(long jniObj,String caption,boolean bvisible,int color,double start ,double end);

	  public static native boolean jni_AddToHead(long jniObj,String caption,boolean bvisible,int color,double start ,double end);
	 
	  public static native boolean jni_Split(long jniThis,int index,double splitValue,int color,String caption,int color2,String caption2);

	  public static native boolean jni_Merge(long jniThis, int nStart, int nEnd, int color, String caption);

	  public static native void jni_ReverseColor(long jniObj);

	  public static native void jni_Clear(long jniObj);
	  
	  public static native void jni_GetValues(long jniObj, double[] values);

	  public static native long jni_MakeDefault(long jniObj, int rangeCount, double maxValue, int colorSet);

	  /**
	   * ThemeGridRangeItem reads index i as an item's start and index i+1 as its end.
	   */
	  public static native double jni_GetValueAt(long jniObj, int index);

	  public static native void jni_SetValueAt(long jniObj, int index, double value);
	  
	  public static native String jni_GetCaptionAt(long jniObj, int index);

	  public static native void jni_SetCaptionAt(long jniObj, int index, String value);
	  
	  public static native boolean jni_GetIsVisibleAt(long jniObj, int index);

	  public static native void jni_SetIsVisibleAt(long jniObj, int index, boolean value);
	  
	  /**
	   * Colors cross as packed ints: ThemeGridRangeItem passes Color.getRGB() to jni_SetColorAt
	   * and rebuilds the result of jni_GetColorAt with new Color(int).
	   */
	  public static native int jni_GetColorAt(long jniObj, int index);

	  public static native void jni_SetColorAt(long jniObj, int index, int value);

}
