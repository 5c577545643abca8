/*
 * Holds six tolerance values (dangle, fuzzy, grain, node snap, small polygon, extend) in one of
 * two modes fixed at construction. A user-created instance keeps the values in its own fields. An
 * instance built by the package-private constructor is bound to an InternalHandle owner and a
 * non-NONE UserType, and its getters and setters go through ToleranceNative with the owner's
 * handle. Every public accessor first calls isValid, which fails only for a bound instance whose
 * owner's handle is zero, and every setter rejects negative values. The copy constructor reads a
 * source in either mode and always yields a detached, user-created copy.
 */
package com.torrerio.data;

/**
 * <p><strong>矢量化追踪容限参数</strong>
 *
 * <p>容限可以由用户自行创建，也可以关联到某个对象的句柄上，由底层保存。
 */
public class Tolerance {
    /**
     * These six fields are read and written only in user-created mode. In bound mode they stay at
     * zero and the native values are used instead.
     */
    private double m_dangle = 0;
    private double m_fuzzy = 0;
    private double m_grain = 0;
    private double m_nodeSnap = 0;
    private double m_smallPolygon = 0;
    private double m_extend = 0;
    /**
     * NONE marks the user-created mode. A bound instance must carry a different type, and that
     * type's value is passed to every native call.
     */
    private UserType m_type = UserType.NONE;
    /**
     * Owner of the native tolerance in bound mode; null for user-created instances.
     */
    private InternalHandle m_obj = null;
    /**
     * Chooses between the two modes; it is set only at construction and never changes afterwards.
     */
    private boolean m_isUserCreated = true;

    /**
     * Tolerance类的构造函数，默认构造所有容限参数为0。
     */
    public Tolerance() {
        // These assignments repeat the field initializers, so a new instance starts in
        // user-created mode with every value at zero.
        m_dangle = 0.0;
        m_fuzzy = 0.0;
        m_grain = 0.0;
        m_nodeSnap = 0.0;
        m_smallPolygon = 0.0;
        m_extend = 0.0;
        m_type = UserType.NONE;
        m_isUserCreated = true;
    }

