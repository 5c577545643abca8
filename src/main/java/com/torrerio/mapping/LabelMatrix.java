/*
 * Wraps a native grid of label cells behind a handle and keeps a Java-side cache, cells, indexed
 * [column][row]. Each cache entry is a ThemeLabel, a LabelMatrixImageCell, a LabelMatrixSymbolCell
 * or null. The public constructors create a fresh native matrix or clone an existing one. The
 * package-private constructor and refreshPartsList instead adopt a given handle, read every native
 * cell and build a wrapper for it tied to the parent theme m_themeLabel. get reads only the cache,
 * while set writes through to native code and then caches a wrapper around the handle the native
 * setter returns. Every public operation first checks for a non-zero handle; clearHandle zeroes
 * this object and all cached wrappers, and dispose deletes the native matrix before calling it.
 */
package com.torrerio.mapping;

/**
 * <p>Label矩阵类。表示<a href="ThemeLabel.html">ThemeLabel</a>中的标签集合。</p>
 * <p>Label矩阵即<a href="ThemeLabel.html">ThemeLabel</a>中的各个标签。</p>
 *
 */
public class LabelMatrix extends InternalHandleDisposable {

	/**
	 * Cache indexed [column][row], allocated by setSize, the adopting constructor and
	 * refreshPartsList, and set to null by clearHandle. The no-argument and copy constructors
	 * leave it null.
	 */
	private Object[][] cells;
	/**
	 * Parent theme passed on to the cell wrappers. It is null for matrices made by the public
	 * constructors, and set then builds wrappers without a parent.
	 */
	ThemeLabel m_themeLabel = null;

	/**
	 * <p>默认构造函数</p>
	 */
	public LabelMatrix() {
		// Creates an empty native matrix only; no cache is allocated, so cells stays null until
		// setSize is called.
		setHandle(LabelMatrixNative.jni_New(), true);
	}

