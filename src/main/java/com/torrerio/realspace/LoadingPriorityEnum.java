/*
 * Defines the two draw priorities for loading, root-first or near-child-first, as fixed constants.
 */
package com.torrerio.realspace;

public class LoadingPriorityEnum extends com.torrerio.data.Enum {

	/**
	 * <p>
	 * 表示绘制时是根节点优先显示
	 * 这种模式能够先要用来保证模型的低层次内容能够先绘制，然后再绘制模型的细节内容，从大起来看整个模型能够比较快的加载显示，有利于对大场景模型的浏览。
	 * 这种模式有利于大体量场景的整体概貌快速显示
	 * </p>
	 */
	public static final LoadingPriorityEnum ROOT_PRIORITY = new LoadingPriorityEnum(0,0);
	/**
	 * <P>
	 * 表示优先显示离相机近的子节点的绘制去绘制的方式，这种模式能够保证自己要绘制的内容都先显示出来，但是由于这样对内存的消耗很大，会导致整体加载更新变慢
	 * </P>
	 */
	public static final LoadingPriorityEnum CHILD_PRIORITY = new LoadingPriorityEnum(1,1);

	/**
	 * The constructor is private, so ROOT_PRIORITY (0) and CHILD_PRIORITY (1) are the only
	 * instances.
	 */
	private LoadingPriorityEnum(int value, int index) {
		super(value, index);
	}
}
