/*
 * Merges two or more raster or image datasets into one new dataset with a single native call, then
 * wraps the returned handle and adds it to the target datasource. mosaic checks the license and
 * validates the source array and the target. It then turns each enum argument into its getUGCValue
 * int and the bound into a four-element array, and hands everything to
 * RasterMosaicNative.jni_Mosaic. Progress events go through this class's own static listener list,
 * separate from the one in RasterClip: steppedCallBack builds the event, fireStepped delivers it,
 * and the cancel flag is written back afterwards.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p> 描述：RasterMosaic 类，用于对多个栅格／影像数据集进行合并。<p>
 * 多个数据在复杂应用中通常需要被合并一体才便于分析，如果多个栅格／影像数据都是某一区域的切片数据的话，合并工作更是必须的。
 * 该类中设置了数据合并时的多种操作方式，可按像素、地理区域等顺序进行，也可按某个算法规则进行。
 * 该类用户有效把多个数据集进行合并操作。
 * <p>
 */
public class RasterMosaic {
	
	/**
	 * Verified once at class load and used as the lock in checkLicense.
	 */
	private static com.torrerio.License license = InternalToolkitSpatialAnalyst.verifyLicense(InternalToolkitSpatialAnalyst.managerProducts(InternalToolkitSpatialAnalyst.getSpatialAnalystProducts()));
	
	/**
	 * 禁止实例化，该类只可用该类中的静态方法
	 */
	private RasterMosaic(){}

