package com.torrerio.data;

import java.awt.Point;

/**
 * A grid dataset: a raster of cells, each holding one value (elevation, distance, ...).
 */
public class DatasetGrid extends Dataset {

	/**
	 * Leaves the handle and the datasource unset, for subclasses.
	 */
	protected DatasetGrid() {
	}

	DatasetGrid(long handle, Datasource datasource) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		setHandle(handle);
		m_datasource = datasource;
		// Read once, after the handle is set, and never refreshed.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * A zero handle gives null here, where the constructor throws.
	 */
	protected static DatasetGrid createInstance(long handle, Datasource datasource) {
		if (handle == 0) {
			return null;
		}
		return new DatasetGrid(handle, datasource);
	}

	/**
	 * Number of columns.
	 */
	public int getWidth() {
		checkHandle("getWidth()");
		return DatasetGridNative.jni_GetWidth(getHandle());
	}

	/**
	 * Number of rows.
	 */
	public int getHeight() {
		checkHandle("getHeight()");
		return DatasetGridNative.jni_GetHeight(getHandle());
	}

	public PixelFormat getPixelFormat() {
		checkHandle("getPixelFormat()");
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, DatasetGridNative.jni_GetPixelFormat(getHandle()));
	}

	/**
	 * The value that marks a cell without data.
	 */
	public double getNoValue() {
		checkHandle("getNoValue()");
		return DatasetGridNative.jni_GetNoValue(getHandle());
	}

	public double getMinValue() {
		checkHandle("getMinValue()");
		// Minimum and maximum also need a live datasource; cell reads and writes do not.
		checkDatasource();
		return DatasetGridNative.jni_GetMinValue(getHandle());
	}

	public double getMaxValue() {
		checkHandle("getMaxValue()");
		checkDatasource();
		return DatasetGridNative.jni_GetMaxValue(getHandle());
	}

	/**
	 * Value of the cell at column column and row row (0-based, from the top left).
	 */
	public double getValue(int column, int row) {
		checkHandle("getValue(int,int)");
		// Bounds come from getWidth and getHeight: a 100 by 50 grid takes columns 0 to 99 and rows
		// 0 to 49.
		checkCell(column, row);
		return DatasetGridNative.jni_GetValue(getHandle(), column, row);
	}

	public void setValue(int column, int row, double value) {
		checkHandle("setValue(int,int,double)");
		checkCell(column, row);
		DatasetGridNative.jni_SetValue(getHandle(), column, row, value);
	}

	private void checkCell(int column, int row) {
		if (column < 0 || column >= getWidth() || row < 0 || row >= getHeight()) {
			String message = InternalResource.loadString("column, row", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * The cell (x is the column, y the row) that holds the point given in dataset coordinates.
	 */
	public Point xyToGrid(Point2D point) {
		checkHandle("xyToGrid(Point2D)");
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		int[] cell = DatasetGridNative.jni_XYToGrid(getHandle(), point.getX(), point.getY());
		// The native array holds the column at 0 and the row at 1.
		return new Point(cell[0], cell[1]);
	}

	public boolean getHasPyramid() {
		checkHandle("getHasPyramid()");
		return DatasetGridNative.jni_GetHasPyramid(getHandle());
	}

	/**
	 * The NetCDF variable a grid read from a NetCDF file shows.
	 */
	public NetCDFVarInfo getNetCDFVarInfo() {
		checkHandle("getNetCDFVarInfo()");
		// A new NetCDFVarInfo on each call.
		return new NetCDFVarInfo(DatasetGridNative.jni_GetNetCDFVarInfo(getHandle()));
	}
}
