package com.torrerio.ui;

import com.torrerio.data.AboutBox;
import com.torrerio.data.Geometry;
import com.torrerio.data.IDisposable;
import com.torrerio.data.Recordset;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Map;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Swing component that wraps a native map control identified by m_handle. The native side draws
 * into m_bufferImage, and paintComponent copies that buffer to the screen. Native callbacks arrive
 * through the static *CallBack methods and are turned into Java listener events.
 */
public class MapControl extends JComponent implements Serializable,IDisposable
{
	private Map m_map;
	private boolean isNewFlag = false;
	// The object handle to the C++ representation of this object.
	private long m_handle;
	private InternalBufferImage m_bufferImage = null;
	private BorderLayout bolderLayout = new BorderLayout();
	
	/**
	 * The listener lists are transient, so they are not serialized with the control and start as
	 * null; each list is created on the first add.
	 */
	transient Vector m_actionChangedListeners;
	transient Vector m_geometryDeletingListeners;
	transient Vector m_geometryAddedListeners;
	transient Vector m_geometryModifyingListeners;
	transient Vector m_geometryModifiedListeners;
	transient Vector m_geometrySelectedListeners;
	transient Vector m_trackingListeners;
	transient Vector m_trackedListeners;
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;
	transient Vector m_trackingLayerDrawingListeners;
	transient Vector m_trackingLayerDrawnListeners;
	transient Vector m_geometryPointAddedListeners;	 
	
	/*
	 * Whether the buffer image must be redrawn before the next paint.
	 */
	private boolean m_bNeedOndraw = false;
	
	static 
	{
		// The native wrapper library must be loaded before any MapControlNative call, including
		// jni_New.
		InternalEnvironment.LoadWrapJ();	
	}
	
