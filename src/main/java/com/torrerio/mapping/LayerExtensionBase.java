/*
 * Serves as the base for layers that Java code draws and saves on behalf of a native extension
 * layer. Subclasses override OnDraw, ToXML and FromXML, and native code calls back through
 * layerDrawCallBack, toXMLCallBack and fromXMLCallBack. createUGCInstance first fires the static
 * created event so that a listener can supply a subclass instance, falls back to a plain
 * LayerExtensionBase, and then loads the native XML into it. Bounds and extension type go straight
 * to native code after the disposed-handle check. Instances from the public constructor are
 * disposable and those built for a map are not, and dispose also requires that no map is set.
 */
package com.torrerio.mapping;

import com.torrerio.data.IDisposable;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.WorkspaceVersion;

import java.util.Vector;

public class LayerExtensionBase extends Layer implements IDisposable
{
	/**
	 * Set true by the public constructor and false by the protected one; dispose, finalize and
	 * setHandle read it.
	 */
	private boolean isDisposable = true;
	public LayerExtensionBase(long handle)
	{
		// Wraps a new native extension object and registers m_selfEventHandle with it.
		this.setHandle(LayerExtensionBaseNative.jni_New(handle));		
		LayerExtensionBaseNative.jni_SetEventHandle(getHandle(), m_selfEventHandle);
		this.isDisposable = true;
	}
	protected LayerExtensionBase(long handle,Layers layers,Map map)
	{
		super(handle,layers,map);
		// Registers m_selfEventHandle on the handle given to super; the object is marked not
		// disposable, so dispose throws for it.
		LayerExtensionBaseNative.jni_New(handle);
		LayerExtensionBaseNative.jni_SetEventHandle(getHandle(), m_selfEventHandle);
		this.isDisposable = false;
	}
	static LayerExtensionBase createUGCInstance(long handle, Layers layers, Map map) 
	{
		// 先让监听者提供自定义实例，没有时创建默认实例
		int extensionType = LayerExtensionBaseNative.jni_GetExtensionType(handle);
		// Listeners may replace the event's instance; when several do, the last one to call
		// setLayerExtensionBase wins.
		LayerExtensionBaseCreatedEvent e = new LayerExtensionBaseCreatedEvent(handle,extensionType);
		LayerExtensionBase.fireLayerExtensionBaseCreated(e);
		
		LayerExtensionBase layer = e.getLayerExtensionBase();
		if (layer == null) {
			layer = new LayerExtensionBase(handle, layers, map);
        } else {
            // A listener-supplied instance gets this map and layer collection attached here, as
            // the default instance gets them through its constructor.
            layer.m_map = map;
            layer.m_layers = layers;
        }
		// The XML is read from native state on both paths; the base FromXML ignores it, so only
		// subclasses restore settings from it.
		layer.FromXML(LayerExtensionBaseNative.jni_GetExtensionXml(handle));
		return layer;
	}
	public void OnDraw(MapPainter painter) 	
	{
		// Subclasses must override this; because the base throws, layerDrawCallBack then skips
		// copying the buffer.
		throw new UnsupportedOperationException("LayerExtensionBase Unkown Drawing");
	}
	public String ToXML(WorkspaceVersion version)
	{
		return "";
	}
	public void FromXML(String xml)
	{		
	}
	String toXMLCallBack(int version)
	{
		// The native version number is mapped to a WorkspaceVersion before ToXML is called, and
		// the base ToXML returns an empty string.
		return this.ToXML((WorkspaceVersion)InternalEnum.parseUGCValue(WorkspaceVersion.class, version));
	}
	static void fromXMLCallBack(LayerExtensionBase extensionBase,String xml)
	{
		extensionBase.FromXML(xml);		
	}
	@Override
	public Rectangle2D getBounds() 
	{
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
	    }
		
