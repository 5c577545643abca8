/*
 * Wraps one native attribute-rule check error by its handle and reads each error property through
 * the matching AttributeRuleErrorNative call. Every getter first rejects a zero handle with an
 * IllegalArgumentException, so a cleared object never passes a handle to native code. The native
 * error object is released through clearHandle, either by an explicit call or during finalization.
 * The handle is zeroed before release, so whichever path runs second finds nothing to free. The
 * triggering event is the one property held in a Java field rather than read from native memory.
 */
package com.torrerio.data;

/**
 * <p>属性规则错误。 属性规则检查后会生成属性规则错误信息，一个属性规则错误信息对象中包含错误发生数据集名、错误发生矢量对象识别号、错误发生规则名和错误严重级别
 * 错误描述等信息。
 * </p>
 *
 */
public class AttributeRuleError extends InternalHandle {

	protected AttributeRuleError() {

	}

	/**
	 * Adopts an existing native error handle; clearHandle runs first so that any handle this
	 * object already held is deleted rather than silently overwritten.
	 */
	public AttributeRuleError(long handle) {
		clearHandle();
		setHandle(handle);
	}

	@Override
	protected void finalize() {
		clearHandle();
	}

	@Override
	protected void clearHandle() {
		// The handle is set to 0 before jni_Delete, so a later finalize or a repeated call sees 0
		// and does not delete the same native object twice.
		long handle = getHandle();
		setHandle(0);
		if (handle != 0) {
			AttributeRuleErrorNative.jni_Delete(handle);
		}
	}

	/**
	 * <p>获取属性规则错误的发生数据集名。
	 * </p>
	 * @return  属性规则错误的发生数据集名。
	 */
	public String getDatasetName() {
		// A zero handle means the native object was released or never attached; each getter below
		// repeats this guard before touching native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetDatasetName(getHandle());
	}

	/**
	 * <p>获取属性规则错误的矢量对象识别号。错误发生的矢量对象识别号是属性规则检测中发生错误的矢量对象在所在数据集中的标识。
	 * </p>
	 * @return  属性规则错误的矢量对象识别号。
	 */
	public Object getID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetID(getHandle());
	}

	/**
	 * <p>获取属性规则比较数据集名称。
	 * </p>
	 * @return  比较数据集名称。
	 */
	public String getCompareDatasetName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetCompareDatasetName(getHandle());
	}

	/**
	 * <p>获取比较数据集中的标识。与 getID 方法类似。
	 * </p>
	 * @return  比较数据集中的标识。
	 */
	public Object getCompareID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetCompareID(getHandle());
	}

	/**
	 * 获取错误的空间信息。
	 * @return  错误的空间信息，没有时返回 null
	 */
	public Geometry getGeometry() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero geometry handle means the error carries no spatial information, and null is
		// returned.
		long geometryHandle = AttributeRuleErrorNative.jni_GetGeometry(getHandle());
		if (geometryHandle == 0)
			return null;
		else {
			// Wraps the native geometry and marks the wrapper non-disposable with
			// setIsDisposable(false); if createInstance2 yields null, that null is returned
			// unchanged.
			Geometry geometry = Geometry.createInstance2(geometryHandle, null);
			if (null != geometry) {
				geometry.setIsDisposable(false);
			}
			return geometry;
		}
	}

	/**
	 * <p>获取产生错误的属性规则名称。
	 * </p>
	 * @return  产生错误的属性规则名称
	 */
	public String getRuleName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRuleName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetRuleName(getHandle());
	}

	/**
	 * <p>获取属性规则错误号。
	 * </p>
	 * @return 属性规则错误号。
	 */
	public long getErrorNumber() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getErrorNumber", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetErrorNumber(getHandle());
	}

	/**
	 * 获取属性规则的错误描述。
	 * @return 属性规则的错误描述
	 */
	public String getErrorMessage() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getErrorMessage", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetErrorMessage(getHandle());
	}

	/**
	 * <p>获取属性规则的错误严重级别。
	 * </p>
	 * @return  属性规则的错误严重级别
	 */
	public int getSeverity() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSeverity", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return AttributeRuleErrorNative.jni_GetSeverity(getHandle());
	}

	public TriggeringEventType getTriggeringEvent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTriggeringEvent", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the package-visible triggeringEvent field rather than a native value, so the
		// result stays null unless code in this package has assigned it.
		return triggeringEvent;
	}

	TriggeringEventType triggeringEvent;
}
