package com.torrerio.data;

/**
 * 
 * 日志文件相关属性
 *
 */
public class LogFile {

	/**
	 * Holds only static accessors and is never instantiated.
	 */
	private LogFile() {

	}

	/**
	 * 
	 * 获取日志文件记录的日志级别，小于等于该值的消息，才记录到日志文件中。
	 * 
	 * @return 返回日志消息记录级别。
	 */
	public static LogLevel getLevel() {
		int level = LogFileNative.jni_GetLogLevel();
		// Maps the native integer level back to the LogLevel enum constant.
		return (LogLevel) Enum.parseUGCValue(LogLevel.class, level);
	}

	/**
	 * 
	 * 设置日志文件记录的日志级别，小于等于该值的消息，才记录到日志文件中。
	 * 
	 * @param level
	 *            表示要设置的日志级别。 取值为枚举 【{@link com.torrerio.data.LogLevel}】 中的对应值。
	 */
	public static void setLevel(LogLevel level) {
		LogFileNative.jni_SetLogLevel(level.getUGCValue());
	}

	/**
	 * 
	 * 已废弃，始终返回空字符串。
	 * 
	 * @return 空字符串。
	 */
	@Deprecated
	public static String getFolder() {
		return "";
	}

	/**
	 * 
	 * 已废弃，调用不产生任何作用。
	 * 
	 * @param folder
	 *            表示日志文件所在的目录。
	 * 
	 */
	@Deprecated
	public static void setFolder(String folder) {
	}

	/**
	 * 
	 * 返回当前单个日志文件的最大值，当日志文件大小达到该值时，会产生新的日志文件。
	 * 
	 * @return 当前单个日志文件的最大值，单位KB。
	 */
	public static int getMaxSize() {
		// The size is in KB; no range check is made on either the getter or the setter.
		return LogFileNative.jni_GetMaxSize();
	}

	/**
	 * 
	 * 设置当前单个日志文件的最大值，当单个日志文件大小达到该值时，会产生新的日志文件。
	 * 
	 * @param maxSize
	 *            单个日志文件的最大值，单位KB。
	 * 
	 */
	public static void setMaxSize(int maxSize) {
		// The value is passed to native code without validation.
		LogFileNative.jni_SetMaxSize(maxSize);
	}

	/**
	 * 
	 * 已废弃，始终返回 {@link LogTimeInterval#DAY}。
	 * 
	 * @return 日志文件的时间间隔。
	 */
	@Deprecated
	public static LogTimeInterval getTimeInterval() {
		return LogTimeInterval.DAY;

	}

	/**
	 * 
	 * 已废弃，调用不产生任何作用。
	 * 
	 * @param timeInterval
	 *            日志文件的时间间隔。
	 */
	@Deprecated
	public static void setTimeInterval(LogTimeInterval timeInterval) {

	}

	/**
	 * 
	 * 已废弃，不再打开日志文件。
	 * 
	 * @return 始终返回false。
	 */
	@Deprecated
	public static boolean open() {
		return false;
	}

	/**
	 * 
	 * 已废弃，调用不产生任何作用。
	 */
	@Deprecated
	public static void close() {
	}

	/**
	 * 
	 * 判断是否进行日志过滤
	 * 
	 * @return 是否过滤日志
	 */
	public static boolean isFilter() {
		return LogFileNative.jni_isFilter();
	}

	/**
	 * 设置是否进行日志过滤
	 * 
	 * @param value 是否过滤
	 */
	public static void setFilter(boolean value) {
		// Changes the filter setting globally for the whole process, as with every setting in this
		// class.
		LogFileNative.jni_setFilter(value);
	}
}
