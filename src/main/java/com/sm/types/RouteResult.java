/*
 * Groups up to eight RouteItem results, one field per target kind, with plain getters and setters.
 */
package com.sm.types;

/**
 * Any slot never set stays null, so readers must check each getter's result before use.
 */
public class RouteResult {
	
	private RouteItem puskesmas;
	private RouteItem posyandu;
	private RouteItem poskesdes;
	private RouteItem sd;
	private RouteItem smp;
	private RouteItem sma;
	private RouteItem bank;
	private RouteItem pasar;
	
	public RouteItem getPuskesmas() {
		return puskesmas;
	}
	public void setPuskesmas(RouteItem puskesmas) {
		this.puskesmas = puskesmas;
	}
	public RouteItem getPosyandu() {
		return posyandu;
	}
	public void setPosyandu(RouteItem posyandu) {
		this.posyandu = posyandu;
	}
	public RouteItem getPoskesdes() {
		return poskesdes;
	}
	public void setPoskesdes(RouteItem poskesdes) {
		this.poskesdes = poskesdes;
	}
	public RouteItem getSd() {
		return sd;
	}
	public void setSd(RouteItem sd) {
		this.sd = sd;
	}
	public RouteItem getSmp() {
		return smp;
	}
	public void setSmp(RouteItem smp) {
		this.smp = smp;
	}
	public RouteItem getSma() {
		return sma;
	}
	public void setSma(RouteItem sma) {
		this.sma = sma;
	}
	public RouteItem getBank() {
		return bank;
	}
	public void setBank(RouteItem bank) {
		this.bank = bank;
	}
	public RouteItem getPasar() {
		return pasar;
	}
	public void setPasar(RouteItem pasar) {
		this.pasar = pasar;
	}
	

}
