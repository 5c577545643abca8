/*
 * Rebuilds the pyramid of one raster file from eight positional arguments. The nodata settings and
 * the resample and compression codes are parsed first, then any earlier pyramid files next to the
 * raster are deleted. Everything is then handed to MosaicToolkit.buildPyramid, and a false result
 * is only reported on the console while the process still ends normally.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;

/** 
 * 输入参数说明：重建金字塔时的参数：
 * 		1、镶嵌栅格数据集的全路径名
 * 		2、无效值
 *      3、是否含有无效值
 *      4、是否激活无效值
 *      5、金字塔重采样方法
 *      6、金字塔压缩方式
 *      7、金字塔文件的路径
 *      8、金字塔文件名
 * input args:
 * 		first arg:完整的文件路径(例如：E:\\0101GOSP_TEST\\test060815\\*.tif)
 * 		second arg:datasetMosaic的no-data value
 * 	    third arg:datasetMosaic是否含有no-data value，含有设置为true，否则设置为false
 *      forth arg:设置no-value是否激活
 *      fifth arg:金字塔重采样方法
 *      sixth arg:金字塔压缩方式
 *      seven arg:rrd文件所在的目录
 *      eighth arg:rrd文件名称
 */
public class MosaicRebuildPyramidMain{
	public static void main(String[] args){
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		
		// Cloud storage setup runs before the argument check, and a failure in it is only printed.
		try {
			if (CloudStorageConnectionInfoManager.fromEnvironment()) {
				System.out.println("The XML of cloud storage connection information parsing success.");
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		System.out.print("MosaicRebuildPyramidMain process id is: ");
		System.out.println(Integer.valueOf(runtimeMXBean.getName().split("@")[0]).intValue());
		
		if(args.length < 8) {
			System.out.println("MosaicRebuildPyramidMain args length less than 8");
			return;
		}
		
		//搞数据集参数
		String filePath = args[0];//文件路径
		System.out.println("filePath:"+filePath);
		
		String strNodataValue = args[1];
        System.out.println("strNodataValue:" + strNodataValue);
       
        boolean isNoDataEnabled = Boolean.parseBoolean(args[2]);
        System.out.println("isNoDataEnabled:" + isNoDataEnabled);
        
        boolean isReplaceNodataEnable = Boolean.parseBoolean(args[3]);
        System.out.println("isreplaceNodataEnable:" + isReplaceNodataEnable);
        
        // The resample and compression codes must be integers; anything else prints the accepted
        // codes and ends the run, while an integer is passed on as given.
        String strResample = args[4];
        int nResampleType = 0;
        try {
        	nResampleType = Integer.parseInt(strResample);
        } catch (Throwable e) {
            System.out.println("nResampleType must be resample type, 0(NONE), 1(NEAREST), 2(AVERAGE), 3(BILINEAR)");
            return;
		}
        
        String strCompress = args[5];
        int nCompressionType = 0;
        try {
        	nCompressionType = Integer.parseInt(strCompress);
        } catch (Throwable e) {
            System.out.println("nCompressionType must be compression type, 0(NONE), 1(LZW), 2(JPEG), 3(DEFLATE)");
            return;
		}
		
		try {
			// For "/d/a.tif" this removes "/d/a.rrd" and "/d/a.rde", which replace the extension,
			// and "/d/a.tif.ovr", which is appended, so the build starts without earlier levels. A
			// path with no dot makes substring throw; the catch below turns that into a printed
			// message, and the build still goes ahead.
			String rrdPath = filePath.substring(0, filePath.lastIndexOf(".")).concat(".rrd");
			if (VirtualFile.exists(rrdPath)) {
				// A failed delete is reported but does not stop the build.
				if(!VirtualFile.delete(rrdPath)) {
					System.out.println(filePath + " Pyramid rrd file delete failed.");
				}
			}
			String rdePath = filePath.substring(0, filePath.lastIndexOf(".")).concat(".rde");
			if (VirtualFile.exists(rdePath)) {
				if(!VirtualFile.delete(rdePath)) {
					System.out.println(filePath + " Pyramid rde file delete failed.");
				}
			}
			String ovrPath = filePath.concat(".ovr");
			if (VirtualFile.exists(ovrPath)) {
				if (!VirtualFile.delete(ovrPath)) {
					System.out.println(filePath + " Pyramid ovr file delete failed.");
				}
			}
		} catch (Exception e) {
			System.out.println(filePath + " Pyramid file delete failed.");
		}
		
		// "None" in any letter case becomes an empty string for the pyramid directory or name.
		String pyramidPath = args[6].equalsIgnoreCase("None") ? "" : args[6];
		String pyramidName = args[7].equalsIgnoreCase("None") ? "" : args[7];
		
		System.out.println(String.format("params : [%s],[%s],[%s],[%s],[%s],[%s],[%s],[%s]",filePath,strNodataValue,isNoDataEnabled,isReplaceNodataEnable,pyramidPath,pyramidName,strResample,strCompress));
		// "[0,255]" gives {0.0, 255.0}. This runs after the old pyramid files are deleted, so a
		// malformed list aborts the run with those files already gone.
		double[] dNodataValues = Arrays.stream(strNodataValue.substring(1, strNodataValue.length() - 1).split(",")).mapToDouble(Double::parseDouble).toArray();
		
		//按照文件路径、金字塔路径和金字塔文件名重建金字塔
		boolean result = MosaicToolkit.buildPyramid(filePath, pyramidPath, pyramidName, new PyramidResampleType(nResampleType, nResampleType), new  TiffCompressType(nCompressionType, nCompressionType), dNodataValues, isNoDataEnabled, isReplaceNodataEnable);
		if (!result) {
			System.out.println(filePath + " rebuild pyramid failure");
		}	
	}	
}
