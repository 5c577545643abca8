/*
 * Wraps a native range (graduated) theme, reached through a handle, in which ascending boundary
 * values split a field expression's values into half-open segments [value i, value i+1), each with
 * a style, caption and visibility. Alongside the native object it keeps a list of ThemeRangeItem
 * wrappers, one per segment, and every change to the segments (add, split, merge, clear, XML load,
 * handle swap) first changes the native object and then updates that list so that index i in the
 * list always names segment i. After adding, splitting or merging, the style handles of all
 * segments are read back from the native object and pushed into the wrappers. Every public method
 * checks that the handle is still non-zero.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * <p>
 * 该类主要用于专题图的制作。分段专题图主要用于按照一定的数值范围，将数据集按照某个字段值，比如说人口，GDP等进行分段，
 * 然后赋予不同的风格或标识，使得用户可以一目了然的通过风格的不同了解到数据集的一些规则。ThemeRange类的对象主要由
 * ThemeRangeItem对象构成。
 * </p>
 */
public class ThemeRange extends Theme {
	/**
	 * Java wrappers for the segments; a wrapper's position in this list is the index that getItem,
	 * split and merge use, so its size must match getCount().
	 */
	private ArrayList m_rangeItems = null;
	
	/**
	 * 创建一个新的分段专题图对象
	 */
	public ThemeRange() {
		// Creates a disposable native object and sets an empty expression, so a new theme never
		// holds a null expression.
		setHandle(ThemeRangeNative.jni_New(), true);
		setRangeExpression("");
		m_rangeItems = new ArrayList();
	}
	
