/*
 * Defines a closed set of dataset kinds as static constants of this type, each holding a numeric
 * value and a native code, which are the same number in every constant here. toString looks up a
 * display title for a kind by checking, in a fixed order, which constant this is, and getTitle
 * returns that same string. Three constants are package-private, so code outside com.torrerio.data
 * can reach only the public ones.
 */
package com.torrerio.data;

/**
 * A plain class extending the package's Enum type, not a Java enum, so each kind is an ordinary
 * static field created when the class initializes.
 */
public class DatasetType extends Enum {

	/**
	 * Private, so the kinds declared below are the only instances; that is what lets toString and
	 * callers use == as equality. Both arguments go to the superclass unchanged.
	 */
	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * -1 lies outside the non-negative range used by every other constant, so it cannot clash with
	 * a real kind's code.
	 */
	public final static DatasetType UNKNOWN = new DatasetType(-1, -1);

	public final static DatasetType TABULAR = new DatasetType(0, 0);

	public final static DatasetType POINT = new DatasetType(1, 1);

	public final static DatasetType LINE = new DatasetType(3, 3);

	public final static DatasetType REGION = new DatasetType(5, 5);

	public final static DatasetType TEXT = new DatasetType(7, 7);

	public final static DatasetType CAD = new DatasetType(149, 149);

	public final static DatasetType LINKTABLE = new DatasetType(153, 153);

	public final static DatasetType NETWORK = new DatasetType(4, 4);

	public final static DatasetType NETWORK3D = new DatasetType(205, 205);

	public final static DatasetType LINEM = new DatasetType(35, 35);

	public final static DatasetType PARAMETRICLINE = new DatasetType(8, 8);

	public final static DatasetType PARAMETRICREGION = new DatasetType(9, 9);

	public final static DatasetType PARAMETRICPOINT = new DatasetType(10, 10);

	public final static DatasetType PARAMETRICTEXT = new DatasetType(11, 11);

	/**
	 * Still matched in toString, so this deprecated kind keeps its title even though callers are
	 * warned off it.
	 */
	@Deprecated
	public final static DatasetType GRIDCOLLECTION = new DatasetType(199, 199);

	@Deprecated
	public final static DatasetType IMAGECOLLECTION = new DatasetType(200, 200);

	public final static DatasetType MODEL = new DatasetType(203, 203);

	public final static DatasetType TEXTURE = new DatasetType(204, 204);

	public final static DatasetType IMAGE = new DatasetType(81, 81);

	public final static DatasetType WMS = new DatasetType(86, 86);

	public final static DatasetType WCS = new DatasetType(87, 87);

	public final static DatasetType GRID = new DatasetType(83, 83);

	public final static DatasetType VOLUME = new DatasetType(89, 89);

	public final static DatasetType TOPOLOGY = new DatasetType(154, 154);

	/**
	 * These codes are the plain POINT, LINE and REGION codes plus 100: 1 becomes 101, 3 becomes
	 * 103, 5 becomes 105.
	 */
	public final static DatasetType POINT3D = new DatasetType(101, 101);

	public final static DatasetType LINE3D = new DatasetType(103, 103);

	public final static DatasetType REGION3D = new DatasetType(105, 105);

	/**
	 * Package-private, so it is visible only within com.torrerio.data, yet toString still gives it
	 * a title.
	 */
	final static DatasetType DEM = new DatasetType(84, 84);

	// Image dataset of an extended (plug-in) image format, native code 90.
	final static DatasetType EXTENDED_IMAGE = new DatasetType(90, 90);

	// Native code of a grid of variant cells. Typed Enum so that it is no constant of this type:
	// parseUGCValue does not know the code and readers take such a dataset as GRID.
	final static Enum GRID_VARIANT = new DatasetType(85, 85);

	public final static DatasetType POINTEPS = new DatasetType(157, 157);

	public final static DatasetType LINEEPS = new DatasetType(158, 158);

	public final static DatasetType REGIONEPS = new DatasetType(159, 159);

	public final static DatasetType TEXTEPS = new DatasetType(160, 160);

	public final static DatasetType ENTITY = new DatasetType(161, 161);

	@Deprecated
	public final static DatasetType VECTORCOLLECTION = new DatasetType(201, 201);

	public final static DatasetType MOSAIC = new DatasetType(206, 206);

	public final static DatasetType VIDEO = new DatasetType(208, 208);

	public final static DatasetType RELATIONSHIP = new DatasetType(209, 209);
	
	public final static DatasetType MULTIPOINT = new DatasetType(210, 210);
	
	public final static DatasetType LAS = new DatasetType(211, 211);

