/*
 * Wraps a native vector-model cache builder that is reached through a numeric handle. The
 * constructor creates the native object and a self event handle; the setters pass the dataset,
 * field names, bounds, level, storage and compression settings to native code; build() or
 * buildWithoutConfigFile() then runs the build and returns the native result. Most public methods
 * first check that the handle is non-zero and throw IllegalStateException if it is not, so any
 * call after dispose() fails at once. The password and the texture max level are held only in Java
 * fields and reach native code only inside the two build methods. steppedCallBack turns progress
 * values into a SteppedEvent for the registered listeners and writes the listeners' cancel
 * decision back through the info handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

@Deprecated
public class VectorModelCacheBuilder extends InternalHandleDisposable {

	/**
	 * Created in the constructor from this builder and passed to every jni_Build call.
	 * deleteSelfEventHandle frees it and sets it to zero, and a zero value means it has already
	 * been freed.
	 */
	private long				selfEventHandle;
	/**
	 * Held only on the Java side and never pushed by a setter. The build methods use the password
	 * overload of jni_Build only when this is non-null and not blank after trimming, so "  "
	 * builds exactly as null does.
	 */
	private String				password;
	/**
	 * Kept only on the Java side and limited to 3..10 by setTextureMaxLevel. build() and
	 * buildWithoutConfigFile() push it to native code just before building.
	 */
	private int textureMaxLevel;
	private int defaultValue;

	/**
	 * Created lazily by the first addSteppedListener, so null means no listener has ever been
	 * added. add and remove are synchronized, and fireStepped iterates over a clone.
	 */
	transient Vector			m_steppedListeners;
	/**
	 * Static, so every instance shares it. steppedCallBack sets it to "build" before each event it
	 * creates.
	 */
	private static String		steppedName;
    /**
     * Java-side reference to the dataset given to setDataset. Native code receives only the
     * dataset's handle. The build methods check and open this reference, and clearHandle sets it
     * to null.
     */
    DatasetVector	     m_datasetVector;
    /**
	 * <p>
	 * 废弃
	 * </p>
     * 默认构造函数
	 */
    public VectorModelCacheBuilder () {
        // Creates the native builder first, because every accessor below tests this handle against
        // zero and passes it to native code.
        setHandle(VectorModelCacheBuilderNative.jni_New(),true);
        this.selfEventHandle = VectorModelCacheBuilderNative.jni_NewSelfEventHandle(this);
        this.defaultValue = 0;
        // Starts at 3, the lower bound that setTextureMaxLevel accepts, so the value is valid
        // before any setter is called.
        this.textureMaxLevel = 3 ;
    }

	/**
	 * <p>
	 * 废弃
	 * </p>
	 * 构造函数
	 * 
	 * @param dataset
	 * @param latitudeField
	 * @param longitudeField
	 * @param outputFolder
	 */
	public VectorModelCacheBuilder(DatasetVector dataset, String latitudeField, String longitudeField, String outputFolder) {
		// this() must run first so the native handle exists; otherwise each setter below would
		// throw IllegalStateException. A null dataset throws NullPointerException in setDataset. A
		// null outputFolder throws NullPointerException from new File, and a folder that does not
		// exist throws IllegalArgumentException.
		this();
		setDataset(dataset);
		setLatitudeField(latitudeField);
		setLongitudeField(longitudeField);
		setOutputFolder(outputFolder);
		
	}
	/**
	 * <p>开始创建矢量模型缓存。</p>
	 * <p>返回值表示是否创建矢量模型缓存文件成功。</p>
	 * @return 返回 <code>true</code> 表示矢量模型缓存文件成功；否则失败。
	 */
	public boolean build() {
		// Validates in this order: live handle, live dataset, then a non-blank output folder. It
		// then opens the dataset if needed, sends the texture max level, and calls jni_Build with
		// true as the last argument.
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"build()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"build()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// The dataset must have been set and its own handle must still be non-zero. A dataset
		// disposed after setDataset is caught here rather than inside native code.
		if(m_datasetVector == null || InternalHandle.getHandle(m_datasetVector) == 0 )
		{
			String message = InternalResource.loadString(
					"build()",//$NON-NLS-1$
					"CacheBuilderSCM_DatasetIsNULLOrHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// The dataset is opened here if it is closed, so callers may pass a closed dataset. build
		// does not close it again afterwards.
		if(!m_datasetVector.isOpen())
		{
			m_datasetVector.open();
		}
		
		// The folder is read back from native code, so a value loaded by fromConfigFile counts as
		// well. Null, "" and whitespace-only values all throw IllegalArgumentException.
		if(getOutputFolder()==null ||getOutputFolder().trim().length()==0)
		{
			String message = InternalResource.loadString(
					"ouputFolder", //$NON-NLS-1$
					"Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		
		boolean buildResult =false;
		//纹理存储最大层级
		VectorModelCacheBuilderNative.jni_SetTexMaxLevel(getHandle(), this.textureMaxLevel);
		// A non-blank password selects the four-argument native build. The trailing true is the
		// only argument that differs from buildWithoutConfigFile.
		if(password != null && password.trim().length() != 0){
			buildResult = VectorModelCacheBuilderNative.jni_Build(getHandle(), this.selfEventHandle,this.password, true);
		}else{
			buildResult = VectorModelCacheBuilderNative.jni_Build(getHandle(),this.selfEventHandle,true);
		}
		getHandle();
		// A false result means the native build reported failure; no exception is thrown for that
		// case.
		return buildResult;
	}

	/**
	 * <p>开始创建矢量模型缓存。</p>
	 * <p>返回值表示是否创建矢量模型缓存文件成功。</p>
	 * <p>调用此方法创建，不会生成相应的配置文件。</p>
	 * @return 返回 <code>true</code> 表示矢量模型缓存文件成功；否则失败。
	 */
	public boolean buildWithoutConfigFile() {
		// Runs the same checks and steps as build(), in the same order. The only difference is
		// that false is passed as the last jni_Build argument, which the doc comment above ties to
		// not writing the configuration file.
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"build()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"build()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Same dataset rule as build(): the dataset must be set and not disposed.
		if(m_datasetVector == null || InternalHandle.getHandle(m_datasetVector) == 0 )
		{
			String message = InternalResource.loadString(
					"build()",//$NON-NLS-1$
					"CacheBuilderSCM_DatasetIsNULLOrHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// A closed dataset is opened before building, as in build().
		if(!m_datasetVector.isOpen())
		{
			m_datasetVector.open();
		}
		
		// Also checks the folder value held by native code, which may have come from
		// fromConfigFile rather than setOutputFolder.
		if(getOutputFolder()==null ||getOutputFolder().trim().length()==0)
		{
			String message = InternalResource.loadString(
					"ouputFolder", //$NON-NLS-1$
					"Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		boolean buildResult =false;
		//纹理存储最大层级
		VectorModelCacheBuilderNative.jni_SetTexMaxLevel(getHandle(), this.textureMaxLevel);
		// Chooses between the password and no-password overloads by the same trimmed-blank test as
		// build(), with false as the last argument.
		if(password != null && password.trim().length() != 0){
			buildResult = VectorModelCacheBuilderNative.jni_Build(getHandle(), this.selfEventHandle, this.password, false);
		}else{
			buildResult = VectorModelCacheBuilderNative.jni_Build(getHandle(),this.selfEventHandle,false);
		}
		getHandle();
		return buildResult;
	}
	
	/**
	 * <p>获取或设置建立矢量模型缓存的范围。</p>
	 * @return 表示当前建立矢量模型缓存的范围。
	 */
	public Rectangle2D getBounds(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getBounds()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Native code fills a four-element array that must be allocated here first. setBounds
		// sends left, bottom, right, top, and this method passes the four filled values to the
		// Rectangle2D constructor in the order native code writes them.
		double[] rect = new double[4];
		VectorModelCacheBuilderNative.jni_GetBounds(getHandle(), rect);
		
		return new Rectangle2D(rect[0],rect[1],rect[2],rect[3]);
		
	}
	/**
	 * <p>获取或设置建立矢量模型缓存的范围。</p>
	 * @param  bounds 表示当前建立矢量模型缓存的范围。
	 */
	public void setBounds(Rectangle2D bounds){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setBounds(Rectangle2D bounds)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// A null rectangle throws NullPointerException, not IllegalArgumentException.
		if(bounds == null)
		{
			String message = InternalResource.loadString(
					"bounds", //$NON-NLS-1$
					"Global_ArgumentNull", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new NullPointerException(message);
		}
		
		// The rectangle is split into four doubles, so the native side keeps no link to the
		// Rectangle2D object.
		VectorModelCacheBuilderNative.jni_setBounds(getHandle(),bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
	}
	/**
	 * <p>获取或设置缓存的名称。</p>
	 * @return 表示当前缓存的名称。
	 */
	public String getCacheName(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getCacheName()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetCacheName(getHandle());
	}
	/**
	 * <p>获取或设置缓存的名称。</p>
	 * @param  cacheName 表示当前缓存的名称。
	 */
	public void setCacheName(String cacheName){
	
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setCacheName(String cacheName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Rejects null and whitespace-only names, so "  " throws IllegalArgumentException. An
		// accepted name is passed untrimmed, so " a " is stored with its spaces.
		if(cacheName==null ||cacheName.trim().length()==0)
		{
			String message = InternalResource.loadString(
					"cacheName", //$NON-NLS-1$
					"Global_StringIsNullOrEmpty", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		
		VectorModelCacheBuilderNative.jni_SetCacheName(getHandle(), cacheName);
	}
	/**
	 * <p>获取或者设置纬度字段。</p>
	 * @return 表示当前纬度字段信息。
	 */
	public String getLatitudeField(){
	
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getLatitudeField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetLatitudeField(getHandle());
	}
	/**
	 * <p>获取或者设置纬度字段。</p>
	 * @param latitudeField 表示当前纬度字段信息。
	 */
	public void setLatitudeField(String latitudeField){
	
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setLatitudeField(String latitudeField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null is turned into "", so native code never receives null. The other field setters
		// (longitude, altitude, model path, rotate, scale) follow the same rule.
		if(latitudeField == null)
		{
			latitudeField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetLatitudeField(getHandle(),latitudeField);
		
	}
	/**
	 * <p>获取或设置缓存划分的等级。</p>
	 * @return 当前要读取的缓存的等级。
	 */
	public int getLevel(){
		
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getLevel()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetLevel(getHandle());
	}
	/**
	 * <p>获取或设置缓存划分的等级。</p>
	 * @param  level 当前要读取的缓存的等级。
	 */
	public void setLevel(int level){
		
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setLevel(int level)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Zero is allowed and any negative value throws IllegalArgumentException. No upper bound
		// is checked on the Java side.
		if(level < 0){
			String message = InternalResource.loadString(
					"level",//$NON-NLS-1$
					"CacheBuilderSCM_LevelShouldNotBeNegative", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		
		VectorModelCacheBuilderNative.jni_SetLevel(getHandle(), level);
	}
	/**
	 * <p>获取或设置缓存的更新窗口的大小。</p>
	 * @return 表示当前缓存的更新窗口的大小。
	 */
	public int getUpdateSize(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getUpdateSize()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// The update size and the native level width are the same value, because setUpdateSize
		// writes through jni_SetLevelWidth.
		return VectorModelCacheBuilderNative.jni_GetLevelWidth(getHandle());
	}
	/**
	 * <p>获取或设置缓存的更新窗口的大小。</p>
	 * @param  updateSize 表示当前缓存的更新窗口的大小。
	 */
	public void setUpdateSize(int updateSize){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setUpdateSize(int updateSize)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Zero is accepted and only negative sizes are rejected.
		if(updateSize < 0){

			String message = InternalResource.loadString(
					"updateSize",//$NON-NLS-1$
					"CacheBuilderSCM_UpdateSizeShouldNotBeNegative", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			
			throw new IllegalArgumentException(message);
		}
		
		VectorModelCacheBuilderNative.jni_SetLevelWidth(getHandle(), updateSize);
	}
	/**
	 * <p>获取或设置经度字段。</p> 
	 * @return 表示当前经度字段信息。
	 */
	public String getLongitudeField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getLongitudeField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetLongitudeField(getHandle());
	}
	/**
	 * <p>获取或设置经度字段。</p> 
	 * @param longitudeField 表示当前经度字段信息。
	 */
	public void setLongitudeField(String longitudeField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setLongitudeField(String longitudeField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "", as in setLatitudeField.
		if(longitudeField == null)
		{
			longitudeField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetLongitudeField(getHandle(),longitudeField);
	}

	/**
	 * <p>获取或设置高度字段。</p>
	 * @return 表示高度字段信息。
	 */
	public String getAltitudeField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getAltitudeField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetAltitudeField(getHandle());
	}
	/**
	 * <p>获取或设置高度字段。</p>
	 * @param altitudeField 表示高度字段信息。
	 */
	public void setAltitudeField(String altitudeField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setAltitudeField(String altitudeField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "", as in the other field setters.
		if(altitudeField == null)
		{
			altitudeField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetAltitudeField(getHandle(),altitudeField);
	}
	/**
	 * <p>获取或设置数据集。</p>
	 * @return 表示当前的矢量数据集。
	 */
	public DatasetVector getDataset(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getDataset()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Returns the Java reference from setDataset. It is null before setDataset and after
		// dispose.
		return m_datasetVector;
	}
	/**
	 * <p>获取或设置数据集。</p>
	 * @param vector 表示当前的矢量数据集。
	 */
	public void setDataset(DatasetVector vector){
	
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setDataset(DatasetVector vector)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// A null dataset throws NullPointerException. A dataset whose handle is zero, meaning it
		// was disposed, throws IllegalArgumentException.
		if(vector == null)
		{
			String message = InternalResource.loadString(
					"vector", //$NON-NLS-1$
					"Global_ArgumentNull", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new NullPointerException(message);
		}
		
		long datasetHandle = InternalHandle.getHandle(vector);
		if(datasetHandle == 0L){
			String message = InternalResource.loadString(
					"vector", //$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		
		// The Java reference is stored before the native call, so getDataset and both build
		// methods see the same dataset that native code was given by handle.
		m_datasetVector = vector;
		VectorModelCacheBuilderNative.jni_SetDataset(getHandle(), datasetHandle);
	}
	/**
	 * <p>获取或设置矢量模型文件路径字段。</p>
	 * @return 表示当前的矢量模型文件路径字段信息。
	 */
	public String getModelPathField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getModelPathField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		return VectorModelCacheBuilderNative.jni_GetModelPathField(getHandle());
	}
	/**
	 * <p>获取或设置矢量模型文件路径字段。</p>
	 * @param modelPathField 表示当前的矢量模型文件路径字段信息。
	 */
	public void setModelPathField(String modelPathField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setModelPathField(String modelPathField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "" before the native call.
		if(modelPathField == null)
		{
			modelPathField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetModelPathField(getHandle(),modelPathField);
	}
	/**
	 * <p>获取或设置缓存的文件的总目录。</p>
	 * @return 表示当前缓存的文件的总目录。
	 */
	public String getOutputFolder(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getOutputFolder()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}
	/**
	 * <p>获取或设置缓存的文件的总目录。</p>
	 * @param outputFolder 表示当前缓存的文件的总目录。
	 */
	public void setOutputFolder(String outputFolder){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setOutputFolder(String outputFolder)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// new File(null) throws NullPointerException. The path must already exist when this is
		// called because nothing is created here, and File.exists is also true for a regular file,
		// so a file path passes this check.
		File folder = new File(outputFolder);
		if(!folder.exists()){
			String message = InternalResource.loadString(
					"outputFolder", //$NON-NLS-1$
					"OutputFolderNotExists", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		VectorModelCacheBuilderNative.jni_SetOutputFolder(getHandle(), outputFolder);
	}	
	/**
	 * <p>获取或设置x轴旋转角度字段。</p>
	 * @return 表示当前X轴旋转角度字段信息。
	 */
	public String getRotateXField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getRotateXField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetRotateXField(getHandle());
	}
	/**
	 * <p>获取或设置x轴旋转角度字段。</p>
	 * @param rotateXField 表示当前X轴旋转角度字段信息。
	 */
	public void setRotateXField(String rotateXField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setRotateXField(String rotateXField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "" before the native call, as in the other field setters.
		if(rotateXField == null)
		{
			rotateXField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetRotateXField(getHandle(),rotateXField);
	}
	/**
	 * <p>获取或设置Y轴旋转角度字段。</p>
	 * @return 表示当前Y轴旋转角度字段信息。
	 */
	public String getRotateYField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getRotateYField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetRotateYField(getHandle());
	}
	/**
	 * <p>获取或设置Y轴旋转角度字段。</p>
	 * @param rotateYField 表示当前Y轴旋转角度字段信息。
	 */
	public void setRotateYField(String rotateYField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setRotateYField(String rotateYField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "".
		if(rotateYField == null)
		{
			rotateYField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetRotateYField(getHandle(),rotateYField);
	}
	/**
	 * <p>获取或设置Z轴旋转角度字段。</p>
	 * @return 表示当前Z轴旋转角度字段信息。
	 */
	public String getRotateZField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getRotateZField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetRotateZField(getHandle());
	}
	/**
	 * <p>获取或设置Z轴旋转角度字段。</p>
	 * @param rotateZField 表示当前Z轴旋转角度字段信息。
	 */
	public void setRotateZField(String rotateZField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setRotateZField(String rotateZField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "".
		if(rotateZField == null)
		{
			rotateZField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetRotateZField(getHandle(),rotateZField);
	}
	/**
	 * <p>获取或设置X轴缩放比例字段。</p>        
	 * @return 表示当前X轴缩放比例字段信息。
	 */
	public String getScaleXField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getScaleXField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetScaleXField(getHandle());
	}
	/**
	 * <p>获取或设置X轴缩放比例字段。</p>        
	 * @param scaleXField 表示当前X轴缩放比例字段信息。
	 */
	public void setScaleXField(String scaleXField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setScaleXField(String scaleXField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "".
		if(scaleXField == null)
		{
			scaleXField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetScaleXField(getHandle(),scaleXField);
	}
	/**
	 * <p>获取或设置Y轴缩放比例字段。</p>     
	 * @return 表示当前Y轴缩放比例字段信息。
	 */
	public String getScaleYField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getScaleYField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetScaleYField(getHandle());
	}
	/**
	 * <p>获取或设置Y轴缩放比例字段。</p>     
	 * @param scaleYField 表示当前Y轴缩放比例字段信息。
	 */
	public void setScaleYField(String scaleYField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setScaleYField(String scaleYField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Null becomes "".
		if(scaleYField == null)
		{
			scaleYField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetScaleYField(getHandle(),scaleYField);
	}
	/**
	 * <p>获取或设置Z轴缩放比例字段。</p>
	 * @return 表示当前Z轴缩放比例字段信息。
	 */
	public String getScaleZField(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getScaleZField()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		return VectorModelCacheBuilderNative.jni_GetScaleZField(getHandle());
	}
	/**
	 * <p>获取或设置Z轴缩放比例字段。</p>
	 * @param scaleZField 表示当前Z轴缩放比例字段信息。
	 */
	public void setScaleZField(String scaleZField){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setScaleZField(String scaleZField)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Null becomes "".
		if(scaleZField == null)
		{
			scaleZField = ""; //$NON-NLS-1$
		}
		VectorModelCacheBuilderNative.jni_SetScaleZField(getHandle(), scaleZField);
	}
	/**
	 * <p>获取或设置缓存的保存类型。</p>
	 * @see com.torrerio.data.processing.StorageType
     * @return 表示当前的缓存的保存类型。
	 */
	public StorageType getStorageType(){
		
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getStorageType()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Native code returns an int, and InternalEnum.parseUGCValue maps it back to the
		// StorageType constant whose value() produced it in setStorageType.
		int storageType = VectorModelCacheBuilderNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, storageType);
		
	}
	/**
	 * <p>获取或设置缓存的保存类型。</p>
	 * @see com.torrerio.data.processing.StorageType
     * @param  storageType 表示当前的缓存的保存类型。
	 */
	public void setStorageType(StorageType storageType){
		// Null is checked before the handle and throws IllegalStateException, not
		// IllegalArgumentException, so a disposed builder given null reports the null argument.
		if(storageType == null)
		{
			String message = InternalResource.loadString(
					"storageType", //$NON-NLS-1$
					"CacheBuilderS_StorageTypeShouldNotBeNull", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setStorageType()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		VectorModelCacheBuilderNative.jni_SetStorageType(getHandle(), storageType.value());
	}
	/**
	 * <p>获取读取缓存的密码。</p>
	 * @return 当前读取缓存的密码。
	 */
	public String getPassword(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getPassword()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Returns the Java field, not a native value. It is null until setPassword is called, and
		// a blank value is kept as given.
		return this.password;
	}
	/**
	 * <p>设置读取缓存的密码。</p>
	 * @param value a value that specifies the password.
	 */
	public void setPassword(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPassword()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Stored as given without trimming. Null or blank values make the build methods use the
		// no-password native build.
		this.password = value;
	
	}
	/**
	 * <p>获取矢量模型附加属性字段名称。</p>
	 * @return 表示当前矢量模型附加属性字段名称。
	 */
	public String[] getFieldNames(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getFieldNames()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Native code keeps the names as one ';'-joined string, which is split back into an array
		// here. For example, "a;b" becomes {"a","b"}.
		String fieldNames = VectorModelCacheBuilderNative.jni_GetFieldNames(getHandle());
		return InternalProcessingToolkit.splitString(fieldNames, ";");
	}
	/**
	 * <p>设置矢量模型附加属性字段名称。</p>
	 * @param value 表示当前矢量模型附加属性字段名称。
	 */
	public void setFieldNames(String[] value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setFieldNames(String[] value)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// A non-null array is joined with ';' before the native call, so {"a","b"} is sent as
		// "a;b". A null array is passed to native code as null.
		if( value != null ){
			String fieldNames = InternalProcessingToolkit.joinString(value,";");
			VectorModelCacheBuilderNative.jni_SetFieldNames(getHandle(), fieldNames);
		}
		else{
			VectorModelCacheBuilderNative.jni_SetFieldNames(getHandle(), null);
		}
		
	}

	/**
	 * <p>获取或设置纹理缓存最大划分的层级，默认为 3。</p>
	 * @return 当前要读取的纹理缓存的最大等级。
	 */
	public int getTextureMaxLevel(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getTexMaxLevel()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		// Returns the Java field, which starts at 3. Native code receives this value only when a
		// build method runs.
		return this.textureMaxLevel;
	}

	/**
	 * <p>设置纹理缓存最大划分的层级，取值范围为 3 到 10。</p>
	 * @param defaultValue 纹理缓存的最大等级。
	 */
	public void setTextureMaxLevel(int defaultValue){
		// Both bounds are inclusive, so 3 and 10 are accepted while 2 or 11 throws
		// IllegalArgumentException. No handle check is made because nothing is sent to native code
		// here.
		if (defaultValue <= 10 && defaultValue >= 3) {
			this.textureMaxLevel = defaultValue;
		} else {
			String message = InternalResource.loadString(
					"TextureMaxLevel", //$NON-NLS-1$
					"TextureMaxLevel_MustBetweenThreeAndTen", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * <p>获取或设置读取缓存时，缓存的压缩类型。</p>
	 * @see com.torrerio.data.processing.CompressType
     * @return 表示当前的读取缓存的压缩类型。
	 */
	public CompressType getCompressType(){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"getCompressType()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Maps the native int back to a CompressType constant, as getStorageType does.
		int compressType = VectorModelCacheBuilderNative.jni_GetCompressType(getHandle());
		return (CompressType) InternalEnum.parseUGCValue(CompressType.class, compressType);
	}
	/**
	 * <p>获取或设置读取缓存时，缓存的压缩类型。</p>
	 * @see com.torrerio.data.processing.CompressType
     * @param compressType 表示当前的读取缓存的压缩类型。
	 */
	public void setCompressType(CompressType compressType){
		// As in setStorageType, null is checked before the handle and throws
		// IllegalStateException.
		if(compressType == null)
		{
			String message = InternalResource.loadString(
					"compressType", //$NON-NLS-1$
					"CacheBuilder_CompressTypeShouldNotBeNull", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"setCompressType()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		VectorModelCacheBuilderNative.jni_SetCompressType(getHandle(), compressType.value());
	}
	/**
	 * <p>把当前缓存的相关设置保存成配置文件。</p>
	 * @param filePath 表示保存的配置文件的全路径
	 * @return 表示保存文件的成功与否。
	 */
	public boolean toConfigFile(String filePath){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"ToFile(String path)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Writes the settings held by the native object. The password and texture max level live
		// only in Java fields and are not sent to native code by this method.
		return VectorModelCacheBuilderNative.jni_ToFile(getHandle(), filePath);
	}
	/**
	 * <p>从配置文件中读取配置。</p>
	 * @param filePath 表示配置文件的全路径
	 * @return 表示读取文件的成功与否。
	 */
	public boolean fromConfigFile(String filePath){
		if(getHandle() == 0){
			String message = InternalResource.loadString(
					"FromFile(String path)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}
		
		// Loads settings into the native object only. m_datasetVector, password and
		// textureMaxLevel are not changed by this call, so getDataset still returns the earlier
		// reference.
		return VectorModelCacheBuilderNative.jni_FromFile(getHandle(), filePath);
	}
	/**
	 * <p>释放此对象占用的资源。</p>
	 */
	public void dispose(){
		
		// A builder marked as not disposable throws UnsupportedOperationException even if its
		// handle is already zero.
		if( !getIsDisposable() ){
			String message = InternalResource.loadString(
					"dispose()", //$NON-NLS-1$
					"Handle_UndisposableObject", //$NON-NLS-1$
					"processing_resources"); //$NON-NLS-1$
			throw new UnsupportedOperationException(message);
		}
		
		// A second call sees a zero handle and does nothing. The order is: free the native
		// builder, zero the handle so later accessors throw, drop the dataset reference, then free
		// the event handle.
		if( getHandle() != 0 ){	
			VectorModelCacheBuilderNative.jni_Delete(getHandle());
			this.setHandle(0L);
			clearHandle();
			deleteSelfEventHandle();
		}

	}
	/**
	 * Only sets the dataset reference to null. The dataset itself is neither closed nor disposed,
	 * so its owner still controls its lifetime.
	 */
	@Override
	protected void clearHandle(){
		//解除与已关联数据集的绑定
		m_datasetVector = null ;
	}
	/**
	 * <p>为创建矢量模型缓存对象添加一个进度信息接收器。</p>
	 * @param listener 要添加的矢量模型缓存创建过程中的进度信息接收器。
	*/
    public synchronized void addSteppedListener(SteppedListener listener) {
        // The Vector is created only when the first listener arrives, which keeps fireStepped's
        // null check valid for builders with no listeners.
        if (this.m_steppedListeners == null){
            this.m_steppedListeners = new Vector();
        }
        // Duplicates are skipped using Vector.contains, which relies on equals, so adding the same
        // listener twice registers it once.
        if (!this.m_steppedListeners.contains(listener)){
            this.m_steppedListeners.add(listener);
        }
    }
	/**
	 * <p>从矢量模型缓存创建对象中移除一个进度信息接收器。</p>
	 * @param listener 要移除的矢量模型缓存创建过程中的进度信息接收器。
	 */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing a listener that was never added, or removing one before any add, does nothing.
        if (this.m_steppedListeners != null
                && this.m_steppedListeners.contains(listener))
        	this.m_steppedListeners.remove(listener);
    }
	
	protected void fireStepped(SteppedEvent  e){
		int i, size;
		SteppedListener listener;
        if (this.m_steppedListeners != null){
            // Iterates over a copy so that listeners added or removed during dispatch do not
            // change this loop. Vector.clone is synchronized on the vector.
            Vector tmpListeners = (Vector) this.m_steppedListeners.clone();
            size = tmpListeners.size();
            for (i = 0; i < size; i++){
                listener = (SteppedListener) tmpListeners.elementAt(i);
                // Listeners are called in the order they were added. An exception from one
                // listener propagates and stops the rest.
                listener.stepped(e);
            }
        }
	}
	
	/**
	 * A null builder produces no event. info is a handle to a native boolean cancel flag: its
	 * value is read into the event, and after all listeners have run, e.getCancel() is written
	 * back, so any listener that sets cancel changes the flag.
	 */
	static void steppedCallBack (VectorModelCacheBuilder datasetBuilder, int stepValue, long steppedEventArgsHandle, String caption, String message, long info) {
		if (datasetBuilder != null) {
			 steppedName = "build";
			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(info);
			SteppedEvent e = new SteppedEvent(datasetBuilder, stepValue, steppedEventArgsHandle, caption, message, steppedName, cancel);
			datasetBuilder.fireStepped(e);
			// Writes the flag back even when nothing changed, so the value stored through info
			// always matches the event's final cancel state.
			InternalToolkitProcessing.setHandleBooleanValue(info, e.getCancel());
		}
	}
	private void deleteSelfEventHandle(){
		// The zero check makes repeated calls harmless, and setting the field to zero marks the
		// handle as released.
		if( this.selfEventHandle != 0 ){
			VectorModelCacheBuilderNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}
}
