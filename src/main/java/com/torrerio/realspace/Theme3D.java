/*
 * Base for the 3D theme wrappers that hold a native theme handle. createInstance reads a handle's
 * native type and builds the matching subclass, or returns null for a 0 handle, an unrecognized
 * type, or a number that cannot be converted. Type, XML and key-value memory data move through
 * Theme3DNative, and each such method throws IllegalStateException on a 0 handle. dispose frees
 * the native theme only when getIsDisposable allows it, then clears the handle.
 */
package com.torrerio.realspace;

import java.util.HashMap;
import java.util.Map;

/**
 * 三维专题图抽象类。
 * 
 * Theme3D为三维表达矢量空间数据的专题图抽象类。子类为Theme3DLabel、Theme3DUnique、Theme3DRange、Theme3DGraph和Theme3DCustom。
 */
public abstract class Theme3D extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Owning 3D dataset layer; createInstance hands it only to the graph theme, and setLayer
	 * replaces it but never with null.
	 */
	protected Layer3DDataset m_layer3DDataset;
    
    protected Theme3D() {
    }

    /**
     * 返回三维专题图的类型。
     * @return 三维专题图的类型。
     */
    public Theme3DType getType() {
	
        if (getHandle()==0)
		{
			String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	int value = Theme3DNative.jni_GetType(getHandle());
    	return (Theme3DType) (InternalEnum.parseUGCValue(Theme3DType.class,value));
    }

    /**
     * 根据XML格式字符串初始化三维专题图对象。
     * @param xml 指定的XML格式字符串。
     * @return 从字符串加载成功则返回true，否则返回false。
     */
    public boolean fromXML(String xml) {
    	
    	if (getHandle()==0)
		{
			String message = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		boolean fromXml = false;
		// Null, empty or whitespace-only XML returns false without calling native code.
		if (xml != null && xml.trim().length() != 0) {
			fromXml = Theme3DNative.jni_FromXML(getHandle(), xml, 0);
		}
		return fromXml;
    }

    /**
     * 返回三维专题图的XML的格式字符串。
     * @return 三维专题图XML格式的字符串。
     */
    public String toXML() {
    	
    	if (getHandle()==0)
		{
			String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	return Theme3DNative.jni_ToXML(getHandle(), 0);
    }

    /**
     * 返回三维专题图的字符串表示。
     */
    @Override
    public abstract String toString();

    /**
     * Frees the native theme when the wrapper owns it.
     */
    public void dispose() {
        // A wrapper that may not free its native theme rejects dispose outright, even when its
        // handle is already 0.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
            throw new UnsupportedOperationException(message);
        }
        // Checking the handle first makes a second dispose a no-op instead of deleting the same
        // native theme twice.
        if (getHandle() != 0) {
            Theme3DNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    /**
     * 用指定的句柄创建三维专题图对象。
     * @param handle 三维专题图对象的句柄。
     * @param layer3DDataset 三维专题图所属的图层。
     * @return 专题图对象实例。
     */
    static final Theme3D createInstance(long handle, Layer3DDataset layer3DDataset) {
    	
        if (handle == 0) {
            return null;
        }
        int nType = Theme3DNative.jni_GetType(handle);
        
        Theme3DType type = null;
        try{
        	//这个地方对不存在的枚举值转换，将抛除异常
        	type = (Theme3DType) InternalEnum.parseUGCValue(Theme3DType.class, nType);
        }catch (RuntimeException e) {
        	System.out.println("");
        	return null;
		}
        Theme3D innerObj = null;
        // Each recognized type is wrapped with false as the last constructor argument; only
        // GRAPH3D also receives the layer.
        if (type.equals(Theme3DType.UNIQUE3D)){
            innerObj = new Theme3DUnique(handle, false);
        }else if (type.equals(Theme3DType.LABEL3D)){
            innerObj = new Theme3DLabel(handle, false);
        }else if (type.equals(Theme3DType.RANGE3D)){
            innerObj = new Theme3DRange(handle, false);
        }else if (type.equals(Theme3DType.GRAPH3D)){
            innerObj = new Theme3DGraph(handle, layer3DDataset, false);
        }else if (type.equals(Theme3DType.CUSTOM)){
            innerObj = new Theme3DCustom(handle, false);
        }else{
            return null;
        }
        return innerObj;
    }

    /**
     * 获取Theme3D对象的内存数据
     * @return 内存数据集合
     */
    public Map<String, String> getMemoryData() {
    	
        if (getHandle()==0)
		{
			String message = InternalResource.loadString("getMemoryData()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
        int nCount = Theme3DNative.jni_GetMemoryDataCount(getHandle());
        Map<String, String> tMap = null;
        // With no entries the result is null, not an empty map, so callers must check for null.
        if (nCount > 0){
            String[] keys = new String[nCount];
            String[] values = new String[nCount];
            Theme3DNative.jni_GetMemoryData(getHandle(), keys, values);
            
            tMap = new HashMap<String, String>();
            for (int i = 0;i < nCount;i++){
                // Keys and values come back as parallel arrays filled natively; a repeated key
                // keeps the value at the later index.
                tMap.put(keys[i], values[i]);
            }
        }
        return tMap;
    }

    /**
     * 设置Theme3D对象的内存数据
     * @param map 内存参数
     */
    public void setMemoryData(Map<String, String> map){
    	
    	if (getHandle()==0)
		{
			String message = InternalResource.loadString("setMemoryData(java.util.Map<?, ?> map)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
    	if(map == null){
    		// A null map is passed on as two null arrays rather than being skipped.
    		Theme3DNative.jni_SetMemoryData(getHandle(), null, null);
    	}else{
			Object[] keys = map.keySet().toArray();
			int nCount = keys.length;
			String[] keysValue = new String[nCount];
			String[] values = new String[nCount];
			
			// Keys and values are copied into aligned arrays, so {a=1, b=2} becomes keys [a, b]
			// and values [1, 2] in the map's iteration order.
			for (int i = 0;i < nCount;i++){
				keysValue[i] = (String) keys[i];
				values[i] = map.get(keysValue[i]);
			}
			Theme3DNative.jni_SetMemoryData(getHandle(), keysValue, values);
    	}
    }

    @Override
    protected void clearHandle() {
        setHandle(0);
    }
    
    void setLayer(Layer3DDataset layer3DDataset){
    	// Null is ignored, so a layer once set cannot be cleared through this method.
    	if (layer3DDataset != null) {
			m_layer3DDataset = layer3DDataset;
		}
    }
}
