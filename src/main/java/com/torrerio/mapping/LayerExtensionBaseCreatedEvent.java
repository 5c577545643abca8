/*
 * Passes a native extension-layer handle and its extension type to listeners, and lets a listener
 * return its own LayerExtensionBase through setLayerExtensionBase. Null, the default, makes
 * createUGCInstance build a default instance.
 */
package com.torrerio.mapping;

/**
 * 
 * <p>
 * 图层扩展基础类创建事件。
 * </p>
 */

public class LayerExtensionBaseCreatedEvent 

{
	private LayerExtensionBase layerExtensionBase = null;
	private long handle = 0;
	private int extensionType = 0;

	public LayerExtensionBaseCreatedEvent(long handle, int extensionType)
	{
		this.handle = handle;
		this.extensionType = extensionType;
	}
	
	public long getHandle()
	{
		return this.handle;
	}
	
	public int getExtensionType()
	{
		return this.extensionType;
	}
	
	public LayerExtensionBase getLayerExtensionBase()
	{
		return this.layerExtensionBase;
	}
	
	public void setLayerExtensionBase(LayerExtensionBase value)
	{
		this.layerExtensionBase = value;
	}
}
