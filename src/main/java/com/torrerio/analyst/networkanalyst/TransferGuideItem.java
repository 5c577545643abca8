/*
 * Wraps one native transfer guide item: its start and end stop IDs and names, its line ID and
 * name, its distance and its weight. Each value is read from native code the first time it is
 * requested and then cached in a field. Every getter throws IllegalStateException once the handle
 * is 0. Each field starts at a sentinel meaning not yet fetched: 0 for IDs, the empty string
 * literal for names, and InternalToolkitNetworkAnalyst.DBL_MIN_VALUE for distance and weight. A
 * fetched value equal to its sentinel is therefore fetched again on the next call.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Toolkit;

/**
 * <p>
 * 						该类表示一段换乘导引路径上的一个<b>组成项</b>，它包含了对应路径上一段换乘路径的全部相关信息。<br>
 * 					</p>
 * <p>
 * 						该对象的获取必须是在进行一次公交换乘分析之后，通过分析结果对象来获取。<br>
 * 					</p>
 */
public class TransferGuideItem extends InternalHandle{

	private int m_startStopID=0;

	private int m_endStopID=0;
	private String m_startStopName="";
	private String m_endStopName="";
	private int m_lineID=0;
	private String m_lineName="";
	/**
	 * Distance and weight start at this sentinel rather than 0, so a fetched value of 0 counts as
	 * fetched.
	 */
	private double m_weight = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;
	private double m_distance = InternalToolkitNetworkAnalyst.DBL_MIN_VALUE;

	/**
	 * Package-private: TransferGuide.get creates items from a native item handle.
	 */
	TransferGuideItem(long handle)
	{
		setHandle(handle);
	}

	/**
	 * @return 返回换乘组成项中起始站的ID号。
	 */
	public int getStartStopID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStartStopID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// An ID of 0 counts as unfetched, so an item whose start stop ID really is 0 queries
		// native code on every call; the same holds for the end stop and line IDs.
		if (m_startStopID == 0) {
			m_startStopID = TransferGuideItemNative.jni_GetStartStopID(getHandle());
		}
		return m_startStopID;
	}
	/**
	 * @return 返回换乘组成项中起始站的名称。
	 */
	public String getStartStopName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStartStopName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Compares by reference against the literal the field was initialised with. That match
		// holds until the first fetch replaces the field; the other name getters work the same
		// way.
		if (m_startStopName == "") {
			m_startStopName = TransferGuideItemNative.jni_GetStartStopName(getHandle());
		}
		return m_startStopName;
	}
	/**
	 * @return 返回换乘组成项中终点站的ID号。
	 */
	public int getEndStopID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndStopID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_endStopID == 0) {
			m_endStopID = TransferGuideItemNative.jni_GetEndStopID(getHandle());
		}
		return m_endStopID;
	}

	/**
	 * @return 返回换乘组成项中终点站的名称。
	 */
	public String getEndStopName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndStopName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_endStopName == "") {
			m_endStopName = TransferGuideItemNative.jni_GetEndStopName(getHandle());
		}
		return m_endStopName;
	}
	
	/**
	 * @return 返回换乘组成项中起始站到终点站之间，公交线路的ID号。
	 */
	public int getLineID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_lineID == 0) {
			m_lineID = TransferGuideItemNative.jni_GetLineID(getHandle());
		}
		return m_lineID;
	}

	/**
	 * @return 返回换乘组成项中起始站到终点站之间，公交线路的名称。
	 */
	public String getLineName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLineName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_lineName == "") {
			m_lineName = TransferGuideItemNative.jni_GetLineName(getHandle());
		}
		return m_lineName;
	}

	/**
	 * @return 返回换乘组成项中起始站到终点站之间路径的<b>长度</b>值。
	 */
	public double getDistance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDistance()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Toolkit.isZero is applied to the difference from the sentinel, so the value is fetched
		// while the field still equals its initial sentinel.
		if (Toolkit.isZero(m_distance - InternalToolkitNetworkAnalyst.DBL_MIN_VALUE)) {
			m_distance = TransferGuideItemNative.jni_GetDistance(getHandle());
		}
		return m_distance;
	}

	/**
	 * @return 返回换乘组成项中起始站到终点站之间路径的<b>权重</b>值。
	 */
	public double getWeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWeight() ", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Same sentinel test as getDistance.
		if (Toolkit.isZero(m_weight - InternalToolkitNetworkAnalyst.DBL_MIN_VALUE)) {
			m_weight = TransferGuideItemNative.jni_GetWeight(getHandle());
		}
		return m_weight;
	}

}
