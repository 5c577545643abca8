/*
 * Describes one geometry event by the geometry's id, the Layer that holds it and a cancel flag.
 * setCancel is the only mutator, so a listener can mark the operation as cancelled, and the code
 * that raised the event can read that choice back through getCancel.
 */
package com.torrerio.ui;

import com.torrerio.mapping.Layer;

import java.util.EventObject;

public class GeometryEvent extends EventObject
{

    private int id;
    private boolean cancel;
    private Layer layer;
    
    /**
     * 构造一个几何对象事件类
     * @param source 事件源
     * @param id 几何对象的编号
     * @param cancel 是否取消
     * @param layer 几何对象所在图层
     */
    public GeometryEvent(Object source, int id, boolean cancel, Layer layer)
    {
        super(source);
        this.id = id;
        this.cancel = cancel;
        this.layer = layer;
    }

    /**
     * 获取几何对象的ID
     * @return 几何对象的ID
     */
    public int getID()
    {
        return id;
    }

    /**
     * 设置是否取消对象操作
     * @param cancel 是否取消对象操作
     */
    public void setCancel(boolean cancel)
    {
        this.cancel = cancel;
    }

    /**
     * 获取是否取消对象操作
     * @return 是否取消对象操作
     */
    public boolean getCancel()
    {
        return cancel;
    }

    /**
     * 获取几何对象的图层
     * @return 几何对象所在的图层
     */
    public Layer getLayer()
    {
        return layer;
    }
    
    
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("ID=");
        buffer.append(getID());
        buffer.append(",");
        buffer.append("Cancel=");
        buffer.append(getCancel());
        buffer.append(",");
        buffer.append("Layer=");
        // getLayer().getName() throws NullPointerException when the event was built with a null
        // layer.
        buffer.append(getLayer().getName());
        // The output ends with a newline, unlike the toString of EditHandleEvent.
        buffer.append("}\n");
        
        return buffer.toString();
    }

}
