/*
 * Holds one block of raster values as a flat list of Doubles, together with a private TileMeta
 * that describes its rows, columns, no value, pixel format and band count. TileRef.getData builds
 * a Tile and then fills it with addAllValues. Values are stored row by row within a band, and one
 * band follows another. The metadata is copied when a Tile is built and again when getMeta is
 * called, so callers cannot change it afterwards. The value list, by contrast, is handed out
 * directly by getValuesAsList.
 */
package com.torrerio.jsuperpy;

import com.torrerio.data.PixelFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p> Class overview
 * <p> Tile datatype
 * <p>
 * <p> 描述 Tile 信息包括: Meta，实际数据信息
 * <p> 将Tile实际信息转换成可传递的数据类型.
 *
 */
public class Tile {


	/**
	 * Set only by the constructors, which keep their own TileMeta; the getters read rows, cols and
	 * no value from here.
	 */
	private TileMeta m_meta;
	/**
	 * The capacity of rows*cols is only a sizing hint: a multi-band tile filled by TileRef holds
	 * rows*cols*bands entries.
	 */
	private ArrayList<Double> m_allValues;

	/**
	 * 初始化栅格数据块
	 *
	 */
	public Tile(int rows, int cols, double noValue, PixelFormat pixelFormat, int bands) {
		this.m_meta = new TileMeta(rows, cols, noValue, pixelFormat);
		this.m_meta.setBands(bands);

		//与rows*cols挂钩
		this.m_allValues = new ArrayList<Double>(rows * cols);
	}

	public Tile(TileMeta meta) {
		this.m_meta = new TileMeta(meta);
		this.m_allValues = new ArrayList<Double>(meta.getRows() * meta.getCols());
	}

	/**
	 * 把传递进来的value全部加入到所有的值中。
	 *
	 * @param values
	 * @return
	 */
	public Tile addAllValues(double values[]) {

		if (null == values)
			throw new NullPointerException("values");

		m_allValues = new ArrayList<Double>(values.length);
		init();
		for (int i = 0; i < values.length; i++)
			m_allValues.add(Double.valueOf(values[i]));

		return this;

	}

	/**
	 * 对所有的数据信息初始化为无效值
	 */
	private void init() {
		for (int i = 0; i < m_allValues.size(); i++) {
			m_allValues.set(i, m_meta.getNoValue());
		}

	}

	/**
	 * count必须等于this.getRows() * this.getCols()
	 *
	 * @param values
	 * @param count
	 * @return
	 */
	public Tile addAllValues(double values[], int count) {

		if (null == values)
			throw new NullPointerException("values");

		// Bands are not counted, so a 2x3 tile requires count 6 even when it has several bands.
		if (count != this.getRows() * this.getCols())
			throw new IllegalArgumentException("invalid count");

		m_allValues = new ArrayList<Double>(count);
		init();
		// The loop stops at whichever of count or values.length is smaller, so a short array
		// leaves fewer than count entries.
		for (int i = 0; i < count && i < values.length; i++)
			m_allValues.add(Double.valueOf(values[i]));

		return this;
	}

	public Tile addAllValues(Collection<Double> values) {

		if (null == values)
			throw new NullPointerException("values");

		// The existing list is refilled in place, so a list obtained earlier from getValuesAsList
		// sees the new values.
		this.m_allValues.clear();
		this.m_allValues.addAll(values);
		return this;
	}
	/**
	 * 将Tile中的数据信息以double[]的形式给出，无法获取到NoValue。
	 *
	 * @return 返回double[]类型的所有数据信息
	 */
	public double[] getValues() {
		// Each value is unboxed into a new array, so writing to the result does not change the
		// tile.
		double ret[] = new double[m_allValues.size()];
		for (int i = 0; i < m_allValues.size(); i++) {
			ret[i] = m_allValues.get(i).doubleValue();
		}
		return ret;
	}

	/**
	 * Get tile values as ArrayList.
	 *
	 * @return
	 */
	public List<Double> getValuesAsList() {
		// The internal list itself is returned, so changes made through it change the tile.
		return this.m_allValues;
	}

	/**
	 * 获取当前 Tile 中的行数
	 *
	 * @return
	 */
	public int getRows() {
		return m_meta.getRows();
	}

	/**
	 * 获取当前 Tile 中的列数。
	 *
	 * @return
	 */
	public int getCols() {
		return m_meta.getCols();
	}

	/**
	 * 获取当前 Tile 中的无效值。
	 *
	 * @return
	 */
	public double getNoValue() {
		return m_meta.getNoValue();
	}

	/**
	 * 获取当前对象的栅格对象。
	 *
	 * @return 返回TileMeta底层复制对象。
	 */
	public TileMeta getMeta() {
		return new TileMeta(m_meta);
	}

}
