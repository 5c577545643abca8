/*
 * Builds tile caches from the vector dataset behind a 3D dataset layer by driving a native builder
 * through OSGBVectorCacheBuilderNative. The constructor creates that native builder from the
 * layer, its dataset and an optional scene, then registers this object with native code and keeps
 * the returned selfEventHandle. Setters push options straight to native; Java holds only the
 * dataset, for the coordinate system check. build() writes a full cache, buildWithoutConfigFile()
 * builds tiles without config files, getTileInfosArray() reads tile names and bounds back, and
 * toConfigAndIndexFile() writes index files. Every public method but the constructor and dispose()
 * throws IllegalStateException once the handle is cleared.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.realspace.Layer3DDataset;
import com.torrerio.realspace.Scene;

import java.util.ArrayList;

/**
 * @hidden
 */
public class OSGBVectorCacheBuilder extends InternalHandleDisposable {

	/**
	 * @hidden
	 */
	private long selfEventHandle;


	/**
	 * Dataset of the constructor's layer, cast to DatasetVector; read only by
	 * setDynamicPrjCoordSysType for its coordinate system, and nulled by dispose().
	 */
	private DatasetVector datasetVector;
	/**
	 * OSGBVectorCacheBuilder类的构造函数
	 * 
	 * 利用场景或原始数据生成OSGB缓存。 可以指定场景、图层、DatasetVector 。如果场景scene已经包含弹出设置的图层LayerSetting，
	 * 可以不用设置图层，直接调用build
	 * 方法，按照scene中的LayerSetting来生成osgb缓存；如果场景scene中没有图层，需要指定图层或原始数据。
	 * 如果指定了图层或原始数据，那么生成osgb缓存时，会将图层或原始数据按照一个默认的LayerSetting对象来处理且覆盖场景中的同名图层。
	 * 此时是否设置无所谓
	 * 
	 * @param scene 场景对象
	 * @param layer 图层对象 三维动态数据集
	 * @param path  缓存输出路径,如D:\osgb\
	 * @param layerName 缓存目录
	 */
	public OSGBVectorCacheBuilder(Scene scene, Layer3DDataset layer, String path, String layerName) {
		// The layer is required even though a scene is also accepted, because the layer's dataset
		// is the data source handed to the native builder.
		if (layer == null) {
			String msg = InternalResource.loadString("layer3DDataset", "Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(msg);
		}
		// A dataset of any other type fails this cast with ClassCastException before any native
		// object is created.
		datasetVector = (DatasetVector) layer.getDataset();
		if (datasetVector == null) {
			String msg = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(msg);
		}
		// A handle of 0 is passed for an absent object, so a null scene reaches native as 0.
		long sceneHandle = 0;
		long layerHandle = 0;
		long datasetHandle = InternalHandle.getHandle(datasetVector);
		if (scene != null) {
			sceneHandle = InternalHandle.getHandle(scene);
		}
		if (layer != null) {
			layerHandle = InternalHandle.getHandle(layer);
		}
		// Path and layerName are handed to native unchanged, with no Java-side checks.
		this.setHandle(OSGBVectorCacheBuilderNative.jni_New(sceneHandle, datasetHandle, layerHandle, path, layerName),
				true);

		// Runs after setHandle, so the native builder already exists when this object is
		// registered; the returned value is later passed to jni_BuildWithoutConfigFile.
		selfEventHandle = OSGBVectorCacheBuilderNative.jni_NewSelfEventHandle(this);// 需要将自身传到底层
	}

	/**
	 * 释放OSGBVectorCacheBuilder类的非托管资源
	 */
	@Override
	public void dispose() {
		// Only a disposable object may be released; a second call finds handle 0 and does nothing,
		// and clearing the handle is what makes every other method throw afterwards.
		if (this.getIsDisposable()) {
			if (this.getHandle() != 0) {
				datasetVector = null;
				OSGBVectorCacheBuilderNative.jni_Delete(this.getHandle());
				this.clearHandle();
			}
		} else {
			String msg = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(msg);
		}
	}

	/**
	 * 设置场景，输入Scene
	 * 
	 * @param value 输入的场景
	 */
	public void setScene(Scene value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String msg = InternalResource.loadString("value", "Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(msg);
		}
		// Only the scene's handle reaches the native builder; this object keeps no reference to
		// the scene.
		OSGBVectorCacheBuilderNative.jni_SetScene(this.getHandle(), InternalHandle.getHandle(value));
	}

	/**
	 * 设置图层，输入Layer3D类
	 * 
	 * @param layer 输入的图层
	 */
	public void setLayer(Layer3DDataset layer) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (layer == null) {
			String msg = InternalResource.loadString("layer3D", "Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(msg);
		}

		// Unlike the constructor, this does not update datasetVector, so setDynamicPrjCoordSysType
		// still checks against the constructor's dataset.
		OSGBVectorCacheBuilderNative.jni_SetLayer(this.getHandle(), InternalHandle.getHandle(layer));
	}

	/**
	 * 开始生成OSGB缓存。需要提前为此类设置Scene或者Layer。
	 * 
	 * @return 是否成功制作OSGB缓存
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBVectorCacheBuilderNative.jni_Build(this.getHandle());
	}

	/**
	 * 利用现有原始数据生成OSGB缓存时,设置OSGB纹理压缩类型
	 * 
	 * @param compressType 压缩类型
	 */
	public void setCompressedTextureType(CompressedTextureType compressType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (compressType == null) {
			String message = InternalResource.loadString("CompressedTextureType",
					"CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			// A null type throws IllegalStateException here, not NullPointerException as in
			// setScene and setLayer.
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetCompressedTextureType(this.getHandle(), compressType.value());
	}

	/**
	 * 根据坐标系设置DynamicPrjCoordSysType
	 * 
	 * @param value 动态数据集坐标系
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Only a swap between longitude/latitude and non-earth is rejected: a longitude/latitude
		// dataset with value PCS_NON_EARTH throws, while the same dataset with any other projected
		// type passes.
		if (datasetVector != null) {
			PrjCoordSysType type = datasetVector.getPrjCoordSys().getType();
			if (type == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE && value == PrjCoordSysType.PCS_NON_EARTH) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			} else if (type == PrjCoordSysType.PCS_NON_EARTH && value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
		}

		// Native split type is 0 for PCS_EARTH_LONGITUDE_LATITUDE and 1 for every other value,
		// including null; for example PCS_NON_EARTH gives 1.
		int type = 1;
		if (value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			type = 0;
		}
		OSGBVectorCacheBuilderNative.jni_SetTileSplitType(this.getHandle(), type);
	}

	/**
	 * 设置模型文件类型
	 * 
	 * @param fileType 模型文件类型
	 */
	public void setFileType(CacheFileType fileType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (fileType == null) {
			String message = InternalResource.loadString("fileType",
					"CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		int fileTypeTemp = -1;
		// Only OSGB and S3M are accepted; any other CacheFileType throws before native is called.
		if (fileType == CacheFileType.OSGB) {
			fileTypeTemp = 505;
		} else if (fileType == CacheFileType.S3M) {
			fileTypeTemp = 511;
		} else {
			String message = InternalResource.loadString("fileType", "CacheFileTypeInvalid",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetFileType(this.getHandle(), fileType.value());
	}

	/**
	 * 设置分块模型缓存范围
	 * 
	 * @param bound 缓存范围
	 */
	public void setBounds(Rectangle2D bound) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		double[] bounds = new double[4];
		bounds[0] = bound.getLeft();
		bounds[1] = bound.getBottom();
		bounds[2] = bound.getRight();
		bounds[3] = bound.getTop();
		OSGBVectorCacheBuilderNative.jni_SetBounds(this.getHandle(), bounds);// 包含左下右上的数组
	}

	/**
	 * 不生成.scp文件，.mcl文件
	 * 
	 * @return 是否生成成功
	 */
	public boolean buildWithoutConfigFile() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// getTileInfosArray方法需要selfEventHandle，所以需要把自身传到底层
		return OSGBVectorCacheBuilderNative.jni_BuildWithoutConfigFile(this.getHandle(), selfEventHandle);// 不生成.scp文件，.mcl文件
	}

	/**
	 * 获取分块瓦片信息数组
	 * 
	 * @return 分块瓦片信息
	 */
	public ArrayList<TileInfos> getTileInfosArray() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// An empty list, never null, is returned when native reports no tiles or a zero pointer.
		ArrayList<TileInfos> lblTileInfos = new ArrayList<TileInfos>();
		int[] count = new int[1];
		// Two-step native read: this overload writes the tile count into count[0] and returns a
		// native pointer, then the second overload fills the name and rectangle arrays sized to
		// that count.
		long outIntPtr = OSGBVectorCacheBuilderNative.jni_GetTileInfosArray(this.getHandle(), count);
		if (count[0] == 0 || outIntPtr == 0) {
			return lblTileInfos;
		}
		Object[] tileRectangles = new Object[count[0]];
		String[] tileNames = new String[count[0]];
		OSGBVectorCacheBuilderNative.jni_GetTileInfosArray(this.getHandle(), outIntPtr, tileNames, tileRectangles);
		// Mismatched array lengths also yield an empty list rather than a partial one.
		if (tileNames == null || tileRectangles == null || tileRectangles.length != tileNames.length) {
			return lblTileInfos;
		}
		for (int count2 = 0; count2 < tileNames.length; count2++) {
			// Each rectangle entry is expected to be a double[] of at least four values, passed to
			// Rectangle2D in array order.
			double[] rectangleTemp = (double[]) tileRectangles[count2];
			Rectangle2D outTileRectangle = new Rectangle2D(rectangleTemp[0], rectangleTemp[1], rectangleTemp[2],
					rectangleTemp[3]);

			TileInfos lbliteminfo = new TileInfos();
			lbliteminfo.setName(tileNames[count2]);
			lbliteminfo.setBounds(outTileRectangle);

			lblTileInfos.add(lbliteminfo);
		}
		return lblTileInfos;
	}

	/**
	 * 输出完整索引文件。
	 * 
	 * @param path 输出路径
	 * @return 是否输出成功
	 */
	public boolean toConfigAndIndexFile(String path) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(OSGBVectorCacheBuilder.class.getSimpleName(),
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBVectorCacheBuilderNative.jni_ToFile(this.getHandle(), path);
	}
}
