/*
 * Holds a set of dataset privileges and converts it to and from an int bit mask in which 1, 2, 4
 * and 8 stand for SELECT, INSERT, UPDATE and DELETE. The add and remove methods tie the other
 * privileges to SELECT: adding a single non-SELECT privilege, or any set after which a write
 * privilege is held, also adds SELECT, and removing SELECT empties the set.
 */
package com.torrerio.data;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

public class DatasetPrivilegeTypes {
    private EnumSet privileges = EnumSet.noneOf(DatasetPrivilegeTypes.PrivilegeType.class);

    private final int selectMask = 1;

    private final int insertMask = 2;

    private final int updateMask = 4;

    private final int deleteMask = 8;

    public DatasetPrivilegeTypes() {
        this.applyInitNum(0);
    }

    public DatasetPrivilegeTypes(int initNum) {
        this.applyInitNum(initNum);
    }

    /**
     * Negative values are ignored; otherwise each set bit adds its privilege without adding
     * SELECT, so 6 yields INSERT and UPDATE only.
     */
    private void applyInitNum(int initNum) {
        if (initNum < 0) {
            return;
        }
        if ((initNum & selectMask) != 0) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.SELECT);
        }
        if ((initNum & insertMask) != 0) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.INSERT);
        }
        if ((initNum & updateMask) != 0) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.UPDATE);
        }
        if ((initNum & deleteMask) != 0) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.DELETE);
        }
    }

    /**
     * Sums the mask of each held privilege, the inverse of applyInitNum: SELECT and DELETE give 1
     * + 8 = 9.
     */
    protected int getInitNum() {
        int initNum = 0;
        if (this.has(DatasetPrivilegeTypes.PrivilegeType.SELECT)) {
            initNum += selectMask;
        }
        if (this.has(DatasetPrivilegeTypes.PrivilegeType.INSERT)) {
            initNum += insertMask;
        }
        if (this.has(DatasetPrivilegeTypes.PrivilegeType.UPDATE)) {
            initNum += updateMask;
        }
        if (this.has(DatasetPrivilegeTypes.PrivilegeType.DELETE)) {
            initNum += deleteMask;
        }
        return initNum;
    }

    /**
     * Adding SELECT itself adds only SELECT.
     */
    public void add(DatasetPrivilegeTypes.PrivilegeType item) {
        if (item != DatasetPrivilegeTypes.PrivilegeType.SELECT) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.SELECT);
        }

        this.privileges.add(item);
    }

    public void add(Set privilegeSet) {
        this.privileges.addAll(privilegeSet);
        if (this.has(DatasetPrivilegeTypes.PrivilegeType.INSERT) || this.has(DatasetPrivilegeTypes.PrivilegeType.UPDATE) || this.has(DatasetPrivilegeTypes.PrivilegeType.DELETE)) {
            this.privileges.add(DatasetPrivilegeTypes.PrivilegeType.SELECT);
        }
    }

    public void remove(DatasetPrivilegeTypes.PrivilegeType item) {
        this.privileges.remove(item);
        if (item == DatasetPrivilegeTypes.PrivilegeType.SELECT) {
            this.privileges.clear();
        }
    }

    /**
     * Goes through the single-item remove, so a set containing SELECT clears everything, whatever
     * its other items.
     */
    public void remove(Set privilegeSet) {
        Iterator iterator = privilegeSet.iterator();

        while(iterator.hasNext()) {
            DatasetPrivilegeTypes.PrivilegeType privilegeType = (DatasetPrivilegeTypes.PrivilegeType)iterator.next();
            this.remove(privilegeType);
        }

    }

    public boolean has(DatasetPrivilegeTypes.PrivilegeType item) {
        return this.privileges.contains(item);
    }

    /**
     * True when every member of privilegeSet is held; an empty set returns true.
     */
    public boolean has(Set privilegeSet) {
        return this.privileges.containsAll(privilegeSet);
    }

    @Override
    public String toString() {
        return this.privileges.toString();
    }

    public static enum PrivilegeType {
        SELECT,
        INSERT,
        UPDATE,
        DELETE;

        private PrivilegeType() {
        }
    }
}
