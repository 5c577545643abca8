/*
 * Wraps a native grid-dataset collection that is reached through a handle. Each query and edit is
 * passed to DatasetGridCollectionNative, and Java-side events are raised around the edits. Every
 * public operation first checks that the handle is nonzero, and most data-level getters and
 * setters also require a live owning datasource. The clip region and the color table are cached as
 * lazily built wrappers that the setters and clearHandle release. Removal and rename fire a
 * cancellable "before" event and call native code only when no listener cancels. Single adds fire
 * Added, while bulk adds, append and synchronize fire RequireRefresh instead.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * DatasetGridCollection 用于读取、管理一个栅格数据集集合中的各个栅格数据集对象（Dataset_Grid），并支
 * 持各个栅格数据集对象的新建与删除。
 * </p>
 * <p>
 * 可以在创建 DatasetGrid 数据集时通过参数指定其所属的数据集集合名称(Alias)，或新建数据集集合时指定其包含的数据集，也可
 * 以通过获取数据集所属的集合，例如获取栅格数据集集合利用 DatasetGridCollection.add(String ,String) 将栅格数据集
 * 集合添加到数据集集合中。
 * </p>
 * <p>
 * 举例：
 * 获取某个栅格数据源中的栅格数据集集合，将其中的所有影像添加到待定义的栅格数据集集合中，第一个参数为来用源数据集名称，第二个为所要加
 * 入的栅格数据集集合名称。
 * Datasets datasets = datasource.getDatasets() ;
 * for (i = 0 ;i < datasets.getCount(); i++ )
 * gridTileCol.add(datasets.get(i).getName(), "NewName" + String.valueOf(i));
 * </p>
 **/
public class DatasetGridCollection extends Dataset
{

	/**
	 * Listeners told after a rename has been attempted. Like every listener Vector below, this
	 * stays null until its first add call, and each fire method treats null as "no listeners".
	 */
	private Vector<DatasetCollectionRenameListener>			renamedListeners;
	/**
	 * Listeners told before a rename. Any of them can set the event's cancel flag, and then rename
	 * skips the native call.
	 */
	private Vector<DatasetCollectionRenameListener>			renamingListeners;
	/**
	 * Listeners told after a successful add or insert. The event carries the alias and the index
	 * that the add path computed.
	 */
	private Vector<DatasetCollectionListener>				addedListeners;
	/**
	 * Listeners told before a single removal. They can cancel it through the event.
	 */
	private Vector<DatasetCollectionListener>				removingListeners;
	/**
	 * Listeners told after an uncancelled single removal has called native code.
	 */
	private Vector<DatasetCollectionListener>				removedListeners;
	/**
	 * Listeners told after changeOrder succeeds. The event carries the old and the new position.
	 */
	private Vector<DatasetCollectionChangeOrderListener>	orderChangedListeners;
	/**
	 * Listeners told before removeAll. They can cancel it.
	 */
	private Vector<DatasetCollectionRemoveAllListener>		removingAllListeners;
	/**
	 * Listeners told after an uncancelled removeAll.
	 */
	private Vector<DatasetCollectionRemoveAllListener>		removedAllListeners;
	/**
	 * Listeners told after bulk changes that raise no per-item events: add(Map), append and
	 * synchronize.
	 */
	private Vector<DatasetCollectionRequireRefreshListener>	requireRefreshListeners;
	
	/**
	 * Wrapper for the native clip region, built on the first getClipRegion call and then handed to
	 * every later caller. setClipRegion rewrites it or discards it, and clearHandle releases it.
	 */
	private GeoRegion clipRegionCache = null;
	/**
	 * Wrapper for the native color table, built on the first getColorTable call. setColorTable
	 * discards it so that the next get reads the table from native code again.
	 */
	private Colors colorTableCache = null;

