/*
 * Wraps a native scene-cache builder that is reached through a handle, exporting a scene as S3M
 * cache. The constructors create the native object plus a self-event handle built from this
 * instance, and most accessors only check that the handle is non-zero and then forward to
 * SceneCacheBuilderNative. The scene, output folder and password are also kept in Java fields, and
 * build() checks the scene and folder fields before handing the builder handle, the event handle
 * and the password to jni_Build. Progress arrives through the static steppedCallBack, which turns
 * each report into a SteppedEvent for the registered listeners and writes the cancel flag back.
 * dispose() deletes the native object and then releases the event handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.realspace.Scene;

import java.io.File;
import java.util.Vector;

/**
 * 场景缓存构建器类。
 * <p>
 * SceneCacheBuilder类提供将场景缓存为S3M格式的方法。
 */
public class SceneCacheBuilder extends InternalHandleDisposable {
	/**
	 * Native event handle made from this instance and passed to jni_Build along with the builder
	 * handle; releaseSelfEventHandle resets it to 0.
	 */
	private long selfEventHandle;
	/**
	 * Held only in Java: setPassword never calls native code, so the value reaches the native side
	 * only as the third argument of jni_Build.
	 */
	private String password;
	/**
	 * Java copy checked by build(); set by the two-argument constructor and setOutputFolder, while
	 * getOutputFolder reads the native value instead.
	 */
	private String outputFolder;
	/**
	 * Java reference returned by getScene and checked by build(); setScene and the two-argument
	 * constructor update it together with the native scene.
	 */
	private Scene scene;
	/**
	 * Cached wrapper for the native output workspace connection info;
	 * getOutputWorkspaceConnectionInfo fills it, and setOutputWorkspaceConnectionInfo and dispose
	 * call clearHandle on it.
	 */
	private WorkspaceConnectionInfo outputWorkspaceConnectionInfo;
	/**
	 * Created on the first addSteppedListener call; add and remove are synchronized on this
	 * builder, and fireStepped dispatches from a clone.
	 */
	transient Vector steppedListeners;
	/**
	 * Static, so every builder instance shares it; steppedCallBack sets it to "build" before it
	 * creates each event.
	 */
	private static String currentOperation;

	/**
	 * 初始化SceneCacheBuilder类的新实例。
	 */

