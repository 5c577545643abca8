/*
 * Holds the radial basis function interpolation settings. It builds on the native parameter object
 * created by InterpolationParameter with the RBF type. It adds tension and smoothing, which are
 * stored only in the native object and reached through the inherited handle. Each constructor
 * calls the base constructor first, so the handle exists before the setters check it. getType
 * returns RBF as a constant, and toString appends Smooth and Tension before closing the brace that
 * the base description leaves open.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @brief 放射状基函数插值参数 。
 * 
 *        该类的对象用于设置放射状基函数（Radial Basis
 *        Function ：RBF）插值算法的参数。 放射状基函数算法的基本原理就是： 输入点集合的权重值是输出格网单元中对应的输入点间距离的函数。
 *        放射状基函数是一个基于内插将散乱数据点构成一个曲面或体的方法。
 * 
 */
public class InterpolationRBFParameter extends InterpolationParameter {
    /**
     * Uses the base defaults: power 0.0, KDTREE_FIXED_COUNT search, radius 0.0 and 12 expected
     * points.
     */
    public InterpolationRBFParameter(){
       super(  InterpolationAlgorithmType.RBF);
        
    }
    
    /**
     * @brief 通过指定张力因子、光滑度和距离权重指数来构造放射状函数插值参数实体对象
     * @param tension 张力因子
     * @param smooth 光滑度
     * @param power 距离权重指数
     */
    public InterpolationRBFParameter(double tension,double smooth,double power){
        // Keeps the base search defaults and sets only the power. The tension and smooth setters
        // below work only because the handle already exists.
        super(InterpolationAlgorithmType.RBF,power);
        setTension(tension);
        setSmooth(smooth);
    }
    
    /**
     * @brief 通过指定张力因子、光滑度、距离权重指数、搜索方式、搜索半径和期望点个数来构造放射状函数插值参数实体对象
     * @param tension 张力因子
     * @param smooth 光滑度
     * @param power 距离权重指数
     * @param searchMode 搜索方式
     * @param dbSearchRadius 搜索半径
     * @param expectedCount 期望点个数
     */
    public InterpolationRBFParameter(double tension,double smooth,double power,SearchMode searchMode,
    		double dbSearchRadius,int expectedCount){
    	super(InterpolationAlgorithmType.RBF,power,searchMode,dbSearchRadius,
    			expectedCount);
    	setTension(tension);
    	setSmooth(smooth);
    }
    
    /**
     * @brief 获取张力因子。
     * 
     *        该值控制薄板弯曲的程度。弯曲程度越小，从地形等高线图来看，等值线距离越近，表现为地形陡峭；
     *        反之从地形等高线图来看，等值线之间的距离越远，地形越开阔平坦。
     * @return 张力因子。
     */
    public double getTension(){
    	if (getHandle() == 0) {
			String info = InternalResource.loadString("getTension()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetTension(getHandle());		
    }
    
    /**
     * @brief 设置张力因子。
     * 
     *        该值控制薄板弯曲的程度。弯曲程度越小，从地形等高线图来看，等值线距离越近，表现为地形陡峭；
     *        反之从地形等高线图来看，等值线之间的距离越远，地形越开阔平坦。
     * @param tension 张力因子。
     */
    public void setTension(double tension){
    	if (getHandle() == 0) {
			String info = InternalResource.loadString("setTension(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The tension is passed to the native object without any range check.
		InterpolationParameterNative.jni_SetTension(getHandle(), tension);
    }
    
    /**
     * @brief 获取光滑系数。
     * 
     *        光滑系数控制表面的平滑程度。设置为0对应着最精确的表面拟合。
     * @return 光滑系数。
     */
    public double getSmooth(){
    	if (getHandle() == 0) {
			String info = InternalResource.loadString("getSmooth()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		return InterpolationParameterNative.jni_GetSmooth(getHandle());		
    }
    
    /**
     * @brief 设置光滑系数。
     * 
     *        光滑系数控制表面的平滑程度。设置为0对应着最精确的表面拟合。
     * @param smooth 光滑系数。
     */
    public void setSmooth(double smooth){
    	if (getHandle() == 0) {
			String info = InternalResource.loadString("setSmooth(double value)", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// As with tension, any smoothing value is forwarded unchecked.
		InterpolationParameterNative.jni_SetSmooth(getHandle(), smooth);
    }
    
    
    /**
     * @brief 获取插值算法类型 。
     * @return 插值算法类型。
     */
    @Override
	public InterpolationAlgorithmType getType() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getType()", "GlobalHandleObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(info);
		}
		// The type is a constant rather than a stored field, but the disposal check above still
		// runs first.
		return InterpolationAlgorithmType.RBF;	
	
	}
    
    /**
     * Adds ",Smooth=…,Tension=…}" to the base text, so the result is one brace-delimited record.
     * On a disposed object the getters throw instead.
     */
    @Override
   	public String toString() {
   		StringBuffer strBuffer = new StringBuffer();
   		strBuffer.append(super.toString());

   		strBuffer.append(",Smooth=");
   		strBuffer.append(getSmooth());

   		strBuffer.append(",Tension=");
   		strBuffer.append(getTension());

   		strBuffer.append("}");
   		return strBuffer.toString();
   	}
    
}
