/*
 * An event carrying the source and the Layer3D that was added, passing both to Layer3DEvent.
 */
package com.torrerio.realspace;

/**
 * Layer3D新建事件
 *
 */
public class Layer3DAddedEvent extends Layer3DEvent{


	/**
	 * 根据当前的layers对象和新建的当前layer实例化
	 */
	public Layer3DAddedEvent(Object source, Layer3D layer3D) {
		super(source, layer3D);

	}

	/**
	 * 触发事件过滤构造
	 */
	public Layer3DAddedEvent(Object owner, Layer3D addedlayer, int index, Layer3DGroup parentGroup, boolean isInGroup) {
		super(owner, addedlayer);
	}

}
