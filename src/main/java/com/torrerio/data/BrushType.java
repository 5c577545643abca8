/*
 * Declares a package-private Enum subtype that defines no constants of its own.
 */
package com.torrerio.data;

/**
 * 填充图案类型
 */
class BrushType extends Enum {

	private BrushType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
