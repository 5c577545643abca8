/*
 * Wraps a native raster image dataset handle and exposes its size, bands, pixel values, clip
 * region, statistics, histograms and pyramids, with each operation forwarded to a
 * DatasetImageNative function that receives getHandle(). Nearly every public method first checks
 * that its own handle is non-zero and that the owning datasource is present with a live handle,
 * throwing IllegalStateException otherwise, before any native call. Several methods open the
 * dataset on demand through isOpen() and open(), and getBandCount does so too, so band-index
 * checks can open a closed dataset as a side effect. The clip region is cached in a field that
 * setClipRegion keeps in step and clearHandle releases. Band additions and deletions serialize on
 * one static lock, and the addBand variants remove an existing pyramid before the change and
 * rebuild it afterwards.
 */
package com.torrerio.data;

import java.awt.Point;
import java.util.HashMap;

/** 
	影像数据集类。
	
	影像数据集(DatasetImage)是由行列像素和色彩信息组成，并与某种确定的地理参照系统存在一定的坐标对应关系的地理数据集数据。 
	遥感影像和扫描图像是典型的影像数据。 
	每一张影像数据集数据都对应于一个影像数据集。栅格数据集具有和影像数据集相同的数据类型，即BitMap，RGB，Bilevel等，此外栅格数据集还可以是USHORT，SHORT，ULONG，LONG等数据类型 。
	
*/
public  class DatasetImage extends Dataset
{
	/**
	 * Cached wrapper for the native clip region: filled lazily by getClipRegion, refreshed or
	 * dropped by setClipRegion, and released in clearHandle so that no cached region outlives a
	 * handle reset.
	 */
	private GeoRegion clipRegion = null;

	/**
	 * Static, so band additions and deletions on every DatasetImage instance in the process
	 * serialize on this single monitor, not only calls made on the same object.
	 */
	private static final Object lock = new Object();

	/**
	 * No native handle is set here, so until a handle is assigned every public method fails its
	 * zero-handle guard; only the inherited sender method name is filled in.
	 */
	protected DatasetImage()
	{
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * Checks run in a fixed order: a zero handle gives IllegalArgumentException, a null datasource
	 * gives NullPointerException, and a datasource whose handle is zero gives
	 * IllegalArgumentException. Only after all three pass are the handle, owner and raw pointer
	 * stored, so a rejected call leaves no partly built state.
	 */
	DatasetImage(long handle, Datasource datasource)
	{
		if (handle == 0)
		{
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource == null)
		{
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		if (datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(handle);

		m_datasource = datasource;

		// Looked up once from the handle just stored; nothing else in this class refreshes it.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
	}

	/** 
	 * 获取影像数据集的宽度。
	 * @return 返回影像数据集的宽度。
	*/
	public int getWidth()
	{
		// Guard repeated through the class: a zero own handle means this object is disposed, and a
		// missing or zero-handle datasource means its owner is disposed; both raise
		// IllegalStateException before native code is reached.
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Width in pixels; getValue, setValue and setValue2 use it as the exclusive upper bound
		// for column, so valid columns run from 0 to width minus 1.
		return DatasetImageNative.jni_GetWidth(getHandle());
	}

	/** 
	 * 获取影像数据集的高度。
	 * @return 返回影像数据集的高度。
	*/
	public int getHeight()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Height in pixels; it is the exclusive upper bound for row in the pixel read and write
		// methods.
		return DatasetImageNative.jni_GetHeight(getHandle());
	}

	/** 
	 * 获取影像数据集的的块大小选项。
	 * @return 返回影像数据集的的块大小选项。
	*/
	public BlockSizeOption getBlockSizeOption()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Native returns an integer code, and Enum.parseUGCValue maps it to the matching
		// BlockSizeOption constant.
		int value = DatasetImageNative.jni_GetBlockSize(getHandle());
		return (BlockSizeOption) Enum.parseUGCValue(BlockSizeOption.class ,value);
	}

	/** 
	 * 获取影像裁剪区域。
	 * @return 返回影像数据集裁剪区域。
	*/
	public GeoRegion getClipRegion()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Lazy load: the native lookup runs only while nothing is cached. A zero region handle
		// means no clip region is set, so null is returned and the lookup is tried again on the
		// next call.
		if (clipRegion == null)
		{
			long regionHandle = DatasetImageNative.jni_GetClipRegion(getHandle());
			if (regionHandle != 0)
			{
				clipRegion = new GeoRegion(regionHandle);
			}
		}
		// After the first successful lookup the same wrapper object is returned on each call, so
		// all callers share one GeoRegion instance.
		return clipRegion;
	}

