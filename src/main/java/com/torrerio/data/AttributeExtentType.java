/*
 * Three attribute extent types; each constant uses the same number, 0 to 2, for its public and
 * native value.
 */
package com.torrerio.data;

/**
 * 属性范围类型。
 */
public class AttributeExtentType extends Enum {
    private AttributeExtentType(int value,int ugcValue){
        super(value,ugcValue);
    }

    public static final AttributeExtentType S3MD = new AttributeExtentType(0,0);
    public static final AttributeExtentType ATTRIBUTE = new AttributeExtentType(1,1);
    public static final AttributeExtentType DB = new AttributeExtentType(2,2);
}
