package com.torrerio.data;

/**
 * <p>
 * 比例尺类。
 * </p>
 * <p>
 * 比例尺为地图修饰对象之一，每个地图对象可以有一个比例尺，用于显示该地图对象在进行放大或缩小时的比例。
 * </p>
 * <p>
 * 属于地图修饰对象的比例尺对象，只有在被绑定到相应的地图对象（Map 或 GeoMap）中时才生效，
 * 即该比例尺会在相应的地图对象的指定位置上显示相应的比例尺样式。
 * 如果不需要比例尺绑定到地图上进行显示，即使创建了新的比例尺对象，也不会影响地图。
 * </p>
 * <p>
 * GeoMapScale 比例尺由 width、height、刻度样式、附加信息以及绑定的地图 ID 等多个要素构成。
 * </p>
 * <p>
 * <br>
 *
 * </p>
 */
public class GeoMapScale extends Geometry {

	private TextStyle textStyle;
	private int bindingGeoMapID;
	private GeoStyle style;

	/**
	 * @param_en
	 * 
	 * @param handle
	 *            (native)
	 */
	GeoMapScale(long handle) {
		// Wraps an existing native object without taking ownership (false), so dispose() on this
		// instance throws. bindingGeoMapID keeps the Java default of 0 here, not -1.
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 默认构造函数，创建一个比例尺对象。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 */
	public GeoMapScale() {
		// -1 marks the scale as bound to no map.
		setHandle(GeoMapScaleNative.jni_New(), true);
		bindingGeoMapID = -1;
	}
	
	/**
	 * <p>
	 * 以 GeoMapScale 对象为参数构造一个新的 GeoMapScale 对象。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param_en
	 * @param geoMapScale
	 *            <p>
	 *            要创建副本的 GeoMapScale 对象。
	 *            </p>
	 *            <p>
	 *            <br>
	 *
	 *            </p>
	 */
	public GeoMapScale(GeoMapScale geoMapScale) {
		if (geoMapScale == null) {
			String msg = InternalResource.loadString("geoMapScale", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(msg);
		}

		// A handle of 0 means the source has already been disposed, so there is nothing to clone.
		long handle = InternalHandleDisposable.getHandle(geoMapScale);
		if (handle == 0) {
			String msg = InternalResource.loadString("geoMapScale", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		setHandle(GeoMapScaleNative.jni_Clone(handle), true);
		// The binding ID lives only on the Java side, so the native clone does not carry it and it
		// must be copied here explicitly.
		this.bindingGeoMapID = geoMapScale.getBindingGeoMapID();
		// Keeps the source reachable until jni_Clone has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapScale);
	}
	
	/**
	 * <p>
	 * 根据指定的宽度和高度，以及用于确定比例尺矩形框左下角位置的 x、y 坐标构造一新的 GeoMapScale 对象。
	 * </p>
	 * <p>
	 * 比例尺的宽度和高度即为比例尺的矩形框的宽度和高度，也即是构成
	 * GeoMapScale 对象的矩形框的宽度和高度。刻度分值信息或高度是否能全部显示在矩形区内会直接影响到所构造
	 * GeoMapScale 对象的刻度样式。详细信息请参考比例尺各属性的说明。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param_en
	 * @param leftBottom
	 *            比例尺矩形框左下角位置坐标。
	 * @param width
	 *            比例尺的宽度。
	 *            <p>
	 *            <br>
	 *
	 *            </p>
	 * @param height
	 *            比例尺的高度。
	 *            <p>
	 *            <br>
	 *
	 *            </p>
	 */
	public GeoMapScale(Point2D leftBottom, double width, double height) {
		// Delegates with binding ID -1, which means unbound.
		this(-1, leftBottom, width, height);
	}
	
	/**
	 * <p>
	 * 根据指定的宽度和高度，以及指定的 Map 或 GeoMap 对象 ID、用于确定比例尺矩形框左下角位置的 x、y 坐标构造一新的
	 * GeoMapScale 对象。
	 * </p>
	 * <p>
	 * 比例尺的宽度和高度即为比例尺的矩形框的宽度和高度，也即是构成 GeoMapScale
	 * 对象的矩形框的宽度和高度。刻度分值信息或高度是否能全部显示在矩形区内会直接影响到所构造的
	 * GeoMapScale 对象的刻度样式。详细信息请参考比例尺各属性的说明。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param_en
	 * @param bindingGeoMapID
	 *            欲绑定 Map 或 GeoMap 的 ID。
	 *            <p>
	 *            <br>
	 * 
	 *            </p>
	 * @param leftBottom
	 *            比例尺矩形框左下角位置坐标。
	 * @param width
	 *            比例尺的宽度。
	 *            <p>
	 *            <br>
	 *
	 *            </p>
	 * @param height
	 *            比例尺的高度。
	 *            <p>
	 *            <br>
	 *
	 *            </p>
	 */
	public GeoMapScale(int bindingGeoMapID, Point2D leftBottom, double width, double height) {
		// Width and height must be strictly positive; zero is rejected too. leftBottom is
		// dereferenced without a null check, so a null point throws NullPointerException.
		if (width <= 0) {
			String msg = InternalResource.loadString("width", "GeoMapScale_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		if (height <= 0) {
			String msg = InternalResource.loadString("height", "GeoMapScale_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		setHandle(GeoMapScaleNative.jni_New2(leftBottom.getX(), leftBottom.getY(), width, height), true);
		this.bindingGeoMapID = bindingGeoMapID;
	}

	/**
	 * <p>
	 * 返回该比例尺要绑定的地图对象（Map 或 GeoMap）的 ID。
	 * </p>
	 * <p>
	 * 如果该值为 -1，表示不绑定到任何地图对象中，返回值为 -1 的比例尺将一直处于隐藏状态。一个比例尺只能绑定到一个 Map 或 GeoMap 对象中。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return int
	 */
	public int getBindingGeoMapID() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getBindingGeoMapID()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Stored in Java only; native code never receives it.
		return this.bindingGeoMapID;
	}

	/**
	 * <p>
	 * 设置该比例尺要绑定的地图对象（Map 或 GeoMap）的 ID。
	 * </p>
	 * <p>
	 * 如果该值为 -1，表示不绑定到任何地图对象中，返回值为 -1 的比例尺将一直处于隐藏状态。一个比例尺只能绑定到一个 Map 或 GeoMap 对象中。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 *
	 * @param value
	 *            要绑定到的地图对象（Map 或 GeoMap）的 ID。
	 */
	public void setBindingGeoMapID(int value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setBindingGeoMapID(int value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		this.bindingGeoMapID = value;
	}

	/**
	 * <p>
	 * 返回比例尺的刻度类型。不同的刻度类型会使比例尺呈现不同的刻度样式。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return GeoMapScaleType
	 */
	public GeoMapScaleType getScaleType() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getScaleType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		int value = GeoMapScaleNative.jni_GetScaleType(getHandle());
		return (GeoMapScaleType) Enum.parse(GeoMapScaleType.class, value);
	}

	/**
	 * <p>
	 * 设置比例尺的刻度类型。不同的刻度类型会使比例尺呈现不同的刻度样式。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param geoMapScaleType
	 *            要设置的比例尺刻度类型。
	 */
	public void setScaleType(GeoMapScaleType geoMapScaleType) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setScaleType(GeoMapScaleType geoMapScaleType)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		if (geoMapScaleType == null) {
			String msg = InternalResource.loadString("geoMapScaleType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		int value = geoMapScaleType.value();
		GeoMapScaleNative.jni_SetScaleType(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回比例尺的分母。
	 * </p>
	 * <p>
	 * 该值决定了出版比例尺后绘制到纸面的比例大小，以及在地图显示比例尺方向中的刻度分割间距。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return double
	 */
	public double getScale() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetScale(getHandle());
	}

	/**
	 * <p>
	 * 设置比例尺的分母。
	 * </p>
	 * <p>
	 * 该值决定了出版比例尺后绘制到纸面的比例大小，以及在地图显示比例尺方向中的刻度分割间距。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param value
	 *            要设置的比例尺分母。
	 */
	public void setScale(double value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Zero is accepted even though the message key says positive; only negative values are
		// rejected.
		if (value < 0) {
			String msg = InternalResource.loadString("value", "GeoMapScale_ScaleShouldBePositive", "data_resources");
			throw new IllegalArgumentException(msg);
		}
		GeoMapScaleNative.jni_SetScale(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回/设置比例尺的主要刻度段个数。
	 * </p>
	 * <p>
	 * 设置时有效范围为：>= 2 && <= 20。该属性与主要刻度段长度属性为互斥关系，即这两个属性只有一个生效，设置一个另一个也会被改变，
	 * 主要刻度段个数由其值确定，而主要刻度段的长度则由其长度属性值确定。当设置此属性时，若值超出该范围，将抛出异常。
	 * </p>
	 * <p>
	 * 各刻度段之间的频闪区形状与以下因素有关：<br>
	 * <br>
	 * 1. 频闪区与空白区间隔的刻度值。<br>
	 * <br>
	 * 2. 主要刻度段的个数。
	 * </p>
	 * <p>
	 * 频闪区与空白区间隔的刻度值是由以下几个因素决定的：<br>
	 * <br>
	 * 1. 比例尺的宽度属性。目前比例尺宽度属性固定为 10 毫米。<br>
	 * <br>
	 * 2. 比例尺的分母属性。<br>
	 * <br>
	 * 3. 比例尺的单位属性。<br>
	 * <br>
	 * 注意时段之间至多只有 5 个间隔。若主要刻度段分割数在 1-5 之间，分别以每分割 5,
	 * 3, 2, 1, 1 个间隔之后有；空白区。<br>
	 * <br>
	 * 间隔间隔  5  3  2  1  0  0  1  3  5<br>
	 * 空白空白  0  0  1  0  1  0  0  0  0<br>
	 * 频闪频闪  0  1  0  1  0  1  0  1  0<br>
	 * <br>
	 * 以上表格间隔表格的值为频闪区与空白区间隔的刻度值。即出现一个空白区（或频闪区）的时距。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 *
	 * @return int
	 */
	public int getSegmentCount() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getSegmentCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetSegmentCount(getHandle());
	}

	/**
	 * <p>
	 * 返回/设置比例尺的主要刻度段个数。
	 * </p>
	 * <p>
	 * 设置时有效范围为：>= 2 && <= 20。该属性与主要刻度段长度属性为互斥关系，即这两个属性只有一个生效，设置一个另一个也会被改变，
	 * 主要刻度段个数由其值确定，而主要刻度段的长度则由其长度属性值确定。当设置此属性时，若值超出该范围，将抛出异常。
	 * </p>
	 * <p>
	 * 各刻度段之间的频闪区形状与以下因素有关：<br>
	 * <br>
	 * 1. 频闪区与空白区间隔的刻度值。<br>
	 * <br>
	 * 2. 主要刻度段的个数。<br>
	 * <br>
	 * 频闪区与空白区间隔的刻度值是由以下几个因素决定的：<br>
	 * <br>
	 * 1. 比例尺的宽度属性。目前比例尺宽度属性固定为 10 毫米。<br>
	 * <br>
	 * 2. 比例尺的分母属性。<br>
	 * <br>
	 * 3. 比例尺的单位属性。<br>
	 * <br>
	 * 注意时段之间至多只有 5 个间隔。若主要刻度段分割数在 1-5 之间，分别以每分割 5,
	 * 3, 2, 1, 1 个间隔之后有；空白区。<br>
	 * <br>
	 * 间隔间隔  5  3  2  1  0  0  1  3  5<br>
	 * 空白空白  0  0  1  0  1  0  0  0  0<br>
	 * 频闪频闪  0  1  0  1  0  1  0  1  0<br>
	 * <br>
	 * 以上表格间隔表格的值为频闪区与空白区间隔的刻度值。即出现一个空白区（或频闪区）的时距。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 *
	 * @param value
	 *            要设置的主要刻度段个数。
	 */
	public void setSegmentCount(int value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setSegmentCount(int value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Inclusive range 2..20. Out-of-range values throw IllegalStateException, not
		// IllegalArgumentException.
		if (value >= 2 && value <= 20) {
			GeoMapScaleNative.jni_SetSegmentCount(getHandle(), value);
		} else {
			String msg = InternalResource.loadString("value", "GeoMapScale_SegmentCountOutOfBounds", "data_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * <p>
	 * 返回/设置比例尺的主要刻度段长度。单位为地图单位。
	 * </p>
	 * <p>
	 * 该属性与主要刻度段个数属性为互斥关系，即这两个属性只有一个生效，设置一个另一个也会被改变，主要刻度段个数由其值确定，而主要刻度段的长度则由其长度属性值确定，长度值小于零为无效值。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return double
	 */
	public double getSegmentLength() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getSegmentLength()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetSegmentLength(getHandle());
	}

	/**
	 * <p>
	 * 返回/设置比例尺的主要刻度段长度。单位为地图单位。
	 * </p>
	 * <p>
	 * 该属性与主要刻度段个数属性为互斥关系，即这两个属性只有一个生效，设置一个另一个也会被改变，主要刻度段个数由其值确定，而主要刻度段的长度则由其长度属性值确定，长度值小于零为无效值。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param value
	 *            要设置的主要刻度段长度。
	 */

	public void setSegmentLength(double value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setSegmentLength(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Zero is allowed. A negative value throws IllegalStateException.
		if(value < 0){
			String msg = InternalResource.loadString("value", "GeoMapScale_SegmentLengthShouldNotBeNegative",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		GeoMapScaleNative.jni_SetSegmentLength(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回/设置比例尺小刻度段分割份数。当设置此属性时，若值小于 0，则被设置为 0。
	 * </p>
	 * <p>
	 *
	 * </p>
	 * 
	 * @return int
	 */
	public int getLeftDivisionCount() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getLeftDivisionCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetLeftDivisionCount(getHandle());
	}

	/**
	 * <p>
	 * 返回/设置比例尺小刻度段分割份数。当设置此属性时，若值小于 0，则被设置为 0。
	 * </p>
	 * <p>
	 *
	 * </p>
	 * 
	 * @param value
	 *            要设置的小刻度段分割份数。
	 */
	public void setLeftDivisionCount(int value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setLeftDivisionCount(int value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Negative counts are clamped to 0 rather than rejected.
		if(value < 0){
			value = 0;
		}
		GeoMapScaleNative.jni_SetLeftDivisionCount(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回比例尺单位。默认刻度值的大小由参考比例尺计算获得，并按照比例尺
	 * </p>
	 * <p>
	 * ScaleUnit 转换至 ScaleShowUnit。详细用法请参考 ScaleShowUnit 的文档。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return Unit
	 */
	public Unit getScaleUnit() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getScaleUnit()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		int value = GeoMapScaleNative.jni_GetScaleUnit(getHandle());
		return (Unit) Enum.parse(Unit.class, value);
	}

	/**
	 * <p>
	 * 设置比例尺单位。默认刻度值的大小由参考比例尺计算获得，并按照比例尺
	 * </p>
	 * <p>
	 * ScaleUnit 转换至 ScaleShowUnit。详细用法请参考 ScaleShowUnit 的文档。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param unit
	 *            要设置的比例尺单位。
	 */
	public void setScaleUnit(Unit unit) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setScaleUnit(Unit unit)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		if (unit == null) {
			String msg = InternalResource.loadString("unit", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		int value = unit.value();
		GeoMapScaleNative.jni_SetScaleUnit(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回比例尺计算之后设置显示的单位。
	 * </p>
	 * <p>
	 * 系统计算默认值的时候是按照 ScaleUnit 的单位进行的，但计算之后会根据系统默认单位属性中“比例尺大单位”与“比例尺小单位”的设置进行转化，属性指的是计算转换之后的单位。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return Unit
	 */
	public Unit getScaleShowUnit() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getScaleShowUnit()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		int value = GeoMapScaleNative.jni_GetScaleShowUnit(getHandle());
		return (Unit) Enum.parse(Unit.class, value);
	}

	/**
	 * <p>
	 * 设置比例尺计算之后设置显示的单位。
	 * </p>
	 * <p>
	 * 系统计算默认值的时候是按照 ScaleUnit 的单位进行的，但计算之后会根据系统默认单位属性中“比例尺大单位”与“比例尺小单位”的设置进行转化，属性指的是计算转换之后的单位。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param scaleShowUnit
	 *            要设置的比例尺计算之后设置显示的单位。
	 */
	public void setScaleShowUnit(Unit scaleShowUnit) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setScaleShowUnit(Unit unit)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		if (scaleShowUnit == null) {
			String msg = InternalResource.loadString("unit", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		int value = scaleShowUnit.value();
		GeoMapScaleNative.jni_SetScaleShowUnit(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回比例尺刻度值的文本风格，包括字体、文本前景色、文本背景色、文本对齐方式、文本倾斜角度等。
	 * </p>
	 * <p>
	 * <br>
	 * </p>
	 *
	 * 
	 * @return TextStyle
	 */
	public TextStyle getTextStyle() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// The text style wrapper is cached on first access. If native code returns 0, null is
		// returned and the lookup is retried on the next call.
		if (this.textStyle == null) {
			long nativeObj = GeoMapScaleNative.jni_GetTextStyle(getHandle());
			if (nativeObj != 0) {
				this.textStyle = new TextStyle(nativeObj);
			}
		}
		return this.textStyle;
	}

	/**
	 * <p>
	 * 设置比例尺刻度值的文本风格，包括字体、文本前景色、文本背景色、文本对齐方式、文本倾斜角度等。
	 * </p>
	 * <p>
	 * <br>
	 * </p>
	 *
	 * 
	 * @param textStyle
	 *            文本风格
	 */
	public void setTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}

		if (textStyle == null) {
			String msg = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		if (textStyle.getHandle() == 0) {
			String msg = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		}

		// Only the handle is passed, so the caller's TextStyle is kept alive until the native call
		// finishes. The cached textStyle field is left untouched.
		GeoMapScaleNative.jni_SetTextStyle(getHandle(), textStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * <p>
	 * 返回比例尺的宽度。单位为 mm。
	 * </p>
	 * <p>
	 * 即出版后比例尺显示在图纸上的宽度。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return double
	 */
	public double getWidth() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetWidth(getHandle());
	}

	/**
	 * <p>
	 * 获取比例尺的高度。单位为 mm，即指出版后比例尺显示在图纸上的高度。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return double
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetHeight(getHandle());
	}

	/**
	 * <p>
	 * 设置比例尺的高度。单位为 mm，即指出版后比例尺显示在图纸上的高度。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @param height
	 *            要设置的比例尺高度。
	 */
	public void setHeight(double height) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// No range check is done on the Java side; any double is forwarded.
		GeoMapScaleNative.jni_setHeight(getHandle(), height);
	}

	/**
	 * <p>
	 * 获取比例尺矩形框左下角的位置坐标。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return Point2D
	 */
	public Point2D getLeftBottom() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getLeftBottom()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		// Native code fills index 0 with x and index 1 with y.
		double[] point = new double[2];
		GeoMapScaleNative.jni_getLeftBottom(getHandle(), point);
		return new Point2D(point[0], point[1]);
	}

	/**
	 * <p>
	 * 复制所有对象属性，生成新对象。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 * 
	 * @return GeoMapScale
	 */
	@Override
	public GeoMapScale clone() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(msg);
		}

		// Goes through the copy constructor, so the binding ID is carried over along with a fresh
		// native clone.
		return new GeoMapScale(this);
	}

	/**
	 * <p>
	 * 释放比例尺所占用的所有资源。
	 * </p>
	 * <p>
	 * <br>
	 *
	 * </p>
	 */
	@Override
	public void dispose() {
		// Wrappers built with the package-private handle constructor are marked non-disposable,
		// because their native object belongs to another owner. Disposing one of them throws
		// instead of freeing memory.
		if (!getIsDisposable()) {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(msg);
		}

		// A second dispose() is a no-op once the handle has been cleared.
		if (getHandle() != 0) {
			GeoMapScaleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 获取比例尺的风格
	 * </p>
	 * <p>
	 * @return GeoStyle
	 * </p>
	 */
	@Override
	public GeoStyle getStyle() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(msg);
		}
		
		// The style wrapper is created lazily from the native handle and cached. Later calls
		// return the same instance until clearHandle() or setStyle(null) drops it. A native handle
		// of 0 leaves the result null.
		if (this.style == null) {
			long nativeObj = GeoMapScaleNative.jni_GetStyle(getHandle());
			if (nativeObj != 0) {
				style = GeoStyle.createInstance(nativeObj);
			}
		}
		
		return style;
	}

	/**
	 * <p>
	 * 设置比例尺的风格
	 * </p>
	 * <p>
	 * @param value 风格
	 * <p>
	 *            <br>
	 * </p>
	 */
	@Override
	public void setStyle(GeoStyle value) {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("setStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(msg);
		}

		// A null style detaches any cached wrapper and passes handle 0 to native code. A non-null
		// style is cloned first and the clone's handle is passed, so the caller's GeoStyle stays
		// independent of this object.
		if (value == null) {
			if (this.style != null) {
				this.style.clearHandle();
				this.style = null;
			}
			GeoMapScaleNative.jni_SetStyle(getHandle(), 0);
		} else if (value.getHandle() == 0) {
			String msg = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(msg);
		} else {
			// The cached style wrapper is detached, so the next getStyle() reads the new value.
			if (this.style != null) {
				this.style.clearHandle();
				this.style = null;
			}
			GeoStyle style = value.clone();
			GeoMapScaleNative.jni_SetStyle(getHandle(), style.getHandle());
			// Keeps the caller's style reachable until the native call has returned.
			InternalHandleDisposable.makeSureNativeObjectLive(value);
		}
	}

	/**
	 * 返回是否从右向左绘制比例尺。
	 * 
	 * @return boolean
	 */
	public boolean getDrawFromRightToLeft() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getDrawFromRightToLeft()", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetDrawFromRightToLeft(getHandle());
	}

	/**
	 * 设置是否从右向左绘制比例尺。
	 * 
	 * @param isFromRightToLeft
	 *            是否从右向左绘制。
	 */
	public void setDrawFromRightToLeft(boolean isFromRightToLeft) {
		// The message key names the getter, not the setter.
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getDrawFromRightToLeft()", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(msg);
		}
		GeoMapScaleNative.jni_SetDrawFromRightToLeft(getHandle(), isFromRightToLeft);
	}
	/**
	 * 获取值，标记比例尺是否已被按照规则分割
	 * 
	 * @return boolean
	 */
	public boolean getIsHaveBeenSplited() {
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getIsHaveBeenSplited()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		}
		return GeoMapScaleNative.jni_GetIsHaveBeenSplited(getHandle());
	}
	
	/**
	 * Detaches the cached text style and style wrappers and clears this object's native handle.
	 */
	@Override
	protected void clearHandle() {
		if (this.textStyle != null) {
			this.textStyle.clearHandle();
			this.textStyle = null;
		}

		if (this.style != null) {
			this.style.clearHandle();
			this.style = null;
		}

		setHandle(0);
	}
}
