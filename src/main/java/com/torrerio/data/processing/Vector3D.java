package com.torrerio.data.processing;

public class Vector3D {
	/**
	 * Each instance holds its own coordinates.
	 */
	private double x;
	private double y;
	private double z;
	public Vector3D(){
	}
	public Vector3D(double x,double y,double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
