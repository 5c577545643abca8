package com.torrerio.analyst.trafficanalyst;

import java.util.ArrayList;

/**
 * 交通换乘方案集合类，对应 UGC 中 TransferSolutions 组件。
 */
public class TransferSolutions {
	
	private ArrayList <TransferSolution> m_tranSolutions=null;
	private int m_solutionCount;
	
	/**
	 * 交通换乘方案集合类的构造函数
	 * @param solutionsHadle LONG类型，表示方案组句柄。
	 */
	TransferSolutions(long solutionsHadle)
	{
		m_solutionCount=0;
		getFromUGC(solutionsHadle);
	}
	/**
	 * 获取 UGC交通换乘方案组件转化成方案集合类的方案。
	 * @param index	int 类型 方案索引号。
	 * @return TransferSolution 类型 第n个方案。
	 */
	public TransferSolution get(int index){
		return m_tranSolutions.get(index);
	}
	/**
	 * 获取 UGC交通换乘方案组件转化成方案集合类的方案的条数。
	 * @return int 型 方案数目。
	 */
	public int getCount(){
		return m_solutionCount;
	}
	
	/**
	 * Reads every solution into Java objects, then frees the native collection; the handle must
	 * not be used after this returns.
	 */
	void getFromUGC(long solutionsHandle){
		m_solutionCount = TransferSolutionsNative.jni_GetSolutionCount(solutionsHandle);

		long[] solutionHadles = TransferSolutionsNative.jni_GetSolutionHandles(solutionsHandle);
		m_tranSolutions = new ArrayList <TransferSolution>(m_solutionCount);
		
		// Assumes the handle array holds at least m_solutionCount entries.
		for (int i =0;i <m_solutionCount;i++){
			m_tranSolutions.add(i,new TransferSolution( solutionHadles[i]));
		}
		
		// Runs after all TransferSolution objects are built, since they read through handles owned
		// by this collection.
		TransferSolutionsNative.jni_Delete(solutionsHandle);
	}
}
