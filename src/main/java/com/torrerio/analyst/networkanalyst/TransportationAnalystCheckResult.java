package com.torrerio.analyst.networkanalyst;

import java.util.HashMap;

/**
 * @deprecated 
 * <p>
 * 交通网络拓扑检查结果。
 * </p>
 */
@Deprecated
public class TransportationAnalystCheckResult {
	private HashMap<Integer, Integer> nodeErrorInfos;
	private HashMap<Integer, Integer> arcErrorInfos;
	private HashMap<Integer, Integer> turnErrorInfos;

	protected TransportationAnalystCheckResult(HashMap<Integer, Integer> nodeErrorInfos,
			HashMap<Integer, Integer> arcErrorInfos, HashMap<Integer, Integer> turnErrorInfos) {
		// Copied so later changes to the maps passed in do not affect this result.
		this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
		this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
		this.turnErrorInfos = new HashMap<Integer, Integer>(turnErrorInfos);
	}

	/**
	 * 获取包含 ID 及相应错误编号的哈希表（关于错误编号更详细的内容，请参见 TransportationAnalystCheckError 类的描述）。
	 * 
	 * @return 结点错误信息。
	 */
	public HashMap<Integer, Integer> getNodeErrorInfos() {
		// The internal map is returned directly, so caller changes show in later calls.
		return nodeErrorInfos;
	}

	/**
	 * 获取包含 ID 及相应错误编号的哈希表（关于错误编号更详细的内容，请参见 TransportationAnalystCheckError 类的描述）。
	 * 
	 * @return 弧段错误信息。
	 */
	public HashMap<Integer, Integer> getArcErrorInfos() {
		return arcErrorInfos;
	}

	/**
	 * 获取包含 ID 及相应错误编号的哈希表（关于错误编号更详细的内容，请参见 TransportationAnalystCheckError 类的描述）。
	 * 
	 * @return 转向错误信息。
	 */
	public HashMap<Integer, Integer> getTurnErrorInfos() {
		return turnErrorInfos;
	}
}
