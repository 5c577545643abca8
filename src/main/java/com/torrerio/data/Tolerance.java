/*
 * Holds six non-negative node tolerances (dangle, fuzzy, grain, node snap, small polygon, extend)
 * in one of two modes chosen at construction. A standalone instance, built by the public
 * constructors, keeps the values in its own fields. A linked instance, built by the package
 * constructor from a handle and a non-DEFAULT type, reads and writes every value through
 * ToleranceNative, passing the handle together with the type's int value. Each accessor first
 * calls isAvailable, which fails only for a linked instance whose handle is gone. Each setter then
 * rejects negative values before isStandalone picks where the value is stored.
 */
package com.torrerio.data;

/**
 * @说明:矢量数据集节点容限类
 * 
 *  图层内部存在一些节点容限的设置，这些设置是对矢量图层编辑一些动作的响应，
 *  比如有多个“node”，设置容限就是为了判断这些点是否是相同的“node”，
 *  所以在编辑操作中，这个设置是很重要的，通过对不同的需求来设置容限来达到需求目的。
 *  例如，有两条线，他们的端点离的很近，想通过捕捉等功能来使两端点成为同一点，
 *  可以通过容限的捕捉灵敏度来实现；有两个面，边界靠得很近，想将两面合并，那么设置
 *  SmallPolygon值，来进行设置。
 * 
 */
public class Tolerance {

	/**
	 * Backing fields used only while standalone is true; in linked mode the getters and setters
	 * bypass them and call native code, so these fields stay at their initial zeros.
	 */
	private double dangle = 0;
	private double fuzzy = 0;
	private double grain = 0;

	private double nodeSnap = 0;

	private double smallPolygon = 0;
	private double extend = 0;
	/**
	 * DEFAULT marks a standalone object; a linked object carries a different type whose value()
	 * accompanies the handle in every native call.
	 */
	private ToleranceType type = ToleranceType.DEFAULT;
	/**
	 * Null for standalone objects; for linked objects it must report a non-zero handle, otherwise
	 * isAvailable returns false and every accessor throws IllegalStateException.
	 */
	private InternalHandle handle = null;
	/**
	 * Chooses the storage for all six values: true means the fields above, false means native
	 * calls through handle. It is set only by the constructors and never changed afterwards.
	 */
	private boolean standalone = true;

	/**
	 * @说明:默认构造函数
	 */
	public Tolerance() {
		// Reassigns the field initializers' values, giving a standalone object with every
		// tolerance at zero and no handle.
		dangle = 0;
		fuzzy = 0;
		grain = 0;
		nodeSnap = 0;
		smallPolygon = 0;
		extend = 0;
		type = ToleranceType.DEFAULT;
		standalone = true;
	}

