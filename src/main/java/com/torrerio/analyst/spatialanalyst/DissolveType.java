/*
 * Three dissolve modes, each built with the same number for both constructor values (1, 2, 3). The
 * private constructor means these constants are the only instances.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 面要素融合类型。
 * 
 *
 */
public class DissolveType extends com.torrerio.data.Enum {
	private DissolveType(int SMValue, int GCValue) {
		super(SMValue, GCValue);
	}

	/**
	 * 仅融合多重面 。该值表示DissolveParameter的dissolveType 只融合多重面。
	 */
	static public final DissolveType ONLYMULTIPART = new DissolveType(1, 1);
	/**
	 * 取消多重面数据。该值表示DissolveParameter的dissolveType 取消多重面数据。
	 */
	static public final DissolveType SINGLE = new DissolveType(2, 2);
	/**
	 * 生成多重面。该值表示DissolveParameter的dissolveType 生成多重面。
	 */
	static public final DissolveType MULTIPART = new DissolveType(3, 3);

}
