/*
 * Wraps a native mosaic layer, identified by a long handle, so Java code can read and change its
 * settings. Every public member first checks that the handle is not 0 and throws
 * IllegalStateException if it is. It then checks the argument where there is a rule, and passes
 * the call to a static JNI method in LayerMosaicNative. The settings are the footprint field names
 * for path and minimum and maximum resolution, block and file-handle caching, painting by single
 * image, and the clip mode. Two wrapper objects, the image setting and the mosaic dataset, are
 * built on first request and then reused.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetMosaic;

/**
 * <p>
 * 镶嵌数据集图层。
 * </p>
 * <p>
 * 镶嵌数据集是数据候选数据集的集合，它将一组栅格数据集按一定地理范围的集合，
 * 为了提高大量数据的显示效率引入了镶嵌数据集的概念，较大范围的显示则显示列表数据。而实际操作则操作子数据。
 * 子列表的数据即是 Footprint 数据集中记录的范围和路径所引用的栅格数据。
 * </p>
 * <p>
 * 图层的添加并不是直接把各个数据集所对应的图层添加到地图中，
 * 而是创建一个新的数据集，在该数据集中可以记录各个数据的路径，所占的范围，最大最小分辨率。
 * 每一条记录都会引用一个栅格数据，这样就可将以前多个数据集中的数据添加到一个图层中。
 * 通过数据集对象中的 Footprint（足迹数据集）记录下管理的各个数据集的路径与范围。
 * </p>
 *
 * @see Layer
 */
public class LayerMosaic extends Layer {

	/**
	 * Null until the first getLayerSettingImage call, which builds it once; later calls return the
	 * same object.
	 */
	private LayerSettingImage layerSettingImage;

	/**
	 * Filled on the first getDatasetMosaic call. The shown code never resets it, so later calls
	 * return the same wrapper.
	 */
	private DatasetMosaic datasetMosaic;

	/**
	 * Used by LayerMosaicGroup.fillUGOItem to wrap a child whose subtype is SUBLAYER_MOSAIC,
	 * passing the group's map.
	 */
	protected LayerMosaic( long handle, Layers layers, Map map){
		super( handle, layers, map);
	}

	/**
	 * Passes a null map to the base class and clears the image-setting cache, so it is built on
	 * demand.
	 */
	protected LayerMosaic( long handle, Layers layers) {
		super(handle, layers, null);
		this.layerSettingImage = null;
	}

	/**
	 * 返回栅格数据集足迹的路径字段名称。
	 * @return 返回栅格数据集足迹的路径字段名称。
	 */
	public String getPathFieldName() {
		// A handle of 0 marks a disposed layer. The first argument to loadString names the member
		// for the error text.
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getPathFieldName()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Read from the native layer on every call; the Java side keeps no copy of the field
		// names.
		return LayerMosaicNative.jni_GetPathFiledName( this.getHandle());
	}

	/**
	 * 设置栅格数据集足迹的路径字段名称。需要加入图层后生效。
	 * @param value 栅格数据集足迹的路径字段名称。
	 */
	public void setPathFieldName(String value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setPathFieldName()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Trimming means a blank value such as "   " is rejected as well as null and "". A value
		// that passes is sent to native code untrimmed, so " PATH " keeps its spaces.
		if( value == null || value.trim().length() == 0)
		{
			String error = InternalResource.loadString("value", 
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(error);
		}
		LayerMosaicNative.jni_SetPathFiledName( this.getHandle(), value);
	}

	/**
	 * 返回栅格数据集足迹的最小分辨率记录名称。
	 * @return 返回栅格数据集足迹的最小分辨率记录名称。
	 */
	public String getMINPSFiledName() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getMINPSFiledName()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_GetMINPSFiledName( this.getHandle());
	}

