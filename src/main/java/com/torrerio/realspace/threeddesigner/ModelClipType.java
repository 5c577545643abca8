/*
 * Closed enumeration of whether a model clip leaves the cut face open or filled. The private
 * constructor allows no further values.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 模型剖切时对模型表面纹理的保留方式。
 *
 */
@SuppressWarnings("serial")
public class ModelClipType extends com.torrerio.data.Enum {
	private ModelClipType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 剖切形成的切面不填充。
	 */
	public static final ModelClipType KEEPOPEN = new ModelClipType(0, 0);

	/**
	 * 剖切形成的切面填充。
	 */
	public static final ModelClipType KEEPCLOSE = new ModelClipType(1, 1);
}
