/*
 * Holds the native calls that AddressDictionary makes: per-dictionary methods take a handle from
 * jni_New, valid until jni_Delete, while the text conversion and merge methods work on file paths
 * alone.
 */
package com.torrerio.analyst.addressmatching;

/**
 *  [en]
 * Native bindings of the address matching dictionary.
 *  [/en]
 *  
 *  [ch]
 * 地址匹配词典引擎
 *  [/ch]
 */
class AddressDictionaryNative {

	/**
	 *  [en]
	 * Not instantiable; holds only static native methods.
	 *  [/en]
	 */
	private AddressDictionaryNative() {
	}

	/**
	 * AddressDictionary treats a zero handle as disposed, and clear() keeps its old dictionary
	 * when this returns zero.
	 */
	public static native long jni_New();

	/**
	 * Callers set their stored handle to zero right after this, so it is not freed twice.
	 */
	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	public static native String jni_GetItem(long handle, int index);

	public static native boolean jni_Contains(long handle, String item);

	public static native int jni_IndexOf(long handle, String item);

	public static native int jni_Add(long handle, String item);

	public static native boolean jni_DeleteWorld(long handle, String item);

	public static native boolean jni_Load(long handle, String strFileName);

	/**
	 * AddressDictionary.save() also uses this, passing the last loaded or saved path.
	 */
	public static native boolean jni_SaveAs(long handle, String strFileName);

	public static native boolean jni_TextToDictionary(String in_cszTxt, String out_szFileName);

	public static native boolean jni_DictionaryToText(String in_szFileName, String out_cszTxt);

	public static native boolean jni_MergeDictionary(String in_szfile1, String in_szfile2, String out_szfile);
}
