/*
 * Wraps a native skeleton handle that holds the point and index data of one 3D mesh, along with a
 * Java-side material whose name is also written into the native skeleton. Vertices must come
 * first: setVertices hands nativeRefs to native code, and setIndexes, setVertexIndexes,
 * setTextureIndexes and setNormals refuse to run while the slots they test are still zero. Each
 * index setter sends the stored primitiveType and the material handle into its native call, so
 * both should be in place before indexes are set. dispose deletes the native skeleton, releases
 * the material and drops nativeRefs.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

/**
 * 三维骨架类,该类用来存储构成三维实体的点、线数据
 */


public class Skeleton extends InternalHandleDisposable {
    /**
     * Java-side material. It stays null when the manager-based constructor meets a type code it
     * does not handle. The index setters pass it by handle, and check() compares it by name.
     */
    private Material3D material = null;
    /**
     * Every constructor sets this to true, and dispose deletes the native skeleton only when it is
     * true.
     */
    private boolean handleOwned;
    /**
     * Read only when index arrays are sent to native code, so changing it later does not affect
     * indexes already set.
     */
    private DrawPrimitiveType primitiveType = DrawPrimitiveType.DPT_TRIANGLE_LIST;
    // native buffer references filled by setVertices and used by the index, normal and texture setters
    private long[] nativeRefs = new long[3];

