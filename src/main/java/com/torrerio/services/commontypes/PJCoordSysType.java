package com.torrerio.services.commontypes;

/**
 * 投影坐标系类型。<br>
 */
public class PJCoordSysType extends Enum {

    /**
     * Callers convert to and from the data projection types by constant name.
     */
    public static final PJCoordSysType PCS_NON_EARTH = new PJCoordSysType(0);

    public static final PJCoordSysType PCS_EARTH_LONGITUDE_LATITUDE = new PJCoordSysType(1);

    public static final PJCoordSysType PCS_WORLD_ROBINSON = new PJCoordSysType(2);

    public PJCoordSysType() {
    }

    /**
     * Only three projection types exist here; any other type has no constant of the same name.
     */
    private PJCoordSysType(int value) {
        super(value);
    }
}
