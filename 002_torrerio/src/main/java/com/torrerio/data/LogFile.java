/*
 * Holds process-wide log settings in static members and passes them to LogFileNative. Level and
 * maximum size go to native code as soon as they are set. Folder and time interval stay in Java
 * fields until open passes them in, so a change made after open takes effect only at the next
 * open. The static initializer loads the native wrapper before applying the defaults.
 */
package com.torrerio.data;

public class LogFile
{
	private static String folder = "";
	private static LogTimeInterval timeInverval = LogTimeInterval.NONE;

	static
	{
		Environment.LoadWrapJ();
		reset();
	}

	private LogFile()
	{ }

	// Method_Get[LogFile.Level]
	public static LogLevel getLevel()
	{
		int ugcValue = LogFileNative.jni_GetLogLevel();
		return (LogLevel)Enum.parseUGCValue(LogLevel.class, ugcValue);
	}

	// Method_Set[LogFile.Level]
	public static void setLevel(LogLevel value)
	{
		LogFileNative.jni_SetLogLevel(value.getUGCValue());
	}

	// Method_Get[LogFile.Folder]
	public static String getFolder()
	{
		return folder;
	}

	// Method_Set[LogFile.Folder]
	public static void setFolder(String value)
	{
		if (value == null)
		{
			value = "";
		}

		folder = value;
	}

	// Method_Get[LogFile.MaxSize]
	public static int getMaxSize()
	{
		return LogFileNative.jni_GetMaxSize();
	}

	// Method_Set[LogFile.MaxSize]
	public static void setMaxSize(int value)
	{
		LogFileNative.jni_SetMaxSize(value);
	}

	// Method_Get[LogFile.LogTimeInterval]
	public static LogTimeInterval getTimeInterval()
	{
		return timeInverval;
	}

	// Method_Set[LogFile.LogTimeInterval]
	public static void setTimeInterval(LogTimeInterval value)
	{
		timeInverval = value;
	}

	// Method_Open
	public static boolean open()
	{
		// A null time interval stored earlier fails here with a NullPointerException.
		return LogFileNative.jni_Open(folder, timeInverval.getUGCValue());
	}

	// Method_Close
	public static void close()
	{
		LogFileNative.jni_Close();

	}

	private static void reset()
	{
		LogFile.setFolder("");
		LogFile.setLevel(LogLevel.DEBUG);
		LogFile.setMaxSize(-1);
		LogFile.setTimeInterval(LogTimeInterval.NONE);

	}
}
