/*
 * Command-line entry that prints the JVM process id and parses a file path, a resample type and a
 * compression type. It then deletes any existing .ovr file next to the image and forces a pyramid
 * rebuild through MosaicToolkit.forceRebuildPyramid. A non-numeric type argument prints usage and
 * stops before anything is deleted.
 */
package com.torrerio.data;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MosaicRebuildPyramidMain {
    public static void main(String[] args) {
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        System.out.print("MosaicRebuildPyramidMain process id is: ");
        // The text before '@' in the runtime name is parsed as the id, and a non-numeric prefix
        // would throw NumberFormatException.
        System.out.println(Integer.parseInt(runtime.getName().split("@")[0]));
        if(args.length < 3)
        {
        	System.out.println("MosaicRebuildPyramidMain args length less than 3");
        	return;        	
        }
        
        String filepath = args[0];
        String intype = args[1];
        int itype = 0;
        try {
        	itype = Integer.parseInt(intype);
        }
        catch(Throwable e)
        {
        	System.out.println("args[1] must be resample type, 0(NONE), 1(NEAREST), 2(AVERAGE), 3(BILINEAR)");
        	return;   
        }
        
        String incompresstype = args[2];
        int icompresstype = 0;
        try {
        	icompresstype = Integer.parseInt(incompresstype);
        }
        catch(Throwable e)
        {
        	System.out.println("args[2] must be compression type, 0(NONE), 1(LZW), 2(JPEG), 3(DEFLATE)");
        	return;   
        }
        
        try {
        	// A failed delete is only reported, and the rebuild still runs.
        	Files.deleteIfExists(Paths.get(filepath +".ovr"));
        }catch (IOException x) {
        	System.out.println(filepath + " ovr file delete failed.");
        }
        
        // Each parsed integer is passed as both constructor arguments of its type.
        boolean result = MosaicToolkit.forceRebuildPyramid(filepath, new PyramidResampleType(itype, itype), new TiffCompressType(icompresstype, icompresstype));
        if(!result)        	
        	System.out.println(filepath +" rebuild pyramid failure");	
	}
}
