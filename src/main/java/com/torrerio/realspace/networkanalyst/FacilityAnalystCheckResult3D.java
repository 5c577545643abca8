/*
 * Holds the outcome of checking a 3D facility network setup, as two maps from node or arc ID to an
 * integer check result.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

/**
 * <p>
 * 三维网络分析设施网络设置的查错结果。
 * </p>
 */
public class FacilityAnalystCheckResult3D {

	// 包括了需要查错的节点以及其对应的查错结果。
	private HashMap<Integer, Integer> m_nodeErrorInfos = null;
	// 包括了需要查错的弧段以及其对应的查错结果。
	private HashMap<Integer, Integer> m_arcErrorInfos = null;

	FacilityAnalystCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos,
			HashMap<Integer, Integer> arcErrorInfos) {

		// Copies both maps, so later changes to the caller's maps do not show here; a null
		// argument throws NullPointerException from the HashMap copy constructor.
		m_nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
		m_arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
	}

	/**
	 * 返回需要查错的节点以及其对应的查错结果。
	 * 
	 * @return 返回需要查错的节点以及其对应的查错结果。
	 */
	public HashMap<Integer, Integer> getNodeErrorInfos() {
		return m_nodeErrorInfos;
	}

	/**
	 * 返回需要查错的弧段以及其对应的查错结果。
	 * 
	 * @return 返回需要查错的弧段以及其对应的查错结果。
	 */
	public HashMap<Integer, Integer> getArcErrorInfos() {
		return m_arcErrorInfos;
	}

}
