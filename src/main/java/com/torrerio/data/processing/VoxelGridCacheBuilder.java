/*
 * Builds a voxel model cache through a native builder object. The constructor creates the native
 * side, the setters push the cache name, output folder, file type, version and input volume
 * handles into it, and build runs the job with those settings. Each accessor that reaches the
 * native builder, and build, throws IllegalStateException when the handle is zero. Progress
 * returns through the static steppedCallBack, which wraps each report in a SteppedEvent, hands it
 * to the listeners and copies any cancel request back. The listener list is static, so listeners
 * added on one builder also get events reported for every other builder.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVolume;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>VoxelGridCacheBuilder 体素模型缓存制作对象。</p>
 */
public class VoxelGridCacheBuilder extends InternalHandleDisposable {
	/**
	 * Keeps the array last passed to setDatsetSettingVolume so the getter can return it without a
	 * native call; it stays null until a non-null array is set.
	 */
	private DatasetVolume[] datasetSettingVolumes = null;

	public VoxelGridCacheBuilder() {
		// Creates the native builder at construction, so every later call works on this handle
		// until dispose clears it.
		this.setHandle(VoxelGridCacheBuilderNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 释放缓存制作对象所占用的资源。在调用参数设置等方法之后，不再需要调用缓存制作对象时使用此方法.
	 * </p>
	 * <p>
	 * 使用该方法释放{@link VoxelGridCacheBuilder}对象实例消耗的内存及其底层的C/C++资源。
	 * 该操作可以提高内存使用效率，但同时也意味着该对象占用的系统资源将被释放，因此在调用该方法后不能再使用该对象。
	 * 如果您需要频繁的使用体素模型缓存制作功能，可不调用该方法，{@link VoxelGridCacheBuilder}
	 * 实例资源将由系统自动进行回收，但会影响内存的使用效率。
	 * </p>
	 */
	@Override
	public void dispose() {
		// A builder not marked disposable throws here instead of releasing its native side.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// Only a non-zero handle is freed, so dispose on an already cleared handle does nothing
		// more.
		if (this.getHandle() != 0) {
			VoxelGridCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * 获取体素模型缓存元数据文件的名称。
	 * 
	 * @return 体素模型缓存元数据文件的名称，不包括扩展名。
	 */
	public String getCacheName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			return VoxelGridCacheBuilderNative.jni_GetCacheName(getHandle());
		}
	}

	/**
	 * 设置体素模型缓存元数据文件的名称。
	 * 
	 * @param cacheName 体素模型缓存元数据文件的名称，不包括扩展名。
	 */
	public void setCacheName(String cacheName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			VoxelGridCacheBuilderNative.jni_SetCacheName(getHandle(), cacheName);
		}
	}

	/**
	 * 获取体素缓存文件的输出文件夹
	 * 
	 * @return 体素缓存文件的输出路径
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return VoxelGridCacheBuilderNative.jni_GetOutputFolder(this.getHandle());

	}

	/**
	 * 设置体素缓存文件的输出文件夹
	 * 
	 * @param outputFolder 体素缓存文件的输出文件夹路径。
	 */
	public void setOutputFolder(String outputFolder) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			VoxelGridCacheBuilderNative.jni_SetOutputFolder(getHandle(), outputFolder);
		}
	}

	/**
	 * 获取体素缓存文件类型，未识别的类型按{@link VoxelGridCacheType#OSGB}返回。
	 * 
	 * @return 体素缓存类型。
	 */
	public VoxelGridCacheType getFileType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFileType", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			int type = VoxelGridCacheBuilderNative.jni_GetFileType(getHandle());
			// OSGB is the fallback: codes 0 to 3 map to OSGB, S3M, S3MB and S3MBLOCK, and any
			// other code, such as 7, also returns OSGB.
			VoxelGridCacheType vFileType = VoxelGridCacheType.OSGB;
			switch (type) {
			case 0:
				vFileType = VoxelGridCacheType.OSGB;
				break;
			case 1:
				vFileType = VoxelGridCacheType.S3M;
				break;
			case 2:
				vFileType = VoxelGridCacheType.S3MB;
				break;
			case 3:
				vFileType = VoxelGridCacheType.S3MBLOCK;
				break;
			default:
				break;
			}
			return vFileType;
		}
	}

	/**
	 * 设置体素缓存文件类型
	 * 
	 * @param type 体素缓存文件类型变量
	 */
	public void setFileType(VoxelGridCacheType type) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFileType", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Sends the constant's value, the same 0 to 3 code that getFileType maps back; a null
			// type throws NullPointerException here.
			VoxelGridCacheBuilderNative.jni_SetFileType(getHandle(), type.value());
		}
	}

	/**
	 * 获取体素模型输入参数。
	 * 
	 * @return 返回设置的体素模型数据的引用数组。
	 */
	public DatasetVolume[] getDatsetSettingVolume() {
		// Returns the stored array itself, not a copy, so element changes show up here but reach
		// the native builder only when the setter is called again.
		return this.datasetSettingVolumes;
	}

	/**
	 * 设置体素模型输入参数。
	 * 
	 * @param datasetVolumes 体素模型数据的引用数组。
	 */
	public void setDatsetSettingVolume(DatasetVolume[] datasetVolumes) {
		// A null array is ignored before the handle check, so it neither clears the previous
		// volumes nor reports a disposed builder.
		if (datasetVolumes == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDatsetSettingVolume", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {

			// The array is stored before the native call, so if that call throws, the getter still
			// returns the new array.
			this.datasetSettingVolumes = datasetVolumes;
			long[] handles = new long[datasetVolumes.length];

			for (int i = 0; i < datasetVolumes.length; i++) {
				DatasetVolume datasetVolume = datasetVolumes[i];
				// Each volume is turned into its native handle in the same order, and only these
				// handles are passed to the native builder.
				handles[i] = InternalHandle.getHandle(datasetVolume);
			}
			VoxelGridCacheBuilderNative.jni_SetDatasetSettingArray(this.getHandle(), handles);
		}
	}

	/**
	 * 设置体素模型缓存版本
	 * 
	 * @param version S3M版本
	 */
	public void setCacheVersion(S3MVersion version){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCacheVersion", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else{
			// A null version throws NullPointerException before anything reaches the native
			// builder.
			VoxelGridCacheBuilderNative.jni_SetCacheVersion(this.getHandle(),version.value());
		}
	}

	/**
	 * 执行体素模型缓存制作。
	 * 
	 * @return 返回体素模型缓存执行结果。
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("build", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			return VoxelGridCacheBuilderNative.jni_Build(this.getHandle());
		}

	}

	/**
	 * Shared by all builder instances and created by the first addSteppedListener call; until then
	 * it is null, which fireStepped treats as having no listeners.
	 */
	private static transient Vector steppedListeners;

	/**
	 * 添加进度条事件监听者。
	 * 
	 * @param l 进度条事件监听者。
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}

		// Duplicates are skipped, so a listener added twice gets each event once and is removed by
		// a single remove call.
		if (!steppedListeners.contains(l)) {
			steppedListeners.add(l);
		}
	}

	/**
	 * 移除进度条事件监听者。
	 * 
	 * @param l 进度条事件监听者。
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (steppedListeners != null) {
			if (steppedListeners.contains(l)) {
				steppedListeners.remove(l);
			}
		}
	}

	/**
	 * Static name stamped on each event; steppedCallBack sets it to "build" before each event is
	 * created.
	 */
	private static String operationName;

	/**
	 * Entry point for progress reports. The boolean held behind the cancel handle is read into the
	 * event and written back after all listeners have run, so a cancel set by any listener is
	 * stored there. A null source skips the whole step, including the write-back.
	 */
	static void steppedCallBack(VoxelGridCacheBuilder source, int percent, long remainTime, String title,
			String message, long cancel) {
		if (source != null) {
			SteppedEvent event;

			operationName = "build";

			boolean isCancel = InternalToolkitProcessing.getHandleBooleanValue(cancel);

			event = new SteppedEvent(source, percent, remainTime, title, message, operationName, isCancel);
			fireStepped(event);
			InternalToolkitProcessing.setHandleBooleanValue(cancel, event.getCancel());
		}
	}

	protected static void fireStepped(SteppedEvent event) {
		if (steppedListeners == null) {
			return;
		} else {
			// Iterates over a copy, so a listener that adds or removes listeners during stepped
			// does not disturb this loop; listeners run in the order they were added.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}
}
