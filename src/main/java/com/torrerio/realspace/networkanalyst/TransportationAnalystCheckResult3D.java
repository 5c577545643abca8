/*
 * Holds the node and arc error maps built by TransportationAnalyst3D.check, each keyed by element
 * ID with an error code as value.
 */
package com.torrerio.realspace.networkanalyst;

import java.util.HashMap;

public class TransportationAnalystCheckResult3D {

	private HashMap<Integer, Integer> m_nodeErrorInfos;
	private HashMap<Integer, Integer> m_arcErrorInfos;

	/**
	 * Both maps are copied, so later changes to the caller's maps do not show here. The getters
	 * return these copies directly.
	 */
	protected TransportationAnalystCheckResult3D(HashMap<Integer, Integer> nodeErrorInfos, HashMap<Integer, Integer> arcErrorInfos) {
		m_nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
		m_arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
	}

	public HashMap<Integer, Integer> getNodeErrorInfos(){
		return m_nodeErrorInfos;
	}
	
	public HashMap<Integer, Integer> getArcErrorInfos(){
		return m_arcErrorInfos;
	}

}
