/*
 * Wraps a native scene cache builder held through a handle, and keeps a second native event handle
 * that refers back to this Java object. Property methods throw once the handle is zero, then
 * forward to SceneCacheBuilderNative. Most settings live only in native code. The scene, output
 * folder, password and connection-info wrapper are also kept in Java fields. build() checks the
 * scene and folder fields, then passes the Java-only password to native code. While building,
 * native code calls the static steppedCallBack, which sends a SteppedEvent to the registered
 * listeners and writes their cancel choice back. dispose() frees the native builder, then the
 * event handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.realspace.Scene;

import java.io.File;
import java.util.Vector;

public class SceneCacheBuilder extends InternalHandleDisposable {

	/**
	 * Native handle made from this builder by jni_NewSelfEventHandle and passed to jni_Build;
	 * deleteSelfEventHandle resets it to 0 so it is freed at most once.
	 */
	private long selfEventHandle;
	/**
	 * Kept only in Java and null by default; its one use is as the last argument of jni_Build, so
	 * setting it has no effect until build() runs.
	 */
	private String password;
	private String outputFolder;
	/**
	 * Java copy of the scene; build() and getScene() read this field, not native state, so every
	 * path that changes the native scene must also update it.
	 */
	private Scene scene;
	/**
	 * Lazily made wrapper around the native connection info; setOutputWorkspaceConnectionInfo and
	 * dispose detach it with clearHandle.
	 */
	private WorkspaceConnectionInfo workspaceConnectionInfo;
	/**
	 * Created on the first addSteppedListener call; while it is null, fireStepped does nothing.
	 */
	transient Vector m_steppedListeners;
	/**
	 * Static, so all builders share one value; steppedCallBack writes "build" into it on every
	 * callback before making the event.
	 */
	private static String steppedName;

	public SceneCacheBuilder() {
		super();
		// The no-argument form leaves scene and outputFolder null, so build() throws until
		// setScene and setOutputFolder have both been called.
		long handle = SceneCacheBuilderNative.jni_New();
		setHandle(handle, true);
		selfEventHandle = SceneCacheBuilderNative.jni_NewSelfEventHandle(this);
	}

	public SceneCacheBuilder(Scene scene, String outputFolder) {
		super();
		long scnHandle = 0;
		// A null scene is allowed and reaches native code as handle 0. A scene whose handle is
		// already 0 means a disposed scene and is rejected before any native object is made.
		if (scene != null) {
			scnHandle = InternalHandle.getHandle(scene);
			if (scnHandle == 0) {
				String message = InternalResource.loadString("scene", "Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// Only existence is checked. A null path makes the File constructor throw
		// NullPointerException before any native object is made.
		File outFolder = new File(outputFolder);
		if (!outFolder.exists()) {
			String message = InternalResource.loadString("outputFolder",
					InternalResource.CacheBuilderSCI3DOutputFolderNotExists,
					"processing_resources");
			throw new IllegalStateException(message);
		}
		long handle = SceneCacheBuilderNative.jni_New1(scnHandle, outputFolder);
		setHandle(handle, true);
		selfEventHandle = SceneCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.scene = scene;
		this.outputFolder = outputFolder;
		makeSureNativeObjectLive(scene);
	}

	public boolean build() {
		// build() checks three things in turn: the handle, the scene field and the output folder
		// field. Each failure throws UnsupportedOperationException rather than the
		// IllegalStateException the property methods use.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build(String password)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.scene == null) {
			String message = InternalResource.loadString("build()", "Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A folder of spaces only, such as "  ", trims to length 0 and is rejected like null.
		if (null == this.outputFolder || this.outputFolder.trim().length() == 0) {
			String message = InternalResource.loadString("build()", "Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// The event handle goes with the call so native progress can reach steppedCallBack for
		// this builder. A null password is passed unchanged.
		return SceneCacheBuilderNative.jni_Build(getHandle(), selfEventHandle, password);
	}

	/**
	 * 该方法暂不支持
	 */
	@Deprecated
	public static boolean buildOfflinePackage(String strWorkspacePath, String strSceneName) {
		// Static, so it has no handle check. Both arguments must be non-null and contain something
		// other than spaces.
		if (null == strWorkspacePath || strWorkspacePath.trim().length() == 0) {
			String message = InternalResource.loadString("buildOfflinePackage(String strWorkspacePath,String strSceneName)",
					"Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		if (null == strSceneName || strSceneName.trim().length() == 0) {
			String message = InternalResource.loadString("buildOfflinePackage(String strWorkspacePath,String strSceneName)",
					"Global_ArgumentNull",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		return SceneCacheBuilderNative.jni_BuildOfflinePackage(strWorkspacePath, strSceneName);
	}

	public Scene getScene() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScene()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field, i.e. the last constructor or setScene argument, without asking
		// native code.
		return this.scene;
	}

	public void setScene(Scene scene) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null clears the native scene by sending handle 0, and the field below also becomes null.
		if (scene == null) {
			SceneCacheBuilderNative.jni_SetScene(getHandle(), 0L);
		} else {
			long handle = InternalHandle.getHandle(scene);
			SceneCacheBuilderNative.jni_SetScene(getHandle(), handle);
		}
		this.scene = scene;
		makeSureNativeObjectLive(scene);
	}

	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int index = SceneCacheBuilderNative.jni_GetStorageType(getHandle());
		// The native int is mapped back to a StorageType instance through
		// InternalProcessingEnum.parseUGCValue.
		return (StorageType) InternalProcessingEnum.parseUGCValue(StorageType.class, index);

	}

	public void setStorageType(StorageType storageType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType(StorageType value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null argument throws NullPointerException here, after the handle check and before any
		// native call.
		int value = storageType.value();
		SceneCacheBuilderNative.jni_SetStorageType(getHandle(), value);

	}

	public int getUpdateSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUpdateSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetUpdateSize(getHandle());
	}

	public void setUpdateSize(int UpdateSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUpdateSize(int value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetUpdateSize(getHandle(), UpdateSize);

	}

	public CacheImageSize getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int index = SceneCacheBuilderNative.jni_GetImageSize(getHandle());
		// The image size read from native code is turned back into a CacheImageSize through
		// CacheImageSize.parse.
		return (CacheImageSize) CacheImageSize.parse(CacheImageSize.class, index);
	}

	public void setImageSize(CacheImageSize cacheImageSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize(int value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null size throws NullPointerException when value() is called, after the handle check.
		SceneCacheBuilderNative.jni_SetImageSize(getHandle(), cacheImageSize.value());
	}

	public String getOutputFolder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the folder from native code, while build() checks the Java field; setOutputFolder
		// and the two-argument constructor keep both in step.
		return SceneCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	public void setOutputFolder(String outputFolder) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder(String value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Applies the same existence rule as the constructor. The native value is set first, and
		// the Java field only after native code accepts it.
		File outFolder = new File(outputFolder);
		if (!outFolder.exists()) {
			String message = InternalResource.loadString("outputFolder",
					InternalResource.CacheBuilderSCI3DOutputFolderNotExists,
					"processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetOutputFolder(getHandle(), outputFolder);
		this.outputFolder = outputFolder;
	}

	public WorkspaceConnectionInfo getOutputWorkspaceConnectionInfo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspaceConnectionInfo",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The wrapper is made only once a nonzero native handle comes back; a 0 result returns
		// null and the next call asks again.
		if (this.workspaceConnectionInfo == null) {
			long handle = SceneCacheBuilderNative.jni_GetWorkspaceConnectionInfo(getHandle());
			if (handle != 0) {
				this.workspaceConnectionInfo = InternalWorkspaceConectionInfo.createInstance(handle);
			}
		}

		return this.workspaceConnectionInfo;
	}

	public void setOutputWorkspaceConnectionInfo(WorkspaceConnectionInfo workspaceConnectionInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspaceConnectionInfo(WorkspaceConnectionInfo value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Null detaches any cached wrapper, drops it, and clears the native setting with handle 0.
		if (workspaceConnectionInfo == null) {
			if (this.workspaceConnectionInfo != null) {
				InternalWorkspaceConectionInfo.clearHandle(this.workspaceConnectionInfo);
				this.workspaceConnectionInfo = null;
			}
			SceneCacheBuilderNative.jni_SetWorkspaceConnectionInfo(getHandle(), 0L);
		} else {
			// A non-null argument is not stored in the cached field; the old wrapper is detached
			// so the next getter call wraps the connection info now held by native code.
			long handle = InternalHandle.getHandle(workspaceConnectionInfo);
			SceneCacheBuilderNative.jni_SetWorkspaceConnectionInfo(getHandle(), handle);
			// Passing the object already cached keeps that wrapper in place.
			if (this.workspaceConnectionInfo != null && this.workspaceConnectionInfo != workspaceConnectionInfo) {
				InternalWorkspaceConectionInfo.clearHandle(this.workspaceConnectionInfo);
				this.workspaceConnectionInfo = null;
			}
		}
		makeSureNativeObjectLive(workspaceConnectionInfo);
	}

	public String getOutputSceneName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputSceneName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetOutputSceneName(getHandle());
	}

	public void setOutputSceneName(String outputSceneName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputSceneName(String value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Blank names such as "  " fail the trim check and throw IllegalArgumentException, not
		// IllegalStateException.
		if (outputSceneName == null || outputSceneName.trim().length() == 0) {
			String message = InternalResource.loadString("setOutputSceneName()", "Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		SceneCacheBuilderNative.jni_SetOutputSceneName(getHandle(), outputSceneName);
	}

	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		Rectangle2D rect = new Rectangle2D();
		double[] values = new double[4];
		// Native code fills the four slots. setBounds writes left, bottom, right and top into
		// slots 0 to 3, and the same slot order is passed to the Rectangle2D constructor below.
		SceneCacheBuilderNative.jni_GetBounds(this.getHandle(), values);
		rect = new Rectangle2D(values[0], values[1], values[2], values[3]);
		return rect;
	}

	public void setBounds(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		double[] values = new double[4];
		// A null bounds throws NullPointerException here, after the handle check.
		values[0] = bounds.getLeft();
		values[1] = bounds.getBottom();
		values[2] = bounds.getRight();
		values[3] = bounds.getTop();
		SceneCacheBuilderNative.jni_SetBounds(getHandle(), values);
	}

	@Override
	public void dispose() {
		// An undisposable builder throws even when its handle is already 0.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Once the handle is cleared, later calls skip this block, so repeated dispose is a no-op.
		if(getHandle() != 0) {
			// The native builder is deleted first, then the handle is cleared, then the event
			// handle is freed, and last the cached connection wrapper is detached. The
			// workspaceConnectionInfo field itself keeps its reference.
			SceneCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
			deleteSelfEventHandle();
			if(workspaceConnectionInfo != null) {
				InternalWorkspaceConectionInfo.clearHandle(workspaceConnectionInfo);
			}
		}
	}
	
	private void deleteSelfEventHandle() {
		// The zero guard and the reset below make repeated calls free the event handle only once.
		if(selfEventHandle !=0) {
			SceneCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}

	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field; the password never reaches native code except through build().
		return this.password;
	}

	public void setPassword(String password) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword(int value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		this.password = password;
	}

	public void setOutputLayerNames(String[] outputLayerNames) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputLayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The array is handed to native code as given, with no null or content checks.
		SceneCacheBuilderNative.jni_SetOutputLayerNames(getHandle(), outputLayerNames);

	}
	
	public void setOutputTerrainLayerNames(String[] outputTerrainlayerNames) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputTerrainlayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Like setOutputLayerNames, the array is forwarded unchecked.
		SceneCacheBuilderNative.jni_setOutpuTerrainLayerNames(getHandle(), outputTerrainlayerNames);

	}

	public String[] getOutputLayerNames() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputLayerNames()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetOutputLayerNames(getHandle());
	}
	
	public String[] getOutputTerrainLayerNames() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputTerrainlayerNames()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return SceneCacheBuilderNative.jni_GetTerrainOutputLayerNames(getHandle());
	}

	/**
	 * Synchronized on this builder. indexOf compares by equals, so adding a listener already
	 * present does nothing.
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		int index = m_steppedListeners.indexOf(l);
		if (index < 0) {
			m_steppedListeners.add(l);
		}

	}

	/**
	 * Removing a listener that was never added, or before any listener exists, does nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (m_steppedListeners != null) {
			int index = m_steppedListeners.indexOf(l);
			if (index >= 0) {
				m_steppedListeners.remove(l);
			}
		}
	}

	public boolean isBoundsCeiled() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isBoundsCeiled()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_IsBoudsCeiled(getHandle());
	}
	
	public void setIsCalNormal(boolean state){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsCalNormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetIsCalNormal(getHandle(),state);
	}

	public boolean getIsCalNormal(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsCalNormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetIsCalNormal(getHandle());
	}

	public void setIsInstance(boolean state){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsInstance",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetIsInstance(getHandle(), state);
	}

	public boolean getIsInstance(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsInstance",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetIsInstance(getHandle());
	}

	
	
	/**
	 * Its message key names isBoundsCeiled(), and the native setter is used unchanged.
	 */
	public void setBoundsCeiled(boolean isBoudsCeiled) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isBoundsCeiled()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetBoudsCeiled(getHandle(), isBoudsCeiled);
	}
 
	public CompressedTextureType getCompressedTextureType() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCompressedTextureType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int in = SceneCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
		// The cast goes through Object because InternalEnum.parseUGCValue's declared return type
		// is converted explicitly here.
		return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(CompressedTextureType.class, in);
	}

	public void setCompressedTextureType(CompressedTextureType compressedTextureType) {
		// The null check comes before the handle check, so a null type throws
		// IllegalStateException even on a disposed builder.
		if (compressedTextureType == null) {
			String message = InternalResource.loadString("CompressedTextureType",
					"CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCompressedTextureType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SceneCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), compressedTextureType.value());

	}

	/**
	 * Informs all listeners that a stepped event has been triggered.
	 *
	 * @param steppedEventArgs
	 */
	protected void fireStepped(SteppedEvent steppedEventArgs) {
		if (m_steppedListeners != null) {
			// Iterating over a clone means a listener that adds or removes listeners during
			// dispatch does not change this loop; the count is fixed from the copy.
			java.util.Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEventArgs);
			}
		}
	}

	// 仅供Native调用
	static void steppedCallBack(SceneCacheBuilder builder, int percent, long time, String stringValue, String message,
			long bCancelHandle) {
		// A null builder is ignored, and the cancel flag in native memory is then left untouched.
		if (builder != null) {
			steppedName = "build";
			// Reads the current cancel flag through bCancelHandle. Every listener gets the same
			// event, so a cancel set by one listener is seen by the ones after it.
			boolean bCancel = InternalToolkitProcessing.getHandleBooleanValue(bCancelHandle);
			SteppedEvent event = new SteppedEvent(builder, percent, time, stringValue, message, steppedName, bCancel);
			builder.fireStepped(event);
			// Writes the final event.getCancel() back. For example, a flag that starts false and
			// is set true by any listener ends as true in native memory.
			InternalToolkitProcessing.setHandleBooleanValue(bCancelHandle, event.getCancel());
		}
	}
	public String[] getPreCacheLayerNames() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPreCacheLayerNames()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns the native array as is, with no caching in Java.
		return SceneCacheBuilderNative.jni_GetPreCacheLayerNames(getHandle());
	}
	
	public void setPreCacheLayerNames(String[] preCacheLayerNames) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPreCacheLayerNames(String[] value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		SceneCacheBuilderNative.jni_SetPreCacheLayerNames(getHandle(), preCacheLayerNames);

	}
	
	
	public void setTerrainCacheType(TerrainCacheType terrainCacheType) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTerrainCacheType(TerrainCacheType value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
 
		// A null terrainCacheType throws NullPointerException here, after the handle check.
		SceneCacheBuilderNative.jni_SetTerrainCacheType(getHandle(), terrainCacheType.value());

	}
	
	public TerrainCacheType getTerrainCacheType() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainCacheType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int in = SceneCacheBuilderNative.jni_GetTerrainCacheType(getHandle());
		// The native int is mapped back to a TerrainCacheType through InternalEnum.parseUGCValue.
		return (TerrainCacheType)InternalEnum.parseUGCValue(TerrainCacheType.class, in);
	}
	
	public void setProcessThreadsCount(int processThreadCount){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SceneCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The count is passed to native code without a range check in Java, so zero or negative
		// values are left to native code.
		SceneCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(), processThreadCount);
	}

	public int getProcessThreadsCount(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SceneCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return SceneCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}

}
