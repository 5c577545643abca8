/*
 * Wraps a native CSG node behind a long handle and forwards every query, transform and boolean
 * operation to the static JNI calls in CSGNodeNative. Most accessors check that the handle is
 * nonzero and throw IllegalArgumentException with a localized message otherwise. createInstance
 * reads the native node type and picks the concrete wrapper, CSGBooleanNode or CSGSimpleNode. It
 * returns null for a zero handle or for a type code it does not recognize. Boolean operations pass
 * both handles to native code and wrap the returned handle in a new CSGBooleanNode, while
 * translate, scale, rotate and multiply change this node's own transform in place.
 */
package com.torrerio.data;

/**
 * CSGNode类的具体派生类有CSGSimpleNode和 CSGBooleanNode两种。
 */
public abstract class CSGNode extends InternalHandleDisposable {
    /**
     * Type codes from the predefined CSGNodeType values, read once when the class loads.
     * createInstance checks a native code against this array first, so an unknown code yields null
     * instead of reaching parseUGCValue, which throws on unknown codes.
     */
    private final static int[] predefinedValues = Enum.getPredefineValues(CSGNodeType.class);

    /**
     * ＜name＞getType＜\name＞CSG节点类型，只读属性
     */
    protected CSGNodeType m_nodeType;

    /**
     * 默认构造函数
     */
    protected CSGNode() {
    }

    /**
     * 拷贝构造函数
     */
    protected CSGNode(CSGNode csgNode) {
    }

