package com.torrerio.data;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LogFile类，提供日志文件的相关操作
 *
 */
public class LogFile {

	static {
		Environment.LoadWrapJ();
	}

	/**
	 * One instance per thread, so listeners added on one thread are not seen by another.
	 */
	private static final ThreadLocal<LogFile> instance = new ThreadLocal<>();

	private final CopyOnWriteArrayList<LogFileListener> listeners = new CopyOnWriteArrayList<LogFileListener>();

	private LogFile() {
	}

	/**
	 * Native registration handle, set when the first listener is added.
	 */
	private long eventHandle = 0;
	/**
	 * 获取日志文件记录日志信息的级别
	 * 参见LogLevel类
	 * @return 记录日志信息的级别
	 */
	public static LogLevel getLevel() {
		int value = LogFileNative.jni_GetLogLevel();
		// Converts the native level value into one of the LogLevel constants.
		return (LogLevel) Enum.parseUGCValue(LogLevel.class, value);
	}

	/**
	 * 设置日志文件记录日志信息的级别
	 *
	 * 参见LogLevel类
	 * @param value 指定的日志级别，参见LogLevel类
	 */
	public static void setLevel(LogLevel value) {

		LogFileNative.jni_SetLogLevel(value.getUGCValue());
	}

	/**
	 * 获取日志文件存放的目录。
	 *
	 * @return 固定返回空字符串
	 * @deprecated 此接口固定返回空字符串
	 */
	@Deprecated
	public static String getFolder() {
		return "";
	}

	/**
	 * 设置日志文件存放的目录。
	 *
	 * @param value 指定日志文件存放的目录。
	 * @deprecated 此方法不做任何操作
	 */
	@Deprecated
	public static void setFolder(String value) {
	}

	/**
	 * 获取日志文件的最大容量值，单位为M。
	 *
	 * @return 以M为单位的日志文件的最大容量值
	 */
	public static int getMaxSize() {

		return LogFileNative.jni_GetMaxSize();
	}

	/**
	 * 指定日志文件的最大容量值，单位为M。
	 *
	 * @param value 日志文件的最大容量值，单位为M
	 */
	public static void setMaxSize(int value) {

		LogFileNative.jni_SetMaxSize(value);
	}

	/**
	 * 获取日志文件存放的时间间隔
	 *
	 * @return 固定返回LogTimeInterval.DAY
	 * @deprecated 此接口固定返回LogTimeInterval.DAY
	 */
	@Deprecated
	public static LogTimeInterval getTimeInterval() {

		return LogTimeInterval.DAY;
	}

	/**
	 * 设置日志文件存放的时间间隔
	 *
	 * @param value 日志文件存放的时间间隔，参见LogTimeInterval类
	 * @deprecated 此方法不做任何操作
	 */
	@Deprecated
	public static void setTimeInterval(LogTimeInterval value) {
	}

	/**
	 * 打开日志文件
	 *
	 * @return 固定返回false
	 * @deprecated 此方法不做任何操作
	 */
	@Deprecated
	public static boolean open(){
		return false;
	}

	/**
	 * 关闭日志操作
	 *
	 * @deprecated 此方法不做任何操作
	 */
	@Deprecated
	public static void close() {
	}

	/**
	 * 是否过滤重复的日志信息
	 *
	 * @return true表示过滤，false表示不过滤
	 */

	public static boolean isFilter(){
		return LogFileNative.jni_isFilter();
	}

	/**
	 * 设置是否过滤重复的日志信息
	 *
	 * @param isFilter true表示过滤，false表示不过滤
	 */
	public static void setFilter(boolean isFilter) {
		LogFileNative.jni_setFilter(isFilter);
	}
	/**
	 * 注册日志输出监听事件回调函数
	 * @param listener 回调函数
	 */
	public static void addLogListener(LogFileListener listener) {
		LogFile instance = getInstance();
		// Registers with the native side only on the transition from no listeners to one.
		if (instance.listeners.isEmpty()) {
			instance.eventHandle = LogFileNative.jni_RegisterEventHandle(instance);
		}
		// Duplicate listeners are ignored, so each is notified once.
		if (!instance.listeners.contains(listener)) {
			instance.listeners.add(listener);
		}
	}
	/**
	 * 删除日志输出监听事件回调函数
	 * @param listener 回调函数
	 */
	public static void removeLogListener(LogFileListener listener) {
		LogFile instance = getInstance();
		instance.listeners.remove(listener);

		// Once the last listener is removed, the native registration is deleted.
		if (instance.listeners.isEmpty()){
			LogFileNative.jni_DeleteSelfEventHandle(instance.eventHandle);
		}
	}
	private static LogFile getInstance() {
		if (instance.get() == null) {
			instance.set(new LogFile());
		}
		return instance.get();
	}

	void dispatchEvent(LogFileEvent logFileEvent) {
		// CopyOnWriteArrayList lets listeners add or remove listeners during dispatch without a
		// ConcurrentModificationException.
		for (LogFileListener listener : listeners) {
			listener.log(logFileEvent);
		}
	}

	/**
	 * 日志回调函数
	 * jni层日志输出时回调到这个函数
	 * @param instance 注册时传入的对象，事件分发给它的监听器
	 * @param logLevel 日志等级
	 * @param threadID 线程ID
	 * @param message 日志内容
	 */
	static void logCallBack(LogFile instance, int logLevel, long threadID, String message){
		// The passed instance is the one that registered, so events go to its listeners whichever
		// thread runs the callback.
		if (instance == null){
			return;
		}
		instance.dispatchEvent(new LogFileEvent(instance, LogLevel.createInstance(logLevel), threadID, message));
	}

}
