/*
 * Base for native-backed CSG solids. It holds the handle through InternalHandleDisposable and
 * offers the queries shared by subclasses: bounding box, type, area and volume. It also offers
 * operations that build new expression nodes. Boolean operations pass this entity's handle and the
 * operand's handle to CSGEntityNative and wrap the result in a CSGBooleanNode. Translate, scale,
 * rotate and multiply wrap their result in a CSGSimpleNode. createInstance turns a raw native
 * handle back into a matching subclass such as Box or BendingCylinder, records the parsed type,
 * and marks the wrapper disposable.
 */
package com.torrerio.data;

/**
 * @ClassName CSGEntity
 * @Description 构造实体几何（CSG）体几何元素的基类。<br>
 *              CSGEntity是叶子节点几何元素，可与CSGNode或其他CSGEntity做布尔运算，或做仿射变换生成CSGSimpleNode。
 */
public abstract class CSGEntity extends InternalHandleDisposable {
    /**
     * Integer codes of the predefined CSGEntityType values, computed once when the class loads.
     * createInstance builds wrappers only for codes found in this array.
     */
    private final static int[] predefinedValues = Enum.getPredefineValues(CSGEntityType.class);
    /**
     * Set by createInstance when it builds a wrapper. The Box and BendingCylinder constructors
     * leave it null.
     */
    protected CSGEntityType m_entityType;

    /**
     * @Description CSGEntity类的默认构造函数。
     */
    protected CSGEntity() {
    }

    /**
     * @param csgEntity
     * @Description 用指定的CSGEntity对象初始化CSGEntity类的新实例。
     */
    protected CSGEntity(CSGEntity csgEntity) {
    }

    //
    // 属性
    //

