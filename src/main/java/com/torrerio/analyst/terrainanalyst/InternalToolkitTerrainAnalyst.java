/*
 * Subclasses Toolkit so classes in this package can call its static helpers through this class.
 * Each method passes its arguments to the Toolkit method of the same name and returns that result
 * unchanged, adding no logic of its own.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitTerrainAnalyst extends Toolkit{
    public InternalToolkitTerrainAnalyst() {
    }

    public static boolean isDirectoryExisted(String directry) {
        return  Toolkit.isDirectoryExisted(directry);
    }

    protected static License verifyLicense(ArrayList<ProductType> pros) {
        return Toolkit.verifyLicense(pros);
    }

    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> pros) {
        return Toolkit.managerProducts(pros);
    }

    protected static ArrayList<ProductType> getSpatialAnalystProducts() {
        return Toolkit.getSpatialAnalystProducts();
    }

    /**
     * Pairs with getHandleBooleanValue; both work on the same long handle.
     */
    protected static void setHandleBooleanValue(long handle, boolean bool) {
        Toolkit.setHandleBooleanValue(handle, bool);
    }

    protected static boolean getHandleBooleanValue(long handle) {
        return Toolkit.getHandleBooleanValue(handle);
    }

}
