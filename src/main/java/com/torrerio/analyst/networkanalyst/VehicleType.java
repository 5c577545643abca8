/*
 * Package-private pair of vehicle types, TYPE0 for the standard vehicle and TYPE1 for mixed types;
 * VRPAnalystParameter defaults to TYPE0.
 */
package com.torrerio.analyst.networkanalyst;

class VehicleType extends com.torrerio.data.Enum
{
	private VehicleType(int value, int ugcValue){
        super(value, ugcValue);
    }
    
    /**
     * 标准车类型
     */
    public final static VehicleType TYPE0 = new VehicleType( 0,0);
    
    /**
     * 不同类型车辆
     */
    public final static VehicleType TYPE1 = new VehicleType( 1,1);

}
