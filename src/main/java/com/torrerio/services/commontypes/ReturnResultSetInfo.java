/*
 * Three choices of what a query returns, as shared constants valued 1, 2 and 3; the last one
 * stands for attributes and geometry together.
 */
package com.torrerio.services.commontypes;

/**
 * 查询结果返回内容。<br>
 */
public class ReturnResultSetInfo extends Enum {

    /**
     * Whether a query returns attributes, geometry or both.
     */
    public static final ReturnResultSetInfo RETURNATTRIBUTE = new ReturnResultSetInfo(1);

    public static final ReturnResultSetInfo RETURNGEOMETRY = new ReturnResultSetInfo(2);

    public static final ReturnResultSetInfo RETURNATTRIBUTEANDGEOMETRY = new ReturnResultSetInfo(3);

    public ReturnResultSetInfo() {
    }

    private ReturnResultSetInfo(int value) {
        super(value);
    }
}
