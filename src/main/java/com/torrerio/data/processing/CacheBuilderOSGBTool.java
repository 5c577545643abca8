/*
 * Exposes native cache-processing routines to Java, mostly through static methods that check their
 * arguments and forward them to CacheBuilderOSGBToolNative. Arguments are flattened for the native
 * side: enums become their value() ints, points become separate x, y and z doubles, lists become
 * arrays, and data objects become long handles through InternalHandle.getHandle. A few instance
 * methods instead work on a native object that the constructor creates and dispose releases.
 * Native progress reports enter through steppedCallBack, which passes each report to a class-wide
 * listener list and hands the resulting cancel flag back to native code.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.tilestorage.TileStorageConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * Most methods are static and need no instance; only Initialise, setCompressType and the
 * two-argument osgb2s3m use the native object held by an instance.
 */
@Deprecated
public class CacheBuilderOSGBTool extends com.torrerio.data.InternalHandleDisposable{


	static {
		// Runs once when the class is initialized, which happens before the constructor or any
		// static method here reaches CacheBuilderOSGBToolNative.
		Environment.LoadWrapJ();
	} 

	public CacheBuilderOSGBTool() {
		// The native object created here is the one dispose later passes to jni_Delete.
		setHandle(CacheBuilderOSGBToolNative.jni_New(), true);
	}