	/**
	 * Constructs a MapControl.
	 */
	public MapControl() 
	{	
		try 
		{
			// With the no-argument constructor, no native object exists until the first accessor
			// call.
			jbInit();		
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Constructs a MapControl.
	 * @param workspace The workspace used by the map.
	 */
	public MapControl(Workspace workspace) 
	{
		if (workspace == null)
		{
			String resource = InternalResource.loadString(
					"workspace", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		// The native object and buffer are created before jbInit adds listeners, so resize
		// callbacks already find a handle.
		makeSureNewFromJNI();
		
		try 
		{			
			jbInit();	
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		// getMap() can return null when the native side has no map, and this line then throws
		// NullPointerException.
		getMap().setWorkspace(workspace);		
	}

	/** *************************************** **/
	/** * Members START FROM BELOW ============ **/
	/** *************************************** **/
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	protected void paintComponent(Graphics g) 
	{
		// A handle of 0 means either not yet created or disposed; the area is then cleared to
		// white instead of drawing the buffer.
		if (m_handle != 0)
		{
			// The native redraw into the buffer only runs after mapControlInvalidate set the flag;
			// a plain repaint only copies the existing buffer to the screen.
			if (m_bNeedOndraw)
			{
				onDraw();
				m_bNeedOndraw = false;
			}			
			g.drawImage(m_bufferImage.getMemoryImage(), 0, 0, null);
		}
		else
		{
			g.setColor(Color.white);
			g.fillRect(0, 0, getWidth(), getHeight());
		}		
	}

	/**
	 * Get the current operation status of the MapControl.
	 * @return the current action value in this MapControl.
	 */
	public Action getAction()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"getAction()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		int action = MapControlNative.jni_GetAction(m_handle);
		
		return (Action)InternalEnum.parseUGCValue(Action.class, action);
	}	
	
	/**
	 * Sets the current operating status of the MapControl,
	 * which decides the operation executed by the mouse.
	 * @param action The current operating status of the MapControl.
	 */
	public void setAction(Action action)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"setAction(Action action)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}

		if (action == null)
		{
			String resource = InternalResource.loadString(
					"action", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		// The old action is read before the native call so listeners receive both the old and the
		// new value. The event fires even when the new action equals the old one.
		Action action_old = getAction();
		// Invoke the native method to set the action value.
		int nativeEnumAction = InternalEnum.getUGCValue(action);
	    MapControlNative.jni_SetAction(m_handle, nativeEnumAction);
	    
		fireActionChanged(new ActionChangedEvent(this, action_old, action));
		
		// Update the cursor accordingly.
		setCursor(false);
	}	
	
	/**
	 * Gets whether the MapControl auto - pans when the mouse is in the 
	 * corner or at the border of the map. 
	 * When the mouse is in any of the corners of the map, it moves 
	 * into four directions and the map auto - pans.
	 * When the mouse is at any of the borders of the map, it moves in 
	 * straight direction, such as to the left, right, up, or down, 
	 * and the map keeps moving in that direction till the mouse approaches 
	 * the borders.
	 * @return True,indicates that the MapControl is auto-panning when the 
	 *         mouse is in the corner or in the border of the map.
	 */
	public boolean getMarginPanEnabled()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"getMarginPanEnabled()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		return MapControlNative.jni_GetMarginPanEnable(m_handle);
	}
	
	/**
	 * Set whether the MapControl auto - pans when the mouse is in the 
	 * corner or at the border of the map. 
	 * When the mouse is in any of the corners of the map, it moves into
	 * four directions and the map auto - pans.
	 * When the mouse is at any of the borders of the map, it moves in 
	 * straight direction, such as to the left, right, up, or down, 
	 * and the map keeps moving in that direction till the mouse 
	 * approaches the borders.
	 * @param enabled Indicates whether to auto - pans or not.
	 */
	public void setMarginPanEnabled(boolean enabled)
	{
		makeSureNewFromJNI();
			
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"setMarginPanEnabled(boolean value)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		MapControlNative.jni_SetMarginPanEnable(m_handle, enabled);
	}

	/**
	 * Gets the extent percentage of the map area designated 
	 * for the MapControl to pan the map.
	 */
	public double getMarginPanPercent()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"getMarginPanPercent()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		return MapControlNative.jni_GetMarginPanPercent(m_handle);
	}

	/**
	 * Sets the extent percentage of the map area designated for 
	 * the MapControl to pan the map, which ranges from 0 to 1.
	 * @param percent The percentage of the map extent for the MapControl to pan the map.
	 */
	public void setMarginPanPercent(double percent)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"setMarginPanPercent(double value)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		// The range check is inclusive, so 0 and 1 are both accepted.
		if (percent < 0 || percent > 1)
		{
			String resource = InternalResource.loadString(
					"value", 
					"MapControl_TheArgumentOfMarginPanPercentValueIsInvalid", 
					"mapping_resources");
		    throw new IllegalArgumentException(resource);
		}
		
		MapControlNative.jni_SetMarginPanPercent(m_handle, percent);
	}
	
	/**
	 * Gets the selection tolerance.
	 * @return The selection tolerance, which is the number of pixels within which the cursor is positioned on an object to select the object.
	 */
	public double getSelectionTolerance()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"getSelectionTolerance()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		return MapControlNative.jni_GetSelectionTolerance(m_handle);
	}

	/**
	 * Sets the selection tolerance, which is the pixel number within which  the cursor located on an object can select the object. 
	 * @param pixelNumber The number of pixels within which the cursor is positioned on an object to select the object.
	 */
	public void setSelectionTolerance(double pixelNumber)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"setSelectionTolerance(int value)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		MapControlNative.jni_SetSelectionTolerance(m_handle, pixelNumber);
	}
		
	/**
	 * Gets the algorithm used for the selection in the map.
	 * @return SelectMode The selection mode value.
	 */
	public SelectMode getSelectMode()	
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"getSelectMode()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		int selectMode = MapControlNative.jni_GetSelectMode(m_handle);
		
