/*
 * Wraps a native collection of relationship rules, held through a long handle, and forwards every
 * operation to RelationshipRulesNative. get, set and remove first check the index against getCount
 * and throw IndexOutOfBoundsException outside 0 to count minus 1. add takes no index and returns
 * the index the native side reports. Each method calls checkHandle before touching the handle, and
 * dispose frees the native collection at most once.
 */
package com.torrerio.data;

/**
 *
 * 关联关系规则集合。通过RelationshipRules 可以管理多个 RelationshipRule
 * 
 *
 */
public class RelationshipRules extends InternalHandleDisposable {
	
	public RelationshipRules() {
		super.setHandle(RelationshipRulesNative.jni_New(), true);
	}
	
	/**
	 * 释放该关联关系集合。
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			RelationshipRulesNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 获取关联规则的数量
	 * 
	 * @return 关联规则的数量
	 */
	public int getCount() {
		checkHandle("getCount");

		return RelationshipRulesNative.jni_GetCount(getHandle());
	}
	
	/**
	 * 根据索引号获取关联规则
	 * 
	 * @param index 关联规则索引
	 * @return 关联规则
	 */
	public RelationshipRule get(int index) {
		checkHandle("get");
		// getCount is itself a native call, so each check costs one extra call; with 3 rules,
		// index 3 or -1 throws. Each successful get wraps the returned handle in a new
		// RelationshipRule, so two calls for the same index give two distinct Java objects.
		if (index >= 0 && index < getCount()) {
			return new RelationshipRule(RelationshipRulesNative.jni_GetRelationshipRule(getHandle(), index));
		} else {
			String message = InternalResource.loadString("index", "GlobalEnum_InvalidDerivedClass", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	/**
	 * 在集合末尾添加一个 RelationshipRule
	 * 
	 * @param relationshipRule 关联规则
	 * @return 添加后的索引值
	 */
	public int add(RelationshipRule relationshipRule) {
		checkHandle("add");
		// Both the collection and the incoming rule are checked before its handle is passed to
		// native code; a null rule fails here with NullPointerException.
		relationshipRule.checkHandle();
		return RelationshipRulesNative.jni_Add(getHandle(), relationshipRule.getHandle());
	}
	
	/**
	 * 根据索引值设定并存储一个 RelationshipRule 
	 * 
	 * @param index 索引值
	 * @param relationshipRule 被存储的关联规则
	 * @return 设置是否成功
	 */
	public boolean set(int index, RelationshipRule relationshipRule) {
		checkHandle("set");
		relationshipRule.checkHandle();
		if (index >= 0 && index < getCount()) {
			return RelationshipRulesNative.jni_Set(getHandle(), index, relationshipRule.getHandle());
		} else {
			String message = InternalResource.loadString("index", "GlobalEnum_InvalidDerivedClass", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	/**
	 * 根据索引号删除指定的 RelationshipRule
	 * 
	 * @param index 索引
	 * @return 是否删除成功
	 */
	public boolean remove(final int index) {
		checkHandle("remove");
		if (index >= 0 && index < getCount()) {
			return RelationshipRulesNative.jni_Remove(getHandle(), index);
		} else {
			String message = InternalResource.loadString("index", "GlobalEnum_InvalidDerivedClass", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	RelationshipRules(long handle) {
		super.setHandle(handle, true);
	}
}