	@Override
	public void dispose() {
		// An object marked undisposable makes dispose throw instead of releasing anything.
		if (!getIsDisposable()) {
			String strMSG = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(strMSG);
		}

		// The zero check skips jni_Delete when no native object is held; clearHandle follows so
		// the released handle is not kept.
		if (getHandle() != 0) {
			CacheBuilderOSGBToolNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Only scpFileName is checked; a null or empty name throws IllegalArgumentException, and the
	 * other arguments are forwarded unchecked, with the dataset converted to its native handle.
	 */
	public static boolean discret(String scpFileName, String outputPath,
			DatasetVector datasetVectorPoint3D, String propertyName) {
		if (scpFileName == null || scpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_Discret(scpFileName,
				outputPath, com.torrerio.data.InternalHandle.getHandle(datasetVectorPoint3D),
				propertyName);
	}

	/**
	 * Allocates the four-element array that native code fills; the array is returned when
	 * jni_ReadNodeRect reports true and null otherwise.
	 */
	protected static double[] readNodeRect(String nodeFilePath,
			boolean bOSGBCacheFile) {
		double[] dbRect = new double[4];
		boolean bResult = CacheBuilderOSGBToolNative.jni_ReadNodeRect(
				nodeFilePath, dbRect, bOSGBCacheFile);
		return bResult ? dbRect : null;
	}

	/**
	 * A null connection sends a null array to native code.
	 */
	protected static boolean saveConfigToMongo(String scpPath,
			String indexDataPath, TileStorageConnection tileStorageConnection) {
		String[] strTileStorageConnections = null;
		if(tileStorageConnection != null) {
			// The five connection fields go in fixed positions: 0 server, 1 database, 2 name, 3
			// user, 4 password; the native side reads them by index.
			strTileStorageConnections = new String[5];
			strTileStorageConnections[0] = tileStorageConnection.getServer();
			strTileStorageConnections[1] = tileStorageConnection.getDatabase();
			strTileStorageConnections[2] = tileStorageConnection.getName();
			strTileStorageConnections[3] = tileStorageConnection.getUser();
			strTileStorageConnections[4] = tileStorageConnection.getPassword();
		}
		return CacheBuilderOSGBToolNative.jni_SaveConfigToMongo(scpPath,
				indexDataPath, strTileStorageConnections);
	}
	/**
	 * compressType must be non-null, since its value() is read to pass the compression as an int.
	 */
	public static boolean osgb2s3m(String scpFileName, String outputPath,
			TextureCompressType compressType) {
		if (scpFileName == null || scpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}

		return CacheBuilderOSGBToolNative.jni_osgb2s3m(scpFileName,
				outputPath, compressType.value());
	}

	public static boolean compressTextures(String scpFileName,
			String outputPath, TextureCompressType textureCompressType) {
		if (scpFileName == null || scpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}

		return CacheBuilderOSGBToolNative.jni_CompressTextures(
				scpFileName, outputPath, textureCompressType.value());
	}

	/**
	 * combineLevel and processThreadsCount are forwarded without range checks; only the input file
	 * name is validated.
	 */
	public static boolean combineFile(String inputScpFile,
			String outputScpFile, int combineLevel,
			TextureCompressType textureCompressType, int processThreadsCount) {
		if (inputScpFile == null || inputScpFile.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_CombineFile(
				inputScpFile, outputScpFile, combineLevel,
				textureCompressType.value(), processThreadsCount);
	}

	/**
	 * Two checks run in order: a null or empty name, then a path that File.exists reports missing;
	 * each throws IllegalArgumentException with its own message key.
	 */
	public static boolean i3sTos3m(String scpFileName, String outputPath) {
		if (scpFileName == null || scpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		File file = new File(scpFileName);
		if (!file.exists()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"FileNotExists",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}

		return CacheBuilderOSGBToolNative.jni_i3sTos3m(scpFileName,
				outputPath);
	}

	public static boolean osgbTo3dTiles(String osgbScpFile, String outputPath) {
		if (osgbScpFile == null || osgbScpFile.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}

		File file = new File(osgbScpFile);
		if (!file.exists()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"FileNotExists",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_osgbTo3dTiles(osgbScpFile,
				outputPath);
	}

	/**
	 * A zero handle throws IllegalStateException, so calling this after dispose fails in Java
	 * rather than in native code.
	 */
	public boolean Initialise(String scpFileName) {

		if(getHandle() == 0){
			String strMSG = InternalResource.loadString("Open()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_Initialise(getHandle(),scpFileName);
	}

	/**
	 * Unlike Initialise, this passes getHandle to native code without a zero check.
	 */
	public boolean setCompressType(int nCompressType) {
		return CacheBuilderOSGBToolNative.jni_setCompressType(getHandle(), nCompressType);
	}

	/**
	 * This instance overload maps to the handle-taking jni_osgb2s3m(long, String, String), not the
	 * static one that takes a compression int.
	 */
	public boolean osgb2s3m(String strChildBoundName,String strRootName) {
		return CacheBuilderOSGBToolNative.jni_osgb2s3m(getHandle(),strChildBoundName,strRootName);
	}

	/**
	 * The center is split into its x, y and z doubles, so a null point is rejected first.
	 */
	public static boolean modifyCenter(String scpFileName, String outputFolder,
			Point3D pointNewCenter) {
		if (scpFileName == null || scpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("scpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		if (pointNewCenter == null) {
			String strMSG = InternalResource.loadString("pointNewCenter",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_ModifyCenter(
				scpFileName, outputFolder, pointNewCenter.getX(),
				pointNewCenter.getY(), pointNewCenter.getZ());
	}


	public static boolean generateProxyOSGBFiles(String inScpFileName,
			String outScpFileName, int iResampleLevel) {
		if (inScpFileName == null || inScpFileName.isEmpty()) {
			String strMSG = InternalResource.loadString("inScpFileName",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(strMSG);
		}
		return CacheBuilderOSGBToolNative.jni_GenerateProxyOSGBFiles(
				inScpFileName, outScpFileName, iResampleLevel);
	}


	/**
	 * Null lists throw IllegalStateException rather than IllegalArgumentException; each list is
	 * copied into an array in its own order, and the two sizes are forwarded as they are.
	 */
	public static boolean osgbCreateHistoryFiles(
			ArrayList<String> listChildBoundNames,
			ArrayList<Calendar> listChildBoundTime,
			String strRootConfigName,String outputFolder) {
		if (listChildBoundNames == null) {
			String strMSG = InternalResource.loadString("scpFileNames",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(strMSG);
		}
		if (listChildBoundTime == null) {
			String strMSG = InternalResource.loadString("dataTimes",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(strMSG);
		}
		String[] strChildBoundNames = new String[listChildBoundNames.size()];
		for (int i = 0; i < listChildBoundNames.size(); i++) {
			strChildBoundNames[i] = listChildBoundNames.get(i);
		}

		String[] strChildBoundTime = new String[listChildBoundTime.size()];
		for (int i = 0; i < listChildBoundTime.size(); i++) {
		    // The format gives a four-digit year, two-digit month and day separated by hyphens,
		    // then a space and the time as hours, minutes and seconds in 24-hour form.
		    strChildBoundTime[i] = String.format("%1$tY-%1$tm-%1$td %1$tT", listChildBoundTime.get(i)); 
		}
		return CacheBuilderOSGBToolNative.jni_OSGBCreateHistoryFiles(strChildBoundNames,
				strChildBoundTime,strRootConfigName,outputFolder);

	}

	public static boolean objToosgb(String strXMLFilePath, String strOutFilePath) {
		return CacheBuilderOSGBToolNative.jni_OBJToOSGB(strXMLFilePath, strOutFilePath);
	}
	
	/**
	 * Both ENU origins are checked for null and flattened into six doubles, source x, y, z then
	 * destination x, y, z; rotateOption must also be non-null because its value() is read.
	 */
	public static boolean objToosgb(String strXMLFilePath, String strOutFilePath, Point3D point3DsrcENUOrigin, Point3D point3DdesENUOrigin, ObjRotateOption rotateOption) {
	    if(point3DsrcENUOrigin == null) {
            String strMSG = InternalResource.loadString("pointSrc",
                    "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalArgumentException(strMSG);
	    }
	    
	    if(point3DdesENUOrigin == null) {
            String strMSG = InternalResource.loadString("pointDest",
                    "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalArgumentException(strMSG);
	    }
        return CacheBuilderOSGBToolNative.jni_OBJToOSGB2(strXMLFilePath, strOutFilePath,
                                             point3DsrcENUOrigin.getX(), point3DsrcENUOrigin.getY(), point3DsrcENUOrigin.getZ(),
                                             point3DdesENUOrigin.getX(), point3DdesENUOrigin.getY(), point3DdesENUOrigin.getZ(), rotateOption.value());
	}
	
	public static boolean osgbTodae(String strSCPFilePath, String outputPath) {
		return CacheBuilderOSGBToolNative.jni_OSGBToDAE(strSCPFilePath, outputPath);

	}

    public static boolean objQuarterTos3mb(String strJsonFilePath, String strOutFilePath) {
		return CacheBuilderOSGBToolNative.jni_OBJQuarterToS3MB(strJsonFilePath, strOutFilePath);
    }

    /**
     * The projection and transform parameter objects cross as native handles; coordTransMethod
     * must be non-null because its value() is read.
     */
    public static boolean ENUTOProjection(String strXMLScpFilePath, String strOutFilePath, PrjCoordSys prjCoordDes, CoordSysTransParameter param, CoordSysTransMethod coordTransMethod) {
        if(prjCoordDes == null) {
            String strMSG = InternalResource.loadString("desPrj",
                    "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalArgumentException(strMSG);
        }

        if(param == null) {
            String strMSG = InternalResource.loadString("transParam",
                    "Global_ArgumentNull",
                    "processing_resources");
            throw new IllegalArgumentException(strMSG);
        }

        return CacheBuilderOSGBToolNative.jni_ENUTOProjection(strXMLScpFilePath, strOutFilePath, com.torrerio.data.InternalHandle.getHandle(prjCoordDes), com.torrerio.data.InternalHandle.getHandle(param), coordTransMethod.value());
    }

    public static boolean osgbToCompactFile(String scpFileName, String outputFolder) {
        return CacheBuilderOSGBToolNative.jni_OSGBToCompactFile(scpFileName, outputFolder);
    }
    
    /**
     * Returns the native int result directly rather than a boolean status.
     */
    public static int splitScpFile(String scpFileName, int nSize) {
        return CacheBuilderOSGBToolNative.jni_SplitScpFile(scpFileName, nSize);
    }


    /**
     * One list shared by all callers and threads; it stays null until the first listener is added.
     */
    private static transient Vector steppedListeners; 

    /**
     * Synchronized on the class, so adds and removes cannot interleave; contains uses equals, so
     * adding a listener twice keeps one entry.
     */
    public static synchronized void addSteppedListener(SteppedListener openCallBackListener)
    {
        if(steppedListeners == null)
        {
            steppedListeners = new Vector();
        }
        if(!steppedListeners.contains(openCallBackListener))
        {
            steppedListeners.add(openCallBackListener);
        }
    }

    /**
     * Does nothing if no listener was ever added.
     */
    public static synchronized void removeSteppedListener(SteppedListener openCallBackListener)
    {
        if(steppedListeners == null)
            return;
        if(steppedListeners.contains(openCallBackListener))
        {
            steppedListeners.remove(openCallBackListener);
        }
    }

    // Progress callback invoked from native code; passes the cancel flag back through the handle
    static void steppedCallBack(int iPercent, long iRemainTimeSeconds, String strInfo, String strTitle, long nHandle)
    {
        String sourceName ="OP3DModelTools";
        // The event starts with the flag's current value, which a listener can then change.
        boolean isCancel = InternalToolkitProcessing.getHandleBooleanValue(nHandle);
        // A new Object is used as the event source on each call, so listeners cannot compare
        // sources across reports.
        Object source = new Object();
        SteppedEvent steppedEvent = new SteppedEvent(source,
                iPercent, iRemainTimeSeconds, strInfo, strTitle, sourceName, isCancel);
        fireStepped(steppedEvent);
        // Whatever cancel state the listeners leave on the event is written back through the
        // handle after all of them have run.
        InternalToolkitProcessing.setHandleBooleanValue(nHandle, steppedEvent.getCancel());	
    }
    
    /**
     * Not synchronized, so listeners are called on whichever thread delivers the native report.
     */
    protected static void fireStepped(SteppedEvent steppedEvent)
    {
    	if(steppedListeners!= null)
    	{
    		// Iterating over a clone means a listener that adds or removes listeners during
    		// dispatch does not change this round's list.
    		Vector targets = (Vector) steppedListeners.clone();
    		int counts = targets.size();
            for(int i = 0; i< counts; i++)
            {
            	((SteppedListener)targets.elementAt(i)).stepped(steppedEvent);
            }
    	}
    }

    /**
     * All three enum arguments must be non-null, since each is passed as its value() int.
     */
    public static boolean threeDTilesToS3M(String strJsonFilePath, String outpath, boolean isENUMode, CompressedTextureType compressedTextureType,VertexOptimizationType vertexCompressType, CacheDataType cacheDataType){
       return CacheBuilderOSGBToolNative.jni_ThreeDTilesToS3M(strJsonFilePath, outpath, isENUMode, compressedTextureType.value(),vertexCompressType.value(), cacheDataType.value());
    }
    
    /**
     * A null parameter object returns false instead of throwing, unlike the file-name checks
     * elsewhere in this class.
     */
    public static boolean S3MTo3DTiles(S3MTo3DTilesParameters s3mTo3DTilesParameters)
    {
    	if(s3mTo3DTilesParameters == null) {
    		return false;
    	}
        return CacheBuilderOSGBToolNative.jni_S3MTo3DTiles(s3mTo3DTilesParameters.getImportScpPath(), s3mTo3DTilesParameters.getOutputPath(), s3mTo3DTilesParameters.getThreadCount());
    }
    
    public static boolean textureRemapping(String[] rootNodeFileNames, String outputFolder, int threadCount, TextureCompressType compressType, CacheFileType cacheFileType) {
        // A null or empty array, or an empty output folder, returns false; outputFolder itself
        // must be non-null because isEmpty is called on it.
        if (rootNodeFileNames == null || rootNodeFileNames.length == 0 || outputFolder.isEmpty()) {
            return false;
        }

        return CacheBuilderOSGBToolNative.jni_TextureRemapping(rootNodeFileNames, outputFolder, threadCount, compressType.value(), cacheFileType.value());
    }

    /**
     * A zero handle throws NullPointerException before native code is reached.
     */
    protected static String getFileTitle(long handle) {
        if (handle == 0) {
            throw new NullPointerException("Input handle null");
        }
        return CacheBuilderOSGBToolNative.jni_GetFileTitle(handle);
    }

    protected static void deleteOSGBInfos(long[] infoHandles) {
        CacheBuilderOSGBToolNative.jni_DeleteOSGBInfos(infoHandles);
    }

    /**
     * An empty path or a null storage type returns false; both paths must be non-null because
     * isEmpty is called on them.
     */
    public static boolean s3MToCompactFile(String scpFile, String outputFolder, StorageType storageType) {
        if (scpFile.isEmpty() || outputFolder.isEmpty() || storageType == null)
        {
            return false;
        }

        return CacheBuilderOSGBToolNative.jni_S3MToCompactFile(scpFile, outputFolder, storageType.value());
    }
}
