/*
 * Enum-like constants for the kinds of fill symbol, each with equal value and UGC codes from 0 to
 * 6. SymbolFillBase maps native ints to these through parseUGCValue in getType, and sends value()
 * in setBaseType.
 */
package com.torrerio.data;

public class SymbolFillBaseType extends Enum{

	/**
	 * Both codes go to Enum; protected access lets SymbolFillBase build instances from raw native
	 * ints.
	 */
	protected SymbolFillBaseType(int v, int ugc) {
		super(v, ugc);
	}
	/**
	 * 空类型
	 */
	public final static SymbolFillBaseType None = new SymbolFillBaseType(0, 0);
	
	/**
	 * 位图
	 */
	public final static SymbolFillBaseType Bitmap = new SymbolFillBaseType(1, 1);
	
	/**
	 * 标记符号
	 */
	public final static SymbolFillBaseType MarkerSymbol = new SymbolFillBaseType(2, 2);
	
	/**
	 * 线填充
	 */
	public final static SymbolFillBaseType LineFill = new SymbolFillBaseType(3, 3);
	
	/**
	 * 实体填充
	 */
	public final static SymbolFillBaseType SolidFill = new SymbolFillBaseType(4, 4);
	
	/**
	 * 渐变填充
	 */
	public final static SymbolFillBaseType GradientFill = new SymbolFillBaseType(5, 5);
	
	/**
	 * 边框
	 */
	public final static SymbolFillBaseType BorderLine = new SymbolFillBaseType(6, 6);

}