	/** 
	 * 设置影像裁剪区域。
	 * @param value 指定裁剪的区域。
	*/
	public void setClipRegion(GeoRegion value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Opens the dataset first if it is closed; unlike getHasPyramid, it is not closed again
		// afterwards.
		if (!isOpen())
		{
			open();
		}

		// A null value removes the clip: the cached wrapper's handle is cleared and the field
		// reset before the native clip is cleared by passing 0, so getClipRegion then asks native
		// code again.
		if (value == null)
		{// 删除图片裁剪
			if (clipRegion != null)
			{
				clipRegion.clearHandle();
				clipRegion = null;
			}
			
			DatasetImageNative.jni_SetClipRegion(getHandle(), 0);
		}
		else
		{
			// A disposed region is rejected before its zero handle could reach native code.
			if (value.getHandle() == 0)
			{
				String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			DatasetImageNative.jni_SetClipRegion(getHandle(), value.getHandle());
			// When a wrapper is already cached, its geometry is copied from value through an XML
			// round trip so getClipRegion shows the new region; when none is cached, the next
			// getClipRegion fetches it from native code instead.
			if (clipRegion != null)
			{
				clipRegion.fromXML(value.toXML());
			}			
		}
		// Keeps value reachable until after the native call has used its handle; on the clearing
		// path value is null here.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/** 
	 * 获取影像数据集的统计信息。
	 * @return 返回一个影像数据集的统计结果的集合。
	*/
	public HashMap<Integer, StatisticsResult> getImageStatisticsResult()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("statictic(StatisticMode mode)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		HashMap<Integer, StatisticsResult> statisticsResultHashMaps = new HashMap<Integer, StatisticsResult>();

		// getBandCount may open the dataset. The two parallel arrays are sized to the band count
		// and filled by native code, index[i] being the band key and handles[i] the native
		// statistics handle for the same entry.
		int bandCount = getBandCount();
		int[] index = new int[bandCount];
		long[] handles = new long[bandCount];
		DatasetImageNative.jni_GetRasterStatisticsResult(getHandle(), index, handles);

		StatisticsResult v;

		// Each of the bandCount entries is wrapped and stored under its band index; for 3 bands
		// with native indices 0, 1 and 2 the map has those three keys, and a repeated index keeps
		// only the last entry.
		for (int i = 0; i < bandCount; i++)
		{
			v = new StatisticsResult(handles[i]);
			statisticsResultHashMaps.put(index[i], v);
		}
		return statisticsResultHashMaps;
	}

	/** 
	 * @return 判断影像数据集是否存在金字塔。
	*/
	@Deprecated
	public boolean getHasPyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Remembers the open state so a dataset opened only for this query is closed again,
		// leaving it as it was found; this method checks only its own handle, not the datasource.
		boolean isOpen = isOpen();
		if (!isOpen)
		{
			open();
		}
		boolean result = DatasetImageNative.jni_GetHasPyramid(getHandle());
		if (!isOpen)
		{
			close();
		}
		return result;
	}

	/** 
	 * 返回该影像数据集的波段数，或者说是通道数。
	 * @return 返回该影像数据集的波段数，或者说是通道数。
	*/
	public int getBandCount()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("GetBandCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Opens the dataset if needed and leaves it open, so any method that range-checks a band
		// index through this call can open a closed dataset.
		if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_GetBandCount(getHandle());
	}

	/** 
	 * 获取值表示否定或无效或无需考虑的数据。
	 * @param index 获取指定波段的值表示否定或无效或无需考虑的数据值。
	 * @return 值表示否定或无效或无需考虑的数据。
	*/
	public double getNoData(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Valid band indices run from 0 to getBandCount() minus 1; for a 3-band image index 3
		// throws IndexOutOfBoundsException.
		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		double result = DatasetImageNative.jni_GetNoData(getHandle(), index);
		return result;
	}

	/** 
	 * 设置值表示否定或无效或无须考虑的数据。
	 * @param index 获取指定波段的值表示否定或无效或无需考虑的数据值。
	 * @param value 值表示否定或无效或无需考虑的数据。
	*/
	public void setNoData(double value, int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Same band range rule as getNoData; note the value comes first and the index second in
		// this signature.
		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		DatasetImageNative.jni_SetNoData(getHandle(), value, index);

	}

	/** 
	 * 获取指定波段的表明影像内容最小值。
	 * @param index 需要获取表示影像内容最小值的波段下标。
	 * @return 指定波段的表明影像内容的最小值。
	*/
	public double getMinValue(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Reads the stored per-band minimum; calculateExtremum is the method here that computes
		// extremes for all bands or one band.
		return DatasetImageNative.jni_GetMinValue(getHandle(), index);
	}

	/** 
	 * 获取指定波段的表明影像内容最大值。
	 * @param index 需要获取的指定波段的表明影像内容的最大值的下标。
	 * @return 指定波段的表明影像内容的最大值。
	*/
	public double getMaxValue(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Reads the stored per-band maximum under the same band range rule as getMinValue.
		return DatasetImageNative.jni_GetMaxValue(getHandle(), index);
	}

	/** 
	 * 获取影像数据集中的指定波段的像素存储格式。
	 * @param index 需要获取数据集中的指定波段的像素存储格式的波段下标。
	 * @return 影像数据集支持的像素格式类型{@link PixelFormat} 。
	*/
	public PixelFormat getPixelFormat(int index)
	{

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Only the own-handle check runs here; the dataset is opened if closed, and index goes to
		// native code as given.
		if (!isOpen())
		{
			open();
		}
		int value = DatasetImageNative.jni_GetPixelFormat(getHandle(), index);
		// The native integer code is mapped to a PixelFormat constant by Enum.parseUGCValue.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class,value);
	}

	/** 
	 * 获取指定波段的调色表。
	 * @param index 需要获取调色表的波段下标。
	 * @return 影像调色表{@link Colors} 。
	*/
	public Colors getPalette(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}


		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		Colors result = null;
		// A zero color table handle means the band has no palette, and null is returned.
		long colorTable = DatasetImageNative.jni_GetColorTable(getHandle(), index);
		if (colorTable == 0)
		{
			result = null;
		}
		else
		{
			// The wrapper is built with false and marked non-disposable, so disposing the returned
			// Colors does not release the table held through the dataset; setPalette writes into
			// the band's palette through this wrapper.
			result = new Colors(colorTable, false);
			result.setIsDisposable(false);
		}
		return result;
	}

