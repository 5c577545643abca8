/*
 * Command-line job that builds a pyramid for the dataset at args[0]. It reads a bracketed nodata
 * list, two boolean flags, integer resample and compression codes, an image quality value and a
 * task id from args[1] to args[7]. Unlike the sibling jobs, it loads cloud storage settings before
 * printing the process id and checking the argument count.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;

public class MosaicBuildPyramidMain {
    public static void main(String[] args){
        //获取当前进程标识
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        try {
            if (CloudStorageConnectionInfoManager.fromEnvironment()) {
                System.out.println("The XML of cloud storage connection information parsing success.");
            }

        } catch (Exception exception) {
            System.out.println(exception.getMessage());
        }
        String name = runtime.getName();  // format: "pid@hostname"
        System.out.print("MosaicBuildPyramidMain process id is: ");
        System.out.println(Integer.valueOf(name.split("@")[0]));

        if (args.length < 8) {
            System.out.println("MosaicBuildPyramidMain args length less than 8");
            return;
        }

        String filePath = args[0];
        System.out.println("filePath:"+filePath);
        String strNodataValue = args[1];
        System.out.println("strNodataValue:"+strNodataValue);
        boolean isNoDataEnabled = Boolean.parseBoolean(args[2]);
        System.out.println("isNoDataEnabled:"+isNoDataEnabled);
        boolean isReplaceNodataEnable = Boolean.parseBoolean(args[3]);
        System.out.println("isreplaceNodataEnable:"+isReplaceNodataEnable);
        String strResampleType = args[4];
        int nResampleType = 0;
        // A non-integer code prints the accepted values and ends the job; an integer outside them
        // is not rejected here.
        try {
            nResampleType = Integer.parseInt(strResampleType);
        }catch (Throwable throwable){
            System.out.println("nResampleType must be resample type, 0(NONE), 1(NEAREST), 2(AVERAGE), 3(BILINEAR)");
            return;
        }
        String strCompressionType = args[5];
        int nCompressionType = 0;
        try {
            nCompressionType = Integer.parseInt(strCompressionType);
        } catch (Throwable throwable){
            System.out.println("nCompressionType must be compression type, 0(NONE), 1(LZW), 2(JPEG), 3(DEFLATE)");
            return;
        }
        // "None" in any letter case becomes an empty string; the task id below uses the same rule.
        String imageQuality = args[6].equalsIgnoreCase("None")?"":args[6];
        String taskId = args[7].equalsIgnoreCase("None")?"":args[7];
        System.out.println(String.format("params : [%s],%s,[%s],[%s],[%s],[%s],[%s],[%s]",filePath,strNodataValue,isNoDataEnabled,isReplaceNodataEnable,imageQuality,taskId,strResampleType,strCompressionType));

        // The brackets are dropped and the rest is split on commas, so "[-9999]" becomes
        // {-9999.0}.
        double[] nodataValues = Arrays.stream(strNodataValue.substring(1, strNodataValue.length() - 1).split(",")).mapToDouble(Double::parseDouble).toArray();
        // Each parsed code is passed as both value and ugcValue of its enum type.
        boolean builded = MosaicToolkit.buildPyramid(args[0], imageQuality, taskId, new PyramidResampleType(nResampleType, nResampleType)
                , new TiffCompressType(nCompressionType, nCompressionType), nodataValues, isNoDataEnabled, isReplaceNodataEnable);
        if (!builded){
            System.out.println(filePath+"buildPyramid failure");
        }
    }
}
