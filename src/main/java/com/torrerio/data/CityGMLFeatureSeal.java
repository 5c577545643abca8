/*
 * Wraps a native seal feature that is reached through a handle, and exposes its id, EPSG code,
 * exterior and interior rings with their ids and texture coordinates, visibility, file and image
 * paths, texture wrap mode and diffuse color. Every accessor first checks that the handle is
 * nonzero and then delegates to a static native call in CityGMLFeatureSealNative. Point lists
 * cross the boundary as flat double arrays laid out x, y, z per point, so setters flatten Point3Ds
 * and getters rebuild them in the same order. An instance either owns a newly created native
 * object or wraps an existing handle without owning it.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityGMLFeatureSeal extends InternalHandleDisposable {

	/**
	 * Creates a new native object and marks the handle as owned by this wrapper (second argument
	 * true).
	 */
	public CityGMLFeatureSeal() {
		setHandle(CityGMLFeatureSealNative.jni_New(), true);
	}

	/**
	 * Wraps an existing native handle without taking ownership; a zero handle is rejected before
	 * setHandle is reached.
	 */
	CityGMLFeatureSeal(long handle) {
		verifyHandle(handle, "CityGMLFeatureSeal");
		setHandle(handle, false);
	}

	/**
	 * 设置要素 id
	 *
	 * @param id
	 */
	public void setID(String id) {
		verifyHandle(getHandle(), "setID");
		CityGMLFeatureSealNative.jni_SetID(getHandle(), id);
	}

	/**
	 * 获取要素 id
	 */
	public String getID() {
		verifyHandle(getHandle(), "getID");
		return CityGMLFeatureSealNative.jni_GetID(getHandle());
	}

	/**
	 * Forwards the code unchanged; no range check is done on the Java side.
	 */
	public void setEpsgCode(int code) {
		verifyHandle(getHandle(), "setEpsgCode");
		CityGMLFeatureSealNative.jni_SetEpsgCode(getHandle(), code);
	}


	/**
	 * 设置外环坐标数组
	 *
	 * @param ring
	 */
	public void setExteriorRing(Point3Ds ring) {
		verifyHandle(getHandle(), "setExteriorRing");
		// A null or empty ring leaves the native exterior ring untouched rather than clearing it.
		if (ring != null && ring.getCount() > 0) {
			int count = ring.getCount();
			// Three doubles per point: the ring (1,2,3),(4,5,6) becomes [1,2,3,4,5,6].
			double[] coords = new double[count * 3];
			for (int i = 0; i < count; i++) {
				coords[3 * i] = ring.getItem(i).x;
				coords[3 * i + 1] = ring.getItem(i).y;
				coords[3 * i + 2] = ring.getItem(i).z;
			}
			CityGMLFeatureSealNative.jni_SetExteriorRing(getHandle(), coords);
		}
	}

	/**
	 * 获取外环坐标数组
	 */
	public Point3Ds getExteriorRing() {
		verifyHandle(getHandle(), "getExteriorRing");
		Point3Ds points = new Point3Ds();
		double[] coords = CityGMLFeatureSealNative.jni_GetExteriorRing(getHandle());
		// Integer division drops a trailing partial triple, so an array of length 7 yields 2
		// points.
		for (int i = 0; i < coords.length / 3; i++) {
			Point3D point = new Point3D();
			point.x = coords[3 * i];
			point.y = coords[3 * i + 1];
			point.z = coords[3 * i + 2];
			points.add(point);
		}
		return points;
	}

	/**
	 * 设置外环 Id
	 *
	 * @param ringID
	 */
	public void setExteriorRingID(String ringID) {
		verifyHandle(getHandle(), "setExteriorRingID");
		CityGMLFeatureSealNative.jni_SetExteriorRingID(getHandle(), ringID);
	}

	/**
	 * 获取外环 Id
	 */
	public String getExteriorRingID() {
		verifyHandle(getHandle(), "getExteriorRingID");
		return CityGMLFeatureSealNative.jni_GetExteriorRingID(getHandle());
	}

	/**
	 * 设置外环纹理坐标
	 *
	 * @param textureCoord
	 */
	public void setExteriorTextureCoord(Point3Ds textureCoord) {
		verifyHandle(getHandle(), "setExteriorTextureCoord");
		// Same flattening and the same null or empty skip as setExteriorRing.
		if (textureCoord != null && textureCoord.getCount() > 0) {
			int count = textureCoord.getCount();
			double[] coords = new double[count * 3];
			for (int i = 0; i < count; i++) {
				coords[3 * i] = textureCoord.getItem(i).x;
				coords[3 * i + 1] = textureCoord.getItem(i).y;
				coords[3 * i + 2] = textureCoord.getItem(i).z;
			}
			CityGMLFeatureSealNative.jni_SetExteriorTextureCoord(getHandle(), coords);
		}
	}

	/**
	 * 获取外环纹理坐标
	 */
	public Point3Ds getExteriorTextureCoord() {
		verifyHandle(getHandle(), "getExteriorTextureCoord");
		Point3Ds points = new Point3Ds();
		double[] coords = CityGMLFeatureSealNative.jni_GetExteriorTextureCoord(getHandle());
		for (int i = 0; i < coords.length / 3; i++) {
			Point3D point = new Point3D();
			point.x = coords[3 * i];
			point.y = coords[3 * i + 1];
			point.z = coords[3 * i + 2];
			points.add(point);
		}
		return points;
	}

	/**
	 * 设置内环坐标列表
	 *
	 * @param ringList
	 */
	public void setInteriorRings(List<Point3Ds> ringList) {
		verifyHandle(getHandle(), "setInteriorRings");
		// A null or empty list leaves the native rings unchanged; otherwise each ring becomes its
		// own row of 3 × count doubles, so rings of different lengths give a jagged array, and a
		// null element throws NullPointerException at getCount.
		if (ringList != null && !ringList.isEmpty()) {
			double[][] coords = null;
			int size = ringList.size();
			coords = new double[size][];
			for (int i = 0; i < size; i++) {
				Point3Ds ring = ringList.get(i);
				int count = ring.getCount();
				coords[i] = new double[3 * count];
				for (int j = 0; j < count; j++) {
					coords[i][3 * j] = ring.getItem(j).x;
					coords[i][3 * j + 1] = ring.getItem(j).y;
					coords[i][3 * j + 2] = ring.getItem(j).z;
				}
			}
			CityGMLFeatureSealNative.jni_SetInteriorRings(getHandle(), coords);
		}
	}

	/**
	 * 获取内环坐标列表
	 */
	public List<Point3Ds> getInteriorRings() {
		verifyHandle(getHandle(), "getInteriorRings");
		List<Point3Ds> ringList = new ArrayList<>();
		double[][] coords = null;
		coords = CityGMLFeatureSealNative.jni_GetInteriorRings(getHandle());
		// Builds one Point3Ds per row of the returned array, in row order; an empty row gives an
		// empty ring.
		for (int i = 0; i < coords.length; i++) {
			Point3Ds ring = new Point3Ds();
			for (int j = 0; j < coords[i].length / 3; j++) {
				Point3D point = new Point3D();
				point.x = coords[i][3 * j];
				point.y = coords[i][3 * j + 1];
				point.z = coords[i][3 * j + 2];
				ring.add(point);
			}
			ringList.add(ring);
		}
		return ringList;
	}

	/**
	 * 设置内环 Id 列表
	 *
	 * @param ringIDList
	 */
	public void setInteriorRingIDs(List<String> ringIDList) {
		verifyHandle(getHandle(), "setInteriorRingIDs");
		// A null list throws NullPointerException here, whereas the ring setters skip null input.
		String[] strArray = ringIDList.toArray(new String[ringIDList.size()]);
		CityGMLFeatureSealNative.jni_SetInteriorRingIDs(getHandle(), strArray);
	}

	/**
	 * 获取内环 Id 列表
	 */
	public List<String> getInteriorRingIDs() {
		verifyHandle(getHandle(), "getInteriorRingIDs");
		String[] strArray = CityGMLFeatureSealNative.jni_GetInteriorRingIDs(getHandle());
		// Returns a fixed-size list backed by the native array, or null when the native call
		// returns null, so callers must check for null and cannot add or remove elements.
		if (strArray != null) {
			return Arrays.asList(strArray);
		}
		return null;
	}

	/**
	 * 设置内环纹理坐标列表
	 *
	 * @param textureCoordList
	 */
	public void setInteriorTextureCoords(List<Point3Ds> textureCoordList) {
		verifyHandle(getHandle(), "setInteriorTextureCoords");
		// Same layout as setInteriorRings: row i holds the texture coordinates of interior ring i.
		if (textureCoordList != null && !textureCoordList.isEmpty()) {
			double[][] coords = null;
			int size = textureCoordList.size();
			coords = new double[size][];
			for (int i = 0; i < size; i++) {
				Point3Ds textureCoord = textureCoordList.get(i);
				int count = textureCoord.getCount();
				coords[i] = new double[3 * count];
				for (int j = 0; j < count; j++) {
					coords[i][3 * j] = textureCoord.getItem(j).x;
					coords[i][3 * j + 1] = textureCoord.getItem(j).y;
					coords[i][3 * j + 2] = textureCoord.getItem(j).z;
				}
			}
			CityGMLFeatureSealNative.jni_SetInteriorTextureCoords(getHandle(), coords);
		}
	}

	/**
	 * 获取内环纹理坐标列表
	 */
	public List<Point3Ds> getInteriorTextureCoords() {
		verifyHandle(getHandle(), "getInteriorTextureCoords");
		List<Point3Ds> textureCoordList = new ArrayList<>();
		double[][] coords = null;
		coords = CityGMLFeatureSealNative.jni_GetInteriorTextureCoords(getHandle());
		for (int i = 0; i < coords.length; i++) {
			Point3Ds textureCoord = new Point3Ds();
			for (int j = 0; j < coords[i].length / 3; j++) {
				Point3D point = new Point3D();
				point.x = coords[i][3 * j];
				point.y = coords[i][3 * j + 1];
				point.z = coords[i][3 * j + 2];
				textureCoord.add(point);
			}
			textureCoordList.add(textureCoord);
		}
		return textureCoordList;
	}

	/**
	 * 获取要素可视状态
	 */
	public boolean isVisible() {
		verifyHandle(getHandle(), "isVisible");
		return CityGMLFeatureSealNative.jni_IsVisible(getHandle());
	}

	/**
	 * 设置要素可视状态
	 *
	 * @param isVisible
	 */
	public void setVisible(boolean isVisible) {
		verifyHandle(getHandle(), "setVisible");
		CityGMLFeatureSealNative.jni_SetVisible(getHandle(), isVisible);
	}

	/**
	 * 设置 Seal 对应文件路径
	 *
	 * @param path
	 */
	public void setFilePath(String path) {
		verifyHandle(getHandle(), "setFilePath");
		CityGMLFeatureSealNative.jni_SetFilePath(getHandle(), path);
	}

	/**
	 * 获取 Seal 对应文件路径
	 */
	public String getFilePath() {
		verifyHandle(getHandle(), "getFilePath");
		return CityGMLFeatureSealNative.jni_GetFilePath(getHandle());
	}

	/**
	 * 设置 Seal 对应纹理影像的 URI
	 *
	 * @param path
	 */
	public void setImagePath(String path) {
		verifyHandle(getHandle(), "setImagePath");
		// The path is stored through the native image URI setter.
		CityGMLFeatureSealNative.jni_SetImageURI(getHandle(), path);
	}

	/**
	 * 获取 Seal 对应纹理影像的 URI
	 */
	public String getImagePath() {
		verifyHandle(getHandle(), "getImagePath");
		return CityGMLFeatureSealNative.jni_GetImageURI(getHandle());
	}

	public void setTextureWrapMode(TextureWrapMode mode) {
		verifyHandle(getHandle(), "setTextureWrapMode");
		// Sends the enum's native value; a null mode throws NullPointerException.
		CityGMLFeatureSealNative.jni_SetTexAddressingMode(getHandle(), mode.value());
	}

	public TextureWrapMode getTextureWrapMode() {
		verifyHandle(getHandle(), "getTextureWrapMode");
		int mode = CityGMLFeatureSealNative.jni_GetTexAddressingMode(getHandle());
		// Maps the native integer back to a TextureWrapMode through Enum.parseUGCValue.
		return (TextureWrapMode) Enum.parseUGCValue(TextureWrapMode.class, mode);
	}

	public void setDiffuseColor(Color value) {
		verifyHandle(getHandle(), "setDiffuseColor");
		// Components go as separate 0–255 ints with alpha included, so transparency round-trips
		// through getDiffuseColor.
		CityGMLFeatureSealNative.jni_SetDiffuseColor(getHandle(), value.getRed(), value.getGreen(), value.getBlue(), value.getAlpha());
	}

	public Color getDiffuseColor() {
		verifyHandle(getHandle(), "getDiffuseColor");
		int[] colorArray = CityGMLFeatureSealNative.jni_GetDiffuseColor(getHandle());
		// Expects a four-element array in red, green, blue, alpha order.
		return new Color(colorArray[0], colorArray[1], colorArray[2], colorArray[3]);
	}

	@Override
	public void dispose() {
		//ignore
	}

	/**
	 * Factory for wrapping a handle obtained from other native calls; the handle is checked here
	 * and again in the constructor.
	 */
	protected static CityGMLFeatureSeal createInstance(long handle) {
		verifyHandle(handle, "createInstance");
		return new CityGMLFeatureSeal(handle);
	}

	/**
	 * Shared guard: a zero handle means the native object is gone or was never created, and it is
	 * reported as IllegalStateException with a localized message naming the calling method.
	 */
	private static void verifyHandle(long handle, String methodName) {
		if (handle == 0) {
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
