/*
 * Wraps a native dataset made of stacked raster slices that share one width and height and are
 * addressed by a long handle. It forwards queries and edits to DatasetVolumeNative after checking
 * the state. Nearly every public method first requires a non-zero handle for this object and for
 * its owning datasource. It then validates slice, column and row indices against getSliceCount,
 * getWidth and getHeight, which are queried from native code on each call. The clip region and the
 * color table are fetched lazily and cached in fields, and setters and clearHandle drop those
 * caches. Slice additions and deletions are serialized on one static lock shared by all instances.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
 * The handle and the owning datasource are inherited state from Dataset, and every guard in this
 * class reads them.
 */
public class DatasetVolume extends Dataset {

	/**
	 * Cached wrapper for the native clip region. It stays null until getClipRegion sees a non-zero
	 * native handle, and it is reset by setClipRegion(null) and clearHandle.
	 */
	private GeoRegion m_clipRegion = null;
	/**
	 * Cached wrapper for the native color table. It is filled lazily by getColorTable and emptied
	 * by setColorTable and clearHandle.
	 */
	private Colors m_colors;
	/**
	 * Static, so it is one monitor for every DatasetVolume: addSlice and deleteSlice on two
	 * different volumes still never run at the same time.
	 */
	private static Integer m_lock = new Integer(0);
	
