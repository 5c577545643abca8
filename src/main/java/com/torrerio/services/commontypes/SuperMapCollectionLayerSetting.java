/*
 * Layer setting that names a map and the address and port of the service providing it. The
 * no-argument constructor tags it SUPERMAPCOLLECTION, and equals adds these three fields to the
 * base check.
 */
package com.torrerio.services.commontypes;

/**
 * <p>
 * Description: 一幅地图的图层集合的设置：地图名称及提供它的服务地址、端口。
 * </p>
 */
public class SuperMapCollectionLayerSetting extends LayerSetting {
	public String mapName;// 地图名称
	public String serviceAddress;// 服务地址
	public int servicePort;// 服务端口

	/**
	 * 构造函数，类型为地图集合图层设置。
	 */
	public SuperMapCollectionLayerSetting() {
		this.layerSettingType = LayerSettingType.SUPERMAPCOLLECTION;
	}

	/**
	 * 复制构造函数
	 * @param setting - 待复制的设置。
	 */
	public SuperMapCollectionLayerSetting(SuperMapCollectionLayerSetting setting) {
		if (setting == null) {
			throw new IllegalArgumentException("不能用空对象构造图层集合设置");
		}
		// Copies the source's type tag instead of setting SUPERMAPCOLLECTION, so the copy keeps
		// whatever tag the source carries.
		this.layerSettingType = setting.layerSettingType;
		this.mapName = setting.mapName;
		this.serviceAddress = setting.serviceAddress;
		this.servicePort = setting.servicePort;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof SuperMapCollectionLayerSetting) || !super.equals(obj)) {
			return false;
		}
		SuperMapCollectionLayerSetting other = (SuperMapCollectionLayerSetting) obj;
		return (mapName == null ? other.mapName == null : mapName.equals(other.mapName))
				&& (serviceAddress == null ? other.serviceAddress == null : serviceAddress.equals(other.serviceAddress))
				&& servicePort == other.servicePort;
	}

	public int hashCode() {
		// Appends the three fields to the base hash as text and hashes the result; for example,
		// base hash 7, map World, address host and port 8600 give "7,World,host,8600".
		return (super.hashCode() + "," + mapName + "," + serviceAddress + "," + servicePort).hashCode();
	}
}
