package com.torrerio.services.commontypes;

/**
 * 服务状态。<br>
 */
public class ServiceStatus extends Enum {

    /**
     * A service moves STOPPED, STARTING, STARTED, STOPPING and back to STOPPED.
     */
    public static final ServiceStatus STOPPED = new ServiceStatus(0);

    /**
     * Values run from 0 to 3 in the order of the cycle above. Only these constants carry them.
     */
    public static final ServiceStatus STARTING = new ServiceStatus(1);

    public static final ServiceStatus STARTED = new ServiceStatus(2);

    public static final ServiceStatus STOPPING = new ServiceStatus(3);

    public ServiceStatus() {
    }

    /**
     * This constructor is private, so only the four constants here hold a status value.
     */
    private ServiceStatus(int value) {
        super(value);
    }
}
