/*
 * Declares FORWARD and BACKWARD as constants on the shared Enum base, with value and index 0 and 1
 * respectively.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 搜索方向
 * 
 */
class SearchDirection extends com.torrerio.data.Enum
{
	private SearchDirection( int value, int index )
	{
		super( value, index );
	}

	/**
	 * 正向
	 */
	public final static SearchDirection FORWARD = new SearchDirection( 0, 0 );

	public final static SearchDirection BACKWARD = new SearchDirection( 1, 1 );
}
