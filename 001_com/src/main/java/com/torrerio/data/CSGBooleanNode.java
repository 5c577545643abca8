/*
 * Wraps a native boolean node that joins two CSG operands under an intersect, difference or union
 * operator. Each operand can be a CSGNode or a CSGEntity. Each constructor that takes an operand
 * rejects any operand whose handle is 0, then stores the handle that the matching
 * CSGBooleanNodeNative factory returns. The operator and the child links are read and written
 * through that handle. Children are wrapped lazily and cached in leftNode and rightNode. Children
 * fetched this way are marked non-disposable, so they cannot be disposed on their own.
 */
package com.torrerio.data;

/**
 * @ClassName CSGBooleanNode
 * @Description 布尔运算几何元素,其由一个左子几何元素、一个右子几何元素和一个布尔计算符组成。
 *              左右子几何元素既可为一个简单的几何元素，也可为另一个布尔运算元素。
 */
public class CSGBooleanNode extends CSGNode {
    /**
     * Cache for getLeftNode. It stays null until the first read or a setLeftNode call. No
     * constructor fills it, so the first read after construction always asks the native side.
     */
    private CSGNode leftNode = null;
    /**
     * Cache for the right operand, filled by getRightNode or setRightNode in the same way.
     */
    private CSGNode rightNode = null;

    //
    // 构造方法
    //

    /**
     * @Description CSGBooleanNode 的默认构造函数。
     */
    public CSGBooleanNode() {
        setHandle(CSGBooleanNodeNative.jni_New(), true);
    }

