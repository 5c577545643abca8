/*
 * Drives native point-cloud cache generation through two native objects. The first is a builder
 * handle, registered with the base class through setHandle. The second is a separate index handle
 * kept in its own field. The process type is read from native code on every call and picks which
 * object does the work: NORMAL uses the builder handle alone, and any other type uses the index
 * handle, which receives file settings only through setPointCloudInfos. Nearly every method throws
 * IllegalStateException once a handle is zero. Progress goes through a static listener list shared
 * by all instances: steppedCallBack wraps each step into a SteppedEvent and writes the listeners'
 * cancel choice back through userData.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;

import java.util.ArrayList;
import java.util.Vector;

public class PointCloudCacheBuilder extends InternalHandleDisposable {

	//建立索引
	private long indexHandle;
	/**
	 * This is a Java-side copy of the last info passed to setPointCloudInfos. The getter returns
	 * it without asking native code, and it stays null until the setter runs.
	 */
	private PointCloudFileInfo pointCloudInfos;

	/**
	 * The list is static, so a listener added through any builder receives every event passed to
	 * fireStepped.
	 */
	static private transient Vector steppedListeners = null;
	/**
	 * Each callback overwrites this with "build" before creating the event.
	 */
	static private String steppedEventName;

	/**
	 * Creates a builder with no cache name, folder or list name. These must be set through the
	 * setters before building.
	 */
	public PointCloudCacheBuilder()
	{
		long handle = PointCloudCacheBuilderNative.jni_New();

		indexHandle = PointCloudCacheBuilderNative.jni_NewIndex();

		pointCloudInfos = null;

		// The builder pointer is handed to the base class only after both native objects exist.
		// dispose later frees both, but only if getIsDisposable allows it.
		setHandle(handle, true);
	}

	/**
	 * Passes the cache name, the output folder and the list file name straight to native
	 * construction. The index handle is created afterwards, in the same way as in the default
	 * constructor.
	 */
	public PointCloudCacheBuilder(String cacheName, String outputFolder,
			String listFileName) {
		long handle = PointCloudCacheBuilderNative.jni_New1(cacheName, outputFolder, listFileName);
		pointCloudInfos = null;

		indexHandle = PointCloudCacheBuilderNative.jni_NewIndex();

		setHandle(handle, true);
	}

	/**
	 * Returns the native success flag. In NORMAL mode only the builder handle is used. In every
	 * other mode jni_Build2 receives the index handle first and the builder handle second.
	 */
	public boolean build() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// getProcessType performs its own disposed check and queries native code. A setProcessType
		// call made between two builds therefore switches the path.
		ProcessFileType processType = this.getProcessType();
		if(processType == ProcessFileType.NORMAL){
			return PointCloudCacheBuilderNative.jni_Build(getHandle());
		}else  {
			return PointCloudCacheBuilderNative.jni_Build2(indexHandle, getHandle());
		}
		
	}

	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName(String value)", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// A null or empty value raises IllegalStateException with the Global_ArgumentNull text
		// rather than IllegalArgumentException. setOutputFolder and setPointCloudListName follow
		// the same rule.
		if (null == value || value.length() == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		PointCloudCacheBuilderNative.jni_SetCacheName(getHandle(), value);

	}

	public String getCacheName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return PointCloudCacheBuilderNative.jni_GetCacheName(getHandle());
	}

	/**
	 * This method uses neither of this builder's handles, so it runs even after dispose. It passes
	 * the position's x, y and z and each enum's value(). A null position, list or enum throws
	 * NullPointerException before the native call.
	 */
	public boolean generatePointCloudList(String lpszListfilename,
		      ArrayList<String>lpszFileNames,  
			  Point3D  position, PrjCoordSys srcprjcoorsys, PointCloudInfoType infotype, DataSeparator dataseparator, DataRGBMode datargbmode, DataUnit dataunit )
	{
		// The native signature takes a String array, so the list is copied in order. An empty list
		// becomes a zero-length array.
		String[] filenames = new String[lpszFileNames.size()];
			for(int i=0;i<lpszFileNames.size();i++){
				filenames[i]=lpszFileNames.get(i);
			}
		return PointCloudCacheBuilderNative.jni_GeneratePointCloudList(lpszListfilename, filenames, position.getX(), position.getY(), position.getZ(), InternalHandle.getHandle(srcprjcoorsys), infotype.value(), dataseparator.value(), datargbmode.value(), dataunit.value());
	}

	public void setOutputFolder(String value) {
        if (getHandle() == 0) {
         String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed",
                                                                "processing_resources");
            throw new IllegalStateException(message);
        }

        if (null == value || value.length() == 0) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        PointCloudCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);

    }

    public String getOutputFolder() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed",
                                                                                 "processing_resources");
            throw new IllegalStateException(message);
        }

        return PointCloudCacheBuilderNative.jni_GetOutputFolder(getHandle());
    }

	public void setPointCloudListName(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPointCloudListName(String value)", "Handle_ObjectHasBeenDisposed",
                                                                        "processing_resources");
            throw new IllegalStateException(message);
        }

        if (null == value || value.length() == 0) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
            throw new IllegalStateException(message);
        }

        PointCloudCacheBuilderNative.jni_SetPointCloudListName(getHandle(), value);

    }

    public String getPointCloudListName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPointCloudListName()", "Handle_ObjectHasBeenDisposed",
                                                                    "processing_resources");
            throw new IllegalStateException(message);
        }

        return PointCloudCacheBuilderNative.jni_GetPointCloudListName(getHandle());
    }
	
	/**
	 * Only the builder handle receives this flag. Nothing in this class sends it to the index
	 * handle, and no getter exists for it.
	 */
	public void setGenerateNormal(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setGenerateNormal(String value)", "Handle_ObjectHasBeenDisposed",
                                                                "processing_resources");
            throw new IllegalStateException(message);
        }

        PointCloudCacheBuilderNative.jni_SetGenerateNormal(getHandle(), value);
    }

    public void setTilePyramidSplitType(PyramidSplitType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTilePyramidSplitType(PyramidSplitType value)", "Handle_ObjectHasBeenDisposed",
                                                                "processing_resources");
            throw new IllegalStateException(message);
        }
       
        // A null value throws NullPointerException at value() after the disposed check has passed.
        PointCloudCacheBuilderNative.jni_SetTilePyramidSplitType(getHandle(), value.value());

    }

    public PyramidSplitType getTilePyramidSplitType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTilePyramidSplitType()", "Handle_ObjectHasBeenDisposed",
                                                                    "processing_resources");
            throw new IllegalStateException(message);
        }

       int value = PointCloudCacheBuilderNative.jni_GetTilePyramidSplitType(getHandle());

       // Maps the native integer back to the matching PyramidSplitType constant.
       return (PyramidSplitType)InternalEnum.parseUGCValue(PyramidSplitType.class,value);

    }

	/**
	 * Requires both handles to be live. In NORMAL mode an empty list name is rejected before
	 * native code is asked, because the category is then read from the builder handle. Index mode
	 * skips that check and reads from indexHandle.
	 */
	public PointCloudCategoryField getCategoryField() {
		PointCloudCategoryField pointCloudCategoryEnum=null;
		if (getHandle() == 0|| indexHandle==0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		ProcessFileType procType = this.getProcessType();
		if(procType == ProcessFileType.NORMAL && this.getPointCloudListName().isEmpty()){
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int state;
		
		if(procType == ProcessFileType.NORMAL){
			state = PointCloudCacheBuilderNative.jni_GetCategoryField(getHandle());
		}else{
			state = PointCloudCacheBuilderNative.jni_GetCategoryField_Index(indexHandle);
		}
		// For example, a native return of 1 parses to POSZ.
		pointCloudCategoryEnum=(PointCloudCategoryField) InternalEnum.parseUGCValue(PointCloudCategoryField.class, state);
		return pointCloudCategoryEnum;
	}

	/**
	 * Uses the same guards and handle choice as getCategoryField. A native false result becomes an
	 * IllegalStateException, so callers never see a failure as a return value.
	 */
	public void setCategoryField(PointCloudCategoryField value) {

		if (getHandle() == 0 || indexHandle==0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		ProcessFileType procType = this.getProcessType();
		if(procType == ProcessFileType.NORMAL && this.getPointCloudListName().isEmpty()){

			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		boolean state;
		if(procType == ProcessFileType.NORMAL){
			 state= PointCloudCacheBuilderNative.jni_SetCategoryField(
					getHandle(), value.value());
		}else {
			state = PointCloudCacheBuilderNative.jni_SetCategoryField_Index(indexHandle, value.value());
		}
		if (!state){
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
	}

	//获取生成缓存的格式（原生值 505 为 OSGB，511 为 S3M）
	public CacheFileType getFileType(){
		// For example, a native 511 is parsed as CacheFileType value 1. Any number other than 505
		// or 511, such as 0, throws CacheFileTypeInvalid.
		CacheFileType cacheFileType=null;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int fileType=PointCloudCacheBuilderNative.jni_GetFileType(getHandle());
		switch(fileType) {
			case 505:
				cacheFileType =(CacheFileType) InternalEnum.parseUGCValue(CacheFileType.class, 0);
				break;
			case 511:
				cacheFileType =(CacheFileType) InternalEnum.parseUGCValue(CacheFileType.class, 1);
				break;
			default:
				String errorMessage = InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
				throw new IllegalStateException(errorMessage);
		}

		return cacheFileType;
	}

	public void setFileType(CacheFileType value){
		if(getHandle()==0){
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The starting value is always replaced or abandoned. A null value fails both equality
		// tests, reaches the else branch and throws.
		int integer = 505;
		if(value == CacheFileType.OSGB){
			integer = 505;
		}else if(value == CacheFileType.S3M){
			integer = 511;
		}else{
			String errorMessage = InternalResource.loadString("value", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(errorMessage);
		}

		 PointCloudCacheBuilderNative.jni_SetFileType(getHandle(), integer);
	}

	//点云数据转换时处理方法的类型
	public ProcessFileType getProcessType() {
		// Nothing is cached on the Java side. build, getCategoryField, setCategoryField and
		// getValidCategoryFields each call this method and branch on whether the result is NORMAL.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int state = PointCloudCacheBuilderNative.jni_GetProcessFileType(getHandle());
		return (ProcessFileType)InternalEnum.parseUGCValue(ProcessFileType.class, state);

	}

	/**
	 * Only the builder handle stores the type. The index handle is chosen later by methods that
	 * read the type back.
	 */
	public void setProcessType(ProcessFileType value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		 PointCloudCacheBuilderNative.jni_SetProcessFileType(getHandle(), value.value());
	}

	/**
	 * Static variant. It takes its file names from the list argument, not from the info, and reads
	 * the list file name, the position and the enums from pointCloudInfo. With transEnable set, it
	 * also sends the target system handle, the parameter handle and the method value through
	 * jni_GeneratePointCloudList2. Otherwise it makes the shorter call.
	 */
	public static boolean generatePointCloudList(ArrayList<String> lpszFileNames,
			PointCloudFileInfo pointCloudInfo) {
		String[] filenames = new String[lpszFileNames.size()];
		for (int i = 0; i < lpszFileNames.size(); i++) {
			filenames[i] = lpszFileNames.get(i);
		}
		double x = pointCloudInfo.getPosition().getX();
		double y = pointCloudInfo.getPosition().getY();
		double z = pointCloudInfo.getPosition().getZ();
		long srcPrjCoordSysHandle = InternalHandle.getHandle(pointCloudInfo
				.getSrcPrjCoordSys());
		if (pointCloudInfo.isTransEnable()) {
			long desPrjCoordSysHandle = InternalHandle
					.getHandle(pointCloudInfo.getDesPrjCoordSys());
			long paramHandle = InternalHandle.getHandle(pointCloudInfo.getCoordSystemTransParameter());
			return PointCloudCacheBuilderNative.jni_GeneratePointCloudList2(pointCloudInfo.getListFileName(), filenames, x, y, z, srcPrjCoordSysHandle, 
					true, desPrjCoordSysHandle, paramHandle, pointCloudInfo.getCoordSystemTransMethod().value(), pointCloudInfo.getPointInfoType().value(), pointCloudInfo.getPointDataSeparator().value(), pointCloudInfo.getPointDataRGBMode().value(), pointCloudInfo.getPointDataUnit().value() );
		} else {
			return PointCloudCacheBuilderNative.jni_GeneratePointCloudList(pointCloudInfo.getListFileName(), filenames, x, y, z,
					srcPrjCoordSysHandle, 
					pointCloudInfo.getPointInfoType().value(), pointCloudInfo.getPointDataSeparator().value(), pointCloudInfo.getPointDataRGBMode().value(), pointCloudInfo.getPointDataUnit().value());
		}
	}

	/**
	 * Checks only the index handle, not the builder handle, and returns the stored reference
	 * without querying native code.
	 */
	public PointCloudFileInfo getPointCloudInfos() {
		
		if(indexHandle==0){
			
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
			
		}
	        
		return pointCloudInfos;
	    
	}

	public void setPointCloudInfos(PointCloudFileInfo info) {
		if(indexHandle==0){
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}	
		
		// The info is stored before any native work. A null info is stored and then fails with
		// NullPointerException on the next dereference.
		pointCloudInfos = info;

		// These zeros are what native code receives for the transformation fields when transEnable
		// is false.
		long desPrjCoordSysHandle = 0;
		long paramHandle = 0;
		int  coordSystemTransMethodValue = 0;
		
		if (info.isTransEnable()) {
			desPrjCoordSysHandle = InternalHandle
					.getHandle(pointCloudInfos.getDesPrjCoordSys());
			paramHandle = InternalHandle.getHandle(pointCloudInfos.getCoordSystemTransParameter());
			coordSystemTransMethodValue = pointCloudInfos.getCoordSystemTransMethod().value();
		}
		
		
		// A null name list reaches native code as a null array, while an empty list becomes a
		// zero-length array.
		ArrayList<String> arr = info.getPointCloudFileNamesArray();
		String[] filenames = null;
		if(arr!=null){
			filenames = new String[arr.size()];
			for (int i = 0; i < arr.size(); i++) {
				filenames[i] = arr.get(i);
			}
		}
		
		// This native call takes the RGB mode before the separator, unlike the two
		// generatePointCloudList natives. The x, y and z of the position go last, as offsets,
		// followed by the file names.
		PointCloudCacheBuilderNative.jni_SetPointCloudInfos(indexHandle, InternalHandle.getHandle(info.getSrcPrjCoordSys()), info.isTransEnable(), 
				 desPrjCoordSysHandle, paramHandle, coordSystemTransMethodValue, 
				info.getPointInfoType().value(), info.getPointDataRGBMode().value(), info.getPointDataSeparator().value(), 
				info.getPointDataUnit().value(), info.getPosition().getX(), info.getPosition().getY(), info.getPosition().getZ(), filenames );
	 
	    
	}

	/**
	 * Throws UnsupportedOperationException when the object is not disposable. It frees the builder
	 * first, then the index, zeroes indexHandle and clears the handle. A second call finds the
	 * handle at zero and does nothing, and the index is freed only while the builder handle is
	 * still non-zero.
	 */
	public void dispose() {

		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		if (0 != getHandle()) 
		  {
		        PointCloudCacheBuilderNative.jni_Delete(getHandle());
		        
		        if(indexHandle!=0){
		        	PointCloudCacheBuilderNative.jni_DeleteIndex(indexHandle);
		        	indexHandle = 0;
		        }
		        
		        clearHandle();
		  }
	}
	
	/**
	 * The vector is created on first use, and a listener that is already registered is not added a
	 * second time.
	 */
	public synchronized  void addSteppedListener(SteppedListener listener){
        if(steppedListeners == null)
            steppedListeners = new Vector();
        
        if(!steppedListeners.contains(listener))
            steppedListeners.add(listener);
    }
    
    /**
     * Removing a listener that was never registered, or removing before any was added, does
     * nothing.
     */
    public synchronized  void removeSteppedListener(SteppedListener listener){
        if(steppedListeners != null && steppedListeners.contains(listener))
            steppedListeners.remove(listener);
    }
    
    /**
     * A null builder fires nothing. Otherwise the current cancel flag is read from userData,
     * placed into the event, and any change a listener makes is written back to userData after
     * dispatch.
     */
    static void steppedCallBack(SceneCacheBuilder builder, int currentPercent, long total, String currentItemName, String currentItemTotal, long userData) {
        if (builder != null) {
            steppedEventName = "build";

            boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(userData);
            SteppedEvent event = new SteppedEvent(builder, currentPercent, total, currentItemName, currentItemTotal, steppedEventName, cancel);
            
            fireStepped(event);
            
            cancel = event.getCancel();
            InternalToolkitProcessing.setHandleBooleanValue(userData, cancel);
        }
    }
    
    /**
     * Iterates over a clone, so a listener that adds or removes listeners during dispatch does not
     * change the loop in progress.
     */
    protected static void fireStepped(SteppedEvent e){
        if (steppedListeners != null) {
            Vector listeners = (Vector) steppedListeners.clone();
            // The size is taken once.
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) listeners.elementAt(i)).stepped(e);
            }
        }
    }
    
  //获取所有有效的分类字段
 	public ArrayList<PointCloudCategoryField> getValidCategoryFields() {
 		// Uses the same guards as getCategoryField. In NORMAL mode an empty list name throws
 		// before native code is asked.
 		if (getHandle() == 0|| indexHandle==0) {
 			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
 					"processing_resources");
 			throw new IllegalStateException(message);
 		}
 		
 		ProcessFileType procType = this.getProcessType();
 		if(procType == ProcessFileType.NORMAL && this.getPointCloudListName().isEmpty()){
			String message = InternalResource.loadString("PointCloudCacheBuilder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
 		
 		// An empty native array yields an empty list.
 		ArrayList<PointCloudCategoryField> list = new ArrayList<PointCloudCategoryField>();
 		int[] validCategoryFields=null;
 		if(procType == ProcessFileType.NORMAL){
 			validCategoryFields=PointCloudCacheBuilderNative.jni_GetAllValidCategory(getHandle());
 		}else{
 			// The index branch passes indexHandle, not the builder handle.
 			validCategoryFields=PointCloudCacheBuilderNative.jni_GetAllValidCategory_Index(indexHandle);
 		}
 		
 		for(int i=0;i<validCategoryFields.length;i++){
 			// Each native integer is parsed against PointCloudCategoryField.class.
 			list.add((PointCloudCategoryField) PointCloudCategoryField.parse(PointCloudCategoryField.class, validCategoryFields[i]));
 		}
 		
 		return list;
 	}
}
