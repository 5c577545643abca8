/*
 * Wraps a native layer setting for military-standard export through a handle. Each constructor
 * gets the handle from GJBExportLayerSettingNative, as either a new native object or a clone of
 * another instance. Every getter and setter sends that handle to the matching native call. After
 * dispose deletes the native object and zeroes the handle, every accessor throws instead of
 * calling native code.
 */
package com.torrerio.data.conversion;

/**
 * 军标图层设置类
 *
**/
public class GJBExportLayerSetting extends InternalHandleDisposable {
	/**
	 * 
	* <p>Description: 构造函数</p>
	 */
	public GJBExportLayerSetting() {
		setHandle(GJBExportLayerSettingNative.jni_New(),true);
    }

    /**
     * <p>Description: 拷贝构造函数</p>
     * 
     * @param value 拷贝的对象类 GJBExportLayerSetting
     */
    public GJBExportLayerSetting(GJBExportLayerSetting value) {
    	if(value == null){
    		throw new IllegalArgumentException(InternalResource.loadString("GJBExportLayerSetting", "Global_ArgumentNull", "conversion_resources"));
    	}
    	// A zero handle means the source has already been disposed, so it is rejected before a
    	// zero handle could reach jni_Clone.
    	long handlevalue = InternalHandle.getHandle(value);
        if (handlevalue == 0) {
        	throw new IllegalArgumentException(InternalResource.loadString("GJBExportLayerSetting", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
        }
        setHandle(GJBExportLayerSettingNative.jni_Clone(handlevalue), true);
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    /**
     * <p>Description:获取 军标数据图层设置生成图层类型</p>
     * 
     * @return 返回生成图层类型：GJBLayerType
     */
    public GJBLayerType getLayerType() {
    	if (this.getHandle() == 0) {
            throw new IllegalArgumentException(InternalResource.loadString("getLayerType", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
        }
        // The native side returns an integer code. parseUGCValue maps it back to a GJBLayerType
        // constant, the reverse of the value() code that setLayerType sends.
        int currentValue = GJBExportLayerSettingNative.jni_GetLayerType(this.getHandle());
        return (GJBLayerType) InternalEnum.parseUGCValue(GJBLayerType.class, currentValue);
    }

    /**
     * <p>Description:设置 军标数据图层设置生成图层类型</p>
     * 
     * @param value GJBLayerType
     */
    public void setLayerType(GJBLayerType value) {

    	if (this.getHandle() == 0) {
            throw new IllegalArgumentException(InternalResource.loadString("setLayerType", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
        }

    	GJBExportLayerSettingNative.jni_SetLayerType(this.getHandle(), value.value());

    }

    /**
     * <p>Description:获取 转为图层的数据集名称</p>
     * 
     * @return String[]
     */
    public String[] getDtNamesBeLayer() {

    	if(this.getHandle() == 0){
    		throw new IllegalStateException(InternalResource.loadString("getDtNamesBeLayer", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
    	}
    	
        return GJBExportLayerSettingNative.jni_GetDtNamesBeLayer(this.getHandle());
    }

    /**
     * <p>Description:设置 转为图层的数据集名称</p>
     * 
     * @param value 数据集名称 String[]
     */
    public void setDtNamesBeLayer(String[] value) {

    	if (this.getHandle() == 0) {
    		throw new IllegalStateException(InternalResource.loadString("setDtNamesBeLayer", "Handle_ObjectHasBeenDisposed", "conversion_resources"));
    	}
    	// An empty array returns early, so the names already stored on the native object stay
    	// unchanged rather than being cleared.
    	if (value.length == 0) {
    		return;
    	}
    	
    	GJBExportLayerSettingNative.jni_SetDtNamesBeLayer(this.getHandle(), value);
    }


    @Override
    public void dispose(){
        // Objects whose disposable flag is not set refuse to be disposed at all.
        if (!getIsDisposable()) {
            throw new UnsupportedOperationException(InternalResource.loadString("dispose", "Handle_UndisposableObject",
            		"conversion_resources"));
        }
        // Setting the handle to zero makes a second dispose call do nothing and makes every later
        // accessor throw.
        if (this.getHandle() != 0) {
            GJBExportLayerSettingNative.jni_Delete(this.getHandle());
            this.setHandle(0);
        }
    }

}
