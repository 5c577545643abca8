/*
 * Defines the snap-mode constants as instances of the com.torrerio.data.Enum base, and the private
 * constructor means only these predefined instances exist. Each of the eleven active modes carries
 * one distinct bit from 0x0001 to 0x0400, with its index equal to its value. SnapSetting passes
 * that value to native when it reads or sets a mode. The three deprecated constants all carry 0
 * for both value and index, and they are left out of SnapSetting's ordering list.
 */
package com.torrerio.mapping;

/** 捕捉模式 

 <p>该工具类<code>SnapMode</code>对象用来描述和设置捕捉的模式。捕捉会增强几何对象编辑时的精确度或是方便操，合理设置捕捉的模式选项
 能帮助我们准确方便地编辑地理数据。例如：</p>
 <ul>
 <li>如果在编辑线的过程中选择了线上捕捉，在编辑点时选择端点捕捉，就可以保证在拓展一条新线时，能从已存在的线的中点拓展出来。</li>
 <li>如果编辑点时选择点上捕捉和线上捕捉，就可以从已存在的点或线的某条线段上获取一点。又如，镜像操作中，选择平行模式，可以方便的
 获取图上已存在线的平行线，结合线长的设置，可以实现多线绘制。</li>
 <li>选择与固定长度对应的固定角度，就可以方便的制作指南针。</li>
 </ul>

 <p><code>SnapMode</code>对象不能自己创建，只能使用本类预定义的常量。</p>
*/
public class SnapMode extends com.torrerio.data.Enum {

	/** 点的智能捕捉模式 
 	端点 
	*/
	public static final SnapMode POINT_ON_ENDPOINT = new SnapMode(0x0001, 0x0001);

	/** 点的智能捕捉模式 
 	点上 
	*/
	public static final SnapMode POINT_ON_POINT = new SnapMode(0x0002, 0x0002);

	/** 点的自动捕捉模式 
 	线上。可以从已存在的线的某条线段上获取一点。 
	*/
	public static final SnapMode POINT_ON_LINE = new SnapMode(0x0004, 0x0004);

	/** 点的自动捕捉模式 
 	中点。 
	*/
	public static final SnapMode POINT_ON_MIDPOINT = new SnapMode(0x0008, 0x0008);

	/** 点的自动捕捉模式 
 	延长线上。可以在单击后确定时，从已存在的某条线的延长线上获取一点。 
	*/
	public static final SnapMode POINT_ON_EXTENSION = new SnapMode(0x0010, 0x0010);

	/** 点的自动捕捉模式 
 	固定角度。可在确定刚性对象（画矩形、圆）等的方向点（插入角度点）时，捕捉该点，使连线与对象之间的夹角等于预先设置的固定角度。 
	*/
	public static final SnapMode LINE_WITH_FIXED_ANGLE = new SnapMode(0x0020, 0x0020);

	/** 点的自动捕捉模式 
 	固定边长。捕捉该点，是的编辑当前点时，与预先已结束的点之间的线段的长度等于预先设置的固定长度。 
	*/
	public static final SnapMode LINE_WITH_FIXED_LENGTH = new SnapMode(0x0040, 0x0040);

	/** 点的自动捕捉模式 
 	水平。捕捉该点，使编辑编辑当前点时，与预先已结束的点之间的线段为水平线。 
	*/
	public static final SnapMode LINE_WITH_HORIZONTAL = new SnapMode(0x0080, 0x0080);

	/** 点的自动捕捉模式 
 	竖直。捕捉该点，使编辑编辑当前点时，与预先已结束的点之间的线段为垂直线。 
	*/
	public static final SnapMode LINE_WITH_VERTICAL = new SnapMode(0x0100, 0x0100);

	/** 点的自动捕捉模式 
 	平行线。捕捉该点，使在编辑线时，编辑当前点时，与预先已结束的点之间的线段为已存在的某线段的平行线。 
	*/
	public static final SnapMode LINE_WITH_PARALLEL = new SnapMode(0x0200, 0x0200);

	/** 点的自动捕捉模式 
 	垂直线。捕捉该点，使在编辑线时，编辑当前点时，与预先已结束的点之间的线段为已存在的某线段的垂直线。 
	*/
	public static final SnapMode LINE_WITH_PERPENDICULAR = new SnapMode(0x0400, 0x0400);

	/** 点的自动捕捉模式 
 	固定角度或长度的顶点上。 
	*/
	@Deprecated
	public static final SnapMode POINT_WITH_HORIZOTAL_OR_VERTICAL = new SnapMode(
			0x0000, 0x0000);

	/** 点的自动捕捉模式 
 	线的交点。 
	*/
	@Deprecated
	public static final SnapMode LINE_WITH_INTERSECTION = new SnapMode(0x0000,
			0x0000);

	/** 点的自动捕捉模式 
 	水平线或竖直线。捕捉该点，使编辑当前点时，与预先已结束的点之间的线段为已存在的某线段的水平线或竖直线。 
	*/
	@Deprecated
	public static final SnapMode LINE_WITH_HORIZONTAL_OR_VERTICAL = new SnapMode(
			0x0000, 0x0000);

	/**
	 *  <p>初始化智能捕捉模式类型的新实例。</p>
	 *  @param value 自定义枚举类型值
	 *  @param index 自定义枚举类型索引
	 */
	private SnapMode(int value, int index) {
		// The base Enum stores the value and index; because the three deprecated constants share 0
		// for both, code that compares by value cannot tell them apart.
		super(value, index);
	}
}
