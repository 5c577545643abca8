/*
 * Enum-style constants for length and angle units, each built with the same number as value and
 * ugcValue, where every _EN constant sits one above its base length unit (for example METER 10000
 * and METER_EN 10001). Two static checks classify a unit by reference identity against the
 * declared constants, and toString looks up a display title in the data_resources strings by a
 * per-constant key, which getTitle returns.
 */
package com.torrerio.data;

/**
 * <p>
 * 长度和角度单位，表示建模、地图距离和角度的单位。
 * </p>
 */
public class Unit extends Enum {
    /**
     * Protected, so instances come only from the constants below or from subclasses; both numbers
     * are handed unchanged to Enum.
     */
    protected Unit(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 毫米(mm) 长度单位
     */
    public static final Unit MILIMETER = new Unit(10, 10);
    /**
     * 毫米(mm) 长度单位
     */
    public static final Unit MILIMETER_EN = new Unit(11, 11);
    /**
     * 厘米(cm) 长度单位
     */
    public static final Unit CENTIMETER = new Unit(100, 100);
    /**
     * 厘米(cm) 长度单位
     */
    public static final Unit CENTIMETER_EN = new Unit(101, 101);
    /**
     * 分米(dm) 长度单位
     */
    public static final Unit DECIMETER = new Unit(1000, 1000);
    /**
     * 分米(dm) 长度单位
     */
    public static final Unit DECIMETER_EN = new Unit(1001, 1001);
    /**
     * 米(m) 长度单位
     */
    public static final Unit METER = new Unit(10000, 10000);
    /**
     * 米(m) 长度单位
     */
    public static final Unit METER_EN = new Unit(10001, 10001);
    /**
     * 千米(km) 长度单位
     */
    public static final Unit KILOMETER = new Unit(10000000, 10000000);
    /**
     * 千米(km) 长度单位
     */
    public static final Unit KILOMETER_EN = new Unit(10000001, 10000001);
    /**
     * 英寸(inch) 长度单位
     */
    public static final Unit INCH = new Unit(254, 254);
    /**
     * 英寸(inch) 长度单位
     */
    public static final Unit INCH_EN = new Unit(255, 255);
    /**
     * 尺(foot) 长度单位
     */
    public static final Unit FOOT = new Unit(3048, 3048);
    /**
     * 尺(foot) 长度单位
     */
    public static final Unit FOOT_EN = new Unit(3049, 3049);
    /**
     * 码(yard) 长度单位
     */
    public static final Unit YARD = new Unit(9144, 9144);
    /**
     * 码(yard) 长度单位
     */
    public static final Unit YARD_EN = new Unit(9145, 9145);
    /**
     * 英里(mile) 长度单位
     */
    public static final Unit MILE = new Unit(16090000, 16090000);
    /**
     * 英里(mile) 长度单位
     */
    public static final Unit MILE_EN = new Unit(16090001, 16090001);
    /**
     * 海里(nauticalmile) 长度单位
     */
    public static final Unit NAUTICALMILES = new Unit(18520000, 18520000);
    /**
     * 海里(nauticalmile) 长度单位
     */
    public static final Unit NAUTICALMILES_EN = new Unit(18520001, 18520001);
    /**
     * 秒(second) 角度单位
     */
    public static final Unit SECOND = new Unit(1000000485, 1000000485);
    /**
     * 分(minute) 角度单位
     */
    public static final Unit MINUTE = new Unit(1000029089, 1000029089);
    /**
     * 度(degree) 角度单位
     */
    public static final Unit DEGREE = new Unit(1001745329, 1001745329);
    /**
     * 弧度(radian) 角度单位
     */
    public static final Unit RADIAN = new Unit(1100000000, 1100000000);

    /**
     * True for all twenty length constants plus SECOND, MINUTE, DEGREE and RADIAN, so each of the
     * twenty-four declared constants passes; null or any other Unit instance yields false, because
     * every test is a reference comparison.
     */
    protected static boolean isCoordUnit(Unit unit) {
        return isDistanceUnit(unit) || unit == Unit.SECOND || unit == Unit.MINUTE || unit == Unit.DEGREE
                || unit == Unit.RADIAN;
    }

    /**
     * Compares by reference against the twenty length constants, both base and _EN forms; the four
     * angle units, null, and any separately constructed Unit with equal numbers all return false.
     */
    protected static boolean isDistanceUnit(Unit unit) {
        return unit == Unit.MILIMETER || unit == Unit.MILIMETER_EN || unit == Unit.CENTIMETER
                || unit == Unit.CENTIMETER_EN || unit == Unit.DECIMETER || unit == Unit.DECIMETER_EN
                || unit == Unit.METER || unit == Unit.METER_EN || unit == Unit.KILOMETER
                || unit == Unit.KILOMETER_EN || unit == Unit.INCH || unit == Unit.INCH_EN
                || unit == Unit.FOOT || unit == Unit.FOOT_EN || unit == Unit.YARD
                || unit == Unit.YARD_EN || unit == Unit.MILE || unit == Unit.MILE_EN
                || unit == Unit.NAUTICALMILES || unit == Unit.NAUTICALMILES_EN;
    }

    /**
     * Picks a resource key by reference identity and asks InternalResource for the string in
     * data_resources; keys mostly mirror the constant name in mixed case, with _EN variants adding
     * that suffix, while the two nautical-mile keys are upper case.
     */
    @Override
    public String toString() {
        // Starts empty, so an instance matching none of the branches, such as one made by a
        // subclass, returns an empty title rather than null.
        String title ="";
        if (this == MILIMETER) {
            title = InternalResource.loadString("", "MiliMeter", "data_resources");
        } else if (this == MILIMETER_EN) {
            title = InternalResource.loadString("", "MiliMeter_EN", "data_resources");
        } else if (this == CENTIMETER) {
            title = InternalResource.loadString("", "CentiMeter", "data_resources");
        } else if (this == CENTIMETER_EN) {
            title = InternalResource.loadString("", "CentiMeter_EN", "data_resources");
        } else if (this == DECIMETER) {
            title = InternalResource.loadString("", "DeciMeter", "data_resources");
        } else if (this == DECIMETER_EN) {
            title = InternalResource.loadString("", "DeciMeter_EN", "data_resources");
        } else if (this == METER) {
            title = InternalResource.loadString("", "Meter", "data_resources");
        } else if (this == METER_EN) {
            title = InternalResource.loadString("", "Meter_EN", "data_resources");
        } else if (this == KILOMETER) {
            title = InternalResource.loadString("", "KiloMeter", "data_resources");
        } else if (this == KILOMETER_EN) {
            title = InternalResource.loadString("", "KiloMeter_EN", "data_resources");
        } else if (this == INCH) {
            title = InternalResource.loadString("", "Inch", "data_resources");
        } else if (this == INCH_EN) {
            title = InternalResource.loadString("", "Inch_EN", "data_resources");
        } else if (this == FOOT) {
            title = InternalResource.loadString("", "Foot", "data_resources");
        } else if (this == FOOT_EN) {
            title = InternalResource.loadString("", "Foot_EN", "data_resources");
        } else if (this == YARD) {
            title = InternalResource.loadString("", "Yard", "data_resources");
        } else if (this == YARD_EN) {
            title = InternalResource.loadString("", "Yard_EN", "data_resources");
        } else if (this == MILE) {
            title = InternalResource.loadString("", "Mile", "data_resources");
        } else if (this == MILE_EN) {
            title = InternalResource.loadString("", "Mile_EN", "data_resources");
        } else if (this == NAUTICALMILES) {
            title = InternalResource.loadString("", "NAUTICALMILES", "data_resources");
        } else if (this == NAUTICALMILES_EN) {
            title = InternalResource.loadString("", "NAUTICALMILES_EN", "data_resources");
        } else if (this == SECOND) {
            title = InternalResource.loadString("", "Second", "data_resources");
        } else if (this == MINUTE) {
            title = InternalResource.loadString("", "Minute", "data_resources");
        } else if (this == DEGREE) {
            title = InternalResource.loadString("", "Degree", "data_resources");
        } else if (this == RADIAN) {
            title = InternalResource.loadString("", "Radian", "data_resources");
        }
        // The title is returned exactly as the resource lookup produced it, with no further
        // formatting.
        return title;
    }

    /**
     * Alias for toString, so it returns the same localized title and the same empty string for
     * unmatched instances.
     */
    public String getTitle(){
        return this.toString();
    }
}
