/*
 * Describes a relationship dataset through two native objects: a main info handle, registered with
 * the base class, and a separate relationship setting handle kept in a field. Getting and setting
 * the name go through the main handle. Settings and rules go through the setting handle. Setting
 * or getting a whole relationship setting exchanges clones, so callers never share the stored
 * native object. dispose frees both handles together, and any later use is rejected by the handle
 * checks.
 */
package com.torrerio.data;

public class DatasetRelationshipInfo extends InternalHandleDisposable {
    
    // 内置属性值设置内部对象句柄,由于构造函数中要同时创建两个句柄,在此进行保存。
    private long relationshipSettingHandle = 0;
    
    public DatasetRelationshipInfo() {
        // The main object is created first and registered with the flag true; the setting object
        // is created right after, so a fresh instance owns two native objects.
        setHandle(DatasetVectorInfoNative.jni_New(), true);
        relationshipSettingHandle = com.torrerio.data.RelationshipSettingNative
                .jni_New();
    }
    
    /**
     * 释放DatasetRelationshipInfo占用的系统资源，包括内置属性值设置对象。 
     * 该操作不可逆，在释放系统资源后，该DatasetRelationshipInfo以及其包含的内置属性值设置对象将不能再继续使用。
     */
    @Override
    public void dispose() {
        // Instances registered as undisposable refuse to be freed and throw instead of silently
        // doing nothing.
        if (!super.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }
        
        // The setting handle is freed only inside this branch, so a second dispose call finds the
        // main handle at zero and does nothing.
        if (super.getHandle() != 0) {
            DatasetVectorInfoNative.jni_Delete(super.getHandle());
            super.clearHandle();
            
            if (relationshipSettingHandle != 0) {
                com.torrerio.data.RelationshipSettingNative
                        .jni_Delete(relationshipSettingHandle);
                relationshipSettingHandle = 0;
            }
        }
    }

    
    
    /**
     * 获取数据集的名称。
     * 
     * @return 数据集的名称
     */
    public String getName() {
        super.checkHandle("getName");
        return DatasetVectorInfoNative.jni_GetName(super.getHandle());
    }

    /**
     * 设置数据集的名称。
     * 
     * @param value 数据集的名称
     */
    public void setName(String value) {
        super.checkHandle("setName");

        // Whitespace-only input is rejected here, because trim reduces, for example, "   " to
        // length 0.
        if (value == null || value.trim().length() == 0) {
            String message = InternalResource
                    .loadString(
                            "value",
                            "Global_StringIsNullOrEmpty",
                            "data_resources");
            throw new IllegalArgumentException(message);
        }
        // A null state means the name passed the dataset naming rules; each known failure state
        // selects its own message key before the exception is thrown.
        InternalInvalidState state = Dataset.isValidDatasetName(value);
        if (state != null) {
            String resourceKey = "";
            if (state.equals(InternalInvalidState.ISEMPTY)) {
                resourceKey = "Dataset_NameIsEmpty";
            } else if (state.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
                resourceKey = "Dataset_NameAgainstSys";
            } else if (state.equals(InternalInvalidState.BEYONDLIMIT)) {
                resourceKey = "Dataset_NameBeyondLimit";
            } else if (state.equals(InternalInvalidState.INVALIDCHAR)) {
                resourceKey = "Dataset_NameIncludeInvalidChar";
            } else if (state.equals(InternalInvalidState.PREFIXERROR)) {
                resourceKey = "Dataset_NameErrorPrefix";
            }
            String message = InternalResource.loadString("value", resourceKey,
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The name reaches the native object only after both checks have passed, so an invalid
        // name leaves the stored name unchanged.
        DatasetVectorInfoNative.jni_SetName(super.getHandle(), value);
    }
    
    /**
     * 复制内置属性值设置对象给数据集记录信息。
     * 
     * @param value RelationshipSetting
     */
    public void setRelationshipSetting(RelationshipSetting value) {
        // A null argument is ignored and the current setting stays as it was.
        if(null==value){
            return;
        }
        // 保存的是传入对象的副本，与传入对象相互之间不受影响。
        if (relationshipSettingHandle != 0) {
            RelationshipSettingNative
                    .jni_Delete(relationshipSettingHandle);
        }
        relationshipSettingHandle = com.torrerio.data.RelationshipSettingNative
                .jni_Clone(value.getHandle());
    }
    
    /**
     * 获取内置属性值设置对象的副本。<Br>
     * 在此对象修改属性值不会改变此DatasetRelationshipInfo的值。
     * 
     * @return RelationshipSetting
     */
    public RelationshipSetting getRelationshipSetting() {
        // Only the setting handle is checked, and it becomes zero after dispose, so calls on a
        // disposed instance throw IllegalStateException.
        checkHandle(relationshipSettingHandle,"");
        
        // The wrapper holds a fresh clone, so edits to the returned object do not reach this info.
        return new RelationshipSetting(RelationshipSettingNative.jni_Clone(relationshipSettingHandle));
    }
    
    /**
     * 设置矢量关联规则。<Br>
     * 
     * @param relationshipRules 矢量关联规则。
     * @return boolean
     */
    public boolean setRelationshipRules(RelationshipRules relationshipRules){
        checkHandle(relationshipSettingHandle,"");
          
        // The rules object is dereferenced without a null check, so passing null throws
        // NullPointerException here.
        return RelationshipSettingNative.jni_SetRelationshipRules(
                relationshipSettingHandle, relationshipRules.getHandle());
    }
    
    /**
     * 获取矢量关联规则。
     * 
     * @return RelationshipRules
     */
    public RelationshipRules getRelationshipRules(){
        checkHandle(relationshipSettingHandle,"");
                
        return new RelationshipRules(RelationshipSettingNative.jni_GetRelationshipRules(relationshipSettingHandle));
    }
    

    // The relationship setting kept by this info must still exist natively.
    private static void checkHandle(long handle, String methodName) {
        // A zero handle is the disposed state; methodName only feeds the loaded message.
        if (handle == 0) {
            String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
    }
}