    /**
     * @param bool_GeometryNode
     * @Description 使用指定的CSGBooleanNode对象初始化CSGBooleanNode的新实例。
     */
    public CSGBooleanNode(CSGBooleanNode bool_GeometryNode) {
        // A handle of 0 marks the source as disposed. A null argument fails one step earlier, with
        // a NullPointerException from this call.
        if (bool_GeometryNode.getHandle() == 0) {
            String info = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        super.setHandle(CSGBooleanNodeNative.jni_New1(bool_GeometryNode.getHandle()), true);
    }

    /**
     * @param csgLeftNode
     * @param csgRightNode
     * @param booleanType
     * @Description 用指定的左子的CSGNode，右子的CSGNode和布尔运算类型初始化CSGBooleanNode的新实例。
     */
    public CSGBooleanNode(CSGNode csgLeftNode, CSGNode csgRightNode, BooleanOperatorType booleanType) {
        // Both operands must still hold native handles. If either is disposed, construction is
        // rejected before any native object is made.
        if (csgLeftNode.getHandle() == 0 || csgRightNode.getHandle() == 0) {
            String info = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // booleanType.value() passes the operator as an integer. getBoolType later maps 1, 2 and 3
        // back to INTERSECT, DIFFERENCE and UNION.
        super.setHandle(CSGBooleanNodeNative.jni_New2(csgLeftNode.getHandle(), csgRightNode.getHandle(), booleanType.value()),
                true);
    }

    /**
     * @param csgLeftNode
     * @param csgRightEntity
     * @param booleanType
     * @Description 用指定的左子的CSGNode，右子的CSGEntity和布尔运算类型初始化CSGBooleanNode的新实例。
     */
    public CSGBooleanNode(CSGNode csgLeftNode, CSGEntity csgRightEntity, BooleanOperatorType booleanType) {
        if (csgLeftNode.getHandle() == 0 || csgRightEntity.getHandle() == 0) {
            String info = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // Each operand combination has its own native factory: jni_New2 for node and node,
        // jni_New3 for node and entity, jni_New4 for entity and node, and jni_New5 for entity and
        // entity.
        super.setHandle(CSGBooleanNodeNative.jni_New3(csgLeftNode.getHandle(), csgRightEntity.getHandle(), booleanType.value()),
                true);
    }

    /**
     * @param csgLeftEntity
     * @param csgRightNode
     * @param booleanType
     * @Description 用指定的左子的CSGEntity，右子的CSGNode和布尔运算类型初始化CSGBooleanNode的新实例。
     */
    public CSGBooleanNode(CSGEntity csgLeftEntity, CSGNode csgRightNode, BooleanOperatorType booleanType) {
        if (csgLeftEntity.getHandle() == 0 || csgRightNode.getHandle() == 0) {
            String info = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        setHandle(CSGBooleanNodeNative.jni_New4(csgLeftEntity.getHandle(), csgRightNode.getHandle(), booleanType.value()),
                true);
    }

    /**
     * @param csgLeftEntity
     * @param csgRightEntity
     * @param booleanType
     * @Description 用指定的左子的CSGEntity，右子的CSGEntity和布尔运算类型初始化CSGBooleanNode的新实例。
     */
    public CSGBooleanNode(CSGEntity csgLeftEntity, CSGEntity csgRightEntity, BooleanOperatorType booleanType) {
        if (csgLeftEntity.getHandle() == 0 || csgRightEntity.getHandle() == 0) {
            String info = InternalResource.loadString("csgBooleanNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        setHandle(CSGBooleanNodeNative.jni_New5(csgLeftEntity.getHandle(), csgRightEntity.getHandle(), booleanType.value()),
                true);
    }

    /**
     * @param handle
     * @Description 使用指定的句柄初始化CSGBooleanNode的新实例。
     */
    CSGBooleanNode(long handle) {
        // Package-private entry used by CSGEntity's union, intersect and difference to wrap the
        // native result. A 0 handle returned there is rejected here with an
        // IllegalArgumentException that carries an empty message.
        if (handle == 0) {
            throw new IllegalArgumentException("");
        }

        setHandle(handle, true);
    }

    //
    // 属性
    //

    /**
     * @return CSGNode
     * @Description 获取布尔运算的左节点。
     */
    public CSGNode getLeftNode() {
        // The native child is read only while the cache is empty. If the native side reports 0,
        // the cache stays null, null is returned, and the next call asks again.
        if (leftNode == null) {
            long leftNodeHandle = CSGBooleanNodeNative.jni_GetLeftNode(getHandle());
            if (leftNodeHandle != 0) {
                leftNode = InternalCSGNode.createInstance(leftNodeHandle);
                // 只是CSG表达式的一部分，不能Dispose单独释放内存
                InternalHandleDisposable.setIsDisposable(leftNode, false);
            }
        }
        return leftNode;
    }

    /**
     * @param value
     * @Description 设置布尔运算的左节点。
     */
    public void setLeftNode(CSGNode value) {
        // A disposed value (handle 0) is rejected. A null value throws NullPointerException here.
        if (value.getHandle() == 0) {
            String info = InternalResource.loadString("csgLeftNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        // The native link is set before the cache, so if the native call throws, the cache keeps
        // the previous child. The caller's own object is cached as given and its disposability is
        // left unchanged, unlike children fetched by getLeftNode.
        CSGBooleanNodeNative.jni_SetLeftNode(getHandle(), value.getHandle());
        this.leftNode = value;
    }

    /**
     * @return CSGNode
     * @Description 获取布尔运算的右节点。
     */
    public CSGNode getRightNode() {
        // Same lazy fetch as getLeftNode: the wrapper is cached after the first non-zero native
        // result. A 0 handle returns null and is retried on the next call.
        if (rightNode == null) {
            long rightNodeHandle = CSGBooleanNodeNative.jni_GetRightNode(getHandle());
            if (rightNodeHandle != 0) {
                rightNode = InternalCSGNode.createInstance(rightNodeHandle);
                // 只是CSG表达式的一部分，不能Dispose单独释放内存
                InternalHandleDisposable.setIsDisposable(rightNode, false);
            }
        }
        return rightNode;
    }

    /**
     * @param value
     * @Description 设置布尔运算的右节点。
     */
    public void setRightNode(CSGNode value) {
        if (value.getHandle() == 0) {
            String info = InternalResource.loadString("csgRightNode", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        // As in setLeftNode, the native link is updated before the cache, and the caller's object
        // is stored without touching its disposability.
        CSGBooleanNodeNative.jni_SetRightNode(getHandle(), value.getHandle());
        this.rightNode = value;
    }

    //
    // 方法
    //

    /**
     * @param booleanType
     * @Description 设置布尔运算的运算类型。
     */
    public void setBoolType(BooleanOperatorType booleanType) {
        // A disposed node is rejected here with IllegalArgumentException rather than being passed
        // to native code.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setBoolType", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        CSGBooleanNodeNative.jni_SetBoolType(getHandle(), booleanType.value());
    }

    /**
     * @return BooleanOperatorType
     * @Description 获取CSGBooleanNode对象布尔运算的类型。
     */
    public BooleanOperatorType getBoolType() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getBoolType", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        // Maps the native integer to the enum: 1 gives INTERSECT, 2 gives DIFFERENCE and 3 gives
        // UNION. Any other value, such as 0, falls through the switch and null is returned.
        int value = CSGBooleanNodeNative.jni_GetBoolType(getHandle());
        BooleanOperatorType operatorType = null;
        switch (value) {
            case 1:
                operatorType = BooleanOperatorType.INTERSECT;
                break;
            case 2:
                operatorType = BooleanOperatorType.DIFFERENCE;
                break;
            case 3:
                operatorType = BooleanOperatorType.UNION;
                break;
        }
        return operatorType;
    }


    /**
     * Empty body, so finalizing this object runs no cleanup and does not call the superclass
     * finalizer. In this class, jni_Delete is reached through dispose.
     */
    @Override
    protected void finalize()
    {
    }

    @Override
    public void dispose() {
        // Children returned by getLeftNode or getRightNode were marked non-disposable. Disposing
        // one of them throws UnsupportedOperationException instead of deleting a native object
        // that belongs to this expression.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(info);
        }

        // If the handle is already 0, the call does nothing, so a second dispose is harmless.
        // Otherwise the native node is deleted and the handle zeroed, so later accessors treat the
        // object as disposed.
        if (getHandle() != 0) {
            CSGBooleanNodeNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }
}
