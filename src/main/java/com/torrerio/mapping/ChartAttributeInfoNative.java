/*
 * Declares static JNI entry points for a native chart attribute record, each taking the handle
 * that jni_New returns and jni_Delete releases. Callers read the attribute's acronym, name, code
 * and value type. They then read or write its value through the getter and setter pair for that
 * type: int, long, String or double.
 */
package com.torrerio.mapping;

class ChartAttributeInfoNative {
    private ChartAttributeInfoNative()
    {
    }	

    public final static native long jni_New();
	
    public final static native void jni_Delete(long ahandle);

    public final static native String jni_GetAcronym(long ahandle);

    public final static native String jni_GetName(long ahandle); 

    public final static native int jni_GetCode(long ahandle);  

    public final static native int jni_GetValueType(long ahandle,boolean abPending);
    
    public final static native int jni_GetValueInt(long ahandle);
    
    public final static native void jni_SetValueInt(long nHandle,int nValue);
    
    public final static native long jni_GetValueLong(long nHandle);

    public final static native void jni_SetValueLong(long nHandle,long nValue);

    public final static native String jni_GetValueString(long nHandle);

    public final static native void jni_SetValueString(long nHandle,String strValue);

    public final static native double jni_GetValueDouble(long nHandle);

    public final static native void jni_SetValueDouble(long nHandle,double dValue);

}
