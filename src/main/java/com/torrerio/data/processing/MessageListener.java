/*
 * Package-private callback interface whose single method receives a SteppedEvent message.
 */
package com.torrerio.data.processing;

import com.torrerio.data.SteppedEvent;

/**
 * 消息事件的监听器。
 */
interface MessageListener
{
	public void onMessage(SteppedEvent event);
}
