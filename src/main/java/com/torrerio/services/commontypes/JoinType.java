package com.torrerio.services.commontypes;

/**
 * 连接类型。<br>
 */
public class JoinType extends Enum {

    /**
     * The values match the data join types, since callers convert by name and by value.
     */
    public static final JoinType INNERJOIN = new JoinType(0);

    /**
     * Both the name and the value of each constant are used, so change neither.
     */
    public static final JoinType LEFTJOIN = new JoinType(1);

    public JoinType() {
    }

    private JoinType(int value) {
        super(value);
    }
}
