/*
 * Lists image encoding methods as instances of the project's own Enum class, each built with the
 * same number as both its value and its native value. The numbering has gaps: 5 to 7, 10 and 13 to
 * 16 are not used. toString looks up a localized name whose resource key matches the constant, and
 * getTitle returns that same text.
 */
package com.torrerio.data;

/**
 * EncodeType是影像编码方式类，用于封装影像编码方式对象。
 * 可以获取影像保存时所采用的编码方式。
 */
public class EncodeType extends Enum {

	/**
	 * The private constructor means the constants below are the only instances, so identity
	 * comparison with == is enough in toString.
	 */
	private EncodeType(int nValue, int ugcValue) {
		super(nValue, ugcValue);
	}

	/**
	 * 未压缩。每个像素对应图像中的存储的数值不经过任何编码、压缩。
	 */
	public static final EncodeType NONE = new EncodeType(0, 0);

	/**
	 * 字节编码。每 1 个像素对应图像中的8位数据。
	 */
	public static final EncodeType BYTE = new EncodeType(1, 1);

	/**
	 * 整数编码。每 1 个像素对应图像中的16位数据。
	 */
	public static final EncodeType INT16 = new EncodeType(2, 2);

	/**
	 * 整数编码。每 1 个像素对应图像中的24位数据。
	 */
	public static final EncodeType INT24 = new EncodeType(3, 3);

	/**
	 * 整数编码。每 1 个像素对应图像中的32位数据。
	 */
	public static final EncodeType INT32 = new EncodeType(4, 4);

	/**
	 * 离散余弦变换编码。
	 */
	public static final EncodeType DCT = new EncodeType(8, 8);

	/**
	 * 单精度浮点型编码。每 1 个像素对应图像中的32位数据。
	 */
	public static final EncodeType SGL = new EncodeType(9, 9);

	/**
	 * LZW压缩编码。
	 */
	public static final EncodeType LZW = new EncodeType(11, 11);
	
	/**
	 * PNG压缩编码。
	 */
	public static final EncodeType PNG = new EncodeType(12, 12);

	/**
	 * Compound编码，表示混合编码。
	 */
	public static final EncodeType COMPOUND = new EncodeType(17, 17);

	/**
	 * The chain compares by reference and covers every declared constant, each with a key spelled
	 * like its constant, for example "Int16" for INT16.
	 */
	public String toString() {
		String str = "";
		if (this == NONE) {
			str = InternalResource.loadString("",
					"None", "data_resources");
		} else if (this == BYTE) {
			str = InternalResource.loadString("",
					"Byte",
					"data_resources");
		} else if (this == INT16) {
			str = InternalResource.loadString("",
					"Int16", "data_resources");
		} else if (this == INT24) {
			str = InternalResource.loadString("",
					"Int24", "data_resources");
		} else if (this == INT32) {
			str = InternalResource.loadString("",
					"Int32", "data_resources");
		} else if (this == DCT) {
			str = InternalResource.loadString("",
					"DCT", "data_resources");
		} else if (this == SGL) {
			str = InternalResource.loadString("",
					"SGL", "data_resources");
		} else if (this == LZW) {
			str = InternalResource.loadString("",
					"LZW", "data_resources");
		} else if (this == PNG) {
			str = InternalResource.loadString("",
					"PNG", "data_resources");
		} else if (this == COMPOUND) {
			str = InternalResource.loadString("",
					"Compound", "data_resources");
		}
		return str;
	}

	/**
	 * Returns the same text as toString.
	 */
	public String getTitle() {
		return this.toString();
	}
}
