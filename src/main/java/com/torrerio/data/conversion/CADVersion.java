/*
 * Defines the fixed set of CAD version constants; each one passes the same number as both its
 * value and its ugcValue to the shared Enum base class.
 */
package com.torrerio.data.conversion;

public class CADVersion extends com.torrerio.data.Enum {
    /**
     * The constructor is private, so the constants below are the only instances.
     */
    private CADVersion(int value, int ugcValue) {
        super(value, ugcValue);
    }
    public final static CADVersion CAD12 = new CADVersion(12, 12);
    public final static CADVersion CAD13 = new CADVersion(13, 13);
    public final static CADVersion CAD14 = new CADVersion(14, 14);
    public final static CADVersion CAD2000 = new CADVersion(2000, 2000);
    public final static CADVersion CAD2004 = new CADVersion(2004, 2004);
    public final static CADVersion CAD2007 = new CADVersion(2007, 2007);
    public final static CADVersion CAD2010 = new CADVersion(2010, 2010);
    public final static CADVersion CAD2013 = new CADVersion(2013, 2013);
    public final static CADVersion CAD2018 = new CADVersion(2018, 2018);
}
