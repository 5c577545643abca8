/*
 * Defines the fixed set of 3D layer type constants. Each constant is built with the same number
 * for value and index and is passed to the shared Enum base.
 */
package com.torrerio.realspace;

/**
 * 
 * 图层类型常量
 *
 */
public class Layer3DType extends com.torrerio.data.Enum {
	 	/**
	     * 影像文件，主要包括BIL、RASTER两种类型。
	     */
	 	 public static final Layer3DType IMAGEFILE = new Layer3DType(1,1);
	 	 /**
	     * KML/KMZ文件。
	     */
		 public static final Layer3DType KML = new Layer3DType(2,2);
		 /**
	     * 数据集。
	     */
		 public static final Layer3DType DATASET =new Layer3DType(3,3);
		 /**
	     * 单个S3M模型文件。
	     */
		 public static final Layer3DType MODEL = new Layer3DType(7,7);
		 /**
	     * SMWU用户工作空间和SMWU 空间星球工作空间。
	     */
		 public static final Layer3DType MAP = new Layer3DType(9,9);

		 /**
	     * 矢量文件，主要包括文本文件、shape文件等。如果要添加txt矢量文件，先将.vdatacollection文件添加进工作空间，
	            然后才可以从工作空间中的该节点添加txt矢量文件，即实现txt矢量文件数据的管理。
	     */
		 public static final Layer3DType VECTORFILE = new Layer3DType(10,10);
		 /**
	     * 网络服务图层，主要包括Web3DS 切片缓存和 WMS 开放地理空间信息联盟网络地图服务。
	     */
		 public static final Layer3DType WMS = new Layer3DType(11,11);
		 /**
	     * webMaptile图层，主要包括百度、天地图、WMTS影像控件等缓存切片服务。
	     */
		 public static final Layer3DType WMTS = new Layer3DType(12,12);
		 	
		 	
	    /**
	     * OSGB文件。
	     */
		 public static final Layer3DType OSGB = new Layer3DType(15,15);
		 
		 /**
	     * 体文件（*.uvd, *.uvdx）。
	     */
		 
		 public static final Layer3DType VOLUMEFILE= new Layer3DType(21,21);
		 /**
	     * 群组图层是指将已存在图层中的部分三维场景要素通过群组的形式在三维场景中显示。
	     */
		 public static final Layer3DType GROUP3D= new Layer3DType(25,25);

	    /**
	     * 动态模型图层类型。
	     */
		 public static final Layer3DType DYNAMICMODEL= new Layer3DType(20,20);

		 /**
	     * bing地图			
	     */
         public static final Layer3DType BINGMAPS= new Layer3DType(22,22);

         /**
	     * GoogleMaps地图
	     */
         public static final Layer3DType GOOGLEMAPS= new Layer3DType(23,23);
         
         /**
	     * OpenStreetMaps地图
	     */
         public static final Layer3DType OPENSTREETMAPS= new Layer3DType(24,24);
	    
		/**
		 * The constructor is private, so the constants declared here are the only instances. The
		 * numbers are not contiguous, for example jumping from 3 to 7, and declaration order does
		 * not follow numeric order: DYNAMICMODEL (20) comes after GROUP3D (25). Code must not
		 * treat these numbers as positions in a dense range.
		 */
		private Layer3DType(int value,int index) {
			super(value,index);
		
		}
	 
}