	/**
	 * Walks an if-else chain of reference comparisons in the written order and stops at the first
	 * match. Each branch passes its own fixed key to InternalResource.loadString, with the same
	 * first and third arguments every time.
	 */
	@Override
	public String toString() {
		// Stays empty when no branch matches, so a kind without a branch below yields an empty
		// title rather than an error.
		String title = "";
		if (this == UNKNOWN) {
			title = InternalResource
					.loadString("", "Unknown", "data_resources");
		} else if (this == TABULAR) {
			title = InternalResource
					.loadString("", "Tabular", "data_resources");
		} else if (this == POINT) {
			title = InternalResource.loadString("", "Point",
					"data_resources");
		} else if (this == LINE) {
			title = InternalResource.loadString("", "Line",
					"data_resources");
		} else if (this == REGION) {
			title = InternalResource.loadString("", "Region",
					"data_resources");
		} else if (this == TEXT) {
			title = InternalResource
					.loadString("", "Text", "data_resources");
		} else if (this == CAD) {
			title = InternalResource
					.loadString("", "CAD", "data_resources");
		} else if (this == LINKTABLE) {
			title = InternalResource.loadString("", "LinkTable",
					"data_resources");
		} else if (this == NETWORK) {
			title = InternalResource.loadString("", "Network",
					"data_resources");
		} else if (this == NETWORK3D) {
			title = InternalResource.loadString("", "Network3D",
					"data_resources");
		} else if (this == LINEM) {
			title = InternalResource
					.loadString("", "LineM", "data_resources");
		} else if (this == PARAMETRICLINE) {
			// Keys such as ParametrICLine are passed exactly as spelled, so the lookup depends on
			// this exact text.
			title = InternalResource.loadString("", "ParametrICLine",
					"data_resources");
		} else if (this == VECTORCOLLECTION) {
			title = InternalResource.loadString("", "VectorCollection",
					"data_resources");
		} else if (this == ENTITY) {
			title = InternalResource
					.loadString("", "Entity", "data_resources");
		} else if (this == PARAMETRICREGION) {
			title = InternalResource.loadString("", "ParametrICRegion",
					"data_resources");
		} else if (this == PARAMETRICPOINT) {
			title = InternalResource.loadString("", "ParametrICPoint",
					"data_resources");
		} else if (this == PARAMETRICTEXT) {
			title = InternalResource.loadString("", "ParametrICText",
					"data_resources");
		} else if (this == GRIDCOLLECTION) {
			title = InternalResource.loadString("", "GridCollection",
					"data_resources");
		} else if (this == IMAGECOLLECTION) {
			title = InternalResource.loadString("", "ImageCollection",
					"data_resources");
		} else if (this == MODEL) {
			title = InternalResource
					.loadString("", "Model", "data_resources");
		} else if (this == TEXTURE) {
			title = InternalResource.loadString("", "Texture",
					"data_resources");
		} else if (this == IMAGE) {
			title = InternalResource
					.loadString("", "Image", "data_resources");
		} else if (this == WMS) {
			title = InternalResource
					.loadString("", "WMS", "data_resources");
		} else if (this == WCS) {
			title = InternalResource
					.loadString("", "WCS", "data_resources");
		} else if (this == GRID) {
			title = InternalResource
					.loadString("", "Grid", "data_resources");
		} else if (this == VOLUME) {
			title = InternalResource
					.loadString("", "Volume", "data_resources");
		} else if (this == TOPOLOGY) {
			title = InternalResource.loadString("", "Topology",
					"data_resources");
		} else if (this == POINT3D) {
			title = InternalResource
					.loadString("", "Point3D", "data_resources");
		} else if (this == LINE3D) {
			title = InternalResource
					.loadString("", "Line3D", "data_resources");
		} else if (this == REGION3D) {
			title = InternalResource.loadString("", "Region3D",
					"data_resources");
		} else if (this == DEM) {
			title = InternalResource
					.loadString("", "DEM", "data_resources");
		} else if (this == POINTEPS) {
			title = InternalResource.loadString("", "PointEPS",
					"data_resources");
		} else if (this == LINEEPS) {
			title = InternalResource.loadString("", "LineEPS",
					"data_resources");
		} else if (this == REGIONEPS) {
			title = InternalResource.loadString("", "RegionEPS",
					"data_resources");
		} else if (this == TEXTEPS) {
			title = InternalResource.loadString("", "TextEPS",
					"data_resources");
		} else if (this == MOSAIC) {
			title = InternalResource.loadString("", "Mosaic",
					"data_resources");
		} else if (this == VIDEO) {
			title = InternalResource.loadString("", "Video",
					"data_resources");
		} else if (this == RELATIONSHIP) {
			title = InternalResource.loadString("", "Relationship",
					"data_resources");
		} else if (this == LAS) {
			title = InternalResource.loadString("", "Las",
					"data_resources");
		}
		// The result is the loadString result for the matched kind, or the empty string set above
		// when nothing matched.
		return title;
	}

	/**
	 * Returns exactly what toString returns, including the empty title for a kind toString does
	 * not match.
	 */
	public String getTitle() {
		return this.toString();
	}
}
