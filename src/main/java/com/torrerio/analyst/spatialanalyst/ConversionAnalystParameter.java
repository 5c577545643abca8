package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PixelFormat;

/**
 * <p>
 * {@link ConversionAnalyst}类运算时所需要的参数。该类主要用来设置各种栅格数据与矢量数据之间的转换时的参数。
 * </p>
 */
public class ConversionAnalystParameter {

	private Dataset sourceDataset;
	private Datasource targetDatasource;
	private String targetDatasetName;
	private String valueFieldName;
	private GeoRegion clipRegion;
	private DatasetType targetDatasetType;
	private PixelFormat pixelFormat;
	private double cellSize;
	private long backOrNoValue;
	private double backOrNoValueTolerance;
	private long specifiedValue;
	private double specifiedValueTolerance;
	private SmoothMethod smoothMethod;
	private int smoothDegree;
	private boolean thinRaster;

	/**
	 * <p>
	 * 默认构造函数，使用默认值构造一个{@link ConversionAnalystParameter}对象
	 * </p>
	 */
	public ConversionAnalystParameter() {
		// Default state: every reference field starts null, so a caller has to set the source
		// dataset, target datasource and target dataset name before the parameter object can be
		// used.
		this.sourceDataset = null;
		this.targetDatasource = null;
		this.targetDatasetName = null;
		this.valueFieldName = null;
		this.clipRegion = null;
		// The target type defaults to POINT because, per the setter's documentation, point output
		// is the only vector type every conversion supports.
		this.targetDatasetType = DatasetType.POINT;
		this.pixelFormat = PixelFormat.SINGLE;
		this.cellSize = 0;
		// The default no-value marker is -9999, and the default specified value is -999999. A
		// caller that leaves these alone will have cells with those exact values treated as
		// no-value or specified cells.
		this.backOrNoValue = -9999;
		this.backOrNoValueTolerance = 0;
		this.specifiedValue = -999999;
		this.specifiedValueTolerance = 0;
		this.smoothMethod = SmoothMethod.NONE;
		this.smoothDegree = 0;
		// Thinning output is kept by default (true); set this to false when the refined raster
		// does not need to persist after thinning.
		this.thinRaster = true;
	}

	/**
	 * <p>
	 * 通过已存在的{@link ConversionAnalystParameter}对象来构造{@link ConversionAnalystParameter}对象。
	 * </p>
	 * 
	 * @param conversionAnalystParameter
	 *            {@link ConversionAnalystParameter}类型对象
	 */
	public ConversionAnalystParameter(ConversionAnalystParameter conversionAnalystParameter) {
		// This is a shallow copy. The dataset, datasource and clip region references are shared
		// with the source object, so changing the shared GeoRegion affects both. A null argument
		// throws NullPointerException, unlike the CreateMarkPointsParameter copy constructor,
		// which tolerates null.
		this.sourceDataset = conversionAnalystParameter.getSourceDataset();
		this.targetDatasource = conversionAnalystParameter.getTargetDatasource();
		this.targetDatasetName = conversionAnalystParameter.getTargetDatasetName();
		this.valueFieldName = conversionAnalystParameter.getValueFieldName();
		this.clipRegion = conversionAnalystParameter.getClipRegion();
		this.targetDatasetType = conversionAnalystParameter.getTargetDatasetType();
		this.pixelFormat = conversionAnalystParameter.getPixelFormat();
		this.cellSize = conversionAnalystParameter.getCellSize();
		this.backOrNoValue = conversionAnalystParameter.getBackOrNoValue();
		this.backOrNoValueTolerance = conversionAnalystParameter.getBackOrNoValueTolerance();
		this.specifiedValue = conversionAnalystParameter.getSpecifiedValue();
		this.specifiedValueTolerance = conversionAnalystParameter.getSpecifiedValueTolerance();
		this.smoothMethod = conversionAnalystParameter.getSmoothMethod();
		this.smoothDegree = conversionAnalystParameter.getSmoothDegree();
		this.thinRaster = conversionAnalystParameter.isThinRaster();
	}

	/**
	 * 获取进行栅格分析时的源数据（{@link DatasetGrid}和{@link DatasetVector}）。
	 * 
	 * @return 进行栅格分析时的源数据。
	 */
	public Dataset getSourceDataset() {
		return this.sourceDataset;
	}

	/**
	 * 设置进行栅格分析时的源数据（{@link DatasetGrid}和{@link DatasetVector}）。
	 * 
	 * @param value
	 *            进行栅格分析时的源数据。
	 */
	public void setSourceDataset(Dataset value) {
		this.sourceDataset = value;
	}

	/**
	 * 获取目标数据集所存储的数据源
	 * 
	 * @return 目标数据集所存储的数据源
	 */
	public Datasource getTargetDatasource() {
		return this.targetDatasource;
	}

	/**
	 * 设置目标数据集所存储的数据源
	 * 
	 * @param value
	 *            目标数据集所存储的数据源
	 */
	public void setTargetDatasource(Datasource value) {
		this.targetDatasource = value;
	}