    /**
     * 返回CSG元素空间范围的包围盒（3D）。
     */
    public BoundingBox getBoundingBox() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The native call fills six values: indexes 0 to 2 are the minimum x, y and z, and indexes
        // 3 to 5 the maximum. For example, {0, 0, 0, 2, 3, 4} gives a box from (0, 0, 0) to (2, 3,
        // 4).
        double[] boxPoint = new double[6];
        CSGEntityNative.jni_GetBoundingBox(getHandle(), boxPoint);
        Point3D min = new Point3D(boxPoint[0], boxPoint[1], boxPoint[2]);
        Point3D max = new Point3D(boxPoint[3], boxPoint[4], boxPoint[5]);
        return new BoundingBox(min, max);
    }

    //
    // 方法
    //

    /**
     * @return CSGEntityType
     * @Description 返回元素实体类型。
     */
    public CSGEntityType getType() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getCsgEntityType", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        // Builds a new CSGEntityType from the native code, passed as both constructor arguments,
        // instead of returning the m_entityType recorded by createInstance.
        int csgEntityType = CSGEntityNative.jni_GetCsgEntityType(getHandle());
        return new CSGEntityType(csgEntityType, csgEntityType);
    }

    protected static void clearHandle(CSGEntity csgEntity) {
        csgEntity.clearHandle();
    }

    /**
     * @param handle
     * @Description 由指定的句柄对应的几何元素创建一个新实例。<br>
     */
    protected static CSGEntity internalCreateInstance(long handle) {
        // Lets subclasses reach the package-private createInstance.
        return createInstance(handle);
    }

    /**
     * @param handle
     * @Description 根据指定的句柄对应的几何元素创建一个新实例。
     */
    static CSGEntity createInstance(long handle) {
        // A 0 handle yields null rather than an exception.
        if (handle == 0) {
            return null;
        }

        CSGEntity csgEntity = null;
        int type = CSGEntityNative.jni_GetCsgEntityType(handle);
        boolean bIsExtended = true;
        // Linear search of predefinedValues. A code that is not in the list keeps bIsExtended
        // true, so no wrapper is built and null is returned.
        for (int i = 0; i < predefinedValues.length; i++) {
            if (type == predefinedValues[i]) {
                bIsExtended = false;
                break;
            }
        }

        if (!bIsExtended) {
            // Example: a code that parses to BOX reaches the Box branch and creates new
            // Box(handle), which stores the handle through the package-private constructor.
            CSGEntityType csgEntityType = CSGEntityType.parseUGCValue(type);
            if (csgEntityType.equals(CSGEntityType.SPHERE)) {
                csgEntity = new Sphere(handle);
            } else if (csgEntityType.equals(CSGEntityType.BOX)) {
                csgEntity = new Box(handle);
            } else if (csgEntityType.equals(CSGEntityType.CYLINDER)) {
                csgEntity = new Cylinder(handle);
            } else if (csgEntityType.equals(CSGEntityType.CONE)) {
                csgEntity = new Cone(handle);
            } else if (csgEntityType.equals(CSGEntityType.ELLIPSOID)) {
                csgEntity = new Ellipsoid(handle);
            } else if (csgEntityType.equals(CSGEntityType.TORUS)) {
                csgEntity = new Torus(handle);
            } else if (csgEntityType.equals(CSGEntityType.TRUNCATEDCONE)) {
                csgEntity = new TruncatedCone(handle);
            } else if (csgEntityType.equals(CSGEntityType.TABLE3D)) {
                csgEntity = new Table3D(handle);
            } else if (csgEntityType.equals(CSGEntityType.WEDGE)) {
                csgEntity = new Wedge(handle);
            } else if (csgEntityType.equals(CSGEntityType.PYRAMID)) {
                csgEntity = new Pyramid(handle);
            } else if (csgEntityType.equals(CSGEntityType.LOFTEDBODY) || csgEntityType.equals(CSGEntityType.REVOL)
                    || csgEntityType.equals((CSGEntityType.EXTURDEDBODY))) {
                // CSGEntity还不知道LoftedBody等如何处理
            } else if (csgEntityType.equals(CSGEntityType.ELLIPTICRING)) {
                csgEntity = new EllipticRing(handle);
            } else if (csgEntityType.equals(CSGEntityType.SLOPEDCYLINDER)) {
                csgEntity = new SlopedCylinder(handle);
            } else if (csgEntityType.equals(CSGEntityType.BENDINGCYLINDER)) {
                csgEntity = new BendingCylinder(handle);
            }

            // The parsed type is recorded only when a branch actually built a wrapper.
            if (csgEntity != null) {
                csgEntity.m_entityType = csgEntityType;
            }
        }

        // Every wrapper returned from here is marked disposable, whatever flag its handle
        // constructor passed to setHandle.
        if (csgEntity != null) {
            // 此CSGEntity或者其派生类对象都只能独立释放内存
            csgEntity.setIsDisposable(true);
        }
        return csgEntity;
    }

    /**
     * @param csgRightNode
     * @return CSGBooleanNode
     * @Description 给指定的CSGNodeEntity对象做布尔并实例。
     */
    public CSGBooleanNode union(CSGNode csgRightNode) {
        // A null operand gives null rather than an exception.
        if (csgRightNode == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgRightNode);
        // Node operands go to jni_OperationUnion and entity operands to jni_OperationUnion1;
        // intersect and difference split the same way. The result goes through the package-private
        // CSGBooleanNode(long), which throws IllegalArgumentException if the native side returns
        // 0.
        long csgBoolGeometryGeometry = CSGEntityNative.jni_OperationUnion(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryGeometry);
    }

    /**
     * @param csgEntity
     * @return CSGBooleanNode
     * @Description 给指定的CSGEntity对象做布尔并实例。(CSGEntity对象非空）
     */
    public CSGBooleanNode union(CSGEntity csgEntity) {
        if (csgEntity == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgEntity);
        long csgBoolGeometryHandle = CSGEntityNative.jni_OperationUnion1(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryHandle);
    }

    /**
     * @param csgRightNode
     * @return CSGBooleanNode
     * @Description 给CSGNodeEntity对象与指定的CSGNodeEntity对象做布尔交操作。
     */
    public CSGBooleanNode intersect(CSGNode csgRightNode) {
        if (csgRightNode == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgRightNode);
        long csgBoolGeometryHandle = CSGEntityNative.jni_OperationIntersect(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryHandle);
    }

    /**
     * @param csgEntity
     * @return CSGBooleanNode
     * @Description 给CSGNodeEntity对象与指定的CSGEntity对象做布尔交操作。(CSGEntity对象非空）
     */
    public CSGBooleanNode intersect(CSGEntity csgEntity) {
        if (csgEntity == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgEntity);
        long csgBoolGeometryHandle = CSGEntityNative.jni_OperationIntersect1(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryHandle);
    }

    /**
     * @param csgRightNode
     * @return CSGBooleanNode
     * @Description 给CSGNodeEntity对象与指定的CSGNodeEntity对象做布尔差操作。
     */
    public CSGBooleanNode difference(CSGNode csgRightNode) {

        if (csgRightNode == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgRightNode);
        // This entity's handle is passed as the left operand and the argument as the right. The
        // order matters for a difference but not for union or intersection.
        long csgBoolGeometryHandle = CSGEntityNative.jni_OperationDifference(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryHandle);
    }

    /**
     * @param csgEntity
     * @return CSGBooleanNode
     * @Description 给CSGNodeEntity对象与指定的CSGEntity对象做布尔差操作。(CSGEntity对象非空）
     */
    public CSGBooleanNode difference(CSGEntity csgEntity) {
        if (csgEntity == null) {
            return null;
        }
        long rightNodeHandle = InternalHandleDisposable.getHandle(csgEntity);
        long csgBoolGeometryHandle = CSGEntityNative.jni_OperationDifference1(getHandle(), rightNodeHandle);
        return new CSGBooleanNode(csgBoolGeometryHandle);
    }

    /**
     * @param matrix
     * @return CSGSimpleNode
     * @Description 创建表示将仿射矩阵转换应用于 CSGEntity 的 CSGSimpleNode 。
     */
    public CSGSimpleNode multiply(Matrix matrix) {
        if (matrix == null) {
            return null;
        }
        // The matrix is passed by its handle. The returned handle becomes a CSGSimpleNode for this
        // entity under that transform.
        long matrixHandle = InternalHandleDisposable.getHandle(matrix);
        long csgBoolGeometryHandle = CSGEntityNative.jni_Multiply(getHandle(), matrixHandle);
        return new CSGSimpleNode(csgBoolGeometryHandle);
    }

    /**
     * @param point
     * @return CSGSimpleNode
     * @Description 创建表示对 CSGEntity 的平移的 CSGSimpleNode 。
     */
    public CSGSimpleNode translate(Point3D point) {
        if (point == null) {
            return null;
        }
        // Translate, scale and rotate pass the point's three components as separate doubles. The
        // point is only read and is not kept.
        long csgBoolGeometryHandle = CSGEntityNative.jni_Translate(getHandle(), point.getX(), point.getY(),
                point.getZ());
        return new CSGSimpleNode(csgBoolGeometryHandle);
    }

    /**
     * @param point
     * @return CSGSimpleNode
     * @Description 创建表示对 CSGEntity 的缩放的 CSGSimpleNode 。
     */
    public CSGSimpleNode scale(Point3D point) {
        if (point == null) {
            return null;
        }
        long csgBoolGeometryHandle = CSGEntityNative.jni_Scale(getHandle(), point.getX(), point.getY(), point.getZ());
        return new CSGSimpleNode(csgBoolGeometryHandle);
    }

    /**
     * @param point
     * @return CSGSimpleNode
     * @Description 创建表示对 CSGEntity 的旋转的 CSGSimpleNode 。
     */
    public CSGSimpleNode rotate(Point3D point) {
        if (point == null) {
            return null;
        }
        long csgBoolGeometryHandle = CSGEntityNative.jni_Rotate(getHandle(), point.getX(), point.getY(), point.getZ());
        return new CSGSimpleNode(csgBoolGeometryHandle);
    }

    /**
     * @return double
     * @Description 获取CSGEntity三维面积。
     */

    public double getArea() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getArea", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // Area and volume are computed natively on each call; nothing is cached in Java.
        return CSGEntityNative.jni_GetArea3D(getHandle());
    }

    /**
     * @return double
     * @Description 获取CSGEntity的体积。
     */
    public double getVolume() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getVolume", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        return CSGEntityNative.jni_GetVolume(getHandle());
    }

    /**
     * Box and BendingCylinder override this to free their native object.
     */
    @Override
    public void dispose() {

    }

    @Override
    public CSGEntity clone() {
        if (this == null) {
            String info = InternalResource.loadString("clone", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The result is wrapped through InternalCSGEntity and marked non-disposable. Box and
        // BendingCylinder override clone to build their copy through their own copy constructors
        // instead.
        long csgBoolGeometryHandle = CSGEntityNative.jni_Clone(getHandle());
        CSGEntity csgEntity = null;
        if (csgBoolGeometryHandle != 0) {
            csgEntity = InternalCSGEntity.createInstance(csgBoolGeometryHandle);
            InternalHandleDisposable.setIsDisposable(csgEntity, false);
        }

        return csgEntity;
    }
}
