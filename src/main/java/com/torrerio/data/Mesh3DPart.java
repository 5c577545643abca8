/*
 * Wraps one native part of a model and reads its faces as lists of indices. Each method rejects a
 * zero handle with UnsupportedOperationException, then calls Mesh3DPartNative. The face index
 * getters check the face number against getFaceCount, size an int array from getFaceIndexCount and
 * let the native side fill it. Normal and texture coordinate indices are read only when hasNormal
 * or hasTextureCoord report them present.
 */
package com.torrerio.data;

/**
 * Mesh3DPart 表示模型对象包含的模型几何。<br>
 * 可通过 Mesh3D 对象的 getMesh3DParts 方法获取。
 */
public class Mesh3DPart extends InternalHandleDisposable {

	protected Mesh3DPart(long handle) {
		if (handle == 0) {
			String result = InternalResource.loadString("Mesh3DPart", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		// Marked disposable, so parts handed out by Mesh3D can be deleted through dispose().
		this.setHandle(handle, true);
	}

	protected final static Mesh3DPart internalCreateInstance(long handle) {
		return new Mesh3DPart(handle);
	}

	public Mesh3DPart() {
		this.setHandle(Mesh3DPartNative.jni_New(), true);
	}

	/**
	 * 返回一个布尔值，表示当前模型几何是否包含法线信息。
	 * 
	 * @return 是否包含法线信息
	 */
	public boolean hasNormal() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("hasNormal()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DPartNative.jni_hasNormal(getHandle());
	}

	/**
	 * 返回一个布尔值，表示当前模型几何是否包含纹理坐标信息。
	 * 
	 * @return 是否包含纹理坐标信息
	 */
	public boolean hasTextureCoord() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("hasTextureCoord()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DPartNative.jni_hasTextureCoord(getHandle());
	}

	/**
	 * 返回 Mesh3DPart（模型几何）对象中包含的面数。
	 * 
	 * @return 面数
	 */
	public int getFaceCount() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getFaceCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DPartNative.jni_GetFaceCount(getHandle());
	}

	/**
	 * 根据面序号返回该面包含的点数。
	 * 
	 * @param index 面的序号
	 * @return 面包含点数.
	 */
	public int getFaceIndexCount(int index) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getFaceIndexCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		// A face number equal to or above getFaceCount() throws IndexOutOfBoundsException before
		// any native call, e.g. index 3 on a part with 3 faces.
		if (index >= getFaceCount()) {
			throw new IndexOutOfBoundsException("getFaceIndexCount()");
		}

		return Mesh3DPartNative.jni_GetVertexIndexCount(getHandle(), index);
	}

	/**
	 * 根据面序号返回该面各点在顶点坐标数组中的序号。
	 *
	 * @param nIndex 面的序号
	 * @return 面上各点在顶点坐标数组中的序号.
	 */
	public int[] getFaceVertexIndices(int nIndex) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getFaceVertexIndices()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		if (nIndex >= getFaceCount()) {
			throw new IndexOutOfBoundsException("getFaceVertexIndices");
		}

		// getFaceIndexCount repeats the handle and bound checks and gives the array length, e.g. 3
		// entries for a triangle face.
		int[] pIndexes = new int[getFaceIndexCount(nIndex)];
		Mesh3DPartNative.jni_GetVertexIndices(getHandle(), nIndex, pIndexes);
		return pIndexes;
	}

	/**
	 * 根据面序号返回该面各点在法线数组中的序号；模型几何不包含法线时返回 null。
	 * 
	 * @param nIndex 面的序号
	 * @return 面上各点在法线数组中的序号.
	 */
	public int[] getFaceNormalIndices(int nIndex) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getFaceNormalIndices()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}
		// The hasNormal test runs before the bound check, so on a part without normals any face
		// number, even one out of range, returns null.
		if(!hasNormal()) {
			return null;
		}
		if (nIndex >= getFaceCount()) {
			throw new IndexOutOfBoundsException("getFaceNormalIndices");
		}

		int[] pIndexes = new int[getFaceIndexCount(nIndex)];
		Mesh3DPartNative.jni_GetNormalIndices(getHandle(), nIndex, pIndexes);
		return pIndexes;
	}

	/**
	 * 根据面序号返回该面各点在纹理坐标数组中的序号；模型几何不包含纹理坐标时返回 null。
	 * 
	 * @param index 面的序号
	 * @return 面上各点在纹理坐标数组中的序号.
	 */
	public int[] getFaceTextureCoordIndices(int index) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getFaceTextureCoordIndices()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}
		if(!hasTextureCoord()) {
			return null;
		}
		
		if (index >= getFaceCount()) {
			throw new IndexOutOfBoundsException("getFaceTextureCoordIndices");
		}

		// Sized from the same per-face count as the vertex indices, so for a given face the
		// texture index list has the same length as its vertex index list.
		int[] pIndexes = new int[getFaceIndexCount(index)];

		Mesh3DPartNative.jni_GetTextureCoordIndices(getHandle(), index, pIndexes);
		return pIndexes;
	}

	/**
	 * 返回当前模型几何的名称。<br>
	 * 名称可以用来区分模型对象中的不同模型几何。
	 * 
	 * @return 模型几何的名称
	 */
	public String getName() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("GetName()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DPartNative.jni_GetName(getHandle());
	}
	
	/**
	 * 释放由 Mesh3DPart 所占用的所有资源。
	 */
	@Override
	public void dispose() {
		String nResult = "";
		// A second dispose finds the handle cleared and throws UnsupportedOperationException here,
		// unlike Mesh, where a repeat call does nothing.
		if (this.getHandle() == 0) {
			nResult = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		if (this.getHandle() != 0) {
			Mesh3DPartNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

}
