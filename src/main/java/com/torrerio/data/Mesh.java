/*
 * Wraps a native mesh through a long handle and copies its per-vertex data across the native
 * boundary on each call. Each getter first rejects a zero handle, asks MeshNative for an element
 * count, and allocates a Java array of that count times the values per element: three for vertices
 * and normals, two for texture coordinates, one for indexes and colors. The native side then fills
 * that array. Each setter sends a whole array, with null treated as empty. The handle comes from
 * one of three constructors: a new native mesh, a native clone of another Mesh, or an existing
 * handle that this object may not delete. The material lives only in a Java field.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * <p>
 * Mesh 表示三维网格数据，包含顶点坐标、顶点索引、法线、纹理坐标、颜色和材质信息。
 * </p>
 */
public class Mesh extends InternalHandleDisposable
{
	/**
	 * Kept only on the Java side: no native call reads or writes it, so it starts null and is not
	 * carried over by the cloning constructor.
	 */
	private Material material = null;

	/**
	 * These private count helpers pass the handle straight to MeshNative without the disposed
	 * check, and every caller in this class has already done that check.
	 */
	private int getColorCount()
	{
		return MeshNative.jni_GetColorsCount(this.getHandle());
	}

	private int getIndexCount()
	{
		return MeshNative.jni_GetIndexesCount(this.getHandle());
	}

	private int getNormalCount()
	{
		return MeshNative.jni_GetNormalsCount(this.getHandle());
	}

	private int getTextureCoordCount()
	{
		return MeshNative.jni_GetTextureCoordsCount(this.getHandle());
	}

	private int getVertexCount()
	{
		return MeshNative.jni_GetVerticesCount(this.getHandle());
	}

	/**
	 * 初始化 Mesh 实例。
	 */
	public Mesh()
	{
		this.setHandle(MeshNative.jni_New(), true);
	}

	/**
	 * 根据 Mesh 实例构造一个新的 Mesh 实例。
	 * 
	 * @param mesh 待复制的源 Mesh 对象。
	 */
	public Mesh(Mesh mesh)
	{
		// Delegates with isDisposable true, so the copy may later be deleted through dispose().
		this(mesh, true);
	}

	/**
	 * 根据 Mesh 实例构造一个新的 Mesh 实例。
	 * 
	 * @param mesh 待复制的源 Mesh 对象。
	 * @param isDisposable 是否可销毁
	 */
	protected Mesh(Mesh mesh, boolean isDisposable)
	{
		String result = null;
		// A null source and an already disposed source (handle 0) are both rejected with
		// IllegalArgumentException before any native call.
		if (mesh == null)
		{
			result = InternalResource.loadString("Mesh", "Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		if (mesh.getHandle() == 0)
		{
			result = InternalResource.loadString("Mesh", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		// The new handle comes from jni_Clone of the source's handle; only native data is
		// involved, so the source's material field is not copied.
		this.setHandle(MeshNative.jni_Clone(mesh.getHandle()), isDisposable);
		this.makeSureNativeObjectLive(mesh);
	}

	/**
	 * 根据 Handle 构造新的 Mesh 对象，用于实现从引擎层对象到数据访问层对象的转换。构造出的对象不可销毁。
	 * 
	 * @param handle long 类型，Mesh 对象在引擎层的指针。
	 */
	protected Mesh(long handle)
	{
		String result = null;
		if (handle == 0)
		{
			result = InternalResource.loadString("Mesh", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(result);
		}
		// Marked not disposable, so dispose() on this wrapper throws instead of deleting the
		// native mesh it was handed.
		this.setHandle(handle, false);
	}

	/**
	 * 释放 Mesh 所占用的所有资源。
	 * 
	 * <p>
	 * 对不可销毁的 Mesh 调用此方法将抛出 UnsupportedOperationException。
	 * </p>
	 * 
	 */
	@Override
	public void dispose()
	{
		String result = null;
		// Non-disposable wrappers throw here even when the handle is already 0. Disposable ones
		// delete the native mesh once and clear the handle, so a second call does nothing and
		// every other method then fails its handle check.
		if (this.getIsDisposable() == false)
		{
			result = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(result);
		}

		if (this.getHandle() != 0)
		{
			MeshNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 返回 Mesh 对象的颜色数组
	 * 
	 * @return Color[] 类型 Mesh 对象的颜色数组。
	 */
	public Color[] getColors()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getColors", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// One int per color: the native side fills packed ARGB values, and Color(int, true) keeps
		// the alpha byte, e.g. 0x80FF0000 becomes red at alpha 128. With a count of 0 the empty
		// array is returned without a native fill call.
		int nLength = getColorCount();
		Color[] colors = new Color[nLength];
		if (nLength > 0)
		{
			int[] argbValues = new int[nLength];
			MeshNative.jni_GetColors(this.getHandle(), argbValues);
			for (int i = 0; i < nLength; i++)
			{
				colors[i] = new Color(argbValues[i], true);
			}
		}
		return colors;
	}

	/**
	 * 设置 Mesh 的颜色数组。
	 * 
	 * @param colors 需要设置的颜色数组，为 null 时按空数组处理。
	 */
	public void setColors(Color[] colors)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setColors", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (colors == null)
		{
			colors = new Color[0];
		}
		int nLength = colors.length;
		int[] argbValues = new int[nLength];
		if (nLength > 0)
		{
			for (int i = 0; i < nLength; i++)
			{
				// getRGB returns packed ARGB including alpha, the same layout getColors reads
				// back; a null element in the input throws NullPointerException here.
				argbValues[i] = colors[i].getRGB();
			}
		}
		// Called even for a zero-length array, so null input still reaches the native setter, as
		// an empty array.
		MeshNative.jni_SetColors(this.getHandle(), argbValues);
	}

	/**
	 * 返回 Mesh 顶点索引数组。
	 * 
	 * @return int[] 类型 Mesh 顶点索引数组。
	 */
	public int[] getIndexes()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getIndexes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int nLength = getIndexCount();
		int[] pIndexes = new int[nLength];
		if (nLength > 0)
		{
			MeshNative.jni_GetIndexes(this.getHandle(), pIndexes);
		}
		return pIndexes;
	}

	/**
	 * 设置 Mesh 顶点索引数组。
	 * 
	 * @param indexes 被设置的顶点索引，为 null 时按空数组处理。
	 */
	public void setIndexes(int[] indexes)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setIndexes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (indexes == null)
		{
			indexes = new int[0];
		}
		MeshNative.jni_SetIndexes(this.getHandle(), indexes);
	}

	/**
	 * 返回 Mesh 对象的材质信息。
	 * 
	 * @return Material 类型 Mesh 对象的材质信息。
	 */
	public Material getMaterial()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getMaterial", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Returns only what setMaterial last stored, or null if it was never called.
		return material;
	}

	/**
	 * 设置 Mesh 的材质（材质信息）。
	 * 
	 * @param material 被设置的 Material。
	 */
	public void setMaterial(Material material)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setMaterial", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		this.material = material;
	}

	/**
	 * 返回 Mesh 模型的法线数组，每条法线占三个值。
	 * 
	 * @return double[] 类型 Mesh 模型的法线数组。
	 */
	public double[] getNormals()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getNormals", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int nLength = getNormalCount();
		// Normals come back as flat x, y, z triples: 4 normals give a 12-element array.
		double[] doubleNormals = new double[3 * nLength];
		if (nLength > 0)
		{
			MeshNative.jni_GetNormals(this.getHandle(), doubleNormals);
		}
		return doubleNormals;
	}

