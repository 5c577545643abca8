/*
 * Reads and sets which edit handles are shown by turning each EditHandleType into a bit value
 * through InternalEnum.getUGCValue. An instance made with the public constructor is detached and
 * keeps the bits in its own state field, which starts at 65535, the same value enableAll writes.
 * An instance made with the package constructor is attached to a MapControl, and its get, set,
 * enableAll and disableAll calls are forwarded to MapControlNative with the control's native
 * handle. On an attached instance, those calls and toString throw IllegalStateException when the
 * control reference is null or its handle is zero.
 */
package com.torrerio.ui;

public class EditHandleOptions
{
    // 未绑定地图控件时使用的编辑句柄状态位
    private int state = 65535;

    /**
     * Stays null for a detached instance, and the attached branches still check it for null before
     * use.
     */
    private MapControl mapControl = null;

    // 是否绑定到地图控件
    private boolean attached = false;
    
    /**
     * Creates a detached instance that works only on its own state bits.
     */
    public EditHandleOptions()
    {
    }

    /**
     * Package-private attached form, whose calls all go through the control's native handle
     * instead of the state field.
     */
    EditHandleOptions(MapControl mapControl)
    {
        this.mapControl = mapControl;
        this.attached = true;
    }

    /**
     * 依据指定的编辑句柄类型返回编辑句柄是否可见
     * @param type 编辑句柄类型
     * @return 编辑句柄是否可见
     */
    public boolean get(EditHandleType type)
    {
        int value = InternalEnum.getUGCValue(type);
        
        if(!attached)
        {
            // A nonzero AND means the handle's bit is set, so after disableAll has set state to 0
            // every type reads false.
            return ((state & value) != 0);            
        }
        else
        {
            if (null == mapControl)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("get(EditHandleType type)",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            // A zero handle is treated as a released control and rejected in the same way as a
            // null control.
            long handle = MapControl.getHandle(mapControl);
            if (handle == 0)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("get(EditHandleType type)",
		        "Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            
            return MapControlNative.jni_GetEditHandleType(handle, value);
        }
    }

    /**
     * 设置编辑句柄是否可见
     * @param type 编辑句柄类型
     * @param value 编辑句柄是否可见
     */
    public void set(EditHandleType type, boolean value)
    {
        int sourceValue = InternalEnum.getUGCValue(type);

        if(!attached)
        {
            if (value)
            {
                // OR turns on only this handle's bit, and the else branch ANDs with the complement
                // to clear only that bit, leaving the other handles unchanged. For example, a
                // value of 4 would turn 0xFFFF into 0xFFFB.
                state |= sourceValue;
            }
            else
            {
                state &= ~sourceValue;
            }
        }
        else
        {
            if (null == mapControl)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("set(EditHandleType type, boolean value)",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            long handle = MapControl.getHandle(mapControl);
            if (handle == 0)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("set(EditHandleType type, boolean value)",
		        "Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            
            MapControlNative.jni_SetEditHandleType(handle, sourceValue, value);
        }
    }

    /**
     * 启用所有的编辑句柄
     */
    public void enableAll()
    {
        if (!attached)
        {
            // Writes 0xFFFF directly, replacing any bits that earlier set calls had cleared.
            setState(0xFFFF);         
        }
        else
        {
            if (null == mapControl)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("enableAll",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            long handle = MapControl.getHandle(mapControl);
            if (handle == 0)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("enableAll",
		        "Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            MapControlNative.jni_EnableAllEditHandleType(handle);
        }
    }

    /**
     * 禁用所有的编辑句柄
     */
    public void disableAll()
    {
        if (!attached)
        {
            // Writes 0 directly, clearing every bit at once.
            setState(0x0);
        }
        else
        {
            if (null == mapControl)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("disableAll",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            long handle = MapControl.getHandle(mapControl);
            if (handle == 0)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("disableAll",
		        "Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
            
            MapControlNative.jni_DisableAllEditHandleType(handle);
        }
    }

    /**
     * 设置编辑句柄的类型
     * @param state 编辑句柄的类型
     */
    void setState(int state)
    {
        // Replaces all bits with no range check. An attached instance never reads this field, so
        // on such an instance the call has no effect on get.
        this.state = state;
    }

    public String toString()
    {
        com.torrerio.data.Enum[] handes = null;
        
        // Checks the control up front so that a released control fails before any output is built;
        // get repeats the same checks for each type.
        if(attached)
        {
            if (null == mapControl)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("get(EditHandleType type)",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }

            long handle = MapControl.getHandle(mapControl);
            
            if (handle == 0)
            {
                // 地图控件已被释放
                // {0}的拥有者{1}已被释放。
                throw new IllegalStateException(InternalMappingResource.loadString("get(EditHandleType type)",
		        		"Global_OwnerHasBeenDisposed", "ui_mapping_resources"));
            }
        }

        handes = EditHandleType.getEnums(EditHandleType.class);
        
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("EnableHandes=");
        buffer.append("{");
        boolean first = true;
        for (int i = 0; i < handes.length; i++)
        {
            EditHandleType type = (EditHandleType) handes[i];
            // Only enabled handles are named, comma-separated, so with none enabled the result is
            // {EnableHandes={}}.
            if (get(type))
            {
                if (!first)
                {
                    buffer.append(",");
                }
                buffer.append(type.name());
                first = false;
            }
        }
        buffer.append("}");
        buffer.append("}");
        return buffer.toString();
    }
}
