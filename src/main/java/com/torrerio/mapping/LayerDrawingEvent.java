package com.torrerio.mapping;

/**
 * 图层绘制事件。 <br>
 * LayerDrawingEvent 主要用于用户自定义图层绘制,当图层符号化十分复杂时不可使用动态投影，在LayerDrawingEvent的图层绘制前事件中，通过新建用户自定义的绘制类使该图层脱离投影引擎的绘制方式，取而代之用户自己实现的绘制方式，由此可以解决动态投影过程中复杂符号化无法表现的问题 
 * <br>在LayerDrawing事件中设置getCancel属性为true，在此之后进行的绘制操作相当的继承Map的Draw事件，效果一致
 */
public class LayerDrawingEvent extends LayerEvent {

	/**
	 * Set by a listener to ask that the default drawing of the layer be skipped.
	 */
	private boolean cancel;
	// 画笔
	private MapPainter painter = null;

	/**
	 * LayerDrawingEvent实例的构造函数。
	 * 
	 * @param sender 指定LayerDrawing事件的触发者。
	 * @param layer 指定触发LayerDrawing事件的图层。
	 * @param cancel 指定是否取消LayerDrawing事件。
	 */
	public LayerDrawingEvent(Object sender, Layer layer, boolean cancel) {
		super(sender, layer);
		this.cancel = cancel;
	}

	/**
	 * The painter is only set through this constructor; the three-argument form leaves it null.
	 */
	public LayerDrawingEvent(Object sender, Layer layer, MapPainter painter,
			boolean cancel) {
		super(sender, layer);
		this.cancel = cancel;
		this.painter = painter;
	}

	/**
	 * 获取是否取消LayerDrawing事件。
	 * 
	 * @return 是否取消LayerDrawing事件。
	 */
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 设置是否取消LayerDrawing事件。
	 * 
	 * @param value 是否取消LayerDrawing事件。
	 */
	public void setCancel(boolean value) {
		cancel = value;
	}

	/**
	 * 获取画笔，未指定时为 null。
	 * 
	 * @return 画笔。
	 */
	public MapPainter getPainter() {
		return painter;
	}

}
