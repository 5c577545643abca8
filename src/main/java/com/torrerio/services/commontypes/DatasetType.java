/*
 * Declares the dataset kinds as public static final instances of the reflection-based Enum base,
 * each with a fixed integer code. Enum finds these fields by scanning the class, so each name is
 * the field name and each value is the constructor argument.
 */
package com.torrerio.services.commontypes;

/**
 * 数据集类型。<br>
 */
public class DatasetType extends Enum {

    public static final DatasetType UNDEFINED = new DatasetType(-1);

    public static final DatasetType POINT = new DatasetType(1);

    public static final DatasetType LINE = new DatasetType(3);

    public static final DatasetType REGION = new DatasetType(5);

    public static final DatasetType TEXT = new DatasetType(7);

    public static final DatasetType NETWORK = new DatasetType(4);

    public static final DatasetType GRID = new DatasetType(83);

    public static final DatasetType IMAGE = new DatasetType(81);

    public static final DatasetType CAD = new DatasetType(149);

    public static final DatasetType LINEM = new DatasetType(35);

    public static final DatasetType TABULAR = new DatasetType(0);

    public static final DatasetType NETWORKPOINT = new DatasetType(-2);

    /**
     * A default-built instance keeps value 0, so getName reports TABULAR until setName changes it.
     */
    public DatasetType() {
    }

    private DatasetType(int value) {
        super(value);
    }
}
