/*
 * Wraps one native terrain layer handle together with the Scene it belongs to. Reads and plain
 * writes go straight through TerrainLayerNative, and each public getter and setter first throws
 * IllegalStateException when the handle is 0. The scene is needed beyond the handle: caption and
 * visibility changes fire events through scene.getTerrainLayers(), getDataset resolves names
 * through the scene's workspace, and getType passes the collection's handle to native code.
 * Instances come from the package-private constructor, also reached through createInstance, and
 * clearHandle leaves an instance whose checked methods all throw.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.Rectangle2D;

/**
 * 地形图层类。
 * 
 * TerrainLayer类主要功能是用于控制图层的名称、标题、可见性等属性，同时还包括地形数据的文件名、该图层在场景中的范围等。
 * 地形图层是一种线性数字高程模型，以矩形格网的形式表示地面起伏，一个图层以一个SCT文件的形式单独存储。
 * 由于图层在场景中实际上是以一个SCT文件的形式存储，所以图层名称和图层标题其实对应的是SCT文件的一个属性，
 * 而图层的可见性则不会影响SCT文件的实际内容，同时图层在场景中的范围对应的也是SCT文件中的矩形范围。
 * 
 */
public class TerrainLayer extends com.torrerio.data.InternalHandle{
	/**
     * 图层所属的场景。
     */
    private Scene scene;
	
	/**
	 * Takes an existing native handle rather than creating a layer; the scene is stored as given
	 * and later dereferenced by setCaption, setVisible, getDataset and getType.
	 */
	TerrainLayer(Scene scene,long handle){
		setHandle(handle);
		this.scene = scene;
	}
	/**
	 * 获取地形图层的名称。
	 * @return 地形图层的名称，在集合中不重复。
	 */
	public String getName(){
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getName(getHandle());
	}
	
	/**
	 * 获取图层的标题。
	 * @return 图层的标题。
	 */
	public String getCaption(){
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getCaption(getHandle());
	}
	
