/*
 * Wraps a native skeleton object reached through a long handle, and keeps beside it a Java
 * Material3D whose name the native side stores. Every public method other than dispose and check
 * first throws IllegalStateException when the handle is zero, then forwards to a SkeletonNative
 * call. The three-slot m_pPacks array is handed to the vertex, index, normal and
 * texture-coordinate setters. Java code only ever writes zeros into it, so the packs guards in the
 * index and normal setters pass only after native code, reached through calls such as setVertices,
 * has filled a slot.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

public class Skeleton extends InternalHandleDisposable {
	/**
	 * Set true by every constructor and never written elsewhere, so dispose always calls
	 * jni_Delete.
	 */
	private boolean m_isSkeDisposable;
	/**
	 * Native slots passed by reference to the geometry setters; they start as zeros from the array
	 * initializer and the field becomes null after dispose.
	 */
	private long[] m_pPacks = new long[3];
	/**
	 * Java-side material; the native skeleton holds only its name, written by the public
	 * constructors and by setMaterial.
	 */
	private Material3D m_pMaterial3D;

	// 初始化
	protected Skeleton(long srcHandle, ModelEntityManager entityManager) {
		// Creates a native skeleton from the source handle, then resolves the material through the
		// entity manager by the name the source stores.
		long handle = SkeletonNative.jni_New(srcHandle);
		setHandle(handle, false);
		m_isSkeDisposable = true;
		String materialName = SkeletonNative.jni_GetMaterialName(srcHandle);
		m_pMaterial3D = entityManager.getMaterial(materialName);
	}

	/**
	 * Same steps as the entity-manager constructor, but the material is looked up by name in the
	 * given model.
	 */
	protected Skeleton(long srcHandle, Model model) {
		long handle = SkeletonNative.jni_New(srcHandle);
		setHandle(handle, false);
		m_isSkeDisposable = true;
		String materialName = SkeletonNative.jni_GetMaterialName(srcHandle);
		m_pMaterial3D = model.getMaterial(materialName);
	}

	/**
	 * Creates an empty native skeleton with a fresh Material3D and stores that material's name
	 * natively, so check finds the two names equal.
	 */
	public Skeleton() {
		m_pMaterial3D = new Material3D();
		long handle = SkeletonNative.jni_New();
		SkeletonNative.jni_SetMaterialName(handle, m_pMaterial3D.getName());
		setHandle(handle, true);
		m_isSkeDisposable = true;
		// 初始化
		m_pPacks[0] = 0;
		m_pPacks[1] = 0;
		m_pPacks[2] = 0;
	}

	/**
	 * Same steps as the no-argument constructor, but the native skeleton is created with the given
	 * name.
	 */
	public Skeleton(String name) {
		m_pMaterial3D = new Material3D();
		long handle = SkeletonNative.jni_New(name);
		SkeletonNative.jni_SetMaterialName(handle, m_pMaterial3D.getName());
		setHandle(handle, true);
		m_isSkeDisposable = true;
		// 初始化
		m_pPacks[0] = 0;
		m_pPacks[1] = 0;
		m_pPacks[2] = 0;
	}

	/**
	 * The native object is created from the source's handle, and the material is a new Material3D
	 * built from the source's getMaterial result. getMaterial throws IllegalStateException if the
	 * source's handle is zero.
	 */
	public Skeleton(Skeleton skeletonSrc) {
		long skeletonSrcHandle = InternalHandle.getHandle(skeletonSrc);
		long handle = SkeletonNative.jni_New(skeletonSrcHandle);
		setHandle(handle, true);
		m_isSkeDisposable = true;

		m_pMaterial3D = new Material3D(skeletonSrc.getMaterial());
	}

	/**
	 * Throws UnsupportedOperationException when the handle is already zero; otherwise it deletes
	 * the native skeleton, calls ClearHandle on the held material and drops the packs.
	 */
	public void dispose() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// 析构
		if (m_isSkeDisposable) {
			SkeletonNative.jni_Delete(getHandle());
			clearHandle();
		}
		// 析构m_pMaterial3D
		m_pMaterial3D.ClearHandle();

		// 析构m_pPacks
		for (int i = 0; i < m_pPacks.length; i++) {
			m_pPacks[i] = 0;
		}
		// After this, any method that indexes m_pPacks throws NullPointerException once it gets
		// past its handle check.
		m_pPacks = null;
	}

	public boolean isClosed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_IsClosed(getHandle());
	}

	/**
	 * Sends double coordinates to native code together with m_pPacks and returns the native result
	 * flag; a null array throws IllegalStateException.
	 */
	public boolean setVertices(double[] Vertices) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (Vertices == null) {
			String message = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return SkeletonNative.jni_SetVertices(getHandle(), Vertices, this.m_pPacks);
	}

	/**
	 * The float overload is routed to jni_SetVertices2 with the same m_pPacks array.
	 */
	public boolean setVertices(float[] Vertices) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (Vertices == null) {
			String message = InternalResource.loadString("Vertices", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_SetVertices2(getHandle(), Vertices, this.m_pPacks);
	}

	// 返回与指定的 Skeleton 是否相等
	public boolean isSameWith(Skeleton skeletonCompared) {
		// 数据检查
		if (skeletonCompared == null) {
			String message = InternalResource.loadString("skeletonCompared", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// The argument is checked for null before this skeleton's own handle is checked; the
		// comparison itself runs natively on both handles.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_IsSameWith(getHandle(), skeletonCompared.getHandle());
	}

	/**
	 * Runs with no handle guard. The material name stored natively must equal the Java material's
	 * name, and then Material3D.check must also pass.
	 */
	public boolean check() {
		String materialSrc = SkeletonNative.jni_GetMaterialName(getHandle());
		String materialDes = m_pMaterial3D.getName();
		if (materialSrc.equals(materialDes) == false) {
			return false;
		}


		if (m_pMaterial3D.check() == false) {
			return false;
		}

		return true;
	}

	public BoundingBox getBoundingBox() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		double[] points = new double[6];
		// Six doubles come back: indexes 0-2 are the lower corner and 3-5 the upper, so
		// {0,0,0,2,3,4} gives a box from (0,0,0) to (2,3,4).
		SkeletonNative.jni_GetBoundingBox(getHandle(), points);
		Point3D lower = new Point3D(points[0], points[1], points[2]);
		Point3D upper = new Point3D(points[3], points[4], points[5]);
		BoundingBox boundingBox = new BoundingBox(lower, upper);
		return boundingBox;
	}

	public void setName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SkeletonNative.jni_SetName(getHandle(), value);
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_GetName(getHandle());
	}

	public void setMaterial(Material3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}

		// The name is written natively before the new Material3D built from value replaces the
		// held one.
		SkeletonNative.jni_SetMaterialName(getHandle(), value.getName());
		m_pMaterial3D = new Material3D(value);
	}

	public Material3D getMaterial() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Builds a new Material3D from the held one on every call; setMaterial is the way to
		// replace the skeleton's material.
		return new Material3D(m_pMaterial3D);
	}

	public int[] getIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes isTexture false; getVertexIndexes makes this same call.
		return SkeletonNative.jni_GetIndexes(getHandle(), false);
	}

	public void setIndexes(int[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}

		// At least one of the first two packs slots must be nonzero, and only native code can make
		// it so; if both are zero the method throws IllegalStateException.
		if (m_pPacks[0] == 0 && m_pPacks[1] == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes isTexture and isSecondary as false, along with the packs and the material's
		// handle.
		SkeletonNative.jni_SetIndexes(getHandle(), value, false, false, m_pPacks, m_pMaterial3D.getHandle());
	}

	public float[] getNormals() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_GetNormals(getHandle());
	}

	public void setNormals(float[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}

		// Uses the same packs guard as setIndexes.
		if (m_pPacks[0] == 0 && m_pPacks[1] == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// No skeleton handle is passed, so the normals reach native code only through m_pPacks.
		SkeletonNative.jni_SetNormals(value, m_pPacks);
	}

	public ArrayList<float[]> getTextureCoords() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<float[]> result = new ArrayList<float[]>();
		Object[] resultHandle = SkeletonNative.jni_GetTextureCoords(getHandle());
		// A null native result gives an empty list. Null entries are skipped, so list positions
		// shift against native slots whenever an entry is null.
		if (resultHandle != null) {
			for (int i = 0; i < resultHandle.length; i++) {
				float[] TextureCoord = (float[]) ((float[]) resultHandle[i]);
				if (TextureCoord != null) {
					result.add(TextureCoord);
				}
			}
		}
		return result;
	}

	public void setTextureCoords(ArrayList<float[]> listValues) {
		// 数据检查
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (listValues == null) {
			String message = InternalResource.loadString("listValues", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Each array is sent with its list position as the slot index, and an empty list sends
		// nothing. A null element throws only after the earlier elements have already been sent.
		for (int i = 0; i < listValues.size(); i++) {
			float[] value = listValues.get(i);
			if (value == null) {
				String message = InternalResource.loadString("vlues", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(message);	
			}
			// Only m_pPacks identifies the target here; no skeleton handle is passed.
			SkeletonNative.jni_SetTextureCoord(i, value, m_pPacks);
		}
	}

	public int[] getTextureIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_GetIndexes(getHandle(), true);
	}

	public void setTextureIndexes(int[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first packs slot is tested, whereas setIndexes accepts either of the first two.
		if (m_pPacks[0] == 0) {
			String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes isTexture and isSecondary as true.
		SkeletonNative.jni_SetIndexes(getHandle(), value, true, true, m_pPacks, m_pMaterial3D.getHandle());
	}

	public int[] getVertexIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_GetIndexes(getHandle(), false);
	}

	public void setVertexIndexes(int[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_pPacks[0] == 0) {
			String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes isTexture true and isSecondary false, so this differs from setTextureIndexes only
		// in the last flag.
		SkeletonNative.jni_SetIndexes(getHandle(), value, true, false, m_pPacks, m_pMaterial3D.getHandle());
	}

	public double[] getVertices() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SkeletonNative.jni_GetVertices(getHandle());
	}

	public Color[] getVertexColors() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 每个颜色以 [A, R, G, B] 的整型数组返回
		Object[] result = SkeletonNative.jni_GetVertexColors(getHandle());
		Color[] color = new Color[result.length];
		for (int i = 0; i < result.length; i++) {
			int[] iColor = ((int[]) result[i]);
			// Color takes (r, g, b, a), so the native {255, 10, 20, 30} becomes red 10, green 20,
			// blue 30, alpha 255.
			color[i] = new Color(iColor[1], iColor[2], iColor[3], iColor[0]);
		}
		return color;
	}

	public void setVertexColors(Color[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// 数据检查
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}
		// 每个颜色以 [A, R, G, B] 的整型数组传入
		Object[] valueArray = new Object[value.length];
		for (int i = 0; i < value.length; i++) {
			// Reverse of getVertexColors: opaque red (255, 0, 0) is sent as {255, 255, 0, 0}.
			int[] icolor = new int[4];
			icolor[0] = value[i].getAlpha();
			icolor[1] = value[i].getRed();
			icolor[2] = value[i].getGreen();
			icolor[3] = value[i].getBlue();

			valueArray[i] = icolor;
		}
		SkeletonNative.jni_SetVertexColors(getHandle(), valueArray);
	}
}