	/**
	 * 获取结果数据集的名称
	 * 
	 * @return 结果数据集的名称
	 */
	public String getTargetDatasetName() {
		return this.targetDatasetName;
	}

	/**
	 * <p>
	 * 设置结果数据集的名称
	 * </p>
	 * 结果数据集名称最大长度为255个字符，数据集名称首字符必须以字母、汉字或下划线开头，不能以数字或其他特殊字符为开头，且名称中不能包含空格或其他特殊字符。
	 * 
	 * @param value
	 *            结果数据集的名称
	 */
	public void setTargetDatasetName(String value) {
		this.targetDatasetName = value;
	}

	/**
	 * 获取进行栅格分析字段值的字段名称
	 * 
	 * @return 进行栅格分析字段值的字段名称
	 */
	public String getValueFieldName() {
		return this.valueFieldName;
	}

	/**
	 * 设置进行栅格分析字段值的字段名称。
	 * 
	 * @param value
	 *            进行栅格分析字段值的字段名称
	 */
	public void setValueFieldName(String value) {
		this.valueFieldName = value;
	}

	/**
	 * 获取裁剪区域的Region对象
	 * 
	 * @return 裁剪区域的Region对象
	 */
	public GeoRegion getClipRegion() {
		return this.clipRegion;
	}

	/**
	 * 设置裁剪区域Region对象。
	 * 
	 * @param value
	 *            裁剪区域的Region对象，默认为<code>null</code>。
	 */
	public void setClipRegion(GeoRegion value) {
		this.clipRegion = value;
	}

	
	/**
	 * 获取转换结果的数据集类型	。
	 * @return 转换结果的数据集类型	
	 */
	public DatasetType getTargetDatasetType() {
		return this.targetDatasetType;
	}

	/**
	 * 
	 * 设置转换结果的数据集类型（点、线或面），即源栅格转换为什么数据类型的矢量数据，默认为点数据类型。
	 * <br>只支持栅格合并只值区域功能（即整型栅格数据）转换为矢量数据功能，其他功能只支持与点数据类型的转换。
	 * @param value
	 * 转换结果的数据集类型
	 */
	public void setTargetDatasetType(DatasetType value) {
		this.targetDatasetType = value;
	}
	
	/**
	 * 获取生成的栅格数据集像素格式。
	 * 
	 * @return 生成的栅格数据集像素格式。
	 */
	public PixelFormat getPixelFormat() {
		return this.pixelFormat;
	}

	/**
	 * 设置生成的栅格数据集像素格式。默认为单精度类型。
	 * 
	 * @param value
	 *            生成的栅格数据集像素格式。
	 */
	public void setPixelFormat(PixelFormat value) {
		this.pixelFormat = value;
	}

	/**
	 * 获取结果栅格数据集单个像素的大小。
	 * 
	 * @return 结果栅格数据集单个像素的大小。
	 */
	public double getCellSize() {
		return this.cellSize;
	}

	/**
	 * 设置结果栅格数据集单个像素的大小。
	 * 
	 * @param value
	 *            结果栅格数据集单个像素的大小。
	 */
	public void setCellSize(double value) {
		// No validation is done here. The stored value, including the default 0 or a negative
		// number, is passed on unchanged to the conversion that reads it.
		this.cellSize = value;
	}

	/**
	 * 获取栅格数据集无值数据
	 * 
	 * @return 栅格数据集无值数据
	 */
	public long getBackOrNoValue() {
		return this.backOrNoValue;
	}

	/**
	 * 可用于设置结果栅格数据集的无值数据。
	 * 
	 * @param value
	 *            栅格数据集无值数据
	 */
	public void setBackOrNoValue(long value) {
		this.backOrNoValue = value;
	}

	/**
	 * 获取滤去背景值的容限值
	 * 
	 * @return 滤去背景值的容限值
	 */
	public double getBackOrNoValueTolerance() {
		return this.backOrNoValueTolerance;
	}

	/**
	 * 设置滤去背景值的容限值。
	 * 
	 * @param value
	 *            滤去背景值的容限值。
	 */
	public void setBackOrNoValueTolerance(double value) {
		this.backOrNoValueTolerance = value;
	}

	/**
	 * 获取指定的栅格值
	 * 
	 * @return 指定的栅格值
	 */
	public long getSpecifiedValue() {
		return this.specifiedValue;
	}

	/**
	 * 设置指定的栅格值。只在矢量数据转栅格数据中使用。
	 * 
	 * @param value
	 *            指定的栅格值
	 */
	public void setSpecifiedValue(long value) {
		this.specifiedValue = value;
	}

	/**
	 * 获取数值容限
	 * 
	 * @return 数值容限
	 */
	public double getSpecifiedValueTolerance() {
		return this.specifiedValueTolerance;
	}

