/*
 * Closed set of three vehicle travel modes, each passing the same number as value and ugcValue;
 * VRPAnalystParameter uses ROUNDROUTE by default.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 车辆行驶模式。
 */
public class VRPDirectionType extends com.torrerio.data.Enum 
{
    /**
     * Private, so these constants are the only instances.
     */
    private VRPDirectionType(int value, int ugcValue){
        super(value, ugcValue);
    }

    /**
	 * 车辆从车场出发，访问各个站点后回到中心车场点。
     */
    public final static VRPDirectionType ROUNDROUTE = new VRPDirectionType( 0,0);
    /**
	 * 车辆从车场出发，访问各个站点后停留在最后一个访问站点
     */
	public final static VRPDirectionType STARTBYCENTER = new VRPDirectionType( 1,1);
	
    /**
     * 车辆访问各个站点后，最终到达中心车场点。
     */
	public final static VRPDirectionType ENDBYCENTER = new VRPDirectionType( 2,2);
    
}
