/*
 * Builds one transit transfer plan from a native solution handle at construction, then serves it
 * read-only. getFromUGC asks the native layer for the plan's line-group handles. For each group it
 * sizes nine parallel arrays by the group's line count, has the native layer fill them, and wraps
 * them in a TransferLines kept in group order.
 */
package com.torrerio.analyst.trafficanalyst;

import java.util.ArrayList;

/**
 * 交通换乘方案类
 * <p>方案由若干段换乘线路 TransferLines 组成。</p>
 */
public class TransferSolution {
	
	private ArrayList <TransferLines> m_linesList=null;
	private int m_transferTimes=0;
	
	/**
	 * 交通换乘方案类的构造函数
	 * @param  solutionHandle	Long 类型 方案的句柄
	 */
	TransferSolution(long solutionHandle){
		getFromUGC(solutionHandle);
	}
	/**
	 * 获取方案换乘次数
	 * @return	int 型	换乘次数
	 */
	public int getTransferTime(){
		return m_transferTimes;
	}
	/**
	 * 获取方案每条换乘线路
	 * @param index	指定获取第n条换乘线路
	 * @return	TransferLines 类型 换乘线路
	 */
	public TransferLines get(int index){
		return m_linesList.get(index);
	}
	
	private void getFromUGC(long solutionHandle){
		long[] linesHadles =TransferSolutionsNative.jni_GetSolutionLinesHandles(solutionHandle);
		
		int transferTime = linesHadles.length;
		// There is one fewer transfer than there are groups: three groups ridden in sequence mean
		// two transfers.
		m_transferTimes = transferTime-1;
		
		m_linesList=new ArrayList <TransferLines>(transferTime);
		
		for (int i =0;i < transferTime;i++){
			int count = TransferSolutionsNative.jni_GetLinesCount(linesHadles[i]);
			long[] lineID= new long[count];
	        int[] startIndex=new int[count];
	        int[] endIndex=new int[count];
	        String[] lineName=new String[count];
	        String[] startName=new  String[count];
	        String[] endName=new  String[count];
	        String[] lineNameEx=new String[count];
	        String[] startNameEx=new String[count];
	        String[] endNameEx=new  String[count];
	        
	        // The native call writes into the arrays in place, and entry j of each array describes
	        // the same line.
	        TransferSolutionsNative.jni_GetTransferLines(linesHadles[i],  lineID, startIndex, endIndex, lineName, startName, endName,
	                lineNameEx, startNameEx, endNameEx);
	        
	        m_linesList.add(i,new TransferLines( lineID, startIndex, endIndex, lineName, startName, endName,
	                lineNameEx, startNameEx, endNameEx));
		}
	}
}
