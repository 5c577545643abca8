/*
 * Four domain kinds: a value range or a code set, each either allowed or excluded. value and
 * ugcValue are equal, running from 1 to 4.
 */
package com.torrerio.data;

/**
 * <p>
 * 领域类型类。该类指定领域的类型。 目前提供了4种领域类型：值域过滤、值域排除、集合过滤、集合排除。
 * 值域过滤：表示字段的值只允许在领域设定的范围内，否则返回false，判定为不合法； 值域排除：表示字段的值不能在领域设定的范围内；
 * 集合过滤：表示字段的值在领域设定的集合内，否则返回false，判定为不合法； 集合排除：表示字段的值不能在领域设定的集合内。
 * </p>
 * 
 */
public final class DomainType extends Enum {
	/**
	 * 值域过滤，表示字段的值只允许在领域设定的范围内，否则返回false，判定为不合法。
	 */
	public static final DomainType RANGE = new DomainType(1, 1);

	/**
	 * 集合过滤，表示字段的值在领域设定的集合内，否则返回false，判定为不合法。
	 */
	public static final DomainType CODE = new DomainType(2, 2);

	/**
	 * 值域排除，表示字段的值不能在领域设定的范围内。
	 */
	public static final DomainType RANGE_NOT = new DomainType(3, 3);

	/**
	 * 集合排除，表示字段的值不能在领域设定的集合内。
	 */
	public static final DomainType CODE_NOT = new DomainType(4, 4);

	/**
	 * Private, so DomainManager and Domains can map native type codes, via parseUGCValue, onto
	 * only these four instances.
	 */
	private DomainType(int value, int ugcValue) {
		super(value, ugcValue);
	}

}
