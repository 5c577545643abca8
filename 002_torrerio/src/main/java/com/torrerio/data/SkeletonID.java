/*
 * Mutable pair of a LOD index and a skeleton index, both 0 after the no-argument constructor; the
 * copy constructor reads the two values through the source's getters.
 */
package com.torrerio.data;

public class SkeletonID {
	private int m_nLODIndex;
	private int m_nSkeletonIndex;

	public SkeletonID(){
	}

	public SkeletonID(SkeletonID skeletonId) {
		m_nLODIndex = skeletonId.getLODIndex();
		m_nSkeletonIndex = skeletonId.getSkeletonIndex();
	}

	public SkeletonID(int nLodIndex, int nSkeletonIndex) {
		m_nLODIndex = nLodIndex;
		m_nSkeletonIndex = nSkeletonIndex;
	}

	public int getLODIndex() {
		return m_nLODIndex;
	}

	public void setLODIndex(int nLODIndex) {
		m_nLODIndex = nLODIndex;
	}

	public int getSkeletonIndex() {
		return m_nSkeletonIndex;
	}

	public void setSkeletonIndex(int nSkeletonIndex) {
		m_nSkeletonIndex = nSkeletonIndex;
	}

}
