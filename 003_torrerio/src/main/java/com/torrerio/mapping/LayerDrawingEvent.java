package com.torrerio.mapping;

/** 
 * @brief 表示矢量图层开始绘制事件。
 * 此类是通过在开始绘制矢量图层时触发事件来实现的。
 * 向此类添加事件即可实现响应图层开始绘制事件的功能。
 */
public class LayerDrawingEvent extends LayerEvent {
    
    
    /**
     * Defaults to false, so drawing goes ahead unless a listener calls setCancel(true).
     */
    private boolean m_cancel;

    /**
     *  @brief 初始化 LayerDrawingEvent 类的实例。 
     * 
     */
    public LayerDrawingEvent(Object source, Layer layer) {
        super(source, layer);
    }

    /**
     *  @brief 返回是否取消绘制。
     *  @return 取消绘制时返回true；否则返回false。
     */
    public boolean getCancel() {
        // Read after the listeners run, so the last listener that sets it decides the result.
        return m_cancel;
    }

    /**
     *  @brief 设置是否取消绘制。
     *  @param cancel 如果设置为true，则取消绘制；否则不取消绘制。
     */
    public void setCancel(boolean cancel) {
        m_cancel = cancel;
    }

}
