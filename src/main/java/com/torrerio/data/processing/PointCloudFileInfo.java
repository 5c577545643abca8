/*
 * Holds the settings for one point cloud input, such as the list file, position, projections,
 * transform settings, point format, density, classes, file groups and merged bounds. It adds no
 * checks, so every getter returns exactly the reference last stored, and shared maps and arrays
 * stay shared. Only the constructor sets defaults. The two flat file-name list fields are
 * deprecated and default to null.
 */
package com.torrerio.data.processing;

import com.torrerio.data.BoundingBox;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;
import java.util.HashMap;

public class PointCloudFileInfo {

	private String listFileName;

	private Point3D position;

	private PrjCoordSys srcPrjCoordSys;

	/**
	 * Defaults to false, so coordinate transforms are off until set.
	 */
	private boolean transEnable;

	private PrjCoordSys desPrjCoordSys;

	private CoordSysTransParameter coordSystemTransParameter;

	private CoordSysTransMethod coordSystemTransMethod;

	private PointCloudInfoType pointInfoType;

	private DataSeparator pointDataSeparator;

	private DataRGBMode pointDataRGBMode;

	private DataUnit pointDataUnit;

	@Deprecated
	private java.util.ArrayList<String> pointCloudFileNamesArray;

	@Deprecated
	private java.util.ArrayList<java.util.ArrayList<String>> pointCloudLayerFileNamesArray;

	/**
	 * Stays at zero unless set, and the constructor writes that zero explicitly.
	 */
	private float pointDensity;

	private int[] arrClassify;

	/**
	 * Null until setGroupFileNames is called, so callers must check for null before iterating.
	 */
	private HashMap<String, ArrayList<String>> groupFileNames;

	private BoundingBox bBoxMerged;
	/**
	 * Sets defaults of RGB in the 0 to 1 range, space separator, degree unit, XYZ info type and an
	 * empty merged box. Position, both projections, the transform settings, arrClassify and
	 * groupFileNames stay null.
	 */
	public PointCloudFileInfo() {
		this.pointDataRGBMode = DataRGBMode.RGB_0_1;
		this.pointDataSeparator = DataSeparator.SPACE;
		this.pointDataUnit = DataUnit.Degree;
		this.pointInfoType = PointCloudInfoType.XYZ;
		this.bBoxMerged = new BoundingBox();
		this.pointDensity=0;
	}

	public HashMap<String, ArrayList<String>> getGroupFileNames() {
		return groupFileNames;
	}

	public void setGroupFileNames(HashMap<String, ArrayList<String>> groupFileNames) {
		this.groupFileNames = groupFileNames;
	}

	public float getPointDensity() {
		return pointDensity;
	}

	public void setPointDensity(float pointDensity) {
		this.pointDensity = pointDensity;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller show through this object.
	 */
	public int[] getArrClassify() {
		return arrClassify;
	}

	public void setArrClassify(int[] arrClassify) {
		this.arrClassify = arrClassify;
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

	public void setCoordSystemTransParameter(CoordSysTransParameter coordSystemTransParameter) {
		this.coordSystemTransParameter = coordSystemTransParameter;
	}

	public CoordSysTransMethod getCoordSystemTransMethod() {
		return coordSystemTransMethod;
	}

	public void setCoordSystemTransMethod(CoordSysTransMethod coordSystemTransMethod) {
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

	@Deprecated
	public java.util.ArrayList<String> getPointCloudFileNamesArray() {
		return pointCloudFileNamesArray;
	}

	@Deprecated
	public void setPointCloudFileNamesArray(java.util.ArrayList<String> pointCloudFileNamesArray) {
		this.pointCloudFileNamesArray = pointCloudFileNamesArray;
	}

	@Deprecated
	public java.util.ArrayList<java.util.ArrayList<String>> getPointCloudLayerFileNamesArray() {
		return pointCloudLayerFileNamesArray;
	}

	@Deprecated
	public void setPointCloudLayerFileNamesArray(java.util.ArrayList<java.util.ArrayList<String>> pointCloudLayerFileNamesArray) {
		this.pointCloudLayerFileNamesArray = pointCloudLayerFileNamesArray;
	}

	/**
	 * Returns the box made in the constructor unless a setter replaced it, and setBBoxMerged can
	 * store null.
	 */
	public BoundingBox getBBoxMerged() {
		return bBoxMerged;
	}

	public void setBBoxMerged(BoundingBox bBoxMerged) {
		this.bBoxMerged = bBoxMerged;
	}
}
