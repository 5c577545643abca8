package com.torrerio.data;

/**
 * @brief 自定义制图输入要素。
 */
public class RepresentationElement {

	private Geometry geometry = null;
	private RepresentationType type = RepresentationType.ORIGINAL;
	private Object customValue = null;

	/**
	 * @brief 构造函数。
	 */
	public RepresentationElement() {
		// The no-arg constructor overrides the ORIGINAL field default with GEOMETRYANDSTYLE.
		setType(RepresentationType.GEOMETRYANDSTYLE);
	}

	/**
	 * @brief 构造函数。
	 * @param geometry 几何对象。
	 * @param type 制图相关的几何对象或风格的几何对象标识。
	 */
	public RepresentationElement(Geometry geometry, RepresentationType type) {
		// This constructor stores the geometry as given, without a copy or a null check.
		this.geometry = geometry;
		this.type = type;
	}

	/**
	 * @brief 设置几何对象，保存的是其副本。
	 * @param geometry 几何对象。
	 */
	public void setGeometry(Geometry geometry) {
		// A null or disposed geometry throws IllegalStateException.
		if (geometry == null || geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A clone is stored, so later changes to the caller's geometry, or its disposal, do not
		// affect this element. The argument is kept reachable until the clone is done.
		this.geometry = geometry.clone();
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * @brief 获取几何对象。
	 * @return 返回几何对象。
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * @brief 返回制图相关的几何对象或风格的几何对象标识。
	 */
	public RepresentationType getType() {
		return type;
	}

	/**
	 * @brief 设置制图相关的几何对象或风格的几何对象标识。
	 * @param type 制图相关的几何对象或风格的几何对象标识。
	 */
	public void setType(RepresentationType type) {
		this.type = type;
	}

	/**
	 * @brief 返回自定义制图的属性值。
	 * @return 返回自定义制图的属性值。
	 */
	public Object getCustomValue() {
		return customValue;
	}

	/**
	 * @brief 设置自定义制图的属性值。
	 * @param value 自定义制图的属性值。
	 */
	public void setCustomValue(Object value) {
		// Only values that InternalVariant supports are accepted. Any other value throws
		// IllegalArgumentException.
		if (!InternalVariant.isSupportedInstance(value)) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			customValue = value;
		}
	}
}
