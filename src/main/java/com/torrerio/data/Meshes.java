/*
 * Wraps a native mesh collection, reached through a handle, and keeps a Java list of Mesh wrappers
 * in step with it, so get returns the same Java objects across calls. The constructor reads every
 * native element into that list once. After that, each mutating method calls the native side first
 * and changes the list only when the native call reports success, except set, whose native call
 * returns nothing. add, insert and set store new Mesh and Material objects built from the
 * caller's, while remove and clear call clearHandle on the wrappers they drop. Every public method
 * throws IllegalStateException once the collection's own handle is zero.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 三角网 Mesh 对象的集合。
 */
public class Meshes extends InternalHandle {
    /**
     * Java-side mirror whose positions match the native collection; get and toArray read from it,
     * while getCount and the bounds checks ask the native side.
     */
    private ArrayList<Mesh> meshList;

    protected Meshes(long handle) {
        this.meshList = null;
        setHandle(handle);
        this.meshList = new ArrayList<>();
        // Must run after setHandle, because loadMeshes calls getCount, which throws while the
        // handle is still zero.
        this.loadMeshes();
    }

    private void loadMeshes() {
        // jni_Get fills slot 0 with the mesh handle and slot 1 with its material handle; the same
        // array is reused for every index.
        long[] meshHandleOut = new long[2];
        int count = this.getCount();

        for(int i = 0; i < count; ++i) {
            MeshesNative.jni_Get(this.getHandle(), i, meshHandleOut);
            long handle = meshHandleOut[0];
            long materialHandle = meshHandleOut[1];

            // An element whose mesh handle comes back zero is skipped, so no wrapper is created
            // for it; a zero material handle just leaves the mesh without a Material.
            if (handle != 0L) {
                Mesh tmp = new Mesh(handle);
                if (materialHandle != 0L) {
                    Material material = new Material(materialHandle);
                    tmp.setMaterial(material);
                }

                this.meshList.add(tmp);
            }
        }

    }

    /**
     * 获取集合中 Mesh 对象的总数。
     * @return 集合中 Mesh 对象的个数
     */
    public int getCount() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("getCount", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else {
            // The count is fetched from native on every call rather than taken from
            // meshList.size().
            return MeshesNative.jni_GetCount(this.getHandle());
        }
    }

    /**
     * 向集合中添加一个新的 Mesh 对象。
     * @param mesh 要添加的新 Mesh 对象
     * @return 如果添加成功，则为在集合方括号 ([ ]) 中要添加的元素的索引；如果添加失败，则为 -1
     */
    public int add(Mesh mesh) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (mesh == null) {
            String message = InternalResource.loadString("add", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        } else if (mesh.getHandle() == 0L) {
            String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        } else {
            // The collection is given the handles of these newly built objects, not the caller's,
            // and meshClone is what later appears in meshList.
            Mesh meshClone = new Mesh(mesh, false);
            long meshHandle = meshClone.getHandle();
            long materialHandle = 0L;
            Material mtlClone;
            if (mesh.getMaterial() != null) {
                mtlClone = mesh.getMaterial();
                Material aMaterial = new Material(mtlClone, false);
                meshClone.setMaterial(aMaterial);
                materialHandle = aMaterial.getHandle();
            }

            // jni_Add returns the new index, or -1 on failure; the wrapper is appended only on
            // success, so meshList and the native collection stay the same length.
            int index = MeshesNative.jni_Add(this.getHandle(), meshHandle, materialHandle);
            if (index != -1) {
                this.meshList.add(meshClone);
            }

            return index;
        }
    }

