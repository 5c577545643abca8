package com.torrerio.data;

import java.util.EventObject;

/**
 * LogFileEvent 类
 * 日志创建后回返的监听事件对象
 *
 */
public class LogFileEvent extends EventObject {

    /**
     * All fields are final, so an event never changes after it is built.
     */
    private final LogLevel level;
    private final long threadID;
    private final String message;

    /**
     * 构造器
     * @param source LogFile对象
     * @param level 日志等级
     * @param threadID 线程ID
     * @param message 日志内容
     */
    LogFileEvent(Object source, LogLevel level, long threadID, String message){
        super(source);
        this.level = level;
        this.threadID = threadID;
        this.message = message;
    }

    /**
     * 获取日志等级
     * @return 日志等级
     */
    public LogLevel getLevel() {
        return level;
    }

    /**
     * 获取线程ID
     * @return 线程ID
     */

    public long getThreadID() {
        return threadID;
    }

    /**
     * 获取日志内容
     * @return 日志内容
     */
    public String getMessage() {
        return message;
    }
}