	/** 
	 * 设置指定波段的调色表。
	 * @param value 需要设置的调色表{@link Colors} 。
	 * @param index 需要设置调色表的波段下标。
	*/
	public void setPalette(Colors value, int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		{
			// Inside the block the own handle is checked again, then value must be non-null
			// (NullPointerException) and not disposed (IllegalArgumentException).
			if (getHandle() == 0)
			{
				String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalStateException(message);
			}

			if (value == null)
			{
				String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
				throw new NullPointerException(message);
			}

			if (value.getHandle() == 0)
			{
				String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// Colors are copied, not the table replaced: the band's palette wrapper from
			// getPalette is cleared and refilled with value's colors in order, so a 4-color value
			// leaves exactly those 4 colors in that order.
			Colors destColors = getPalette(index);
			destColors.clear();
			for (int i = 0, cnt = value.getCount(); i < cnt; i++)
			{
				destColors.add(value.get(i));
			}

			// Keeps value reachable until all its colors have been read into the band's palette.
			InternalHandleDisposable.makeSureNativeObjectLive(value);
		}
	}

	/** 
	 * 根据矩形定义地理参考。 
	 * @param value 用来定义数据集的地理参考范围。
	*/
	public void setGeoReference(Rectangle2D value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The dataset is opened before the null check on value, so a null argument can still leave
		// a closed dataset open.
		if (!isOpen())
		{
			open();
		}

		if (value == null)
		{
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Native code takes the bounds as left, bottom, right, top in that order.
		DatasetImageNative.jni_SetGeoReference(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());

	}

	/** 
	 * 计算影像所有波段的最值。
	 * @return 计算影像所有波段的表明影像内容的最值 。
	*/
	public boolean calculateExtremum()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Computes extremes for all bands at once and reports success as the native boolean
		// result.
		return DatasetImageNative.jni_CalculateExtremum(getHandle());
	}

	/** 
	 * 计算影像指定波段的最值。
	 * @param nBandIndex 指定波段的标识
	 * @return 指定波段的最值。
	*/
	public boolean calculateExtremum(int nBandIndex)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Single-band variant; nBandIndex goes to native code without the band range check used by
		// getMinValue and getMaxValue.
		return DatasetImageNative.jni_CalculateExtremumByIndex(getHandle(), nBandIndex);
	}

