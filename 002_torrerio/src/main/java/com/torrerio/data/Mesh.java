/*
 * Wraps a native mesh behind a long handle and moves its data in and out as flat Java arrays.
 * Vertices and normals take three doubles per item, texture coordinates two, indexes one int each,
 * and colors one int packed by Color.getRGB. Each getter asks native code for the item count,
 * sizes the array from it and lets native code fill it, and each setter turns null into an empty
 * array before the native call. Every public getter and setter throws IllegalStateException once
 * the handle is 0. The material is held only in a Java field and never passed to native code.
 */
package com.torrerio.data;

public class Mesh extends InternalHandleDisposable
{
	/**
	 * The copying constructors do not carry this over, so a cloned mesh starts with no material.
	 */
	private Material m_Material = null;


	/**
	 * These count helpers return numbers of items, not array elements; the getters multiply by 3
	 * or 2 to size their arrays.
	 */
	private int getColorsCount()
	{
		return MeshNative.jni_GetColorsCount(getHandle());
	}


	private int getIndexesCount()
	{
		return MeshNative.jni_GetIndexesCount(getHandle());
	}


	private int getNormalsCount()
	{
		return MeshNative.jni_GetNormalsCount(getHandle());
	}


	private int getTextureCoordsCount()
	{
		return MeshNative.jni_GetTextureCoordsCount(getHandle());
	}


	private int getVerticesCount()
	{
		return MeshNative.jni_GetVerticesCount(getHandle());
	}

	public Mesh()
	{
		long handle = MeshNative.jni_New();

		setHandle(handle, true);
	}

	/**
	 * Clones the given mesh natively, and the copy is disposable.
	 */
	public Mesh(Mesh mesh)
	{
		this(mesh, true);
	}

	/**
	 * A null or disposed source throws IllegalArgumentException. The dispose flag decides whether
	 * dispose may later delete the clone's native handle.
	 */
	protected Mesh(Mesh mesh, boolean dispose)
	{
		if(mesh==null)
		{
			String message = InternalResource.loadString("Mesh","Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (mesh.getHandle() == 0)
		{
			String message = InternalResource.loadString("Mesh","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		long handle = MeshNative.jni_Clone(mesh.getHandle());

		setHandle(handle, dispose);

		makeSureNativeObjectLive(mesh);
	}

	/**
	 * Wraps an existing native handle as not disposable, so dispose on this wrapper throws
	 * UnsupportedOperationException and never deletes the handle.
	 */
	protected Mesh(long handle)
	{
		if (handle == 0)
		{
			String message = InternalResource.loadString("Mesh","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		setHandle(handle, false);
	}

	/**
	 * With the handle already 0 this does nothing.
	 */
	public void dispose()
	{
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()","Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if (getHandle() != 0)
		{
			MeshNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Each native int becomes a Color with its top byte read as alpha. With a count of 0, an empty
	 * array is returned and the color data is never fetched.
	 */
	public java.awt.Color[] getColors()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getColors","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		int count = getColorsCount();
		java.awt.Color[] colors = new java.awt.Color[count];

		if (count > 0)
		{
			int[] colorsRGBA = new int[count];

			MeshNative.jni_GetColors(getHandle(), colorsRGBA);

			for (int i = 0; i < count; i++)
			{
				colors[i] = new java.awt.Color(colorsRGBA[i], true);
			}
		}
		return colors;
	}

	/**
	 * Packs each Color with getRGB, alpha in the top byte, matching how getColors reads them. A
	 * null array sends an empty one, and a null element throws NullPointerException.
	 */
	public void setColors(java.awt.Color[] colors)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setColors","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (colors == null)
			colors = new java.awt.Color[0];

		int size = colors.length;
		int[] colorsRGB = new int[size];

		if (size > 0)
		{
			java.awt.Color[] tmpColors = colors;

			for (int i = 0; i < size; i++)
			{
				colorsRGB[i] = tmpColors[i].getRGB();
			}
		}

		MeshNative.jni_SetColors(getHandle(), colorsRGB);
	}

	public int[] getIndexes()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getIndexes","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		int count = getIndexesCount();
		int[] indexes = new int[count];

		if (count > 0)
			MeshNative.jni_GetIndexes(getHandle(), indexes);

		return indexes;
	}

	public void setIndexes(int[] indexes)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setIndexes","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (indexes == null)
			indexes = new int[0];

		MeshNative.jni_SetIndexes(getHandle(), indexes);
	}

	public Material getMaterial()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMaterial","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		return m_Material;
	}

	public void setMaterial(Material material)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMaterial","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		m_Material = material;
	}

	public double[] getNormals()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getNormals","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// Three doubles per normal: 4 normals give a 12-element array.
		int count = getNormalsCount();
		double[] normals = new double[count * 3];

		if (count > 0)
			MeshNative.jni_GetNormals(getHandle(), normals);

		return normals;
	}

	public void setNormals(double[] normals)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setNormals","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (normals == null)
			normals = new double[0];

		MeshNative.jni_SetNormals(getHandle(), normals);
	}

	public double[] getTextureCoords()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTextureCoords","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// Two doubles per coordinate: 5 coordinates give a 10-element array.
		int count = getTextureCoordsCount();
		double[] normals = new double[count * 2];

		if (count > 0)
			MeshNative.jni_GetTextureCoords(getHandle(), normals);

		return normals;
	}

	public void setTextureCoords(double[] textureCoords)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setTextureCoords","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (textureCoords == null)
			textureCoords = new double[0];
		MeshNative.jni_SetTextureCoords(getHandle(), textureCoords);
	}

	public double[] getVertices()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getVertices","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// Three doubles per vertex: 8 vertices give a 24-element array.
		int count = getVerticesCount();
		double[] normals = new double[count * 3];

		if (count > 0)
			MeshNative.jni_GetVertices(getHandle(), normals);

		return normals;
	}

	public void setVertices(double[] vertices)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setVertices","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// The array length is passed on unchecked, so it is not required to be a multiple of 3.
		if (vertices == null)
			vertices = new double[0];
		MeshNative.jni_SetVertices(getHandle(), vertices);
	}
}
