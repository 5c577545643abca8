/*
 * Command-line job that creates a UDBX datasource at args[0], then creates a mosaic dataset under
 * a free name derived from "mosaic" in the EPSG coordinate system from args[1]. It adds the image
 * files listed in args[2] through MosaicToolkit, using an optional path separator from args[3],
 * and finally closes the datasource. Cloud storage settings are loaded from the environment before
 * anything else.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public class MosaicAddImageDataMain {
    public static void main(String[] args) {
        //获取当前进程标识
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String name = runtime.getName();  // format: "pid@hostname"
        System.out.print("MosaicAddImageDataMain process id is: ");
        int pid = Integer.valueOf(name.split("@")[0]);
        System.out.println(pid);

        if (args.length < 3) {
            System.out.println("MosaicAddImageDataMain args length less than 3");
            return;
        }
        try {
            // A parse failure only prints its message, and the job continues without it.
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                System.out.println("The XML of cloud storage connection information parsing success.");
            }

        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }
        //mosaic connectioninfo
        DatasourceConnectionInfo udbconnectioninfo = new DatasourceConnectionInfo();
        udbconnectioninfo.setServer(args[0]);
        udbconnectioninfo.setEngineType(EngineType.UDBX);

        Datasource m_datasource = new Datasource(EngineType.UDBX);
        m_datasource.create(udbconnectioninfo);

        String strAvailableDatasetName = m_datasource.getDatasets().getAvailableDatasetName("mosaic");
        DatasetMosaic m_resultMosaic = m_datasource.getDatasets().createDatasetMosaic(strAvailableDatasetName, PrjCoordSys.fromEPSG(Integer.parseInt(args[1])));
        // A null dataset returns before the datasource is closed.
        if (m_resultMosaic == null) {
            System.out.println("resultMosaic is null.");
            return;
        }
        // 文件路径分隔符
        String strPathSeparator = args.length < 4 ? "" : args[3];
        if (!MosaicToolkit.addMosaicFilesWithFile(m_resultMosaic, args[2], strPathSeparator)) {
            // The path and message are joined with no space between them.
            System.out.println(args[2] + "addFiles failure");
        }
        m_datasource.close();
    }
}