	/** 
	 * 计算指定波段直方图。
	 * @param arrBandSelect 计算直方图的多波段集合。
	 * @return 计算指定波段的直方图。
	*/
	public boolean CalculateHistogram(int[] arrBandSelect)
	{

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// arrBandSelect lists the band indices whose histograms are computed; the boolean is
		// native code's success flag.
		return DatasetImageNative.jni_CalculateHistogram(getHandle(), arrBandSelect);
	}

	/** 
	 * 获取指定波段的直方图信息。
	 * @param nBandIndex 波段编号，编号从0开始。
	 * @return 指定波段的直方图信息。
	*/
	public Histogram GetHistogram(int nBandIndex)
	{
		Histogram result = null;

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// A zero histogram handle yields null rather than an empty Histogram, so callers must test
		// the result.
		long histogramHandle = DatasetImageNative.jni_GetHistogram(getHandle(), nBandIndex);
		if (histogramHandle != 0)
		{
			result = new Histogram(histogramHandle);
		}

		return result;
	}

	/** 
	 * 获取图像栅格像素的值。
	 * @param column 影像栅格像素的列坐标。
	 * @param row 影像栅格像素的行坐标。
	 * @param index 影像栅格像素的索引。
	 * @return 指定列，指定行，指定索引处像素的值。
	*/
	public double getValue(int column, int row, int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Each bound comes from a separate native call. Indices are zero-based, so in a 100 by 50
		// image column 99 and row 49 address the last pixel, while column 100 throws
		// IllegalArgumentException.
		if (column < 0 || column >= getWidth())
		{
			String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (row < 0 || row >= getHeight())
		{
			String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The band index is checked last, after column and row, and throws
		// IndexOutOfBoundsException rather than IllegalArgumentException.
		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return DatasetImageNative.jni_GetValue(getHandle(), (int) column, (int) row, index);
	}

	/** 
	 * 设置指定列、行、索引处像素的值。
	 * @param column 影像栅格像素的列坐标。
	 * @param row 影像栅格像素的行坐标。 
	 * @param value 要写入像素的值
 	 * @param index 影像栅格像素的索引
	 * @return 指定列、行、索引处原有像素的值
	*/
	public double setValue(int column, int row, double value, int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Writes are refused on a read-only dataset before any coordinate or band check runs.
		if (isReadOnly())
		{
			String message = InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly", "data_resources");
			throw new IllegalStateException(message);
		}

		if (column < 0 || column >= getWidth())
		{
			String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (row < 0 || row >= getHeight())
		{
			String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Passes the new value and returns native code's result, which the Javadoc describes as
		// the pixel's previous value.
		return DatasetImageNative.jni_SetValue(getHandle(), column, row, value, index);
	}

	/** 
	 * 设置指定列、行、索引处像素的值(不返回原像元值)。
	 * @param column 影像栅格像素的列坐标。 
	 * @param row 影像栅格像素的行坐标。
	 *  @param value 要写入像素的值 
	 *  @param index 影像栅格像素的索引 
	*/
	public void setValue2(int column, int row, double value, int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Same guards and order as setValue: ownership, read-only, column, row, then band index.
		if (isReadOnly())
		{
			String message = InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly", "data_resources");
			throw new IllegalStateException(message);
		}

		if (column < 0 || column >= getWidth())
		{
			String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (row < 0 || row >= getHeight())
		{
			String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The native variant returns nothing, so no previous value is read back.
		DatasetImageNative.jni_SetValue2(getHandle(), column, row, value, index);
	}

	/** 
	 * 将点的坐标从数据集图像坐标系转换为平面直角坐标系的坐标。
	 * @param offset  拟从图像坐标系中转换为平面直角坐标系的图像点坐标。
	 * @return 平面直角坐标系中的坐标点
	*/
	public Point2D imageToXY(Point offset)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Native code writes x into result[0] and y into result[1]; offset's fields are read
		// directly, so it must be non-null.
		double[] result = new double[2];
		DatasetImageNative.jni_ImageToXY(getHandle(), offset.x, offset.y, result);
		return new Point2D(result[0], result[1]);
	}

	/** 
	 * 将点的坐标从平面直角坐标系转换为数据集图像坐标系的坐标。
	 * @param point  拟从平面直角坐标系转换为数据集图像坐标系的地理坐标点坐标。。
	 * @return 返回转换后的图像坐标点坐标 Point类型坐标。
	*/
	public Point xyToImage(Point2D point)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Native code writes the column into result[0] and the row into result[1] as integers;
		// point must be non-null.
		int[] result = new int[2];
		DatasetImageNative.jni_XYToImage(getHandle(), point.getX(), point.getY(), result);
		return new Point(result[0], result[1]);
	}

	/** 
	 * 构建影像数据集的全部统计信息。
	 * @return 各波段的统计信息集合{@code HashMap<Integer, StatisticsResult>}，构建失败返回null。
	*/
	public HashMap<Integer, StatisticsResult> buildStatistics()
	{

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("statictic(StatisticMode mode)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		HashMap<Integer, StatisticsResult> statisticsResultHashMaps = new HashMap<Integer, StatisticsResult>();

		// Arrays are sized to the band count and filled by the native build, in the same
		// index/handle pairing as getImageStatisticsResult.
		int bandCount = getBandCount();
		int[] index = new int[bandCount];
		long[] handles = new long[bandCount];

		// A false native result returns null, which lets callers tell a failed build from a build
		// with no usable results.
		if (!DatasetImageNative.jni_BuildStatistics(getHandle(), index, handles))
		{
			return null;
		}

		StatisticsResult v = null;
		// Zero handles are skipped, so a band without a result is absent from the map; with
		// handles {h0, 0, h2}, only the keys index[0] and index[2] are present.
		for (int i = 0; i < bandCount; i++)
		{
			v = null;
			if (handles[i] != 0)
			{
				v = new StatisticsResult(handles[i]);
				statisticsResultHashMaps.put(index[i], v);
			}
		}
		return statisticsResultHashMaps;
	}

	/** 
	 * 根据采样方式的不同创建影像数据集对应的金字塔。
	 * @param eMethod 定义影像数据集创建金字塔时的采样方式。
	 * @return  是否创建成功，创建成功返回true，创建失败返回false。 
	*/
	public boolean buildPyramid(ResamplingMethod eMethod)
	{

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// An existing pyramid short-circuits to true without rebuilding, whatever eMethod is;
		// getHasPyramid opens and recloses the dataset if it was closed.
		if (getHasPyramid())
		{
			result = true;
		}
		else
		{
			// A native event handle referring back to this object is created just for this build
			// and released by clearSelfEventHandle once jni_BuildPyramid returns. eMethod is
			// dereferenced for its native value, so it must be non-null.
			m_selfEventHandle = DatasetImageNative.jni_NewSelfEventHandle(this);
			result = DatasetImageNative.jni_BuildPyramid(getHandle(), m_selfEventHandle, eMethod.getUGCValue());
			clearSelfEventHandle();
		}

		return result;
	}

	/** 
	 * 创建影像数据集平均采样的金字塔。
	 * @return 是否创建成功，创建成功返回true，创建失败返回false。
	*/
	public boolean buildPyramid()
	{
		// Uses AVERAGE sampling; the addBand variants call this form when rebuilding a pyramid
		// they removed.
		return buildPyramid(ResamplingMethod.AVERAGE);
	}

	/** 
	 * 获取生成金字塔时使用的方法， 如果没有创建金字塔方法返回ResamplingMethod.NONE。
	 * @return 创建金字塔时使用的方法
	*/
	public ResamplingMethod getPyramidMethod()
	{
		ResamplingMethod result = null;

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Native code 2 maps to NEAR, 1 to AVERAGE, and any other code to NONE, which the Javadoc
		// gives for a dataset without a pyramid.
		int method = DatasetImageNative.jni_GetPyramidMethod(getHandle());
		if (method == 2)
		{
			result = ResamplingMethod.NEAR;
		}
		else if (method == 1)
		{
			result = ResamplingMethod.AVERAGE;
		}
		else
		{
			result = ResamplingMethod.NONE;
		}

		return result;
	}

	/** 
	 * 更新图像金字塔的指定区域的数据。
	 * @param value 更新图像金字塔的指定区域，使用Rectangle2D定义。
	 * @return 是否更新成功，更新成功返回true，更新失败返回false。
	*/
	public boolean updatePyramid(Rectangle2D value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// value is dereferenced for its bounds, passed as left, bottom, right, top.
		return DatasetImageNative.jni_UpdatePyramid(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
	}

	/** 
	 * 删除图像数据集所创建的金字塔。
	 * @return 是否移除成功，移除成功返回true，移除失败返回false。
	*/
	public boolean removePyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Reports native code's success flag; the addBand variants call this before changing bands
		// when a pyramid exists.
		return DatasetImageNative.jni_RemovePyramid(getHandle());
	}

	/** 
	 * 获取两个影像数据集的合成。
	 * @param dataset 需要合并的另一个影像数据集{@link DatasetImage}。
	 * @return 合并后的影像数据集的索引。
	*/
	public int addBand(DatasetImage dataset)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("addBand(DatasetImage dataset)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int result;

		// Only multiband datasets accept this; the check comes before the null check, so a null
		// argument on a single-band dataset gives UnsupportedOperationException.
		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("addBand(DatasetImage dataset)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (dataset == null)
		{
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The other dataset's handle is read through InternalHandle; a zero handle is rejected
		// before any pyramid work.
		long datasetHandle = InternalHandle.getHandle(dataset);

		if (datasetHandle == 0)
		{
			String message = InternalResource.loadString("dataset", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The pyramid flag is read before locking. If a pyramid existed it is removed inside the
		// lock before the band is added, and rebuilt after the lock is released through
		// buildPyramid(), which uses AVERAGE sampling.
		boolean needBuildPyramid = getHasPyramid();
		synchronized (lock)
		{
			if (needBuildPyramid)
			{
				removePyramid();
			}

			result = DatasetImageNative.jni_addBand(getHandle(), datasetHandle);
		}

		if (needBuildPyramid)
		{
			buildPyramid();
		}
		return result;
	}

	/** 
	 * 获取多个影像数据集的合成。
	 * @param datasets 需要合并的另一个影像数据集数组{@code DatasetImage[]}。
	 * @return 合并后的影像数据集的索引。
	*/
	public int addBand(DatasetImage[] datasets)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("addBand(DatasetImage[] datasets)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("addBand(DatasetImage[] datasets)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasets == null)
		{
			String message = InternalResource.loadString("datasets", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Every element is checked before any change, so a disposed element at any position aborts
		// the call with no band added.
		for (int i = 0; i < datasets.length; i++)
		{
			if (InternalHandle.getHandle(datasets[i]) == 0)
			{
				String message = InternalResource.loadString("datasets", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		int result = 0;
		boolean needBuildPyramid = getHasPyramid();
		// Each element goes through the single-dataset addBand, which repeats its own checks and
		// pyramid handling; Java monitors are reentrant, so taking the same lock again in the
		// nested call does not block this thread.
		synchronized (lock)
		{
			if (needBuildPyramid)
			{
				removePyramid();
			}

			for (int i = 0; i < datasets.length; i++)
			{
				// The returned value is the sum of each single addBand result.
				result += addBand(datasets[i]);
			}
		}

		if (needBuildPyramid)
		{
			buildPyramid();
		}

		return result;
	}

	/** 
	 * 增加影像波段。
	 * @param dataset 需要增加波段的影像数据集{@link DatasetImage}。
 	 * @param indexes 需要组合的波段下标。
	 * @return 合并成功后的合并的波段数。
	*/
	public int addBand(DatasetImage dataset, int[] indexes)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("AddBand(DatasetImage dataset, int[] indexes)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("addBand(DatasetImage dataset, int[] indexes)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		int result = -1;

		if (dataset == null)
		{
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long datasetHandle = InternalHandle.getHandle(dataset);

		if (datasetHandle == 0)
		{
			String message = InternalResource.loadString("indexes", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Checks the multiband flag again on this dataset's handle before the pyramid state is
		// read.
		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("dataset", "DatasetImage_TheArgumentMustBeMultibandsData", "data_resources");
			throw new IllegalArgumentException(message);
		}

		boolean needBuildPyramid = getHasPyramid();

		synchronized (lock)
		{
			int index = -1;
			int len = indexes.length;

			// Each requested index must lie in 0 to the source dataset's band count minus 1; with
			// a 3-band source, {0, 2} passes while {3} throws IllegalArgumentException before the
			// pyramid is removed, leaving this dataset unchanged. indexes is dereferenced, so it
			// must be non-null.
			int bandCount = dataset.getBandCount();
			for (int i = 0; i < len; i++)
			{
				index = indexes[i];
				if (0 > index || bandCount <= index)
				{
					String message = InternalResource.loadString("indexes", "Global_IndexOutOfBounds", "data_resources");
					throw new IllegalArgumentException(message);
				}
			}

			if (needBuildPyramid)
			{
				removePyramid();
			}

			// Native code adds the selected bands of the source and its return value replaces the
			// initial -1.
			result = DatasetImageNative.jni_addBandIndexs(getHandle(), datasetHandle, indexes);
		}

		if (needBuildPyramid)
		{
			buildPyramid();
		}
		return result;
	}

	/** 
	 * 以Index访问波段。 
	 * @param index 要访问的波段下标。
	 * @return 波段名称。 
	*/
	public String get(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		String result = null;

		// Band names come from native code after the index range check.
		result = DatasetImageNative.jni_getItem(getHandle(), index);	
		return result;
		
	}


	/** 
	 * 设置影像波段名称。
	 * @param index  需要设置的波段下标。
	 * @param value  需要设置的波段名称。
	*/
	public void set(int index, String value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("Set(int index, String value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((index < 0) || (index >= (getBandCount())))
		{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// Null, empty and whitespace-only names are rejected with IllegalStateException.
		if (value == null || value.trim().length() == 0)
		{
			String message = InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);

		}

		// A name already present in the dataset is rejected, so band names stay unique; renaming a
		// band to its own current name also fails this check.
		if (DatasetImageNative.jni_isContain(getHandle(), value))
		{
			String message = InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}

		DatasetImageNative.jni_setItem(getHandle(), index, value);
	}

	/** 
	 * 删除指定波段。
	 * @param index 要删除的波段下标。
	 * @return 删除是否成功，成功返回true，失败返回false。
	*/
	public boolean deleteBand(int index)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("deleteBand(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("deleteBand(int index)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		boolean result;
		// The range check and the deletion run under the shared lock, so no other band edit that
		// uses this lock can change the band count between them.
		synchronized (lock)
		{
			if ((index < 0) || (index >= (getBandCount())))
			{
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}

			result = DatasetImageNative.jni_deleteBand(getHandle(), index);
		}
		return result;
	}

	/** 
	 * 删除指定波段。
	 * @param startIndex 需要删除的波段开始的下标。
	 * @param count 从StartIndex开始，删除的波段的数量
	 * @return 删除是否成功，成功返回true，失败返回false。
	*/
	public boolean deleteBand(int startIndex, int count)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("deleteBand(int startIndex, int count)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!DatasetImageNative.jni_IsMultiBand(getHandle()))
		{
			String message = InternalResource.loadString("deleteBand(int startIndex, int count)", "DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		boolean result;

		synchronized (lock)
		{

			if ((startIndex < 0) || (startIndex >= (getBandCount())))
			{
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}

			// The first test catches a negative count and int overflow of startIndex plus count;
			// the second requires the range to end within the band count. With 5 bands, startIndex
			// 3 and count 2 removes bands 3 and 4, count 3 throws, and count 0 passes both tests.
			if (startIndex + count < startIndex || startIndex + count > getBandCount())
			{
				String message = InternalResource.loadString("satrtIndex，count", "DatasetImage_InvalidCount", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			result = DatasetImageNative.jni_deleteBands(getHandle(), startIndex, count);
		}

		return result;
	}

	/** 
	 * 确定影像数据集中某个波段的索引。
	 * @param bandName  要确定索引的波段名称。
	 * @return 影像数据集中某个波段的索引。
	*/
	public int indexOf(String bandName)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int result = -1;
		// Null, empty and whitespace-only names are rejected before native code is asked.
		if (bandName == null || bandName.trim().length() == 0)
		{
			String message = InternalResource.loadString("value", "DatasetImage_BandNameIsNotValid", "data_resources");
			throw new IllegalStateException(message);
		}

		// The native result replaces the initial -1 and is returned as is.
		result = DatasetImageNative.jni_indexOf(getHandle(), bandName);
		return result;
	}

	/** 
	 * 以指定影像替换当前影像。
	 * @param dataset 用于替换当前影像的影像。
	 * @return 替换是否成功，成功返回true，失败返回false。
	*/
	public boolean update(DatasetImage dataset)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if ((m_datasource == null) || (m_datasource.getHandle() == 0))
		{
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// dataset is dereferenced directly, so null raises NullPointerException and a disposed one
		// IllegalStateException.
		if (dataset.getHandle() == 0)
		{
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Native code replaces this image with the given one and reports success.
		return DatasetImageNative.jni_Update(getHandle(), dataset.getHandle());
	}

    /**
	 * 影像数据集是否存在金字塔。
	 * @return 布尔值,表示影像数据集是否存在金字塔。true表示存在,否则不存在。
	*/
	public boolean hasPyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("DatasetImage.hasPyramid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Opens the dataset if needed and, unlike getHasPyramid, leaves it open afterwards.
		if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_GetHasPyramid(getHandle());
	}

    
	/**
	 * 影像数据集是否存在统计文件。
	 * @return 布尔值,表示影像数据集是否存在统计文件。true表示存在,否则不存在。
	 */
	public boolean hasStatistics()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("DatasetImage.hasStatistics", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Opens the dataset if needed and leaves it open, as hasPyramid does.
		if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_HasStatistics(getHandle());
	}


	/**
	 * 影像数据集是否存在直方图文件。
	 * @return 布尔值,表示影像数据集是否存在直方图文件。true表示存在,否则不存在。
	 */
	public boolean hasHistograms()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("DatasetImage.hasHistograms", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same open-on-demand behavior as hasStatistics, asking native code about histograms.
		if (!isOpen())
		{
			open();
		}
		return DatasetImageNative.jni_HasHistogram(getHandle());
	}	


	/*
	 * 释放裁剪区域并清空句柄
	 */
	@Override
	protected void clearHandle()
	{
		// The cached clip region's handle is cleared and the field reset before this handle is
		// zeroed, so a later getClipRegion after a new handle would fetch the region again.
		if (clipRegion != null)
		{
			clipRegion.clearHandle();
			clipRegion = null;
		}

		// With the handle at zero every public method fails its first guard from here on.
		setHandle(0);
	}
	
}