    /**
     * 获取CSG节点的包围盒
     *
     * @return 返回CSG节点的包围盒
     */
    public BoundingBox getBoundingBox() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBoundingBox",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Native code fills all six slots of this caller-owned array: indices 0 to 2 become
        // minPoint and indices 3 to 5 become maxPoint.
        double[] bounds = new double[6];
        CSGNodeNative.jni_GetBoundingBox(this.getHandle(), bounds);
        Point3D minPoint = new Point3D(bounds[0], bounds[1], bounds[2]);
        Point3D maxPoint = new Point3D(bounds[3], bounds[4], bounds[5]);
        return new BoundingBox(minPoint, maxPoint);
    }

    /**
     * 获取CSG的变换矩阵
     *
     * @return 返回CSG节点变换矩阵
     */
    public Matrix getMatrix() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getMatrix", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Native code returns the matrix as a flat array of values, which is handed as is to the
        // Matrix constructor.
        double[] value = CSGNodeNative.jni_GetMatrix(this.getHandle());
        return new Matrix(value);
    }

    /**
     * 获取CSG节点类型
     *
     * @return 返回CSG节点类型
     */
    public CSGNodeType getType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getCsgNodeType", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Builds a fresh CSGNodeType whose value and UGC value both equal the native code, rather
        // than returning one of the shared constants such as BOOLEANNODE.
        int nodeType = CSGNodeNative.jni_GetCsgNodeType(this.getHandle());
        return new CSGNodeType(nodeType, nodeType);
    }

    /**
     * 清空资源
     */
    protected static void clearHandle(CSGNode csgnode) {
        // Clears another node's handle through its inherited instance method.
        csgnode.clearHandle();
    }

    /**
     * Makes the package-private createInstance reachable from subclasses.
     */
    protected static CSGNode internalCreateInstance(long handle) {
        return CSGNode.createInstance(handle);
    }

    /**
     * 创建实例
     */
    static CSGNode createInstance(long handle) {
        // A zero handle means there is no native node, so null is returned without any native
        // call.
        if (handle == 0) {
            return null;
        }

        CSGNode node = null;
        int nodeType = CSGNodeNative.jni_GetCsgNodeType(handle);
        boolean isUnknown = true;

        // Linear scan of the predefined codes; a code missing from the array leaves isUnknown
        // true, and the method then returns null.
        for (int index = 0; index < predefinedValues.length; index++) {
            if (nodeType == predefinedValues[index]) {
                isUnknown = false;
                break;
            }
        }

        if (isUnknown == false) {
            // For example, a code of 2 that passed the scan parses to SIMPLENODE, and a
            // CSGSimpleNode wraps the handle.
            CSGNodeType type = CSGNodeType.parseUGCValue(nodeType);
            // Only the two known kinds are wrapped; a code that parses to any other registered
            // type leaves node null.
            if (type.equals(CSGNodeType.BOOLEANNODE)) {
                node = new CSGBooleanNode(handle);
            } else if (type.equals(CSGNodeType.SIMPLENODE)) {
                node = new CSGSimpleNode(handle);
            }
            if (node != null) {
                node.m_nodeType = type;
            }
        }

        if (node != null) {
            // Every wrapper returned from here is marked disposable.
            node.setIsDisposable(true);
        }
        return node;
    }

    /**
     * CSG节点dispose内部实现
     */
    @Override
    public void dispose() {
    }

    /**
     * 将CSG节点保存为字符串
     *
     * @return 返回保存的Json字符串
     */
    public String toJson() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("saveToJson", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        return CSGNodeNative.jni_SaveToJson(this.getHandle());
    }

    /**
     * 根据指定的字符串创建新的CSG节点
     *
     * @return 返回新的CSG节点
     */
    public static CSGNode fromJson(String strJson) {
        // Null or empty input throws IllegalArgumentException. A nonempty string for which native
        // code returns a zero handle yields null.
        if (strJson != null && !strJson.isEmpty()) {
            long handle = CSGNodeNative.jni_FromJson(strJson);
            CSGNode node = null;
            if (handle != 0) {
                node = InternalCSGNode.createInstance(handle);
                // Nodes read from JSON are marked disposable, unlike clone, which marks its result
                // non-disposable.
                InternalHandleDisposable.setIsDisposable(node, true);
            }

            return node;
        }

        String message = InternalResource.loadString("fromJson", "Handle_ObjectHasBeenDisposed",
                "data_resources");
        throw new IllegalArgumentException(message);
    }

    /**
     * 合并CSG节点
     *
     * @param node  要合并的节点
     * @return 返回合并后得到的CSG布尔节点
     */
    public CSGBooleanNode union(CSGNode node) {
        // A null argument gives null rather than an exception; intersect and difference do the
        // same.
        if (node == null) {
            return null;
        }

        // Native calls without a suffix take two node handles; those ending in 1 take this node's
        // handle and a CSGEntity handle.
        long handle = CSGNodeNative.jni_OperationUnion(this.getHandle(), node.getHandle());
        // Touching the argument after the native call keeps it reachable until that call has
        // returned.
        node.makeSureNativeObjectLive();
        // The result is wrapped directly, so the type lookup and the setIsDisposable step of
        // createInstance are not applied to it.
        return new CSGBooleanNode(handle);
    }

    /**
     * 合并CSG节点
     *
     * @param entity  要合并的实体
     * @return 返回合并后得到的CSG布尔节点
     */
    public CSGBooleanNode union(CSGEntity entity) {
        if (entity == null) {
            return null;
        }

        long handle = CSGNodeNative.jni_OperationUnion1(this.getHandle(), entity.getHandle());
        entity.makeSureNativeObjectLive();
        return new CSGBooleanNode(handle);
    }

    /**
     * 相交CSG节点
     *
     * @param node  要相交的CSG节点
     * @return 返回相交后得到的CSG布尔节点
     */
    public CSGBooleanNode intersect(CSGNode node) {
        if (node == null) {
            return null;
        }

        long handle = CSGNodeNative.jni_OperationIntersect(this.getHandle(), node.getHandle());
        node.makeSureNativeObjectLive();
        return new CSGBooleanNode(handle);
    }

    /**
     * 相交实体
     *
     * @param entity  要相交的实体
     * @return  返回相交后得到的布尔节点
     */
    public CSGBooleanNode intersect(CSGEntity entity) {
        if (entity == null) {
            return null;
        }

        long handle = CSGNodeNative.jni_OperationIntersect1(this.getHandle(), entity.getHandle());
        entity.makeSureNativeObjectLive();
        return new CSGBooleanNode(handle);
    }

    /**
     * 对节点加平移变换
     *
     * @param point 平移量
     */
    public void translate(Point3D point) {
        // A null point throws IllegalArgumentException. Otherwise x, y and z go separately to
        // native code, which applies the offset to this node's transform.
        if (point == null) {
            String message = InternalResource.loadString("translate", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        CSGNodeNative.jni_Translate(this.getHandle(), point.getX(), point.getY(), point.getZ());
    }

    /**
     * 乘以当前节点的变换矩阵
     *
     * @param matrix  乘的矩阵对象
     */
    public void multiply(Matrix matrix) {
        if (matrix == null) {
            String message = InternalResource.loadString("multiply", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The matrix crosses as its flat value array and is touched afterwards, so it stays
        // reachable during the native call.
        CSGNodeNative.jni_Multiply(this.getHandle(), matrix.getArrayValue());
        InternalHandleDisposable.makeSureNativeObjectLive(matrix);
    }

    /**
     * 与指定CSG节点作布尔差运算
     *
     * @param node  指定的CSG节点
     * @return 返回布尔差运算得到的CSG布尔节点
     */
    public CSGBooleanNode difference(CSGNode node) {
        if (node == null) {
            return null;
        }

        long handle = CSGNodeNative.jni_OperationDifference(this.getHandle(), node.getHandle());
        node.makeSureNativeObjectLive();
        return new CSGBooleanNode(handle);

    }

    /**
     * 与实体作差集运算
     *
     * @param entity  实体
     * @return  返回差集后得到的布尔节点
     */
    public CSGBooleanNode difference(CSGEntity entity) {
        if (entity == null) {
            return null;
        }

        long handle = CSGNodeNative.jni_OperationDifference1(this.getHandle(), entity.getHandle());
        entity.makeSureNativeObjectLive();
        return new CSGBooleanNode(handle);
    }

    /**
     * 对节点加缩放变换
     */
    public void scale(Point3D point) {
        // As in translate, a null point is rejected and x, y and z are passed to native code as
        // separate values.
        if (point == null) {
            String message = InternalResource.loadString("scale", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        CSGNodeNative.jni_Scale(this.getHandle(), point.getX(), point.getY(), point.getZ());
    }

    /**
     * 对节点加旋转变换
     */
    public void rotate(Point3D point) {
        // This guard tests the node's own handle for zero, while translate and scale test their
        // Point3D argument.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("rotate", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        CSGNodeNative.jni_Rotate(this.getHandle(), point.getX(), point.getY(), point.getZ());
    }

    /**
     * 克隆对象，返回一个新的CSGNode对象
     */
    @Override
    public CSGNode clone() {
        // Native code returns a handle to a clone, and a zero handle yields null. The wrapper is
        // marked non-disposable, unlike nodes from createInstance or fromJson.
        long handle = CSGNodeNative.jni_Clone(this.getHandle());
        CSGNode node = null;
        if (handle != 0) {
            node = InternalCSGNode.createInstance(handle);
            InternalHandleDisposable.setIsDisposable(node, false);
        }
        return node;
    }
}
