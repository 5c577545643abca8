/*
 * Wraps a native volume dataset, a stack of equal-sized 2D raster slices addressed by index,
 * through a handle held by the Dataset base class. Every public method first runs checkHandle, and
 * most also run checkDatasource; arguments are then checked against the width, height or slice
 * count, which are queried from native code again on each call, and the work is passed to
 * DatasetVolumeNative or DatasetGridNative. The clip region and color table wrappers are built
 * lazily and cached, and the setters and clearHandle drop them. Adding and deleting slices is
 * serialized on a lock shared across instances, and building a pyramid registers an event handle
 * only for the length of the native call.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
* 体数据集类，由多个切片组成，用来访问和设置其切片、像素值、统计信息及金字塔。
*/
public class DatasetVolume extends Dataset {

	/**
	 * Filled on the first getClipRegion call that finds a nonzero native region; it stays null
	 * while the dataset has none, so later calls query native code again.
	 */
	private GeoRegion clipRegion = null;

	/**
	 * Cached wrapper of the native color table; setColorTable and clearHandle release and null it,
	 * so the next getColorTable reads the table again.
	 */
	private Colors colorTable;

	/**
	 * The lock is static, so slice additions and deletions are serialized across every
	 * DatasetVolume instance, not just within one dataset.
	 */
	private static final Object sliceLock = new Object();

