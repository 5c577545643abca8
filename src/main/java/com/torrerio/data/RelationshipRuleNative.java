/*
 * Declares the native functions behind RelationshipRule. jni_New and jni_Delete allocate and free
 * a rule. Each other function takes that rule's handle as a long and reads or writes one of its
 * fields. The class is package-private and has a private constructor, so it serves only as a
 * holder of static native methods.
 */
package com.torrerio.data;

class RelationshipRuleNative {
	private RelationshipRuleNative(){
		
	}
	/**
	 * Returns the handle of a newly allocated native rule, which RelationshipRule stores through
	 * setHandle.
	 */
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native long jni_Clone(long handle);
	//设置种子要素所在数据集名称
	public static native boolean jni_SetOriginDatasetName(long handle,String datasetName);
	public static native String jni_GetOriginDatasetName(long handle);
	//设置关联要素所在数据集名称
	public static native boolean jni_SetDestinationDatasetName(long handle,String datasetName);
	public static native String jni_GetDestinationDatasetName(long handle);
	//设置种子要素子模型对象编码
	public static native boolean jni_SetOriginSubtypeCode(long handle,long subtypeCode);
	//设置种子要素子模型对象编码为空
	public static native boolean jni_SetOriginSubtypeCodeNull(long handle);
	/**
	 * Declared as Object rather than a primitive; RelationshipRule.getOriginSubtypeCode hands it
	 * to callers unchanged, while setting null goes through jni_SetOriginSubtypeCodeNull instead.
	 */
	public static native Object jni_GetOriginSubtypeCode(long handle);
	//设置关联要素子模型对象编码
	public static native boolean jni_SetDestinationSubtypeCode(long handle,long subtypeCode);
	//设置关联要素子模型对象编码为空
	public static native boolean jni_SetDestinationSubtypeCodeNull(long handle);
	public static native Object jni_GetDestinationSubtypeCode(long handle);
	//设置原要素到目标要素关联关系的最小基数
	public static native boolean jni_SetOriginMinimumCardinality(long handle,int minimumCardinality);
	public static native int jni_GetOriginMinimumCardinality(long handle);
	//设置原要素到目标要素关联关系的最大基数
	public static native boolean jni_SetOriginMaximumCardinality(long handle,int maximumCardinality);
	public static native int jni_GetOriginMaximumCardinality(long handle);
	//设置目标要素到原要素关联关系的最小基数
	public static native boolean jni_SetDestinationMinimumCardinality(long handle,int minimumCardinality);
	public static native int jni_GetDestinationMinimumCardinality(long handle);
	//设置目标要素到原要素关联关系的最大基数
	public static native boolean jni_SetDestinationMaximumCardinality(long handle,int maximumCardinality);
	public static native int jni_GetDestinationMaximumCardinality(long handle);
}
