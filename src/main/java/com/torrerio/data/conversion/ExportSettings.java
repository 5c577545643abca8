package com.torrerio.data.conversion;

import java.util.ArrayList;

/**
 * 导出设置的集合。
 */

public class ExportSettings {
	ArrayList<ExportSetting> items = new ArrayList<ExportSetting>();

	/**
	 * 获取集合中导出设置的数量
	 * 
	 * @return 设置数量
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * 根据索引获取对应的设置
	 * 
	 * @param index
	 * @return ExportSetting
	 */
	public ExportSetting get(int index) {
		return items.get(index);
	}

	/**
	 * 添加一个导出设置
	 * 
	 * @param exportSetting
	 * @return 索引，添加失败时为 -1
	 */
	public int add(ExportSetting exportSetting) {
		int index = -1;
		// ArrayList.add always returns true, so the result is the new last index, for example 3
		// after adding to a list of 3.
		if (items.add(exportSetting))
			index = items.size() - 1;
		return index;
	}

	/**
	 * 插入一个导出设置
	 * 
	 * @param index
	 * @param ExportSetting
	 * @return 是否插入成功
	 */
	public boolean insert(int index, ExportSetting ExportSetting) {
		int last = items.size();
		// An index below 0 or above the count throws IndexOutOfBoundsException rather than
		// returning false.
		items.add(index, ExportSetting);
		return last + 1 == items.size();
	}

	/**
	 * 删除以索引指定位置的设置并返回当前集合是否发生变化。
	 * 
	 * @param index
	 * @return 是否删除成功
	 */
	public boolean remove(int index) {
		int last = items.size();
		// An invalid index throws rather than returning false, so the result is true whenever the
		// call returns.
		items.remove(index);
		return last - 1 == items.size();
	}

	/**
	 * 清空集合
	 */
	public void clear() {
		items.clear();
	}
}
