/*
 * Callback that LogFile calls once for each log event it dispatches.
 */
package com.torrerio.data;

import java.util.EventListener;

/**
 * 日志文件创建监听接口
 *
 */
public interface LogFileListener extends EventListener {

    void log(LogFileEvent logFileEvent);

}
