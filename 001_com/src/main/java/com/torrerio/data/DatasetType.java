/*
 * Defines the dataset kinds as a closed set of constants built on the shared Enum base, each of
 * which carries an int value and a UGC value for the native layer. Because the constructor is
 * private, these static instances are the only DatasetType objects that can exist, so comparing by
 * identity works. In every constant shown the two numbers are equal, for example LINE is (3, 3)
 * and REGION is (5, 5). The numbers are not consecutive, so code must not treat them as array
 * indices or loop over a range of them. One constant, legacyType, is package-private, and all the
 * others are public.
 */
package com.torrerio.data;

/**
 * 数据集类型.
 *
 */
public class DatasetType extends Enum{
	/**
	 * Private so that no code outside this class can add a new kind; a new dataset type must be
	 * added as another constant here with its value and UGC value.
	 */
	private DatasetType(int value, int ugcValue)
	  {
	    // Passes both numbers to Enum, which keeps them for conversion, for example when
	    // Enum.parse maps a native int back to a constant.
	    super(value, ugcValue);
	  }

	/**
	 * 未知类型数据集 值为-1
	 */
	public static final DatasetType UNKNOWN = new DatasetType(-1, -1);
	
	/**
	 * 无几何信息的表格型数据集 值为0
	 */
	public static final DatasetType TABULAR = new DatasetType(0, 0);
	
	/**
	 * 点数据集类型 值为1
	 */
	public static final DatasetType POINT = new DatasetType(1, 1);
	
	/**
	 * 线数据集类型 值为3
	 */
	public static final DatasetType LINE = new DatasetType(3, 3);
	/**
	 * 面数据集类型 值为5
	 */
	public static final DatasetType REGION = new DatasetType(5, 5);
	/**
	 * 文本型数据集类型 值为7
	 */
	public static final DatasetType TEXT = new DatasetType(7, 7);
	/**
	 * CAD 扩展接口的数据集类型 值为149
	 */
	public static final DatasetType CAD = new DatasetType(149, 149);
	
	/**
	 * 关联表数据集类型 值为153
	 */
	public static final DatasetType LINKTABLE = new DatasetType(153, 153);
	
	/**
	 * 网络数据集类型，值为4
	 */
	public static final DatasetType NETWORK = new DatasetType(4, 4);
	
	/**
	 * 网络三维数据集类型，值为205
	 */
	public static final DatasetType NETWORK3D = new DatasetType (205,205);
	/**
	 * 点集合线数据集类型(LINE with M)，值为35
	 * <p>LineM 表示二维带有M值的线数据集(X,Y,M)</p>
	 * 
	 */
	public static final DatasetType LINEM = new DatasetType(35, 35);
	/**
	 * 参数化线数据集类型，数据集值为8
	 * <p>参数化线结构数据集</p>
	 */
	public static final DatasetType PARAMETRICLINE = new DatasetType(8, 8);
	/**
	 * 参数化面数据集类型，数据集值为9
	 * <p>参数化面结构数据集</p>
	 *
	 */
	public static final DatasetType PARAMETRICREGION = new DatasetType(9, 9);
	/**
	 * 参数化点数据集类型，数据集值10
	 * <p>参数化点数据集</p>
	 */
	public static final DatasetType PARAMETRICPOINT = new DatasetType(10, 10);
	/**
	 * 参数化文本数据集类型,值为11
	 */
	public static final DatasetType PARAMETRICTEXT = new DatasetType(11, 11);
	
	/**
	 * 栅格集合数据集类型，值为199
	 */
	public static final DatasetType GRIDCOLLECTION = new DatasetType(199, 199);
	
	/**
	 * 影像集合数据集类型
	 */
	public static final DatasetType IMAGECOLLECTION = new DatasetType(200, 200);
	
	
	/**
	 * 模型数据集类型，值为203
	 */
	public static final DatasetType MODEL = new DatasetType(203, 203);
	
	
	/**
	 * 纹理数据集类型，值为204
	 */
	public static final DatasetType TEXTURE = new DatasetType(204, 204);
	
	
	/**
	 * imageData
	 */
	public static final DatasetType IMAGE = new DatasetType(81, 81);
	
	
	/**
	 * WMS 网络服务数据集类型
	 */
	public static final DatasetType WMS = new DatasetType(86, 86);
	
	
	/**
	 * WCS 网络服务数据集类型
	 */
	public static final DatasetType WCS = new DatasetType(87, 87);
	
	
	/**
	 * GridData
	 */
	public static final DatasetType GRID = new DatasetType(83, 83);
	
	
	/**
	 * 体数据集
	 */
	public static final DatasetType VOLUME = new DatasetType(89, 89);
	
	/**
	 * <p>拓扑数据集类型，值为154</p>
	 */
	public static final DatasetType TOPOLOGY = new DatasetType(154, 154);
	
	/**
	 * <p>点3D(三维)数据集类型，值为101</p>
	 */
	public static final DatasetType POINT3D = new DatasetType(101, 101);
	/**
	 * <p>线3D(三维)数据集类型，值为103</p>
	 */
	public static final DatasetType LINE3D = new DatasetType(103, 103);
	/**
	 * <p>面3D(三维)数据集类型，值为105</p>
	 */
	public static final DatasetType REGION3D = new DatasetType(105, 105);
	

	/**
	 * 包内使用的数据集类型，值为84
	 */
	static final DatasetType legacyType = new DatasetType(84, 84);
	
	/**
	 * 数据集类型:点数据集EPS
	 */
	public static final DatasetType POINTEPS = new DatasetType(157, 157);
	/**
	 * 数据集类型:线数据集EPS
	 */
	public static final DatasetType LINEEPS = new DatasetType(158, 158);
	/**
	 * 数据集类型:面数据集EPS
	 */
	public static final DatasetType REGIONEPS = new DatasetType(159, 159);
	/**
	 * 数据集类型:文本EPS
	 */
	public static final DatasetType TEXTEPS = new DatasetType(160, 160);
	
	/**
	 * 组合对象数据集类型
	 */
	public static final DatasetType ENTITY = new DatasetType(161, 161);
	
	/**
	 * <p>
	 * 三维矢量集合数据集类型
	 * </p>
	 */
	public static final DatasetType VECTORCOLLECTION = new DatasetType(201, 201);

	/**
	 * 马赛克数据集
	 */
	public static final DatasetType MOSAIC = new DatasetType(206, 206);
	// 视频数据集
	public static final DatasetType VIDEO = new DatasetType(208, 208);

}
