/*
 * Callback notified with a GeometryPointAddedEvent when a point is added.
 */
package com.torrerio.ui;

import java.util.EventListener;

/// <summary>
/// 添加了点到几何对象的事件处理代理。
/// </summary>
interface GeometryPointAddedListener extends EventListener
{
	void geometryPointAdded(GeometryPointAddedEvent e);
}
