/*
 * Wraps a native range theme, in which sorted boundary values split a numeric expression into
 * consecutive segments, and keeps a Java list with one ThemeRangeItem wrapper per segment. Every
 * public method first checks that the native handle is nonzero, then reads or changes the native
 * theme. Methods that change the number or order of segments also fix the wrapper list and then
 * call refreshStyles. The list must stay the same length as the native count, because getItem
 * checks the index against native data but reads the wrapper from the list. The range mode is
 * cached in Java and never read back after construction.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.JoinItems;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * 分段专题地图类。
 * <p>分段专题图是一种专题图类型，它是地图对象根据属性表中的某一字段（类型必须是数值型）将数据表中的记录划分到几个区段中，然后在地图中按照制定的风格方案对相应区段中的地图对象进行风格渲染。</p>
 * <p>ThemeRange 风格渲染是按照属性字段值的大小，规定它们的顺序，对相应区段中的地图对象依次应用风格方案以获得专题图效果。
 * 例如: 一个国家地图数据集中有一个人口出生率字段，编程将出生率按从大到小制定一组区间，然后按不同出生率为每个省计算颜色填充的风格方案，在地图上产生渲染效果。
 * 人口出生率高的省区，填充的颜色较深，而出生率低的省区，填充的是接近透明的浅绿色或淡黄色。出生率接近的省区，填充的颜色类同。可以通过颜色的明暗，表达了这些省区的人口出生率关系。</p>
 * <p>一个分段专题图，由多个子地图（ThemeRangeItem 对象）组成。在专题图中的地图对象，每个地图对象在图面上显示范围根据对主属性字段的参数值求模计算得到风格，并且提供专题图与属性字段的关联信息（ThemeRangeItem 的属性包括 start, end, caption）。
 * start和end是由数据集字段数据的最值确定，或由计算模式和相关参数决定的，全部子地图的 start 和 end 集合组成字段取值范围，每个子地图的范围是按大小顺序互相交错连接，忽略范围的边界时，范围两边可推至无穷大和无穷小。
 * 但每个子地图再添加风格和标题设置，它们对应于一个子专题图项，其中主属性字段的值在某一区段（一个或几个）内的地图对象，在这个区段内使用的风格方案，称之为子专题：
 * 一个多段专题图，是由多个段交错的子专题图组成；每个子专题可以有一个或若干个子范围；不同子专题的范围不可以重叠及交错。</p>
 * <p>多段分段专题地图类提供的方法不仅包含创建专题图的属性以及与渲染相关的属性，还包括专题图项外观和名称设置的属性，以及对子专题范围进行分割和归并的方法，
 * 例如提供了向专题图项集合的首尾添加专题图项的方法，以实现创建多段的专题图的目的。</p>
 * @see Theme
 * @see RangeMode
 * @see ThemeRangeItem
 */
public class ThemeRange extends Theme
{
	/**
	 * One wrapper per segment, in segment order, so list position equals native segment index; set
	 * to null by clearHandle.
	 */
	private ArrayList<ThemeRangeItem> rangeItems=null;
	/**
	 * Cached range mode, returned by getRangeMode without asking the native theme; set by the
	 * constructors and by makeDefault.
	 */
	private RangeMode rangeMode;	

	
/**
 * 构造分段专题地图对象。
 */
	public ThemeRange () {
		
		// The handle must be set before setRangeExpression, which throws while the handle is 0.
		setHandle(ThemeRangeNative.jni_New(),true);
		setRangeExpression("");

		rangeItems=new ArrayList<ThemeRangeItem>();
		// A new theme has no boundaries, so the list starts empty and the mode is NONE.
		rangeMode=RangeMode.NONE;
    }
	
	/**
	 * 以指定的 ThemeRange 为模板构造分段专题地图对象。
	 * @param themeRange 一个 ThemeRange 对象。
	 */
	