	public SceneCacheBuilder() {
		super();
		this.setHandle(SceneCacheBuilderNative.jni_New(), true);
		// The event handle is created only after setHandle, and it receives this instance so that
		// native progress can refer back to this builder.
		this.selfEventHandle = SceneCacheBuilderNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * 使用指定的场景与输出目录初始化SceneCacheBuilder类的新实例。
	 * 
	 * @param scene        指定的场景。
	 * @param outputFolder 指定的输出目录。
	 */
	public SceneCacheBuilder(com.torrerio.realspace.Scene scene, String outputFolder) {
		super();

		// A null scene leaves sceneHandle at 0, so the native builder is created without a scene,
		// but this.scene stays null and build() will throw.
		long sceneHandle = 0;
		if (scene != null) {
			sceneHandle = InternalHandle.getHandle(scene);

			// A non-null scene whose handle is 0 has already been disposed; it is rejected before
			// any native object is allocated.
			if (sceneHandle == 0) {
				String message = InternalResource.loadString("scene", "Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// Checked before jni_New1, so a missing folder leaves no native object behind; a null
		// outputFolder makes the File constructor throw NullPointerException.
		if (!new File(outputFolder).exists()) {
			String message = InternalResource.loadString("outputFolder", "CacheBuilderSCI3D_OutputFolderNotExists",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The native builder must exist before the event handle, because jni_NewSelfEventHandle is
		// given this instance only after setHandle.
		this.setHandle(SceneCacheBuilderNative.jni_New1(sceneHandle, outputFolder), true);
		this.selfEventHandle = SceneCacheBuilderNative.jni_NewSelfEventHandle(this);

		this.scene = scene;
		this.outputFolder = outputFolder;
		InternalHandleDisposable.makeSureNativeObjectLive(scene);
	}

	/**
	 * 构建场景缓存为S3M格式。
	 * 
	 * <p>
	 * 在构建场景缓存之前需要设置输入场景与输出目录。
	 * </p>
	 * 
	 * @return 成功，返回true；失败，返回false。
	 */
	public boolean build() {
		// Unlike the accessors, a disposed builder raises UnsupportedOperationException here, as
		// do the null-scene and blank-folder checks that follow.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("build(String password)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.scene == null) {
			String message = InternalResource.loadString("build()", "Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// The check uses trim, so a folder of "   " counts as empty; only the Java field is
		// tested, not the native output folder.
		if (this.outputFolder == null || this.outputFolder.trim().length() == 0) {
			String message = InternalResource.loadString("build()", "Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// Returns the native result directly; the password may still be null if setPassword was
		// never called.
		return SceneCacheBuilderNative.jni_Build(this.getHandle(), this.selfEventHandle,this.password);

	}

	/**
	 * 打包缓存数据。
	 * 
	 * @param workspacePath 工作空间路径。
	 * @param sceneName     缓存场景名称。
	 * @return 成功，返回true；失败，返回false。
	 */
	@Deprecated
	public static boolean buildOfflinePackage(String workspacePath, String sceneName) {
		// Static and independent of any builder instance; both arguments must be non-blank,
		// otherwise UnsupportedOperationException is thrown before native code runs.
		if (workspacePath == null || workspacePath.trim().length() == 0) {
			String message = InternalResource.loadString("buildOfflinePackage(String strWorkspacePath,String strSceneName)",
					"Global_ArgumentNull", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		if (sceneName == null || sceneName.trim().length() == 0) {
			String message = InternalResource.loadString("buildOfflinePackage(String strWorkspacePath,String strSceneName)",
					"Global_ArgumentNull", "processing_resources");
			throw new UnsupportedOperationException(message);
		}

		return SceneCacheBuilderNative.jni_BuildOfflinePackage(workspacePath, sceneName);

	}

	/**
	 * 获取场景。
	 * 
	 * @return 场景。
	 */
	public Scene getScene() {
		// Returns the Java field without asking the native side, so it reflects the last setScene
		// or constructor argument.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getScene()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return this.scene;
	}

	/**
	 * 设置场景。
	 * 
	 * @param value 场景。
	 */
	public void setScene(Scene value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// A null scene is sent to native code as handle 0, and the Java field is then set to null,
		// so build() will throw afterwards.
		if (value == null) {
			SceneCacheBuilderNative.jni_SetScene(this.getHandle(), 0);
		} else {
			long handle = InternalHandle.getHandle(value);
			SceneCacheBuilderNative.jni_SetScene(this.getHandle(), handle);
		}

		this.scene = value;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取存储类型。
	 * 
	 * @return 场景缓存组织方式。
	 */
	public StorageType getStorageType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The native integer is turned into a StorageType through parseUGCValue.
		int enumValue = SceneCacheBuilderNative.jni_GetStorageType(this.getHandle());
		return (StorageType) InternalProcessingEnum.parseUGCValue(com.torrerio.data.processing.StorageType.class,
				enumValue);

	}

	/**
	 * 设置存储类型。
	 * 
	 * @param value 存储类型。
	 */
	public void setStorageType(StorageType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType(StorageType value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null value throws NullPointerException here, before the native call.
		int enumValue = value.value();

		SceneCacheBuilderNative.jni_SetStorageType(this.getHandle(), enumValue);

	}

	/**
	 * 获取更新数量。
	 * 
	 * @return 单元数量。
	 */
	public int getUpdateSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getUpdateSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Passed through from native code; the Java side applies no range check to the value.
		return SceneCacheBuilderNative.jni_GetUpdateSize(this.getHandle());
	}

	/**
	 * 设置更新数量。
	 * 
	 * @param value 更新数量。
	 */
	public void setUpdateSize(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setUpdateSize(int value)", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged; zero and negative values are not checked in Java.
		SceneCacheBuilderNative.jni_SetUpdateSize(this.getHandle(), value);

	}

	/**
	 * 获取缓存图片尺寸。
	 * 
	 * @return 缓存图片尺寸。
	 */
	public CacheImageSize getImageSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The native integer is mapped back to the enum through CacheImageSize.parse.
		int enumValue = SceneCacheBuilderNative.jni_GetImageSize(this.getHandle());
		return (CacheImageSize) com.torrerio.data.processing.CacheImageSize
				.parse(com.torrerio.data.processing.CacheImageSize.class, enumValue);

	}

	/**
	 * 设置缓存图片尺寸。
	 * 
	 * @param value 缓存图片尺寸。
	 */
	public void setImageSize(CacheImageSize value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize(int value)", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// value.value() throws NullPointerException for null before any native call.
		SceneCacheBuilderNative.jni_SetImageSize(this.getHandle(), value.value());
	}

	/**
	 * 获取输出目录。
	 * 
	 * @return 目录。
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the folder from the native builder rather than from the outputFolder field that
		// build() checks.
		return SceneCacheBuilderNative.jni_GetOutputFolder(this.getHandle());
	}

	/**
	 * 设置输出目录。
	 * 
	 * @param value 目录。
	 */
	public void setOutputFolder(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder(String value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Existence is checked first; the native folder and the Java field are updated only when
		// the path exists, and a null value makes the File constructor throw NullPointerException.
		if (!new File(value).exists()) {
			String message = InternalResource.loadString("outputFolder", "CacheBuilderSCI3D_OutputFolderNotExists",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		SceneCacheBuilderNative.jni_SetOutputFolder(this.getHandle(), value);
		// Kept in step with the native value so build()'s folder check passes after this call.
		this.outputFolder = value;
	}

	/**
	 * 获取输出工作空间连接信息
	 *
	 * @return 输出场景所在的工作空间信息
	 */
	public WorkspaceConnectionInfo getOutputWorkspaceConnectionInfo() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspaceConnectionInfo", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The wrapper is created lazily on first read and then cached. It stays null while the
		// native side reports handle 0. Setting null or another value drops the cache.
		if (this.outputWorkspaceConnectionInfo == null) {
			long connectinfoHandle = SceneCacheBuilderNative.jni_GetWorkspaceConnectionInfo(this.getHandle());
			if (connectinfoHandle != 0) {
				// Only a non-zero native handle produces a wrapper, so callers must handle a null
				// return.
				this.outputWorkspaceConnectionInfo = InternalWorkspaceConectionInfo.createInstance(connectinfoHandle);
			}
		}
		return this.outputWorkspaceConnectionInfo;
	}

	/**
	 * 设置输出工作空间连接信息
	 *
	 * @param value 输出场景所在的工作空间信息
	 */
	public void setOutputWorkspaceConnectionInfo(WorkspaceConnectionInfo value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspaceConnectionInfo(WorkspaceConnectionInfo value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Clearing detaches the cached wrapper and sets the native connection to handle 0; the
		// next read then builds a fresh wrapper only if native code reports a non-zero handle.
		if (value == null) {
			if (this.outputWorkspaceConnectionInfo != null) {
				InternalWorkspaceConectionInfo.clearHandle(this.outputWorkspaceConnectionInfo);
				this.outputWorkspaceConnectionInfo = null;
			}
			SceneCacheBuilderNative.jni_SetWorkspaceConnectionInfo(this.getHandle(), 0);

		} else {
			// The passed object is not cached: after set(B) with A cached, A is cleared and
			// dropped, and the next get builds a new wrapper over the native handle instead of
			// returning B.
			long handle = InternalHandle.getHandle(value);
			SceneCacheBuilderNative.jni_SetWorkspaceConnectionInfo(this.getHandle(), handle);
			// When the cached wrapper is the same object being set, it is kept and not cleared.
			if (this.outputWorkspaceConnectionInfo != null && this.outputWorkspaceConnectionInfo != value) {
				InternalWorkspaceConectionInfo.clearHandle(this.outputWorkspaceConnectionInfo);
				this.outputWorkspaceConnectionInfo = null;
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取输出场景的名称。
	 * 
	 * @return 场景名称。
	 */
	public String getOutputSceneName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputSceneName()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetOutputSceneName(this.getHandle());
	}

	/**
	 * 设置输出场景的名称。
	 * 
	 * @param value 场景名称。
	 */
	public void setOutputSceneName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOutputSceneName(String value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Blank names, such as "  ", are rejected with IllegalArgumentException, unlike the
		// UnsupportedOperationException used by build().
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("setOutputSceneName()", "Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		SceneCacheBuilderNative.jni_SetOutputSceneName(this.getHandle(), value);
	}

	/**
	 * 获取缓存范围。
	 * 
	 * @return 缓存范围。
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// jni_GetBounds fills a four-element array whose indices 0 to 3 are passed, in that order,
		// to the four-argument Rectangle2D constructor.
		double[] bounds = new double[4];
		Rectangle2D rect2 = new Rectangle2D();

		bounds = new double[4];
		SceneCacheBuilderNative.jni_GetBounds(this.getHandle(), bounds);
		rect2 = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);

		return rect2;
	}

	/**
	 * 设置缓存范围。
	 * 
	 * @param value 场景缓存范围。
	 */
	public void setBounds(Rectangle2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Packs the bounds as left, bottom, right, top into indices 0 to 3; a null value throws
		// NullPointerException at getLeft().
		double[] dblValue = new double[4];
		dblValue[0] = value.getLeft();
		dblValue[1] = value.getBottom();
		dblValue[2] = value.getRight();
		dblValue[3] = value.getTop();

		SceneCacheBuilderNative.jni_SetBounds(this.getHandle(), dblValue);
	}

	/**
	 * 释放
	 */
	public void dispose() {
		// Builders marked as not disposable refuse here, even when their handle is already 0.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose finds handle 0 and does nothing; once disposed, every handle-checking
		// method on this builder throws.
		if (this.getHandle() != 0) {
			SceneCacheBuilderNative.jni_Delete(this.getHandle());
			this.clearHandle();

			// 释放事件句柄
			this.releaseSelfEventHandle();

			if (this.outputWorkspaceConnectionInfo != null) {
				InternalWorkspaceConectionInfo.clearHandle(this.outputWorkspaceConnectionInfo);
			}
		}
	}

	/**
	 * 释放自定义事件句柄对象。
	 */
	private void releaseSelfEventHandle() {
		// Resetting to 0 ensures jni_DeleteSelfEventHandle runs at most once per handle.
		if (this.selfEventHandle != 0) {
			SceneCacheBuilderNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * 获取缓存密码。
	 * 
	 * @return 密码。
	 */
	public String getPassword() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field, which is null until setPassword is called; native code is never
		// queried.
		return this.password;
	}

	/**
	 * 设置缓存密码。
	 * 
	 * @param value 密码。
	 */
	public void setPassword(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPassword(int value)", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Takes effect at the next build() call, which is the only place the password is passed to
		// native code.
		this.password = value;
	}

	/**
	 * 设置需要建立缓存的图层数组。
	 * 
	 * @param value 指定的图层数组。
	 */
	public void setOutputLayerNames(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOutputLayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The array is forwarded as is; null and empty arrays are not checked in Java.
		SceneCacheBuilderNative.jni_SetOutputLayerNames(this.getHandle(), value);
	}

	/**
	 * 设置需要建立地形缓存的图层数组。
	 * 
	 * @param value 指定的图层数组。
	 */
	public void setOutputTerrainLayerNames(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setOutputTerrainlayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Terrain layers are sent through a separate native setter from the ordinary layer names.
		SceneCacheBuilderNative.jni_setOutpuTerrainLayerNames(this.getHandle(), value);
	}

	/**
	 * 获取需要构建缓存图层数组。
	 * 
	 * @return 图层数组。
	 */
	public String[] getOutputLayerNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputLayerNames()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The array comes from native code; getOutputTerrainLayerNames reads the terrain list
		// separately.
		return SceneCacheBuilderNative.jni_GetOutputLayerNames(this.getHandle());
	}

	/**
	 * 获取需要建立地形缓存的图层名称数组。
	 * 
	 * @return 图层数组。
	 */
	public String[] getOutputTerrainLayerNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputTerrainlayerNames()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetTerrainOutputLayerNames(this.getHandle());
	}

	/**
	 * 添加步进事件监听器。
	 * 
	 * @param l 步进事件监听器。
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (this.steppedListeners == null) {
			this.steppedListeners = new Vector();
		}

		// contains uses equals, so registering the same listener twice leaves it in the list once.
		if (!this.steppedListeners.contains(l)) {
			this.steppedListeners.add(l);
		}
	}

	/**
	 * 移除步进事件监听器。
	 * 
	 * @param l 步进事件监听器。
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (this.steppedListeners != null && this.steppedListeners.contains(l)) {
			this.steppedListeners.remove(l);
		}
	}

	/**
	 * 返回范围是否是经过对齐的。
	 * <p>
	 * true表示是对齐的，false表示不是对齐的。
	 * </p>
	 */
	public boolean isBoundsCeiled() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBoundsCeiled()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the alignment flag that setBoundsCeiled stores on the native builder.
		return SceneCacheBuilderNative.jni_IsBoudsCeiled(this.getHandle());
	}

	/**
	 * Forwards the flag to native code without checks; getIsCalNormal reads the native value back.
	 */
	public void setIsCalNormal(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsCalNormal", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		SceneCacheBuilderNative.jni_SetIsCalNormal(this.getHandle(), value);
	}

	public boolean getIsCalNormal() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsCalNormal", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetIsCalNormal(this.getHandle());
	}

	/**
	 * Forwards the flag to native code without checks; getIsInstance reads the native value back.
	 */
	public void setIsInstance(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsInstance", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		SceneCacheBuilderNative.jni_SetIsInstance(this.getHandle(), value);
	}

	public boolean getIsInstance() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsInstance", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetIsInstance(this.getHandle());
	}

	/**
	 * 设置范围是否是经过对齐的。
	 */
	public void setBoundsCeiled(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBoundsCeiled()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Stored natively and read back by isBoundsCeiled.
		SceneCacheBuilderNative.jni_SetBoudsCeiled(this.getHandle(), value);
	}

	/**
	 * 获取纹理压缩类型。
	 */
	public CompressedTextureType getCompressedTextureType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCompressedTextureType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int enumValue = SceneCacheBuilderNative.jni_GetCompressedTextureType(this.getHandle());
		// The double cast through Object converts the parseUGCValue result to
		// CompressedTextureType.
		return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(
				CompressedTextureType.class, enumValue);
	}

	/**
	 * 设置模型纹理压缩类型。
	 * <p>
	 * 建议：慎用图片压缩，除非对场景纹理大小有严格限制。
	 * </p>
	 */
	public void setCompressedTextureType(CompressedTextureType value) {
		// The null check runs before the disposed check, so a null value reports the compress-type
		// message even on a disposed builder.
		if (value == null) {
			String message = InternalResource.loadString("CompressedTextureType",
					"CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCompressedTextureType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		SceneCacheBuilderNative.jni_SetCompressedTextureType(this.getHandle(), value.value());
	}

	/**
	 * 触发步进事件。
	 * <p>
	 * 触发步进事件时，"steppedListeners"对象中的所有监听者都会接受该消息。
	 * </p>
	 * 
	 * @param event 任务进度事件。
	 */
	protected void fireStepped(SteppedEvent event) {
		// Runs synchronously on the calling thread, and listeners see the same event object, so a
		// cancel set by one listener is visible to the next.
		if (this.steppedListeners != null) {
			// Listeners are called from a copy of the shared vector. The size is read once, so a
			// listener added during dispatch is not called for this event.
			Vector targets = (Vector) this.steppedListeners.clone();

			int count = targets.size();
			for (int i = 0; i < count; i++) {
				SteppedListener tempLet = ((SteppedListener) targets.elementAt(i));
				tempLet.stepped(event);
			}
		}
	}

	/**
	 * 回调更新进度数据至构建器对象上
	 * 
	 * @param sceneCacheBuilder
	 * @param percent
	 * @param remainTime
	 * @param title
	 * @param message
	 * @param cancelValue
	 */
	static void steppedCallBack(SceneCacheBuilder sceneCacheBuilder, int percent, long remainTime, String title,
			String message, long cancelValue) {
		if (sceneCacheBuilder != null) {
			// The operation name is the same fixed value for every callback, whatever builder
			// triggered it.
			SceneCacheBuilder.currentOperation = "build";

			boolean tempCancel = InternalToolkitProcessing.getHandleBooleanValue(cancelValue);// 是否取消
			SteppedEvent event = new SteppedEvent(sceneCacheBuilder, percent, remainTime, title, message,
					SceneCacheBuilder.currentOperation, tempCancel);
			sceneCacheBuilder.fireStepped(event);

			// Written back only after fireStepped returns, so whatever cancel value the event
			// holds once all listeners have run is the one native code reads.
			InternalToolkitProcessing.setHandleBooleanValue(cancelValue, event.getCancel());
		}
	}

	/**
	 * 获取预缓存图层名称数组。
	 */
	public String[] getPreCacheLayerNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPreCacheLayerNames()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returned directly from native code; setPreCacheLayerNames stores the list there.
		return SceneCacheBuilderNative.jni_GetPreCacheLayerNames(this.getHandle());
	}

	/**
	 * 设置预缓存图层名称数组。
	 */
	public void setPreCacheLayerNames(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPreCacheLayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetPreCacheLayerNames(this.getHandle(), value);
	}

	/**
	 * 设置地形缓存类型
	 */
	public void setTerrainCacheType(TerrainCacheType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTerrainCacheType(TerrainCacheType value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null type throws NullPointerException at value() before the native call.
		SceneCacheBuilderNative.jni_SetTerrainCacheType(this.getHandle(), value.value());
	}

	/**
	 * 获取地形缓存类型
	 */
	public TerrainCacheType getTerrainCacheType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainCacheType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int enumValue = SceneCacheBuilderNative.jni_GetTerrainCacheType(this.getHandle());
		// The native integer is mapped back to the enum through parseUGCValue.
		return (TerrainCacheType) InternalEnum.parseUGCValue(TerrainCacheType.class, enumValue);
	}

	/**
	 * 设置S3M处理线程数
	 */
	public void setProcessThreadsCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SceneCacheBuilder", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		// The thread count is forwarded without a Java-side range check.
		SceneCacheBuilderNative.jni_SetProcessThreadsCount(this.getHandle(), value);
	}

	/**
	 * 获取S3M处理线程数
	 */
	public int getProcessThreadsCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("SceneCacheBuilder", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        return SceneCacheBuilderNative.jni_GetProcessThreadsCount(this.getHandle());
    }

	/**
	 * 设置缓存对象过滤比例。
	 * @param value 过滤比例
	 */
	public void setObjectFiltrateThreshold(double value) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("SceneCacheBuilder", "Handle_ObjectHasBeenDisposed",
		            "processing_resources");
            throw new IllegalStateException(message);
        }
        // The ratio goes to native code as is; no bounds are checked in Java.
        SceneCacheBuilderNative.jni_SetObjectFiltrateThreshold(this.getHandle(), value);
    }

	/**
	 * 获取对象过滤比例。
	 * @return 过滤比例
	 */
	public double getObjectFiltrateThreshold() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("SceneCacheBuilder", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetObjectFiltrateThreshold(this.getHandle());
	}

	/**
	 * 获取用户ID字段
	 *
	 * @return 用户ID字段名
	 */
	public String getUserIDField() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getUserIDField", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}

		// Read from the native builder; setUserIDField stores it there.
		return SceneCacheBuilderNative.jni_GetUserIDField(this.getHandle());
	}

	/**
	 * 设置用户ID字段
	 *
	 * @param userIDName 用户ID字段名
	 */
	public void setUserIDField(String userIDName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setUserIDField", "Handle_ObjectHasBeenDisposed",
			        "processing_resources");
			throw new IllegalStateException(message);
		}
		// The field name is passed through without any null or blank check.
		SceneCacheBuilderNative.jni_SetUserIDField(this.getHandle(), userIDName);
	}

    /**
     * 设置S3M输出版本；为null时不做任何设置。
     *
     * @param version S3M版本
     */
    public void setS3MVersion(S3MVersion version) {
        // Null returns before the disposed check, so passing null never throws, even on a disposed
        // builder.
        if (null == version) {
            return;
        }
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString("setS3MVersion", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        SceneCacheBuilderNative.jni_SetS3MVersion(this.getHandle(), version.value());

    }

    /**
     * 属性范围类型
     *
     * @return AttributeExtentType
     */
    public AttributeExtentType getAttributeExtentType() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString("getAttributeExtentType", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // Defaults to S3MD, so any native value other than 0 or 1 (2, for example) also yields
        // S3MD.
        AttributeExtentType result = AttributeExtentType.S3MD;
        int attributeExtentType = SceneCacheBuilderNative.jni_GetAttributeExtentType(this.getHandle());
        switch (attributeExtentType) {
            case 0:
                result = AttributeExtentType.S3MD;
                break;
            case 1:
                result = AttributeExtentType.ATTRIBUTE;
                break;

        }
        return result;
    }

    /**
     * 设置属性范围类型
     * 
     * @param type 属性范围类型
     */
    public void setAttributeExtentType(AttributeExtentType type) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString("setAttributeExtentType", "Handle_ObjectHasBeenDisposed",
                    "processing_resources");
            throw new IllegalStateException(message);
        }
        // A null type throws NullPointerException at value(); the getter maps native 0 and 1 back
        // through its switch.
        SceneCacheBuilderNative.jni_SetAttributeExtentType(this.getHandle(), type.value());
    }


    /**
     * 抽取s3mb属性配置id
     * @param attributeFile 属性文件
     * @param password
     * @return 属性ID数据；文件路径为空时返回null
     */
    public static byte[] extractAttributeIDs(String attributeFile, String password) {
        // Static; an empty path returns null without calling native code, and the password is
        // passed through unchanged, even when null.
        if(attributeFile.isEmpty()){
            return null;
        }
        return SceneCacheBuilderNative.jni_ExtractAttributeIDs(attributeFile,password);
    }
    /**
     * 将属性配置追加到s3mb最后
     * @param attributeFile
     * @param attributeData
     * @param password
     * @return 成功，返回true；失败，返回false。
     */
    public static boolean appendAttributes(String attributeFile, byte[] attributeData, String password) {
        // An empty path or null data returns false before any native call; otherwise the native
        // result is returned.
        if(attributeFile.isEmpty() || null == attributeData){
            return false;
        }
        return SceneCacheBuilderNative.jni_AppendAttributes(attributeFile, attributeData, password);
    }
}
