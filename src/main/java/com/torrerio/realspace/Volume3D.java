/*
 * Keeps the settings of a 3D volume for one Layer3D: bottom and top heights, 2D bounds and image
 * file names. Each setter sends the value to the native layer through the layer's handle first and
 * then caches it. Getters return only the cached field, which holds the zero defaults until a
 * setter runs.
 */
package com.torrerio.realspace;

import com.torrerio.data.Rectangle2D;

import java.util.ArrayList;

public class Volume3D {
	private   Layer3D m_layer3D;
	private double m_bottom = 0.0;
	private double m_top = 0.0;
	private Rectangle2D m_bounds = new Rectangle2D(0.0,0.0,0.0,0.0);
	private ArrayList<String> m_fileNames = new ArrayList<String>();	
	
	Volume3D(Layer3D layer3D)
	{
		m_layer3D = layer3D;
	}

	/**
	 * 获取三维体的底部的高度。
	 * @return 三维体的底部的高度。
	 */
	public double get_bottom() {
		return m_bottom;
	}

	/**
	 * 设置三维体的底部的高度。
	 * @param value 三维体的底部的高度。
	 */
	public void setBottom(double value) {
		Layer3DNative.jni_SetVolumeBottom(InternalHandle.getHandle(m_layer3D),value);
		m_bottom = value;
	}

	/**
	 * 三维体的顶部高度。
	 * @return 三维体的顶部高度。
	 */
	public double getTop() {
		return m_top;
	}

	/**
	 * 三维体的顶部高度的设置。
	 * @param value 三维体的顶部高度。
	 */
	public void setTop(double value) {
		Layer3DNative.jni_SetVolumeTop(InternalHandle.getHandle(m_layer3D),value);
		m_top = value;
	}

	/**
	 * 三维体的所在的二维范围。
	 * @return 三维体的所在的二维范围。
	 */
	public Rectangle2D getBounds() {
		return m_bounds;
	}

	/**
	 * 三维体的二维范围。
	 * @param value 三维体的二维范围。
	 */
	public void setBounds(Rectangle2D value) {
		// Bounds are passed to native code in the order left, bottom, right, top.
		Layer3DNative.jni_SetVolumeBounds(InternalHandle.getHandle(m_layer3D),value.getLeft(),value.getBottom(),value.getRight(),value.getTop());
		m_bounds = value;
	}

	/**
	 * 三维体的影像文件名集合。
	 * @return 三维体的影像文件名集合。
	 */
	public ArrayList<String> getFileNames() {
		return m_fileNames;
	}

	/**
	 * 三维体的影像文件名集合的设置。
	 * @param value 三维体的影像文件名集合。
	 */
	public void setFileNames(ArrayList<String> value) {
		// The list is copied into an array for the native call, but the field keeps the caller's
		// list itself, so getFileNames returns that same list. An empty list sends a zero-length
		// array.
		long handle = InternalHandle.getHandle(m_layer3D);
		String[] strs = new String[value.size()];
		if(value.size()>0)
		{		
			for(int i=0;i<value.size();i++)
			{
				strs[i] = value.get(i);
			}
		}
		Layer3DNative.jni_SetVolumeFileNames(handle,strs);
		m_fileNames = value;
	}
}
