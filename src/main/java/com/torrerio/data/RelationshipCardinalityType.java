/*
 * Typed constants for the largest cardinality on each side of a relationship, numbered 0 to 2 for
 * both value and ugcValue.
 */
package com.torrerio.data;

/**
 * 关联关系基数类别。仅表示关联关系两侧的最大关系基数的对应关系。
 */
public class RelationshipCardinalityType extends Enum{

	/**
	 * Protected, so subclasses may add further kinds.
	 */
	protected RelationshipCardinalityType(int value,int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 一对一
	 */
	public static final RelationshipCardinalityType OneToOne = new RelationshipCardinalityType(0, 0);
	/**
	 * 一对多
	 */
	public static final RelationshipCardinalityType OneToMany = new RelationshipCardinalityType(1, 1);
	/**
	 * 多对多
	 */
	public static final RelationshipCardinalityType ManyToMany = new RelationshipCardinalityType(2, 2);

}