	public ThemeRange(ThemeRange themeRange){
		
		if(themeRange==null){
			String message = InternalResource.loadString("themeRange", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		
		if(themeRange.getHandle()==0){
			String message = InternalResource.loadString("themeRange", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);
		}
		
		// The native theme is cloned, but the new wrappers are bound to this object, so they do
		// not share state with the source's items.
		setHandle(ThemeRangeNative.jni_Clone(themeRange.getHandle()),true);
		
		rangeItems = new ArrayList<ThemeRangeItem>();
		// The size of the source's Java list gives the wrapper count, so the copy has as many
		// items as the source.
		int count = themeRange.getRangeItemsList().size();
		for(int i=0;i<count;i++){
			ThemeRangeItem item=new ThemeRangeItem(this);
			rangeItems.add(item);
		}
		
		rangeMode=themeRange.getRangeMode();
		// Keeps the source reachable until the native clone has been made from its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(themeRange);
	}
	
	/**
	 * Wraps an existing native theme, for example one returned by jni_MakeDefault; the disposable
	 * flag decides whether dispose may free it.
	 */
	ThemeRange(long handle,boolean disposable){
		setHandle(handle,disposable);

		//获得Item数量
		int valueCount=ThemeRangeNative.jni_GetValueCount(getHandle());
		
		//初始化range
		this.rangeItems=new ArrayList<ThemeRangeItem>();
		// n boundaries bound n-1 segments: boundaries 0, 10, 20 give two items. With zero
		// boundaries the bound is -1 and no item is made.
		for(int i=0;i<valueCount-1;i++){
			ThemeRangeItem rangeItem=new ThemeRangeItem(this);
			this.rangeItems.add(rangeItem);
		}
		
		int intRangeMode=ThemeRangeNative.jni_GetRangeMethod(getHandle());
		// The native mode integer is mapped back to the RangeMode enum.
		this.rangeMode=(RangeMode) RangeMode.parse(RangeMode.class, intRangeMode);
	}

	/**
	 * 以一个整数作为索引，返回对应索引的子专题地图对象。
	 * @param index  一个 从0 开始索引值。
	 * @return 返回具有特定范围（[Start,End])、风格（Style)和标题（Caption)设置的子专题地图对象。
	 */
	public ThemeRangeItem getItem(int index) {
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("getItem(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		// The bound comes from the native boundary count, but the wrapper comes from the Java
		// list, so both must agree.
		int count = getCount();
		//检查索引范围
		if(index>=0 && index<count){
			return rangeItems.get(index);
		}else{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
	}
	
	/**
	 * 返回子专题对象集合的个数。
	 * @return 返回子专题对象集合的个数（count）。
	 */
	public int getCount() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		// The native count is a count of boundaries, not of segments.
		int boundaryCount = ThemeRangeNative.jni_GetCount(getHandle());
		int result;
		// Zero or one boundary cannot enclose a segment, so both give 0; otherwise three
		// boundaries give two segments.
		if(boundaryCount==0||boundaryCount==1){
			result=0;
		}else{
			result=boundaryCount-1;
		}
		return result; 
	}
	
	/**
	 * 返回分段专题地图的表达式。
	 * <p>设置分段专题图对象所使用的主属性字段表达式（即查询表达式）。
	 * 一个多段专题地图使用一个主属性字段的值作为渲染的模式或方式。属性表中可能有多个字段都可用于创建专题图，
	 * 但其中只有一个属性字段为主属性字段，主属性字段的值的变化导致专题图分段，从而不同分段源数据做出的地图结果不同，以达到按属性变化显示的目的。通过该属性设置创建专题图的属性字段来设定专题图的主属性字段。</p>
	 * @return 返回专题图查询表达式字符串。
	 */
	public String getRangeExpression() {
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("getRangeExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		return ThemeRangeNative.jni_GetRangeExpression(getHandle());
	}
	
	/**
	 * 设置分段专题地图的查询表达式，即使用的主属性字段。
	 * <p>设置分段专题地图对象所使用的主属性字段，即查询表达式。
	 * 一个多段专题地图使用一个主属性字段的值作为渲染的模式或方式。属性表中可能有多个字段都可用于创建专题图，
	 * 但其中只有一个属性字段为主属性字段，主属性字段的值的变化导致专题图分段，从而不同分段源数据做出的地图结果不同，以达到按属性变化显示的目的。通过该属性设置创建专题图的属性字段来设定专题图的主属性字段。</p>
	 * <p>主属性字段及主属性条件，对于一个字段只产生一次范围显示效果。例如，当选择出生率的字段作为主属性字段，大于0.1的有100个单位，那么这些单位的已设定的同一风格可能占有某种顺序，在图面上可能出现多个风格相同的范围。
	 * 一个比较复杂的表达设置实例如： <b>{(国名="中国")/(人口>100000)}+{(国名="美国")/(人口>90000)}+{(国名="俄国")/(人口>80000)}</b></p>
	 * 设置风格分段标准的主属性字段值，一个Double类型的值。
	 * <b>{(人口>100000)}+{(人口>200000)}</b>
	 * @param value 设置专题图对象所使用的主属性字段设定。
	 */
	public void setRangeExpression(String value){
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("setRangeExpression(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		// A null expression is stored as an empty string.
		if(value == null){
			value="";
		}
		
		m_lock.lock();
		ThemeRangeNative.jni_SetRangeExpression(getHandle(), value);
		m_lock.unlock();
	}
	
	/**
	 * 在子专题集合的第1项前插入一个子专题地图对象，新插入项的子专题风格通过所设置主属性字段值在该区间中的地图对象得到的。
	 * @param item 子专题地图对象对象。
	 * @return 一个Boolean值，返回子专题地图对象是否被成功的添加到子专题地图集合的第1项之前。当子专题地图集合的范围不允许插入子专题时，则不成功并返回false。
	 */
	public boolean addToHead(ThemeRangeItem item){
		
		// Without normalization, an item that does not fit the current first segment causes an
		// exception rather than being adjusted.
		return addToHead(item,false);
	}
	
	/**
	 * 在子专题集合的最后1项后面插入一个子专题地图对象，新插入项的子专题风格通过所设置主属性字段值在该区间中的地图对象得到的。
	 * @param item 子专题地图对象对象。
	 * @return 一个Boolean值，返回子专题地图对象是否被成功的添加到子专题地图集合的最后1项之后。当子专题地图集合的范围不允许插入子专题时，则不成功并返回false。
	 */
	public boolean addToTail(ThemeRangeItem item){
		return addToTail(item,false);
	}
	
	/**
	 * 在子专题集合的第1项前插入一个子专题地图对象，新插入项的子专题风格通过所设置主属性字段值在该区间中的地图对象得到的。
	 * @param item 子专题地图对象对象。
	 * @param normalize 为 true 时，item 的开始值大于结束值则交换两者，item 的结束值与子专题地图集合第1项的开始值不符时将其改为第1项的开始值；为 false 时以上情况抛出异常。
	 * @return 一个Boolean值，返回子专题地图对象是否被成功的添加到子专题地图集合的第1项之前。当子专题地图集合的范围不允许插入子专题时，则不成功并返回false。
	 */
	public boolean addToHead(ThemeRangeItem item,boolean normalize){
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("addToHead(ThemeRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		if(item==null){
			String message = InternalResource.loadString("addToHead(ThemeRangeItem item, boolean normalize) ", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(message);				
		}
		
		//判断item范围是否合法StartValue < EndValue
		if(item.getStart() >= item.getEnd()){
			// With normalize, a reversed item is swapped in place, so the caller's item is
			// changed. An item whose start equals its end has no width and is refused with false.
			if(normalize){
				if(Toolkit.isZero(item.getStart()-item.getEnd())){
					return false;
				}
				Double temp=item.getStart();
				item.setStart(item.getEnd());
				item.setEnd(temp);
			}else{
				String message = InternalResource.loadString("item", "ThemeRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
				throw new IllegalArgumentException (message);			
			}
		}
		
		//range的count大于0，需要检测item的范围
		if(getCount()>0){
			//取得range首项的start
			double rangeFirstStart = ThemeRangeNative.jni_GetValueAt(getHandle(), 0);
			
			//判断item的end是否合法
			if(!Toolkit.isZero(ThemeRangeNative.jni_FormatThemeRangeValue(getHandle(), item.getEnd())-rangeFirstStart)){
				if(normalize){
					item.setEnd(rangeFirstStart);
				}else{
					String message = InternalResource.loadString("item.getEnd()", "ThemeRange_InvalidEndOfItem", "mapping_resources");
					throw new IllegalArgumentException (message);	
				}
			}
			
			//判断item的范围是否合法
			double start=ThemeRangeNative.jni_FormatThemeRangeValue(getHandle(), item.getStart());
			// The start must lie strictly below the first boundary. Example: first start 10 and
			// item [10, 10] or [12, 10] gives false.
			if(Toolkit.isZero(start-rangeFirstStart) || start > rangeFirstStart){	
				return false;
			}
		}
		
		m_lock.lock();
		
		// The native call gets a copy of the item and the copy's style handle, not the caller's
		// item.
		ThemeRangeItem clone=new ThemeRangeItem(item);
		long styleHandle=InternalHandle.getHandle(clone.getStyle());
		
		boolean success=ThemeRangeNative.jni_AddToHead(getHandle(), clone.getCaption(), clone.isVisible(), styleHandle, clone.getStart(), clone.getEnd());
		
		if(success){
			ThemeRangeItem newItem = new ThemeRangeItem(this);
			// The new segment takes index 0, so every other wrapper moves up by one. refreshStyles
			// then binds each wrapper to the style handle now at its index.
			rangeItems.add(0,newItem);
			
			refreshStyles();
		}
		
		m_lock.unlock();
		return success;
	}
	

	
	/**
	 * 在子专题集合的最后1项后面插入一个子专题地图对象，新插入项的子专题风格通过所设置主属性字段值在该区间中的地图对象得到的。
	 * @param item 子专题地图对象对象。
     * @param normalize 为 true 时，item 的开始值大于结束值则交换两者，item 的开始值与子专题地图集合最后1项的结束值不符时将其改为最后1项的结束值；为 false 时以上情况抛出异常。
	 * @return 一个Boolean值，返回子专题地图对象是否被成功的添加到子专题地图集合的最后1项之后。当子专题地图集合的范围不允许插入子专题时，则不成功并返回false。
	 */
	public boolean addToTail(ThemeRangeItem item,boolean normalize){
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("addToTail(ThemeRangeItem item)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		if(item==null){
			String message = InternalResource.loadString("addToHead(ThemeRangeItem item, boolean normalize) ", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(message);
		}
		
		//判断item范围是否合法StartValue < EndValue
		if(item.getStart() >= item.getEnd()){
			if(normalize){
				if(Toolkit.isZero(item.getStart()-item.getEnd())){
					return false;
				}			
				Double temp=item.getStart();
				item.setStart(item.getEnd());
				item.setEnd(temp);
			}else{
				String message = InternalResource.loadString("item", "ThemeRange_TheEndShouldBeBiggerTheStart", "mapping_resources");
				throw new IllegalArgumentException (message);		
			}
		}
		
		//range的count大于0，需要检测item的范围
		int rangeCount = getCount();
		if(rangeCount > 0){
			//取得range尾项的end
			double rangeLastEnd=ThemeRangeNative.jni_GetValueAt(getHandle(), rangeCount);
			
			//判断item的start是否合法
			if(!Toolkit.isZero(ThemeRangeNative.jni_FormatThemeRangeValue(getHandle(), item.getStart())-rangeLastEnd)){			
				if(normalize){
					item.setStart(rangeLastEnd);
				}else{
					String message = InternalResource.loadString("item.getStart()", "ThemeRange_InavlidStartOfItem", "mapping_resources");
					throw new IllegalArgumentException (message);		
				}
			}
			
			//判断item的范围是否合法
			double end=ThemeRangeNative.jni_FormatThemeRangeValue(getHandle(), item.getEnd());
			// The end must lie strictly above the last boundary, or the item would add no new
			// range.
			if(Toolkit.isZero(rangeLastEnd-end)|| end < rangeLastEnd){
				return false;
			}
		}

		m_lock.lock();
		
		
		ThemeRangeItem clone=new ThemeRangeItem(item);
		long styleHandle=InternalHandle.getHandle(clone.getStyle());
		
		boolean success=ThemeRangeNative.jni_AddToTail(getHandle(), clone.getCaption(), clone.isVisible(), styleHandle, clone.getStart(), clone.getEnd());
		if(success){
			ThemeRangeItem newItem = new ThemeRangeItem(this);
			// Appending leaves the indexes of existing wrappers unchanged, but styles are still
			// refreshed so the new wrapper gets its native style handle.
			rangeItems.add(newItem);
			
			refreshStyles();
		}
		
		m_lock.unlock();	
		return success;
	}
	
	/**
	 * 根据指定的子专题地图对象进行专题图项的分割。将分割点在指定的专题图项中的值作为分割点，且主属性查询表达式类型为数值型才可以被分割。
	 * @param index 第几个专题图项。
	 * @param splitValue 一个分割点。它必须在需要分割的section的范围内，即start和end之间。
	 * @param style1 前半段的风格。不能为空。
	 * @param caption1 前半段子专题的标题。
	 * @param style2 后半段的风格。不能为空。
	 * @param caption2 后半段子专题的标题。
	 * @return 一个Boolean值，表示分割专题图是否成功。
	 */
	public boolean split(int index, double splitValue, GeoStyle style1, String caption1,GeoStyle style2, String caption2){
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		int rangeCount=getCount();
		
		//检查索引范围
		if(index>=0&&index<rangeCount){
			
		}else{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);		
		}
		
		//判断style1
		if(style1==null){
			String message = InternalResource.loadString("style1", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		if(com.torrerio.data.InternalHandle.getHandle(style1)==0){
			String message = InternalResource.loadString("style1", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		//判断style2
		if(style2==null){
			String message = InternalResource.loadString("style2", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		if(com.torrerio.data.InternalHandle.getHandle(style2)==0){
			String message = InternalResource.loadString("style2", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		//判断value是否在item的范围内
		double start=ThemeRangeNative.jni_GetValueAt(getHandle(), index);
		double end=ThemeRangeNative.jni_GetValueAt(getHandle(), index+1);
		// The split point must lie strictly inside the segment. Example: for [10, 20), a value of
		// 15 gives [10, 15) and [15, 20), while 10 or 20 throws.
		if(splitValue<=start||splitValue>=end){
			String message = InternalResource.loadString("splitValue", "ThemeRange_InvalidSplitValue", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		
		// The native call gets handles of cloned styles, not the caller's styles.
		GeoStyle clone1 = style1.clone();
		GeoStyle clone2 = style2.clone();
		
		long styleHandle1=com.torrerio.data.InternalHandle.getHandle(clone1);
		long styleHandle2=com.torrerio.data.InternalHandle.getHandle(clone2);
		
		// The captions are checked only after the styles have been cloned; both must contain
		// non-blank text.
		if(caption1==null||caption1.trim().length()==0){
			String message = InternalResource.loadString("caption1", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		if(caption2==null||caption2.trim().length()==0){
			String message = InternalResource.loadString("caption2", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		
		m_lock.lock();
		
		
		boolean success=ThemeRangeNative.jni_Split(getHandle(), index, splitValue, styleHandle1, caption1, styleHandle2, caption2);
		
		// Keeps both clones reachable until the native call that uses their handles has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(clone1);
		InternalHandleDisposable.makeSureNativeObjectLive(clone2);		
	
		//更新scope list
		if(success){
			ThemeRangeItem newItem = new ThemeRangeItem(this);
			// The second half becomes a new segment at index+1; wrappers after it move up by one,
			// and refreshStyles rebinds the styles.
			rangeItems.add(index+1,newItem);
			
			refreshStyles();
		}
		
		m_lock.unlock();	
		return success;
	}
	
	/**
	 * 将指定的连续子专题地图对象合并成一个新的子专题风格。
	 * @param index 第几项子专题地图。
	 * @param countToMerge 要合并的数量。
	 * @param style 合并后的子专题地图的风格。不能为空。
	 * @param caption 合并后的标题。标题名称不可以为空且不能为空串。
	 * @return 一个Boolean值，表示合并专题图是否成功。
	 */
	public boolean merge(int index, int countToMerge, GeoStyle style, String caption){
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("merge(int index, int count, GeoStyle style, String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		int count = getCount();
		//检查索引范围
		if(index>=0 && index<count){
			
		}else{
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);		
		}
		
		// index + countToMerge is the index just past the merged run. It may not exceed the count,
		// and it may not fall below index, which rejects a negative countToMerge. Example: count
		// 5, index 1, countToMerge 5 gives 6, which throws.
		int smallValue=index + countToMerge;
		if(smallValue<index||smallValue>count){
			String message = InternalResource.loadString("count", "ThemeRange_TheCountIsInvalid", "mapping_resources");
			throw new IllegalArgumentException (message);		
		}
		
		//判断style
		if(style==null){
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		if(com.torrerio.data.InternalHandle.getHandle(style)==0){
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		
		// A merge of zero items returns true before the caption is checked and before the native
		// theme is touched.
		if(countToMerge==0){
			return true;
		}
		
		GeoStyle clone = style.clone();
		long styleHandle = com.torrerio.data.InternalHandle.getHandle(clone);
		
		if(caption==null||caption.trim().length()==0){
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		
		
		m_lock.lock();
		
		
		// Example: boundaries 0, 10, 20, 30, 40, 50 with index 1 and countToMerge 3 leave
		// boundaries 0, 10, 40, 50, so segment 1 becomes [10, 40).
		boolean success=ThemeRangeNative.jni_Merge(getHandle(), index, countToMerge, styleHandle, caption);
		
		InternalHandleDisposable.makeSureNativeObjectLive(clone);
	
		//更新scope list
		if(success){
			//修改start end style caption
			ThemeRangeItem rangeItem=rangeItems.get(index);
			// After the merge, boundary index+1 is the end of the merged run, which is 40 in the
			// example above.
			rangeItem.setEnd(ThemeRangeNative.jni_GetValueAt(getHandle(), index+1));
	
			rangeItem.setCaption(caption);
			// The surviving wrapper gets its own clone of the style, separate from the clone
			// passed to the native call.
			rangeItem.setStyle(style.clone());
			
			//删除被合并的其余项
			for(int i=0;i<countToMerge-1;i++){
				rangeItems.get(index+1).clearHandle();
				rangeItems.remove(index+1);
			}
			
			refreshStyles();
		}
		
		m_lock.unlock();
		return success;
	}
	
	/**
	 * 根据指定的参数参数，创建一个符合条件的默认分段专题风格方案。
	 * @param dataset 创建风格方案所依赖的数据集。不能为空。
	 * @param rangeExpression 主属性查询表达式。不能为空或者空串。
	 * @param rangeMode 分段模式。详见 RangeMode
	 * @param rangeParameter 生成段数的参数（对于非自定义分段方式）或者间隔（对于自定义分段方式）
	 * @return 默认分段专题风格方案。
	 */
	public static ThemeRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode, double rangeParameter){

		// Uses the default gradient, no join items and the default lower value.
		return makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, null, null);
	}
	
	/**
	 * 根据指定的参数参数，创建一个符合条件的默认分段专题风格方案。
	 * @param dataset 创建风格方案所依赖的数据集。不能为空。
	 * @param rangeExpression 主属性查询表达式。不能为空或者空串。
	 * @param rangeMode 分段模式。详见 RangeMode
	 * @param rangeParameter 生成段数的参数（对于非自定义分段方式）或者间隔（对于自定义分段方式）
	 * @param colorGradientType 颜色渐变模式。
	 * @return 默认分段专题风格方案。
	 */
	public static ThemeRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode, double rangeParameter, 
			ColorGradientType colorGradientType){
		
		return makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, colorGradientType, null);
	}
	
	/**
	 * 根据指定的参数参数，创建一个符合条件的默认分段专题风格方案。
	 * @param dataset 创建风格方案所依赖的数据集。不能为空。
	 * @param rangeExpression 主属性查询表达式。不能为空或者空串。
	 * @param rangeMode 分段模式。详见 RangeMode
	 * @param rangeParameter 生成段数的参数（对于非自定义分段方式）或者间隔（对于自定义分段方式）
	 * @param colorGradientType 颜色渐变模式。
	 * @param joinItems 查询连接信息。
	 * @return 默认分段专题风格方案。
	 */
	public static ThemeRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode, double rangeParameter, 
			ColorGradientType colorGradientType, JoinItems joinItems){
		
		
		//最后一个参数mayON取0.1
		double mayON = 0.1;
		// Every shorter overload ends here with a fixed mayON of 0.1.
		return makeDefault(dataset, rangeExpression, rangeMode, rangeParameter, colorGradientType, joinItems, mayON);
	}
	
	/**
	 * 根据指定的参数参数，创建一个符合条件的默认分段专题风格方案。
	 * @param dataset 创建风格方案所依赖的数据集。不能为空。
	 * @param rangeExpression 主属性查询表达式。不能为空或者空串。
	 * @param rangeMode 分段模式。详见 RangeMode
	 * @param rangeParameter 生成段数的参数（对于非自定义分段方式）或者间隔（对于自定义分段方式）
	 * @param colorGradientType 颜色渐变模式。
	 * @param joinItems 查询连接信息。
	 * @param mayON 设置分段专题图数据可能接受的最小值。
	 * @return 默认分段专题风格方案。
	 */
	public static ThemeRange makeDefault(DatasetVector dataset, String rangeExpression, RangeMode rangeMode, double rangeParameter, 
			ColorGradientType colorGradientType, JoinItems joinItems, double mayON){
		
		// A dataset whose native object has been released has handle 0 and is refused.
		long datasetHandle = InternalHandle.getHandle(dataset);
		if(datasetHandle==0){
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);			
		}
		
		if(rangeExpression==null||rangeExpression.trim().length()==0){
			String message = InternalResource.loadString("rangeExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException (message);			
		}
		
		
		if(joinItems==null){
			// Missing join information is replaced by an empty JoinItems, so the native call
			// always gets a nonzero handle.
			joinItems=new JoinItems();
		}
		long joinItemsHandle = InternalHandle.getHandle(joinItems);
		if(joinItemsHandle==0){
			String message = InternalResource.loadString("joinItems", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException (message);			
		}
		
		if(rangeMode==null){
			String message = InternalResource.loadString("rangeMode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException (message);			
		}
		// In the count-based modes the parameter is a number of segments, so values below 1 are
		// refused, for example 0.5 with EQUALINTERVAL.
		if((rangeMode.equals(RangeMode.EQUALINTERVAL)||rangeMode.equals(RangeMode.SQUAREROOT)||rangeMode.equals(RangeMode.LOGARITHM)||rangeMode.equals(RangeMode.QUANTILE))&&rangeParameter<1.0){
			String message = InternalResource.loadString("rangeParameter", "ThemeRange_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		
		// In CUSTOMINTERVAL the parameter is an interval; only negative values are refused, so 0
		// passes this check.
		if(rangeMode.equals(RangeMode.CUSTOMINTERVAL)&&rangeParameter<0.0){
			String message = InternalResource.loadString("rangeParameter", "ThemeRange_TheArgumentOfRangeParameterShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException (message);				
		}
		
		
		if(colorGradientType==null){
			// YELLOWRED is used when no gradient is given.
			colorGradientType=ColorGradientType.YELLOWRED;
		}
		
		
		// The enums go to the native code as their mapped integer values.
		long handle=ThemeRangeNative.jni_MakeDefault(datasetHandle, rangeExpression, joinItemsHandle, InternalEnum.getUGCValue(rangeMode), rangeParameter,InternalEnum.getUGCValue(colorGradientType),mayON);
		// A native handle of 0 means no theme could be made, and the caller gets null instead of
		// an exception.
		if(handle==0){
			return null;
		}
		
		// The handle constructor builds one wrapper per native segment, and the requested mode
		// then replaces the mode read from the native theme.
		ThemeRange themeRange=new ThemeRange(handle,true);
		themeRange.setRangeMode(rangeMode);
		return themeRange;

	}
	
	/**
	 * 分段专题地图对应的字段存储精度。
	 * <p>创建主属性字段值分段时对字段值的精度进行处理(比如0.1是保留一位小数)。</p>
	 */
	public  double getPrecision(){
		if(getHandle()==0) {
			String message = InternalResource.loadString("getPrecision()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);
		}
		// The precision is read from the native theme; its documentation gives 0.1 as keeping one
		// decimal place.
		return  ThemeRangeNative.jni_GetPrecision(getHandle());
	}
	
	/**
	 * 设置分段专题地图对应的字段存储精度。
	 * <p>创建主属性字段值分段时对字段值的精度进行处理(比如0.1是保留一位小数)。</p>
	 */
	public  void setPrecision(double value){
		if(getHandle()==0) {
			String message = InternalResource.loadString("setPrecision(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);
		}
		// Only the native value is changed; the wrapper list is not rebuilt.
		ThemeRangeNative.jni_SetPrecision(getHandle(),value);
	}


	
	
	/**
	 * 根据分段专题图主属性字段的值查找位于第几个专题段项中。
	 * @param value 一个Double值，此值应与专题图查询表达式字段的值类型要相同。
	 * @return int类型，表示一个Double值value位于第几个专题段项中，当不存在时，则返回值为-1。
	 */
	public int indexOf(final double value){
			
		if(getHandle()==0) {
			String message = InternalResource.loadString("indexOf(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);
		}
		
		// All boundaries are copied into a Java array in one native call.
		int itemCount=ThemeRangeNative.jni_GetValueCount(getHandle());
		double[] nativeArray;
		nativeArray=new double[itemCount];
		ThemeRangeNative.jni_GetValues(getHandle(), nativeArray);
		
		// Segments are half-open, [b(i), b(i+1)). Example: boundaries 0, 10, 20 give 1 for value
		// 10, and -1 for 20 or -5, because the last boundary belongs to no segment.
		for(int i=0;i<itemCount-1;i++){
			if(nativeArray[i]<=value && value<nativeArray[i+1]){
				return i;
			}
		}
		
		return -1;
	}

	/**
	 * 逆置分段专题图风格，将最前面设置的风格至于最后面，其余风格以此类推。
	 */
	public void reverseStyle(){
		if(getHandle()==0) {
			String message = InternalResource.loadString("reverseStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);
		}
		
		m_lock.lock();
		// Only the native styles are reversed; the number and order of wrappers stay the same.
		ThemeRangeNative.jni_ReverseStyle(getHandle());
		m_lock.unlock();
	}
	
	/**
	 * 清空所有的专题图风格及属性。
	 */
	public void clear(){
		if(getHandle()==0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);
		}
		
		m_lock.lock();
		// After the native theme is cleared, each wrapper is detached and the list is emptied, so
		// the list matches the count of 0.
		ThemeRangeNative.jni_Clear(getHandle());
		
		if(rangeItems!=null){
			int size=rangeItems.size();
			for(int i=0;i<size;i++){
				rangeItems.get(i).clearHandle();
			}
			rangeItems.clear();
		}
	
		m_lock.unlock();
	}
	
	/**
	 * 返回对象的字符串描述。
	 * @return 返回对象的字符串描述。
	 */
	public String toString(){
		if(getHandle()==0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		int count = getCount();
		StringBuffer retStr = new StringBuffer();
		// The result looks like {Count = 2,RangeExpression = expr}, followed by a newline.
		retStr.append("{Count = ");
		retStr.append(count);
		retStr.append(",RangeExpression = ");
		retStr.append(getRangeExpression());
		retStr.append("}\n");
		
		return retStr.toString();
	}
	
	/**
	 * 从 XML 加载并初始化 ThemeRange 对象。
	 * @param xml 表示 ThemeRange 的 XML 字符串。
	 * @return 是否成功从 XML 加载并初始化 ThemeRange 对象。
	 * @see com.torrerio.mapping.Theme#fromXML
	 */
	public boolean fromXML(String xml){
		
		try{
			// The lock is released in finally, so a failure while parsing cannot leave it held.
			m_lock.lock();
			boolean isSuccess = super.fromXML(xml);
			if(isSuccess){
				// Loaded XML can change the number of segments, so the wrappers are rebuilt from
				// the new native count.
				reloadItems();
			}
			return isSuccess;
		}finally{
			m_lock.unlock();
		}
	}
	
	/**
	 * 释放 ThemeRange 对象所占用的资源。
	 */
	public void dispose() {
		
		// A theme wrapped as non-disposable refuses dispose with an exception instead of freeing
		// native memory it does not own.
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second call finds handle 0 and does nothing, so the native object is deleted only
		// once.
		if(getHandle()!=0) {
			ThemeRangeNative.jni_Delete(getHandle());
			clearHandle();
		}

	}
	
	@Override
	protected void clearHandle(){
		// Each wrapper is detached before the list is dropped, which also happens in dispose.
		if(rangeItems!=null){
			clearItems();
			rangeItems=null;
		}
		
		setHandle(0);
	}
	
	/**
	 * Swaps in another native theme: the current native object is deleted and the new handle is
	 * taken as non-disposable.
	 */
	void changeHandle(long handle){
		
		if(handle==0){
			String message = InternalResource.loadString("handle", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(getHandle()!=0){
			ThemeRangeNative.jni_Delete(getHandle());
		}
		
		setHandle(handle,false);
		// The wrappers are rebuilt to match the segment count of the new native theme.
		reloadItems();
	}
	
	/**
	 * 返回分段专题图的分段模式。
	 * @return 分段专题图的分段模式，即 RangeMode 类型。
	 * @see RangeMode
	 */
	public RangeMode getRangeMode() {
		
		if(getHandle()==0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException (message);				
		}
		
		// Returns the cached field, so a mode change made only in the native theme is not seen
		// here.
		return rangeMode;
	}
	
	
	/**
	 * Returns the field itself, not a copy, so changes the caller makes act on this theme's list.
	 */
	ArrayList<ThemeRangeItem> getRangeItemsList(){
		return this.rangeItems;
	}
	
	/**
	 * Detaches each wrapper before the list is emptied.
	 */
	private void clearItems(){
		int size=rangeItems.size();
		for(int i=0;i<size;i++){
			rangeItems.get(i).clearHandle();
		}
		rangeItems.clear();
	}
	
	/**
	 * Rebuilds the list with fresh wrappers, one per native segment, in index order.
	 */
	private void reloadItems(){
		
		if(rangeItems!=null){
			clearItems();
		}
		
		int count=getCount();
		for(int i=0;i<count;i++){
			ThemeRangeItem rangeItem=new ThemeRangeItem(this);
			rangeItems.add(rangeItem);
		}
	}
	
	/**
	 * Gets one native style handle per segment in a single call and hands handle i to wrapper i.
	 * It is called after each change that moves, adds or removes segments.
	 */
	private void refreshStyles(){
		
		int count = getCount();
		// The array size comes from the native count, so a list shorter than that count makes
		// getItem throw inside the loop below.
		long[] styles = new long[count];
		ThemeRangeNative.jni_GetStylesHandle(getHandle(), styles);

		for(int i=0;i<count;i++){
			getItem(i).refreshStyle(styles[i]);	
		}
	}

	private void setRangeMode(RangeMode rangeMode){
		
		this.rangeMode=rangeMode;
	}
	
	/**
	 * The X offset is kept by the native theme as a string.
	 */
	public String getOffsetX() {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeRangeNative.jni_GetOffsetX(getHandle());
	}

	public void setOffsetX(String value) {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setOffsetX(String value)","Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// A null offset is stored as an empty string; setOffsetY does the same.
		if(value == null) {
			value = "";
		}
		ThemeRangeNative.jni_SetOffsetX(getHandle(), value);
	}
	
	public String getOffsetY() {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeRangeNative.jni_GetOffsetY(getHandle());
	}

	public void setOffsetY(String value) {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setOffsetY(String value)","Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		
		if(value == null) {
			value = "";
		}
		ThemeRangeNative.jni_SetOffsetY(getHandle(), value);
	}
	
	public boolean isOffsetFixed() {		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("isOffsetFixed()", "Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeRangeNative.jni_GetOffsetFixed(getHandle());
	}

	public void setOffsetFixed(boolean value) {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setOffsetFixed(boolean value)","Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		// The fixed flag is written straight to the native theme, without the lock.
		ThemeRangeNative.jni_SetOffsetFixed(getHandle(), value);
	}
	
	/**
	 * 获取自定义等差时的间隔，仅在自定义等差模式下有效。
	 * @return 自定义间隔，仅在自定义等差模式下有效。
	 */
	public double getCustomInterval() {
		
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getCustomInterval()","Handle_ObjectHasBeenDisposed","mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// The documentation says this value only applies in the custom interval mode.
		return ThemeRangeNative.jni_GetCustomInterval(getHandle());
	}
}
