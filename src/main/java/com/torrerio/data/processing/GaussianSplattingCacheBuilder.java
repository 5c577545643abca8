/*
 * Builds a Gaussian splatting point-cloud cache from PLY files through a native builder handle
 * created in the constructor. Public setters configure cache name, output folder, pyramid split
 * and geometry compression; buildFromPLY then sends the build setting with its filtered PLY
 * groups, fixes cache version, process type and file type, and runs the native build. Progress
 * flows through steppedCallBack, which wraps each report in a SteppedEvent, notifies the
 * registered listeners and writes their cancel choice back. The listener list and step name are
 * static, so every builder instance shares them.
 */
package com.torrerio.data.processing;

import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * GaussianSplattingCacheBuilder 高斯泼溅点云缓存构建器类
 *
 */
public class GaussianSplattingCacheBuilder extends InternalHandleDisposable {
	
	/**
	 * Creates the native builder at once, so setters can be called before buildFromPLY.
	 */
	public GaussianSplattingCacheBuilder() {
		setHandle(GaussianSplattingCacheBuilderNative.jni_NewIndex(), true);
	}
	
	/**
	 * Created lazily by the first addSteppedListener; until then fireStepped notifies no one.
	 */
	private transient static Vector steppedListeners; // 进度事件监听器

	/**
	 * Overwritten with "build" by every callback and copied into each event.
	 */
	private static String stepName; // 执行步骤名称
	