	/**
	 * 设置栅格数据集足迹的最小分辨率记录名称。需要加入图层后生效。
	 * @param value 栅格数据集足迹的最小分辨率记录名称。
	 */
	public void setMINPSFiledName(String value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setMINPSFiledName", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Same rule as setPathFieldName: null, empty and whitespace-only names throw
		// IllegalArgumentException before any native call.
		if( value == null || value.trim().length() == 0)
		{
			String error = InternalResource.loadString("value", 
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(error);
		}
		LayerMosaicNative.jni_SetMINPSFiledName( this.getHandle(), value);
	}

	/**
	 * 返回栅格数据集足迹的最大分辨率记录名。
	 * @return 返回栅格数据集足迹的最大分辨率记录名。
	 */
	public String getMAXPSFiledName() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getMAXPSFiledName()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_GetMAXPSFiledName( this.getHandle());
	}

	/**
	 * 设置栅格数据集足迹的最大分辨率记录名。需要加入图层后生效。
	 * @param value 栅格数据集足迹的最大分辨率记录名。
	 */
	public void setMAXPSFiledName(String value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setMAXPSFiledName()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Same blank-name check as the other footprint field setters.
		if( value == null || value.trim().length() == 0)
		{
			String error = InternalResource.loadString("value", 
					"Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(error);
		}
		LayerMosaicNative.jni_SetMAXPSFiledName( this.getHandle(), value);
	}
	/**
	 * 返回是否使用块缓存。
	 * @return 返回是否使用块缓存。
	 */
	public boolean isUseBlockCache() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("isUseBlockCache()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// The cache flag and the cache count are separate native settings; changing one does not
		// change the other on the Java side.
		return LayerMosaicNative.jni_IsUseBlockCache( this.getHandle());
	}

	/**
	 * 设置是否使用块缓存。修改事件驱动生效，需要加入图层后显示。
	 * @param value 是否使用块缓存。
	 */
	public void setUseBlockCache(boolean value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setUseBlockCache()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		LayerMosaicNative.jni_SetUseBlockCache( this.getHandle(), value);
	}
	/**
	 * 返回缓存总块数。
	 * @return 返回缓存总块数。
	 */
	public int getBlockCacheCount() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getBlockCacheCount()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_GetBlockCacheCount( this.getHandle());
	}

	/**
	 * 设置缓存总块数，不能小于 1。如果屏幕上需要读取的文件较多，把这个值设为大于或者等于读取文件个数的时候性能会比较高。修改事件驱动生效，需要加入图层后显示。
	 * @param value 为一个表示要设置缓存块的数目的值。
	 */
	public void setBlockCacheCount(int value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setBlockCacheCount()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// The lower bound is 1: a value of 0 or -5 throws IndexOutOfBoundsException, not
		// IllegalArgumentException, and 1 is accepted. No upper bound is checked here.
		if(value < 1)
		{
			String error = InternalResource.loadString("value", 
					"ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange", "mapping_resources");
			throw new IndexOutOfBoundsException(error);
		}
		LayerMosaicNative.jni_SetBlockCacheCount( this.getHandle(), value);
	}
	/**
	 * 返回是否采用文件句柄缓存。
	 * @return 返回是否采用文件句柄缓存。
	 */
	public boolean isUseFileHandleCache() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("isUseBlockCache()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Reads the file-handle cache flag, which is kept apart from the block cache flag read by
		// isUseBlockCache.
		return LayerMosaicNative.jni_IsUseFileHandleCache( this.getHandle());
	}

