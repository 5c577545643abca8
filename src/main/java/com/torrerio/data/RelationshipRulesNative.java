/*
 * Declares the native functions behind RelationshipRules. They cover allocation, deletion, count,
 * element access and editing, addressing the collection by its long handle and each rule by its
 * own handle.
 */
package com.torrerio.data;

class RelationshipRulesNative {
	
	private RelationshipRulesNative(){
		
	}
	public static native long jni_New();
	public static native void jni_Delete(long handle);

	public static native int jni_Add(long handle,long relationshipRuleHandle);
	public static native boolean jni_Set(long handle,int index,long relationshipRuleHandle);
	public static native boolean jni_Insert(long handle,int index,long relationshipRuleHandle);
	public static native void jni_Clear(long handle);
	public static native boolean jni_Remove(long handle,int index);
	public static native int jni_GetCount(long handle);
	/**
	 * Returns a rule handle, which RelationshipRules.get wraps in a new RelationshipRule.
	 */
	public static native long jni_GetRelationshipRule(long handle,int index);

}
