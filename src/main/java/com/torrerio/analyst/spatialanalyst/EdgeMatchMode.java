/*
 * Three edge-matching modes, each built with the same number for both constructor values (1, 2,
 * 3). The private constructor allows no other instances.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 边连接方式。
 * 
 *
 */

public class EdgeMatchMode extends com.torrerio.data.Enum {

	/**
	 * 以第一个图面为目标面。
	 */
	static final public EdgeMatchMode THEOTHEREDGE = new EdgeMatchMode(1, 1);

	/**
	 * 取中点。
	 */

	static final public EdgeMatchMode THEMIDPOINT = new EdgeMatchMode(2, 2);
	/**
	 * 利用折线的相交点。
	 */

	static final public EdgeMatchMode THEINTERSECTION = new EdgeMatchMode(3, 3);
	private EdgeMatchMode(int SMValue, int GCValue) {
		super(SMValue, GCValue);
	}

}