	/**
	 * Checks run in a fixed order: a zero handle throws IllegalArgumentException, a null
	 * datasource throws NullPointerException, and a disposed datasource throws
	 * IllegalArgumentException. The handle is stored only after all three pass, so a failed
	 * construction leaves no handle assigned by this constructor.
	 */
	protected DatasetVolume(long handle, Datasource datasource) {
		super();
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument","data_resources");
			throw new IllegalArgumentException(message);
		} else if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull","data_resources");
			throw new NullPointerException(message);
		} else if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
		m_datasource = datasource;
	}

	
	/**
	 * Assigns neither a handle nor a datasource itself; it only records "buildPyramid" in the
	 * inherited sender method name field.
	 */
	protected DatasetVolume() {
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * Returns the native column count. Valid columns for getValue and setValue run from 0 to width
	 * - 1.
	 */
	public int getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetWidth(getHandle());
		}
	}

	/**
	 * Returns the native row count. Valid rows for getValue and setValue run from 0 to height - 1.
	 */
	public int getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetHeight(getHandle());
		}
	}

    /**
     * The native call returns an integer code, which Enum.parseUGCValue maps to the matching
     * BlockSizeOption constant.
     */
    public BlockSizeOption getBlockSizeOption() {
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			int ugcValue = DatasetVolumeNative.jni_GetBlockSize(getHandle());
			return (BlockSizeOption)Enum.parseUGCValue(BlockSizeOption.class, ugcValue);
		}
    }
    
	/**
	 * Lazily builds and caches the region wrapper. If native code reports handle 0, null is
	 * returned and the cache stays empty, so the next call asks native code again.
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (m_clipRegion == null) {
				long handle = DatasetVolumeNative.jni_GetClipRegion(getHandle());
				if (handle != 0) {
					// The wrapper is kept in the field, so later calls return this same GeoRegion
					// object until the cache is cleared.
					this.m_clipRegion = (GeoRegion) Geometry.createInstance(handle);
				}
			}
			return this.m_clipRegion;
		}
	}

	public void setClipRegion(GeoRegion value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			// A null value removes the clip. The cached wrapper is detached and dropped, and
			// handle 0 is what is sent to native code for the null case.
			if (value == null) {
				if (m_clipRegion!=null) {
					m_clipRegion.clearHandle();
					m_clipRegion = null;
				}
				DatasetVolumeNative.jni_SetClipRegion(getHandle(), 0);
			} else {	
				// A value whose handle is already zero is rejected before anything native is
				// touched, so the previous clip stays in place.
				if (value.getHandle() == 0) {
					String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed","data_resources");
					throw new IllegalArgumentException(message);
				}
				DatasetVolumeNative.jni_SetClipRegion(getHandle(), value.getHandle());
				// The existing cached wrapper is refreshed in place from the new region's XML
				// instead of being replaced. Objects already returned by getClipRegion therefore
				// reflect the new shape; if nothing was cached, the next get reads from native
				// code.
				if (m_clipRegion != null) {
					m_clipRegion.fromXML(value.toXML());
				}
			}
			// Referencing value after the native calls keeps it reachable until they have
			// returned.
			InternalHandleDisposable.makeSureNativeObjectLive(value);
		}
	}

	/**
	 * Slice count sizes two parallel arrays that the native call fills: bandIndex[i] is a slice
	 * index and bandStatResult[i] is a statistics handle. Each pair becomes one map entry, and
	 * every handle is wrapped, including zero ones. For example, 3 slices give arrays of length 3
	 * and at most 3 keys.
	 */
	public HashMap<Integer, StatisticsResult> getVolumeStatisticsResult() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("statictic(StatisticMode mode)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			HashMap<Integer, StatisticsResult> statResult = new HashMap<Integer, StatisticsResult>();
			int nSize = getSliceCount();
			int[] bandIndex = new int[nSize];
			long[] bandStatResult = new long[nSize];
			DatasetVolumeNative.jni_GetRasterStatisticsResult(getHandle(), bandIndex, bandStatResult);
			for (int i = 0; i < nSize; i++) {
				StatisticsResult result = new StatisticsResult(bandStatResult[i]);
				// Keyed by the index native code wrote, not by i. If two positions carry the same
				// index, the later one overwrites the earlier.
				statResult.put(bandIndex[i], result);
			}

			return statResult;
		}
	}
    
	/**
	 * Checks only this object's handle, not the datasource. buildPyramid uses it to skip
	 * rebuilding.
	 */
	public boolean getHasPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetHasPyramid(getHandle());
		}
	}

	/**
	 * The count is read from native code on every call. After addSlice or deleteSlice, later index
	 * checks therefore see the new count without any cached value to update.
	 */
	public int getSliceCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSliceCount()", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetSliceCount(getHandle());
		}
	}

	/**
	 * Valid indices are 0 to count - 1. With 4 slices, index 4 or -1 throws
	 * IndexOutOfBoundsException before the native read.
	 */
	public double getNoData(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			return DatasetVolumeNative.jni_GetNoData(getHandle(), index);
		}
	}

	/**
	 * Applies the same slice bounds check as getNoData, then writes the value for that one slice.
	 */
	public void setNoData(double value, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			DatasetVolumeNative.jni_SetNoData(getHandle(), value, index);
		}
	}

	/**
	 * Per-slice minimum, read through jni_GetMinValue1 after the slice bounds check.
	 */
	public double getMinValue(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			return DatasetVolumeNative.jni_GetMinValue1(getHandle(), index);
		}
	}

	/**
	 * Per-slice maximum, read through jni_GetMaxValue1 after the slice bounds check.
	 */
	public double getMaxValue(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			return DatasetVolumeNative.jni_GetMaxValue1(getHandle(), index);
		}
	}

	/**
	 * Takes no index, so there is no slice check. It uses the separate native entry
	 * jni_GetMinValue2.
	 */
	public double getMinValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetMinValue2(getHandle());
		}
	}

	/**
	 * Takes no index, so there is no slice check. It uses the separate native entry
	 * jni_GetMaxValue2.
	 */
	public double getMaxValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_GetMaxValue2(getHandle());
		}
	}

	/**
	 * Returns the altitude stored for one slice after the bounds check.
	 */
	public double getSliceAltitude(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}

			return DatasetVolumeNative.jni_GetSliceAltitude(getHandle(), index);
		}
	}

	/**
	 * Returns the native success flag. A bad index throws instead of returning false.
	 */
	public boolean setSliceAltitude(double value, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			return DatasetVolumeNative.jni_SetSliceAltitude(getHandle(), value, index);
		}
	}

	/**
	 * Lazily wraps the native color table. If native code returns 0, null is returned and the
	 * lookup is repeated on the next call.
	 */
	public Colors getColorTable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorTable()",	"Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (m_colors == null) {
				long colorsHandle = DatasetGridNative.jni_GetColorTable(getHandle());
				if (colorsHandle != 0) {
					m_colors = Colors.createInstance(colorsHandle, false);
				}
			}
			return m_colors;
		}
	}

	/**
	 * A null table throws NullPointerException, and a table whose handle is zero throws
	 * IllegalArgumentException. Both checks happen before any native change.
	 */
	public void setColorTable(Colors colors) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorTable(Colors colors)","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (colors == null) {
				String message = InternalResource.loadString("colors","Global_ArgumentNull","data_resources");
				throw new NullPointerException(message);
			}
			long handle = InternalHandleDisposable.getHandle(colors);
			if (handle == 0) {
				String message = InternalResource.loadString("colors","Handle_ObjectHasBeenDisposed","data_resources");
				throw new IllegalArgumentException(message);
			}
			// A copy is passed to native code, so later edits to the caller's Colors do not reach
			// the dataset. The cached m_colors is dropped, so the next get reads the new table.
			Colors clone = new Colors(colors);
			long cloneHandle = InternalHandleDisposable.getHandle(clone);
			DatasetVolumeNative.jni_SetColorTable(getHandle(), cloneHandle);
			if (m_colors != null) {
				m_colors.clearHandle();
				m_colors = null;
			}
			// Referencing the clone after the native call keeps it reachable until that call has
			// returned.
			InternalHandleDisposable.makeSureNativeObjectLive(clone);
		}
	}
	
	/**
	 * Bounds-checked per-slice format. The native integer code is mapped through
	 * Enum.parseUGCValue, and addSlice compares new slices against the result for slice 0.
	 */
	public PixelFormat getPixelFormat(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			int ugcValue = DatasetVolumeNative.jni_GetPixelFormat(getHandle(), index);
			return (PixelFormat)Enum.parseUGCValue(PixelFormat.class, ugcValue);
		}
	}
	
	/**
	 * Passes the rectangle edges to native code in left, bottom, right, top order and returns its
	 * success flag. A null rectangle throws NullPointerException first.
	 */
	public boolean setGeoReference(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (value == null) {
				String message = InternalResource.loadString("value", "Global_ArgumentNull","data_resources");
				throw new NullPointerException(message);
			}
			return DatasetVolumeNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(),
					value.getRight(), value.getTop());
		}
	}
	
	/**
	 * The index goes to native code without a bounds check here, so how out-of-range values are
	 * handled depends on jni_CalculateExtremumByIndex.
	 */
	public boolean calculateExtremum(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {				
			return DatasetVolumeNative.jni_CalculateExtremumByIndex(getHandle(), index);
		}
	}
	
	/**
	 * Index-free variant that returns the native success flag.
	 */
	public boolean calculateExtremum() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_CalculateExtremum(getHandle());
		}
	}
	
	/**
	 * Checks run in a fixed order: column, then row, then slice, and each limit is a fresh native
	 * query. With width 100, column 100 throws IllegalArgumentException, while a bad slice index
	 * throws IndexOutOfBoundsException instead.
	 */
	public double getValue(int column, int row, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {			
			if (column < 0 || column >= getWidth()) {
				String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange","data_resources");
				throw new IllegalArgumentException(message);
			}  		
			if (row < 0 || row >= getHeight()) {
				String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange","data_resources");
				throw new IllegalArgumentException(message);
			}	
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}			
			return DatasetVolumeNative.jni_GetValue(getHandle(), column, row, index);				
		}
	}
	
	/**
	 * The read-only check comes before any bounds check, so a read-only dataset throws
	 * IllegalStateException even for invalid coordinates. The returned double is whatever
	 * jni_SetValue yields.
	 */
	public double setValue(int column, int row, double value, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (this.isReadOnly()) {
				String message = InternalResource.loadString("", "DatasetGrid_TheDatasourceOrDatasetIsReadOnly","data_resources");
				throw new IllegalStateException(message);
			}
			if (column < 0 || column >= getWidth()) {
				String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange","data_resources");
				throw new IllegalArgumentException(message);
			}  		
			if (row < 0 || row >= getHeight()) {
				String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange","data_resources");
				throw new IllegalArgumentException(message);
			}	
			if (index < 0 || index >= getSliceCount()) {
				String message = InternalResource.loadString("index", "Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}

			return DatasetVolumeNative.jni_SetValue(getHandle(), column, row, value, index);  					
		}
	}
	
	/**
	 * Returns null when the native build fails. Otherwise, positions whose statistics handle is
	 * zero are skipped, so the map can hold fewer keys than there are slices. For example, with 3
	 * slices and a zero second handle, only 2 keys remain.
	 */
	public HashMap<Integer, StatisticsResult> buildStatistics() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("statictic(StatisticMode mode)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message); 
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message); 
		} else {
			HashMap<Integer, StatisticsResult> statResult = new HashMap<Integer, StatisticsResult>();
			int nSize = getSliceCount();
			int[] bandIndex = new int[nSize];
			long[] bandStatResult = new long[nSize];		
			boolean built = DatasetVolumeNative.jni_BuildStatistics(getHandle(), bandIndex, bandStatResult);
			if (!built) {
				return null;
			}
			for (int i = 0; i < nSize; i++)
			{
				StatisticsResult result = null;
				if (bandStatResult[i] != 0) {
					result = new StatisticsResult(bandStatResult[i]);
					statResult.put(bandIndex[i], result);
				}			
			}
		
			return statResult;
		}		
	}

	/**
	 * Returns true at once when a pyramid already exists. Otherwise a self event handle is created
	 * for the duration of the native build and cleared right after it, and the build's flag is
	 * returned.
	 */
	public boolean buildPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			boolean bResult = false;
			if (this.getHasPyramid()) {
				bResult = true;
			} else {
				// The new handle is stored in the inherited m_selfEventHandle field and passed
				// into the build call, which links the native build to this object.
				m_selfEventHandle = DatasetVolumeNative.jni_NewSelfEventHandle(this);
				bResult = DatasetVolumeNative.jni_BuildPyramid(getHandle(), m_selfEventHandle);
				clearSelfEventHandle();
			}
			return bResult;
		}
	}

	/**
	 * Passes the rectangle edges in the same left, bottom, right, top order as setGeoReference and
	 * returns the native flag.
	 */
	public boolean updatePyramid(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			boolean bResult = false;
			bResult = DatasetGridNative.jni_UpdatePyramid(getHandle(), value.getLeft(), value.getBottom(),
					value.getRight(), value.getTop());
			return bResult;
		}
	}
	
	/**
	 * Returns the native removal flag directly. Nothing here checks getHasPyramid first.
	 */
	public boolean removePyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_RemovePyramid(getHandle());
		}
	}
	
	/**
	 * Requires a multi-band dataset, a non-blank name, and a non-null format other than RGB and
	 * RGBA. It returns the new slice's index, which is the count after the add minus one; adding
	 * to 3 slices returns 3.
	 */
	public int addSlice(String bandname,PixelFormat value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addBand(DatasetVolume dataset)","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else {
			if (!DatasetVolumeNative.jni_IsMultiBand(this.getHandle())) {
				String message = InternalResource.loadString("addBand(DatasetVolume dataset)","DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly","data_resources");
				throw new UnsupportedOperationException(message);
			} else if (bandname == null || bandname.trim().length() == 0) {
				String message = InternalResource.loadString("bandname","DatasetImage_BandNameIsNotValid","data_resources");
				throw new IllegalStateException(message);
			}else if (value == null) {
				String message = InternalResource.loadString("value", "Global_ArgumentNull","data_resources");
				throw new NullPointerException(message);
			}else if (value == PixelFormat.RGB || value == PixelFormat.RGBA) {
				String message = InternalResource.loadString("PixelFormat", "DatasetGridInfo_UnSupportedPixelFormat","data_resources");
				throw new NullPointerException(message);
			}
			
			// Every slice must share the format of slice 0. A mismatch returns -1 without adding
			// anything, and an empty dataset accepts any allowed format.
			if (this.getSliceCount() > 0) {
				if (value != this.getPixelFormat(0)) {
					return -1;
				}
			}
			// The add and the recount happen under the same lock, so a concurrent addSlice or
			// deleteSlice that also holds m_lock cannot change the count between them and skew the
			// returned index.
			synchronized(m_lock)
			{
				DatasetVolumeNative.jni_addSlice(this.getHandle(), bandname,value.getUGCValue());
				int newBandCount = this.getSliceCount();
				return newBandCount - 1;
			}
		}
	}
	/**
	 * Bounds-checked against the live slice count, it returns the string native code stores for
	 * that slice, which is the same value set writes.
	 */
	public String get(int index)  {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (index < 0 || index >= this.getSliceCount()) {
			String message = InternalResource.loadString("index","Global_IndexOutOfBounds","data_resources");
			throw new IndexOutOfBoundsException(message);
		} else {
			return DatasetVolumeNative.jni_getItem(this.getHandle(),index);
		}
	}
	
	/**
	 * A blank value and a value that native code reports as already present are rejected with the
	 * same resource message. Only after both checks pass is the string written for the slice.
	 */
	public void set(int index,String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Set(int index, String value)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (index < 0 || index >= this.getSliceCount()) {
			String message = InternalResource.loadString("index","Global_IndexOutOfBounds","data_resources");
			throw new IndexOutOfBoundsException(message);
		} else if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value","DatasetImage_BandNameIsNotValid","data_resources");
			throw new IllegalStateException(message);
		} else {
			boolean isContain = DatasetVolumeNative.jni_isContain(this.getHandle(), value);
			if (isContain) {
				String message = InternalResource.loadString("value","DatasetImage_BandNameIsNotValid","data_resources");
				throw new IllegalStateException(message);
			}
			DatasetVolumeNative.jni_setItem(this.getHandle(),index,value);
		}
	}
	
	/**
	 * Only multi-band datasets are accepted. The bounds check sits inside the lock, so no other
	 * locked add or delete can change the count between the check and the native deletion.
	 */
	public boolean deleteSlice(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteBand(int index)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (!DatasetVolumeNative.jni_IsMultiBand(this.getHandle())) {
			String message = InternalResource.loadString("deleteBand(int index)","DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly","data_resources");
			throw new UnsupportedOperationException(message);
		} else {
			synchronized(m_lock){
			if (index < 0 || index >= this.getSliceCount()) {
				String message = InternalResource.loadString("index","Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			
			return DatasetVolumeNative.jni_deleteSlice(this.getHandle(),index);
		    }
		}
	}

	/**
	 * Deletes the range from startIndex up to, but not including, startIndex + count. With 5
	 * slices, start 3 with count 2 is accepted, and count 3 throws. A count of 0 passes both
	 * checks and reaches native code.
	 */
	public boolean deleteSlice(int startIndex, int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteBand(int startIndex, int count)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (!DatasetVolumeNative.jni_IsMultiBand(this.getHandle())) {
			String message = InternalResource.loadString("deleteBand(int startIndex, int count)","DatasetImage_ThisOperationIsAvailableForMultibandsDataOnly","data_resources");
			throw new UnsupportedOperationException(message);
		} else 
		{
			synchronized(m_lock){
			if (startIndex < 0 || startIndex >= this.getSliceCount()) {
				String message = InternalResource.loadString("index","Global_IndexOutOfBounds","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			// The first test catches a negative count and int overflow of startIndex + count. The
			// second keeps the range end within the slice count.
			if (startIndex+count < startIndex || startIndex+count > this.getSliceCount()) {
				String message = InternalResource.loadString("satrtIndex\ufffd\ufffdcount","DatasetImage_InvalidCount","data_resources");
				throw new IndexOutOfBoundsException(message);
			}
			return DatasetVolumeNative.jni_deleteSlices(this.getHandle(),startIndex,count);
		    }
		}
	}
	
	/**
	 * A blank or null name throws IllegalStateException. Otherwise the position comes from the
	 * native lookup unchanged.
	 */
	public int indexOf(String bandName){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}  else if (bandName == null || bandName.trim().length() == 0) {
			String message = InternalResource.loadString("value","DatasetImage_BandNameIsNotValid","data_resources");
			throw new IllegalStateException(message);
		} else {
			return DatasetVolumeNative.jni_indexOf(this.getHandle(),bandName);
		}
	}
	
	/**
	 * The destination index is checked against this dataset's slice count and the source index
	 * against the source's count. A null dataset fails with NullPointerException at
	 * dataset.getHandle().
	 */
	public boolean append(int DesIndex, DatasetVolume dataset,int SrcIndex)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (dataset.getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (DesIndex < 0 || DesIndex >= this.getSliceCount()) {
			String message = InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds","data_resources");
			throw new IndexOutOfBoundsException(message);
			
		}else if (SrcIndex < 0 || SrcIndex >= dataset.getSliceCount()) {
			String message = InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds","data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		else {
			return DatasetVolumeNative.jni_Append(this.getHandle(),DesIndex,dataset.getHandle(),SrcIndex);
		}
	}
	
	/**
	 * A grid has no slice index to choose, so source index 0 is always passed to the native
	 * append.
	 */
	public boolean append(int DesIndex, DatasetGrid dataset)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (dataset.getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(String bandName)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		} else if (DesIndex < 0 || DesIndex >= this.getSliceCount()) {
			String message = InternalResource.loadString("DesIndex", "Global_IndexOutOfBounds","data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		else {
			return DatasetVolumeNative.jni_Append(this.getHandle(),DesIndex,dataset.getHandle(),0);
		}
	}
	/**
	 * The cached wrappers are detached and dropped before this handle is zeroed. Afterwards the
	 * getters cannot return stale objects, and the guard in each public method throws
	 * IllegalStateException.
	 */
	@Override
	protected void clearHandle() {
		if (m_clipRegion != null) {
			m_clipRegion.clearHandle();
			m_clipRegion = null;
		}
		if (m_colors != null) {
			m_colors.clearHandle();
			m_colors = null;
		}
		setHandle(0);
	}

}
