/*
 * Forwards a set of static Toolkit operations unchanged, so classes in this package can call them
 * through this subclass. These operations cover handle boolean flags, wrapping an unmanaged
 * dataset handle, copying pictures, license checks and product lists. It also holds float and
 * double range limits.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

/**
 * 内部方法类，不对外部开放。
 *
 */
class InternalToolkitSpace extends Toolkit{
    static double DBL_MAX_VALUE = Double.MAX_VALUE;
    /**
     * This is the most negative finite double, not Double.MIN_VALUE, which is the smallest
     * positive value.
     */
    static double DBL_MIN_VALUE = -Double.MAX_VALUE;
    static float FLT_MAX_VALUE = Float.MAX_VALUE;
    /**
     * Likewise this is the most negative finite float, and it is not Float.MIN_VALUE.
     */
    static float FLT_MIN_VALUE = -Float.MAX_VALUE;

    public InternalToolkitSpace() {
    }

    protected static void setHandleBooleanValue(long handle, boolean value){
        Toolkit.setHandleBooleanValue(handle, value);
    }
    protected static boolean getHandleBooleanValue(long handle){
        return Toolkit.getHandleBooleanValue(handle);
    }
    /**
     * The local name differs from the Toolkit method it calls, toManageDataset, and the workspace
     * and handle are passed through unchanged.
     */
    protected static Dataset toMangedDataset(Workspace workspace, long unmanagedHandle) {
        return Toolkit.toManageDataset(workspace,unmanagedHandle);
    }

    protected static void copyPictureToTempFile(String sourceFile, String targetFile, String... cmdParam) {
        Toolkit.copyPictureToTempFile(sourceFile, targetFile, cmdParam);
    }
    
    protected static License verifyLicense(ArrayList<ProductType> modules){
    	return Toolkit.verifyLicense(modules);
    }
    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> modules){
    	return Toolkit.managerProducts(modules);
    }
    
    protected static ArrayList<ProductType> getSpaceProducts(){
    	return Toolkit.getSpaceProducts();
    }
    
    protected static ArrayList<ProductType> getSpace3DEffectProducts(){
    	return Toolkit.getSpace3DEffectProducts();
    }
    
    protected static void setSpaceRuntimeLicenseMode(boolean ds){
    	Toolkit.setSpaceRuntimeLicenseMode(ds);
    }
    
    protected static void updateStatus(){
    	Toolkit.updateStatus();
    }
}
