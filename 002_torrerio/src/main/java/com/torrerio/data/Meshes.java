/*
 * Mirrors a native mesh list, reached through a long handle, with a Java cache of Mesh wrappers.
 * The constructor reads every native entry through jni_Get to build the cache. After that, get and
 * toArray read the cache, while getCount and all bounds checks ask the native list. Each mutator
 * calls MeshesNative first and only then changes the cache at the same index, so the two stay
 * index-aligned. Meshes and materials handed in are cloned before native code receives their
 * handles, and every public method throws IllegalStateException once the list's handle is 0.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * @ingroup SuperMap_Data
 * @heading 简单网格列表
 */
public class Meshes extends InternalHandle {

	private ArrayList<Mesh> m_Meshes = null;

	protected Meshes(long handle) {
		setHandle(handle);
		m_Meshes = new ArrayList<Mesh>();
		fillMeshes();
	}

	private void fillMeshes() {
		// Reused for every entry: jni_Get writes the mesh handle into slot 0 and the material
		// handle into slot 1.
		long[] handles = new long[2];
		int count = getCount();
		for (int i = 0; i < count; i++) {
			MeshesNative.jni_Get(getHandle(), i, handles);
			long handleMesh = handles[0];
			long handleMaterial = handles[1];
			// Entries with a mesh handle of 0 get no wrapper; a material handle of 0 only leaves
			// the mesh without a material.
			if (handleMesh != 0) {
				Mesh mesh = new Mesh(handleMesh);
				if (handleMaterial != 0) {
					Material material = new Material(handleMaterial);
					mesh.setMaterial(material);
				}
				m_Meshes.add(mesh);
			}
		}
	}

