/*
 * Plain data holder for one point record: wilkerstat id, category id, longitude and latitude, a
 * nama, a desa id and desa_nama, and an infrastructure name.
 */
package com.sm.types;

/**
 * No logic; longitude and latitude are doubles defaulting to 0.0, so an unset position reads as
 * 0,0 rather than as missing.
 */
public class WilkerstatItem {
	
	private long wilkerstat_id;
    private long category_id;
    private double longitude;
    private double latitude;
    private String nama;
    private long desa_id;
    private String desa_nama;
    private String infrastructure_name;
    
	public long getWilkerstat_id() {
		return wilkerstat_id;
	}
	public void setWilkerstat_id(long wilkerstat_id) {
		this.wilkerstat_id = wilkerstat_id;
	}
	public long getCategory_id() {
		return category_id;
	}
	public void setCategory_id(long category_id) {
		this.category_id = category_id;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public String getNama() {
		return nama;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
	public long getDesa_id() {
		return desa_id;
	}
	public void setDesa_id(long desa_id) {
		this.desa_id = desa_id;
	}
	public String getDesa_nama() {
		return desa_nama;
	}
	public void setDesa_nama(String desa_nama) {
		this.desa_nama = desa_nama;
	}
	public String getInfrastructure_name() {
		return infrastructure_name;
	}
	public void setInfrastructure_name(String infrastructure_name) {
		this.infrastructure_name = infrastructure_name;
	}
    
    

}