	/**
	 * Leaves the handle unset. It only stores "buildPyramid" in the inherited m_senderMethodName
	 * field.
	 */
	protected DatasetGridCollection()
	{
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * 
	 * @param handle
	 *            本地对象句柄
	 * @param datasource
	 *            所属数据源
	 */
	/* package public */DatasetGridCollection( long handle, Datasource datasource )
	{
		// The checks run in this order: a zero handle gives IllegalArgumentException, a null
		// datasource gives NullPointerException, and a disposed datasource gives
		// IllegalArgumentException. No field is written until all three pass.
		if( handle == 0 )
		{
			String message = InternalResource.loadString( "handle", "Global_InvalidConstructorArgument", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		if( datasource == null )
		{
			String message = InternalResource.loadString( "datasource", "Global_ArgumentNull", "data_resources" );
			throw new NullPointerException( message );
		}
		
		if( datasource.getHandle() == 0 )
		{
			String message = InternalResource.loadString( "datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		setHandle( handle );
		m_datasource = datasource;
		
		// The raw pointer is read through DatasetNative from the same handle that was just
		// validated and stored.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle( handle );
	}
	
	/**
	 * <p>
	 * 返回数据集个数。
	 * </p>
	 * 
	 * @return 数据集个数
	 */
	public int getCount()
	{
		// Every public method opens with this guard. A zero handle, which clearHandle sets, turns
		// any later call into an IllegalStateException whose message is loaded from the
		// data_resources bundle.
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	
		// The count is not cached. Each call asks native code, so it reflects the current native
		// state.
		return DatasetGridCollectionNative.jni_GetCount( this.getHandle() );
	}

	/**
	 * <p>
	 * 返回栅格数据集集合中的单个数据集。
	 * </p>
	 * 
	 * @param aliasName
	 *            数据集别名
	 * @return 单个数据集
	 */
	public DatasetGrid getDataset(String aliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "get(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// A zero return means no sub-dataset was found for the alias, and the method then returns
		// null. Each successful call builds a new DatasetGrid wrapper that shares this
		// collection's datasource, so two calls give two distinct Java objects.
		long handle = DatasetGridCollectionNative.jni_GetSubDataset( getHandle(), aliasName );
		DatasetGrid subDataset = null;
		if( handle != 0 )
		{
			subDataset = new DatasetGrid( handle, m_datasource );
		}
		
		return subDataset;
	}

	/**
	 * <p>
	 * 返回数据集集合中相应索引的数据集的别名
	 * </p>
	 * 
	 * @param index
	 *            为数据集在集合中的索引。范围为 0 到数据集个数-1。
	 * @return 返回数据集的别名
	 */
	public String get(int index)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "get(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// The valid range is 0 to count-1, and the check costs one extra native call. With 3
		// items, index 2 passes and index 3 throws IndexOutOfBoundsException.
		if( index < 0 || index >= getCount() )
		{
			String message = InternalResource.loadString( "index", "Global_IndexOutOfBounds", "data_resources" );
			throw new IndexOutOfBoundsException( message );
		}
		
		return DatasetGridCollectionNative.jni_GetAliasName( getHandle(), index );
	}

	/**
	 * No handle guard here. The only caller, getAliasNames, has already checked the handle.
	 */
	private String[] loadAliasNames()
	{
		String[] aliasNames = DatasetGridCollectionNative.jni_GetAliasNames( getHandle() );
		return aliasNames;
	}

	/**
	 * 
	 * @param aliasCollection
	 * @return
	 */
	protected static String[] getAliasNames( DatasetGridCollection aliasCollection )
	{
		// Unlike the public methods, this helper returns null for a null or disposed collection
		// instead of throwing. Otherwise it returns the native array unchanged.
		if( (aliasCollection == null) || (aliasCollection.getHandle() == 0) )
		{
			return null;
		}
		else
		{
			return aliasCollection.loadAliasNames();
		}
	}

	/**
	 * <p>
	 * 返回当前数据集名称在集合中的索引
	 * </p>
	 * 
	 * @param aliasName
	 *            数据集别名
	 * @return 返回当前数据集名称在集合中的索引
	 */
	public int indexOf(String aliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "indexOf(String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// The native result is returned as is, with no Java-side check of the alias.
		// remove(String) and changeOrder use the same native call to record the old position for
		// their events.
		return DatasetGridCollectionNative.jni_GetSubDatasetOrder( getHandle(), aliasName );
	}

	/**
	 * <p>
	 * 返回影像集合的属性表
	 * </p>
	 * 
	 * @return 返回影像集合的属性表
	 */
	public DatasetVector getAttributeDataset()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getAttributeTable()",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	
		// A zero pointer gives null. Otherwise a new DatasetVector wrapper bound to this
		// collection's datasource is created on every call.
		long pointer = DatasetGridCollectionNative.jni_GetAttributeDataset( getHandle() );
		DatasetVector attributeTable = null;
		if( pointer != 0 )
		{
			attributeTable = new DatasetVector( pointer, m_datasource );
		}
		
		return attributeTable;
	}

	/**
	 * <p>
	 * 返回影像集合的无值
	 * </p>
	 * 
	 * @return
	 */
	public double getNoValue()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	
		// Second guard, used by the data-level members: the owning datasource must be non-null and
		// not disposed. Otherwise an IllegalStateException is thrown that reports the owner as
		// disposed.
		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			return DatasetGridCollectionNative.jni_GetNoValue( getHandle() );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 设置影像集合的无值
	 * </p>
	 * 
	 * @param value
	 */
	public void setNoValue(double value)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if( (m_datasource != null) && (m_datasource.getHandle() != 0) )
		{
			DatasetGridCollectionNative.jni_SetNoValue( getHandle(), value );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 返回影像的像素格式
	 * </p>
	 */
	public PixelFormat getPixelFormat()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			int nRetValue = DatasetGridCollectionNative.jni_GetPixelFormat( getHandle() );
			// The raw native integer is mapped to a PixelFormat constant through
			// Enum.parseUGCValue.
			return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, nRetValue);
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 返回是否有金字塔
	 * </p>
	 */
	public boolean getHasPyramid()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	
		// Only the handle guard is applied here, with no datasource check. buildPyramid calls this
		// to skip work when a pyramid already exists.
		return DatasetGridCollectionNative.jni_GetHasPyramid( getHandle() );
	}

	/**
	 * <p>
	 * 返回裁剪区域
	 * </p>
	 */
	public GeoRegion getClipRegion()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			// Lazy load. If native code returns 0, the cache stays null and null is returned, so
			// the next call asks native code again.
			if ( clipRegionCache == null )
			{
				long geoRegion = DatasetGridCollectionNative.jni_GetClipRegion( getHandle() );
				if ( geoRegion != 0 )
				{
					clipRegionCache = new GeoRegion( geoRegion );
				}
			}
			
			// The same wrapper object is returned on every call until setClipRegion(null) or
			// clearHandle drops it.
			return clipRegionCache;
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 设置裁剪区域
	 * </p>
	 */
	public void setClipRegion(GeoRegion value)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			// A null value clears the clip: the cached wrapper's handle is cleared, the cache is
			// dropped, and native code receives 0.
			if( value == null )
			{
				if ( clipRegionCache != null )
				{
					clipRegionCache.clearHandle();
					clipRegionCache = null;
				}
				
				DatasetGridCollectionNative.jni_SetClipRegion( this.getHandle(), 0 );
			}
			else
			{
				// A disposed region is rejected before any native call, so the cache and the
				// native state stay unchanged.
				if( value.getHandle() == 0 )
				{
					String message = InternalResource.loadString( "value",
							"GlobalArgument_ObjectHasBeenDisposed", "data_resources" );
					throw new IllegalArgumentException( message );
				}
				
				// Native code receives the region's handle. If a cache exists, it is rewritten
				// from the value's XML, so a wrapper returned earlier by getClipRegion shows the
				// new shape. With no cache, the next get builds one from native code.
				DatasetGridCollectionNative.jni_SetClipRegion( this.getHandle(), value.getHandle() );
				if ( clipRegionCache != null )
				{
					clipRegionCache.fromXML(value.toXML());
				}
			}
			
			// Called on both branches, after the native call that used value's handle.
			InternalHandleDisposable.makeSureNativeObjectLive( value );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 返回颜色表
	 * </p>
	 */
	public Colors getColorTable()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getColorTable()",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			if ( colorTableCache == null)
			{
				// Lazy load. A zero pointer leaves the cache null and makes the method return
				// null.
				long pointer = DatasetGridCollectionNative.jni_GetColorTable( getHandle() );
				if ( pointer != 0 )
				{
					colorTableCache = Colors.createInstance( pointer, false );
				}
			}
			return colorTableCache;
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 设置颜色表
	 * </p>
	 * 
	 * @param colors
	 */
	public void setColorTable(Colors colors)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "setColorTable(Colors colors)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			// Unlike setClipRegion, a null color table is rejected with NullPointerException, and
			// a disposed one is rejected with IllegalArgumentException.
			if( colors == null )
			{
				String message = InternalResource.loadString( "colors", "Global_ArgumentNull", "data_resources" );
				throw new NullPointerException( message );
			}
			else if( InternalHandleDisposable.getHandle( colors ) == 0 )
			{
				String message = InternalResource.loadString( "colors",
						"Handle_ObjectHasBeenDisposed", "data_resources" );
				throw new IllegalArgumentException( message );
			}
			else
			{
				// A copy of the caller's Colors is made, and the copy's handle is what native code
				// receives.
				Colors tempColors = new Colors( colors );
				long tempColorsHandle = InternalHandleDisposable.getHandle( tempColors );
				DatasetGridCollectionNative.jni_SetColorTable( getHandle(), tempColorsHandle );
				// The stale cache is released after the native set, so the next getColorTable
				// builds a fresh wrapper from native code.
				if (colorTableCache != null)
				{
					colorTableCache.clearHandle();
					colorTableCache = null;
				}
				// Placed after the native call that used tempColors' handle.
				InternalHandleDisposable.makeSureNativeObjectLive( tempColors );
			}
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 方法<br>
	 * 向数据集集合中添加数据集<br>
	 * 参数是数据源中的某个数据集，一般是栅格数据集<br>
	 * 以及在 name 在集合中的别名。例如：<br>
	 * gridDatasets.add(datasource.getDatasets().get("DEM30m_02").getName(),
	 * "DEM02");<br>
	 * 在 A 数据源中存在数据集"DEM30m_02"，将该影像数据集加入集合并以 DEM02 作为别名。
	 * </p>
	 * 
	 * @param name
	 *            数据源中的数据集名称
	 * @param aliasName
	 *            集合中的别名，必须唯一。
	 * @return 返回数据集是否新增成功。
	 **/
	public boolean add(String name, String aliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "add(String name,String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		
		// An empty name or alias throws IllegalArgumentException with the Datasets_NameIsOccupied
		// message. A null argument throws NullPointerException from equals.
		if( name.equals( "" ) || aliasName.equals( "" ) )
		{
			String message = InternalResource.loadString( "params", "Datasets_NameIsOccupied", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		
		// The count is read before the native add, and the Added event reports it as the index.
		// For example, a collection of 4 reports index 4.
		int count = this.getCount();
		boolean value = DatasetGridCollectionNative.jni_Add( getHandle(), name, aliasName );
		if( value )
		{
			// 向数据集集合中成功添加一个数据集后，引发 Added 事件
			fireAdded( new DatasetCollectionEvent( this, aliasName, count, false ) );
		}
		return value;
	}

	/**
	 * <p>
	 * 方法<br>
	 * 向数据集集合中添加数据集<br>
	 * 参数是数据源中的某个数据集，一般是栅格数据集<br>
	 * 以及在 name 在集合中的别名。例如：<br>
	 * gridDatasets.add(datasource.getDatasets().get("DEM30m_02").getName(),
	 * "DEM02");<br>
	 * 在 A 数据源中存在数据集"DEM30m_02"，将该影像数据集加入集合并以 DEM02 作为别名。
	 * </p>
	 * 
	 * @param name
	 *            数据源中的数据集名称
	 * @param aliasName
	 *            集合中的别名，必须唯一。
	 * @param isTop
	 *            表示是否置顶
	 * @return 返回数据集是否新增成功。
	 **/
	public boolean add(String name, String aliasName, boolean isTop)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "add(String name,String aliasName ,boolean isTop)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		if( name.equals( "" ) || aliasName.equals( "" ) )
		{

			String message = InternalResource.loadString( "params", "Datasets_NameIsOccupied", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		// The event index is 0 when isTop is true, and the pre-add count otherwise. With 5 items,
		// isTop false reports 5 and isTop true reports 0.
		int index = 0;
		if( !isTop )
		{
			index = this.getCount();
		}

		boolean value = DatasetGridCollectionNative.jni_Add1( getHandle(), name, aliasName, isTop );
		if( value )
		{
			// 向数据集集合中成功添加一个数据集后，引发 Added 事件
			fireAdded( new DatasetCollectionEvent( this, aliasName, index, false ) );
		}
		return value;
	}

	/**
	 * 方法 向栅格集合中添加若干数据集 该方法允许开发者一次添加多个栅格数据集到集合中。 开发者可以一次添加同一影像数据源中的若干影像，也可以是不同影像数据源中的多个影像。改方法
	 * 需要提供一个 Map 对象，相应地，还需要为这些影像数据集提供在集合中的别名。 <br>
	 * 这批需要添加到集合中的影像数据集的名称及所在数据源的信息以及他们在集合中的别名，均以 Map 对象的形式提供。 <br>
	 * Map<String, String> aliasNameAndName = new Hashtable<String, String>(); <br>
	 * aliasNameAndName.put("Grid", "Grid@DataSource"); <br>
	 * aliasNameAndName.put("Grid1", "Grid1@DataSource"); <br>
	 * boolean result = gridTileCollection.add(aliasNameAndName);
	 * 
	 * @param aliasNameAndName
	 * @return
	 */
	public boolean add(Map<String, String> aliasNameAndName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "add(Map<String, String> values)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 先把 Map 里面的东西放到 name 和 aliasName 数组中
		Object[] arrObject = (Object[]) aliasNameAndName.keySet().toArray();
		// Keys become aliasNames and values become names, index for index, in the map's iteration
		// order. An empty map passes two empty arrays to native code.
		int count = arrObject.length;
		String[] names = new String[count];
		String[] aliasNames = new String[count];

		for( int i = 0; i < count; ++i )
		{
			aliasNames[i] = (String) arrObject[i];
			names[i] = aliasNameAndName.get( aliasNames[i] );
		}

		// The whole batch goes to native code in one call. No per-item Added events are raised; a
		// single RequireRefresh is fired on success.
		boolean value = DatasetGridCollectionNative.jni_Add2( this.getHandle(), names, aliasNames );

		if( value )
		{
			// 向数据集集合中成功添加若干数据集后，引发 RequireRefresh 事件
			fireRequireRefresh( new DatasetCollectionRequireRefreshEvent( this ) );
		}

		return value;

	}

	/**
	 * <p>
	 * 方法<br>
	 * 向数据集集合中插入数据集<br>
	 * 参数是数据源中的某个数据集，一般是栅格数据集，<br>
	 * 要插入的索引位置，以及在集合中的别名。<br>
	 * 若插入索引位置与现有栅格数据集个数相同则相当于添加操作。插入索引范围为0到数据集个数<br>
	 * 例如：<br>
	 * gridDatasets.insert(dts.get("DEM30m_02").getName(), "DEM02",1);<br>
	 * 在 A 数据源中存在数据集"DEM30m_02"，要将该影像数据集插入到集合中，且要求以 DEM02 作为别名而且正在集合中的第二位。
	 * </p>
	 * 
	 * @param name
	 *            数据源中的数据集名称
	 * @param aliasName
	 *            集合中的别名
	 * @param index
	 *            插入的索引。范围为 0 到数据集个数
	 * @return 返回数据集是否插入成功。
	 **/
	public boolean insert(String name, String aliasName, int index)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "insert(String name, String aliasName, int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// Validation runs in this order: empty names first, then an index range of 0 to count
		// inclusive. With 3 items, index 3 is accepted as an append and index 4 throws. The Added
		// event reports the requested index.
		if( name.equals( "" ) || aliasName.equals( "" ) )
		{
			String message = InternalResource.loadString( "params", "Datasets_NameIsOccupied", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		else if( index < 0 || index > this.getCount() )
		{
			String message = InternalResource.loadString( "index", "Global_IndexOutOfBounds", "data_resources" );
			throw new IndexOutOfBoundsException( message );
		}

		boolean value = DatasetGridCollectionNative.jni_Insert( getHandle(), name, aliasName, index );
		if( value )
		{
			// 向数据集集合中成功插入一个数据集后，引发 Added 事件
			fireAdded( new DatasetCollectionEvent( this, aliasName, index, false ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 方法<br>
	 * 向当前数据集集合中附加一个数据集集合中所有的数据集<br>
	 * 如在 A 数据源中存在影像数据集集合"newImageDatasets1"<br>
	 * 在 B 数据源中存在影像数据集集合"newImageDatasets2"<br>
	 * newImageDatasets1.append(newImageDatasets2);<br>
	 * 该方法表示将 A 数据源中的"newImageDatasets1"数据集集合中附加 B 数据源中"newImageDatasets2"<br>
	 * 集合中所有的数据集。
	 * </p>
	 * 
	 * @param datasetCollection
	 *            要添加的数据集集合
	 * @return 是否添加成功
	 */
	public boolean append(DatasetGridCollection datasetCollection)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "append(DatasetGridCollection datasetCollection)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// A null collection throws NullPointerException from getHandle, and a disposed one throws
		// IllegalArgumentException.
		if( datasetCollection.getHandle() == 0 )
		{
			String message = InternalResource.loadString( "datasetCollection",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalArgumentException( message );
		}
		boolean value = DatasetGridCollectionNative.jni_Append( getHandle(), datasetCollection.getHandle() );

		// 数据集集合中添加若干数据集之后，引发 RequireRefresh 事件
		if( value )
		{
			fireRequireRefresh( new DatasetCollectionRequireRefreshEvent( this ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 将指定别名的数据集从当前数据集集合中移除。 如果改变了集合的内容，则返回true，否则返回false
	 * </p>
	 * 
	 * @param aliasName
	 *            要移除的数据集的别名。
	 * @return 是否移除成功
	 */
	public boolean remove(String aliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "remove(String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		boolean value = false;
		// The position is looked up before the native removal, so both the Removing event and the
		// Removed event carry the index the item held.
		int index = DatasetGridCollectionNative.jni_GetSubDatasetOrder( getHandle(), aliasName );
		DatasetCollectionEvent removingEventArgs = new DatasetCollectionEvent( this, aliasName, index, false );
		// The event starts with cancel false. If any listener sets it, native removal is skipped,
		// no Removed event is fired, and false is returned.
		fireRemoving( removingEventArgs );
		if( removingEventArgs.isCancel() == false )
		{
			value = DatasetGridCollectionNative.jni_Remove( getHandle(), aliasName );
			// A new event object with the same alias and index is fired after the native call on
			// the uncancelled path.
			fireRemoved( new DatasetCollectionEvent( this, aliasName, index, false ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 将指定索引的数据集从当前数据集集合中移除。 如果改变了集合的内容，则返回true，否则返回false
	 * </p>
	 * 
	 * @param index
	 *            要移除的数据集的索引。得到该索引值可以使用方法 indexOf
	 * @return 是否移除成功
	 */
	public boolean remove(int index)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "remove(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		boolean value = false;
		// The alias for the index is read before removal so that both events can name the item.
		// Unlike get(int), this method does no Java-side range check.
		String aliasName = DatasetGridCollectionNative.jni_GetAliasName( getHandle(), index );
		DatasetCollectionEvent removingEventArgs = new DatasetCollectionEvent( this, aliasName, index, false );
		fireRemoving( removingEventArgs );
		if( removingEventArgs.isCancel() == false )
		{
			value = DatasetGridCollectionNative.jni_Remove1( getHandle(), index );
			fireRemoved( new DatasetCollectionEvent( this, aliasName, index, false ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 移除数据集集合中的所有数据集<br>
	 * 若成功移除所有元素则返回 true，否则返回 false
	 * </p>
	 * 
	 * @return 是否移除成功
	 */
	public boolean removeAll()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "removeAll()",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		boolean value = false;
		// Cancellable in the same way as the single removal: a listener that sets cancel stops the
		// native call, and the method returns false.
		DatasetCollectionRemoveAllEvent removingAllEventArgs = new DatasetCollectionRemoveAllEvent( this, false );
		fireRemovingAll( removingAllEventArgs );
		if( removingAllEventArgs.isCancel() == false )
		{
			value = DatasetGridCollectionNative.jni_RemoveAll( getHandle() );
			fireRemovedAll( new DatasetCollectionRemoveAllEvent( this, false ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 使集合与真实数据集资源内容一致
	 * </p>
	 * 
	 * @return 是否成功
	 */
	public boolean synchronize()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "synchronize()",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		// On success, listeners get a single RequireRefresh event, not per-item events.
		boolean ret = DatasetGridCollectionNative.jni_Synchronize( getHandle() );

		// 同步成功之后，引发 RequireRefresh 事件
		if( ret )
		{
			fireRequireRefresh( new DatasetCollectionRequireRefreshEvent( this ) );
		}
		return ret;
	}

	/**
	 * <p>
	 * 将数据集集合中某一数据集移动到指定位置上。
	 * </p>
	 * 
	 * @param aliasName
	 *            数据集的别名。
	 * @param position
	 *            新的索引值
	 * @return 改变数据集位置是否成功。
	 **/
	public boolean changeOrder(String aliasName, int position)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "changeOrder(String aliasName, int position)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
		// The old position is captured before the move. For example, moving an alias from index 2
		// to position 0 fires an event carrying 2 and 0.
		int index = DatasetGridCollectionNative.jni_GetSubDatasetOrder( getHandle(), aliasName );
		boolean value = DatasetGridCollectionNative.jni_ChangeOrder( getHandle(), aliasName, position );
		if( value )
		{
			// 数据集集合中进行数据集排序之后，引发 ChangeOrder 事件
			fireOrderChanged( new DatasetCollectionChangeOrderEvent( this, aliasName, index, position ) );
		}

		return value;
	}

	/**
	 * <p>
	 * 为栅格数据集集合创建金字塔。
	 * </p>
	 * 
	 * @return 是否创建成功。
	 */
	public boolean buildPyramid()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			boolean value = false;

			// 是否已经有金字塔
			if( this.getHasPyramid() == true )
			{
				return true;
			}

			// 创建事件句柄，供本地代码回调
			m_selfEventHandle = DatasetGridCollectionNative.jni_NewSelfEventHandle( this );
			value = DatasetGridCollectionNative.jni_BuildPyramid( this.getHandle(), m_selfEventHandle );
			clearSelfEventHandle();

			return value;
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 为栅格数据集集合删除金字塔。
	 * </p>
	 * 
	 * @return 是否删除成功。
	 */
	public boolean removePyramid()
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			return DatasetGridCollectionNative.jni_RemovePyramid( getHandle() );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 把集合中新加入的数据集合并到金字塔中
	 * </p>
	 * 
	 * @return 是否成功
	 */
	public boolean updatePyramid(Rectangle2D bound)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			int index = 0;

			// The bound is unpacked as left, bottom, right, top in that order. A null bound throws
			// NullPointerException.
			return DatasetGridCollectionNative.jni_UpdatePyramid( getHandle(), bound.getLeft(),
					bound.getBottom(), bound.getRight(), bound.getTop() );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 判断新的别名是否可用。
	 * </p>
	 * 
	 * @param aliasName
	 *            要判断的新别名。
	 * @return true 表示集合中没有和当前别名同名的别名，false 表示有和当前别名同名的别名。
	 */
	public boolean isAvailableAliasName(String aliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "isAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			// The owning datasource's handle is passed together with the collection handle.
			return DatasetGridCollectionNative.jni_IsAvailableAliasName( getHandle(),
					m_datasource.getHandle(), aliasName );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}
	}

	/**
	 * <p>
	 * 返回一个可用的别名。
	 * </p>
	 * 
	 * @param name
	 *            基于该名称获取可用的新名称。
	 * @return 获取到的别名。
	 */
	public String getAvailableAliasName(String name)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "getAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if( (this.m_datasource != null) && (this.m_datasource.getHandle() != 0) )
		{
			// The datasource handle is passed here as it is in isAvailableAliasName, and the
			// native result is returned unchanged.
			return DatasetGridCollectionNative.jni_GetAvailableAliasName( getHandle(),
					m_datasource.getHandle(), name );
		}
		else
		{
			String message = InternalResource.loadString( "m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

	}

	/**
	 * <p>
	 * 重命名集合中的数据集别名。
	 * </p>
	 * 
	 * @param aliasName
	 *            原别名。
	 * @param newAliasName
	 *            新名称。
	 * @return true 表示重命名成功。
	 */
	public boolean rename(String aliasName, String newAliasName)
	{
		if( getHandle() == 0 )
		{
			String message = InternalResource.loadString( "rename(String aliasName,String newAliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// Empty names throw IllegalArgumentException, and null names throw NullPointerException
		// from equals, all before any event fires.
		if( aliasName.equals( "" ) || newAliasName.equals( "" ) )
		{

			String message = InternalResource.loadString( "params", "Datasets_NameIsOccupied", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		boolean value = false;
		// The Renaming event can be cancelled. If it is not cancelled, the native rename runs and
		// a new event with the same names goes to the Renamed listeners.
		DatasetCollectionRenameEvent renamingEventArgs = new DatasetCollectionRenameEvent( this,
				aliasName, newAliasName, false );
		fireRenaming( renamingEventArgs );
		if( renamingEventArgs.isCancel() == false )
		{
			value = DatasetGridCollectionNative.jni_Rename( getHandle(), aliasName, newAliasName );
			fireRenamed( new DatasetCollectionRenameEvent( this, aliasName, newAliasName, false ) );
		}

		return value;
	}

	@Override
	protected void clearSelfEventHandle()
	{
		// Zero means no callback handle is held, so repeated calls are harmless and delete the
		// native handle at most once.
		if( m_selfEventHandle != 0 )
		{
			DatasetGridCollectionNative.jni_DeleteSelfEventHandle( m_selfEventHandle );

			m_selfEventHandle = 0;
		}
	}

	@Override
	protected void clearHandle()
	{
		// The cached wrappers' handles are cleared before this object's own handle is zeroed.
		// After this, every guarded method throws IllegalStateException.
		if (clipRegionCache != null)
		{
			clipRegionCache.clearHandle();
			clipRegionCache = null;
		}
		
		if (colorTableCache != null)
		{
			colorTableCache.clearHandle();
			colorTableCache = null;
		}
		
		setHandle( 0 );
	}

	/**
	 * <p>
	 * 将数据集正在被重命名时引发的事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合正在被重命名时引发的事件的响应方法
	 */
	public synchronized void addRenamingListener(DatasetCollectionRenameListener listener)
	{
		// Synchronized on this. It creates the Vector on first use and ignores a listener that is
		// already registered (by equals), so a listener added twice is called once per event.
		if( renamingListeners == null )
		{
			renamingListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if( !renamingListeners.contains( listener ) )
		{
			renamingListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集正在被重命名时引发的事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合正在被重命名时引发的事件的响应方法
	 */
	public synchronized void removeRenamingListener(DatasetCollectionRenameListener listener)
	{
		// Does nothing when no list exists yet or when the listener is not registered.
		if( null != renamingListeners && renamingListeners.contains( listener ) )
		{
			renamingListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集重命名之后引发的事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合重命名之后引发的事件的响应方法
	 */
	public synchronized void addRenamedListener(DatasetCollectionRenameListener listener)
	{
		if( renamedListeners == null )
		{
			renamedListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if( !renamedListeners.contains( listener ) )
		{
			renamedListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集重命名之后引发的事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合重命名之后引发的事件的响应方法
	 */
	public synchronized void removeRenamedListener(DatasetCollectionRenameListener listener)
	{
		if( null != renamedListeners && renamedListeners.contains( listener ) )
		{
			renamedListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集重命名之前事件引发给某个对象组
	 * </p>
	 * 
	 * @param datasetCollectionRenameEventArgs
	 *            提供和数据集重命名之前事件事件相关的信息
	 */
	protected void fireRenaming(DatasetCollectionRenameEvent datasetCollectionRenameEventArgs)
	{
		if( renamingListeners != null )
		{
			// The loop walks a clone, so listeners added or removed during dispatch do not affect
			// this pass. Calls run in registration order, and an exception from one listener stops
			// the rest and reaches the calling operation.
			Vector<DatasetCollectionRenameListener> targets = (Vector) renamingListeners.clone();
			int size = targets.size();
			DatasetCollectionRenameListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener.datasetCollectionRename( datasetCollectionRenameEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集重命名之后事件引发给某个对象组
	 * </p>
	 * 
	 * @param datasetCollectionRenameEventArgs
	 *            提供和数据集重命名之后事件事件相关的信息
	 */
	protected void fireRenamed(DatasetCollectionRenameEvent datasetCollectionRenameEventArgs)
	{
		if( renamedListeners != null )
		{
			// Uses the same datasetCollectionRename callback as fireRenaming. A listener tells the
			// two phases apart only by which list it was registered in.
			Vector<DatasetCollectionRenameListener> targets = (Vector) renamedListeners.clone();
			int size = targets.size();
			DatasetCollectionRenameListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener.datasetCollectionRename( datasetCollectionRenameEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集被移除之前引发的事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除之前引发的事件的响应方法
	 */
	public synchronized void addRemovingListener(DatasetCollectionListener listener)
	{
		if( removingListeners == null )
		{
			removingListeners = new Vector<DatasetCollectionListener>();
		}
		if( !removingListeners.contains( listener ) )
		{
			removingListeners.add( listener );
		}

	}

	/**
	 * <p>
	 * 将数据集被移除之前引发的事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除之前引发的事件的响应方法
	 */
	public synchronized void removeRemovingListener(DatasetCollectionListener listener)
	{

		if( null != removingListeners && removingListeners.contains( listener ) )
		{
			removingListeners.remove( listener );
		}

	}

	/**
	 * <p>
	 * 将数据集被移除之后引发的事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除之后引发的事件的响应方法
	 */
	public synchronized void addRemovedListener(DatasetCollectionListener listener)
	{

		if( removedListeners == null )
		{
			removedListeners = new Vector<DatasetCollectionListener>();
		}
		if( !removedListeners.contains( listener ) )
		{
			removedListeners.add( listener );
		}

	}

	/**
	 * <p>
	 * 将数据集被移除之后引发的事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除之后引发的事件的响应方法
	 */
	public synchronized void removeRemovedListener(DatasetCollectionListener listener)
	{
		if( null != removedListeners && removedListeners.contains( listener ) )
		{
			removedListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 向某个对象组引发数据集被移除之前事件
	 * </p>
	 * 
	 * @param datasetCollectionEventArgs
	 *            提供和数据集被移除之前事件相关的信息
	 */
	protected void fireRemoving(DatasetCollectionEvent datasetCollectionEventArgs)
	{
		if( null != removingListeners )
		{
			// Iterates over a clone, as the other fire methods do. Listeners see the same event
			// object, so a cancel set by one listener is visible to the ones after it and to
			// remove.
			Vector<DatasetCollectionListener> targets = (Vector) removingListeners.clone();

			int size = targets.size();
			for( int i = 0; i < size; i++ )
			{
				targets.elementAt( i ).datasetCollection( datasetCollectionEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 向某个对象组引发数据集被移除之后事件
	 * </p>
	 * 
	 * @param datasetCollectionEventArgs
	 *            提供和数据集被移除之后事件相关的信息
	 */
	protected void fireRemoved(DatasetCollectionEvent datasetCollectionEventArgs)
	{
		if( null != removedListeners )
		{
			// Dispatch over a clone of the removed-listener list, in registration order.
			Vector<DatasetCollectionListener> targets = (Vector) removedListeners.clone();

			int size = targets.size();
			for( int i = 0; i < size; i++ )
			{
				targets.elementAt( i ).datasetCollection( datasetCollectionEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除前事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除前引发的事件的响应方法
	 */
	public synchronized void addRemovingAllListener(DatasetCollectionRemoveAllListener listener)
	{
		if( null == removingAllListeners )
		{
			removingAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if( !removingAllListeners.contains( listener ) )
		{
			removingAllListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除前事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除前引发的事件的响应方法
	 */
	public synchronized void removeRemovingAllListener(DatasetCollectionRemoveAllListener listener)
	{
		if( null != removingAllListeners && removingAllListeners.contains( listener ) )
		{
			removingAllListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除后事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除后引发的事件的响应方法
	 */
	public synchronized void addRemovedAllListener(DatasetCollectionRemoveAllListener listener)
	{
		if( null == removedAllListeners )
		{
			removedAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if( !removedAllListeners.contains( listener ) )
		{
			removedAllListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除后事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合被移除后引发的事件的响应方法
	 */
	public synchronized void removeRemovedAllListener(DatasetCollectionRemoveAllListener listener)
	{
		if( null != removedAllListeners && removedAllListeners.contains( listener ) )
		{
			removedAllListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除前事件引发给某个对象组
	 * </p>
	 * 
	 * @param datasetCollectionRemoveAllEventArgs
	 *            提供和数据集集合被移除前事件相关的信息
	 */
	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent datasetCollectionRemoveAllEventArgs)
	{
		if( removingAllListeners != null )
		{
			// Every listener receives the same event object, and removeAll reads its cancel flag
			// after this loop returns.
			Vector<DatasetCollectionRemoveAllListener> targets = (Vector) removingAllListeners.clone();
			int size = targets.size();
			DatasetCollectionRemoveAllListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener.datasetCollectionRemoveAll( datasetCollectionRemoveAllEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集集合被移除后事件引发给某个对象组
	 * </p>
	 * 
	 * @param datasetCollectionRemoveAllEventArgs
	 *            提供和数据集集合被移除后事件相关的信息
	 */
	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent datasetCollectionRemoveAllEventArgs)
	{
		if( removedAllListeners != null )
		{
			// Each call gets a new event object that removeAll creates after the native call.
			Vector<DatasetCollectionRemoveAllListener> targets = (Vector) removedAllListeners.clone();
			int size = targets.size();
			DatasetCollectionRemoveAllListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener.datasetCollectionRemoveAll( datasetCollectionRemoveAllEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集集合被添加后事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集被添加到此集合后引发的事件的响应方法
	 */
	public synchronized void addAddedListener(DatasetCollectionListener listener)
	{
		if( addedListeners == null )
		{
			addedListeners = new Vector<DatasetCollectionListener>();
		}
		if( !addedListeners.contains( listener ) )
		{
			addedListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集集合被添加后事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集被添加到此集合后引发的事件的响应方法
	 */
	public synchronized void removeAddedListener(DatasetCollectionListener listener)
	{
		if( addedListeners != null && addedListeners.contains( listener ) )
		{
			addedListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集被添加到集合后引发事件给某个对象组。
	 * </p>
	 * 
	 * @param datasetCollectionEventArgs
	 *            提供和数据集被添加后事件相关的信息。
	 */
	protected void fireAdded(DatasetCollectionEvent datasetCollectionEventArgs)
	{
		if( addedListeners != null )
		{
			// Called from both add overloads and from insert, only when the native call reports
			// success.
			Vector<DatasetCollectionListener> targets = (Vector) addedListeners.clone();
			int size = targets.size();
			DatasetCollectionListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener.datasetCollection( datasetCollectionEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 将数据集在集合中顺序改变时引发的事件的响应方法添加到此数据集集合中
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合中的顺序改变时引发的事件的响应方法
	 */
	public synchronized void addOrderChangedListener(
			DatasetCollectionChangeOrderListener listener)
	{
		if( orderChangedListeners == null )
		{
			orderChangedListeners = new Vector<DatasetCollectionChangeOrderListener>();
		}
		if( !orderChangedListeners.contains( listener ) )
		{
			orderChangedListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 将数据集在集合中顺序改变时引发的事件的响应方法从此数据集集合中移除
	 * </p>
	 * 
	 * @param listener
	 *            数据集集合中的顺序改变时引发的事件的响应方法
	 */
	public synchronized void removeOrderChangedListener(
			DatasetCollectionChangeOrderListener listener)
	{
		if( orderChangedListeners != null && orderChangedListeners.contains( listener ) )
		{
			orderChangedListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 如果数据集在集合中的顺序发生改变，则引发激发此事件给某个对象组
	 * </p>
	 * 
	 * @param datasetCollectionChangeOrderEventArgs
	 *            提供和数据集集合中的顺序改变时引发的事件的相关信息
	 */
	protected void fireOrderChanged(
			DatasetCollectionChangeOrderEvent datasetCollectionChangeOrderEventArgs)
	{
		if( orderChangedListeners != null )
		{
			// The event passed in was built with the position captured before the native reorder.
			Vector<DatasetCollectionChangeOrderListener> targets = (Vector) orderChangedListeners.clone();
			int size = targets.size();
			DatasetCollectionChangeOrderListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener
						.datasetCollectionChangeOrder( datasetCollectionChangeOrderEventArgs );
			}
		}
	}

	/**
	 * <p>
	 * 数据集集合中添加若干数据集或者同步操作破坏了数据集集合与现有数据集之间的对应关系时，激发此事件
	 * </p>
	 * 
	 * @param listener
	 *            提供和数据集集合中添加若干数据集或者同步一致性改变之后熬事件的相关信息
	 */
	public synchronized void addRequireRefreshListener(
			DatasetCollectionRequireRefreshListener listener)
	{
		if( requireRefreshListeners == null )
		{
			requireRefreshListeners = new Vector<DatasetCollectionRequireRefreshListener>();
		}
		if( !requireRefreshListeners.contains( listener ) )
		{
			requireRefreshListeners.add( listener );
		}
	}

	/**
	 * <p>
	 * 数据集集合中添加若干数据集或者同步操作破坏了数据集集合与现有数据集之间的对应关系时，激发此事件
	 * </p>
	 * 
	 * @param listener
	 *            提供和数据集集合中添加若干数据集或者同步一致性改变之后熬事件的相关信息
	 */
	public synchronized void removeRequireRefreshListener(
			DatasetCollectionRequireRefreshListener listener)
	{
		if( requireRefreshListeners != null && requireRefreshListeners.contains( listener ) )
		{
			requireRefreshListeners.remove( listener );
		}
	}

	/**
	 * <p>
	 * 数据集集合中添加若干数据集或者同步操作破坏了数据集集合与现有数据集之间的对应关系时，激发此事件给某个对象组。
	 * </p>
	 * 
	 * @param datasetCollectionRequireRefreshEventArgs
	 *            提供和数据集集合中添加若干数据集或者同步一致性改变之后熬事件的相关信息
	 */
	protected void fireRequireRefresh(
			DatasetCollectionRequireRefreshEvent datasetCollectionRequireRefreshEventArgs)
	{
		if( requireRefreshListeners != null )
		{
			// Fired by add(Map), append and synchronize on success, each passing an event that
			// carries only this collection.
			Vector<DatasetCollectionRequireRefreshListener> targets = (Vector) requireRefreshListeners.clone();
			int size = targets.size();
			DatasetCollectionRequireRefreshListener listener;
			for( int i = 0; i < size; i++ )
			{
				listener = targets.elementAt( i );
				listener
						.datasetCollectionRequireRefresh( datasetCollectionRequireRefreshEventArgs );
			}
		}
	}
}
