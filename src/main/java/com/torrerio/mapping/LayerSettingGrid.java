/*
 * Holds the display settings of a raster layer: colour table, colour dictionary, special value and
 * its colour, brightness, contrast, opacity, special-value transparency and interpolation mode.
 * Each instance works in one of two modes chosen by isOwnerLayer. In detached mode, created by the
 * public constructors, values live only in this object's fields. In owner mode, created by the
 * package constructor, every getter and setter goes through LayerNative using the owner layer's
 * native handle, and getters refresh the cached fields. clearHandle ends owner mode, after which
 * the owner checks make every owner-mode accessor throw IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.Colors;

import java.awt.Color;

/**
 * <p>
 * 栅格图层设置类。该类提供对栅格图层属性的客户化设置,包括色彩表、色彩字典、特殊值颜色、特殊值
 * 、亮度、对比度、透明度、是否特殊值透明、图像插值模式等。
 * </p>
 * 
 * @see Layer
 * @see Layers
 */
public class LayerSettingGrid extends LayerSetting {

	// 栅格图层色彩表。
	private Colors colorTable = null;

	// 栅格图层色彩字典
	private ColorDictionary colorDictionary = null;

	// 栅格图层特殊值颜色
	private Color specialValueColor = Color.black;

	/**
	 * The layer whose native handle backs every owner-mode call; together with layers it is set
	 * only by the package constructor and cleared by clearHandle.
	 */
	private Layer owner = null;
	private Layers layers = null;
	/**
	 * True only for instances built by the package constructor, and both public constructors force
	 * it to false; it decides whether each accessor talks to native code or just to fields.
	 */
	boolean isOwnerLayer = false;
	/**
	 * In detached mode this is the last value passed to setSpecialValue; in owner mode
	 * getSpecialValue overwrites it with the native value on every call.
	 */
	private double specialValue;
	/**
	 * Becomes true on the first setSpecialValue call in either mode and is carried over by the
	 * copy constructor; nothing in this class sets it back to false.
	 */
	boolean is_set = false;

	/**
	 * Defaults of 0 brightness, 0 contrast, full opacity 100, no special-value transparency and
	 * nearest-neighbour interpolation are what a detached setting reports until a setter changes
	 * them.
	 */
	private int brightness = 0;
	private int contrast = 0;
	private int opaqueRate = 100;
	private boolean specialValueTransparent = false;
	private ImageInterpolationMode imageInterpolationMode = ImageInterpolationMode.NEARESTNEIGHBOR;

	/**
	 * 返回栅格图层的特殊值透明设置。
	 * 
	 * @return 返回栅格图层的特殊值是否透明。
	 */
	public boolean isSpecialValueTransparent() {
		// In owner mode the native value always wins: the field is overwritten on each call, so
		// the cached value matters only for detached settings.
		if (isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"isSpecialValueTransparent()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			// A zero handle means the layer's native object is already gone, and it is treated the
			// same as a null owner.
			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString(
						"isSpecialValueTransparent()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			this.specialValueTransparent = LayerNative
					.jni_GetRasterIsBackTransparent(ownerHandle);
		}
		return specialValueTransparent;
	}

	/**
	 * 设置栅格图层的特殊值透明设置。
	 * 
	 * @param specialValueTransparent
	 *            用于设置栅格图层的特殊值是否透明。
	 */
	public void setSpecialValueTransparent(boolean specialValueTransparent) {

		// The handle stays 0 in detached mode; it is only read inside the owner branch.
		long layerHandle = 0;

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource
						.loadString(
								"setSpecialValueTransparent(boolean specialValueTransparent)",
								"Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource
						.loadString(
								"setSpecialValueTransparent(boolean specialValueTransparent)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(info);
			}

			// The field is assigned only after the native call, so a failing owner check leaves
			// both the layer and the cached value unchanged.
			LayerNative.jni_SetRasterBackTransparent(layerHandle,
					specialValueTransparent);
		}

		this.specialValueTransparent = specialValueTransparent;
	}

	/**
	 * 返回栅格图层当前透明度,取值范围为[0,100]。
	 * 
	 * @return 返回栅格图层当前透明度。
	 */
	public int getOpaqueRate() {
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getOpaqueRate()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getOpaqueRate()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			this.opaqueRate = LayerNative.jni_GridGetOpaqueRate(ownerHandle);
		}
		return this.opaqueRate;
	}

