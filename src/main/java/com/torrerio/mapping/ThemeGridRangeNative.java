/*
 * Declares the JNI entry points for a native grid range object, and the private constructor
 * prevents instances, so only the static methods are used. Every method except jni_New and
 * jni_MakeDefault takes the native handle as its first argument, the long that ThemeGridRangeItem
 * obtains from InternalHandle.getHandle.
 */
package com.torrerio.mapping;

class ThemeGridRangeNative {

	private ThemeGridRangeNative() {

	}

	public static native long jni_New();

	public static native void jni_Delete(long id);

	public static native long jni_Clone(long id);

	public static native int jni_GetCount(long id);

	public static native boolean jni_AddToTail(long id, String caption,
			boolean visible, int color, double start, double end);

	public static native boolean jni_AddToHead(long id, String caption,
			boolean visible, int color, double start, double end);

	public static native boolean jni_Split(long id, int index, double value,
			int colorLeft, String nameLeft, int colorRight, String nameRight);

	public static native boolean jni_Merge(long id, int index, int count,
			int color, String caption);

	public static native void jni_ReverseColor(long id);

	public static native void jni_Clear(long id);

	public static native void jni_GetValues(long id, double[] values);

	public static native long jni_MakeDefault(long datasetHandle, int segmentType,
			double dSegmentFactor, int colorGradientType);

	/**
	 * ThemeGridRangeItem reads an item's start at its own index and its end at index + 1, so
	 * indices here address boundary values rather than items.
	 */
	public static native double jni_GetValueAt(long id, int index);

	/**
	 * The parameter is named start, but ThemeGridRangeItem.setEnd also writes through it at index
	 * + 1.
	 */
	public static native void jni_SetValueAt(long id, int index, double start);

	public static native String jni_GetCaptionAt(long id, int index);

	public static native void jni_SetCaptionAt(long id, int index,
			String caption);

	public static native boolean jni_GetIsVisibleAt(long id, int index);

	public static native void jni_SetIsVisibleAt(long id, int index,
			boolean visible);

	/**
	 * Colors cross this boundary as packed ARGB ints, produced by Color.getRGB and decoded with
	 * new Color(int, true).
	 */
	public static native int jni_GetColorAt(long id, int index);

	public static native void jni_SetColorAt(long id, int index, int color);

	public static native int jni_GetRangeMode(long id);

	public static native boolean jni_IsSpecialValueTransparent1(long id);

	public static native void jni_SetSpecialValueTransparent1(long id,
			boolean value);

	public static native int jni_GetSpecialValue1(long id);

	public static native void jni_SetSpecialValue1(long id, int value);
}
