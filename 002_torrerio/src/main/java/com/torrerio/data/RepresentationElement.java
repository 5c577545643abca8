/*
 * Holds one element of a representation: a geometry, a representation type and a custom value,
 * each read and written through accessor pairs. The geometry setter stores a clone and rejects a
 * disposed geometry, while the two-argument constructor keeps the reference it is given. The
 * custom-value setter admits only instances the variant check accepts.
 */
package com.torrerio.data;

/**
 * <p>
 * 表示元素类。
 * </p>
 * <p>
 * 该类包含几何对象、几何类型和自定义值三个属性。
 * </p>
 */
public class RepresentationElement {
	/**
	 * <p>
	 * 元素的几何对象。
	 * </p>
	 */
	private Geometry m_geometry = null;

	/**
	 * <p>
	 * 元素的类型。
	 * </p>
	 */
	private RepresentationType m_type = RepresentationType.ORIGINAL;
	private Object m_CustomValue = null;

	/**
	 * <p>
	 * 实例化一个元素类，类型为 GEOMETRYANDSTYLE。
	 * </p>
	 * 
	 * 
	 * @category 默认构造函数
	 */
	public RepresentationElement() {
		// Overrides the field default ORIGINAL, so a default-constructed element reports
		// GEOMETRYANDSTYLE.
		setType(RepresentationType.GEOMETRYANDSTYLE);
	}

	/**
	 * <p>
	 * 实例化一个元素类。同时指定几何对象和类型。
	 * </p>
	 * 
	 * @param geometry
	 *            几何对象。
	 * @param type
	 *            类型。
	 * 
	 * 
	 */
	public RepresentationElement(Geometry geometry, RepresentationType type) {
		m_geometry = geometry;
		m_type = type;
	}

	public void setGeometry(Geometry geometry) {
		// A handle of 0 marks a disposed geometry, which is rejected with IllegalStateException
		// before any clone is taken.
		if (geometry != null && geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Stores the clone rather than the argument, unlike the two-argument constructor.
		m_geometry = geometry.clone();

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	public Geometry getGeometry() {
		return m_geometry;
	}

	public RepresentationType getType() {
		return m_type;
	}

	public void setType(RepresentationType type) {
		m_type = type;
	}

	public Object getCustomValue() {
		return m_CustomValue;
	}

	public void setCustomValue(Object value) {
		// Unsupported values throw IllegalArgumentException and leave the previous value in place.
		if (!InternalVariant.isSupportedInstance(value)) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		m_CustomValue = value;
	}
}