    /**
     * Tolerance类的构造函数。
     *
     * @param tolerance 用来拷贝的矢量化追踪容限对象。
     */
    public Tolerance(Tolerance tolerance) {
        if (tolerance == null) {
            String message = InternalResource.loadString("tolerance", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Only a bound source has a type other than NONE. Its owner's handle is checked here so
        // that a disposed source fails with IllegalArgumentException rather than the
        // IllegalStateException its getters would throw.
        if (tolerance.getUserType() != UserType.NONE.value()) {
            long mObjHandle = tolerance.getHandle();
            if (mObjHandle == 0) {
                String message = InternalResource.loadString("tolerance", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalArgumentException(message);
            }
        }

        // The values are copied once through the getters, which read native values for a bound
        // source. This instance keeps its initial user-created mode, so later changes on either
        // side never reach the other. The setters also recheck each copied value for being
        // non-negative.
        setDangle(tolerance.getDangle());
        setFuzzy(tolerance.getFuzzy());
        setGrain(tolerance.getGrain());
        setNodeSnap(tolerance.getNodeSnap());
        setSmallPolygon(tolerance.getSmallPolygon());
        setExtend(tolerance.getExtend());
    }

    /**
     * Binds the instance to a live owner: a null owner, a zero handle and the NONE type are all
     * rejected. The value fields are left at zero and unused.
     */
    Tolerance(InternalHandle obj, UserType type) {
        if (obj == null || obj.getHandle() == 0) {
            String message = InternalResource.loadString("obj", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (type.equals(UserType.NONE)) {
            String message = InternalResource.loadString("type", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The owner is stored by reference and its handle is read again on every call, so a later
        // disposal of the owner is caught by isValid.
        m_obj = obj;
        m_type = type;
        m_isUserCreated = false;
    }

    /**
     * 获取悬挂线容限。
     *
     * @return double 型，容限的值，单位为地图单位。
     */
    public double getDangle() {
        if (!isValid()) {
            String message = InternalResource.loadString("getDangle()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A user-created instance answers from its field. A bound one asks the native side,
        // passing the owner's handle and the type's value.
        if (isUserCreated()) return m_dangle;

        return ToleranceNative.jni_GetDangle(getHandle(), getUserType());
    }

    /**
     * 设置悬挂线追踪容限。
     *
     * @param value 要设置的悬挂线追踪容限
     */
    public void setDangle(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setDangle(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Zero is allowed; only a negative value is rejected, and the check runs before anything
        // is stored.
        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_DangleShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_dangle = value;
        } else {
            // In bound mode the value goes straight to the native tolerance, and no Java field
            // changes.
            ToleranceNative.jni_SetDangle(getHandle(), getUserType(), value);
        }
    }

    /**
     * 获取模糊容限。
     *
     * @return double 型，容限的值，单位为地图单位。
     */
    @Deprecated
    public double getFuzzy() {
        if (!isValid()) {
            String message = InternalResource.loadString("getFuzzy()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Although the fuzzy accessors are deprecated, the copy constructor, isEmpty and setEmpty
        // still read or write this value.
        if (isUserCreated()) return m_fuzzy;

        return ToleranceNative.jni_GetFuzzy(getHandle(), getUserType());
    }

    /**
     * 设置模糊追踪过滤重复的点和顶点的容限。
     *
     * @param value double，要设置的容限的值，单位为地图单位。
     */
    @Deprecated
    public void setFuzzy(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setFuzzy(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_FuzzyShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_fuzzy = value;
        } else {
            ToleranceNative.jni_SetFuzzy(getHandle(), getUserType(), value);
        }
    }

    /**
     * 获取颗粒容限值。
     *
     * @return double 型，容限的值，单位为地图单位。
     */
    public double getGrain() {
        if (!isValid()) {
            String message = InternalResource.loadString("getGrain()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (isUserCreated()) return m_grain;

        // Same split as the other getters: the field in user-created mode, the native value on the
        // owner's handle otherwise.
        return ToleranceNative.jni_GetGrain(getHandle(), getUserType());
    }

    /**
     * 设置颗粒追踪过滤重复的点和顶点的容限。
     *
     * @param value double，要设置的容限的值，单位为地图单位。
     */
    public void setGrain(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setGrain(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_GrainShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_grain = value;
        } else {
            // The native write leaves m_grain untouched, so the field goes stale in bound mode and
            // is never read there.
            ToleranceNative.jni_SetGrain(getHandle(), getUserType(), value);
        }
    }

    /**
     * 获取结点容限值。
     *
     * @return double 型，容限的值，单位为地图单位。
     */
    public double getNodeSnap() {
        if (!isValid()) {
            String message = InternalResource.loadString("getNodeSnap()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (isUserCreated()) return m_nodeSnap;

        // A bound instance reads the node snap value from the owner's native tolerance on every
        // call; nothing is cached.
        return ToleranceNative.jni_GetNodeSnap(getHandle(), getUserType());
    }

    /**
     * 设置结点追踪容限。
     *
     * @param value double，容限值，单位为地图单位。
     */
    public void setNodeSnap(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setNodeSnap(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_NodeSnapShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_nodeSnap = value;
        } else {
            ToleranceNative.jni_SetNodeSnap(getHandle(), getUserType(), value);
        }
    }

    /**
     * 获取小面容限值。
     *
     * @return double 型，容限的值。
     */
    public double getSmallPolygon() {
        if (!isValid()) {
            String message = InternalResource.loadString("getSmallPolygon()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (isUserCreated()) return m_smallPolygon;

        // Like the other values, the small polygon tolerance is read live in bound mode.
        return ToleranceNative.jni_GetSmallPolygon(getHandle(), getUserType());
    }

    /**
     * 设置小面追踪容限。
     *
     * @param value double，要设置的容限的值。
     */
    public void setSmallPolygon(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setSmallPolygon(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_SmallPolygonShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_smallPolygon = value;
        } else {
            ToleranceNative.jni_SetSmallPolygon(getHandle(), getUserType(), value);
        }
    }

    /**
     * 获取延伸容限值。
     *
     * @return double 型，容限的值。
     */
    public double getExtend() {
        if (!isValid()) {
            String message = InternalResource.loadString("getDangle()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (isUserCreated()) return m_extend;

        // The extend value follows the same two-mode lookup as the other five.
        return ToleranceNative.jni_GetExtend(getHandle(), getUserType());
    }

    /**
     * 设置延伸容限值。
     *
     * @param value 容限值。
     */
    public void setExtend(double value) {
        if (!isValid()) {
            String message = InternalResource.loadString("setDangle(double value)", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0) {
            String message = InternalResource.loadString("value", "Tolerance_DangleShouldNotBeNegative", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (isUserCreated()) {
            m_extend = value;
        } else {
            ToleranceNative.jni_SetExtend(getHandle(), getUserType(), value);
        }
    }

    /**
     * 判断所有参数是否都为0。<br>
     * 为0返回true,否则返回false。
     *
     * @return boolean型，若为0返回true,否则返回false。
     */
    public boolean isEmpty() {
        boolean isEmpty = true;
        // Each getter validates the instance first, so a bound instance whose owner was disposed
        // throws here instead of returning a result. The && chain short-circuits: once one value
        // is not zero, the remaining getters are not called.
        isEmpty = isEmpty && Toolkit.isZero(getDangle());
        isEmpty = isEmpty && Toolkit.isZero(getFuzzy());
        isEmpty = isEmpty && Toolkit.isZero(getGrain());
        isEmpty = isEmpty && Toolkit.isZero(getNodeSnap());
        isEmpty = isEmpty && Toolkit.isZero(getSmallPolygon());
        isEmpty = isEmpty && Toolkit.isZero(getExtend());
        return isEmpty;
    }

    /**
     * 将所有容限参数设置为0。
     */
    public void setEmpty() {
        if (!isValid()) {
            String message = InternalResource.loadString("setEmpty()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Going through the setters makes a bound instance issue six separate native writes. Zero
        // always passes the non-negative check.
        setDangle(0);
        setFuzzy(0);
        setGrain(0);
        setNodeSnap(0);
        setSmallPolygon(0);
        setExtend(0);
    }

    /**
     * 将矢量化追踪的容差恢复为默认值。
     */
    public void setDefault() {
        if (!isValid()) {
            String message = InternalResource.loadString("setDefault()", "Tolerance_ObjectIsDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // For a user-created instance the defaults are all zeros, the same result as setEmpty. A
        // bound instance instead restores its defaults with a single native call.
        if (isUserCreated()) {
            m_dangle = 0;
            m_fuzzy = 0;
            m_grain = 0;
            m_nodeSnap = 0;
            m_smallPolygon = 0;
            m_extend = 0;
        } else {
            ToleranceNative.jni_SetToleranceToDefault(getHandle(), getUserType());
        }
    }


    private boolean isUserCreated() {
        return m_isUserCreated;
    }

    private boolean isValid() {
        // A user-created instance is always valid. A bound one is valid only while its owner
        // reference is set and that owner's handle is nonzero. The null test comes first so that
        // getHandle is never called on a null owner.
        if (!isUserCreated() && (m_obj == null || getHandle() == 0)) {
            return false;
        }

        return true;
    }

    private long getHandle() {
        // Only reached in bound mode, because m_obj is null for user-created instances.
        return m_obj.getHandle();
    }

    private int getUserType() {
        // Yields the type's value, the integer that every native call receives along with the
        // handle.
        return m_type.value();
    }

    /**
     * 容限类使用的用户类型
     */
    static class UserType extends Enum {
        /**
         * Each constant passes the same number as value and ugcValue to the base Enum; getUserType
         * reads value().
         */
        public final static UserType NONE = new UserType(1, 1);
        public final static UserType DATASETVECTOR = new UserType(2, 2);
        private UserType(int value, int ugcValue) {
            super(value, ugcValue);
        }
    }

}
