/*
 * Holds the settings for the kriging family of interpolation algorithms in a native parameter
 * object. The object is reached through the handle kept by InterpolationParameter. Each accessor
 * first checks that the handle is not zero, then reads or writes one value through
 * InterpolationParameterNative. The Java-side algorithmType decides which extra values are
 * allowed: mean only for SimpleKRIGING and exponent only for UniversalKRIGING. The angle is
 * refused whenever the base class's cached search mode is QUADTREE. toString extends the base
 * description and closes the brace that the base class leaves open.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @brief 克吕金插值参数 。
 * 
 *        该类的对象用于设置各种克吕金（Kriging）插值算法的参数。
 */
public class InterpolationKrigingParameter extends InterpolationParameter {

	/**
	 * Assigned only in the constructors and never changed afterwards. getType returns it directly,
	 * and the mean, exponent and toString checks compare against it rather than asking the native
	 * object.
	 */
	private InterpolationAlgorithmType algorithmType;
/**
 * @brief 构造克吕金插值参数实体对象。
 */
	public InterpolationKrigingParameter() {
		// The base constructor creates the native object with the same type, so the field and the
		// native object start out in agreement.
		super(InterpolationAlgorithmType.KRIGING);
		this.algorithmType = InterpolationAlgorithmType.KRIGING;
	}
/**
 * @brief 通过指定插值参数的算法类型来构造克吕金插值参数实体对象。
 * @param type 插值算法类型。
 */
	public InterpolationKrigingParameter(InterpolationAlgorithmType type) {
		// The type is not limited to the three kriging values here. Any other type is still
		// accepted, but it later makes toString throw when it reaches its type branch.
		super(type);
		this.algorithmType = type;
	}
/**
 * @brief 通过指定搜索模式，搜索半径，期望的参数点个数，以及克吕金方差模式，
 *        来构造克吕金插值参数实体对象 。
 * @param power 反距离权值算法中的距离权重指数。
 * @param searchMode 搜索模式。
 * @param dbSearchRadius 搜索半径。
 * @param iExpectedCount 期望的参数点个数。
 * @param variogramMode 克吕金方差模式。
 */
	public InterpolationKrigingParameter(double power, SearchMode searchMode, double dbSearchRadius, int iExpectedCount,
			VariogramMode variogramMode) {
		// The base constructor must run first because it creates the handle. setVariogramMode on
		// the next line throws if the handle is still zero.
		super(InterpolationAlgorithmType.KRIGING, power, searchMode, dbSearchRadius, iExpectedCount);
		this.algorithmType = InterpolationAlgorithmType.KRIGING;
		// The variogram mode is sent to the native object as its integer code through
		// InternalEnum.getUGCValue.
		setVariogramMode(variogramMode);
	}
/**
 * @brief 通过指定插值算法类型，搜索模式，搜索半径，期望的参数点个数，以及变量矩阵模式，
 *        来构造克吕金插值参数实体对象 。
 * @param type 插值算法类型。
 * @param power 反距离权值算法中的距离权重指数。
 * @param searchMode 搜索模式。
 * @param dbSearchRadius 搜索半径。
 * @param iExpectedCount 期望的参数点个数。
 * @param variogramMode 克吕金方差模式。
 */
	public InterpolationKrigingParameter(InterpolationAlgorithmType type, double power, SearchMode searchMode,
			double dbSearchRadius, int iExpectedCount, VariogramMode variogramMode) {
		super(type, power, searchMode, dbSearchRadius, iExpectedCount);
		this.algorithmType = type;
		setVariogramMode(variogramMode);
	}

