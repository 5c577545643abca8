/*
 * Closed set of three category constants, intensity, Z position and classify. The private
 * constructor blocks other values, and each passes the same number as both value and ugc value.
 */
package com.torrerio.data.processing;

public class PointCloudCategoryField extends com.torrerio.data.Enum {

	private PointCloudCategoryField(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final PointCloudCategoryField INTENSITY = new PointCloudCategoryField(0, 0);

	public static final PointCloudCategoryField POSZ = new PointCloudCategoryField(1, 1);

	public static final PointCloudCategoryField CLASSIFY = new PointCloudCategoryField(2, 2);
}
