/*
 * Command-line job that creates a UDBX datasource at args[0], adds a mosaic dataset under a free
 * name derived from "mosaic", and loads image files into it while building a task report. It takes
 * the EPSG code from args[1], band count from args[4], pixel format from args[5] and an optional
 * value from args[7]. The input paths are read one per line from the file at args[2], and args[8]
 * optionally carries key:value settings passed along with the files. Progress is printed tagged
 * with the process id, and on success the report is written as a JSON temp file in the directory
 * args[3].
 */
package com.torrerio.data;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MosaicAddImageDataGetReportMain {
    public static void main(String[] args) {
        //获取当前进程标识
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String name = runtime.getName();  // format: "pid@hostname"
        System.out.print("MosaicAddImageDataGetReportMain process id is: ");
        // Integer.valueOf throws NumberFormatException if the part before '@' is not numeric; the
        // id also tags progress output and the report file name.
        int pid = Integer.valueOf(name.split("@")[0]);
        System.out.println(pid);

        if (args.length < 9) {
            System.out.println("MosaicAddImageDataGetReportMain args length less than 9");
            return;
        }
        //mosaic connectioninfo
        DatasourceConnectionInfo udbconnectioninfo = new DatasourceConnectionInfo();
        udbconnectioninfo.setServer(args[0]);
        udbconnectioninfo.setEngineType(EngineType.UDBX);

        Datasource m_datasource = new Datasource(EngineType.UDBX);
        m_datasource.create(udbconnectioninfo);

        String strAvailableDatasetName = m_datasource.getDatasets().getAvailableDatasetName("mosaic");
        // The literal text "null" in args[7] means an empty string; the same mapping is applied
        // again when files are added.
        DatasetMosaic m_resultMosaic = m_datasource.getDatasets().createDatasetMosaic(strAvailableDatasetName, PrjCoordSys.fromEPSG(Integer.parseInt(args[1])), "null".equals(args[7])?"":args[7]);
        if (m_resultMosaic == null) {
            System.out.println("resultMosaic is null.");
            return;
        }
        m_resultMosaic.setBandCount(Integer.parseInt(args[4]));
        m_resultMosaic.setPixelFormat((PixelFormat) PixelFormat.parse(PixelFormat.class, args[5]));
        final int id = pid;
        try {
            File file = new File(args[2]);
            // A missing list file returns without printing anything, skipping all later steps.
            if (!file.exists()) {
                return;
            }
            // 读取文件编码
            String strEncode = MosaicToolkit.getFileEncode(file);
            // Each line of the file becomes one input path in the array passed to
            // addFilesWithReport.
            List<String> lineString = Files.readAllLines(Paths.get(args[2]), Charset.forName(strEncode));
            // 任务报告
            StringBuilder taskReport = new StringBuilder();

            Map<String, String> casRouteInfo = new HashMap<>();
            // The literal "null" skips parsing, so casRouteInfo is passed on empty.
            if (!"null".equals(args[8])) {
                String taskConfig = args[8];
                // Keeps only the text between the first "{" and the first "}" of args[8], then
                // reads comma-separated key:value pairs. For example {"a":"b"} gives a=b. A value
                // that holds ',' is cut at that character.
                taskConfig = taskConfig.substring(taskConfig.indexOf("{") + 1, taskConfig.indexOf("}"));
                String[] configArr = taskConfig.split(",");
                for (String item : configArr) {
                    if ("".equals(item)) {
                        continue;
                    }
                    String[] itemArr = item.split(":", 2);
                    String configKey = itemArr[0];
                    String configValue = itemArr[1];
                    // Quotes are stripped by keeping the text between the first and last double
                    // quote; an unquoted key or value is kept as it is.
                    if (configKey.indexOf("\"") != -1) {
                        configKey = configKey.substring(configKey.indexOf("\"") + 1, configKey.lastIndexOf("\""));
                    }
                    if (configValue.indexOf("\"") != -1) {
                        configValue = configValue.substring(configValue.indexOf("\"") + 1, configValue.lastIndexOf("\""));
                    }
                    casRouteInfo.put(configKey, configValue);
                }
            }
            // 解析云存储连接信息
            try {
                if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                    System.out.println("The XML of cloud storage connection information parsing success.");
                }

            } catch (Exception exception) {
                System.out.println(exception.getMessage());
            }

            // Each progress step prints as "pid::percent", for example 4120::35.0.
            MosaicSteppedListener mosaicSteppedListener = mosaicSteppedEvent -> System.out.println(id + "::" + mosaicSteppedEvent.getPercent());
            // 调用java mosaic 接口
            if (m_resultMosaic.addFilesWithReport(lineString.toArray(new String[lineString.size()]), "", "null".equals(args[7])?"":args[7], casRouteInfo, taskReport, mosaicSteppedListener)) {
                // The report is written only when addFilesWithReport returns true; createTempFile
                // inserts a unique part between "report_" and "_pid.json", so runs in the same
                // directory do not overwrite each other.
                Files.write(Files.createTempFile(Paths.get(args[3]), "report_", "_" + id + ".json"), taskReport.toString().getBytes(strEncode));
            }
        } catch (IOException e) {
            // Read and write errors are printed, and control still reaches the close call below.
            e.printStackTrace();
        }
        m_datasource.close();
    }
}
