/*
 * Holds the settings for a location analysis in Java fields and mirrors part of them into a native
 * object created through LocationAnalystParameterNative. The constructors create the native object
 * and then call reset. The accessors read and write only the Java fields. Each time the handle is
 * requested, the overridden getHandle copies the expected count, the from-center flag and the two
 * weight field names into the native object; the node demand field and the supply centers are not
 * copied there. After dispose deletes the native object, a private flag makes every accessor throw
 * IllegalStateException.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * @Object LocationAnalystParameter
 * @Title 选址分区分析参数类
 */
public class LocationAnalystParameter extends InternalHandleDisposable {
	/**
	 * 参与选址分区分析的配送中心信息对象。
	 */
	private SupplyCenters supplyCenters = null;

	/**
	 * 需求点信息字段，用于获取需求点的资源的消耗信息。
	 */
	private String nodeDemandField = "NodeDemand";

	/**
	 * 是否从配送中心开始分析。
	 */
	private boolean fromCenter = false;

	/**
	 * 期望的配送中心数量。
	 */
	private int expectedSupplyCenterCount = 0;

	/**
	 * 耗费权值字段名称。
	 */
	private String weightName = "";

	/**
	 * 转向权值字段名称。
	 */
	private String turnWeightField = "";
        
        /**
         * Only dispose sets this flag, after the native object is deleted, and each accessor
         * checks it before touching a field.
         */
        private boolean disposed = false;
	/**
	 * @Constructor
	 * @Title 默认构造函数。
	 * @Description 使用默认构造函数构造一个新的实例对象。
	 */
	public LocationAnalystParameter() {
		// reset runs after setHandle, so it finds a non-zero handle and resets the native object
		// too. reset also overrides the field initializers, so a new instance reports an empty
		// node demand field instead of NodeDemand.
		setHandle(LocationAnalystParameterNative.jni_New(), true);
		this.reset();
	}