    /**
     * 向集合中添加一个数组指定的 Mesh 对象。
     * @param meshes 要添加的新 Mesh 对象数组
     * @return 添加的 Mesh 对象个数
     */
    public int addRange(Mesh[] meshes) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("addRange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else {
            int num = 0;
            int length = meshes.length;

            // Every element is validated before any is added, so a null at position 2 throws
            // before positions 0 and 1 change the collection.
            for(int i = 0; i < length; ++i) {
                if (meshes[i] == null) {
                    String message = InternalResource.loadString("meshes[" + i + "]", "Global_ArgumentNull", "data_resources");
                    throw new IllegalArgumentException(message);
                }

                if (meshes[i].getHandle() == 0L) {
                    String message = InternalResource.loadString("meshes[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            for(int i = 0; i < length; ++i) {
                this.add(meshes[i]);
                // num goes up on every call whatever add returns, so the result always equals
                // meshes.length.
                ++num;
            }

            return num;
        }
    }

    /**
     * 清除此集合中的所有 Mesh 对象。
     */
    public void clear() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("clear", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else {
            // The native elements go first; then each wrapper gets clearHandle and the list is
            // emptied, leaving the mirror as empty as the native side.
            MeshesNative.jni_Clear(this.getHandle());
            if (this.meshList != null) {
                for (Mesh mesh : this.meshList) {
                    mesh.clearHandle();
                }
                this.meshList.clear();
            }

        }
    }

    /**
     * 返回方括号 ([ ]) 中指定索引处的元素。
     * @param index 要获取的元素的索引
     * @return 集合方括号 ([ ]) 中指定索引处的元素
     */
    public Mesh get(int index) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("get", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index < this.getCount()) {
            return this.meshList.get(index);
        } else {
            String message = InternalResource.loadString("get", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 在指定的索引处插入一个元素。
     * @param index 从零开始的索引，应在此处插入元素
     * @param mesh Mesh 插入的新 Mesh 对象
     * @return 插入成功则为 true；否则为 false。
     */
    public boolean insert(int index, Mesh mesh) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index <= this.getCount()) {
            if (mesh.getHandle() == 0L) {
                String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalArgumentException(message);
            } else if (index == this.getCount()) {
                // The append case reuses add and turns its -1 failure result into false.
                return this.add(mesh) != -1;
            } else {
                Mesh meshClone = new Mesh(mesh, false);
                long meshHandle = meshClone.getHandle();
                long materialHandle = 0L;
                Material mtlClone;
                if (mesh.getMaterial() != null) {
                    mtlClone = mesh.getMaterial();
                    Material aMaterial = new Material(mtlClone, false);
                    meshClone.setMaterial(aMaterial);
                    materialHandle = aMaterial.getHandle();
                }

                // Any result other than -1 counts as success.
                int resultIndex = MeshesNative.jni_Insert(this.getHandle(), index, meshHandle, materialHandle);
                if (resultIndex == -1) {
                    return false;
                } else {
                    // List.add(index, ...) shifts later wrappers up by one, matching the shift on
                    // the native side.
                    this.meshList.add(index, meshClone);
                    return true;
                }
            }
        } else {
            String message = InternalResource.loadString("insert", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 在集合中的指定索引处插入指定 Mesh 对象数组中的元素。
     * @param index 应在此处插入新元素的从零开始的索引
     * @param meshs 要插入到集合中的 Mesh 对象数组
     * @return 添加成功的 Mesh 对象个数
     */

    public int insertRange(int index, Mesh[] meshs) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("insertRange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index <= this.getCount()) {
            int length = meshs.length;

            for(int i = 0; i < length; ++i) {
                if (meshs[i] == null) {
                    String message = InternalResource.loadString("meshes[" + i + "]", "Global_ArgumentNull", "data_resources");
                    throw new IllegalArgumentException(message);
                }

                if (meshs[i].getHandle() == 0L) {
                    String message = InternalResource.loadString("meshes[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                    throw new IllegalArgumentException(message);
                }
            }

            int num = 0;

            for(int i = 0; i < length; ++i) {
                // Inserting at index + num keeps the input order: with index 2 and meshes A, B, A
                // lands at 2 and B at 3. A failed insert leaves num unchanged, so the next mesh
                // tries the same position.
                if (this.insert(index + num, meshs[i])) {
                    ++num;
                }
            }

            return num;
        } else {
            String message = InternalResource.loadString("insertRange", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 从集合中移除指定的 Mesh 对象。
     * @param index 要移除的 Mesh 对象在集合中的从零开始的索引
     * @return 操作是否成功
     */
    public boolean remove(int index) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index < this.getCount()) {
            // The wrapper is detached and dropped only after the native removal succeeds; on
            // failure both sides stay unchanged.
            if (MeshesNative.jni_Remove(this.getHandle(), index)) {
                Mesh mesh = this.meshList.get(index);
                mesh.clearHandle();
                this.meshList.remove(index);
                return true;
            } else {
                return false;
            }
        } else {
            String message = InternalResource.loadString("remove", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 从 Meshes 中移除指定范围内元素。
     * @param index 要移除元素的方括号 (“[]”) 所指定的起始索引
     * @param count 要移除的元素数目
     * @return 实际移除成功的元素数量
     */
    public int removeRange(int index, int count) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("removeRange", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index < this.getCount()) {
            // count may reach the number of elements from index to the end: with 5 elements and
            // index 3, count can be 0 to 2.
            if (count >= 0 && count <= this.getCount() - index) {
                int nResult = 0;

                // Removing from the highest index down means each removal leaves the lower indices
                // still to be removed in place; index 1 with count 3 removes 3, then 2, then 1. A
                // count of 0 skips the loop and returns 0.
                for(int current = index + count - 1; current >= index; --current) {
                    try {
                        // An exception for one element is swallowed and that element is not
                        // counted, so the result can be smaller than count.
                        if (this.remove(current)) {
                            ++nResult;
                        }
                    } catch (Exception e) {
                        // 单个元素移除失败时继续移除其余元素
                    }
                }

                return nResult;
            } else {
                String message = InternalResource.loadString("removeRange", "Meshes_RemoveRange_Count_Invalid", "data_resources");
                throw new IllegalArgumentException(message);
            }
        } else {
            String message = InternalResource.loadString("removeRange", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 为 Meshes 集合指定索引处的元素赋值。
     * @param index 要获取或设置的元素的从零开始的索引。
     * @param mesh 指定索引处的 Mesh 对象
     */

    public void set(int index, Mesh mesh) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index < this.getCount()) {
            if (mesh == null) {
                String message = InternalResource.loadString("set", "Global_ArgumentNull", "data_resources");
                throw new IllegalArgumentException(message);
            } else if (mesh.getHandle() == 0L) {
                String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalArgumentException(message);
            } else {
                // Like add and insert, set stores a copy of the mesh and of its material, so the
                // caller keeps its own.
                Mesh meshClone = new Mesh(mesh, false);
                long meshHandle = meshClone.getHandle();
                long materialHandle = 0L;
                if (mesh.getMaterial() != null) {
                    Material aMaterial = new Material(mesh.getMaterial(), false);
                    meshClone.setMaterial(aMaterial);
                    materialHandle = aMaterial.getHandle();
                }

                // jni_Set returns nothing, so the mirror is replaced without a success check.
                MeshesNative.jni_Set(this.getHandle(), index, meshHandle, materialHandle);
                this.meshList.set(index, meshClone);
            }
        } else {
            String message = InternalResource.loadString("set", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * 以 Mesh 对象数组的形式返回集合中的所有 Mesh 对象。
     * @return 包含集合中所有 Mesh 对象的数组
     */

    public Mesh[] toArray() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("toArray", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        } else {
            // The length comes from the mirror, and each element is fetched through get, which
            // checks it against the native count.
            int length = this.meshList.size();
            Mesh[] meshes = new Mesh[length];

            for(int i = 0; i < length; ++i) {
                Mesh mesh = this.get(i);
                // Each entry is a new Mesh built with the one-argument constructor from the stored
                // wrapper, not the stored wrapper itself.
                meshes[i] = new Mesh(mesh);
            }

            return meshes;
        }
    }
}
