/*
 * Command-line job that reads a dataset path, a bracketed nodata list and two boolean flags from
 * args[0] to args[3]. It loads cloud storage settings from the environment, turns the list into
 * doubles, and calls MosaicToolkit.buildStatistics, printing a line when that returns false.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;

/**
 * Builds statistics for a mosaic. It needs at least 4 arguments.
 */
public class MosaicBuildStatisticMain {
    public static void main(String[] args) {
        //获取当前进程标识
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String name = runtime.getName();  // format: "pid@hostname"
        System.out.print("MosaicBuildStatisticMain process id is: ");
        System.out.println(Integer.parseInt(name.split("@")[0]));

        if (args.length < 4) {
            System.out.println("MosaicBuildStatisticMain args length less than 4");
            return;
        }
        // 输出数据集路径
        String filePath = args[0];
        System.out.println("filePath:"+filePath);
        // nodata值
        String strNodataValue = args[1];
        System.out.println("strNodataValue:"+strNodataValue);
        // 是否设置nodata
        boolean isNoDataEnabled = Boolean.parseBoolean(args[2]);
        System.out.println("isNoDataEnabled:"+isNoDataEnabled);
        // 是否替换nodata
        boolean isReplaceNodataEnable = Boolean.parseBoolean(args[3]);
        System.out.println("isreplaceNodataEnable:"+isReplaceNodataEnable);


        // A failure to load the settings is only printed, and statistics are still built.
        try {
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                System.out.println("The XML of cloud storage connection information parsing success.");
            }

        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }

        // One character is dropped from each end before splitting on commas, so "[0,255]" gives
        // {0.0, 255.0}.
        double[] nodataValues = Arrays.stream(strNodataValue.substring(1, strNodataValue.length() - 1).split(",")).mapToDouble(Double::parseDouble).toArray();
        System.out.println(String.format("params : [%s],%s,[%s],[%s]",filePath,strNodataValue,isNoDataEnabled,isReplaceNodataEnable));
        if (!MosaicToolkit.buildStatistics(filePath, nodataValues,isNoDataEnabled, isReplaceNodataEnable)) {
            System.out.println(filePath + " build statistics failure");
        };
    }
}
