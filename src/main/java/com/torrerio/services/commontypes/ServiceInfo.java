package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: ServiceInfo 类，表示一个已注册服务的名称、地址、端口和类型，服务向集群报告时使用。
 * </p>
 */
public class ServiceInfo implements Serializable {
	public String name;// 服务名称
	public String address;// 服务所在机器地址
	public int port;// RMI 注册表端口
	public ServiceType serviceType;// 服务类型

	/**
	 * The no-argument constructor leaves every field null or zero, so callers fill the public
	 * fields.
	 */
	public ServiceInfo() {
	}
}
