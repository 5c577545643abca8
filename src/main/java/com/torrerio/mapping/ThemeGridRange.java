/*
 * Wraps a native grid range theme that splits raster cell values into consecutive ranges, each
 * drawn with its own colour and caption, and keeps a Java list with one item wrapper per native
 * range. The native side stores the N+1 break values that bound N ranges, so every method that
 * adds, splits, merges or clears ranges first changes the native theme and then patches the Java
 * list to the same length and order. Edits run under the inherited m_lock, and every public method
 * checks the native handle first. The special value and its transparency are kept in fields until
 * a layer is attached, and from then on they are read from and written to that layer instead.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetGrid;

import java.awt.Color;

/**
 * A theme whose ranges are contiguous: each range's end equals the next range's start, and the add
 * and split methods check or repair items to keep it that way.
 */
public class ThemeGridRange extends Theme 
{
    /**
     * Holds one wrapper per native range, in native order, so getItem(i) returns the wrapper for
     * range i; it is set to null by clearHandle once the handle is released.
     */
    private java.util.ArrayList<ThemeGridRangeItem> m_gridRangeItems = null;

    /**
     * The special value held while no layer is attached; setSpecialValue and GetSpecialValue use
     * the layer instead once m_layer is set.
     */
    int m_specialValue = -9999;
    /**
     * The special-value transparency flag held while no layer is attached, used in the same way as
     * m_specialValue.
     */
    boolean m_isSpecialValueTransparent = false;
	/**
	 * Creates an empty native theme that this object may dispose, and an empty wrapper list to
	 * match.
	 */
	public ThemeGridRange()
	{
		setHandle(ThemeGridRangeNative.jni_New(), true);
		m_gridRangeItems = new java.util.ArrayList<ThemeGridRangeItem>();
	}

	
	/**
	 * Rejects a null or already disposed source before cloning, so the native clone call never
	 * gets a zero handle.
	 */
	public ThemeGridRange(ThemeGridRange gridRange)
	{
		if (gridRange == null)
		{
			String message = InternalResource.loadString("themeGridRange", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (gridRange.getHandle() == 0)
		{
			String message = InternalResource.loadString("themeGridRange", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(ThemeGridRangeNative.jni_Clone(gridRange.getHandle()), true);
		m_gridRangeItems = new java.util.ArrayList<ThemeGridRangeItem>();
	    // The wrapper count comes from the source's Java list, not from getCount, and each new
	    // wrapper is bound to this copy rather than to the source.
	    int size = gridRange.getGridRangeItemsList().size();
        InternalHandleDisposable.makeSureNativeObjectLive(gridRange);
        for (int i = 0; i < size; i++)
        {
            ThemeGridRangeItem item = new ThemeGridRangeItem(this);
            m_gridRangeItems.add(item);
        }
	}
   
	/**
	 * Wraps an existing native theme, for example the one made by makeDefault, and builds one
	 * wrapper per range it already holds.
	 */
	ThemeGridRange(long handle, boolean isDisposable)
	{
		setHandle(handle, isDisposable);
		m_gridRangeItems = new java.util.ArrayList<ThemeGridRangeItem>();
		int count = getCount();
        for (int i = 0; i < count; i++)
        {
            ThemeGridRangeItem item = new ThemeGridRangeItem(this);
            m_gridRangeItems.add(item);
        }
	}
	
	
	public RangeMode getRangeMode()
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("getRangeMode()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
		// The native integer is converted to the RangeMode constant with the same value.
		int rangeMode = ThemeGridRangeNative.jni_GetRangeMode(getHandle());		
		return (RangeMode) com.torrerio.data.Enum.parse(RangeMode.class, rangeMode);
	}
	
	
	public ThemeGridRangeItem getItem(int index)
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }

	    // The bound is getCount(), the number of ranges, which is one less than the number of
	    // native break values.
	    if(index < 0 || index >= getCount())
	    {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }
	
		return m_gridRangeItems.get(index);
	}
	
	
	/**
	 * Returns the number of ranges, not the number of break values held natively.
	 */
	public int getCount()
	{
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
				
		int count = ThemeGridRangeNative.jni_GetCount(getHandle());
		// Break values bound the ranges, so 4 values give 3 ranges; 0 or 1 value gives 0 ranges
		// instead of 0 or -1.
		return (count == 0 || count == 1) ? 0 : count - 1;
	}
	
	
	public boolean addToHead(ThemeGridRangeItem item)
	{
		return addToHead(item, false);
	}
	
	
	public boolean addToTail(ThemeGridRangeItem item)
	{
		return addToTail(item, false);
	}
	
	
	/**
	 * With isRepaired false, an item that breaks the ordering rules throws; with it true, the item
	 * is changed in place to fit, and false is returned only when it cannot be made to fit.
	 */
	public boolean addToHead(ThemeGridRangeItem item, boolean isRepaired)
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("addToHead(ThemeGridRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
			
		// A reversed item such as start 12, end 5 is swapped to 5..12 when repair is on; start
		// equal to end cannot be repaired and returns false.
		if (item.getStart() >= item.getEnd())
	    {
	        if (!isRepaired)
	        {
	            String message = InternalResource.loadString("item", "ThemeGridRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
	            throw new IllegalArgumentException(message);
	        }
	
	        if (com.torrerio.data.Toolkit.isZero(item.getStart() - item.getEnd()))
	        {
	            return false;
	        }
	        
	        Double tempEnd = item.getStart();
	        item.setStart(item.getEnd());
	        item.setEnd(tempEnd);
	    }
		
		// The new head range must end exactly at the current first break value so that no gap or
		// overlap appears.
		if(getCount() > 0)
	    {
			// Break value 0 is the start of the first range; for breaks 10, 20, 30 this is 10.
			double firstEnd = ThemeGridRangeNative.jni_GetValueAt(getHandle(), 0);

	        if(!com.torrerio.data.Toolkit.isZero(item.getEnd() - firstEnd))
	        {
	            if (!isRepaired)
	            {
	                String message = InternalResource.loadString("item.getEnd()", "ThemeGridRange_InvalidEndOfItem", "mapping_resources");
	                throw new IllegalArgumentException(message);
	            }
	            else
	            {
	                // With breaks 10, 20 and a repaired item 5..12, the end is moved to 10, giving
	                // 5..10.
	                item.setEnd(firstEnd);
	            }
	        }

	        double value = item.getStart();
	        // A start at or above the first break would give an empty or backwards range after the
	        // end was aligned, so the item is refused.
	        if (com.torrerio.data.Toolkit.isZero(value - firstEnd) || value > firstEnd)
	        {
	            return false;
	        }
			}

			m_lock.lock();
	    boolean isSucceed = false;
	    // The native call gets the values of a copy of the item, and the caller's item is not
	    // stored in the list.
	    ThemeGridRangeItem tempItem = new ThemeGridRangeItem(item);
	    isSucceed = ThemeGridRangeNative.jni_AddToHead(
	        getHandle(), 
	        tempItem.getCaption(), 
	        tempItem.isVisible(), 
	        tempItem.getColor().getRGB(), 
	        tempItem.getStart(), 
	        tempItem.getEnd());
	    if(isSucceed)
	    {
	    	// A new wrapper bound to this theme goes to the front so the list indexes stay in step
	    	// with the native ranges.
	    	ThemeGridRangeItem itemTemp = new ThemeGridRangeItem(this);
	    	m_gridRangeItems.add(0, itemTemp);
	    }

	    m_lock.unlock();
	    return isSucceed;
	}
	
	
	/**
	 * Mirrors addToHead at the other end: the new item's start must match the last break value,
	 * and its end must lie above it.
	 */
	public boolean addToTail(ThemeGridRangeItem item, boolean isRepaired)
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("addToTail(ThemeGridRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
			
		if (item.getStart() >= item.getEnd())
	    {
	        if (!isRepaired)
	        {
	            String message = InternalResource.loadString("item", "ThemeGridRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
	            throw new IllegalArgumentException(message);
	        }
	        if (com.torrerio.data.Toolkit.isZero(item.getStart() - item.getEnd()))
	        {
	            return false;
	        }
	        Double tempStart = item.getStart();
	        item.setStart(item.getEnd());
	        item.setEnd(tempStart);
	    }

		int count = this.getCount();
		if(count > 0)
	    {
	        // The last break value sits at index count, since there is one more break than ranges;
	        // for breaks 0, 10, 20 count is 2 and the value is 20.
	        double end = ThemeGridRangeNative.jni_GetValueAt(getHandle(),count);
	        if(!com.torrerio.data.Toolkit.isZero(item.getStart() - end))
	        {
	            if (!isRepaired)
	            {
	                String message = InternalResource.loadString("item.getStart()", "ThemeGridRange_InavlidStartOfItem", "mapping_resources");
	                throw new IllegalArgumentException(message);
	            }
	            else
	            {
	                // With breaks 0, 10, 20 and a repaired item 18..30, the start is moved to 20,
	                // giving 20..30.
	                item.setStart(end);
	            }
	        }

	        double value = item.getEnd();
	        // An end at or below the last break would leave an empty or backwards range, so false
	        // is returned and nothing is added.
	        if (com.torrerio.data.Toolkit.isZero(end - value) || value < end)
	        {
	            return false;
	        }
	    }
	    
	    m_lock.lock();

	    boolean isSucceed = false;
	    
	    ThemeGridRangeItem tempItem = new ThemeGridRangeItem(item);
	    isSucceed = ThemeGridRangeNative.jni_AddToTail(
	        getHandle(), 
	        tempItem.getCaption(),
	        tempItem.isVisible(),
	        tempItem.getColor().getRGB(), 
	        tempItem.getStart(),
	        tempItem.getEnd());
	    if(isSucceed)
	    {
	    	ThemeGridRangeItem itemTemp = new ThemeGridRangeItem(this);
	    	// The wrapper is appended so that the last list index matches the new last native
	    	// range.
	    	m_gridRangeItems.add(itemTemp);
	    }

	    m_lock.unlock();

	    return isSucceed;
	}
	
	
	/**
	 * Cuts range index in two at splitValue: the first part keeps the index and gets color1 and
	 * caption1, and the second is inserted at index + 1 with color2 and caption2.
	 */
	public boolean split(int index, double splitValue, Color color1, String caption1, Color color2, String caption2)
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("split()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }

	    int count = getCount();

	    if (index < 0 || index >= count)
	    {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
	        throw new IndexOutOfBoundsException(message);
	    }
	
	    if (color1 == null)
	    {
	        String message = InternalResource.loadString("color1", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    if (color2 == null)
	    {
	        String message = InternalResource.loadString("color2", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    double start = ThemeGridRangeNative.jni_GetValueAt(getHandle(), index);
	    double end = ThemeGridRangeNative.jni_GetValueAt(getHandle(), index + 1);
	    // The split value must lie strictly inside the range; for range 0..10, 4 gives 0..4 and
	    // 4..10, while 0 or 10 throws.
	    if (splitValue <= start || splitValue >= end)
	    {
	        String message = InternalResource.loadString("splitValue", "ThemeGridRange_InvalidSplitValue", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    if(caption1 == null || caption1.trim().length() == 0)
	    {
	        String message = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    if(caption2 == null || caption2.trim().length() == 0)
	    {
	        String message = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }
        
	    m_lock.lock();
	    boolean isSucceed = false;

	    isSucceed = ThemeGridRangeNative.jni_Split(getHandle(), index, splitValue, color1.getRGB(), caption1, color2.getRGB(), caption2);
	    if(isSucceed)
	    {
	    	// The existing wrapper at index now stands for the lower part, so its end, caption and
	    	// colour are updated to match the native result.
	    	ThemeGridRangeItem itemTemp = m_gridRangeItems.get(index);
	    	itemTemp.setEnd(splitValue);
	    	itemTemp.setCaption(caption1);
	    	itemTemp.setColor(color1);
	    	
	    	// A wrapper for the upper part goes in right after it, which moves each later wrapper
	    	// up by one index.
	    	ThemeGridRangeItem itemTemp1 = new ThemeGridRangeItem(this);	    	
	    	m_gridRangeItems.add(index + 1, itemTemp1);
	    }

	    m_lock.unlock();

	    return isSucceed;
	}
	
	
	/**
	 * Joins count adjacent ranges starting at index into one range with the given colour and
	 * caption.
	 */
	public boolean merge(int index, int count, Color color, String caption)
	{
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("merge(int index1, int count, Color color, String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }

	    int itemCount = getCount();
	    if (index < 0 || index >= itemCount)
	    {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
	        throw new IndexOutOfBoundsException(message);
	    }
	
	    // index + count < index rejects a negative count; the second test keeps the merged span
	    // inside the list, so with 5 ranges merge(1, 3) passes and merge(3, 3) throws.
	    if (index + count < index || index + count > itemCount)
	    {
	        String message = InternalResource.loadString("count", "ThemeGridRange_TheCountIsInvalid", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }
	
	    if (color == null)
	    {
	        String message = InternalResource.loadString("color", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    if(caption == null ||caption.trim().length() == 0)
	    {
	        String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    boolean isSucceed = false;
	    
		m_lock.lock();

	    // A count of zero merges nothing, so it reports success without calling native code.
	    if(count == 0)
	    {
	        isSucceed = true;
	    }
	    else
	    {
	        isSucceed = ThemeGridRangeNative.jni_Merge(getHandle(), index, count, color.getRGB(), caption);
	        if(isSucceed)
	        {
	        	// The merged range keeps the wrapper at index, and its end is read back from break
	        	// index + 1, which after the native merge is the end of the last range merged.
	        	ThemeGridRangeItem itemTemp = m_gridRangeItems.get(index);
	            itemTemp.setEnd(ThemeGridRangeNative.jni_GetValueAt(getHandle(), index + 1));
	            itemTemp.setCaption(caption);
	            itemTemp.setColor(color);

	            // Removing at index + 1 count - 1 times drops the wrappers of the ranges that were
	            // absorbed; merge(1, 3) on 5 ranges removes 2 and leaves 3.
	            for(int i = 0; i < count - 1; i++)
	            {
	            	m_gridRangeItems.remove(index + 1);
	            }
	        }
	    }

	    m_lock.unlock();

	    return isSucceed;
	}
	
	
	/**
	 * Empties the native ranges and the wrapper list together so getCount and getItem stay in
	 * step.
	 */
	public void clear()
	{	
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
		
		m_lock.lock();
		ThemeGridRangeNative.jni_Clear(getHandle());
	    if (m_gridRangeItems != null)
	    {
	        m_gridRangeItems.clear();
	    }

	    m_lock.unlock();
	}

	
	public static ThemeGridRange makeDefault(DatasetGrid dataset, RangeMode rangeMode, double rangeParameter)
	{
		return makeDefault(dataset, rangeMode, rangeParameter, null);
	}	
	

	/**
	 * Builds a theme from the cell values of a grid dataset with the given range mode, and returns
	 * null if the native side makes no theme.
	 */
	public static ThemeGridRange makeDefault(DatasetGrid dataset, RangeMode rangeMode, double rangeParameter, ColorGradientType colorGradientType)
	{
		if (dataset == null)
		{
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0)
		{
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if(rangeMode == null)
		{
			String message = InternalResource.loadString("rangeMode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// STDDEVIATION and QUANTILE are rejected for grid themes before any native call.
		if(rangeMode.equals(RangeMode.STDDEVIATION) || rangeMode.equals(RangeMode.QUANTILE))
	    {
	        String message = InternalResource.loadString("rangeMode", "ThemeGridRange_TheRangeModeIsUnsupported", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    // For EQUALINTERVAL, SQUAREROOT and LOGARITHM the parameter is checked as a range count
	    // and must be at least 1.
	    if ((rangeMode.equals(RangeMode.EQUALINTERVAL) || rangeMode.equals(RangeMode.SQUAREROOT) || rangeMode.equals(RangeMode.LOGARITHM)) && rangeParameter < 1)
	    {
	        String message = InternalResource.loadString("rangeParameter", "ThemeGridRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }

	    // For CUSTOMINTERVAL the parameter is checked as an interval size and must not be
	    // negative.
	    if (rangeMode.equals(RangeMode.CUSTOMINTERVAL) && rangeParameter < 0)
	    {
	        String message = InternalResource.loadString("rangeParameter", "ThemeGridRange_TheArgumentOfRangeParameterShouldBePositive", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }
	    
	    // A null gradient falls back to TERRAIN, which is also what the three-argument overload
	    // passes on.
	    if (colorGradientType == null)
	    {
	    	colorGradientType = ColorGradientType.TERRAIN;	        
	    }
	    
	    // Both enums are passed as their native values; the resulting theme is wrapped as
	    // disposable, so the caller owns it.
	    long handle = ThemeGridRangeNative.jni_MakeDefault(datasetHandle, InternalEnum.getUGCValue(rangeMode), rangeParameter, InternalEnum.getUGCValue(colorGradientType));
		ThemeGridRange gridRange = null;
		if(handle != 0)
		{
			gridRange  = new ThemeGridRange(handle, true);
		}
		return gridRange;
		
	}
	
	
	/**
	 * Returns the range whose half-open interval [start, end) holds value, or -1 if none does.
	 */
	public int indexOf(double value)
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("indexOf(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
		
		// Reads all break values at once instead of going through the item wrappers.
		int valueCount = ThemeGridRangeNative.jni_GetCount(getHandle());
		double[] values = new double[valueCount];
		ThemeGridRangeNative.jni_GetValues(getHandle(), values);
		// For breaks 0, 10, 20, value 10 gives 1 and value 20 gives -1, because each range
		// excludes its end.
		for (int i =0; i < valueCount - 1; i++)
		{
			if(values[i] <= value && value < values[i + 1])
			{
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Only the native colours are reversed; the wrapper list keeps its size and order.
	 */
	public void reverseColor()
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("reverseColor()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }

	    m_lock.lock();
	    ThemeGridRangeNative.jni_ReverseColor(getHandle());
	    m_lock.unlock();
	}

	/**
	 * Reports only the range count, for example "{Count = 3}" followed by a newline.
	 */
	@Override
	public String toString()
	{		
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }

	    StringBuffer stringBuffer = new StringBuffer();
	    stringBuffer.append("{Count = ");
	    stringBuffer.append(getCount());
	    stringBuffer.append("}\n");

	    return stringBuffer.toString();
	}
	
	
	/**
	 * Themes wrapped as not disposable throw here; otherwise the native theme is deleted once and
	 * the handle cleared, so later calls fail the handle checks.
	 */
	public void dispose()
	{		
		if (!getIsDisposable())
	    {
	        String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
	        throw new UnsupportedOperationException(message);
	    }
		
		if (getHandle()!= 0)
		{
			ThemeGridRangeNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	
	/**
	 * Holds the lock across the load and the list rebuild, and the finally block releases it even
	 * when the load throws.
	 */
	@Override
	public boolean fromXML(String xml)
    {		
        try
        {
            m_lock.lock();
	    
	        boolean isSucceed = super.fromXML(xml);
	        if(isSucceed)
	        {
	            // The XML can change how many ranges exist, so the wrapper list is rebuilt from
	            // the new count.
	            refreshItems();
	        }

	        return isSucceed;
        }
        finally
        {
        	m_lock.unlock();
        }
    }
	
	
	/**
	 * Drops the wrapper list along with the handle, so after disposal this object keeps no
	 * wrappers bound to it.
	 */
	@Override
	protected void clearHandle()
	{
	    if (m_gridRangeItems != null)
	    {
	        m_gridRangeItems.clear();
	        m_gridRangeItems = null;
	    }

	    setHandle(0);
	}
	
	
	/**
	 * Gives package code the live list, not a copy; the copy constructor reads its size.
	 */
	java.util.ArrayList<ThemeGridRangeItem> getGridRangeItemsList()
	{
	    return m_gridRangeItems;
	}
	
	
	/**
	 * Rebuilds the wrapper list from scratch, one new wrapper per range that getCount reports.
	 */
	private void refreshItems()
	{
	    if(m_gridRangeItems != null)
	    {
	        m_gridRangeItems.clear();
	    }

	    int count = getCount();
	    for (int i = 0; i < count; i++)
	    {
	        ThemeGridRangeItem  item = new ThemeGridRangeItem(this);
	        m_gridRangeItems.add(item);
	    }
	}
	
	//异常栅格
	public void setSpecialValueTransparent(boolean specialValueTransparent)
	{
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("setSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
		// With a layer attached, the flag goes to that layer and the field is left unchanged; if
		// the layer's handle is 0 the value is not stored anywhere.
		if (m_layer != null)
		{
		   long handle = InternalHandle.getHandle(m_layer);
		   if (handle != 0)
		   {
			   LayerNative.jni_SetSpecialValueTransparent(handle, specialValueTransparent);
		   }
		}
		else
		{
			m_isSpecialValueTransparent = specialValueTransparent;
		}
	}
	//异常栅格
    public boolean isSpecialValueTransparent()
	{
		if (getHandle() == 0)
	    {
	        String message = InternalResource.loadString("isSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	        throw new IllegalStateException(message);
	    }
    	// Defaults to false, which is also the result when a layer is attached but its handle is
    	// 0.
    	boolean isSpecialTransparent = false;
		if (m_layer != null)
		{
			 long handle = InternalHandle.getHandle(m_layer);
			 if (handle != 0)
			 {
				 isSpecialTransparent =  LayerNative.jni_GetSpecialValueTransparent(handle);
			 }
		}
		else
		{
			isSpecialTransparent = m_isSpecialValueTransparent;
		}
		return isSpecialTransparent;
	}
   //异常栅格 
   public void setSpecialValue(int specialValue)
   	{
   		if (getHandle() == 0)
   	    {
   	        String message = InternalResource.loadString("setSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
   	        throw new IllegalStateException(message);
   	    }
   		// The same layer-or-field choice as setSpecialValueTransparent: a layer with a live handle
   		// gets the value natively, and without a layer the field keeps it.
   		if (m_layer != null)
   		{
   		   long handle = InternalHandle.getHandle(m_layer);
	
   		   if (handle != 0)
   		    {
   		    	LayerNative.jni_setGridSpecialValue(handle, specialValue);
   		    }
   		}
   		else
   		{
   			this.m_specialValue = specialValue;
   		}
   	}
   //异常栅格
   public int GetSpecialValue()
		{
			if (getHandle() == 0)
		    {
		        String message = InternalResource.loadString("isSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
			// Defaults to 0, returned when a layer is attached but its handle is 0; the layer's
			// value is cast to int before it is returned.
			int specialValueTemp = 0;
			if (m_layer != null)
			{
				 long handle = InternalHandle.getHandle(m_layer);
				 if (handle != 0)
				 {
					 specialValueTemp =  (int) LayerNative.jni_getGridSpecialValue(handle);
				 }
			}
			else
			{
				specialValueTemp = m_specialValue;
			}
			return specialValueTemp;
		}
}