	/**
	 * 设置栅格图层透明度,取值范围为[0,100]。默认值为100。
	 * 
	 * @param opaqueRate
	 *            栅格图层透明度。
	 */
	public void setOpaqueRate(int opaqueRate) {
		// The bounds are inclusive, so 0 and 100 pass while -1 or 101 throw before any native
		// call, leaving both the layer and the field unchanged.
		if (opaqueRate < 0 || opaqueRate > 100) {
			String info = InternalResource.loadString("opaqueRate",
					"GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		long layerHandle = 0;

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setOpaqueRate(int opaqueRate)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setOpaqueRate(int opaqueRate)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetGridOpaqueRate(layerHandle, opaqueRate);
		}

		this.opaqueRate = opaqueRate;

	}

	/**
	 * 返回栅格图层的对比度,取值范围为[-100,100],值为0时,实际显示效果与原始数据相同,负值时,随着负值数量绝对值的增加,显示效果越来越灰。
	 * 正值时,随着正值数量的增加,显示效果越来越与栅格图层的原始颜色相同。
	 * 
	 * @return 返回栅格图层的对比度。
	 */
	public int getContrast() {
		if (isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getContrast()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getContrast()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			this.contrast = LayerNative.jni_GetContrast(ownerHandle);
		}
		return contrast;
	}

	/**
	 * 设置栅格图层的对比度,取值范围为[-100,100],值为0时,实际显示效果与原始数据相同,负值时,随着负值数量绝对值的增加,显示效果越来越灰。
	 * 正值时,随着正值数量的增加,显示效果越来越与栅格图层的原始颜色相同。
	 * 
	 * @param contrast
	 *            用于设置栅格图层的对比度。
	 */
	public void setContrast(int contrast) {
		// The range check runs before the owner checks: -100 passes, while -101 throws without
		// touching the layer or the field.
		if (contrast < -100 || contrast > 100) {
			String info = InternalResource.loadString("contrast",
					"GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		long layerHandle = 0;

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setContrast(int contrast)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setContrast(int contrast)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_setContrast(layerHandle, contrast);
		}

		this.contrast = contrast;

	}

	/**
	 * 返回当前栅格图层的亮度,取值范围为[-100,100],值为0时,实际显示效果与原始数据相同,负值时,随着负值数量绝对值的增加
	 * ,显示效果越来越黑。正值时,随着正值数量的增加,显示效果越来越白。
	 * 
	 * @return 返回栅格图层的亮度。
	 */
	public int getBrightness() {
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getBrightness()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getBrightness()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
			this.brightness = LayerNative.jni_GetBrightness(ownerHandle);
		}
		return brightness;
	}

	/**
	 * 设置当前栅格图层的亮度,取值范围为[-100,100],值为0时,实际显示效果与原始数据相同,负值时,随着负值数量绝对值的增加
	 * ,显示效果越来越黑。正值时,随着正值数量的增加,显示效果越来越白。
	 * 
	 * @param brightness
	 *            用于设置栅格图层的亮度。
	 */
	public void setBrightness(int brightness) {
		// The same inclusive [-100,100] check is used as for contrast, and it runs before any
		// owner check.
		if (brightness < -100 || brightness > 100) {
			String info = InternalResource.loadString("brightness",
					"GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		long layerHandle = 0;
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setBrightness(int brightness)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setBrightness(int brightness)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_setBrightness(layerHandle, brightness);
		}
		this.brightness = brightness;

	}

	/**
	 * 无参构造一个图层样式设置对象
	 */
	public LayerSettingGrid() {
		// The empty Colors is flagged non-disposable and its native handle is wrapped again, so
		// colorTable shares that native object; finalize sets the flag back to true before
		// disposing it. The dictionary below follows the same pattern.
		Colors temp = new Colors();
		InternalHandleDisposable.setIsDisposable(temp, false);
		this.colorTable = InternalColors.createInstance(
				InternalHandle.getHandle(temp), false);
		ColorDictionary dict = new ColorDictionary();
		InternalHandleDisposable.setIsDisposable(dict, false);
		this.colorDictionary = InternalColorDict
				.createInstance(InternalHandle.getHandle(dict));
		this.isOwnerLayer = false;
	}

	/**
	 * 根据参数LayerSettingGrid构造一个新的栅格图层的样式设置,复制已知栅格图层设置的信息。
	 * 
	 * @param layerSettingGrid
	 *            已知的栅格图层设置。
	 */
	public LayerSettingGrid(LayerSettingGrid layerSettingGrid) {
		// A null source, or an owned source whose layer is null or has a zero handle, is rejected
		// with IllegalArgumentException rather than the IllegalStateException the accessors use.
		if (layerSettingGrid == null) {
			String info = InternalResource.loadString("layerSettingGrid",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}

		if (layerSettingGrid.isOwnerLayer) {
			if (layerSettingGrid.owner == null) {
				String info = InternalResource.loadString("layerSettingGrid",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(info);
			}
			long ownerHandle = InternalHandle.getHandle(layerSettingGrid.owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("layerSettingGrid",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// Values are read through the source's getters, so an owned source supplies fresh native
		// values (for example a newly built special-value Color) rather than its cached fields.
		Colors temp = new Colors(layerSettingGrid.getColorTable());
		InternalHandleDisposable.setIsDisposable(temp, false);
		this.colorTable = InternalColors.createInstance(
				InternalHandle.getHandle(temp), false);
		ColorDictionary dict = new ColorDictionary(
				layerSettingGrid.getColorDictionary());
		InternalHandleDisposable.setIsDisposable(dict, false);
		this.colorDictionary = InternalColorDict
				.createInstance(InternalHandle.getHandle(dict));
		// 保持本地对象存活
		InternalHandleDisposable.makeSureNativeObjectLive(temp);
		// 保持本地对象存活
		InternalHandleDisposable.makeSureNativeObjectLive(dict);

		this.specialValueColor = layerSettingGrid.getSpecialValueColor();
		this.specialValue = layerSettingGrid.getSpecialValue();
		// is_set is copied straight from the field because no getter exists for it; no native
		// query is made.
		this.is_set = layerSettingGrid.is_set;
		this.brightness = layerSettingGrid.getBrightness();
		this.contrast = layerSettingGrid.getContrast();
		this.opaqueRate = layerSettingGrid.getOpaqueRate();
		this.specialValueTransparent = layerSettingGrid
				.isSpecialValueTransparent();
		this.imageInterpolationMode = layerSettingGrid
				.getImageInterpolationMode();
		// The copy is always detached, even when the source is owned, so setters on the copy never
		// reach the source's layer.
		this.isOwnerLayer = false;
	}

	/**
	 * No colour table or dictionary wrapper is created here; both fields stay null, so
	 * getColorTable and getColorDictionary fetch them lazily from the native layer.
	 */
	LayerSettingGrid(Layer layer, Layers layers) {
		this.owner = layer;
		this.layers = layers;
		this.isOwnerLayer = true;
	}

	/**
	 * 返回当前图层样式设置的类型。此处为栅格图层样式设置。
	 * 
	 * @return 当前类型, 栅格图层设置为 LayerSettingType.GRID
	 */
	@Override
	public LayerSettingType getType() {

		// Even though the result is constant, an owned setting whose layer is gone still throws
		// instead of reporting GRID.
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getType()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getType()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
		}
		return LayerSettingType.GRID;
	}

	/**
	 * 返回栅格图层的色彩表。
	 * 
	 * @return 返回栅格图层的色彩表。
	 */
	public Colors getColorTable() {
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getColorTable()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getColorTable()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			// The table is fetched from native only while the cache is null, and setColorTable
			// clears the cache in owner mode so the next call fetches it again. A native handle of
			// 0 leaves the cache null and returns null.
			if (this.colorTable == null) {
				long colorTableHandle = LayerNative
						.jni_GetColorTable(ownerHandle);
				if (colorTableHandle != 0) {
					this.colorTable = InternalColors.createInstance(
							colorTableHandle, false);
				}
			}
		}
		return this.colorTable;
	}

	/**
	 * 设置栅格图层的色彩表。
	 * 
	 * @param colorTable
	 *            栅格图层的色彩表。
	 */
	public void setColorTable(Colors colorTable) {
		long layerHandle = 0;
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setColorTable(Colors colorTable)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setColorTable(Colors colorTable)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
		}

		// This argument check comes after the owner checks, so an owned setting with a disposed
		// layer reports IllegalStateException even when colorTable is null.
		if (colorTable == null || InternalHandle.getHandle(colorTable) == 0) {
			String info = InternalResource.loadString("colorTable",
					"LayerSettingGrid_InvalidColors",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The argument is copied, and only the copy's handle is stored or sent to native code, so
		// the caller's Colors object is not tied to this setting.
		Colors temp = new Colors(colorTable);
		long currentHandle = InternalHandle.getHandle(temp);
		if (this.isOwnerLayer) {
			LayerNative.jni_GetColorTable(layerHandle);
			LayerNative.jni_SetColorTable(layerHandle, currentHandle);
			// The cached wrapper is dropped so the next getColorTable wraps whatever native table
			// the layer now holds.
			this.colorTable = null;
		} else {
			// Detached case: the first call wraps the copy's handle directly. Later calls flag the
			// copy non-disposable and repoint the existing wrapper to the new handle, so a Colors
			// object returned earlier by getColorTable sees the new colours.
			if (this.colorTable == null) {
				this.colorTable = InternalColors.createInstance(currentHandle,
						false);
			} else {
				InternalHandleDisposable.setIsDisposable(temp, false);
				InternalColors.changeHandle(this.colorTable, currentHandle);
			}
		}
		// 保持本地对象存活
		InternalHandleDisposable.makeSureNativeObjectLive(temp);
	}

	/**
	 * 返回栅格图层的色彩字典。
	 * 
	 * @return 返回栅格图层的色彩字典。
	 */
	public ColorDictionary getColorDictionary() {

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"getColorDictionary()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString(
						"getColorDictionary()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			// The dictionary is filled from native only while the cache is null; a native handle
			// of 0 leaves it null and null is returned.
			if (this.colorDictionary == null) {
				long colorDictHandle = LayerNative
						.jni_GetColorDictTable(ownerHandle);
				if (colorDictHandle != 0) {
					this.colorDictionary = InternalColorDict
							.createInstance(colorDictHandle);
				}
			}
		}
		return this.colorDictionary;
	}

	/**
	 * 设置栅格图层的色彩字典。
	 * 
	 * @param clrDict
	 *            栅格图层的色彩字典。
	 */
	public void setColorDictionary(ColorDictionary clrDict) {

		long layerHandle = 0;
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setColorDictionary(ColorDict clrDict)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setColorDictionary(ColorDict clrDict)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
		}

		// As with the colour table, an owned setting with a disposed layer fails the owner checks
		// before this argument check runs.
		if (clrDict == null || InternalHandle.getHandle(clrDict) == 0) {
			String info = InternalResource.loadString("setColorDictionary",
					"LayerSettingGrid_InvalidColorDictionary",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		// The dictionary is copied so that only the copy's native handle is passed on or stored,
		// never the caller's own.
		ColorDictionary temp = new ColorDictionary(clrDict);
		long currentHandle = InternalHandle.getHandle(temp);
		// Owner case: the copy's handle is sent to the layer. Detached case: it is either wrapped
		// directly or swapped into the existing wrapper after the copy is flagged non-disposable,
		// mirroring setColorTable.
		if (this.isOwnerLayer) {
			LayerNative.jni_GetColorDictTable(layerHandle);
			LayerNative.jni_SetColorDictTable(layerHandle, currentHandle);
		} else {
			if (this.colorDictionary == null) {
				this.colorDictionary = InternalColorDict
						.createInstance(currentHandle);
			} else {
				InternalHandleDisposable.setIsDisposable(temp, false);
				InternalColorDict.changeHandle(this.colorDictionary,
						currentHandle);
			}
		}
		// 保持本地对象存活
		InternalHandleDisposable.makeSureNativeObjectLive(temp);
	}

	/**
	 * 返回栅格图层的特殊值颜色。
	 * 
	 * @return 返回栅格图层的特殊值颜色。
	 */
	public Color getSpecialValueColor() {
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"getSpecialValueColor()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString(
						"getSpecialValueColor()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			// In owner mode a new Color is built from the native packed int with its alpha on
			// every call, and the cached field is left untouched.
			int specialValueColor = LayerNative
					.jni_GetGridSpecialValueColor(ownerHandle);
			return new Color(specialValueColor, true);
		}

		return this.specialValueColor;
	}

	/**
	 * 设置栅格图层的特殊值颜色。
	 * 
	 * @param value
	 *            栅格图层的特殊值颜色。
	 */
	public void setSpecialValueColor(Color value) {
		long layerHandle = 0;
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setSpecialValueColor(Color value)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setSpecialValueColor(Color value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetGridSpecialValueColor(layerHandle,
					value.getRGB());
		}
		// The stored Color is rebuilt from the packed ARGB value with hasalpha true, so an alpha
		// such as 0x80 in 0x80FF0000 is kept rather than forced to opaque.
		this.specialValueColor = new Color(value.getRGB(), true);
	}

	/**
	 * 返回栅格图层的特殊值。
	 */
	public double getSpecialValue() {
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString("getSpecialValue()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString("getSpecialValue()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
			this.specialValue = LayerNative.jni_getGridSpecialValue(ownerHandle);
		}
		return this.specialValue;
	}

	/**
	 * 栅格图层的特殊值。当栅格值被标记为特殊值时,不按照正常栅格值处理,而使用特殊的配置在绘制时进行处理。
	 * 
	 * @param value
	 *            栅格图层的特殊值。
	 */
	public void setSpecialValue(double value) {
		long layerHandle = 0;
		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setSpecialValue(double value)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
			layerHandle = InternalHandle.getHandle(owner);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setSpecialValue(double value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_setGridSpecialValue(layerHandle, value);
		}
		// is_set is raised in both modes, after the native write has succeeded in owner mode.
		this.is_set = true;
		this.specialValue = value;
	}

	/**
	 * 释放该图层设置对象资源
	 */
	@Override
	protected void finalize() {
		// Only settings without an owner dispose their wrappers. After clearHandle the owner is
		// null but both wrappers are null too, so nothing is disposed here.
		if (owner == null && colorTable != null) {
			InternalHandleDisposable.setIsDisposable(colorTable, true);
			colorTable.dispose();

		}
		if (owner == null && colorDictionary != null) {
			InternalHandleDisposable.setIsDisposable(colorDictionary, true);
			colorDictionary.dispose();
		}
	}

	@Override
	void clearHandle() {
		// The wrappers are detached from their native objects and dropped, and the owner is
		// cleared. isOwnerLayer stays true, so any later accessor call fails the owner check with
		// IllegalStateException.
		if (this.colorTable != null) {
			InternalColors.clearHandle(this.colorTable);
			this.colorTable = null;
		}

		if (this.colorDictionary != null) {
			InternalColorDict.clearHandle(this.colorDictionary);
			this.colorDictionary = null;
		}

		this.owner = null;
		this.layers = null;
	}

	/**
	 * Returns the interpolation mode: in owner mode it is read from the layer and cached,
	 * otherwise it is the field, which defaults to NEARESTNEIGHBOR.
	 */
	public ImageInterpolationMode getImageInterpolationMode() {

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"getImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString(
						"getImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			// The native layer reports the mode as an int, which InternalEnum.parseUGCValue maps
			// back to the matching ImageInterpolationMode constant.
			int intValue = LayerNative.jni_GetImageInterpolationMode(ownerHandle);
			this.imageInterpolationMode = (ImageInterpolationMode) InternalEnum
					.parseUGCValue(ImageInterpolationMode.class, intValue);
		}

		return imageInterpolationMode;
	}

	/**
	 * Sets the interpolation mode, converting it with InternalEnum.getUGCValue for the native
	 * layer in owner mode before caching it in the field.
	 */
	public void setImageInterpolationMode(
			ImageInterpolationMode imageInterpolationMode) {

		if (this.isOwnerLayer) {
			if (owner == null) {
				String info = InternalResource.loadString(
						"setImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			long ownerHandle = InternalHandle.getHandle(owner);
			if (ownerHandle == 0) {
				String info = InternalResource.loadString(
						"setImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetImageInterpolationMode(ownerHandle, InternalEnum.getUGCValue(imageInterpolationMode));
		}

		this.imageInterpolationMode = imageInterpolationMode;
	}

}