	/**
	 * 设置地形图层的标题。
	 * @param value 图层的标题。
	 */
	public void setCaption(String value) {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setCaption(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null caption is treated as empty, so it can still be compared and sent to native code.
		if(value==null){
			value="";
		}
		// The old caption is read before writing so it can go into the event.
		String caption = this.getCaption();
		// The trimmed new value is compared with the current caption, but the untrimmed value is
		// what gets stored; with current caption Hills, " Hills " changes nothing and fires no
		// event, while Hill is written and fires an event carrying Hills as old and Hill as new.
		if (!value.trim().equals(caption)) {
			TerrainLayerNative.jni_setCaption(getHandle(), value);
			TerrainLayerCaptionChangedEvent terrainLayerCaptionChangedEvent = new TerrainLayerCaptionChangedEvent(
					this, this, caption, value);
			this.scene.getTerrainLayers().fireCaptionChanged(terrainLayerCaptionChangedEvent);
		}

	}
	/**
	 * 获取地形图层的内容描述。
	 * @return 图层的内容描述。
	 */
	public String getDescription() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getDescription(getHandle());
	}
	/**
	 * 设置地形图层的内容描述。
	 * @param value 图层的内容描述。
	 */
	public void setDescription(String value) {
			
			if (getHandle()==0)
			{
				String message = InternalResource.loadString("setDescription(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
				throw new IllegalStateException(message);
			}
			// Null becomes empty text; unlike setCaption, no comparison is made and no event is
			// fired.
			if(value==null){
				value="";
			}
			TerrainLayerNative.jni_setDescription(getHandle(), value);
	}
	/**
	 * 判断一个地形图层的显示状态。
	 * @return 地形图层的显示状态。
	 */
	public boolean isVisible() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_isVisible(getHandle());
	}
	/**
	 * 设置地形图层的显示状态。
	 * @param value 地形图层的显示状态。如果为true，表示地形图层为显示状态，否则不显示。
	 */
	public void setVisible(boolean value) {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Setting the current state again returns early, so no native write and no event happen.
		if (value == this.isVisible()) {
			return;
		}
		TerrainLayerNative.jni_setVisible(getHandle(), value);
		
		// 可见性改变事件
		TerrainLayerVisibleChangedEvent terrainLayerVisibleChangedEvent = new TerrainLayerVisibleChangedEvent(this,
				this, value);
		// Listeners are notified after the native state already holds the new value, so a listener
		// reading isVisible sees it.
		this.scene.getTerrainLayers().fireVisibleChanged(terrainLayerVisibleChangedEvent);
		if (scene != null) {
			// The scene-level native call runs last, after listeners have already been told of the
			// change.
			SceneNative.jni_AddTerrainLayers(getHandle(scene));
		}

	}
	/**
	 * 获取地形图层所对应的地形数据的文件名（SCT文件）。
	 * @return 地形数据的文件名（SCT文件）。
	 */
	public String getDataName() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getSCTFile()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_getSCTFile(getHandle());
	}
	/**
	 * 获取地形数据的空间范围。
	 * @return 地形数据的空间范围。
	 */
	public Rectangle2D getBounds() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the four slots of this caller-owned array, which go to the
		// Rectangle2D constructor in the same order.
		double[] data = new double[4];
		TerrainLayerNative.jni_getBounds(getHandle(), data);
		return new Rectangle2D(data[0], data[1], data[2], data[3]);
	}
	/**
	 * 清除句柄。
	 */
	protected void clearHandle(){
		// After this, every checked method of this object throws IllegalStateException.
		setHandle(0);
	}
	/**
	 * 创建图层对象实例
	 */
	protected static TerrainLayer createInstance(Scene scene,long handle){
		// Factory for a handle that already exists; it adds nothing beyond the constructor.
		return new TerrainLayer(scene,handle);
	}
	/**
	 *  设置图层名称。
	 *  @param name 图层名称
	 */
	void setName(String name){
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setName(String name)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Package-private and fires no event, unlike setCaption; the name is passed to native code
		// unchanged, null included.
		TerrainLayerNative.jni_SetName(getHandle(), name);
	}
	
	/**
	 * 获取访问地形图层时所需的密码。
	 * @return 访问地形图层时所需的密码。
	 */
	public String getPassword(){
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getPassword()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetPassword(getHandle());
	}
	/**
	 * 获取地形图层的数据集对象。
	 * @return 地形图层的数据集对象。
	 */
	public Dataset getDataset()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Both names come from the native layer, and the datasource name is then looked up in the
		// workspace of the owning scene.
		String datasetName = TerrainLayerNative.jni_GetDatasetName(getHandle());
		String datasourceName = TerrainLayerNative.jni_GetDataSourceName(getHandle());
		Datasource datasource = this.scene.getWorkspace().getDatasources().get(datasourceName);
		// A datasource name not found in that workspace yields null instead of an exception.
		if(datasource == null)
		{
			return null;
		}
		return datasource.getDatasets().get(datasetName);
	}
	/**
	 * 获得地形类型。
	 * @return 地形类型。
	 */
	public TerrainType getType()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native type lookup needs the handle of the scene's terrain layer collection as well
		// as this layer's own.
		int terrainType = TerrainLayerNative.jni_GetType(getHandle(), getHandle(this.scene.getTerrainLayers()));
		// Converted with InternalEnum.parse rather than the parseUGCValue used by Splitter and
		// Theme3D; each TerrainType constant has equal value and native value, 0 for TIN and 1 for
		// GRID.
		return (TerrainType) InternalEnum.parse(TerrainType.class, terrainType);
	}
	/**
	 * 地形起始层级。
	 * @return 地形起始层级。
	 */
	public int getBeginLevel()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetBeginLevel(getHandle());
	}
	/**
	 * 地形终止层级。
	 * @return 地形终止层级。
	 */
	public int getEndLevel()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetEndLevel(getHandle());
	}
	/**
	 * 判断地形是否显示在球体表面。
	 * @return 地形是否显示在球体表面。
	 */
	public boolean getIsShowGlobe()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetIsShowGlobe(getHandle());
	}
	/**
	 * 是否地形显示在球体表面。
	 * @param isShowGlobe 是否地形显示在球体表面。
	 */
	public void setIsShowGlobe(boolean isShowGlobe)
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		TerrainLayerNative.jni_SetIsShowGlobe(getHandle(), isShowGlobe);
	}
	/**
	 * 获取地形LOD范围尺度。
	 * @return 地形LOD范围尺度。
	 */
	public double getLODRangeScale()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetLODRangeScale(getHandle());
	}
	/**
	 * 设置地形LOD范围尺度。
	 * @param LODRangeScale 地形LOD范围尺度。
	 */
	public void setLODRangeScale(double LODRangeScale)
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The scale is passed to native code unchecked, so any range rule is enforced there if at
		// all.
		TerrainLayerNative.jni_SetLODRangeScale(getHandle(), LODRangeScale);
	}
	/**
	 * 获取图层地形最高点。
	 * @return 图层地形最高点。
	 */
	public double getMaxHeight()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetMaxHeight(getHandle());
	}
	/**
	 * 获取图层地形最低点。
	 * @return 图层地形最低点。
	 */
	public double getMinHeight()
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("TerrainLayer", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return TerrainLayerNative.jni_GetMinHeight(getHandle());
	}
}
