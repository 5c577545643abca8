/*
 * Re-exposes three Toolkit statics, string split, string join and the chart license state, by
 * calling them directly and returning their results unchanged.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Toolkit;

class InternalProcessingToolkit extends Toolkit {

    public InternalProcessingToolkit() {

    }

    public static String[] splitString(String inputString, String separator) {
        return Toolkit.splitString(inputString, separator);
    }

    public static String joinString(String[] args, String separator) {
        return Toolkit.joinString(args, separator);
    }
    
    public static int getChartLicenseState() {    	
    	// The starting 0 is always replaced by the Toolkit result.
    	int result = 0;
    	
    	result = Toolkit.getChartLicenseState();
    	
    	return result;
    }
}