		return (SelectMode)InternalEnum.parseUGCValue(SelectMode.class, selectMode);
	}

	/**
	 * Set the algorithm used for the selection in the map.
	 * @param selectMode The selection mode value.
	 */
	public void setSelectMode(SelectMode selectMode)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"setSelectMode(SelectMode value)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		if (selectMode == null)
		{
			String resource = InternalResource.loadString(
					"selectMode", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}

		// Invoke the native method to set the selection mode.
		int nativeEnumSelectMode = InternalEnum.getUGCValue(selectMode);
		MapControlNative.jni_SetSlectMode(m_handle, nativeEnumSelectMode);
	}
	
	/**
	 * Gets the map displayed in the MapControl.
	 * @return The map of the MapControl, or null if there is none.
	 */
	public Map getMap()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"getMap()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		// Create the correct Map wrapper instance if needed.
		if (m_map == null)
		{
			// The wrapper is created once and cached; clearHandle() drops it on dispose. A native
			// handle of 0 returns null without caching, so the next call asks the native side
			// again.
			long mapHandle = MapControlNative.jni_GetMap(m_handle);
			
			if (mapHandle == 0) return null;
			
			m_map = InternalMap.createInstance(mapHandle, this);		    
		}
		return m_map;
	}

	/**
	 * Show the information about SuperMap in the MapControl.
	 */
	public void aboutBox()
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
        {
			String resource = InternalResource.loadString(
					"aboutBox()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
        }
		
		@SuppressWarnings("unused")
		AboutBox box = new AboutBox();
	}
	
	/**
	 * Automatically pans the map, so that the specified Geometry 
	 * is completely displayed in the MapControl.
	 * @param geometry The specified geometry
	 * @return True, indicates this specified geometry is successfully 
	 *         displayed, otherwise the operation fails.
	 */
	public boolean ensureVisible(Geometry geometry)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"ensureVisible(Geometry geometry)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}

		if (geometry == null)
		{
			String resource = InternalResource.loadString(
					"geometry", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0)
		{
			String resource = InternalResource.loadString(
					"geometry", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		// A ratio of 0 asks for no margin around the geometry.
		return MapControlNative.jni_EnsureVisibleGeo(m_handle, geometryHandle, 0);		
    }
	
	/**
	 * Automatically pans the map, so that the specified Geometry is completely displayed in the MapControl.
	 * @param geometry The specified geometry
	 * @param ratio The margin ratio between the Geometry and the map's boundary.
	 */
	public boolean ensureVisible(Geometry geometry,double ratio)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"ensureVistble(Geometry geometry, double ratio)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}

		if (geometry == null)
		{
			String resource = InternalResource.loadString(
					"geometry", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0)
		{
			String resource = InternalResource.loadString(
					"geometryHandle", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		return MapControlNative.jni_EnsureVisibleGeo(m_handle, geometryHandle, ratio);
	}
	
	/**
	 * Automatically pans the map, so that the specified Recordset is completely displayed in the MapControl. 
	 * @param recordset The specified Recordset.
	 */
	public boolean ensureVisible(Recordset recordset)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"ensureVisible(Recordset recordset)", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}

		if (recordset == null)
		{
			String resource = InternalResource.loadString(
					"recordset", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		long recordsetHandle = InternalHandle.getHandle(recordset);
		if (recordsetHandle == 0)
		{
			String resource = InternalResource.loadString(
					"recordset", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		// A ratio of 0 asks for no margin around the recordset.
		return MapControlNative.jni_EnsureVisibleRecordset(m_handle, recordsetHandle, 0);
	}
	
	/**
	 * Automatically pans the map, so that the specified Recordset is completely displayed in the MapControl.
	 * The margin between the Recordset and the map boundary can be specified by the user.
	 * @param recordset the specified Recordset.
	 * @param ratio The margin ratio between the Recordset and the map's boundary.
	 */
	public boolean ensureVisible(Recordset recordset,double ratio)
	{
		makeSureNewFromJNI();
		
		if (m_handle == 0)
		{
			String resource = InternalResource.loadString(
					"", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}

		if (recordset == null)
		{
			String resource = InternalResource.loadString(
					"recordset", 
					"Global_ArgumentNull", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		
		long recordsetHandle = InternalHandle.getHandle(recordset);
		if (recordsetHandle == 0)
		{
			String resource = InternalResource.loadString(
					"recordset", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");		    
			throw new IllegalArgumentException(resource);
		}
		return MapControlNative.jni_EnsureVisibleRecordset(m_handle, recordsetHandle, ratio);
	}

	
	/** ******************************************************** **/
	/** * With JNI START FROM BELOW ==================        ** **/
	/** ******************************************************** **/
	/* (non-Javadoc)
	 * @see com.torrerio.data.IDisposable#dispose()
	 */
	public void dispose() 
	{
		// Resetting m_handle to 0 makes dispose() safe to call twice, including again from
		// finalize(). Every accessor afterwards throws IllegalStateException, because isNewFlag
		// stays true and the native object is not recreated.
		if (m_handle != 0) 
		{
			MapControlNative.jni_Delete(m_handle);
			m_handle = 0;
		}

		if (m_bufferImage != null)
		{
			m_bufferImage.dispose();
		}
		
		// The Map wrapper refers to native memory owned by this control, so its handle is cleared
		// too.
		clearHandle();
	}	
		
	/* (non-Javadoc)
	 * @see java.awt.Component#setSize(int, int)
	 */
	public void setSize(int width, int height)
	{
		resize(width, height);
	}

	
	/* (non-Javadoc)
	 * @see java.awt.Component#setSize(java.awt.Dimension)
	 */
	public void setSize(Dimension d)
	{
		resize(d);
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#resize(int, int)
	 */
	public void resize(int width, int height)
	{
		// Disable the onsize listener
		// because the C++ onsize is invoked in this listener
		ComponentListener listener = getComponentListeners()[0];
		removeComponentListener(listener);
		super.resize(width, height);
		addComponentListener(listener);	
		this_componentResized();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#resize(java.awt.Dimension)
	 */
	public void resize(Dimension d) 
	{				
		// Routes through setSize(int, int), which lands in resize(int, int), so both overloads
		// share the same listener handling.
		this.setSize(d.width, d.height);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		dispose();
	}
	

	/**
	 * Static entry point, reached through the control instance passed in.
	 */
	protected static void onDraw(MapControl control)
	{
		control.onDraw();
	}
	

	/**
	 * Skipped when either the buffer or the control has no native handle, for example after
	 * dispose().
	 */
	private synchronized void onDraw()
	{
		long bufferHandle = InternalHandle.getHandle(m_bufferImage);

		if (bufferHandle != 0 && m_handle != 0)
		{
			MapControlNative.jni_OnDraw(m_handle, bufferHandle);
		}
	}

	// Releases the Map wrapper once the native object has been disposed.
	void clearHandle()
	{
		if (m_map != null) 
		{
			InternalMap.clearHandle(m_map);
			m_map = null;
		}
	}
	
	void mouseMoved(MouseEvent e)
	{
		// Handle the mouseDragged event.
		mouseDragged(e);		

		// Set the cursor
		setCursor(false);
	}
	
	void mouseDragged(MouseEvent e)
	{	
		// Get a virtual key down value.
		int InternalModifier = getMouseFlag(e);
		
		if(m_handle != 0 && m_bufferImage != null)
		{
			long bufferHandle = InternalHandle.getHandle(m_bufferImage);
			if (bufferHandle != 0)
			{
				// Handle the mouseDragged event.
				MapControlNative.jni_mouseMoved(m_handle, bufferHandle, InternalModifier, e.getX(), e.getY());
			}
		}
	}	
	
	void mousePressed(MouseEvent e)
	{
		// Get a virtual key down value.
		int InternalModifier = getMouseFlag(e);
		
		if(m_handle != 0 && m_bufferImage != null)
		{
			long bufferHandle = InternalHandle.getHandle(m_bufferImage);
			if (bufferHandle != 0)
			{
				// Handle the mousePressed event.
				MapControlNative.jni_mousePressed(m_handle, bufferHandle, e.getButton(), InternalModifier, e.getX(), e.getY());
			}
		}
		
	}
	
	void mouseReleased(MouseEvent e)
	{
		// Get a virtual key down value.
		int InternalModifier = getMouseFlag(e);
		
		if(m_handle != 0 && m_bufferImage != null)
		{
			long bufferHandle = InternalHandle.getHandle(m_bufferImage);
			if (bufferHandle != 0)
			{
				// Set to wait cursor.
				setCursor(true);
				// Handle actions.
				MapControlNative.jni_mouseReleased(m_handle, bufferHandle, e.getButton(), InternalModifier, e.getX(), e.getY());
				// Reset the cursor
				setCursor(false);
			}
		}
	}	
	
	void this_componentResized(ComponentEvent e)
	{
		this_componentResized();
	}
	
	/**
	 * Synchronized together with onDraw so the buffer image is never resized while the native side
	 * is drawing into it.
	 */
	synchronized void this_componentResized()
	{
		// Nothing happens until the native object and buffer exist; in that case the map image
		// size is also left as it was.
		if(m_handle!= 0  && m_bufferImage != null)
		{			
			long bufferHandle = InternalHandle.getHandle(m_bufferImage);
			if (bufferHandle != 0)
			{
				// Resize the buffer Image.
				m_bufferImage.resize(getWidth(), getHeight());
			    
				// Invoke the onSize handler in C++.
				MapControlNative.jni_OnSize(m_handle, bufferHandle);
			}
			
			// The map's image size needs also updated.
			Map map = m_map == null ? getMap() : m_map;
			InternalMap.resetImageSize(map, getWidth(), getHeight()); 
		} 
	}	
	
	/**
	 * Returns 8 for Ctrl and 4 for Shift. When both are held, Shift wins, because the second
	 * assignment overwrites the first; the values are not combined. The modifiers are read from
	 * getModifiersEx() and tested against the *_DOWN_MASK constants.
	 */
	int getMouseFlag(MouseEvent e)
	{
		int flag = 0;
		
		if((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK)
		{
			flag = 8;
		}
		
		if((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK)
		{
			flag =4;
		}
		
		return flag;
	}
	
	// Refresh the MapControl contents.
	static void mapControlInvalidate(MapControl control)
	{
		// The flag makes the next paintComponent redraw the native buffer before copying it to the
		// screen.
		control.m_bNeedOndraw = true;
		control.repaint();
	}
	
	/**
	 * Repaints without setting the redraw flag, so the current buffer is shown as it is.
	 */
	static void mapControlDrawPaint(MapControl control)
	{
		control.repaint();
	}
	/** *************************************** **/
	/** * UN-PUBLIC METHODS START FROM BELOW ==================== **/
	/** *************************************** **/
	private void makeSureNewFromJNI()
	{
		// The native object is created lazily on the first public call, not in the no-argument
		// constructor. Every accessor calls this first, so m_handle is only 0 afterwards once
		// dispose() has run.
		if (!isNewFlag)
		{
			// Invoke the native method to get the wrapped C++ instance.	
			m_handle = MapControlNative.jni_New(this);
				
			// reset() throws IllegalStateException if jni_New returned 0, and isNewFlag then stays
			// false, so the next call tries again.
			reset();
			
			// Create buffer.
			m_bufferImage = new InternalBufferImage(this.getWidth(), this.getHeight());
			
			isNewFlag = true; 
		}
	}
	
	private void reset()
	{
		if (m_handle == 0) 
		{
			String resource = InternalResource.loadString(
					"reset()", 
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
		    throw new IllegalStateException(resource);
		}
		
		MapControlNative.jni_Reset(m_handle);
	}
	
	private void jbInit() throws Exception 
	{
		// Set layout manager to manage the frame work of the MapControl.
		this.setLayout(bolderLayout);
		
		// Set the background color to white.
		this.setBackground(Color.white);
		
		// Set up default focus
		this.setFocusable(true);

		/* Add event listeners */
		// Add component listener.
		this.addComponentListener(new MapControl_this_componentAdapter(this));		
		
		// Add mouse event listeners.
		this.addMouseListener(new MapControl_this_mouseAdapter(this));        
		this.addMouseMotionListener(new MapControl_this_mouseMotionAdapter(this));			
	}


	// Usually used for set specially define cursor from the image files.
	private void setCursorFromFile(String fileName)
	{
		// If the resource is missing, getResource returns null; with a null URL, createImage may
		// throw or return an unusable image. The hotspot is fixed at (1,1).
		Image cursorImage = getToolkit().createImage(this.getClass().getResource(fileName));
		if(cursorImage != null)
		{
			this.setCursor(this.getToolkit().createCustomCursor(cursorImage, new Point(1,1), ""));
		}
	}
	
	private void setCursorFromFile(String fileName, int x, int y)
	{
		Image cursorImage = getToolkit().createImage(this.getClass().getResource(fileName));
		if(cursorImage != null)
		{
			this.setCursor(this.getToolkit().createCustomCursor(cursorImage, new Point(x,y), ""));
		}
	}
	
	// Update cursor display, it will be a wait cursor or one of the normal cursor ones.
	private void setCursor(boolean isWaitCursor)
	{
		if(isWaitCursor)
		{
			setCursorFromFile("/com/torrerio/ui/image/mappingImage/wait.gif");	
		}
		else
		{	
			// Mode 0 means the mouse is in no margin zone. Modes 1 to 4 are the left, top, right
			// and bottom edges, and 5 to 8 are the corners top-left, top-right, bottom-right and
			// bottom-left. Each hotspot points toward the pan direction.
			int marginPanMode = 0;
			
			if (m_handle != 0)
			{
				marginPanMode = MapControlNative.jni_GetMarginPanMode(m_handle);
			}
			
			// getMarginPanEnabled() throws IllegalStateException once the control has been
			// disposed, so this method must not be called after dispose().
			if (this.getMarginPanEnabled() && marginPanMode != 0)
			{				
				switch(marginPanMode)
				{
					case 1:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_left.gif", 0, 15);
						break;
					case 2:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_top.gif", 10, 0);
						break;
					case 3:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_right.gif", 30, 10);
						break;
					case 4:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_bottom.gif", 10, 30);
						break;
					case 5:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_topleft.gif");
						break;
					case 6:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_topright.gif", 30, 0);
						break;
					case 7:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_bottomright.gif", 30, 30);
						break;
					case 8:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan_bottomleft.gif", 0, 30);
						break;
					default:
						setCursorFromFile("/com/torrerio/ui/image/mappingImage/null.gif");
						break;
				}
			}
			else
			{
				// Actions without their own cursor image fall through to null.gif.
				Action action = getAction();
				
				if (action.equals(Action.PAN) || action.equals(Action.PAN2))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/pan.gif");
				}
				else if (action.equals(Action.SELECT) || action.equals(Action.SELECT2))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/select.gif");
				}
				else if (action.equals(Action.ZOOMFREE) || action.equals(Action.ZOOMFREE2))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/zoomfree.gif");
				}
				else if (action.equals(Action.ZOOMIN))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/zoomin.gif", 10, 10);
				}
				else if (action.equals(Action.ZOOMOUT))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/zoomout.gif", 10, 10);
				}
				else if (action.equals(Action.SELECTCIRCLE))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/select_circle.gif");
				}
				else if (action.equals(Action.SELECTREGION))
				{
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/select_region.gif");
				}
				else
				{	
					setCursorFromFile("/com/torrerio/ui/image/mappingImage/null.gif");	
				}
			}			
		}
	}

	/**
	 * Adds a specified ActionChangedListener.
	 * The ActionChangedListener is triggered when the action of the MapControl is changed.
	 * @param lis The ActionChangedListener to be added.
	 */	
	public synchronized void addActionChangedListener (ActionChangedListener lis)
	{      	
		// The listener list is created on first use. The same listener is never added twice, and
		// removing an unregistered listener does nothing.
		if ( m_actionChangedListeners == null)
		{
			m_actionChangedListeners =new Vector();
		}		
		
	      if (!m_actionChangedListeners.contains(lis)) 
	      {
	      	m_actionChangedListeners.addElement(lis);
	      }		
	}
	
	/**
	 * Deletes a specified ActionChangedListener.
	 * @param lis The ActionChangedListener to be deleted.
	 */
	public synchronized void removeActionChangedListener (ActionChangedListener lis)	
	{
      if (m_actionChangedListeners != null && m_actionChangedListeners.contains(lis)) 
      {
      	m_actionChangedListeners.removeElement(lis);
      }		
	}

	// Fires ActionChangedEvent
	protected void fireActionChanged(ActionChangedEvent e)
	{
		if(m_actionChangedListeners == null) return;
		
        // A copy of the list is iterated, so a listener that adds or removes listeners during
        // the event does not change the listeners notified for this event.
        Vector listeners = (Vector) m_actionChangedListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((ActionChangedListener)listeners.elementAt(i)).actionChanged(e);
        }
	}	
	
	/**
	 * Adds a specified GeometrySelectedListener. 
	 * The GeometrySelectedListener is triggered when an object is selected.
	 * @param lis The GeometrySelectedListener to be added.
	 */
	public synchronized void addGeometrySelectedListener (GeometrySelectedListener lis)
	{
		if ( m_geometrySelectedListeners == null)
		{
			m_geometrySelectedListeners =new Vector();
		}		
		
	      if (!m_geometrySelectedListeners.contains(lis)) 
	      {
	      	m_geometrySelectedListeners.addElement(lis);
	      }		
	}

	/**
	 * Deletes a specified GeometrySelectedListener.
	 * @param lis The GeometrySelectedListener to be deleted.
	 */
	public synchronized void removeGeometrySelectedListener (GeometrySelectedListener lis)
	{
      if (m_geometrySelectedListeners != null && m_geometrySelectedListeners.contains(lis)) 
      {
      	m_geometrySelectedListeners.removeElement(lis);
      }
	}
	
	// Fires GeometrySelectedEvent
	protected void fireGeometrySelected(GeometrySelectedEvent e)
	{
		if(m_geometrySelectedListeners == null) return;
		
        Vector listeners = (Vector) m_geometrySelectedListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((GeometrySelectedListener)listeners.elementAt(i)).geometrySelected(e);
        }
	}

	/**
	 * Called from native code with the index of the selected item; a null control is ignored.
	 */
	static void geometrySelectedCallBack(MapControl mapControl, int index)
	{
		if(mapControl!=null)
		{
			mapControl.fireGeometrySelected(new GeometrySelectedEvent(mapControl, index));
		}
	}
	
	/**
	 * Adds a specified MapDrawingListener.
	 * The MapDrawingListener is triggered when the map is drawn. 
	 * This event can be canceled.
	 * @param lis The MapDrawingListener to be added.
	 */ 	
	public synchronized void addMapDrawingListener (MapDrawingListener lis)
	{
		if ( m_mapDrawingListeners == null)
		{
			m_mapDrawingListeners =new Vector();
		}		
		
	      if (!m_mapDrawingListeners.contains(lis)) 
	      {
	      	m_mapDrawingListeners.addElement(lis);
	      }		
	}
	
	/**
	 * Deletes a specified MapDrawingListener.
	 * @param lis The MapDrawingListener to be deleted.
	 */
	public synchronized void removeMapDrawingListener (MapDrawingListener lis)
	{
      if (m_mapDrawingListeners != null && m_mapDrawingListeners.contains(lis)) 
      {
      	m_mapDrawingListeners.removeElement(lis);
      }
	}

	// Fires MapDrawingEvent
	protected void fireMapDrawing(MapDrawingEvent e)
	{
		if(m_mapDrawingListeners == null) return;
		
        Vector listeners = (Vector) m_mapDrawingListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((MapDrawingListener) listeners.elementAt(i)).mapDrawing(e);
        }
	}
	
	static void mapDrawingCallBack(MapControl mapControl, long eventArg)
	{
		if(mapControl != null)
		{
			 // After the listeners run, the cancel flag they set is written back through eventArg,
			 // so the native side can skip drawing the map.
			 MapDrawingEvent me = new MapDrawingEvent(mapControl, mapControl.getMap());
			 mapControl.fireMapDrawing(me);
		     InternalToolkit.setHandleBooleanValue(eventArg, me.getCancel());		     
		}
	}
	
	/**
	 * Adds a specified MapDrawnListener.
	 * The MapDrawnListener is triggered after map has been drawn.
	 * @param lis The MapDrawnListener to be added.
	 */	
	public synchronized void addMapDrawnListener (MapDrawnListener lis)
	{
		if ( m_mapDrawnListeners == null)
		{
			m_mapDrawnListeners =new Vector();
		}		
		
	      if (!m_mapDrawnListeners.contains(lis)) 
	      {
	      	m_mapDrawnListeners.addElement(lis);
	      }		
	}
	
	/**
	 * Deletes a specified MapDrawnListener.
	 * @param lis the MapDrawnListener to be deleted.
	 */
	public synchronized void removeMapDrawnListener (MapDrawnListener lis)
	{
      if (m_mapDrawnListeners != null && m_mapDrawnListeners.contains(lis)) 
      {
      	m_mapDrawnListeners.removeElement(lis);
      }
	}

	// Fires MapDrawnEvent
	protected void fireMapDrawn(MapDrawnEvent e)
	{
		if(m_mapDrawnListeners == null) return;
		
        Vector listeners = (Vector) m_mapDrawnListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((MapDrawnListener) listeners.elementAt(i)).mapDrawn(e);
        }
	}
	
	static void mapDrawnCallBack(MapControl mapControl)
	{
		if(mapControl != null)
		{
			 MapDrawnEvent me = new MapDrawnEvent(mapControl, mapControl.getMap());
			 mapControl.fireMapDrawn(me);
		}
	}
	
	/**
	 * Adds a specified TrackingLayerDrawingListener.
	 * The TrackingLayerDrawingListener is triggered when the object tracking layer is drawn.
	 * This event can be canceled.
	 * @param lis The TrackingLayerDrawingListener to be added.
	 */	
	public synchronized void addTrackingLayerDrawingListener (TrackingLayerDrawingListener lis)
	{
		if ( m_trackingLayerDrawingListeners == null)
		{
			m_trackingLayerDrawingListeners =new Vector();
		}		
		
	      if (!m_trackingLayerDrawingListeners.contains(lis)) 
	      {
	      	m_trackingLayerDrawingListeners.addElement(lis);
	      }		
	}
	
	/**
	 * Deletes a specified TrackingLayerDrawingListener.
	 * @param lis The TrackingLayerDrawingListener to be deleted.
	 */
	public synchronized void removeTrackingLayerDrawingListener (TrackingLayerDrawingListener lis)
	{
      if (m_trackingLayerDrawingListeners != null && m_trackingLayerDrawingListeners.contains(lis)) 
      {
      	m_trackingLayerDrawingListeners.removeElement(lis);
      }
	}

	// Fires TrackingLayerDrawingEvent
	protected void fireTrackingLayerDrawing(TrackingLayerDrawingEvent e)
	{
		if(m_trackingLayerDrawingListeners == null) return;
		
        Vector listeners = (Vector) m_trackingLayerDrawingListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((TrackingLayerDrawingListener) listeners.elementAt(i)).trackingLayerDrawing(e);
        }
	}
	
	static void trackingLayerDrawingCallBack(MapControl mapControl, long eventArg)
	{
		if(mapControl != null)
		{
			 // Throws NullPointerException if the control has no map, because getMap() then
			 // returns null.
			 TrackingLayerDrawingEvent me = new TrackingLayerDrawingEvent(mapControl, mapControl.getMap().getTrackingLayer());
			 mapControl.fireTrackingLayerDrawing(me);
		     // The listeners' cancel decision is passed back to the native side through eventArg.
		     InternalToolkit.setHandleBooleanValue(eventArg, me.getCancel());
		}
	}
	
	/**
	 * Adds a specified TrackingLayerDrawnListener.
	 * The TrackingLayerDrawnListener is triggered after the object tracking layer has been drawn.
	 * @param lis The TrackingLayerDrawnListener to be added.
	 */	
	public synchronized void addTrackingLayerDrawnListener (TrackingLayerDrawnListener lis)
	{
		if ( m_trackingLayerDrawnListeners == null)
		{
			m_trackingLayerDrawnListeners =new Vector();
		}		
		
	      if (!m_trackingLayerDrawnListeners.contains(lis)) 
	      {
	      	m_trackingLayerDrawnListeners.addElement(lis);
	      }		
	}
	
	/**
	 * Deletes a specified TrackingLayerDrawnListener.
	 * @param lis The TrackingLayerDrawnListener to be deleted.
	 */
	public synchronized void removeTrackingLayerDrawnListener (TrackingLayerDrawnListener lis)
	{
      if (m_trackingLayerDrawnListeners != null && m_trackingLayerDrawnListeners.contains(lis)) 
      {
      	m_trackingLayerDrawnListeners.removeElement(lis);
      }
	}

	// Fires TrackingLayerDrawnEvent
	protected void fireTrackingLayerDrawn(TrackingLayerDrawnEvent e)
	{
		if(m_trackingLayerDrawnListeners == null) return;
		
        Vector listeners = (Vector) m_trackingLayerDrawnListeners.clone();      
        int count = listeners.size();
        for (int i = 0; i < count;i++) 
        {
        	((TrackingLayerDrawnListener) listeners.elementAt(i)).trackingLayerDrawn(e);
        }
	}
	
	static void trackingLayerDrawnCallBack(MapControl mapControl)
	{
		if(mapControl != null)
		{
			 TrackingLayerDrawnEvent me = new TrackingLayerDrawnEvent(mapControl, mapControl.getMap().getTrackingLayer());
			 mapControl.fireTrackingLayerDrawn(me);
		}
	}
}
