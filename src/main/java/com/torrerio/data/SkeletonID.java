/*
 * Plain value pair of a LOD index and a skeleton index. The copy constructor reads both from
 * another instance, and the no-argument form leaves both at 0.
 */
package com.torrerio.data;

public class SkeletonID {
	private int lodIndex;
	private int skeletonIndex;
	
	public SkeletonID(){
		
	}
	
	public SkeletonID(SkeletonID skeletonId){
		lodIndex = skeletonId.getLODIndex();
		skeletonIndex = skeletonId.getSkeletonIndex();
	}
	
	public SkeletonID(int  nLodIndex,int  nSkeletonIndex){
		lodIndex = nLodIndex;
		skeletonIndex = nSkeletonIndex;
	}
	
	public int getLODIndex(){
		return lodIndex;
	}
	
	public  void  setLODIndex(int  nLODIndex){
		lodIndex = nLODIndex;
	}
	
	public int getSkeletonIndex(){
		return skeletonIndex;
	}
	public  void  setSkeletonIndex(int  nSkeletonIndex){
		skeletonIndex = nSkeletonIndex;
	}

}
