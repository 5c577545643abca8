/*
 * Writes timestamped lines to standard output and, when enabled, also to a UTF-8 file under
 * ./temp_log/ named by start time and process id. One shared instance is created lazily by
 * getInstance, and only its constructor reads the enabled flag, so setEnabled(true) must come
 * before the first getInstance for any file output. log and flush lock on the instance; close
 * releases the file writer.
 */
package com.torrerio.data.processing.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 将带时间戳的日志输出到控制台，启用时同时写入temp_log目录下的日志文件
 */
class TaskLogger {
    private File logFile = null;
    private OutputStreamWriter writer;
    /**
     * Used only inside the synchronized log, since SimpleDateFormat keeps mutable state while
     * formatting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    private static TaskLogger instance = null;
    private static boolean enabled = false;

    public static String processId() {
        RuntimeMXBean b = ManagementFactory.getRuntimeMXBean();
        // Takes the part of the runtime name before the first '@'; with no '@' the whole name is
        // returned.
        return b.getName().split("@")[0];
    }

    public static TaskLogger getInstance() {
        if (instance == null) {
            instance = new TaskLogger();
        }
        return instance;
    }
    private TaskLogger() {
        if (isEnabled()) {
            if (logFile == null) {
                String dir = "./temp_log/";
                File f = new File(dir);
                if (!f.exists()) {
                    f.mkdir();
                }
                // Underscores replace the colons of the log-line format so the timestamp can be
                // part of a file name.
                String datetime = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").format(new Date());
                logFile = new File(dir + datetime + "_"+processId() + ".log");
            }
            try {
                // If the file cannot be created the writer stays null and log falls back to the
                // console only; an IO error is printed, not thrown.
                if (logFile.exists() || logFile.createNewFile()) {
                    writer = new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8");
                }
            } catch (IOException ex) {
                System.out.println(ex.getMessage());
            }
        }
    }

    public void log(String log) {
        synchronized (this) {
            // Each line is the formatted time, a comma, the message and a newline; the file copy
            // is written before the console copy.
            String specLog = dateFormat.format(new Date()) + "," + log + "\n";
            try {
                if (writer != null) {
                    writer.write(specLog);
                }
                System.out.print(specLog);
            } catch (IOException ex) {
                System.out.println(ex.getMessage());
            }
        }
    }

    public void flush() {
        synchronized (this) {
            try {
                if (writer != null) {
                    writer.flush();
                }
            } catch (IOException ex) {
                System.out.println(ex.getMessage());
            }
        }
    }

    public void close() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ex) {
            System.out.println(ex.getMessage());
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        TaskLogger.enabled = enabled;
    }
}
