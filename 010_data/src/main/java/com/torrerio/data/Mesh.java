/*
 * Wraps a native mesh handle and copies its colors, indexes, normals, texture coordinates and
 * vertices between Java arrays and the native side. Each getter asks the native side for an
 * element count, sizes a new array from it and fills it through JNI; each setter passes an array,
 * using an empty one for null. Every accessor first requires a non-zero handle. The material is
 * held only in a Java field, and the shown calls never send it to the native mesh.
 */
package com.torrerio.data;

import java.awt.Color;

public class Mesh extends InternalHandleDisposable {

	/**
	 * Set and returned only on the Java side; no native call here reads or writes it, and a cloned
	 * mesh does not copy it.
	 */
	private Material currentMaterial = null;

	/**
	 * Each count helper is called fresh on every get, so the returned arrays reflect the current
	 * native contents.
	 */
	private int colorsCount() {
		return MeshNative.jni_GetColorsCount(getHandle());
	}

	private int indexesCount() {
		return MeshNative.jni_GetIndexesCount(getHandle());
	}

	private int normalsCount() {
		return MeshNative.jni_GetNormalsCount(getHandle());
	}

	private int textureCoordsCount() {
		return MeshNative.jni_GetTextureCoordsCount(getHandle());
	}

	private int verticesCount() {
		return MeshNative.jni_GetVerticesCount(getHandle());
	}

	public Mesh() {
		super();
		long handle = MeshNative.jni_New();
		setHandle(handle, true);
	}

	public Mesh(Mesh mesh) {
		this(mesh, true);
	}

	/**
	 * Builds a new native mesh with jni_Clone of the source; isTempObject is passed straight
	 * through as setHandle's second argument.
	 */
	protected Mesh(Mesh mesh, boolean isTempObject) {
		if (mesh == null) {
			String message = InternalResource.loadString("Mesh",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (mesh.getHandle() == 0) {
			String message = InternalResource.loadString("Mesh",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(MeshNative.jni_Clone(mesh.getHandle()), isTempObject);
		InternalHandleDisposable.makeSureNativeObjectLive(mesh);
	}

	protected Mesh(long handle) {
		// Wrapping requires a non-zero handle and passes false to setHandle, unlike the public
		// constructors.
		if (handle == 0) {
			String message = InternalResource.loadString("Mesh",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, false);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle means the mesh is already released, so a second dispose does nothing.
		if (getHandle() != 0) {

			MeshNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	public Color[] getColors() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColors",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Color[] colors = null;
		int count = colorsCount();
		// When the count is zero an empty array is returned, never null.
		colors = new Color[count];
		if (count > 0) {
			int[] rgbColors = new int[count];
			MeshNative.jni_GetColors(getHandle(), rgbColors);
			for (int i = 0; i < count; i++) {
				// Passing true keeps the alpha byte, matching the ARGB ints that setColors sends
				// through getRGB.
				colors[i] = new Color(rgbColors[i], true);
			}
		}
		return colors;
	}

	public void setColors(Color[] colors) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColors",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Null is turned into an empty array, so the native side receives an empty color list.
		if (colors == null) {
			colors = new Color[0];
		}

		int count = colors.length;
		int[] rgbColors = new int[count];
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// A null element in colors throws a NullPointerException here, before anything
				// reaches the native mesh.
				rgbColors[i] = colors[i].getRGB();
			}
		}
		MeshNative.jni_SetColors(getHandle(), rgbColors);
	}

	public int[] getIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIndexes",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int countIndexes = indexesCount();
		int[] indexes = new int[countIndexes];
		if (countIndexes > 0) {
			MeshNative.jni_GetIndexes(getHandle(), indexes);
		}
		return indexes;
	}

	public void setIndexes(int[] indexes) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIndexes",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (indexes == null) {
			indexes = new int[0];
		}
		MeshNative.jni_SetIndexes(getHandle(), indexes);
	}

	public Material getMaterial() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaterial",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return currentMaterial;
	}

	public void setMaterial(Material material) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaterial",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		currentMaterial = material;
	}

	public double[] getNormals() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNormals",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int count = normalsCount();
		// Three doubles per normal; e.g. a count of 4 gives a 12-element array.
		double[] normals = new double[3 * count];
		if (count > 0) {
			MeshNative.jni_GetNormals(getHandle(), normals);
		}
		return normals;
	}

	public void setNormals(double[] normals) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setNormals",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (normals == null) {
			normals = new double[0];
		}
		MeshNative.jni_SetNormals(getHandle(), normals);
	}

	public double[] getTextureCoords() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTextureCoords",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int count = textureCoordsCount();
		// Two doubles per texture coordinate; e.g. a count of 5 gives a 10-element array.
		double[] textureCoords = new double[2 * count];
		if (count > 0) {
			MeshNative.jni_GetTextureCoords(getHandle(), textureCoords);
		}
		return textureCoords;
	}

	public void setTextureCoords(double[] textureCoords) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextureCoords",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (textureCoords == null) {
			textureCoords = new double[0];
		}
		MeshNative.jni_SetTextureCoords(getHandle(), textureCoords);
	}

	public double[] getVertices() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVertices",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int count = verticesCount();// 顶点数组的顶点数
		// Three doubles per vertex, in the same layout as getNormals.
		double[] vertices = new double[3 * count];// 保存顶点数组的数组
		if (count > 0) {
			MeshNative.jni_GetVertices(getHandle(), vertices);
		}
		return vertices;
	}

	public void setVertices(double[] vertices) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVertices",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Null is turned into an empty array, so the native side receives no vertices rather than
		// a null.
		if (vertices == null) {
			vertices = new double[0];
		}
		MeshNative.jni_SetVertices(getHandle(), vertices);
	}
}
