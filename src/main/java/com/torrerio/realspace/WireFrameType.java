/*
 * A fixed set of three wireframe render types: triangle, quad and sketch. Each is numbered 0 to 2
 * for both value and index, and the constructor is protected, so only subclasses and this package
 * can create more.
 */
package com.torrerio.realspace;

/**
 * <p>
 * <b>描述：</b>线框渲染类型。
 * </p>
 */
public class WireFrameType extends com.torrerio.data.Enum {
	
	/**
	 * 使用单个三角面进行线框渲染。
	 */
	public final static WireFrameType TRIANGLE = new WireFrameType(0,0);
	/**
	 * 使用单个四边面进行线框渲染。
	 */
	public final static WireFrameType QUAD = new WireFrameType(1,1);
	/**
	 * 随视线变化进行速写方式线框渲染。
	 */
	public final static WireFrameType SKETCH = new WireFrameType(2,2);
	
	protected WireFrameType(int value, int index) {
		super(value, index);
	}
}
