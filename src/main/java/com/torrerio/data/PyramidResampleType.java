package com.torrerio.data;

/** @~chinese 
 * 数据集图片金字塔生成的重采样方法类。
 * <p>重采样是指改变图片的分辨率表现方式，用于金字塔的生成。</p>
 * <p>金字塔重采样方法不同，所得到的栅格金字塔结果也会有差别。比如相对于邻近内插重采样，平均内插重采样所
 * 构建的金字塔结果显示时呈星状效果更加突出。</p> 
 * 
 @~english
 * <p>The resample method for the pyramid.</p>
 * <p> The resolution of the image is different because of different resample methods. </p>
 * <p> Overview the resample in the image to get the overviews.</p>
 * <p> The "average" result of pyramid for example, and use different resample methods to construct different pyramid. 
 * The query of the pyramid data shows the "star" status obviously.</p>
 
 * @see Datasource
 * @see Datasources
 * @see Dataset
 * @see DatasetImage
 * @see DatasetGrid
 */
public class PyramidResampleType extends com.torrerio.data.Enum
{
	/** @~chinese 
	 * 不做重采样处理。
	 @~english
	 * <p> No resample will be transacted in the image.</p>
	 */
	public static final PyramidResampleType NONE = new PyramidResampleType(0, 0);
	/** @~chinese 
	 * 邻近重采样处理。
	 @~english
	 * <p>Use the nearest 4 point to complete the resample in the image.</p>
	 */
	public static final PyramidResampleType NEAREST = new PyramidResampleType(1,
			1);
	/** @~chinese 
	 * 平均重采样处理。
	 @~english
	 * <p>Use the average resample in the image.</p>
	 */
	public static final PyramidResampleType AVERAGE = new PyramidResampleType(2,
			2);
	/** @~chinese 
	 * 高斯重采样处理。
	 @~english
	 * <p>Use the average Gauss resample in the image.</p>
	 */
	public static final PyramidResampleType GAUSS = new PyramidResampleType(3, 3);
	/** @~chinese 
	 * 平均重采样处理。
	 @~english
	 * <p>Use the average resample in the image.</p>
	 */
	public static final PyramidResampleType AVERAGE_MAGPHASE = new PyramidResampleType(
			4, 4);

	/**
	 * Both the value and the UGC value are given the same number for every constant. The
	 * constructor is package-private: the mosaic mains make a value from a number given on the
	 * command line.
	 */
	PyramidResampleType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