	/**
	 * 设置 Mesh 模型的法线数组。
	 * 
	 * @param doubleNormals 需要设置的法线数组，为 null 时按空数组处理。
	 */
	public void setNormals(double[] doubleNormals)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setNormals", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (doubleNormals == null)
		{
			doubleNormals = new double[0];
		}
		MeshNative.jni_SetNormals(this.getHandle(), doubleNormals);
	}

	/**
	 * 返回 Mesh 的纹理顶点数组，每个纹理坐标占两个值。
	 * 
	 * @return double[] 类型 Mesh 模型的纹理顶点数组。
	 */
	public double[] getTextureCoords()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getTextureCoords", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int nLength = getTextureCoordCount();
		// Texture coordinates are u, v pairs: 5 coordinates give a 10-element array.
		double[] texcoords = new double[2 * nLength];
		if (nLength > 0)
		{
			MeshNative.jni_GetTextureCoords(this.getHandle(), texcoords);
		}
		return texcoords;
	}

	/**
	 * 设置 Mesh 的纹理顶点数组。
	 * 
	 * @param texcoords 需要设置的纹理顶点数组，为 null 时按空数组处理。
	 */
	public void setTextureCoords(double[] texcoords)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setTextureCoords", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (texcoords == null)
		{
			texcoords = new double[0];
		}
		MeshNative.jni_SetTextureCoords(this.getHandle(), texcoords);
	}

	/**
	 * 返回 Mesh 的顶点坐标数组，每个顶点占三个值。
	 * 
	 * @return double[] 类型 Mesh 的顶点坐标数组。
	 */
	public double[] getVertices()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getVertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int nLength = getVertexCount();
		// Vertices are x, y, z triples, so 8 vertices give 24 doubles; with no vertices an empty
		// array, not null, is returned.
		double[] doubleVertices = new double[3 * nLength];
		if (nLength > 0)
		{
			MeshNative.jni_GetVertices(this.getHandle(), doubleVertices);
		}
		return doubleVertices;
	}

	/**
	 * 设置 Mesh 的顶点坐标数组。
	 * 
	 * @param doubleVertices 需要设置的顶点坐标数组，为 null 时按空数组处理。
	 */
	public void setVertices(double[] doubleVertices)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setVertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (doubleVertices == null)
		{
			doubleVertices = new double[0];
		}
		MeshNative.jni_SetVertices(this.getHandle(), doubleVertices);
	}
}
