/*
 * Wraps one native raster image dataset handle and sends every query and edit through
 * DatasetImageNative, after checking that the handle and the owning datasource are still valid.
 * Many methods open the dataset on demand, and each band-indexed method checks its index against
 * getBandCount, which also opens it. The clip region is cached in a field, kept in step on later
 * sets and released in clearHandle. Band-structure edits share one static lock and remove the
 * pyramid before the change, then rebuild it afterwards. Long native jobs (pyramid, histogram) get
 * a self event handle made just before the call and cleared right after it.
 */
package com.torrerio.data;

import java.awt.Point;
import java.util.HashMap;

/**
* <p>栅格数据集用来表示一般的影像数据，最基本的单元是像元，每个像元用一个二维的矩阵存储起来。简单的说，其实栅格数据是二维经栅格化的表格数据，或者二维数组。
 * 在每个像元上存储相应的地物的类型和特征数值。每个二维的结构中可以写入该点位置上所拥有的属性值，这个与矢量数据中的属性表是类似的。</p><p>
 * 栅格数据存储的方式非常适合于图像的处理操作，而且可以用简单的方法来计算空间关系，这样会比矢量数据更容易实现。目前矢量数据与栅格数据的
 * 相互转换是研究的热点。矢量数据也有矢量数据的明显优势，主要就是要比栅格数据的数据量小，在某些操作上运算非常的快。栅格数据更适合于遥感图像的处
 * 理与分析</p><p>
 * 栅格数据集和矢量数据集 DatasetVector 一样都是地图构成的基本要素，它们都保存在地理数据源 Datasource 上，并由地理数据源进行管理。DatasetImage 类表
 * 示影像数据集，该类提供了获取或设置栅格数据集相关信息的方法，如获取或设置裁剪区域、获取图像宽度、高度等，也提供了获取影像列表、设置影像颜色、
 * 获取或更改像元上的影像值等导航和编辑影像数据集时有用的方法。DatasetImage 类还提供了用于计算图像信息、计算图像建立金字塔以及判断图像是否具有金字
 * 塔和统计信息等方法。</p>
*/
public class DatasetImage  extends Dataset{

	/**
	 * Lazily filled cache of the native clip region wrapper; null means not fetched yet or
	 * cleared, and clearHandle and setClipRegion(null) both release it.
	 */
	private GeoRegion clipRegion = null;
	/**
	 * Static, so one monitor is shared by every DatasetImage instance: band additions and
	 * deletions on different images also wait for one another.
	 */
	private static final Object lock= new Object();
	/**
	 * Package-private constructor that binds an existing native dataset handle to its owning
	 * datasource; checks run in order (zero handle, null datasource, disposed datasource) so the
	 * first failing one decides the exception type.
	 */
	DatasetImage(long dataSetImage, Datasource datasource)
	{
		if (dataSetImage == 0)
		{
            String info = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(info);
		}
		if (datasource == null)
		{
			String info = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
		}
		// A datasource whose own handle is zero has been disposed, so a dataset created under it
		// would point at released native state.
		if (datasource.getHandle() == 0)
		{
			 String info = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
		}

		setHandle(dataSetImage);
		m_datasource = datasource;
		// The raw pointer handle is read once from the dataset handle and stored in the inherited
		// field alongside it.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(dataSetImage);
		// Comes after the native call that used the datasource, so the datasource stays referenced
		// by this frame until that point.
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}
	
	/**
	 * Sets no native handle; it only records "buildPyramid" as the sender method name in the
	 * inherited field.
	 */
	protected DatasetImage() {
		m_senderMethodName="buildPyramid";
	}
	

	

	/**
	 * <p>
	 * 返回栅格数据集的宽度，即栅格像元的列数，单位为像素。
	 * </p>
	 *
	 * 例：获取该栅格数据集的宽度到变量 width 中。</br>
	 * &nbsp &nbsp DatasetImage datasetImage; </br>
     * &nbsp &nbsp int width = datasetImage.getWidth();
	 * @return 返回栅格数据集的宽度。
	 */
	public int getWidth()
	{
		// Same guard pair as most public methods: a released handle or a closed datasource fails
		// before any native call.
		checkHandle("DatasetImage");
		checkDatasource();
		return DatasetImageNative.jni_GetWidth(getHandle());
	}


