/*
 * Represents one band of a ranged label theme: a value range from start to end, a caption, a text
 * style, a visibility flag and an X/Y label offset. An item works in one of two modes, chosen by
 * inItems. A detached item, built by a public constructor, keeps every value in its own fields. An
 * attached item, built by the package constructor for a ThemeLabelRangeItems, finds its position
 * with indexOf(this) in the owner's list and reads and writes the native theme through
 * ThemeLabelNative at that index. Each attached accessor first checks that the item is still in
 * the list and that the theme handle is non-zero, and throws IllegalStateException if either check
 * fails.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
 * <p>分段标签专题图的分段对象。</p>
 */
public class ThemeLabelRangeItem {
	/**
	 * Read only while detached; an attached item takes its caption from the native theme instead.
	 */
	private String caption = "UntitledThemeLabelRangeItem";
	private TextStyle style = null;
	private boolean visible = true;
	/**
	 * The start and end defaults are bounds taken from InternalToolkitMapping, and they apply only
	 * to a detached item built by the no-argument constructor.
	 */
	private double start = InternalToolkitMapping.FLT_MIN_VALUE;
	private double end = InternalToolkitMapping.FLT_MAX_VALUE;
	/**
	 * Set only by the package constructor; its list gives the item's index and its theme label
	 * gives the native handle.
	 */
	private ThemeLabelRangeItems ownerItems = null;
	private double offsetX = 0;
	private double offsetY = 0;

	/**
	 * Decides which mode every accessor uses: false keeps values in the fields, true sends them to
	 * the native theme at this item's index.
	 */
	private boolean inItems = false;// 标识当前对象是否属于ownerItems中的一个ThemeLabelItem
	
	/**
	 * @brief 创建一个分段标签专题图的分段对象
	 */
	public ThemeLabelRangeItem() {
		// A new item owns a freshly created style that setIsDisposable marks as not disposable, so
		// getStyle never returns null for a detached item.
		TextStyle itemStyle = new TextStyle();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		style = itemStyle;
		inItems = false;
	}

	/**
	 * @brief 根据区间范围和风格创建一个分段对象
	 * @param start：起始值。 
	 * @param end：结束值。
	 * @param style：标签风格。
	 */
	public ThemeLabelRangeItem(double start, double end, TextStyle style) {
		// Checks run in order: a null style, then a style whose native handle is 0 (already
		// disposed); both throw IllegalArgumentException before any field changes.
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		this.start = start;
		this.end = end;

		// The item keeps a clone, not the caller's object, so later changes to the argument do not
		// pass through this reference.
		TextStyle itemStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);

