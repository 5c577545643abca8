/*
 * Wraps a native billboard geometry that holds a list of child geometries, each with an optional
 * string tag, and exposes its width, height and quality. Every method reaches the native object
 * through the handle kept by the Geometry3D base, and each accessor first rejects a zero handle
 * with IllegalArgumentException. Children are addressed by integer index. add returns the index
 * assigned, and remove, get, set, getTag and setTag take that index, with no range check on the
 * Java side.
 */
package com.torrerio.data;

/**
 * @class GeoBillboard
 * @brief 三维 Billboard 对象
 * @details 三维 Billboard 对象定义。Billboard 总是面向屏幕，方便用户进行阅读，常用来显示三维目标的标识。 \n
 *  可以在 Billboard 中添加任意数目的几何对象类型 (GeoText、GeoPoint、GeoLine、GeoRegion，但不包括 Billboard 自己)。 \n
 *  同时支持设定和获取每个添加的几何对象的对应的标识。 \n
 *  \n
 *  \image html Billboard.png
 *
 */
public class GeoBillboard extends Geometry3D {

	/**
	 * @brief 构造一个默认的 GeoBillboard 对象。
	 */
	public GeoBillboard() {
		setHandle(GeoBillboardNative.jni_New(), true);
	}

	/**
	 * @brief 根据指定的 GeoBillboard 对象复制并克隆新对象。
	 * @param geoBillboard 用来复制及克隆的源三维 Billboard 对象。
	 */
	public GeoBillboard(GeoBillboard geoBillboard) {
		// A null source throws NullPointerException, and a disposed source (handle 0) throws
		// IllegalArgumentException. The copy gets its own native object from jni_Clone.
		if (geoBillboard == null) {
			String message = InternalResource.loadString("geoBillboard", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long handle = InternalHandle.getHandle(geoBillboard);
		if (handle == 0) {
			String message = InternalResource.loadString("geoBillboard", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		super.setHandle(GeoBillboardNative.jni_Clone(handle), true);
		// This is called after jni_Clone, so the source object is still referenced while its
		// handle is being copied.
		InternalHandleDisposable.makeSureNativeObjectLive(geoBillboard);
	}

	/**
	 * @param longhandle
	 *            GeoBillboard 的指针
	 */
	 GeoBillboard(long longhandle) {
		// Wraps an existing native handle and passes false with it, where the public constructors
		// pass true.
		setHandle(longhandle, false);
	}

	/**
	 * @brief 根据该 GeoBillboard 对象复制一个新的几何对象。
	 */
	public Geometry clone() {
		
		// Unlike the other geometry classes, a disposed billboard is reported here with
		// IllegalArgumentException. The copy constructor then repeats the null and handle checks.
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoBillboard(this);
	}

	/**
	 * 释放对象所占有的资源。
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The native object is released through the generic GeometryNative.jni_Delete rather than
		// a GeoBillboardNative call, and then the Java handle is cleared.
		if (getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * @brief 返回广告牌的宽度。
	 * @return 返回广告牌的宽度。单位为物理设备独立显示像素。
	 */
	public double getWidth() {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoBillboardNative.jni_GetWidth(getHandle());
	}

	/**
	 * 设置广告牌的宽度。
	 * @param width 广告牌的宽度，单位为物理设备独立显示像素。
	 */
	public void setWidth(double width) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoBillboardNative.jni_SetWidth(getHandle(),width);
	}

	/**
	 * @brief 返回广告牌的高度。
	 * @return 返回广告牌的高度。单位为物理设备独立显示像素。
	 */
	public double getHeight() {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return GeoBillboardNative.jni_GetHeight(getHandle());
	}
	/**
	 * @brief 设置广告牌的高度。
	 * @param height 广告牌的高度，单位为物理设备独立显示像素。
	 */
	public void setHeight(double height) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoBillboardNative.jni_SetHeight(getHandle(),height);
	}

	/**
	 * @brief 返回 Billboard 的质量。
	 * @return 返回 Billboard 的质量。
	 */
	public GeoBillboardQuality getQuality() {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native integer is mapped back to a GeoBillboardQuality constant. Each constant's two
		// codes are equal, so a native 2 maps to HIGH, which matches what setQuality writes from
		// value().
		int quality = GeoBillboardNative.jni_GetQuality(getHandle());
		return (GeoBillboardQuality) Enum.parseUGCValue(GeoBillboardQuality.class, quality);

	}
	/**
	 * @brief 设置 Billboard 的质量。
	 * @param quality Billboard 的质量。
	 */
	public void setQuality(GeoBillboardQuality quality) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// quality is dereferenced directly, so a null argument throws NullPointerException here
		// before any native call.
		GeoBillboardNative.jni_SetQuality(getHandle(), quality.value());
	}

	/**
	 * @brief 返回 Billboard 中几何对象的数目。
	 * @return 几何对象的数目。
	 */
	public int getCount() {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoBillboardNative.jni_GetCount(getHandle());
	}

	/**
	 * @brief 将一个几何对象（GeoText、GeoPoint、GeoLine、GeoRegion）添加到 Billboard 中。
	 * @param geometry 要添加的几何对象。
	 * @param tag 几何对象的标识，可以根据该标识对几何对象进行区分，方便查找，但是该标识值最好是固定不能改变。如果不想添加标识，则传入null。
	 * @return 返回当前几何对象的索引值。
	 */
	public int add(Geometry geometry,String tag) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The child is checked for null and for a zero handle before anything reaches native code.
		// The tag is passed unchanged, including null.
		if (geometry == null){
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long longHandle = geometry.getHandle();
		if (longHandle == 0){
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the index the native billboard assigns to the new child. That index is what get,
		// set, remove and the tag methods take afterwards.
		return GeoBillboardNative.jni_Add(getHandle(), longHandle, tag);	
	}

	/**
	 * @brief 将索引为 index 的几何对象删除。
	 * @param index 索引值。
	 * @return 返回一个布尔值，判断是否删除成功。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The index is not range-checked here. The native boolean reports whether a child was
		// removed.
		return GeoBillboardNative.jni_Remove(getHandle(),index);
	}

	/**
	 * @brief 返回索引为 index 的几何对象。
	 * @param index 索引值。
	 * @return 索引为 index 的几何对象。
	 */
	public Geometry get(int index) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native child handle is handed to Geometry.internalCreateInstance to build the Java
		// geometry that is returned.
		return Geometry.internalCreateInstance(GeoBillboardNative.jni_Get(getHandle(),index));
	}
	/**
	 * @brief 将索引为index的几何对象替换为geometry。
	 * @param index 索引值。
	 * @param geometry 新的几何对象。
	 * @return  返回一个布尔值，判断是否添加成功。
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry == null){
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// Uses the same validation as add. Only the replacement's handle crosses to native code,
		// and the native boolean reports whether the slot was replaced.
		long longHandle = geometry.getHandle();
		if (longHandle == 0){
			String message = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return GeoBillboardNative.jni_Set(getHandle(), index, longHandle);
	}

	/**
	 * @brief 获取索引为index的几何对象的标识。
	 * @param index 索引值。
	 * @return String 类型的标识。
	 */
	public String getTag(int index) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoBillboardNative.jni_GetTag(getHandle(),index);
	}

	/**
	 * @brief 设置编号为index的几何对象的标识。
	 * @param index 索引值。
	 * @param tag 新的标识值。
	 * @return  返回一个布尔值，判断是否设置成功。
	 */
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0){
			String message = InternalResource.loadString("GeoBillboard", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Neither index nor tag is validated in Java. The native boolean reports whether the tag
		// was stored.
		return GeoBillboardNative.jni_SetTag(getHandle(),index,tag);
	}
	
}
