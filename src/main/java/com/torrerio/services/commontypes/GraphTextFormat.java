package com.torrerio.services.commontypes;

/**
 * 统计专题图文本显示格式。<br>
 */
public class GraphTextFormat extends Enum {

    /**
     * The values match the mapping graph text formats (1 to 5), since callers convert by value.
     */
    public static final GraphTextFormat PERCENT = new GraphTextFormat(1);

    /**
     * Numbering starts at 1 with no constant for 0. Keep it that way to match the mapping formats.
     */
    public static final GraphTextFormat VALUE = new GraphTextFormat(2);

    public static final GraphTextFormat CAPTION = new GraphTextFormat(3);

    public static final GraphTextFormat CAPTION_PERCENT = new GraphTextFormat(4);

    public static final GraphTextFormat CAPTION_VALUE = new GraphTextFormat(5);

    public GraphTextFormat() {
    }

    private GraphTextFormat(int value) {
        super(value);
    }
}
