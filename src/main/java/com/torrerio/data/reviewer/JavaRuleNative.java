/*
 * Native entry points for rule checking and for creating and releasing self event handles; all of
 * them are static and the class cannot be instantiated.
 */
package com.torrerio.data.reviewer;

class JavaRuleNative
{
    private JavaRuleNative() {
    }

    public static native long jni_NewSelfEventHandle(Object event);

    public static native void jni_DeleteSelfEventHandle(long handle);
    
    public static native  long[] jni_CheckRule(long handle, long beCheckedHandle);
    
    public static native  boolean jni_CheckRuleToErrorDt(long handle, long beCheckedHandle,String errorTableName);
}