		// Native code fills four doubles, which are passed in that order to Rectangle2D.
		double[] bounds = new double[4];
		LayerExtensionBaseNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	public void setBounds(Rectangle2D rect) 
	{
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("setBounds()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
           throw new IllegalStateException(message);
       }
		
		// A null rectangle throws before any native call.
		if (rect == null)
        {
			String message = InternalResource.loadString("bounds", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
        }
		// The rectangle goes to native code as left, top, right, bottom.
		LayerExtensionBaseNative.jni_SetBounds(getHandle(),rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());				
	}
	
	public int getExtensionType()
	{
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("getExtensionType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
	    }
		return LayerExtensionBaseNative.jni_GetExtensionType(getHandle());
	}
	
	public void setExtensionType(int value)
	{
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("setExtensionType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);			
	    }
		LayerExtensionBaseNative.jni_SetExtensionType(getHandle(), value);
	}

	static void layerDrawCallBack(LayerExtensionBase layer,long layerHandle,long graphicsHandle)
	{
		// The painter wraps native graphics for one draw. The finally block releases them even
		// when OnDraw throws, while copyBufferImageToUGC runs only if OnDraw returns.
		MapPainter painter = new MapPainter(graphicsHandle, layerHandle);
		try {
			layer.OnDraw(painter);	
			painter.copyBufferImageToUGC();
		} finally {
			painter.realeaseGraphics();
		}
	}
	/**
	 * 释放LayerExtensionBase类对象所占用的资源。
	 */
	public void dispose() 
	{
		// Non-disposable instances throw UnsupportedOperationException here.
		if (!this.getIsDisposable())
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
            throw new UnsupportedOperationException(message);
        }
		
		// With m_map set, or the handle already 0, the call does nothing.
		if (this.getHandle() != 0 && m_map==null) {
			LayerExtensionBaseNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}
	private void checkHandle(InternalHandleDisposable handleDisposable) 
	{
        InternalHandle.getHandle(handleDisposable);
	}
	
	/**
	 * 将当前对象的句柄置为指定的句柄
	 * @param handle 指定的对象句柄
	 * @param isUnmanaged 设置当前对象是否可释放
	 */
	protected void setHandle(long handle, boolean isUnmanaged) 
	{
		 // Refuses to replace a live handle on a disposable object, whose old native object would
		 // otherwise be lost without being freed.
		 if (this.getIsDisposable() && this.getHandle() != 0)
         {
			 String message = InternalResource.loadString("setHandle()", "Handle_OriginalObjectHasNotBeenDisposed", "mapping_resources");
             throw new IllegalStateException(message);
         }
         setIsDisposable(isUnmanaged);
         super.setHandle(handle);
	}
    
	protected boolean getIsDisposable() 
	{
		return isDisposable;
	}

	@Override
	protected void finalize() 
	{		
		// Disposes only disposable objects with a live handle, so finalize never reaches the
		// undisposable-object exception in dispose.
		if(this.getIsDisposable() && this.getHandle()!=0)
		{
			this.dispose();
		}
	}
	protected void setIsDisposable(boolean value) 
	{
		isDisposable = value;
	}

	/**
	 * Shared by every instance and created on the first add; inserting at index 0 and firing from
	 * the end keeps registration order.
	 */
	static transient Vector g_layerExtensionBaseCreatedListeners =  null;
	
	public static synchronized void addLayerExtensionBaseCreatedListener(
			LayerExtensionBaseCreatedListener listener)
	{
		if (g_layerExtensionBaseCreatedListeners == null)
		{
			g_layerExtensionBaseCreatedListeners = new Vector();
		}
		// A listener that is already present is not added twice.
		if (!g_layerExtensionBaseCreatedListeners.contains(listener))
		{
			g_layerExtensionBaseCreatedListeners.insertElementAt(listener, 0);
		}
	}
	
	public static synchronized void removeLayerExtensionBaseCreatedListener(
			LayerExtensionBaseCreatedListener listener)
	{
		if (g_layerExtensionBaseCreatedListeners != null)
		{
			if (g_layerExtensionBaseCreatedListeners.contains(listener))
			{
				g_layerExtensionBaseCreatedListeners.remove(listener);
			}
		}
	}
	
	static void fireLayerExtensionBaseCreated(
			LayerExtensionBaseCreatedEvent e) 
	{
		if (g_layerExtensionBaseCreatedListeners != null) 
		{
			Vector listeners = g_layerExtensionBaseCreatedListeners;
			int lastIndex = listeners.size() - 1;
			// Walking from the last index calls listeners in registration order: after adding A
			// and then B, the Vector is [B, A], so A runs first.
			for (int i = lastIndex; i >= 0; i--) {
				((LayerExtensionBaseCreatedListener) listeners.elementAt(i)).layerExtensionBaseCreated(e);
			}
		}
	}
}