	/**
	 * 根据分段专题图对象，创建一个新的分段专题图副本对象
	 * @param themeRange 待复制的专题图对象
	 */
	public ThemeRange(ThemeRange themeRange){
		if (themeRange == null){
			String info = InternalResource.loadString("themeRange", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		if (themeRange.getHandle() == 0){
			String info = InternalResource.loadString("themeRange", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		// Clones the native object, then creates one wrapper per entry of the source's Java list,
		// so the wrapper count follows the source list rather than a fresh native count.
		setHandle(ThemeRangeNative.jni_Clone(themeRange.getHandle()), true);
		m_rangeItems = new ArrayList();
		int count = themeRange.getRangeItemsList().size();
		for (int i = 0; i < count; i++) {
			ThemeRangeItem rangeItem = new ThemeRangeItem(this);
			m_rangeItems.add(rangeItem);
		}
	}
	
	/**
	 * Adopts an existing native handle, as makeDefault does. jni_GetValueCount counts boundary
	 * values, so the segment count is one less: 3 boundaries give 2 wrappers, and 0 boundaries
	 * give -1, which leaves the list empty.
	 */
	ThemeRange(long handle, boolean disposable) {
		setHandle(handle, disposable);
		int count = ThemeRangeNative.jni_GetValueCount(getHandle());
		m_rangeItems = new ArrayList();
		count--;
		for (int i = 0; i < count; i++) {
			ThemeRangeItem rangeItem = new ThemeRangeItem(this);
			m_rangeItems.add(rangeItem);
		}
	}
	
	/**
	 * 根据下标返回分段专题图的某个分段子项,该分段的专题值范围为[rangeItem.getStart(), rangeItem.getEnd())。
	 * 若对应某个分段子项对象已经被释放，则对应的分段子项不可用，因而通过对应的分段子项进行的操作都可能导致异常。
	 * @param index 分段子项索引
	 * @return 分段专题图的某个分段子项对象
	 */
	public ThemeRangeItem getItem(int index){
		if (getHandle() == 0){
			String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// The bounds check uses the native count, while the result comes from the Java list, so
		// the two must be kept in step.
		int count = getCount();
		if (index < 0 || index >= count){
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
        return (ThemeRangeItem)m_rangeItems.get(index);
	}
	
	/**
	 * 获取分段专题图的分段个数
	 * @return 分段数
	 */
	public int getCount(){
		if (getHandle() == 0){
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		int count = ThemeRangeNative.jni_GetCount(getHandle());	
        // A native count of 0 or 1 gives no segments; otherwise one is subtracted, so a native
        // count of 3 gives 2 segments.
        return (count == 0 || count == 1) ? 0 : (count - 1);			
	}
	
	/**
	 * 获取用于分段的表达式，一般为字段名。
	 * @return 用于分段的表达式
	 */
	public String getRangeExpression(){
		if (getHandle() == 0){
			String message = InternalResource.loadString("getRangeExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		return	ThemeRangeNative.jni_GetRangeExpression(getHandle());	
	}
	
	/**
	 * 设置用于分段的表达式，一般为字段名。
	 * @param expression 用于分段的表达式，一般为字段名。
	 */
	public void setRangeExpression(String expression){
		if (getHandle() == 0){
			String message = InternalResource.loadString("setRangeExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Null is stored as an empty expression.
		if(expression == null){
			expression = "";
		}
		ThemeRangeNative.jni_SetRangeExpression(getHandle(),expression);		
	}
	
    /**
     * 向头部添加一段ThemeRangeItem。如果该对象是向头部添加的第一段ThemeRangeItem,则不对item.getEnd()值进行验证,
     * 否则根据 item.getEnd()值是否和之前存在的头部段的起始值（start值）相等来判断传入的item是否有效。
     * @param item 待添加的段。
     * @return 添加成功，返回true;否则，返回false。
     */
	public boolean addToHead(ThemeRangeItem item){
		if (getHandle() == 0){
			String message = InternalResource.loadString("addToHead(ThemeRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
		}
		// The item must have start strictly below end; equal bounds are rejected too.
		if (item.getStart() >= item.getEnd()){
			String message = InternalResource.loadString("item", "ThemeRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
            throw new IllegalArgumentException(message);
		}
		// With segments present, the new item must end where the first one starts, at boundary
		// index 0, within Toolkit.isZero tolerance. For boundaries 10, 20 an item [0, 10) is
		// accepted and [0, 9) is rejected.
		if (getCount() > 0){
			double temp = ThemeRangeNative.jni_GetValueAt(getHandle(),0);			
			if (!Toolkit.isZero(item.getEnd() - temp)){
				String message = InternalResource.loadString("item.getEnd()", "ThemeRange_InvalidEndOfItem", "mapping_resources");
                throw new IllegalArgumentException(message);
			}
		}
		
		// Builds a new ThemeRangeItem from the caller's item and passes its caption, visibility,
		// style handle and bounds to the native side.
		ThemeRangeItem clone = new ThemeRangeItem(item);
		long styleHandleValue = 0;
		styleHandleValue = InternalHandle.getHandle(clone.getStyle());
	
		boolean result = ThemeRangeNative.jni_AddToHead(getHandle(),
                         					            clone.getCaption(),
                         					            clone.isVisible(),
                         					            styleHandleValue, 
                         					            clone.getStart(),
                         					            clone.getEnd());

		// The wrapper is inserted at index 0 so that list positions still match segment indexes,
		// and the list update must come before refreshRangeItemStyle, which indexes through
		// getItem.
		if (result){
			ThemeRangeItem rangeItem = new ThemeRangeItem(this);
			m_rangeItems.add(0, rangeItem);

			refreshRangeItemStyle();
		}		
		return result;
	}
	
	/**
	 * 向尾部添加一段ThemeRangeItem。如果该对象是向尾部添加的第一段ThemeRangeItem,则不对item.getStart()值进行验证,
	 * 否则根据 item.getStart()值是否和之前存在的尾部段的结束值（end值）相等来判断传入的item是否有效。
	 * @param item 待添加的段。
	 * @return 添加成功，返回true;否则，返回false。
	 */
	 public boolean addToTail(ThemeRangeItem item){
		 	if (getHandle() == 0){
				String message = InternalResource.loadString("addToTail(ThemeRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	            throw new IllegalStateException(message);
			}
			if (item.getStart() >= item.getEnd()){
				String message = InternalResource.loadString("item", "ThemeRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
	            throw new IllegalArgumentException(message);
			}
			int nCount = getCount();
			if (nCount > 0){
                // Boundary index nCount is the end of the last segment: with boundaries 0, 10, 20
                // (nCount 2) this reads 20, and the new item must start at 20.
                double temp = ThemeRangeNative.jni_GetValueAt(getHandle(), nCount); 
                if (!Toolkit.isZero(item.getStart()-temp)){
                	String message = InternalResource.loadString("item.getStart()", "ThemeRange_InavlidStartOfItem", "mapping_resources");
    	            throw new IllegalArgumentException(message);
                }
			}

			ThemeRangeItem clone = new ThemeRangeItem(item);

			long styleHandleValue = 0;
			styleHandleValue = InternalHandle.getHandle(clone.getStyle());
			
			boolean result = ThemeRangeNative.jni_AddToTail(getHandle(),
													  clone.getCaption(),
													  clone.isVisible(),
													  styleHandleValue, 
													  clone.getStart(),
													  clone.getEnd());

			// On success a wrapper is appended for the new last segment, and then the styles are
			// refreshed for all items.
			if (result){
				ThemeRangeItem rangeItem = new ThemeRangeItem(this);
				m_rangeItems.add(rangeItem);

				refreshRangeItemStyle();
			}

			return result;
	 }
	 
	 /**
		 * 拆分ThemeRangeItem。在分段专题图中，按照下标选择一个ThemeRangeItem，然后再由splitValue把该
		 * ThemeRangeItem拆分为两段，并分别赋予不同的风格。
		 * @param index 待拆分的子项索引值。
		 * @param splitValue 拆分值。该值应该位于待拆分的子项范围内，即大于某个 ThemeRangeItem 的Start 值且小于该 ThemeRangeItem 的End 值,比如说[1-3)的子项，拆分值可以为2。
		 * @param style1 拆分值以前部分的渲染风格。
		 * @param caption1 拆分值以前部分的标题。
		 * @param style2 拆分值以后部分的渲染风格。
		 * @param caption2 拆分值以后部分的标题。
		 * @return 拆分成功，返回true；否则，返回false。
		 */
	 public boolean split(int index, double splitValue, GeoStyle style1, String caption1, GeoStyle style2, String caption2){
		 if (getHandle() == 0){
			 String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalStateException(message);
		 }
		 // Out-of-range indexes raise IndexOutOfBoundsException here, whereas getItem raises
		 // IllegalArgumentException.
		 int count = getCount();
		 if (index < 0 || index >= count){
			 String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
	         throw new IndexOutOfBoundsException(message);
		 }
		 if (style1 == null){
	    	 String message = InternalResource.loadString("style1", "Global_ArgumentNull", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 if (com.torrerio.data.InternalHandle.getHandle(style1) == 0){
	    	 String message = InternalResource.loadString("style1", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }
		 if (style2 == null){
	    	 String message = InternalResource.loadString("style2", "Global_ArgumentNull", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }
		 if (com.torrerio.data.InternalHandle.getHandle(style2) == 0){
	    	 String message = InternalResource.loadString("style2", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 // The segment's bounds are boundaries index and index+1, and splitValue must lie strictly
		 // inside them. For [1, 3) the value 2 is accepted, while 1 and 3 are rejected.
		 double dStart = ThemeRangeNative.jni_GetValueAt(getHandle(), index); 
		 double dEnd = ThemeRangeNative.jni_GetValueAt(getHandle(), index + 1);
		 if (splitValue <= dStart || splitValue >= dEnd){
	    	 String message = InternalResource.loadString("splitValue", "ThemeRange_InvalidSplitValue", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 long handleValue1 = 0;
		 long handleValue2 = 0;
		 // Clones of both styles are passed to the native split rather than the caller's style
		 // objects.
		 handleValue1 = com.torrerio.data.InternalHandle.getHandle((GeoStyle)style1.clone());

		 handleValue2 = com.torrerio.data.InternalHandle.getHandle((GeoStyle)style2.clone());

		 if (caption1 == null || caption1.trim().length() == 0){
	    	 String message = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 if (caption2 == null || caption2.trim().length() == 0){
	    	 String message = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 boolean result = ThemeRangeNative.jni_Split(getHandle(), index, splitValue, handleValue1, caption1, handleValue2, caption2);	
		 
		 // The existing wrapper at index stays with the lower part, and a new wrapper is inserted
		 // at index+1 for the upper part, so later wrappers shift up by one.
		 if (result == true){
			ThemeRangeItem rangeItem1 = (ThemeRangeItem)m_rangeItems.get(index);
			ThemeRangeItem rangeItem2 = new ThemeRangeItem(this);
			m_rangeItems.add(index + 1, rangeItem2);
			
			refreshRangeItemStyle();			
		 }

		 return result;
	 }
	 
	 /**
		 * 合并若干个ThemeRangeItem。在分段专题图中，按照下标做为合并的起始下标，数量做为合并的ThemeRangeItem的个数，
		 * 然后通过合并成一段来将若干个ThemeRangeItem合并在一起，并赋予新的风格。
		 * @param index 待合并的数据子项起始索引值。
		 * @param count 待合并的数据子项的个数
		 * @param style 待合并后子项的渲染风格。
		 * @param caption 待合并后子项的标题。
		 * @return 合并成功，返回true；否则，返回false。
		 */
	 public boolean merge(int index, int count, GeoStyle style, String caption){
		 if (getHandle() == 0){
	    	 String message = InternalResource.loadString("merge(int index, int count, GeoStyle style, String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalStateException(message);
		 }

		 int itemsCount = getCount();
		 if (index < 0 || index >= itemsCount){
	    	 String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
	         throw new IndexOutOfBoundsException(message);
		 }
		 // The sum check also catches a negative count and int overflow. For example, index 1 and
		 // count 3 with 4 segments pass, since 4 ≤ 4, while count 4 fails.
		 if (index + count < index || index + count > itemsCount){
	    	 String message = InternalResource.loadString("count", "ThemeRange_TheCountIsInvalid", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }
		 if (style == null){
	    	 String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 if (com.torrerio.data.InternalHandle.getHandle(style) == 0){
	    	 String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 // A count of zero returns true with nothing merged, before the caption is checked and
		 // before any native call.
		 if (count == 0){
             return true;
		 }

		 long handleValue = 0;
		 handleValue = com.torrerio.data.InternalHandle.getHandle((GeoStyle)style.clone());

		 if (caption == null || caption.trim().length() == 0){
	    	 String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
	         throw new IllegalArgumentException(message);
		 }

		 boolean result = ThemeRangeNative.jni_Merge(getHandle(), index, count, handleValue, caption);	
		 
		 if (result == true){
		
			 // The wrapper at index becomes the merged segment; its end is read back from boundary
			 // index+1, which after the native merge is the end of the last merged segment, and it
			 // gets the new caption and a clone of the style.
			 ThemeRangeItem originRangeItem = (ThemeRangeItem)m_rangeItems.get(index);
			 double endValue = ThemeRangeNative.jni_GetValueAt(getHandle(), index + 1);
			 originRangeItem.setEnd(endValue);
			 originRangeItem.setCaption(caption);
			 originRangeItem.setStyle((GeoStyle)style.clone());
			

			 // Removes count-1 wrappers by always taking the one at index+1, since each removal
			 // shifts the next one into that spot. The handle of each is cleared first so that it
			 // can no longer reach the native object.
			 for (int i = 0; i < count - 1; i++) {
				 ((ThemeRangeItem) m_rangeItems.get(index + 1)).clearHandle();
			     m_rangeItems.remove(index + 1);
			 }

			 refreshRangeItemStyle(); 
		 }

		 return result;		 
	 }
	 
	 /**
		 * 使用默认规则创建一个新的分段专题图对象。
		 * @param srcDataset 制作专题图的数据集，只支持矢量数据集。
		 * @param expression 数据源字段表达式或SQL表达式。
		 * @param rangeMode 分段方式。
		 * @param rangeParameter 配合分段方法使用的参数。
		 * @return 制作好的分段专题图对象。
		 */
	 public static ThemeRange makeDefault(DatasetVector srcDataset, String expression, RangeMode rangeMode, double rangeParameter){
		// Delegates with no gradient type and no join items, so the defaults of the full overload
		// apply.
		return 	makeDefault(srcDataset, expression, rangeMode, rangeParameter, null, null);
	 }
	 
	 /**
		 * 使用默认规则创建一个新的分段专题图对象。等间距分段，平方根分段，对数分段，分位分段这四种分段方式时，
		 * rangeParameter 参数不能小于1；自定义间隔分段时，rangeParameter 参数不能为负数。
		 * @param srcDataset 制作专题图的数据集，只支持矢量数据集。
		 * @param expression 数据源字段表达式或SQL表达式。
		 * @param rangeMode 分段方式。
		 * @param rangeParameter 配合分段方法使用的参数。
		 * @param colorGradientType 默认风格的渐变类型。
		 * @return 制作好的分段专题图对象。
		 */
	 public static ThemeRange makeDefault(DatasetVector srcDataset, String expression, RangeMode rangeMode, double rangeParameter, ColorGradientType colorGradientType){
		// Delegates with no join items, so an empty JoinItems is used.
		return makeDefault(srcDataset, expression, rangeMode, rangeParameter, colorGradientType, null);
	 }
	 
     /**
	 * 使用默认规则创建一个新的分段专题图对象。等间距分段，平方根分段，对数分段，分位分段这四种分段方式时，
	 * rangeParameter 参数不能小于1；自定义间隔分段时，rangeParameter 参数不能为负数。
	 * @param srcDataset 制作专题图的数据集，只支持矢量数据集。
	 * @param expression 数据源字段表达式或SQL表达式。
	 * @param rangeMode 分段方式。
	 * @param rangeParameter 配合分段方法使用的参数。
	 * @param colorGradientType 默认风格的渐变类型，为null时使用 ColorGradientType.YELLOWRED。
	 * @param joinItems 专题图的外部数据连接信息对象。
	 * @return 制作好的分段专题图对象，创建失败时返回null。
	 */
	 public static ThemeRange makeDefault(DatasetVector srcDataset, String expression, RangeMode rangeMode, double rangeParameter, ColorGradientType colorGradientType, JoinItems joinItems){
		 	long srcHandleValue = 0;
		 	// The dataset must have a live handle; a zero handle is reported as disposed.
		 	srcHandleValue = InternalHandle.getHandle(srcDataset);
		 	if (srcHandleValue == 0){
		 		String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
		         throw new IllegalArgumentException(message);
		 	}
			if (expression == null || expression.trim().length() == 0){
				String message = InternalResource.loadString("rangeExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
		         throw new IllegalArgumentException(message);
			}
			
	 		// A missing joinItems is replaced with a new, empty JoinItems so that the native call
	 		// always gets a handle.
	 		if (joinItems == null){
	 			joinItems = new JoinItems();
	 		}
	 		long itemsHandleValue = 0;
	     	itemsHandleValue = InternalHandle.getHandle(joinItems);
	     	if (itemsHandleValue == 0){
	     		String message = InternalResource.loadString("joinItems", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
	 	         throw new IllegalArgumentException(message);
	     	}
	     	
	     	if (rangeMode == null){
	     		String message = InternalResource.loadString("rangeMode", "Global_ArgumentNull", "mapping_resources");
		        throw new IllegalArgumentException(message);
	     	}
	     	
	     	// Equal-interval, square-root, logarithm and quantile modes need rangeParameter of at
	     	// least 1, so 0.5 is rejected.
	     	if(rangeMode.equals(RangeMode.EQUALINTERVAL) || rangeMode.equals(RangeMode.SQUAREROOT)
	     			||rangeMode.equals(RangeMode.LOGARITHM)||rangeMode.equals(RangeMode.QUANTILE)){
	     		if(rangeParameter < 1){
	     		 String message = InternalResource.loadString("rangeParameter", "ThemeRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange", "mapping_resources");
	 		     throw new IllegalArgumentException(message);
	     		} 		
	     	}
	     	
	     	// Custom-interval mode accepts any non-negative rangeParameter, including 0; other
	     	// modes not listed above are not range-checked here.
	     	if(rangeMode.equals(RangeMode.CUSTOMINTERVAL) && rangeParameter < 0){
		     	String message = InternalResource.loadString("rangeParameter", "ThemeRange_TheArgumentOfRangeParameterShouldBePositive", "mapping_resources");
			    throw new IllegalArgumentException(message);
	     	}
	     	
	     	if(colorGradientType == null)
	     	{
	     		colorGradientType = ColorGradientType.YELLOWRED;
	     	}

	     	// The mode and gradient type are converted to native values through InternalEnum
	     	// before the call.
	     	long handle = ThemeRangeNative.jni_MakeDefault(srcHandleValue, expression, itemsHandleValue, 
	     			com.torrerio.mapping.InternalEnum.getUGCValue(rangeMode), rangeParameter, com.torrerio.mapping.InternalEnum.getUGCValue(colorGradientType));
			
			// A zero handle means the native side made no theme, so null is returned instead of an
			// exception.
			if (handle == 0){
				return null;
			}

			// The result owns its handle, so dispose on it is allowed.
			return new ThemeRange(handle, true);	 
	 }
	 
	 /**
	 * <p>
	 * 根据某个数值确定分段专题图中该数值在第几段。
	 * </p>
	 * @param value 待确定的分段的数值
	 * @return 该数值所在分段的索引；不在任何分段内时返回-1。
	 */
	 public int indexOf(double value) {
		 if (getHandle() == 0) {
			 String message = InternalResource.loadString("indexOf(double value)",
					 "Handle_ObjectHasBeenDisposed", "mapping_resources");
			 throw new IllegalStateException(message);
		 }
		
		 // Fetches all boundary values and checks each pair as a half-open interval. With
		 // boundaries 0, 10, 20, the value 10 gives 1, the value 20 gives -1, and -5 gives -1.
		 int count = ThemeRangeNative.jni_GetValueCount(getHandle());
		 double[] values = new double[count];
		 ThemeRangeNative.jni_GetValues(getHandle(), values);
		
		 for (int i = 0; i < count - 1; i++) {
			 if (values[i] <= value && value < values[i + 1])
				 return i;
		 }
		
		 return -1;
	 }
	 
	 /**
	 * 反转所有分段专题图子项风格的渐变的方向。
	 */
	 public void reverseStyle() {
		 if (getHandle() == 0) {
			 String message = InternalResource.loadString("reverseStyle()", 
					 "Handle_ObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalStateException(message);
		 }

		 ThemeRangeNative.jni_ReverseStyle(getHandle());
	 }
	 
	 /**
	 * 清空当前分段专题图子项。
	 */
	 public void clear(){
		if(getHandle() == 0){
			String message = InternalResource.loadString("clear()","Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
			
		// Empties the native segments first, then clears every wrapper's handle so that old
		// ThemeRangeItem references can no longer reach the native object, and then empties the
		// list.
		ThemeRangeNative.jni_Clear(getHandle());
		
		if (m_rangeItems != null)
		{
			int count = m_rangeItems.size();
			for (int i = 0; i < count; i++)
			{
				((ThemeRangeItem)m_rangeItems.get(i)).clearHandle();	 
			}
			m_rangeItems.clear();
		}
	 }
	 
	 /**
	 * 返回分段专题图的简要描述字符串。
	 * @return 分段专题图的简要描述字符串。
	 */
	public String toString(){
		if (getHandle() == 0){
	    	 String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	         throw new IllegalStateException(message);
		 }
		 
		 // Produces text such as "{Count = 2,RangeExpression = POP}" followed by a newline.
		 int count = getCount();
		 String rangeExpression = getRangeExpression();
		 StringBuffer sb = new StringBuffer();
		 sb.append("{Count = ");
		 sb.append(count);
		 sb.append(",RangeExpression = ");
		 sb.append(rangeExpression);
		 sb.append("}\n");
		 
		 return sb.toString();	 
	}
	
	public boolean fromXML(String xmlValue){
		// A successful XML load can change the number of segments, so the wrappers are rebuilt
		// from the new native count.
		boolean result =  super.fromXML(xmlValue);
		if(result){
			//如果修改成功,则刷新数据域
			refreshRangeItemsList();
		}
		return result;
	}	
	
	
	/**
	 * 释放该对象所占用的全部资源。
	 */
	public void dispose(){
		// Themes wrapping a handle they do not own, such as after changeHandle, raise
		// UnsupportedOperationException instead of freeing it.
		if(!this.getIsDisposable()){
			String message = InternalResource.loadString("dispose()","Handle_UndisposableObject","mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// Once the handle is zero, a second call does nothing.
		if(getHandle() != 0){
			ThemeRangeNative.jni_Delete(getHandle());			
			clearHandle();	
		}		
	}
	
	//清空数据域 
    protected void clearHandle() {
    	// Clears the handles of all wrappers and drops the list, then zeroes this object's handle.
    	if (m_rangeItems != null)
		{
			clearRangeItemsList();
			m_rangeItems = null;
		}
		setHandle(0);
    }
    
       
   /**
    * Swaps in another native object: the current native object, if any, is deleted, and the new
    * handle is adopted as non-disposable, so dispose will refuse it. The wrappers are then rebuilt
    * to match the new segment count.
    */
   void changeHandle(long handle) {
		if(handle == 0){
			String message = InternalResource.loadString("handle","Global_ArgumentObjectHasBeenDisposed","mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(getHandle() != 0){			
			ThemeRangeNative.jni_Delete(getHandle());
		}
		
		setHandle(handle, false);		
		refreshRangeItemsList();
	}
   
    /**
     * Returns the live list itself; the copy constructor reads its size from here.
     */
    ArrayList getRangeItemsList() {
		return m_rangeItems;
	}
    
    private void clearRangeItemsList() {
    	int count = m_rangeItems.size();
		for (int i = 0; i < count; i++)
		{
			((ThemeRangeItem)m_rangeItems.get(i)).clearHandle();	 
		}
		m_rangeItems.clear();
	}
    
   
    /**
     * Clears the handles of the existing wrappers, then creates one fresh wrapper per current
     * segment.
     */
    private void refreshRangeItemsList() {
		if (m_rangeItems != null)
		{
			clearRangeItemsList();
		}

		int count = getCount();
		for (int i = 0; i < count; i++) {
			ThemeRangeItem rangeItem = new ThemeRangeItem(this);
			m_rangeItems.add(rangeItem);
		}
	}
    
    /**
     * Reads one style handle per segment from the native object and passes each to the wrapper at
     * the same index. It depends on the list already having been resized, because getItem checks
     * its index against getCount but reads from the list.
     */
    private void refreshRangeItemStyle() {
		int count = getCount();
		long[] styleHandleValues = new long[count];
		ThemeRangeNative.jni_GetStylesHandle(getHandle(), styleHandleValues);
		for (int i = 0; i < count; i++) {
			(getItem(i)).refreshStyle(styleHandleValues[i]);
		}
	}
}
