package com.torrerio.services.utility.logging;

import com.torrerio.services.commontypes.Enum;

/**
 * 日志输出类型
 * <ul>
 * <li>文件</li>
 * <li>控制台</li>
 * <li>文件和控制台</li>
 * </ul>
 * getName() gives the constant's name ("FILE", ...), which Logger uses in its cache keys.
 */
public class LogType extends Enum {

	/**
	 * Logger only compares these constants with equals and never reads the numbers 1 to 3.
	 */
	public static final LogType FILE = new LogType(1);

	public static final LogType CONSOLE = new LogType(2);

	public static final LogType FILEANDCONSOLE = new LogType(3);

	private LogType(int value) {
		super(value);
	}
}
