/*
 * Command-line entry that prints the JVM process id, then computes statistics for the image file
 * named by the first argument through MosaicToolkit.buildStatistics.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public class MosaicBuildStatisticMain {
    public static void main(String[] args) 
    {
    	RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
    	System.out.print("MosaicBuildStatisticMain process id is: ");
    	System.out.println(Integer.parseInt(runtime.getName().split("@")[0]));
    	
        if(args.length<1)
        {
        	System.out.println("MosaicBuildStatisticMain args length less than 1");
        	return;
        }
        String filePath = args[0];
        
        // False comes back when the file does not exist, while a directory path throws
        // IllegalArgumentException instead.
        boolean result = MosaicToolkit.buildStatistics(filePath);
        if(!result)
        	System.out.println(filePath +" build statistics failure");
    }
}
