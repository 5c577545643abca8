/*
 * Package-side access to shared toolkit values and licensing helpers. It keeps the largest finite
 * double and float, and their negatives as the lowest finite values. It also forwards license
 * checks and product list queries to the inherited Toolkit methods of the data package.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * 交通分析内部工具类。
 */
class InternalToolkitTrafficAnalyst extends Toolkit {
    public InternalToolkitTrafficAnalyst() {
    }

    /**
     * The MIN values are the negated MAX values, so they mean the most negative finite number.
     * Double.MIN_VALUE and Float.MIN_VALUE are instead the smallest positive numbers.
     */
    static
    {
		DBL_MAX_VALUE = java.lang.Double.MAX_VALUE;
		DBL_MIN_VALUE = -java.lang.Double.MAX_VALUE;
		FLT_MAX_VALUE = java.lang.Float.MAX_VALUE;
		FLT_MIN_VALUE = -java.lang.Float.MAX_VALUE;
	}

	static double DBL_MAX_VALUE;
	static double DBL_MIN_VALUE;
	static float FLT_MAX_VALUE;
	static float FLT_MIN_VALUE;


    /**
     * Forwards the product list to Toolkit.verifyLicense and returns its License unchanged.
     */
    protected static License verifyLicense(ArrayList<ProductType> productTypes) {
        return Toolkit.verifyLicense(productTypes);
    }

    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> productTypes) {
        return Toolkit.managerProducts(productTypes);
    }

    /**
     * Returns the product list that Toolkit gives for traffic analysis. It can feed verifyLicense
     * or managerProducts.
     */
    protected static ArrayList<ProductType> getTrafficAnalystProducts() {
        return Toolkit.getTrafficAnalystProducts();
    }

}
