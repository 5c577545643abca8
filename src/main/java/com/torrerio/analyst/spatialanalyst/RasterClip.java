/*
 * Clips or splits raster and image datasets by passing native handles to RasterClipNative and
 * wrapping any returned handle as a DatasetImage or DatasetGrid that is added to the target
 * datasource. Each public operation first calls checkLicense and then validates its arguments, so
 * NullPointerException or IllegalArgumentException is thrown before any native work starts. The
 * clip that writes a file maps a RasterClipFileType to an extension and normalises the name with
 * appendExtension, after isPathValid has checked the parent folder. Progress goes through one
 * static listener list shared by every caller of the class: steppedCallBack builds a SteppedEvent,
 * fireStepped delivers it to a snapshot of the listeners, and the cancel flag is written back
 * afterwards.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

/**
 * 该类用于对一个栅格／影像数据集进行裁剪。裁剪的意义在于有一个更为细致的区域、使资源得到优化配置。
 * 如果栅格数据集比较大,通过查询、检索得到一个范围并进行裁剪能大大提高处理效率。简单地说数据量的减少利于网络传输。
 * 裁剪的区域可以是用户自定义区域GeoRegion，也可以是数据集的范围区域。
 * 用户可通过该类的方法进行灵活地设置和处理。
 */
public class RasterClip
{
	