	/**
	 * Synchronized on the class so concurrent registrations do not race; the contains check means
	 * a listener added twice is still notified once per event.
	 */
	public synchronized static void addSteppedListener(SteppedListener listener) {
		if (null == steppedListeners) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);			
		}
	}

	/**
	 * Removing an unregistered listener, or removing before any was added, does nothing.
	 */
	public synchronized static void removeSteppedListener(SteppedListener listener) {
		if (null != steppedListeners && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}	
		
	}
	
	/**
	 * Copies the shared vector without locking and iterates the copy.
	 */
	protected static void fireStepped(SteppedEvent event) {
		
		if (null != steppedListeners) {
			// Iterating a clone means a listener that adds or removes listeners while being
			// notified does not change the current pass.
			Vector listeners = (Vector) steppedListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {				
				((SteppedListener) listeners.elementAt(i)).stepped(event);		
			}
		} 
		
	}
	
	/**
	 * Reads the current cancel flag from userStates, builds an event carrying it, fires it, then
	 * writes event.getCancel() back, so any listener that sets cancel reaches the state behind
	 * userStates. The sender is a new Object, not this builder, so listeners cannot tell builder
	 * instances apart by it.
	 */
	static void steppedCallBack(int step,long remainingTime,String message,String message2,long userStates) {
		stepName = "build";
		boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(userStates);		
		Object sender = new Object();		
		SteppedEvent event = new SteppedEvent(sender, step, remainingTime, message, message2, stepName, cancel);
		
		fireStepped(event);
		
		InternalToolkitProcessing.setHandleBooleanValue(userStates, event.getCancel());
	}
	
	/**
	 * Order matters: the setting is sent first and throws if no PLY files remain, then cache
	 * version, process type and file type are fixed, and only then the native build runs; its
	 * boolean result is returned. A null setting throws IllegalStateException.
	 */
	public boolean buildFromPLY(GaussianSplattingBuildSetting buildSetting) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("GaussianSplattingCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}	
		if (null == buildSetting) {
			String message = InternalResource.loadString("GaussianSplattingCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		setBuildSetting(buildSetting);
		
		// Version 301 and NORMAL processing are applied on every build and have no public setters.
		setCacheVersion(S3MVersion.VERSION_301);
		ProcessFileType fileType = ProcessFileType.NORMAL;
		setProcessFileType(fileType);		

        // The file type code is fixed here and passed before the build starts.
        GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexFileType(this.getHandle(), 515);
        
		return GaussianSplattingCacheBuilderNative.jni_SpatialIndexBuild(this.getHandle());
	}	

	/**
	 * 设置切片缓存的名称。
	 * @param value 缓存名称。
	 */
	public void setCacheName(String value) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setCacheName(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Null or empty names are rejected with IllegalStateException, not
		// IllegalArgumentException; the output folder setter follows the same rule.
		if (null == value || value.length() == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalStateException(message);

		}
		GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexCacheName(this.getHandle(), value);
	}

	/**
	 * 获取切片缓存的名称。
	 *
	 * @return String
	 */
	public String getCacheName() {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getCacheName", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return GaussianSplattingCacheBuilderNative.jni_GetSpatialIndexCacheName(this.getHandle());
	}
	
	/**
	 * 设置切片缓存的输出路径。
	 * @param value 输出路径。
	 */
	public void setOutputFolder(String value) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (null == value || value.length() == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexOutputFolder(this.getHandle(), value);
	}

	/**
	 * 获取切片缓存的输出路径。
	 * @return 输出路径。
	 */
	public String getOutputFolder() {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getOutputFolder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return GaussianSplattingCacheBuilderNative.jni_GetSpatialIndexOutputFolder(this.getHandle());
	}

	/**
	 * <p>设置金字塔的切割方式。值为 2 的切割方式不受支持。</p>
	 *
	 * @param value 金字塔的切割方式
	 */
	public void setTilePyramidSplitType(PyramidSplitType value) {
		if ((0 == this.getHandle()) || (null == value)) {
			String message = InternalResource.loadString("setTilePyramidSplitType(PyramidSplitType value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A split type whose code is 2 is refused with the same exception as a disposed handle.
		if (value.value() == 2) {
			String message = InternalResource.loadString("setTilePyramidSplitType(PyramidSplitType value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexTilePyramidSplitType(this.getHandle(), value.value());
	}

	/**
	 * <p>获取金字塔的切割方式。</p>
	 *
	 * @return PyramidSplitType
	 */
	public PyramidSplitType getTilePyramidSplitType() {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getTilePyramidSplitType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int result = GaussianSplattingCacheBuilderNative.jni_GetSpatialIndexTilePyramidSplitType(this.getHandle());
		// The native int is mapped back to the enum through InternalEnum.
		return (PyramidSplitType) InternalEnum.parseUGCValue(PyramidSplitType.class, result);
	}

	/**
	 * 获取几何压缩类型。
	 * @return MeshCompressType
	 */
	public MeshCompressType getGeometryCompressType() {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("getGeometryCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int result = GaussianSplattingCacheBuilderNative.jni_GetGeometryCompressType(this.getHandle());
	    MeshCompressType meshCompressType = MeshCompressType.NONE;
		// Codes 0 to 3 map to NONE, NORMAL, DRACO and MESHOPT; any other code, such as 7, falls
		// through to the NONE default.
		switch (result) {
		case 0:
			meshCompressType = MeshCompressType.NONE;
			break;
		case 1:
			meshCompressType = MeshCompressType.NORMAL;
			break;
		case 2:
			meshCompressType = MeshCompressType.DRACO;
			break;
		case 3:
			meshCompressType = MeshCompressType.MESHOPT;
			break;
		default:
			break;
		}

		return meshCompressType;
	}


	/**
	 * 设置几何压缩类型。
	 * @param compressType 压缩方式类。
	 */
	public void setGeometryCompressType(MeshCompressType compressType) {
		// A null type is ignored before the handle check, so it returns quietly even on a disposed
		// builder.
		if (compressType == null) {
			return;
		}
		
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setGeometryCompressType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		GaussianSplattingCacheBuilderNative.jni_SetGeometryCompressType(this.getHandle(),compressType.value());
	}

	/**
	 * Non-disposable instances throw; a zero handle makes dispose a no-op, so repeated calls are
	 * harmless.
	 */
	public void dispose(){
		if(this.getIsDisposable()){
			if(getHandle() != 0){
				GaussianSplattingCacheBuilderNative.jni_DeleteIndex(this.getHandle());				
				clearHandle();
			}		
		}else{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
	}
	
	private void setProcessFileType(ProcessFileType value) {
		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setProcessType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}

		GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexProcessFileType(this.getHandle(), value.value());		
	}

	// 只保留 .ply 文件，并移除不含 .ply 文件的分组
	private void filterPlyGroups(HashMap<String, ArrayList<String>> groups) {		
		// Edits the map in place: file names not ending in .ply, compared case-insensitively, are
		// removed through the iterator, and groups left without any are dropped. For example
		// {a=[x.PLY, y.las], b=[z.txt]} becomes {a=[x.PLY]}.
		for (Iterator<Map.Entry<String, ArrayList<String>>> iter = groups.entrySet().iterator(); iter.hasNext(); ) {
			ArrayList<String> files = iter.next().getValue();
			boolean hasPly = false;			
			for (Iterator<String> fileIter = files.iterator(); fileIter.hasNext(); ) {
				String file = fileIter.next();				
				if (file.toLowerCase().endsWith(".ply")) {
					hasPly = true;
				} else {
					fileIter.remove();	
				}				
			}
			
			if (!hasPly || files.isEmpty()) {
				iter.remove();
			}			
		}
	}

	private void setBuildSetting(GaussianSplattingBuildSetting buildSetting) {
		// Both this builder and the setting must have nonzero handles; a null group map returns
		// without sending anything to native code.
		if ((0 != this.getHandle()) && (null != buildSetting) && (0 != getHandle(buildSetting))) {		
			HashMap<String, ArrayList<String>> groupFileNames = buildSetting.getGroupFileNames();
			if (null == groupFileNames) {
				return;
			}
			
			filterPlyGroups(groupFileNames);
			
			// If filtering leaves no group, the build cannot proceed, so an IllegalStateException
			// is thrown.
			if(groupFileNames.isEmpty()) {
				String message = InternalResource.loadString("No ply file", "FileNotExists", "processing_resources");
				throw new IllegalStateException(message);
			}
			
			// Called for its side effect of writing the transformation flag into the setting's
			// native object before that object is handed over.
			buildSetting.isTransEnable();

			// Keys and values are walked over the same unchanged HashMap, so keys[i] pairs with
			// values[i]; {g1=[a.ply, b.ply]} becomes keys {g1} and values {String[]{a.ply,
			// b.ply}}.
			Iterator<String> iterator = groupFileNames.keySet().iterator();
			Iterator<ArrayList<String>> valueIterator = groupFileNames.values().iterator();
			ArrayList<String> stringList = new ArrayList<String>();
			ArrayList<Object> object = new ArrayList<Object>();
			while (iterator.hasNext()) {					
				stringList.add(iterator.next());
				ArrayList<String> listStr = valueIterator.next();
				object.add(listStr.toArray(new String[listStr.size()]));
			}		
			String[] key = stringList.toArray(new String[stringList.size()]);
			Object[] values = object.toArray(new Object[object.size()]);

			GaussianSplattingCacheBuilderNative.jni_SetGaussianSplattingBuildSetting(this.getHandle(),getHandle(buildSetting), key, values);
		} else {
			String message = InternalResource.loadString("setPointCloudInfos", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}		
	}

	private void setCacheVersion(S3MVersion version) {
		// A null version is ignored silently.
		if (version == null) {
			return;
		}

		if (0 == this.getHandle()) {
			String message = InternalResource.loadString("setCacheVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// The version is passed as its integer code.
		GaussianSplattingCacheBuilderNative.jni_SetSpatialIndexProcessCacheVersion(this.getHandle(), version.value());
	}
}
