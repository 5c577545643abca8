/*
 * Defines the cloud storage kinds as constants of the Enum base class, each with identical value
 * and ugcValue, from NONE at 0 to FTP_STREAMING at 6.
 */
package com.torrerio.data;

/**
 * <p>
 * 表示云类型类型。<br>
 * </p>
 */
public class CloudStorageType extends Enum {
	public static final CloudStorageType NONE = new CloudStorageType(0, 0);
	public static final CloudStorageType S3 = new CloudStorageType(1, 1);
	public static final CloudStorageType S3_STREAMING = new CloudStorageType(2, 2);
	public static final CloudStorageType ALIBABACLOUDOSS = new CloudStorageType(3, 3);
	public static final CloudStorageType ALIBABACLOUDOSS_STREAMING = new CloudStorageType(4, 4);
	public static final CloudStorageType FTP = new CloudStorageType(5, 5);
	public static final CloudStorageType FTP_STREAMING = new CloudStorageType(6, 6);
	
	CloudStorageType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * Builds a new object for any code without a range check, so a code of 7 gives an instance
     * that matches no constant.
     */
    public static CloudStorageType newInstance(int value) {
        return new CloudStorageType(value, value);
    }
}
