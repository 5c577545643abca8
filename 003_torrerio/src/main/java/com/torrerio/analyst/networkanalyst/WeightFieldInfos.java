/*
 * Keeps an ordered list of WeightFieldInfo entries whose names are unique regardless of case. The
 * add method links each entry back to this collection. Every change, made here or through an
 * entry's setters, raises m_needSet and m_needLoadModel on the owning TransportationAnalystSetting
 * when one is set.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ArrayList;

public class WeightFieldInfos {
    private ArrayList m_weightFields = null;
    private TransportationAnalystSetting m_owner = null;

    public WeightFieldInfos() {
        m_weightFields = new ArrayList();
    }

    void setOwner(TransportationAnalystSetting owner) {
        m_owner = owner;
    }

    /**
     * Does nothing for a free-standing collection, such as one a caller builds before passing it
     * to setWeightFieldInfos.
     */
    void setOwnerNeedSetTrue() {
        if (m_owner != null) {
            m_owner.setNeedSet(true);
            m_owner.setNeedLoadModel(true);
        }
    }

    void copyFrom(WeightFieldInfos weightFieldInfos) {
        // Entries are copied, so the source's entries keep their owner.
        if ((weightFieldInfos != null) && !equals(weightFieldInfos)) {
            clear();
            int count = weightFieldInfos.getCount();
            for (int i = 0; i < count; i++) {
                this.add(new WeightFieldInfo(weightFieldInfos.get(i)));
            }
            setOwnerNeedSetTrue();
        }
    }

    public void clear() {
        m_weightFields.clear();
        setOwnerNeedSetTrue();
    }

    /**
     * Rejects null and any name already present in any case. The entry's owner is replaced by this
     * collection, and the returned index is the new last position, for example 2 when two entries
     * existed.
     */
    public int add(WeightFieldInfo weightFieldInfo) {
        if (weightFieldInfo == null) {
            String message = InternalResource.loadString(
                    "value",
                    "Global_ArgumentNull",
                    "networkanalyst_resources");
            throw new NullPointerException(message);
        }

        if (indexOf(weightFieldInfo.getName()) > -1) {
            String message = InternalResource.loadString(
                    "value.getName()",
                    "Global_SpecifiedNameAlreadyExist",
                    "networkanalyst_resources");
            throw new IllegalArgumentException(message);
        }

        m_weightFields.add(weightFieldInfo);
        int index = getCount() - 1;
        weightFieldInfo.setOwner(this);

        setOwnerNeedSetTrue();

        return index;
    }

    public boolean remove(String name) {
        boolean result = false;
        int index = indexOf(name);

        if (index > -1) {
            result = remove(index);
        }
        return result;
    }

    /**
     * An index outside 0..count-1 makes ArrayList throw, so the result is true whenever the call
     * returns.
     */
    public boolean remove(int index) {
        boolean result = false;
        m_weightFields.remove(index);
        result = true;

        setOwnerNeedSetTrue();
        return result;
    }

    /**
     * Null or blank names give -1. Otherwise the first entry whose name matches while ignoring
     * case wins, so "length" finds an entry named Length.
     */
    public int indexOf(String name) {
        int index = -1;

        if ((name == null) || (name.trim().length() == 0)) {
            return index;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            String nameTemp = get(i).getName();

            if (name.equalsIgnoreCase(nameTemp)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getCount() {
        return m_weightFields.size();
    }

    public WeightFieldInfo get(int index) {
        return (WeightFieldInfo) m_weightFields.get(index);
    }

    /**
     * Returns null instead of throwing when no entry has the name.
     */
    public WeightFieldInfo get(String name) {
        WeightFieldInfo result = null;

        int index = indexOf(name);

        if (index > -1) {
            result = get(index);
        }
        return result;
    }
}
