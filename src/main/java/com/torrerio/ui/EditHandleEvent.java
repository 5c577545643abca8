/*
 * Carries the data of one edit-handle step: the x and y position, the EditHandleType of the
 * handle, the edited geometries, a part index, point indexes and a cancel flag. Every value is
 * fixed at construction except cancel. setCancel can change cancel after the event is built, so a
 * listener can report back through the same object, and the caller then reads the flag with
 * getCancel.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

public class EditHandleEvent extends EventObject
{

    private boolean cancel;
    private double x;
    private double y;
    private EditHandleType handle;
    private Geometry[] editGeometries;
    private int partIndex;
    private int[] pointIndexes;

    
    /**
     * 构造一个节点编辑事件类
     * @param source 事件源
     * @param x 平移的起始位置的x坐标
     * @param y 平移的起始位置的y坐标
     * @param handle 编辑节点类型
     * @param cancel 是否取消
     * @param pointIndexes 几何对象的点索引集
     * @param partIndex 几何对象的部件索引
     * @param editGeometries 被编辑的几何对象
     */
    public EditHandleEvent(Object source, double x, double y, EditHandleType handle,
            boolean cancel, int[] pointIndexes, int partIndex, Geometry[] editGeometries)
    {
        // EventObject throws IllegalArgumentException for a null source, so the source must be
        // non-null.
        super(source);
        this.x = x;
        this.y = y;
        this.handle = handle;
        this.cancel = cancel;
        // The arrays are stored by reference, so later changes to them, made by the caller or
        // through the getters, show in this event.
        this.editGeometries = editGeometries;
        this.partIndex = partIndex;
        this.pointIndexes = pointIndexes;
    }

    /**
     * 设置是否取消编辑节点事件
     * @param cancel 是否取消
     */
    public void setCancel(boolean cancel)
    {
        this.cancel = cancel;
    }

    /**
     * 获取是否取消编辑节点事件
     * @return 是否取消编辑节点事件
     */
    public boolean getCancel()
    {
        return cancel;
    }

    /**
     * 获取编辑对象的x坐标
     * @return 编辑点的x坐标
     */
    public double getX()
    {
        return x;
    }

    /**
     * 获取编辑对象的y坐标
     * @return 编辑点的y坐标
     */
    public double getY()
    {
        return y;
    }

    /**
     * 获取编辑句柄的类型
     * @return 编辑句柄的类型
     */
    public EditHandleType getHandle()
    {
        return handle;
    }
    
    /**
     * 获取几何对象的点索引集
     * @return 几何对象的点索引集
     */
    public int[] getPointIndexes()
    {
        return pointIndexes;
    }

    /**
     * 获取几何对象的部件索引
     * @return 几何对象的部件索引
     */
    public int getPartIndex()
    {
        return partIndex;
    }

    /**
     * 获取被编辑的几何对象
     * @return 被编辑的几何对象
     */
    public Geometry[] getEditGeometries()
    {
        return editGeometries;
    }

    /**
     * Builds a summary such as {Cancel=false,X=1.5,Y=2.0,Handle=<handle>,Part=0}, leaving out the
     * point indexes and the geometries.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("Cancel=");
        boolean cancel = getCancel();
        buffer.append(cancel);
        buffer.append(",");
        buffer.append("X=");
        double x = getX(); 
        buffer.append(x);
        buffer.append(",");
        buffer.append("Y=");
        double y = getY();
        buffer.append(y);
        buffer.append(",");
        buffer.append("Handle=");
        EditHandleType handle = getHandle();
        buffer.append(handle);
        buffer.append(",");
        buffer.append("Part=");
        int partIndex = getPartIndex();
        buffer.append(partIndex);
        buffer.append("}");
        
        return buffer.toString();
    }
}