	/**
	 * Resolved once when the class is loaded and shared by every call; checkLicense locks on this
	 * object, so concurrent operations verify it one at a time.
	 */
	private static com.torrerio.License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));

	/**
	 * 禁止实例化，该类只可用该类中的静态方法
	 */
	private RasterClip()
	{
	}


	/**
	 * 描述:该方法在大多数情况下用于矩形裁剪，亦可用于多边形裁剪。总的思路是在原始栅格数据集中获取一个子集。 
	 * 获取子集有助于大数据量栅格数据的检索和传输。
	 * 之所以说该方法用于矩形裁剪，是因为裁剪后所生成的新的栅格数据集范围一定是一个矩形范围。
	 * 当然通过该类的方法也可以限定栅格中值的有效范围来实现多边形裁剪，即多边形范围之外的栅格值将被忽略。
	 * 一个绕不开的问题，那就是裁剪范围与原范围之间的相对关系，裁剪范围小于原范围是最理想的情况。
	 * @param clipSourceRaster DatasetImage或DatasetGrid 被裁剪的栅格／影像数据集
	 * @param region GeoRegion或null。当region为null时，需要将整个源棚格数据集的范围进行裁剪，这将涉及到一个完整的数据集的复制。
	 * @param isClipDataset  裁剪时目标范围的设置问题。如果该参数为true，按照原始栅格数据集的范围来设置目标范围;
	 *            如果为false，根据裁剪范围来生成目标范围。 
	 * @param isClipByCustomRegion boolean 是否进行多边形裁剪,True表示根据GeoRegion对象指定的矢量区域来进行 多边形裁剪,False表示根据矩形区域裁剪数据集。 
	 * @param targetDatasource 目标栅格／影像数据集的数据源
	 * @param targetDatasetName 目标栅格／影像数据集的名称
	 * @return DatasetImage或者DatasetGrid ,裁剪好的目标栅格／影像数据集
	 * @throws IllegalStateException 当未授予执行此功能的产品权限时抛出该异常，抛此异常不执行该方法。
	 * @deprecated 替代此方法的是 {@link #clip(Dataset,GeoRegion,boolean,boolean,Datasource,String)
	 * }
	 */
	@Deprecated
	public static Dataset clipDatasetRaster(Dataset clipSourceRaster,GeoRegion region,boolean isClipDataset,boolean isClipByCustomRegion,Datasource targetDatasource, String targetDatasetName)
	{
	    
        // Delegates with the arguments unchanged, so it has the same license check, validation and
        // null-on-failure result as clip.
        return clip(clipSourceRaster, region, isClipDataset, isClipByCustomRegion, targetDatasource, targetDatasetName);
	}
	
	
	/**
	 * 描述:该方法在大多数情况下用于矩形裁剪，亦可用于多边形裁剪。总的思路是在原始栅格数据集中获取一个子集。 
	 * 获取子集有助于大数据量栅格数据的检索和传输。
	 * 之所以说该方法用于矩形裁剪，是因为裁剪后所生成的新的栅格数据集范围一定是一个矩形范围。
	 * 当然通过该类的方法也可以限定栅格中值的有效范围来实现多边形裁剪，即多边形范围之外的栅格值将被忽略。
	 * 一个绕不开的问题，那就是裁剪范围与原范围之间的相对关系，裁剪范围小于原范围是最理想的情况。
	 * @param clipSourceDataset 被裁剪的栅格／影像数据集
	 * @param region  以此判断裁剪范围，如果 region 为 null，需要将整个棚格数据集的范围进行裁剪。
	 * @param isClippedByDatasetBounds 裁剪时目标范围的设置问题。如果该参数为 true， 按照原始数据集的范围来设置目标范围，如果为 false，根据裁剪范围来生成目标范围。
	 * @param isClippedByRegion  是否进行多边形裁剪, True表示根据GeoRegion对象指定的矢量区域来进行 多边形裁剪,False表示根据矩形区域裁剪数据集。 
	 * @param resultDatasource 结果数据集的数据源。
	 * @param resultDatasetName 结果数据集的名称
	 * @return 返回裁剪后得到的栅格／影像数据集，失败时返回 null。
	 * @throws IllegalStateException 当未授予执行此功能的产品权限时
	 *             抛出该异常，抛此异常不执行该方法。
	 */
	public static Dataset clip(Dataset clipSourceDataset,GeoRegion region,boolean isClippedByDatasetBounds,boolean isClippedByRegion,Datasource resultDatasource, String resultDatasetName)
	{
		
		// Runs before any argument check, so a missing license is reported as
		// IllegalStateException even when the arguments are also invalid.
		checkLicense();
		

		// A wrapper whose handle is 0 is treated the same as null and gets the same
		// NullPointerException.
		if(clipSourceDataset == null|| InternalHandle.getHandle(clipSourceDataset) == 0)
		{
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		
		if(resultDatasource == null|| InternalHandle.getHandle(resultDatasource) == 0)
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The name is tested against the result datasource's own Datasets collection, so a taken
		// or refused name stops the call before native work.
		if(!resultDatasource.getDatasets().isAvailableDatasetName(resultDatasetName))
		{
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		long sourceDataset = InternalHandle.getHandle(clipSourceDataset);
		long datasource = InternalHandle.getHandle(resultDatasource);
		// Stays 0 when region is null, and that 0 is what the native call receives in place of a
		// region handle.
		long regionID = 0;
		if(region != null)
		{
			regionID = InternalHandle.getHandle(region);
		}
		// Gives the handle of the new dataset, or 0 on failure, in which case clip returns null
		// and registers nothing.
		long datasetID= RasterClipNative.jni_ClipDatasetRaster(sourceDataset,regionID,datasource,resultDatasetName,isClippedByDatasetBounds,isClippedByRegion);
		
		// Placed after the native call so that region is still referenced, and therefore
		// reachable, until the call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		
		if(datasetID != 0)
		{
			// The wrapper kind follows the source type: IMAGE gives a DatasetImage and any other
			// type a DatasetGrid; InternalDatasets.add then puts the wrapper into the datasource's
			// Datasets collection.
			if(clipSourceDataset.getType() == DatasetType.IMAGE)
			{
				DatasetImage d = InternalDatasetImage.createInstance(datasetID, resultDatasource);
				InternalDatasets.add(resultDatasource.getDatasets(), d);
				return d;
			}
			else
			{
				DatasetGrid d = InternalDatasetGrid.createInstance(datasetID, resultDatasource);
				InternalDatasets.add(resultDatasource.getDatasets(), d);
				return d;
			}
		}
		else
		{
			return null;
		}
			
	}
	
	
	
	/**
	 * 描述:本接口用于矢量区域的裁剪。矢量区域由其自身的点序列或空间区域对象指定裁剪的范围。
	 * @param clipSourceImage DatasetImage 被裁剪的影像数据集
	 * @param region GeoRegion 用户自定义区域，框定裁剪的范围。
	 * @param isFollowRegionBound boolean 裁剪的区域是否跟随最小外接矩形。
	 * @param clipTargetImageFileName String 裁剪面数据输出的文件名
	 * @param clipTargetImageFileType RasterClipFileType 用户指定输出的文件类型。
	 * @return boolean 如果裁剪成功，则返回True，否则返回False。
	 * @throws IllegalStateException 当未授予执行此功能的产品权限时
	 *             抛出该异常，抛此异常不执行该方法。
	 */
	public static boolean clip(DatasetImage clipSourceImage,GeoRegion region,boolean isFollowRegionBound,String clipTargetImageFileName,RasterClipFileType clipTargetImageFileType)
	{
		checkLicense();
		
		if(clipSourceImage == null|| InternalHandle.getHandle(clipSourceImage)== 0)
		{
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		
		// Unlike the dataset clip, a region is required here, and a region whose handle is 0
		// counts as missing.
		if(region == null|| InternalHandle.getHandle(region) == 0)
		{
			String message = InternalResource.loadString("userRegion", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Names that are null or only whitespace, such as "   ", are rejected before the path
		// check runs.
		if(clipTargetImageFileName == null || clipTargetImageFileName.trim().length() == 0)
		{
			String message = InternalResource.loadString("targetFileName", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the parent folder is tested, and the file itself need not exist; a bare name such
		// as out.tif passes.
		if (!isPathValid(clipTargetImageFileName))
		{
			String message = InternalResource.loadString("targetFileName:" + clipTargetImageFileName, "Global_PathIsNotValid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Each supported RasterClipFileType maps to one lowercase extension, and any other
		// instance is rejected; equals is called on the type, so it must be non-null.
		String extentionName = "";
		if(clipTargetImageFileType.equals(RasterClipFileType.TIF))
		{
			extentionName = ".tif";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.IMG))
		{
			extentionName = ".img";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.SIT))
		{
			extentionName = ".sit";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.BMP))
		{
			extentionName = ".bmp";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.JPG))
		{
			extentionName = ".jpg";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.PNG))
		{
			extentionName = ".png";
		}
		else if(clipTargetImageFileType.equals(RasterClipFileType.GIF))
		{
			extentionName = ".gif";
		}
		else
		{
			String message = InternalResource.loadString("targetFileType:", "Global_EnumInvalidDerivedClass", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		
		
		// Adds the extension only when the name lacks it, so the same extension is never doubled.
		String targetFileName = appendExtension(clipTargetImageFileName, extentionName);

		long sourceImage = InternalHandle.getHandle(clipSourceImage);
		long regionID = 0;
		if(region != null)
		{
			regionID = InternalHandle.getHandle(region);
		}
		
		// The file type reaches native code as the int from InternalEnum.getUGCValue, and
		// isFollowRegionBound fills the parameter that the native declaration calls
		// isClipByCustomRegion.
		int result = RasterClipNative.jni_ClipDatasetRasterImage(sourceImage, regionID, targetFileName, InternalEnum.getUGCValue(clipTargetImageFileType), isFollowRegionBound);
		
		InternalHandleDisposable.makeSureNativeObjectLive(region);
		
		// Any positive native result counts as success, while 0 and negative values give false.
		return  result > 0;
		
	}
	
	/**
	 * 描述:根据线对象(GeoLine)对影/栅格数据集(DatasetGrid,DatasetImage)进行拆分
	 * @param rasterDataset Dataset 源影像/栅格数据集
	 * @param geoLine GeoLine 线对象
	 * @param resultLeftRasterDatasource Datasource 结果数据源
	 * @param resultLeftRasterDatasetName String 左部数据集名称
	 * @param resultRightRasterDatasetName String 右部数据集名称
	 * @return boolean 成功时返回True,失败时返回False
	 * @throws IllegalStateException 当未授予执行此功能的产品权限时
	 *             抛出该异常，抛此异常不执行该方法。
	 */
	public static boolean split(Dataset rasterDataset,GeoLine geoLine,Datasource resultLeftRasterDatasource,String resultLeftRasterDatasetName,String resultRightRasterDatasetName)
	{
		
		checkLicense();

		if(rasterDataset == null|| InternalHandle.getHandle(rasterDataset) == 0)
		{
			String message = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		
		// Only IMAGE and GRID sources are accepted; that choice also decides which wrapper kind is
		// built after the native call.
		if(rasterDataset.getType() != DatasetType.IMAGE && rasterDataset.getType() != DatasetType.GRID)
		{
			String message = InternalResource.loadString("sourceDataset", "GlobalUnsportedType","spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(resultLeftRasterDatasource == null|| InternalHandle.getHandle(resultLeftRasterDatasource) == 0)
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// Both result datasets go into the single datasource passed as resultLeftRasterDatasource,
		// so both names are checked against that datasource.
		if(!resultLeftRasterDatasource.getDatasets().isAvailableDatasetName(resultLeftRasterDatasetName))
		{
			String message = InternalResource.loadString("targetLeftRasterName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(!resultLeftRasterDatasource.getDatasets().isAvailableDatasetName(resultRightRasterDatasetName))
		{
			String message = InternalResource.loadString("targetRightDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Identical names are rejected even when each name is free on its own, because the two new
		// datasets would collide.
		if(java.util.Objects.equals(resultRightRasterDatasetName, resultLeftRasterDatasetName))
		{
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		long rasterDatasetID = InternalHandle.getHandle(rasterDataset);
		long datasourceID = InternalHandle.getHandle(resultLeftRasterDatasource);
		// Index 0 of the returned array is wrapped and added as the left result and index 1 as the
		// right, matching the order of the name arguments.
		long[] datasetIDs = RasterClipNative.jni_Split(rasterDatasetID, InternalHandle.getHandle(geoLine), datasourceID, resultLeftRasterDatasetName, resultRightRasterDatasetName);
		InternalHandleDisposable.makeSureNativeObjectLive(geoLine);
		
		// Null, or any length other than two, reports failure without registering either dataset.
		if(datasetIDs == null || datasetIDs.length != 2)
		{
			return false;
		}
		
		if(rasterDataset.getType() == DatasetType.IMAGE)
		{
			DatasetImage leftImage = InternalDatasetImage.createInstance(datasetIDs[0], resultLeftRasterDatasource);
			DatasetImage rightRasterImage = InternalDatasetImage.createInstance(datasetIDs[1], resultLeftRasterDatasource);
			
			// Both wrappers are created before either is added, so if one comes back null neither
			// is registered.
			if(leftImage == null || rightRasterImage == null)
			{
				return false;
			}
			InternalDatasets.add(resultLeftRasterDatasource.getDatasets(), leftImage);
			InternalDatasets.add(resultLeftRasterDatasource.getDatasets(), rightRasterImage);
			
			return true;
		}
		if(rasterDataset.getType() == DatasetType.GRID)
		{
			DatasetGrid leftGrid = InternalDatasetGrid.createInstance(datasetIDs[0], resultLeftRasterDatasource);
			DatasetGrid rightGrid = InternalDatasetGrid.createInstance(datasetIDs[1], resultLeftRasterDatasource);
			
			if(leftGrid == null || rightGrid == null)
			{
				return false;
			}
			InternalDatasets.add(resultLeftRasterDatasource.getDatasets(), leftGrid);
			InternalDatasets.add(resultLeftRasterDatasource.getDatasets(), rightGrid);
			
			return true;
		}
		return false;
		
	}
	
	
	/**
	 * 为文件名加后缀
	 */
	private static String appendExtension(String fileName, String extentionName)
	{
		// Compares in lower case; on a match it cuts the name at the last occurrence of the
		// extension and appends the lowercase form. Example: "out.TIF" with ".tif" gives index 3,
		// so the result is "out.tif", while "out" with ".png" becomes "out.png". fileName must be
		// non-null.
		String retString = null;
		if(fileName.toLowerCase().endsWith(extentionName))
		{
			int index = fileName.toLowerCase().lastIndexOf(extentionName);
			retString = fileName.substring(0, index) + extentionName;
		}
		else
		{
			retString = fileName + extentionName;
		}
		return retString;
	}
	
	/**
	 * 判断路径的有效性。 true 为有效，false为无效。
	 */
	private static boolean isPathValid(String path)
	{
		// File.getParent is null for a name with no separator, which counts as valid. Otherwise
		// the parent must already exist: /data/out/a.tif is valid only if /data/out exists.
		// Nothing is created.
		File file = new File(path);
		boolean isValid = false;
		if (file.getParent()==null)
		{
			isValid = true;
		}
		else
		{
			File parent = new File(file.getParent());
			if (parent.exists())
			{
				isValid = true;
			}
		}
		return isValid;
	}
	
	private static void checkLicense()
	{
		// -1 is only a starting value that verify overwrites; any non-zero code becomes an
		// IllegalStateException whose message comes from License.getErrorMessage.
		int errorCode = -1;
		synchronized(license)
		{
			errorCode = license.verify();
		}
		if(errorCode != 0)
		{
			String reason = com.torrerio.License.getErrorMessage(errorCode);
			throw new IllegalStateException(reason);
		}
	}
	
	
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////
	// 事件处理
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////
	
	private static transient Vector steppedListeners;
	
	/**
	 * 添加进度事件监听器
	 * 
	 * @param listener
	 */
	public synchronized static void addSteppedListener(SteppedListener listener)
	{
		// The list is created on the first add. contains uses equals, so adding the same listener
		// twice keeps one entry, and because the list is static every listener hears every
		// RasterClip operation.
		if (steppedListeners == null)
		{
			steppedListeners = new Vector();
		}

		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}
	}

	/**
	 * 移除进度事件监听器
	 * 
	 * @param listener
	 */
	public synchronized static void removeSteppedListener(
			SteppedListener listener)
	{
		// Removing a listener when none was ever added, or removing one that is not present, does
		// nothing.
		if (steppedListeners != null)
		{
			if (steppedListeners.contains(listener))
			{
				steppedListeners.remove(listener);
			}
		}
	}

	protected static void fireStepped(SteppedEvent steppedEvent)
	{
		int i, size;
		if (steppedListeners != null)
		{
			// Listeners run on a copy of the list, so a listener that adds or removes listeners
			// while handling an event does not disturb this loop; such changes take effect from
			// the next event.
			Vector targets = (Vector) steppedListeners.clone();
			size = targets.size();
			for (i = 0; i < size; i++)
			{
				((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	static void steppedCallBack(int progress, long id, String state,
			String name, long cancel) 
	{
		// The event names "RasterClip" as its caller class and uses a fresh Object as its source.
		String strCallClassName = "RasterClip";	
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancel);
		SteppedEvent steppedEventArgument = new SteppedEvent(new Object(), progress, id, state, name, strCallClassName);
		fireStepped(steppedEventArgument);
		// Runs only after every listener has returned, so a cancel set by any of them is written
		// back through the cancel handle.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancel,steppedEventArgument.getCancel());// 回值给c++
	}
	
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////
	// 事件处理
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////
}
