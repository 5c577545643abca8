/*
 * Wraps a native multi-mesh model behind a Java object that holds its handle. Through
 * MultiMesh3DNative it reads sub-meshes, their names, materials with their texture data, and a map
 * from keys to part reference infos. Each public method first checks that the handle is non-zero
 * and throws UnsupportedOperationException once dispose has cleared it. Array-returning methods
 * follow a count-then-fill order: they ask the native side for a count, allocate Java arrays of
 * that size, let a native call fill them, then wrap each non-zero pointer in a Java object.
 * Materials are rebuilt through Material3DNative.jni_New2 on every call and get their textures
 * attached before they are returned.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMesh3D extends InternalHandleDisposable {
    /**
     * Adopts the given handle as is, with no native call, and passes true to setHandle as the
     * public constructor does.
     */
    protected MultiMesh3D(long nHandle) {
        setHandle(nHandle, true);
    }

    /**
     * Creates a fresh native object through jni_New and takes its handle.
     */
    public MultiMesh3D() {
        setHandle(MultiMesh3DNative.jni_New(), true);
    }

    /**
     * 获取多细节层次模型中的子模型的数量。
     * @return 多细节层次模型中的子模型的数量。
     */
    public int getMesh3DCount() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMesh3DCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        return MultiMesh3DNative.jni_GetMesh3DCount(this.getHandle());
    }

    /**
     * 获取多细节层次模型中指定名称的子模型。
     * @param strName 子模型名称。
     * @return 指定子名称的模型。 如果指定名称的模型不存在，将返回 null.
     */
    public Mesh3D getMesh3D(String strName) {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMesh3D()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // The name is checked first, so a missing sub-mesh yields null without jni_GetMesh3D ever
        // being called.
        if (hasMesh3D(strName) == false) {
            return null;
        }

        long nMesh3D = MultiMesh3DNative.jni_GetMesh3D(this.getHandle(), strName);
        Mesh3D mesh3D = new Mesh3D(nMesh3D);
        InternalHandleDisposable.makeSureNativeObjectLive(mesh3D);
        return mesh3D;
    }

    /**
     * 获取多细节层次模型中所有的子模型。
     * @return 所有子模型的数组。
     */
    public Mesh3D[] getMesh3Ds() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMesh3D()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // The count sizes both arrays, so the native fill writes into exactly that many slots; a
        // count of zero gives an empty array.
        int nMesh3DsCount = getMesh3DCount();
        long[] nMesh3Ds = new long[nMesh3DsCount];
        Mesh3D[] mesh3Ds = new Mesh3D[nMesh3DsCount];
        MultiMesh3DNative.jni_GetAllMesh3D(this.getHandle(), nMesh3Ds);
        for (int i = 0; i < nMesh3DsCount; i++) {
            // Zero pointers stay null in the result, so positions match the native order: pointers
            // {p, 0, q} give [Mesh3D(p), null, Mesh3D(q)].
            if (nMesh3Ds[i] != 0) {
                mesh3Ds[i] = new Mesh3D(nMesh3Ds[i]);
                InternalHandleDisposable.makeSureNativeObjectLive(mesh3Ds[i]);
            } else {
                mesh3Ds[i] = null;
            }
        }

        return mesh3Ds;
    }

    /**
     * 获取模型中所有子模型的名称的集合。
     * @return 模型中所有子模型的名称的数组。
     */
    public String[] getMesh3DNames() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMesh3D()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // The array is sized from getMesh3DCount, which repeats the handle check, and
        // jni_GetMesh3DNames fills it in place; any slot it leaves unset stays null.
        String[] strName = new String[getMesh3DCount()];
        MultiMesh3DNative.jni_GetMesh3DNames(this.getHandle(), strName);
        return strName;
    }


    /**
     * 获取模型中所有材质的名称集合。
     */
    public String[] getMaterialNames() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMaterialNames()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // The native count is a long and is narrowed to int with a plain cast to size the array.
        int materialNameNum = (int) MultiMesh3DNative.jni_getMaterialNum(this.getHandle());
        String[] strName = new String[materialNameNum];
        MultiMesh3DNative.jni_GetMaterialNames(this.getHandle(), strName);
        return strName;
    }

    /**
     * 获取模型中所有材质集合。
     * @return 返回所有材质集合。
     */
    public Material3D[] getMaterials() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMaterials()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // 获得材质的数目
        long materialNum = MultiMesh3DNative.jni_getMaterialNum(this.getHandle());

        // 获取材质
        long[] nMaterials = new long[(int) materialNum];
        // The native side writes the material pointers into the array sized by materialNum.
        MultiMesh3DNative.jni_GetMaterials(this.getHandle(), nMaterials);
        Material3D[] materials = new Material3D[(int) materialNum];

        for (int i = 0; i < materialNum; i++) {
            // Unlike getMesh3Ds, a zero pointer yields a new empty Material3D rather than null, so
            // every slot of the result is non-null.
            if (nMaterials[i] == 0) {
                Material3D emptyMaterial = new Material3D();
                materials[i] = emptyMaterial;
                continue;
            }

            // The Java Material3D is built on the object returned by Material3DNative.jni_New2 for
            // the material pointer, not on the pointer itself.
            Material3D tMaterial3D = new Material3D(Material3DNative.jni_New2(nMaterials[i]));
            materials[i] = tMaterial3D;

            // Raw list that collects the TextureData wrappers for this one material.
            ArrayList textureData = new ArrayList();

            // 获取textureData
            long[] nTextureDatas = MultiMesh3DNative.jni_GetTextureData(this.getHandle(), nMaterials[i]);
            // Texture pointers are looked up with both the mesh handle and the material pointer; a
            // null or empty result adds nothing and zero entries are skipped, so pointers {t1, 0}
            // give a list of one TextureData.
            if (nTextureDatas != null && nTextureDatas.length > 0) {
                for (int j = 0; j < nTextureDatas.length; j++) {
                    if (nTextureDatas[j] != 0) {
                        textureData.add(new TextureData(nTextureDatas[j]));
                    }
                }
            }
            // setTextures runs even when the list is empty, so every material built from a pointer
            // gets a list, possibly empty.
            tMaterial3D.setTextures(textureData);
        }

        return materials;
    }

    /**
     * 设置多细节层次模型的变换矩阵。
     */
    public void setMatrix(Matrix mat) {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "setMatrix()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // The matrix reaches the native side as the flat double array from getArrayValue; a null
        // mat throws NullPointerException here.
        double[] dArrayValue = mat.getArrayValue();

        MultiMesh3DNative.jni_SetMatrix(this.getHandle(), dArrayValue);
    }

    /**
     * 获取指定名称的材质对象。如果该名称的材质不存在，返回一个新的空材质对象。
     */
    public Material3D getMaterial(String materialName) {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMaterial()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // 获取材质
        long nMaterialPtr = MultiMesh3DNative.jni_GetMaterial(this.getHandle(), materialName);

        // A missing material returns a new empty Material3D, not null, so callers cannot detect
        // absence with a null check.
        if (nMaterialPtr == 0) {
            return new Material3D();
        }

        // Same construction and texture attachment as each non-zero slot in getMaterials.
        Material3D tMaterial3D = new Material3D(Material3DNative.jni_New2(nMaterialPtr));
        ArrayList textureData = new ArrayList();

        // 获取textureData
        long[] nTextureDatas = MultiMesh3DNative.jni_GetTextureData(this.getHandle(), nMaterialPtr);
        if (nTextureDatas != null && nTextureDatas.length > 0) {
            for (int j = 0; j < nTextureDatas.length; j++) {
                if (nTextureDatas[j] != 0) {
                    textureData.add(new TextureData(nTextureDatas[j]));
                }
            }
        }
        tMaterial3D.setTextures(textureData);

        return tMaterial3D;
    }

    /**
     * 获取材质、材质的集合坐标点和子对象之间的关系。
     */
    public Map<String, List<Mesh3DPartReferenceInfo>> getReferenceInfo() {
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getReferenceInfo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // 获取count
        int nCount = MultiMesh3DNative.jni_GetReferenceInfoMapSize(this.getHandle());

        Map<String, List<Mesh3DPartReferenceInfo>> referenceInfo = new HashMap<>();
        // A zero or negative count returns an empty map, never null.
        if (nCount < 1) {
            return referenceInfo;
        }

        // 获取所有key
        String[] keys = new String[nCount];
        // Keys are filled into the array sized by nCount; null entries are skipped below.
        MultiMesh3DNative.jni_GetReferenceInfoMapKeys(this.getHandle(), keys);

        for (int i = 0; i < nCount; i++) {
            if (keys[i] == null) {
                continue;
            }
            // 通过key获取 keyValue数目
            int nKeyValue = MultiMesh3DNative.jni_GetReferenceInfoMapKeyValueSize(this.getHandle(), keys[i]);
            // A key whose value count is below one is left out of the map.
            if (nKeyValue < 1) {
                continue;
            }
            // 获取对应key的所有Mesh3DPartReferenceInfo
            long[] nMesh3dPartReferenceInfos = new long[nKeyValue];
            // For example, key "a" with pointers {p, 0} and key "b" with {0} give a map holding
            // only "a", mapped to a one-element list.
            MultiMesh3DNative.jni_GetReferenceInfoMapKeyValue(this.getHandle(), keys[i], nMesh3dPartReferenceInfos);

            List<Mesh3DPartReferenceInfo> mesh3dPartReferenceInfoList = new ArrayList<>();
            for (int j = 0; j < nKeyValue; j++) {
                if (nMesh3dPartReferenceInfos[j] == 0) {
                    continue;
                }

                mesh3dPartReferenceInfoList.add(new Mesh3DPartReferenceInfo(nMesh3dPartReferenceInfos[j]));
            }

            // A key is added only when at least one non-zero reference info was wrapped for it.
            if (!mesh3dPartReferenceInfoList.isEmpty()) {
                referenceInfo.put(keys[i], mesh3dPartReferenceInfoList);
            }
        }

        return referenceInfo;
    }

    /**
     * 判断是否包含指定名称的子模型。
     */
    private boolean hasMesh3D(String strName) {
        // Repeats the handle check that getMesh3D has already made before calling this.
        if (this.getHandle() == 0L) {
            String sErrMsg = InternalResource.loadString(
                    "getMesh3D()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        return MultiMesh3DNative.jni_hasMesh3D(this.getHandle(), strName);
    }

    /**
     * 释放多细节层次模型占用的资源。
     */
    @Override
    public void dispose() {
        // Objects not marked disposable refuse disposal with UnsupportedOperationException.
        if (this.getIsDisposable() == false) {
            String sErrMsg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(sErrMsg);
        }

        // A zero handle makes a second dispose do nothing; clearing the handle after jni_Delete is
        // what makes every other method throw afterwards.
        if (this.getHandle() != 0L) {
            MultiMesh3DNative.jni_Delete(this.getHandle());
            this.clearHandle();
        }
    }
}
