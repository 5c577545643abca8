package com.torrerio.data;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * JNI bindings for the native rule info object; handles must be non-zero and still live.
 */
class AttributeRuleInfoNative {
	private AttributeRuleInfoNative() {
	}

	// create the pointer of rule info object
	public static native long jni_New();
	//get name
	public final static native String jni_GetName(long handle);
	//set name
	public final static native void jni_SetName(long handle, String value);

	// set type
	public final static native void jni_SetType(long handle,String value);
	// get type
	public final static native String jni_GetType(long handle);

	// get description
	public final static native String jni_GetDescription(long handle);
	// set description
	public final static native void jni_SetDescription(long handle,String value);
	// get SubType
	public final static native long jni_GetSubtype(long handle);
	// set SubType
	public final static native void jni_SetSubtype(long handle,long value);

	// get Expression
	public final static native String jni_GetExpression(long handle);
	// set Expression
	public final static native void jni_SetExpression(long handle,String value);
	// get FieldName
	public final static native String jni_GetFieldName(long handle);
	//set FieldName
	public final static native void jni_SetFieldName(long handle,String value);
	// get Enabled
	public final static native boolean jni_GetIsEnabled(long handle);
	//set Enable
	public final static native void jni_SetIsEnabled(long handle,boolean value);
	// get TriggeringEvents
	public final static native int jni_GetTriggeringEvents(long handle);
	// set TriggeringEvents
	public final static native void jni_SetTriggeringEvents(long handle,int value);
	// get severity
	public final static native int jni_GetSeverity(long handle);
	// set severity
	public final static native void jni_SetSeverity(long handle,int value);
	// get ErrorNumber
	public final static native long jni_GetErrorNumber(long handle);
	// set ErrorNumber
	public final static native void jni_SetErrorNumber(long handle,long value);
	// get ErrorMessage
	public final static native String jni_GetErrorMessage(long handle);
	// set ErrorMessage
	public final static native void jni_SetErrorMessage(long handle,String value);

	//get check parameters
	public final static native LinkedHashMap<String, Object> jni_GetCheckParameters(long handle);
	//set check parameters
	public final static native void jni_SetCheckParameters(long handle,LinkedHashMap<String, Object> checkParameters);
	//get RulerType
	public final static native String jni_GetRulerType(long handle);

	//set RulerType
	public final static native void jni_SetRulerType(long handle,String value);

	//get Version
	public final static native String jni_GetVersion(long handle);

	//remove all attribute rule
	public final static native void jni_RemoveAll(long handle);
	//get create time
	public final static native Date jni_GetCreateTime(long handle);

	//set evaluation order
	public final static native void jni_SetEvaluationOrder(long handle, int value);
	//get evaluation order
	public final static native int jni_GetEvaluationOrder(long handle);
}
