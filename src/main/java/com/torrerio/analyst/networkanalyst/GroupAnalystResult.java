/*
 * Wraps a native grouping-analysis result and hands out its error codes and group items. Both
 * getters check that the handle is nonzero. They read from the native side only on their first
 * call and return the same cached array afterwards. dispose zeroes the handles of any items
 * already handed out before deleting the native result.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 分组分析返回结果对象类。 提供分析错误信息数组以及分组结果数组。
 */
public class GroupAnalystResult extends InternalHandle
{
	private GroupAnalystResultItem[] items = null;
	private int[] errors = null;

	GroupAnalystResult(long handle)
	{
		setHandle(handle);
	}

	/**
	 * 获取本次分组分析返回结果错误信息数组。没有错误时返回空数组。
	 * 
	 * @return 返回本次分组分析返回结果错误信息数组。
	 */
	public int[] getErrors()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getErrors()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (errors == null)
		{
			// Asks for the count, then fills an array of that size. A count of zero or less gives
			// an empty array, which is cached like any other.
			int length = GroupAnalystResultNative.jni_GetErrorCount(getHandle());
			if (length > 0)
			{
				errors = new int[length];
				GroupAnalystResultNative.jni_GetErrors(getHandle(), errors);
			}
			else
			{
				errors = new int[0];
			}
		}
		return errors;
	}

	/**
	 * 获取分组分析结果集合。没有结果时返回空数组。
	 * 
	 * @return 返回分组分析结果集合。
	 */
	public GroupAnalystResultItem[] getGroupAnalystResultItems()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("GroupAnalystResultItem()",
					"Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (items == null)
		{
			int length = GroupAnalystResultNative.jni_GetItemCount(getHandle());
			if (length > 0)
			{
				long[] values = new long[length];

				GroupAnalystResultNative.jni_GetItems(getHandle(), values);
				items = new GroupAnalystResultItem[length];
				for (int i = 0; i < length; i++)
				{
					// Items hold handles read from this result. dispose zeroes them, after which
					// their getters throw IllegalStateException.
					items[i] = new GroupAnalystResultItem(values[i]);
				}
			}
			else
			{
				items = new GroupAnalystResultItem[0];
			}
		}
		return items;
	}

	public void dispose()
	{
		if (getHandle() != 0)
		{
			if (items != null)
			{
				for (int i = 0; i < items.length; i++)
				{
					InternalHandle.setHandle(items[i], 0);
				}
				items = null;
			}
			GroupAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
