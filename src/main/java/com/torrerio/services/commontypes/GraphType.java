/*
 * Lists the statistical graph types as Enum constants with the values 0 to 9 and 12 to 14.
 */
package com.torrerio.services.commontypes;

/**
 * 统计图类型。<br>
 */
public class GraphType extends Enum {

    /**
     * The values match the mapping graph types, since callers convert by value; 10 and 11 are unused.
     */
    public static final GraphType AREA = new GraphType(0);

    public static final GraphType STEP = new GraphType(1);

    public static final GraphType LINE = new GraphType(2);

    public static final GraphType POINT = new GraphType(3);

    public static final GraphType BAR = new GraphType(4);

    public static final GraphType BAR3D = new GraphType(5);

    public static final GraphType PIE = new GraphType(6);

    public static final GraphType PIE3D = new GraphType(7);

    public static final GraphType ROSE = new GraphType(8);

    public static final GraphType ROSE3D = new GraphType(9);

    /**
     * From here on a value no longer equals the declaration position: STACK_BAR is the eleventh
     * constant but holds 12.
     */
    public static final GraphType STACK_BAR = new GraphType(12);

    public static final GraphType STACK_BAR3D = new GraphType(13);

    public static final GraphType RING = new GraphType(14);

    public GraphType() {
    }

    private GraphType(int value) {
        super(value);
    }
}
