/*
 * Static forwarders to Toolkit for this package: reading and setting values behind native handles,
 * copying a picture or file into a directory under given names, and license checks over lists of
 * product types. Each method passes its arguments straight through and returns Toolkit's result.
 * Unlike the other forwarders here, it has a public constructor, and it suppresses deprecation
 * warnings.
 */
package com.torrerio.ui;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
class InternalToolkitMappingUI extends Toolkit {
    public InternalToolkitMappingUI() {
    }

    protected static void setHandleBooleanValue(long handle, boolean value) {
        Toolkit.setHandleBooleanValue(handle, value);
    }

    protected static boolean getHandleBooleanValue(long handle) {
        return Toolkit.getHandleBooleanValue(handle);
    }

    /**
     * The varargs names arrive as an array and are handed on unchanged.
     */
    protected static void copyPictureToTempFile(String filepath,String dirpath,String... names) {
        Toolkit.copyPictureToTempFile(filepath,dirpath,names);
    }

    protected static void copyFileToTempFile(String filepath,String dirpath,String... name) {
        Toolkit.copyFileToTempFile(filepath,dirpath,name);
    }

    protected static License verifyLicense(ArrayList<ProductType> iPortalProducts) {
        return Toolkit.verifyLicense(iPortalProducts);
    }

    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> managerProducts) {
        return Toolkit.managerProducts(managerProducts);
    }

    protected static double getHandleDoubleValue(long handle){
        return Toolkit.getHandleDoubleValue(handle);
    }
}
