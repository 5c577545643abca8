/*
 * File-type enumeration whose constants carry identical value and UGC codes from 0 to 8.
 * parseUGCValue converts an integer from native code into the matching constant. On first use it
 * builds two parallel lists and then looks the code up by index.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 * 模型文件类型
 * 
 */ 
@SuppressWarnings("serial")
public final class ModelFileType extends com.torrerio.data.Enum
{	
	/**
	 * Static lookup state; the lock guards the one-time fill of the two lists below.
	 */
	static private ArrayList<com.torrerio.data.Enum> enumEntries = new ArrayList<com.torrerio.data.Enum>();
	static private ArrayList<ModelFileType> enumValues = null;
	static private ArrayList<Integer> enumUgcValues = null;
	static private ReentrantLock lock = new ReentrantLock();

	ModelFileType(int value, int ugcValue)
	{
		super(value, ugcValue);
		// Each constant is flagged as custom through the base Enum.
		super.setCustom(true);
	}

	/**
     * <p>
     * 模型文件类型未知。
     * </p> 
     */
    public final static ModelFileType UNKNOWN = new ModelFileType(0, 0);
	
	/**
     * <p>
     * OSGB文件类型。
     * </p> 
     */
    public final static ModelFileType OSGB = new ModelFileType(1, 1);
    
    /**
     * <p>
     * SGM文件类型。
     * </p> 
     */
    public final static ModelFileType SGM = new ModelFileType(2, 2);
    
    /**
     * <p>
     * S3M文件类型。
     * </p> 
     */
    public final static ModelFileType S3M = new ModelFileType(3, 3);
    
    /**
     * <p>
     * OFF文件类型。
     * </p> 
     */
    public final static ModelFileType OFF = new ModelFileType(4, 4);
    
    /**
     * <p>
     * STL文件类型。
     * </p> 
     */
    public final static ModelFileType STL = new ModelFileType(5, 5);		
	
	  /**
     * <p>
     * TINTILE文件类型。
     * </p> 
     */
    public final static ModelFileType TINTILE = new ModelFileType(6, 6);
    
    /**
     * <p>
     * GLTF文件类型。
     * </p> 
     */
    public final static ModelFileType GLTF = new ModelFileType(7, 7);
    
    /**
     * <p>
     * DAE文件类型。
     * </p> 
     */
    public final static ModelFileType DAE = new ModelFileType(8, 8);    
    
	static ModelFileType parseUGCValue(int ugcValue)
	{
		lock.lock();
		// The lists are built once, on the first call, while the lock is held, so concurrent first
		// calls do not fill them twice.
		if (enumValues == null)
		{
			enumValues = new ArrayList<ModelFileType>();
			enumUgcValues = new ArrayList<Integer>();
			// This helper fills enumUgcValues and enumValues so that equal indexes belong to the
			// same constant, which the indexOf/get pair below relies on.
			com.torrerio.data.Enum.getEnumNameValueAndEntry(ModelFileType.class, null, enumUgcValues, enumValues);
		}
		
		lock.unlock();
		
		// An unknown code throws a RuntimeException instead of returning null or UNKNOWN.
		if (!enumUgcValues.contains(ugcValue)) {
			String errorMsg = InternalResource.loadString("ugcValue:" + ugcValue,
					"Global_EnumValueIsError", "ThreeDDesigner_resources");
			throw new RuntimeException(errorMsg);
		}
		// For a code of 3, indexOf finds the position of 3 in the UGC list, and the same position
		// in enumValues yields S3M.
		int index = enumUgcValues.indexOf(ugcValue);
		return enumValues.get(index);
	}		
}
