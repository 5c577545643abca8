/*
 * Command-line job that builds histograms for the dataset at path args[0]. It reads a bracketed
 * list of nodata values from args[1] and three boolean flags from args[2] to args[4], then loads
 * cloud storage settings from the environment. It logs the parameters, calls
 * MosaicToolkit.buildHistograms and prints a line if that returns false.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;

public class MosaicBuildHistogramsMain {
    public static void main(String[] args) {
        //获取当前进程标识
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String name = runtime.getName();  // format: "pid@hostname"
        System.out.print("MosaicBuildHistogramsMain process id is: ");
        System.out.println(Integer.parseInt(name.split("@")[0]));

        if (args.length < 5) {
            System.out.println("MosaicBuildHistogramsMain args length less than 5");
            return;
        }
        // 输出数据集路径
        String path = args[0];
        // nodata值
        String strNodataValue = args[1];
        System.out.println("strNodataValue:"+strNodataValue);
        // 是否设置nodata
        boolean isNoDataEnabled = Boolean.parseBoolean(args[2]);
        System.out.println("isNoDataEnabled:"+isNoDataEnabled);
        // 是否替换nodata
        boolean isReplaceNodataEnable = Boolean.parseBoolean(args[3]);
        // 是否新建任务
        boolean isOption = Boolean.parseBoolean(args[4]);
        try {
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                System.out.println("The XML of cloud storage connection information parsing success.");
            }

        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }
        System.out.println(String.format("params : [%s],%s,[%s],[%s],[%s]",path,strNodataValue,isNoDataEnabled,isReplaceNodataEnable,isOption));

        // One character is dropped from each end of args[1] before splitting on commas, so
        // "[0,255]" becomes {0.0, 255.0}; an empty list "[]" leaves one empty part, and
        // Double.parseDouble throws on it.
        if(!MosaicToolkit.buildHistograms(args[0],Arrays.stream(args[1].substring(1, strNodataValue.length() - 1).split(",")).mapToDouble(Double::parseDouble).toArray(),isNoDataEnabled,isReplaceNodataEnable,isOption)){
            System.out.println(path+" build histograms failure");
        };
    }
}
