/*
 * Enumerates the ways spatial relationships between features can be conceptualized, as typed
 * constants on the shared Enum base. Each constant uses the same number, 1 through 8, for both its
 * value and its ugcValue.
 */
package com.torrerio.analyst.spatialstatistics;

public class ConceptualizationModel extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so the eight constants below are the only instances and can be
	 * compared with ==.
	 */
	private  ConceptualizationModel(int value, int ugcValue)
	{
	 super(value, ugcValue);
	}
	/**
	 *<p>
	 *基于反距离的空间关系概念化方法。如果要素彼此相距较近，效果最佳，且相互影响的范围不做特别限制。
	 *</p>
	 */
	public static final ConceptualizationModel INVERSEDISTANCE = new ConceptualizationModel(1, 1);
	/**
	 *<p>
	 *基于反距离平方的空间关系概念化方法。在因子的影响可限制在一个距离范围内时，效果最佳，但相对反距离而言，在更广范围内不存在影响。
	 *</p>
	 */
	public static final ConceptualizationModel INVERSEDISTANCESQUARED = new ConceptualizationModel(2, 2);
	/**
	 *<p>
	 *固定距离带的空间关系概念化方法。要素之间的距离在一定的范围时，其空间影响相当。如果只考虑最近的邻居，而不考虑较远的邻居，效果最佳。
	 *</p>
	 */
	public static final ConceptualizationModel FIXEDDISTANCEBAND = new ConceptualizationModel(3, 3);
	/**
	 *<p>
	 *无差异距离的空间关系概念化方法。当要素受固定距离（门限）内的所有要素的影响时，效果最佳。
	 *</p>
	 */
	public static final ConceptualizationModel ZONEOFINDIFFERENCE = new ConceptualizationModel(4, 4);
	/**
	 *<p>
	 *邻接边的空间关系概念化方法。通过邻接的面的边来定义空间关系。仅有一边共线的面被视为邻接面。
	 *</p>
	 */
	public static final ConceptualizationModel CONTIGUITYEDGESONLY = new ConceptualizationModel(5, 5);
	/**
	 *<p>
	 *基于节点的空间关系概念化方法。通过节点来定义空间关系。除了相邻的面的边，相邻的面的角点也考虑其中。
	 *</p>
	 */
	public static final ConceptualizationModel CONTIGUITYEDGESNODE = new ConceptualizationModel(6, 6);
	/**
	 *<p>
	 *临近，最近邻关系函数逻辑
	 *</p>
	 */
	public static final ConceptualizationModel KNEARESTNEIGHBORS = new ConceptualizationModel(7, 7);
	
	/**
	 *<p>
	 *空间权重矩阵文件
	 *</p>
	 */
	public static final ConceptualizationModel SPATIALWEIGHTMATRIXFILE = new ConceptualizationModel(8, 8);
}
