/*
 * Configures and runs a native 3D map-cache builder through a long-typed handle, with each getter
 * and setter a thin bridge to one MapCache3DBuilderNative call. Every public accessor except the
 * listener methods first checks that the handle is non-zero and throws IllegalStateException once
 * dispose has cleared it. Constructors create the native object before initialize, because
 * initialize goes through the same guarded setters. A build reports progress through
 * steppedCallBack, which wraps each step in a SteppedEvent, passes it to the registered listeners
 * via fireStepped, and writes their cancel choice back to the native side. The Java side keeps the
 * attached map, a cached clip-region wrapper and an event handle alongside the native state.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.mapping.Map;

import java.util.Vector;

public class MapCache3DBuilder extends InternalHandleDisposable {

	/**
	 * Java-side reference to the map last passed to setMap; getMap returns it without asking the
	 * native side, and getCacheName and computeImageFileName also read it.
	 */
	private Map attachedMap = null;
	/**
	 * Cached wrapper around the native clip region, rebuilt, refreshed or dropped by getClipRegion
	 * and replaced by setClipRegion.
	 */
	private GeoRegion clipRegion = null;
	/**
	 * Native handle created in initialize with a reference to this builder, passed to both build
	 * calls and freed once in releaseSelfEventHandle.
	 */
	private long selfEventHandle;

	/**
	 * Null until the first addSteppedListener call, so fireStepped and removeSteppedListener must
	 * cope with null.
	 */
	transient Vector<SteppedListener> steppedListeners; // 注册事件的容器

	/**
	 * Static, so it is shared by every builder; each progress callback sets it to "build" before
	 * creating the event.
	 */
	private static String operationName;

	// 构造函数
	public MapCache3DBuilder() {
		// The native object must exist before initialize runs, since every setter it calls throws
		// while the handle is zero.
		setHandle(MapCache3DBuilderNative.jni_New(), true);
		initialize(null, null, null);
	}

	public MapCache3DBuilder(Map map, String outputFolder) {
		setHandle(MapCache3DBuilderNative.jni_New(), true);
		initialize(map, outputFolder, null);
		// Done after initialize, which has already attached the map through setMap.
		InternalHandleDisposable.makeSureNativeObjectLive(map);
	}

	public MapCache3DBuilder(Map map, String outputFolder, String cacheName) {
		setHandle(MapCache3DBuilderNative.jni_New(), true);
		initialize(map, outputFolder, cacheName);
		InternalHandleDisposable.makeSureNativeObjectLive(map);
	}

	public Map getMap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMap()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the cached field rather than querying the native builder, so it reflects only
		// what setMap stored.
		return this.attachedMap;
	}

	public void setMap(Map value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMap()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null map and a map whose handle is zero both fail with the same disposed-argument
		// message, as an IllegalStateException rather than an IllegalArgumentException.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native builder is updated first, so the Java field changes only if the native call
		// returns normally.
		MapCache3DBuilderNative.jni_SetMap(getHandle(), InternalHandle.getHandle(value));
		this.attachedMap = value;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// On the first call a wrapper is created for the native region and marked non-disposable,
		// so callers cannot free a region the builder still refers to.
		if (clipRegion == null) {
			long handle = MapCache3DBuilderNative.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				clipRegion = (GeoRegion) InternalGeometry.createInstance(handle);
				InternalHandleDisposable.setIsDisposable(clipRegion, false);
			}
		} else {
			// Later calls re-read the native handle each time: a non-zero handle is rebound into
			// the existing wrapper, and a zero handle clears the wrapper and drops the cache, so
			// the method can return null.
			long handle = MapCache3DBuilderNative.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				InternalGeoRegion.clearHandle(clipRegion);
				InternalGeoRegion.refreshHandle(clipRegion, handle);
			} else {
				InternalGeoRegion.clearHandle(clipRegion);
				clipRegion = null;
			}
		}
		return clipRegion;
	}

	public void setClipRegion(GeoRegion region) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setClipRegion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		GeoRegion geoRegion = null;
		if (region != null) {
			// A non-null region with a zero handle is rejected; null is allowed and passes handle
			// 0, which removes the clip region.
			if (InternalHandle.getHandle(region) == 0) {
				String message = InternalResource.loadString("setClipRegion()",
						"Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			}
			// The cached field receives a new GeoRegion built from the argument, while the native
			// builder receives the argument's own handle.
			geoRegion = new GeoRegion(region);
			long handle = InternalHandle.getHandle(region);
			MapCache3DBuilderNative.jni_SetClipRegion(getHandle(), handle);
		} else {
			MapCache3DBuilderNative.jni_SetClipRegion(getHandle(), 0);
		}
		this.clipRegion = geoRegion;
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
	}

	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills four doubles, which are passed to the Rectangle2D constructor in
		// the order received.
		double[] result = new double[4];
		MapCache3DBuilderNative.jni_GetBounds(getHandle(), result);
		return new Rectangle2D(result[0], result[1], result[2], result[3]);
	}

	public void setBounds(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		// Only negative extents are rejected, so a zero-width or zero-height rectangle reaches the
		// native builder.
		if (bounds.getHeight() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsHeightShouldBePositive", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (bounds.getWidth() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsWidthShouldBePositive", "processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The native side takes the corners as left, bottom, right, top.
		MapCache3DBuilderNative.jni_SetBounds(getHandle(), bounds.getLeft(), bounds.getBottom(), bounds.getRight(),
				bounds.getTop());
	}

	public String getCacheName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		String name = MapCache3DBuilderNative.jni_GetCacheName(getHandle());
		// An empty or null native name falls back to the attached map's name, so build validates
		// the name it would actually use.
		if ((name == null || name.length() == 0) && this.attachedMap != null) {
			name = this.attachedMap.getName();
		}
		return name;
	}

	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetCacheName(getHandle(), value);
	}

	public CacheImageSize getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int result = MapCache3DBuilderNative.jni_GetImageSize(getHandle());
		CacheImageSize size = null;
		// Native codes 0 to 5 map to sizes 64 through 2048; any other code, for example 7, is
		// reported as SIZE256.
		switch (result) {
			case 0:
				size = CacheImageSize.SIZE64;
				break;
			case 1:
				size = CacheImageSize.SIZE128;
				break;
			case 2:
				size = CacheImageSize.SIZE256;
				break;
			case 3:
				size = CacheImageSize.SIZE512;
				break;
			case 4:
				size = CacheImageSize.SIZE1024;
				break;
			case 5:
				size = CacheImageSize.SIZE2048;
				break;
			default:
				size = CacheImageSize.SIZE256;
				break;
		}
		return size;
	}

	public void setImageSize(CacheImageSize imageSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The enum is converted with InternalEnum.getUGCValue rather than the explicit switch that
		// getImageSize uses for reading.
		MapCache3DBuilderNative.jni_SetIamgeSize(getHandle(), InternalEnum.getUGCValue(imageSize));
	}

	public int getImageCompress() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageCompress()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetImageCompress(getHandle());
	}

	public void setImageCompress(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageCompress()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetImageCompress(getHandle(), value);
	}

	public String getOutputFolder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetOutputFolder(getHandle());
	}

	public void setOutputFolder(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	public boolean isTransparent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTransparent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_IsTransparent(getHandle());
	}

	public void setTransparent(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTransparent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetTransparentc(getHandle(), value);
	}

	public CacheImageType getImageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int result = MapCache3DBuilderNative.jni_GetImageType(getHandle());
		CacheImageType imageType = null;
		// Unlike getImageSize, the native code is converted back through
		// InternalEnum.parseUGCValue instead of a switch with a fallback.
		imageType = (CacheImageType) InternalEnum.parseUGCValue(CacheImageType.class, result);
		return imageType;
	}

	public boolean isFillMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isFillMargin()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_IsFillMargin(getHandle());
	}

	public void setFillMargin(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillMargin()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetFillMargin(getHandle(), value);
	}

	public void setImageType(CacheImageType imageType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetImageType(getHandle(), InternalEnum.getUGCValue(imageType));
	}

	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int result = MapCache3DBuilderNative.jni_GetStorageType(getHandle());
		StorageType storageType = null;
		storageType = (StorageType) InternalEnum.parseUGCValue(StorageType.class, result);
		return storageType;
	}

	public void setStorageType(StorageType storageType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetStorageType(getHandle(), InternalEnum.getUGCValue(storageType));
	}

	public int getBeginLevel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBeginLevel()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetBeginLevel(getHandle());
	}

	public void setBeginLevel(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBeginLevel()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetBeginLevel(getHandle(), value);
	}

	public int getEndLevel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndLevel()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetEndlevel(getHandle());
	}

	/**
	 * Synchronized with removeSteppedListener; adding a listener already present, as judged by
	 * Vector.contains, changes nothing.
	 */
	public synchronized void addSteppedListener(SteppedListener steppedListener) {
		if (this.steppedListeners == null) {
			this.steppedListeners = new Vector<SteppedListener>();
		}
		if (!this.steppedListeners.contains(steppedListener)) {
			this.steppedListeners.add(steppedListener);
		}
	}

	public void setEndLevel(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEndLevel()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetEndlevel(getHandle(), value);
	}

	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetPassword(getHandle());
	}

	public void setPassword(String passwd) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetPassword(getHandle(), passwd);
	}

	public boolean computeLevel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeLevel()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCache3DBuilderNative.jni_ComputeLevel(getHandle());
	}

	public boolean build() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// A cache name containing either slash or backslash is rejected, so the name cannot point
		// into another directory below the output folder.
		if (getCacheName().contains("\\") || getCacheName().contains("/")) {
			String message = InternalResource.loadString("build()",
					"Global_PathIsNotValid", "processing_resources");
			throw new IllegalStateException(message);
		}

		// A folder made only of spaces counts as empty after trim.
		if (getOutputFolder().trim().length() == 0) {
			String message = InternalResource.loadString("build()",
					"Global_PathIsNotValid", "processing_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		// Passing selfEventHandle lets the native build report progress back to this builder.
		int resultType = MapCache3DBuilderNative.jni_Build(getHandle(), selfEventHandle);
		// The native result is a code: -1 becomes an UnsupportedOperationException with the
		// not-enough-memory message, 1 means success, and 0 or any other value leaves result
		// false.
		if (resultType == -1) {
			String message = InternalResource.loadString("build()",
					"Global_NotEnoughMemory", "processing_resources");
			throw new UnsupportedOperationException(message);
		} else if (resultType == 0) {
			result = false;
		} else if (resultType == 1) {
			result = true;
		}

		return result;
	}

	public boolean buildWithoutConfigFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("buildWithoutConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (getOutputFolder().trim().length() == 0) {
			String message = InternalResource.loadString("buildWithoutConfigFile()",
					"Global_PathIsNotValid", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Unlike build, this path also requires an attached map, but it does not check the cache
		// name for path separators.
		if (getMap() == null) {
			String message = InternalResource.loadString("buildWithoutConfigFile()",
					"MapCache3DBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;
		int resultType = MapCache3DBuilderNative.jni_BuildWithoutConfig(getHandle(),selfEventHandle);
		if (resultType == -1) {
			// The error message is loaded under the build() key, not this method's name.
			String message = InternalResource.loadString("build()",
					"Global_NotEnoughMemory", "processing_resources");
			throw new UnsupportedOperationException(message);
		} else if (resultType == 0) {
			result = false;
		} else if (resultType == 1) {
			result = true;
		}

		return result;
	}

	public boolean toConfigFile(String filePath) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("toConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// An attached map is required before writing, checked through getMap, which also repeats
		// the handle check.
		if (getMap() == null) {
			String message = InternalResource.loadString("toConfigFile()",
					"MapCache3DBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// A null path and an empty path are both rejected, each with IllegalStateException.
		if (filePath == null) {
			String message = InternalResource.loadString("toConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (filePath.length() == 0) {
			String message = InternalResource.loadString("toConfigFile()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		String co3D = ".sci3d";

		// The extension is appended only when missing, so "out/city" is written as
		// "out/city.sci3d" while "out/city.sci3d" stays unchanged.
		if (!filePath.endsWith(co3D)) {
			filePath = filePath + co3D;
		}

		return MapCache3DBuilderNative.jni_ToConfigFile(getHandle(), filePath);
	}

	public boolean fromConfigFile(String filePath) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (filePath == null) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (filePath.length() == 0) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Unlike toConfigFile, the path is passed as given, with no extension added and no
		// attached map required.
		return MapCache3DBuilderNative.jni_FromConfigFile(getHandle(), filePath);
	}

	public int getProcessThreadsCount() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getProcessThreadsCount()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCache3DBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}

	public void setProcessThreadsCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setProcessThreadsCount()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCache3DBuilderNative.jni_SetProcessThreadsCount(getHandle(), value);
	}

	public String[] computeImageFileName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeImageFileName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The attached-map check reads the field directly; the native call returns every file name
		// in one string.
		if (this.attachedMap == null) {
			String message = InternalResource.loadString("computeImageFileName()",
					"MapCache3DBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		String fileNames = MapCache3DBuilderNative.jni_ComputeImageFileName(getHandle());
		// The separator is written as an escaped pipe, the form a regular expression needs to
		// match '|' literally rather than as alternation.
		return InternalToolkitProcessing.splitString(fileNames, "\\|");
	}

	public String[] computeImageFileName(int MinLevel) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeImageFileName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (this.attachedMap == null) {
			String message = InternalResource.loadString("computeImageFileName()",
					"MapCache3DBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		String fileNames = MapCache3DBuilderNative.jni_ComputeImageFileName(getHandle(), MinLevel);
		return InternalToolkitProcessing.splitString(fileNames, "\\|");
	}

	protected void fireStepped(SteppedEvent steppedEvent) {
		if (this.steppedListeners != null) {
			// Dispatch runs over a clone of the vector, so a listener that adds or removes
			// listeners while handling the event does not change the loop in progress.
			Vector<SteppedListener> vector = (Vector) this.steppedListeners.clone();
			int count = vector.size();
			for (int i = 0; i < count; i++) {
				(vector.elementAt(i)).stepped(steppedEvent);
			}
		}

	}

	// 进度回调：将进度信息封装为 SteppedEvent 派发给监听者，并回写取消标志
	static void steppedCallBack(MapCache3DBuilder sender, int percent, long remainTime, String title, String message,
			long cancel) {
		// A null sender is ignored and its cancel flag is left as it was.
		if (sender != null) {
			operationName = "build";
			// The cancel value behind the handle is read into the event first, so listeners see
			// any cancellation already requested.
			boolean arg = InternalToolkitProcessing.getHandleBooleanValue(cancel);
			SteppedEvent steppedEvent = new SteppedEvent(sender, percent, remainTime, title, message, operationName,
					arg);
			sender.fireStepped(steppedEvent);
			// Written back after every listener has run, so the last value any of them set through
			// the event decides whether the build is cancelled.
			InternalToolkitProcessing.setHandleBooleanValue(cancel, steppedEvent.getCancel());
		}

	}

	public synchronized void removeSteppedListener(SteppedListener steppedListener) {
		// Synchronized with addSteppedListener; removing a listener that was never added, or
		// removing one before any listener exists, does nothing.
		if (this.steppedListeners != null && steppedListeners.contains(steppedListener)) {
			this.steppedListeners.remove(steppedListener);
		}
	}

	@Override
	public void dispose() {
		// Builders marked non-disposable refuse disposal with UnsupportedOperationException
		// instead of silently ignoring the call.
		if (getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Disposal runs only while the handle is live, so a second dispose call does nothing;
		// after clearHandle every guarded accessor throws.
		if (getHandle() != 0) {
			MapCache3DBuilderNative.jni_Delete(getHandle());
			clearHandle();

			releaseSelfEventHandle();
		}

	}

	private void releaseSelfEventHandle() {
		// Zeroing the field after deletion keeps the event handle from being freed twice.
		if (this.selfEventHandle != 0) {
			MapCache3DBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * Each argument is applied only when non-null, whereas transparency off and PNG images are set
	 * as defaults on every construction.
	 */
	private void initialize(Map map, String outputFolder, String cacheName) {
		if (map != null) {
			setMap(map);
		}
		if (outputFolder != null) {
			setOutputFolder(outputFolder);
		}
		if (cacheName != null) {
			setCacheName(cacheName);
		}
		setTransparent(false);
		setImageType(CacheImageType.PNG);
		this.clipRegion = null;
		// The event handle is created last, after the configuration steps above have succeeded.
		this.selfEventHandle = MapCache3DBuilderNative.jni_NewSelfEventHandle(this);

	}

	Rectangle2D[] computeTiles(Rectangle2D bounds, int level, int maxTileCount) {

		// Returns null instead of an empty array for null or empty bounds and for a non-positive
		// maxTileCount.
		if (bounds == null || bounds.isEmpty() || maxTileCount <= 0) {
			return null;
		}

		Rectangle2D boundsWgs84 = bounds;
		double boundsTop, boundsLeft, boundsBottom, boundsRight;
		boundsTop = boundsWgs84.getTop();
		boundsBottom = boundsWgs84.getBottom();
		boundsLeft = boundsWgs84.getLeft();
		boundsRight = boundsWgs84.getRight();

		double top, left, bottom, right;
		// Latitude is shifted into 0 to 180 and longitude into 0 to 360, so tile indices start at
		// zero at the south and west edges.
		top = boundsTop + 90;
		bottom = boundsBottom + 90;

		left = boundsLeft + 180;
		right = boundsRight + 180;

		// Each level halves the tile edge in degrees: level 0 gives 180, level 2 gives 45.
		double tileSize = 180d / (1 << level);

		int tileXStart = (int) (left / tileSize);
		int tileXEnd = (int) Math.ceil(right / tileSize);

		// Rows count down from the north edge, which is why the shifted top is subtracted from
		// 180.
		int tileYStart = (int) ((180 - top) / tileSize);
		int tileYEnd = (int) Math.ceil((180 - bottom) / tileSize);

		// The end indices are already rounded up, so the difference is the number of tiles covered.
		int rowTiles = tileYEnd - tileYStart, columnTiles = tileXEnd - tileXStart;

		int totalTileCount = rowTiles * columnTiles;

		int maxRowcolTiles = maxTileCount;

		// The block edge in tiles is the smaller of maxTileCount and the total tile count; with 3
		// rows, 10 columns and maxTileCount 4 the total is 30, so blocks are 4 tiles wide.
		if (totalTileCount < maxTileCount) {
			maxRowcolTiles = totalTileCount;
		}

		// Continuing that case, columns give ceil(10/4) = 3 blocks and rows ceil(3/4) = 1, so
		// three rectangles are returned.
		int mergeColumns = (int) Math.ceil((float) columnTiles / maxRowcolTiles);
		int mergeRows = (int) Math.ceil((float) rowTiles / maxRowcolTiles);

		Rectangle2D[] result = new Rectangle2D[mergeColumns * mergeRows];

		for (int r = 0; r < mergeRows; r++) {
			for (int c = 0; c < mergeColumns; c++) {

				// Blocks are laid out row-major from the north-west. Every block spans exactly
				// maxRowcolTiles tiles each way, so the last row or column can reach past tileXEnd
				// or tileYEnd. Example: bounds (-10,-5)-(10,5), level 1, maxTileCount 4 gives
				// tileSize 90, tiles x 1..2 and y 0..1, and one block from (-90,-270) to (270,90).
				result[c + r * mergeColumns] = new Rectangle2D((tileXStart + c * maxRowcolTiles) * tileSize - 180, 90
						- (tileYStart + (r + 1) * maxRowcolTiles) * tileSize, (tileXStart + (c + 1) * maxRowcolTiles)
								* tileSize - 180, 90 - (tileYStart + r * maxRowcolTiles) * tileSize);

			}
		}
		return result;
	}

	public MapTilingMode getTilingMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTilingMode()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int result = MapCache3DBuilderNative.jni_GetTilingMode(getHandle());
		// GLOBAL is the default, so any native code other than 0 or 1 is reported as GLOBAL.
		MapTilingMode mode = MapTilingMode.GLOBAL;
		switch (result) {
			case 0:
				mode = MapTilingMode.GLOBAL;
				break;
			case 1:
				mode = MapTilingMode.LOCAL;
				break;
			default:
				break;
		}
		return mode;
	}

	public void setTilingMode(MapTilingMode tileMode) {
		// A null mode returns quietly before the handle check, so even a disposed builder does not
		// throw for null.
		if (tileMode == null) {
			return;
		}
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTilingMode()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the other enum setters, the mode is converted with its own value() method rather
		// than InternalEnum.getUGCValue.
		MapCache3DBuilderNative.jni_SetTilingMode(getHandle(), tileMode.value());
	}

	public boolean getBuildFromOriginalResolution() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBuildFromOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCache3DBuilderNative.jni_GetBuildFromOriginalResolution(getHandle());
	}

	public void setBuildFromOriginalResolution(boolean isOriginalResolution) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBuildFromOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		MapCache3DBuilderNative.jni_SetBuildFromOriginalResolution(getHandle(), isOriginalResolution);
	}
}
