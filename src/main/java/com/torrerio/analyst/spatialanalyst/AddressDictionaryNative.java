/*
 * Declares the static native entry points behind AddressDictionary, and the private constructor
 * stops it from being instantiated. Instance operations take the long handle returned by jni_New,
 * which jni_Delete releases. The conversion and merge functions take only file paths.
 */
package com.torrerio.analyst.spatialanalyst;

class AddressDictionaryNative {
    private AddressDictionaryNative()
    {
    }

    public static native long jni_New();


    public static native void jni_Delete(long nativeObj);


    public static native int jni_GetCount(long nativeObj);


    public static native String jni_GetItem(long nativeObj, int nIndex);


    public static native boolean jni_Contains(long nativeObj, String sWord);


    public static native int jni_IndexOf(long nativeObj, String sWord);


    public static native int jni_Add(long nativeObj, String sWord);


    /**
     * Removes a word by its text; AddressDictionary.delete(int) also arrives here after turning
     * the index into a word.
     */
    public static native boolean jni_DeleteWorld(long nativeObj, String sWord);


    public static native boolean jni_Load(long nativeObj, String sDictionaryFile);
	
    
    public static native boolean jni_SaveAs(long nativeObj, String sDictionaryFile);


	public static native boolean jni_TextToDictionary(String sTextFile, String sDictionaryFile);
	

	public static native boolean jni_DictionaryToText(String sDictionaryFile, String sTextFile);


	public static native boolean jni_MergeDictionary(String sDictionaryFile1, String sDictionaryFile2, String sDictionaryFileResult);
}