	/**
	 * 设置数值容限，即唯一值的容限范围。只有矢量数据转栅格数据中有效。
	 * 
	 * @param value
	 *            数值容限
	 */
	public void setSpecifiedValueTolerance(double value) {
		this.specifiedValueTolerance = value;
	}

	/**
	 * @return 获取矢量数据平滑的方式
	 */
	public SmoothMethod getSmoothMethod() {
		return this.smoothMethod;
	}

	/**
	 * 设置矢量数据平滑的方式，默认为 SmoothMethod.NONE。
	 * @param value
	 *            矢量数据平滑的方式
	 */
	public void setSmoothMethod(SmoothMethod value) {
		this.smoothMethod = value;
	}

	/**
	 * 获取平滑系数
	 * 
	 * @return 平滑系数
	 */
	public int getSmoothDegree() {
		return this.smoothDegree;
	}

	/**
	 * 设置平滑系数。 平滑系数（Smooth
	 * Degree）表示进行矢量数据平滑的程度。不同的平滑方式，所采用的平滑系数不同。当平滑系数为零时，不进行平滑处理，即相当于没有进
	 * 行矢量数据平滑。数值越大，矢量数据平滑的程度越大 <li>当平滑方式为 Polisher 平滑方式时，平滑系数越大，平滑的程度越大 <li>当平滑方式为"桥接"
	 * 平滑方式时，平滑系数表示"桥接"部位的长度，数值越大，桥接长度越长<li>当平滑方式为平滑内插值方式时，平滑系数被按照生成的栅格数据集像素大小的百分数进
	 * 行考虑，该数值越大，平滑的程度越大<li>当平滑方式为逼近平滑方式时，该数值被按照生成的栅格数据集像素大小的百分数进行考虑，该数值越大，逼近
	 * 平滑方式所使用的曲线拐弯部的曲率半径越大。
	 * 
	 * @param degree
	 *            矢量数据平滑系数
	 */
	public void setSmoothDegree(int degree) {
		// Any int is accepted, including negatives. Per the documentation above, 0 means no
		// smoothing at all.
		this.smoothDegree = degree;
	}

	/**
	 * 获取保存精细栅格数据集，以备进一步进行精细栅格分析。 在栅格抽稀时可以简单抽稀，也可以通过复杂的运算进行抽稀。
	 * 通过复杂方式进行栅格抽稀时，系统首先要对进行抽稀的精细栅格数据集进行平滑插值运算，这个运算的时间比较长。在一般情况下，栅格抽稀
	 * 的结果只在进行栅格重分类的过程中才需要保留，此时保存抽稀结果显然是不必要的。而在某些情况下，栅格抽稀的结果需要进行保存，以备进
	 * 一步进行后续的精细栅格分析或者在地图中显示，此时保存抽稀结果就显得十分必要了。<br>
	 * <br>
	 * 精细栅格分析功能主要是针对同一个栅格数据集需要同时进行多次栅格抽稀的才有效。如果只进行一次栅格抽稀，则默认不保存精细栅格数据集。如果只需
	 * 要进行矢量数据平滑运算、而不需要进行栅格抽稀运算，此时精细栅格分析不起作用。<br>
	 * <br>
	 * 使用栅格转换功能进行栅格抽稀时，系统自动地以精细栅格数据集的名称、精细栅格数据集所处的数据源以及空间参考为基础，采用一组规则形成一个唯一
	 * 的存储信息，并以此为精细栅格数据集的文件名称，在同一个数据源中增加一个栅格数据集子对象。只要同一个栅格数据集及其分辨率不变，所生成的精细栅
	 * 格数据集在某一个数据源中就一定只有一个存储，重复的精细栅格数据集不会在相同的数据源中被重复生成。<br>
	 * <br>
	 * 但是，如果对同一个栅格数据集事先使用非矢量数据平滑栅格抽稀方式进行栅格抽稀，生成完全一样的精细栅格数据集，然后再使用矢量数据平滑的栅格抽稀方式，
	 * 则系统不会再生成精细栅格数据集，而是直接使用事先生成的精细栅格数据集。也就是说，生成精细栅格数据集时没有考虑不同的抽稀方式。 <br>
	 * <br>
	 * 如果系统不保存精细栅格数据集，则系统所生成的精细栅格数据集在抽稀之后将立即被删除掉，不进行存储。
	 * 
	 * @return 保存精细栅格数据集，以备进一步进行精细栅格分析
	 */
	public boolean isThinRaster() {
		return this.thinRaster;
	}

	/**
	 * 设置保存精细栅格数据集，以备进一步进行精细栅格分析。<br>
	 * <br>
	 * 更多关于保存精细栅格数据集的信息，请参看{@link ConversionAnalystParameter#isThinRaster()}属性。
	 * 
	 * @see ConversionAnalystParameter#isThinRaster()
	 * @param value
	 *            保存精细栅格数据集，以备进一步进行精细栅格分析
	 */
	public void setThinRaster(boolean value) {
		this.thinRaster = value;
	}
}
