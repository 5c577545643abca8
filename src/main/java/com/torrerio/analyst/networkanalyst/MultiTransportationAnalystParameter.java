/*
 * Keeps multi-transport analysis settings in Java fields alongside a native parameter object
 * created in each constructor. Setters change only the fields. getHandle writes every flag, the
 * point coordinates, both field names and the alternative flag into the native object on each
 * call, so that object is current only right after getHandle runs. The copy constructor creates
 * its own native object and fills it through the setters. dispose deletes the native object and
 * zeroes the handle, after which getHandle writes nothing and returns 0.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * MultiTransportationAnalystParameter 类的主要功能是设置多交通分析的参数，
 * 例如：打断点、权值字段、转向权值字段以及各类结果信息是否返回等。
 */

public class MultiTransportationAnalystParameter extends InternalHandleDisposable {
	/**
	 * Null means no points are sent; setPoints stores its own array but shares the point objects.
	 */
	private MultiTransportationAnalystPoint[] points = null;
	/**
	 * Empty by default and sent to the native object unchanged.
	 */
	private String weightName="";
	private String turnWeightField="";
	private boolean routesReturn=false;
	private boolean nodesReturn=false;
	private boolean edgesReturn=false;
	private boolean pathGuidesReturn=false;
	private boolean stopIndexesReturn=false;
	/**
	 * Its accessors are private, so within this class only copyFrom moves it from false.
	 */
	private boolean alternative=false;
	
	/**
     * 默认构造函数，使用默认值初始化对象
     */
    public MultiTransportationAnalystParameter() {
        super();
        // The native object is created first so that reset has a non-zero handle to act on.
        this.setHandle(TransportationAnalystParameterNative.jni_New(), true);
        reset();
    }
    
    /**
     * Resets only the native object; the Java fields keep their values, and nothing happens once
     * the handle is 0.
     */
    void reset(){
    	long handle = super.getHandle();
    	if(handle != 0){
    		TransportationAnalystParameterNative.jni_Reset(handle);
    	}
    }
    
    /**
     * 深拷贝 ,此函数可以将指定参数的参数复制到新的参数
     * 
     * @param transportationAnalystParameter 	MultiTransportationAnalystParameter
     */
    public MultiTransportationAnalystParameter(MultiTransportationAnalystParameter transportationAnalystParameter) {
        super();
        // Same order as the default constructor, creating a new handle and resetting it, before
        // copyFrom overwrites the fields.
        this.setHandle(TransportationAnalystParameterNative.jni_New(), true);
        reset();
        copyFrom(transportationAnalystParameter);
    }
    
    void copyFrom(MultiTransportationAnalystParameter parameter){
    	// A null source leaves every field at its default.
    	if(parameter != null )
     {
     // getPoints returns a clone and setPoints copies again, so the arrays are separate while the
     // point objects are shared.
     setPoints(parameter.getPoints());
     setWeightName(parameter.getWeightName());
     setTurnWeightField(parameter.getTurnWeightField());
     setNodesReturn(parameter.isNodesReturn());
     setEdgesReturn(parameter.isEdgesReturn());
     setPathGuidesReturn(parameter.isPathGuidesReturn());
     setRoutesReturn(parameter.isRoutesReturn());
     setStopIndexesReturn(parameter.isStopIndexesReturn());
     setAlternative(parameter.isAlternative());
     }
    }
    
