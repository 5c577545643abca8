/*
 * Wraps a native snap-setting object reached through a long handle. Every property getter and
 * setter first rejects a disposed object (handle 0) with IllegalStateException, then forwards to
 * SnapSettingNative. Alongside this, it keeps a Java-side order of the eleven active snap modes as
 * two lists: snapModes holds the modes and snapModeIndexes holds a permutation of their positions.
 * indexOf, getAt, exchange and moveTo read or reorder that permutation, and the reordering methods
 * mirror each change to the native object by position. init() must run in every constructor before
 * the handle is set, and dispose() frees the native object only when getIsDisposable() allows it.
 */
package com.torrerio.mapping;

import java.util.ArrayList;

/**
 * <p>
 * 绘制过程中可以使用自动捕捉功能来提高绘图准确性和提升绘图效率，通过对类<code>SnapSetting</code>进行相关参数设置可以
 * 改变捕捉的交互方式。
 * </p>
 * 
 */
public class SnapSetting extends com.torrerio.data.InternalHandleDisposable {
	// #region 定义变量
	private final static int MODE_COUNT = 12; // 捕捉模式索引的上限
	/**
	 * Fixed list of the eleven non-deprecated modes in declaration order; a mode's position here
	 * is the number stored in snapModeIndexes, and only init() fills it.
	 */
	private ArrayList<SnapMode> snapModes = null;
	/**
	 * Display order: entry i is the snapModes position of the mode shown at index i. It starts as
	 * [0,3,2,1,4,7,8,9,10,5,6], so display index 1 shows snapModes[3], POINT_ON_MIDPOINT.
	 */
	private ArrayList<Integer> snapModeIndexes = null;

	// #endregion

	// #region 构造函数
	// #region 构造函数零
	/**
	 * <p>
	 * 构造函数零 默认构造函数
	 * </p>
	 */
	public SnapSetting() {
		// Creates a new native object and wraps it with the flag true, as the copy constructor
		// also does, while the package-private handle constructor passes false.
		long handle = SnapSettingNative.jni_new();
		init();
		setHandle(handle, true);
	}

	// #endregion
	
