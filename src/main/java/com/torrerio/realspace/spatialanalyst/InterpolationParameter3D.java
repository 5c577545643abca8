/*
 * Wraps a native interpolation parameter object: the constructor creates its handle and dispose()
 * releases it. Each getter and setter refuses to work once the handle is zero. Otherwise it
 * forwards to InterpolationParameter3DNative, after any local checks on the value. The search mode
 * is the only setting also mirrored in a Java field, and subclasses read that field to gate
 * mode-specific options. Interpolator3D reads these settings, may temporarily replace the bounds
 * and resolution, and passes this object's handle to the native interpolation.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.analyst.spatialanalyst.SearchMode;
import com.torrerio.data.Rectangle2D;

/**
 * 该类是所有插值分析参数类时的父类，定义空间插值分析所需参数包括：采样距离，查找参与插值运算的点时的搜索方式，搜索半径，期望参与运算的点个数，存放结果数据集的范围。
 * 
 * 
 */
public abstract class InterpolationParameter3D extends
		com.torrerio.data.InternalHandleDisposable {

	/**
	 * Java-side copy of the native search mode, set by the constructor and by setSearchMode.
	 * getSearchMode returns it without a native call, so the copy and the native value must stay
	 * in step.
	 */
	protected SearchMode m_searchMode;

	/**
	 * 根据插值算法类型创建插值分析参数类，其余参数取默认值。
	 * 
	 * @param algorithmType
	 *            选择的插值算法类型。
	 */
	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType) {
		// Defaults are resolution 0, KDTREE_FIXED_COUNT search, radius 0 and 12 expected points.
		// Interpolator3D replaces the zero resolution with a value derived from the bounds.
		this(algorithmType, 0.0, SearchMode.KDTREE_FIXED_COUNT, 0.0, 12);
	}

	/**
	 * 根据采样距离、搜索方式、搜索半径和期望参与插值计算的点个数创建插值分析参数类。
	 * 
	 * @param algorithmType
	 *            选择的插值算法类型。
	 * @param resolution
	 *            采样间隔。
	 * @param searchMode
	 *            数据点的搜索方式。
	 * @param searchRadius
	 *            已知点的搜索半径。
	 * @param expectedCount
	 *            期望参与插值计算的点个数。
	 */
	protected InterpolationParameter3D(InterpolationAlgorithmType algorithmType,
			double resolution, SearchMode searchMode, double searchRadius,
			int expectedCount) {
		// The native object is created from all arguments at once, with the enums passed as
		// integer codes from InternalEnum.getUGCValue. The constructor arguments skip the sign
		// checks that setResolution, setSearchRadius and setExpectedCount apply.
		super.setHandle(InterpolationParameter3DNative.jni_New(
				InternalEnum.getUGCValue(algorithmType), resolution,
				InternalEnum.getUGCValue(searchMode), searchRadius,
				expectedCount), true);
		// Cached so that getSearchMode and subclasses can read the mode without a native call. The
		// bounds then start empty, and for an empty rectangle Interpolator3D substitutes the
		// source dataset's bounds during a run.
		m_searchMode = searchMode;

		// 默认范围为空
		setBounds(Rectangle2D.getEMPTY());
	}

	/**
	 * 根据插值算法类型和采样间隔创建插值分析参数类。
	 * 
	 * @param algorithmType
	 *            选择的插值算法。
	 * @param resolution
	 *            采样间隔。
	 */
	protected InterpolationParameter3D(
			InterpolationAlgorithmType algorithmType, double resolution) {
		// Same defaults as the one-argument constructor, except for the given resolution.
		this(algorithmType, resolution, SearchMode.KDTREE_FIXED_COUNT, 0.0, 12);
	}

	/**
	 * 获取插值分析的采样间隔。
	 * 
	 * @return 返回一个双精度类型的值，表示采样间隔。
	 */
	public double getResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResolution()",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetResolution(getHandle());
	}

	/**
	 * 设置用于插值分析的采样间隔，该值必须为非负数。
	 * 
	 * @param value
	 *            插值分析的采样间隔。
	 */
	public void setResolution(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setResolution(double value)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted and means unset, because Interpolator3D replaces a zero resolution with
		// one derived from the bounds. A negative value throws IllegalStateException with the
		// GlobalGreaterThanZero message.
		if (value < 0.0) {
			String message = InternalResource.loadString("value",
					"GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetResolution(getHandle(), value);
	}

	/**
	 * 获取寻找参与插值运算的点时所使用的搜索方式。
	 * 
	 * @return 数据点的搜索方式，具体类型见 SearchMode 枚举类型。
	 */
	public SearchMode getSearchMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSearchMode()",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return m_searchMode;
	}

	/**
	 * 设置寻找参与插值运算的点时所使用的搜索方式。
	 * 
	 * @param searchMode
	 *            数据点的搜索方式。
	 */
	public void setSearchMode(SearchMode searchMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSearchMode(SearchMode searchMode)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		int searchValue = InternalEnum.getUGCValue(searchMode);
		// The native value is written before the cached field. If the native call throws,
		// m_searchMode keeps the old mode.
		InterpolationParameter3DNative
				.jni_SetSearchMode(getHandle(), searchValue);
		m_searchMode = searchMode;
	}

	/**
	 * 获取插值分析所使用的已知数据点的搜索半径。
	 * 
	 * @return 已知点的搜索半径。
	 */
	public double getSearchRadius() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSearchRadius()",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative.jni_GetSearchRadius(getHandle());
	}

	/**
	 * 设置插值分析所使用的已知数据点的搜索半径，该值必须为非负数。
	 * 
	 * @param searchRadius
	 *            已知点的搜索半径。
	 */
	public void setSearchRadius(double searchRadius) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSearchRadius(double value)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Zero passes; only a negative radius is rejected.
		if (searchRadius < 0.0) {
			String message = InternalResource.loadString("value",
					"GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetSearchRadius(getHandle(),
				searchRadius);
	}

	/**
	 * 获取期望参与插值运算的点个数。
	 * 
	 * @return 进行插值计算时期望参与计算的数据点个数。
	 */
	public int getExpectedCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getExpectedCount()",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return InterpolationParameter3DNative
				.jni_GetExpectedCount(getHandle());
	}

	/**
	 * 设置期望参与插值运算的点个数,该值必须为正数。
	 * 
	 * @param expectedCount
	 *            期望参与插值运算的点个数。
	 */
	public void setExpectedCount(int expectedCount) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("setExpectedCount(int value)",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike resolution and radius, zero is rejected here too, so the count must be at least
		// 1.
		if (expectedCount <= 0) {
			String message = InternalResource.loadString("value",
					"GlobalGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetExpectedCount(getHandle(),
				expectedCount);
	}

	/**
	 * 获取存放结果数据集的区域范围。
	 * 
	 * @return 表示进行插值计算时结果存放数据集的区域范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills the four slots. They are passed to Rectangle2D in the same slot
		// order that setBounds writes.
		double[] rect = new double[4];
		InterpolationParameter3DNative.jni_GetBounds(getHandle(), rect);
		return new Rectangle2D(rect[0], rect[1], rect[2],
				rect[3]);
	}

	/**
	 * 设置存放结果数据集的区域范围。
	 * 
	 * @param rectangle2D
	 *            表示进行插值计算时结果存放数据集的区域范围。
	 */

	public void setBounds(Rectangle2D rectangle2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setBounds(Rectangle2D rectangle2D)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// null时传入空Rectangle2D
		if (rectangle2D == null) {
			rectangle2D = Rectangle2D.getEMPTY();
		}
		// Packed as left, bottom, right, top, the order that getBounds reads back. A null argument
		// arrives here already replaced by the empty rectangle.
		double[] bounds = new double[4];
		bounds[0] = rectangle2D.getLeft();
		bounds[1] = rectangle2D.getBottom();
		bounds[2] = rectangle2D.getRight();
		bounds[3] = rectangle2D.getTop();
		InterpolationParameter3DNative.jni_SetBounds(getHandle(), bounds);
	}

	/**
	 * 获取插值分析使用的插值算法类型，具体类型见 InterpolationAlgorithmType 枚举类型。
	 * 
	 * @return 描述插值参数的算法类型。
	 */
	public abstract InterpolationAlgorithmType getType();

	@Override
	public String toString() {
		java.lang.StringBuffer string = new java.lang.StringBuffer();

		// The outer brace is left open so that subclasses can append their own fields and close
		// it. For example, the kriging parameter adds ",Range=..." and later "}".
		string.append("{Bounds={");
		string.append(getBounds().toString());

		string.append("},ExpectedCount=");
		string.append(getExpectedCount());

		string.append(",Resolution=");
		string.append(getResolution());

		string.append(",SearchMode=");
		string.append(getSearchMode().name());

		string.append(",SearchRadius=");
		string.append(getSearchRadius());

		string.append(",Type=");
		string.append(getType().name());

		return string.toString();
	}

	/**
	 * Frees the native object only while the handle is non-zero, then zeroes the handle. A second
	 * call therefore does nothing, and every accessor afterwards throws IllegalStateException.
	 */
	public void dispose() {
		if (super.getHandle() != 0) {
			InterpolationParameter3DNative.jni_Dispose(super.getHandle());
			super.setHandle(0);

		}
	}

	/**
	 * 设置插值参数的切面 Z 值数组，数组不能为 null 或空。
	 * 
	 * @param value
	 *            由 Z 值构成的数组
	 */
	public void setSliceAltitudes(double[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSliceAltitudes(double[] value)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Both a null and a zero-length array are rejected. Interpolator3D also refuses to run
		// when getSliceAltitudes returns an empty array, so at least one altitude has to be set
		// before interpolating.
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (value.length < 1) {
			String message = InternalResource.loadString("value",
					"Global_ArrayLengthShouldGreaterThanZero",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		InterpolationParameter3DNative.jni_SetSliceAltitudes(getHandle(), value);

	}

	/**
	 * 获取插值参数中设置的切面 Z 数组
	 * 
	 * @return 插值参数的切面 Z 数组
	 */
	public double[] getSliceAltitudes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setSliceAltitudes(double[] value)",
					"Global_ArgumentObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// The array comes straight from the native object on every call.
		return InterpolationParameter3DNative
				.jni_GetSliceAltitudes(getHandle());
	}
}
