package com.torrerio.services.commontypes;

/**
 * 等级符号和统计专题图的分级模式。<br>
 */
public class GraduatedMode extends Enum {

    /**
     * The values match the mapping graduated modes, since callers convert by name and by value.
     */
    public static final GraduatedMode CONSTANT = new GraduatedMode(0);

    /**
     * Conversion also goes by name, so renaming a constant breaks it just as renumbering does.
     */
    public static final GraduatedMode SQUAREROOT = new GraduatedMode(1);

    public static final GraduatedMode LOGARITHM = new GraduatedMode(2);

    public GraduatedMode() {
    }

    private GraduatedMode(int value) {
        super(value);
    }
}
