/*
 * Enum subtype with only a private constructor and no constants, so it has no instances.
 */
package com.torrerio.data;

/**
 * 笔刷类型。
 */
class PenType extends Enum{
	
	private PenType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
