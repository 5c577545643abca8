/*
 * Mutable holder for metadata about one LAS point file; each setter stores its argument unchanged
 * and each getter returns it, with no validation or derived values.
 */
package com.torrerio.data;

public class LasFileMetaData {
	/**
	 * Until set, numeric fields read 0, and string fields and bounds read null.
	 */
	private String filePath;
	private String generateSoftware;
	/**
	 * Creation time and version are kept as plain strings, not parsed, so their format is whatever
	 * the caller supplied.
	 */
	private String createTime;
	private String version;
	private int pointFormat;
	private long pointRecordLength;
	private long pointsNumber;
	private Rectangle2D bounds;
	private double maxZ;
	private double minZ;

	public String getFilePath() {
		return filePath;
	}

	public String getGenerateSoftware() {
		return generateSoftware;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getVersion() {
		return version;
	}

	public int getPointFormat() {
		return pointFormat;
	}

	public long getPointRecordLength() {
		return pointRecordLength;
	}

	public long getPointsNumber() {
		return pointsNumber;
	}

	public Rectangle2D getBounds() {
		return bounds;
	}

	public double getMaxZ() {
		return maxZ;
	}

	public double getMinZ() {
		return minZ;
	}

	public void setFilePath(String value) {
		filePath = value;
	}

	public void setGenerateSoftware(String value) {
		generateSoftware = value;
	}

	public void setCreateTime(String value) {
		createTime = value;
	}

	public void setVersion(String value) {
		version = value;
	}

	public void setPointFormat(int value) {
		pointFormat = value;
	}

	public void setPointRecordLength(long value) {
		pointRecordLength = value;
	}

	public void setPointsNumber(long value) {
		pointsNumber = value;
	}

	/**
	 * Stores the given object itself, so later changes made to it through another reference show
	 * up in getBounds.
	 */
	public void setBounds(Rectangle2D value) {
		bounds = value;
	}

	public void setMaxZ(double value) {
		maxZ = value;
	}

	public void setMinZ(double value) {
		minZ = value;
	}
}