	// #region 构造函数二
	/**
	 * <p>
	 * 构造函数二 根据SnapSetting对象创建一个新的实例。 
	 * </p>
	 *
	 * @param setting  {@link   SnapSetting  }
	 */
	public SnapSetting(SnapSetting setting) {
		// A null source throws IllegalStateException rather than NullPointerException, as do the
		// disposed-source check below and the other null checks in this class.
		if (setting == null) {
			String message = InternalResource.loadString("SnapSetting setting", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		long srcHandle = InternalHandle.getHandle(setting);
		if (srcHandle == 0) {
			String message = InternalResource.loadString("SnapSetting(SnapSetting setting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native state comes from jni_Clone of the source handle, while init() still starts
		// this copy's Java-side mode order at the default permutation, not at the source's current
		// order.
		long handle = SnapSettingNative.jni_Clone(srcHandle);
		init();
		setHandle(handle, true);
		// Referencing setting after the native clone keeps it reachable, so it cannot be reclaimed
		// while jni_Clone is still using its handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(setting);
	}

	// #endregion

	// #region 构造函数三
	/**
	 * <p>
	 * 构造函数三
	 * </p>
	 * 
	 * @param handle  {@link long}
	 */
	SnapSetting(long handle) {
		// Wraps an existing native handle without creating one, passing false where the public
		// constructors pass true; creatInstance is the path that rejects handle 0 before reaching
		// here.
		init();
		setHandle(handle, false);
	}

	// #endregion

	// #endregion

	// #region 属性方法

	/**
	 * <p>
	 * 获取点自动捕捉的容限值，屏幕坐标系下的像素点个数。
	 * </p>
	 * 
	 * @return 返回点捕捉的容限值，单位为像素。 {@link int}
	 */
	public int getTolerance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetTolerance()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_GetTolerance(getHandle());
	}

	/**
	 * <p>
	 * 设置点自动捕捉的容限值，屏幕坐标系下的像素点个数。
	 * </p>
	 * 
	 * @param value  捕捉到的点与鼠标位置之间的距离， 单位为像素。 {@link int}
	 */
	public void setTolerance(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetTolerance(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted; only negative pixel counts throw, and they throw IllegalStateException
		// rather than IllegalArgumentException.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SnapSettingNative.jni_SetTolerance(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取自动捕捉线线长的最小值，屏幕坐标系下的像素点个数。
	 * </p>
	 * 
	 * @return 自动捕捉线线长的最小值，单位为像素 {@link int}
	 */
	public int getMinSnappedLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetMinSnappedLength()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_GetMinSnappedLength(getHandle());
	}

	/**
	 * <p>
	 * 设置自动捕捉线线长的最小值，屏幕坐标系下的像素点个数。
	 * </p>
	 *
	 * @param value  线线长的最小值 {@link int}
	 */
	public void setMinSnappedLength(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetMinSnappedLength(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// As in setTolerance, 0 passes and negative values throw.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SnapSettingNative.jni_SetMinSnappedLength(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取自动捕捉线的固定角度值的度数。当选择固定角度捕捉时，使用该角度限制编辑时鼠标所在位置与已结束 顶点连线的方向。
	 * </p>
	 * 
	 * @return 自动捕捉线的固定角度值的度数。 {@link double}
	 */
	public double getFixedAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetFixedAngle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_GetFixedAngle(getHandle());
	}

	/**
	 * <p>
	 * 设置自动捕捉线的固定角度值的度数。当选择固定角度捕捉时，使用该角度限制编辑时鼠标所在位置与已结束 顶点连线的方向。
	 * </p>
	 *
	 * @param value  自动捕捉线的固定角度值 {@link double}
	 */
	public void setFixedAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetFixedAngle(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// There is no range check, so any double, including a negative value or one above 360,
		// goes straight to native.
		SnapSettingNative.jni_SetFixedAngle(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取自动捕捉线的固定线长值，屏幕坐标系下的像素点个数。当选择固定线长捕捉时，使用该线长限制编辑 时鼠标所在位置与已结束顶点之间的距离。
	 * </p>
	 * 
	 * @return 自动捕捉线的固定线长值，单位为像素。 {@link double}
	 */
	public double getFixedLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetFixedLength()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_GetFixedLength(getHandle());
	}

	/**
	 * <p>
	 * 设置自动捕捉线的固定线长值，屏幕坐标系下的像素点个数。当选择固定线长捕捉时，使用该线长限制编辑 时鼠标所在位置与已结束顶点之间的距离。
	 * </p>
	 *
	 * @param value  自动捕捉线的固定线长值，单位为像素 {@link double}
	 */
	public void setFixedLength(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetFixedLength(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Negative lengths throw; 0.0 is accepted.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SnapSettingNative.jni_SetFixedLength(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取自动捕捉点，线捕捉的设置总数。单位为个。
	 * </p>
	 * 
	 * @return 返回自动捕捉点，线捕捉的设置总数。 {@link int}
	 */
	public int getMaxSnappedCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetMaxSnappedCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_GetMaxSnappedCount(getHandle());
	}

	/**
	 * <p>
	 * 设置自动捕捉点，线捕捉的设置总数。单位为个。
	 * <br/>小于 20 的值按 20 处理，大于 5000 的值按 5000 处理。
	 * </p>
	 *
	 * @param value  自动捕捉点，线捕捉的最大数 {@link int}
	 */
	public void setMaxSnappedCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetMaxSnappedCount(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Clamps instead of throwing: 10 becomes 20, 6000 becomes 5000, and 300 passes to native
		// unchanged.
		if (value < 20) {
			value = 20;
		}
		if (value > 5000) {
			value = 5000;
		}
		SnapSettingNative.jni_SetMaxSnappedCount(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回自动捕捉获取的点,线是否是折线的标识。若为真那么自动捕捉获取的点,线是折线，否则为直线。
	 * </p>
	 * 
	 * @return 自动捕捉获取的点,线是折线返回真，否则为假。 {@link boolean}
	 */
	public boolean isSnappedLineBroken() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IsSnappedLineBroken()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_IsSnappedLineBroken(getHandle());
	}

	/**
	 * <p>
	 * 指定自动捕捉获取的点,线是折线还是直线。若为真那么自动捕捉获取的点,线是折线，否则为直线。
	 * </p>
	 *
	 * @param value  {@link boolean}
	 */
	public void setSnappedLineBroken(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetSnappedLineBroken(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SnapSettingNative.jni_SetSnappedLineBroken(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回系统是否可捕捉功能的标识。若可捕捉功能那么返回真，否则返回假。
	 * </p>
	 * 
	 * @return 返回系统是可以捕捉功能 {@link boolean}
	 */
	public boolean isEnable() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isEnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SnapSettingNative.jni_IsEnable(getHandle());
	}

	/**
	 * <p>
	 * 设置系统是否可捕捉功能的标识。
	 * </p>
	 *
	 * @param value  {@link boolean}
	 */
	public void setEnable(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEnable(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SnapSettingNative.jni_SetEnable(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回指定自动捕捉模型是否可用的标识。若可用那么返回真，否则返回假。
	 * </p>
	 *
	 * @param mode - 自动捕捉模型类型 {@link   SnapMode  }@return 若可用那么返回真，否则返回假 {@link boolean}
	 */
	public boolean get(SnapMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Get(SnapMode mode)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Unlike set(), this has no null check, so a null mode fails with NullPointerException at
		// mode.value() after the handle check. Native reads the mode's bit value, not its list
		// position.
		return SnapSettingNative.jni_GetSnapMode(getHandle(), mode.value());
	}

	/**
	 * <p>
	 * 设置指定自动捕捉模型是否可用。
	 * </p>
	 *
	 * @param mode - 自动捕捉模型类型 {@link   SnapMode  }
	 * @param value 是否可用 {@link boolean}
	 */
	public void set(SnapMode mode, boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Set(SnapMode mode, boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Enables or disables the mode by its bit value; this leaves the Java-side order lists
		// untouched.
		SnapSettingNative.jni_SetSnapMode(getHandle(), mode.value(), value);
	}

	// #endregion

	// #region 其他方法
	// #region IndexOf(SnapMode mode)方法
	/**
	 * 返回指定的自动捕捉模型在本地自动捕捉模型集合中的索引。
	 *
	 * @param mode  指定的自动捕捉模型 {@link   SnapMode  }
	 * @return 指定的自动捕捉模型的索引，如果未找到则为-1 {@link int}
	 */
	public int indexOf(SnapMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("IndexOf(SnapMode mode)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Maps the mode to its snapModes position, then finds where that position sits in the
		// display permutation. Example: POINT_ON_POINT is snapModes[1], and 1 sits at
		// snapModeIndexes[3], so the result is 3. A deprecated mode is absent from snapModes,
		// which gives -1, and since -1 never occurs in snapModeIndexes the result is also -1.
		return snapModeIndexes.indexOf(snapModes.indexOf(mode));
	}

	// #endregion

	// #region GetAt(int index)方法
	/**
	 * 获取在指定的索引位置的自动捕捉模式
	 *
	 * @param index  自动捕捉模型的索引，从 0 开始 {@link int}
	 * @return 自动捕捉模型值 {@link   SnapMode  }
	 */
	public SnapMode getAt(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetAt(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= MODE_COUNT) {
			String message = InternalResource.loadString("getAt(int index)", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// This is the inverse of indexOf: at the start, getAt(3) reads snapModeIndexes[3] = 1 and
		// returns snapModes[1], POINT_ON_POINT.
		return snapModes.get(snapModeIndexes.get(index));
	}

	// #endregion

	// #region Exchange（SnapMode mode1，SnapMode mode2）方法
	/**
	 * 交换两个自动捕捉模型
	 *
	 * @param mode1  自动捕捉的模型之一 {@link   SnapMode  }
	 * @param mode2  自动捕捉的模型另一 {@link   SnapMode  }
	 * @return  如果交换成功返回 true，否则返回 false。 {@link boolean}
	 */
	public boolean exchange(SnapMode mode1, SnapMode mode2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Exchange(SnapMode mode1, SnapMode mode2)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (mode1 == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (mode2 == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Translates both modes to display positions the same way indexOf does; a mode missing
		// from the list yields -1, which the int overload rejects with IllegalArgumentException.
		int index1 = snapModes.indexOf(mode1);
		int index2 = snapModes.indexOf(mode2);

		index1 = snapModeIndexes.indexOf(index1); // 捕捉模式在捕捉模式索引列表中的位置
		index2 = snapModeIndexes.indexOf(index2);

	    return exchange(index1,index2);
	}

	// #endregion

	// #region Exchange(int index1,int index2)方法
	/**
	 * 根据索引交换两个自动捕捉模型
	 *
	 * @param index1  自动捕捉的模型索引之一 {@link int}
	 * @param index2  自动捕捉的模型索引另一 {@link int}
	 * @return  交换后返回 true {@link boolean}
	 */
	public boolean exchange(int index1, int index2) {
		// The index checks run before the disposed check, so bad indexes throw
		// IllegalArgumentException even on a disposed object.
		if (index1 < 0 || index2 < 0) {
			String message = InternalResource.loadString("exchange(int index1, int index2)", "SnapSetting_IndexShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (index1 > MODE_COUNT || index2 > MODE_COUNT) {
			String message = InternalResource.loadString("exchange(int index1, int index2)", "SnapSetting_IndexShouldLessThanSnapModeCount", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Exchange(int index1, int index2)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Swaps the Java-side entries first, then asks native to swap the same two positions so
		// both orders stay aligned. The native result is not read, and true is returned whenever
		// no exception is thrown.
		int temp = snapModeIndexes.get(index1);
		snapModeIndexes.set(index1, snapModeIndexes.get(index2));
		snapModeIndexes.set(index2, temp);
		SnapSettingNative.jni_ExchangeByIndex(getHandle(), index1, index2);
		return true;
	}

	// #endregion

	// #region MoveTo(SnapMode mode, int targetIndex)方法
	/**
	 * 移动指定的自动捕捉模型到目标索引位置上
	 *
	 * @param mode  指定的自动捕捉模型 {@link   SnapMode  }
	 * @param targetIndex  目标索引 {@link int}
	 * @return  如果移动成功返回 true，否则返回 false {@link boolean}
	 */
	public boolean moveTo(SnapMode mode, int targetIndex) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("MoveTo(SnapMode mode, int targetIndex)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// currentIndex is a display position from indexOf, and targetIndex is used as given by
		// ArrayList.add, which shifts later entries one place to the right.
		int currentIndex = indexOf(mode);
		int index = snapModeIndexes.get(currentIndex);
		// remove(int) removes by position because currentIndex is a primitive int, whereas the
		// Integer overload would remove by value. Example: moving position 0 to 2 turns
		// [0,3,2,1,...] into [3,2,0,1,...].
		snapModeIndexes.remove(currentIndex);
		snapModeIndexes.add(targetIndex, index);

		// Native receives the same two positions after the Java list has already changed, and its
		// boolean becomes the method's result.
		return SnapSettingNative.jni_MoveTo(getHandle(), currentIndex, targetIndex);
	}

	// #endregion

	/**
	 *<p>
	 * 返回该对象的属性的字符串表示。格式为： { FixedAngle=?,FixedLength=?,IsSnapedLineBroen=?,MaxSnappedCount=?,MinLength=?,Tolerance=?}。
	 * </p>
	 * 
	 * @return 该对象的属性的字符串表示 {@link String }
	 */
	@Override
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ToString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Builds the text from the public getters, so each value is read live from native at call
		// time and each getter repeats the disposed check.
		StringBuffer sb = new StringBuffer();

		sb.append("{ FixedAngle=");
		sb.append(getFixedAngle());
		sb.append(",FixedLength=");
		sb.append(getFixedLength());
		sb.append(",IsSnapedLineBroen=");
		sb.append(isSnappedLineBroken());
		sb.append(",MaxSnappedCount=");
		sb.append(getMaxSnappedCount());
		sb.append(",MinLength=");
		sb.append(getMinSnappedLength());
		sb.append(",Tolerance=");
		sb.append(getTolerance());
		getMaxSnappedCount();
		SnapMode.getValues(SnapMode.class);

		sb.append("}");

		return sb.toString();
	}

	// #endregion

	// #region 内部方法
	public void dispose() {
		// Throws UnsupportedOperationException when getIsDisposable() is false, instead of freeing
		// anything.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// Resetting the handle to 0 after jni_Delete makes a second dispose() do nothing, and
		// makes the other methods throw the disposed error.
		if (super.getHandle() != 0) {
			SnapSettingNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	@Override
	protected void clearHandle() {
		// Delegates to the base class; the static overload below lets other code in the package
		// clear the handle of a given instance.
		super.clearHandle();
	}

	static protected void clearHandle(SnapSetting snapSetting) {
		snapSetting.clearHandle();
	}

	static protected SnapSetting creatInstance(long handle) {
		// Rejects handle 0 with IllegalArgumentException, then wraps the handle through the
		// package-private constructor.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return new SnapSetting(handle);
	}

	/**
	 * Rebuilds both lists from scratch, so a call resets any order set by exchange or moveTo; each
	 * constructor calls it before setHandle.
	 */
	private void init() {
		snapModes = new ArrayList<SnapMode>();
		snapModes.add(SnapMode.POINT_ON_ENDPOINT);
		snapModes.add(SnapMode.POINT_ON_POINT);
		snapModes.add(SnapMode.POINT_ON_LINE);
		snapModes.add(SnapMode.POINT_ON_MIDPOINT);
		snapModes.add(SnapMode.POINT_ON_EXTENSION);
		snapModes.add(SnapMode.LINE_WITH_FIXED_ANGLE);
		snapModes.add(SnapMode.LINE_WITH_FIXED_LENGTH);
		snapModes.add(SnapMode.LINE_WITH_HORIZONTAL);
		snapModes.add(SnapMode.LINE_WITH_VERTICAL);
		snapModes.add(SnapMode.LINE_WITH_PARALLEL);
		snapModes.add(SnapMode.LINE_WITH_PERPENDICULAR);

		snapModeIndexes = new ArrayList<Integer>();

		// Default display order as a permutation of snapModes positions: display index 1 holds 3
		// (POINT_ON_MIDPOINT) and index 3 holds 1 (POINT_ON_POINT). Each number from 0 to 10
		// appears exactly once.
		snapModeIndexes.add(0);
		snapModeIndexes.add(3);
		snapModeIndexes.add(2);
		snapModeIndexes.add(1);
		snapModeIndexes.add(4);
		snapModeIndexes.add(7);
		snapModeIndexes.add(8);
		snapModeIndexes.add(9);
		snapModeIndexes.add(10);
		snapModeIndexes.add(5);
		snapModeIndexes.add(6);
	}

	// #endregion

}