	/**
	 * <p>以一个指定大小的列数和行数构造一个新的LabelMatrix对象。</p>
	 *
	 * @param columnCount 列数
	 * @param rowCount 行数
	 */
	public LabelMatrix(int columnCount, int rowCount) {

		// Both counts must be at least 1. For example (0, 3) throws IllegalStateException before
		// any native object is created.
		if (columnCount >= 1 && rowCount >= 1) {

			setHandle(LabelMatrixNative.jni_New(), true);
			// setSize allocates the cache and resizes the native matrix, so new LabelMatrix(2, 3)
			// ends with a 2-by-3 cache of nulls.
			setSize(columnCount, rowCount);
		} else {

			// The message text is looked up from the mapping_resources bundle by key, with the
			// method signature passed as the first argument.
			String message = InternalResource.loadString(
					"LabelMatrix(int columnCount, int rowCount)",
					"Global_ArgumentTypeInvalid",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>根据一个已存在LabelMatrix对象构造新的LabelMatrix</p>
	 *
	 * @param labelMatrix 用于构造新对象的LabelMatrix对象
	 */
	public LabelMatrix(LabelMatrix labelMatrix) {

		// A source whose handle is already zero has been disposed, so there is no native object to
		// clone.
		if (labelMatrix.getHandle() == 0) {

			String message = InternalResource.loadString(
					"LabelMatrix(LabelMatrix labelMatrix)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {

			// The clone gets its own native handle. Its cache is not filled and its parent stays
			// null, whatever entries or parent the source had.
			setHandle(LabelMatrixNative.jni_Clone(labelMatrix.getHandle()), true);
			// Called only after jni_Clone has read the source handle, so the source object is
			// still referenced during that native call.
			InternalHandleDisposable.makeSureNativeObjectLive(labelMatrix);
		}
	}

	/**
	 * Wraps an existing native matrix handle, records labelwholeTheme as the parent and fills the
	 * cache from the native cells. refreshPartsList repeats these same steps on an object that
	 * already exists.
	 */
	LabelMatrix(long handle, ThemeLabel labelwholeTheme) {
		// Passes false as the second argument, where the public constructors pass true.
		setHandle(handle, false);
		m_themeLabel = labelwholeTheme;
		// The counts come from native code through the handle, so setHandle must run first;
		// getColumnCount throws on a zero handle.
		int columnCount = getColumnCount();
		int rowCount = getRowCount();
		this.cells = new Object[columnCount][rowCount];
		for (int i = 0; i < columnCount; i++) {
			for (int j = 0; j < rowCount; j++) {
				// A zero label handle marks an empty native cell, and its cache entry stays null.
				long labelHandle = LabelMatrixNative.jni_GetLabel(handle, i, j);
				if(labelHandle == 0)
				{
					cells[i][j] = null;
				} else {
					// The type code picks the wrapper class: 0 and 3 become ThemeLabel, 2 an image
					// cell and 1 a symbol cell. Any other code leaves the entry null. For example,
					// a cell with code 2 at (1, 0) yields cells[1][0] = new
					// LabelMatrixImageCell(labelHandle, parent).
					int labelStyle = LabelMatrixNative.jni_GetThemeLabelType(handle, i, j);
					
					if(labelStyle == 0 || labelStyle == 3)
					{
						// A ThemeLabel is created with a null parent argument and then gets the
						// parent through setParent. The two cell classes take the parent in their
						// constructor instead.
						cells[i][j] = (ThemeLabel) (Theme.createInstance(labelHandle, null));
						((ThemeLabel) cells[i][j]).setParent(m_themeLabel);
					}
					else
					{
						if(labelStyle == 2)
						{
							cells[i][j] = new LabelMatrixImageCell(labelHandle, m_themeLabel);
						}else if(labelStyle == 1)
						{
							cells[i][j] = new LabelMatrixSymbolCell(labelHandle, m_themeLabel);
						}
							
					}
				}
			}
		}

		// Runs after the loop so labelwholeTheme stays referenced through all of the native reads.
		InternalHandleDisposable.makeSureNativeObjectLive(labelwholeTheme);

	}



	/**
	 * <p>重设指定行列数的图片记录集矩阵的大小</p>
	 * <p>重设后的图片记录集标签里的内容被清空，并重新刷新标签列表</p>
	 *
	 * @param columnCount 指定图片记录集的列数
	 * @param rowCount 指定图片记录集的行数
	 */
	public void setSize(int columnCount, int rowCount) {
		// A disposed matrix cannot be resized.
		if (this.getHandle() == 0) {

			String message = InternalResource.loadString(
					"setSize(int columnCount, int rowCount)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {
			// Same rule as the sized constructor: for example (3, 0) throws and leaves both the
			// cache and the native size unchanged.
			if (columnCount >= 1 && rowCount >= 1) {

				// The cache is replaced by a fresh array of nulls before the native resize. For
				// example, resizing 2x2 to 3x1 leaves cells as a 3-by-1 array of nulls, and the
				// earlier wrappers are no longer reachable through get.
				this.cells = new Object[columnCount][rowCount];

				LabelMatrixNative.jni_SetSize(this.getHandle(), columnCount,
						rowCount);


			} else {
				String message = InternalResource.loadString(
						"setSize(int columnCount, int rowCount)",
						"Global_ArgumentTypeInvalid",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
	}

	/**
	 * <p>返回图片记录集中的列数。</p>
	 *
	 * @return 返回图片记录集中的列数
	 */
	public int getColumnCount() {
		if (this.getHandle() == 0) {

			String message = InternalResource.loadString("getColumnCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {
			// Read from native code on every call, not from the cache length.
			return LabelMatrixNative.jni_GetColumnCount(this.getHandle());
		}
	}

	/**
	 * <p>返回图片记录集中的行数。</p>
	 *
	 * @return 返回图片记录集中的行数
	 */
	public int getRowCount() {
		if (this.getHandle() == 0) {

			String message = InternalResource.loadString("getRowCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {
			// Like getColumnCount, this queries native code each time.
			return LabelMatrixNative.jni_GetRowCount(this.getHandle());
		}
	}

	/**
	 * <p>获取指定列和行的图片记录集</p>
	 * <p>列和行的数不能大于图片记录集的行数和列数。</p>
	 *
	 * @param column 要获取图片记录集中的列数
	 * @param row 要获图片记录集中的行数
	 *
	 * @return 返回指定列和行的Label
	 */
	public Object get(int column, int row) {
		
			// A zero handle means the matrix has been disposed or cleared, and cells is null by
			// then.
			if (this.getHandle() == 0) {

				String message = InternalResource.loadString(
						"get(int column, int row)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {

				// Negative indices are reported as Global_ArgumentTypeInvalid, and indices at or
				// beyond the native counts as Global_IndexOutOfBounds. Both cases throw
				// IllegalStateException.
				if (column >= 0 && row >= 0) {

					// The bounds come from the native counts, and each check here makes its own
					// native call.
					if (column < this.getColumnCount()
							&& row < this.getRowCount()) {

						// Returns the cached wrapper object itself; null means the cell is empty.
						return cells[column][row];
					} else {

						String message = InternalResource.loadString(
								"get(int column, int row)",
								"Global_IndexOutOfBounds",
								"mapping_resources");
						throw new IllegalStateException(message);
					}
				} else {

					String message = InternalResource.loadString(
							"get(int column, int row)",
							"Global_ArgumentTypeInvalid",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
	}

	/**
	 * <p>修改指定位置的图例。</p>
	 * <p>图例和图片记录集会互相覆盖。</p>
	 *
	 * @param column 指定图片记录集的列数
	 * @param row 指定图片记录集的行数
	 * @param labelCell 指定的标签。
	 */
	public void set(int column, int row, Object labelCell) {
		if (this.getHandle() == 0) {

			String message = InternalResource.loadString(
					"set(int column, int row, Object value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {

			// Only negative indices are checked here. An index past the cache size raises
			// ArrayIndexOutOfBoundsException from the array access.
			if (column >= 0 && row >= 0) {

				// 传入null时清空该位置
				if (labelCell == null) {

					// a,清空原信息
					if (this.cells[column][row] != null) {
						// The old wrapper's handle is zeroed before the native cell is emptied, so
						// the wrapper stops being usable. A wrapper whose handle already reads
						// zero throws instead, and nothing changes.
						if (this.cells[column][row] instanceof LabelMatrixImageCell) {
							LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

							if (InternalHandle.getHandle(labelMatrixImageCell) == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}
							labelMatrixImageCell.clearHandle();
						}
						if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
							LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

							if (InternalHandle.getHandle(labelMatrixSymbolCell) == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}
							labelMatrixSymbolCell.clearHandle();
						}
						if (this.cells[column][row] instanceof ThemeLabel) {
							ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

							if (InternalHandle.getHandle(labelTheme) == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}
							labelTheme.clearHandle();
						}
					}	

					// The native cell is emptied after the old wrapper is detached, and the cache
					// slot is then nulled to match.
					LabelMatrixNative.jni_SetLabelNull(this.getHandle(),
							column, row);
					this.cells[column][row] = null;
				} else {
					// 未关联父专题图时的处理
					if (this.m_themeLabel == null) {
						// a.如果是LabelMatrixImageCell或LabelMatrixSymbolCell,找到处理方法
						if (labelCell instanceof LabelMatrixImageCell) {

							// Without a parent theme, new cell wrappers come from createInstance
							// instead of the constructors that take a parent. The argument's
							// handle is read first, so a disposed argument throws before the
							// current cell is touched.
							long labelImageCellHandle = InternalHandle
									.getHandle((LabelMatrixImageCell) labelCell);
							if (labelImageCellHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								// The old occupant is cleared the same way in every branch:
								// whatever type sits in the slot has its handle zeroed, a zero
								// handle throws, and the slot is nulled before the new content is
								// written.
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容
							long labelMatrixImageCellHandle = LabelMatrixNative
									.jni_SetLabelMatrixImageCell(
											this.getHandle(), column, row,
											labelImageCellHandle);
							// The native setter returns a handle for the cell as stored in the
							// matrix. The cache holds a wrapper made from that handle, not
							// labelCell itself, so get later returns that wrapper.
							this.cells[column][row] = LabelMatrixImageCell
									.createInstance(labelMatrixImageCellHandle);

						}
						// The three type tests are separate ifs. An object of none of the three
						// types passes all of them and leaves the slot and the native cell
						// unchanged.
						if (labelCell instanceof LabelMatrixSymbolCell) {
							long labelSymbolCellHandle = InternalHandle
									.getHandle((LabelMatrixSymbolCell) labelCell);
							if (labelSymbolCellHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容
							long labelMatrixSymbolCellHandle = LabelMatrixNative
									.jni_SetLabelMatrixSymbolCell(
											this.getHandle(), column, row,
											labelSymbolCellHandle);
							// Same pattern as the image branch, using the symbol setter and
							// createInstance on the returned handle.
							this.cells[column][row] = LabelMatrixSymbolCell
									.createInstance(labelMatrixSymbolCellHandle);

						}

						// b.如果是ThemeLabel
						if (labelCell instanceof ThemeLabel) {
							// ThemeLabel branch without a parent: the wrapper is created with a
							// null parent, and no setParent call follows.
							long themeLabelHandle = InternalHandle
									.getHandle((ThemeLabel) labelCell);
							if (themeLabelHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容
							long newThemeLabelHandle = LabelMatrixNative
									.jni_SetThemeLabel(this.getHandle(),
											column, row, themeLabelHandle);
							this.cells[column][row] = (ThemeLabel) ThemeLabel
									.createInstance(newThemeLabelHandle, null);

						}
						
					} else {
					
						// With a parent theme, image and symbol cells are built with the
						// constructor that takes m_themeLabel. Each new wrapper then carries the
						// same parent as the cells read from native code.
						if (labelCell instanceof LabelMatrixImageCell) {

							long labelImageCellHandle = InternalHandle
									.getHandle((LabelMatrixImageCell) labelCell);
							if (labelImageCellHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容
							long labelMatrixImageCellHandle = LabelMatrixNative
									.jni_SetLabelMatrixImageCell(
											this.getHandle(), column, row,
											labelImageCellHandle);
							// The new wrapper is built from the handle returned by
							// jni_SetLabelMatrixImageCell, as in the branch without a parent.
							this.cells[column][row] = new LabelMatrixImageCell(
									labelMatrixImageCellHandle, m_themeLabel);

						}
						if (labelCell instanceof LabelMatrixSymbolCell) {
							long labelSymbolCellHandle = InternalHandle
									.getHandle((LabelMatrixSymbolCell) labelCell);
							if (labelSymbolCellHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容
							long labelMatrixSymbolCellHandle = LabelMatrixNative
									.jni_SetLabelMatrixSymbolCell(
											this.getHandle(), column, row,
											labelSymbolCellHandle);
							this.cells[column][row] = new LabelMatrixSymbolCell(
									labelMatrixSymbolCellHandle, m_themeLabel);

						}

						// b.如果是ThemeLabel
						if (labelCell instanceof ThemeLabel) {
							// The disposed-argument check again comes before the old occupant is
							// cleared, so a failed call leaves the slot intact.
							long themeLabelHandle = InternalHandle
									.getHandle((ThemeLabel) labelCell);
							if (themeLabelHandle == 0) {
								String message = InternalResource
										.loadString(
												"set(int column, int row, Object value)",
												"Handle_ObjectHasBeenDisposed",
												"mapping_resources");
								throw new IllegalStateException(message);
							}

							// 清空原始信息
							if (this.cells[column][row] != null) {
								if (this.cells[column][row] instanceof LabelMatrixImageCell) {
									LabelMatrixImageCell labelMatrixImageCell = (LabelMatrixImageCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixImageCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixImageCell.clearHandle();
								}
								if (this.cells[column][row] instanceof LabelMatrixSymbolCell) {
									LabelMatrixSymbolCell labelMatrixSymbolCell = (LabelMatrixSymbolCell) this.cells[column][row];

									if (InternalHandle
											.getHandle(labelMatrixSymbolCell) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelMatrixSymbolCell.clearHandle();
								}
								if (this.cells[column][row] instanceof ThemeLabel) {
									ThemeLabel labelTheme = (ThemeLabel) this.cells[column][row];

									if (InternalHandle.getHandle(labelTheme) == 0) {
										String message = InternalResource
												.loadString(
														"set(int column, int row, Object value)",
														"Handle_ObjectHasBeenDisposed",
														"mapping_resources");
										throw new IllegalStateException(message);
									}
									labelTheme.clearHandle();
								}
								this.cells[column][row] = null;
							}
							// 设置该位置的新内容，并指定其父专题图
							long newThemeLabelHandle = LabelMatrixNative
									.jni_SetThemeLabel(this.getHandle(),
											column, row, themeLabelHandle);
							// Matches the adopting constructor: createInstance with a null parent,
							// then setParent with this matrix's parent theme.
							this.cells[column][row] = (ThemeLabel) ThemeLabel
									.createInstance(newThemeLabelHandle, null);
							((ThemeLabel) this.cells[column][row])
									.setParent(m_themeLabel);
						}

					}
				}
			} else {

				// Reached only for a negative column or row.
				String message = InternalResource.loadString(
						"set(int column, int row, Object value)",
						"Global_ArgumentTypeInvalid",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

		}
	}

	/**
	 * Detaches this object and every cached wrapper without deleting any native object. dispose
	 * calls it after jni_Delete.
	 */
	@Override
	protected void clearHandle() {
		// The handle is zeroed first, so every public method throws IllegalStateException from
		// here on.
		setHandle(0);

		m_themeLabel = null;

		// The null check covers a cache that was never allocated, such as one from the no-argument
		// constructor that was never resized.
		if (this.cells != null) {

			for (int i = 0; i < this.cells.length; i++) {
				for (int j = 0; j < this.cells[i].length; j++) {
					if (this.cells[i][j] != null) {
						// Each wrapper's own clearHandle is called. Unlike set, no zero-handle
						// check is made here.
						if (this.cells[i][j] instanceof LabelMatrixImageCell) {
							((LabelMatrixImageCell) this.cells[i][j])
									.clearHandle();
						}
						if (this.cells[i][j] instanceof LabelMatrixSymbolCell) {
							((LabelMatrixSymbolCell) this.cells[i][j])
									.clearHandle();
						}

						if (this.cells[i][j] instanceof ThemeLabel) {
							((ThemeLabel) this.cells[i][j]).clearHandle();
						}
					}
				}

			}
		}
		// Dropping the cache means a later refreshPartsList must rebuild it from native cells.
		this.cells = null;
	}

	/**
	 * A non-disposable object throws UnsupportedOperationException. Otherwise a zero handle makes
	 * the call do nothing, so a second dispose has no effect.
	 */
	public void dispose() {
		if (!getIsDisposable()) {

			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		} else if (this.getHandle() != 0) {

			// The native delete must come before clearHandle, because clearHandle zeroes the
			// handle this call needs.
			LabelMatrixNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}

	// 返回所属的标签专题图
	ThemeLabel getParent() {

		// Throws on a disposed matrix; otherwise it returns the parent, which is null for matrices
		// from the public constructors.
		if (this.getHandle() == 0) {

			String message = InternalResource.loadString("getColumnCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		} else {
			return m_themeLabel;
		}

	}

	// 释放原有句柄，并替换为新的句柄
	void changeHandle(long labelHandle) {
		// The old native matrix is deleted before the new handle is stored. The cache and parent
		// are not touched here.
		long originHandle = this.getHandle();

		if (originHandle != 0) {
			// A zero original handle is skipped, so calling this on a cleared object only stores
			// the new handle.
			LabelMatrixNative.jni_Delete(originHandle);
		}

		// Stored with false as the second argument, as in the adopting constructor.
		setHandle(labelHandle, false);

	}

	// 重新刷新当前对象的Handle，以及创建的子对象的Handle
	void refreshPartsList(long handle, ThemeLabel labelwholeTheme) {
		// A zero handle is rejected with IllegalArgumentException, where the other methods throw
		// IllegalStateException.
		if (handle == 0) {

			String message = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// 1.设置句柄
		setHandle(handle, false);

		// 2.设置主的theme
		m_themeLabel = labelwholeTheme;

		// 3.初始化
		int columnCount = getColumnCount();
		// setHandle has already run, so the native count queries see the new handle.
		int rowCount = getRowCount();
		// A new cache replaces the old one and is filled with the same type-code mapping as the
		// adopting constructor: 0 or 3 to ThemeLabel, 2 to image cell and 1 to symbol cell.
		this.cells = new Object[columnCount][rowCount];
		for (int i = 0; i < columnCount; i++) {
			for (int j = 0; j < rowCount; j++) {
				// Reads use the handle argument, which equals this object's handle after the
				// setHandle call above.
				long labelHandle = LabelMatrixNative.jni_GetLabel(handle, i, j);
				
				if(labelHandle == 0)
				{
					cells[i][j] = null;
				} else {
					int labelStyle = LabelMatrixNative.jni_GetThemeLabelType(handle, i, j);
					
					if(labelStyle == 0 || labelStyle == 3)
					{
						// The ThemeLabel entry gets the parent through setParent, just as in the
						// adopting constructor.
						cells[i][j] = (ThemeLabel) (Theme.createInstance(labelHandle, null));
						((ThemeLabel) cells[i][j]).setParent(m_themeLabel);
					}
					else
					{
						if(labelStyle == 2)
						{
							cells[i][j] = new LabelMatrixImageCell(labelHandle, m_themeLabel);
						}else if(labelStyle == 1)
						{
							cells[i][j] = new LabelMatrixSymbolCell(labelHandle, m_themeLabel);
						}
							
					}
				}
			}
		}

		// Called last so labelwholeTheme stays referenced until all of the native reads finish.
		InternalHandleDisposable.makeSureNativeObjectLive(labelwholeTheme);
	}

}
