/*
 * Holds three maps of integer keys to integer values from a network check, one each for nodes,
 * arcs and turns. The constructor copies each map, so the caller's later changes do not show here.
 * The getters, however, return the stored maps themselves. A null argument throws
 * NullPointerException.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.HashMap;

public class TransportationAnalystCheckResult {
	private HashMap<Integer, Integer> m_nodeErrorInfos;
	private HashMap<Integer, Integer> m_arcErrorInfos;
	private HashMap<Integer, Integer> m_turnErrorInfos;

	protected TransportationAnalystCheckResult(HashMap<Integer, Integer> nodeErrorInfos,
			HashMap<Integer, Integer> arcErrorInfos, HashMap<Integer, Integer> turnErrorInfos) {
		this.m_nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
		this.m_arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
		this.m_turnErrorInfos = new HashMap<Integer, Integer>(turnErrorInfos);
	}

	public HashMap<Integer, Integer> getNodeErrorInfos() {
		return m_nodeErrorInfos;
	}

	// 网络检查结果，网络可能错误，但是弧段也可能存在错误
	public HashMap<Integer, Integer> getArcErrorInfos() {
		return m_arcErrorInfos;
	}

	public HashMap<Integer, Integer> getTurnErrorInfos() {
		return m_turnErrorInfos;
	}
}
