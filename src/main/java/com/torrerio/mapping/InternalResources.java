/*
 * Lets mapping code reach Resources.createInstance, clearHandle and refreshHandle. Each static
 * method forwards its arguments unchanged and returns the result. The private constructor blocks
 * instances.
 */
package com.torrerio.mapping;

import com.torrerio.data.Resources;
import com.torrerio.data.Workspace;

/**
 * <p><strong>注</strong>：内部类，外部请勿使用。需要使用相关功能时，请使用相应的类。</p>
 * Resource类，该类用于创建内核的资源对象。
 *
 */

class InternalResources extends Resources{
	private InternalResources(){
		
	}
	
	  /**
     * 创建一个新的Resources对象。
     * 
     * @param workspace 该对象所属的工作空间。
     * @param handle native层的句柄。
     * @return 返回新创建的Resources对象。
     */
	
	public static final Resources createInstance(Workspace workspace, long handle){
		return Resources.createInstance(workspace, handle);
	}
	
	
	public static final void clearHandle(Resources resources){
		Resources.clearHandle(resources);
	}
	
	public static final void refreshHandle(Resources resources,long handle){
		Resources.refreshHandle(resources, handle);
	}


}
