package com.torrerio.data;

public class LogFile {

    static {
        Environment.LoadWrapJ();
        reset();
    }

    /**
     * Folder and time interval are kept only in Java and are passed to native code only in open();
     * set them before calling open.
     */
    private static String folder = "";

    /**
     * These initializers run after the static block, so they reassign the values reset() set; both
     * end up at the same defaults.
     */
    private static LogTimeInterval timeInverval = LogTimeInterval.NONE;

    /**
     * <p>
     * 日志记录级别
     * </p>
     * 
     * @return 日志记录级别
     */
    public static LogLevel getLevel() {
        int value = LogFileNative.jni_GetLogLevel();
        return (LogLevel) Enum.parseUGCValue(LogLevel.class, value);
    }

    /**
     * <p>
     * 设置日志记录级别
     * </p>
     * 
     * @param value
     *            日志记录级别
     */
    public static void setLevel(LogLevel value) {

        // A null value throws NullPointerException.
        LogFileNative.jni_SetLogLevel(value.getUGCValue());
    }

    /**
     * <p>
     * 日志文件夹路径。
     * </p>
     * 
     * @return 日志文件夹路径
     */
    public static String getFolder() {
        return folder;
    }

    /**
     * 设置日志文件的文件路径，为 null 时视为空字符串
     * 
     * @param path
     *            日志文件路径
     */
    public static void setFolder(String path) {
        if (path == null) {
            path = "";
        }
        folder = path;
    }

    /**
     * <p>
     * 日志文件最大容量。
     * </p>
     * 
     * @return 日志文件最大容量。默认为-1，不限定大小
     */
    public static int getMaxSize() {
        return LogFileNative.jni_GetMaxSize();
    }

    /**
     * <p>
     * 设置日志文件最大容量。
     * </p>
     * 
     * @param value
     *            日志文件容量最大值。默认为-1，不限定大小
     */
    public static void setMaxSize(int value) {
        LogFileNative.jni_SetMaxSize(value);
    }

    /**
     * <p>
     * 日志文件切换的时间间隔
     * </p>
     * 
     * @return 时间间隔枚举类型LogTimeInterval
     */
    public static LogTimeInterval getTimeInterval() {
        return timeInverval;
    }

    /**
     * <p>
     * 设置日志文件切换的时间间隔
     * </p>
     * 
     * @param value
     *            日志文件按多长时间间隔切换日志文件,给定时间间隔通过枚举LogTimeInterval给定
     */
    public static void setTimeInterval(LogTimeInterval value) {
        timeInverval = value;
    }

    /**
     * <p>
     * 打开日志
     * </p>
     * 
     * @return 是否成功打开日志，true打开成功和false打开失败
     */
    public static boolean open() {

        boolean result = false;
        // A null interval set through setTimeInterval throws NullPointerException here.
        int interval = timeInverval.getUGCValue();
        result = LogFileNative.jni_Open(folder, interval);
        return result;
    }

    /**
     * <p>
     * 关闭日志
     * </p>
     */
    public static void close() {

        LogFileNative.jni_Close();
    }

    /**
     * <p>
     * 重置日志的属性为默认值
     * </p>
     */
    private static void reset() {
        // Level and max size are stored natively, so this overwrites any native state each time
        // the class loads.
        setFolder("");
        setLevel(LogLevel.DEBUG);
        setMaxSize(-1);
        setTimeInterval(LogTimeInterval.NONE);
    }

    private LogFile() {

    }
}
