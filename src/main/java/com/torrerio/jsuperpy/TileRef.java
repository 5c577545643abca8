/*
 * Describes a rectangular window of a grid or image dataset, with inclusive start and end rows and
 * columns, plus the tile's position in the tiling. getData reads every cell of that window through
 * the dataset and packs the cells into a Tile. Within each band the values are row-major, and the
 * bands are laid end to end. A single-band RGB or RGBA image is split into 3 or 4 channel bands
 * with valueToRGB. getData(Double) works the same way, but it also rewrites cells that hold the
 * dataset's no value to the given value and records that value in the tile metadata.
 */
package com.torrerio.jsuperpy;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.PixelFormat;

import java.nio.ByteOrder;

/**
 * <p> Class overview
 * <p> TileRef datatype
 * <p>
 * <p> 对栅格数据进行分块处理
 * <p> Tile 的定义
 *
 */
public class TileRef {
	/**
	 * Only GRID and IMAGE datasets are read; for any other type getBands returns 0 and getData
	 * throws.
	 */
	private Dataset dataset;
	/**
	 * The bounds are inclusive: startCol 10 and endCol 19 give 10 columns in getData.
	 */
	private int startCol;
	private int endCol;
	private int startRow;
	private int endRow;
	/**
	 * The tile position is stored only for its getters; getData uses the start and end bounds
	 * alone.
	 */
	private int tileCol;
	private int tileRow;

	/**
	 * Column bounds come before row bounds, and tileCol comes before tileRow; no argument is
	 * checked here.
	 */
	public TileRef(Dataset dataset, int startCol, int endCol, int startRow, int endRow, int tileCol, int tileRow) {
		this.dataset = dataset;
		this.startCol = startCol;
		this.endCol = endCol;
		this.startRow = startRow;
		this.endRow = endRow;
		this.tileCol = tileCol;
		this.tileRow = tileRow;
	}

	/**
	 * 获取当前复制栅格数据的数据集。
	 *
	 * @return
	 */
	public Dataset getDataset() {
		return dataset;
	}

	/**
	 * 获取数据块在数据集中的起始列数。
	 *
	 * @return
	 */
	public int getStartCol() {
		return startCol;
	}

	/**
	 * 获取数据块在数据集中的起始行数。
	 *
	 * @return
	 */
	public int getStartRow() {
		return startRow;
	}

	/**
	 * 获取数据块在数据集中的终止列数。
	 *
	 * @return
	 */
	public int getEncCol() {
		return endCol;
	}

	/**
	 * 获取数据块在数据集中的终止行数。
	 *
	 * @return
	 */
	public int getEndRow() {
		return endRow;
	}

	/**
	 * 获取当前TileRef对象所表示的数据块在数据集中的行位置。
	 *
	 * @return
	 */
	public int getTileRow() {
		return tileRow;
	}

	/**
	 * 获取当前TileRef对象所表示的数据块在数据集中的列位置。
	 *
	 * @return
	 */
	public int getTileCol() {
		return tileCol;
	}

	/**
	 * 获取当前TileRef对象所表示的数据块中包含的波段数量。
	 *
	 * @return
	 */
	public int getBands() {
		// This reports the dataset's band count, so a single-band packed RGB image gives 1 here,
		// although getData splits it into 3 or 4 bands.
		if (this.dataset.getType() == DatasetType.GRID)
			return 1;
		else if (this.dataset.getType() == DatasetType.IMAGE)
			return ((DatasetImage) this.dataset).getBandCount();
		else
			return 0;
	}