	/**
	 * <p>
	 * 返回栅格数据集的高度，即栅格像元的行数，单位为像素。
	 * </p>
	 *	例：获取该栅格数据集的高度到变量 height 中。</br>
	 * &nbsp &nbsp DatasetImage datasetImage;</br>
     * &nbsp &nbsp int height = datasetImage.getHeight();
	 * @return 返回栅格数据集的高度。
	 */
	public int getHeight()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		return DatasetImageNative.jni_GetHeight(getHandle());
	}


	/**
	 * 返回栅格分块大小选项。
	 * @return  返回栅格分块大小选项。
	 */
	public BlockSizeOption getBlockSizeOption()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		int nBlockSize = DatasetImageNative.jni_GetBlockSize(getHandle());
		// The native block size arrives as an int code and is mapped to the matching
		// BlockSizeOption constant by its UGC value.
		return  (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class,nBlockSize);
	}

	
	/**
	 * <p>
	 * 获取或设置裁剪区域，该区域通常由客户采用地图查询的方式随机产生。</br>
	 * </br>地图裁剪区域是客户可以随意设定的一个地图查询条件。裁剪区域和 DatasetImage
	 * 一样，由某一个地理数据源管理。管理裁剪区域的地理数据源必须是该 DatasetImage 所属的地理数据源或其附属地理数据源中的一个。客户一旦设定了
	 * 一个 DatasetImage 的地图查询条件，则该条件就一直保持有效，除非客户再次设定 DatasetImage 的地图查询条件。设定一个新的地图查玩条件就取代了以前
	 * 的地图查询条件。</br></br>裁剪区域（地图查询条件）在设定地理信息库或工作空间的快照信息的同时被设定，使用
	 * <p>
	 * 读取快照的方法 WorkSpace.loadSnapShotInfo（彩插 SnapShotInfo 表示地图
	 * 的快照信息。快照信息包括快照的地图查询条件、坐标系统、地图裁剪区域、当前地图中心点、当前地图比例尺、地图显示范围、地图名、地图标题
	 * 以及地图描述。地图查询条件是一个过滤器，它限定了地图所要显示或要编辑的地理要素。</br> 
	 * </br>用户可以在任何时刻对地图裁剪区域属性进行读取，判断地图
	 * 是否被裁剪；也可以在任何时刻直接对其属性值进行修改来显示地图。如果用户传入的 Geo Region 对象包含多个子对象（part），则地图数据集将由
	 * 多个裁剪部分组成。</br></br> 
	 * <p>
	 * 注意：设置裁剪对象之后，在 DatasetImage 对象关闭后设置过的裁剪对象将会被清除。
	 * 并且在设置完裁剪对象之后，需要主动刷新地图，否则设置过的裁剪对象将无法看到裁剪效果。
	 * @return 返回地图裁剪区域。
	 */
	public GeoRegion getClipRegion()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		// Only the first call asks native code; later calls return the same cached GeoRegion, and
		// a zero native handle leaves the cache null so the next call asks again.
		if(clipRegion==null){
			long handle = DatasetImageNative.jni_GetClipRegion(getHandle());
	        if(handle != 0){
	            clipRegion =new GeoRegion(handle);
	        }			
		}
		return clipRegion;
	}

	/**
	 * <p>
	 * 获取或设置裁剪区域，该区域通常由客户采用地图查询的方式随机产生。</br>
	 * </br>地图裁剪区域是客户可以随意设定的一个地图查询条件。裁剪区域和 DatasetImage
	 * 一样，由某一个地理数据源管理。管理裁剪区域的地理数据源必须是该 DatasetImage 所属的地理数据源或其附属地理数据源中的一个。客户一旦设定了
	 * 一个 DatasetImage 的地图查询条件，则该条件就一直保持有效，除非客户再次设定 DatasetImage 的地图查询条件。设定一个新的地图查玩条件就取代了以前
	 * 的地图查询条件。</br></br>裁剪区域（地图查询条件）在设定地理信息库或工作空间的快照信息的同时被设定，使用
	 * <p>
	 * 读取快照的方法 WorkSpace.loadSnapShotInfo（彩插 SnapShotInfo 表示地图
	 * 的快照信息。快照信息包括快照的地图查询条件、坐标系统、地图裁剪区域、当前地图中心点、当前地图比例尺、地图显示范围、地图名、地图标题
	 * 以及地图描述。地图查询条件是一个过滤器，它限定了地图所要显示或要编辑的地理要素。</br> 
	 * </br>用户可以在任何时刻对地图裁剪区域属性进行读取，判断地图
	 * 是否被裁剪；也可以在任何时刻直接对其属性值进行修改来显示地图。如果用户传入的 Geo Region 对象包含多个子对象（part），则地图数据集将由
	 * 多个裁剪部分组成。</br></br> 
	 * <p>注意：设置裁剪对象之后，在 DatasetImage 对象关闭后设置过的裁剪对象将会被清除。
	 * 并且在设置完裁剪对象之后，需要主动刷新地图，否则设置过的裁剪对象将无法看到裁剪效果。
	 * @param value 地理区域对象。
	 */
	public void setClipRegion(GeoRegion value)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		// Opens the dataset first so the native setter works on a loaded image; the dataset then
		// stays open.
		if (!isOpen())
		{
			open();
		}
		
		// A null value clears the region: the cached wrapper's handle is released and native code
		// receives 0 as the region handle.
		if (value == null)
		{
			if (clipRegion != null)
			{
				clipRegion.clearHandle();
				clipRegion = null;				
			}

			DatasetImageNative.jni_SetClipRegion(getHandle(), 0);
		}
		else {
			// A region whose handle is already zero has been disposed, so it is rejected before
			// reaching native code.
			if (value.getHandle() == 0)
			{
				String info = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                throw new IllegalArgumentException(info);
			}
			DatasetImageNative.jni_SetClipRegion(getHandle(), value.getHandle());
			// When a wrapper is already cached, its geometry is overwritten through an XML round
			// trip so the object earlier callers hold matches the new region; with no cache
			// nothing is stored, and the next getClipRegion fetches from native.
			if (clipRegion != null) {
				clipRegion.fromXML(value.toXML());

			}
		}

		// Called on both branches, including null; it follows the native call that used the
		// region's handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
		
	}

	/**
	 * 获取影像数据集统计信息。
	 * @return HashMap 集合类对象，包含波段索引和统计信息类的映射。
	 */
	
	public HashMap<Integer, StatisticsResult> getImageStatisticsResult()
	{
		checkHandle("DatasetImage");
		checkDatasource();

		HashMap<Integer, StatisticsResult> result=new HashMap<Integer, StatisticsResult>();
        // Reading the band count opens the dataset if needed. The two arrays are filled in
        // parallel by native code: bandIndexes holds the band index and statisticsHandles holds
        // the native statistics handle.
        int bandCount = getBandCount();
        int[] bandIndexes=new int[bandCount];
        long[] statisticsHandles=new long[bandCount];
        DatasetImageNative.jni_GetRasterStatisticsResult(getHandle(),bandIndexes,statisticsHandles);
        // Bands whose native statistics handle is zero are skipped, so the map can hold fewer
        // entries than bandCount; keys are the band indexes native code wrote, not the loop
        // counter.
        for(int i=0;i<bandCount;i++){
            if(statisticsHandles[i]!=0){
                StatisticsResult sta=new StatisticsResult(statisticsHandles[i]);
                result.put(bandIndexes[i], sta);
            }
        }
		return result;
	}

	/**
	 * <p>
	 * 判断该影像是否具有金字塔。注意：WMS 影像仅支持显示，不支持编辑，即不能赋值、 设置范围等。但是 WMS 支持获取影像的属性。</p>
	 * 
	 * @return 返回一个布尔值，True 如果该影像包含金字塔，False 如果该影像不包含金字塔。
	 * @deprecated
	 */
	@Deprecated
	public boolean getHasPyramid()
	{
		checkHandle("DatasetImage");

		// Remembers whether the dataset was open so the temporary open below is undone; unlike
		// hasPyramid, this leaves the open state as it found it.
		boolean bIsOpen = isOpen();
		if (!bIsOpen)
		{
			open();
		}
		boolean result = DatasetImageNative.jni_GetHasPyramid(getHandle());
		if (!bIsOpen)
		{
			close();
		}
		return result;
	}


	
	/**
	 * 获取波段个数。
	 * @return 波段个数。
	 */
	public int getBandCount()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		// Opens on demand and leaves the dataset open; every index check below that calls
		// getBandCount therefore opens the dataset as a side effect.
		if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_GetBandCount(getHandle());
	}

	/**
	 * 获取影像的空值。
	 * @param index  波段索引。
	 * @return 返回空值
	 */
	public  double getNoData(int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();

		// Valid band indexes run from 0 to bandCount - 1; with 3 bands, index 3 or -1 throws
		// IndexOutOfBoundsException.
		if ((index >= 0) && (index < getBandCount()))
		{
        
			return DatasetImageNative.jni_GetNoData(getHandle(),index);
		}
		else
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
	}

	/**
	 * 设置影像的空值。
	 * @param value 要设置的空值。
	 * @param index 波段索引。
	 */

	public  void setNoData(double value, int index)
	{      
		checkHandle("DatasetImage");
		checkDatasource();

		if ((index >= 0) && (index < getBandCount()))
		{			
			DatasetImageNative.jni_SetNoData(getHandle(),value, index);
		}
		else
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
	}

	/**
	 * 获取影像指定波段像素最小值。
	 * @param index  波段索引。
	 * @return 影像指定波段像素最小值。
	 */
	public  double getMinValue(int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();

		if ((index >= 0) && (index < this.getBandCount()))
		{
			return DatasetImageNative.jni_GetMinValue(getHandle(),index);
		}
		else
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
	}

	/**
	 * 获取影像指定波段像素最大值。
	 * @param index  波段索引。
	 * @return 影像指定波段像素最大值。
	 */
	public  double getMaxValue(int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		if( (index>=0) && (index<getBandCount()))
		{
			return DatasetImageNative.jni_GetMaxValue(getHandle(),index);
		}
		else
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
	}

	
	/**
	 * 获取影像的存储格式。
	 * @param index  波段索引。
	 * @return 影像的存储格式。
	 */
	public PixelFormat getPixelFormat(int index)
	{
		checkHandle("DatasetImage");

		// Opens on demand but skips checkDatasource and the band range check, passing index
		// straight to native code.
		if (!isOpen())
		{
			open();
		}
        // The native int code is turned into a PixelFormat constant by its UGC value.
        int nPixelFormat = DatasetImageNative.jni_GetPixelFormat(getHandle(),index);
        return (PixelFormat) Enum.parseUGCValue(PixelFormat.class,nPixelFormat);

	}
	
	/**
	 * <p>
	 * 获取图像的颜色表如果颜色表不存在，则创建颜色表，颜色表的格式由图像的格式决定，该
	 * 颜色表中的数目，以及每个元素的颜色值都是默认的，可以由外部设置进行更改。
	 * </p>
	 *
	 * 例：根据存储格式设置栅格数据集的颜色表：</br>
	 * &nbsp&nbsp Colors datasetImageColors; </br>
	 * &nbsp&nbsp DatasetImage dataset; </br>
	 * &nbsp&nbsp PixelFormat pixelFormat = (PixelFormat)dataset.getPixelFormat().ordinal(); </br>
	 * &nbsp&nbsp if (pixelFormat == PixelFormat.BIT1) </br>
	 * &nbsp&nbsp { </br>
	 * &nbsp&nbsp &nbsp&nbsp datasetImageColors = dataset.getPalette(0); </br>
	 * &nbsp&nbsp &nbsp&nbsp datasetImageColors.clear(); </br>
	 * &nbsp&nbsp &nbsp&nbsp datasetImageColors.add(new Color(0, 0, 0)); </br>
	 * &nbsp&nbsp &nbsp&nbsp datasetImageColors.add(new Color(255, 255, 255)); </br>
	 * &nbsp&nbsp &nbsp&nbsp dataset.setPalette(datasetImageColors,0); </br>
	 * &nbsp&nbsp } </br>
     *
	 * @param index 波段索引。
	 * @return Colors对象。
	 * 每个值都必须在 0 和图像的最大值之间。在默认情况下，这个值对应于颜色表中元素的一个颜色，这样当在浏览这个图像的时候，就能看到所要求的颜色表上的颜色，改变这种映射关系，也就可以改变显示结果。

	 * 颜色表的元素数目
	 * 1BIT       2 元素
	 * 4BIT        16 元素
	 * 8BIT       256 元素
	 * 8BIT_SIGN  256 元素
	 * 16BIT      256 元素
	 * 16BIT_SIGN 256 元素
	 * 32BIT      实型256 个元素 整型256 个元素
	 * 64BIT      不支持调色板
	 * 128BIT     不支持调色板
	 *
	 * 图像格式             默认颜色表
	 * 1BIT       2个元素:(0,0,0)(255,255,255)
	 * 4BIT       16 个元素:(0,0,0) (17,17,17) (34,34,34)……(238,238,238) (255,255,255)
	 * 8BIT       256 个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 * 8BIT_SIGN  256 个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 * 16BIT      256个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 * 16BIT_SIGN 256个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 * 32BIT      实型256 个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 *         整型 256 个元素:(0,0,0)(1,1,1)(2,2,2)……(254,254,254)(255,255,255)
	 */
	public Colors getPalette(int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();

		// Each call wraps the native table in a new Colors object; a zero handle means the band
		// has no table and null is returned.
		if (index >= 0 && index < getBandCount()){
			long handle = DatasetImageNative.jni_GetColorTable(getHandle(), index);
			if (handle == 0){
				return null;
			}
			// 颜色表由影像持有，返回的对象不负责释放
			Colors colors = new Colors(handle, false);
			colors.setIsDisposable(false);
			return colors;
		}
		else{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
	}
	
	/**
	 * 设置图像的颜色表
	 * @param value 彩色数组。
	 * @param index 波段索引。
	 */
	public void setPalette(Colors value,int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();

		if (index >= 0 && index < getBandCount()){
			if (getHandle() == 0){
				String info =InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(info);
			}
			if (value == null){
				String info =InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");;
				throw new NullPointerException(info);
			}
			if (value.getHandle() == 0){            		
				String info =InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(info);
			}
			// Entries are copied one by one into the band's own table, not swapped by handle:
			// after clear, a two-colour value leaves the table with exactly those two colours in
			// the same order.
			Colors palette = getPalette( index);
			palette.clear();
			int nCount = value.getCount();
			for (int i = 0; i < nCount; i++)
			{
				palette.add(value.get(i));
			}	
			InternalHandleDisposable.makeSureNativeObjectLive(value);
		}
		else{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}

	}


	/** 
	 * <p>
	 * 重新设置栅格数据集的地理参考，地理参考的内容是指栅格数据集的地理范围，栅格数据可以添加到地图中，必须确定其在地图中的位置。 
	 * </p>	 
    
	 * @param value  栅格数据集的地理范围。 
	*/
	public void setGeoReference(Rectangle2D value)
	{
		
		checkHandle("DatasetImage");
		checkDatasource();
		if (!isOpen())
		{
			open();
		}
		// The open happens before the null check, so a null value still leaves the dataset open.
		if (value == null)
		{
			String info = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(info);
		}		
	    // The rectangle is passed to native code as left, bottom, right, top in that order.
	    DatasetImageNative.jni_SetGeoReference(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

    /**
    * <p>
    * 整幅图像全部波段的最值计算。
    * </p>

 
    * @return  true表示将最值结果保存到影像的统计信息，反之，则失败。
   */

	public boolean calculateExtremum()
	 {
		 checkHandle("DatasetImage");
		 checkDatasource();
		 // Computes extremes for all bands; the boolean comes straight from native code.
		 return DatasetImageNative.jni_CalculateExtremum(getHandle());
	}
    /**
     * <p>
     * 整幅图像指定波段的最值计算。
     * </p>
     * 参数说明：index 必须是大于或等于0的数，且小于波段总数。
     * @param index  波段索引。
     * @return  true表示将最值结果保存到影像的统计信息，反之，则失败。
    */

	public boolean calculateExtremum(int index)
	 {
		 checkHandle("DatasetImage");
		 checkDatasource();		 
		 // The band index goes straight to native code without the Java-side range check the
		 // getters make.
		 return DatasetImageNative.jni_CalculateExtremumByIndex(getHandle(),index);		 
	}


	/**
	 * <p>
	 * 采用默认的平均采样法建立一幅图像的金字塔。
	 * </p>
	 *
	 * 如果图像有金字塔，则不会重建。 如果出现以下情况，则不能建立金字塔
	 * @return  true，若图像拥有金字塔或建立金字塔成功；否则，false。
	 */
	public boolean buildPyramid(){return buildPyramid(ResamplingMethod.AVERAGE);}

	 /**
	  * <p>
	  * 创建一幅图像金字塔。
	  * </p>
      *
	  * <p>如果图像有金字塔，则不会重建。 如果出现以下情况，则不能建立金字塔</p>
	  *
	  * @param eMethod  金字塔采样方法。
	  * @return true, 若图像拥有金字塔或建立金字塔成功；否则, false。
	  */
	public boolean buildPyramid(ResamplingMethod eMethod){
		return buildPyramid(eMethod,false);
	}

	/**
	 * <p>
	 * 创建一幅图像金字塔。
	 * </p>
	 *
	 * <p>如果图像有金字塔，则不会重建。 如果出现以下情况，则不能建立金字塔</p>
	 *
	 * @param eMethod  金字塔采样方法。
	 * @param bCreateCOG 是否使用非压缩Tiff作为构建金字塔的基础以建立自带金字塔信息的COG文件。
	 * @return true, 若图像拥有金字塔或建立金字塔成功；否则, false。
	 */
	public boolean buildPyramid(ResamplingMethod eMethod,boolean bCreateCOG)
	{
		checkHandle("DatasetImage");
		checkDatasource();

        // A null method is rejected with IllegalArgumentException, unlike the NullPointerException
        // used for null arguments elsewhere in this class.
        if(eMethod == null){
            String info =InternalResource.loadString("ResamplingMethod", "Global_ArgumentNull", "data_resources");;
            throw new IllegalArgumentException(info);
        }
        // Gaussian resampling is allowed only when the datasource engine is IMAGEPLUGINS; any
        // other engine fails before native work starts.
        if(eMethod== ResamplingMethod.GAUSS&& getDatasource().getEngineType()!= EngineType.IMAGEPLUGINS){
            String info =InternalResource.loadString("ResamplingMethod", "DatasetBuildGaussPyramidUnsupported", "data_resources");;
            throw new IllegalArgumentException(info);
        }

        // An existing pyramid counts as success and is never rebuilt, so eMethod and bCreateCOG
        // have no effect on it.
        if(getHasPyramid()) {
            return true;
        }

		// The self event handle links native progress events back to this object and stays in the
		// field only for the length of the native build.
		m_selfEventHandle= DatasetImageNative.jni_NewSelfEventHandle(this);
		boolean result=DatasetImageNative.jni_BuildPyramid(getHandle(),m_selfEventHandle,eMethod.getUGCValue(),bCreateCOG);
		clearSelfEventHandle();
		return result;
	};


	/**
	 * <p>获得图像数据集所使用的金字塔采样方法。</p>
	 *
	 * <p>采样方法，包括最近邻（NEAR）、平均（AVERAGE）和无（NONE）。</p>
	 *
	 * 如果图像数据集没有金字塔，返回无（NONE）；否则，返回采样方法。
	 * @return 图像数据集所使用的金字塔采样方法。
	 */
	public ResamplingMethod getPyramidMethod()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		int result=DatasetImageNative.jni_GetPyramidMethod(getHandle());
        ResamplingMethod value;

		// Native code reports the method as an int: 2 maps to NEAR, 1 to AVERAGE, and every other
		// value, including 0, to NONE.
		if(result==2){
            value = ResamplingMethod.NEAR;
        }else if(result==1){
            value = ResamplingMethod.AVERAGE;
        }else {
            value = ResamplingMethod.NONE;
        }
		return value;
	};
    /**
     * <p>更新图像金字塔，即只更新指定的范围的金字塔。</p>
     *
     * 默认的采样方法是原来金字塔使用的采样方法，不能改变。</br>
     * 1）true：更新成功。</br>
     * 2）false：图像数据集中不存在金字塔，或系统已执行过异步更新金字塔。</br>
     * 3）false：传入的 rect2d 无效。
     *
     * @param rect2d 指定更新的金字塔区域。
     * @return  true：更新金字塔成功；false：更新金字塔失败。
     */

	public boolean updatePyramid(Rectangle2D rect2d)
	{

		checkHandle("DatasetImage");
		checkDatasource();
        // The rectangle is passed as left, bottom, right, top; the result covers the cases in the
        // method comment.
        boolean result=DatasetImageNative.jni_UpdatePyramid(getHandle(),rect2d.getLeft(),rect2d.getBottom(),rect2d.getRight(),rect2d.getTop());

        InternalHandleDisposable.makeSureNativeObjectLive(rect2d);
        return result;

	}
    /**
     * 删除图像的金字塔。
     *
     *  @return true，删除金字塔成功或图像本来就没有金字塔；否则，false
     */

	public boolean removePyramid()
	{
		checkHandle("DatasetImage");
		checkDatasource();
		return DatasetImageNative.jni_RemovePyramid(getHandle());
	}


	/**
	 * 向 DatasetImage 对象中添加数据内容。</br> 注：仅多波段影像可以添加波段内容。</br>将指定的影像数据集的全部数据内容写入到波段数据集，并且新增的波段附加在原影像的最后一个波段之后。若原影像有金字塔信息，添加波段后，金字塔信息将被删除。建议添加数据后重新建立金字塔信息。</br></br>此方法仅对本地地理数据源影像数据集有效，如 UDB、UDBX、GRD 地理数据源。

	 * @param srcImageDataset 指定的影像数据集。
	 * @return 返回添加的波段数量。
	 */
	public int addBand(DatasetImage srcImageDataset){

		checkHandle("DatasetImage");
		checkDatasource();
		// The multiband check is on this dataset, the target; the source dataset's band layout is
		// not checked here.
		if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info=InternalResource.loadString("addBand(DatasetImage dataset)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		if(srcImageDataset==null){
			String info = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		long handle=InternalHandle.getHandle(srcImageDataset);
		if(handle==0){
			String info = InternalResource.loadString("dataset", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(info);
		}
        
		int result=-1;
		// The pyramid state is read before taking the lock, so a pyramid present now is removed
		// inside the lock and rebuilt afterwards.
		boolean isNeedBuild = getHasPyramid(); //判断是否有金字塔，没有就不做处理

        // Removal and the band write share the static lock, so no other band edit on any image
        // runs between them.
        synchronized (lock) {
			if (isNeedBuild) { //判断是否有金字塔
				removePyramid();
			}
			result = DatasetImageNative.jni_addBand(getHandle(), handle);

		}
		// The rebuild runs outside the lock and uses the no-argument buildPyramid, so the new
		// pyramid is built with AVERAGE whatever method the old one used.
		if (isNeedBuild) { //刚开始有金字塔，之后删除了，就重新加上。
			buildPyramid();
		}

		InternalHandleDisposable.makeSureNativeObjectLive(srcImageDataset);

		return result;
	}
    
    
    /** 	
     * 向 DatasetImage 对象中添加数据内容。
	<p>注：仅多波段影像可以添加波段内容。</p>
	<p>将指定的一组影像数据集的全部数据内容写入到波段数据集，保存在的最后SrcImageDatasets.Length个波段。若原影像有金字塔信息，添加波段后，金字塔信息将被删除。建议添加数据后重新建立金字塔信息。</p>
	<p>此方法仅对本地地理数据源影像数据集有效，如 UDB、UDBX、GRD 地理数据源。</p>

     * @param srcImageDataset 指定的一组影像数据集。
     * @return 返回添加的波段数量。
     */
    public int addBand(DatasetImage[] srcImageDataset){
    	checkHandle("DatasetImage");
    	checkDatasource();
    	if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info=InternalResource.loadString("addBand(DatasetImage[] datasets)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(info);
		}
    	if(srcImageDataset==null){
    		String info = InternalResource.loadString("datasets", "Global_ArgumentNull", "data_resources");
    		throw new IllegalArgumentException(info);
    	}
    	// Every element is checked for a live handle before any band is written, so a disposed
    	// element fails the call with nothing added.
    	for(int i=0;i<srcImageDataset.length;i++){
			long handle=InternalHandle.getHandle(srcImageDataset[i]);
    		if(handle==0){
    			String info = InternalResource.loadString("datasets", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
    			throw new IllegalArgumentException(info);
			}
    	}
    	// Accumulates the band counts returned per source: sources adding 3 and 1 bands give 4; an
    	// empty array gives 0.
    	int result=0;
		boolean isNeedBuild = getHasPyramid(); //判断是否有金字塔，没有就不做处理
        // The nested addBand calls below take the same static lock again, which Java allows
        // because monitors are reentrant.
        synchronized (lock) {
			if (isNeedBuild) { //判断是否有金字塔
				removePyramid();
			}
			for (int i = 0; i < srcImageDataset.length; i++) {
				// Each call runs the single-source path, including its own multiband, null and
				// pyramid checks.
				result += addBand(srcImageDataset[i]);
			}

		}
		if (isNeedBuild) { //刚开始有金字塔，之后删除了，就重新加上。
			buildPyramid();
		}

		InternalHandleDisposable.makeSureNativeObjectLive(srcImageDataset);

    	return result;
    }
	/**
	 * 向 DatasetImage 对象中添加数据内容。</br> 注：仅多波段影像可以添加波段内容。</br>将指定的多波段影像数据集指定波段的数据内容写入到波段数据集中，并且新增的波段附加在原影像的最后一个波段之后。若原影像有金字塔信息，添加波段后，金字塔信息将被删除。建议添加数据后重新建立金字塔信息。</br></br>此方法仅对本地地理数据源影像数据集有效，如 UDB、UDBX、GRD 地理数据源。
	 * @param srcImageDataset 指定的多波段影像数据集。
	 * @param srcBands 指定多波段影像数据集指定波段。若要添加多波段影像数据集的波段0和波段2，则传入的参数应该为：new int[]{0，2}。
	 * @return 返回添加的波段数量。
	 */

	public int addBand(DatasetImage srcImageDataset, int[] srcBands){

		checkHandle("DatasetImage");
		checkDatasource();
		if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info=InternalResource.loadString("addBand(DatasetImage dataset, int[] indexes)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		if(srcImageDataset==null){
			String info = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		long handle=InternalHandle.getHandle(srcImageDataset);
		if(handle==0){
			String info = InternalResource.loadString("indexes", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(info);
		}
		if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info = InternalResource.loadString("dataset", "DatasetImage_TheArgumentMustBeMultibandsData", "data_resources");
			throw new IllegalArgumentException(info);
		}
        
		int result=-1;
		boolean isNeedBuild = getHasPyramid();


        synchronized (lock) {
			// Indexes are checked against the source's band count: with a 3-band source, {0, 2}
			// passes and {3} or {-1} throws IllegalArgumentException.
			int length = srcBands.length;
			int bandCount = srcImageDataset.getBandCount();
			for (int i = 0; i < length; i++) {
				if (0 > srcBands[i] || bandCount <= srcBands[i]) {
					String info = InternalResource.loadString("indexes", "Global_IndexOutOfBounds", "data_resources");
					throw new IllegalArgumentException(info);
				}
			}

			// The index check comes first, so an invalid index throws while the existing pyramid
			// is still intact.
			if (isNeedBuild) { //判断是否有金字塔
				removePyramid();
			}
			// The whole index array goes to native code in one call, and its return value becomes
			// the result.
			result = DatasetImageNative.jni_addBandIndexs(getHandle(), handle, srcBands);

		}
		if (isNeedBuild) { //刚开始有金字塔，之后删除了，就重新加上。
			buildPyramid();
		}

		InternalHandleDisposable.makeSureNativeObjectLive(srcImageDataset);

		return result;
	}
	/**
	 * 获取或设置指定波段索引的波段名称。 设置的前提是该名称未被使用，且值不能为空。
  <p>对于单波段影像数据，数据集与波段相当，因此获取的波段名称与数据集名称相同。</p>
	  <p>对有些多波段影像，可能未定义波段名称，系统会自动填充波段名称为：默认波段+（波段索引+1）。例如，波段索引为2的波段名称为：默认波段3。事实上，系统也不允许波段名称为空。</p>

	 * @param index  波段索引，指定要获取或设置的波段。
	 * @return 指定波段索引的波段名称。
	 */


	public String get(int index){
		checkHandle("DatasetImage");
		checkDatasource();
		// Range check against getBandCount, which opens the dataset if needed.
		if(index<0||index>=getBandCount()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		return DatasetImageNative.jni_getItem(getHandle(),index);
	}
	/**
	 * 设置指定索引的波段的名称。
	 * <p>对于单波段影像数据，数据集与波段相当，因此获取的波段名称与数据集名称相同。</p>
	 *
	 * <p>对有些多波段影像，可能未定义波段名称，系统会自动填充波段名称为：默认波段+（波段索引+1）。例如，波段索引为2的波段名称为：默认波段3。事实上，系统也不允许波段名称为空。</p>


	 * @param index  波段索引，指定要获取或设置的波段。
	 * @param value  指定索引的波段名称。
	 */


	public void set(int index, String value){
		checkHandle("DatasetImage");
		checkDatasource();
		if(index<0||index>=getBandCount()) {
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		// Null, empty or whitespace-only names are rejected with IllegalStateException, like a
		// duplicate name below.
		if(value==null||value.trim().length()==0){
			String info =  InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(info);
		}
		// A name native code reports as already contained in the dataset is refused, keeping band
		// names unique.
		if(DatasetImageNative.jni_isContain(getHandle(),value)){
			String info = InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(info);
		}
		DatasetImageNative.jni_setItem(getHandle(),index,value);

	}
	/**
	 * 删除指定索引处的波段。注：最后一个波段不允许被删除；对于单波段影像不支持该方法的使用。
	  <p>此方法仅对本地数据源上的影像数据集有效。如果数据集是网络上的数据集，使用该方法，会显示错误信息栏，提示“此方法仅对本地数据源上的影像数据集有效。”，并返回 False。</p>
	 * @param index  波段索引。
	 * @return true表示该波段是否被删除，反之，则未被删除。

	 */
	public boolean deleteBand(int index){
		checkHandle("DatasetImage");
		checkDatasource();
		boolean result = false;
		// Single-band datasets cannot delete bands; the check runs before the lock is taken.
		if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info=InternalResource.loadString("deleteBand(int index)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		// The index check and the delete run under the shared lock so the band count checked is
		// the one the native delete sees.
		synchronized (lock) {
			if (index < 0 || index >= getBandCount()) {
				String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(info);
			}
			result = DatasetImageNative.jni_deleteBand(getHandle(), index);
		}
		return result;

	}
	/**
	 * 删除指定索引开始的多个波段。注：波段索引 index 和 cout 之和不能超出总的波段数减 1，否则将不删除任何波段，并返回false；若删除最后一个波段，也不再删除任何波段并返回false，此时波段数至少是1。
	 * @param startIndex  起始波段，为要删除的第一个波段的索引，波段索引必须大于或等于0，且小于总的波段数。
	 * @param count  要删除的波段数，删除后至少还有一个波段。
	 * @return true表示该波段是否被删除，反之，则未被删除。
	 */
	public boolean deleteBand(int startIndex, int count){
		checkHandle("DatasetImage");
		checkDatasource();

		boolean result = false;
		if(!DatasetImageNative.jni_IsMultiBand(this.getHandle())){
			String info=InternalResource.loadString("deleteBand(int startIndex, int count)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		synchronized (lock) {
			if (startIndex < 0 || startIndex >= getBandCount()) {
				String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(info);
			}
			// startIndex + count < startIndex catches a negative count and int overflow: with 4
			// bands, (2, 3) fails since 5 > 4, (2, -1) fails since 1 < 2, and (1,
			// Integer.MAX_VALUE) wraps negative and fails.
			if (startIndex + count < startIndex || startIndex + count > getBandCount()) {
				String info = InternalResource.loadString("satrtIndex，count", "DatasetImage_InvalidCount", "data_resources");
				throw new IndexOutOfBoundsException(info);
			}
			// Inputs that pass, including count 0, go to native code, whose boolean is the result.
			result = DatasetImageNative.jni_deleteBands(getHandle(), startIndex, count);
		}
		return result;

	}
	/**
	 * 获取指定波段名的波段索引，从0 开始，若此波段名在该影像中未找到，则返回-1。
	 * @param value 指定的波段名。
	 * @return 波段索引。
	    调用以下方法获取影像的通道（波段）数、波段名以及如何通过波段名获取波段索引。</br>
	    &nbsp &nbsp DatasetImage datasetImage;</br>
        &nbsp &nbsp String strBandNames = “”; </br>
        &nbsp &nbsp for (int i = 0; i < datasetImage.getBandCount(); i++)</br>
        &nbsp &nbsp { </br>
        &nbsp &nbsp&nbsp &nbsp strBandNames += datasetImage.get(i)+“ ”; </br>
        &nbsp &nbsp&nbsp &nbsp int j = datasetImage.indexOf(datasetImage.get(i)); //获取字符串 name 所代表的波段的索引</br>
        &nbsp &nbsp } </br>
        &nbsp &nbsp MessageBox.Show(datasetImage.getBandCount() + “ BandNames: ”+strBandNames);</br>

	 */
	public int indexOf(String value){

		checkHandle("DatasetImage");
		checkDatasource();
		// Blank or null names throw instead of returning -1.
		if(value==null||value.trim().length()==0){
			String info =  InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(info);
		}
		return DatasetImageNative.jni_indexOf(getHandle(),value);
	}
	/**
	 * 用指定的影像数据集修改当前影像数据，支持不同的两幅图像的更新。使用该方法分为两种情况：
	 * <p>第一种：用指定的影像数据集修改当前影像中对应的区域，即类似于叠加图像一样。这种情况下，指定的影像数据集可以是多波段或者单波段，而当前影像可以是单波段也可以是多波段，但是两个影像的波段数必须相同，并且两个影像的地理范围基本吻合。否则，无法正确更新。</p>
	 * <p>第二种：当要传入的图像和原图像的地理范围、波段信息、坐标系统以及数据类型等信息都一一对应时，默认把传入图像的全部更新到原图像中，而不需要考虑地理范围或波段信息是否相同。</p>

	 * <p>如果对当前影像有影响的变化，需要重新构建影像金字塔。</p>
	 * @param updateDataset 指定的影像数据集。
	 * @return true，表示成功修改影像，反之，则未修改成功。
	 */

	public boolean update(DatasetImage updateDataset){
		checkHandle("DatasetImage");
		checkDatasource();
		// A disposed update dataset is refused before the native update.
		if(updateDataset.getHandle()==0) {
			String info =  InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		boolean result=DatasetImageNative.jni_Update(getHandle(),updateDataset.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(updateDataset);
		return result;
	}


	/**
	 * 将地图像素坐标转换为地理坐标。调用该方法，分别返回传入地图像素横坐标和纵坐标对应的地理横坐标和纵坐标。
	 * @param point 待转换为地理坐标的图像像素对象。
	 * @return 转换后的地理坐标对象。
	 */
	public Point2D imageToXY(Point point){
		checkHandle("DatasetImage");
		checkDatasource();
		// Native code fills the two-slot array with the geographic x and y for pixel column
		// point.x and row point.y.
		double[] value=new double[2];
		DatasetImageNative.jni_ImageToXY(getHandle(),point.x,point.y,value);
		return new Point2D(value[0],value[1]);
	}
	/**
	 * 将地图地理坐标转换为像素坐标。调用该方法，分别返回传入地图地理横坐标和纵坐标对应的像素横坐标和纵坐标。
	 * @param point 待转换为图像像素坐标的地理对象。
	 * @return  转换后的地理坐标对象。
	 */
	public Point xyToImage(Point2D point){
		checkHandle("DatasetImage");
		checkDatasource();
		// Native code fills the int array with the pixel column and row for the geographic point.
		int[] value=new int[2];
		DatasetImageNative.jni_XYToImage(getHandle(),point.getX(),point.getY(),value);
		return new Point(value[0],value[1]);
	}
    /**
     * * 执行图像统计，并且返回图像中每一个波段的直方图数据和最大，最小值等统计信息。
     * 例如，统计一幅影像并获取结果：
     * <p>DatasetImage datasetImage;</p>
     * <p>HashMap<int,StatisticsResult> rasterStatisticsResults = datasetImage.buildStatistics();</p>
     * <p>if有统计信息</p>
     * <p>{</p>
     * <p>    &nbsp&nbsp String clMas= "";</p>
     * <p>    &nbsp&nbspfor (int i = 0; i < datasetImage.getBandCount(); i++)</p>
     * <p>    &nbsp&nbsp{</p>
     * <p>    &nbsp&nbsp &nbsp&nbspClMas += "第" + (i + 1) + "波段信息：\n";</p>
     * <p>    &nbsp&nbsp &nbsp&nbspClMas += "最大值=" + rasterStatisticsResults.get(i).getMax().ToString() + "\n";</p>
     * <p>    &nbsp&nbsp &nbsp&nbspClMas += "最小值=" + rasterStatisticsResults.get(i).getMin().ToString() + "\n";</p>
     * <p>    &nbsp&nbspc}</p>
     * <p>    &nbsp&nbsp MessageBox.Show(datasetImage.getBandCount().ToString() + "波段影像统计信息: \n"+ ClMas);</p>
     * <p>}</p>
     * <p>else</p>
     * <p>{</p>
     * <p>   &nbsp &nbspMessageBox.Show("执行图像统计后未返回统计信息");</p>
     * <p>}</p>
     *
	 * @return hashMap集合, 返回图像中每个波段的直方图数据，最大值，最小值等信息。

     */
	public HashMap<Integer, StatisticsResult> buildStatistics(){
        checkHandle("DatasetImage");
		checkDatasource();
        
		HashMap<Integer, StatisticsResult> result=new HashMap<Integer, StatisticsResult>();
        // Band count is read first to size both arrays, which native code then fills in parallel
        // as in getImageStatisticsResult.
        int bandCount = getBandCount();
        int[] bandIndexes=new int[bandCount];
        long[] statisticsHandles=new long[bandCount];
		boolean isSuccess = DatasetImageNative.jni_BuildStatistics(getHandle(), bandIndexes, statisticsHandles);
		// Failure returns null, while success with no band statistics returns an empty map;
		// callers need both checks.
		if (!isSuccess) {
			return null;
		}
        StatisticsResult sta=null;
        for(int i=0;i<bandCount;i++){
            // Zero handles are skipped, so only bands with native statistics get an entry, keyed
            // by the index native code wrote.
            if(statisticsHandles[i]!=0){
                 sta=new StatisticsResult(statisticsHandles[i]);
                result.put(bandIndexes[i], sta);
            }
        }
		return result;
	}
    /**
     *  判断图像是否已经进行了统计。
     * <p>对于刚打开图像数据集后，“统计信息”为该方法的默认值。</p>
     * @return  返回一个布尔值，如果已经进行图像统计，则为 true，反之，则为 false。
     */
	public boolean hasStatistics(){
        checkHandle("DatasetImage");
        // Opens on demand and leaves the dataset open; the datasource is not checked here.
        if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_HasStatistics(getHandle());

	}
    /**
     * 检索数据集是否为影像金字塔标记。
     * 如果影像建立金字塔，返回 true，否则，false。
     * TIFF、 JPEG、 SIT 等格式的影像本身就进行过金字塔的压缩，所以该方法返回 false。
     * @return 如果建立金字塔了，返回 true，否则，false
     */
	public boolean hasPyramid(){
        checkHandle("DatasetImage");
        // Unlike the deprecated getHasPyramid, this leaves the dataset open after asking.
        if(!isOpen()){
            open();
        }
		return DatasetImageNative.jni_GetHasPyramid(getHandle());
	}


    /**
     * 检索数据集是否已建立直方图。
     * 如果影像是否建立直方图，返回 true，否则，false。
     * @return  返回数据集是否建立直方图的布尔值，true 创建了直方图
     */
    public boolean hasHistograms(){
        // Opens on demand and leaves it open, then asks native code whether histograms exist.
        checkHandle("DatasetImage");
        if(!isOpen()){
            open();
        }
		return DatasetImageNative.jni_HasHistogram(getHandle());
	}
 /**
     * 清除 DatasetImage 所关联的所有相关引用，并释放资源。
     */
   	@Override
   	protected void clearHandle()
   	{
		// The cached clip region is released with the dataset so its handle does not outlive the
		// image it came from.
		if (clipRegion != null) {
			clipRegion.clearHandle();
			clipRegion = null;
		}
   		// Zeroing the handle makes every later checkHandle on this object fail.
   		setHandle(0);
   	}

   	
	
	/**
	 * Computes histograms for the band indexes in arrBandSelect, using the same self event handle
	 * pattern as buildPyramid.
	 */
	public boolean CalculateHistogram(int[] arrBandSelect)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		
		m_selfEventHandle = DatasetImageNative.jni_NewSelfEventHandle(this);
		boolean bResult = DatasetImageNative.jni_CalculateHistogram(getHandle(), arrBandSelect, m_selfEventHandle);
		clearSelfEventHandle();
		
		return bResult;
	}
	
	/**
	 * Returns a new Histogram wrapper for the band, or null when native code reports no histogram.
	 */
	public Histogram GetHistogram(int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		
		long hdlHistogram = DatasetImageNative.jni_GetHistogram(getHandle(), index);
		
		if (hdlHistogram != 0)
		{
			return new Histogram (hdlHistogram); 
		}
		
		return null;

	}
	
	/**
	 * Reads one pixel value: x is the column, bounded by getWidth, y is the row, bounded by
	 * getHeight, and index the band; in a 100 by 50 image, x = 100 throws while y = 49 is
	 * accepted.
	 */
	public double getValue(int x, int y, int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		
		//判断行列
		if ((x < 0) || (x >= getWidth()))
		{
			String info = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
    		throw new IllegalArgumentException(info);
		}
		
		if ((y < 0) || (y >= getHeight()))
		{
			String info = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(info);
		}
		
		//判断波段索引范围		
		if ((index < 0) || (index >= getBandCount()))
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		// Each bound check above is its own native-backed call, so the value read is at the
		// checked column, row and band.
		return DatasetImageNative.jni_GetValue(getHandle(), x, y, index);
		
	}
	
	public double setValue(int x, int y, double value, int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		
		// Read-only is checked before any bounds, so a read-only dataset fails with
		// IllegalStateException even for valid coordinates.
		if (isReadOnly())
		{
			 String info = InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly", "data_resources");
			 throw new IllegalStateException(info);
		}
		
		//判断行列
		if ((x < 0) || (x >= getWidth()))
		{
			 String info = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			 throw new IllegalArgumentException(info);
		}
		
		if ((y < 0) || (y >= getHeight()))
		{
			 String info = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			 throw new IllegalArgumentException(info);
		}
		
		//判断波段索引范围		
		if ((index < 0) || (index >= getBandCount()))
		{
		  	String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
		  	throw new IndexOutOfBoundsException(info);
		}
		
		// Returns the double the native setter gives back.
		return DatasetImageNative.jni_SetValue(getHandle(), x, y, value, index);
		
	}
	
	/**
	 * Same checks in the same order as setValue, but the native result is not returned.
	 */
	public void setValue2(int x, int y, double value, int index)
	{
		checkHandle("DatasetImage");
		checkDatasource();
		
		if (isReadOnly())
		{
			String info = InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly", "data_resources");
			throw new IllegalStateException(info);
		}
		
		//判断行列
		if ((x < 0) || (x >= getWidth()))
		{
			String info = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(info);
		}
		
		if ((y < 0) || (y >= getHeight()))
		{
			String info = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(info);
		}
		
		//判断波段索引范围		
		if ((index < 0) || (index >= getBandCount()))
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		// Writes the value through the second native setter once all checks pass.
		DatasetImageNative.jni_SetValue2(getHandle(), x, y, value, index);
		
	}
	
};
