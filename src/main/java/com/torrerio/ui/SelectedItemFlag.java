/*
 * Integer codes naming kinds of items. The values are plain distinct ints rather than bit flags:
 * SCSSENCE is 12, which equals SCSLAYOUT | SCSMAP (8 | 4), so OR-combining codes would be
 * ambiguous, and each code must be compared by equality.
 */
package com.torrerio.ui;

final class SelectedItemFlag {
    public static final int SCSDATASOURCE = 0;
    public static final int SCSDATASET = 1;
    public static final int SCSMAP = 4;
    public static final int SCSLAYOUT = 8;
    public static final int SCSSENCE = 12;
    public static final int SCSSYMBOLLIB = 16;
    public static final int SCSLINESTYLELIB = 20;
    public static final int SCSFILLSTYLELIB = 36;
    public static final int SCSNOTHING = 100;
    /**
     * This code sits out of numeric order among 0, 1 and 4. Codes are compared by value, so their
     * declaration order carries no meaning.
     */
    public static final int SCSSUBDATASET = 2;
    public static final int SCSLAYER = 101;
    public static final int SCSSUBLAYER = 102;
    /**
     * Each theme code is a multiple of ten, and its SUB partner is that code plus one. For
     * example, SCSTHEMERANGE is 120 and SCSTHEMERANGESUB is 121.
     */
    public static final int SCSTHEMEUNIQUE = 110;
    public static final int SCSTHEMEUNIQUESUB = 111;
    public static final int SCSTHEMERANGE = 120;
    public static final int SCSTHEMERANGESUB = 121;
    public static final int SCSTHEMEDOT = 130;
    public static final int SCSTHEMEDOTSUB = 131;
    public static final int SCSTHEMEGRAPH = 140;
    public static final int SCSTHEMEGRAPHSUB = 141;
    public static final int SCSTHEMEGRADUATED = 150;
    public static final int SCSTHEMEGRADUATEDSUB = 151;
    public static final int SCSTHEMELABEL = 160;
    public static final int SCSTHEMELABELSUB = 161;
    public static final int SCSTHEMERANGEGRID = 170;
    public static final int SCSTHEMERANGEGRIDSUB = 171;
    public static final int SCSTHEMECUSTOM = 180;
    public static final int SCSTHEMECUSTOMSUB = 181;
    public static final int SCSTHEMEUNIQUEGRID = 190;
    public static final int SCSTHEMEUNIQUEGRIDSUB = 191;
    public static final int SCSUSER = 300;
    /**
     * Codes 400 to 405 are protected rather than public. Because the class is final and
     * package-private, protected here still gives only package access.
     */
    protected static final int SCSWORKSPACE = 400;
    protected static final int SCSDATASOURCES = 401;
    protected static final int SCSMAPS = 402;
    protected static final int SCS3DS = 403;
    protected static final int SCSLAYOUTS = 404;
    protected static final int SCSRESOURCES = 405;
}
