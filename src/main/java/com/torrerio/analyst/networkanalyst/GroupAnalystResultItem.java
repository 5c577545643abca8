/*
 * Reads one group of a grouping-analysis result through a native handle: its center point ID,
 * member IDs, cost, line geometries and load sum. Each getter checks the handle first and throws
 * IllegalStateException once it is zero, as it is after the owning GroupAnalystResult is disposed.
 * Nothing is cached, so each call asks the native side again and the array getters return new
 * arrays.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

/**
 * <p>
 * 分组分析结果中的单个分组结果。
 * 
 */
public class GroupAnalystResultItem extends InternalHandle
{

	GroupAnalystResultItem(long handle)
	{
		setHandle(handle);
	}

	/**
	 * 获取该分组的中心点对应的点ID。
	 * 
	 * @return 该分组的中心点对应的点ID。
	 */
	public int getGroupCenter()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getID()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		else
			return GroupAnalystResultItemNative.jni_GetGroupCenter(getHandle());
	}

	/**
	 * 获取该分组的成员点ID。
	 * 
	 * @return 该分组的成员点ID数组，没有成员时为空数组。
	 */
	public int[] getGroupMember()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getGroupMember()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Asks for the count, then fills: with a count of 3, an int[3] is passed to be filled.
		// Zero or less returns the empty array made first.
		int length = GroupAnalystResultItemNative.jni_GetGroupMemberCount(getHandle());
		int[] value = new int[0];
		if (length > 0)
		{
			value = new int[length];
			GroupAnalystResultItemNative.jni_GetGroupMember(getHandle(), value);
		}
		return value;
	}

	/**
	 * 获取该分组的花销值。
	 * 
	 * @return 该分组的花销值。
	 */
	public double getCost()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getCost()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		else
			return GroupAnalystResultItemNative.jni_GetCost(getHandle());
	}

	/**
	 * 获取本分组下的弧段集合。
	 * 
	 * @return 返回本分组下的弧段集合。
	 */
	public GeoLineM[] getLines()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getLines()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		else
		{
			GeoLineM lineM = null;
			int length = GroupAnalystResultItemNative.jni_GetLineCount(getHandle());
			GeoLineM[] lines = new GeoLineM[length];
			for (int i = 0; i < length; i++)
			{
				lineM = null;
				long geoLineHandle = GroupAnalystResultItemNative.jni_GetGeoLine(getHandle(), i);
				// A zero handle from the native side leaves a null at that index, so the array
				// length always equals the reported line count.
				if (geoLineHandle != 0)
				{
					lineM = (GeoLineM) InternalGeometry.createInstance(geoLineHandle);
					InternalHandleDisposable.setIsDisposable(lineM, false);
				}

				lines[i] = lineM;
			}
			return lines;
		}
	}

	/**
	 * 返回该分组的负载总和。
	 * 
	 * @return 返回该分组的负载总和。
	 */
	public int getLoadSum()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getLoadNum()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		else
			return GroupAnalystResultItemNative.jni_GetLoadNum(getHandle());
	}
}
