/*
 * Holds a network check's outcome as three integer-to-integer maps, for nodes, arcs and turns. The
 * constructor copies each incoming map, so later changes to the caller's maps do not show here,
 * but the getters return the stored maps themselves, so a caller's edits change this result.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.HashMap;

/**
 * 网络检查结果类。
 */
public class NetworkCheckResult {
	private HashMap<Integer, Integer> nodeErrorInfos;
	  private HashMap<Integer, Integer> arcErrorInfos;
	  private HashMap<Integer, Integer> turnErrorInfos;

	  protected NetworkCheckResult(HashMap<Integer, Integer> nodeErrorInfos, HashMap<Integer, Integer> arcErrorInfos,
	      HashMap<Integer, Integer> turnErrorInfos) {
	    this.nodeErrorInfos = new HashMap<Integer, Integer>(nodeErrorInfos);
	    this.arcErrorInfos = new HashMap<Integer, Integer>(arcErrorInfos);
	    this.turnErrorInfos = new HashMap<Integer, Integer>(turnErrorInfos);
	  }

	  /**
	   * 获取节点错误信息集合，key代表节点ID，value代表节点错误信息。
	   *
	   * @return 节点错误信息
	   */
	  public HashMap<Integer, Integer> getNodeErrorInfos() {
	    return nodeErrorInfos;
	  }

	  /**
	   * 获取弧段错误信息集合，value代表弧段错误信息。
	   *
	   * @return 弧段错误信息
	   */
	  public HashMap<Integer, Integer> getArcErrorInfos() {
	    return arcErrorInfos;
	  }

	  /**
	   * 获取转向错误信息集合，value代表转向错误信息。
	   *
	   * @return 转向错误信息
	   */
	  public HashMap<Integer, Integer> getTurnErrorInfos() {
	    return turnErrorInfos;
	  }
}
