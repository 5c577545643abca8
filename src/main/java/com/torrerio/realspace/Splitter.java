/*
 * Wraps a native scene splitter behind a long handle: the constructor has the scene's native side
 * add the splitter, then hands this object to the native side together with that handle.
 * Visibility, split ratio and orientation are read and written straight through SplitterNative,
 * and each public method first throws IllegalStateException with a localized message when the
 * handle is 0. Ratio changes enter through the static ratioChangedCallBack, which builds an event
 * and passes it to each listener registered with addRatioChangedListener, in the order they were
 * added.
 */
package com.torrerio.realspace;

import java.util.Vector;

/**
 * 分屏关键点类,包含了场景分屏效果的属性和方法。
 * 
 * 场景可以有一个或两个视图，如果设置两个视图窗口，需要在场景上增加一个分隔条用来控制两个屏幕的显示大小，该类的实例时创建的场景上的分隔条。
 * Splitter 类表示在场景上的分屏的分隔条，可以通过该类的属性和方法控制其属性，比如：分割屏幕的横纵模式，分隔条的可视性等。
 */
public class Splitter extends InternalHandle{

	/**
	 * 在场景上创建分隔条。
	 * @param scene 场景对象
	 * @param name 分隔条名称
	 */
	public Splitter(Scene scene,String name)
	{
		// The native add call needs the scene's handle; the returned value becomes this splitter's
		// handle before the next line reads it.
		setHandle(SceneNative.jni_AddSplitter(getHandle(scene), name));
		// Passes this wrapper and its handle to the native side; it must follow setHandle so the
		// handle passed is the one just created.
		SplitterNative.jni_NewSelfEventHandle(getHandle(),this);
	}
	/**
	 * Static entry point for a ratio change on a given splitter; a disposed splitter (handle 0)
	 * raises IllegalStateException instead of notifying anyone.
	 */
	static void ratioChangedCallBack(Splitter obj,float value)
	{
		if (obj.getHandle()==0)
		{
			String message = InternalResource.loadString("Splitter", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		obj.fireRatioChanged(new SpliterRatioChangedEvent(obj,value));
	}
	/**
	 * Created lazily by the first addRatioChangedListener call, so null means no listener was ever
	 * added; transient keeps it out of serialization.
	 */
	transient Vector<SpliterRatioChangedListener> m_ratioChangedListeners;
	private void fireRatioChanged(SpliterRatioChangedEvent event)
	{
		if (m_ratioChangedListeners!=null)
		{
			// Iterates over a copy so a listener that adds or removes listeners during dispatch
			// does not change this loop; such changes apply from the next event.
			Vector<SpliterRatioChangedListener> listeners = (Vector) m_ratioChangedListeners.clone();
			int count = listeners.size();
			SpliterRatioChangedListener listener;
			for (int i=0; i<count; i++) {
				listener = listeners.elementAt(i);
				listener.ratioChanged(event);
			}
		}
	}
	/**
	 * 分隔条可视性
	 * @return 如果可视为true,否则为不可视。
	 */
	public boolean isVisible() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("isVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SplitterNative.jni_IsVisible(getHandle());
	}

	/**
	 * 设置分隔条的可视性。
	 * @param value 分隔条的可视性，为true为可视，否则为不可视。
	 */
	public void setVisible(boolean value) {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setVisible()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SplitterNative.jni_SetVisible(getHandle(), value);
	}

	/**
	 * 获取分隔条的分隔比例因子。
	 * @return 分隔条的分隔比例因子。值为0时分隔线在最左侧，值为1时分隔线在最右侧，值为0.5时分隔线在屏幕中间。
	 */
	public float getSplitRatio() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getSplitRatio()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return SplitterNative.jni_GetSplitRatio(getHandle());
	}

	/**
	 * 设置分隔条的分隔比例因子。
	 * @param value 新的分隔条分隔比例。值为0时分隔线在最左侧，值为1时分隔线在最右侧，值为0.5时分隔线在屏幕中间。
	 */
	public void setSplitRatio(float value) {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setSplitRatio()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		SplitterNative.jni_SetSplitRatio(getHandle(), value);
	}

	/**
	 * 设置分隔条的显示方式（水平或者垂直）。
	 * @param value 分隔条的显示方式（水平或者垂直）。
	 */
	public void setOrientation(SplitterOrientation value) {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("setOrientation()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// The enum is turned into its native number, for example HORIZONTAL becomes 1, and
		// getOrientation maps the number back the same way.
		int paramValue = InternalEnum.getUGCValue(value);
		SplitterNative.jni_SetOrientation(getHandle(), paramValue);
	}

	/**
	 * 获取分隔条的显示方式（水平或者垂直）。
	 * @return 分隔条的显示方式（水平或者垂直）。
	 */
	public SplitterOrientation getOrientation() {
		
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("getOrientation()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		int orientation = SplitterNative.jni_getOrientation(getHandle());
		return (SplitterOrientation)(InternalEnum.parseUGCValue(SplitterOrientation.class, orientation));
	}
	/**
	 * 添加分隔条比例因子改变的事件处理器。
	 * @param listener 分隔条比例因子改变的事件处理器。
	 */
	public synchronized void addRatioChangedListener(SpliterRatioChangedListener listener)
	{
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("addRatioChangedListener()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// 创建数组
		if (this.m_ratioChangedListeners == null) 
		{
			this.m_ratioChangedListeners = new Vector<SpliterRatioChangedListener>();
		}
		// 添加监听器
		if (!m_ratioChangedListeners.contains(listener))
		{
			m_ratioChangedListeners.add(listener);
		}
	}

	/**
	 * 移除分隔条比例因子改变的事件处理器。
	 * @param listener 分隔条比例因子改变的事件处理器。
	 */
	public synchronized void removeRatioChangedListener(SpliterRatioChangedListener listener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeRatioChangedListener()",
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		// Removing a listener that was never added, or before any listener exists, does nothing.
		if (this.m_ratioChangedListeners != null && m_ratioChangedListeners.contains(listener))
		{
			m_ratioChangedListeners.remove(listener);
		}
	}
}
