/*
 * A mutable settings holder that describes a set of point-cloud source files. It stores the list
 * file name, a position offset, the source coordinate system, an optional target system with its
 * transformation parameter and method, the column layout, the separator, the RGB mode, the unit
 * and the file names. PointCloudCacheBuilder reads it in setPointCloudInfos and in the static
 * generatePointCloudList, and turns each enum into its integer value for native calls. Position,
 * the list file name and the coordinate systems start as null and get no defaults. The builder
 * dereferences the position without a null check, so callers must set it first.
 */
package com.torrerio.data.processing;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;

public class PointCloudFileInfo {

	private String listFileName;
	private Point3D position;
	private PrjCoordSys srcPrjCoordSys;
	/**
	 * When this is false, the builder ignores the target system, the parameter and the method.
	 * setPointCloudInfos sends zeros for them, and the static generatePointCloudList picks the
	 * native call that has no transformation arguments.
	 */
	private boolean transEnable;
	private PrjCoordSys desPrjCoordSys;
	private CoordSysTransParameter coordSystemTransParameter;
	private CoordSysTransMethod coordSystemTransMethod;
	private PointCloudInfoType pointInfoType;
	private DataSeparator pointDataSeparator;
	/**
	 * This field is initialised at its declaration, while the other defaults are set in the
	 * constructor. Every enum field used by the builder therefore starts non-null.
	 */
	private DataRGBMode pointDataRGBMode = DataRGBMode.RGB_0_1;
	private DataUnit pointDataUnit;
	/**
	 * The setter stores the caller's list itself. setPointCloudInfos copies it into an array only
	 * when it is called, so later edits to the list reach native code only after the info is set
	 * again.
	 */
	private ArrayList<String> pointCloudFileNamesArray;

	/**
	 * The defaults are a space separator, degrees as the unit and plain XYZ columns.
	 */
	public PointCloudFileInfo() {
		pointDataSeparator = DataSeparator.SPACE;
		pointDataUnit = DataUnit.Degree;
		pointInfoType = PointCloudInfoType.XYZ;
	}

	public String getListFileName() {
		return listFileName;
	}

	public void setListFileName(String listFileName) {
		this.listFileName = listFileName;
	}

	public Point3D getPosition() {
		return position;
	}

	public void setPosition(Point3D position) {
		this.position = position;
	}

	public PrjCoordSys getSrcPrjCoordSys() {
		return srcPrjCoordSys;
	}

	public void setSrcPrjCoordSys(PrjCoordSys srcPrjCoordSys) {
		this.srcPrjCoordSys = srcPrjCoordSys;
	}

	public boolean isTransEnable() {
		return transEnable;
	}

	public void setTransEnable(boolean transEnable) {
		this.transEnable = transEnable;
	}

	public PrjCoordSys getDesPrjCoordSys() {
		return desPrjCoordSys;
	}

	public void setDesPrjCoordSys(PrjCoordSys desPrjCoordSys) {
		this.desPrjCoordSys = desPrjCoordSys;
	}

	public CoordSysTransParameter getCoordSystemTransParameter() {
		return coordSystemTransParameter;
	}

	public void setCoordSystemTransParameter(
			CoordSysTransParameter coordSystemTransParameter) {
		this.coordSystemTransParameter = coordSystemTransParameter;
	}

	public CoordSysTransMethod getCoordSystemTransMethod() {
		return coordSystemTransMethod;
	}

	public void setCoordSystemTransMethod(
			CoordSysTransMethod coordSystemTransMethod) {
		this.coordSystemTransMethod = coordSystemTransMethod;
	}

	public PointCloudInfoType getPointInfoType() {
		return pointInfoType;
	}

	public void setPointInfoType(PointCloudInfoType pointInfoType) {
		this.pointInfoType = pointInfoType;
	}

	public DataSeparator getPointDataSeparator() {
		return pointDataSeparator;
	}

	public void setPointDataSeparator(DataSeparator pointDataSeparator) {
		this.pointDataSeparator = pointDataSeparator;
	}

	public DataRGBMode getPointDataRGBMode() {
		return pointDataRGBMode;
	}

	public void setPointDataRGBMode(DataRGBMode pointDataRGBMode) {
		this.pointDataRGBMode = pointDataRGBMode;
	}

	public DataUnit getPointDataUnit() {
		return pointDataUnit;
	}

	public void setPointDataUnit(DataUnit pointDataUnit) {
		this.pointDataUnit = pointDataUnit;
	}

	public ArrayList<String> getPointCloudFileNamesArray() {
		return pointCloudFileNamesArray;
	}

	/**
	 * The static builder method generatePointCloudList takes its file names as a separate argument
	 * and never reads this list. Only setPointCloudInfos uses it.
	 */
	public void setPointCloudFileNamesArray(
			ArrayList<String> pointCloudFileNamesArray) {
		this.pointCloudFileNamesArray = pointCloudFileNamesArray;
	}

}
