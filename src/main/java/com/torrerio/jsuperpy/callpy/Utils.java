/*
 * Holds shared helpers for the Java side of the Python worker protocol: the int command codes,
 * worker launch, and the length-prefixed framing that payloads use. startPythonProcess returns a
 * listening socket that the caller must accept on, since the worker connects back to its port.
 * readBytesAndLength and writeBytesAndLength mirror each other: an int length, then exactly that
 * many bytes.
 */
package com.torrerio.jsuperpy.callpy;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Map;

/**
 * 工具类
 */
public final class Utils {
    /**
     * Codes travel as 4-byte big-endian ints; in ProcessTilePipe the worker sends PRE_PROCESSING
     * (6) as its ready signal and Java answers with another code.
     */
    public static final int FINISHED_AND_EXIT = -1;  // magic number means process finished execution and exits
    public static final int PROCESS_NO_VALUE_RETURN = 0;//无返回值
    public static final int PROCESSING = 2; // processing
    public static final int END_PROCESSING = 3;  // end processing
    public static final int FETCH_FINAL_RESULTS = 4; // fetch final results
    public static final int PROCESS_UPDATE_INFO = 5;  //get process update info
    public static final int PRE_PROCESSING = 6;  //process preprocessing
    public static final int PROCESS_SET_PARAMETERS = 7;  //set parameters
    public static final int EXECUTE_PROCESS_GT = 10;  // execute process by GroupData & Process
    public static final int EXECUTE_PROCESS_PIPE = 20;  // execute process by Process by pipe
    public static final int EXECUTE_PROCESS_TILES = 30;  // execute tiles process by pipe
    public static final int PROCESSING_TILE = 31;  // execute one tile process by pipe
    public static final int PROCESSING_TILES = 32;  // execute multiple tiles process by pipe

    /**
     * 启动python进程
     */
    public static ServerSocket startPythonProcess() throws IOException {
        ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }));

        // Create launch python process
        ArrayList<String> processParameters = new ArrayList<>();
        // Lookup order is the system property SUPERMAP_PYTHON, then the environment variable of
        // that name, then plain python; an empty value counts as unset.
        String pythonExe = System.getProperty("SUPERMAP_PYTHON");
        //如果properties中没有设置SUPERMAP_PYTHON，则取环境变量SUPERMAP_PYTHON
        if( pythonExe==null || pythonExe.isEmpty() ){
            pythonExe = System.getenv("SUPERMAP_PYTHON");
        }
        //如果上面两个都没设置，则使用python命令
        if( pythonExe==null || pythonExe.isEmpty() ){
            pythonExe = "python";
        }
        processParameters.add(pythonExe);
        processParameters.add("-m");
        // python worker module
        processParameters.add("iobjectspy.rpc.worker");
        // The chosen port is the worker's only argument after the module name, and it is how the
        // worker finds the listener.
        processParameters.add(String.valueOf(serverSocket.getLocalPort()));

        //Create process
        ProcessBuilder pb = new ProcessBuilder(processParameters);
        Map<String, String> workerEnv = pb.environment();
        // Unbuffered Python output lets the redirect threads pass worker prints on as they happen.
        workerEnv.put("PYTHONUNBUFFERED", "YES");
        String pythonPathLib = null;
        pythonPathLib = System.getProperty("PYTHONPATH");
        if( pythonPathLib==null || pythonPathLib.isEmpty() ){
            pythonPathLib = System.getenv("PYTHONPATH");
        }
        if( pythonPathLib != null && !pythonPathLib.isEmpty() ){
            workerEnv.put("PYTHONPATH", pythonPathLib);
        }

        StringBuilder argbuilder = new StringBuilder();
        for( String arg : processParameters ){
            argbuilder.append(arg + " ");
        }
        System.out.println("python process:" + argbuilder);

        Process worker = pb.start();

        // Redirect worker stdout and stderr
        new RedirectThread(worker.getInputStream(), System.out, "stdout reader for python", true).start();
        new RedirectThread(worker.getErrorStream(), System.out,"stderr reader for python", true).start();

        return serverSocket;
    }

    /**
     * 读取长度+字节数组
     */
    public static byte[] readBytesAndLength(DataInputStream in) throws IOException {
        int len = in.readInt();
        // A zero or negative length yields an empty array; otherwise readFully blocks until all
        // len bytes arrive, or throws EOFException if the stream ends first.
        if (len > 0) {
            byte[] bys = new byte[len];
            in.readFully(bys);
            return bys;
        }
        else
            return new byte[0];
    }

    /**
     * 写长度+字节数组
     */
    public static void writeBytesAndLength(byte[] bys, DataOutputStream out) throws IOException {
        // For 3 bytes this writes 00 00 00 03 and then the data.
        out.writeInt(bys.length);
        out.flush();
        out.write(bys);
        out.flush();
    }

    /**
     * 读取.py文件，返回字符串
     */
    public static String readPyFile(File pyFile) throws IOException {
        // Uses the platform default charset and rejoins lines with a newline character, so a CRLF
        // file ends up with LF endings and a trailing newline after the last line.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(pyFile)))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }

            return builder.toString();
        }
    }

}
