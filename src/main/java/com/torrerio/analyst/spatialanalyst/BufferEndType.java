/*
 * Three fixed constants whose value and index are equal; BufferAnalystGeometry sends
 * ROUND.value(), which is 1, to native code.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 缓冲区端点类型，即线对象生成缓冲区时的端点形式为平头还是圆头。
 *
 */
public class BufferEndType extends com.torrerio.data.Enum {

  public final static BufferEndType NONE = new BufferEndType(0,0);
  public final static BufferEndType ROUND = new BufferEndType(1,1);
  public final static BufferEndType FLAT = new BufferEndType(2,2);
    
    private BufferEndType(int value, int index){
        super(value, index);
    }
}
