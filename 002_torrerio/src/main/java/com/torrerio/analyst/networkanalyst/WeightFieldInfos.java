package com.torrerio.analyst.networkanalyst;

import java.util.ArrayList;

/**
 * <p>
 * 该类定义了网络分析中权值字段集信息
 * </p>
 */
public class WeightFieldInfos {

    // 权值字段信息列表
    private ArrayList m_weightFields = null;
    // 该WeightFieldInfos所属的父对象信息
    private TransportationAnalystSetting m_owner = null;
    // 该WeightFieldInfos所属的父对象信息
    private FacilityAnalystSetting m_owner2 = null;

    public WeightFieldInfos() {
        m_weightFields = new ArrayList();
    }

    void setOwner(TransportationAnalystSetting value) {
        m_owner = value;
    }

    /**
     * Marks the transportation setting for reapplying and reloading its model; only that owner is
     * notified, and with no owner nothing happens.
     */
    void setOwnerNeedSetTrue() {
        if (m_owner != null) {
            m_owner.setNeedSet(true);
            m_owner.setNeedLoadModel(true);
        }
    }

    /**
     * A null source or this same object leaves the contents unchanged. Entries are copied, so the
     * source's entries keep their owner.
     */
    void copyFrom(WeightFieldInfos weightFieldInfos) {
        if (weightFieldInfos == null || equals(weightFieldInfos)) {
            return;
        }
        this.clear();
        int count = weightFieldInfos.getCount();
        for (int i = 0; i < count; i++) {
            add(new WeightFieldInfo(weightFieldInfos.get(i)));
        }
        setOwnerNeedSetTrue();
    }

    /**
     * 复制构造函数
     * 
     * @param weightFieldInfos
     *            WeightFieldInfos
     */
    public WeightFieldInfos(WeightFieldInfos weightFieldInfos) {
        m_weightFields = new ArrayList();

        // No owner is set yet, so the closing notification has no effect; source entries are
        // copied, so the source's entries keep their owner.
        if (weightFieldInfos == null || equals(weightFieldInfos)) {
            return;
        }
        this.clear();
        int count = weightFieldInfos.getCount();
        for (int i = 0; i < count; i++) {
            add(new WeightFieldInfo(weightFieldInfos.get(i)));
        }
        setOwnerNeedSetTrue();

    }

    /**
     * <p>
     * 清空该集合中所有权值字段信息对象。
     * </p>
     */
    public void clear() {
        m_weightFields.clear();
        setOwnerNeedSetTrue();
    }

    /**
     * 添加权值字段信息,若已存在此名称的权值字段,则抛出异常
     * 
     * @param value
     *            WeightFieldInfo
     */
    public int add(WeightFieldInfo value) {
        // Names must be unique ignoring case; the returned index is always the last position.
        int resultIndex = -1;
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "networkanalyst_resources"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new NullPointerException(message);
        }
        if (indexOf(value.getName()) >= 0) {
            String message = InternalResource.loadString("value.getName()", "Global_SpecifiedNameAlreadyExist", //$NON-NLS-1$ //$NON-NLS-2$
                    "networkanalyst_resources"); //$NON-NLS-1$
            throw new IllegalArgumentException(message);
        }

        m_weightFields.add(value);
        resultIndex = getCount() - 1;

        // Lets later renames of the entry check for duplicates here and notify the owner.
        value.setOwner(this);
        setOwnerNeedSetTrue();
        return resultIndex;
    }

    /**
     * 从集合中移除指定名称的权值字段
     * 
     * @param value
     *            要删除的权值字段的名称
     * @return 删除成功，返回true；否则返回false
     */
    public boolean remove(String value) {
        boolean result = false;
        // Returns false without notifying anyone when no entry has that name.
        int index = indexOf(value);
        if (index > -1) {
            result = remove(index);
        }
        return result;
    }

    /**
     * 从集合中移除指定索引的权值字段
     * 
     * @param index
     *            要移除的权值字段的索引
     * @return 删除成功，返回true；否则返回false
     */
    public boolean remove(int index) {
        boolean result = false;
        // An out-of-range index throws from the list instead of returning false.
        m_weightFields.remove(index);
        setOwnerNeedSetTrue();
        result = true;
        return result;
    }

    /**
     * 返回指定的权值字段的索引
     * 
     * @param name
     *            要查找的权值字段的名称
     * @return 权值字段的索引
     */
    public int indexOf(String name) {
        int index = -1;
        // A null or blank name returns -1; matching ignores case and returns the first hit.
        if (name != null && name.trim().length() != 0) {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                WeightFieldInfo info = get(i);
                if (name.equalsIgnoreCase(info.getName())) {
                    return i;
                }
            }
        }
        return index;
    }

    /**
     * <p>
     * 返回分析权值字段集合中权值字段信息对象的个数。
     * </p>
     * 
     * @return 分析权值字段集合中权值字段信息对象的个数。
     */
    public int getCount() {
        return m_weightFields.size();
    }

    /**
     * <p>
     * 返回指定索引值所对应的路径分析权值字段信息。<br>
     * 索引值从 0 开始，到 <br> <code>getCount()-1</code> 结束。
     * </p>
     * 
     * @param value
     *            权值字段信息的索引值。
     * @return 指定索引值所对应的权值字段信息。
     */
    public WeightFieldInfo get(int value) {
        return (WeightFieldInfo) m_weightFields.get(value);
    }

    /**
     * 返回指定名称的权值字段信息
     * 
     * @param value
     *            权值字段信息的名称
     * @return 指定名称的权值字段信息
     */
    public WeightFieldInfo get(String value) {
        WeightFieldInfo weightFieldInfo = null;
        // Null when no entry has that name.
        int index = indexOf(value);
        if (index > -1) {
            weightFieldInfo = get(index);
        }
        return weightFieldInfo;
    }

    void setOwner2(FacilityAnalystSetting value) {
        m_owner2 = value;
    }
}