	public int getCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCount", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MeshesNative.jni_GetCount(this.getHandle());
	}

	/**
	 * Returns the native index of the new entry, or -1 if jni_Add refused it; only clones are
	 * stored, never the caller's objects.
	 */
	public int add(Mesh mesh) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (mesh == null) {
			String message = InternalResource.loadString("add", "Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (mesh.getHandle() == 0) {
			String message = InternalResource.loadString("add", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		Mesh meshClone = new Mesh(mesh, false);
		long handleMesh = meshClone.getHandle();
		long handleMaterial = 0;
		Material material = mesh.getMaterial();

		Material materialClone = null;
		if (material != null) {
			materialClone = new Material(material, false);
			meshClone.setMaterial(materialClone);
			handleMaterial = materialClone.getHandle();
		}
		int index = MeshesNative.jni_Add(this.getHandle(), handleMesh, handleMaterial);
		// Only a successful add grows the cache, keeping its length equal to the native count.
		if (index != -1) {
			m_Meshes.add(meshClone);
		}
		// Placed after jni_Add so both clones stay referenced by this method while native code
		// uses their handles; materialClone is null when the mesh had no material.
		InternalHandleDisposable.makeSureNativeObjectLive(meshClone);
		InternalHandleDisposable.makeSureNativeObjectLive(materialClone);
		return index;
	}

	public int addRange(Mesh[] meshes) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("addRange", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int success = 0;
		int length = meshes.length;

		// Every element is checked before any is added, so a null or disposed mesh at meshes[k]
		// throws with the list unchanged.
		for (int k = 0; k < length; k++) {
			Mesh mesh = meshes[k];
			if (mesh == null) {
				String message = InternalResource
						.loadString("meshes[" + k + "]", "Global_ArgumentNull", "data_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			if (mesh.getHandle() == 0) {
				String message = InternalResource.loadString("meshes[" + k + "]", "GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
		}
		for (int i = 0; i < length; i++) {
			add(meshes[i]);
			success++;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(meshes);
		return success;
	}

	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The native list is cleared first; then each cached wrapper's handle is cleared, so Mesh
		// objects earlier returned by get report handle 0 afterwards.
		MeshesNative.jni_Clear(this.getHandle());
		if (m_Meshes != null) {
			for (Mesh mesh : m_Meshes) {
				mesh.clearHandle();
			}
			m_Meshes.clear();
		}
	}


	/**
	 * The returned Mesh is the cached wrapper itself, not a copy, so a later clear or remove of
	 * that index zeroes its handle.
	 */
	public Mesh get(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("get", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("get", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}
		return m_Meshes.get(index);
	}

	public boolean insert(int index, Mesh mesh) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("insert", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}
		if (mesh.getHandle() == 0) {
			String message = InternalResource.loadString("insert", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// Unlike get, index may equal the count, and that case is delegated to add; e.g. with
		// three entries, insert(3, m) returns whether add(m) gave anything but -1.
		if (index == getCount()) {
			return add(mesh) != -1;
		}
		Mesh meshClone = new Mesh(mesh, false);
		long handleMesh = meshClone.getHandle();
		long handleMaterial = 0;
		Material material = mesh.getMaterial();

		Material materialClone = null;
		if (material != null) {
			materialClone = new Material(material, false);
			meshClone.setMaterial(materialClone);
			handleMaterial = materialClone.getHandle();
		}
		// jni_Insert signals failure with -1; nothing is cached then and false is returned.
		int result = MeshesNative.jni_Insert(getHandle(), index, handleMesh, handleMaterial);
		if (result == -1) {
			InternalHandleDisposable.makeSureNativeObjectLive(meshClone);
			InternalHandleDisposable.makeSureNativeObjectLive(materialClone);
			return false;
		} else {

			m_Meshes.add(index, meshClone);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(meshClone);
		InternalHandleDisposable.makeSureNativeObjectLive(materialClone);
		return true;
	}

	public int insertRange(int index, Mesh[] meshes) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("insertRange", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("insertRange", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}
		int length = meshes.length;

		for (int k = 0; k < length; k++) {
			Mesh mesh = meshes[k];
			if (mesh == null) {
				String message = InternalResource
						.loadString("meshes[" + k + "]", "Global_ArgumentNull", "data_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			if (mesh.getHandle() == 0) {
				String message = InternalResource.loadString("meshes[" + k + "]", "GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
		}

		int success = 0;
		boolean result = false;
		for (int i = 0; i < length; i++) {
			// index + success places each successful mesh right after the previous one; e.g. index
			// 1 and three successful inserts fill positions 1, 2 and 3, while a failed insert
			// leaves the next mesh aimed at the same slot.
			result = insert(index + success, meshes[i]);
			if (result) {
				success++;
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(meshes);
		return success;
	}

	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("remove", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("remove", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}

		if (MeshesNative.jni_Remove(this.getHandle(), index)) {
			// the native count has already shrunk, so read the cached list directly
			Mesh mesh = m_Meshes.get(index);
			// The removed wrapper's handle is cleared first, so callers still holding it see it as
			// disposed.
			mesh.clearHandle();
			m_Meshes.remove(index);
			return true;
		}
		return false;
	}

	public int removeRange(int index, int count) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("removeRange", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("removeRange", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}

		// count may be 0, which removes nothing; with 5 entries and index 2, count may be at most
		// 3.
		if (count < 0 || count > getCount() - index) {
			String message = InternalResource.loadString("removeRange", "Meshes_RemoveRange_Count_Invalid",
					"data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		int success = 0;
		boolean result = false;
		// Removal runs from the highest index down so that no removal shifts an index still to be
		// removed; index 2 and count 3 removes 4, then 3, then 2.
		for (int i = (index + count - 1); i >= index; i--) {
			// An exception from one remove is dropped and that index is not counted, so the result
			// can be lower than count.
			try {
				result = remove(i);
				if (result) {
					success++;
				}
			} catch (Exception e) {
			}
		}
		return success;

	}

	/**
	 * Like add and insert, this stores a clone of the mesh and of its material, so the list and
	 * the caller keep separate objects.
	 */
	public void set(int index, Mesh mesh) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("set", "Global_IndexOutOfBounds", "data_resources");
			throw new java.lang.IndexOutOfBoundsException(message);
		}
		if (mesh == null) {
			String message = InternalResource.loadString("set", "Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (mesh.getHandle() == 0) {
			String message = InternalResource.loadString("set", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		Mesh meshClone = new Mesh(mesh, false);
		long handleMesh = meshClone.getHandle();
		long handleMaterial = 0;
		Material material = mesh.getMaterial();
		if (material != null) {
			Material materialClone = new Material(material, false);
			meshClone.setMaterial(materialClone);
			handleMaterial = materialClone.getHandle();
		}
		MeshesNative.jni_Set(getHandle(), index, handleMesh, handleMaterial);
		InternalHandleDisposable.makeSureNativeObjectLive(mesh);
		// The cache slot is overwritten after the native set, so get(index) returns the clone from
		// then on.
		m_Meshes.set(index, meshClone);

	}

	public Mesh[] toArray() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toArray", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int len = m_Meshes.size();
		Mesh[] meshes = new Mesh[len];
		for (int i = 0; i < len; i++) {
			// Each element is a new Mesh built from the cached wrapper, so the array does not hand
			// out the cached objects; len comes from the cache size, while get rechecks each index
			// against the native count.
			meshes[i] = new Mesh(get(i));
		}

		return meshes;
	}
}
