/*
 * Keeps location-allocation settings in Java fields and mirrors part of them into a native
 * parameter object that this class creates and owns. Setters and getters only touch the Java
 * fields and are guarded by m_isDisposed. The values reach native code when getHandle is called,
 * which pushes them again on every call before returning the handle. reset restores defaults on
 * both sides, and dispose deletes the native object, after which every accessor throws
 * IllegalStateException.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 选址分区分析参数设置类。
 * </p>
 */
public class AllocationAnalystParameter extends InternalHandleDisposable {

	/**
	 * @exclude
	 */
	@Override
	protected long getHandle() {
		// super.getHandle is used because calling the overriding getHandle here would recurse into
		// this method.
		long handle=super.getHandle();
		if (handle!=0) {		
			// The push runs on every fetch, so a setter change made after the last fetch still
			// reaches the native object before it is used.
			AllocationAnalystParameterNative.jni_SetConnected(handle, m_isConnected);
			AllocationAnalystParameterNative.jni_SetFromCenter(handle, m_isFromCenter);
			AllocationAnalystParameterNative.jni_SetTurnWeightField(handle, m_turnWeightField);
			AllocationAnalystParameterNative.jni_SetWeightName(handle, m_weightName);
			// The enum's numeric value is what crosses to native code, for example 3 for BOTH.
			AllocationAnalystParameterNative.jni_SetDemandType(handle, m_demandType.value());
		}
		
		return handle;
	}
	
	/**
	 * reset replaces this with an empty SupplyCenters, so it is non-null after either constructor.
	 */
	private SupplyCenters m_supplyCenters = null;
	private AllocationDemandType m_demandType = AllocationDemandType.BOTH;
	private String m_nodeDemandField = "NodeDemand";
	private String m_edgeDemandField = "EdgeDemand";
	private boolean m_isFromCenter;
	private boolean m_isConnected;
	private String m_turnWeightField;
	private String m_weightName;
	/**
	 * Set only by dispose. The accessors test this flag rather than the handle, so a disposed
	 * object rejects reads and writes of the Java fields.
	 */
	private boolean m_isDisposed = false;

	/**
	 * <p>
	 * 构造一个空的 AllocationAnalystParameter 对象。
	 * </p>
	 */
	public AllocationAnalystParameter() {
		long handle = AllocationAnalystParameterNative.jni_New();
		// The true flag marks the handle as owned, which lets dispose delete it.
		setHandle(handle, true);
		// reset sends jni_Reset to the new native object and sets the Java-side defaults.
		reset();
	}

	/**
	 * <p>
	 * 使用指定的 AllocationAnalystParameter 创建一个 AllocationAnalystParameter 对象。
	 * </p>
	 * 
	 * @param parameter
	 *            指定的资源配置分析参数设置。
	 */
	public AllocationAnalystParameter(AllocationAnalystParameter parameter) {
		// The copy constructor creates and owns its own native object, like the default constructor.
		if (parameter == null) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(parameter) == 0) {
			// A source whose handle reads as zero has already been disposed and is rejected before
			// any native object is created.
			String message = InternalResource.loadString("parameter", "Global_ArgumentObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		} else {
			long handle = AllocationAnalystParameterNative.jni_New();
			setHandle(handle, true);
			reset();
			// The order matters: jni_New gives this object its own native parameter, reset puts
			// native and Java defaults in place, and copyFrom then overwrites the Java fields with
			// the source's values.
			copyFrom(parameter);
		}
	}

