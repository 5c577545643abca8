/*
 * Abstract base for interpolation parameters that owns the native parameter object shared by every
 * subclass. The constructors create that object through jni_New and store its handle. All getters
 * and setters then forward through the handle and throw IllegalStateException once the handle is
 * zero. The search mode is also cached in a Java field. The quadtree-only point counts and the
 * subclasses' angle checks read this cache, so setSearchMode must be used to keep it in step with
 * the native value. dispose releases the native object and zeroes the handle, which makes every
 * later accessor throw.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Rectangle2D;

/**
 * @brief通用插值参数。
 * 
 *        该类是插值算法类型对应的参数类的父类，不能直接被使用。 内部定义了独立各种插值算法类型都需要的通用参数。
 */
public abstract class InterpolationParameter extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * A Java copy of the native search mode, written by the constructor and by setSearchMode.
	 * getSearchMode and the QUADTREE guards read only this copy.
	 */
	private SearchMode searchMode;
/*
 * @brief 通过指定插值算法类型构造插值参数对象，它是所有插值算法参数类的基类。
 */
	protected InterpolationParameter(InterpolationAlgorithmType type) {
		// Defaults: power 0.0, KDTREE_FIXED_COUNT search, radius 0.0 and 12 expected points.
		this(type, 0.0, SearchMode.KDTREE_FIXED_COUNT, 0.0, 12);
	}

	/*
	 *通过指定插值算法类型、搜索模式、搜索半径、指定的点数等参数来构造插值参数对象，它是所有插值算法参数类的基类。
	 */
	protected InterpolationParameter(InterpolationAlgorithmType type, double power, SearchMode searchMode,
			double searchRadius, int expectedCount) {
		// The enums are converted to their integer codes before the native call. The returned
		// handle is stored before anything else, because every later setter checks it.
		super.setHandle(InterpolationParameterNative.jni_New(InternalEnum.getUGCValue(type), power,
				InternalEnum.getUGCValue(searchMode), searchRadius, expectedCount), true);
		this.searchMode = searchMode;
		// setBounds needs the handle set above, so it must come after setHandle. The bounds start
		// out as the empty rectangle.
		setBounds(Rectangle2D.getEMPTY());
	}
