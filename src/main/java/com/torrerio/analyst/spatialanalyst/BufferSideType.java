/*
 * Three fixed constants with equal value and index, and the private constructor keeps the set
 * closed. BufferAnalystGeometry falls back to FULL, value 0, when side is null.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 缓冲区侧类型。即线对象生成缓冲区时在线的左侧还是右侧生成。默认为线对象的左右两侧均生成。
 *
 */
public class BufferSideType extends com.torrerio.data.Enum {

  public final static BufferSideType FULL = new BufferSideType(0,0);
  public final static BufferSideType LEFT = new BufferSideType(1,1);
  public final static BufferSideType RIGHT = new BufferSideType(2,2);
    
    private BufferSideType(int value, int index){
        super(value, index);
    }
}
