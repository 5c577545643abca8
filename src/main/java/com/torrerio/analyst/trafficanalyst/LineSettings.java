/*
 * Keeps an ordered, growable list of LineSetting objects with bounds-checked get, set, add and
 * remove operations, including range versions. add, set and addRange store the caller's objects,
 * while toArray and the copy constructor build new LineSetting copies. setToUGC creates a native
 * settings collection and has each setting write itself into it. getFromUGC replaces the whole
 * list with settings rebuilt from the native handles of an existing collection.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.Datasource;

import java.util.ArrayList;

class LineSettings {
    public LineSettings() {
    }

    public LineSettings(LineSettings lineSettings) {
        // Going through toArray means the new collection holds copies, not the source's own
        // LineSetting objects.
        LineSetting[] sets = lineSettings.toArray();
        addRange(sets);
    }

    /**
     * 获取TransferLineSettings中TransferLineSetting对象的数目。
     * 
     * @return 元素表示TransferLineSettings中TransferLineSetting对象的数目。
     */
    public int getCount() {
        return m_settings.size();
    }

    /**
     * 获取TransferLineSettings中TransferLineSetting对象。
     * 
     * @return 元素表示TransferLineSettings中TransferLineSetting对象。
     */
    public LineSetting get(int index) {
        // Valid indexes run from 0 to getCount() - 1, so an empty collection rejects every index.
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "trafficanalyst_resources");
            throw new IndexOutOfBoundsException(message);
        }
        return m_settings.get(index);
    }

    /**
     * 设置指定索引处的 TransferLineSetting 对象。 如果index大于等于 TransferLineSettings
     * 中包含的 TransferLineSetting 的个数，或者小于 0，则抛出异常。
     * 
     * @param index
     *            要设置的索引。
     * 
     * @param transferLineSetting
     *            TransferLineSetting 表示要设置的 TransferLineSetting 。
     * 
     */
    public void set(int index, LineSetting transferLineSetting) {
        // The null check comes before the index check, so a null setting throws
        // NullPointerException even when the index is also invalid.
        if (transferLineSetting == null) {
            String message = InternalResource.loadString(
                    "transferLineSetting", "Global_ArgumentNull",
                    "trafficanalyst_resources");
            throw new NullPointerException(message);
        }

        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "trafficanalyst_resources");
            throw new IndexOutOfBoundsException(message);
        }

        m_settings.set(index, transferLineSetting);

    }

    /**
     * 在 TransferLineSettings 的末尾添加一个 TransferLineSetting 元素。
     * 
     * @param lineSetting
     *            TransferLineSetting 表示要添加的 TransferLineSetting 。
     * 
     * @return 元素表示 TransferLineSettings 中新的 TransferLineSetting 的个数。
     */
    public int add(LineSetting lineSetting) {
        if (lineSetting == null) {
            String message = InternalResource.loadString(
                    "transferLineSetting", "Global_ArgumentNull",
                    "trafficanalyst_resources");
            throw new NullPointerException(message);
        }
        m_settings.add(lineSetting);

        // Returns the new size, for example 4 after adding to a list of 3.
        return m_settings.size();
    }

    /**
     * 在 TransferLineSettings 的末尾添加一个 TransferLineSetting 数组
     * 
     * @param lineSettings
     *            TransferLineSetting[] 表示要添加的 TransferLineSetting 数组。
     * 
     * @return 元素表示添加的 TransferLineSetting 的个数。
     */
    public int addRange(LineSetting[] lineSettings) {
        if (lineSettings == null) {
            String message = InternalResource.loadString("transferLineSettings",
                    "Global_ArgumentNull", "trafficanalyst_resources");
            throw new NullPointerException(message);
        }

        // Every element is checked before anything is added, so an array containing a null leaves
        // the list unchanged.
        boolean isException = false;
        for (int i = 0; i < lineSettings.length; i++) {
            if (lineSettings[i] == null) {
                isException = true;
                break;
            }
        }
        if (isException) {
            String message = InternalResource.loadString("transferLineSettings",
                    "Global_ArgumentNull", "trafficanalyst_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < lineSettings.length; i++) {
            m_settings.add(lineSettings[i]);
        }

        // Returns the number of elements added, which is the array length, not the new size that
        // add returns.
        return lineSettings.length;
    }

    /**
     * 移除指定索引处的 TransferLineSetting 对象。 如果index大于等于
     * TransferLineSettings中包含的 TransferLineSetting 的个数，或者小于 0，将抛出异常 。
     * 
     * @param index
     *            表示要移除的 TransferLineSetting 的索引
     * 
     * @return 表明是否移除索引处的 TransferLineSetting 。
     */
    public boolean remove(int index) {
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "trafficanalyst_resources");
            throw new IndexOutOfBoundsException(message);
        }

        m_settings.remove(index);

        // Always returns true; an invalid index throws instead of returning false.
        return true;
    }

    /**
     * 从指定索引处移走子项中的指定数 。 如果index大于等于 TransferLineSettings
     * 中包含的 TransferLineSetting 的个数，或者小于 0，将抛出异常 。
     * 
     * @param index
     *            表示要移走元素的第一个从0开始的索引
     * 
     * @param count
     *            表示要移走元素的个数
     * 
     * @return 元素表示移走的实际元素的个数
     */
    public int removeRange(int index, int count) {
        // 下标越界
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "trafficanalyst_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // 越界
        int EndIndex = index + count;
        // Adding index and count can overflow to a negative value, which the EndIndex < 0 test
        // rejects.
        if (EndIndex < 0 || EndIndex > getCount()) {
            String message = InternalResource.loadString("index+count",
                    "Global_IndexOutOfBounds", "trafficanalyst_resources");
            throw new IndexOutOfBoundsException(message);
        }

        // Removal runs backward from the end so that earlier removals do not shift the indexes
        // still to be removed; for index 2 and count 3 on five items, indexes 4, 3 and 2 are
        // removed in that order.
        for (int i = EndIndex - 1; i >= index; i--) {
            m_settings.remove(i);
        }
        return count;
    }

    /**
     * 移走TransferLineSettings包含的所有 TransferLineSetting 。
     */
    public void clear() {
        m_settings.clear();
    }

    /**
     * 用TransferLineSettings中的 TransferLineSetting 的副本生成数组。
     * 
     * @return 元素表示TransferLineSettings中的 TransferLineSetting 数组。
     */
    public LineSetting[] toArray() {
        int count = m_settings.size();
        LineSetting[] sets = new LineSetting[count];
        for (int i = 0; i < sets.length; i++) {
            sets[i] = new LineSetting(m_settings.get(i));
        }
        return sets;
    }

    /**
     * Holds the caller's references; getFromUGC replaces the whole list.
     */
    private ArrayList<LineSetting> m_settings = new ArrayList<LineSetting>();

    long setToUGC() {
        int count = m_settings.size();
        // The new native handle goes to the caller, and this method keeps no reference to it.
        long lineSettingsHandle = LineSettingsNatvie.jni_New();
        for (int i = 0; i < count; i++) {
            m_settings.get(i).setToUGC(lineSettingsHandle, i);
        }
        return lineSettingsHandle;
    }

    void getFromUGC(Datasource ds, long handle) {
        // Each returned handle describes one setting. A new list is built, so nothing from the old
        // contents survives, and each LineSetting finds its own dataset in ds.
        long[] handles = LineSettingsNatvie.jni_GetHandls(handle);
        m_settings = new ArrayList<LineSetting>();
        for (int i = 0; i < handles.length; i++) {
            LineSetting setting = new LineSetting();
            setting.getFromUGC(ds, handles[i]);
            m_settings.add(setting);
        }
    }

}
