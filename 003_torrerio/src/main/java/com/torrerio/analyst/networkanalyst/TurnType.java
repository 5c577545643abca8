/*
 * Defines six turn-type constants on the shared Enum base, each passing one number twice to the
 * constructor; END through BACK use 0 to 4, and NONE uses 255.
 */
package com.torrerio.analyst.networkanalyst;

public class TurnType extends com.torrerio.data.Enum {
    public static final TurnType NONE = new TurnType(255, 255);
    public static final TurnType END = new TurnType(0,0);
    public static final TurnType LEFT = new TurnType(1,1);
    public static final TurnType RIGHT = new TurnType(2,2);
    public static final TurnType AHEAD = new TurnType(3,3);
    public static final TurnType BACK = new TurnType(4,4);

    public TurnType(int value,int valueOld){
        super(value, valueOld);
    }
}
