/*
 * Records one overlay output: the resulting geometry, the index of the source object and the index
 * of the operating object it came from. The values are fixed at construction because the class has
 * no setters. Only code in this package can create one, since the constructor is package-private.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Geometry;

/**
 * @Class 叠加分析结果类
 * @Description 对于叠加分析，结果获取有时不仅包括叠加分析产生的对象几何，还包括结果对象与源对象（叠加源对象）、方法对象（叠加操作对象）的关系索引，
 * 		即获取源对象的集合索引和叠加分析的方法对象的集合索引。而叠加分析结果类就是用于描述结果对象与源对象和方法对象之间几何关系的类，
 *		该类主要包含的信息有结果对象的几何、源对象的索引以及操作对象的索引。
 */
public class OverlayResult
{
	private Geometry	geometry;
	private int			sourceIndex;
	private int			targetIndex;

	OverlayResult(Geometry geometry, int sourceIndex, int targetIndex)
	{
		this.geometry = geometry;
		this.sourceIndex = sourceIndex;
		this.targetIndex = targetIndex;
	}

	/**
	 * 获取叠加分析对象
	 * 
	 * @return 返回叠加分析的对象几何结果
	 */
	public Geometry getGeometry()
	{
		return this.geometry;
	}

	/**
	 * 获取对应源对象索引
	 * 
	 * @return 返回源对象的集合索引
	 */
	public int getSourceIndex()
	{
		return this.sourceIndex;
	}

	/**
	 * 获取操作对象索引
	 * 
	 * @return  叠加分析的操作对象索引
	 */
	public int getTargetIndex()
	{
		return this.targetIndex;
	}
}
