/*
 * Wraps a native CSG boolean node that combines a left and a right operand, each either a CSGNode
 * or a CSGEntity, under a BooleanOperatorType. Each public constructor rejects operands whose
 * handle is 0, asks CSGBooleanNodeNative for a new native node and takes ownership of it through
 * setHandle(..., true). The child getters and setters pass handles across the native boundary and
 * mark the Java child wrappers undisposable, so the native children are freed only through the
 * node that holds them. getBoolType maps the native integer code back to the enum.
 */
package com.torrerio.data;

/**
 * <p>
 * 布尔运算节点类
 * </p>
 * <p>
 * CSGBooleanNode保存了布尔运算的结果以及左右子节点的布尔运算类型。
 * </p>
 * <p>
 * 例如：A、B代表运算主体。NODE0为运行的左子节点，NODE1为运算的右子节点，NODE2表示NODE0与NODE1进行了布尔操作，
 * 这样NODE2就成为表示了NODE0与NODE1布尔操作结果的布尔节点
 * </p>
 */
public class CSGBooleanNode extends CSGNode {
	/**
	 * 构造一个新的布尔节点对象。
	 */
	public CSGBooleanNode(){
		// Every constructor passes true here, so each CSGBooleanNode owns its native object and
		// its own dispose may delete it.
		super.setHandle(CSGBooleanNodeNative.jni_New(), true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
	}
	/**
	 * 用指定的布尔节点类实例化一个布尔节点。
	 * @param booleanNode 指定的布尔节点。
	 */
	public CSGBooleanNode(CSGBooleanNode booleanNode){
		// A handle of 0 means the source was already disposed; checking first means jni_New1 never
		// receives a 0 handle.
		if (booleanNode.getHandle() == 0) {
			String message = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		long nativeObj = CSGBooleanNodeNative.jni_New1(booleanNode.getHandle());
		super.setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
		
		// Using the source after jni_New1 keeps it referenced until the native copy has returned.
		booleanNode.makeSureNativeObjectLive();
	}
	/**
	 * 根据两个不同节点构造一个CSG布尔节点。
	 * @param leftNode 左节点。
	 * @param rightNode 右节点。
	 * @param boolType 布尔类型。
	 */
	public CSGBooleanNode(CSGNode leftNode, CSGNode rightNode, BooleanOperatorType boolType){
		if (leftNode.getHandle() == 0 || rightNode.getHandle() == 0) {
			String message = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// boolType.value() is the integer code sent to native; getBoolType reads codes 1, 2 and 3
		// back as INTERSECT, DIFFERENCE and UNION.
		long nativeObj = CSGBooleanNodeNative.jni_New2(leftNode.getHandle(), rightNode.getHandle(), boolType.value());
		super.setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
		
		// Both operands are used after the native call, so neither can become unreachable while
		// jni_New2 still reads their handles.
		leftNode.makeSureNativeObjectLive();
		rightNode.makeSureNativeObjectLive();
	}
	/**
	 * 根据两个不同类型的节点构造一个CSG布尔节点。
	 * @param leftNode 左节点。
	 * @param rightEntity 右实体。
	 * @param boolType 布尔类型。
	 */
	public CSGBooleanNode(CSGNode leftNode, CSGEntity rightEntity, BooleanOperatorType boolType){
		if (leftNode.getHandle() == 0 || rightEntity.getHandle() == 0) {
			String message = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Same checks and pattern as the node-node constructor; only the native entry point
		// follows the operand kinds: jni_New3 for node-entity, jni_New4 for entity-node, jni_New5
		// for entity-entity.
		long nativeObj = CSGBooleanNodeNative.jni_New3(leftNode.getHandle(), rightEntity.getHandle(), boolType.value());
		super.setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
		
		leftNode.makeSureNativeObjectLive();
		rightEntity.makeSureNativeObjectLive();
	}
	/**
	 * 根据两个不同类型的节点构造一个CSG布尔节点。
	 * @param leftEntity 左实体。
	 * @param rightNode 右节点。
	 * @param boolType 布尔类型。
	 */
	public CSGBooleanNode(CSGEntity leftEntity, CSGNode rightNode, BooleanOperatorType boolType){
		if (leftEntity.getHandle() == 0 || rightNode.getHandle() == 0) {
			String message = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		long nativeObj = CSGBooleanNodeNative.jni_New4(leftEntity.getHandle(), rightNode.getHandle(), boolType.value());
		setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
		
		leftEntity.makeSureNativeObjectLive();
		rightNode.makeSureNativeObjectLive();
	}
	/**
	 * 根据两个不同类型的节点构造一个CSG布尔节点。
	 * @param leftEntity 左实体。
	 * @param rightEntity 右实体。
	 * @param boolType 布尔类型。
	 */
	public CSGBooleanNode(CSGEntity leftEntity, CSGEntity rightEntity, BooleanOperatorType boolType){
		if (leftEntity.getHandle() == 0 || rightEntity.getHandle() == 0) {
			String message = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		long nativeObj = CSGBooleanNodeNative.jni_New5(leftEntity.getHandle(), rightEntity.getHandle(), boolType.value());
		setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
		
		leftEntity.makeSureNativeObjectLive();
		rightEntity.makeSureNativeObjectLive();
	}
	
	/**
	 * 内部调用
	 * @param nativeObj
	 */
	CSGBooleanNode(long nativeObj){
		// CSGEntity's union, intersect and difference pass their native result straight in, so a
		// native operation that returns 0 surfaces here as an IllegalArgumentException with an
		// empty message.
		if (nativeObj == 0) {
			throw new IllegalArgumentException("");
		}
		super.setHandle(nativeObj, true);
		m_nodeType = CSGNodeType.BOOLEANNODE;
	}
	
	/**
	 * 获取左子节点的引用。
	 * 返回值：参与布尔运算的左子节点的引用。如果此节点的左子节点不存在，则返回为空。
	 * @return property leftNode 左节点
	 */
	public CSGNode getLeftNode(){
		CSGNode node = null;
		long nativeObj = CSGBooleanNodeNative.jni_GetLeftNode(getHandle());
		if (nativeObj != 0) {
			// A fresh wrapper is built on each call and marked undisposable because the child
			// belongs to this boolean node; calling dispose on it throws
			// UnsupportedOperationException instead of deleting native memory still referenced
			// here.
			node = InternalCSGNode.createInstance(nativeObj);
			InternalHandleDisposable.setIsDisposable(node, false);
		}
		return node;
	}
	/**
	 * 设置左子节点的引用。
	 * @param leftNode 指定的参与布尔运算的左子节点
	 */
	public void setLeftNode(CSGNode leftNode){
		if (leftNode.getHandle() == 0) {
			String message = InternalResource.loadString("csgLeftNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The caller's node is marked undisposable before it is linked, so its dispose can no
		// longer free the native node this boolean node now points to.
		InternalHandleDisposable.setIsDisposable(leftNode, false);
		CSGBooleanNodeNative.jni_SetLeftNode(getHandle(), leftNode.getHandle());
	}
	/**
	 * 获取右子节点的引用。
	 * 返回值：参与布尔运算的右子节点的引用。如果此节点的右子节点不存在，则返回为空。
	 * @return property rightNode 右节点
	 */
	public CSGNode getRightNode(){
		CSGNode node = null;
		long nativeObj = CSGBooleanNodeNative.jni_GetRightNode(getHandle());
		if (nativeObj != 0) {
			node = InternalCSGNode.createInstance(nativeObj);
			InternalHandleDisposable.setIsDisposable(node, false);
		}
		return node;
	}
	/**
	 * 设置右子节点的引用。
	 * 参数rightNode：指右子节点的引用。
	 * @param rightNode 指定的参与布尔运算的右子节点
	 */
	public void setRightNode(CSGNode rightNode){
		if (rightNode.getHandle() == 0) {
			String message = InternalResource.loadString("csgRightNode", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		InternalHandleDisposable.setIsDisposable(rightNode, false);
		CSGBooleanNodeNative.jni_SetRightNode(getHandle(), rightNode.getHandle());
	}
	/**
	 * 设置布尔类型
	 * @param boolType 布尔类型，包括并、差、交
	 */
	public void setBoolType(BooleanOperatorType boolType){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBoolType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		CSGBooleanNodeNative.jni_SetBoolType(getHandle(), boolType.value());
	}
	/**
	 * 获取布尔类型
	 * @return 该布尔节点表示的布尔运算的类型，返回值为BooleanOperatorType类型
	 */
	public BooleanOperatorType getBoolType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBoolType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		BooleanOperatorType type = null;
		int value = CSGBooleanNodeNative.jni_GetBoolType(getHandle());
		// Any code other than 1, 2 or 3, such as 0, leaves type null, so callers must handle a
		// null result.
		switch (value) {
		case 1:
			type = BooleanOperatorType.INTERSECT;
			break;

		case 2:
			type = BooleanOperatorType.DIFFERENCE;
			break;
		case 3:
			type = BooleanOperatorType.UNION;
			break;
		default:
			break;
		}
		return type;
	}
	


	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// After deletion the handle is set to 0, so a second dispose skips the native delete.
		if (getHandle() != 0) {
			CSGBooleanNodeNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
