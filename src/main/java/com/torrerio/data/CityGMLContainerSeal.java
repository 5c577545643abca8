/*
 * Wraps a native CityGML container, which holds an ID, a type, spatial reference settings,
 * visibility, feature seals, child containers, attributes and bounds. Every public method except
 * dispose first calls checkHandle, which throws IllegalStateException for a zero handle, then
 * forwards to CityGMLContainerSealNative. Lists of wrappers cross the boundary as arrays of their
 * handles. Attributes cross as an array of keys paired index by index with an array of variant
 * handles. The public constructor sets its handle with a second argument of true, while
 * handle-based wrappers, child containers included, use false.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityGMLContainerSeal extends InternalHandleDisposable {

    // //////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// 构造方法 //////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////

    /**
     * 构造潜在容器的实例
     */
    public CityGMLContainerSeal() {
        this.setHandle(CityGMLContainerSealNative.jni_New(), true);
    }

    // //////////////////////////////////////////////////////////////////////////
    // //////////////////////////// 内部方法 ////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////

    /**
     * 根据句柄构造潜在容器的实例
     * 
     * @param handle
     *            潜在容器句柄
     */
    CityGMLContainerSeal(long handle) {
        // A zero handle throws IllegalStateException before anything is stored. createInstance
        // checks the handle too, so both paths reject zero.
        checkHandle(handle, "CityGMLContainerSeal");
        this.setHandle(handle, false);
    }

    // //////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// 重写方法 //////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * 
     * @see com.torrerio.data.InternalHandleDisposable#dispose()
     */
    @Override
    public void dispose() {
    }

    // //////////////////////////////////////////////////////////////////////////
    // /////////////////////////////// 公共方法 /////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////

    /**
     * 设置容器编号
     * 
     * @param id
     *            容器编号，用于标识场景对象编码
     */
    public void setID(String id) {
        checkHandle(this.getHandle(), "setID");
        CityGMLContainerSealNative.jni_SetID(this.getHandle(), id);
    }

    /**
     * 获取容器编号
     * 
     * @return 容器编号，用于标识场景对象编码
     */
    public String getID() {
        checkHandle(this.getHandle(), "getID");
        return CityGMLContainerSealNative.jni_GetID(this.getHandle());
    }

    /**
     * 设置容器类型
     * 
     * @param type
     *            容器类型
     */
    public void setType(ContainerSealType type) {
        checkHandle(this.getHandle(), "setType");
        // The type is stored by name, and getType turns that name back with
        // ContainerSealType.valueOf, so names written here must be ones valueOf accepts.
        CityGMLContainerSealNative.jni_SetTypeName(this.getHandle(), type.getName());
    }

    /**
     * 获取容器类型
     * 
     * @return 容器类型
     */
    public ContainerSealType getType() {
        checkHandle(this.getHandle(), "getType");
        String typeName = CityGMLContainerSealNative.jni_GetTypeName(this.getHandle());
        // An empty name from native code maps to ContainerSealType.Null without going through
        // valueOf.
        ContainerSealType type = ContainerSealType.Null;
        if (!typeName.isEmpty())
            type = ContainerSealType.valueOf(typeName);

        return type;
    }

    /**
     * 设置空间参考代码
     * 
     * @param epsgCode
     *            空间参考投影代码
     */
    public void setEpsgCode(int epsgCode) {
        checkHandle(this.getHandle(), "setEpsgCode");
        CityGMLContainerSealNative.jni_SetEpsgCode(this.getHandle(), epsgCode);
    }

    /**
     * 设置坐标投影信息
     * 
     * @param projection
     *            空间参考投影信息
     */
    public void setProjectionInfo(String projection) {
        checkHandle(this.getHandle(), "setProjectionInfo");
        CityGMLContainerSealNative.jni_SetProjectionInfo(this.getHandle(), projection);
    }

    /**
     * 设置容器是否可见
     * 
     * @param visible
     *            容器是否可见
     */
    public void setVisible(boolean visible) {
        checkHandle(this.getHandle(), "setVisible");
        CityGMLContainerSealNative.jni_SetVisible(this.getHandle(), visible);
    }

    /**
     * 获取容器是否可见
     * 
     * @return 容器是否可见
     */
    public boolean isVisible() {
        checkHandle(this.getHandle(), "isVisible");
        return CityGMLContainerSealNative.jni_IsVisible(this.getHandle());
    }

    /**
     * 设置容器中地物对象封装信息列表
     * 
     * @param sealList
     *            容器中地物对象封装信息列表
     */
    public void setFeatureSeals(List<CityGMLFeatureSeal> sealList) {
        checkHandle(this.getHandle(), "setFeatureSeals");

        // Each seal's handle goes into the array at the same index, so native code sees the seals
        // in list order. The list's size is read at once, so it must not be null.
        long[] sealsHandles = new long[sealList.size()];
        for (int i = 0; i < sealList.size(); i++)
            sealsHandles[i] = InternalHandle.getHandle(sealList.get(i));

        CityGMLContainerSealNative.jni_SetFeatureSeals(this.getHandle(), sealsHandles);
    }

    /**
     * 获取容器中地物对象封装信息列表
     * 
     * @return 容器中地物对象封装信息列表
     */
    public List<CityGMLFeatureSeal> getFeatureSeals() {
        checkHandle(this.getHandle(), "getFeatureSeals");

        List<CityGMLFeatureSeal> sealList = new ArrayList<CityGMLFeatureSeal>();
        long[] sealsHandles = CityGMLContainerSealNative.jni_GetFeatureSeals(this.getHandle());
        // A null or empty native array returns null, not an empty list, and zero handles inside
        // the array are skipped.
        if (sealsHandles != null && sealsHandles.length != 0) {
            for (int i = 0; i < sealsHandles.length; i++)
                if (sealsHandles[i] != 0)
                    sealList.add(InternalCityGMLFeatureSeal.createInstance(sealsHandles[i]));
        } else {
            return null;
        }

        return sealList;
    }

    /**
     * 设置子容器列表
     * 
     * @param childContainers
     *            容器中子容器对象列表
     */
    public void setChildContainerSeals(List<CityGMLContainerSeal> childContainers) {
        checkHandle(this.getHandle(), "setChildContainerSeals");

        // A null list returns before any native call; an empty list sends an empty handle array.
        if (childContainers == null)
            return;
        long[] childContainerHandles = new long[childContainers.size()];
        for (int i = 0; i < childContainers.size(); i++)
            childContainerHandles[i] = InternalHandle.getHandle(childContainers.get(i));

        CityGMLContainerSealNative.jni_SetChildContainerSeals(this.getHandle(), childContainerHandles);
    }

    /**
     * 获取子容器列表
     * 
     * @return 容器中子容器对象列表
     */
    public List<CityGMLContainerSeal> getChildContainerSeals() {
        checkHandle(this.getHandle(), "getChildContainerSeals");

        List<CityGMLContainerSeal> childContainerList = new ArrayList<CityGMLContainerSeal>();
        long[] childContainerHandles = CityGMLContainerSealNative.jni_GetChildContainerSeals(this.getHandle());
        // Only a null array gives null. An empty array gives an empty list, unlike
        // getFeatureSeals, and zero handles are skipped.
        if (childContainerHandles == null)
            return null;

        for (int i = 0; i < childContainerHandles.length; i++) {
            if (childContainerHandles[i] != 0)
                childContainerList.add(createInstance(childContainerHandles[i]));
        }

        return childContainerList;
    }

    /**
     * 设置属性信息
     * 
     * @param attributes
     *            属性列表
     */
    public void setAttributes(HashMap<String, Object> attributes) {
        checkHandle(this.getHandle(), "setAttributes");

        // A null map returns before any native call.
        if (attributes == null)
            return;
        int count = attributes.size();
        String[] keys = new String[count];
        long[] variantHandles = new long[count];
        int index = 0;
        // keys and variantHandles are filled in the map's iteration order, so index i of both
        // arrays belongs to the same entry. For example, the map {height: 12.5} sends keys
        // [height] and one variant handle wrapping 12.5.
        for (String key : attributes.keySet()) {
            keys[index] = key;
            // Each value is wrapped in a new InternalVariant, and only its handle is passed on.
            variantHandles[index] = InternalHandle.getHandle(new InternalVariant(attributes.get(key)));
            index++;
        }

        CityGMLContainerSealNative.jni_SetAttributes(this.getHandle(), keys, variantHandles);
    }

    /**
     * 获取属性信息
     * 
     * @return 属性列表
     */
    public HashMap<String, Object> getAttributes() {
        checkHandle(this.getHandle(), "getAttributes");

        // The count is read first so the two arrays can be sized. Native code then fills them in
        // place, keeping each key and its variant at the same index.
        int count = CityGMLContainerSealNative.jni_GetAttributeCount(this.getHandle());
        String[] keys = new String[count];
        long[] variantHandles = new long[count];
        CityGMLContainerSealNative.jni_GetAttributes(this.getHandle(), keys, variantHandles);
        HashMap<String, Object> attributes = new HashMap<String, Object>();
        for (int index = 0; index < count; index++) {
            InternalVariant variant = InternalVariant.createInstance(variantHandles[index]);
            // Entries for which InternalVariant.createInstance returns null are left out, so the
            // map can hold fewer than count entries.
            if (variant != null)
                attributes.put(keys[index], variant.toObject());
        }
        return attributes;
    }

    /**
     * 获取容器的边界范围
     * 
     * @return 容器中所有地物对象的范围
     */
    public Rectangle2D getBounds() {
        checkHandle(this.getHandle(), "getBounds");

        // Native code must return at least four values. They are passed to Rectangle2D in index
        // order 0, 3, 2, 1, so that order and the native layout must change together.
        double[] bounds = CityGMLContainerSealNative.jni_GetBounds(this.getHandle());

        return new Rectangle2D(bounds[0], bounds[3], bounds[2], bounds[1]);
    }

    // //////////////////////////////////////////////////////////////////////////
    // ///////////////////////////////// 静态方法 ///////////////////////////////
    // //////////////////////////////////////////////////////////////////////////

    /**
     * 根据句柄创建潜在容器对象
     * 
     * @param handle
     *            潜在容器句柄
     * @return 创建的潜在容器对象
     */
    static protected CityGMLContainerSeal createInstance(long handle) {
        checkHandle(handle, "createInstance");
        return new CityGMLContainerSeal(handle);
    }

    /**
     * Shared guard for the constructor, createInstance and the public methods: a zero handle
     * throws IllegalStateException with a localized message looked up by the caller's name.
     */
    private static void checkHandle(long handle, String queryParam) {
        if (handle == 0) {
            String message = InternalResource.loadString(queryParam, "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
    }

}