	/**
	 * @Constructor
	 * @Title 复制构造函数
	 * @Description 从给定的对象进行深赋值，构造一个新的对象。
	 * @param parameter
	 *            要从中进行深赋值的对象。
	 */
	public LocationAnalystParameter(LocationAnalystParameter parameter) {
		// Null and disposed sources are rejected before jni_New runs, so a failed copy allocates
		// nothing.
		if (parameter == null) {
			String argument = InternalResource.loadString("parameter",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(argument);
		}
		// A zero handle is what dispose leaves behind, so it marks a source that can no longer be
		// read.
		if (InternalHandle.getHandle(parameter) == 0) {
			String argument = InternalResource.loadString("parameter",
					InternalResource.GlobalArgumentObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(argument);
		}
		setHandle(LocationAnalystParameterNative.jni_New(), true);
		this.reset();
		// copyFrom goes through the setters, so the source's expected count is validated again.
		this.copyFrom(parameter);
	}

	/**
	 * @Method setSupplyCenters
	 * @Title 设置参与选址分区分析的配送中心信息对象。
	 * @Description 设置参与选址分区分析的配送中心信息对象。
	 * @param value
	 *            配送中心信息
	 */
	public void setSupplyCenters(SupplyCenters value) {
                if(disposed){
            String message =InternalResource.loadString("setSupplyCenters(SupplyCenters value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        } 
		// The stored value is a new SupplyCenters built from value, so the stored instance is
		// never the caller's own object.
		this.supplyCenters = new SupplyCenters(value);
	}

	/**
	 * @Method getSupplyCenters
	 * @Title 获取参与选址分区分析的配送中心信息对象。
	 * @Description 获取参与选址分区分析的配送中心信息对象。
	 */
	public SupplyCenters getSupplyCenters() {
                if(disposed){
            String message =InternalResource.loadString("getSupplyCenters()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		// This returns the stored instance itself, so changes made through it act on this
		// parameter.
		return this.supplyCenters;
	}

	/**
	 * @Method GetNodeDemandField
	 * @Title 获取需求点信息字段，用于获取需求点的资源的消耗信息。
	 */
	public String getNodeDemandField() {
                if(disposed){
            String message =InternalResource.loadString("GetNodeDemandField()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		return this.nodeDemandField;
	}

	/**
	 * @Method setNodeDemandField
	 * @Description 设置需求点信息字段。
	 */
	public void setNodeDemandField(String value) {
                if(disposed){
            String message =InternalResource.loadString("setNodeDemandField(String value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        } 
		// No check is made here, so null or an empty name is stored as given.
		this.nodeDemandField = value;
	}

	/**
	 * @Method getExpectedSupplyCenterCount
	 * @Title 获取期望的配送中心数量。
	 * @Description 获取期望的配送中心数量。
	 * @return 期望的配送中心数量
	 */
	public int getExpectedSupplyCenterCount() {
                if(disposed){
            String message =InternalResource.loadString("getExpectedSupplyCenterCount()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		return this.expectedSupplyCenterCount;
	}

	/**
	 * @Method setExpectedSupplyCenterCount
	 * @Description 设置期望的配送中心数量，不能为负数。
	 */
	public void setExpectedSupplyCenterCount(int value) {
                if(disposed){
            String message =InternalResource.loadString("setExpectedSupplyCenterCount(int value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		// Only negatives are rejected. Zero is accepted and is what reset sets, while -1 throws
		// IllegalArgumentException with the node-count key.
		if (value < 0) {
			String argument = InternalResource.loadString("ExpectedSupplyCenterCount",
					InternalResource.TransportationAnalystNodeCountOrPointCountShouldGreaterThanZero,
					InternalResource.BundleName);
			throw new IllegalArgumentException(argument);
		}
		this.expectedSupplyCenterCount = value;
	}

	/**
	 * @Method isFromCenter
	 * @Description 获取一个值，该值标识是否从配送中心开始分析。
	 */
	public boolean isFromCenter() {
                if(disposed){
            String message =InternalResource.loadString("isFromCenter()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		return this.fromCenter;
	}

	/**
	 * @Method setFromCenter
	 * @Description 设置是否从配送中心开始分析。
	 */
	public void setFromCenter(boolean value) {
                if(disposed){
            String message =InternalResource.loadString("setFromCenter(boolean value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		this.fromCenter = value;
	}

	/**
	 * @Method setTurnWeightField
	 * @Description 设置转向权值字段名称。
	 */
	public void setTurnWeightField(String value) {
                if(disposed){
            String message =InternalResource.loadString("setTurnWeightField(String value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        } 
		this.turnWeightField = value;
	}

	/**
	 * @Method getTurnWeightField
	 * @Description 获取转向权值字段名称，可获取转向表数据集中各个路径的转向权值。
	 */
	public String getTurnWeightField() {
                if(disposed){
            String message =InternalResource.loadString("getTurnWeightField()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		return this.turnWeightField;
	}

	/**
	 * @Method setWeightName
	 * @Description 设置耗费权值字段名称。
	 */
	public void setWeightName(String value) {
                if(disposed){
            String message =InternalResource.loadString("setWeightName(String value)", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		this.weightName = value;
	}

	/**
	 * @Method getWeightName
	 * @Description 获取耗费权值字段名称。
	 */
	public String getWeightName() {
                if(disposed){
            String message =InternalResource.loadString("getWeightName()", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName);
            throw new IllegalStateException(message);
        }
		return this.weightName;
	}

	/**
	 * @Method dispose
	 * @Description 释放对象。
	 */
	@Override
	public void dispose() {
		// When getIsDisposable reports false, disposal is refused with
		// UnsupportedOperationException and the native object stays alive.
		if (this.getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		
		// this.getHandle() calls the override, so the current field values are pushed to the
		// native object just before it is deleted. A zero handle makes a second dispose call do
		// nothing.
		if (this.getHandle() != 0) {
			long handle = getHandle();
			LocationAnalystParameterNative.jni_Delete(handle);
			// Once the handle is cleared, later getHandle calls return 0 and skip the native
			// setters, while the flag set next blocks the accessors.
			this.setHandle(0);
			this.disposed = true;
		}
	}

	void reset() {
		// super.getHandle reads the raw handle without the override's sync, which would otherwise
		// push the old values just before the native reset.
		long handle = super.getHandle();
		if (handle != 0) {
			LocationAnalystParameterNative.jni_Reset(handle);
		}

		this.fromCenter = false;
		this.expectedSupplyCenterCount = 0;
		this.weightName = "";
		this.turnWeightField = "";
		this.nodeDemandField = "";
		// Supply centers reset to a new SupplyCenters instead of null, so getSupplyCenters returns
		// an object right after construction.
		this.supplyCenters = new SupplyCenters();
	}

	void copyFrom(LocationAnalystParameter parameter) {
		// A null source is ignored. A disposed source makes its first getter throw
		// IllegalStateException, and a disposed target makes its first setter throw.
		if (parameter != null) {
			this.setExpectedSupplyCenterCount(parameter.getExpectedSupplyCenterCount());
			this.setNodeDemandField(parameter.getNodeDemandField());
			this.setTurnWeightField(parameter.getTurnWeightField());
			this.setWeightName(parameter.getWeightName());
			this.setFromCenter(parameter.isFromCenter());
			// The source's supply centers are wrapped in a new SupplyCenters here, and
			// setSupplyCenters wraps them once more.
			this.setSupplyCenters(new SupplyCenters(parameter.getSupplyCenters()));
		}
	}

	// 在返回本地句柄前，将当前参数值同步到本地对象
@Override
	protected long getHandle() {
		// super.getHandle reads the raw handle, because calling this override here would recurse
		// without end.
		long handle = super.getHandle();
		if (handle != 0) {
			// These four values are copied on every call, so native code that receives the handle
			// through this method sees the latest setter values.
			LocationAnalystParameterNative.jni_setExpectedSupplyCenterCount(handle,this.expectedSupplyCenterCount);
			LocationAnalystParameterNative.jni_setFromCenter(handle, this.fromCenter);
			LocationAnalystParameterNative.jni_setTurnWeightField(handle, this.turnWeightField);
			LocationAnalystParameterNative.jni_setWeightName(handle, this.weightName);
		}
		return handle;
	}
}