	/**
	 * 设置是否采用文件句柄缓存。修改事件驱动生效，需要加入图层后显示。
	 * @param value 是否采用文件句柄缓存的标识。
	 */
	public void setUseFileHandleCache(boolean value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setUseBlockCache()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		LayerMosaicNative.jni_SetUseFileHandleCache( this.getHandle(), value);
	}
	/**
	 * 返回缓存的文件句柄数目。
	 * @return 返回缓存的文件句柄数目。
	 */
	public int getFileHandleCacheCount() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getFileHandleCacheCount()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_GetFileHandleCacheCount( this.getHandle());
	}

	/**
	 * 设置缓存的文件句柄数目，不能小于 1。修改事件驱动生效，需要加入图层后显示。
	 * @param value 为一个表示要设置缓存的文件句柄的数目的值。
	 */
	public void setFileHandleCacheCount(int value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setFileHandleCacheCount()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Same range rule as setBlockCacheCount: values below 1 throw IndexOutOfBoundsException,
		// and 1 or more goes to native code.
		if(value < 1)
		{
			String error = InternalResource.loadString("value", 
					"ThemeLabel_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange", "mapping_resources");
			throw new IndexOutOfBoundsException(error);
		}
		LayerMosaicNative.jni_SetFileHandleCacheCount( this.getHandle(), value);
	}
	/**
	 * 返回图片类型图层设置对象。
	 * @return 返回图片类型图层设置对象。
	 */
	public LayerSettingImage getLayerSettingImage() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getLayerSettingImage()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Lazy creation: the setting object is given this layer and the owning Layers collection,
		// and is created only once per wrapper.
		if( this.layerSettingImage == null)
		{
			this.layerSettingImage = new LayerSettingImage( this, m_layers);
		}		
		return this.layerSettingImage;
	}

	/**
	 * 返回镶嵌数据集对象。
	 * @return 返回镶嵌数据集对象。
	 */
	public DatasetMosaic getDatasetMosaic() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getDatasetMosaic()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
			
		if(this.datasetMosaic == null)
		{
			// The native side returns a raw dataset handle. toMangedDataset wraps it against the
			// workspace of this layer's map, and the cast throws ClassCastException if the wrapper
			// is not a DatasetMosaic.
			long handle = LayerMosaicNative.jni_GetMosaicDataset( this.getHandle());
			Object dataset = InternalToolkitMapping.toMangedDataset(m_map.getWorkspace(), handle);
			this.datasetMosaic = (DatasetMosaic)dataset;
		}
		return this.datasetMosaic;
	}

	/**
	 * 是否按单幅影像绘制
	 * @return 返回是否按单幅影像绘制。
	 */
	public boolean isPaintByFile() {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("isPaintByFile()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_IsPaintByFile( this.getHandle());
	}

	/**
	 * 设置是否按单幅影像绘制。
	 * @param value 是否按单幅影像绘制。
	 */

	public void setPaintByFile(boolean value) {
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setPaintByFile()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		LayerMosaicNative.jni_SetPaintByFile( this.getHandle(), value);
	}

	/**
	 * 返回镶嵌图层的裁剪方式。
	 * @return 返回镶嵌图层的裁剪方式。
	 */
	public MosaicClipModeType getClipMode()
	{
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("getClipMode()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Native code stores the clip mode as an int. parseUGCValue maps it back to the enum
		// constant, and setClipMode does the reverse with getUGCValue.
		int clipMode = LayerMosaicNative.jni_GetClipMode(this.getHandle());
		return (MosaicClipModeType)InternalEnum.parseUGCValue(MosaicClipModeType.class, clipMode);
	}

	/**
	 * 设置镶嵌图层的裁剪方式。
	 * @param clipMode 裁剪方式，不能为 null。
	 */
	public void setClipMode(MosaicClipModeType clipMode)
	{
		if( this.getHandle() == 0)
		{
			String error = InternalResource.loadString("setClipMode()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// Null is rejected before enum conversion, since getUGCValue needs a constant to map.
		if(clipMode == null)
		{
			String error = InternalResource.loadString("value", 
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(error);
		}

		int clipNativeMode = InternalEnum.getUGCValue(clipMode);
		LayerMosaicNative.jni_SetClipMode(this.getHandle(), clipNativeMode);
	}
	
	// 判断指定图层是否为镶嵌图层的子图层。
	static boolean isLayerMosaicChildLayer(Layer layer)
	{
		// Static and package-private, so it checks the handle of the layer passed in, not of any
		// LayerMosaic instance. A disposed layer throws before native code is asked.
		if( Layer.getHandle( layer) == 0)
		{
			String error = InternalResource.loadString("setClipMode()", 
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return LayerMosaicNative.jni_IsLayerMosaicChildLayer(Layer.getHandle( layer));
	}
}
