/*
 * Wraps a native 3D model that holds named Mesh3DPart geometries and model-wide vertex, normal and
 * texture coordinate arrays. Every public method other than the constructors first rejects a zero
 * handle. The count, part and vertex-at methods raise UnsupportedOperationException for it, and
 * the array, name and name-list methods raise IllegalStateException. Reads go through
 * Mesh3DNative. Array getters ask for a count, return null when it is 0, and otherwise allocate
 * count times the values per element for the native side to fill. Unlike Mesh, a model built from
 * an existing handle is marked disposable.
 */
package com.torrerio.data;

/**
 * Mesh3D 表示 3D 模型，由若干 Mesh3DPart（模型几何）组成。
 */
public class Mesh3D extends InternalHandleDisposable {
	protected Mesh3D(long handle) {
		if (handle == 0) {
			String result = InternalResource.loadString("Mesh3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		// The wrapper takes ownership: dispose() on a model built from an existing handle deletes
		// that native model.
		this.setHandle(handle, true);
	}

	/**
	 * Static factory with the same zero-handle check and ownership as the protected constructor.
	 */
	protected final static Mesh3D internalCreateInstance(long handle) {
		return new Mesh3D(handle);
	}

	public Mesh3D() {
		this.setHandle(Mesh3DNative.jni_New(), true);
	}

	/**
	 * 返回 Mesh3D 对象（模型对象）包含的 Mesh3DPart（模型几何）对象数量。
	 * <p>
	 * 通过 getMesh3DParts 方法可以获取这些 Mesh3DPart 对象。
	 * </p>
	 * 
	 * @return int 模型对象包含的模型几何对象数量。
	 */
	public int getMesh3DPartCount() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMeshPartCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DNative.jni_getMesh3DPartCount(getHandle());
	}

	/**
	 * 返回指定的 Mesh3DPart（模型几何）对象。
	 * 
	 * @param name 几何对象的名称
	 * @return Mesh3DPart 对象
	 */
	public Mesh3DPart getMesh3DPart(String name) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMesh3DPart()", "Handle_ObjectHasBeenDisposed", "data_resources");
 			throw new java.lang.UnsupportedOperationException(nResult);
		}
		// The part is built from whatever handle the native lookup returns; a 0 handle makes the
		// Mesh3DPart constructor throw IllegalArgumentException rather than this method returning
		// null.
		long handle = Mesh3DNative.jni_getMesh3DPart(getHandle(), name);
		Mesh3DPart part = new Mesh3DPart(handle);
		this.makeSureNativeObjectLive(part);
		return part;
	}

	/**
	 * 返回 Mesh3DPart（模型几何）对象数组，没有模型几何时返回 null。
	 * 通过 getMesh3DPartCount 对象可以确定 Mesh3DPart 对象的数量。
	 * 
	 * @return Mesh3DPart 对象数组
	 */	
	public Mesh3DPart[] getMesh3DParts() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMesh3DPart()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}
		
		int nMesh3DPartCount =  getMesh3DPartCount();
		
		// A model with no parts yields null here, not an empty array.
		if(nMesh3DPartCount == 0) {
			return null;
		}
		
		Mesh3DPart[] parts = new Mesh3DPart[nMesh3DPartCount];
		long[] handles = new long[nMesh3DPartCount];
		
		// The native side fills one handle per part into an array sized from getMesh3DPartCount. A
		// 0 entry becomes a null element instead of reaching the Mesh3DPart constructor, which
		// would throw on it.
		Mesh3DNative.jni_getMesh3DParts(getHandle(), handles);
		for (int i = 0; i < nMesh3DPartCount; i++) {
			if(handles[i] != 0) {
				parts[i] = new Mesh3DPart(handles[i]);		
			} else {
				parts[i] = null;
			}
			
			this.makeSureNativeObjectLive(parts[i]);
		}
		return parts;
	}

	/**
	 * 返回模型包含的顶点个数。
	 * 
	 * @return int 顶点个数。
	 */
	public int getVertexCount() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getVertexCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DNative.jni_GetVertexCount(getHandle());
	}

	/**
	 * 返回模型包含的法线个数。
	 * 
	 * @return int 法线个数。
	 */
	public int getNormalCount() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getNormalCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DNative.jni_GetNormalCount(getHandle());
	}

	/**
	 * 返回模型包含的纹理坐标点个数。
	 * 
	 * @return int 纹理坐标点个数。
	 */
	public int getTextureCoordsCount() {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getMeshPart()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		return Mesh3DNative.jni_GetTextureCoordsCount(getHandle());
	}

	/**
	 * 获取指定序号的顶点对象。
	 * 
	 * @param index 顶点序号
	 * @return 顶点坐标
	 */
	public Point3D getVertexAt(int index) {
		String nResult = "";
		if (getHandle() == 0) {
			nResult = InternalResource.loadString("getVertexAt()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(nResult);
		}

		// Three doubles receive x, y and z; the index goes to the native side without a range
		// check in Java.
		double[] vertexs = new double[3];
		Mesh3DNative.jni_GetVertexAt(getHandle(), index, vertexs);

		return new Point3D(vertexs[0], vertexs[1], vertexs[2]);
	}

	/**
	 * 返回 Mesh3D 的顶点数组，每个顶点占三个值；没有顶点时返回 null。
	 * 
	 * @return double[] 类型 Mesh3D对象的顶点数组。
	 */
	public double[] getVertices() {
		String result = null;
		if (getHandle() == 0) {
			result = InternalResource.loadString("getVertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(result);
		}

		int nCount = getVertexCount();
		
		// Null for an empty model, otherwise 3 * count doubles, e.g. 6 vertices give 18 values;
		// Mesh returns an empty array in the same case.
		if(nCount == 0) {
			return null;
		}
		
		double[] values = new double[3 * nCount];
		Mesh3DNative.jni_GetVerticess(getHandle(), values);

		return values;
	}

	/**
	 * 返回 Mesh3D 的法线数组，每条法线占三个值；没有法线时返回 null。
	 * 
	 * @return float[] 类型模型对象的法线数组。
	 */
	public float[] getNormals() {
		String result = null;
		if (getHandle() == 0) {
			result = InternalResource.loadString("getNormals", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(result);
		}

		int nCount = getNormalCount();
		
		if(nCount == 0) {
			return null;
		}
		
		// Normals are floats here, not doubles as in Mesh, still in x, y, z triples: 5 normals
		// give 15 values.
		float[] values = new float[3 * nCount];
		Mesh3DNative.jni_GetNormals(getHandle(), values);

		return values;
	}

	/**
	 * 返回 Mesh3D 的纹理坐标数组，每个纹理坐标占两个值；没有纹理坐标时返回 null。
	 * 
	 * @return float[] 类型模型对象的纹理坐标数组。
	 */
	public float[] getTextureCoords() {
		String result = null;
		if (getHandle() == 0) {
			result = InternalResource.loadString("getTextureCoords", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(result);
		}

		int nCount = getTextureCoordsCount();
		
		if(nCount == 0) {
			return null;
		}
		
		// Texture coordinates are u, v pairs as floats: 4 coordinates give 8 values.
		float[] values = new float[2 * nCount];
		Mesh3DNative.jni_GetTextureCoords(getHandle(), values);

		return values;
	}

	/**
	 * 返回当前 Mesh3D 对象的名称。
	 * 
	 * @return 当前 Mesh3D 对象的名称
	 */
	public String getName() {
		String result = null;
		if (getHandle() == 0) {
			result = InternalResource.loadString("getName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(result);
		}

		return Mesh3DNative.jni_GetName(getHandle());
	}

	/**
	 * 返回当前模型对象中包含的模型几何体的名称。
	 * 
	 * @return 当前模型对象里所包含模型几何体的名称
	 */
	public String[] getMesh3DPartNames() {
		String result = null;
		if (getHandle() == 0) {
			result = InternalResource.loadString("getMesh3DPartNames", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(result);
		}

		// Sized from getMesh3DPartCount, which repeats the handle check, and filled in place by
		// the native side. A model with no parts gives an empty array here, unlike getMesh3DParts,
		// which returns null.
		String[] strs = new String[getMesh3DPartCount()];
		Mesh3DNative.jni_GetMesh3DPartNames(getHandle(), strs);

		return strs;
	}

	/**
	 * 释放由 Mesh3D 所占用的所有资源。
	 * <p>
	 * 对不可销毁的 Mesh3D 调用此方法将抛出 UnsupportedOperationException。
	 * </p>
	 */
	@Override
	public void dispose() {
		String result = null;
		// Same ownership rule as Mesh: throws when not disposable, otherwise deletes once and
		// clears the handle, so a repeat call does nothing.
		if (this.getIsDisposable() == false) {
			result = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(result);
		}

		if (this.getHandle() != 0) {
			Mesh3DNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
}
