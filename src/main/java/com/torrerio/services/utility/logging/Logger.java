/*
 * Static front end over java.util.logging that routes debug, info, warning and severe messages by
 * log name and LogType to a file, the console or both. Each name/type pair gets one anonymous JUL
 * logger, created on first use and cached in the shared loggers map under "name_type". File
 * loggers append to log/<yyyy-MM-dd>/<name>.log. Each newly created file logger schedules a
 * LogTimerTask on a shared Timer, which from 00:05 and then daily moves its handler into the
 * current day's directory. The level set by setDefaultProperty applies only to loggers created
 * afterwards.
 */
package com.torrerio.services.utility.logging;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;

/**
 * 工具
 * 
 * 
 */
public class Logger {

	/**
	 * Created lazily with the first file logger and shared by every rotation task. new Timer()
	 * starts a non-daemon thread.
	 */
	private static Timer loggerPartitionTimer = null;

	/**
	 * Maps "logName_typeName" to the JUL logger. It is filled by createLogger and read by
	 * getInnerLogger and, on the timer thread, by LogTimerTask.
	 */
	private static HashMap loggers = null;

	private static String defaultLogName = "defaultLog";

	private static Level defaultLevel = Level.ALL;

	public static void setDefaultProperty(String logName, Level level) {

		if (logName == null || logName.length() == 0) {
			throw new IllegalArgumentException("不能设置默认日志工具名称为空！");
		}
		if(level == null)
		{
			throw new IllegalArgumentException("日志级别不能为空！"); 
		}
		defaultLogName = logName;
		defaultLevel = level;
		
	}

	/**
	 * 封装java.util.logging.Logger.fine(String msg)
	 * 
	 * @param msg
	 */
	public static void debug(String msg) {
		debug(msg, LogType.FILE);
	}

	/**
	 * 封装java.util.logging.Logger.info(String msg)
	 * 
	 * @param msg
	 */
	public static void info(String msg) {
		info(msg, LogType.FILE);
	}

	/**
	 * 封装java.util.logging.Logger.warning(String msg)
	 * 
	 * @param msg
	 */
	public static void warning(String msg) {
		warning(msg, LogType.FILE);
	}

	/**
	 * 封装java.util.logging.Logger.severe(String msg)
	 * 
	 * @param msg
	 */

	public static void severe(String msg) {
		severe(msg, LogType.FILE);
	}

	/**
	 * 计算创建分区的时间
	 * 
	 * @return
	 */
	private static long calculatePartitionTime() {
		Calendar calendar = Calendar.getInstance();
		long now = calendar.getTimeInMillis();

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 5);
		calendar.set(Calendar.MILLISECOND, 0);

		long target = calendar.getTimeInMillis();

		// Target is today at 00:05. At 23:00 the difference is -82,500,000 ms, and adding one day
		// gives 3,900,000 ms, so the first run is 65 minutes later at 00:05. At 00:02 the
		// difference is +3 minutes.
		long timeDiff = target - now;
		
		long one_day_mills = 24 * 60 * 60 * 1000; 

		// 如果现在的时间已经是超过了今天的分区时间，那么就需要在”现在的时间“加上一天，然后作为下一次的分区时间
		if (timeDiff < 0) {
			timeDiff = one_day_mills + timeDiff;
		}

