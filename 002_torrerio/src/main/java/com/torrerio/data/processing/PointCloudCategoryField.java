/*
 * Three category-field constants, each given the same number as value and ordinal, which the cache
 * builder converts to and from native integers.
 */
package com.torrerio.data.processing;

public class PointCloudCategoryField extends com.torrerio.data.Enum{
	
	public final static PointCloudCategoryField INTENSITY = new PointCloudCategoryField(0, 0);

	public final static PointCloudCategoryField POSZ = new PointCloudCategoryField(1, 1);

	public final static PointCloudCategoryField CLASSIFY = new PointCloudCategoryField(2, 2);
	
	private PointCloudCategoryField(int value, int ordinal)
	{
		super(value,ordinal);
	}

}
