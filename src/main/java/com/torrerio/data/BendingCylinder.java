/*
 * Wraps a native bent cylinder defined by a bend radius, an arc angle and a length value. Each
 * accessor reads or writes the native object through BendingCylindricalNative. Getters and setters
 * first check that the handle is non-zero and throw IllegalStateException on a disposed object.
 * Copies and clones are created natively from the source handle. Handle-only construction serves
 * CSGEntity.createInstance, which marks the result disposable.
 */
package com.torrerio.data;

/**
 * @ClassName BendingCylinder
 * @Description 弯柱体。弯柱体是特殊的圆柱体模型，
 *              模型的主要创建参数有：模型弯曲半径、模型圆弧角度、模型直径。<br>
 */
public class BendingCylinder extends CSGEntity {

    /**
     * @Description BendingCylinder的默认构造函数。
     */
    public BendingCylinder() {
        setHandle(BendingCylindricalNative.jni_New(), true);
    }

    /**
     * @param handle
     * @Description 使用指定的句柄初始化BendingCylinder的新实例。
     */
    BendingCylinder(long handle) {
        // Package-private entry for CSGEntity.createInstance, which marks the wrapper disposable
        // after this returns. The handle is not checked for 0 here.
        setHandle(handle, false);
    }

    /**
     * @param bendingCylindricalEntity
     * @Description 使用指定的BendingCylinder对象初始化BendingCylinder的新实例。
     */
    public BendingCylinder(BendingCylinder bendingCylindricalEntity) {
        // A null source and a disposed source (handle 0) both raise IllegalArgumentException with
        // the same argument message.
        if (bendingCylindricalEntity == null) {
            String info = InternalResource.loadString("bendingCylindricalEntity", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        long handle = InternalHandleDisposable.getHandle(bendingCylindricalEntity);
        if (handle == 0) {
            String info = InternalResource.loadString("bendingCylindricalEntity", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        // This wrapper takes the handle returned by jni_Clone, not the source's own handle.
        long cloneHandle = BendingCylindricalNative.jni_Clone(handle);
        setHandle(cloneHandle, true);
    }

    /**
     * @param dRadius
     * @param dAngle
     * @param dLength
     * @Description 使用指定的弯曲半径、圆弧角度、直径初始化BendingCylinder的新实例。
     */
    public BendingCylinder(double dRadius, double dAngle, double dLength) {
        // Each value must be strictly positive, checked in the order radius, angle, length. For
        // example, (5, 90, 0) passes the first two checks and fails on dLength.
        if (dRadius <= 0) {
            String info = InternalResource.loadString("dRadius", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        if (dAngle <= 0) {
            String info = InternalResource.loadString("dAngle", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }

        if (dLength <= 0) {
            String info = InternalResource.loadString("dLength", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // Native construction happens only after all three checks pass, so a rejected argument
        // never allocates a native object.
        long handle = BendingCylindricalNative.jni_New1(dRadius, dAngle, dLength);
        setHandle(handle, true);
    }

    /**
     * @return double
     * @Description 获取弯柱体的弯曲半径。
     */
    public double getRadius() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getRadius()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BendingCylindricalNative.jni_GetRadius(getHandle());
    }

    /**
     * @param value
     * @Description 设置弯柱体的弯曲半径。
     */
    public void setRadius(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRadius()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        // The value goes to the native side without the positivity check that the constructor
        // applies.
        BendingCylindricalNative.jni_SetRadius(getHandle(), value);
    }

    /**
     * @return double
     * @Description 获取弯柱体的圆弧角度。
     */
    public double getAngle() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAngle()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BendingCylindricalNative.jni_GetAngle(getHandle());
    }

    /**
     * @param value
     * @Description 设置弯柱体的圆弧角度。
     */
    public void setAngle(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setAngle()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        BendingCylindricalNative.jni_SetAngle(getHandle(), value);
    }

    /**
     * @return double
     * @Description 获取弯柱体的直径。
     */
    public double getLength() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        return BendingCylindricalNative.jni_GetLength(getHandle());
    }

    /**
     * @param value
     * @Description 设置弯柱体的直径。
     */
    public void setLength(double value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLength()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }

        BendingCylindricalNative.jni_SetLength(getHandle(), value);
    }

    /**
     * @return BendingCylinder
     * @Description 克隆BendingCylinder对象。
     */
    @Override
    public BendingCylinder clone() {
        // Checks this object's own handle first, then delegates to the copy constructor, so the
        // clone gets its own handle from jni_Clone and is marked with the flag true.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(info);
        }
        return new BendingCylinder(this);
    }

    @Override
    public void dispose() {
        // Wrappers marked non-disposable, such as those from CSGEntity.clone, throw
        // UnsupportedOperationException here.
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(info);
        }

        // A second dispose sees handle 0 and does nothing. Otherwise the native object is deleted
        // and the handle zeroed, so the getters then throw IllegalStateException.
        if (getHandle() != 0) {
            BendingCylindricalNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }
}