	/**
	 * <p>
	 * 设置配送中心。
	 * </p>
	 * 
	 * @param value
	 *            指定的配送中心。
	 */
	public void setSupplyCenters(SupplyCenters value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setSupplyCenters(SupplyCenters value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		
		// The stored object is always a new instance built from the argument, not the caller's
		// object itself.
		m_supplyCenters = new SupplyCenters(value);
	}

	/**
	 * <p>
	 * 返回配送中心。
	 * </p>
	 * 
	 * @return 配送中心。
	 */
	public SupplyCenters getSupplyCenters() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("getSupplyCenters()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}		
		// The stored instance itself is returned, so changes the caller makes to it affect this
		// parameter.
		return m_supplyCenters;
	}

	/**
	 * <p>
	 * 返回资源配置的需求类型。
	 * </p>
	 * 
	 * @return 需求类型。
	 */
	public AllocationDemandType getDemandType() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("getDemandType()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_demandType;
	}

	/**
	 * <p>
	 * 设置资源配置的需求类型。
	 * </p>
	 * 
	 * @param value
	 *            指定的需求类型。
	 */
	public void setDemandType(AllocationDemandType value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setDemandType(AllocationDemandType value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_demandType = value;
	}

	/**
	 * <p>
	 * 返回点需求字段值。
	 * </p>
	 * 
	 * @return 点需求字段值。
	 */

	public String getNodeDemandField() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("GetNodeDemandField()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_nodeDemandField;
	}

	/**
	 * <p>
	 * 设置点需求字段值。
	 * </p>
	 * 
	 * @param value
	 *            指定的点需求字段值。
	 */
	public void setNodeDemandField(String value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setNodeDemandField(String value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_nodeDemandField = value;
	}

	/**
	 * <p>
	 * 返回弧段需求字段值。
	 * </p>
	 * 
	 * @return 弧段需求字段值。
	 */
	public String getEdgeDemandField() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("GetEdgeDemandField()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_edgeDemandField;
	}

	/**
	 * <p>
	 * 设置弧段需求字段值。
	 * </p>
	 * 
	 * @param value
	 *            指定的弧段需求字段值。
	 */
	public void setEdgeDemandField(String value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setEdgeDemandField(String value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_edgeDemandField = value;
	}

	/**
	 * <p>
	 * 判断是否支持从配送中心分配到需求点。
	 * </p>
	 * 
	 * @return 如果支持从配送中心分配到需求点，则为 true，否则为 false。
	 */
	public boolean isFromCenter() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("isFromCenter()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_isFromCenter;
	}

	/**
	 * <p>
	 * 设置一个值，该值用来指定是否支持从配送中心分配到需求点。
	 * </p>
	 * 
	 * @param value
	 *            指定是否支持从配送中心分配到需求点。如果支持从配送中心分配到需求点，则为 true，否则为 false。
	 */
	public void setFromCenter(boolean value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setFromCenter(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_isFromCenter = value;
	}

	/**
	 * <p>
	 * 设置转向表字段名称。
	 * </p>
	 * 
	 * @param value
	 *            指定的转向表字段名称。
	 */
	public void setTurnWeightField(String value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setTurnWeightField(String value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_turnWeightField = value;
	}

	/**
	 * <p>
	 * 返回转向表字段名称。
	 * </p>
	 * 
	 * @return 转向表字段名称。
	 */
	public String getTurnWeightField() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("getTurnWeightField()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_turnWeightField;
	}

	/**
	 * <p>
	 * 设置权值字段名称。
	 * </p>
	 * 
	 * @param value
	 *            指定的权值字段名称。
	 */
	public void setWeightName(String value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setWeightName(String value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_weightName = value;
	}

	/**
	 * <p>
	 * 返回权值字段名称。
	 * </p>
	 * 
	 * @return 权值字段名称。
	 */
	public String getWeightName() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("getWeightName()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_weightName;
	}

	/**
	 * <p>
	 * 判断是否支持连通性分析。
	 * </p>
	 * 
	 * @return 如果支持连通性分析，则为 true，否则为 false。
	 */
	public boolean isConnected() {
		if (m_isDisposed) {
			String message = InternalResource.loadString("isConnected()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_isConnected;
	}

	/**
	 * <p>
	 * 设置一个值，该值用来指定是否支持连通性分析。
	 * </p>
	 * 
	 * @param value
	 *            指定是否支持连通性分析。如果支持连通性分析，则为 true，否则为 false。
	 */
	public void setConnected(boolean value) {
		if (m_isDisposed) {
			String message = InternalResource.loadString("setConnected(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_isConnected = value;
	}

	/**
	 * @exclude
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"networkanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// This is the overriding getHandle, so settings are pushed once more just before the
		// delete. A second dispose finds a zero handle and does nothing.
		if (getHandle() != 0) {
			AllocationAnalystParameterNative.jni_Delete(getHandle());
			setHandle(0);
			m_isDisposed = true;
		}
	}

	void reset() {
		// super.getHandle skips the push of Java fields, which at this point may still hold values
		// that are about to be reset.
		long handle = super.getHandle();
		if (handle != 0) {
			// Native defaults are reset first. The Java defaults below are pushed to native code
			// only at the next getHandle call.
			AllocationAnalystParameterNative.jni_Reset(handle);
		}
		// The defaults are: allocate from centers, connectivity on, empty weight and turn-weight
		// names, demand type BOTH, the "NodeDemand" and "EdgeDemand" field names, and no supply
		// centers.
		m_isFromCenter = true;
		m_isConnected = true;

		m_weightName = "";
		m_turnWeightField = "";
		
		m_demandType = AllocationDemandType.BOTH;
		m_nodeDemandField = "NodeDemand";
		m_edgeDemandField = "EdgeDemand";
		
		m_supplyCenters = new SupplyCenters();
	}

	void copyFrom(AllocationAnalystParameter value) {
		// A null source leaves every setting unchanged and raises no error.
		if (value != null ) {
			// Each value goes through a setter, so a disposed target throws IllegalStateException
			// partway through the copy.
			setDemandType(value.getDemandType());

			setNodeDemandField(value.getNodeDemandField());
			setEdgeDemandField(value.getEdgeDemandField());
			setTurnWeightField(value.getTurnWeightField());
			setWeightName(value.getWeightName());
			setFromCenter(value.isFromCenter());
			setConnected(value.isConnected());

			// The source's centers are wrapped in a new SupplyCenters, and setSupplyCenters wraps
			// that again, so the two parameters never hold the same instance.
			setSupplyCenters(new SupplyCenters(value.getSupplyCenters()));
		}
	}
}