	/**
	 * 描述：该方法可以对两个或多个同种类型栅格／影像数据集进行镶嵌，得到一个整的栅格／影像数据集。
	 * 参与合并的多个数据集之间可能有相交的区域、空缺的区域。
	 * 该方法在对数据集进行合并时，可以设置当数据集相交时重叠区域数据的处理方式（如取最大值、取最小值、取平均数等），
	 * 同时可以设置合并时的数据搜索范围或类似“修边”等操作。该方法的主要意义在于可以对多次切片的数据生成一个完整的数据，
	 * 以利于大范围的数据分析。
	 * 
	 * @param mosaicSourceDatasets  待合并的栅格/影像数据集
	 * @param xResolution  合并栅格/影像数据集的X分辨率
	 * @param yResolution  合并栅格/影像数据集的Y分辨率
	 * @param rasterJoinOperation  两数据集相交位置像素的取值模式，这里选择像素值是数据集中的有效像素值还是用户指定的无效像素值
	 * @param rasterPixelFormat   新栅格读取数值时的数据格式，可以与原数据格式一致，也可以与原数据格式不一致。
	 * @param noValue  数据去值，根据新栅格/影像数据的显示效果来设置。
	 * @param targetDatasetEncodeType 合并后的目标数据集里存储的像素的编码方式
	 * @param mosaicBound 结果数据集的区域范围
	 * @param targetDatasource 目标栅格／影像数据集的数据源
	 * @param targetDatasetName 目标栅格／影像数据集的名称
	 * @return DatasetImage或DatasetGrid,合并后的目标栅格/影像数据集，该数据集已经保存到targetDatasource中。
	 * 如果为 null 表示保存不成功。如果 mosaicSourceDatasets 中包含影
	 * 像和栅格数据集，以首个数据集类型为准生成目标数据集类型，如首个数据集为 DatasetImage则输出为 DatasetImage。
	 * @throws IllegalStateException 当未授予执行此功能的产品权限时
	 *             抛出该异常，抛此异常不执行该方法。
	 */
	public static Dataset mosaic(Dataset[] mosaicSourceDatasets,double xResolution,double yResolution,RasterJoinType rasterJoinOperation,RasterJoinPixelFormat rasterPixelFormat,double noValue,EncodeType targetDatasetEncodeType,Rectangle2D mosaicBound,Datasource targetDatasource,String targetDatasetName)
	{
		// Comes first, so a missing license is reported before any argument problem.
		checkLicense();
		
		if(mosaicSourceDatasets == null)
		{
			String message = InternalResource.loadString("sourceDatasets", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Arrays of length 0 and 1 are both rejected here.
		if(mosaicSourceDatasets.length < 2)
		{
			String message = InternalResource.loadString("sourceDatasets", "DatasetsCountLessThanTwo", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Handles are collected in the caller's order, and the first null entry or 0-handle entry
		// stops the loop. All sources are checked before the target, so a bad source is reported
		// first.
		long[] datasetIDs = new long[mosaicSourceDatasets.length];
		for(int i=0;i<mosaicSourceDatasets.length;i++)
		{
			if(mosaicSourceDatasets[i] == null || InternalHandle.getHandle(mosaicSourceDatasets[i]) == 0)
			{
				String message = InternalResource.loadString("sourceDatasets", "Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
			datasetIDs[i] = InternalHandle.getHandle(mosaicSourceDatasets[i]);
		}
		
		if(targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0)
		{
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Checked in the target datasource only; a taken or refused name stops the call before
		// native work.
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Each enum reaches native code as the int from InternalEnum.getUGCValue, not as the Java
		// object.
		int rasterJoinOperationNew = InternalEnum.getUGCValue(rasterJoinOperation);
		int rasterPixelFormatNew = InternalEnum.getUGCValue(rasterPixelFormat);
		int targetDatasetEncodeTypeNew = InternalEnum.getUGCValue(targetDatasetEncodeType);
		long datasourceID = InternalHandle.getHandle(targetDatasource);
		
		// The bound is packed as left, right, top, bottom, and the native side gets it as a plain
		// array read by position, so this order must stay. mosaicBound must be non-null, because
		// it is read without a check.
		double[] mosaicBoundNew = new double[4];
		mosaicBoundNew[0] = mosaicBound.getLeft();
		mosaicBoundNew[1] = mosaicBound.getRight();
		mosaicBoundNew[2] = mosaicBound.getTop();
		mosaicBoundNew[3] = mosaicBound.getBottom();
		
		// Gives the new dataset's handle, or 0, in which case mosaic returns null and registers
		// nothing.
		long datasetID = RasterMosaicNative.jni_Mosaic(datasetIDs, xResolution, yResolution, rasterJoinOperationNew, rasterPixelFormatNew,
				noValue, targetDatasetEncodeTypeNew, mosaicBoundNew, datasourceID, targetDatasetName);
		
		if(datasetID != 0)
		{
			// Only the first source decides the wrapper: IMAGE gives a DatasetImage and anything
			// else a DatasetGrid, whatever the later sources are.
			if(mosaicSourceDatasets[0].getType() == DatasetType.IMAGE)
			{
				DatasetImage d = InternalDatasetImage.createInstance(datasetID, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), d);
				return d;
			}
			else
			{
				DatasetGrid d = InternalDatasetGrid.createInstance(datasetID, targetDatasource);
				InternalDatasets.add(targetDatasource.getDatasets(), d);
				return d;
			}
		}
		else
		{
			return null;
		}
		
	}
	
	private static void checkLicense()
	{
		// Verification runs under the lock of this class's license object, and any non-zero code
		// throws IllegalStateException with the License.getErrorMessage text.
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
		// Created lazily. Duplicate adds are ignored by the contains check, and because the list
		// is static every listener hears every mosaic run.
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
	public synchronized static void removeSteppedListener(SteppedListener listener)
	{
		// Listeners that are unknown or were never added are ignored.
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
			// Delivery iterates a copy, so listeners may register or remove others during an event
			// without breaking the loop.
			Vector targets = (Vector) steppedListeners.clone();
			size = targets.size();
			for (i = 0; i < size; i++)
			{
				((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	// 进度条回调函数
	static void steppedCallBack(int progress,long id,String state,String name,long cancel) 
	{
		// The event names "RasterMosaic" as its caller class and uses a fresh Object as its
		// source.
		String strCallClassName = "RasterMosaic";	
		InternalToolkitSpatialAnalyst.getHandleBooleanValue(cancel);
		SteppedEvent steppedEventArgument = new SteppedEvent(new Object(),progress,id,state,name,strCallClassName);
		fireStepped(steppedEventArgument);
		// Written after every listener has run, so any listener's cancel request reaches the
		// cancel handle.
		InternalToolkitSpatialAnalyst.setHandleBooleanValue(cancel,steppedEventArgument.getCancel());// 回值给c++
	}
	
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////
	// 事件处理
	// /////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////

}
