/*
 * Exposes a native point-model cache builder to Java. Each instance owns a native object created
 * in its constructor, and almost all getters and setters first check that the handle is non-zero,
 * then pass one value to or from that object through Point3DLinkModelCacheBuilderNative. Callers
 * set the input (a dataset or a recordset), the output folder, cache name, file type, tiling,
 * attribute field names and other options, then call build or buildWithoutConfigFile. Both build
 * methods give the native side the object handle and a separate event handle. Progress comes back
 * through steppedCallBack, which wraps it in a SteppedEvent, hands it to a listener list shared by
 * the whole class, and writes the listeners' cancel choice back. Once dispose has cleared the
 * handle, the guarded methods throw.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Point3D;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * The handle comes from InternalHandleDisposable. A zero handle means the native object was
 * disposed, and it is the condition all the guards below test.
 */
public class Point3DLinkModelCacheBuilder extends InternalHandleDisposable {
	
	//Event Start
	private static transient Vector steppedListeners;
	
	//记录当前处理的steppedEvent的名称
	private static String operationName;
	/**
	 * Created from this instance in both constructors and passed alongside the object handle to
	 * build and buildWithoutConfigFile.
	 */
	private long selfEventHandle;
	/**
	 * Java-side copies of the current input. setRecordset nulls dataset and setDataset nulls
	 * recordset, so at most one of them is non-null after either setter runs.
	 */
	private Recordset recordset;
	private DatasetVector dataset;
    /**
     * Kept only on the Java side so getDatasetSettingArray can return it; the native object
     * receives handles and field names, not this list.
     */
    private ArrayList<DatasetSetting> datasetSettings = null;

	//Event End

	
	public Point3DLinkModelCacheBuilder() {
		super();
		// Creates a native builder with no input. dataset and recordset stay null until a setter
		// supplies one.
		setHandle(Point3DLinkModelCacheBuilderNative.jni_New(),true);
		this.selfEventHandle = Point3DLinkModelCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.dataset = null;
		recordset = null;
	}
	
	public Point3DLinkModelCacheBuilder( DatasetVector datasetVector,  String outputFolder, String cacheName) {
		super();
		
		  // The null check runs before any native object is allocated, so a rejected call never
		  // leaves a half-built handle behind.
		  if (datasetVector == null) { 
		  String message =	  InternalResource.loadString("dataset",
		  "Global_ArgumentNull", "processing_resources"); 
		  throw new NullPointerException(message);
		}
		 
		this.dataset = datasetVector;
		long datasetHandle = InternalHandle.getHandle(datasetVector);
		// The dataset's own native handle goes to the native constructor together with the folder
		// and cache name; neither string is checked here.
		setHandle(Point3DLinkModelCacheBuilderNative.jni_New1(datasetHandle, outputFolder, cacheName),true);
		this.selfEventHandle = Point3DLinkModelCacheBuilderNative.jni_NewSelfEventHandle(this);
		recordset = null;
		this.dataset=datasetVector;
	}
	
	/**
	 * Reads the tile list in two native calls. The first returns the tile count and an opaque
	 * handle. The second fills a name array and a bounds array of that size, and each pair becomes
	 * one TileInfos.
	 */
	public ArrayList<TileInfos> getTileInfosArray() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Point3DLinkModelCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		ArrayList<TileInfos> tileInfosArray = new ArrayList<TileInfos>();
		int[] count = new int[1];
		long handle = Point3DLinkModelCacheBuilderNative.jni_GetTileInfosArray(getHandle(), count);
		// A zero count or zero handle gives an empty list, never null, so callers can always
		// iterate the result.
		if (count[0] == 0 || handle == 0) {
			return tileInfosArray;
		}

