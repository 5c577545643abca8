package com.torrerio.mapping;

/**
 * 图层绘制事件。</p>
 * LayerDrawnEvent主要用于用户自定义图层绘制,当图层符号化十分复杂时不可使用动态投影，在LayerDrawnEvent的图层绘制后事件中，通过新建用户自定义的绘制类使该图层脱离投影引擎的绘制方式，取而代之用户自己实现的绘制方式，由此可以解决动态投影过程中复杂符号化无法表现的问题
*/
public class LayerDrawnEvent extends LayerEvent {

	// 画笔
	private MapPainter painter = null;

	/**
	 * LayerDrawnEvent实例的构造函数。
	 * 
	 * @param sender
	 *            指定LayerDrawn事件的触发者。
	 * @param layer
	 *            指定触发LayerDrawn事件的图层。
	 */
	public LayerDrawnEvent(Object sender, Layer layer) {
		super(sender, layer);
	}

	/**
	 * Only this constructor sets the painter; the other leaves it null.
	 */
	public LayerDrawnEvent(Object sender, Layer layer, MapPainter painter) {
		super(sender, layer);
		this.painter = painter;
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
