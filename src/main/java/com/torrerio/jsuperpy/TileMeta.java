package com.torrerio.jsuperpy;

import com.torrerio.data.PixelFormat;

/**
 *
 * 表示Tile 的 Meta 类，用于描述数据块的基本信息。
 * <p>
 * <p> 定义栅格的基本信息
 * <p> 栅格中数据量的定义
 *
 */
public class TileMeta {

	/**
	 * Default metadata: an empty 0x0 block with no value -9999, one band and no pixel format.
	 */
	public TileMeta() {
		m_rows = 0;
		m_cols = 0;
		m_dNoValue = -9999;

		m_bands = 1;
		m_pixel = null;
	}

	/**
	 * 复制构造函数
	 *
	 * @param other TileMeta对象
	 */
	public TileMeta(TileMeta other) {
		// Copies every field, including the band count that the four-argument constructor resets
		// to 1.
		m_rows = other.getRows();
		m_cols = other.getCols();
		m_dNoValue = other.getNoValue();

		m_bands = other.getBands();
		m_pixel = other.getPixelFormat();
	}

	/**
	 * 构造带参数的TileMeta对象
	 *
	 * @param rows    Tile中的行数。
	 * @param cols    Tile中的列数。
	 * @param noValue 数据块的无效值。
	 * @param pixel   像素格式。
	 */
	public TileMeta(int rows, int cols, double noValue, PixelFormat pixel) {
		m_rows = rows;
		m_cols = cols;
		m_dNoValue = noValue;
		m_pixel = pixel;

		// The band count is always 1 here; callers with more bands set it afterwards with
		// setBands.
		m_bands = 1;
	}


	/**
	 * 设置当前 Tile 中的行数
	 *
	 * @param rows 新行数。
	 * @return
	 */
	public TileMeta setRows(int rows) {
		// Only changes metadata. A Tile built from this meta does not resize its value list.
		m_rows = rows;
		return this;
	}

	/**
	 * 设置当前 Tile 中的列数。
	 *
	 * @param cols 新列数。
	 * @return
	 */
	public TileMeta setCols(int cols) {
		m_cols = cols;
		return this;
	}

	/**
	 * 设置当前 Tile 中的无效值。
	 *
	 * @param novalue 新的无效值。
	 * @return
	 */
	public TileMeta setNoValue(double novalue) {
		m_dNoValue = novalue;
		return this;
	}

	/**
	 * 返回当前数据块的像素格式。
	 *
	 * @return
	 */
	public PixelFormat getPixelFormat() {
		return m_pixel;
	}

	/**
	 * 设置当前 Tile 的像素格式。
	 *
	 * @param pixel
	 * @return
	 */
	public TileMeta setPixelFormat(PixelFormat pixel) {
		m_pixel = pixel;
		return this;
	}

	/**
	 * 获取数据块中波段的数量。
	 *
	 * @return
	 */
	public int getBands() {
		return m_bands;
	}

	/**
	 * 设置每个 Tile 中的波段的数量。
	 *
	 * @param bands 波段数量
	 * @return
	 */
	public TileMeta setBands(int bands) {
		// No range check is made; TileRef passes 0 for datasets that are neither grid nor image.
		m_bands = bands;
		return this;
	}

	/**
	 * 获取当前对象的行数。
	 *
	 * @return
	 */
	public int getRows() {
		return m_rows;
	}

	/**
	 * 获取当前 Tile 信息的列数。
	 *
	 * @return
	 */
	public int getCols() {
		return m_cols;
	}

	/**
	 * 获取当前 Tile 的无效值。
	 *
	 * @return
	 */
	public double getNoValue() {
		return m_dNoValue;
	}

	private int m_rows;
	private int m_cols;
	private int m_bands;
	private double m_dNoValue;

	private PixelFormat m_pixel;
}
