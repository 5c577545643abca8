/*
 * Wraps a native reference record for a model part and reads its transform matrices and its
 * material name mapping. getMatrix copies each matrix as 16 doubles into a Matrix. getMaterialInfo
 * reads the list of mapped names, asks for the front and back material names of each, and builds a
 * map from them. Both reject a zero handle with UnsupportedOperationException.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
 * Mesh3DPartReferenceInfo 表示模型几何的引用信息，包括变换矩阵和材质信息。
 */
public class Mesh3DPartReferenceInfo extends InternalHandleDisposable {

	protected Mesh3DPartReferenceInfo(long handle) {
		if (handle == 0) {
			String result = InternalResource.loadString("ReferenceInfo", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		this.setHandle(handle, true);
	}

	protected final static Mesh3DPartReferenceInfo internalCreateInstance(long handle) {
		return new Mesh3DPartReferenceInfo(handle);
	}

	public Mesh3DPartReferenceInfo() {
		this.setHandle(Mesh3DPartReferenceInfoNative.jni_NewReferenceInfo(), true);
	}

	/**
	 * 获取引用的矩阵数组
	 * 
	 * @return 矩阵数组，没有矩阵时返回 null
	 */
	public Matrix[] getMatrix() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMatrix()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		int nMatrixCount = 0;
		nMatrixCount = Mesh3DPartReferenceInfoNative.jni_GetMatrixNum(getHandle());
		// A count below 1, negative included, returns null rather than an empty array.
		if (nMatrixCount < 1) {
			return null;
		}

		Matrix[] matrix = new Matrix[nMatrixCount];
		for (int i = 0; i < nMatrixCount; i++) {
			// Each matrix is fetched separately into a fresh 16-element array that the Matrix
			// constructor receives; with 2 matrices the native getter runs twice.
			double[] values = new double[16];
			Mesh3DPartReferenceInfoNative.jni_GetMatrix(getHandle(), i, values);
			matrix[i] = new Matrix(values);
		}
		return matrix;
	}

	/**
	 * 获取材质
	 * 
	 * @return 材质名称到正反面材质信息的映射
	 */
	public HashMap<String, MaterialInfo> getMaterialInfo() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMatrix()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		int nMaterialCount = 0;
		nMaterialCount = Mesh3DPartReferenceInfoNative.jni_GetMaterialNameMapNum(getHandle());
		HashMap<String, MaterialInfo> hashMap = new HashMap<String, MaterialInfo>();
		// Unlike getMatrix, having no entries gives an empty map, not null.
		if (nMaterialCount < 1) {
			return hashMap;
		}

		String[] mapNames = new String[nMaterialCount];
		Mesh3DPartReferenceInfoNative.jni_GetMaterialNameMap(getHandle(), mapNames);
		for (int i = 0; i < nMaterialCount; i++) {
			// Null names are skipped. A name that appears twice keeps the MaterialInfo of its last
			// occurrence, because put replaces the earlier value.
			if (mapNames[i] != null) {
				String frontName = Mesh3DPartReferenceInfoNative.jni_GetFrontMaterialName(getHandle(), mapNames[i]);
				String backName = Mesh3DPartReferenceInfoNative.jni_GetBackMaterialName(getHandle(), mapNames[i]);
				MaterialInfo materialInfo = new MaterialInfo(frontName, backName);
				hashMap.put(mapNames[i], materialInfo);
			}
		}
		return hashMap;
	}

	/**
	 * 释放由引用 Mesh3DPartReferenceInfo 所占用的所有资源。
	 */
	@Override
	public void dispose() {
		// As in Mesh3DPart, a second dispose finds the handle cleared and throws
		// UnsupportedOperationException.
		String nResult = "";
		if (this.getHandle() == 0) {
			nResult = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		if (this.getHandle() != 0) {
			Mesh3DPartReferenceInfoNative.jni_DeleteReferenceInfo(this.getHandle());
			this.clearHandle();
		}
	}
}
