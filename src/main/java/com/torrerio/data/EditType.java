/*
 * Lists the kinds of record edits that EditHistory.add accepts. The four constants are numbered 0
 * to 3, and each one's UGC value, which is the value sent to native code, equals its Java value.
 */
package com.torrerio.data;

public class EditType extends Enum {

    /**
     * Private, so ADDNEW, MODIFY, DELETE and CUSTOM are the only instances.
     */
    private EditType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
    *
    * 添加记录操作
    */
    public static final EditType ADDNEW = new EditType(0, 0);

    /**
    *
    * 修改记录操作
    */
    public static final EditType MODIFY = new EditType(1, 1);

    /**
    *
    * 删除记录操作
    */
    public static final EditType DELETE = new EditType(2, 2);

    /**
    *
    * 自定义记录操作
    */
    public static final EditType CUSTOM = new EditType(3, 3);
}
