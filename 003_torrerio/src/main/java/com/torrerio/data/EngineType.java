/*
 * Closed set of engine-type constants built on the Enum base; the private constructor stops
 * callers from creating values beyond those declared here.
 */
package com.torrerio.data;

/**
 * 描述用于连接数据源引擎的类型。
 * 
 */
public class EngineType extends Enum {
	
	/**
	 * 图片引擎
	 */
	public static final EngineType IMAGEPLUGINS = new EngineType(5, 5);
	/**
	 * OraclePlus引擎
	 */
	public static final EngineType ORACLEPLUS = new EngineType(12, 12);
	/**
	 * SQL Plus引擎
	 */
	public static final EngineType SQLPLUS = new EngineType(16, 16);
	/**
	 * SDB Plus引擎
	 */
	public static final EngineType SDBPLUS = new EngineType(14, 14);
	/**
	 * WEB引擎
	 */
	public static final EngineType WEB = new EngineType(23, 23);
	
	/**
	 * Each constant passes one number for both value and ordinal, as IMAGEPLUGINS does with 5 and
	 * 5.
	 */
	private EngineType(int v, int ordinal){
		super(v, ordinal);
	}
	
}