    @Override
    protected long getHandle() {
    	long handle = super.getHandle();
    	if( handle != 0 ){
    		// Rewritten on every call, so field changes made since the previous call reach the
    		// native object.
    		TransportationAnalystParameterNative.jni_SetIsRoutesReturn(handle, this.routesReturn);
    		TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, this.nodesReturn);
    		TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, this.edgesReturn);
    		TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(handle, this.pathGuidesReturn);
    		TransportationAnalystParameterNative.jni_SetIsStopsReturn(handle, this.stopIndexesReturn);
    		// With null or empty points no call is made, so the native object keeps whatever
    		// points it last received.
    		if( this.points != null && this.points.length > 0 ){
    			int length = this.points.length;
    			double[] xs = new double[length];
    			double[] ys = new double[length];
    			for(int i=0;i<length;i++){
    				// Only coordinates are sent; each point's index is not passed to the native
    				// object.
    				xs[i] = this.points[i].getPoint().x;
    				ys[i] = points[i].getPoint().y;
    			}
    			TransportationAnalystParameterNative.jni_SetPoints(handle, xs, ys);
    		}
    		TransportationAnalystParameterNative.jni_SetWeightName(handle, weightName);
    		TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, turnWeightField);
    		TransportationAnalystParameterNative.jni_SetIsAlternative(handle, alternative);
    	}
    	return handle;
    }

    /**
     * 释放 MultiTransportationAnalystParameter 所占用的资源
     */
    @Override
    public void dispose() {
        // The zero check makes a second dispose do nothing.
        if (super.getHandle() != 0) {
            TransportationAnalystParameterNative.jni_Delete(super.getHandle());
            this.setHandle(0);
        }
    }
    
    /**
     * 返回是否返回路由线对象
     * @return boolean
     */
    public boolean isRoutesReturn()
    {
    	return this.routesReturn;
    }
    
    /**
     * 设置是否返回路由线对象，true 设置需要返回路由线对象;false 设置不需要返回路由线对象;默认为 false
     *
     * @param value boolean
     */
    public void setRoutesReturn(boolean value) {
    	this.routesReturn = value;
    }
    
    /**
     * 返回是否返回节点结果
     * @return boolean
     */
    public boolean isNodesReturn(){
    	return this.nodesReturn;
    }
    
    /**
     * 设置是否返回节点结果
     * @param boolean value
     */
    public void setNodesReturn(boolean value){
    	this.nodesReturn = value;
    }
    
    
    /**
     * 返回是否返回弧段结果信息
     * @return boolean
     */
    public boolean isEdgesReturn(){
    	return this.edgesReturn;
    }
    
    /**
     * 设置是返回弧段结果信息
     * @param value boolean
     */
    public void setEdgesReturn(boolean value){
    	this.edgesReturn = value;
    }
    
    
    /**
     * 返回 是否说返回详细路径导引
     * @return boolean
     */
    public boolean isPathGuidesReturn(){
    	return this.pathGuidesReturn;
    }
    
    /**
     * 设置返回详细路径导引
     * @param value boolean
     */
    public void setPathGuidesReturn(boolean value){
    	this.pathGuidesReturn = value;
    }
    
    /**
	    * 返回是否返回站点索引。
	    * @return
	    */
	    public boolean isStopIndexesReturn(){
	    	return this.stopIndexesReturn;
	    }
	    
	    /**
	     * 设置是否返回站点索引。
	     * @param value
	     */
	    public void setStopIndexesReturn(boolean value){
	    	this.stopIndexesReturn = value;
	    }
     /**
      * 获取打断点的数组。
      * @return
      */
		public MultiTransportationAnalystPoint[] getPoints() {
			if (this.points != null) {
				// A shallow clone: the caller gets a new array holding the same point objects.
				return this.points.clone();
			}
			return null;
		}

		 /**
	      * 设置打断点的数组。
	      * @param value
	      */
		public void setPoints(MultiTransportationAnalystPoint[] value) {
			if(value == null){
				this.points = null;
			}
			else{
				int length = value.length;
				this.points = new MultiTransportationAnalystPoint[length];
				// Copied element by element, so later changes to the caller's array do not reach
				// this object.
				for(int i=0;i<length;i++){
					this.points[i] = value[i];
				}
			}
		}
		
		 /**
	       * 获取交通要素线类型数据集中设置的权值字段名称。
	       * @return
	       */
			public String getWeightName(){
				return this.weightName;
			}
			/**
		       * 设置交通要素线类型数据集中设置的权值字段名称。
		       * @param value
		       */
			public void setWeightName(String value) {
				this.weightName = value;
			}
			 /**
		      * 获取转向要素线类型数据集中记录转向权值的字段名称。
		      * @return
		      */
				public String getTurnWeightField(){
					return this.turnWeightField;
				}
				
				/**
			       * 设置转向要素线类型数据集中记录转向权值的字段名称。
			       * @param value
			       */
				public void setTurnWeightField(String value){
					this.turnWeightField = value;
				}
				
				
			 /**
			  * Private accessors used only by copyFrom.
			  */
			 private boolean isAlternative() {
				return alternative;
			}

			private void setAlternative(boolean alternative) {
				this.alternative = alternative;
			}
}