	/**
	 * Splits a packed 32-bit pixel into {r, g, b, a}, with the byte layout chosen by the
	 * platform's native order. On little-endian, 0x80112233 gives r=0x33, g=0x22, b=0x11, a=0x80.
	 * On big-endian the same value gives r=0x80, g=0x11, b=0x22, a=0x33. The & 0xFF mask keeps
	 * every channel in 0..255 even for negative input.
	 */
	public static int[] valueToRGB(int value) {
		if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
			int r = (value) & 0xFF;
			int g = (value >> 8) & 0xFF;
			int b = (value >> 16) & 0xFF;
			int a = (value >> 24) & 0xFF;
			return new int[]{r, g, b, a};
		} else {
			int a = (value) & 0xFF;
			int b = (value >> 8) & 0xFF;
			int g = (value >> 16) & 0xFF;
			int r = (value >> 24) & 0xFF;
			return new int[]{r, g, b, a};
		}
	}

	/**
	 * Packs channels back into one int, mirroring valueToRGB. Three channels get an opaque alpha
	 * of 0xff, four use the given alpha, one is returned unchanged, and any other length throws.
	 * For example, {0x33,0x22,0x11} on little-endian gives 0xFF112233. Channels are not masked, so
	 * each must be within 0..255 to stay in its own byte.
	 */
	public static int rgbToValue(int value[]) {
		if (value.length == 3) {
			if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
				return (value[2] << 16) | (value[1] << 8) | (value[0]) | 0xff000000;
			} else {
				return (value[0] << 24) | (value[1] << 16) | (value[2] << 8) | 0xff;
			}
		} else if (value.length == 4) {
			if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
				return (value[3] << 24) | (value[2] << 16) | (value[1] << 8) | (value[0]);
			} else {
				return (value[0] << 24) | (value[1] << 16) | (value[2] << 8) | (value[3]);
			}
		} else if (value.length == 1) {
			return value[0];
		} else
			throw new IllegalArgumentException("invalid input value");

	}

	/**
	 * 获取当前对象表示的 TileRef 所对应的数据。
	 * 如果是栅格数据集则返回，体积为 m_rows * m_cols 的数据， 如果是影像数据集和将影像数据拆分成多个波段的数据
	 *
	 * @return
	 */
	public Tile getData() {
		// perBandCount is the number of cells in one band, so band b starts at offset
		// b*perBandCount in the values array.
		int rows = this.endRow - this.startRow + 1;
		int cols = this.endCol - this.startCol + 1;
		int perBandCount = rows * cols;
		if (this.dataset.getType() == DatasetType.GRID) {
			double values[] = new double[rows * cols];
			DatasetGrid datasetGrid = (DatasetGrid) this.dataset;

			for (int i = 0; i < cols; i++)
				for (int j = 0; j < rows; j++) {
					try {
						// The dataset is read with column first and then row, while the array
						// index is row-major: with cols=4, the cell at row 2, column 1 goes to
						// index 9.
						values[j * cols + i] = datasetGrid.getValue(i + this.startCol, j + this.startRow);
					} catch (Exception e) {
						// The stack trace is printed and the same exception then propagates to the
						// caller, leaving no partial tile.
						e.printStackTrace();
						throw e;
					}

				}

			// The grid's own no value and pixel format are recorded, always with one band.
			return new Tile(rows, cols,
						datasetGrid.getNoValue(),
						datasetGrid.getPixelFormat(), 1)
						.addAllValues(values);

		} else if (this.dataset.getType() == DatasetType.IMAGE) {
			DatasetImage datasetImage = (DatasetImage) this.dataset;
			int bands = datasetImage.getBandCount();

			//如果有多个波段
			if (bands > 1) {
				// The layout is band-major: in a 2x3 tile with 3 bands perBandCount is 6, so band
				// 2 at row 1, column 0 lands at 1*3+0+12=15.
				double values[] = new double[rows * cols * bands];

				for (int bandsI = 0; bandsI < bands; bandsI++)
					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							values[j * cols + i + bandsI * perBandCount] = datasetImage.getValue(i + this.startCol, j + this.startRow, bandsI);
						}

				// Band 0's no value and pixel format are recorded for the whole tile.
				return new Tile(rows, cols,
							datasetImage.getNoData(0),
							datasetImage.getPixelFormat(0), bands)
							.addAllValues(values);
			}
			//如果只有一个波段，RGB/RGBA 拆分成多个波段
			else
			{
				// Each packed pixel is cast to int and split; only r, g and b are stored, so the
				// alpha byte is dropped.
				if (datasetImage.getPixelFormat(0) == PixelFormat.RGB) {
					double values[] = new double[rows * cols * 3];
					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
							int rgb[] = TileRef.valueToRGB((int) value);

							values[j * cols + i + 0 * perBandCount] = rgb[0];
							values[j * cols + i + 1 * perBandCount] = rgb[1];
							values[j * cols + i + 2 * perBandCount] = rgb[2];
						}

					// The recorded no value is band 0's packed value as is, not split into
					// channels.
					return new Tile(rows, cols, datasetImage.getNoData(0),
								PixelFormat.RGB, 3).addAllValues(values);
				}
				else if (datasetImage.getPixelFormat(0) == PixelFormat.RGBA) {
					// Unlike the RGB branch, all four channels are kept, alpha included.
					double values[] = new double[rows * cols * 4];
					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
							int rgb[] = TileRef.valueToRGB((int) value);

							values[j * cols + i + 0 * perBandCount] = rgb[0];
							values[j * cols + i + 1 * perBandCount] = rgb[1];
							values[j * cols + i + 2 * perBandCount] = rgb[2];
							values[j * cols + i + 3 * perBandCount] = rgb[3];
						}

					return new Tile(rows, cols, datasetImage.getNoData(0),
								PixelFormat.RGB, 4).addAllValues(values);
				}
				else {
					// Any other single-band format is copied unchanged as one band.
					double values[] = new double[rows * cols];
					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							values[j * cols + i] = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
						}

					return new Tile(rows, cols, datasetImage.getNoData(0),
								datasetImage.getPixelFormat(0), 1)
								.addAllValues(values);
				}
			}
		} else {
			// Any dataset type other than GRID or IMAGE is rejected.
			throw new IllegalArgumentException("Unsupported dataset type " + this.dataset.getType().toString());
		}
	}


	/**
	 * 获取当前对象表示的 TileRef 所对应的数据
	 * 可指定该 Tile 的无效值
	 *
	 * @param newNoValue 指定的 Tile 的无效值
	 * @return
	 */
	public Tile getData(Double newNoValue) {

		// The layout and branches match getData(); the only difference is how no-value cells are
		// rewritten.
		int rows = this.endRow - this.startRow + 1;
		int cols = this.endCol - this.startCol + 1;
		int perBandCount = rows * cols;
		if (this.dataset.getType() == DatasetType.GRID) {
			double values[] = new double[rows * cols];
			DatasetGrid datasetGrid = (DatasetGrid) this.dataset;
			double oldNoValue = datasetGrid.getNoValue();
			// The flag stays true when newNoValue is null or equal to the old value, and then no
			// cell is rewritten. With an old value of -9999 and a new value of 0, every -9999 cell
			// becomes 0. The match is an exact ==, so a NaN no value never matches.
			boolean oldNoValueReplaceNothing = true;
			if (newNoValue != null)
				oldNoValueReplaceNothing = oldNoValue == newNoValue;

			for (int i = 0; i < cols; i++)
				for (int j = 0; j < rows; j++) {
					try {
						// Only cells exactly equal to the grid's no value are replaced; all other
						// cells pass through untouched.
						double value = datasetGrid.getValue(i + this.startCol, j + this.startRow);
						if (!oldNoValueReplaceNothing && value == oldNoValue)
							value = newNoValue;

						values[j * cols + i] = value;
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}

				}

			// The tile records newNoValue in its metadata when given, otherwise the grid's
			// original no value.
			return new Tile(rows, cols,
						newNoValue != null ? newNoValue : oldNoValue,
						datasetGrid.getPixelFormat(), 1)
						.addAllValues(values);

		} else if (this.dataset.getType() == DatasetType.IMAGE) {
			DatasetImage datasetImage = (DatasetImage) this.dataset;
			int bands = datasetImage.getBandCount();

			//如果有多个波段
			if (bands > 1) {
				double values[] = new double[rows * cols * bands];

				for (int bandsI = 0; bandsI < bands; bandsI++) {
					// Each band is compared with its own no value, but every band's matches are
					// rewritten to the same newNoValue.
					double oldNoValue = datasetImage.getNoData(bandsI);
					boolean oldNoValueReplaceNothing = true;
					if (newNoValue != null)
						oldNoValueReplaceNothing = oldNoValue == newNoValue;

					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, bandsI);
							if (!oldNoValueReplaceNothing && value == oldNoValue) {
								value = newNoValue;
							}
							values[j * cols + i + bandsI * perBandCount] = value;
						}
				}

				// The metadata no value is newNoValue when given, otherwise band 0's original
				// value.
				return new Tile(rows, cols,
						newNoValue != null ? newNoValue : datasetImage.getNoData(0),
						datasetImage.getPixelFormat(0), bands)
						.addAllValues(values);
			}
			//如果只有一个波段，RGB/RGBA 拆分成多个波段
			else
			{
				if (datasetImage.getPixelFormat(0) == PixelFormat.RGB) {
					double values[] = new double[rows * cols * 3];
					double oldNoValue = datasetImage.getNoData(0);
					boolean oldNoValueReplaceNothing = true;
					if (newNoValue != null)
						oldNoValueReplaceNothing = oldNoValue == newNoValue;

					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
							// The replacement happens on the packed value before it is split, so
							// newNoValue is itself split into channels: newNoValue 0 gives r, g
							// and b of 0.
							if (!oldNoValueReplaceNothing && value == oldNoValue)
								value = newNoValue;

							int rgb[] = TileRef.valueToRGB((int) value);

							values[j * cols + i + 0 * perBandCount] = rgb[0];
							values[j * cols + i + 1 * perBandCount] = rgb[1];
							values[j * cols + i + 2 * perBandCount] = rgb[2];
						}

					// The recorded no value is newNoValue as given, or band 0's value when none is
					// given.
					return new Tile(rows, cols, newNoValue != null ? newNoValue : datasetImage.getNoData(0),
								PixelFormat.RGB, 3).addAllValues(values);
				} else if (datasetImage.getPixelFormat(0) == PixelFormat.RGBA) {
					double values[] = new double[rows * cols * 4];
					double oldNoValue = datasetImage.getNoData(0);
					boolean oldNoValueReplaceNothing = true;
					if (newNoValue != null)
						oldNoValueReplaceNothing = oldNoValue == newNoValue;

					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
							// As in the RGB branch, the replacement is applied before splitting
							// into the four channels.
							if (!oldNoValueReplaceNothing && value == oldNoValue)
								value = newNoValue;

							int rgb[] = TileRef.valueToRGB((int) value);

							values[j * cols + i + 0 * perBandCount] = rgb[0];
							values[j * cols + i + 1 * perBandCount] = rgb[1];
							values[j * cols + i + 2 * perBandCount] = rgb[2];
							values[j * cols + i + 3 * perBandCount] = rgb[3];
						}

					return new Tile(rows, cols, newNoValue != null ? newNoValue : datasetImage.getNoData(0),
								PixelFormat.RGB, 4).addAllValues(values);
				} else {
					double values[] = new double[rows * cols];
					double oldNoValue = datasetImage.getNoData(0);
					boolean oldNoValueReplaceNothing = true;
					if (newNoValue != null)
						oldNoValueReplaceNothing = oldNoValue == newNoValue;

					for (int i = 0; i < cols; i++)
						for (int j = 0; j < rows; j++) {
							// Plain single-band values are compared and replaced directly, with no
							// channel split.
							double value = datasetImage.getValue(i + this.startCol, j + this.startRow, 0);
							if (!oldNoValueReplaceNothing && value == oldNoValue)
								value = newNoValue;
							values[j * cols + i] = value;
						}

					return new Tile(rows, cols, newNoValue != null ? newNoValue : datasetImage.getNoData(0),
								datasetImage.getPixelFormat(0), 1)
								.addAllValues(values);
				}
			}
		} else {
			// Any dataset type other than GRID or IMAGE is rejected, just as in getData().
			throw new IllegalArgumentException("Unsupported dataset type " + this.dataset.getType().toString());
		}
	}
}
