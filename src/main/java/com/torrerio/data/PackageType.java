/*
 * Enum-style set of package types; its only constant, 7zip, has value and index 0.
 */
package com.torrerio.data;

/**
 * 表示数据包类型。
 */

public class PackageType extends Enum {

    /**
	 * 7zip 数据包类型。
	 */
	public static final PackageType pkg7ZIP = new PackageType(0, 0);
    
    private PackageType(int value, int index) {
        super(value, index);
    }
}
