/*
 * Holds a fixed array of VersionConflict wrappers built from native handles and disposes them
 * together. Zero handles leave null slots, which still count toward getCount and come back as null
 * from getVersionConflict.
 */
package com.torrerio.data;

/**
 * 版本冲突集合
 */
public class VersionConflicts extends InternalHandleDisposable {
	
	private VersionConflict[] conflicts = null;
	
	protected VersionConflicts(long[] conflictHandles,ReconcileResult reconcileResult){
		conflicts = new VersionConflict[conflictHandles.length];
		
		for(int i=0;i<conflicts.length;i++){
			if(conflictHandles[i]!=0){
				conflicts[i]= new VersionConflict(conflictHandles[i], reconcileResult);
			}
		}
	}
	
	/**
	 * Leaves the array null, so getCount returns 0 and dispose does nothing.
	 */
	protected VersionConflicts(){
		
	}
	
	
	@Override
	public void dispose() {
		
		if(conflicts!=null){
			super.dispose(new Action(){

				@Override
				public void invoke() {
					for(int i=0;i<conflicts.length;i++){
						// Each conflict was created with false as its second setHandle argument,
						// so it is made disposable first, and the slot is then nulled.
						if(conflicts[i]!=null&&conflicts[i].getHandle()!=0&&!conflicts[i].isDisposed()){
							conflicts[i].setIsDisposable(true);
							conflicts[i].dispose();
							
							conflicts[i]=null;
							
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * 获得指定索引的版本冲突对象
	 * @param nIndex 要获得的版本冲突对象的索引
	 */
	public VersionConflict getVersionConflict(int nIndex){
		if(conflicts==null){
			return null;
		}
		
		// An index outside 0 to length minus 1, such as 3 when there are three slots, gives null
		// instead of throwing.
		if(nIndex<conflicts.length&&nIndex>=0&&conflicts!=null){
			return conflicts[nIndex];
		}
		
		return null;
		
	}
	
	/**
	 * 返回版本冲突集合中元素的个数
	 * @return 版本冲突集合中元素的个数
	 */
	public int getCount(){
		if(conflicts==null){
			return 0;
		}
		
		return conflicts.length;
	}
}