    /**
     * Copies the native skeleton from srcHandle. It then rebuilds the material from the native
     * material found through the entity manager, picking the wrapper class from the type code that
     * material reports.
     */
    protected Skeleton(long srcHandle, ModelEntityManager pEM) {
        long dstHandle = SkeletonNative.jni_New(srcHandle);
        setHandle(dstHandle, false);
        handleOwned = true;

        long pMaterial = SkeletonNative.jni_GetMaterial_pEM(srcHandle, pEM.getHandle());
        if (pMaterial != 0) {
            int nMeterialType = Material3DNative.jni_GetMaterialType(pMaterial);
            // Code 3 gets a plain Material3D and codes 1 and 2 get a Material3DPBR. Any other code
            // leaves material null, so check() and the index setters, which dereference it, need a
            // material from setMaterial first.
            switch (nMeterialType) {
                case 3:
                    material = new Material3D(pMaterial, pEM);
                    break;
                case 1:
                case 2:
                    material = new Material3DPBR(pMaterial, pEM);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The material is looked up by name in the owning model, which returns a new copy of its
     * native material.
     */
    protected Skeleton(long srcHandle, Model modelRef) {
        // Uses the material name stored on the source skeleton to pick the model's material.
        // nativeRefs stays zeroed here, so setVertices must run before indexes or normals are set.
        long dstHandle = SkeletonNative.jni_New(srcHandle);
        setHandle(dstHandle, false);
        handleOwned = true;
        String materialName = SkeletonNative.jni_GetMaterialName(srcHandle);
        material = modelRef.getMaterial(materialName);
    }

    public Skeleton() {
        material = new Material3D();
        long handle = SkeletonNative.jni_New();
        // Writing the new material's name into the native skeleton makes check()'s name comparison
        // hold from the start.
        SkeletonNative.jni_SetMaterialName(handle, material.getName());
        setHandle(handle, true);
        handleOwned = true;
        // Zeros mark that no vertex buffers exist yet; the index and normal setters test these
        // slots.
        nativeRefs[0] = 0L;
        nativeRefs[1] = 0L;
        nativeRefs[2] = 0L;
    }

    /*
    构造函数
    @param skeletonName Skeleton 名称
     */
    public Skeleton(String skeletonName) {
        material = new Material3D();
        // Same steps as the no-argument constructor, except the native skeleton is created with
        // the given name.
        long handle = SkeletonNative.jni_New(skeletonName);
        SkeletonNative.jni_SetMaterialName(handle, material.getName());
        setHandle(handle, true);
        handleOwned = true;
        nativeRefs[0] = 0L;
        nativeRefs[1] = 0L;
        nativeRefs[2] = 0L;
    }

    /*
     * 拷贝构造函数
     * @param skeletonSrc Skeleton
     
     */
    public Skeleton(Skeleton skeletonSrc) {
        // Copies the geometry natively, but nativeRefs is not copied. The new skeleton must
        // therefore receive setVertices before its index, normal or texture index setters accept
        // input.
        long sourceHandle = InternalHandle.getHandle(skeletonSrc);
        long nativeSkeletonHandle = SkeletonNative.jni_New(sourceHandle);
        setHandle(nativeSkeletonHandle, true);
        handleOwned = true;
        // getMaterial builds a new wrapper from the source's material, so the two skeletons never
        // hold the same Material3D object.
        material = skeletonSrc.getMaterial();
    }


    /**
     * 释放该对象的资源。
     */
    @Override
    public void dispose() {
        //@formatter:off
        if (this.getHandle() == 0) {
            // A zero handle is rejected here, before anything is deleted or released.
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(info);
        }
        //@formatter:on

        if (handleOwned) {
            // The native skeleton is deleted first; the material is released afterwards through
            // its own releaseResources.
            SkeletonNative.jni_Delete(this.getHandle());
            this.clearHandle();
        }

        if (material != null) {
            material.releaseResources();
        }

        // The slots are zeroed and then the array is dropped, so the buffer references recorded by
        // setVertices cannot be used after dispose.
        for (int i = 0; i < nativeRefs.length; ++i) {
            nativeRefs[i] = 0L;
        }
        nativeRefs = null;
    }

    /**
     * 返回骨架是否是闭合的。
     *
     * @return 闭合返回 true，否则返回 false。
     */
    public boolean isClosed() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        return SkeletonNative.jni_IsClosed(nativeSkeletonHandle);
    }

    /**
     * 设置图元绘制类型。
     *
     * @param primitiveType 图元绘制类型，该参数用以指定图元的绘制方式。
     */
    public void setDrawPrimitiveType(DrawPrimitiveType primitiveType) {
        // The value is only stored. It reaches native code through primitiveType.value() the next
        // time setIndexes, setVertexIndexes or setTextureIndexes runs, so a null here shows up as
        // a NullPointerException in those setters.
        this.primitiveType = primitiveType;
    }

    /**
     * 返回骨架对象是否为面骨架。
     *
     * @return 如果骨架对象为面骨架时，返回 true，否则返回 false。
     */
    public boolean isFace() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_IsFace(nativeSkeletonHandle);
    }

    /**
     * 设置骨架对象的顶点数组，数据类型为 double 类型。
     *
     * @param vertexs 顶点数组。
     * @return 如果成功设置，则返回 true，否则返回 false。
     */
    public boolean setVertices(double[] vertexs) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // A null array is reported as IllegalStateException rather than IllegalArgumentException,
        // like the other null checks in this class.
        if (vertexs == null) {
            String info = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        // The native call receives nativeRefs so it can record its vertex buffers there; its
        // success flag is returned unchanged.
        return SkeletonNative.jni_SetVertices(this.getHandle(), vertexs, nativeRefs);
    }

    /**
     * 设置骨架对象的顶点数组，数据类型为 float 类型。
     *
     * @param vertices 顶点数组。
     * @return 如果成功设置，则返回 true，否则返回 false。
     */
    public boolean setVertices(float[] vertices) {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (vertices == null) {
            String info = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Float input uses a separate native entry, jni_SetVertices2, but is handed the same
        // nativeRefs array as the double version.
        return SkeletonNative.jni_SetVertices2(this.getHandle(), vertices, nativeRefs);
    }

    /**
     * 判断两个 Skeleton 数据是否相同。
     *
     * @param skeletonCompared 待判断的 Skeleton 对象。
     * @return true ，表示两个 Skeleton 的数据完全相同；false 表示两个 Skeleton 对象数据不完全相同。
     */
    public boolean isSameWith(Skeleton skeletonCompared) {
        // Only this skeleton's handle is checked; the other skeleton's handle is passed to native
        // code as it is.
        if (skeletonCompared == null) {
            String info = InternalResource.loadString("skeletonCompared", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return SkeletonNative.jni_IsSameWith(this.getHandle(), skeletonCompared.getHandle());
    }

    public boolean check() {
        // There is no handle check here. material must be non-null, because its name and its
        // check() are used directly.
        String materialNameStr = SkeletonNative.jni_GetMaterialName(this.getHandle());

        String myMaterialNameStr = material.getName();
        // Returns false when the native skeleton names a different material than the Java field
        // holds, for example after the private setMaterialName changed only the native name.
        // Otherwise the result is the material's own check.
        if (!materialNameStr.equals(myMaterialNameStr)) {
            return false;
        }
        return material.check();
    }


    /**
     * 返回骨架对象的包围盒。
     *
     * @return 骨架对象的包围盒。
     */
    public BoundingBox getBoundingBox() {
        if (this.getHandle() == 0) {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The native call fills six doubles: indexes 0 to 2 are the minimum x, y, z and indexes 3
        // to 5 the maximum. For example, {0,0,0,2,3,4} gives a box from (0,0,0) to (2,3,4).
        double[] bounding = new double[6];
        SkeletonNative.jni_GetBoundingBox(this.getHandle(), bounding);
        Point3D pntMin = new Point3D(bounding[0], bounding[1], bounding[2]);
        Point3D pntMax = new Point3D(bounding[3], bounding[4], bounding[5]);
        return (new BoundingBox(pntMin, pntMax));
    }

    /**
     * 设置 Skeleton 名称。
     *
     * @param value 待设置的 Skeleton 名称。
     */
    public void setName(String value) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        SkeletonNative.jni_SetName(nativeSkeletonHandle, value);
    }

    /**
     * 返回 Skeleton 名称。
     *
     * @return 返回的 Skeleton 名称。
     */
    public String getName() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetName(nativeSkeletonHandle);
    }

    /**
     * 设置 Skeleton 所关联的 Material。设置材质名称，并保存该材质的副本。
     *
     * @param value 材质对象。
     */
    public void setMaterial(Material3D value) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (value == null)
        {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        String materialNameStr = value.getName();
        // The native name is written before the material field is replaced, so if building the
        // copy below throws, the native skeleton already names the new material.
        SkeletonNative.jni_SetMaterialName(nativeSkeletonHandle, materialNameStr);

        // The old material is disposed here, whereas dispose() only releases it. value itself is
        // never stored, only a copy, so the caller keeps its own object.
        if (material != null) {
            material.dispose();
            material = null;
        }
        MaterialType materialType = value.getMaterialType();
        // Any type other than COMMON is cast to Material3DPBR, so a non-COMMON value of another
        // class throws ClassCastException here.
        if (materialType == MaterialType.COMMON) {
            material = new Material3D(value);
        } else {
            material = new Material3DPBR((Material3DPBR) value);
        }
    }

    private void setMaterialName(String value) {
        // Changes only the native name and leaves the material field's name as it was, so check()
        // returns false until the two match again.
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (value == null)
        {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        SkeletonNative.jni_SetMaterialName(nativeSkeletonHandle, value);
    }


    /**
     * 返回 Skeleton 所关联的 Material 的副本。
     *
     * @return 返回的 Material 所关联的材质。
     */
    public Material3D getMaterial() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        if (material == null) {
            return null;
        }
        // Each call returns a new wrapper built by a copy constructor. A type other than COMMON or
        // PBR yields null, unlike setMaterial, which treats every non-COMMON type as PBR.
        MaterialType materialType = material.getMaterialType();
        if (materialType == MaterialType.COMMON) {
            return new Material3D(material);
        } else if (materialType == MaterialType.PBR) {
            return new Material3DPBR((Material3DPBR) material);
        }
        return null;
    }


    /**
     * 返回顶点索引数组。
     *
     * @return 顶点索引数组。
     */
    public int[] getIndexes() {
        // Passes false to jni_GetIndexes, exactly as getVertexIndexes does, so both return the
        // same array; getTextureIndexes passes true.
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetIndexes(nativeSkeletonHandle, false);
    }

    /**
     * 设置顶点索引数组。
     *
     * @param vertexIndexes 顶点索引数组。
     */
    public void setIndexes(int[] vertexIndexes) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0) {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (vertexIndexes == null) {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        // Requires an earlier setVertices: at least one of the first two buffer slots must be
        // non-zero. Both flags sent to native code are false here; setVertexIndexes sends true,
        // false and setTextureIndexes sends true, true. The fourth argument is true only for
        // texture indexes, like the flag getTextureIndexes passes. material must be non-null
        // because its handle is sent along.
        if (nativeRefs[0] == 0 && nativeRefs[1] == 0) {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        SkeletonNative.jni_SetIndexes(nativeSkeletonHandle, vertexIndexes, false, false, primitiveType.value(), nativeRefs, material.getHandle());
    }


    /**
     * 返回法线坐标数组。
     *
     * @return 法线坐标数组。
     */
    public float[] getNormals() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetNormals(nativeSkeletonHandle);
    }

    /**
     * 设置法线坐标数组。
     *
     * @param normals 法线坐标数组。
     */
    public void setNormals(float[] normals) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (normals == null)
        {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        // Same vertex precondition as setIndexes. The native call takes no skeleton handle, only
        // nativeRefs, so the normals go to the buffers that setVertices recorded.
        if( nativeRefs[0] == 0 && nativeRefs[1] == 0)
        {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        SkeletonNative.jni_SetNormals(normals, nativeRefs);
    }


    /**
     * 返回贴图坐标集合，一个元素是 float 数组。
     *
     * @return 贴图坐标集合。
     */
    public ArrayList<float[]> getTextureCoords() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        ArrayList<float[]> arrayList = new ArrayList<float[]>();
        // Native code returns one float array per texture coordinate set, or null, which yields an
        // empty list.
        Object[] tmpValues = SkeletonNative.jni_GetTextureCoords(nativeSkeletonHandle);
        if (tmpValues != null) {
            for (int i = 0; i < tmpValues.length; ++i) {
                // Null entries are skipped, so the list can be shorter than the native array, and
                // list positions then no longer match native set numbers.
                float[] values = (float[]) tmpValues[i];
                if (values != null) {
                    arrayList.add(values);
                }
            }
        }
        return arrayList;
    }

    /**
     * 设置贴图坐标集合，一个元素是 float 数组。
     *
     * @param listValues 贴图坐标集合。
     */
    public void setTextureCoords(ArrayList<float[]> listValues) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (listValues == null)
        {
            String info = InternalResource.loadString("listValues", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        for (int i = 0; i < listValues.size(); ++i) {
            // Each list position i is sent as set number i through nativeRefs alone, and there is
            // no check here that setVertices ran first. A null element throws after the earlier
            // elements were already sent, so those updates stay in place.
            float[] values = listValues.get(i);
            if (values == null) {
                String info = InternalResource.loadString("vlues", "Handle_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalStateException(info);
            }
            SkeletonNative.jni_SetTextureCoord(i, values, nativeRefs);
        }
    }

    /**
     * 返回贴图坐标索引数组。
     *
     * @return 贴图坐标索引数组。
     */
    public int[] getTextureIndexes() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetIndexes(nativeSkeletonHandle, true);
    }

    /**
     * 设置贴图坐标索引。
     *
     * @param textureIndexes 贴图坐标索引数组。
     */
    public void setTextureIndexes(int[] textureIndexes) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (textureIndexes == null)
        {
            String info = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Only the first buffer slot is tested, which is stricter than setIndexes, where either of
        // the first two slots will do.
        if( nativeRefs[0] == 0)
        {
            String info = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        SkeletonNative.jni_SetIndexes(nativeSkeletonHandle, textureIndexes, true, true, primitiveType.value(), nativeRefs, material.getHandle());
    }

    /**
     * 返回顶点索引数组。
     *
     * @return 顶点索引数组。
     */
    public int[] getVertexIndexes() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetIndexes(nativeSkeletonHandle, false);
    }

    /**
     * 设置顶点索引。
     *
     * @param vertexIndexes 顶点索引的数组。
     */
    public void setVertexIndexes(int[] vertexIndexes) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (vertexIndexes == null)
        {
            String info = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Same slot test as setTextureIndexes. The native call gets true, false, so it differs
        // from setIndexes only in the third argument.
        if( nativeRefs[0] == 0)
        {
            String info = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on
        SkeletonNative.jni_SetIndexes(nativeSkeletonHandle, vertexIndexes, true, false, primitiveType.value(), nativeRefs, material.getHandle());
    }

    /**
     * 返回骨架对象的所有顶点对应的坐标数组。
     *
     * @return double 的顶点坐标数组。
     */
    public double[] getVertices() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        return SkeletonNative.jni_GetVertices(nativeSkeletonHandle);
    }

    /**
     * 返回各顶点颜色的数组。
     *
     * @return 顶点颜色的数组。
     */
    public Color[] getVertexColors() {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        Object[] vertexColors = SkeletonNative.jni_GetVertexColors(nativeSkeletonHandle);
        // Each native element is an int[4] in alpha, red, green, blue order. For example, {128,
        // 255, 0, 0} becomes a half-transparent red, Color(255, 0, 0, 128). Components outside 0
        // to 255 make the Color constructor throw IllegalArgumentException.
        Color[] colors = new Color[vertexColors.length];
        for (int i = 0; i < vertexColors.length; ++i) {
            int[] array = (int[]) vertexColors[i];
            colors[i] = new Color(array[1], array[2], array[3], array[0]);
        }
        return colors;
    }

    /**
     * 设置顶点颜色。
     *
     * @param colors 顶点颜色数组。
     */
    public void setVertexColors(Color[] colors) {
        long nativeSkeletonHandle = this.getHandle();
        //@formatter:off
        if (nativeSkeletonHandle == 0)
        {
            String info = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (colors == null)
        {
            String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(info);
        }
        //@formatter:on

        Object[] vertexColors = new Object[colors.length];
        // Packs each color in the same alpha-first order that getVertexColors unpacks; a null
        // element throws NullPointerException.
        for (int i = 0; i < colors.length; ++i) {
            int[] array = new int[4];
            // For example, opaque blue (red 0, green 0, blue 255, alpha 255) is sent as {255, 0,
            // 0, 255}.
            array[0] = colors[i].getAlpha();
            array[1] = colors[i].getRed();
            array[2] = colors[i].getGreen();
            array[3] = colors[i].getBlue();
            vertexColors[i] = array;
        }
        SkeletonNative.jni_SetVertexColors(nativeSkeletonHandle, vertexColors);
    }

}