		return timeDiff;

	}

	/**
	 * 封装java.util.logging.Logger.fine(String msg)
	 * 
	 * @param msg
	 * @param logType
	 */
	public static void debug(String msg, LogType logType) {
		
		// Unlike the three-argument forms, which treat a null type as FILE, a null type here drops
		// the message.
		if (logType == null) {
			return;
		} else {
			debug(msg, logType,defaultLogName);
		}
	}
	
	public static void info(String msg, LogType logType) {
		
		if (logType == null) {
			return;
		} else {
			info(msg, logType,defaultLogName);
		}
	}
	
	public static void warning(String msg, LogType logType) {
		
		if (logType == null) {
			return;
		} else {
			warning(msg, logType,defaultLogName);
		}
	}
	
	public static void severe(String msg, LogType logType) {
		
		if (logType == null) {
			return;
		} else {
			severe(msg, logType,defaultLogName);
		}
	}
	
	/**
	 * 封装java.util.logging.Logger.fine(String msg)
	 * 
	 * @param msg
	 * @param logType
	 */
	public static void debug(String msg, LogType logType, String logName) {
		
		if (logName == null || logName.length() == 0) {
			logName = defaultLogName;
		}

		if (logType == null || logName.length() == 0) {
			logType = LogType.FILE;
		}
		
		// FILEANDCONSOLE writes through two separately cached loggers, each with its own handler,
		// so the message appears once in each place.
		if(LogType.FILEANDCONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).fine(msg);
			Logger.getInnerLogger(logName,LogType.CONSOLE).fine(msg);
		}else if(LogType.FILE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).fine(msg);
		}else if(LogType.CONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.CONSOLE).fine(msg);
		}	
	}

	/**
	 * 封装java.util.logging.Logger.info(String msg)
	 * 
	 * @param msg
	 * @param logType
	 */
	public static void info(String msg, LogType logType, String logName) {
		
		if (logName == null || logName.length() == 0) {
			logName = defaultLogName;
		}

		if (logType == null || logName.length() == 0) {
			logType = LogType.FILE;
		}
		
		if(LogType.FILEANDCONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).info(msg);
			Logger.getInnerLogger(logName,LogType.CONSOLE).info(msg);
		}else if(LogType.FILE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).info(msg);
		}else if(LogType.CONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.CONSOLE).info(msg);
		}	
	}
	
	/**
	 * 封装java.util.logging.Logger.warning(String msg)
	 * 
	 * @param msg
	 * @param logType
	 */
	public static void warning(String msg, LogType logType, String logName) {
		
		if (logName == null || logName.length() == 0) {
			logName = defaultLogName;
		}

		if (logType == null || logName.length() == 0) {
			logType = LogType.FILE;
		}
		
		if(LogType.FILEANDCONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).warning(msg);
			Logger.getInnerLogger(logName,LogType.CONSOLE).warning(msg);
		}else if(LogType.FILE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).warning(msg);
		}else if(LogType.CONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.CONSOLE).warning(msg);
		}	
	}
	
	/**
	 * 封装java.util.logging.Logger.severe(String msg)
	 * 
	 * @param msg
	 * @param logType
	 */
	public static void severe(String msg, LogType logType, String logName) {
		if (logName == null || logName.length() == 0) {
			logName = defaultLogName;
		}

		if (logType == null || logName.length() == 0) {
			logType = LogType.FILE;
		}
		
		if(LogType.FILEANDCONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).severe(msg);
			Logger.getInnerLogger(logName,LogType.CONSOLE).severe(msg);
		}else if(LogType.FILE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.FILE).severe(msg);
		}else if(LogType.CONSOLE.equals(logType)){
			Logger.getInnerLogger(logName,LogType.CONSOLE).severe(msg);
		}	
	}

	/**
	 * 得到内部的logger
	 * 
	 * @param logName
	 * @param logType
	 * @return
	 */
	private static java.util.logging.Logger getInnerLogger(String logName, LogType logType) {

		java.util.logging.Logger logger = null;
		if (loggers == null) {
			loggers = new HashMap();
		}
		String key = logName + "_" + logType.getName();
		logger = (java.util.logging.Logger) loggers.get(key);

		// createLogger itself stores the new logger in the map. Only the call that creates a FILE
		// logger schedules a rotation task for that name.
		if (logger == null) {
			logger = createLogger(logName, logType);

			if (LogType.FILE.equals(logType)) {//如果类型是文件类型的，那么就要创建定时器

				// 创建定时器
				if (loggerPartitionTimer == null) {
					loggerPartitionTimer = new Timer();
				}
				
				LogTimerTask timettask = new LogTimerTask(logName);
				
				// The first run is the delay from calculatePartitionTime, and later runs are
				// 86,400,000 ms apart with fixed-delay timing.
				loggerPartitionTimer.schedule(timettask, calculatePartitionTime(),24 * 60 * 60 * 1000);
			}
		}

		return logger;

	}

	/**
	 * 创建logger
	 * 
	 * @param logName
	 * @param logType
	 * @return
	 */
	private synchronized static java.util.logging.Logger createLogger(
			String logName, LogType logType) {
		java.util.logging.Logger logger = null;
		Handler fh = null;
		
		// Anonymous loggers have the root logger as parent. setUseParentHandlers(false) below
		// keeps the root's console handler from printing each record a second time.
		logger = java.util.logging.Logger.getAnonymousLogger();
		logger.setLevel(defaultLevel);

		if (LogType.FILE.equals(logType)) {
			String subLogDir = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String fileSeparator = File.separator;

			String logPath = "log";
			File parent = new File(logPath);
			parent.mkdir();
			String dayLogPath = logPath + fileSeparator + subLogDir;
			File dayLogDir = new File(dayLogPath);
			dayLogDir.mkdir();

			if ("".equals(logName)) {
				logName = defaultLogName;
			}

			try {
				// Append mode lets a restart on the same day continue the same file. If the
				// FileHandler cannot be created, fh stays null and the console handler below is
				// used instead.
				fh = new FileHandler(dayLogPath + fileSeparator + logName + ".log", true);
			} catch (SecurityException e) {
				System.out.println(e.getMessage());
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}

		} else if (LogType.CONSOLE.equals(logType)) {
			fh = new ConsoleHandler();
		}
		
		if (fh == null) {
			fh = new ConsoleHandler();
		}
		
		fh.setFormatter(new SimpleFormatter());

		logger.addHandler(fh);
		
		logger.setUseParentHandlers(false);
		
		logger.info("Logger (" + logName + ") is created");

		String key = logName + "_" + logType.getName();
		loggers.put(key, logger);
		return logger;
	}

	
	
	/**
	 * Runs on the timer thread for one log name and replaces that file logger's handler with one
	 * writing under the current date's directory.
	 */
	private static class LogTimerTask extends TimerTask{

		private String name = null;
		
		public LogTimerTask(String loggerName)
		{
			name = loggerName;
		}
		
		/* (non-Javadoc)
		 * @see java.util.TimerTask#run()
		 */
		@Override
		public void run() {
			
			if(name != null)
			{
				
				String key = name + "_" + LogType.FILE.getName();
				
				java.util.logging.Logger logger = (java.util.logging.Logger) loggers.get(key);
				
				if(logger != null)
				{
					
					Handler[] hs = logger.getHandlers();
					
					Handler oldh = null;
					
					// Takes the first handler, which is the file handler that createLogger or an
					// earlier run added.
					oldh = hs[0];
					
					// Closing before removal flushes the previous day's file and releases its
					// lock.
					oldh.close();
					
					logger.removeHandler(oldh);
					
					// 新handler创建失败时沿用原handler
					Handler newh = oldh;
					
					// 创建handler
					String subLogDir = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					
					String fileSeparator = File.separator;

					String logPath = "log";
					
					File parent = new File(logPath);
					
					parent.mkdir();
					
					String dayLogPath = logPath + fileSeparator + subLogDir;
					
					File dayLogDir = new File(dayLogPath);
					
					dayLogDir.mkdir();
					
					try {
						// The date is taken when the task runs, after midnight, so records from
						// then on go to the new day's directory.
						newh = new FileHandler(dayLogPath + fileSeparator + name + ".log", true);
					} catch (SecurityException e) {
						System.out.println(e.getMessage());
					} catch (IOException e) {
						System.out.println(e.getMessage());
					}
					
					
					newh.setFormatter(new SimpleFormatter());
					
					logger.addHandler(newh);
					
					logger.setUseParentHandlers(false);
					
					logger.info("Logger (" + name + ") is created");
					
				}
				
				
			}
		}
		
	}
}
