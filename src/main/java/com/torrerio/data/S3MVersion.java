package com.torrerio.data;

/**
 * Version of the S3M cache format. The value is the version times ten (3.01 is 301), the code the
 * engine reads.
 */
public final class S3MVersion extends Enum {
	private S3MVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Each constant uses the same number as its Java and UGC value, so either value identifies the
	 * version.
	 */
	public static final S3MVersion VERSION_10 = new S3MVersion(10, 10);

	public static final S3MVersion VERSION_20 = new S3MVersion(20, 20);

	public static final S3MVersion VERSION_30 = new S3MVersion(30, 30);

	public static final S3MVersion VERSION_301 = new S3MVersion(301, 301);
}
