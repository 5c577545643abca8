/*
 * Wraps a native path-guide handle and exposes its items by index. The constructor stores the
 * handle and reads the item count once; get checks the index against that count, then wraps the
 * native item handle.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 路径导引项结果集类。
 * 
 */
public class PathGuide extends InternalHandle {
	PathGuideItem[] items = null;
	int count = 0;

	PathGuide(long handle) {
		setHandle(handle);
		count = PathGuideNative.jni_GetItemCount(handle);
		items = new PathGuideItem[count];
	}

	/**
	 * <p>
	 * 获取索引处的路径导引项。
	 * </p>
	 * 
	 * @param index
	 *            索引
	 * @return 返回路径导引项。
	 */
	public PathGuideItem get(int index){
		// Bounds go through getCount, so a disposed guide throws IllegalStateException first; with
		// count 3, index 3 or -1 throws IndexOutOfBoundsException.
		if(index<0 ||index >=getCount()){
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "networkanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}
			
		PathGuideItem item = items[index];
		if (item == null) {
			long handle = PathGuideNative.jni_GetItemHandle(getHandle(), index);
			item = new PathGuideItem(handle);
		}
		return item;
	}

	/**
	 * <p>
	 * 获取所包含的路径导引项数。
	 * </p>
	 * <p>
	 * 返回值：Integer，所包含的路径导引项数。
	 * </p>
	 * 
	 * @return 所包含的路径导引项数
	 * @see PathGuide#get(int)
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		return this.count;
	}
}