	/**
	 * @brief 获取克吕金方差模式 。
	 * @return 克吕金方差模式。
	 */
	public VariogramMode getVariogramMode() {
		// A zero handle means the native object was never created or has been released by dispose.
		// The localized message is loaded from the spatialanalyst_resources table.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getVariogramMode()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);

		}
		// The native side stores the mode as an integer code. parseUGCValue maps that code back to
		// the matching VariogramMode constant.
		int val = InterpolationParameterNative.jni_GetVariogramMode(getHandle());
		return (VariogramMode) InternalEnum.parseUGCValue(VariogramMode.class, val);
	}

	/**
	 * @brief 设置克吕金方差模式。
	 * @param variogramMode 克吕金方差模式。
	 */
	public void setVariogramMode(VariogramMode variogramMode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setVariogramMode(VariogramMode variogramMode)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}

		int val = InternalEnum.getUGCValue(variogramMode);
		InterpolationParameterNative.jni_SetVariogramMode(getHandle(), val);
	}

	/**
	 * @brief 获取变化函数的变程值。 变程指可以认为预测结果可以被当前观测值所解释的最大范围，离观测点该距离的网格单元，
	 *        就无法再相信该观测点的值可以解释该网格的插值结果。每一个观测值的变程都有影响。
	 * @return 变程值。
	 */
	public double getRange() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getRange()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetRange(getHandle());
	}

	/**
	 * @brief 设置变化函数的变程值。
	 * 
	 *        变程指可以认为预测结果可以被当前观测值所解释的最大范围，离观测点该距离的网格单元，
	 *        就无法再相信该观测点的值可以解释该网格的插值结果。每一个观测值的变程都有影响。
	 * @param range 变程值。
	 */
	public void setRange(double range) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setRange(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The value is not range-checked in Java, so any double, including a negative one, is
		// passed on as given.
		InterpolationParameterNative.jni_SetRange(getHandle(), range);
	}

	/**
	 * @brief 获取基台值。
	 * 
	 *        基台值是指方差经过变程值，达到基本稳定时的数值，该值等于块金效应的数值加上拱形的高度值，与基台对应的横坐标就是变程。
	 * @return 基台值。
	 */
	public double getSill() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSill()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetSill(getHandle());
	}

	/**
	 * @brief 设置基台值。
	 * 
	 *        基台值是指方差经过变程值，达到基本稳定时的数值，该值等于块金效应的数值加上拱形的高度值，
	 *        与基台对应的横坐标就是变程。
	 * @param sill 基台值。
	 */
	public void setSill(double sill) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSill(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// As with setRange, any sill value is forwarded unchecked to the native object.
		InterpolationParameterNative.jni_SetSill(getHandle(), sill);
	}
    
	/**
	 * @brief 获取各向异性角度值 （区域化变量的空间相关性随着方向不同而表现出的差异，称之为各向异性）。 单位为度。
	 * 
	 *        该属性仅在搜索方式不是四叉树时有效，当搜索方式为四叉树时，获取或设置该属性将会报错。
	 * @return 各向异性角度值。
	 */
	public double getAngle() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getAngle()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// getSearchMode returns the Java-cached mode, so this check reflects the last
		// setSearchMode call or the constructor argument.
		if (getSearchMode() == SearchMode.QUADTREE) {
			String info = InternalResource.loadString("getAngle()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetAngle(getHandle());
	}

	/**
	 * @brief 设置各向异性角度值
	 *        （区域化变量的空间相关性随着方向不同而表现出的差异，称之为各向异性）。 单位为度。
	 *        该属性仅在搜索方式不是四叉树时有效，当搜索方式为四叉树时，获取或设置该属性将会报错。
	 * @param angle 各向异性角度值。
	 */
	public void setAngle(double angle) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setAngle(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (getSearchMode() == SearchMode.QUADTREE) {
			String info = InternalResource.loadString("setAngle()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The same QUADTREE guard as in getAngle runs before the write, so in quadtree mode the
		// native angle is never changed.
		InterpolationParameterNative.jni_SetAngle(getHandle(), angle);
	}

	/**
	 * @brief 获取块金值。
	 * 
	 *        块金值表示半方差图把原点包含在内的程度，它表示由于测量误差，返回实验和其他随机性导致的差异。该值可以通过半方差图求出。
	 * @return 块金值。
	 */
	public double getNugget() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getNugget()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetNugget(getHandle());
	}

	/**
	 * @brief 设置块金值。
	 * 
	 *        块金值表示半方差图把原点包含在内的程度，它表示由于测量误差，返回实验和其他随机性导致的差异。该值可以通过半方差图求出。
	 *        此处它表示变异函数理论模型的块金值，而不是半方差图的块金值。
	 * @param nugget 块金值。
	 */
	public void setNugget(double nugget) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setNugget(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		InterpolationParameterNative.jni_SetNugget(getHandle(), nugget);
	}

	/**
	 * @brief 获取平均值。 平均值用于简单克吕金（SimpleKriging）插值算法。
	 * @return 平均值。
	 */
	public double getMean() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getNugget()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// Only SimpleKRIGING passes this check. Plain KRIGING and UniversalKRIGING both throw
		// here.
		if (this.algorithmType != InterpolationAlgorithmType.SimpleKRIGING) {
			String info = InternalResource.loadString("getMean()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetMean(getHandle());
	}

	/**
	 * @brief 设置平均值。 平均值用于简单克吕金（SimpleKriging）插值算法。
	 * @param mean 平均值。
	 */
	public void setMean(double mean) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setNugget(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (this.algorithmType != InterpolationAlgorithmType.SimpleKRIGING) {
			String info = InternalResource.loadString("setMean()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// Reached only for SimpleKRIGING with a live handle.
		InterpolationParameterNative.jni_SetMean(getHandle(), mean);
	}

	/**
	 * @brief 获取克吕金权指数。 该设置项用于泛克吕金插值算法。
	 * @return 克吕金权指数。
	 */
	public Exponent getExponent() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getNugget()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// Only UniversalKRIGING may read the exponent. Every other type, including plain KRIGING,
		// throws.
		if (this.algorithmType != InterpolationAlgorithmType.UniversalKRIGING) {
			String info = InternalResource.loadString("getExponent()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		int val = InterpolationParameterNative.jni_GetExponent(getHandle());
		return (Exponent) InternalEnum.parse(com.torrerio.analyst.spatialanalyst.Exponent.class, val);
	}

	/**
	 * @brief 设置克吕金权指数。 该设置项用于泛克吕金插值算法。
	 * @param exponent 克吕金权指数。
	 */
	public void setExponent(Exponent exponent) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setNugget(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (this.algorithmType != InterpolationAlgorithmType.UniversalKRIGING) {
			String info = InternalResource.loadString("setExponent()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The exponent is stored natively as its integer code.
		InterpolationParameterNative.jni_SetExponent(getHandle(), InternalEnum.getUGCValue(exponent));
	}

	/**
	 * @brief 获取插值算法类型 。
	 * @return 插值算法类型。
	 */
	@Override
	public InterpolationAlgorithmType getType() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getType()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// After the disposal check the answer comes from the Java field, not from the native
		// object.
		return this.algorithmType;
	}

	/**
	 * Appends, in order, Range, Sill, Angle (omitted in QUADTREE mode), Nugget, then Mean or
	 * Exponent by type, then VariogramMode, and finally the closing brace. For example, a
	 * SimpleKRIGING object in KDTREE_FIXED_COUNT mode gives
	 * ",Range=…,Sill=…,Angle=…,Nugget=…,Mean=…,VariogramMode=…}". Every getter checks the handle,
	 * so calling this on a disposed object throws IllegalStateException.
	 */
	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(super.toString());
		strBuffer.append(",Range=");
		strBuffer.append(getRange());

		strBuffer.append(",Sill=");
		strBuffer.append(getSill());

		// Leaving Angle out in QUADTREE mode keeps getAngle from throwing while the string is
		// built.
		if (getSearchMode() != SearchMode.QUADTREE) {
			strBuffer.append(",Angle=");
			strBuffer.append(getAngle());
		}

		strBuffer.append(",Nugget=");
		strBuffer.append(getNugget());

		// Plain KRIGING adds neither Mean nor Exponent. Each of the two kriging variants adds
		// exactly the one value its getter allows.
		if (this.algorithmType != InterpolationAlgorithmType.KRIGING) {
			if (this.algorithmType == InterpolationAlgorithmType.SimpleKRIGING) {
				strBuffer.append(",Mean=");
				strBuffer.append(getMean());
			} else if (this.algorithmType == InterpolationAlgorithmType.UniversalKRIGING) {
				strBuffer.append(",Exponent=");
				strBuffer.append(getExponent());
			} else {
				// Any type outside the three kriging values ends here, so toString throws instead
				// of producing a string.
				String info = InternalResource.loadString("toString()", "InterpolationAlgorithmType_NotMatch",
						"spatialanalyst_resources");
				throw new IllegalStateException(info);
			}
		}

		strBuffer.append(",VariogramMode=");
		strBuffer.append(getVariogramMode().name());
		// This closes the outer "{" opened by the base toString's "{Bounds=" prefix.
		strBuffer.append("}");
		return strBuffer.toString();
	}

}
