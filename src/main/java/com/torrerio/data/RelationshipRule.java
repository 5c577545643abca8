/*
 * Wraps a native relationship rule reached through a long handle, so all of the rule's state lives
 * on the native side. Each getter and setter first calls checkHandle, then forwards the handle to
 * the matching RelationshipRuleNative function and returns its result unchanged. A rule has an
 * origin side and a destination side, and each side has a dataset name, an optional subtype code,
 * and a minimum and maximum cardinality. The handle comes from jni_New in the public constructors,
 * or from RelationshipRules.get through the package-private one. dispose releases it with
 * jni_Delete.
 */
package com.torrerio.data;

/**
 * 关联关系规则。单个 RelationshipRule 决定关联的两个种子要素的数据集名称、子模型对象编码、以及两个要素之间的最小和最大关联基数
 * 
 */
public class RelationshipRule extends InternalHandleDisposable{
	
	/**
	 * Allocates a new native rule and stores its handle; the full constructor relies on this
	 * object existing before it writes any field.
	 */
	public RelationshipRule(){
		super.setHandle(RelationshipRuleNative.jni_New(), true);
	}

	public RelationshipRule(String originDatasetName, Object originSubtypeCode, int originMinimumCardinality,
			int originMaximumCardinality, String destinationDatasetName, Object destinationSubtypeCode,
			int destinationMinimumCardinality, int destinationMaximumCardinality) {
		// this() must run first so the setters have a native object to write to; their boolean
		// results are discarded, so a value the native side rejects does not stop construction.
		this();
		setOriginDatasetName(originDatasetName);
		setOriginSubtypeCode(originSubtypeCode);
		serOriginMinimumCardinality(originMinimumCardinality);
		setOriginMaximumCardinality(originMaximumCardinality);
		setDestinationDatasetName(destinationDatasetName);
		setDestinationSubtypeCode(destinationSubtypeCode);
		setDestinationMinimumCardinality(destinationMinimumCardinality);
		setDestinationMaximumCardinality(destinationMaximumCardinality);
	}
	