		Object[] bounds = new Object[count[0]];
		String[] names = new String[count[0]];
		// This overload takes the handle returned by the first call and fills the caller-sized
		// arrays in place.
		Point3DLinkModelCacheBuilderNative.jni_GetTileInfosArray(getHandle(), handle, names, bounds);
		// Names and bounds are paired by index. If the lengths ever differ, no tiles are added and
		// the list comes back empty.
		if (names != null && bounds != null && bounds.length == names.length) {
			for (int i = 0; i < names.length; i++) {
				// Each bounds entry is a double[4], passed in its stored order straight to the
				// Rectangle2D constructor.
				double[] bound = (double[]) (bounds[i]);
				Rectangle2D rectangle2D = new Rectangle2D(bound[0], bound[1], bound[2], bound[3]);
				TileInfos tileInfos = new TileInfos();
				tileInfos.setName(names[i]);
				tileInfos.setBounds(rectangle2D);
				tileInfosArray.add(tileInfos);
			}
		}
		return tileInfosArray;
	}
	
	/**
	 * Throws when the base class reports the object as not disposable. Otherwise it frees the
	 * native builder once and clears the handle, so every later guarded call throws.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = 
					InternalResource.loadString( "dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle skips the native delete, so a second dispose call does nothing.
		if(getHandle() != 0){
			Point3DLinkModelCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * Returns the Java-side field and does not query the native object, so it is null after
	 * setRecordset or after the no-argument constructor.
	 */
	public DatasetVector getDataset() {
		
		if(getHandle() == 0 ){
				//使用缓存构建器：使用句柄为0的空对象调用方法
				String message = 
					InternalResource.loadString( "getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		return dataset;
	}
	
	public void setDataset(DatasetVector dataset) {
		
		
		if(getHandle() == 0){
			//对象已被释放, 使用句柄为0的空对象调用方法
			 String message =
			InternalResource.loadString("setScene(Scene value)",
			"Handle_ObjectHasBeenDisposed","processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		long datasetHandle = InternalHandle.getHandle(dataset);
		Point3DLinkModelCacheBuilderNative.jni_SetDataset(getHandle(), datasetHandle);
		this.dataset=dataset;
		// Switching to a dataset drops the stored recordset, the mirror of what setRecordset does
		// to dataset.
		recordset = null;
		makeSureNativeObjectLive(dataset);
	}
	
	
	public Rectangle2D getBounds(){
		
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// This placeholder rectangle is replaced below once the native side has filled the four
		// values.
		Rectangle2D bounds = new Rectangle2D();
		double[] boundsArray = new double[4];
		Point3DLinkModelCacheBuilderNative.jni_GetBounds( getHandle(), boundsArray);
		// The four values are passed in array order, the same order setBounds writes: left,
		// bottom, right, top.
		bounds = new Rectangle2D(boundsArray[0], boundsArray[1], boundsArray[2], boundsArray[3]);
		return bounds;
	}
	
	public void setBounds(Rectangle2D value){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setBounds(Rectangle2D value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The array is filled as left, bottom, right, top, the order getBounds reads back. A null
		// value throws when its getters are called.
		double[] boundsArray = new double[4];
		boundsArray[0] = value.getLeft();
		boundsArray[1] = value.getBottom();
		boundsArray[2] = value.getRight();
		boundsArray[3] = value.getTop();
		
		Point3DLinkModelCacheBuilderNative.jni_SetBounds(getHandle(), boundsArray);
	}
	
	public String getCacheName(){
		
		if(getHandle() == 0 ){
			//使用缓存构建器：使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		return Point3DLinkModelCacheBuilderNative.jni_GetCacheName(getHandle());
	}
	
	public void setCacheName(String value){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		 
		
		Point3DLinkModelCacheBuilderNative.jni_SetCacheName(getHandle(), value);
	}
	
	/**
	 * The null check comes before the disposed check, so a null file type reports the null message
	 * even on a disposed builder.
	 */
	public void setFileType( CacheFileType fileType) {
		if(fileType==null){
			String message = 
					InternalResource.loadString("setFileType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		if(getHandle() == 0){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only OSGB, S3M and S3MB map to native codes (505, 511, 515). Any other CacheFileType
		// constant is rejected before the native call. For example, S3M sends 511.
		int fileTypeValue = -1;
		if (fileType == CacheFileType.OSGB) {
			fileTypeValue = 505;
		} else if (fileType == CacheFileType.S3M) {
			fileTypeValue = 511;
		} else if (fileType == CacheFileType.S3MB) {
			fileTypeValue = 515;
		} else {
			String message = 
					InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}

		Point3DLinkModelCacheBuilderNative.jni_SetFileType(getHandle(), fileTypeValue);
	}
	
	public CacheFileType getFileType(){

		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reverses the setter's table into enum values for parseUGCValue. For example, native 511
		// becomes 1, and parseUGCValue(CacheFileType.class, 1) gives the result. A code outside
		// the three known ones throws instead of returning a default.
		int CacheFile = Point3DLinkModelCacheBuilderNative.jni_GetFileType(getHandle());
		int CacheFileValue = -1;
		switch (CacheFile) {
		case 505:
			CacheFileValue = 0;
			break;
		case 511:
			CacheFileValue = 1;
			break;
		case 515:
			CacheFileValue = 2;
			break;
		default:
			String message = 
					InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}

		return (CacheFileType) InternalEnum.parseUGCValue(CacheFileType.class, CacheFileValue);
	}
	
	public String getOutputFolder(){
		if(getHandle() == 0 ){
			//缓存生成器已经被释放, 使用句柄为0的空对象调用方法
			 String message =
			InternalResource.loadString("getOutputFolder()",
			"Handle_ObjectHasBeenDisposed","processing_resources"); 
			throw new IllegalStateException(message);
		}
		
		
		return Point3DLinkModelCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}
	
	public void setOutputFolder(String value){
		if(getHandle() == 0 ){
			//缓存生成器已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setOutputFolder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		

		
		Point3DLinkModelCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}
	
	
	//注意，这里是比例，设的是多少比例就是多少
	public double getOutputScale(){
		
		if(getHandle() == 0 ){
			//缓存生成器已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getOutputScale()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns whatever the native side holds, which the setter limits to the range it checks.
		return Point3DLinkModelCacheBuilderNative.jni_GetOutputScale(getHandle());
	}

	public void setOutputScale(double outputScale){
		
		if(getHandle() == 0 ){
			//缓存生成器已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setOutputScale()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Accepts only values from 1E-10 to 1 - 1E-10. For example, 0.5 passes, while 0 and 1.0
		// both throw. A bad argument is reported as IllegalStateException, as elsewhere in this
		// class.
		if(outputScale <1E-10 || outputScale > 1-1E-10){
			String message = 
					InternalResource.loadString("setOutputScale()", "ArgumentOutOfRange", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		Point3DLinkModelCacheBuilderNative.jni_SetOutputScale(getHandle(), outputScale);
	}
	
	
	@Deprecated
	public ProcessFileType getProcessType(){
		
		if(getHandle() == 0 ){
			//对象已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getProcessType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}				
		int processType = Point3DLinkModelCacheBuilderNative.jni_GetProcessType(getHandle());
		// Unlike getFileType, the native code goes straight to parseUGCValue with no translation
		// table.
		return (ProcessFileType) InternalEnum.parseUGCValue(ProcessFileType.class, processType);
	}
	
	@Deprecated
	public void setProcessType(ProcessFileType value){
		
		if(getHandle() == 0 ){
			//对象已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setProcessType(ProcessFileType value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Sends the enum's own value() code; the native side receives no other translation.
		Point3DLinkModelCacheBuilderNative.jni_SetProcessType(getHandle(), value.value());
		
	}
	
	public void setRecordset(Recordset value){
		
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setRecordset(Recordset value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// A null recordset sends handle 0 to the native side. A non-null recordset whose handle is
		// already 0 throws before any native call.
		long recordsetHandle = 0;
		if(value != null){
			recordsetHandle = InternalHandle.getHandle(value);
			if(0 == recordsetHandle){
				//Recordset已被释放, 使用句柄为0的空对象调用方法
				String message = 
						InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			}
		}
		
		Point3DLinkModelCacheBuilderNative.jni_SetRecordset(getHandle(), recordsetHandle);
		this.recordset = value;
		// Switching to a recordset drops the stored dataset, so getDataset returns null from here
		// on.
		this.dataset = null;
	}
	
	/**
	 * Returns the Java field, the same object last passed to setRecordset or null.
	 */
	public Recordset getRecordset(){
		if(getHandle() == 0 ){
			//对象已被释放,不能访问
			 String message =
			InternalResource.loadString("getRecordset()",
			"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		return this.recordset;
	}
	

	public void setTileWidth(double tileWidth){
 
		if(getHandle() == 0 ){
			// 对象已被释放,不能访问
			String message = 
					InternalResource.loadString("setTileWidth", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The width is passed through unchecked; any range rule is left to the native side.
		Point3DLinkModelCacheBuilderNative.jni_SetTileWidth(getHandle(), tileWidth);
	}

	public double getTileWidth(){
		if(getHandle() == 0 ){
			// 对象已被释放,不能访问
			String message = 
					InternalResource.loadString("getTileWidth", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetTileWidth(getHandle());
	}
	
	public void setLODSize(int Size){
		if(getHandle() == 0 ){
			// 对象已被释放,不能访问
			String message = 
					InternalResource.loadString("setLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// No validation here; the integer reaches the native object as given.
		Point3DLinkModelCacheBuilderNative.jni_SetLODSize(getHandle(), Size);
	}
	
	public int getLODSize(){
		if(getHandle() == 0 ){
			// 对象已被释放,不能访问
			String message = 
					InternalResource.loadString("getLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetLODSize(getHandle());
	}
	
	
	public void setObjectFiltrateThreshold(double dbValue){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		// The threshold is forwarded without a range check.
		Point3DLinkModelCacheBuilderNative.jni_SetObjectFiltrateThreshold(getHandle(), dbValue);
		
	}
	
	public double getObjectFiltrateThreshold(){
		 
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getObjectFiltrateThreshold", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		return Point3DLinkModelCacheBuilderNative.jni_GetObjectFiltrateThreshold(getHandle());
	}
	
	
	@Deprecated
	public void setSimplifyPercent(Map<Integer ,Double> mapPercent){
		
		if(getHandle() == 0 ){
			//对象已经被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setSimplifyPercent", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Turns the map into parallel level and percent arrays. The shared index i keeps each key
		// beside its value, in whatever order keySet yields.
		int[] level = new int[mapPercent.size()];
		double[] percent = new double[mapPercent.size()];
		
		int i = 0;
		for (Integer index : mapPercent.keySet()) {
			Double value = mapPercent.get(index);
			
			level[i] = index;
			percent[i] = value;
			i++;
		}
		
		
		Point3DLinkModelCacheBuilderNative.jni_SetSimplifyPercent(getHandle(), level, percent);
		
	}
	
	@Deprecated
	public HashMap<Integer, Double> getSimplifyPercent(){
		// Builds its map from the returned array, so the keys are array positions 0 to n-1 and not
		// the levels given to the setter. A null array gives an empty map.
		HashMap<Integer, Double> map = new HashMap<Integer, Double>();
		double[] percent = Point3DLinkModelCacheBuilderNative.jni_GetSimplifyPercent(getHandle());
		if(percent != null){
			for (int i = 0; i < percent.length; i++) {
				map.put(i, percent[i]);
			}
		}
		
		return map;
	}
	
	
	public  ArrayList<Rectangle2D> getTileBounds(){
		
		if(getHandle() == 0 ){
			// 对象已被释放,不能访问
			String message = 
					InternalResource.loadString("getTileBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Stays null when the native side returns no array, so callers must handle a null result
		// as well as an empty list.
		ArrayList<Rectangle2D> TileBounds = null;
		Object[] array = Point3DLinkModelCacheBuilderNative.jni_GetTileBounds(getHandle());

		if(array != null){
			TileBounds = new ArrayList<Rectangle2D>();
			for(int i = 0; i< array.length; i++){
				// Each element is a double[4], passed in order to the Rectangle2D constructor.
				double[] dArray = (double[]) array[i];
				Rectangle2D rect = new Rectangle2D(dArray[0], dArray[1],dArray[2], dArray[3]);
				TileBounds.add(rect);
			}
		}
		
		return TileBounds;
	}
	
	
	public boolean build(){
		
		// On a disposed builder this method throws UnsupportedOperationException, unlike the
		// IllegalStateException the other guards use.
		if(getHandle() == 0 ){
			// 缓存生成器已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		boolean bSuccessed = false;
		// The event handle goes along with the object handle. The boolean result comes straight
		// from the native build.
		bSuccessed = Point3DLinkModelCacheBuilderNative.jni_Build(getHandle(), selfEventHandle);
		
		return bSuccessed;
	}
	
	
    /**
     * Ignores a listener already in the list, judged by Vector.contains, so one listener is never
     * notified twice per event.
     */
    public synchronized void addSteppedListener(SteppedListener l)
    {
    	if (steppedListeners == null)
    	{
    		steppedListeners = new Vector();
    	}
    	if (!steppedListeners.contains(l))
    	{
    		steppedListeners.add(l);
    	}
    }
    /**
     * Does nothing when the list was never created or does not hold the listener.
     */
    public synchronized void removeSteppedListener(SteppedListener l)
    {
        if (steppedListeners != null && steppedListeners.contains(l)) 
        {
        	steppedListeners.remove(l);
        }
    }

    /**
   	*<p>获取处理线程数 </p>
   	* @return
   	*/
	public int getProcessThreadsCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getProcessThreadsCount", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}
	
    /**
	 *<p>设置处理线程数 </p>
	 * @param value
     */
	public void setProcessThreadsCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setProcessThreadsCount", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The thread count is passed through without a range check.
		Point3DLinkModelCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(), value);
	}
	
	
    /**
     * Turns one progress report into a SteppedEvent and returns the cancel decision through the
     * same handle it read from. A null sender skips the dispatch and leaves the cancel value
     * unchanged.
     */
    static void steppedCallBack(Point3DLinkModelCacheBuilder sender,int percent, long remainTime,String message, String caption,long cancelHandle)
    {
        if (sender != null)
        {
            operationName = "build";
            // The current cancel value is read first, so listeners see any cancel already
            // requested and can keep or change it.
            boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
            SteppedEvent e = new SteppedEvent(sender,percent,remainTime, message,caption ,operationName,cancel);
            fireStepped(e);

            // Writes the event's final cancel flag back, so a listener that cancels affects the
            // handle the caller passed in.
            InternalToolkitProcessing.setHandleBooleanValue(cancelHandle,e.getCancel());
        }
    }
    protected static void fireStepped(SteppedEvent e)
    {
        if(steppedListeners != null)
        {
        	// Dispatch runs on a shallow copy, so a listener that adds or removes listeners while
        	// handling an event does not change this loop. A listener that throws stops the
        	// remaining ones.
        	Vector<SteppedListener> listeners = (Vector) steppedListeners.clone();
        	
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
            {
                listeners.elementAt(i).stepped(e);
            }
        }
    }

    
	public Point3D getPosition(){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("getPosition", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native side fills x, y and z into the array in that order.
		double[] values = new double[3];
		Point3DLinkModelCacheBuilderNative.jni_GetPosition(getHandle(), values);
		return new Point3D(values[0], values[1], values[2]);
	}
	public void setPosition(Point3D pos){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setPosition", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The null check follows the disposed check, so a disposed builder reports disposal even
		// when pos is null.
		if(pos == null){
			String	message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");	
			throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetPosition(getHandle(), pos.getX(), pos.getY(), pos.getZ());
	}
	
	
	/**
	 * This group of field-name accessors, through getModelPathField below, sends and returns names
	 * as plain strings. The Java side never checks that a field exists in the dataset.
	 */
	public String getScaleXField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getScaleXField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetScaleXField(getHandle());
	}
	public void setScaleXField(String ScaleXField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setScaleXField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetScaleXField(getHandle(), ScaleXField);
	}
	public String getScaleYField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getScaleYField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetScaleYField(getHandle());
	}
	public void setScaleYField(String ScaleYField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setScaleYField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetScaleYField(getHandle(), ScaleYField);
	}
	public String getScaleZField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getScaleZField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetScaleZField(getHandle());
	}
	public void setScaleZField(String ScaleZField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setScaleZField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetScaleZField(getHandle(), ScaleZField);
	}
	
	
	/**
	 * The rotation field names work like the scale ones: unchecked strings held by the native
	 * object.
	 */
	public String getRotateXField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getRotateXField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetRotateXField(getHandle());
	}
	public void setRotateXField(String RotateXField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setRotateXField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetRotateXField(getHandle(), RotateXField);
	}
	public String getRotateYField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getRotateYField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetRotateYField(getHandle());
	}
	public void setRotateYField(String RotateYField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setRotateYField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetRotateYField(getHandle(), RotateYField);
	}
	public String getRotateZField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getRotateZField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetRotateZField(getHandle());
	}
	public void setRotateZField(String RotateZField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setRotateZField",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetRotateZField(getHandle(), RotateZField);
	}
	
	/**
	 * The resource key names "getModelFilePath", but the call reads the model path field stored on
	 * the native object.
	 */
	public String getModelPathField(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getModelFilePath",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetModelPathField(getHandle());
	}
	public void setModelPathField(String ModelPathField){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setModelFilePath",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetModelPathField(getHandle(), ModelPathField);
	}
	
	
	/**
	 * Follows the same path as build and shares the event handle, but on a disposed builder it
	 * throws IllegalStateException.
	 */
	public boolean buildWithoutConfigFile() {

		if (getHandle() == 0) {
			// 使用缓存构建器：使用句柄为0的空对象调用方法
			String message = InternalResource.loadString("buildWithoutConfigFile", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		boolean bSuccessed = false;
		bSuccessed = Point3DLinkModelCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle);

		return bSuccessed;
	}
	
	
	public boolean toConfigAndIndexFile(String path){
		if (getHandle() == 0) {
			// 使用缓存构建器：使用句柄为0的空对象调用方法
			String message = InternalResource.loadString("toConfigAndIndexFile",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Writes through the native object to the given path and returns its boolean result. The
		// path is not checked here.
		return Point3DLinkModelCacheBuilderNative.jni_ToFile(getHandle(),path);
	}
	

	public void setTileInfos(TileInfos value){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setTileInfos", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if( null == value ||null == value.getName()){
			//对象不能为空
			String message = 
					InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The tile name must split on "_" into exactly four parts. For example, "T_3_10_20" gives
		// level 3, row 10 and column 20. The first part is read but not used.
		String[] dataArray = value.getName().split("_");
		
		int level = -1;
		int row = -1;
		int col = -1;
		// Names such as "3_10_20" or "T_3_10_20_x" are rejected before any number is parsed.
		if(dataArray.length != 4){
			//对象类型不正确
			String message = 
					InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A part that is not an integer makes Integer.parseInt throw NumberFormatException, and no
		// native call is made.
		level = Integer.parseInt(dataArray[1]);
		row = Integer.parseInt(dataArray[2]);
		col = Integer.parseInt(dataArray[3]);
		
		Point3DLinkModelCacheBuilderNative.jni_SetTileInfos(getHandle(), level, row, col);
	}
	
	
	public String getMatrixField(){
		
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setTileInfos", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	
		// Returns the matrix field name stored on the native object. Its resource key says
		// "setTileInfos", so the disposed message names that method.
		return Point3DLinkModelCacheBuilderNative.jni_GetMatrixField(getHandle());
		
	}
	public void setMatrixField(String SphericalCoordinates){
		if(getHandle() == 0 ){
			//对象已被释放, 使用句柄为0的空对象调用方法
			String message = 
					InternalResource.loadString("setTileInfos", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The parameter is sent as the matrix field name without validation.
		Point3DLinkModelCacheBuilderNative.jni_SetMatrixField(getHandle(), SphericalCoordinates);
	}
	
	
	public AttributeExtentType getAttributeExtentType(){
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("getAttributeExtentType",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}
		int iAttributeExtentType=0;
		iAttributeExtentType=Point3DLinkModelCacheBuilderNative.jni_GetAttributeExtentType(getHandle());
		// S3MD is both the value for native 0 and the fallback, so any code other than 0 or 1 also
		// reads back as S3MD.
		AttributeExtentType AttributeExtentType_=AttributeExtentType.S3MD;
		switch (iAttributeExtentType) {
		case 0:
			AttributeExtentType_=AttributeExtentType.S3MD;
			break;
		case 1:
			AttributeExtentType_=AttributeExtentType.ATTRIBUTE;
			break;
		default:
			break;
		}
		return AttributeExtentType_;
	}
	public void setAttributeExtentType(AttributeExtentType AttributeExtentType){
		// A null argument returns silently, before the disposed check, so it never throws even on
		// a disposed builder.
		if(AttributeExtentType==null){
			return;
		}
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setAttributeExtentType",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}

		Point3DLinkModelCacheBuilderNative.jni_SetAttributeExtentType(getHandle(), AttributeExtentType.value() );
	}

	public void setCacheVersion(S3MVersion CacheVersion){
		// Same early return as setAttributeExtentType: a null version changes nothing and never
		// reaches the disposed check.
		if(CacheVersion==null){
			return;
		}
		if(getHandle() == 0 ){
			//使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			  String message =
			InternalResource.loadString("setCacheVersion",
			"Handle_ObjectHasBeenDisposed","processing_resources");
			 throw new IllegalStateException(message);
		}

		// Sends the enum's value() code to the native object.
		Point3DLinkModelCacheBuilderNative.jni_SetCacheVersion(getHandle(), CacheVersion.value() );
	}
	
	
    /**
   	*<p>获取游戏引擎目录名称 </p>
   	* @return
   	* 游戏引擎目录名称
   	*/
	public String getGameEngineAssetField() {
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("getGameEngineAssetField", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetGameEngineAssetField(getHandle());
	}
	
	
    /**
	 *<p>设置游戏引擎目录名称 </p>
	 * @param gameEngineAssetField
     */
	public void setGameEngineAssetField(String gameEngineAssetField) {
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("setGameEngineAssetField", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		Point3DLinkModelCacheBuilderNative.jni_SetGameEngineAssetField(getHandle(), gameEngineAssetField);
	}
	
	
    /**
    *<p>说明：获取UserID字段名称</p>
   	* @return
    */
	public String getUserIDField() {
		
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("getUserIDField", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return Point3DLinkModelCacheBuilderNative.jni_GetUserIDField(getHandle());
	}
	
	
    /**
     *<p>说明：从矢量数据源中选择一个字段，做为UserID字段的参数，作为模型索引</p>
	 * @param userIDField UserID字段名称
     */
	public void setUserIDField(String userIDField) {
		
		// An empty name returns before the disposed check, so it leaves the native setting
		// unchanged even on a disposed builder.
		if (userIDField.isEmpty()) {
			return;
		}
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("setUserIDField", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		Point3DLinkModelCacheBuilderNative.jni_SetUserIDField(getHandle(), userIDField);
	}
	
	
    /**
    *<p>说明：获取点模型资源的附属属性数据集设置数组</p>
   	* @return
    */
	public ArrayList<DatasetSetting> getDatasetSettingArray() {
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("getDatasetSettingArray", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the list object last stored, not a copy, and does not ask the native side. Later
		// changes to that list are visible here but are not sent to the native object.
		return datasetSettings;
	}
	
	
    /**
	 *<p>设置点模型资源的附属属性数据集设置数组</p>
	 * @param datasetSettings
     */
	public void setDatasetSettingArray(ArrayList<DatasetSetting> datasetSettings) {
		// Stored before any check, so the getter reflects even a null or empty list. Those two
		// cases return without contacting the native object.
		this.datasetSettings = datasetSettings;
		if(datasetSettings == null || datasetSettings.size() == 0)
		{
			return;
		}
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("setDatasetSettingArray", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// First pass: collect each setting's dataset and user ID field so that index i refers to
		// the same setting in both collections.
		ArrayList<com.torrerio.data.InternalHandle> datasetVectors = new ArrayList<com.torrerio.data.InternalHandle>();
        String[] userIDFieldArray = new String[datasetSettings.size()];
        for(int i= 0; i< datasetSettings.size(); i++)
        {
        	DatasetSetting datasetSetting = datasetSettings.get(i);        	
        	datasetVectors.add(datasetSetting.getDataset());
        	userIDFieldArray[i] = datasetSetting.getUserIDField();
        }
        
        // Second pass turns each dataset into its native handle, keeping index alignment with
        // userIDFieldArray.
        long[] datasetHandles =new long[datasetVectors.size()];
        for(int i=0;i< datasetVectors.size(); i++)
        {
        	datasetHandles[i]=  InternalHandle.getHandle(datasetVectors.get(i));
        }
        // The native side receives two parallel arrays of equal length, one pair for each setting.
        Point3DLinkModelCacheBuilderNative.jni_SetDatasetSettingArray(getHandle(), datasetHandles, userIDFieldArray );
	}
	
    /**
    * <p>说明：获取不同level简化百分比设置</p>    
    * @return
    */
    public HashMap<Integer, Double> getSimplifyPercents() {
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("getSimplifyPercents", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	HashMap<Integer, Double> hashmap = null;
  	  
    	// Reads one percentage per array position from the native object.
    	double[] pencent = Point3DLinkModelCacheBuilderNative.jni_getSimplifyPencents(getHandle());
    	
    	// Returns null rather than an empty map when there is nothing to report, unlike the
    	// deprecated getSimplifyPercent.
    	if(pencent ==null || pencent.length ==0)
    	{
    		return null;
    	}
    	hashmap = new HashMap<Integer, Double>();
    	// Keys are array positions 0 to n-1, so a setter call with levels {2, 5} reads back with
    	// keys 0 and 1.
    	for(int i=0; i<pencent.length; i++)
    	{
    		hashmap.put(i, pencent[i]);
    	}
		return hashmap;

 
    }

    /**
    * <p>说明：设置不同level简化百分比设置</p>
    * <p>参数：pencents:百分比集合，key为不同的level</p>   
    * @param pencents
    */
    public void setSimplifyPercents(HashMap<Integer, Double> pencents) {
		if (getHandle() == 0) {
			// 使用缓存构建器：对象已被释放，但仍然访问其属性或调用方法
			String message = InternalResource.loadString("setSimplifyPercents", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null map is ignored only after the disposed check, so a disposed builder still throws.
		if (pencents == null) {
			return;
		}
  	  
    	int[] level = new int[pencents.size()];
    	double[] percent = new double[pencents.size()];
    	
		// The loop runs exactly size() times, matching the iterator's length, so next() never runs
		// past the last entry. A null value would throw when unboxed into percent.
		Set<Map.Entry<Integer, Double>> set = pencents.entrySet();
		Iterator<Map.Entry<Integer, Double>> it = set.iterator();
	    Map.Entry<Integer, Double> entry = null;
    	for(int i=0; i<level.length; i++)
    	{
    		entry = it.next();
    		level[i]=entry.getKey();
    		percent[i] = entry.getValue();
    	}
    	
    	// Levels and percentages go across as parallel arrays in the map's iteration order.
    	Point3DLinkModelCacheBuilderNative.jni_SetSimplifyPencents(getHandle(), level, percent);
    }

	
}
