package com.torrerio.analyst.networkanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * Package-level access to Toolkit helpers, so classes in this package call these statics through
 * one type.
 */
class InternalToolkitNetworkAnalyst extends Toolkit {
    public InternalToolkitNetworkAnalyst() {
        super();
    }

    static double DBL_MAX_VALUE = Double.MAX_VALUE;

    /**
     * This variable corresponding to the minimum value of the double type data
     */
    static double DBL_MIN_VALUE = -(Double.MAX_VALUE - 3.1E+176);

    /**
     * This variable corresponding to the maximum value of the float type data
     */
    static float FLT_MAX_VALUE = Float.MAX_VALUE;

    /**
     * This variable corresponding to the minimum value of the float type data
     */
    static float FLT_MIN_VALUE = -Float.MAX_VALUE;

    public static boolean isDirectoryExisted(String path) {
        return Toolkit.isDirectoryExisted(path);
    }

    protected static License verifyLicense(ArrayList<ProductType> productTypes) {
        return Toolkit.verifyLicense(productTypes);
    }

    protected static ArrayList<ProductType> managerProducts(
            ArrayList<ProductType> products) {
        return Toolkit.managerProducts(products);
    }

    protected static ArrayList<ProductType> getNetworkAnalystProducts() {
        return Toolkit.getNetworkAnalystProducts();
    }

    protected static void setHandleBooleanValue(long handle, boolean b) {
        Toolkit.setHandleBooleanValue(handle, b);
    }

    protected static boolean getHandleBooleanValue(long handle) {
        return Toolkit.getHandleBooleanValue(handle);
    }
}
