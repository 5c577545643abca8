/*
 * Plain holder for one edge's display settings: an ID, a visibility flag and a GeoStyle. The
 * setters store values as given, with no copying or checks, and style starts as null.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class S57EdgeStyle
{
    private long edgeID = 0;
    private boolean visible = false;
    private GeoStyle style = null;
    public long getEdgeID()
    {
        return edgeID;
    }
    public void setEdgeID(long value)
    {
         edgeID = value;
    }
    public boolean isVisible()
    {
        return visible;
    }
    public void setVisible(boolean value)
    {
         visible = value;
    }
    public GeoStyle getStyle()
    {
        return style;
    }
    public void setStyle(GeoStyle value)
    {
         style = value;
    }
}