	/**
	 * 释放该关联关系。
	 */
	@Override
	public void dispose() {
		// An object not flagged as disposable refuses release with an
		// UnsupportedOperationException carrying the Handle_UndisposableObject text.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means nothing is held, so a second dispose call skips jni_Delete; clearing
		// the handle after deletion is what makes that check work.
		if (getHandle() != 0) {
			RelationshipRuleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * Package-private entry point used by RelationshipRules.get to wrap a rule handle that the
	 * collection returns.
	 */
	RelationshipRule(long handle) {
		super.setHandle(handle, true);
	}
	
	/**
	 * 设置种子要素所在数据集名称
	 * 
	 * @param datasetName 种子要素所在数据集名称
	 * @return 是否设置成功
	 */
	public boolean setOriginDatasetName(String datasetName) {
		checkHandle("setOriginDatasetName");
		return RelationshipRuleNative.jni_SetOriginDatasetName(getHandle(), datasetName);
	}
	
	/**
	 * 获取种子要素所在数据集名称
	 * 
	 * @return 种子要素所在数据集名称
	 */
	public String getOriginDatasetName() {
		checkHandle("getOriginDatasetName");
		return RelationshipRuleNative.jni_GetOriginDatasetName(getHandle());
	}
	
	/**
	 * 设置关联要素所在数据集名称
	 * 
	 * @param datasetName 关联要素所在数据集名称
	 * @return 是否设置成功
	 */
	public boolean setDestinationDatasetName(String datasetName) {
		checkHandle("setDestinationDatasetName");
		return RelationshipRuleNative.jni_SetDestinationDatasetName(getHandle(), datasetName);
	}
	
	/**
	 * 获取关联要素所在数据集名称
	 * 
	 * @return 关联要素所在数据集名称
	 */
	public String getDestinationDatasetName() {
		checkHandle("getDestinationDatasetName");
		return RelationshipRuleNative.jni_GetDestinationDatasetName(getHandle());
	}

	/**
	 * 设置种子要素子模型对象编码
	 * 
	 * @param subtypeCode 子模型对象编码,可以设置为 short 或者 Long 类型。
	 * @return 是否设置成功
	 */
	public boolean setOriginSubtypeCode(Object subtypeCode) {
		checkHandle("setOriginSubtypeCode");
		// Null goes to a separate native call that removes the code. Any other value is turned
		// into text and parsed, so Short 5 and Long 5 both arrive as 5L. A value whose text is not
		// an integer, such as Double 5.0, makes Long.parseLong throw NumberFormatException.
		if(subtypeCode == null){
			return RelationshipRuleNative.jni_SetOriginSubtypeCodeNull(getHandle());
		}else {
			return RelationshipRuleNative.jni_SetOriginSubtypeCode(getHandle(),Long.parseLong(subtypeCode.toString()));
		}
	}
	
	/**
	 * 获取种子要素子模型对象编码
	 * 
	 * @return 种子要素子模型对象编码，返回值为 short 或者Long,代表子模型对象编码。为 null就代表无子模型对象编码
	 */
	public Object getOriginSubtypeCode() {
		checkHandle("getOriginSubtypeCode");
		// The native result is returned as-is; RelationshipRuleNative declares it as Object, so
		// callers must check its type before unboxing.
		return RelationshipRuleNative.jni_GetOriginSubtypeCode(getHandle());
		
	}
	
	/**
	 * 设置关联要素子模型对象编码
	 * 
	 * @param subtypeCode 关联要素子模型对象编码。可以设置为 short 或者 Long 类型。
	 * @return 是否设置成功
	 */
	public boolean setDestinationSubtypeCode(Object subtypeCode) {
		checkHandle("setDestinationSubtypeCode");
		// Same null and parsing rules as setOriginSubtypeCode, applied to the destination side.
		if(subtypeCode == null){
			return RelationshipRuleNative.jni_SetDestinationSubtypeCodeNull(getHandle());
		}else {
			return RelationshipRuleNative.jni_SetDestinationSubtypeCode(getHandle(),Long.parseLong(subtypeCode.toString()));
		}
	}
	
	/**
	 * 获取关联要素子模型对象编码
	 * 
	 * @return 关联要素子模型对象编码，返回值为 short 或者Long,代表子模型对象编码。为 null就代表无子模型对象编码
	 */
	public Object getDestinationSubtypeCode() {
		checkHandle("getDestinationSubtypeCode");
		return RelationshipRuleNative.jni_GetDestinationSubtypeCode(getHandle());
	}
	
	/**
	 * 设置原要素到目标要素关联关系的最小基数
	 * 
	 * @param minimumCardinality 原要素到目标要素的最小基数
	 * @return 是否设置成功
	 */
	public boolean serOriginMinimumCardinality(int minimumCardinality) {
		checkHandle("serOriginMinimumCardinality");
		return RelationshipRuleNative.jni_SetOriginMinimumCardinality(getHandle(), minimumCardinality);
	}
	
	/**
	 * 获取原要素到目标要素关联关系的最小基数
	 * 
	 * @return 原要素到目标要素的最小基数
	 */
	public int getOriginMinimumCardinality() {
		checkHandle("getOriginMinimumCardinality");
		return RelationshipRuleNative.jni_GetOriginMinimumCardinality(getHandle());
	}
	
	/**
	 * 设置原要素到目标要素关联关系的最大基数
	 * 
	 * @param maximumCardinality 原要素到目标要素的最大基数
	 * @return 是否设置成功
	 */
	public boolean setOriginMaximumCardinality(int maximumCardinality) {
		checkHandle("setOriginMaximumCardinality");
		return RelationshipRuleNative.jni_SetOriginMaximumCardinality(getHandle(), maximumCardinality);
	}
	
	/**
	 * 获取原要素到目标要素关联关系的最大基数
	 * 
	 * @return 原要素到目标要素的最大基数
	 */
	public int getOriginMaximumCardinality() {
		checkHandle("getOriginMaximumCardinality");
		return RelationshipRuleNative.jni_GetOriginMaximumCardinality(getHandle());
	}
	
	/**
	 * 设置目标要素到原要素关联关系的最小基数
	 * 
	 * @param minimumCardinality 目标要素到原要素的最小基数
	 * @return 是否设置成功
	 */
	public boolean setDestinationMinimumCardinality(int minimumCardinality) {
		checkHandle("setDestinationMinimumCardinality");
		return RelationshipRuleNative.jni_SetDestinationMinimumCardinality(getHandle(), minimumCardinality);
	}
	
	/**
	 * 获取目标要素到原要素关联关系的最小基数
	 * 
	 * @return 目标要素到原要素的最小基数
	 */
	public int getDestinationMinimumCardinality() {
		checkHandle("getDestinationMinimumCardinality");
		return RelationshipRuleNative.jni_GetDestinationMinimumCardinality(getHandle());
	}
	
	/**
	 * 设置目标要素到原要素关联关系的最大基数
	 * 
	 * @param maximumCardinality 目标要素到原要素的最大基数
	 * @return 是否设置成功
	 */
	public boolean setDestinationMaximumCardinality(int maximumCardinality) {
		checkHandle("setDestinationMaximumCardinality");
		return RelationshipRuleNative.jni_SetDestinationMaximumCardinality(getHandle(), maximumCardinality);
	}
	
	/**
	 * 获取目标要素到原要素关联关系的最大基数
	 * 
	 * @return 目标要素到原要素的最大基数
	 */
	public int getDestinationMaximumCardinality() {
		checkHandle("getDestinationMaximumCardinality");
		return RelationshipRuleNative.jni_GetDestinationMaximumCardinality(getHandle());
	}
}
