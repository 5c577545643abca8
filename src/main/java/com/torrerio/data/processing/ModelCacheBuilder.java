/*
 * Drives a native cache builder through a handle and gives it a Java-side setter and getter
 * surface. The constructor creates the native object, then a second native handle bound to this
 * instance. Setters check their input in Java and forward values to CacheBuilderSCMNative; getters
 * read them back from native state. build() makes sure a live dataset is set and open, then runs
 * the native build with the self event handle. Progress arrives through the static
 * steppedCallBack, which fires SteppedEvents to the registered listeners and writes the cancel
 * flag back. Once dispose() zeroes the handle, every handle-checked method throws
 * IllegalStateException.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

@Deprecated
public class ModelCacheBuilder extends  InternalHandleDisposable{
	

	/**
	 * Java-side copy of the dataset passed to setDataset. build() uses it to check the dataset's
	 * handle and to open the dataset, and getDataset() returns it directly. clearHandle() sets it
	 * to null on dispose.
	 */
	DatasetVector m_datasetVector;
	/**
	 * Native handle created from this instance and passed to jni_Build. It is released and set to
	 * 0 by releaseSelfEventHandle() during dispose().
	 */
	private long selfEventHandle;
	
	/**
	 * The native object must exist before the event handle is made. Every setter called after this
	 * depends on a nonzero handle.
	 */
	public ModelCacheBuilder() {
		setHandle(CacheBuilderSCMNative.jni_New(), true);
		this.selfEventHandle = CacheBuilderSCMNative.jni_NewSelfEventHandle(this);
	}
	
	/**
	 * this() runs first because each setter throws once the handle is 0. setDataset throws
	 * NullPointerException for a null dataset, and setOutputFolder throws for a missing folder.
	 * Null field names are stored as empty strings.
	 */
	public ModelCacheBuilder(DatasetVector datsetVector,String latitudeField,String longitudeField,String outputFloder){
		this();
		this.setDataset(datsetVector);
		this.setLatitudeField(latitudeField);
		this.setLongitudeField(longitudeField);
		this.setOutputFolder(outputFloder);
	}
	
	public boolean build(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// After the handle check, the dataset must be set and its own handle nonzero. A dataset
		// that was disposed after setDataset is caught here, not in native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (this.m_datasetVector == null|| InternalHandle.getHandle(this.m_datasetVector) == 0) {
			String message = InternalResource
					.loadString("build()",
							"CacheBuilderSCM_DatasetIsNULLOrHasBeenDisposed","processing_resources");
			throw new IllegalStateException(message);
		}else if(!this.m_datasetVector.isOpen())
		{
			this.m_datasetVector.open();
		}
		// The result is whatever the native build reports. The self event handle made in the
		// constructor goes along with the build call.
		return CacheBuilderSCMNative.jni_Build(getHandle(), selfEventHandle);

	}
	
	public Rectangle2D getBounds(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills the four slots, and they reach the Rectangle2D constructor in index
		// order 0 to 3.
		double[] boundsArray = new double[4];
		CacheBuilderSCMNative.jni_GetBounds(getHandle(), boundsArray);
		return new Rectangle2D(boundsArray[0], boundsArray[1], boundsArray[2], boundsArray[3]);
	}

	public void setBounds(Rectangle2D bounds){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds(Rectangle2D bounds)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (bounds == null) {
			String message = InternalResource.loadString("bounds",
					"Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(message);
		}
		// Coordinates go to native code in the order left, bottom, right, top.
		CacheBuilderSCMNative.jni_setBounds(getHandle(), bounds.getLeft(),bounds.getBottom(), bounds.getRight(), bounds.getTop());
	}
	
	public String getCacheName(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetCacheName(getHandle());
	}
	
	public void setCacheName(String cacheName){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName(String cacheName)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (cacheName == null || cacheName.trim().length() == 0) {
			String message = InternalResource.loadString("cacheName",
					"Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		CacheBuilderSCMNative.jni_SetCacheName(getHandle(), cacheName);
	}

	public boolean isCompressModel(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isCompressModel()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_IsCompressModel(getHandle());
	}
	
	public void setCompressModel(boolean value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCompressModel(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderSCMNative.jni_SetCompressModel(getHandle(), value);
	}
	
	public String getLatitudeField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLatitudeField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetLatitudeField(getHandle());
	}
	
	public void setLatitudeField(String latitudeField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLatitudeField(String latitudeField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null is turned into "", so native code never receives a null latitude field name. The
		// other field setters below follow the same rule.
		if (latitudeField == null) {
			latitudeField="";
		}
		CacheBuilderSCMNative.jni_SetLatitudeField(getHandle(), latitudeField);
	}

	public int getLevel(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLevel()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetLevel(getHandle());
	}
	
	public void setLevel(int level){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLevel(int level)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (level < 0) {
			String message = InternalResource.loadString("level",
					"CacheBuilderSCM_LevelShouldNotBeNegative",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		CacheBuilderSCMNative.jni_SetLevel(getHandle(), level);
	}
	
	public int getUpdateSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUpdateSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Update size is read from the native level width. getUpdateSize and setUpdateSize share
		// that one native value.
		return CacheBuilderSCMNative.jni_GetLevelWidth(getHandle());
	}
	
	public void setUpdateSize(int updateSize){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUpdateSize(int updateSize)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (updateSize < 0) {
			String message = InternalResource.loadString("updateSize",
					"CacheBuilderSCM_UpdateSizeShouldNotBeNegative",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		CacheBuilderSCMNative.jni_SetLevelWidth(getHandle(), updateSize);
	}

	public String getLongitudeField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLongitudeField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetLongitudeField(getHandle());
	}
	
	public void setLongitudeField(String longitudeField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLongitudeField(String longitudeField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// As with latitude, a null longitude field name is sent to native code as "".
		if (longitudeField == null) {
			longitudeField="";
		}
		CacheBuilderSCMNative.jni_SetLongitudeField(getHandle(), longitudeField);
	}
	
	public String getAltitudeField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAltitudeField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetAltitudeField(getHandle());
	}
	
	public void setAltitudeField(String altitudeField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAltitudeField(String altitudeField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null altitude field name is sent as "". The setter never leaves the native value unset
		// because of a null argument.
		if (altitudeField == null) {
			altitudeField="";
		}
		CacheBuilderSCMNative.jni_SetAltitudeField(getHandle(), altitudeField);
	}
	
	public DatasetVector getDataset(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the Java-side reference rather than asking native code. It is null before any
		// setDataset call, and the handle check makes it unreachable after dispose.
		return m_datasetVector;
	}
	
	public void setDataset(DatasetVector datasetVector){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDataset(DatasetVector vector)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (datasetVector == null) {
			String message = InternalResource.loadString("vector",
					"Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(message);
		}
		// A dataset handle of 0 means the dataset has been disposed. The check runs before the
		// field is assigned, so a rejected dataset never replaces the current one.
		long datasetHandle = InternalHandle.getHandle(datasetVector);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("vector",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The Java reference is stored before the native call. build() relies on this field to
		// check and open the same dataset.
		this.m_datasetVector=datasetVector;
		CacheBuilderSCMNative.jni_SetDataset(getHandle(), datasetHandle);
	}

	public String getModelPathField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModelPathField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetModelPathField(getHandle());
	}
	
	public void setModelPathField(String modelPathField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModelPathField(String modelPathField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null model path field name becomes "", as with the other field setters.
		if (modelPathField == null) {
			modelPathField="";
		}
		CacheBuilderSCMNative.jni_SetModelPathField(getHandle(), modelPathField);
	}

	public String getOutputFolder(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetOutputFolder(getHandle());
	}
	
	public void setOutputFolder(String outputFolder){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder(String outputFolder)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Only existence is checked, so a path to an existing plain file also passes. A null
		// outputFolder makes the File constructor throw NullPointerException before this check
		// runs.
		File file=new File(outputFolder);
		if (!file.exists()) {
			String message = InternalResource.loadString("outputFolder",
					"OutputFolderNotExists",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		CacheBuilderSCMNative.jni_SetOutputFolder(getHandle(), outputFolder);
	}
	
	public String getRotateXField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateXField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetRotateXField(getHandle());
	}
	
	public void setRotateXField(String rotateXField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateXField(String rotateXField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null rotation field names for X, Y and Z are each sent as "".
		if (rotateXField == null) {
			rotateXField="";
		}
		CacheBuilderSCMNative.jni_SetRotateXField(getHandle(), rotateXField);
	}
	
	public String getRotateYField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateYField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetRotateYField(getHandle());
	}
	
	public void setRotateYField(String rotateYField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateYField(String rotateYField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (rotateYField == null) {
			rotateYField="";
		}
		CacheBuilderSCMNative.jni_SetRotateYField(getHandle(), rotateYField);
	}
	
	public String getRotateZField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRotateZField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetRotateZField(getHandle());
	}
	
	public void setRotateZField(String rotateZField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRotateZField(String rotateZField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (rotateZField == null) {
			rotateZField="";
		}
		CacheBuilderSCMNative.jni_SetRotateZField(getHandle(), rotateZField);
	}

	public String getScaleXField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleXField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetScaleXField(getHandle());
	}
	
	public void setScaleXField(String scaleXField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScaleXField(String scaleXField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null scale field names for X, Y and Z are each sent as "".
		if (scaleXField == null) {
			scaleXField="";
		}
		CacheBuilderSCMNative.jni_SetScaleXField(getHandle(), scaleXField);
	}
	
	public String getScaleYField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleYField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetScaleYField(getHandle());
	}
	
	public void setScaleYField(String scaleYField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScaleYField(String scaleYField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (scaleYField == null) {
			scaleYField="";
		}
		CacheBuilderSCMNative.jni_SetScaleYField(getHandle(), scaleYField);
	}
	
	public String getScaleZField(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScaleZField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderSCMNative.jni_GetScaleZField(getHandle());
	}
	
	public void setScaleZField(String scaleZField){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setScaleZField(String scaleZField)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (scaleZField == null) {
			scaleZField="";
		}
		CacheBuilderSCMNative.jni_SetScaleZField(getHandle(), scaleZField);
	}
	

	public boolean toConfigFile(String filePath){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ToFile(String path)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The path is not checked in Java. The result comes straight from the native write.
		return CacheBuilderSCMNative.jni_ToFile(getHandle(), filePath);
	}
	
	public boolean fromConfigFile(String filePath){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("FromFile(String path)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Only native state is loaded from the file; m_datasetVector is left as it was.
		return CacheBuilderSCMNative.jni_FromFile(getHandle(), filePath);
	}
	
	public void dispose() {
		// An object marked non-disposable throws here instead of releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		} else {
			// Calling dispose again does nothing, because the handle is already 0. The native
			// object is deleted first, then the handle is zeroed, the dataset reference dropped
			// and the event handle released.
			if (this.getHandle() != 0) {
				CacheBuilderSCMNative.jni_Delete(this.getHandle());
				setHandle(0);
				this.clearHandle();
				this.releaseSelfEventHandle();
			}
		}
	}
	
	/**
	 * Drops only the dataset reference; native resources are released by dispose().
	 */
	protected void clearHandle() {
		this.m_datasetVector = null;
	}
	
	/**
	 * Created on the first addSteppedListener call and marked transient. It stays null until a
	 * listener is added, and fireStepped then skips all work.
	 */
	transient Vector m_steppedListeners;
	public synchronized void addSteppedListener(SteppedListener stepListener) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		// contains uses equals, so adding the same listener twice keeps a single entry and it is
		// called once per event.
		if (!m_steppedListeners.contains(stepListener)) {
			m_steppedListeners.add(stepListener);
		}
	}
	
	public synchronized void removeSteppedListener(SteppedListener stepListener) {
		// Removing a listener that was never added, or any listener before the first add, does
		// nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(stepListener)) {
			m_steppedListeners.remove(stepListener);
		}
	}
	
	/**
	 * Listeners run in the order they were added, on whatever thread delivers the native callback.
	 * This method is not synchronized, but it walks a copy, so adding or removing a listener while
	 * a build reports progress does not shift the indexes it walks.
	 */
	protected void fireStepped(SteppedEvent stepEvent) {
		if (this.m_steppedListeners != null) {
			Vector listeners;
			SteppedListener stepListener;
			int i, count;
			listeners = (Vector) this.m_steppedListeners.clone();
			// The size is taken once before the loop, from a copy, so a listener removed during
			// the loop does not shorten it.
			count = listeners.size();
			for (i = 0; i < count; i++) {
				stepListener = (SteppedListener) listeners.elementAt(i);
				// An exception thrown by a listener ends the loop, so the listeners after it are
				// not called for this event.
				stepListener.stepped(stepEvent);
			}
		}
	}
	
	/**
	 * Static and shared by all instances. steppedCallBack always sets it to "build" before
	 * creating an event.
	 */
	private static String steppedEventName;
	/**
	 * Turns one native progress report into a SteppedEvent. The event carries the percent,
	 * interval, messages and the current cancel flag.
	 */
	static void steppedCallBack(ModelCacheBuilder obj, int percent, long interval, String message, String stackMessage, long cancelHandle){
		// With a null obj nothing is fired, and the cancel flag behind cancelHandle is left
		// unchanged.
		if (obj != null) {
			steppedEventName = "build";
			// Reads the current cancel flag from the native handle, so listeners see any cancel
			// already set before this step.
			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent event = new SteppedEvent(obj, percent, interval, message,
				stackMessage, steppedEventName, cancel);
			obj.fireStepped(event);
			// After all listeners have run, the event's cancel value is written back to the native
			// flag. For example, a listener that sets cancel to true at 40 percent passes true
			// back to native code.
			cancel = event.getCancel();
			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, cancel);
		}
	}
	
	private void releaseSelfEventHandle() {
		// The guard makes a second release a no-op, and zeroing the field keeps the native delete
		// from running twice.
		if (this.selfEventHandle != 0) {
			CacheBuilderSCMNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}
	
}