	/**
	 * @说明:复制构造函数
	 * @param tolerance - Tolerance
	 */
	public Tolerance(Tolerance tolerance) {
		// A null source is rejected before any of its getters is touched.
		if (tolerance == null) {
			String info = InternalResource.loadString("tolerance",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		// A source of non-DEFAULT type whose handle reads zero is refused here, before its getters
		// would throw.
		if (tolerance.getTypeValue() != ToleranceType.DEFAULT.value()
				&& tolerance.getNativeHandle() == 0) {
			String info = InternalResource.loadString("tolerance",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// The copy stays standalone because this constructor leaves type DEFAULT and standalone
		// true, so these setters only write fields. Example: copying a linked source whose native
		// dangle is 2.5 gives a copy whose dangle field is 2.5 and no longer follows the native
		// value.
		this.setDangle(tolerance.getDangle());
		this.setFuzzy(tolerance.getFuzzy());
		this.setGrain(tolerance.getGrain());
		this.setNodeSnap(tolerance.getNodeSnap());
		this.setSmallPolygon(tolerance.getSmallPolygon());
		this.setExtend(tolerance.getExtend());
	}

	/**
	 * @说明:根据对应的InternalHandle和ToleranceType构造Tolerance类的新实例
	 * @param obj - InternalHandle - 图层对象信息句柄
	 * @param type - ToleranceType
	 */
	Tolerance(InternalHandle obj, ToleranceType type) {
		// The handle must be present and non-zero at construction; if it later drops to zero,
		// isAvailable catches that instead.
		if (obj == null || obj.getHandle() == 0) {
			String info = InternalResource.loadString("obj",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// DEFAULT is reserved for standalone objects, so a linked object must be given another
		// type such as CUSTOM.
		if (type.equals(ToleranceType.DEFAULT)) {
			String info = InternalResource.loadString("type",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		this.handle = obj;
		this.type = type;
		// From here on, all values live behind the handle and no tolerance field is written.
		this.standalone = false;
	}

	/**
	 * @说明:获取容限指针
	 * @return - long
	 */
	private long getNativeHandle() {
		// Dereferences handle directly; callers reach it only after isAvailable has ruled out a
		// null handle, or for a copy source of non-DEFAULT type.
		return this.handle.getHandle();
	}

	/**
	 * @说明:获取容限类型的值
	 * @return - int
	 */
	private int getTypeValue() {
		return this.type.value();
	}

	/**
	 * @说明:获取生存度,点跨线的距离小于Dangle值时就捕捉,此时可以将多边形的node修改为不同值
	 * @return - double
	 */
	public double getDangle() {
		// Guard shared by every accessor: a linked object whose handle is null or zero throws
		// IllegalStateException, while standalone objects always pass.
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getDangle()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Standalone returns the field; a linked object queries native code on each call, so
		// nothing is cached.
		if (this.isStandalone()) {
			return this.dangle;
		} else {
			return ToleranceNative.jni_GetDangle(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置生存度,点跨线的距离小于Dangle值时就捕捉,此时可以将多边形的node修改为不同值
	 * @param value - double
	 */
	public void setDangle(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString(
					"setDangle(double value)", "Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Zero is allowed and is what setEmpty writes; a negative value such as -0.1 throws
		// IllegalArgumentException before any state changes.
		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_DangleShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}

		// In linked mode the value goes straight to native storage and the dangle field stays
		// untouched.
		if (this.isStandalone()) {
			this.dangle = value;
		} else {
			ToleranceNative.jni_SetDangle(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * @说明:获取模糊值,模糊值主要表现在:两条线的连接处,形成一个间隙或者交叉时,如果设置模糊值,就可以将其变成一个节点
	 * @return - double
	 */
	@Deprecated
	public double getFuzzy() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getFuzzy()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Although deprecated, fuzzy is still read by the copy constructor and isEmpty and written
		// by setEmpty, so both accessors must keep working.
		if (this.isStandalone()) {
			return this.fuzzy;
		} else {
			return ToleranceNative.jni_GetFuzzy(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置模糊值,模糊值主要表现在:两条线的连接处,形成一个间隙或者交叉时,如果设置模糊值,就可以将其变成一个节点
	 * @param value - double
	 */
	@Deprecated
	public void setFuzzy(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString(
					"setFuzzy(double value)", "Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Same non-negative rule as the other setters.
		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_FuzzyShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}

		if (this.isStandalone()) {
			this.fuzzy = value;
		} else {
			ToleranceNative.jni_SetFuzzy(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * @说明:获取网格尺寸,点在线背景移动中,当点的长度或宽度小于网格尺寸就捕捉
	 * @return - double
	 */
	public double getGrain() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getGrain()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Same two-way dispatch as getDangle: field when standalone, native read when linked.
		if (this.isStandalone()) {
			return this.grain;
		} else {
			return ToleranceNative.jni_GetGrain(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置网格尺寸,点在线背景移动中,当点的长度或宽度小于网格尺寸就捕捉
	 * @param value - double
	 */
	public void setGrain(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("setGrain(double value)",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_GrainShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}

		// Linked objects write grain natively; the field is only used when standalone.
		if (this.isStandalone()) {
			this.grain = value;
		} else {
			ToleranceNative.jni_SetGrain(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * @说明:获取捕捉容限,编辑要素时左键单击,小于捕捉容限时捕捉到的最近点作为新的坐标点
	 * @return - double
	 */
	public double getNodeSnap() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getNodeSnap()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// Each call on a linked object is a fresh native read, so values changed natively show up
		// here at once.
		if (this.isStandalone()) {
			return this.nodeSnap;
		} else {
			return ToleranceNative.jni_GetNodeSnap(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置捕捉容限,编辑要素时左键单击,小于捕捉容限时捕捉到的最近点作为新的坐标点
	 * @param value - double
	 */
	public void setNodeSnap(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString(
					"setNodeSnap(double value)",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_NodeSnapShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}

		// Same storage choice as the other setters; nothing is written to the field in linked
		// mode.
		if (this.isStandalone()) {
			this.nodeSnap = value;
		} else {
			ToleranceNative.jni_SetNodeSnap(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * @说明:获取SmallPolygon小多边形捕捉容限,两面合并时,两面的边界距离小于SmallPolygon时,两面合并;
	 * 删除小多边形时,如果边长小于SmallPolygon,那么就删除该线所在的多边形;
	 * 在多边形生成时,由节点生成的多边形,如果该多边形面积小于SmallPolygon中的面积就删除该面
	 * @return - double
	 */
	public double getSmallPolygon() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getSmallPolygon()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		if (this.isStandalone()) {
			return this.smallPolygon;
		} else {
			return ToleranceNative.jni_GetSmallPolygon(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置SmallPolygon小多边形捕捉容限,两面合并时,两面的边界距离小于SmallPolygon时,两面合并;
	 * 删除小多边形时,如果边长小于SmallPolygon,那么就删除该线所在的多边形;
	 * 在多边形生成时,由节点生成的多边形,如果该多边形面积小于SmallPolygon中的面积就删除该面
	 * @param value - double
	 */
	public void setSmallPolygon(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString(
					"setSmallPolygon(double value)",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_SmallPolygonShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}

		// Stored as one number whichever way an operation uses it; storage follows the same
		// standalone rule.
		if (this.isStandalone()) {
			this.smallPolygon = value;
		} else {
			ToleranceNative.jni_SetSmallPolygon(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * @说明:获取延伸容限
	 * @return - double
	 */
	public double getExtend() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("getDangle()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// Same dispatch as the other getters: field when standalone, native read through the
		// handle and type value when linked.
		if (this.isStandalone()) {
			return this.extend;
		} else {
			return ToleranceNative.jni_GetExtend(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:设置延伸容限
	 * @param value - double
	 */
	public void setExtend(double value) {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString(
					"setDangle(double value)", "Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}

		// A negative extend value is refused in the same way as in the other setters.
		if (value < 0) {
			String info = InternalResource.loadString("value",
					"Tolerance_DangleShouldNotBeNegative",
					"data_resources");
			throw (new IllegalArgumentException(info));
		}
		if (this.isStandalone()) {
			this.extend = value;
		} else {
			ToleranceNative.jni_SetExtend(this.getNativeHandle(),
					this.getTypeValue(), value);
		}
	}

	/**
	 * 判断对象是否为空
	 * 
	 * @return 判断结果
	 */
	public boolean isEmpty() {
		// Reads through the six getters, so it follows whichever storage is active and throws
		// IllegalStateException for a linked object whose handle is gone; Toolkit.isZero does each
		// comparison, and && stops at the first value that fails it.
		return Toolkit.isZero(this.getDangle()) && Toolkit.isZero(this.getFuzzy())
				&& Toolkit.isZero(this.getGrain())
				&& Toolkit.isZero(this.getNodeSnap())
				&& Toolkit.isZero(this.getSmallPolygon())
				&& Toolkit.isZero(this.getExtend());
	}

	/**
	 * 将对象设置为空
	 */
	public void setEmpty() {
		// Checked up front so a disposed linked object fails before the first setter; each setter
		// then repeats the check.
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("setEmpty()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// Each zero goes through its normal setter, so in linked mode this makes six separate
		// native calls, whereas setDefault makes one.
		this.setDangle(0);
		this.setFuzzy(0);
		this.setGrain(0);
		this.setNodeSnap(0);
		this.setSmallPolygon(0);
		this.setExtend(0);
	}

	/**
	 * 将节点容限恢复到默认值
	 */
	public void setDefault() {
		if (!this.isAvailable()) {
			String info = InternalResource.loadString("setDefault()",
					"Tolerance_ObjectIsDisposed",
					"data_resources");
			throw (new IllegalStateException(info));
		}
		// Standalone objects reset every field to zero here; for a linked object the single native
		// call decides the resulting values.
		if (this.isStandalone()) {
			this.dangle = 0.0;
			this.fuzzy = 0.0;
			this.grain = 0.0;
			this.nodeSnap = 0.0;
			this.smallPolygon = 0.0;
			this.extend = 0.0;
		} else {
			ToleranceNative.jni_SetToleranceToDefault(this.getNativeHandle(),
					this.getTypeValue());
		}
	}

	/**
	 * @说明:判断对象否为独立对象
	 * @return - boolean
	 */
	private boolean isStandalone() {
		return this.standalone;
	}

	/**
	 * @说明:对象是否有效
	 * @return - boolean
	 */
	private boolean isAvailable() {
		// False only when linked and the handle is null or reports zero; the null test runs first,
		// so getNativeHandle is never called on a null handle.
		return !(!this.isStandalone() && (this.handle == null || this
				.getNativeHandle() == 0));
	}

	/**
	 * @说明:容限类型枚举
	 */
	static class ToleranceType extends Enum {
		// 独立对象使用的类型
		public static final ToleranceType DEFAULT = new ToleranceType(1, 1);
		/**
		 * Both constants pass the same number as ordinal and value; getTypeValue sends value()
		 * along with the handle to native calls.
		 */
		public static final ToleranceType CUSTOM = new ToleranceType(2, 2);

		/**
		 * The private constructor limits the instances to the two constants above.
		 */
		private ToleranceType(int ordinal, int value) {
			super(ordinal, value);
		}

	}
}
