/*
 * Command-line entry that prints the JVM process id, then builds histograms for the image file
 * named by the first argument, using the second argument as the bMulti flag for
 * MosaicToolkit.buildHistograms.
 */
package com.torrerio.data;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public class MosaicBuildHistogramsMain {
    public static void main(String[] args) {
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        System.out.print("MosaicBuildHistogramsMain process id is: ");
        System.out.println(Integer.parseInt(runtime.getName().split("@")[0]));

        if(args.length<2)
        {
            System.out.println("MosaicBuildHistogramsMain args length less than 2");
            return;
        }
        String filePath = args[0];
        // Any text other than true, in any letter case, gives false.
        boolean bMulti = Boolean.parseBoolean(args[1]);

        boolean result = MosaicToolkit.buildHistograms(filePath, bMulti);
        if(!result)
            System.out.println(filePath +" build histograms failure");
    }
}
