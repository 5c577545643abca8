/*
 * Defines the five symbol kinds as fixed instances of the project's Enum type; the private
 * constructor keeps the set closed.
 */
package com.torrerio.data;

/**
 * 符号类型。符号类型包括点状符号、线状符号、面状符号、三维点状符号和管线符号。
 */

public class SymbolType extends com.torrerio.data.Enum {
	/**
	 * 构造相应的符号类型实例。
	 * 
	 * @param value
	 *            符号类型值
	 * @param ugcValue
	 *            UGC内部使用
	 */
	private SymbolType(int value, int ugcValue) {
		// Each constant passes the same number for value and ugcValue; PIPENODE uses 7, so 4 to 6
		// have no constant here.
		super(value, ugcValue);

	}

	/**
	 * 点状符号
	 */
	public static final SymbolType MARKER = new SymbolType(0x00, 0x00);

	/**
	 * 线状符号
	 */
	public static final SymbolType LINE = new SymbolType(0x01, 0x01);

	/**
	 * 面状符号
	 */
	public static final SymbolType FILL = new SymbolType(0x02, 0x02);

	/**
	 * 三维点状符号
	 */
	public static final SymbolType MARKER3D = new SymbolType(0x03, 0x03);

	/**
	 * 管线符号
	 */
	public static final SymbolType PIPENODE = new SymbolType(0x07, 0x07);
}
