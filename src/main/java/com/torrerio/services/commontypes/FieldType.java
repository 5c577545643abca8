/*
 * Defines the field types as constants of the Enum base, with values 0 to 13 in declaration order.
 */
package com.torrerio.services.commontypes;

/**
 * 字段类型。<br>
 */
public class FieldType extends Enum {

    /**
     * Callers convert from the data field type by constant name, so the names match it.
     */
    public static final FieldType BOOLEAN = new FieldType(0);

    public static final FieldType BYTE = new FieldType(1);

    public static final FieldType INT16 = new FieldType(2);

    public static final FieldType INT32 = new FieldType(3);

    public static final FieldType INT64 = new FieldType(4);

    public static final FieldType SINGLE = new FieldType(5);

    public static final FieldType DOUBLE = new FieldType(6);

    public static final FieldType DATETIME = new FieldType(7);

    public static final FieldType TIME = new FieldType(8);

    public static final FieldType LONGBINARY = new FieldType(9);

    public static final FieldType TEXT = new FieldType(10);

    public static final FieldType WTEXT = new FieldType(11);

    public static final FieldType CHAR = new FieldType(12);

    public static final FieldType JSONB = new FieldType(13);

    /**
     * This public constructor only runs the Enum base's no-argument constructor and sets no value
     * here; each named constant is built through the private constructor with its own value.
     */
    public FieldType() {
    }

    private FieldType(int value) {
        super(value);
    }
}