/*
 * @brief 通过指定插值算法类型、距离权重指数来构造插值参数对象，它是所有插值算法参数类的基类。
 */
	protected InterpolationParameter(InterpolationAlgorithmType type, double power) {
		// Same defaults as the one-argument constructor, except that the given power is kept.
		this(type, power, SearchMode.KDTREE_FIXED_COUNT, 0.0, 12);
	}

	/*
	 * @brief 获取插值后像元的大小。
	 * 
	 *        当空间数据集的投影坐标系是地理坐标系（即经纬度）时，该值的单位是度；
	 *        当空间数据集的投影坐标系是投影坐标系时，该值的单位与该投影的地图单位  保持一致。
	 * @return 插值分辨率。
	 */
	public double getResolution() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getResolution()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetResolution(getHandle());
	}

	/*
	 * @brief 设置插值后像元的大小。 全局插值参数对象必须设置 分辨率。
	 * 
	 *        当空间数据集的投影坐标系是地理坐标系（即经纬度）时，该值的单位是度；
	 *        当空间数据集的投影坐标系是投影坐标系时，该值的单位与该投影的地图单位 保持一致。 该值不能为负数，否则会抛出异常。
	 * @param resolution 插值分辨率。
	 */
	public void setResolution(double resolution) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setResolution(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}

		// Only negative values are rejected, so a resolution of zero is accepted.
		if (resolution < 0) {
			String info = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		InterpolationParameterNative.jni_SetResolution(getHandle(), resolution);
	}

	/**
	 * @brief 获取搜索方式。 用于查询参与计算的参考值点的方式。
	 * @return 搜索方式。
	 */
	public SearchMode getSearchMode() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSearchMode()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// Returns the cached field without a native call.
		return this.searchMode;
	}

	/*
	 * @brief 设置搜索方式。 用于查询参与计算的参考值点的方式。 默认情况下，该设置项的值为
	 * SearchMode.KDTREE_FIXED_COUNT ，表示以“K-D 树”搜索方式，并设置指定点数。
	 */
	public void setSearchMode(SearchMode searchMode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSearchMode(SearchMode searchMode)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		int val = InternalEnum.getUGCValue(searchMode);
		// The native value is written first. If that call throws, the cached field keeps its old
		// mode and still matches the native object.
		InterpolationParameterNative.jni_SetSearchMode(getHandle(), val);
		this.searchMode = searchMode;
	}

	/**
	 * @brief 获取K-D 树搜索方式中以地图单位表示的搜索半径。 单位与点数据集坐标系的地图单位保持一致。
	 *        对于块状插值，通过该值与分辨率参数计算出的单元格的个数来求获取到的点的个数。
	 *        例如分辨率为2，搜索半径为6，那么圆的外切矩形搜索到的格网为3X3，即每次可以获取到9个点。
	 * @return 搜索半径。
	 */
	public double getSearchRadius() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getSearchRadius()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetSearchRadius(getHandle());
	}

	/*
	 * @brief 设置K-D 树搜索方式中以地图单位表示的搜索半径。 默认情况下，该设置项的值为0，该值不能为负数。
	 *        单位与点数据集坐标系的地图单位保持一致。 对于块状插值，通过该值与分辨率参数计算出的单元格的个数来求获取到的点的个数。
	 *        例如分辨率为2，搜索半径为6，那么圆的外切矩形搜索到的格网为3X3，即每次可以获取到9个点。
	 */
	public void setSearchRadius(double searchRadius) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setSearchRadius(double value)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}

		// Negative radii are rejected. Zero, the default, is accepted.
		if (searchRadius < 0) {
			String info = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		InterpolationParameterNative.jni_SetSearchRadius(getHandle(), searchRadius);
	}

	/**
	 * @brief 获取K-D 树搜索方式中指定点数。 指定点数表示：计算插值时需要参考的采样点的数目，也就是计算采样点或块的插值时，
	 *        选用周围多少个值。 对于块状插值，表示计算块的值时，获取的离块的中心点最近的距离以内的点数；
	 *        对于单点插值，表示计算单点的值时，选取与该点距离最近的的多少个点参与运算。 默认值：12 。
	 * @return 指定点数。
	 */
	public int getExpectedCount() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getExpectedCount()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetExpectedCount(getHandle());
	}

	/**
	 * @brief设置K-D 树搜索方式中指定点数。
	 * 
	 *        指定点数表示：计算插值时需要参考的采样点的数目，也就是计算采样点或块的插值时， 选用周围多少个值。
	 *        对于块状插值，表示计算块的值时，获取的离块的中心点最近的距离以内的点数；
	 *        对于单点插值，表示计算单点的值时，选取与该点距离最近的的多少个点参与运算。
	 *        InterpolationRBFParameter 类的该属性默认值为 12
	 *        ，您  可以根据实际需要，设置其他数值。 该值必须设置为大于0的值，否则会抛出异常。
	 * @param expectedCount 指定点数。
	 */
	public void setExpectedCount(int expectedCount) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setExpectedCount(int value)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}

		// Zero is rejected along with negative counts, so the smallest accepted value is 1.
		if (expectedCount <= 0) {
			String info = InternalResource.loadString("value", "GlobalGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		InterpolationParameterNative.jni_SetExpectedCount(getHandle(), expectedCount);

	}

	/**
	 * @brief 获取插值分析的矩形边界 。
	 * @return 矩形边界。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getBounds()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The native call fills this four-element array. The values are passed to the Rectangle2D
		// constructor in array order.
		double[] bounds = new double[4];
		InterpolationParameterNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/*
	 * @brief 设置插值分析的矩形边界。 全局插值参数对象必须设置 插值范围。 进行插值分析必须指定一个范围。
	 * 
	 *        当设置的范围比较小且能完全或部分包含点集时，将只对该范围内的点进行计算，当设置的范围能完全包含数据集范围时，
	 *        与直接使用数据集范围进行插值效果一致。 当设置的范围完全不包含点集时，计算得到的结果数据集的值将全部为0，
	 *        表示此次计算不对该范围进行插值。 传入 null 时按空矩形处理。
	 * @param bounds 矩形边界。
	 */
	public void setBounds(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setBounds(Rectangle2D rectangle2D)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// A null argument is treated as the empty rectangle rather than throwing.
		if (bounds == null) {
			bounds = Rectangle2D.getEMPTY();
		}

		// The array is sent in the order left, bottom, right, top.
		double[] bounds2 = { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() };
		InterpolationParameterNative.jni_SetBounds(getHandle(), bounds2);
	}
/*
 * @brief 获取四叉树在进行插值的过程中，允许参与插值运算的最多点个数。 仅在搜索方式为四叉树时有效，否则会抛出异常。
 * @return 最多可用点个数。
 */
	public int getMaxPointCountForInterpolation() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getMaxPointCountForInterpolation()",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The check uses the cached mode. Any mode other than QUADTREE throws before the native
		// call.
		if (this.searchMode != SearchMode.QUADTREE) {
			String info = InternalResource.loadString("getMaxPointCountForInterpolation()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetMaxPointCountForInterpolation(getHandle());
	}
/*
 * @brief 设置四叉树在进行插值的过程中，允许参与插值运算的最多点个数。 仅在搜索方式为四叉树时有效，否则会抛出异常。
 * @param maxPointCountForInterpolation 最多可用点个数。
 */
	public void setMaxPointCountForInterpolation(int maxPointCountForInterpolation) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setMaxPointCountForInterpolation(int value)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (this.searchMode != SearchMode.QUADTREE) {
			String info = InternalResource.loadString("setMaxPointCountForInterpolation()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The count is forwarded unchecked. Only the search mode is validated here.
		InterpolationParameterNative.jni_SetMaxPointCountForInterpolation(getHandle(),
				maxPointCountForInterpolation);
	}

	/*
	 * @brief 获取四叉树叶子节点中包含的点的最大个数。
	 * 
	 *        该属性仅在搜索方式为四叉树时有效，否则获取或设置该属性将会报错。
	 * @return 四叉树叶子节点中包含的点的最大个数。
	 */
	public int getMaxPointCountInNode() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getMaxPointCountInNode()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (this.searchMode != SearchMode.QUADTREE) {
			String info = InternalResource.loadString("getMaxPointCountInNode()",
					"InterpolationAlgorithmType_NotMatch", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetMaxPointCountInNode(getHandle());
	}

	/*
	 * @brief 设置四叉树叶子节点中包含的点的最大个数。 该属性仅在搜索方式为四叉树时有效，否则会抛出异常。
	 * 
	 * @param maxPointCountInNode 四叉树叶子节点中包含的点的最大个数。
	 */
	public void setMaxPointCountInNode(int maxPointCountInNode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setMaxPointCountInNode(int value)",
					"GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		if (this.searchMode != SearchMode.QUADTREE) {
			String info = InternalResource.loadString("setMaxPointCountInNode()", "InterpolationAlgorithmType_NotMatch",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		InterpolationParameterNative.jni_SetMaxPointCountInNode(getHandle(), maxPointCountInNode);
	}

	/*
	 * @brief 获取插值算法类型。
	 * 
	 * @return 插值算法类型。
	 */
	public abstract InterpolationAlgorithmType getType();

	/**
	 * Builds "{Bounds={…},ExpectedCount=…,Resolution=…,SearchMode=…,SearchRadius=…,Type=…" and
	 * leaves the outer brace open so that subclasses can append their own fields and close it. The
	 * quadtree point counts are added only in QUADTREE mode, because their getters throw in every
	 * other mode.
	 */
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("{Bounds={");
		strBuffer.append(getBounds().toString());

		strBuffer.append("},ExpectedCount=");
		strBuffer.append(getExpectedCount());

		strBuffer.append(",Resolution=");
		strBuffer.append(getResolution());

		strBuffer.append(",SearchMode=");
		strBuffer.append(getSearchMode().name());

		strBuffer.append(",SearchRadius=");
		strBuffer.append(getSearchRadius());

		strBuffer.append(",Type=");
		strBuffer.append(getType().name());

		if (getSearchMode() == SearchMode.QUADTREE) {
			strBuffer.append(",MaxPointCountForInterpolation=");
			strBuffer.append(getMaxPointCountForInterpolation());

			strBuffer.append(",MaxPointCountInNode=");
			strBuffer.append(getMaxPointCountInNode());
		}
		return strBuffer.toString();
	}

	@Override
	public void dispose() {
		// The zero check makes repeated calls harmless: a second dispose finds the handle already
		// zero and does nothing.
		if (super.getHandle() != 0) {
			InterpolationParameterNative.jni_Dispose(getHandle());
			// Zeroing the handle is what makes every accessor in these classes throw
			// IllegalStateException after disposal.
			setHandle(0);
		}
	}

}