		inItems = false;
	}

	/**
	 * @brief 根据区间范围和风格创建一个分段对象
	 * @param start：起始值。 
	 * @param end：结束值。 
	 * @param style：标签风格。
	 * @param caption：标题。
	 */
	public ThemeLabelRangeItem(double start, double end, TextStyle style, String caption) {
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Because the caption is trimmed before the length test, a caption of only spaces such as
		// "  " is rejected like null or "".
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.start = start;
		this.end = end;
		this.caption = caption;
		// The offsets are set to zero again explicitly, which matches the field defaults; only the
		// six-argument constructor takes caller offsets.
		this.offsetX = 0;
		this.offsetY = 0;
		TextStyle itemStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);

		inItems = false;
	}

	/**
	 * @brief 根据区间范围和风格创建一个分段对象
	 * @param start：起始值。 
	 * @param end：终止值。 
	 * @param style：标签风格。 
	 * @param caption：标题。
	 * @param offsetX：标签在 X 轴方向偏移量。
	 * @param offsetY：标签在 Y 轴方向偏移量。
	 */
	public ThemeLabelRangeItem(double start, double end, TextStyle style, String caption, double offsetX,
			double offsetY) {
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		this.start = start;
		this.end = end;
		this.caption = caption;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		TextStyle itemStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);

		inItems = false;
	}

	/**
	 * @brief 根据给定的数据创建一个的分段对象。
	 * @param item：根据指定的分段创建新分段。
	 */
	public ThemeLabelRangeItem(ThemeLabelRangeItem item) {
		if (item == null) {
			String message = InternalResource.loadString("ThemeLabelRangeItem",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A source item that is attached must still have a live owner and still be in the owner's
		// list; otherwise the copy would read from a stale index.
		if (item.inItems) {
			if (InternalHandle.getHandle(item.ownerItems) == 0) {
				String message = InternalResource.loadString("ThemeLabelRangeItem",
						"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}

			if (item.ownerItems.getLabelItemsList().indexOf(item) == -1) {
				String message = InternalResource.loadString("ThemeLabelRangeItem",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Values come through the getters, so an attached source supplies the values held by the
		// native theme rather than its shadow fields.
		start = item.getStart();
		end = item.getEnd();
		visible = item.isVisible();
		caption = item.getCaption();
		offsetX = item.getOffsetX();
		offsetY = item.getOffsetY();
		// The copy always starts detached and gets its own style clone, so changes to it never
		// reach the source's theme.
		TextStyle itemStyle = item.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		inItems = false;
	}

	/**
	 * Leaves style null; getStyle fills it lazily from the native theme the first time it is read.
	 */
	ThemeLabelRangeItem(ThemeLabelRangeItems items) {
		ownerItems = items;
		inItems = true;
	}

	/**
	 * @brief  获取当前分段标签风格的标题。
	 * @return  标题。 
	 */
	public String getCaption() {
		String tempCaption = null;
		// Attached: reads the caption at this item's current list index. Detached: returns the
		// field, with "" in place of null.
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex != -1) {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle != 0) {
					tempCaption = ThemeLabelNative.jni_GetCaptionAt(themeHandle, currentIndex);
				} else {
					String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		} else {
			if (caption == null) {
				tempCaption = "";
			} else {
				tempCaption = caption;
			}
		}
		return tempCaption;
	}

	/**
	 * @brief  设置当前分段专题风格的标题。
	 * @param caption：分段标签风格的标题。 
	 */
	public void setCaption(String caption) {
		// Validation of the caption happens before any mode check, so a blank caption fails with
		// IllegalArgumentException even on a stale attached item.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (inItems) {
				int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
				if (currentIndex != -1) {
					long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
					if (themeHandle != 0) {
						ThemeLabelNative.jni_SetCaptionAt(themeHandle, currentIndex, caption);
					} else {
						String message = InternalResource.loadString("setCaption(String caption)",
								"Handle_ObjectHasBeenDisposed", "mapping_resources");
						throw new IllegalStateException(message);
					}
				} else {
					String message = InternalResource.loadString("setCaption(String caption)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			}

			// The field is written in both modes, but while attached every getter ignores it and
			// reads the native value.
			this.caption = caption;
		}
	}

	/**
	 * @brief 获取当前分段专题图对象的风格。
	 * @return  返回分段专题图对象的风格。 
	 */
	public TextStyle getStyle() {
		// For an attached item the stale-index and disposed-theme checks run on every call, even
		// when a style is already cached.
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex == -1) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle == 0) {
					String message = InternalResource.loadString("getStyle()",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				} else if (style == null) {
					long styleHandle = ThemeLabelNative.jni_GetStyleAt(themeHandle, currentIndex);

					if (styleHandle != 0) {
						style = InternalTextStyle.createInstance(styleHandle);
					}
				}
			}
		}
		return style;
	}

	/**
	 * @brief 设置标签风格。
	 * @param textStyle：指定的标签风格。 
	 */
	public void setStyle(TextStyle textStyle) {
		// Both attachment checks run before the argument checks, so a stale attached item throws
		// IllegalStateException even when textStyle is null.
		int currentIndex = -1;
		long themeHandle = 0;

		if (inItems) {
			currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex == -1) {
				String message = InternalResource.loadString("setStyle(TextStyle textStyle)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
			if (themeHandle == 0) {
				String message = InternalResource.loadString("setStyle(TextStyle textStyle)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long tempHandle = InternalHandle.getHandle(textStyle);
		if (tempHandle == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Both modes work on a clone of the argument, never on the caller's style object.
		TextStyle itemStyle = textStyle.clone();
		long styleHandle = 0;

		// Attached: the clone's handle is passed to the native theme at this index, and any cached
		// style object is left as it is.
		if (inItems) {
			styleHandle = InternalHandle.getHandle(itemStyle);
			ThemeLabelNative.jni_SetStyleAt(themeHandle, currentIndex, styleHandle);
		} else {
			InternalHandleDisposable.setIsDisposable(itemStyle, false);
			tempHandle = InternalHandle.getHandle(itemStyle);
			// Detached: the first style is stored as is; otherwise the existing style object is
			// kept and given the clone's handle, so the field keeps the same object.
			if (style == null) {
				style = itemStyle;
			} else {
				InternalTextStyle.changeHandle(style, tempHandle);
			}
			styleHandle = tempHandle;
		}
		// Called in both branches, after the handle has been passed on or adopted.
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);
	}

	/**
	 * @brief 获取表示分段标签是否被显示。
	 * @return  true表示显示，false不显示。 
	 */
	public boolean isVisible() {
		// Attached items read visibility from the native theme; detached items return the field,
		// which defaults to true.
		boolean tempVisible = false;

		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex == -1) {
				String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle == 0) {
					String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				} else {
					tempVisible = ThemeLabelNative.jni_GetIsVisibleAt(themeHandle, currentIndex);
				}
			}
		} else {
			tempVisible = visible;
		}
		return tempVisible;
	}

	/**
	 * @brief 设置表示分段标签是否被显示。
	 * @param value：true表示显示，false不显示。 
	 */
	public void setVisible(boolean value) {
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex != -1) {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle != 0) {
					ThemeLabelNative.jni_SetIsVisibleAt(themeHandle, currentIndex, value);
				} else {
					String message = InternalResource.loadString("setIsVisible(boolean value)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("setIsVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Updated in both modes, like the other setters; while attached, isVisible does not read
		// it.
		this.visible = value;
	}

	/**
	 * @brief 设置分段标签的起点值。
	 * @param start：起点值。
	 */
	public void setStart(double start) {
		if (inItems) {
			int curRangeIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (curRangeIndex != -1) {
				long themeLabelHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeLabelHandle != 0) {
					// The first item has no lower neighbour, so its lower limit is the
					// InternalToolkitMapping DBL_MIN_VALUE bound instead of a native value.
					double leftValue = InternalToolkitMapping.DBL_MIN_VALUE;
					if (curRangeIndex > 0) {
						leftValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex - 1);
					}
					// The native value list holds one more entry than there are items: item i
					// starts at value i and ends at value i+1, so value i+1 always exists, even
					// for the last item.
					double rightValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex + 1);
					// The new start must lie strictly between the previous break and this item's
					// end; with values [0,10,20,30] and index 1, start 5 passes (0 < 5 < 20) but
					// 20 or 0 throws.
					if (start <= leftValue || start >= rightValue) {
						String message = InternalResource.loadString("start",
								"ThemeLabelItem_InvalidStartValue", "mapping_resources");
						throw new IllegalArgumentException(message);
					}
					// This slot is also the end of the previous item, so changing this start moves
					// item i-1's end as well (5 becomes item 0's end in that example).
					ThemeLabelNative.jni_SetValueAt(themeLabelHandle, curRangeIndex, start);
				} else {
					String message = InternalResource.loadString("setStart(double start)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}

			} else {
				String message = InternalResource.loadString("setStart(double start)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		this.start = start;
	}

	/**
	 * @brief 设置分段标签范围的结束值 。
	 * @param end 结束值。
	 */
	public void setEnd(double end) {
		if (inItems) {
			int curRangeIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (curRangeIndex != -1) {
				long themeLabelHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeLabelHandle != 0) {
					double rightValue = InternalToolkitMapping.DBL_MAX_VALUE;
					// Only the last item (index count-1) has no right neighbour and uses the
					// DBL_MAX_VALUE bound; the others use the next item's end at value i+2.
					if (curRangeIndex != ownerItems.getCount() - 1) {
						rightValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex + 2);
					}
					double leftValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex);
					// With values [0,10,20,30] and index 1, end 25 passes (10 < 25 < 30); 10 or 30
					// throws.
					if (end <= leftValue || end >= rightValue) {
						String message = InternalResource.loadString("end",
								"ThemeLabelItem_InvalidStartValue", "mapping_resources");
						throw new IllegalArgumentException(message);
					}
					// Writes value i+1, which is also the start of the next item, so item i+1's
					// start moves with it.
					ThemeLabelNative.jni_SetValueAt(themeLabelHandle, curRangeIndex + 1, end);
				} else {
					String message = InternalResource.loadString("setEnd(double end)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("setEnd(double end)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		this.end = end;
	}

	/**
	 * @brief 获取分段范围的起点值。
	 * @return   起点值。
	 */
	public double getStart() {
		// Attached: reads value i, the break shared with the previous item's end. Detached:
		// returns the field.
		double tempStart = 0;
		if (inItems) {
			int curRangeIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (curRangeIndex != -1) {
				long themeLabelHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeLabelHandle != 0) {
					tempStart = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex);
				} else {
					String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}

			} else {
				String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		} else {
			tempStart = start;
		}
		return tempStart;
	}

	/**
	 * @brief 获取分段范围的结束值。
	 * @return  结束值。
	 */
	public double getEnd() {
		double tempEnd = 0;

		if (inItems) {
			int curRangeIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (curRangeIndex != -1) {
				long themeLabelHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeLabelHandle != 0) {
					// Value i+1 is the same native slot that getStart of the next item reads.
					tempEnd = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, curRangeIndex + 1);
				} else {
					String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}

			} else {
				String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		} else {
			tempEnd = end;
		}

		return tempEnd;
	}

	/**
	 * @brief 设置分段标签风格中标签在 X 轴方向偏移量。
	 * @param value：标签在 X 轴方向的偏移量。
	 */
	public void setOffsetX(double value) {
		// Attached: writes the offset to the native theme at this item's index, then also stores
		// it in the field.
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex != -1) {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle != 0) {
					ThemeLabelNative.jni_SetOffsetXAt(themeHandle, currentIndex, value);
				} else {
					String message = InternalResource.loadString("setIsVisible(boolean value)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("setOffsetXAt(double value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		offsetX = value;
	}

	/**
	 * @brief 获取分段标签风格中标签在 X 轴方向偏移量。
	 * @return  标签在 X 轴方向的偏移量。 
	 */
	public double getOffsetX() {
		// Attached: the stale-index check, then the disposed-theme check, then a native read at
		// the current index.
		double tempOffsetX = 0;
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex == -1) {
				String message = InternalResource.loadString("getOffsetX() ", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long themeLabelHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
			if (themeLabelHandle == 0) {
				String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			tempOffsetX = ThemeLabelNative.jni_GetOffsetXAt(themeLabelHandle, currentIndex);
		} else {
			// Both branches return the field's value, so a detached item simply returns what was
			// last set or constructed.
			if (offsetX == 0) {
				tempOffsetX = 0;
			} else {
				tempOffsetX = offsetX;
			}
		}
		return tempOffsetX;
	}

	/**
	 * @brief 设置分段标签风格中标签在 Y 轴方向偏移量。
	 * @param value：标签在 Y 轴方向的偏移量。
	 */
	public void setOffsetY(double value) {
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex != -1) {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle != 0) {
					ThemeLabelNative.jni_SetOffsetYAt(themeHandle, currentIndex, value);
				} else {
					String message = InternalResource.loadString("setIsVisible(boolean value)",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("setOffsetYAt(double value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		offsetY = value;
	}

	/**
	 * @brief 获取分段标签风格中标签在 Y 轴方向偏移量。
	 * @return  标签在 Y 轴方向的偏移量。
	 */
	public double getOffsetY() {
		// Works the same way as getOffsetX, but with the Y offset.
		double tempOffsetY = 0;
		if (inItems) {
			int currentIndex = ownerItems.getLabelItemsList().indexOf(this);
			if (currentIndex != -1) {
				long themeHandle = InternalHandle.getHandle(ownerItems.getThemeLabel());
				if (themeHandle != 0) {
					tempOffsetY = ThemeLabelNative.jni_GetOffsetYAt(themeHandle, currentIndex);
				} else {
					String message = InternalResource.loadString("getOffsetY()",
							"Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else {
				String message = InternalResource.loadString("getOffsetY()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);

			}
		} else {
			// As in getOffsetX, both branches return the field's value.
			if (offsetY == 0) {
				tempOffsetY = 0;
			} else {
				tempOffsetY = offsetY;
			}
		}

		return tempOffsetY;
	}

	/**
	 * @brief 将当前 ThemeLabelRangeItem 的属性信息以字符串的形式返回。
	 * @return 返回当前对象的字符串描述。
	 */
    @Override
	public String toString() {
		// For an attached item the checks run before any getter, so a stale item fails in
		// toString() itself rather than in a getter.
		if ((inItems == true) && (ownerItems != null)) {
			if (ownerItems.getLabelItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(ownerItems.getThemeLabel()) == 0) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		StringBuffer result = new StringBuffer();
		// Builds the text from the getters, so an attached item shows the native values; getStyle
		// must return non-null here, or toString fails.
		result.append("{Caption = ").append(getCaption())
				.append(",Start = ").append(getStart()).append(",End = ")
				.append(getEnd()).append(",Visible = ").append(isVisible())
				.append(",Style = ").append(getStyle().toString()).append("}\n");
		return result.toString();
	}

	/**
	 * Releases the style wrapper's handle and drops the cache, so for an attached item the next
	 * getStyle fetches the style again from the native theme.
	 */
	void clearHandle() {
		if (style != null) {
			InternalTextStyle.clearHandle(style);
			style = null;
		}
	}

	/**
	 * Only an attached item with a cached style is repointed to the new native handle; if nothing
	 * is cached, getStyle fetches it later anyway.
	 */
	void refreshStyle(long styleHandle) {
		if (inItems && style != null) {
			InternalTextStyle.refreshHandle(style, styleHandle);
		}
	}

}
