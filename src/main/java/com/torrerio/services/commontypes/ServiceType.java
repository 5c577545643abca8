/*
 * Eight service types as shared constants valued 0 to 7. UNDEFINED takes 0, followed by the map,
 * data, network analyst, spatial analyst, traffic transfer, custom and cluster services.
 * ServiceInfo tags each service it describes with one of these.
 */
package com.torrerio.services.commontypes;

/**
 * 服务类型。<br>
 */
public class ServiceType extends Enum {

    /**
     * UNDEFINED marks a service whose type is not known.
     */
    public static final ServiceType UNDEFINED = new ServiceType(0);

    public static final ServiceType MAPSERVICE = new ServiceType(1);

    public static final ServiceType DATASERVICE = new ServiceType(2);

    public static final ServiceType NETWORKANALYSTSERVICE = new ServiceType(3);

    public static final ServiceType SPATIALANALYSTSERVICE = new ServiceType(4);

    public static final ServiceType TRAFFICTRANSFERANALYSTSERVICE = new ServiceType(5);

    public static final ServiceType CUSTOMSERVICE = new ServiceType(6);

    public static final ServiceType CLUSTERSERVICE = new ServiceType(7);

    public ServiceType() {
    }

    private ServiceType(int value) {
        super(value);
    }
}
