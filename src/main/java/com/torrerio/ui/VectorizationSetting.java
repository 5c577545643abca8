package com.torrerio.ui;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.mapping.Layer;

import java.awt.Color;

/**
 * 栅格矢量化设置类
 * <p>
 * 该类用于设置栅格数据集的矢量化参数， 通过该类可以传递栅格数据集矢量化时所需要的相关参数，比如要矢量化的栅格图层
 * 、矢量化前是否需要对栅格进行增强处理、压线是否要优化等。
 * <p>
 * 该类的对象属于外部对象，需要手动释放内存（调用 dispose 方法）。
 * 
 */
public class VectorizationSetting extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * 构造系统矢量化参数对象
	 */
	public VectorizationSetting() {
		// Creates a new native object that this instance owns and must release through dispose.
		setHandle(VectorizationSettingNative.jni_New(), true);
		rasterLayer = null;
	}

	/**
	 * 构造系统矢量化参数对象
	 * 
	 * @param value
	 *            栅格矢量化设置对象
	 */
	public VectorizationSetting(VectorizationSetting value) {
		if (value == null) {
			String message = InternalMappingResource.loadString("setting",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// A disposed source has no native object left to clone, so it is rejected.
		if (value.getHandle() == 0) {
			String message = InternalMappingResource.loadString("setting",
					"Global_InvalidConstructorArgument",
					"ui_mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The clone is owned by this instance. The raster layer is copied by reference and shares
		// the source's Layer.
		this.setHandle(VectorizationSettingNative.jni_Clone(value.getHandle()),
				true);
		rasterLayer = value.rasterLayer;
		// Keeps the source's native object reachable until the clone call has finished.
		makeSureNativeObjectLive(value);
	}

	/**
	 * Wraps a handle it does not own, so dispose throws instead of freeing it.
	 */
	VectorizationSetting(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * 获取要矢量化的栅格图层
	 * 
	 * @return 需要矢量化的栅格图层
	 */
	public Layer getRasterLayer() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"getRasterLayer()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Only the Java-side reference is kept; no native getter is called, so this is null until
		// set.
		return rasterLayer;
	}

	/**
	 * 设置要矢量化的栅格图层
	 * 
	 * @param value
	 *            需要矢量化的栅格图层
	 */
	public void setRasterLayer(Layer value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setRasterLayer(Layer layer)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Also rejects a null layer, assuming InternalHandle returns 0 for null.
		if (InternalHandle.getHandle(value) == 0) {
			String message = InternalMappingResource.loadString(
					"Layer layer", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		Dataset dataset = value.getDataset();
		DatasetType type = dataset.getType();
		// Only raster-type datasets (image, grid, WCS, WMS) can be vectorized; any other type
		// throws before any state changes.
		if (!type.equals(DatasetType.IMAGE) && !type.equals(DatasetType.GRID)
				&& !type.equals(DatasetType.WCS)
				&& !type.equals(DatasetType.WMS)) {
			String message = InternalMappingResource.loadString("layer",
					"VectorlizationSetting_UnsupportLayer",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Assigned only after every check passes, so a rejected layer leaves the previous one in
		// place.
		this.rasterLayer = value;
		long datasetHandle = InternalHandle.getHandle(dataset);
		// The native side receives the dataset handle, not the layer handle.
		VectorizationSettingNative.jni_SetRasterLayer(getHandle(), datasetHandle);
	}

	/**
	 * 获取矢量化前对数据进行增强处理的参数。
	 * 
	 * @return 进行增强处理的参数。
	 */
	public double getFilter() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString("getFilter()",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return VectorizationSettingNative.jni_GetFilter(getHandle());
	}

	/**
	 * 设置矢量化前对数据进行增强处理的参数。该值不能为负数
	 * ，取值越大越光滑(对于有类似文字之类的"毛刺状"的图像，该值取值大点比较合适)
	 * ，取值越小越细化（对于分类图像，该值取值小一点比较合适）
	 * ，当设置值为0时，表示不对图像进行非线性处理，这样速度快，但可能会导致无法生成面。
	 * 
	 * @param value
	 *            对数据进行增强处理的参数
	 */
	public void setFilter(double value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setFilter(double value)", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Zero is allowed and turns the enhancement off.
		if (value < 0) {
			String message = InternalMappingResource.loadString("value",
					"VectorlizationSetting_FilterShouldBePositive",
					"ui_mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		VectorizationSettingNative.jni_SetFilter(getHandle(), value);
	}

	/**
	 * 获取生成的矢量数据的平滑度
	 * 
	 * @return 生成的矢量数据的平滑度
	 */
	public int getSmoothness() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource
					.loadString("getSmoothness()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return VectorizationSettingNative.jni_GetSmoothness(getHandle());
	}

	/**
	 * 设置生成的矢量数据的平滑度。该值不能为负数
	 * ，取值越大越光滑，取值越小越细化。当设置值为0时，表示线面不进行平滑处理，
	 * 这样相对来说速度快，但是生成的矢量数据棱角分明、不美观。一般取值1-10。
	 * 
	 * @param value
	 *            平滑度
	 */
	public void setSmoothness(int value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setSmoothness(int value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Zero is allowed and means no smoothing.
		if (value < 0) {
			String message = InternalMappingResource.loadString("value",
					"VectorlizationSetting_SmoothnessShouldBePositive",
					"ui_mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		VectorizationSettingNative.jni_SetSmoothness(getHandle(), value);
	}

	/**
	 * 获取颜色容差。
	 * 
	 * @return 颜色容差。
	 */
	public int getColorTolerance() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"getColorTolerance()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return VectorizationSettingNative.jni_GetColorTolerance(getHandle());
	}

	/**
	 * 设置颜色容差。取值范围0-255。
	 * <p>
	 * 该值表示能够忍受的颜色相似度。当某像素的颜色与要矢量化的颜色之间差值小于等于该值时，该像素颜色被识别为要矢量化的颜色。
	 * 因此，颜色容差越大，能够矢量化的颜色也越多。如果取值为
	 * 255，则只要是前景色的颜色都可以矢量化。若要矢量化的对象与背景中有颜色相近的地物
	 * ，可以考虑采用减小容差或“焦点颜色”模式。取值小于 0，则会自动调整为0，大于255时，会自动调整为255。
	 * </p>
	 * 
	 * @param value
	 *            颜色容差。
	 */
	public void setColorTolerance(int value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setColorTolerance(int value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Out-of-range values are clamped rather than rejected; for example -5 becomes 0 and 300
		// becomes 255.
		if (value < 0) {
			value = 0;
		}
		if (value > 255) {
			value = 255;
		}
		VectorizationSettingNative.jni_SetColorTolerance(getHandle(), value);
	}

	/**
	 * 获取背景色
	 * 
	 * @return 背景色
	 */
	public Color getBackgroundColor() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"getBackgroundColor()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int tempColor = VectorizationSettingNative
				.jni_GetBackgroundColor(getHandle());
		// Built with the single-int Color constructor, so alpha in the stored value is ignored and
		// the result is opaque.
		return new Color(tempColor);
	}

	/**
	 * 设置背景色。
	 * <p>
	 * 矢量化设置前景色以外的颜色均为背景色，创建面对象时需要去除背景色区域， 因此背景色只有是面对象对应的颜色时才生效。
	 * <p>
	 * 
	 * @param value
	 *            用于设置的背景色
	 */
	public void setBackgroundColor(Color value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setBackgroundColor(Color value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null color throws NullPointerException here. getRGB includes alpha in the top byte.
		int RGB = value.getRGB();
		VectorizationSettingNative.jni_SetBackgroundColor(getHandle(), RGB);
	}

	/**
	 * 获取自动对齐参数，该方法用于获取是否去除同一边上的杂点并分段。
	 * 
	 * @return 如果去除杂点，则为 true；否则为 false。
	 */
	public boolean getAutoPan() {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString("getAutoPan()",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return VectorizationSettingNative.jni_GetAutoPan(getHandle());
	}

	/**
	 * 设置自动对齐参数，即是否去除同一边上的杂点并分段。
	 * <p>
	 * 矢量化设置自动对齐属性用于设置是否去除同一边上的杂点并分段。 注意只有栅格数据集为经过细化的二值图像、背景为白色时：
	 * 若黑色的线为简单线（即没有分支的线），矢量化效果良好；
	 * 若黑色的线存在分支，矢量化后将断开。
	 * <p>
	 * 
	 * @param value
	 *            boolean
	 */
	public void setAutoPan(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalMappingResource.loadString(
					"setAutoPan(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		VectorizationSettingNative.jni_SetAutoPan(getHandle(), value);
	}

	@Override
	public String toString() {
		// Every getter used here checks the handle, so calling toString after dispose throws
		// IllegalStateException.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{AutoPan=");
		buffer.append(getAutoPan());
		buffer.append(",BackgroundColor=");
		buffer.append(this.getBackgroundColor());

		buffer.append(",ColorTolerance=");
		buffer.append(this.getColorTolerance());

		buffer.append(",Filter=");
		buffer.append(getFilter());

		buffer.append(",RasterLayer=");
		Layer layer = getRasterLayer();
		buffer.append(layer == null ? null : layer.getName());

		buffer.append(",Smoothness=");
		buffer.append(this.getSmoothness());

		buffer.append("};");
		return buffer.toString();
	}

	/**
	 * 释放内存
	 */
	public void dispose() {
		// A wrapper that does not own its handle cannot be disposed.
		if (super.getIsDisposable() == false) {
			String message = InternalMappingResource.loadString("dispose()",
					"Handle_UndisposableObject", "ui_mapping_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// A second call does nothing, because clearHandle has already set the handle to 0.
		if (super.getHandle() != 0) {
			VectorizationSettingNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	protected void clearHandle() {
		super.clearHandle();
		this.setHandle(0);
		// Drops the layer reference together with the native object.
		rasterLayer = null;
	}

	/**
	 * Takes a handle it does not own, freeing the current native object first if this instance owns it.
	 */
	protected void changeHandle(long handle) {
		if (handle == 0) {
			String message = InternalMappingResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"ui_mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (this.getHandle() != 0 && super.getIsDisposable()) {
			// Only a native object owned by this instance is freed here.
			VectorizationSettingNative.jni_Delete(getHandle());
		}
		// The new handle is marked not owned, so a later dispose on this instance throws.
		this.setHandle(handle, false);
	}

	private Layer rasterLayer;
}