	/**
	 * The checks run in order (handle nonzero, datasource non-null, datasource handle nonzero), so
	 * the first failing one decides whether IllegalArgumentException or NullPointerException is
	 * thrown.
	 */
	protected DatasetVolume(long handle,Datasource datasource)
	{
		if(handle==0)
		{
			String message=InternalResource.loadString("handle","Global_InvalidConstructorArgument","data_resources");
			throw new IllegalArgumentException(message);
		}

		if(datasource==null)
		{
			String message=InternalResource.loadString("datasource","Global_ArgumentNull","data_resources");
			throw new NullPointerException(message);
		}

		if(datasource.getHandle()==0)
		{
			String message=InternalResource.loadString("datasource","GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
			
		setHandle(handle);
		m_datasource=datasource;

		// The raw pointer handle is read from the native dataset only after setHandle has stored
		// the handle.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
		// Called after the native call above, so the datasource is still referenced while that
		// call runs.
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * Sets no handle; it only records "buildPyramid" in m_senderMethodName, so the handle checks
	 * in the methods below still apply to such an instance.
	 */
	protected DatasetVolume()
	{
		m_senderMethodName="buildPyramid";
	}

	/**
	* 获取栅格数据集的像素宽度
	* @return 返回栅格数据集的像素宽度
	*/
	public int getWidth()
	{
		checkHandle("getWidth()");
		checkDatasource();

		// The width is not cached, so getValue and setValue query native code again for each
		// column bounds check.
		return DatasetVolumeNative.jni_GetWidth(getHandle());
	}

	/**
	* 获取栅格数据集的像素高度
	* @return 返回栅格数据集的像素高度
	*/
	public int getHeight()
	{
		checkHandle("getHeight()");
		checkDatasource();

		return DatasetVolumeNative.jni_GetHeight(getHandle());
	}

	/**
	 * 获取分块的大小
	 * @return 分块大小选项
	 */
	public BlockSizeOption getBlockSizeOption(){
		checkHandle("getBlockSizeOption()");
		checkDatasource();
		// The native block size arrives as an integer and is mapped back to BlockSizeOption
		// through its UGC value.
		int blockSizeValue = DatasetVolumeNative.jni_GetBlockSize(getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class,blockSizeValue);
	}
	/**
	* 返回与栅格数据集相关联的剪裁区域，该剪裁区域可以是一个复杂面
	* @return 返回与栅格数据集相关联的 GeoRegion 对象。
	*/
	public GeoRegion getClipRegion()
	{
		checkHandle("getClipRegion()");
		checkDatasource();

		// A wrapper is created only when the native handle is nonzero; otherwise null is returned
		// and the next call asks native code again.
		if(clipRegion==null)
		{
			long clipRegionHandle = DatasetVolumeNative.jni_GetClipRegion(getHandle());
			if(clipRegionHandle!=0)
			{
				clipRegion=new GeoRegion(clipRegionHandle);
			}
		}

		return clipRegion;
	}

	/**
	* 设置与栅格数据集相关联的剪裁区域。设置为null的时候将清除剪裁区域。
	* @param value 栅格数据集的剪裁区域的 GeoRegion 对象
	*/
	public void setClipRegion(GeoRegion value)
	{
		checkHandle("setClipRegion(GeoRegion)");
		checkDatasource();

		// Passing null releases the cached wrapper's handle first, then tells native code to clear
		// the region by passing handle 0.
		if(value==null)
		{
			if(clipRegion!=null)
			{
				clipRegion.clearHandle();
				clipRegion=null;
			}
			DatasetVolumeNative.jni_SetClipRegion(getHandle(), 0);
		}
		else
		{
			// A disposed region is rejected before any native state changes.
			if(value.getHandle()==0)
			{
				String message=InternalResource.loadString("value","GlobalArgument_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}

			DatasetVolumeNative.jni_SetClipRegion(getHandle(), value.getHandle());

			// The cached wrapper is a separate object from value, so it is refreshed through an
			// XML round trip of value; if nothing is cached yet, the next getClipRegion fetches
			// the new region from native code.
			if(clipRegion!=null)
			{
				clipRegion.fromXML(value.toXML());
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	* 返回与数据集对应的各切片的统计结果对象。
	* @return 返回与数据集对应的统计结果对象。
	*/
	public HashMap<Integer,StatisticsResult> getVolumeStatisticsResult()
	{
		checkHandle("getVolumeStatisticsResult()");
		checkDatasource();

		HashMap<Integer,StatisticsResult> hashMap = new HashMap<Integer,StatisticsResult>();
		int sliceCount = getSliceCount();
		// Both arrays are sized by the current slice count and filled in parallel by native code,
		// so entry i pairs keys[i] with handle i; with 3 slices the map gets up to 3 entries, and
		// a repeated key would overwrite an earlier one.
		int[] keys = new int[sliceCount];
		long[] statisticsResultHandles = new long[sliceCount];

		DatasetVolumeNative.jni_GetRasterStatisticsResult(getHandle(), keys, statisticsResultHandles);

		for(int i=0;i<sliceCount;i++)
		{
			// Unlike buildStatistics, a zero handle is wrapped here too rather than skipped.
			StatisticsResult statisticsResult = new StatisticsResult(statisticsResultHandles[i]);
			hashMap.put(keys[i], statisticsResult);
		}

		return hashMap;
	}

	/**
	* 返回一个值，该值指示栅格数据集是否含有金字塔
	* @return 返回一个布尔值，该值指示栅格数据集是否含有金字塔
	*/
	public boolean getHasPyramid()
	{
		// The only accessor that skips checkDatasource.
		checkHandle("getHasPyramid()");

		return DatasetVolumeNative.jni_GetHasPyramid(getHandle());
	}

	/**
	 * This count is the upper bound for every slice index check in the class, and it is queried
	 * again on each call.
	 */
	public int getSliceCount()
	{
		checkHandle("getSliceCount()");
		checkDatasource();

		return DatasetVolumeNative.jni_GetSliceCount(getHandle());
	}

	public double getNoData(int index)
	{
		checkHandle("getNoData(int)");
		checkDatasource();

		// Valid indices are 0 to count-1: with 4 slices, 0 to 3 pass and 4 throws
		// IndexOutOfBoundsException.
		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return DatasetVolumeNative.jni_GetNoData(getHandle(), index);
	}

	public void setNoData(double nodata, int index)
	{
		checkHandle("setNoData(double,int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		DatasetVolumeNative.jni_SetNoData(getHandle(), nodata, index);
	}

	public double getMinValue(int index)
	{
		checkHandle("getMinValue(int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The per-slice minimum uses jni_GetMinValue1, while the no-argument overload uses
		// jni_GetMinValue2 for the whole volume.
		return DatasetVolumeNative.jni_GetMinValue1(getHandle(), index);
	}

	public double getMaxValue(int index)
	{
		checkHandle("getMaxValue(int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return DatasetVolumeNative.jni_GetMaxValue1(getHandle(), index);
	}

	/**
	 * Takes no slice index, so no bounds check applies.
	 */
	public double getMinValue()
	{
		checkHandle("getMinValue()");
		checkDatasource();

		return DatasetVolumeNative.jni_GetMinValue2(getHandle());
	}

	public double getMaxValue()
	{
		checkHandle("getMaxValue()");
		checkDatasource();

		return DatasetVolumeNative.jni_GetMaxValue2(getHandle());
	}

	public double getSliceAltitude(int index)
	{
		checkHandle("getSliceAltitude(int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return DatasetVolumeNative.jni_GetSliceAltitude(getHandle(), index);
	}

	public boolean setSliceAltitude(double altitude, int index)
	{
		checkHandle("setSliceAltitude(double,int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// A native failure comes back as false rather than as an exception.
		return DatasetVolumeNative.jni_SetSliceAltitude(getHandle(), altitude, index);
	}

	/**
	* 返回栅格数据集的颜色映射表对象
	* @return 返回栅格数据集的颜色映射表对象
	*/
	public Colors getColorTable()
	{
		checkHandle("getColorTable()");
		checkDatasource();

		// Lazy like the clip region: a zero handle leaves colorTable null and causes a new native
		// query next time.
		if(colorTable==null)
		{
			long colorTableHandle = DatasetGridNative.jni_GetColorTable(getHandle());

			if(colorTableHandle!=0)
			{
				colorTable = Colors.createInstance(colorTableHandle, false);
			}
		}

		return colorTable;
	}

	/**
	* 为栅格数据集设置颜色映射表，内部使用传入颜色表的拷贝。
	* @param colors 栅格数据集的颜色映射表对象。
	*/
	public void setColorTable(Colors colors)
	{
		checkHandle("setColorTable(Colors)");
		checkDatasource();

		// A null table throws NullPointerException, and a disposed one, with handle 0, throws
		// IllegalArgumentException.
		if(colors==null)
		{
			String message=InternalResource.loadString("colors","Global_ArgumentNull","data_resources");
			throw new NullPointerException(message);
		}

		if(InternalHandleDisposable.getHandle(colors)==0)
		{
			String message=InternalResource.loadString("colors","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A copy is passed to native code, so later changes to the caller's Colors do not affect
		// the dataset. The cached colorTable is dropped, so the next get reads the new table.
		Colors colorsCopy = new Colors(colors);
		long colorsCopyHandle = InternalHandleDisposable.getHandle(colorsCopy);

		DatasetVolumeNative.jni_SetColorTable(getHandle(), colorsCopyHandle);
		if(colorTable!=null)
		{
			colorTable.clearHandle();
			colorTable = null;
		}
		
		// Both the copy and the caller's object stay referenced until after the native call that
		// used the copy's handle.
		InternalHandleDisposable.makeSureNativeObjectLive(colorsCopy);
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
	}

	public PixelFormat getPixelFormat(int index)
	{
		checkHandle("getPixelFormat(int)");
		checkDatasource();

		if(index<0||index>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The native integer format is mapped back to PixelFormat through its UGC value.
		int pixelFormatUGCValue = DatasetVolumeNative.jni_GetPixelFormat(getHandle(),index);
		return (PixelFormat)Enum.parseUGCValue(PixelFormat.class, pixelFormatUGCValue);
	}

	/**
	* 设置栅格数据集的位置。
	* @param value 栅格数据集的位置，即数据集的外接矩形
	* @return 设置是否成功。
	*/
	public boolean setGeoReference(Rectangle2D value)
	{
		checkHandle("setGeoReference(Rectangle2D)");
		checkDatasource();

		if(value==null)
		{
			String message=InternalResource.loadString("value","Global_ArgumentNull","data_resources");
			throw new NullPointerException(message);
		}

		// The rectangle is passed to native code in left, bottom, right, top order.
		return DatasetVolumeNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
	}

	/**
	 * The band index is not checked here; it goes to native code as given, and native code's
	 * success flag is returned.
	 */
	public boolean calculateExtremum(int band)
	{
		checkHandle("calculateExtremum(int)");
		checkDatasource();

		return DatasetVolumeNative.jni_CalculateExtremumByIndex(getHandle(), band);
	}

	public boolean calculateExtremum() {
		checkHandle("calculateExtremum()");
		checkDatasource();

		return DatasetVolumeNative.jni_CalculateExtremum(getHandle());
	}

	public double getValue(int x, int y, int altitudeIndex)
	{
		checkHandle("getValue(int,int,int)");
		checkDatasource();

		// x is the column, checked against width, and y is the row, checked against height: with
		// width 100, x 0 to 99 pass. Column and row failures throw IllegalArgumentException, but a
		// bad slice throws IndexOutOfBoundsException.
		if(x<0||x>=getWidth())
		{
			String message= InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(y<0||y>=getHeight())
		{
			String message= InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(altitudeIndex<0||altitudeIndex>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return DatasetVolumeNative.jni_GetValue(getHandle(), x, y, altitudeIndex);
	}

	public double setValue(int x, int y, double value, int altitudeIndex)
	{
		checkHandle("setValue(int,int,double,int)");
		checkDatasource();

		// The read-only check comes first, so a read-only dataset throws IllegalStateException
		// before any bounds query.
		if(isReadOnly())
		{
			String message= InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly", "data_resources");
			throw new IllegalStateException(message);
		}

		if(x<0||x>=getWidth())
		{
			String message= InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(y<0||y>=getHeight())
		{
			String message= InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(altitudeIndex<0||altitudeIndex>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Whatever double native code returns for the write is passed straight back.
		return DatasetVolumeNative.jni_SetValue(getHandle(), x, y, value, altitudeIndex);
	}

	/**
	* 建立栅格数据集的统计信息并返回统计对象，之后也可以通过 getVolumeStatisticsResult 方法获取统计信息结果。
	* @return HashMap,保存不同slice的统计结果。建立失败时返回 null。
	*/
	public HashMap<Integer,StatisticsResult> buildStatistics()
	{
		checkHandle("buildStatistics()");
		checkDatasource();

		HashMap<Integer,StatisticsResult> hashMap = new HashMap<Integer,StatisticsResult>();
		int sliceCount = getSliceCount();
		int[] keys = new int[sliceCount];
		long[] statisticsResultHandles = new long[sliceCount];

		boolean success = DatasetVolumeNative.jni_BuildStatistics(getHandle(), keys, statisticsResultHandles);

		// A failed build returns null, not an empty map.
		if(!success)
		{
			return null;
		}

		for(int i=0;i<sliceCount;i++)
		{
			StatisticsResult statisticsResult = null;
			// Zero handles are skipped, so the map can hold fewer entries than there are slices.
			if(statisticsResultHandles[i]!=0)
			{
				statisticsResult = new StatisticsResult(statisticsResultHandles[i]);
				hashMap.put(keys[i], statisticsResult);
			}
		}

		return hashMap;
	}

	/**
	* 为栅格数据集创建金字塔，已有金字塔时直接返回 true。
	* @return 创建金字塔是否成功
	*/
	public boolean buildPyramid() {
		checkHandle("buildPyramid()");
		checkDatasource();

		boolean success = false;

		// An existing pyramid short-circuits to true without building again.
		if(getHasPyramid())
		{
			success = true;
		}
		else
		{
			// The event handle is created from this object and given to the native build, then
			// cleared right after the build returns, so it exists only for that call.
			m_selfEventHandle = DatasetVolumeNative.jni_NewSelfEventHandle(this);	
			success = DatasetVolumeNative.jni_BuildPyramid(getHandle(), m_selfEventHandle);		
			clearSelfEventHandle();		
		}

		return success;
	}

	/**
	* 更新栅格数据集的金字塔。
	* @param updatedBounds 需要更新的区域
	* @return 是否更新成功
	*/
	public boolean updatePyramid(Rectangle2D updatedBounds)
	{
		checkHandle("updatePyramid(Rectangle2D)");
		checkDatasource();

		// The bounds go to native code in left, bottom, right, top order, and the native success
		// flag is returned.
		boolean success = DatasetGridNative.jni_UpdatePyramid(getHandle(), updatedBounds.getLeft(),
				updatedBounds.getBottom(), updatedBounds.getRight(), updatedBounds.getTop());

		InternalHandleDisposable.makeSureNativeObjectLive(updatedBounds);
		return success;
	}

	/**
	* 移除栅格数据集的金字塔。
	* @return 是否移除成功
	*/
	public boolean removePyramid() {
		checkHandle("removePyramid()");
		checkDatasource();

		return DatasetVolumeNative.jni_RemovePyramid(getHandle());
	}


	 /**
     * 根据切片名称和PixelFormat格式添加一个切片
     * @param sliceName 切片名称
     * @param pixelType 像素格式，须与已有切片一致
     * @return 新切片的索引，像素格式不一致时返回 -1
     */
	public int addSlice(String sliceName,PixelFormat pixelType)
	{
		checkHandle("addSlice(String,PixelFormat)");
		checkDatasource();

		// Only multiband datasets accept new slices. Then the name must be non-blank, the format
		// non-null and neither RGB nor RGBA; each failure throws.
		if(!DatasetVolumeNative.jni_IsMultiBand(getHandle()))
		{
			String message= InternalResource.loadString("addBand(DatasetVolume dataset)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if(sliceName==null||sliceName.trim().length()==0)
		{
			String message= InternalResource.loadString("bandname", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}
		
		if(pixelType==null)
		{
			String message=InternalResource.loadString("value","Global_ArgumentNull","data_resources");
			throw new NullPointerException(message);
		}
		if(pixelType==PixelFormat.RGB||pixelType==PixelFormat.RGBA)
		{
			String message=InternalResource.loadString("PixelFormat","DatasetGridInfo_UnSupportedPixelFormat","data_resources");
			throw new NullPointerException(message);
		}

		// A format mismatch returns -1 instead of throwing: if slice 0 is Single, adding Double
		// returns -1. An empty volume accepts any allowed format.
		if(getSliceCount()>0&&pixelType!=getPixelFormat(0))
		{
			return -1;
		}
		int nBand;
		// The add and the count read share the lock, so the returned index is that of the new
		// slice: with 3 slices, the count becomes 4 and 3 is returned. The format checks above run
		// outside the lock.
		synchronized (sliceLock) {
			DatasetVolumeNative.jni_addSlice(getHandle(),sliceName,pixelType.getUGCValue());
			nBand=getSliceCount()-1;
		}
		
		return nBand;
	}
	
	  /**
     * 获取切片的名称
     * @param slice 切片索引
     * @return 切片名称
     */
	public String get(int slice)
	{
		checkHandle("get(int)");
		checkDatasource();

		if(slice<0||slice>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		return DatasetVolumeNative.jni_getItem(getHandle(),slice);
	}
	
	
	 /**
     * 设置切片的名称，名称不能为空且不能与已有名称重复
     * @param slice 切片索引
     * @param sliceName 切片名称
     */
	public void set(int slice,String sliceName) 
	{
		checkHandle("set(int,String)");
		checkDatasource();

		if(slice<0||slice>=getSliceCount())
		{
			String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		
		if(sliceName==null||sliceName.trim().length()==0)
		{
			String message= InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Any name already present is rejected, including the slice's own current name, so setting
		// a slice to the name it already has throws.
		if(DatasetVolumeNative.jni_isContain(getHandle(),sliceName))
		{
			String message= InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}
		
		DatasetVolumeNative.jni_setItem(getHandle(),slice,sliceName);
	}
	
	  /**
     * 根据索引删除一个切片
     * @param slice 切片索引
     * @return 是否删除成功
     */
	public boolean deleteSlice(int slice)
	{
		checkHandle("deleteSlice(int)");
		checkDatasource();

		if(!DatasetVolumeNative.jni_IsMultiBand(getHandle()))
		{
			String message= InternalResource.loadString("deleteBand(int index)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		boolean successful=false;
		// The bounds check sits inside the lock, so another locked add or delete cannot change the
		// count between the check and the native delete.
		synchronized (sliceLock) {
			if(slice<0||slice>=getSliceCount())
			{
				String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			successful=DatasetVolumeNative.jni_deleteSlice(getHandle(),slice);
		}
		
		return successful;
	}
	
	   /**
     * 从起始索引开始删除指定数目的切片
     * @param startSliceIndex 起始切片索引
     * @param count 删除的数目
     * @return 是否删除成功
     */
	public boolean deleteSlice(int startSliceIndex,int count) 
	{
		checkHandle("deleteSlice(int,int)");
		checkDatasource();

		if(!DatasetVolumeNative.jni_IsMultiBand(getHandle()))
		{
			String message= InternalResource.loadString("deleteBand(int startIndex, int count)","DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		boolean successful=false;
		synchronized (sliceLock) {
			if(startSliceIndex<0||startSliceIndex>=getSliceCount())
			{
				String message= InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			// The first test catches a negative count or an int overflow: start 2 with count
			// Integer.MAX_VALUE wraps negative and is rejected. The second keeps the range within
			// the slices: with 5 slices, start 3 and count 2 pass, but count 3 fails. A count of 0
			// passes both.
			if(startSliceIndex+count<startSliceIndex||(startSliceIndex+count)>getSliceCount())
			{
				String message= InternalResource.loadString("satrtIndex\ufffd\ufffdcount", "DatasetImage_InvalidCount", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			successful=DatasetVolumeNative.jni_deleteSlices(getHandle(),startSliceIndex,count);
		}
		return successful;
	}
	
	  /**
     * 根据切片名称获取切片的索引
     * @param sliceName 切片名称
     * @return 切片索引
     */
	 public int indexOf(String sliceName)
	 {
		checkHandle("indexOf(String bandName)");
		checkDatasource();

		if(sliceName==null||sliceName.trim().length()==0)
		{
			String message= InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native index is returned as is; no not-found value is handled here.
		return DatasetVolumeNative.jni_indexOf(getHandle(),sliceName);
	}
	 
	 /**
	     * 将源体数据集指定索引的切片追加到本数据集指定索引的切片上
	     * @param desIndex 目标切片索引
	     * @param dataset 源体数据集
	     * @param srcIndex 源切片索引
	     * @return 是否追加成功
	     */
	 public boolean append(int desIndex,DatasetVolume dataset,int srcIndex)
	 {
		checkHandle("append(int DesIndex,DatasetVolume dataset,int SrcIndex)");
		checkDatasource();
		 
		// A disposed source throws IllegalStateException before any index check.
		if(dataset.getHandle()==0)
		{

			String message= InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			
			throw new IllegalStateException(message);			
		}
			
		 if(desIndex<0||desIndex>=getSliceCount())
		 {
			String message= InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		 }

		 // srcIndex is bounded by the source dataset's own slice count, not this one's.
		 if(srcIndex<0||srcIndex>=dataset.getSliceCount())
		 {
			String message= InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		 }
		 
		 boolean success=DatasetVolumeNative.jni_Append(getHandle(),desIndex,dataset.getHandle(),srcIndex);
		 InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		 return success;
	}

	 
	 /**
	     * 将栅格数据集追加到本数据集指定索引的切片上
	     * @param desIndex 目标切片索引
	     * @param dataset 源栅格数据集
	     * @return 是否追加成功
	     */
	 public boolean append(int desIndex,DatasetGrid dataset)
	 {
		checkHandle("append(int DesIndex,DatasetGrid dataset)");
		checkDatasource();
		 
		if(dataset.getHandle()==0)
		{

			String message= InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			
			throw new IllegalStateException(message);			
		}
			
		 if(desIndex<0||desIndex>=getSliceCount())
		 {
			String message= InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		 }

		 
		 // The grid is appended as source slice 0 through the same native call as the volume
		 // overload.
		 boolean success=DatasetVolumeNative.jni_Append(getHandle(),desIndex,dataset.getHandle(),0);
		 InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		 return success;
	}
	 
    @Override
    protected void clearHandle()
    {
    	// The cached wrappers release their handles before this object's handle is zeroed, so
    	// neither wrapper is left pointing at native state.
    	if(clipRegion!=null)
    	{
    		clipRegion.clearHandle();
    		clipRegion = null;
    	}

    	if(colorTable!=null)
    	{
    		colorTable.clearHandle();
    		colorTable = null;
    	}

    	setHandle(0);
    }
}
