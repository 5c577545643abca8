/*
 * Keeps an ordered list of WeightFieldInfo entries whose names are unique without regard to case.
 * Every add, remove, clear or copy marks the linked transportation analysis setting both dirty and
 * network-dirty. Entries added directly become owned by this collection, while copies take
 * duplicates of the source's entries. Lookup by name goes through indexOf, which both get(String)
 * and remove(String) use.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ArrayList;

public class WeightFieldInfos
{

	private ArrayList infos = null;

	// 设置发生变化以后，设置脏标志
	private TransportationAnalystSetting transportationSetting = null;
	/**
	 * Stored by setFacilitySetting; refreshSettings marks only the transportation setting.
	 */
	private FacilityAnalystSetting facilitySetting = null;

	public WeightFieldInfos()
	{
		this.infos = new ArrayList();
	}

	void setTransportationSetting( TransportationAnalystSetting setting )
	{
		this.transportationSetting = setting;
	}

	/**
	 * 复制
	 * 
	 */
	void copyFrom( WeightFieldInfos value )
	{
		// equals is not overridden here, so this test only skips copying from itself, which would
		// otherwise clear the source before reading it.
		if ( ( value != null ) && ( !equals( value ) ) )
		{
			this.clear( );
			int count = value.getCount( );
			for ( int i = 0; i < count; i++ )
			{
				// Adds copies of the WeightFieldInfo objects, so the source's entries keep their
				// owner.
				this.add( new WeightFieldInfo( value.get( i ) ) );
			}
			this.refreshSettings( );
		}
	}

	/**
	 * 
	 * <p>
	 * 设置交通网络分析环境的脏标志
	 * </p>
	 * 
	 */
	void refreshSettings( )
	{
		if ( this.transportationSetting != null )
		{
			this.transportationSetting.setDirty( true );
			this.transportationSetting.setNetworkDirty( true );
		}
	}

	public WeightFieldInfos( WeightFieldInfos value )
	{
		this.infos = new ArrayList();
		if ( ( value != null ) && ( !this.equals( value ) ) )
		{
			this.clear( );
			int count = value.getCount( );
			for ( int i = 0; i < count; i++ )
			{
				this.add( new WeightFieldInfo( value.get( i ) ) );
			}
			this.refreshSettings( );
		}
	}

	/**
	 * 
	 * <p>
	 * 清除所有权重字段信息类
	 * </p>
	 * 
	 */
	public void clear( )
	{
		this.infos.clear( );
		this.refreshSettings( );
	}

	/**
	 * 添加权重字段
	 * 
	 * @param value
	 * @return int
	 * 
	 */
	public int add( WeightFieldInfo value )
	{
		if ( value == null )
		{
			throw new NullPointerException( InternalResource.loadString( "value",
					"Global_ArgumentNull",
					"networkanalyst_resources" ) );
		}

		// Names are matched without regard to case, so adding "length" when "Length" already
		// exists throws.
		if ( indexOf( value.getName( ) ) >= 0 )
		{
			throw new IllegalArgumentException( InternalResource.loadString( "value.getName()",
					"Global_SpecifiedNameAlreadyExist",
					"networkanalyst_resources" ) );
		}
		else
		{
			int result = -1;
			this.infos.add( value );
			// The new entry is last, so its index is the count minus one, for example 2 after the
			// third add.
			result = this.getCount( ) - 1;
			value.setOwner( this );
			this.refreshSettings( );
			return result;
		}
	}

	/**
	 * 根据字段名移除对应的字段
	 * 
	 * @param value
	 * @return boolean
	 * 
	 */
	public boolean remove( String value )
	{
		boolean result = false;
		int index = indexOf( value );
		if ( index > -1 )
		{
			result = remove( index );
		}
		return result;

	}

	/**
	 * 根据字段索引，移除对应的字段
	 * 
	 * @param index
	 * @return boolean
	 * 
	 */
	public boolean remove( int index )
	{
		boolean result = false;
		// An out-of-range index makes ArrayList throw before the setting is marked dirty;
		// otherwise the result is always true.
		this.infos.remove( index );
		result = true;
		this.refreshSettings( );
		return result;
	}

	/**
	 * 获取字段索引
	 * 
	 * @param value
	 * @return int
	 * 
	 */
	public int indexOf( String value )
	{
		int result = -1;
		// A null or blank name matches nothing and yields -1.
		if ( ( value == null ) || ( value.trim( ).length( ) == 0 ) )
		{}
		else
		{
			for ( int i = 0, count = this.getCount( ); i < count; i++ )
			{
				// The first match without regard to case wins.
				if ( value.equalsIgnoreCase( this.get( i ).getName( ) ) )
				{
					result = i;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 获取添加的权重字段个数
	 * 
	 * 
	 */
	public int getCount( )
	{
		return this.infos.size( );
	}

	/**
	 * 获取字段信息
	 * 
	 * @param index
	 * @return WeightFieldInfo
	 * 
	 */
	public WeightFieldInfo get( int index )
	{
		return (WeightFieldInfo)this.infos.get( index );
	}

	/**
	 * 获取字段信息
	 * 
	 * @param name
	 * @return WeightFieldInfo
	 * 
	 */
	public WeightFieldInfo get( String name )
	{
		WeightFieldInfo result = null;
		int index = indexOf( name );
		if ( index > -1 )
		{
			result = this.get( index );
		}
		return result;
	}

	void setFacilitySetting( FacilityAnalystSetting facilitySetting )
	{
		this.facilitySetting = facilitySetting;
	}

}
