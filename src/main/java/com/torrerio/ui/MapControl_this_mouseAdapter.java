/*
 * Passes only mouse press and release events from an AWT listener to the given MapControl; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapControl_this_mouseAdapter extends MouseAdapter
{
	private MapControl mapControl;
	
	MapControl_this_mouseAdapter(MapControl mapControl)
	{
		this.mapControl = mapControl;		
	}
	
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		mapControl.mousePressed(e);
	}
	
	@Override
	public void mouseReleased(MouseEvent e)
	{
		mapControl.mouseReleased(e);
	}
	

}
